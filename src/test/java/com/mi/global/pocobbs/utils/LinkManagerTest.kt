package com.mi.global.pocobbs.utils

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.until
import com.mi.global.pocobbs.tapUp
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** LinkManager's routing: a post link opens the post in the app, any other link the browser. */
@RunWith(AppRunner::class)
class LinkManagerTest {
    @Test
    fun aPostLinkOpensThePostAndAnotherLinkTheBrowser() {
        val d = AppDriver().start().agree()
        // The home banner links to …/global/post/106
        val pager = d.find("bannerViewPager") as ViewPager
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        d.idle()
        assertTrue(d.activity is PostDetailActivity)
        assertTrue(d.until { d.texts().any { it.startsWith("Night photography: a short guide") } })

        // The post links to a page of the site: that goes to the browser, and with none nothing opens
        assertTrue(d.waitFor("More night photography tips"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        d.find("More night photography tips").tapUp()
        assertNull(shadowOf(app).nextStartedActivity)

        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        d.find("More night photography tips").tapUp()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(AppDriver.backend.baseUrl() + "page/night-tips", sent.dataString)
    }
}
