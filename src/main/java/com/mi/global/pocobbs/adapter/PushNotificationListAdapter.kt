package com.mi.global.pocobbs.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.NotifyListModel.Data.NotifyItem
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * Push switches: row 0 is "All", the others one push type each. Status 1 is on, 0 off. A tap only
 * reports the row; the switch moves when the caller confirms the change.
 */
class PushNotificationListAdapter :
    BaseQuickAdapter<NotifyItem?, BaseViewHolder>(R.layout.me_push_notification_new_item) {

    private var checkboxListener: ((Int, NotifyItem) -> Unit)? = null

    fun setItemCheckboxListener(listener: (Int, NotifyItem) -> Unit) {
        checkboxListener = listener
    }

    /**
     * One type switched; "All" is on only while every other switch is on.
     */
    fun updateNormalTypeItem(position: Int, status: Int) {
        val item = getItemOrNull(position) ?: return
        item.status = status
        notifyItemChanged(position)
        val all = getItemOrNull(0) ?: return
        all.status = if (data.drop(1).all { it == null || it.status == 1 }) 1 else 0
        notifyItemChanged(0)
    }

    fun updateAllItem(status: Int) {
        data.forEach { it?.status = status }
        notifyItemRangeChanged(0, data.size)
    }

    override fun convert(holder: BaseViewHolder, item: NotifyItem?) {
        item ?: return
        holder.getView<ImageView>(R.id.appSettingsListItemImage).setImageResource(item.icon)
        holder.getView<TextView>(R.id.appSettingsListItemTitle).text = item.title
        val checkbox = holder.getView<ImageView>(R.id.appSettingsListItemCheckbox)
        val on = item.status == 1
        checkbox.isSelected = on
        checkbox.setImageResource(if (on) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
        checkbox.contentDescription = item.title
        checkbox.setTalkBackBtnType()
        checkbox.setOnClickListener {
            val position = data.indexOf(item)
            if (position >= 0) checkboxListener?.invoke(position, item)
        }
    }
}
