/*
 * Drives the Circle tab, the all-circles list, the circle detail page and circle follows through
 * AppDriver. Checks run on adapter data and on the circles the backend stores for each user.
 * circleTabAsAva adds posts through the backend before signing in and opening the tab. The private
 * helpers at the end find the Circle fragment's view and list, a detail page list by its index,
 * and a recommended circle's enter button. New post ids follow from the count added: with 4 added
 * as 115 to 118, the next is 119, and after 10 added (115 to 124) the next is 125.
 */
package com.mi.global.pocobbs.ui.circle

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.model.HomeListItemWrapper
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.StandIn.CHLOE
import com.mi.global.pocobbs.ui.StandIn.addPost
import com.mi.global.pocobbs.ui.StandIn.user
import com.mi.global.pocobbs.ui.home.HomeTest.Companion.completeSignIn
import com.mi.global.pocobbs.ui.home.HomeTest.Companion.row
import com.mi.global.pocobbs.ui.posts.PostActivity
import com.mi.global.pocobbs.ui.pull
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The Circle tab, all circles and a circle's page from the start, on the backend stand-in's data. */
@RunWith(AppRunner::class)
class CircleTest {
    /** From the start, with [posts] new Camera Club posts by Chloe: Ava signed in, on the Circle tab. */
    private fun circleTabAsAva(posts: Int = 0): AppDriver {
        // The posts are added after start but before the Circle tab first loads, so its first list
        // already holds them.
        val d = AppDriver().start()
        repeat(posts) { addPost(CHLOE, "Camera talk $it", boardId = 1) }
        d.agree()
        // Sign-in is reached from the Following tab before the Circle tab is opened.
        d.tap("Following")
        d.signIn("Ava Lin")
        d.tap("Circle")
        return d
    }

