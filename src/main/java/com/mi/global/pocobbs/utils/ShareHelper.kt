package com.mi.global.pocobbs.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.mi.global.pocobbs.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Hands a post or the app to another app: plain text, text with an image, or a Facebook link share.
 * An empty package name lets the user choose the app.
 */
object ShareHelper {
    private const val TAG = "ShareHelper"
    private const val FILE_PROVIDER = "com.mi.global.pocobbs.fileprovider"

    /**
     * Sends text to pkg (or to a chooser when pkg is "").
     */
    @JvmStatic
    fun goShareNormal(context: Context, text: String, pkg: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        send(context, intent, pkg)
    }

    /**
     * Twitter takes the link after the text in one message.
     */
    @JvmStatic
    fun goShareTW(context: Context, text: String, url: String) {
        goShareNormal(context, text + url, "com.twitter.android")
    }

    /**
     * Loads imgUrl (from Coil's cache or the network), stores it in the cache folder and sends it
     * with text to pkg. The activity shows its loading dialog meanwhile; when the image can't be
     * had the text goes alone.
     */
    @JvmStatic
    fun goShareImage(context: Context, activity: BaseActivity, text: String, imgUrl: String, pkg: String) {
        activity.showLoadingDialog()
        activity.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) { saveImage(context, imgUrl) }
            activity.hideLoadingDialog()
            if (file == null) {
                goShareNormal(context, text, pkg)
                return@launch
            }
            val uri: Uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, text)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            send(context, intent, pkg)
        }
    }

    /**
     * Shares url as a Facebook link post with text as its quote; the result goes through
     * callbackManager, which the host activity feeds from onActivityResult.
     */
    @JvmStatic
    fun shareToFacebook(
        context: Context, title: String, url: String, text: String, imgUrl: String,
        callbackManager: CallbackManager
    ) {
        val activity = context as? Activity ?: return
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .setQuote(text)
            .build()
        val dialog = ShareDialog(activity)
        dialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Logger2.d(TAG, "facebook share done: ${result.postId}")
            }

            override fun onCancel() {
                Logger2.d(TAG, "facebook share cancelled")
            }

            override fun onError(error: FacebookException) {
                Logger2.e(TAG, "facebook share failed: ${error.message}")
            }
        })
        dialog.show(content)
    }

    private fun send(context: Context, intent: Intent, pkg: String) {
        val target = if (pkg.isEmpty()) {
            Intent.createChooser(intent, null)
        } else {
            intent.setPackage(pkg)
        }
        if (context !is Activity) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(target)
        } catch (e: ActivityNotFoundException) {
            Logger2.e(TAG, "share: ${e.message}")
        }
    }

    private suspend fun saveImage(context: Context, imgUrl: String): File? {
        if (imgUrl.isEmpty()) return null
        val result = context.imageLoader.execute(
            ImageRequest.Builder(context).data(imgUrl).allowHardware(false).build()
        )
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return null
        return try {
            val dir = File(context.cacheDir, "share").apply { mkdirs() }
            val file = File(dir, "share_image.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: Exception) {
            Logger2.e(TAG, "save share image: ${e.message}")
            null
        }
    }
}
