/*
 * Shows a dialog that cannot be cancelled, listing an app version's release notes and starting its
 * download. showWithUpdateInfo fills the notes list through the nested adapter and hides the close
 * button when the update is forced. It also wires the update button to write the version's url,
 * md5 and patch url into the AppUpdater's private fields by reflection, then call download. A
 * forced update keeps the dialog open after the tap, leaving no control that dismisses it.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.AppUpdateDialogLayoutBinding
import com.mi.global.pocobbs.model.AppConfigModel
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.util.AppUpdater
import java.lang.reflect.Field

class AppUpdateDialog(context: Context) : Dialog(context, R.style.ShareDialogStyle) {
    private val binding by lazy {
        AppUpdateDialogLayoutBinding.inflate(LayoutInflater.from(context))
    }

    private val mUpdater by lazy {
        AppUpdater(context)
    }

    private val adapter by lazy {
        Adapter()
    }

    init {
        // Reading binding here inflates the layout at construction, so every view exists before
        // showWithUpdateInfo runs.
        setContentView(binding.root)
        // With cancelling off, back presses and outside taps do nothing, so the close button and a
        // non-forced update tap are the only ways to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.closeBtn.setTalkBackBtnType()
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter        
    }

    // Overwrites a private field of the updater via reflection
    private fun amendPrivateValue(updater: AppUpdater, name: String?, value: String?) {
        try {
            val clazz: Class<*> = updater.javaClass
            // A null name fails at the !! with an exception that neither catch handles. A name the
            // class does not declare itself is caught below and only logged, and the update goes
            // on without that value.
            val targetField: Field = clazz.getDeclaredField(name!!)

            targetField.isAccessible = true
            targetField.set(updater, value)
        } catch (noSuchFieldException: NoSuchFieldException) {
            noSuchFieldException.printStackTrace()
        } catch (illegalAccessException: IllegalAccessException) {
            illegalAccessException.printStackTrace()
        }
    }

    fun showWithUpdateInfo(info: AppConfigModel.Data.Version) {
        adapter.setData(info.content_notes)
        val force_update = info.force_update        
        binding.closeBtn.visibility = if (force_update) View.GONE else View.VISIBLE
        binding.closeBtn.setTalkBackBtnType()
        binding.updateBtn.setTalkBackBtnType()
        // The listener is replaced on each call, so a tap uses the info from the latest
        // showWithUpdateInfo.
        binding.updateBtn.setOnClickListener {
            // All three fields are written before download so the updater holds this version's
            // values when it runs; info.url is also passed directly.
            amendPrivateValue(mUpdater, "mURL", info.url)
            amendPrivateValue(mUpdater, "mMd5", info.md5)
            amendPrivateValue(mUpdater, "mPatchUrl", info.patch_url)
            mUpdater.download(info.url)
            if (!force_update) dismiss()
        }
        show()
    }

    class Adapter(
        private val dataList: MutableList<String> = ArrayList()
    ) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.simple_recycler_list_item, dataList
    ) {
        fun setData(list: List<String>?) {
            // A null or empty list returns early and keeps the notes already shown rather than
            // clearing them.
            if (null == list || list.isEmpty()) return
            // dataList is the list the adapter was built with, so it is changed in place and then
            // the whole list is redrawn.
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<TextView>(R.id.simpleListItemText).text = item
        }
    }
}