    @Test
    fun signedOutTheTabRecommendsCirclesAndFollowingOneShowsItsPosts() {
        val d = AppDriver().start().agree()
        d.tap("Circle")
        assertTrue(d.waitFor("Recommended circles"))
        // The recommended circles sit in their own list inside circleRecommendView, apart from the
        // post list.
        val list = d.circlePage().findViewById<View>(R.id.circleRecommendView).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Camera Club", "Gaming", "Tips & Tricks", "Photo Walks", "Off-topic Lounge", "Meetups"),
            (0 until list.adapter!!.itemCount).map { d.row(list, it).findViewById<TextView>(R.id.circleTitle).text.toString() })
        // following asks to sign in first; user_1005 follows no circle, so the recommendations stay
        d.enter("Camera Club")
        d.completeSignIn("user_1005")
        assertTrue(d.waitFor("Recommended circles"))
        // Back on the Circle tab after sign-in, a second tap on enter is what follows the circle.
        d.enter("Camera Club")
        val adapter = d.circleList().adapter as HomeListAdapter
        // Three items: the circle pager header followed by the circle's two posts.
        assertTrue(d.until { adapter.data.size == 3 })
        assertEquals(HomeListItemWrapper.TYPE_CIRCLE_VIEW_PAGER, adapter.data[0].itemType)
        assertEquals(listOf(106, 102), adapter.data.drop(1).map { it.threadItemData!!.aid })
        // The backend stores board 1 as user 1005's only circle.
        assertEquals(listOf(1), user(1005)["circles"].asJsonArray.map { it.asInt })
    }

    @Test
    fun signedInTheTabShowsFollowedCirclesAndTheirPostsWithRefreshLoadMoreAndReselect() {
        val d = circleTabAsAva(4)
        val rv = d.circleList()
        val adapter = rv.adapter as HomeListAdapter
        // Ava's circles head her 11 posts: the first 10 of them
        assertTrue(d.until { adapter.data.size == 11 })
        assertTrue(d.waitFor("Camera Club") && d.texts().containsAll(listOf("Tips & Tricks", "Meetups")))
        // pull to refresh shows a new post
        addPost(CHLOE, "Fresh camera talk", boardId = 1)
        d.pull(d.circlePage().findViewById(R.id.swipeRefreshLayout))
        // Index 0 is the header, so the refreshed newest post, 119, sits at index 1.
        assertTrue(d.until { adapter.data[1].threadItemData?.aid == 119 })
        // the end of the list loads the rest by the cursor, and then no more
        rv.scrollToPosition(adapter.itemCount - 1)
        // The refresh left 12 posts, shown as header plus 10; the next page adds the last 2 for 13
        // items, and load more is then switched off.
        assertTrue(d.until { adapter.data.size == 13 })
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)
        // tapping the tab again reloads it
        addPost(CHLOE, "Newest camera talk", boardId = 3)
        // The new post 120 is in board 3, a followed circle, so the reload puts it first.
        d.tap("Circle")
        assertTrue(d.until { adapter.data[1].threadItemData?.aid == 120 })
    }

    @Test
    fun allCirclesListsCategoriesOpensACircleAndReturnsOneInSelectMode() {
        val d = circleTabAsAva()
        assertTrue(d.waitFor("All circles"))
        d.tap("All circles")
        assertTrue(d.activity is AllCirclesActivity)
        assertTrue(d.waitFor("Devices") && d.texts().containsAll(listOf("Community", "Events", "Camera Club", "Gaming", "Tips & Tricks")))
        d.tap("Community")
        // Choosing Community narrows the list to its circles, so Gaming leaves it.
        assertTrue(d.texts().containsAll(listOf("Photo Walks", "Off-topic Lounge")) && !d.texts().contains("Gaming"))
        d.tap("Photo Walks")
        // Photo Walks opens the detail page for board 4.
        assertEquals(4, (d.activity as CircleDetailActivity).circleInfo.board_id)
        d.back()
        // Two backs leave the detail page and the all-circles list, returning to the main screen.
        d.back()
        // from the post editor, the tapped circle goes back to it
        d.tap("publishButton")
        assertTrue(d.activity is PostActivity)
        d.tap("Select a circle")
        val all = d.activity
        assertTrue(all is AllCirclesActivity)
        assertTrue(d.waitFor("Gaming"))
        d.tap("Gaming")
        // In select mode the list finishes with RESULT_OK, and the editor then shows the chosen
        // circle.
        assertEquals(Activity.RESULT_OK, shadowOf(all).resultCode)
        assertTrue(d.activity is PostActivity && d.texts().contains("Gaming"))
    }

    /**
     * Native graphics mode is needed so the tab strip's drawing can be read back as pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun circleDetailShowsItsHeaderHotAndLatestPagesAndFollows() {
        val d = circleTabAsAva(10)
        assertTrue(d.waitFor("Camera Club"))
        d.tap("Camera Club")
        val page = d.activity as CircleDetailActivity
        // Camera Club has 2 members while it is still followed.
        assertTrue(d.texts().containsAll(listOf("Camera Club", "2 members", "Following", "Hot", "Latest")))
        // Hot: the most liked first, 10 a page, then the rest
        val hot = d.detailList(0)
        val hotPosts = hot.adapter as HomeListAdapter
        assertTrue(d.until { hotPosts.data.size == 10 })
        assertEquals(listOf(106, 102), hotPosts.data.take(2).map { it.threadItemData!!.aid })
        hot.scrollToPosition(hotPosts.itemCount - 1)
        // 10 posts were added to circle 1's own 102 and 106, so the second page brings the total
        // to 12.
        assertTrue(d.until { hotPosts.data.size == 12 })
        // Latest loads when chosen, newest first; refresh brings a new post
        d.tap("Latest")
        val strip = page.findViewById<View>(R.id.tabStrip)    // the indicator follows: drawn under Latest, not Hot
        val drawn = Bitmap.createBitmap(strip.width, strip.height, Bitmap.Config.ARGB_8888).also { strip.draw(Canvas(it)) }
        // Samples the pixel under each tab's centre, 2 px above the strip's bottom, and compares
        // it with colorPrimary; only Latest must match.
        assertEquals(listOf(false, true), listOf("Hot", "Latest").map { d.find(it).run { drawn.getPixel(left + width / 2, strip.height - 2) } == page.getColor(R.color.colorPrimary) })
        val latest = d.detailList(1).adapter as HomeListAdapter
        assertTrue(d.until { latest.data.size == 10 })
        // Latest puts the last added post, 124, first.
        assertEquals(124, latest.data[0].threadItemData!!.aid)
        addPost(CHLOE, "Fresh camera talk", boardId = 1)
        d.pull(page.findViewById(R.id.swipeRefreshLayout))
        assertTrue(d.until { latest.data[0].threadItemData?.aid == 125 })
        // unfollow: the button and count change, the backend keeps it and the Circle tab hears of it
        d.tap("Following")
        assertTrue(d.waitFor("Follow"))
        assertTrue(d.texts().contains("1 members"))
        // After the unfollow, the backend keeps circles 3 and 6 for user 1001, and board 1 is
        // gone.
        assertEquals(listOf(3, 6), user(1001)["circles"].asJsonArray.map { it.asInt })
        d.back()
        // The Circle tab learns of the unfollow, so Camera Club drops out of it while Meetups
        // stays.
        assertTrue(d.until { !d.texts().contains("Camera Club") })
        assertTrue(d.texts().contains("Meetups"))
    }

    @Test
    fun circleDetailFollowSignedOutStartsSignIn() {
        val d = AppDriver().start().agree()
        d.tap("Circle")
        assertTrue(d.waitFor("Gaming"))
        d.tap("Gaming")
        assertTrue(d.activity is CircleDetailActivity)
        // While signed out, Follow starts sign-in; after returning to the same detail page, a
        // second tap follows the circle.
        d.tap("Follow")
        d.completeSignIn("user_1005")
        assertTrue(d.activity is CircleDetailActivity)
        d.tap("Follow")
        assertTrue(d.waitFor("Following"))
        // The backend records board 2 as user 1005's only circle.
        assertEquals(listOf(2), user(1005)["circles"].asJsonArray.map { it.asInt })
    }

    /**
     * Throws if MainActivity holds no CircleFragment or if its view is not created.
     */
    private fun AppDriver.circlePage(): View =
        (activity as MainActivity).supportFragmentManager.fragments.first { it is CircleFragment }.requireView()

    private fun AppDriver.circleList(): RecyclerView = circlePage().findViewById(R.id.recyclerView)

    /**
     * Picks the pager fragment whose index argument matches: 0 is the Hot page and 1 is Latest.
     */
    private fun AppDriver.detailList(index: Int): RecyclerView =
        (activity as CircleDetailActivity).supportFragmentManager.fragments
            .first { it is CircleDetailViewPagerFragment && it.requireArguments().getInt("index") == index }
            .requireView().findViewById(R.id.recyclerView)

    /** Taps the enter (follow) button of a recommended circle. */
    private fun AppDriver.enter(name: String) {
        val list = circlePage().findViewById<View>(R.id.circleRecommendView).findViewById<RecyclerView>(R.id.recyclerView)
        // Matches the exact circle title; first throws if no row shows it.
        val index = (0 until list.adapter!!.itemCount).first {
            row(list, it).findViewById<TextView>(R.id.circleTitle).text == name
        }
        // The click goes to the row's enter button, not to the row itself, and idle lets the work
        // it starts finish.
        row(list, index).findViewById<View>(R.id.circleEnterBtn).performClick()
        idle()
    }
}
