/*
 * Kotlin extension functions that shape how a View or TextView is presented to TalkBack. Several
 * of them install an AccessibilityDelegateCompat through ViewCompat.setAccessibilityDelegate,
 * which replaces any delegate already on the view, so when two of them are applied to the same
 * view only the last one's behaviour remains. setTalkBackNodeInfo is the shared base:
 * setTalkBackBtnType and setTalkBackType build on it by setting the node's class name before
 * running an optional caller hook. The rest only set plain View properties or post a delayed
 * accessibility event.
 */
package com.mi.global.pocobbs.utils.talkBack

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo.RangeInfo
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * 确保View设置了AccessibilityDelegateCompat，以支持ClickableSpan的无障碍访问
 */
fun TextView.accessibleClickableSpanSupport() {
    val compat = ViewCompat.getAccessibilityDelegate(this)
    // Keeps the existing delegate if the view has one and installs a default delegate only when
    // none is set.
    ViewCompat.setAccessibilityDelegate(this, compat ?: AccessibilityDelegateCompat())
}

fun View.sendAccessibilityEventCompat(eventType: Int, msg: String? = null, delay: Long = 500L) {
    postDelayed({
        sendAccessibilityEvent(eventType)
    }, delay)
    // The delegate is installed at once, before the posted event fires after delay ms, so that
    // event is populated by this delegate. The delegate replaces any earlier one and stays on the
    // view afterwards, adding msg to every later event of the same type.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onPopulateAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == eventType) {
                    msg?.let {
                        // A null or empty msg leaves the event text as the default population
                        // filled it.
                        if (it.isNotEmpty()) {
                            event.text.add(it)
                        }
                    }
                }
            }
        }
    )
}

/**
 * 添加TalkBack支持
 * @param description 描述
 */
fun View.setTalkBackDescription(description: String) {
    this.contentDescription = description
}

/**
 * 添加TalkBack支持
 * @param descriptionId 描述
 */
fun View.setTalkBackDescription(@StringRes descriptionId: Int) {
    setTalkBackDescription(this.context.getString(descriptionId))
}

/**
 * 主动发送事件
 * @param event 描述 AccessibilityEvent
 */
fun View.sendAccessibility(event: Int, delay: Long = 500L) {
    postDelayed({
        sendAccessibilityEvent(event)
    }, delay)
}

fun View.setFocusableForTalkBack() {
    this.isFocusable = true
}

/**
 * 为指示器添加TalkBack的滚动操作支持
 */
fun View.setIndicatorAccessibility(
    indicatorCount: () -> Int,
    currentPosition: () -> Int,
    setIndicatorPosition: (Int, Boolean) -> Unit,
    initNodeInfo: ((View, AccessibilityNodeInfoCompat) -> Unit)? = null
) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD)
                info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD)
                info.addAction(AccessibilityActionCompat.ACTION_SCROLL_TO_POSITION)
                // The range runs from 0 to indicatorCount()+1, with the current value at
                // currentPosition()+1; for 5 indicators at position 2 this gives 0..6 with current
                // 3.
                val rangeInfo: RangeInfo = RangeInfo.obtain(
                    RangeInfo.RANGE_TYPE_INT,
                    0f,
                    indicatorCount() + 1f,
                    currentPosition() + 1f
                )
                // Set on the unwrapped platform node because the RangeInfo built here is the
                // platform type, not the compat one.
                info.unwrap().rangeInfo = rangeInfo
                initNodeInfo?.invoke(host, info)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                // Actions the default delegate handles stay with it; a disabled host rejects all
                // the others.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true
                }
                if (!(host.isEnabled)) {
                    return false
                }
                when (action) {
                    AccessibilityActionCompat.ACTION_SCROLL_FORWARD.id -> {
                        // Both scroll directions pass the current position unchanged and give the
                        // direction through the Boolean, true for forward, leaving the callback to
                        // pick the new position. Any other action, including scroll-to-position,
                        // returns false.
                        setIndicatorPosition(currentPosition(), true)
                        return true
                    }
                    AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.id -> {
                        setIndicatorPosition(currentPosition(), false)
                        return true
                    }
                }
                return false
            }
        }
    )
}

/**
 * 将View 设置Talk Back不可访问
 */
fun View.setNotTalkBack() {
    this.importantForAccessibility =
        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
}

fun View.setTalkBackBtnType(
    initNodeInfo: ((View, AccessibilityNodeInfoCompat) -> Unit)? = null
){
    // The class name is set before the hook runs, so the hook can still override it.
    setTalkBackNodeInfo { host, node ->
        node.className = Button::class.java.name
        initNodeInfo?.invoke(host, node)
    }
}


fun View.setTalkBackNodeInfo(initNodeInfo: (View, AccessibilityNodeInfoCompat) -> Unit) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            initNodeInfo(host, info)
        }
    })
}

fun <T> View.setTalkBackType(clazz: Class<T>, initNodeInfo: ((View, AccessibilityNodeInfoCompat) -> Unit)? = null) {
    // Uses the fully qualified name of clazz as the node's class; passing Button::class.java makes
    // this behave like setTalkBackBtnType.
    setTalkBackNodeInfo { host, node ->
        node.className = clazz.name
        initNodeInfo?.invoke(host, node)
    }
}
