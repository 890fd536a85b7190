/*
 * Searches four words, one of them twice, then reopens the search screen to compare the history
 * cells with SearchHistoryUtil's list. It then deletes cells one at a time down to none.
 */
package com.mi.global.pocobbs.utils

import android.view.View
import android.widget.TextView
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.ui.search
import com.mi.global.pocobbs.view.SearchHistoryCellView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The search screen's history: each word kept once, a repeated one moved first, a deleted one gone. */
@RunWith(AppRunner::class)
class SearchHistoryTest {
    private fun AppDriver.cells() = shown<SearchHistoryCellView>()

    private fun SearchHistoryCellView.title() = findViewById<TextView>(R.id.cellTitle).text.toString()

    @Test
    fun searchWordsAreKeptOnceAndCanBeDeleted() {
        val d = AppDriver().start().agree()
        d.tap("Search")
        // night is searched twice, so it is kept once and moved first, giving night, photo,
        // battery.
        listOf("battery", "night", "photo", "night").forEach { d.search(it) }
        // Going back and reopening rebuilds the cells from what was saved.
        d.back()
        d.tap("Search")
        assertEquals(listOf("night", "photo", "battery"), d.cells().map { it.title() })

        d.cells().first { it.title() == "battery" }.findViewById<View>(R.id.cellDelBtn).performClick()
        d.idle()
        assertEquals(listOf("night", "photo"), d.cells().map { it.title() })
        assertEquals(listOf("night", "photo"), SearchHistoryUtil.getSearchHistory())

        // Deletes the first cell twice, idling after each so the cells are rebuilt before the next
        // lookup.
        repeat(2) { d.cells().first().findViewById<View>(R.id.cellDelBtn).performClick(); d.idle() }
        assertEquals("the last one deleted leaves no cell", 0, d.cells().size)
    }
}
