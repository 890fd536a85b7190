/*
 * Fetches the Firebase Cloud Messaging token, caches it in the default MMKV store under
 * key_fcm_token, and registers it through FcmNetwork.register together with locale, Android ID,
 * device model and version code. Network calls run on a private Default-dispatcher scope. Its
 * SupervisorJob keeps one failed launch from cancelling the others, and its handler only logs
 * errors. uploadUserToken reuses the cached token, or if none is cached it calls getToken, which
 * saves and then uploads the new token.
 */
package com.mi.global.pocobbs.fcm

import android.os.Build
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.fcm.net.FcmNetwork
import com.mi.global.pocobbs.utils.AppUtil
import com.mi.global.pocobbs.utils.DeviceUtils
import com.mi.global.pocobbs.utils.LocaleHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mi.global.pocobbs.utils.Logger2 as Logger
import kotlin.coroutines.CoroutineContext

object FcmManager {

    private const val TAG = "FcmManager"

    /**
     * Exceptions thrown in launched coroutines reach this handler and are logged by message only,
     * never rethrown.
     */
    private val appScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler.Key

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.e(TAG, exception.message.orEmpty())
            }
        })

    /**
     * Blanks the stored token user id and, when a token is cached, registers it again with the
     * same device fields as uploadToken.
     */
    fun clearToken() {
        val deviceId = DeviceUtils.getAndroidId(PocoApplication.instance)
        val token = MMKV.defaultMMKV().decodeString("key_fcm_token")
        MMKV.defaultMMKV().encode("key_fcm_token_user_id", "")
        if (!token.isNullOrBlank()) {
            appScope.launch {
                Logger.d(TAG, "clearToken")
                FcmNetwork.register(
                    LocaleHelper.APP_LOCALE,
                    token,
                    deviceId,
                    Build.MODEL,
                    AppUtil.getVersionCode(PocoApplication.instance)
                )
            }
        }
    }

    /**
     * The call is asynchronous and the listener runs later, so no token is available when this
     * returns.
     */
    fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object :
            OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) {
                    Logger.e(TAG, "Fetching FCM registration token failed" + task.exception?.message)
                    return
                }
                val newToken = task.result
                // A null or blank result is only logged. Saving comes before uploading, so the
                // token stays cached even if the upload fails.
                if (!newToken.isNullOrBlank()) {
                    saveToken(newToken)
                    uploadToken(newToken)
                }
                Logger.d(TAG, "newToken:$newToken")
            }
        })
    }

    fun saveToken(token: String?) {
        if (token.isNullOrBlank()) return
        MMKV.defaultMMKV().encode("key_fcm_token", token)
    }

    fun uploadToken(token: String) {
        val deviceId = DeviceUtils.getAndroidId(PocoApplication.instance)
        if (token.isNotBlank()) {
            appScope.launch {
                Logger.d(TAG, "uploadToken: $token")
                val modeData = FcmNetwork.register(
                    LocaleHelper.APP_LOCALE,
                    token,
                    deviceId,
                    Build.MODEL,
                    AppUtil.getVersionCode(PocoApplication.instance)
                )
                // Only the response errno is logged, on the main thread; a failed register call
                // goes to the scope's handler instead.
                withContext(Dispatchers.Main) {
                    Logger.d(TAG, "register.code:${modeData.errno}")
                }
            }
        }
    }

    fun uploadUserToken() {
        val token = MMKV.defaultMMKV().decodeString("key_fcm_token")
        if (token.isNullOrBlank()) {
            getToken()
        } else {
            uploadToken(token)
        }
    }

}
