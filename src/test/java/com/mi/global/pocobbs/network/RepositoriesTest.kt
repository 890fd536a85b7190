/*
 * Drives each app repository and the push registration call over a real PocoNetwork against
 * AppDriver.backend. Each check confirms that reads parse into the app's models and that writes
 * show up in later reads or in the backend's JSON state. setUp resets the backend, replaces the
 * LoginManager singleton so each test starts signed out, publishes the search key and builds fresh
 * network, MeRepository and ThreadRepository objects; other repositories are built on that same
 * network inside the tests. Most tests first call signIn, which saves the auth and stores the CSRF
 * token that later writes send. Suspend calls run synchronously through call, and state() reads
 * the backend's state dump for data no repository returns.
 */
package com.mi.global.pocobbs.network

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.di.DatabaseModule
import com.mi.global.pocobbs.fcm.net.FcmNetwork
import com.mi.global.pocobbs.network.repos.CircleRepository
import com.mi.global.pocobbs.network.repos.CommonRepository
import com.mi.global.pocobbs.network.repos.HomeRepository
import com.mi.global.pocobbs.network.repos.MeRepository
import com.mi.global.pocobbs.network.repos.SearchRepository
import com.mi.global.pocobbs.network.repos.ThreadRepository
import com.mi.global.pocobbs.network.repos.TopicRepository
import com.mi.global.pocobbs.ui.LoginMiddleActivity
import com.mi.global.pocobbs.ui.me.UserWaitActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import login.LoginManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * Each API service file through the repositories as the app builds them (PocoNetwork, XRepository),
 * against the backend stand-in: reads parse into the app's models, writes show in later reads.
 */
@RunWith(AppRunner::class)
class RepositoriesTest {
    /**
     * The Robolectric application; it backs LoginManager and DatabaseModule, and its shadow
     * records which activities the app starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Rebuilt in each setUp, so no test inherits connection or repository objects from an earlier
     * one.
     */
    private lateinit var network: PocoNetwork
    private lateinit var me: MeRepository
    private lateinit var thread: ThreadRepository

    @Before
    fun setUp() {
        AppDriver.backend.reset() // before ServiceCreator loads: it reads the stand-in's address
        LoginManager.instance = LoginManager(app) // as a new process starts signed out (the static outlives a test)
        // Set in setUp, so it is in place before any test sends a search word built with
        // Utils.getEncryptContent.
        System.setProperty("pocobbs.backend.searchKey", Utils.getSearchKey())
        // Every repository in a test is built on this one network, so all of them see the auth
        // that signIn saves through LoginManager.
        network = PocoNetwork()
        me = MeRepository(network)
        thread = ThreadRepository(network)
    }

    /** Signs in as the sign-in stand-in does and keeps the CSRF token from user/data as MeFragment does. */
    private fun signIn(uid: String, serviceToken: String): String {
        // Saves the uid and service token, so the getUserData call on the next line is made as
        // that user.
        LoginManager.saveAuth(uid, serviceToken, "")
        // The user data answer carries the CSRF token. It is stored under key_csrf_token in the
        // default MMKV store, and the caller gets back whatever KeyValueUtil.getCSRFToken then
        // yields.
        MMKV.defaultMMKV().encode("key_csrf_token", call { me.getUserData() }.data.token)
        return KeyValueUtil.getCSRFToken()
    }

    /**
     * Runs a suspend repository call to completion on the test thread. Failures such as
     * HttpException reach the caller, which the error-code test catches with runCatching.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Builds a JSON request body from pairs with the app's JSON media type; for example,
     * json("board_id" to 1, "collect_type" to 1) sends an object with those two fields.
     */
    private fun json(vararg pairs: Pair<String, Any>) =
        JSONObject(pairs.toMap()).toString().toRequestBody(MediaTypeUtil.jsonMediaType())

    /**
     * Parses the backend's state dump into a Gson tree, for checks on data that no repository
     * reads back, such as feedback and push registrations.
     */
    private fun state(): JsonObject = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject

