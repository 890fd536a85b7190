/*
 * Drives the whole app through AppDriver against the backend. Each test starts the app, agrees,
 * then signs in through the account page or is sent there by a gated action or a backend code.
 * Checks go by the foreground activity's type, the shown texts, the csrf token that MMKV holds,
 * and the backend's state JSON, which likes() reads after a like.
 */
package com.mi.global.pocobbs.account

import android.widget.TextView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.until
import com.tencent.mmkv.MMKV
import com.xiaomi.passport.ui.page.AccountLoginActivity
import login.LoginManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sign-in and sign-out through the account stand-in, and the backend's not-signed-in codes. */
@RunWith(AppRunner::class)
@Config(qualifiers = "h1000dp")
class SignInTest {

    private fun likes(aid: Int): String {
        val posts = JSONObject(AppDriver.backend.stateJson()).getJSONArray("posts")
        // first throws if no post has this aid. The likes array comes back as JSON text, so a
        // check for a bare "1002" would also match a longer id containing it; that is why the
        // check after the like looks for the quoted "\"1002\"".
        return (0 until posts.length()).map { posts.getJSONObject(it) }.first { it.getInt("aid") == aid }.getJSONArray("likes").toString()
    }

    @Test
    fun signInFromMeShowsTheUserAndLoadsTheFollowingFeed() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.tap("Sign in")
        // The device-information prompt comes before the account page, and only after OK does the
        // foreground become AccountLoginActivity.
        assertTrue(d.texts().contains("Allow access to device information to sign in."))
        d.tap("OK")
        assertTrue(d.activity is AccountLoginActivity)
        d.type("edit", "Ben Ortiz")
        d.tap("Sign in")
        assertTrue(d.waitFor("Ben Ortiz"))
        assertEquals("Signed in", (ShadowToast.getLatestToast().view as TextView).text)
        // counts from user/data: 4 posts, 1 following, 2 followers
        val t = d.texts()
        // Each count is shown just before its label in layout order, so it sits at index - 1. If a
        // label is missing, indexOf gives -1 and t[-2] throws.
        assertEquals("4", t[t.indexOf("Posts") - 1])
        assertEquals("1", t[t.indexOf("Following") - 1])
        assertEquals("2", t[t.indexOf("Followers") - 1])
        assertTrue(MMKV.defaultMMKV().decodeString("key_csrf_token").orEmpty().isNotEmpty())
        d.answerPrompts()
        d.tap("Home")
        d.tap("Following")
        assertTrue(d.waitFor("Sunday walk along the river. The light was perfect."))
    }

    @Test
    fun gatedActionsOpenTheSignInPage() {
        val d = AppDriver().start().agree()
        assertTrue(d.waitFor("Pictures from the spring meetup."))
        // loginButton comes last because it needs the Following tab, which stays selected once
        // tapped. The prompt is answered only when it is shown, so a place that skips it still
        // passes.
        for (place in listOf("footerLikeBtn", "headFollowBtn", "publishButton", "loginButton")) {
            if (place == "loginButton") d.tap("Following")
            d.tap(place)
            if (d.texts().contains("OK")) d.tap("OK")
            assertTrue(place, d.activity is AccountLoginActivity)
            d.back()
            assertTrue(place, d.activity is MainActivity)
        }
    }

    @Test
    fun aLikeWhileSignedInIsStoredForThatUser() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        d.tap("Home")
        assertTrue(d.waitFor("Pictures from the spring meetup."))
        assertFalse(likes(112).contains("1002"))
        // The title's parent is the post's row, so the like button is taken from that row and not
        // from the first row on screen.
        val post = d.find("Pictures from the spring meetup.").parent as android.view.View
        post.findViewById<android.view.View>(com.mi.global.pocobbs.R.id.footerLikeBtn).performClick()
        d.idle(40)
        assertTrue(likes(112).contains("\"1002\""))
    }

    @Test
    fun signOutInSettingsReturnsToSignedOutViews() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.signIn("Ben Ortiz")
        assertTrue(d.waitFor("Ben Ortiz"))
        d.tap("Settings")
        d.tap("Sign out")
        assertTrue(d.activity is MainActivity)
        assertFalse(LoginManager.isLogin())
        assertEquals(null, MMKV.defaultMMKV().decodeString("key_csrf_token"))
        assertTrue(d.texts().containsAll(listOf("Sign in", "My likes")))
        assertFalse(d.texts().contains("Ben Ortiz"))
    }

    @Test
    fun notSignedInCodesOpenTheSignInPage() {
        // 100002: no sign-in cookie
        val d = AppDriver().start().agree()
        d.tap("Messages")
        assertTrue(d.activity is AccountLoginActivity)
        d.back()
        assertTrue(d.activity is MainActivity)
        // 100004: a service token the backend doesn't know
        LoginManager.saveAuth("1002", "svc-stale", "")
        // No step follows saveAuth, so until polls, idling between checks for up to 10 s, for the
        // page that opens once a backend answer arrives.
        assertTrue(d.until { d.activity is AccountLoginActivity })
    }
}
