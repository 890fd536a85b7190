/*
 * Exercises push end to end. It covers the FCM token's registration with the backend around
 * agreement, sign-in and sign-out, notifications built from pushed data and what tapping them
 * opens, and MiPush messages, whose alias commands are read back from the app's broadcast intents.
 * The helpers poll by idling the driver one step at a time, for up to 200 steps, since answers
 * arrive on other threads.
 */
package com.mi.global.pocobbs.fcm

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.message.MessageListActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.PushUtil
import com.mi.util.AesEncryptionUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A browser on the device, for links the app hands to the system. */
class Browser : Activity()

/**
 * Registers Browser as an https VIEW handler in the package manager, so a link the app hands to
 * the system resolves to an activity the test can check.
 */
fun installBrowser() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val browser = ComponentName(app.packageName, Browser::class.java.name)
    shadowOf(app.packageManager).addActivityIfNotPresent(browser)
    shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
    })
}

/** The push topics this install is subscribed to (the FCM stand-in keeps them). */
fun topics(): Set<*> = FirebaseMessaging::class.java.getDeclaredField("topics")
    .apply { isAccessible = true }.get(FirebaseMessaging.getInstance()) as Set<*>

@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest {
    // This is a getter because each test has its own Application.
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val post = "https://c.forum.example/global/post/102"
    private val postText = "Three shots from last night's harbour walk."

    /** The token registrations the backend stand-in keeps, by token. */
    private fun registrations(): JsonObject = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject["fcm"].asJsonObject

    /** Waits until the backend holds [token] bound to [user] ("" = no user). */
    private fun waitRegistered(d: AppDriver, token: String?, user: String): Boolean {
        repeat(200) {
            // A null token is read from MMKV at each poll, so a token saved during the wait is
            // still found; "" matches a registration whose user_id is empty.
            if (registrations()[token ?: MMKV.defaultMMKV().decodeString("key_fcm_token")]?.asJsonObject?.get("user_id")?.asString == user) return true
            d.idle(1)
        }
        return false
    }

    /** Waits for a notification beyond the [before] already shown. */
    private fun waitNotification(d: AppDriver, before: Int = 0): Notification {
        // before counts the notifications already shown, so a second push with the same title is
        // told apart; the newest one is returned.
        repeat(200) { if (d.notifications().size > before) return d.notifications().last(); d.idle(1) }
        error("no notification")
    }

    /** The user taps the notification: its PendingIntent starts what it holds. */
    private fun tap(d: AppDriver, n: Notification) {
        n.contentIntent.send()
        d.idle(40)
    }

    /** Waits until a visible text contains [part]. */
    private fun waitText(d: AppDriver, part: String): Boolean {
        repeat(200) { if (d.texts().any { part in it }) return true; d.idle(1) }
        return false
    }

    private fun signOut(d: AppDriver) {
        d.tap("Me")
        d.tap("Settings")
        // The id is looked up by name. Scrolling to the last item lays out the Sign out row, so
        // the tap finds it shown.
        d.activity.findViewById<RecyclerView>(app.resources.getIdentifier("recyclerView", "id", app.packageName))
            .let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        d.idle()
        d.tap("Sign out")
        d.idle(40)
    }

    @Test
    fun agreementRegistersTheTokenWithTheBackend() {
        val d = AppDriver().start()
        // Nothing is registered before the user agrees.
        assertTrue(registrations().size() == 0)
        d.agree()
        val token = MMKV.defaultMMKV().decodeString("key_fcm_token")
        assertNotNull(token)
        assertTrue(waitRegistered(d, token, ""))
        assertEquals("global", registrations()[token].asJsonObject["region"].asString)
    }

    @Test
    fun signInUploadsTheUsersTokenAndSignOutClearsIt() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        // null stands for whatever token MMKV holds now; the backend binds it to user 1002 after
        // sign-in and to "" after sign-out.
        assertTrue(waitRegistered(d, null, "1002"))
        signOut(d)
        assertTrue(waitRegistered(d, null, ""))
        assertTrue(d.waitFor("Sign in"))
    }

    @Test
    fun aNewTokenIsKeptAndUploadedAtSignIn() {
        val d = AppDriver().start().agree()
        // A push carrying only a token is taken as a new token and saved to MMKV.
        d.push("""{"token":"fcm-renewed-1"}""")
        assertEquals("fcm-renewed-1", MMKV.defaultMMKV().decodeString("key_fcm_token"))
        d.push("""{"title":"New reply","body":"Chloe replied to your post","click_action":"$post"}""")
        tap(d, waitNotification(d))                          // the tap sets up push again: Firebase answers the new token
        assertTrue(waitRegistered(d, "fcm-renewed-1", ""))
        // back leaves the post that the tap opened, so the Me tab can be reached.
        d.back()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        assertTrue(waitRegistered(d, "fcm-renewed-1", "1002"))
    }

    @Test
    fun aPushedNotificationShowsAndItsTapOpensThePost() {
        val d = AppDriver().start().agree()
        d.push("""{"title":"New reply","body":"Chloe replied to your post","click_action":"$post"}""")
        val n = waitNotification(d)
        assertEquals("New reply", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Chloe replied to your post", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app.packageName, shadowOf(n.contentIntent).savedIntent.`package`)   // no other app takes the tap
        tap(d, n)
        assertTrue(d.texts().toString(), waitText(d, postText))
        // The post screen is kept so the test can check that the next push closed it.
        val first = d.activity
        assertTrue(first is PostDetailActivity)
        // Main is the app's one main screen: the next tapped push reaches it, the screens above it close
        d.push("""{"title":"Welcome","body":"Ava replied","click_action":"https://c.forum.example/global/post/101"}""")
        d.notification("Welcome")
        assertTrue(waitText(d, "Glad to be here"))
        assertTrue(first.isDestroyed)
        d.back()
        assertTrue(d.activity is MainActivity)
    }

    @Test
    fun aNotificationWithAnImageShowsItAsBigPicture() {
        val d = AppDriver().start().agree()
        // The image URL points at the backend's placeholder pictures, which end up in the
        // notification's EXTRA_PICTURE.
        d.push("""{"title":"Meetup","body":"Pictures are up","image":"${AppDriver.backend.baseUrl()}img/p/f4511e-320x160.png"}""")
        val n = waitNotification(d)
        assertEquals("Meetup", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE))
    }

    @Test
    fun aMessagePageLinkOpensThatListAfterSignIn() {
        val d = AppDriver().start().agree()
        val push = """{"title":"New reply","body":"Chloe replied","click_action":"poco://message_page?type=CommentAnnounce"}"""
        d.push(push)
        tap(d, waitNotification(d))
        // Signed out, the link asks to sign in first
        assertTrue(d.texts().toString(), d.waitFor("Allow access to device information to sign in."))
        d.tap("OK")
        d.type("edit", "Ben Ortiz")
        d.tap("Sign in")
        d.idle(40)
        d.push(push)
        // The first notification is still shown, so before = 1 waits for the second one.
        tap(d, waitNotification(d, 1))
        assertTrue(d.waitFor("New replies"))
        assertTrue(d.activity is MessageListActivity)
        assertTrue(waitText(d, "2 second exposure"))
    }

    @Test
    fun anOtherLinkOpensTheBrowser() {
        installBrowser()
        val d = AppDriver().start().agree()
        d.push("""{"title":"News","body":"Read more","click_action":"https://news.example.org/launch"}""")
        tap(d, waitNotification(d))
        assertTrue(d.activity is Browser)
        assertEquals("https://news.example.org/launch", d.activity.intent.dataString)
    }

    @Test
    fun aMiPushMessageForTheUserOpensItsLink() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        // The inner JSON's quotes are escaped so it travels as a string in content:
        // {"type_id":"1",...} becomes {\"type_id\":\"1\",...}.
        val content = """{"type_id":"1","url":"$post"}""".replace("\"", "\\\"")
        // The alias is the encrypted id of the signed-in user 1002, so the message is meant for
        // this user.
        d.push("""{"mipush_type":"pass_through","content":"$content","alias":"${AesEncryptionUtil.encrypt("1002")}"}""")
        assertTrue(d.texts().toString(), waitText(d, postText))
        assertTrue(d.activity is PostDetailActivity)
    }

    @Test
    fun aClickedMiPushNotificationOpensItsLinkOnlyWhenTheAppShowedIt() {
        val d = AppDriver().start().agree()
        val content = """{"type_id":"1","url":"$post"}""".replace("\"", "\\\"")
        d.push("""{"mipush_type":"notification_clicked","content":"$content"}""")   // handed on without content
        assertTrue(d.activity is MainActivity)
        // With notified set, the same click now opens the post.
        d.push("""{"mipush_type":"notification_clicked","content":"$content","notified":true}""")
        assertTrue(d.texts().toString(), waitText(d, postText))
    }

    @Test
    fun aMiPushMessageForAnotherUsersAliasUnsetsIt() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        val content = """{"type_id":"1","url":"$post"}""".replace("\"", "\\\"")
        val other = AesEncryptionUtil.encrypt("1003")
        d.push("""{"mipush_type":"pass_through","content":"$content","alias":"$other"}""")
        assertFalse(d.activity is PostDetailActivity)
        // The last broadcast carrying a MiPushCommandMessage is the latest command sent; last
        // throws if none was sent.
        val unset = shadowOf(app).broadcastIntents.mapNotNull { it.getSerializableExtra("mipush_message") as? com.xiaomi.mipush.sdk.MiPushCommandMessage }
            .last()
        assertEquals("unset-alias", unset.command)
        assertEquals(listOf(other), unset.commandArguments)
    }

    @Test
    fun miPushRegistrationSetsTheAliasAndTurnsOnNotifications() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        // hasRegister is reset first, so its being true afterwards comes from this register
        // result.
        PushUtil.hasRegister = false
        d.push("""{"mipush_type":"command_result","command":"register","arguments":["reg-1"],"result":0}""")
        assertTrue(PushUtil.hasRegister)
        // The register result also subscribes the install to the global topic.
        assertTrue("pococommunity_global" in topics())
        val alias = shadowOf(app).broadcastIntents.mapNotNull { it.getSerializableExtra("mipush_message") as? com.xiaomi.mipush.sdk.MiPushCommandMessage }
            .last()
        assertEquals("set-alias", alias.command)
        assertEquals(listOf(AesEncryptionUtil.encrypt("1002")), alias.commandArguments)
    }
}
