/*
 * Walks the settings list and each screen it opens: push notification switches, privacy and
 * account deletion, the about page with update checks and consent revocation, feedback with
 * screenshots, and the wait screen for accounts being deleted. settings() brings each test to
 * AppSettingsActivity, signed in as 1002 by default or signed out when given null, and list,
 * scrollDown and switch read the current screen's RecyclerView. Results are checked in three
 * places: the current activity and its texts, StandIn's state and user records, and local storage
 * through KeyValueUtil, MMKV and LoginManager. opened() starts recording activities when called,
 * which restartWaitingForDeletion needs because the splash can hand off to the wait screen before
 * the driver looks.
 */
package com.mi.global.pocobbs.ui.me

import android.app.Activity
import android.app.DownloadManager
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.Gallery
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.fcm.Browser
import com.mi.global.pocobbs.fcm.installBrowser
import com.mi.global.pocobbs.fcm.topics
import com.mi.global.pocobbs.ui.StandIn
import com.mi.global.pocobbs.ui.StandIn.state
import com.mi.global.pocobbs.ui.StandIn.user
import com.mi.global.pocobbs.ui.page
import com.mi.global.pocobbs.ui.posts.all
import com.mi.global.pocobbs.ui.posts.lastToast
import com.mi.global.pocobbs.until
import com.mi.global.pocobbs.utils.AppUtil
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.view.ShareDialog
import com.tencent.mmkv.MMKV
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs with Robolectric's native graphics mode, so views are measured and drawn by real rendering
 * rather than left at zero size.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * A getter, so each use asks ApplicationProvider afresh instead of holding one instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** From the start to the settings list, signed in as [user] unless null. */
    private fun settings(user: String? = "Ben Ortiz"): AppDriver {
        // Settings is reached through the Me tab, and signIn runs there so the settings screen
        // opens with the session already in place.
        val d = AppDriver().start().agree()
        d.tap("Me")
        if (user != null) d.signIn(user)
        d.tap("Settings")
        return d
    }

    /** The screen's own list. */
    private fun list(d: AppDriver): RecyclerView = d.page("recyclerView") as RecyclerView

    private fun scrollDown(d: AppDriver) {
        // The last rows, such as Sign out, are laid out only after scrolling to the final
        // position.
        list(d).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        d.idle()
    }

    /** The screens the app opened, in order (the driver closes finished ones). */
    private fun opened(): MutableList<Activity> = ArrayList<Activity>().also { list ->
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only creation is recorded, so the list order is creation order, including activities
            // that later finish.
            override fun onActivityCreated(a: Activity, b: Bundle?) { list.add(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    // ---- settings list ----

    @Test
    fun theRowsOpenTheirScreens() {
        val d = settings()
        for ((row, screen) in listOf("Push notifications" to PushNotificationActivity::class.java,
            "Privacy" to PrivacySettingsActivity::class.java, "Feedback" to FeedbackActivity::class.java,
            "About Community" to AppAboutActivity::class.java)) {
            // Each row must open its own screen, and back must return to settings before the next
            // row is tapped; the row title is the failure message.
            d.tap(row)
            assertEquals(row, screen, d.activity.javaClass)
            d.back()
            assertTrue(d.activity is AppSettingsActivity)
        }
    }

    @Test
    fun signedOutPushFeedbackAndPrivacyAskToSignInFirst() {
        val d = settings(null)
        for (row in listOf("Push notifications", "Feedback", "Privacy")) {
            // Signed out, each gated row shows the device-information dialog in place of its
            // screen; dismissing it lets the next tap reach the list.
            d.tap(row)
            assertTrue(d.texts().toString(), d.texts().contains("Allow access to device information to sign in."))
            assertTrue(d.activity is AppSettingsActivity)
            ShadowDialog.getLatestDialog().dismiss()
        }
        scrollDown(d)
        // Sign out is listed for a signed-in user only.
        assertFalse(d.texts().contains("Sign out"))
    }

    @Test
    fun rateTheAppOpensTheStorePage() {
        // Lets a view intent resolve to Browser, so the store link opens as an activity whose
        // intent the test can read.
        installBrowser()
        val d = settings(null)
        d.tap("Rate the app")
        assertTrue(d.activity is Browser)
        assertEquals("https://play.google.com/store/apps/details?id=com.mi.global.pocobbs", d.activity.intent.dataString)
    }

    @Test
    fun shareTheAppOpensTheShareSheet() {
        val d = settings(null)
        d.tap("Share the app")
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(d.texts().containsAll(listOf("Share to", "Facebook", "Copy link")))
    }

    @Test
    fun clearCacheClearsImagesAndCachedDataWithAToast() {
        val d = settings()
        // A token exists before the clear, so its absence afterwards shows the clear removed it.
        assertTrue(KeyValueUtil.getCSRFToken().isNotEmpty())
        d.tap("Clear cache")
        // The clear runs after the tap returns; forty idle passes let it finish before the toast
        // is read.
        d.idle(40)
        assertEquals("Cache cleared", lastToast())
        // Clearing empties Coil's memory cache, drops the stored app configs and blanks the CSRF
        // token kept in MMKV.
        assertEquals(0, Coil.imageLoader(app).memoryCache!!.size)
        assertEquals(null, KeyValueUtil.getAppConfigs())
        assertEquals("", MMKV.defaultMMKV().decodeString("key_csrf_token").orEmpty())
    }

    @Test
    fun signOutSignsTheUserOut() {
        val d = settings()
        scrollDown(d)
        d.tap("Sign out")
        // Signing out clears the session and returns to Main, whose Me tab shows the Sign in
        // placeholder.
        assertFalse(LoginManager.isLogin())
        assertTrue(d.activity.javaClass.simpleName, d.activity.javaClass.simpleName == "MainActivity")
        assertTrue(d.waitFor("Sign in"))
    }

    // ---- push notification settings ----

    /** The switch of a row: the view that carries the row's title as its description. */
    private fun switch(d: AppDriver, row: String): View {
        // Switches carry no text of their own; matching by content description finds the one
        // labelled with the row's title, and first throws if none matches.
        val views = ArrayList<View>()
        list(d).findViewsWithText(views, row, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return views.first()
    }

    /** Signed in from the row itself (signed out, it asks to sign in first), so Main's prompt stays behind. */
    private fun pushSettings(): AppDriver {
        val d = settings(null)
        // notifications since turned off in the system's settings
        shadowOf(app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        d.tap("Push notifications")
        // OK accepts the sign-in explanation; the sign-in page then takes the user name.
        d.tap("OK")
        d.type("edit", "Ben Ortiz")
        d.tap("Sign in")
        d.idle(40)
        // The first tap only started the sign-in, so the row is tapped again to open the push
        // screen.
        d.tap("Push notifications")
        assertTrue(d.waitFor("Special events"))
        return d
    }

    @Test
    fun pushSettingsShowEachSetting() {
        val d = pushSettings()
        // Each switch shows on or off through isSelected.
        val shown = listOf("All", "New followers", "New replies", "New likes", "Special events").map { switch(d, it).isSelected }
        // Ben: followers off, replies on, likes on, special events off, so All is off
        assertEquals(listOf(false, false, true, true, false), shown)
    }

    @Test
    fun turningASettingOffAsksFirstAndIsKept() {
        val d = pushSettings()
        // Turning a setting off is not applied until the confirmation is answered.
        switch(d, "New replies").performClick()
        d.idle()
        assertTrue(d.texts().toString(), d.texts().contains("Turn off new replies notifications?"))
        d.tap("Yes")
        // Yes sets reply_setting to 0 on the backend, and the switch follows once the answer
        // arrives.
        assertTrue(d.until { user("1002")["push"].asJsonObject["reply_setting"].asInt == 0 })
        assertTrue(d.until { !switch(d, "New replies").isSelected })
    }

    @Test
    fun turningASettingOnAsksForTheNotificationPermission() {
        val d = pushSettings()
        // POST_NOTIFICATIONS was denied in pushSettings, so turning a setting on first asks for
        // notifications.
        switch(d, "New followers").performClick()
        d.idle()
        assertTrue(d.texts().toString(), d.texts().contains("Turn on notifications to get replies, likes and news in time."))
        d.tap("Turn on")
        // Turn on sets followed_setting to 1 on the backend, then the switch shows selected.
        assertTrue(d.until { user("1002")["push"].asJsonObject["followed_setting"].asInt == 1 })
        assertTrue(d.until { switch(d, "New followers").isSelected })
    }

    @Test
    fun allTurnsEverySettingOnOrOffAndFollowsTheTopic() {
        val d = pushSettings()
        // All, switched on from off: after Turn on, every push value becomes 1 and the device
        // subscribes to the global topic.
        switch(d, "All").performClick()
        d.idle()
        d.tap("Turn on")
        val push = { user("1002")["push"].asJsonObject }
        assertTrue(d.until { push().entrySet().all { it.value.asInt == 1 } })
        assertTrue(d.until { switch(d, "Special events").isSelected && switch(d, "All").isSelected })
        assertTrue("pococommunity_global" in topics())
        // Switching All off needs its own confirmation, then sets every value to 0 and
        // unsubscribes from the topic.
        switch(d, "All").performClick()
        d.idle()
        assertTrue(d.texts().toString(), d.texts().contains("Turn off all notifications?"))
        d.tap("Yes")
        assertTrue(d.until { push().entrySet().all { it.value.asInt == 0 } })
        assertTrue(d.until { !switch(d, "New likes").isSelected })
        assertFalse("pococommunity_global" in topics())
    }

    // ---- privacy ----

    @Test
    fun deleteAccountCountsDownThenSignsOutAndOpensTheCancelPage() {
        installBrowser()
        val d = settings()
        d.tap("Privacy")
        d.tap("Delete account")
        // The delete button starts with a 15 second countdown in its label.
        assertTrue(d.texts().toString(), d.texts().contains("Delete (15s)"))
        // A tap during the countdown does nothing, so the user stays signed in.
        d.tap("Delete (15s)")
        assertTrue(LoginManager.isLogin())
        // Advancing the main looper's clock by 15 seconds ends the countdown, and the label
        // becomes plain Delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        d.tap("Delete")
        assertFalse(LoginManager.isLogin())
        assertTrue(d.activity is Browser)
        assertEquals(PocoApplication.CANCEL_ACCOUNT_URL, d.activity.intent.dataString)
    }

    // ---- about ----

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        installBrowser()
        val d = settings(null)
        d.tap("About Community")
        // The about page shows the version name AppUtil reads for the installed app.
        assertTrue(d.texts().contains(AppUtil.getVersionName(app)))
        for (title in listOf("Check for updates", "Privacy Policy", "Privacy authorization")) {   // title, arrow, switch lie inside the row
            val row = d.find(title).parent as android.view.ViewGroup
            // Every visible child of the row must lie inside the row's height; hidden children are
            // ignored.
            assertTrue(title, (0 until row.childCount).map(row::getChildAt).filter { it.isShown }.all { it.top >= 0 && it.bottom <= row.height })
        }
        d.tap("Privacy Policy")
        assertTrue(d.activity is Browser)
        // The policy link opened is the one LinkManager gives for true.
        assertEquals(LinkManager.getPolicyLink(true), d.activity.intent.dataString)
    }

    @Test
    fun checkForUpdatesOffersTheNewerVersion() {
        val d = settings(null)
        d.tap("About Community")
        // The stored config offers a version_code above the installed app's, so the check shows
        // the update dialog.
        d.tap("Check for updates")
        assertTrue(d.texts().toString(), d.texts().contains("New version available"))
        d.tap("Update")                                     // on the screen: the dialog has its width
        // Update enqueues exactly one DownloadManager request and closes the dialog.
        assertEquals(1, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
        assertFalse(d.texts().contains("New version available"))
    }

    @Test
    fun checkForUpdatesSaysSoWhenTheAppIsCurrent() {
        val d = settings(null)
        // The stored config is rewritten with version_code 10109, and the check must then report
        // the app as current.
        val config = KeyValueUtil.getAppConfigs()!!
        KeyValueUtil.setAppConfigs(config.copy(data = config.data.copy(version = config.data.version.copy(version_code = 10109))))
        d.tap("About Community")
        d.tap("Check for updates")
        assertEquals("You are on the latest version", lastToast())
    }

    @Test
    fun revokingConsentSignedOutOnlyClearsItLocally() {
        // Signed out, revoking finishes the about screen and clears the local agreement only; no
        // policy record reaches the backend.
        val d = settings(null)
        d.tap("About Community")
        val about = d.activity
        d.tap("Privacy authorization")
        d.tap("Revoke")
        assertTrue(about.isFinishing)
        assertFalse(KeyValueUtil.isPolicyAgree())
        assertEquals(0, state()["policy"].asJsonObject.size())
    }

    @Test
    fun revokingConsentSignsOutAndTheNextStartAsksAgain() {
        val d = settings()
        d.tap("About Community")
        val about = d.activity
        d.tap("Privacy authorization")
        assertTrue(d.texts().contains("Revoke your agreement to the Privacy Policy? The app will close."))
        d.tap("Revoke")
        // Signed in, revoking asks a second time, since it also removes server data and signs out.
        assertTrue(d.texts().contains("Revoking will delete your data on our servers and sign you out. Continue?"))
        d.tap("Confirm")
        // The backend keeps one revocation record, made for user 1002.
        assertTrue(d.until { state()["policy"].asJsonObject.size() == 1 })
        assertEquals("1002", state()["policy"].asJsonObject.entrySet().first().value.asJsonObject["user_id"].asString)
        // Signed out, and the app closes (finishAffinity)
        assertTrue(d.until { !LoginManager.isLogin() && about.isFinishing })
        assertFalse(KeyValueUtil.isPolicyAgree())
        // A fresh start must show the agreement again.
        assertTrue(AppDriver().start().waitFor("Agree"))
    }

    // ---- feedback ----

    @Test
    fun feedbackIsSentWithItsScreenshotsAndKeptByTheBackend() {
        // Two screenshots in a Screenshots album, so the picker lists two photos.
        Gallery.add("Screenshot_1.png", "e53935", "Screenshots", 1000)
        Gallery.add("Screenshot_2.png", "1e88e5", "Screenshots", 2000)
        val d = settings()
        d.tap("Feedback")
        // Submit stays disabled while the feedback text is empty.
        assertFalse(d.find("rightSubmitButton").isEnabled)
        d.type("editFeedback", "Dark mode please")
        assertTrue(d.find("rightSubmitButton").isEnabled)
        // The counter counts typed characters: Dark mode please has 16, out of at most 400.
        assertTrue(d.texts().contains("16/400"))
        d.type("editContractInfo", "ben@example.org")
        d.tap("addImgBtn")
        if (d.texts().contains("OK")) d.tap("OK") // the media permission: allowed
        assertTrue(d.texts().toString(), d.waitFor("All photos (2)"))
        // Both images are selected; Submit in the picker returns to the form, now holding two
        // image cells.
        d.all("itemImage").forEach { it.performClick() }
        d.tap("Submit")
        assertTrue(d.activity is FeedbackActivity)
        assertEquals(2, d.all("imgCell").size)
        // The second Submit, on the form, sends the feedback.
        d.tap("Submit")
        assertTrue(d.until { state()["feedback"].asJsonArray.size() == 1 })
        // The backend keeps the text, the contact email, the sender's id and both uploaded images.
        val sent = state()["feedback"].asJsonArray[0].asJsonObject
        assertEquals("Dark mode please", sent["text"].asString)
        assertEquals("ben@example.org", sent["email"].asString)
        assertEquals("1002", sent["user_id"].asString)
        assertEquals(2, sent["image_list"].asJsonArray.size())
        assertTrue(d.until { d.activity is AppSettingsActivity })
        assertEquals("success", lastToast())
    }

    @Test
    fun feedbackTextMustHold1To400Characters() {
        val d = settings()
        d.tap("Feedback")
        // 401 characters disables Submit, 400 enables it, and empty disables it again, so the
        // allowed length is 1 to 400.
        d.type("editFeedback", "x".repeat(401))
        assertFalse(d.find("rightSubmitButton").isEnabled)
        d.type("editFeedback", "x".repeat(400))
        assertTrue(d.find("rightSubmitButton").isEnabled)
        d.type("editFeedback", "")
        assertFalse(d.find("rightSubmitButton").isEnabled)
    }

    // ---- account being deleted ----

    @Test
    fun aDeletingAccountIsSignedOutAndTheAppCloses() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        // This user's account is being deleted on the backend, so signing in leads to the wait
        // screen.
        d.signIn("Dev Rao")
        assertTrue(d.until { d.activity is UserWaitActivity })
        assertTrue(d.texts().toString(), d.until { d.texts().any { "Your account data has been deleted." in it } })
        val wait = d.activity
        // By the time the message shows, the wait screen has signed the user out.
        assertFalse(LoginManager.isLogin())
        d.tap("Done")
        assertTrue(wait.isFinishing) // finishAffinity: the app closes
    }

    /** Ben signs in, his wait flag is set and the app starts again; returns that start and the screens it opens. */
    private fun restartWaitingForDeletion(): Pair<AppDriver, List<Activity>> {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        // The wait flag is set in MMKV after sign-in, so the next start treats the user as waiting
        // for deletion.
        MMKV.defaultMMKV().encode("key_user_wait_state", 1)
        // Recording begins before the new start, so the splash's hand-off to the wait screen is
        // caught even if that screen finishes quickly.
        val opened = opened()
        return AppDriver().start() to opened
    }

    @Test
    fun theSplashSendsAUserWaitingForDeletionToTheWaitScreen() {
        val (again, opened) = restartWaitingForDeletion()
        assertTrue(again.until { opened.any { it is UserWaitActivity } })
        // user/del-state: Ben's account is active, so the wait screen just closes
        assertTrue(again.until { opened.first { it is UserWaitActivity }.isFinishing })
        // An account that is still active stays signed in.
        assertTrue(LoginManager.isLogin())
    }

    @Test
    fun theWaitScreenClearsAnAccountWhoseDeletionWentThrough() {
        val (again, opened) = restartWaitingForDeletion()
        // The backend puts 1002 into deletion after the restart, and the wait screen finds that
        // out from it.
        StandIn.startDeletion("1002")
        assertTrue(again.until { again.texts().any { "Your account data has been deleted." in it } })
        val wait = opened.first { it is UserWaitActivity }
        assertFalse(LoginManager.isLogin())
        assertEquals(0, MMKV.defaultMMKV().decodeInt("key_user_wait_state"))   // local data cleared
        again.tap("Done")
        assertTrue(wait.isFinishing)
    }
}
