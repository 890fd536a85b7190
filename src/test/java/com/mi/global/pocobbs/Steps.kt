package com.mi.global.pocobbs

import android.view.View
import android.view.ViewGroup

/** The shown views of the foreground activity of the given type, in layout order. */
inline fun <reified T : View> AppDriver.shown(): List<T> = allShown(activity.window.decorView).filterIsInstance<T>()

fun allShown(root: View): List<View> = if (!root.isShown) emptyList()
    else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allShown(root.getChildAt(it)) } else emptyList()

/** Taps a view that is clickable itself or through a parent. */
fun View.tapUp() = generateSequence(this) { it.parent as? View }.first { it.isClickable }.performClick()

/** The texts shown in this view's subtree. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is android.widget.TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Lets the app run until [done] holds (network answers come on other threads), up to 10 s. */
fun AppDriver.until(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        if (done()) return true
        idle(1)
    }
    return done()
}
