/*
 * Builds a fixed settings menu inside the adapter's own init block, from the activity's strings
 * and its sign-in state, and binds three kinds of row. Any list the caller passes is cleared and
 * refilled here, and because that same list object goes to the superclass, no setList call is
 * needed. Title rows show an icon and text, divider rows can hide their bottom line, and the
 * sign-out row ends the session and closes the activity.
 */
package com.mi.global.pocobbs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.AppSettingsModel
import com.mi.global.pocobbs.ui.me.AppSettingsActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * The settings list, in groups parted by divider rows. A tap hands the row's title to the
 * activity, which matches it against the same strings.
 */
class AppSettingsListAdapter(
    private val activity: AppSettingsActivity,
    private val dataList: MutableList<AppSettingsModel> = arrayListOf()
) : BaseMultiItemQuickAdapter<AppSettingsModel, BaseViewHolder>(dataList) {

    /**
     * Row kinds, given as the fourth AppSettingsModel argument; convert branches on the view type
     * they produce, each drawn with the layout registered for it in init.
     */
    companion object {
        private const val TYPE_ONLY_TITLE = 0
        private const val TYPE_DIVIDER = 1
        private const val TYPE_SIGN_OUT = 2
    }

    init {
        addItemType(TYPE_ONLY_TITLE, R.layout.app_settings_list_item_only_title)
        addItemType(TYPE_DIVIDER, R.layout.app_settings_list_item_divider)
        addItemType(TYPE_SIGN_OUT, R.layout.app_settings_list_item_sign_out)
        // Clearing first means the list holds only these rows, in this order, even when the caller
        // passed a filled list.
        dataList.clear()
        dataList.add(row(R.mipmap.icon_notification, R.string.str_push_notifications))
        dataList.add(row(R.drawable.icon_account, R.string.str_text_privacy))
        dataList.add(divider())
        dataList.add(row(R.mipmap.icon_msg, R.string.str_feedback))
        dataList.add(row(R.mipmap.icon_rate, R.string.str_rate_app))
        dataList.add(row(R.mipmap.share_more, R.string.str_share_app))
        dataList.add(divider())
        dataList.add(row(R.mipmap.icon_setting, R.string.str_clear_cache))
        dataList.add(row(R.mipmap.icon_poco, R.string.str_about_poco))
        // Signed in, a last group holds the sign-out row.
        if (activity.isLogin()) {
            dataList.add(divider())
            // The sign-out row carries no icon or title; everything it shows comes from its
            // layout.
            dataList.add(AppSettingsModel(0, "", "", TYPE_SIGN_OUT))
        }
    }

    /**
     * The title is stored already resolved to a string, and that same string is what a tap hands
     * to itemClickEvent.
     */
    private fun row(icon: Int, title: Int) =
        AppSettingsModel(icon, activity.getString(title), "", TYPE_ONLY_TITLE)

    /**
     * The fifth argument is false here; convert hides dividerBottom whenever showDividerBottom is
     * false.
     */
    private fun divider() = AppSettingsModel(0, "", "", TYPE_DIVIDER, false)

    override fun convert(holder: BaseViewHolder, item: AppSettingsModel) {
        when (holder.itemViewType) {
            TYPE_ONLY_TITLE -> {
                holder.getView<ImageView>(R.id.appSettingsListItemIcon).setImageResource(item.icon)
                holder.getView<TextView>(R.id.appSettingsListItemTitle).text = item.title
                holder.itemView.setTalkBackBtnType()
                holder.itemView.setOnClickListener { activity.itemClickEvent(item.title) }
            }
            TYPE_DIVIDER -> holder.getView<View>(R.id.dividerBottom).visibility =
                if (item.showDividerBottom) View.VISIBLE else View.GONE
            TYPE_SIGN_OUT -> holder.itemView.setOnClickListener {
                // The session is ended before the activity closes, so the logout call still has a
                // live activity.
                activity.toLogout()
                activity.finish()
            }
        }
    }
}
