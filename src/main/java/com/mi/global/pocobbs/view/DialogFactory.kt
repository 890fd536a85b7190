/*
 * Builds a new themed Dialog on each call, fills alert_privacy_layout's message and its two button
 * labels, and shows it at once. The window is centred, as wide as the screen and as tall as its
 * content. Each button handler dismisses the dialog first and then calls the listener with the
 * clicked view, so the callback always runs after the dialog has closed.
 */
package com.mi.global.pocobbs.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.AlertPrivacyLayoutBinding
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

object DialogFactory {

    /**
     * Callbacks of showPrivacyAlert; both do nothing unless overridden.
     */
    open class DefaultOnAlertClick {
        /**
         * Subclasses override only the callbacks they need; the other button just closes the
         * dialog.
         */
        open fun onOkClick(v: View?) {}

        open fun onCancelClick(v: View?) {}
    }

    /**
     * Two-button alert (alert_privacy_layout). Either button dismisses the dialog and then calls
     * back; back presses and outside taps do not close it.
     */
    fun showPrivacyAlert(
        activity: Activity,
        text: String,
        ok: String,
        cancel: String,
        listener: DefaultOnAlertClick
    ) {
        val dialog = Dialog(activity, R.style.ShareDialogStyle)
        val binding = AlertPrivacyLayoutBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // The window is null if the dialog has none, in which case the default size and gravity
        // stay. Assigning the params back through setAttributes is what applies them to the
        // window.
        dialog.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        dialog.setCancelable(false)
        binding.alertContent.text = text
        binding.alertOk.text = ok
        binding.alertCancel.text = cancel
        // Dismiss comes before the callback, so the listener never sees this dialog still showing.
        binding.alertOk.setOnClickListener {
            dialog.dismiss()
            listener.onOkClick(it)
        }
        binding.alertCancel.setOnClickListener {
            dialog.dismiss()
            listener.onCancelClick(it)
        }
        binding.alertOk.setTalkBackBtnType()
        binding.alertCancel.setTalkBackBtnType()
        dialog.show()
    }
}
