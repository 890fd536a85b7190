/*
 * Controls push delivery. It subscribes the device to Firebase topics or unsubscribes it, ties
 * MiPush to the signed-in user, and guides the user through turning notifications on or off.
 * Turning them on goes through PermissionUtil: a POST_NOTIFICATIONS request on API 33+, or the
 * system notification settings on older versions. Either way, the activity must forward its result
 * callbacks to PermissionUtil for cb to run. A per-user MMKV flag records that the one-time prompt
 * from onlyOneRequestNotify was shown, and setFirstRequest writes it only for calls made through
 * that prompt.
 */
package com.mi.global.pocobbs.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.fcm.FcmManager
import com.mi.global.pocobbs.view.NewCommonAlertDialog
import com.tencent.mmkv.MMKV
import com.xiaomi.mipush.sdk.MiPushClient
import login.LoginManager
import java.util.Locale

object PushUtil {
    /**
     * Prefix of the shared topic; getCurrentTopic appends "_global", giving
     * "pococommunity_global".
     */
    private const val TOPIC_PREF = "pococommunity"

    /**
     * Set by the MiPush receiver once registration succeeds.
     */
    var hasRegister = false

    /**
     * Ties MiPush to the signed-in user: the alias is the user id, so pushes addressed to another
     * user's alias are dropped by the receiver. Does nothing before registration or when signed out.
     */
    fun setUserAccount() {
        if (!hasRegister || !LoginManager.isLogin()) return
        MiPushClient.setAlias(PocoApplication.instance, LoginManager.instance.getUserId(), null)
    }

