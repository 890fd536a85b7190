/*
 * Sets up process-wide state when the app starts. attachBaseContext stores the instance that the
 * companion's helpers read. onCreate then configures locale, the Coil image loader, MMKV, the
 * default load-more view and AppUtil. After that it runs the privacy-gated SDK setup and picks the
 * account-cancel URL. Because the companion functions dereference instance, they only work after
 * attachBaseContext has run.
 */
package com.mi.global.pocobbs

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.mi.global.pocobbs.fcm.FcmManager
import com.mi.global.pocobbs.utils.Analytics
import com.mi.global.pocobbs.utils.AppUtil
import com.mi.global.pocobbs.utils.Device2
import com.mi.global.pocobbs.utils.DeviceUtils
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LocaleHelper
import com.mi.global.pocobbs.utils.Logger2
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.mi.global.pocobbs.view.GlobalLoadMoreView
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import coil.decode.SvgDecoder
import com.google.gson.Gson
import com.mi.global.pocobbs.receiver.PocoPushMsgReceiver

/**
 * Hilt generates the Hilt_PocoApplication base class that this extends.
 */
@HiltAndroidApp
class PocoApplication : Hilt_PocoApplication() {

    companion object {
        private const val TAG = "PocoApplication"
        /**
         * Assigned in attachBaseContext, before onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: PocoApplication
        /**
         * Fixed at false, so every TEST branch below takes its non-test path.
         */
        @JvmStatic
        val TEST = false
        /**
         * Set only by initSecurity, which onCreate calls last; reading it before then throws.
         */
        lateinit var CANCEL_ACCOUNT_URL: String
        @JvmStatic
        val env: Boolean
            get() = TEST


        /**
         * One Gson instance shared through the companion.
         */
        val gson: Gson = Gson()

        /**
         * Runs in a GlobalScope coroutine, so onCreate does not wait for it and the work is not
         * tied to any lifecycle.
         */
        private fun initFaceBook() {
            GlobalScope.launch {
                // Any exception during SDK setup is logged and swallowed, so app start continues
                // without Facebook.
                try {
                    val appId = instance.resources.getString(R.string.poco_facebook_app_id)
                    FacebookSdk.setApplicationId(appId)
                    FacebookSdk.setAutoInitEnabled(true)
                    FacebookSdk.setAutoLogAppEventsEnabled(true)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                    FacebookSdk.sdkInitialize(instance)
                    FacebookSdk.fullyInitialize()
                    if (TEST) {
                        FacebookSdk.setIsDebugEnabled(true)
                        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
                    }
                } catch (e: Exception) {
                    Logger2.e(TAG, "FacebookSdk: " + e.message)
                }
            }
        }

        /**
         * Does nothing when isAgree is false; onCreate passes the stored policy-agreement flag.
         */
        @JvmStatic
        fun initResourceAfterPrivacyAgree(isAgree: Boolean) {
            if (isAgree) {
                Device2.init(
                    instance,
                    DeviceUtils.getAndroidId(instance)
                )
                initFaceBook()
                Analytics.init(
                    instance, TEST
                )
                // Crash collection is switched on exactly when TEST is false.
                Firebase.crashlytics.setCrashlyticsCollectionEnabled(!TEST)
                Firebase.crashlytics.setCustomKeys { }
                FcmManager.getToken()
            }
        }

        /**
         * Chooses the preview or production cancel-account URL from TEST.
         */
        private fun initSecurity() {
            if (TEST) {
                CANCEL_ACCOUNT_URL = "http://account.preview.example/helpcenter/service/cancelAccount"
            } else {
                CANCEL_ACCOUNT_URL = "https://account.example/helpcenter/service/cancelAccount"
            }
        }
    }

    /**
     * instance is assigned here rather than in onCreate because this callback runs first.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }


    /** Hands MiPush messages that PocoPushMsgReceiver gets to the main thread. */
    var pushHandler: PocoPushMsgReceiver.PushHandler? = null

    /**
     * Order matters: instance already exists, and the privacy-gated SDK setup runs only after the
     * local initializers.
     */
    override fun onCreate() {
        super.onCreate()
        pushHandler = PocoPushMsgReceiver.PushHandler(this)
        LocaleHelper.initNewLocaleAndLanguage(this)
        initCoil(this)
        MMKV.initialize(this)
        LoadMoreModuleConfig.defLoadMoreView = GlobalLoadMoreView()

        AppUtil.init(false, this)
        initResourceAfterPrivacyAgree(KeyValueUtil.isPolicyAgree())
        initSecurity()
    }

    /**
     * Builds a loader with crossfade off and a disk cache at filesDir/image_cache, sized by Coil
     * at 2% of disk space. It installs the loader as Coil's global singleton.
     */
    private fun initCoil(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(false)
            .diskCache {
                // Disk cache placed under the app's files directory
                DiskCache.Builder()
                    .directory(context.filesDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .components(
                ComponentRegistry.Builder()
                    .also {
                        // On API 28+ ImageDecoder decodes animated images; older devices fall back
                        // to GifDecoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            it.add(ImageDecoderDecoder.Factory())
                        } else {
                            it.add(GifDecoder.Factory())
                        }
                    }
                    .add(SvgDecoder.Factory(false))
                    .build()
            )
            .build()
        Coil.setImageLoader(imageLoader)
    }
}