    @Test
    fun circleApi_followingACircleShowsInTheFollowedListInfoAndFeed() {
        val circles = CircleRepository(network)
        val csrf = signIn("1002", "svc-ben-2m9q")
        // The !! on data and list make a missing field fail the test at once instead of comparing
        // against null.
        assertEquals(listOf("Devices", "Community", "Events"), call { circles.getAllCircleList() }.data!!.list!!.map { it.board_type })
        // The search word goes through Utils.getEncryptContent with page 1 and size 10; only
        // Camera Club matches "camera".
        assertEquals(listOf("Camera Club"), call { circles.searchCircle(Utils.getEncryptContent("camera"), 1, 10) }.data!!.list!!.map { it.board_name })
        // Board 1 is recommended before the follow; after it, the same check must find it gone.
        assertTrue(call { circles.getRecommendCircles() }.data.list.flatMap { it.board_list!! }.any { it.board_id == 1 })

        // collect_type 1 follows board 1, and code 0 marks a successful answer throughout these
        // tests.
        assertEquals(0, call { circles.toggleFollowCircle(csrf, json("board_id" to 1, "collect_type" to 1)) }.code)

        // The new follow, board 1, comes after the user's earlier boards 2 and 5.
        assertEquals(listOf(2, 5, 1), call { circles.getFollowedCircleList() }.data!!.list.map { it.board_id })
        val info = call { circles.getCircleInfo(1) }.data!!
        assertTrue(info.collect)
        // The follow raises the member count to 3 and sets collect on the circle's info.
        assertEquals(3, info.collect_cnt)
        assertFalse(call { circles.getRecommendCircles() }.data.list.flatMap { it.board_list!! }.any { it.board_id == 1 })
        // containsAll lets the followed-circles feed hold other posts too, as long as 102 and 106
        // are there.
        assertTrue(call { circles.getCircleHomeList(20, null) }.data!!.records.map { it.aid }.containsAll(listOf(102, 106)))
        // The hot order of circle 1, 10 per page with no cursor, puts 106 before 102.
        assertEquals(listOf(106, 102), call { circles.getCircleDetailContentList(1, "hot", 10, null) }.data!!.records.map { it.aid })
    }

