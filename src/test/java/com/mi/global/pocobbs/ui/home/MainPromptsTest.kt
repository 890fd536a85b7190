package com.mi.global.pocobbs.ui.home

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.ui.StandIn.user
import com.mi.global.pocobbs.until
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** What Main asks on its own when it opens: the app update and the notification prompt. */
@RunWith(AppRunner::class)
class MainPromptsTest {
    @Test
    fun updateDialogShowsOnlyWhenTheConfigsVersionIsAboveTheApps() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        val offered = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject["config"]
            .asJsonObject["version"].asJsonObject["version_code"].asLong
        assertTrue(offered > installed)
        val d = AppDriver().start()
        d.waitFor("Agree")
        d.tap("Agree")
        assertTrue(d.waitFor("New version available"))
        assertTrue(d.texts().contains("Faster home feed"))
        d.tap("Turn on") // the notification prompt, shown over it
        d.tap("closeBtn")
        assertFalse(d.texts().contains("New version available"))

        // the installed app is already at the offered version: no dialog on the next start
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = offered
        d.activity.finish()
        val again = AppDriver().start()
        assertTrue(again.waitFor(HomeTest.MEETUP))
        assertFalse(again.texts().contains("New version available"))
    }

    @Test
    fun mainAsksForNotificationsOncePerUserAfterSignIn() {
        val d = AppDriver().start()
        d.waitFor("Agree")
        d.tap("Agree")
        // signed out, Main asks once for the device (the choice goes to the push topics)
        assertTrue(d.waitFor("Turn on notifications"))
        d.tap("Turn on")
        assertFalse(d.texts().contains("Turn on notifications"))
        d.tap("closeBtn")
        d.tap("Me")
        d.tap("Sign in")
        d.tap("OK")
        d.type("edit", "Ben Ortiz")
        d.tap("Sign in")
        // a signed-in user is asked once more, and the choice lands on the backend
        assertTrue(d.waitFor("Turn on notifications"))
        d.tap("Turn on")
        assertFalse(d.texts().contains("Turn on notifications"))
        assertTrue(d.until { user(1002)["push"].asJsonObject.entrySet().all { it.value.asInt == 1 } })
        // the next start does not ask the same user again
        d.activity.finish()
        val again = AppDriver().start()
        assertTrue(again.waitFor(HomeTest.MEETUP))
        assertFalse(again.texts().contains("Turn on notifications"))
    }
}
