/*
 * Runs runtime-permission requests behind an explanatory dialog and calls back once the
 * permissions are held. A caller first invokes requestPermissions or requestNewPermissions. Each
 * stores the callback in the single shared slot and either runs it at once or shows a dialog whose
 * confirm button asks the system. The hosting activity must then forward its results to
 * onRequestPermissionsResult or onActivityResult, which run and clear that slot. Because there is
 * only one slot, a new request replaces any callback still pending, and isUserSelectMedia carries
 * from request to result whether the Android 14 partial media permission was asked for.
 */
package com.mi.global.pocobbs.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.view.CommonAlertDialog
import com.mi.global.pocobbs.view.NewCommonAlertDialog

object PermissionUtil {

    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private const val REQ_CODE = 10001

    /**
     * Pending success action shared by the permission flow and the notification-settings flow;
     * every path that invokes it sets it back to null right after, so one stored action runs at
     * most once.
     */
    private var callback: (() -> Unit)? = null
    /**
     * Set by checkVus when a request on API 34+ includes READ_MEDIA_VISUAL_USER_SELECTED, and
     * cleared by checkVusPermission when it is read.
     */
    private var isUserSelectMedia = false

    /**
     * Legacy storage pair returned for every media type below API 33.
     */
    private val sdkPermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    object PermissionType {
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val AUDIO = "audio"
    }

