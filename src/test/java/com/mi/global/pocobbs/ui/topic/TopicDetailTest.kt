/*
 * Opens #BatteryLife from the search screen's hot topics after a signed-in start, then checks
 * paging, pull-to-refresh, a like, and the topic search in the title bar. Posts added through
 * StandIn before agree() give the topic 18 posts, so a first page of 15 can be told apart from the
 * 3 that follow. The like step checks both the backend's record and the adapter item, which share
 * the post's aid.
 */
package com.mi.global.pocobbs.ui.topic

import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.ui.StandIn
import com.mi.global.pocobbs.ui.pull
import com.mi.global.pocobbs.ui.scrollToEnd
import com.mi.global.pocobbs.ui.search
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A topic's page, opened from the search screen's hot topics. */
@RunWith(AppRunner::class)
class TopicDetailTest {

    @Test
    fun topicPageShowsItsPostsPagesRefreshesLikesAndSearchesAnotherTopic() {
        val d = AppDriver().start()
        repeat(15) { StandIn.addPost(StandIn.CHLOE, "Battery note $it", topicId = 2) }   // 18 posts in #BatteryLife
        d.agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        d.tap("Home")
        d.tap("Search")
        assertTrue(d.waitFor("#BatteryLife"))
        d.tap("#BatteryLife")
        assertEquals(TopicDetailActivity::class.java, d.activity.javaClass)
        assertTrue(d.waitFor("#BatteryLife"))               // topic/info's name in the bar
        val rv = d.find("topicDetailRecyclerView") as RecyclerView
        val adapter = rv.adapter as HomeListAdapter
        // The first page holds 15 posts. Scrolling to the end loads the remaining 3, after which
        // load-more is disabled.
        assertTrue(d.until { adapter.data.size == 15 })
        d.scrollToEnd(rv)
        assertTrue(d.until { adapter.data.size == 18 })
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)
        d.pull("swipeRefreshLayout")
        // Refresh drops the second page and leaves the first 15.
        assertTrue(d.until { adapter.data.size == 15 })

        // Kept before the tap so the same item object can be checked for its like flag.
        val first = adapter.data[0].threadItemData!!
        rv.scrollToPosition(0)
        d.idle(2)
        // The holder exists only after the scroll to 0 and two idle passes.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.footerLikeBtn).performClick()
        // The backend records the like under user id 1002, and the item's like flag follows.
        assertTrue(d.until { StandIn.post(first.aid)["likes"].asJsonArray.any { it.asString == "1002" } })
        assertTrue(d.until { first.like })

        d.search("zzzz")
        assertTrue(d.waitFor("No results"))
        d.type("input", "")                                 // a cleared field shows the topic's posts again
        assertTrue(d.find("topicDetailRecyclerView").isShown)
        d.search("walk")                                    // the topic search in the bar opens another topic
        assertTrue(d.waitFor("# WeekendWalks"))
        d.tap("# WeekendWalks")
        assertTrue(d.waitFor("#WeekendWalks"))
        val walks = (d.find("topicDetailRecyclerView") as RecyclerView).adapter as HomeListAdapter
        assertTrue(d.until { walks.data.map { it.threadItemData!!.aid } == listOf(106, 109) })
    }
}
