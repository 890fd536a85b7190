/*
 * Checks the Me tab and the screens it opens: the signed-out placeholders, the user center's tabs,
 * the follower and following lists, the likes page and profile editing. Each test seeds extra
 * posts, replies, circles, fans or likes through StandIn before signing in, then compares what the
 * lists load page by page with StandIn's records. Those same records are where follows, unlikes
 * and renames are checked after the UI makes them. signInFromMe reaches the Me tab and signs in,
 * and tabList finds a tab's list inside UserCenterActivity's fragments. Several tests end by going
 * back to check that an earlier screen refreshed from the change.
 */
package com.mi.global.pocobbs.ui.me

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.Gallery
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.UserCirclesAdapter
import com.mi.global.pocobbs.adapter.UserRepliesAdapter
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.StandIn
import com.mi.global.pocobbs.ui.home.HomeFollowingFragment
import com.mi.global.pocobbs.ui.home.HomeFragment
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.posts.lastToast
import com.mi.global.pocobbs.ui.posts.textOf
import com.mi.global.pocobbs.ui.page
import com.mi.global.pocobbs.ui.pull
import com.mi.global.pocobbs.ui.rowWith
import com.mi.global.pocobbs.ui.scrollToEnd
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Collections

/** The Me tab and the screens it opens, on the backend stand-in's data. */
@RunWith(AppRunner::class)
class MeTest {
    /**
     * Waiting for the user's name confirms the sign-in has reached the Me tab; returning the
     * driver lets the call chain after agree().
     */
    private fun AppDriver.signInFromMe(user: String): AppDriver {
        tap("Me")
        signIn(user)
        assertTrue(waitFor(user))
        return this
    }

    /** The list of the user center's tab (a fragment of [cls]). */
    private fun AppDriver.tabList(cls: Class<out Fragment>, id: Int): RecyclerView =
        (activity as UserCenterActivity).supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView().findViewById(id)

    @Test
    fun meTabShowsSignInPlaceholdersThenTheUsersDataMenusAndProfile() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        assertEquals("Sign in", d.textOf("username"))
        // Signed out, every counter reads 0 until a user's data loads.
        assertEquals(listOf("0", "0", "0", "0"), listOf("postCount", "followerCount", "fansCount", "circleCount").map { d.textOf(it) })
        d.signInFromMe("Ava Lin")                          // the placeholder's tap starts the sign-in
        // user/data: 4 posts, 3 followers, following 2, 3 circles, each over its label
        assertTrue(Collections.indexOfSubList(d.texts(), listOf("4", "Posts", "3", "Followers", "2", "Following", "3", "Circles")) >= 0)
        // Only the wording is fixed; the day count itself is left unchecked.
        assertTrue(d.textOf("daysText").endsWith(" days in the community"))

