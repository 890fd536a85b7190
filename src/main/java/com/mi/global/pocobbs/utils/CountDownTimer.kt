package com.mi.global.pocobbs.utils

import android.os.Handler
import android.os.Looper

/**
 * Counts down from count to 0 on the main thread, one step every intervalMs. start() calls
 * onStart() at once, then onTick(n) with the remaining count after each step (count-1 .. 1), and
 * onFinish() when it reaches 0. rest() sets the count back to its start; cancel() stops it.
 */
class CountDownTimer(private val count: Int, private val intervalMs: Int) {

    interface OnTimerCallBack {
        fun onStart()
        fun onTick(time: Int)
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var remaining = count
    private var callBack: OnTimerCallBack? = null

    private val tick = object : Runnable {
        override fun run() {
            remaining--
            if (remaining <= 0) {
                callBack?.onFinish()
            } else {
                callBack?.onTick(remaining)
                handler.postDelayed(this, intervalMs.toLong())
            }
        }
    }

    fun rest() {
        handler.removeCallbacks(tick)
        remaining = count
    }

    fun start(callBack: OnTimerCallBack) {
        handler.removeCallbacks(tick)
        this.callBack = callBack
        callBack.onStart()
        if (remaining <= 0) {
            callBack.onFinish()
        } else {
            handler.postDelayed(tick, intervalMs.toLong())
        }
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
