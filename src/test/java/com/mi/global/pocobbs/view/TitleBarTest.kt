/*
 * Opens the settings screen from Me and checks that its TitleBar shows the screen title and a back
 * button that returns to MainActivity.
 */
package com.mi.global.pocobbs.view

import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.me.AppSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** TitleBar over its merge layout title_bar, as the settings screen shows it. */
@RunWith(AppRunner::class)
class TitleBarTest {
    @Test
    fun showsTheScreenTitleAndItsBackButtonClosesTheScreen() {
        val d = AppDriver().start().agree()
        d.tap("Me")
        d.tap("Settings")
        assertTrue(d.activity is AppSettingsActivity)
        val bar = d.find("appSettingsTitleBar") as TitleBar
        // titleBarTitle is reached as a property of the TitleBar view itself.
        assertEquals("Settings", bar.titleBarTitle.text.toString())
        assertTrue(d.find("titleBarBackBtn").isShown)

        d.tap("titleBarBackBtn")
        assertTrue(d.activity is MainActivity)
    }
}
