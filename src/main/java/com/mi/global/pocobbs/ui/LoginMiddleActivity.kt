/*
 * Hosts the account login flow in a full-screen window and closes itself once login succeeds, the
 * user taps the background, or the activity resumes after having been paused. In onCreate the
 * window is sized, the account flow is started, and the activity registers as a LoginManager
 * listener. In onDestroy it unregisters that listener. The onPause flag ties the two lifecycle
 * callbacks together so that returning from any covering screen ends the activity.
 */
package com.mi.global.pocobbs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.mi.account.activity.AccountActivity
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.LocaleHelper
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackType
import login.LoginManager

class LoginMiddleActivity : AccountActivity(), LoginManager.LoginStateListener {

    companion object {
        @JvmStatic
        fun open(context: Context, isNewTask: Boolean = false) {
            val intent = Intent(context, LoginMiddleActivity::class.java)
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This flag is set on the first pause and never cleared, so every resume after that finishes
     * the activity.
     */
    private var onPause: Boolean = false

    private val screenSize by lazy {
        ScreenUtil.getScreenSize(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_middle)
        LocaleHelper.initNewLocaleAndLanguage(this)
        LoginManager.prepare()
        // A tap anywhere on the root view closes the screen, and TalkBack announces that view as a
        // button with the close description.
        findViewById<View>(R.id.rootView)?.apply {
            setOnClickListener { finish() }
            setTalkBackType(Button::class.java) { _, info ->
                info.text = getString(R.string.str_des_dialog_close)
            }
        }
        // The window is anchored at the top-start corner at offset 0,0 and sized to the full
        // screen in pixels, so the tap-to-close root view covers the whole display.
        window?.apply {
            setGravity(Gravity.TOP or Gravity.START)
            val params = window.attributes
            params.x = 0
            params.y = 0
            params.width = screenSize.widthPixels
            params.height = screenSize.heightPixels
            window.attributes = params
        }
        gotoAccount()
        LoginManager.addLoginStateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.removeLoginStateListener(this)
    }

    override fun onPause() {
        super.onPause()
        onPause = true
    }

    override fun onResume() {
        super.onResume()
        // The first onResume follows onCreate before any pause has happened, so the flag is still
        // false and the activity stays open.
        if (onPause) finish()
    }

    /**
     * Any successful login closes this screen, and the uid and token arguments are ignored.
     */
    override fun onLogin(uid: String?, ctCode: String?, sSeret: String?) {
        finish()
    }

    override fun onLogout() {
        // no op
    }

    fun onInvalidAuthonToken() {
        // no op
    }

}
