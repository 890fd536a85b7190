/*
 * Signs in from the Messages tab and walks each message category. The one driver runs its steps in
 * order, so each step starts from the screen the previous one left. It checks the category rows
 * and their red dots, then the paging and refresh of Replies, following back and the name link in
 * New followers, and the name link in Likes. Results are read both from the screens and from the
 * StandIn records, which change as the app calls them.
 */
package com.mi.global.pocobbs.ui.message

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.MessageListAdapter
import com.mi.global.pocobbs.ui.StandIn
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.page
import com.mi.global.pocobbs.ui.pull
import com.mi.global.pocobbs.ui.rowWith
import com.mi.global.pocobbs.ui.scrollToEnd
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Messages tab of a signed-in user and the lists it opens, on the backend stand-in's data. */
@RunWith(AppRunner::class)
class MessageTest {
    /** Taps the link in a message's text (the sender's name), as a finger on the name does. */
    private fun TextView.tapLink() = (text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first().onClick(this) }

    /**
     * True only for VISIBLE, so a dot that is INVISIBLE or GONE both read as no dot; the row is
     * the one found by its category title.
     */
    private fun AppDriver.dot(category: String) = rowWith(category).findViewById<View>(R.id.redDot).visibility == View.VISIBLE

    @Test
    fun categoriesOpenTheirListsWhoseRowsOpenPostsAndUsersAndFollowBack() {
        val d = AppDriver().start()
        // Seeded before sign-in so the first load of Replies already includes them; thirteen
        // replies do not fit on one page of ten.
        repeat(12) { StandIn.comment(StandIn.AVA, 111, "Reply number $it") }   // Ben: 13 replies
        d.agree()
        d.tap("Messages")                                  // signed out: the sign-in page, then the categories
        d.type("edit", "Ben Ortiz")
        d.tap("Sign in")
        assertTrue(d.waitFor("New followers"))
        d.answerPrompts()
        assertTrue(d.texts().containsAll(listOf("Likes", "Replies", "New followers", "Notices")))
        // The order of the booleans matches the order of the titles: only Notices has no unread
        // dot.
        assertEquals(listOf(true, true, true, false), listOf("Likes", "Replies", "New followers", "Notices").map { d.dot(it) })

        d.tap("Replies")
        assertEquals(MessageListActivity::class.java, d.activity.javaClass)
        val rv = d.page("recyclerView") as RecyclerView
        assertTrue(d.until { (rv.adapter as MessageListAdapter).data.size == 10 })
        // Scrolling to the end asks for the next page, which holds the remaining three replies and
        // then the end-of-list row.
        d.scrollToEnd(rv)
        assertTrue(d.until { (rv.adapter as MessageListAdapter).data.size == 14 })    // 13 and the end marker
        d.scrollToEnd(rv)
        assertTrue(d.waitFor("No more content"))
        d.tap("Love the colours in the second one.")       // the replied-to text opens its post
        // The post id travels in the bundle under "intent-bundle-data"; 102 is the post the reply
        // was written under.
        assertEquals(102, (d.activity as PostDetailActivity).intent.getBundleExtra("intent-bundle-data")!!.getInt("aid"))
        d.back()
        rv.scrollToPosition(0)                             // pulled at the top: the first page again
        // Two idle passes let the jump to the top settle before the pull starts.
        d.idle(2)
        d.pull("refreshView")
        // Back to ten rows, not 24, so the refresh replaced the list instead of appending to it.
        assertTrue(d.until { (rv.adapter as MessageListAdapter).data.size == 10 })
        d.back()

        d.tap("New followers")
        assertTrue(d.waitFor("Chloe Park followed you"))
        val follow = d.rowWith("Chloe Park followed you").findViewById<TextView>(R.id.followBtn)
        assertEquals("Follow", follow.text.toString())
        follow.performClick()
        assertTrue(d.until { follow.text.toString() == "Following" })
        // Following back adds Chloe's id, 1003, after 1001 in the following list of the signed-in
        // user, 1002.
        assertEquals(listOf("1001", "1003"), StandIn.following("1002"))
        // The sender's name in the title is a link and opens that user's page.
        d.rowWith("Chloe Park followed you").findViewById<TextView>(R.id.followerTitle).tapLink()
        d.idle()
        assertEquals(UserCenterActivity::class.java, d.activity.javaClass)
        assertEquals("1003", d.activity.intent.getBundleExtra("intent-bundle-data")!!.getString("data"))
        d.back()
        // The first back leaves the user page, the second leaves the followers list, so Likes is
        // tapped on the categories screen.
        d.back()

        d.tap("Likes")
        assertTrue(d.waitFor("Ava Lin liked your post"))
        d.rowWith("Ava Lin liked your post").findViewById<TextView>(R.id.singleTitle).tapLink()
        d.idle()
        // The liker's name opens the page of user 1001.
        assertEquals("1001", d.activity.intent.getBundleExtra("intent-bundle-data")!!.getString("data"))
    }
}
