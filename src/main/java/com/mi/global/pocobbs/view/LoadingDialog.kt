package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.LoadingDialogLayoutBinding

/**
 * Modal loading indicator (loading_dialog_layout) shown while a request runs. Back presses and
 * outside taps do not close it; the caller dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.ShareDialogStyle) {

    init {
        setContentView(LoadingDialogLayoutBinding.inflate(layoutInflater).root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
