/*
 * Reads accessibility state from the system AccessibilityManager and lets callers subscribe to
 * changes in it. Each function fetches the manager afresh from the passed Context, so nothing is
 * cached or held between calls. There are two kinds of check: isTalkBackEnabled looks for any
 * enabled spoken-feedback service, while isScreenReader needs both accessibility and touch
 * exploration switched on. Registration and removal come in pairs, and a listener added through a
 * register function stays attached to the manager until the matching unregister function is called
 * with the same instance.
 */
package com.mi.global.pocobbs.utils.talkBack

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

object TalkBackHelper {
    /**
     * 检测是否打开了屏幕阅读
     */
    private fun checkEnabled(context: Context): Boolean {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isEnabled
    }

    /**
     * 检测是否打开了触摸探索
     * 这个应该可以检测是否是真的打开了TalkBack
     */
    private fun checkTouch(context: Context): Boolean {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isTouchExplorationEnabled
    }

    /**
     * 检测是否打开了<code>TalkBack</code>
     */
    fun isTalkBackEnabled(context: Context): Boolean {
        val accessibilityManager: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val accessibilityServiceList: List<AccessibilityServiceInfo>? =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        // The enabled-service list may be null; a null list and an empty list both give false, and
        // a single spoken-feedback service is enough for true.
        return accessibilityServiceList?.isNotEmpty() ?: false
    }


    /**
     * 注册<code>TalkBack</code>打开监听 {@link AccessibilityManager#addAccessibilityStateChangeListener(AccessibilityStateChangeListener)}
     *
     * @return Whether listener will be called.
     */
    fun registerTalkBackStateListener(
        context: Context,
        accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener
    ): Boolean {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        am.addAccessibilityStateChangeListener(accessibilityStateChangeListener)
        // The result is always true once the listener has been added.
        return true
    }

    /**
     * 注册<code>TouchExploration</code>开启监听
     */
    fun registerTouchExplorationStateChangeListener(
        context: Context,
        listener: AccessibilityManager.TouchExplorationStateChangeListener
    ) {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        am.addTouchExplorationStateChangeListener(listener)
    }

    /**
     * 取消注册<code>TalkBack</code>打开监听
     */
    fun unregisterTalkBackStateListener(
        context: Context,
        accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener
    ) {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        am.removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
    }

    /**
     * 取消注册<code>TouchExploration</code>开启监听
     */
    fun unregisterTouchExplorationStateChangeListener(
        context: Context,
        listener: AccessibilityManager.TouchExplorationStateChangeListener
    ): Boolean {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Passes through the manager's Boolean, which reports whether the listener was found and
        // removed.
        return am.removeTouchExplorationStateChangeListener(listener)
    }

    /**
     * 检测是否真正是打开了屏幕阅读检测
     * @params context 上下文
     */
    @JvmStatic
    fun isScreenReader(context: Context): Boolean {
        // && short-circuits, so touch exploration is only queried when accessibility is enabled;
        // both must be on for true.
        return checkEnabled(context) && checkTouch(context)
    }
}