        d.tap("My likes")
        assertEquals(UserLikesActivity::class.java, d.activity.javaClass)
        assertTrue(d.waitFor("Dark mode plus lower refresh rate gave me about an hour more per day."))
        d.back()
        d.tap("Settings")
        assertEquals(AppSettingsActivity::class.java, d.activity.javaClass)
        d.back()
        d.tap("Ava Lin")
        assertEquals(UserCenterActivity::class.java, d.activity.javaClass)
        // The Account: line with the id appears on one's own page, which the other-user check in
        // the next test relies on.
        assertTrue(d.waitFor("Account: 1001"))
        d.tap("Replies")
        assertTrue(d.waitFor("Reply to @Ben Ortiz: Glad it helped!"))
    }

    @Test
    fun userCenterShowsOwnTabsAndAnotherUsersPagesAndFollowsThem() {
        val d = AppDriver().start()
        repeat(13) { StandIn.addPost(StandIn.CHLOE, "Chloe note $it") }   // Chloe: 16 posts
        repeat(14) { StandIn.comment(StandIn.CHLOE, 101, "Chloe reply $it") } // and 16 replies
        StandIn.circles("1002", 15)                                          // Ben: 17 circles
        d.agree().signInFromMe("Ben Ortiz")
        d.tap("Ben Ortiz")
        assertTrue(d.waitFor("Edit profile"))
        assertTrue(d.texts().containsAll(listOf("Account: 1002", "Posts", "Replies", "Circles")))
        // Before anything here changes, 1002 follows one user and has two followers.
        assertEquals(listOf("1", "2"), listOf("userFollowing", "userFollower").map { d.textOf(it) })
        val posts = d.tabList(UserPostsFragment::class.java, R.id.recyclerView).adapter as HomeListAdapter
        // Only 1002's own posts, in the order the backend returns them.
        assertTrue(d.until { posts.data.map { it.threadItemData!!.aid } == listOf(111, 107, 103, 101) })
        d.tap("Replies")
        assertTrue(d.waitFor("Love the colours in the second one."))
        d.tap("Love the colours in the second one.")   // a reply opens its post
        assertEquals(102, (d.activity as PostDetailActivity).intent.getBundleExtra("intent-bundle-data")!!.getInt("aid"))
        d.back()
        d.tap("Circles")
        assertTrue(d.waitFor("Off-topic Lounge") && d.texts().contains("Gaming"))
        val circles = d.tabList(UserCirclesFragment::class.java, R.id.userCenterPostsList)
        // The first page holds 15 of the 17 circles.
        assertEquals(15, (circles.adapter as UserCirclesAdapter).data.size)
        d.scrollToEnd(circles)
        assertTrue(d.until { (circles.adapter as UserCirclesAdapter).data.size == 18 })   // 17 and the end marker

        d.tap("layoutFollower")                            // another user's page, from the followers
        d.tap("Chloe Park")
        // Either the bio or the follow button counts as the other user's page having loaded.
        assertTrue(d.waitFor("Street photos and weekend walks.") || d.waitFor("Follow"))
        // Another user's page has no Account: line.
        assertFalse(d.texts().any { it.startsWith("Account:") })
        val chloePosts = d.tabList(UserPostsFragment::class.java, R.id.recyclerView)
        // The first page holds 15 of the author's 16 posts; scrolling to the end loads the 16th.
        assertTrue(d.until { chloePosts.adapter!!.let { (it as HomeListAdapter).data.size == 15 } })
        d.scrollToEnd(chloePosts)
        assertTrue(d.until { (chloePosts.adapter as HomeListAdapter).data.size == 16 })
        d.tap("Replies")
        val chloeReplies = d.tabList(UserRepliesFragment::class.java, R.id.userCenterPostsList)
        // Replies page the same way: 15 first, then the remaining one plus an end marker.
        assertTrue(d.until { (chloeReplies.adapter as UserRepliesAdapter).data.size == 15 })
        d.scrollToEnd(chloeReplies)
        assertTrue(d.until { (chloeReplies.adapter as UserRepliesAdapter).data.size == 17 })   // 16 and the end marker
        // On another user's page userRightBtn follows; its label turns to Following only after the
        // backend answers, hence the wait.
        d.tap("userRightBtn")
        assertTrue(d.until { d.textOf("userRightBtn") == "Following" })
        assertTrue(StandIn.following("1002").contains("1003"))
        // Three backs: from 1003's page to the follower list, to 1002's page, then to Main.
        d.back(); d.back(); d.back()
        d.tap("Home")                                      // the Following feed heard of it
        val home = (d.activity as MainActivity).supportFragmentManager.fragments.first { it is HomeFragment }
        val feed = home.childFragmentManager.fragments.first { it is HomeFollowingFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The Following feed must now contain a post by 1003, so the follow reached it without a
        // manual refresh.
        assertTrue(d.until { (feed.adapter as HomeListAdapter).data.any { it.threadItemData?.author?.author_id == "1003" } })
    }

    @Test
    fun followerAndFollowingListsFollowUnfollowAndRefreshTheProfileCounts() {
        val d = AppDriver().start()
        // 20 extra fans make the follower list longer than one page.
        StandIn.fans("1002", 20)
        d.agree().signInFromMe("Ben Ortiz")
        d.tap("Ben Ortiz")
        assertTrue(d.waitFor("Edit profile"))
        d.tap("layoutFollower")
        assertEquals(FollowerAndFollowingActivity::class.java, d.activity.javaClass)
        assertTrue(d.waitFor("Chloe Park"))
        val followers = d.page("recyclerView") as RecyclerView
        val rows = followers.adapter as BaseQuickAdapter<*, *>
        // The first page holds exactly 20 rows.
        assertEquals(20, rows.data.size)
        d.scrollToEnd(followers)
        assertTrue(d.until { rows.data.size == 22 })   // 20 fans and Ava, Chloe: a second page
        followers.scrollToPosition(0)
        d.idle(2)
        // 1002 already follows 1001, so that row's button reads Following.
        assertEquals("Following", d.rowWith("Ava Lin").findViewById<TextView>(R.id.followBtn).text.toString())
        // 1003 follows 1002 but is not followed back; tapping the row's button follows back.
        d.rowWith("Chloe Park").findViewById<View>(R.id.followBtn).performClick()
        assertTrue(d.until { d.rowWith("Chloe Park").findViewById<TextView>(R.id.followBtn).text == "Following" })
        // The backend keeps the earlier follow first and appends 1003.
        assertEquals(listOf("1001", "1003"), StandIn.following("1002"))
        d.back()
        // Back on the profile, the following count goes from 1 to 2 without a manual refresh.
        assertTrue(d.until { d.textOf("userFollowing") == "2" })   // the profile's counts refresh

        d.tap("layoutFollowing")
        assertTrue(d.waitFor("Chloe Park"))
        // Unfollowing 1001 from the following list leaves only 1003 on the backend.
        d.rowWith("Ava Lin").findViewById<View>(R.id.followBtn).performClick()
        assertTrue(d.until { StandIn.following("1002") == listOf("1003") })
        // The unfollowed row stays until the list is pulled to refresh; afterwards only 1003's row
        // remains.
        d.pull("refreshView")
        assertTrue(d.until { !d.texts().contains("Ava Lin") })
        assertEquals(1, (d.page("recyclerView") as RecyclerView).adapter!!.itemCount)
        d.back()
        // The profile's following count drops back to 1.
        assertTrue(d.until { d.textOf("userFollowing") == "1" })
    }

    @Test
    fun myLikesPageRefreshesAndUnlikesFromARow() {
        val d = AppDriver().start()
        // Fifteen new posts, each liked by StandIn.BEN, join the four posts 1002 already likes: 19
        // in all.
        repeat(15) { StandIn.like(StandIn.BEN, StandIn.addPost(StandIn.CHLOE, "Liked note $it")) }   // Ben likes 19 posts
        d.agree().signInFromMe("Ben Ortiz")
        d.tap("My likes")
        val rv = d.page("recyclerView") as RecyclerView
        val adapter = rv.adapter as HomeListAdapter
        // A first page of 15; the end of the list loads the remaining 4.
        assertTrue(d.until { adapter.data.size == 15 })
        d.scrollToEnd(rv)
        assertTrue(d.until { adapter.data.size == 19 })
        // The last four are the posts with aids 114 and below, so the newly added likes come
        // first.
        assertEquals(listOf(114, 106, 105, 102), adapter.data.takeLast(4).map { it.threadItemData!!.aid })

        val top = adapter.data[0].threadItemData!!
        rv.scrollToPosition(0)
        d.idle(2)
        // Unliking from the first row while the likes page is open.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.footerLikeBtn).performClick()
        // The backend drops 1002 from that post's likes.
        assertTrue(d.until { StandIn.post(top.aid)["likes"].asJsonArray.none { it.asString == "1002" } })
        d.pull("swipeRefreshLayout")
        // After the refresh the first page is full again at 15 of the remaining 18, and the
        // unliked post is gone from it.
        assertTrue(d.until { adapter.data.size == 15 && adapter.data.none { it.threadItemData!!.aid == top.aid } })
    }

    @Test
    fun editProfileSavesANewNameAndAvatarToTheProfileAndTheMeTab() {
        // One image in the gallery, so the picker shows All photos (1).
        Gallery.add("me.png", "8e24aa")
        val d = AppDriver().start().agree().signInFromMe("Ben Ortiz")
        d.tap("Ben Ortiz")
        assertTrue(d.waitFor("Edit profile"))
        d.tap("Edit profile")
        assertEquals(EditProfileActivity::class.java, d.activity.javaClass)
        assertEquals("Ben Ortiz", d.textOf("editNickname"))
        d.type("editNickname", "Ben O.")
        d.tap("Change avatar")
        d.tap("OK")                                        // the photos permission
        assertTrue(d.texts().toString(), d.waitFor("All photos (1)"))
        // The picker's single image cell is found by id and selected; Submit then returns to the
        // editor.
        d.shown<View>().first { it.id == R.id.itemImage }.performClick()
        d.tap("Submit")
        assertEquals(EditProfileActivity::class.java, d.activity.javaClass)
        // The avatar is uploaded before Save is tapped; the backend records exactly one upload.
        assertTrue(d.until { StandIn.state()["uploads"].asJsonArray.size() == 1 })
        d.idle()
        // Save sends the new name with the uploaded avatar and closes the editor.
        d.tap("Save")
        assertEquals(UserCenterActivity::class.java, d.activity.javaClass)
        assertTrue(d.waitFor("Ben O."))
        val ben = StandIn.user("1002")
        assertEquals("Ben O.", ben["user_name"].asString)
        // The profile's head_url must be the url of that single upload.
        assertEquals(StandIn.state()["uploads"].asJsonArray[0].asJsonObject["url"].asString, ben["head_url"].asString)
        d.back()
        assertEquals("Ben O.", d.textOf("username"))          // the Me tab heard of it
    }

    @Test
    fun editProfileClosesWhenNothingChangedAndShowsTheServersRefusals() {
        // 1003 has no renames left, which the last refusal below depends on.
        val d = AppDriver().start().agree().signInFromMe("Chloe Park")
        d.tap("Chloe Park")
        assertTrue(d.waitFor("Edit profile"))
        d.tap("Edit profile")
        d.tap("Save")                                      // nothing changed: it just closes
        assertEquals(UserCenterActivity::class.java, d.activity.javaClass)
        d.tap("Edit profile")
        // A name that differs from another user's only in case is refused as occupied.
        d.type("editNickname", "ben ortiz")
        d.tap("Save")
        // The toast is compared with the app's own string resource.
        assertTrue(d.texts().toString() + lastToast(), d.until { lastToast() == d.activity.getString(R.string.str_nickname_occupied) })
        d.type("editNickname", "Chloe P.")                 // Chloe has no renames left
        d.tap("Save")
        assertTrue(d.until { lastToast() == d.activity.getString(R.string.str_no_chance_to_edit_name) })
        // After a refusal the editor stays open and the backend keeps the old name.
        assertEquals(EditProfileActivity::class.java, d.activity.javaClass)
        assertEquals("Chloe Park", StandIn.user("1003")["user_name"].asString)
    }
}
