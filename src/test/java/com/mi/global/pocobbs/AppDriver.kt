package com.mi.global.pocobbs

import android.app.Activity
import android.app.NotificationManager
import android.app.QueuedWork
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.inputmethod.EditorInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import com.mi.global.pocobbs.ui.posts.lastToast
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
        // The start's `restart`: the process ends and a new one starts, as between two tests
        System.getProperties()["pocobbs.restart"] = Runnable {
            afterTest(method, bootstrappedMethod); finallyAfterTest(method); beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}

/** Android's finishAffinity closes every screen of the app's task; Robolectric's only the calling one
 * (the tests' shadow of Activity, robolectric.properties). */
@Implements(Activity::class)
class TaskActivityShadow : ShadowActivity() {
    var closesTask = false

    @Implementation
    override fun finishAffinity() {
        closesTask = true
        super.finishAffinity()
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
    private var closed: Activity? = null
    /** The front screen; once the app's last screen has closed, that screen. */
    val activity: Activity get() = stack.lastOrNull()?.get() ?: closed!!
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun start(fresh: Boolean = true): AppDriver {
        if (fresh) backend.reset()
        // The key the app mixes into search words (a protocol detail): the stand-in reads them with it
        System.setProperty("pocobbs.backend.searchKey", com.mi.global.pocobbs.utils.Utils.getSearchKey())
        // A device has an id (Robolectric's has none)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e12b47d68")
        // Android grants the manifest's install-time permissions
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        // A phone has a browser for web links and a media store
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        Gallery.install()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    /** The app's process ends and the launcher starts it again on the same device and backend state. */
    fun restart(): AppDriver {
        QueuedWork.waitToFinish()
        val device = java.nio.file.Files.createTempDirectory("device").toFile()
        RuntimeEnvironment.getTempDirectory().basePath.toFile().copyRecursively(device)
        stack.clear()
        (System.getProperties()["pocobbs.restart"] as Runnable).run()
        device.copyRecursively(RuntimeEnvironment.getTempDirectory().basePath.toFile(), overwrite = true)
        device.deleteRecursively()
        return start(fresh = false)
    }

    private fun open(intent: Intent) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return   // the system's prompt: allow / deny
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.name ?: return println("(outside the app: $intent)")
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        val mode = app.packageManager.getActivityInfo(ComponentName(app, cls), 0).launchMode
        val running = stack.indexOfLast { it.get().javaClass == cls }.takeIf {
            it >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
                mode == ActivityInfo.LAUNCH_SINGLE_TOP && it == stack.lastIndex)
        }
        if (running != null) {
            // The launch mode keeps one instance: the screens above it close and it gets the new intent, as Android does
            val above = stack.subList(running + 1, stack.size).toList()
            stack.last().pause()
            stack.removeAll(above)
            stack[running].newIntent(intent)
            if (above.isEmpty()) stack[running].resume() else stack[running].restart().resume()
            above.reversed().forEach { it.get().finish(); it.stop().destroy() }
            return idle()
        }
        val below = stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        below?.stop()
        idle()
    }

