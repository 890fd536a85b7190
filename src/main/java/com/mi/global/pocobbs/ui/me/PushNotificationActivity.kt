/*
 * Shows the user's push notification switches as a list and sends each toggle to the view model.
 * The list row changes only after a reply with code 0. On start, observe subscribes to four
 * LiveData streams and requests the current settings. The response becomes four per-type rows
 * headed by an "All" row. A checkbox tap saves the item and position in currentNotifyItem and
 * currentPos, and the reply observers read them to flip that row, so one pending toggle is tracked
 * at a time.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.PushNotificationListAdapter
import com.mi.global.pocobbs.databinding.ActivityAppNotifySettingBinding
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.model.NotifyListModel
import com.mi.global.pocobbs.model.PushNewSettingModel
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.utils.PermissionUtil
import com.mi.global.pocobbs.utils.PushUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.PushNotificationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PushNotificationActivity : Hilt_PushNotificationActivity() {

    private val binding by lazy { ActivityAppNotifySettingBinding.inflate(layoutInflater) }
    private val adapter by lazy { PushNotificationListAdapter() }
    internal val viewModel: PushNotificationViewModel by viewModels()
    /**
     * Holds the tapped row between the tap and the reply. Only the settingAllModel observer clears
     * it.
     */
    private var currentNotifyItem: NotifyListModel.Data.NotifyItem? = null
    /**
     * -1 means no toggle is pending. It is set and cleared together with currentNotifyItem.
     */
    private var currentPos = -1
    private val pageStateManager by lazy {
        PageStateManager(binding.loadingView.root, binding.recyclerView, adapter, null, null)
    }

    private fun convertList(model: PushNewSettingModel): List<NotifyListModel.Data.NotifyItem?> {
        val mList = getList(model.data)
        // The "All" switch is on only when every single switch is on
        var status = 1
        // The scan stops at the first row that is off. Example: followed 1, reply 0 gives an All
        // status of 0. The list is never empty, because getList always adds four rows.
        val it = mList.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.status == 0) {
                status = 0
                break
            }
        }
        // Index 0 puts the All row first. Its type "All" is what handlePushType and the
        // settingAllModel observer match on.
        mList.add(
            0,
            NotifyListModel.Data.NotifyItem(
                1,
                getString(R.string.str_message_all), status,
                "All",
                R.mipmap.icon_all
            )
        )
        return mList
    }

    /**
     * Builds the per-type rows in a fixed order. Each type string is the key sent by
     * updateNewUserPush, and "opx" is also checked in the updateModel observer.
     */
    private fun getList(data: PushNewSettingModel.Data): ArrayList<NotifyListModel.Data.NotifyItem> {
        val mList = arrayListOf<NotifyListModel.Data.NotifyItem>()
        mList.add(
            NotifyListModel.Data.NotifyItem(
                2,
                getString(R.string.str_new_followers),
                data.followed_setting,
                "followed",
                R.mipmap.icon_follower
            )
        )
        mList.add(
            NotifyListModel.Data.NotifyItem(
                3,
                getString(R.string.str_new_replies),
                data.reply_setting,
                "reply",
                R.mipmap.icon_msg
            )
        )
        mList.add(
            NotifyListModel.Data.NotifyItem(
                4,
                getString(R.string.str_new_likes),
                data.like_setting,
                "like",
                R.mipmap.icon_likes
            )
        )
        mList.add(
            NotifyListModel.Data.NotifyItem(
                5,
                getString(R.string.str_special_events),
                data.opx_setting,
                "opx",
                R.mipmap.icon_special
            )
        )
        return mList
    }

    private fun observe() {
        viewModel.state.observe(this) {
            pageStateManager.switchState(it)
        }
        viewModel.updateModel.observe(this) {
            if(it.code == 0 && currentNotifyItem!=null){
                // The new value is the stored status flipped with xor 1, so 1 becomes 0. The
                // item's own status still holds its value from before the tap.
                adapter.updateNormalTypeItem(currentPos, currentNotifyItem!!.status xor 1)
                if(currentNotifyItem!!.type=="opx"){
                    // Only the special-events row also drives PushUtil's global control, and it
                    // passes the status from before the tap.
                    PushUtil.controlCurrentNotifyForAll(currentNotifyItem!!.status)
                }
            }
        }
        viewModel.pushNewModel.observe(this) {
            if(it.code == 0){
                adapter.setList(convertList(it))
            }else{
                // A non-zero code replaces the list with the server error page.
                pageStateManager.switchState(LoadDataState.serverError())
            }
        }
        viewModel.settingAllModel.observe(this) {
            if(it.code == 0 && currentNotifyItem!=null && currentNotifyItem!!.type=="All"){
                adapter.updateAllItem(currentNotifyItem!!.status xor 1)
                PushUtil.controlCurrentNotifyForAll(currentNotifyItem!!.status)
            }
            // Both fields are reset after every settingAllModel reply, whether it succeeded or
            // not.
            currentNotifyItem = null
            currentPos = -1
        }
        adapter.setItemCheckboxListener { pos, item ->
            handlePushType(pos, item)
        }
        viewModel.getPushNewSettingList()
    }

    private fun handlePushType(pos: Int, item: NotifyListModel.Data.NotifyItem) {
        currentNotifyItem = item
        currentPos = pos
        // This is the requested new value. For example, a row that is off (0) asks for 1.
        val enabled = item.status xor 1
        // Both callbacks given to PushUtil make the same request. Whichever one it calls, "All"
        // goes to changeNotifySetting and a single type goes to updateNewUserPush.
        PushUtil.controlNotifySetting(item.status, item.title, this, {
            if(item.type=="All"){
                viewModel.changeNotifySetting(enabled)
            }else{
                viewModel.updateNewUserPush(item.type, enabled)
            }
        },{
            if(item.type=="All"){
                viewModel.changeNotifySetting(enabled)
            }else{
                viewModel.updateNewUserPush(item.type, enabled)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each activity result on to PermissionUtil after the default handling.
        PermissionUtil.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        binding.appSettingsTitleBar.setTitle(R.string.str_push_notifications)
        binding.appSettingsTitleBar.titleBarBackBtn.setTalkBackBtnType()
        binding.appSettingsTitleBar.titleBarBackBtn.setOnClickListener { finish() }
        // Runs last because observe starts the settings request, and the adapter must already be
        // attached to the list.
        observe()
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PushNotificationActivity::class.java
                )
            )
        }
    }
}
