/*
 * Checks two values KeyValueUtil keeps in MMKV: the policy agreement flag and the CSRF token. The
 * agreement survives a second AppDriver start, which goes straight to MainActivity, and is cleared
 * by revoking it under About. The token test writes the stored value under key_csrf_token through
 * MMKV directly. It then follows the effect on a follow toggle in the backend state.
 */
package com.mi.global.pocobbs.utils

import android.graphics.Rect
import android.widget.TextView
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.until
import com.mi.global.pocobbs.ui.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** What KeyValueUtil keeps: the policy agreement and the CSRF token that writes carry. */
@RunWith(AppRunner::class)
class KeyValueUtilTest {
    @Test
    fun policyAgreementIsKeptUntilRevoked() {
        val d = AppDriver().start()
        // A fresh start has not agreed yet.
        assertFalse(KeyValueUtil.isPolicyAgree())
        d.agree()
        assertTrue(KeyValueUtil.isPolicyAgree())

        // The next start goes straight to the home screen; About can revoke the agreement
        val again = AppDriver().start()
        assertTrue(again.waitFor("For you"))
        assertTrue(again.activity is MainActivity)
        again.answerPrompts()
        again.tap("Me")
        again.tap("Settings")
        again.tap("About Community")
        again.tap("Privacy authorization")
        again.tap("Revoke")
        assertFalse(KeyValueUtil.isPolicyAgree())
        // After the revoke, a new start asks again, and agree() accepts.
        AppDriver().start().agree()
    }

    /**
     * The first head follow button actually visible; getGlobalVisibleRect returns false for a
     * button clipped or scrolled out of view.
     */
    private fun AppDriver.follow() = shown<TextView>().first { it.id == R.id.headFollowBtn && it.getGlobalVisibleRect(Rect()) }

    /**
     * True when user 1002 lists 1001 among its following ids in the backend state.
     */
    private fun benFollowsAva() = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject["users"].asJsonArray
        .map { it.asJsonObject }.first { it["user_id"].asString == "1002" }["following"].asJsonArray.any { it.asString == "1001" }

    @Test
    fun theSignedInUsersCsrfTokenGoesWithAWrite() {
        val d = AppDriver().start().agree()
        // Signed out, the token is the one of the app config the splash fetched
        val anonymous = KeyValueUtil.getCSRFToken()
        assertNotEquals("", anonymous)
        assertEquals(KeyValueUtil.getAppConfigs()?.data?.token, anonymous)

        d.tap("Following")
        d.signIn("Ben Ortiz")
        // Signing in replaces the token, so the wait ends once it differs from the anonymous one.
        assertTrue(d.until { KeyValueUtil.getCSRFToken() != anonymous })
        val token = KeyValueUtil.getCSRFToken()

        // A stale token is refused: Ben still follows Ava
        assertEquals("Following", d.follow().text.toString())
        // Writing the old token straight into MMKV makes the next request carry it.
        MMKV.defaultMMKV().encode("key_csrf_token", anonymous)
        d.follow().performClick()
        // A fixed wait instead of until, since the check is that nothing changes.
        d.idle(40)
        assertTrue(benFollowsAva())

        // With the signed-in token back, the same tap unfollows.
        MMKV.defaultMMKV().encode("key_csrf_token", token)
        d.follow().performClick()
        assertTrue(d.until { !benFollowsAva() })
    }
}
