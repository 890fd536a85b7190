package com.mi.global.pocobbs.ui.posts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.allShown
import org.robolectric.shadows.ShadowToast

/** Shown views with the id [idName] in any of the front windows. */
fun AppDriver.all(idName: String): List<View> {
    val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
    return windows().flatMap { allShown(it) }.filter { it.id == id }
}

fun AppDriver.textOf(idName: String) = (all(idName).first() as TextView).text.toString()

/** Scrolls the screen's lists from their top, half a list at a time, until [text] shows (later pages load on the way). */
fun AppDriver.reach(text: String): AppDriver {
    val lists = allShown(activity.window.decorView).filterIsInstance<RecyclerView>()
    lists.forEach { it.scrollToPosition(0) }
    val end = System.currentTimeMillis() + 10000
    while (!texts().contains(text)) {
        if (System.currentTimeMillis() > end) error("'$text' not found: ${texts()}")
        lists.firstOrNull { it.canScrollVertically(1) }?.let { it.scrollBy(0, it.height / 2) }
        idle(2)
    }
    return this
}

/** The view [idName] in the list row that shows [text]. */
fun AppDriver.inRowOf(text: String, idName: String): View {
    val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
    var row: View = windows().flatMap { allShown(it) }.first { it is TextView && it.text.toString() == text }
    while (row.findViewById<View>(id) == null) row = row.parent as View
    return row.findViewById<View>(id)!!
}

/** The latest toast's text (the app's own toasts carry a custom view). */
fun lastToast(): String? {
    val v = ShadowToast.getLatestToast()?.view
    val t = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).filterIsInstance<TextView>().firstOrNull() }
    return t?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}
