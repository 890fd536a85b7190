/*
 * Builds a centered, full-width confirmation dialog from a fixed layout. The cancel button only
 * dismisses it, while showDialog sets the message, attaches the OK action and then shows the
 * dialog.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class CommonAlertDialog(context: Context) : Dialog(context, R.style.ShareDialogStyle) {

    private val alertCancel: TextView
    private val alertContent: TextView
    private val alertOk: TextView

    init {
        setContentView(R.layout.common_alert_dialog_layout)
        alertCancel = findViewById(R.id.alertCancel)
        alertContent = findViewById(R.id.alertContent)
        alertOk = findViewById(R.id.alertOk)
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        // Back presses and outside taps do not close the dialog; only the buttons do.
        setCancelable(false)
        alertCancel.setOnClickListener {
            dismiss()
        }
        alertCancel.setTalkBackBtnType()
        alertOk.setTalkBackBtnType()
    }

    /**
     * Each call replaces the previous OK listener. That listener runs before dismiss, and passing
     * showCancel as false leaves OK as the only button.
     */
    fun showDialog(content:String, showCancel:Boolean = true, listener: View.OnClickListener){
        alertContent.text = content
        alertOk.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        alertCancel.visibility = if(showCancel) View.VISIBLE else View.GONE
        show()
    }

}