    /**
     * On API 33+ checks the POST_NOTIFICATIONS runtime permission; older versions have no such
     * permission, so it asks the notification manager whether notifications are enabled.
     */
    fun checkNotifyPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            PermissionUtil.isNotificationEnabled(context)
        }
    }

    /**
     * Type 1 subscribes to the topics; any other value, 0 included, unsubscribes from all of them.
     */
    fun controlCurrentNotifyForAll(type: Int) {
        if (type == 1) {
            openCurrentNotify()
        } else {
            closeAllNotify()
        }
    }

    /**
     * Subscribes to the global topic plus topics named after the device and model values. Either
     * of those is skipped when empty, so no empty topic name is sent.
     */
    fun openCurrentNotify(){
        FirebaseMessaging.getInstance().subscribeToTopic(getCurrentTopic())
        if (!TextUtils.isEmpty(Device2.DEVICE)) {
            FirebaseMessaging.getInstance().subscribeToTopic(Device2.DEVICE)
        }
        if (!TextUtils.isEmpty(Device2.MODEL)) {
            FirebaseMessaging.getInstance().subscribeToTopic(Device2.MODEL)
        }
    }

    /**
     * Unsubscribes from the same topics openCurrentNotify subscribes to, with the same empty
     * checks.
     */
    private fun closeAllNotify() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(getCurrentTopic())
        if (!TextUtils.isEmpty(Device2.DEVICE)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Device2.DEVICE)
        }
        if (!TextUtils.isEmpty(Device2.MODEL)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Device2.MODEL)
        }
    }

    /**
     * Uploads the FCM token and always returns false.
     */
    fun initPush(): Boolean {
        FcmManager.uploadUserToken()
        return false
    }

    fun unRegisterPush() {
        FcmManager.clearToken()
    }

    /**
     * Here type 1 means notifications are currently on, so it asks to turn them off and runs
     * closeCb on confirm. Any other value starts the enable flow, which runs cb once notifications
     * are allowed. The title is lowercased with Locale.ROOT before it goes into the off prompt.
     */
    fun controlNotifySetting(type: Int, title: String, context: Activity, cb: () -> Unit, closeCb: () -> Unit) {
        val notifyTitle = title.lowercase(Locale.ROOT)
        if (type == 1) {
            closeNotifications(context, notifyTitle, closeCb)
        } else {
            requestNotify(context, cb)
        }
    }

    /**
     * The confirm button, labelled yes, runs closeCb; the dialog itself changes no subscription.
     */
    private fun closeNotifications(activity: Activity, title: String, closeCb: () -> Unit) {
        val contentStr = activity.getString(R.string.str_turn_off_notifications, title)
        val dialog = NewCommonAlertDialog(activity)
        dialog.showDialog(contentStr, null, false, R.string.str_choose_no, R.string.str_choose_yes, null, { view -> closeNotificationsOnClick(view, closeCb) })
    }

    /**
     * On API 33+ the dismiss callback records the first request and cb waits for the permission
     * result. Below that, a dialog sends the user to system settings when notifications are off,
     * and cb runs at once when they are already on. isFirst only decides whether the one-time flag
     * is written, either on dismissal or on the already-enabled path.
     */
    private fun requestNotify(activity: Activity, cb: () -> Unit, isFirst: Boolean = false, cancelListener: View.OnClickListener? = null) {
        val title = activity.getString(R.string.str_notified_title)
        val alertStr = activity.getString(R.string.str_notify_tip)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestNewPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),alertStr, title,
                R.string.str_notified_cancel, R.string.str_notified_ok, cancelListener, {
                    setFirstRequest(isFirst)
                }, cb)
        } else {
            if (!PermissionUtil.isNotificationEnabled(activity)) {
                val dialog = NewCommonAlertDialog(activity)
                // The confirm button opens the system notification settings; cb runs on return.
                dialog.showDialog(alertStr, title, false, R.string.str_notified_cancel, R.string.str_notified_ok, cancelListener, { view -> requestNotifyOnClick(activity, view, cb) })
                dialog.setOnDismissListener {
                    setFirstRequest(isFirst)
                }
            } else {
                setFirstRequest(isFirst)
                cb()
            }
        }
    }

    private fun getCurrentTopic(): String {
        return "${TOPIC_PREF}_global"
    }

    /**
     * Shows the notification prompt at most once per user id, returning early if the MMKV flag is
     * set or the activity is going away. When permission is already held and the user is signed
     * in, a plain confirm dialog runs cb and sets the flag on dismissal. Otherwise the enable flow
     * runs with isFirst true, so the flag is set there.
     */
    fun onlyOneRequestNotify(context: Activity, cb: () -> Unit, cancelListener: View.OnClickListener? = null){

        if (MMKV.defaultMMKV().decodeBool(getRequestkey()) ) {
            return
        }

        if (context.isDestroyed || context.isFinishing) {
            return
        }

        if (checkNotifyPermission(context) && LoginManager.instance.isLogin()) {
            val title = context.getString(R.string.str_notified_title)
            val alertStr = context.getString(R.string.str_notify_tip)
            val dialog = NewCommonAlertDialog(context)
            dialog.showDialog(alertStr, title, false, R.string.str_notified_cancel, R.string.str_notified_ok, cancelListener, { view -> onlyOneRequestNotifyOnClick(view, cb) })

            dialog.setOnDismissListener {
                setFirstRequest(true)
            }

        } else {
            requestNotify(context, cb, true, cancelListener)
        }
    }

    /**
     * The key is per user, so user id 42 gives "has_requested_notifications_permission_42", and
     * another account on the same device is prompted again.
     */
    private fun getRequestkey(): String {
        return "has_requested_notifications_permission_" + LoginManager.instance.getUserId()
    }

    /**
     * Passes forResult true, so cb is stored in PermissionUtil and runs from its onActivityResult
     * once the user returns from settings.
     */
    fun requestNotifyOnClick(activity: Activity, view: View, cb: () -> Unit) {
        PermissionUtil.goToSystemNotification(activity, true, cb)
    }

    fun closeNotificationsOnClick(view: View, cb: () -> Unit) {
        cb.invoke()
    }

    fun onlyOneRequestNotifyOnClick(view: View, cb: () -> Unit) {
        cb.invoke()
    }

    /**
     * Calls with isFirst false, such as those from controlNotifySetting, never write the flag.
     */
    private fun setFirstRequest(isFirst: Boolean) {
        if (isFirst) {
            MMKV.defaultMMKV().encode(getRequestkey(), true)
        }
    }
}
