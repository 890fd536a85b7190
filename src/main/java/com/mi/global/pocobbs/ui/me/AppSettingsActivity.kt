/*
 * Shows the app's settings screen as a list and turns a tapped row's title into the matching
 * action. itemClickEvent compares the title with localized string resources. Some rows open other
 * screens, some only inside mustLogin, and others rate or share the app or clear caches. Cache
 * clearing shows a loading dialog, clears several caches in a coroutine on the main dispatcher,
 * shows a toast, then hides the dialog after a delay.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import coil.Coil
import com.facebook.CallbackManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.AppSettingsListAdapter
import com.mi.global.pocobbs.databinding.ActivityAppSettingsBinding
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.view.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ResourceBundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppSettingsActivity : Hilt_AppSettingsActivity() {

    /**
     * Lazy, so inflation waits until onCreate first reads it and the activity's layoutInflater is
     * available.
     */
    private val viewBinding by lazy { ActivityAppSettingsBinding.inflate(layoutInflater) }
    private val adapter by lazy { AppSettingsListAdapter(this) }

    private val shareDialog by lazy { ShareDialog(this) }

    companion object {
        private const val GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=com.mi.global.pocobbs"
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, AppSettingsActivity::class.java))
        }
    }

    private fun clearAppCache() {
        showLoadingDialog()
        // GlobalScope jobs are not tied to this activity, so the clearing steps keep running if
        // the screen is closed.
        GlobalScope.launch(Dispatchers.Main) {
            clearAppData()
            clearImageCache()
            KeyValueUtil.clearUserCache()
            toast(R.string.cache_cleared_successfully)
            // Posted 800 ms later on the list view, so the loading dialog stays up at least that
            // long even when clearing finishes at once.
            viewBinding.recyclerView.postDelayed({
                hideLoadingDialog()
            },800)
        }

    }

    /**
     * Only this step runs on the IO dispatcher; the coroutine then returns to Main for the image
     * and key-value steps.
     */
    private suspend fun clearAppData() = withContext(Dispatchers.IO) {
        ResourceBundle.clearCache()
    }

    private fun clearImageCache() {
        // The ?. calls skip any cache that the image loader does not have.
        Coil.imageLoader(this).memoryCache?.clear()
        Coil.imageLoader(this).diskCache?.clear()
    }

    private fun rateApp(){
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(GOOGLE_PLAY_LINK))
        )
    }

    private fun shareApp() {

        val shareAppText = getString(R.string.str_share_app_text)

        shareDialog
            .setShareTitle("")
            .setShareText(shareAppText)
            .setShareUrl(GOOGLE_PLAY_LINK)
            .setAid(-100)
            .setThreadInfo(null)
            .setCallbackManager(CallbackManager.Factory.create())
            .showDialog {}

    }

    /**
     * Rows are matched by their displayed text, in order, and the first equal string wins; a title
     * matching none of them does nothing.
     */
    fun itemClickEvent(title: String) {
        when {
            title == getString(R.string.str_push_notifications) -> {
                mustLogin {
                    PushNotificationActivity.open(this)
                }
            }
            title == getString(R.string.str_about_poco) -> {
                AppAboutActivity.open(this)
            }
            title == getString(R.string.str_feedback) -> {
                mustLogin {
                    FeedbackActivity.open(this)
                }
            }

            title == getString(R.string.str_rate_app) -> {
                rateApp()
            }

            title == getString(R.string.str_share_app) -> {
                shareApp()
            }
            title == getString(R.string.str_clear_cache) -> {
                clearAppCache()
            }

            title == getString(R.string.str_text_privacy) -> {
                mustLogin {
                    PrivacySettingsActivity.open(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of viewBinding inflates it; the lines below reuse the same instance.
        setContentView(viewBinding.root)

        val bind = viewBinding
        bind.recyclerView.adapter = adapter
        bind.appSettingsTitleBar.setTitle(R.string.str_title_settings)
    }
}
