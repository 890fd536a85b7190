/*
 * A bottom-anchored confirmation dialog whose OK button stays grey and inert while a count-down
 * from 15 runs on each showing. showDialog() fills in the texts, stores the listeners and the OK
 * label, then calls show(). The show listener resets and starts the timer, and its callbacks
 * rewrite the OK label with the remaining count. At the end they set canClick and recolour the
 * button. Dismissal or detaching cancels the timer and clears canClick, so the next showing starts
 * the lock again from the beginning.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.CountDownTimer
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class CountDownDialog(context: Context) : Dialog(context, R.style.BottomPostDialogStyle) {
    private val alertTitle by lazy { findViewById<TextView>(R.id.alertTitle) }
    private val alertContent by lazy { findViewById<TextView>(R.id.alertContent) }
    private val alertOkView by lazy { findViewById<TextView>(R.id.alertOk) }
    private val alertCancel by lazy { findViewById<TextView>(R.id.alertCancel) }
    private var onCancelClickListener: View.OnClickListener? = null
    /**
     * This value is used for the first label in onStart and is passed as the timer's count, with
     * 1000 as the second argument.
     */
    private val countDownNum = 15
    /**
     * One timer instance is reused across showings, which is why rest() is called before every
     * start().
     */
    private val countDownTimer by lazy {
        CountDownTimer(countDownNum, 1000)
    }
    private var canClick = false
    /**
     * okText is empty until showDialog() sets it. The count-down label formats it together with
     * the number, e.g. okText "OK" and tick 7 fill str_count_down with "OK" and "7".
     */
    private var okText = ""

    init {
        // The content view must be set before the lazy findViewById lookups run, or they would
        // find nothing.
        setContentView(R.layout.cu_common_bottom_alert_dialog_layout)
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
        }

        // dismiss() comes before the callback, and its dismiss listener cancels the timer.
        alertCancel.setOnClickListener {
            dismiss()
            onCancelClickListener?.onClick(it)
        }

        // Resetting the state here, rather than in showDialog, applies the lock on every showing,
        // including a plain show() after a dismiss.
        setOnShowListener {
            canClick = false
            changeButton(false)
            countDownTimer.rest()
            countDownTimer.start(object : CountDownTimer.OnTimerCallBack {
                override fun onStart() {
                    alertOkView.text = context.getString(R.string.str_count_down, okText, countDownNum.toString())
                }

                override fun onTick(time: Int) {
                    alertOkView.text = context.getString(R.string.str_count_down, okText, time.toString())
                }

                override fun onFinish() {
                    alertOkView.text = okText
                    canClick = true
                    changeButton(true)
                }
            })
        }

        // Cancelling here stops later ticks from rewriting the label or setting canClick on a
        // dismissed dialog.
        setOnDismissListener {
            countDownTimer.cancel()
            canClick = false
        }

        alertCancel.setTalkBackBtnType()
        alertOkView.setTalkBackBtnType()
    }

    private fun changeButton(actived: Boolean) {
        if (actived) {
            alertOkView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
            alertOkView.setBackgroundResource(R.drawable.yellow_white_shape)
        } else {
            alertOkView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.cuTabNormalColor, null))
            alertOkView.setBackgroundResource(R.drawable.gray_shape)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }

    fun showDialog(
        content: String,
        title: String? = null,
        showCancel: Boolean = true,
        cancelTextId: Int = R.string.str_dialog_cancel,
        okBtnText: Int = R.string.str_dialog_ok,
        onCancelClickListener: View.OnClickListener? = null,
        listener: View.OnClickListener
    ) {
        this.onCancelClickListener = onCancelClickListener
        alertContent.text = content
        // A null or empty title leaves the title view's visibility as it currently is.
        title?.let {
            if (it.isNotEmpty()) {
                alertTitle.text = it
                alertTitle.visibility = View.VISIBLE
            }
        }
        // The OK button only reacts once the count-down has finished
        alertOkView.setOnClickListener {
            if (canClick) {
                listener.onClick(it)
                dismiss()
            }
        }
        alertCancel.text = context.getString(cancelTextId)
        alertCancel.visibility = if (showCancel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This is assigned before show() because onStart reads okText as soon as the show listener
        // starts the timer.
        okText = context.getString(okBtnText)
        // show() triggers the show listener, which is what starts the count-down.
        show()
    }
}
