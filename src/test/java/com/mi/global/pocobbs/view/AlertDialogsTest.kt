/*
 * Shows each alert dialog variant with one of its buttons hidden, on the home screen, and checks
 * where the remaining button sits in its parent card. assertInset measures after an idle pass,
 * then dismisses the dialog so the next one is checked alone.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The alert dialogs with one of their two buttons hidden, on the home screen. */
@RunWith(AppRunner::class)
class AlertDialogsTest {
    /** The button left lies inside the dialog, clear of its edges and below its texts. */
    private fun assertInset(d: AppDriver, dialog: Dialog, button: Int) {
        // Layout runs on the main looper, so bounds stay zero until this idle.
        d.idle()
        val view = dialog.findViewById<View>(button)
        val card = view.parent as ViewGroup
        // Only shown texts above the button count, and each must end before the button's top.
        val texts = (0 until card.childCount).map(card::getChildAt)
            .filter { it is TextView && it.isShown && it !== view && it.top < view.top }
        // On failure, the message gives the button's bounds and the card's size.
        assertTrue("${view.left},${view.top},${view.right},${view.bottom} in ${card.width}x${card.height}",
            view.left > 0 && view.right < card.width && view.bottom < card.height && texts.all { it.bottom < view.top })
        dialog.dismiss()
    }

    @Test
    fun theOneButtonLeftKeepsItsMargins() {
        val d = AppDriver().start().agree()
        val screen = d.activity
        // Three of the dialogs keep alertOk; the SpannedString variant keeps alertCancel instead.
        assertInset(d, CommonAlertDialog(screen).apply { showDialog("Allow access to sign in.", false) {} }, R.id.alertOk)
        assertInset(d, NewCommonAlertDialog(screen).apply { showDialog("Turn on notifications?", null, false) }, R.id.alertOk)
        assertInset(d, NewCommonAlertDialog(screen).apply { showDialog(SpannedString("Deleted."), "", true, false) {} }, R.id.alertCancel)
        assertInset(d, ProcessAlertDialog(screen).apply { showDialog("Waiting", "", false) {} }, R.id.alertOk)
    }
}
