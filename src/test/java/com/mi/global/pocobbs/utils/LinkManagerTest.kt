package com.mi.global.pocobbs.utils

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.until
import com.mi.global.pocobbs.tapUp
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.posts.reach
import org.junit.Assert.assertEquals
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
        d.tap("bannerViewPager")
        assertTrue(d.activity is PostDetailActivity)
        assertTrue(d.until { d.texts().any { it.startsWith("Night photography: a short guide") } })

        // The post links to a page of the site: that goes to the device's browser
        d.reach("More night photography tips")
        val app = ApplicationProvider.getApplicationContext<Application>()
        d.find("More night photography tips").tapUp()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(AppDriver.backend.baseUrl() + "page/night-tips", sent.dataString)
    }
}
