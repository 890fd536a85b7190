/*
 * Shows a centered, full-width modal alert that the back key cannot close; only its buttons
 * dismiss it. The views are looked up lazily after setContentView runs in init. Each showDialog
 * overload fills the title, content, button labels and listeners on the same instance and then
 * shows it. The cancel click handler is set once in init and reads onCancelClickListener, which
 * each call replaces. The title's layout text size is saved in init, so it can be restored after
 * the image-only case sets it to zero.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class NewCommonAlertDialog(context: Context) : Dialog(context, R.style.ShareDialogStyle) {

    /**
     * Read by the cancel click handler set in init. Every showDialog call overwrites it, even with
     * null.
     */
    private var onCancelClickListener = null as View.OnClickListener?

    private val alertTitle by lazy {
        findViewById<TextView>(R.id.dialogTitle)
    }

    private val alertContent by lazy {
        findViewById<TextView>(R.id.dialogText)
    }
    private val alertOk by lazy {
        findViewById<TextView>(R.id.alertOk)
    }
    private val alertCancel by lazy {
        findViewById<TextView>(R.id.alertCancel)
    }

    private var titleTextSizePx = 0f


    init {
        setContentView(R.layout.common_new_dialog_layout)
        // The layout's title size in pixels. The Spanned overload sets the size to 0 for
        // image-only dialogs, so both overloads restore it from this value.
        titleTextSizePx = alertTitle.textSize
        // The attributes are edited and then assigned back so the window applies the new gravity
        // and size.
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        // The back key does not close the dialog, so only the buttons dismiss it.
        setCancelable(false)
        alertCancel.setOnClickListener {
            // Dismisses before calling the callback, while the OK button calls its listener first
            // and dismisses afterward.
            dismiss()
            onCancelClickListener?.onClick(it)
        }
        alertCancel.setTalkBackBtnType()
        alertOk.setTalkBackBtnType()
    }

    private fun setTopDrawable(textView: TextView, id: Int) {
        val drawable = ContextCompat.getDrawable(context, id)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    }

    fun showDialog(
        content: String,
        title: String? = null,
        cancelable: Boolean = true,
        cancelText: Int = R.string.str_dialog_cancel,
        okText: Int = R.string.str_dialog_ok,
        onCancel: View.OnClickListener? = null,
        listener: View.OnClickListener? = null
    ) {
        onCancelClickListener = onCancel
        alertContent.text = content
        if (!title.isNullOrEmpty()) {
            alertTitle.text = title
            // Restores the saved size in case an earlier image-only call set it to 0.
            alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx)
            alertTitle.visibility = View.VISIBLE
        } else {
            alertTitle.visibility = View.GONE
        }
        // The listener is replaced on every call, so only the latest one runs. A null listener
        // just dismisses the dialog.
        alertOk.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        alertOk.text = context.getString(okText)
        alertCancel.text = context.getString(cancelText)
        // Here cancelable only shows or hides the cancel button. The dialog itself stays
        // non-cancelable from init.
        alertCancel.isVisible = cancelable
        show()
    }

    fun showDialog(
        content: Spanned,
        title: String? = null,
        cancelable: Boolean = true,
        showOk: Boolean = true,
        cancelText: Int = R.string.str_dialog_cancel,
        okText: Int = R.string.str_dialog_ok,
        onCancel: View.OnClickListener? = null,
        @DrawableRes imgSrc:Int = 0,
        listener: View.OnClickListener,
    ) {
        onCancelClickListener = onCancel
        alertContent.text = content
        alertContent.gravity = Gravity.CENTER
        // The title view is hidden only when there is neither text nor an image. For example, a
        // null title with imgSrc set keeps the view visible, showing just the drawable.
        if(title.isNullOrEmpty()&&imgSrc<=0){
            alertTitle.visibility = View.GONE
        }else{
            alertTitle.text = title
            alertTitle.visibility = View.VISIBLE
            if(imgSrc>0){
                setTopDrawable(alertTitle,imgSrc)
            }
            // image only: collapse the empty title text
            if (title.isNullOrEmpty()){
                // A size of zero collapses the empty text line under the drawable, and the unit
                // does not matter at zero.
                alertTitle.textSize = 0f
            } else {
                alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx)
            }
        }
        alertOk.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        alertOk.text = context.getString(okText)
        alertCancel.text = context.getString(cancelText)
        // showOk hides the OK button, and cancelable hides the cancel button, each on its own.
        alertOk.isVisible = showOk
        alertCancel.isVisible = cancelable
        show()
    }
}
