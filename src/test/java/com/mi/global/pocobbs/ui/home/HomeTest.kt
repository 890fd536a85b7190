/*
 * Drives the Home tab end to end under AppRunner. Each test starts the app through AppDriver,
 * accepts the agreement and works the For you or Following page as a user would. It seeds posts,
 * follows and sign-ins through StandIn, then reads the results back from both the adapters and
 * StandIn's records. The companion's helpers do the lookups every test shares: fragment walks from
 * MainActivity's HomeFragment to one of its child pages, feed takes that page's list, row scrolls
 * a position into view before returning its item view, and completeSignIn finishes a sign-in that
 * a gated tap began. Waits go through waitFor, until and idle, so assertions run after the pending
 * loads have reached the views.
 */
package com.mi.global.pocobbs.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeInterestedGridAdapter
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.model.HomeListItemWrapper
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.StandIn.CHLOE
import com.mi.global.pocobbs.ui.StandIn.addPost
import com.mi.global.pocobbs.ui.StandIn.post
import com.mi.global.pocobbs.ui.StandIn.user
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.pull
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Home tab from the start, on the backend stand-in's data. */
@RunWith(AppRunner::class)
class HomeTest {

    @Test
    fun forYouFeedDrawsEveryKindRefreshesPagesAndOpensBanners() {
        val d = AppDriver().start().agree()
        // MEETUP is text from the feed's first page, so seeing it means the adapter has data
        // before it is read below.
        assertTrue(d.waitFor(MEETUP))
        val rv = d.feed(HomeForYouFragment::class.java)
        val adapter = rv.adapter as HomeListAdapter
        // the banner row, then the 14 posts, each kind in its own row and drawn with its text
        assertEquals(HomeListItemWrapper.TYPE_BANNER, adapter.data[0].itemType)
        // Keyed by aid, so a post repeated in the list would collapse into one entry and make the
        // count of 14 fail; the map also lets the row kinds be checked by post rather than by
        // position.
        val kinds = adapter.data.drop(1).associate { it.threadItemData!!.aid to it.itemType }
        assertEquals(14, kinds.size)
        // Seven of the 14 aids are spot-checked for the row type the adapter chose; 101 and 105
        // both come out as TYPE_NO_PIC.
        assertEquals(
            listOf(HomeListItemWrapper.TYPE_NO_PIC, HomeListItemWrapper.TYPE_MULTI_PICS, HomeListItemWrapper.TYPE_VIDEO,
                HomeListItemWrapper.TYPE_VOTE, HomeListItemWrapper.TYPE_NO_PIC, HomeListItemWrapper.TYPE_PC_RICH_TEXT,
                HomeListItemWrapper.TYPE_ONE_PIC),
            listOf(101, 102, 103, 104, 105, 106, 109).map { kinds[it] })
        // Index 0 is the banner, which has no threadItemData, so it is dropped; every post row
        // must show its title, or its summary when the title is empty.
        adapter.data.indices.drop(1).forEach { i ->
            val record = adapter.data[i].threadItemData!!
            assertEquals(record.title.ifEmpty { record.summary }, d.row(rv, i).findViewById<TextView>(R.id.textView).text.toString())
        }
        // Finds a post's position by aid and returns its row scrolled into view; an absent aid
        // gives -1 from indexOfFirst, and the view-holder lookup in row then fails.
        val at = { aid: Int -> d.row(rv, adapter.data.indexOfFirst { it.threadItemData?.aid == aid }) }
        // The multi-picture post 102 must bind three cells in its nested grid.
        assertEquals(3, at(102).findViewById<RecyclerView>(R.id.multiImageGridView).adapter!!.itemCount)
        // Called only to scroll the vote post 104 into view and bind it, so that its three options
        // are among the screen's texts checked next.
        at(104)
        assertTrue(d.texts().containsAll(listOf("Overnight", "Top up during the day", "Only when almost empty")))

        // pull to refresh shows posts written since: now a full first page
        repeat(3) { addPost(CHLOE, "Fresh post $it") }
        d.pull(d.fragment(HomeForYouFragment::class.java).requireView().findViewById(R.id.swipeRefreshLayout))
        // Three new posts join the 14, so the refreshed first page holds 15 posts plus the banner
        // row, the 16 awaited here.
        assertTrue(d.until { adapter.data.size == 16 })
        assertEquals(listOf(114, 117), adapter.data.drop(1).take(2).map { it.threadItemData!!.aid })
        // the end of the list loads the next page by the server's cursor, and then no more
        rv.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row triggers load-more: 17 posts in all and the banner make 18, so
        // the second page carried the 2 posts that a first page of 15 left over.
        assertTrue(d.until { adapter.data.size == 18 })
        // The two rows the second page appended are 102 then 101.
        assertEquals(listOf(102, 101), adapter.data.takeLast(2).map { it.threadItemData!!.aid })
        // With nothing after the server's cursor, load-more is switched off, so a further scroll
        // fetches nothing.
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)

