/*
 * Shows a small popup menu of delete and report actions for a comment, fitted to the caller's
 * permissions. setAuthData should run before showing. It sets which rows appear and whether delete
 * means take offline, and it measures the content, whose size places the popup when it opens above
 * its anchor. showAsDropDown picks either a normal drop-down or that above-anchor placement,
 * depending on how near the anchor sits to the screen bottom. Each row tap runs its callback and
 * then closes the popup.
 */
package com.mi.global.pocobbs.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class CommentListMenuPop(
    private val context: BaseActivity,
    private val onDelClicked: () -> Unit = {},
    private val onReportClicked: () -> Unit = {},
    private val onOfflineClicked: () -> Unit = {},
) {
    private val pop: PopupWindow
    private val cardView: CardView
    private val reportText: TextView
    private val deleteText: TextView
    private val divider: View
    private val deleteGroup: View
    private val reportGroup: View

    private val screenHeight by lazy {
        ScreenUtil.getScreenSize(context).heightPixels
    }

    // True when the user can manage, which makes the delete row call onOfflineClicked instead of
    // onDelClicked.
    private var canManager = false

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.comment_list_pop_menu_layout, null)
        cardView = v.findViewById(R.id.cardView)
        reportText = v.findViewById(R.id.reportText)
        deleteText = v.findViewById(R.id.deleteText)
        divider = v.findViewById(R.id.divider)
        deleteGroup = v.findViewById(R.id.deleteGroup)
        reportGroup = v.findViewById(R.id.reportGroup)
        pop = PopupWindow(
            v, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        cardView.translationZ = 2f
        pop.isOutsideTouchable = true
        // A background drawable is set so touches outside the window can dismiss it; it is
        // transparent so the card's own look shows.
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        reportText.setOnClickListener { report() }
        deleteText.setOnClickListener { delete() }
        reportText.setTalkBackBtnType()
        deleteText.setTalkBackBtnType()
    }

    private fun delete(){
        if (canManager) onOfflineClicked() else onDelClicked()
        dismiss()
    }

    private fun report() {
        onReportClicked()
        dismiss()
    }

    // Both stay 0 until setAuthData measures the content, and show then places the popup with no
    // size offset.
    private var contentWidth = 0
    private var contentHeight = 0

    fun setAuthData(permission: CommentListModel.Permission?) {
        // A null permission leaves the rows, the delete routing and the measured size as they
        // were.
        if (permission == null) return
        val canReport = permission.can_report
        // Manage rights also show the delete row: can_delete false with can_manage true shows
        // delete and routes it to offline.
        val canDel = permission.can_delete || permission.can_manage
        canManager = permission.can_manage
        deleteGroup.visibility = if (canDel) View.VISIBLE else View.GONE
        reportGroup.visibility = if (canReport) View.VISIBLE else View.GONE
        // The divider only appears when it separates two visible rows.
        divider.visibility = if (canReport && canDel) View.VISIBLE else View.GONE
        // Measured after the visibility changes, since GONE rows take no space; 0 for both specs
        // means unspecified, so the content takes its natural size.
        pop.contentView.measure(0, 0)
        contentWidth = pop.contentView.measuredWidth
        contentHeight = pop.contentView.measuredHeight
    }

    fun showAsDropDown(v: View){
        val result = intArrayOf(0, 0)
        v.getLocationOnScreen(result)
        // Pixel room assumed for a drop-down. With screenHeight 2400, an anchor top at y 2000
        // gives 2500 >= 2400, so the menu opens above.
        val activityRequiredHeight = 500
        if ((result[1] + activityRequiredHeight) >= screenHeight) {
            show(v, result)
        } else {
            pop.showAsDropDown(v)
        }
    }

    private fun show(view: View, location: IntArray) {
        // Centres the popup over the anchor and puts its bottom at the anchor's top. For example,
        // anchor x 100, width 200 and contentWidth 300 give x 50.
        pop.showAtLocation(
            view, Gravity.NO_GRAVITY,
            location[0] + view.width / 2 - contentWidth / 2,
            location[1] - contentHeight
        )
    }

    fun dismiss(){
        pop.dismiss()
    }

    fun isShowing() = pop.isShowing
}
