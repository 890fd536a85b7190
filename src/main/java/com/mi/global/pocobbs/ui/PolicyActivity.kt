/*
 * Gates entry to the app on a stored privacy-policy agreement. open() sends users who have already
 * agreed straight to MainActivity and shows this screen to everyone else. The screen makes the two
 * policy phrases inside one string resource into clickable spans, each opening its policy link.
 * The OK button stores the agreement, then runs the same initialization and navigation that open()
 * uses for users who already agreed.
 */
package com.mi.global.pocobbs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityPolicyBinding
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.MyClickableSpan
import com.mi.global.pocobbs.utils.talkBack.accessibleClickableSpanSupport
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PolicyActivity : Hilt_PolicyActivity() {

    companion object {
        const val PRIVACY_POLICY_TEXT = "Privacy Policy"
        const val CONTENT_POLICY_TEXT = "Content Policy"

        @JvmStatic
        fun open(context: Context, pushUrl: String? = null) {
            // pushUrl is forwarded only when agreement is already stored; the path that starts
            // this screen does not pass it on.
            if (KeyValueUtil.isPolicyAgree().not()) {
                Intent(context, PolicyActivity::class.java).also {
                    context.startActivity(it)
                }
            } else {
                PocoApplication.initResourceAfterPrivacyAgree(true)
                MainActivity.open(context, pushUrl)
            }
        }
    }

    private val binding: ActivityPolicyBinding by lazy {
        ActivityPolicyBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }
        binding.cancelBtn.setTalkBackBtnType()
        // Cancel leaves without storing agreement, so the next open() shows this screen again.
        binding.cancelBtn.setOnClickListener { finish() }
        binding.cancelBtn.setTalkBackBtnType()
        binding.okBtn.setTalkBackBtnType()
        binding.okBtn.setOnClickListener {
            // Agreement is saved first so that later open() calls skip this screen.
            KeyValueUtil.setPolicyAgree(true)
            PocoApplication.initResourceAfterPrivacyAgree(true)
            MainActivity.open(this)
            finish()
        }
        binding.okBtn.setTalkBackBtnType()
        val content = getString(R.string.str_policy_text)
        val spannableString = SpannableString(content)
        // indexOf returns -1 when the phrase is missing, and the check also skips a match at index
        // 0; for example, a match at 20 gets a span over characters 20 to 33.
        var startIndex = content.indexOf(PRIVACY_POLICY_TEXT)
        if (startIndex > 0) {
            spannableString.setSpan(
                MyClickableSpan(this) {
                    LinkManager.openLink(this, LinkManager.getPolicyLink(true))
                },
                startIndex,
                startIndex + PRIVACY_POLICY_TEXT.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The second phrase gets the same search, but its span opens getPolicyLink(false) instead
        // of true.
        startIndex = content.indexOf(CONTENT_POLICY_TEXT)
        if (startIndex > 0) {
            spannableString.setSpan(
                MyClickableSpan(this) {
                    LinkManager.openLink(this, LinkManager.getPolicyLink(false))
                },
                startIndex,
                startIndex + CONTENT_POLICY_TEXT.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.alertContent.apply {
            text = spannableString
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            accessibleClickableSpanSupport()
        }

    }

}