    /**
     * Decides whether a result that is not fully granted can still count as success because only
     * the user-selected media permission was granted. It reads and then clears isUserSelectMedia,
     * so a second call returns false until checkVus sets the flag again; below API 34 it is always
     * false.
     */
    private fun checkVusPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val ret = isUserSelectMedia && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PermissionChecker.PERMISSION_GRANTED
            isUserSelectMedia = false
            return ret
        } else {
            false
        }
    }

    /**
     * Maps a PermissionType value to the permissions to request on the running API level; on API
     * 34+ each type adds READ_MEDIA_VISUAL_USER_SELECTED. An unknown type gives an empty array,
     * which requestPermissions treats as nothing missing, so its callback runs at once. Below API
     * 33 it returns the private sdkPermission array itself, so callers must not write into it.
     */
    @JvmStatic
    fun getMediaPermissions(mediaType: String): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            when (mediaType) {
                PermissionType.VIDEO -> {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                PermissionType.IMAGE -> {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                PermissionType.AUDIO -> {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                else -> arrayOf()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (mediaType) {
                PermissionType.VIDEO -> {
                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                }
                PermissionType.IMAGE -> {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                }
                PermissionType.AUDIO -> {
                    arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                }
                else -> arrayOf()
            }
        } else {
            sdkPermission
        }
    }

    /**
     * 跳转到系统通知设置
     */
    @JvmStatic
    fun goToSystemNotification(activity: Activity, forResult: Boolean = false, cb: (() -> Unit)? = null) {
        val intent = Intent()
        // Both branches use the same settings action and differ only in how the package is passed:
        // the platform EXTRA_APP_PACKAGE key on API 26+, the "app_package" and "app_uid" extras
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        // Only the plain start gets FLAG_ACTIVITY_NEW_TASK; the for-result start stays in the
        // calling activity's task so its result can be delivered back to it.
        if (!forResult) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (forResult) {
            // REQ_CODE_PUSH_PERMISSION must match the check in onActivityResult, which runs cb on
            // return whatever the resultCode.
            this.callback = cb
            activity.startActivityForResult(intent, BaseActivity.REQ_CODE_PUSH_PERMISSION)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * 判断通知是否开启
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        // Any exception from the notification manager is logged and reported as disabled, so
        // callers handle an error the same way as notifications being off.
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Stores cb and collects the permissions not yet granted. When any are missing, it shows tip
     * in a dialog whose confirm button starts the system request, and the answer arrives at
     * onRequestPermissionsResult. With nothing missing, cb runs immediately and the slot is
     * cleared. checkVus runs first so the result handler knows whether a partial media grant
     * counts.
     */
    @JvmStatic
    fun requestPermissions(
        context: Activity,
        permissions: Array<String>,
        tip: String,
        cb: () -> Unit
    ) {
        try {
            checkVus(permissions)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.callback = cb
                val needRequest = ArrayList<String>()
                for (perm in permissions) {
                    // Only missing permissions are requested: with READ_MEDIA_IMAGES already
                    // granted and READ_MEDIA_VISUAL_USER_SELECTED not, the system is asked for the
                    // second one alone.
                    if (ContextCompat.checkSelfPermission(context, perm) != PermissionChecker.PERMISSION_GRANTED) {
                        needRequest.add(perm)
                    }
                }
                if (needRequest.isNotEmpty()) {
                    val dialog = CommonAlertDialog(context)
                    dialog.showDialog(tip, false, { view -> requestPermissionsOnClick(context, needRequest, view) })
                    return
                }
                this.callback?.invoke()
                this.callback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Should work with onRequestPermissionsResult to check.
    private fun checkVus(permissions: Array<out String>) {
        // True only on API 34+ when the list contains the user-selected media permission; any
        // other call resets it to false, so each request starts from a fresh value.
        isUserSelectMedia = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED in permissions
    }

    /**
     * Same flow as requestPermissions but with a titled dialog and custom button labels; a null
     * label id falls back to the default cancel or OK string. closeCb runs from the dialog's
     * dismiss listener, and cancelListener is handed to the dialog for its cancel button.
     */
    @JvmStatic
    fun requestNewPermissions(
        context: Activity,
        permissions: Array<String>,
        explain: String,
        title: String? = null,
        cancelTipId: Int? = R.string.str_dialog_cancel,
        confirmTipId: Int? = R.string.str_dialog_ok,
        cancelListener: View.OnClickListener? = null,
        closeCb: (() -> Unit)? = null,
        cb: () -> Unit
    ) {
        checkVus(permissions)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = cb
            val needRequest = ArrayList<String>()
            for (perm in permissions) {
                val permissionState = ContextCompat.checkSelfPermission(context, perm)
                if (permissionState != PermissionChecker.PERMISSION_GRANTED) {
                    needRequest.add(perm)
                }
            }
            if (needRequest.isNotEmpty()) {
                val dialog =  NewCommonAlertDialog(context)
                dialog.showDialog(explain, title, false, cancelTipId?:R.string.str_dialog_cancel, confirmTipId?:R.string.str_dialog_ok, cancelListener, { view -> requestNewPermissionsOnClick(context, needRequest, view) })
                dialog.setOnDismissListener {
                    closeCb?.invoke()
                }
                return
            }
            this.callback?.invoke()
            this.callback = null
        }
    }

    /**
     * Confirm handler for the requestPermissions dialog; both click handlers use REQ_CODE, so
     * either result reaches onRequestPermissionsResult.
     */
    fun requestPermissionsOnClick(activity: Activity, needRequest: List<String>, view: View) {
        ActivityCompat.requestPermissions(
            activity,
            needRequest.toTypedArray<String>(),
            REQ_CODE
        )
    }

    fun requestNewPermissionsOnClick(activity: Activity, needRequest: List<String>, view: View) {
        ActivityCompat.requestPermissions(
            activity,
            needRequest.toTypedArray<String>(),
            REQ_CODE
        )
    }

    /**
     * Opens this app's details page in system settings, where permissions can be changed by hand.
     */
    fun openAppSettingsOnClick(context: Context, view: View) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Success needs every permission in the result granted, and an empty grantResults never
     * counts. Failing that, a partial media grant still runs the callback; otherwise a rationale
     * dialog links to app settings while the callback stays stored. Example: asking for
     * READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED and getting [denied, granted] gives
     * grantNum 1 of 2, so success then depends on checkVusPermission.
     */
    @JvmStatic
    fun onRequestPermissionsResult(context: Context, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_CODE) {
            var grantNum = 0
            for (result in grantResults) {
                if (result == PermissionChecker.PERMISSION_GRANTED) {
                    grantNum++
                }
            }
            if (grantResults.isNotEmpty() && grantNum == permissions.size) {
                this.callback?.invoke()
                this.callback = null
            } else {
                if (checkVusPermission(context)) {
                    this.callback?.invoke()
                    this.callback = null
                } else {
                    val permissionRationale = context.getString(R.string.str_permission_rationale_tip)
                    val dialog = CommonAlertDialog(context)
                    dialog.showDialog(permissionRationale, false, { view -> openAppSettingsOnClick(context, view) })
                }
            }
        }
    }

    /**
     * Any other request code leaves the pending callback untouched.
     */
    @JvmStatic
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BaseActivity.REQ_CODE_PUSH_PERMISSION) {
            this.callback?.invoke()
            this.callback = null
        }
    }
}
