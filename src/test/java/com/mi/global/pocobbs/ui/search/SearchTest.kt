/*
 * Checks the search screen opened from Home. It covers the search home with its history chips and
 * hot topics, keyword results across circles, users, topics and posts, and the folding of a long
 * history. Each test starts the app fresh, drives it by texts and view ids, and reads
 * SearchHistoryUtil to confirm which words were saved and in what order. Later steps rely on
 * earlier ones: the history chip tapped in the first test exists only because of the search before
 * it.
 */
package com.mi.global.pocobbs.ui.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.posts.all
import com.mi.global.pocobbs.ui.search
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity
import com.mi.global.pocobbs.until
import com.mi.global.pocobbs.utils.SearchHistoryUtil
import com.mi.global.pocobbs.view.SearchHistoryCellView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The search screen from the Home tab, on the backend stand-in's data. */
@RunWith(AppRunner::class)
class SearchTest {

    @Test
    fun searchHomeShowsTheHistoryAndHotTopicsWhoseTapsSearchOrOpenTheTopic() {
        val d = AppDriver().start().agree()
        d.tap("Search")
        assertTrue(d.waitFor("Hot topics"))
        // A fresh start has no saved words, so the history block is absent.
        assertFalse(d.texts().contains("Search history"))
        assertTrue(d.all("clearBtn").isEmpty())              // no clear button on an empty field
        // topic/search-recommend's ranking
        assertEquals(listOf("#NightShots", "#WeekendWalks", "#BatteryLife", "#GamingSetup", "#FirstPost"), d.texts().filter { it.startsWith("#") })
        d.search("battery")
        // Typing makes the clear button appear, the counterpart of the check on the empty field.
        assertTrue(d.find("clearBtn").isShown)
        d.tap("CANCEL")

        // Reopening after CANCEL shows the word searched before as a history chip.
        d.tap("Search")
        assertTrue(d.waitFor("Search history"))
        d.tap("battery")                                   // a history chip searches its word
        assertTrue(d.waitFor("Found a handy battery care guide, worth a read."))
        assertTrue(d.texts().containsAll(listOf("Tips & Tricks", "# BatteryLife")))
        (d.find("input") as TextView).text = ""            // an empty box shows the search home again
        // Lets the text change take effect before the hot topic row is tapped.
        d.idle()
        d.tap("#WeekendWalks")
        assertEquals(TopicDetailActivity::class.java, d.activity.javaClass)
        assertTrue(d.waitFor("#WeekendWalks"))
        val posts = (d.find("topicDetailRecyclerView") as RecyclerView).adapter as HomeListAdapter
        // The topic page loads its posts after opening. until waits for exactly posts 106 and 109,
        // in that order.
        assertTrue(d.until { posts.data.map { it.threadItemData!!.aid } == listOf(106, 109) })
    }

    @Test
    fun aKeywordSearchesCirclesUsersTopicsAndPostsAndEachRowOpens() {
        val d = AppDriver().start().agree()
        d.tap("Search")
        d.search("photo")
        assertTrue(d.waitFor("Night photography: a short guide"))
        assertTrue(d.texts().containsAll(listOf("Circles", "Camera Club", "Photo Walks", "# NightShots", "Posts")))
        // One search saves its word once.
        assertEquals(listOf("photo"), SearchHistoryUtil.getSearchHistory())

        d.tap("Camera Club")
        assertEquals(CircleDetailActivity::class.java, d.activity.javaClass)
        d.back()
        d.tap("# NightShots")
        assertTrue(d.activity is TopicDetailActivity && d.waitFor("#NightShots"))
        d.back()
        d.tap("Night photography: a short guide")
        // The post detail receives its post id as aid inside the intent's bundle.
        assertEquals(106, (d.activity as PostDetailActivity).intent.getBundleExtra("intent-bundle-data")!!.getInt("aid"))
        d.back()

        d.search("ben")
        assertTrue(d.waitFor("Ben Ortiz"))
        d.tap("Ben Ortiz")
        // Passes if the user center shows the bio, or if the name is still on screen. The next
        // line checks the user id the opened activity was given.
        assertTrue(d.activity is UserCenterActivity && d.waitFor("Gamer, tinkerer, battery saver.") || d.texts().contains("Ben Ortiz"))
        assertEquals("1002", d.activity.intent.getBundleExtra("intent-bundle-data")!!.getString("data"))
        d.back()

        d.search("zzzz")
        assertTrue(d.waitFor("No results"))
        // Newest first, and a search with no results is saved too.
        assertEquals(listOf("zzzz", "ben", "photo"), SearchHistoryUtil.getSearchHistory())
        d.tap("CANCEL")
        // CANCEL closes the search screen back to MainActivity.
        assertEquals(MainActivity::class.java, d.activity.javaClass)
    }

    @Test
    fun aLongHistoryShowsTwoRowsUntilExpanded() {
        val d = AppDriver().start().agree()
        val words = (1..14).map { "search word number $it" }
        // Fourteen long words are saved through SearchHistoryUtil before the screen opens, enough
        // to overflow two rows.
        words.forEach { SearchHistoryUtil.addSearchHistoryKey(it) }
        d.tap("Search")
        assertTrue(d.waitFor("Search history"))
        d.idle()
        val folded = d.shown<SearchHistoryCellView>().size
        // Folded, some cells show but not all: at least 2 and fewer than 14.
        assertTrue("$folded cells", folded in 2 until words.size)
        val grid = d.shown<FlexboxLayout>().single()
        // Relies on the fold button being the flexbox's last child.
        grid.getChildAt(grid.childCount - 1).performClick()   // the fold button ends the two rows
        d.idle()
        assertEquals(words.size, d.shown<SearchHistoryCellView>().size)
    }
}