    /** Lets time pass on the main looper (25 ms a round): started activities open, finished ones close. */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            // A frame: views that scroll by animation (a pager's page change) move on as they draw
            if (stack.isNotEmpty()) windows().forEach { root -> views(root).forEach { it.computeScroll() } }
            shadowOf(app).nextStartedActivity?.let { open(it); return@repeat }
            autoAnswer?.let { answer(it) }
            Gallery.scanned()
            // finishAffinity closes the whole task; finished screens leave the stack wherever they are
            if (stack.any { (Shadow.extract<Any>(it.get()) as? TaskActivityShadow)?.closesTask == true }) stack.forEach { it.get().finish() }
            val top = stack.lastOrNull() ?: return
            val done = stack.filter { it.get().isFinishing }
            stack.removeAll(done)
            val below = stack.lastOrNull()
            if (top in done) {
                // A screen started for a result hands it back to the one below, as Android does
                below?.let { runCatching { shadowOf(it.get()).receiveResult(top.get().intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent) } }
                top.pause()
                below?.restart()?.resume()
            }
            done.forEach { it.stop().destroy() }
            if (below == null) { closed = top.get(); return }
            Thread.sleep(25)
        }
    }

    /** How the system's permission prompt is answered: allowed or denied at once, or (null) by an allow/deny step. */
    var autoAnswer: Boolean? = true
    private var answered: Any? = null

    /** The user answers the system's permission prompt, if one is open; Android hands the answer back as it does. */
    fun answer(allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (allow) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        }
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }

    /** The front screen's showing dialogs in the window manager's order: the one shown last is on top. */
    private fun dialogs(): List<android.app.Dialog> {
        val order = WindowManagerGlobal.getInstance().windowViews
        return ShadowDialog.getShownDialogs().distinct().filter { dialog ->
            dialog.isShowing && generateSequence(dialog.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }
        }.sortedBy { order.indexOf(it.window!!.decorView) }
    }

    private fun popup() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }

    /** The front screen's showing popup and dialogs, newest first, then the screen itself. */
    fun windows(): List<View> =
        listOfNotNull(popup()?.contentView) + dialogs().reversed().map { it.window!!.decorView } + activity.window.decorView

    private fun views(v: View = windows().first()): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The windows that take a touch: the popup, and the top dialog or, with none showing, the screen. */
    private fun touchable(): List<View> = listOfNotNull(popup()?.contentView, dialogs().lastOrNull()?.window?.decorView ?: activity.window.decorView)

    /** Whether some of [v] is on the screen (not scrolled or paged out of sight). */
    private fun onScreen(v: View) = v.getGlobalVisibleRect(Rect())

    /** Every view on the screen in the windows that take a touch. */
    private fun shownViews(): List<View> = touchable().flatMap { views(it).filter(::onScreen).toList() }

    private fun matches(target: String): List<View> {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
            .takeIf { it != 0 } ?: activity.resources.getIdentifier(target, "id", "android")
        return shownViews().filter {
            (id != 0 && it.id == id) || (it is TextView && it.text?.toString() == target) ||
                it.contentDescription?.toString() == target
        }
    }

    fun find(target: String): View = matches(target).firstOrNull()
        ?: error("no visible view '$target' on ${activity.javaClass.simpleName}${if (dialogs().isEmpty()) "" else " (a dialog takes the touch)"}: ${texts()}")

    /**
     * Taps the matching view ("name #2": the second match) where a touch lands: on the view, else the
     * clickable child at its centre (a pager's shown page), else its clickable parent; or on a link
     * span with that text. A disabled view takes the touch and does nothing.
     */
    fun tap(target: String) {
        val nth = Regex("(.+) #(\\d+)").matchEntire(target)
        val found = matches(nth?.groupValues?.get(1) ?: target)
        val candidates = if (nth == null) found else listOfNotNull(found.getOrNull(nth.groupValues[2].toInt() - 1))
        val view = candidates.firstNotNullOfOrNull(::touched) ?: candidates.firstOrNull()
            ?: if (tapSpan(target)) return else find(target)
        if (view.isEnabled) view.performClick()
        idle()
    }

    /** The view that a touch on [view]'s centre reaches, as Android hands a touch down the views, if any takes it. */
    private fun touched(view: View): View? =
        hit(view, view.width / 2f, view.height / 2f) ?: generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    private fun hit(v: View, x: Float, y: Float): View? {
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) {
            val c = v.getChildAt(i)
            val cx = x + v.scrollX - c.left
            val cy = y + v.scrollY - c.top
            if (c.visibility == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.width && cy < c.height) hit(c, cx, cy)?.let { return it }
        }
        return v.takeIf { it.isClickable }
    }

    private fun tapSpan(text: String): Boolean {
        for (v in shownViews().filterIsInstance<TextView>()) {
            val spanned = v.text as? Spanned ?: continue
            val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .firstOrNull { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim() == text } ?: continue
            span.onClick(v)
            idle()
            return true
        }
        return false
    }

    fun type(idName: String, text: String) {
        (find(idName) as TextView).text = text
        idle()
    }

    /** The keyboard's action key (search, send, done) on the field [idName]. */
    fun ime(idName: String) {
        val field = find(idName) as TextView
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        idle()
    }

    /** Back goes to the top window: the popup, else the dialog, else the screen. */
    fun back() {
        popup()?.dismiss() ?: dialogs().lastOrNull()?.onBackPressed() ?: activity.onBackPressed()
        idle()
    }

    /** Swipes the shown list up until [text] shows; without text, one screen. */
    fun scroll(text: String? = null) {
        repeat(60) {
            if (text != null && texts().contains(text)) return
            val list = shownViews().firstOrNull { it.canScrollVertically(1) }
                ?: error("'$text' not in the list: ${texts()}")
            list.scrollBy(0, if (text == null) list.height else list.height / 2)
            idle(2)
            if (text == null) return
        }
        error("'$text' not reached: ${texts()}")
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

    fun texts(): List<String> = windows().flatMap { root -> views(root).filter(::onScreen).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList() }

    /** The notifications the app has posted. */
    fun notifications(): List<android.app.Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun titleOf(n: android.app.Notification) = n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString()

    /** Taps the notification [title] in the shade: its content intent is sent; an auto-cancel one leaves the shade. */
    fun notification(title: String) {
        val manager = app.getSystemService(NotificationManager::class.java)
        val shown = manager.activeNotifications.first { titleOf(it.notification) == title }
        shown.notification.contentIntent.send()
        if (shown.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
        idle()
    }

    /** Draws what the screen shows: the screen's window, then the dialogs and the popup over it, each where the
     * window manager places it (its gravity, size and x/y); the dim goes behind the top window that asks for one. */
    fun shot(path: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val roots = windows().reversed().map { it.rootView }
        val dimmed = roots.lastOrNull { it !== screen && (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
        for (root in roots) {
            val params = root.layoutParams as WindowManager.LayoutParams
            if (root === dimmed) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val frame = Rect()
            Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, frame, root.layoutDirection)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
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

    /** From the start: the splash, then the policy agreement, to the home screen past Main's first prompts. */
    fun agree(): AppDriver {
        if (!waitFor("Agree")) error("no policy page: ${texts()}")
        tap("Agree")
        idle(40)
        return answerPrompts()
    }

    /** Signs in through a visible "Sign in" button and the sign-in stand-in's page; Main asks the user its prompt. */
    fun signIn(user: String): AppDriver {
        tap("Sign in")
        if (texts().contains("OK")) tap("OK")
        type("edit", user)
        tap("Sign in")
        idle(40)
        return answerPrompts()
    }

    /** Main's own prompts on the front screen, answered as a user who goes on does: notifications turned on
     * (the prompt's one button), the update offer closed. */
    fun answerPrompts(): AppDriver {
        if (texts().contains("Turn on notifications")) tap("Turn on")
        if (texts().contains("New version available")) tap("closeBtn")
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

    /** One step of the steps file; prints the foreground activity and its visible texts after it, and the toasts shown. */
    fun step(line: String) {
        val words = line.trim().split(" ", limit = 3)
        val toasts = shadowOf(app).shownToasts.size
        when (words[0]) {
            "tap" -> tap(line.trim().substringAfter(' '))
            "type" -> type(words[1], words.getOrElse(2) { "" })
            "ime" -> ime(words[1])
            "scroll" -> scroll(line.trim().substringAfter(' ', "").ifEmpty { null })
            "back" -> back()
            "allow", "deny" -> { answer(words[0] == "allow"); idle() }
            "wait" -> if (words.size > 1) waitFor(line.trim().substringAfter(' ')) else idle(200)
            "shot" -> shot(words[1])
            "dump" -> print(dump())
            "push" -> {
                push(line.trim().substringAfter(' '))
                notifications().forEach { println("(notification: ${titleOf(it)} | ${it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)})") }
            }
            "notification" -> notification(line.trim().substringAfter(' '))
            "picture" -> Gallery.add(words[1], words[2])
            "camera" -> { Gallery.answerCapture(activity, words.getOrElse(1) { "43a047" }); idle() }
            "restart" -> restart()
            "", "#" -> return
            else -> error("unknown step: $line")
        }
        if (shadowOf(app).shownToasts.size > toasts) println("(toast: ${lastToast()})")
        if (stack.isEmpty()) println("(the app is closed)") else println("[${activity.javaClass.simpleName}] ${texts()}")
    }
}