        // a banner with a post link opens that post
        val pager = d.row(rv, 0).findViewById<ViewPager>(R.id.bannerViewPager)
        // Jumping to banner page 1 without animation, then idling, lets the pager settle before
        // its on-screen child is looked up.
        pager.setCurrentItem(1, false)
        d.idle(2)
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        d.idle()
        // The post screen receives the aid inside the bundle stored under intent-bundle-data;
        // banner page 1 must point at 106, whose title the detail screen then shows.
        assertEquals(106, (d.activity as PostDetailActivity).intent.getBundleExtra("intent-bundle-data")!!.getInt("aid"))
        assertTrue(d.until { d.texts().any { it.startsWith("Night photography: a short guide") } })
    }

    @Test
    fun reTappingHomeScrollsToTheTopAndReloads() {
        val d = AppDriver().start().agree()
        assertTrue(d.waitFor(MEETUP))
        val rv = d.feed(HomeForYouFragment::class.java)
        // Scrolling well down first means the later check of the first visible position can only
        // pass if the re-tap scrolled back.
        rv.scrollToPosition(10)
        d.idle(4)
        // Added after the feed loaded, so this post appears only if the re-tap reloads from the
        // backend.
        addPost(CHLOE, "Fresh from the harbour tonight")
        d.tap("Home")
        // Polls the adapter data, since the reload completes asynchronously; post 115 turning up
        // at position 2 shows the newly added post arrived.
        assertTrue(d.until { (rv.adapter as HomeListAdapter).data.getOrNull(2)?.threadItemData?.aid == 115 })
        // The re-tap must also leave position 0, the banner, as the first visible row.
        assertEquals(0, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("Fresh from the harbour tonight", d.row(rv, 2).findViewById<TextView>(R.id.textView).text.toString())
    }

    @Test
    fun followingAsksToSignInThenShowsFollowedPostsUnderRecommendedUsers() {
        val d = AppDriver().start().agree()
        // Signed out, the Following page shows a sign-in prompt in place of a feed.
        d.tap("Following")
        assertTrue(d.waitFor("Sign in to see posts from people you follow"))
        d.signIn("Ben Ortiz")
        // Ben follows Ava: her posts, headed by the users he doesn't follow yet
        val adapter = d.feed(HomeFollowingFragment::class.java).adapter as HomeListAdapter
        // Five entries: the recommended-users header row plus four posts by the followed user.
        assertTrue(d.until { adapter.data.size == 5 })
        assertEquals(HomeListItemWrapper.TYPE_RECOMMEND_USERS, adapter.data[0].itemType)
        assertEquals(listOf("Chloe Park", "user_1005"), adapter.data[0].recommendUserList!!.data!!.list!!.map { it.user_name })
        assertEquals(listOf(114, 109, 106, 104), adapter.data.drop(1).map { it.threadItemData!!.aid })
        assertTrue(d.waitFor("Recommended users"))
    }

    @Test
    fun withNobodyFollowedFollowingAnInterestedUserReloadsTheFeed() {
        val d = AppDriver().start().agree()
        // user_1005 follows nobody, so after sign-in the page shows the empty view with a grid of
        // users to follow instead of posts.
        d.tap("Following")
        d.signIn("user_1005")
        assertTrue(d.waitFor("You are not following anyone yet"))
        val page = d.fragment(HomeFollowingFragment::class.java).requireView()
        val grid = page.findViewById<RecyclerView>(R.id.emptyFollowingInterestedRecyclerView)
        val users = grid.adapter as HomeInterestedGridAdapter
        // The grid fills asynchronously, hence the wait; its first cell is the user whose id,
        // 1001, is checked on the backend below.
        assertTrue(d.until { users.data.map { it.user_name } == listOf("Ava Lin", "Ben Ortiz", "Chloe Park") })
        // Follow in the grid: the backend keeps it and the feed reloads with the followed user's posts
        d.row(grid, 0).findViewById<View>(R.id.homeInterestedListItemBtn).performClick()
        val adapter = d.feed(HomeFollowingFragment::class.java).adapter as HomeListAdapter
        // Counting only rows with threadItemData ignores any header row; four posts means the feed
        // reloaded with the followed user's posts.
        assertTrue(d.until { adapter.data.count { it.threadItemData != null } == 4 })
        // The backend's following list for 1005 holds exactly the one user followed from the grid.
        assertEquals(listOf("1001"), user(1005)["following"].asJsonArray.map { it.asString })
        // Once the feed has posts, the empty view must be hidden.
        assertFalse(page.findViewById<View>(R.id.emptyView).isShown)
    }

    @Test
    fun feedRowsOpenThePostAndItsAuthorLikeCommentAndShare() {
        val d = AppDriver().start().agree()
        assertTrue(d.waitFor(MEETUP))
        val rv = d.feed(HomeForYouFragment::class.java)
        val adapter = rv.adapter as HomeListAdapter
        // signed out, a like asks to sign in first
        d.row(rv, 2).findViewById<View>(R.id.footerLikeBtn).performClick()
        d.idle()
        // Signs in as user 1002; afterwards Main must be back on top rather than the sign-in
        // screen.
        d.completeSignIn("Ben Ortiz")
        assertTrue(d.activity is MainActivity)
        // The feed reloads after sign-in, so the test waits for post 113 to be back at position 2
        // before using its row.
        assertTrue(d.until { adapter.data.getOrNull(2)?.threadItemData?.aid == 113 })
        // signed in, the like turns the icon and count and the backend keeps it
        val like = d.row(rv, 2).findViewById<View>(R.id.footerLikeBtn)
        like.performClick()
        assertTrue(d.until { like.findViewById<TextView>(R.id.footerBtnText).text == "1" })
        // Robolectric's shadow of the drawable records the resource it was created from, which is
        // how the checked icon is identified.
        assertEquals(R.drawable.ic_list_item_thumb_checked,
            shadowOf(like.findViewById<ImageView>(R.id.footerBtnIcon).drawable).createdFromResId)
        // The backend's likes for post 113 must now hold exactly 1002, the signed-in user.
        assertEquals(listOf("1002"), post(113)["likes"].asJsonArray.map { it.asString })
        // the row opens the post, the author their page, the comment button the post at its comments
        d.row(rv, 2).performClick()
        d.idle()
        assertEquals(113, (d.activity as PostDetailActivity).intent.getBundleExtra("intent-bundle-data")!!.getInt("aid"))
        // Each back returns to Main, so the next lookup hits the same feed row.
        d.back()
        d.row(rv, 2).findViewById<View>(R.id.headUsername).performClick()
        d.idle()
        // The author's page receives the author id as a string under data; for post 113 that is
        // 1004.
        assertEquals("1004", (d.activity as UserCenterActivity).intent.getBundleExtra("intent-bundle-data")!!.getString("data"))
        d.back()
        d.row(rv, 2).findViewById<View>(R.id.footerCommentBtn).performClick()
        d.idle()
        val extras = (d.activity as PostDetailActivity).intent.getBundleExtra("intent-bundle-data")!!
        assertEquals(113, extras.getInt("aid"))
        // Opening from the comment button adds anchorComment set to true, which distinguishes it
        // from the plain row click above.
        assertTrue(extras.getBoolean("anchorComment"))
        d.back()
        d.row(rv, 2).findViewById<View>(R.id.footerShareBtn).performClick()
        assertTrue(d.waitFor("Share to"))
    }

    companion object {
        /**
         * Text from the For you feed's first page; this class and MainPromptsTest wait for it to
         * know the feed has loaded.
         */
        const val MEETUP = "Community meetup this Saturday at 3 pm, everyone welcome."

        /** The For you / Following page under Main's Home tab. */
        fun AppDriver.fragment(cls: Class<*>): Fragment {
            // Main must be the current activity or the cast throws; both lookups use first, so a
            // missing HomeFragment or child page throws NoSuchElementException rather than
            // yielding null.
            val home = (activity as MainActivity).supportFragmentManager.fragments.first { it is HomeFragment }
            return home.childFragmentManager.fragments.first { cls.isInstance(it) }
        }

        /**
         * Both Home pages are read from R.id.recyclerView, and requireView throws if the page has
         * no view yet.
         */
        fun AppDriver.feed(cls: Class<*>): RecyclerView = fragment(cls).requireView().findViewById(R.id.recyclerView)

        /** The row at [position], scrolled into view as the user would. */
        fun AppDriver.row(rv: RecyclerView, position: Int): View {
            // Scrolling only requests a layout; the two idle passes let RecyclerView lay out and
            // bind the row, without which findViewHolderForAdapterPosition returns null and the !!
            // throws.
            rv.scrollToPosition(position)
            idle(2)
            return rv.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** The sign-in that a gated action started: the explanation, then the sign-in stand-in's page. */
        fun AppDriver.completeSignIn(user: String) {
            // The explanation dialog shows on some paths only, so OK is tapped just when it is on
            // screen.
            if (texts().contains("OK")) tap("OK")
            type("edit", user)
            tap("Sign in")
            // Forty idle passes give the sign-in and the reloads it starts time to finish before
            // the caller asserts.
            idle(40)
        }
    }
}
