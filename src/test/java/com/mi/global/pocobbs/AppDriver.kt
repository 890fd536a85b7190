package com.mi.global.pocobbs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration
import java.lang.reflect.Method

/** Robolectric as the app's host: like Android, it installs the manifest's content providers
 * (androidx.startup's InitializationProvider, which runs PocoInitializer) before Application.onCreate. */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Each test is a fresh process: no sign-in state kept from the previous test's app
        val loginManager = sandbox.robolectricClassLoader.loadClass("login.LoginManager")
        loginManager.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (loginManager.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        sandbox.robolectricClassLoader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * The host's part: starts the backend stand-in, points the app at it, starts the manifest's
 * launcher activity the way Android does and plays the user's steps, following the activities
 * that the app starts and finishes.
 */
class AppDriver {
    companion object {
        /** One backend stand-in per test JVM; the app reads its address from `pocobbs.server`. */
        val backend: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("pocobbs.server", it.baseUrl()) }
        }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()
    val activity: Activity get() = stack.last().get()

    fun start(): AppDriver {
        backend.reset()
        // The key the app mixes into search words (a protocol detail): the stand-in reads them with it
        System.setProperty("pocobbs.backend.searchKey", com.mi.global.pocobbs.utils.Utils.getSearchKey())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A device has an id (Robolectric's has none)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e12b47d68")
        // Android grants the manifest's install-time permissions
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    private fun open(intent: Intent) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return println("(outside the app: $intent)")
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        val below = stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        below?.stop()
        idle()
    }

    /** Lets time pass on the main looper (25 ms a round): started activities open, finished ones close. */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            app.nextStartedActivity?.let { open(it); return@repeat }
            grantAskedPermissions()
            while (stack.size > 1 && stack.last().get().isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                // A screen started for a result hands it back to the one below, as Android does
                runCatching { shadowOf(activity).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                done.pause()
                stack.last().restart().resume()
                done.stop().destroy()
            }
            if (stack.last().get().isFinishing && stack.size == 1) return
            Thread.sleep(25)
        }
    }

    private var answered: Any? = null

    /** How the system's permission prompt is answered: allowed or denied at once, or (null) by an allow/deny step. */
    var autoAnswer: Boolean? = true

    private fun grantAskedPermissions() {
        autoAnswer?.let { answer(it) }
    }

    /** The user answers the system's permission prompt, if one is open. */
    fun answer(allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) {
            if (allow) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        })
    }

    /** The front screen's showing popup and dialogs, newest first, then the screen itself. */
    fun windows(): List<View> {
        val dialogs = ShadowDialog.getShownDialogs().filter { dialog ->
            dialog.isShowing && generateSequence(dialog.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }
        }
        val popup = shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView
        return listOfNotNull(popup) + dialogs.reversed().map { it.window!!.decorView } + activity.window.decorView
    }

    private fun views(v: View = windows().first()): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun matches(target: String): List<View> {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
            .takeIf { it != 0 } ?: activity.resources.getIdentifier(target, "id", "android")
        return windows().flatMap { views(it).toList() }.filter {
            (id != 0 && it.id == id) || (it is TextView && it.text?.toString() == target) ||
                it.contentDescription?.toString() == target
        }
    }

    fun find(target: String): View = matches(target).firstOrNull()
        ?: error("no visible view '$target' on ${activity.javaClass.simpleName}: ${texts()}")

    /** Taps the first matching view that is clickable itself or through a parent. */
    fun tap(target: String) {
        val clickable = matches(target).firstNotNullOfOrNull { v ->
            generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }
        } ?: find(target)
        clickable.performClick()
        idle()
    }

    fun type(idName: String, text: String) {
        (find(idName) as TextView).text = text
        idle()
    }

    fun back() {
        activity.onBackPressed()
        idle()
    }

    /** Waits until [text] is visible (network answers arrive on background threads). */
    fun waitFor(text: String, ms: Long = 10000): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle(1)
            if (texts().contains(text)) return true
        }
        return false
    }

    fun texts(): List<String> = windows().flatMap { root -> views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList() }

    fun shot(path: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).absoluteFile.parentFile?.mkdirs()
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun dump(v: View = windows().first(), depth: Int = 0): String = buildString {
        if (v.visibility != View.VISIBLE) return@buildString
        val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        append("  ".repeat(depth)).append(v.javaClass.simpleName).append(name?.let { " #$it" } ?: "")
        if (v is TextView) append(" \"").append(v.text).append('"')
        append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) append(dump(v.getChildAt(i), depth + 1))
    }

    /** From the start: the splash, then the policy agreement, to the home screen. */
    fun agree(): AppDriver {
        if (!waitFor("Agree")) error("no policy page: ${texts()}")
        tap("Agree")
        idle(40)
        return this
    }

    /** Signs in through a visible "Sign in" button and the sign-in stand-in's page. */
    fun signIn(user: String): AppDriver {
        tap("Sign in")
        if (texts().contains("OK")) tap("OK")
        type("edit", user)
        tap("Sign in")
        idle(40)
        return this
    }

    /** Hands a push to the stand-in SDKs as they deliver it, to the service/receiver the manifest registers:
     * {"mipush_type":..,"content"/"alias"/"topic"|"command"/"arguments"/"result"} to MiPush's receiver,
     * {"token":..} as a new FCM token, else an FCM message (title/body/image/android_channel_id -> gcm.n.*, other keys data). */
    fun push(json: String) {
        val o = org.json.JSONObject(json)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (o.has("mipush_type")) app.sendBroadcast(Intent(com.xiaomi.mipush.sdk.PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra("mipush_type", o.getString("mipush_type")).putExtra("mipush_message", if (o.has("command")) com.xiaomi.mipush.sdk.MiPushCommandMessage().apply {
                command = o.getString("command"); resultCode = o.optLong("result"); commandArguments = o.optJSONArray("arguments")?.let { a -> List(a.length()) { a.getString(it) } } ?: listOf()
            } else com.xiaomi.mipush.sdk.MiPushMessage().apply { content = o.optString("content"); alias = o.optString("alias"); topic = o.optString("topic"); isNotified = o.optBoolean("notified") }))
        else {
            val intent = Intent(if (o.has("token")) "com.google.firebase.messaging.NEW_TOKEN" else "com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            o.keys().forEach { intent.putExtra(if (it in listOf("title", "body", "image", "android_channel_id")) "gcm.n.$it" else it, o.getString(it)) }
            val service = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!.serviceInfo.name
            Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service::class.java), intent).create().startCommand(0, 1)
        }
        idle()
    }

    /** One step of the steps file; prints the foreground activity and its visible texts after it. */
    fun step(line: String) {
        val words = line.trim().split(" ", limit = 3)
        when (words[0]) {
            "tap" -> tap(line.trim().substringAfter(' '))
            "type" -> type(words[1], words.getOrElse(2) { "" })
            "back" -> back()
            "allow", "deny" -> { answer(words[0] == "allow"); idle() }
            "wait" -> if (words.size > 1) waitFor(line.trim().substringAfter(' ')) else idle(200)
            "shot" -> shot(words[1])
            "dump" -> print(dump())
            "push" -> push(line.trim().substringAfter(' '))
            "picture" -> Gallery.add(words[1], words[2])
            "camera" -> { Gallery.answerCapture(activity, words.getOrElse(1) { "43a047" }); idle() }
            "", "#" -> return
            else -> error("unknown step: $line")
        }
        println("[${activity.javaClass.simpleName}] ${texts()}")
    }
}
