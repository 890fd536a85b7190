/*
 * Starts the app from launch through AppDriver, covering the splash screen, the policy page with
 * Agree and Disagree, and the main screen's tabs. Within one test, a second AppDriver start checks
 * what the first run left behind: an agreement skips the policy page, while a refusal leads to
 * being asked again.
 */
package com.mi.global.pocobbs.ui

import android.view.ViewGroup
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The start from the launcher: splash, policy agreement, the main screen and its tabs. */
@RunWith(AppRunner::class)
class StartFlowTest {
    /**
     * Text of a post on the main feed; once it is seen, the main screen has loaded its list.
     */
    private val firstPost = "Community meetup this Saturday at 3 pm, everyone welcome."

    @Test
    fun freshInstallAgreesThenSecondStartGoesStraightToMain() {
        val d = AppDriver().start()
        assertTrue(d.activity is SplashActivity)
        // once the app config arrives the skip button counts down
        assertTrue(d.waitFor("Skip 2"))
        d.tap("skipBtn")
        assertTrue(d.activity is PolicyActivity)
        d.tap("Agree")
        assertTrue(d.activity is MainActivity)
        assertTrue(d.waitFor(firstPost))
        d.answerPrompts()
        // The two banners give two indicator dots.
        assertEquals(2, (d.find("bannerIndicator") as ViewGroup).childCount)

        d.activity.finish()
        // The second start still opens on the splash, but the stored agreement lets it reach the
        // main screen without the policy page.
        val again = AppDriver().start()
        assertTrue(again.activity is SplashActivity)
        assertTrue(again.waitFor(firstPost))
        assertTrue(again.activity is MainActivity)
    }

    @Test
    fun disagreeClosesTheAppAndTheNextStartAsksAgain() {
        val d = AppDriver().start().also { it.waitFor("Disagree") }
        d.tap("Disagree")
        assertTrue(d.activity.isFinishing) // no screen of the app is left
        // A refusal is not stored as an agreement, so the policy page comes back.
        val again = AppDriver().start()
        assertTrue(again.waitFor("Agree"))
        assertTrue(again.activity is PolicyActivity)
    }

    @Test
    fun circleMeAndMessagesTabsShowTheirContent() {
        val d = AppDriver().start().agree()
        d.tap("Circle")
        assertTrue(d.waitFor("Camera Club"))
        d.tap("Me")
        // The signed-out Me tab offers sign-in next to its other entries.
        assertTrue(d.texts().containsAll(listOf("Sign in", "My likes", "Settings")))
        d.signIn("Ben Ortiz")
        d.tap("Messages")
        assertTrue(d.waitFor("New followers"))
        assertTrue(d.texts().containsAll(listOf("Likes", "Replies", "Notices")))
    }
}
