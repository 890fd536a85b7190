/*
 * Inserts #NightShots from the topic picker into the post editor, then types after it through an
 * InputConnection, as a keyboard would. A backspace right after the topic must remove the topic
 * whole and also drop its entry from rangeManager. rangeManager holds one range per inserted
 * topic.
 */
package com.mi.global.pocobbs.view

import android.view.inputmethod.EditorInfo
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.ui.posts.PostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The post editor's topics: backspace after a #topic removes it whole, and its range with it. */
@RunWith(AppRunner::class)
class TopicEditTextTest {
    @Test
    fun backspaceAfterATopicRemovesTheWholeTopic() {
        val d = AppDriver().start().agree()
        d.tap("Following")
        d.signIn("Ben Ortiz")
        d.tap("Write a post")
        assertTrue(d.activity is PostActivity)
        d.tap("Choose a topic")
        assertTrue(d.waitFor("# NightShots"))
        d.tap("# NightShots")
        assertTrue(d.activity is PostActivity)

        val input = d.find("postInput") as TopicEditText
        // The editor's own InputConnection, so commitText and deleteSurroundingText take a soft
        // keyboard's path.
        val keyboard = input.onCreateInputConnection(EditorInfo())!!
        input.setSelection(input.length())
        keyboard.commitText("Long exposure", 1)
        assertEquals("#NightShots Long exposure", input.text.toString())
        // Typed text adds no range; only the topic holds one.
        assertEquals(1, input.rangeManager.size)

        // the caret right after the topic, the keyboard's backspace
        input.setSelection("#NightShots ".length)
        // Deletes one character before the caret, the trailing space of '#NightShots ', and the
        // editor removes the whole topic with it.
        keyboard.deleteSurroundingText(1, 0)
        assertEquals("Long exposure", input.text.toString())
        assertTrue(input.rangeManager.isEmpty())
    }
}
