package com.mi.global.pocobbs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.net.URLConnection

/**
 * The device's part around the app's pictures: a media store (the provider behind "media" that a
 * phone's gallery and media scanner fill, here a SQLite table in the device's storage that runs the
 * app's own queries) and a camera that answers a capture intent by writing a picture to its EXTRA_OUTPUT.
 */
object Gallery {
    class MediaProvider : ContentProvider() {
        lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            val file = RuntimeEnvironment.getTempDirectory().createIfNotExists("media").resolve("external.db").toFile()
            db = SQLiteDatabase.openOrCreateDatabase(file, null)
            db.execSQL("CREATE TABLE IF NOT EXISTS images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, " +
                "date_added INTEGER, mime_type TEXT, _size INTEGER, bucket_display_name TEXT)")
            return true
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            db.query("images", projection, selection, args, null, null, order)
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
        override fun getType(uri: Uri) = "vnd.android.cursor.dir/image"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private var installedIn: Any? = null   // the test's Application: each test gets an empty media store
    private val scannedPaths = HashSet<String>()

    /** Installs the media store on the device, once per start. */
    fun install() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (installedIn === app) return
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        installedIn = app
    }

    /** The media scanner: files that the app handed to MediaScannerConnection.scanFile join the store. */
    fun scanned() {
        ShadowMediaScannerConnection.getSavedPaths().filter { scannedPaths.add(it) }.map(::File).filter { it.exists() }.forEach {
            record(it, it.parentFile!!.name, System.currentTimeMillis() / 1000, URLConnection.guessContentTypeFromName(it.name))
        }
    }

    /** A picture from the backend stand-in's placeholder images (colour RRGGBB). */
    fun picture(color: String, w: Int = 64, h: Int = 48): ByteArray =
        URL(AppDriver.backend.baseUrl() + "img/p/$color-${w}x$h.png").readBytes()

    /** Saves a picture in the album [album] and records it in the media store, as a camera app does. */
    fun add(name: String, color: String, album: String = "Camera", addedSec: Long = System.currentTimeMillis() / 1000): File {
        install()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album).apply { mkdirs() }
        return File(dir, name).apply { writeBytes(picture(color)); record(this, album, addedSec, "image/png") }
    }

    private fun record(file: File, album: String, addedSec: Long, mime: String) {
        ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.path)
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.DATE_ADDED, addedSec)
                put(MediaStore.Images.Media.MIME_TYPE, mime)
                put(MediaStore.Images.Media.SIZE, file.length())
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album)
            })
    }

    /** The camera: answers the capture intent [activity] started last by writing a picture to its output. */
    fun answerCapture(activity: Activity, color: String = "43a047") {
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no capture intent")
        val intent: Intent = started.intent
        check(intent.action == MediaStore.ACTION_IMAGE_CAPTURE) { "not a capture intent: $intent" }
        val out = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The app's FileProvider roots (res/xml/file_paths); the JVM can't open its file descriptors
        val roots = mapOf("external_files" to activity.getExternalFilesDir(null), "cache" to activity.cacheDir,
            "files" to activity.filesDir, "external" to Environment.getExternalStorageDirectory())
        File(roots.getValue(out.pathSegments[0]), out.pathSegments.drop(1).joinToString("/")).writeBytes(picture(color))
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
    }
}
