/*
 * Drives the app through a signed-in user's vote on a multiple-choice poll, then checks the result
 * three ways: the option counts and total on the poll screen, the drawn fill of one option's bar,
 * and the voters the backend stored for that post. The navigation steps must run in this order,
 * because the counts are read only once the poll screen shows its subject.
 */
package com.mi.global.pocobbs.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A poll in a post: the vote view's counts after the user votes, and the vote on the server. */
@RunWith(AppRunner::class)
class VoteViewTest {
    /**
     * Maps each shown option's title to its count text. Two options with the same title would
     * collapse into one entry.
     */
    private fun AppDriver.counts() = shown<VoteOptionItemView>().associate {
        it.findViewById<TextView>(R.id.voteOptionTitle).text.toString() to it.findViewById<TextView>(R.id.voteOptionCount).text.toString()
    }

    /** The poll as TalkBack reads it, ending in its total (the whole of the option bars). */
    private fun AppDriver.total() = shown<VoteView>().single().contentDescription.toString()

    /**
     * Native graphics mode lets bar.draw put real pixels into the bitmap that is checked below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMultipleChoiceVoteShowsTheNewCounts() {
        val d = AppDriver().start().agree()
        d.tap("Following")
        d.signIn("Ben Ortiz")
        d.tap("For you")
        d.scroll("Which genres do you play?")
        d.tap("Which genres do you play?")
        assertTrue(d.waitFor("Favourite genres"))
        assertEquals("counts hidden before voting", setOf(""), d.counts().values.toSet())

        d.tap("Puzzle")
        d.tap("Racing")
        d.tap("Vote")
        assertTrue(d.waitFor("2 votes"))
        assertEquals(mapOf("Shooters" to "2 votes", "Racing" to "2 votes", "Puzzle" to "1 votes", "Strategy" to "1 votes"), d.counts())
        // 2 + 2 + 1 + 1 picks make 6, even though a single user chose two of the options.
        assertTrue(d.total(), d.total().endsWith("6 votes in total"))   // option picks, as the server counts them
        val racing = d.shown<VoteOptionItemView>().first { it.findViewById<TextView>(R.id.voteOptionTitle).text == "Racing" }
        val bar = racing.findViewById<View>(R.id.voteOptionProgress)
        // The bitmap is the bar's own size, so pixel (1, 1) sits just inside the bar's corner.
        val picture = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        assertEquals("the bar fills from its own top left", Color.parseColor("#FFD400"), picture.getPixel(1, 1))

        val post = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject["posts"].asJsonArray
            .map { it.asJsonObject }.first { it["aid"].asInt == 107 }
        val voters = post["vote"].asJsonObject["options"].asJsonArray.associate {
            it.asJsonObject["content"].asString to it.asJsonObject["voters"].asJsonArray.map { v -> v.asString }
        }
        // Voters keep their order, so the id added by this vote follows the one already stored for
        // Racing.
        assertEquals(listOf("1003", "1002"), voters["Racing"])
        assertEquals(listOf("1002"), voters["Puzzle"])

        // The feed's copy of the poll follows (VoteChangeEvent -> HomeListAdapter.refreshVote)
        d.back()
        // The count is read without reopening the post, so the feed item must already show the new
        // count.
        assertEquals("2 votes", d.counts()["Racing"])
        d.tap("Which genres do you play?")                   // opened again: the same total
        assertTrue(d.waitFor("Favourite genres"))
        assertTrue(d.total(), d.total().endsWith("6 votes in total"))
    }
}
