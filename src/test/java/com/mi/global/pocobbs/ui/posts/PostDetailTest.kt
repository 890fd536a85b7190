/*
 * Drives the app from launch into a post's detail screen and checks both what the screen shows and
 * what StandIn recorded. Each test starts a fresh AppDriver; data that must appear on first load
 * is seeded before the post opens, and openPost takes a driver so that seeding can happen first.
 * The small helpers re-read StandIn's state on every call, so assertions see the latest writes.
 * The tests cover the post body, circle card, comments and replies, likes, votes, the share and
 * report flows, deletion and the two video players.
 */
package com.mi.global.pocobbs.ui.posts

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.Gallery
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.allShown
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.tapUp
import com.mi.global.pocobbs.until
import com.mi.global.pocobbs.ui.StandIn
import com.mi.global.pocobbs.ui.StandIn.post
import com.mi.global.pocobbs.ui.StandIn.state
import com.mi.global.pocobbs.ui.pull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Post detail jobs from the start: the feed opens a post; its body, circle card, comments, votes, share and video. */
@RunWith(AppRunner::class)
class PostDetailTest {
    /**
     * Filters the comments in StandIn's state by post id; an unknown id gives an empty list.
     */
    private fun comments(aid: Int) = state()["comments"].asJsonArray.map { it.asJsonObject }.filter { it["aid"].asInt == aid }
    /**
     * Throws NoSuchElementException when no comment has this id, which fails the test.
     */
    private fun comment(id: String) = state()["comments"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }
    /**
     * True when the named JSON array holds this id as a string, for example a user id in a likes
     * list.
     */
    private fun JsonObject.has(list: String, id: String) = this[list].asJsonArray.any { it.asString == id }
    /**
     * Reads the first item of the primary clip; the !! fails the test when nothing was copied.
     */
    private fun clip(d: AppDriver) = (d.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Accepts the terms, optionally signs in through the Following tab, then opens the post from
     * the For you feed. A null user keeps the session signed out. Passing a driver lets a test
     * seed data before the post loads.
     */
    private fun openPost(text: String, user: String? = "Ben Ortiz", d: AppDriver = AppDriver().start()): AppDriver {
        d.agree()
        if (user != null) {
            d.tap("Following")
            d.signIn(user)
        }
        d.tap("For you")
        d.reach(text).tap(text)
        assertEquals("PostDetailActivity", d.activity.javaClass.simpleName)
        return d
    }

    @Test
    fun aPostFromTheFeedShowsItsBodyCircleAndComments() {
        val d = AppDriver().start()
        // Added before the post opens: 13 expected below less these 11 leaves two comments already
        // there, and the oldest one moves to the next page.
        repeat(11) { StandIn.comment(StandIn.CHLOE, 106, "Seeded comment ${it + 1}") }
        openPost("Night photography: a short guide", d = d)
        assertTrue(d.until { d.texts().any { it.startsWith("Night photography: a short guide") } })   // title, topics, rich text
        assertTrue(d.texts().contains("#NightShots #WeekendWalks "))
        d.reach("Share your own #NightShots below!\n")
        assertTrue(d.waitFor("More night photography tips"))  // the link card's title, read from the page
        d.reach("Camera Club").tap("joinBtn")               // the circle card: join
        // Joining adds circle 1 to the circles of user 1002, the signed-in Ben.
        assertTrue(StandIn.user("1002")["circles"].asJsonArray.any { it.asInt == 1 })
        d.reach("3 members")                                  // the card counts the new member
        d.reach("Seeded comment 11")
        assertEquals("13", d.textOf("commentCount"))
        d.reach("Great guide, the wall trick works.")         // the oldest comment comes with the next page
        StandIn.comment(StandIn.AVA, 106, "Late to the party")
        // The comment arrives after the screen loaded, so only a pull-to-refresh brings it in.
        d.pull("postDetailSwipeRefreshLayout")
        d.reach("Late to the party")
    }

    @Test
    fun openedAtTheCommentsFromTheFeedAndEmptyOnceDeleted() {
        val d = AppDriver().start().agree()
        d.tap("For you")
        d.reach("Three shots from last night's harbour walk. Handheld, no tripod.")
        // The footer comment button of the feed row, not the row body, opens the post.
        d.inRowOf("Three shots from last night's harbour walk. Handheld, no tripod.", "footerCommentBtn").performClick()
        d.idle()
        assertTrue(d.waitFor("Love the colours in the second one."))  // no scrolling: opened at the comments
        // The post is deleted through StandIn while the screen stays open, so only the refresh
        // learns of it.
        StandIn.call(StandIn.CHLOE, "text/del", JsonObject().apply { addProperty("aid", 102) })
        d.pull("postDetailSwipeRefreshLayout")
        assertTrue(d.waitFor("This post does not exist"))
    }

    @Test
    fun tapsInTheBodyOpenThePictureAndTheTopic() {
        val d = openPost("Three shots from last night's harbour walk. Handheld, no tripod.")
        // The second picture, index 1; the preview must open on the same index.
        d.all("listItemImgCell")[1].performClick()
        d.idle()
        assertEquals("ImagePreviewActivity", d.activity.javaClass.simpleName)
        assertEquals(1, (d.find("viewPager") as ViewPager2).currentItem)
        d.back()
        val topics = allShown(d.activity.window.decorView).filterIsInstance<TextView>().first { it.text.startsWith("#NightShots") }
        (topics.text as Spanned).getSpans(0, 3, ClickableSpan::class.java).single().onClick(topics)
        d.idle()
        assertEquals("TopicDetailActivity", d.activity.javaClass.simpleName)
    }

    @Test
    fun likeThePostSigningInFirst() {
        val d = openPost("Sunday walk along the river. The light was perfect.", user = null)
        // The like tap while signed out leads through a prompt to the sign-in page, not to a like.
        d.tap("replyBottomThumbText")                        // signed out: the sign-in page first
        d.tap("OK")
        assertEquals("MiStoreAccountLoginActivity", d.activity.javaClass.simpleName)
        d.type("edit", "Ben Ortiz")
        d.tap("Sign in")
        d.idle(40)
        // The signed-out tap did not count: the like count is still 1, and only the next tap
        // raises it to 2.
        assertEquals("1", d.textOf("replyBottomThumbText"))
        d.tap("replyBottomThumbText")
        assertTrue(d.until { d.textOf("replyBottomThumbText") == "2" })
        assertTrue(post(109).has("likes", "1002"))
    }

    @Test
    fun commentWithPicturesThroughTheReplyDialog() {
        // Two gallery pictures with different added times, so the picker lists both.
        Gallery.add("IMG_1.png", "e53935", addedSec = 1000)
        Gallery.add("IMG_2.png", "1e88e5", addedSec = 2000)
        val d = openPost("Sunday walk along the river. The light was perfect.")
        d.tap("replyBottomInput")
        d.type("replyInput", "Lovely colours")
        // "Lovely colours" is 14 characters, counted against a limit of 500.
        assertEquals("14/500", d.textOf("textCount"))
        d.tap("replyAddImgBtn")
        d.tap("OK")                                          // the media permission: allowed
        assertTrue(d.waitFor("All photos (2)"))
        // Both pictures are selected before Submit attaches them.
        d.all("itemImage").forEach { it.performClick() }
        d.tap("Submit")
        // One delete button per attached picture.
        assertEquals(2, d.all("delBtn").size)
        d.tap("postBtn")
        d.reach("Lovely colours")
        assertEquals(2, comments(109).single { it["text"].asString == "Lovely colours" }["imgs"].asJsonArray.size())
        // One upload per picture, and the comment lists both.
        assertEquals(2, state()["uploads"].asJsonArray.size())
    }

    @Test
    fun replyToACommentAndOpenItsReplies() {
        val d = openPost("Three shots from last night's harbour walk. Handheld, no tripod.")
        d.reach("Which lens did you use?").tap("Which lens did you use?")
        // Tapping a comment turns the input into a reply to that comment's author.
        assertEquals("Reply to Ava Lin", (d.all("replyInput").single() as TextView).hint)
        d.type("replyInput", "A 24 mm one, I think")
        d.tap("postBtn")
        d.reach("Ben Ortiz: @Ava Lin A 24 mm one, I think")
        // The reply's parent is c4, the id of the tapped comment.
        assertEquals("c4", comments(102).single { it["text"].asString == "A 24 mm one, I think" }["parent"].asString)
        d.tap("Ben Ortiz: @Ava Lin A 24 mm one, I think")    // the replies open in the reply detail dialog
        assertTrue(d.waitFor("1 replies"))
        assertTrue(d.texts().contains("@Ava Lin A 24 mm one, I think"))
        d.tap("replyBottomInput")                           // its reply bar: the reply dialog, shown again, is on top
        d.back()                                            // and back closes it first
        assertTrue(d.texts().contains("1 replies"))
        d.tap("replyBottomInput")
        d.type("replyInput", "Or a 35 mm")
        d.tap("postBtn")
        assertTrue(d.until { comments(102).any { it["text"].asString == "Or a 35 mm" } })
    }

    @Test
    fun commentMenuLikeDeleteAndReport() {
        val d = openPost("Three shots from last night's harbour walk. Handheld, no tripod.")
        d.reach("Which lens did you use?")
        d.inRowOf("Which lens did you use?", "commentListItemThumbCount").performClick()
        d.idle()
        // The tap on the thumb count both shows the like and records user 1002 on c4.
        assertEquals("1", (d.inRowOf("Which lens did you use?", "commentListItemThumbCount") as TextView).text.toString())
        assertTrue(comment("c4").has("likes", "1002"))
        d.inRowOf("Love the colours in the second one.", "commentListItemMore").performClick()
        d.idle()
        // The menu offers delete because c1 belongs to the signed-in user.
        d.tap("deleteText")                                // own comment: delete
        assertTrue(comment("c1")["deleted"].asBoolean)
        assertTrue(d.texts().none { it == "Love the colours in the second one." })
        assertEquals("1", d.textOf("commentCount"))          // with its two replies
        d.inRowOf("Which lens did you use?", "commentListItemMore").performClick()
        d.idle()
        assertTrue(d.all("deleteText").isEmpty())            // another's comment: report only
        d.tap("reportText")
        d.tap("False information")
        d.tap("Submit")
        assertEquals("Report sent", lastToast())
        assertEquals("PostDetailActivity", d.activity.javaClass.simpleName)
        val report = state()["reports"].asJsonArray.single().asJsonObject
        // The report keeps its kind, the comment, the chosen reason and the reporting user.
        assertEquals(listOf("comment", "c4", "False information", "1002"),
            listOf("kind", "comment_id", "reason", "user_id").map { report[it].asString })
    }

    @Test
    fun aManagerTakesACommentOffline() {
        // Signed in as Ava, whose delete on someone else's comment marks it offline rather than
        // deleted.
        val d = openPost("Three shots from last night's harbour walk. Handheld, no tripod.", user = "Ava Lin")
        d.reach("Love the colours in the second one.")
        d.inRowOf("Love the colours in the second one.", "commentListItemMore").performClick()
        d.idle()
        d.tap("deleteText")
        // The comment is flagged offline in StandIn, and the list drops it just as it does a
        // deleted one.
        assertTrue(comment("c1")["offline"].asBoolean)
        assertTrue(d.texts().none { it == "Love the colours in the second one." })
    }

    @Test
    fun voteSingleCancelAndMultiple() {
        val d = openPost("Which charging habit do you keep?")
        d.reach("Only when almost empty")
        val title = d.all("voteOptionTitle").first()           // a row spans the vote's list and shows its title
        // The title has a real width, and its row is as wide as the vote's list.
        assertTrue(title.isShown && title.width > 0 && (title.parent as View).width == d.find("voteRecyclerView").width)
        d.tap("Overnight")                                   // Ben's vote: cancelled after the confirm
        d.tap("OK")
        d.tap("Only when almost empty")
        // After the cancel and the new choice, each option's voter list is read from StandIn.
        val options = post(104)["vote"].asJsonObject["options"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(0, 1, 1), options.map { it["voters"].asJsonArray.size() })
        assertEquals(listOf("0 votes", "1 votes", "1 votes"), d.all("voteOptionCount").map { (it as TextView).text.toString() })
        d.back()                                             // the feed heard the change
        // The feed's adapter data for post 104 is read directly, not the text on screen.
        val feed = d.shown<RecyclerView>().mapNotNull { it.adapter as? HomeListAdapter }.flatMap { it.data }
            .mapNotNull { it.threadItemData }.first { it.aid == 104 }
        // option_cnt is converted to an Int before it is compared.
        assertEquals(listOf(0, 1, 1), feed.vote_info!!.option!!.map { it.option_cnt.toInt() })
        d.reach("Which genres do you play?").tap("Which genres do you play?")
        d.reach("Puzzle")
        // A multiple-choice vote: the taps only select, and Vote submits both choices at once.
        d.tap("Racing")
        d.tap("Puzzle")
        d.tap("Vote")
        val genres = post(107)["vote"].asJsonObject["options"].asJsonArray.map { it.asJsonObject }
        // User 1002 is now a voter on the second and third options only.
        assertEquals(listOf(false, true, true, false), genres.map { it.has("voters", "1002") })
        assertEquals(listOf("2 votes", "2 votes", "1 votes", "1 votes"), d.all("voteOptionCount").map { (it as TextView).text.toString() })
    }

    @Test
    fun shareDialogCopyMailMoreFacebookAndReport() {
        val d = openPost("Three shots from last night's harbour walk. Handheld, no tripod.")
        val app = shadowOf(d.activity.application)
        d.tap("titleBarRightIcon")
        d.tap("Copy link")
        // The copied text is the post's title, two spaces and the post link.
        assertEquals("Three shots from last night's harbour walk. Handheld, no tripod.  https://c.forum.example/global/post/102", clip(d))
        assertEquals("Link copied", lastToast())
        assertEquals(7, post(102)["shares"].asInt)          // a share counts
        // Registering an activity that handles ACTION_SENDTO with the mailto scheme gives the
        // Email option somewhere to go.
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")   // a mail app on the device
        shadowOf(d.activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(d.activity.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        d.tap("titleBarRightIcon")
        d.find("Email").tapUp()
        // nextStartedActivity returns the intent the app started, whose text ends with the post's
        // path.
        assertTrue(app.nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/post/102"))
        d.idle()
        d.tap("titleBarRightIcon")
        d.find("More").tapUp()
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity.action)
        d.idle()
        // With the Facebook app's package installed, the Facebook option goes through the SDK's
        // share dialog.
        shadowOf(d.activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        d.tap("titleBarRightIcon")
        d.tap("Facebook")                                   // the SDK's share dialog
        assertEquals("FacebookActivity", d.activity.javaClass.simpleName)
        d.back()
        d.tap("titleBarRightIcon")
        d.tap("Report")
        assertTrue(!d.find("rightSubmitButton").isEnabled)  // no reason chosen yet
        d.tap("Spam or advertising")
        d.tap("Submit")
        assertEquals("Report sent", lastToast())
        val report = state()["reports"].asJsonArray.single().asJsonObject
        // A post report keeps its kind, the post id and the chosen reason.
        assertEquals(listOf("post", "102", "Spam or advertising"), listOf("kind", "aid", "reason").map { report[it].asString })
    }

    @Test
    fun deleteTheOwnPostClosesTheScreen() {
        val d = openPost("Dark mode plus lower refresh rate gave me about an hour more per day.")
        d.tap("titleBarRightIcon")
        d.tap("Delete")
        assertTrue(post(111)["deleted"].asBoolean)
        // Deleting one's own post closes the detail screen and returns to MainActivity.
        assertEquals("MainActivity", d.activity.javaClass.simpleName)
    }

    @Test
    fun aVideoOffYouTubePlaysInTheMedia3Player() {
        // A video file served by the backend rather than a YouTube link, so the Media3 player
        // should take it.
        val url = AppDriver.backend.baseUrl() + "media/setup.mp4"
        val d = AppDriver().start()
        // The video is moved before the post opens, so the first load already carries the new url.
        StandIn.moveVideo(103, url)
        openPost("Quick look at my gaming setup and the settings I use.", d = d)
        d.tap("videoImg")
        val player = d.find("exoPlayerView") as PlayerView
        assertTrue(player.isShown && d.all("youtubeView").isEmpty())
        // The player's current media item points at exactly the moved url.
        assertEquals(url, player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun videoDetailLikeCommentAndShare() {
        val d = openPost("Quick look at my gaming setup and the settings I use.")
        d.tap("videoImg")
        assertEquals("VideoDetailActivity", d.activity.javaClass.simpleName)
        assertTrue(d.find("youtubeView").isShown)           // a YouTube url plays in the YouTube player
        assertTrue(d.all("exoPlayerView").isEmpty())
        d.tap("videoDetailLikeBtn")
        // The like raises the post's like count to 2.
        assertTrue(d.waitFor("2"))
        assertTrue(post(103).has("likes", "1002"))
        d.tap("videoDetailCommentBtn")
        assertTrue(d.waitFor("No comments yet"))
        d.tap("replyBottomInput")
        d.type("replyInput", "Nice desk")
        d.tap("postBtn")
        assertTrue(d.waitFor("Nice desk"))
        // The post had no comments before, so the only one is Ben's, user 1002.
        assertEquals("1002", comments(103).single()["user"].asString)
        d.tap("commentCloseBtn")
        d.tap("videoDetailShareBtn")
        assertTrue(d.texts().contains("Delete"))            // Ben's own post
        d.tap("Copy link")
        assertTrue(clip(d).endsWith("/post/103"))
        // Copying the link from the video screen counts one more share on post 103.
        assertEquals(3, post(103)["shares"].asInt)           // a share counts
        d.back()
        assertEquals("2", d.textOf("replyBottomThumbText"))  // the like is handed back to the post
        d.tap("videoImg")
        d.tap("videoDetailShareBtn")
        d.tap("Delete")                                     // the deleted post's video screen closes
        assertTrue(post(103)["deleted"].asBoolean)
        // The video screen closes and leaves the post detail screen on top.
        assertEquals("PostDetailActivity", d.activity.javaClass.simpleName)
    }
}
