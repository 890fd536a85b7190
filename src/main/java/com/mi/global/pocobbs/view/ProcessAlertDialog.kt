/*
 * Shows a centered confirmation dialog with scrollable text, an OK button and an optional cancel
 * button. The constructor sets the layout and wires the cancel button once. Each showDialog call
 * then stores the cancel listener, rebinds the OK listener and both labels, and shows the window.
 * OK calls its listener first and dismisses after, while cancel goes through onCancelClick, which
 * dismisses before calling the stored listener.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class ProcessAlertDialog(context: Context) : Dialog(context,R.style.ShareDialogStyle) {

    /**
     * These views are looked up lazily, so the first access must come after setContentView in the
     * init block.
     */
    private val alertProgressBar by lazy { findViewById<ProgressBar>(R.id.alertProgressBar) }
    private val alertContent by lazy { findViewById<TextView>(R.id.dialogText) }
    private val alertOk by lazy { findViewById<TextView>(R.id.alertOk) }
    private val alertCancel by lazy { findViewById<TextView>(R.id.alertCancel) }

    init {
        setContentView(R.layout.cu_process_dialog_layout)

        window?.let {
            val attr = it.attributes
            attr.gravity = Gravity.CENTER
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attr
        }

        // The back key and outside taps do not close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false)
        alertCancel.setOnClickListener { view ->
            this.onCancelClick(view)
        }

        alertContent.movementMethod = ScrollingMovementMethod.getInstance()

        alertOk.setTalkBackBtnType()
        alertCancel.setTalkBackBtnType()
    }

    /**
     * Set on each showDialog call; when it is null, cancel only dismisses.
     */
    private var onCancelClickListener: View.OnClickListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        alertContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Clears the movement method and progress animation on detach so they are not left on the
     * views once the window is gone; onAttachedToWindow sets the movement method again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        alertContent.movementMethod = null
        alertProgressBar.clearAnimation()
    }



    fun showDialog(
        content:CharSequence,
        dialogTitle:String? = null,
        isShowCancel:Boolean = true,
        cancelResId:Int = R.string.str_dialog_cancel,
        dialogOkResId:Int = R.string.str_dialog_ok,
        cancelBtnListener:View.OnClickListener? = null,
        okBtnListener: View.OnClickListener
    ) {
        onCancelClickListener = cancelBtnListener

        alertContent.text = content
        // The OK listener is replaced on every call, so only the latest okBtnListener runs, and it
        // runs before dismiss.
        alertOk.setOnClickListener { view ->
                okBtnListener.onClick(view)
                dismiss()
        }

        alertOk.text = context.getString(dialogOkResId)
        alertCancel.text = context.getString(cancelResId)

        // When isShowCancel is false the cancel button is GONE, and because the dialog is not
        // cancelable, OK is then the only way to close it.
        alertCancel.visibility =
            if (isShowCancel)
                View.VISIBLE
            else
                View.GONE

        show()
    }

    /**
     * Dismisses first and then notifies, so the listener sees a dialog that is already closing.
     */
    private fun onCancelClick(view: View) {
        dismiss()

        onCancelClickListener?.onClick(view)
    }

}