    @Test
    fun commonApi_likeVoteAndUploadShowInThePostAndAreServedBack() {
        // The two DAOs come from DatabaseModule, in the form the app's dependency module provides
        // them.
        val common = CommonRepository(network, DatabaseModule.provideLinkDocDao(DatabaseModule.provideDatabase(app)),
            DatabaseModule.provideHtmlDocDao(DatabaseModule.provideDatabase(app)))
        val csrf = signIn("1002", "svc-ben-2m9q")
        val config = call { common.getAppConfig() }.data
        // The config answer must carry the same token that signIn stored, so writes can use either
        // one.
        assertEquals(csrf, config.token)
        assertEquals(10200, config.version.version_code)

        // Likes post 104; the detail read below must then show like set and like_cnt 1.
        assertEquals(0, call { common.thumbThread(104, true, csrf) }.code)
        // Vote 1 is cleared first and then option 13 is chosen, so afterwards the option counts
        // read 0, 1 and 1, with only option 13 marked as voted.
        assertEquals(0, call { common.cancelVote(1) }.code)
        assertEquals(0, call { common.voteSubmit(1, listOf(13)) }.code)
        assertEquals(0, call { common.shareThreadAddCount(104) }.code)
        // One detail read of post 104 must reflect all four writes above: like, vote and share.
        val post = call { thread.getPostDetail(104) }.data!!
        assertTrue(post.like)
        assertEquals(1, post.like_cnt)
        assertEquals(1, post.share_cnt)
        assertEquals(listOf(0L, 1L, 1L), post.vote_info!!.option.map { it.option_cnt })
        assertTrue(post.vote_info!!.option.single { it.option_id == 13 }.vote_status)

        // Raw bytes for the upload; the served file is later compared byte for byte against this
        // array.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        // The part is sent under the form field image[] with the file name a.png; the backend then
        // reports the format as png.
        val part = MultipartBody.Part.createFormData("image[]", "a.png", png.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
        val image = call { common.uploadImages(listOf(part)) }.data!!.image_list.single()
        assertEquals("png", image.format)
        // A plain OkHttpClient, outside the app's network, fetches the returned url, so the check
        // covers serving the stored file and not just the upload answer.
        assertArrayEquals(png, OkHttpClient().newCall(Request.Builder().url(image.url).build()).execute().body!!.bytes())
    }

    @Test
    fun homeApi_followingAUserBringsTheirPostsIntoTheFollowingFeed() {
        val home = HomeRepository(network)
        val csrf = signIn("1002", "svc-ben-2m9q")
        // The banner request asks for up to 5 and gets both banners present.
        assertEquals(2, call { home.getHomeBannerList(5) }.data.banner_list.size)
        // The pages hold 3 posts each: the second request passes the first page's after cursor,
        // and the two pages must share no aid.
        val first = call { home.getHomeForYouList(3, null) }.data!!
        val second = call { home.getHomeForYouList(3, first.after) }.data!!
        assertEquals(114, first.records[0].aid) // the pinned post leads
        assertTrue(first.records.map { it.aid }.intersect(second.records.map { it.aid }.toSet()).isEmpty())
        // Before the follow, the following feed holds posts by author 1001 only.
        assertEquals(setOf("1001"), call { home.getHomeFollowingList(20, null) }.data!!.records.map { it.author.author_id }.toSet())
        assertTrue(call { home.getRecommendUsers(10, null) }.data!!.list!!.any { it.user_id == "1003" })

        val common = CommonRepository(network, DatabaseModule.provideLinkDocDao(DatabaseModule.provideDatabase(app)),
            DatabaseModule.provideHtmlDocDao(DatabaseModule.provideDatabase(app)))
        // Follow type 1 follows user 1003; the following feed must then add that user's posts, and
        // the recommendations must drop the user.
        assertEquals(0, call { common.followUser("1003", 1, csrf) }.code)

        assertEquals(setOf("1001", "1003"), call { home.getHomeFollowingList(20, null) }.data!!.records.map { it.author.author_id }.toSet())
        assertTrue(call { home.getRecommendUsers(10, null) }.data!!.list!!.none { it.user_id == "1003" })
    }

    @Test
    fun meApi_profilePushSettingsAndFollowsShowInLaterReads() {
        val csrf = signIn("1002", "svc-ben-2m9q")
        assertEquals("Ben Ortiz", call { me.getUserData() }.data.user_name)
        // The rename is read back through the user-center call for id 1002, not through
        // getUserData.
        assertEquals(0, call { me.updateUserInfo(csrf, json("user_name" to "Ben O.")) }.code)
        assertEquals("Ben O.", call { me.getUserCenterData("1002") }.data.user_name)

        // like_setting starts at 1; the "like" setting_type update turns it to 0.
        assertEquals(1, call { me.getPushNewSettingList() }.data.like_setting)
        assertEquals(0, call { me.updateUserPush(csrf, json("setting_type" to "like", "setting_value" to 0)) }.code)
        assertEquals(0, call { me.getPushNewSettingList() }.data.like_setting)

        // follow_type 1 follows user 1003, who then leads the follow list, ahead of 1001.
        assertEquals(0, call { me.userFollow(csrf, json("follow_user_id" to "1003", "follow_type" to 1)) }.code)
        assertEquals(listOf("1003", "1001"), call { me.getUserFollowList("1002", 0, 10, null) }.data.list!!.map { it.user_id })
        // The user search on "ben" finds the renamed user under the new name.
        assertEquals(listOf("Ben O."), call { me.searchUser(Utils.getEncryptContent("ben"), 1, 10) }.data!!.map { it.user_name })

        // Reading the Followed message list clears its count: it is 1 before the read and 0 after.
        assertEquals(1, call { me.getMessageType() }.data!!.single { it.type == "Followed" }.cnt)
        assertEquals(1, call { me.getMessageList("Followed", 10, null) }.data!!.list!!.size)
        assertEquals(0, call { me.getMessageType() }.data!!.single { it.type == "Followed" }.cnt)
        // Feedback has no read API, so it is checked in the backend state's feedback array.
        assertEquals(0, call { me.addFeedback(csrf, json("text" to "Feed loads slowly", "email" to "ben@example.org")) }.code)
        assertEquals("Feed loads slowly", state()["feedback"].asJsonArray[0].asJsonObject["text"].asString)
    }

    @Test
    fun threadApi_aPostAndACommentShowInDetailListsAndSearch() {
        val csrf = signIn("1002", "svc-ben-2m9q")
        // A raw JSON body naming topic 2 and board 3, sent with its media type written out in
        // full.
        val body = """{"text_content":"Charging at night is fine","topic_list":[{"topic_id":2}],"board_id":3}"""
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The returned aid is used for the detail read and for the search that follows.
        val aid = call { thread.postShortContent(body, csrf) }.data.aid
        val post = call { thread.getPostDetail(aid) }.data!!
        assertEquals("Charging at night is fine", post.text_content)
        // Topic 2 resolves to BatteryLife and board 3 to Tips & Tricks in the detail answer.
        assertEquals("BatteryLife", post.topics!!.single().topic_name)
        assertEquals("Tips & Tricks", post.board!!.single().board_name)
        // The thread search on the post's words must find exactly this one post.
        assertEquals(aid, call { thread.searchThread(Utils.getEncryptContent("night is fine"), 10, null) }.data!!.records.single().aid)

        assertEquals(0, call { thread.addComment(csrf, json("aid" to 102, "text" to "Which app do you edit with?")) }.code)
        // The new comment leads post 102's comment list and carries the signed-in user's name.
        val comments = call { thread.getThreadCommentList(102, 10, null) }.data!!.list!!
        assertEquals("Which app do you edit with?", comments[0].comment_text)
        assertEquals("Ben Ortiz", comments[0].comment_user_name)
        // The replies under comment c1 list c3 before c2.
        assertEquals(listOf("c3", "c2"), call { thread.getCommentReplyList(102, "c1", 10, null) }.data!!.list!!.map { it.comment_id })

        // operation_action 1 likes comment c4, which then shows support_status in the list.
        assertEquals(0, call { thread.thumbComment(csrf, json("comment_id" to "c4", "operation_action" to 1)) }.code)
        assertTrue(call { thread.getThreadCommentList(102, 10, null) }.data!!.list!!.single { it.comment_id == "c4" }.support_status)
        // Deletes by the id taken from the earlier list, so it is the comment this test added that
        // must disappear.
        assertEquals(0, call { thread.deleteComment(csrf, json("aid" to 102, "comment_id" to comments[0].comment_id)) }.code)
        assertFalse(call { thread.getThreadCommentList(102, 10, null) }.data!!.list!!.any { it.comment_id == comments[0].comment_id })
    }

    @Test
    fun topicApi_aCreatedTopicIsFoundAndTopicsListTheirPosts() {
        val topics = TopicRepository(network)
        signIn("1002", "svc-ben-2m9q")
        // The new topic's id is unknown in advance, so every check below uses the returned id.
        val id = call { topics.createNewTopic("ChargingHabits") }.data!!.id
        // This search passes "" as its cursor, where the other list calls pass null.
        assertEquals(listOf(id), call { topics.searchTopic(Utils.getEncryptContent("charging"), 10, "") }.data!!.records!!.map { it.topic_id })
        assertEquals("ChargingHabits", call { topics.getTopicInfo(id) }.data!!.topic_name)

        assertEquals(listOf(1, 2, 3), call { topics.getRecommendTopicList("order", 3) }.data!!.map { it.topic_id })
        // The topic rank list numbers its entries 1 to 6.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), call { SearchRepository(network).getTopicRankList() }.data!!.records!!.map { it.index })
        val info = call { topics.getTopicInfo(2) }.data!!
        val posts = call { topics.getTopicDetailThreadList(2, "hot", 10, null) }.data!!.records
        // One page of 10 for topic 2 must hold as many posts as its info's announce_cnt, and each
        // of them must carry topic 2.
        assertEquals(info.announce_cnt, posts.size)
        assertTrue(posts.all { p -> p.topics!!.any { it.topic_id == 2 } })
    }

    @Test
    fun fcmService_registeringAPushTokenBindsItToTheSignedInUser() {
        signIn("1002", "svc-ben-2m9q")
        // Arguments are region "in", push token, device id, model and version code; the
        // registration rides on the signed-in auth.
        val answer = call { FcmNetwork.register("in", "fcm-token-1", "device-1", "Phone 5", 10200L) }
        assertEquals(0, answer.errno)
        // The registration is stored under its token and bound to the signed-in uid 1002, along
        // with region and device.
        val registered = state()["fcm"].asJsonObject["fcm-token-1"].asJsonObject
        assertEquals("1002", registered["user_id"].asString)
        assertEquals("in", registered["region"].asString)
        assertEquals("device-1", registered["device_id"].asString)
    }

    @Test
    fun errorCodes_notSignedInOpensSignInAndADeletingAccountTheWaitPage() {
        // While signed out, getUserData fails with HTTP 404; the exception reaches the caller, and
        // the app also starts LoginMiddleActivity.
        val notSignedIn = runCatching { call { me.getUserData() } }.exceptionOrNull()
        assertEquals(404, (notSignedIn as HttpException).code())
        assertEquals(LoginMiddleActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Account 1004 is flagged as deleting in the backend, so the same 404 now leads the app to
        // UserWaitActivity.
        LoginManager.saveAuth("1004", "svc-dev-8h4w", "")
        val deleting = runCatching { call { me.getUserData() } }.exceptionOrNull()
        assertEquals(404, (deleting as HttpException).code())
        // The shadow hands out started intents in order, so this is the start caused by the second
        // failure.
        val wait: Intent = shadowOf(app).nextStartedActivity
        assertEquals(UserWaitActivity::class.java.name, wait.component!!.className)
        // The wait page receives the error code as the errCode extra; 0 would mean the extra is
        // absent.
        assertEquals(700003, wait.getIntExtra("errCode", 0))
    }
}
