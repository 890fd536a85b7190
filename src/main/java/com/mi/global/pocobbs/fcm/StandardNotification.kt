/*
 * Shows a system notification for a push message, optionally with a downloaded big picture. The
 * constructor creates the notification channel. Each showNotify call then builds a notification
 * whose tap intent comes from createPendingIntent. With no picture URL it posts at once; otherwise
 * loadImage posts it from the image loader's callback, so the notification appears only after the
 * image request ends.
 */
package com.mi.global.pocobbs.fcm

import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.mi.global.pocobbs.R

import coil.Coil
import coil.request.ImageRequest

import java.util.UUID

import com.mi.global.pocobbs.utils.Logger2

import coil.target.Target

class StandardNotification(
    private val channelId: String,
    channelName: String,
    private val mContext: Context,
) {

    private val TAG = "StandardNotification"

    private val NOTIFICATION_LINK = "myapp://host.example/notification"

    private val manager: NotificationManager =
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from Android 8, and creating a channel whose id is already
        // registered leaves its user settings in place, so every new instance may run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableVibration(true)
            }
            manager.createNotificationChannel(channel)
        }
    }

    private fun createPendingIntent(
        action: Uri?,
    ): PendingIntent {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(NOTIFICATION_LINK)).apply {
            // Only this app's NotificationActivity may take the click.
            setPackage(mContext.packageName)
            // The tap target travels as a string extra and is left out when action is null.
            action?.let { putExtra("click_action", it.toString()) }
        }

        // Immutable wherever the flag exists (Android 6 and later); Android 12 and later reject a
        // PendingIntent without an explicit mutability flag.
        val option =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        // Intents that differ only in extras count as equal, so with a shared code
        // FLAG_UPDATE_CURRENT would rewrite the click_action of an earlier notification's
        // PendingIntent. A fresh random code for each notification keeps them apart.
        val requestCode = UUID.randomUUID().hashCode()

        val optionsBundle =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityOptions.makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(
                        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                    )
                    .toBundle()
            } else {
                null
            }

        return PendingIntent.getActivity(mContext, requestCode, intent, option, optionsBundle)
    }

    /**
     * Requests the picture through Coil's shared loader. Both callbacks post the builder under
     * notifyId, adding a big picture style only when the result is a bitmap, so a failed or
     * non-bitmap load still shows a plain notification.
     */
    private fun loadImage(builder: NotificationCompat.Builder, notifyId: Int, url: String) {
        val appContext = mContext.applicationContext

        // 加载图片，完成后再显示通知
        val requestBuilder = ImageRequest.Builder(appContext)
        requestBuilder.data(url)
        requestBuilder.target(object : Target {

            override fun onStart(placeholder: Drawable?) {
            }

            override fun onSuccess(result: Drawable) {
                if (result is BitmapDrawable) {
                    val style = NotificationCompat.BigPictureStyle()
                    val bitmap = result.bitmap
                    style.bigPicture(bitmap)
                    builder.setStyle(style)
                }
                manager.notify(notifyId, builder.build())
            }

            override fun onError(error: Drawable?) {
                Logger2.error(TAG, "Error loading image")
                manager.notify(notifyId, builder.build())
            }
        })
        val imageRequest = requestBuilder.build()

        Coil.imageLoader(appContext).enqueue(imageRequest)
    }

    fun showNotify(
        title: String? = "",
        content: String? = "",
        action: Uri?,
        pictureUrl: String? = "",
    ) {
        // The millisecond clock is truncated to an Int, and notify with an id that is already
        // showing replaces that notification.
        val notifyId = System.currentTimeMillis().toInt()
        val builder = NotificationCompat.Builder(mContext, channelId).apply {
            setAutoCancel(true)
            setShowWhen(true)

            setSmallIcon(R.mipmap.icon_notification)

            setContentTitle(title)
            setContentText(content)
            setContentIntent(createPendingIntent(action))
        }

        // The blank check also smart-casts pictureUrl to a non-null String for loadImage.
        if (pictureUrl.isNullOrBlank()) {
            manager.notify(notifyId, builder.build())
        } else {
            loadImage(builder, notifyId, pictureUrl)
        }

    }


}
