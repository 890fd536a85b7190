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

/** Scrolls the screen's lists item by item until [text] shows. */
fun AppDriver.reach(text: String): AppDriver {
    for (list in allShown(activity.window.decorView).filterIsInstance<RecyclerView>()) {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            if (texts().contains(text)) return this
            list.scrollToPosition(i)
            idle(2)
        }
    }
    if (!waitFor(text)) error("'$text' not found: ${texts()}")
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
