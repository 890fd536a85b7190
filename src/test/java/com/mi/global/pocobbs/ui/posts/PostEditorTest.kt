/*
 * Drives the post editor from a fresh start through AppDriver. editor() signs in and opens
 * PostActivity, and each test then works the topic picker, the circle chooser, the image selector
 * or the preview grid by view ids and visible texts. Gallery.add seeds the device's pictures
 * before the editor opens. post() and state() read the backend data back to confirm what a submit
 * or a topic creation stored. addPictures, pick and drag act on whatever screen is current, so
 * each needs the editor or the selector already showing.
 */
package com.mi.global.pocobbs.ui.posts

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.Gallery
import com.mi.global.pocobbs.adapter.ImageSelectorGridAdapter
import com.mi.global.pocobbs.ui.StandIn
import com.mi.global.pocobbs.ui.StandIn.post
import com.mi.global.pocobbs.ui.StandIn.state
import com.mi.global.pocobbs.ui.search
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** New post jobs from the start: the editor, its topic picker, the image selector and preview. */
@RunWith(AppRunner::class)
class PostEditorTest {
    /**
     * Reaches the editor from the Following tab by signing in there and tapping publish. The
     * assertion fails early if the tap did not land on PostActivity, so later steps never run on
     * the wrong screen.
     */
    private fun editor(): AppDriver {
        val d = AppDriver().start().agree()
        d.tap("Following")
        d.signIn("Ben Ortiz")
        d.tap("publishButton")
        assertEquals("PostActivity", d.activity.javaClass.simpleName)
        return d
    }

    /**
     * Read before and after each edit to follow when the editor allows a submit.
     */
    private fun AppDriver.submitEnabled() = find("titleBarSubmitBtn").isEnabled

    /** Picks [n] pictures in the image selector opened from the editor's add cell. */
    private fun AppDriver.addPictures(n: Int) {
        tap("addImgBtn")
        tap("OK")                                             // the media permission: allowed
        // The selector fills its grid after opening, so this waits for at least n cells before
        // clicking. take(n) then picks the first n shown, which are the newest pictures.
        assertTrue(until { all("itemImage").size >= n })
        all("itemImage").take(n).forEach { it.performClick() }
        // Submit returns to the editor with the picked pictures as image cells.
        tap("Submit")
    }

    /** Taps the picture at [position] of the selector's grid (scrolled into view). */
    private fun AppDriver.pick(position: Int) {
        // Position 0 of the grid is the camera cell, so picture positions start at 1.
        val grid = find("imageSelectorRecyclerView") as RecyclerView
        // Off-screen rows have no view holder, so the grid scrolls first and gets two idle passes
        // to lay out. Without them findViewHolderForAdapterPosition returns null and the !!
        // throws.
        grid.scrollToPosition(position)
        idle(2)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(com.mi.global.pocobbs.R.id.itemImage).performClick()
    }

    @Test
    fun publishAPostWithTopicCirclePicturesAndText() {
        // Distinct added times fix the selector order: IMG_2 (2000) comes before IMG_1 (1000).
        Gallery.add("IMG_1.png", "e53935", addedSec = 1000)
        Gallery.add("IMG_2.png", "1e88e5", addedSec = 2000)
        val d = editor()
        assertFalse(d.submitEnabled())
        assertFalse(d.texts().contains("0/5000"))            // no invented length
        d.tap("Choose a topic")
        assertTrue(d.waitFor("# NightShots"))
        d.tap("# NightShots")
        // Picking a topic writes it into the text as '#Name' with a trailing space, and typed text
        // then follows that space.
        assertEquals("#NightShots ", d.textOf("postInput"))
        assertFalse(d.submitEnabled())                       // a topic alone is no post
        (d.find("postInput") as TextView).editableText.append("Harbour lights at night")
        // Appending straight to the editable, with no keyboard, is enough to enable submit.
        assertTrue(d.submitEnabled())
        d.tap("Select a circle")
        assertTrue(d.waitFor("Gaming"))
        d.tap("Gaming")
        assertTrue(d.texts().contains("Gaming"))
        d.addPictures(2)
        assertEquals(2, d.all("imgCell").size)
        d.tap("titleBarSubmitBtn")
        // Submit leads to the new post's detail page, which shows the topic and the text joined as
        // one line.
        assertTrue(d.until { d.activity is PostDetailActivity && d.texts().contains("#NightShots Harbour lights at night") })
        assertTrue(d.waitFor("Gaming"))
        assertEquals(2, d.all("listItemImgCell").size)
        val created = post(115)
        assertEquals("Harbour lights at night", created["text"].asString)
        // The stored text leaves out the topic, which is kept apart in topics. The list reads as
        // two images, topic id 1 and board id 2.
        assertEquals(listOf(2, 1, 2), listOf(created["imgs"].asJsonArray.size(), created["topics"].asJsonArray.single().asInt, created["board"].asInt))
        // Each picked picture was uploaded, so the backend holds two uploads.
        assertEquals(2, state()["uploads"].asJsonArray.size())
    }

    @Test
    fun aRefusedPostShowsTheServersMessage() {
        // No pictures here: text and a circle are all this submit sends.
        val d = editor()
        (d.find("postInput") as TextView).editableText.append("Harbour lights at night")
        d.tap("Select a circle")
        assertTrue(d.waitFor("Gaming"))
        d.tap("Gaming")
        StandIn.closeCircle(2)                                // closed while the post is written
        d.tap("titleBarSubmitBtn")
        // The refusal's message arrives as a toast, and the editor stays open.
        assertTrue(d.until { lastToast() == "circle not found" })
        assertEquals("PostActivity", d.activity.javaClass.simpleName)
    }

    @Test
    fun topicPickerRecommendsSearchesAndCreates() {
        val d = editor()
        d.tap("Choose a topic")
        // Before any typing the picker lists recommended topics, shown as '# Name', unlike the
        // '#Name' form inserted into the text.
        assertTrue(d.waitFor("# NightShots") && d.texts().contains("# BatteryLife"))
        d.search("Night")
        assertTrue(d.waitFor("# Night"))                      // no topic of that name: a row to create it
        assertTrue(d.texts().contains("# NightShots"))
        d.search("Harbour Lights")
        assertTrue(d.waitFor("# Harbour Lights"))
        // The create row adds the topic on the server, closes the picker and inserts the topic
        // like a picked one.
        d.tap("searchResultItemCreateTopic")
        assertEquals("PostActivity", d.activity.javaClass.simpleName)
        assertEquals("#Harbour Lights ", d.textOf("postInput"))
        assertTrue(state()["topics"].asJsonArray.any { it.asJsonObject["topic_name"].asString == "Harbour Lights" })
    }

    @Test
    fun imageSelectorAlbumsLimitAndCamera() {
        // Eight camera pictures, then two screenshots added later. The screenshots lead the
        // newest-first order, and the total is 10.
        repeat(8) { Gallery.add("CAM_$it.png", "1e88e5", addedSec = 1000L + it) }
        repeat(2) { Gallery.add("SHOT_$it.png", "fdd835", album = "Screenshots", addedSec = 2000L + it) }
        val d = editor()
        d.tap("addImgBtn")
        d.tap("OK")
        assertTrue(d.waitFor("All photos (10)"))
        // The title counts picks against the maximum of 9.
        assertTrue(d.texts().contains("Choose images (0/9)"))
        // grid.data starts with the camera cell, hence drop(1) below and size - 1 further on.
        val grid = (d.find("imageSelectorRecyclerView") as RecyclerView).adapter as ImageSelectorGridAdapter
        assertEquals(listOf("SHOT_1.png", "SHOT_0.png", "CAM_7.png"), grid.data.drop(1).take(3).map { it.name })  // newest first
        d.tap("albumBackgroundView")                          // the album list
        assertTrue(d.waitFor("Screenshots (2)"))
        d.tap("Screenshots (2)")
        assertEquals(2, d.all("itemImage").size)
        d.tap("albumBackgroundView")
        d.tap("All photos (10)")
        assertEquals(10, grid.data.size - 1)
        (1..9).forEach { d.pick(it) }
        // Positions 1 to 9 are the nine newest pictures, which reach the maximum.
        assertTrue(d.texts().contains("Choose images (9/9)"))
        d.pick(10)                                            // past the maximum: refused
        assertEquals("You have reached the maximum number of images", lastToast())
        assertTrue(d.texts().contains("Choose images (9/9)"))
        d.pick(1)                                             // one less, then a photo from the camera
        (d.find("imageSelectorRecyclerView") as RecyclerView).scrollToPosition(0)
        // Gives the camera cell at position 0 time to lay out before its tap.
        d.idle(2)
        d.tap("itemTakePhotoView")
        // Allows the camera permission. answerCapture then hands the activity a captured picture,
        // as the camera app would.
        d.tap("OK")
        Gallery.answerCapture(d.activity)
        d.idle()
        assertEquals("PostActivity", d.activity.javaClass.simpleName)
        // Eight picks plus the camera's picture fill all nine cells, so the add cell is gone.
        assertEquals(9, d.all("imgCell").size)
        assertTrue(d.all("addImgBtn").isEmpty())
        val adapter = (d.find("postImageGridView") as RecyclerView).adapter as com.mi.global.pocobbs.adapter.PostImageGridAdapter
        val photo = adapter.imageData.last().name
        assertTrue(photo, photo.endsWith(".jpg"))             // the camera's picture comes after the picked ones
        // Deleting the first cell frees a slot, which brings the add cell back for reopening the
        // selector.
        d.all("imgCellDelBtn")[0].performClick()
        d.idle()
        d.tap("addImgBtn")                                    // opened again: the camera's picture is still picked
        // The capture now counts among the gallery's pictures, so All photos goes from 10 to 11.
        assertTrue(d.waitFor("All photos (11)"))
        d.tap("Submit")
        // Submitting unchanged keeps the eight remaining pictures, with the camera's still last.
        assertEquals(8, adapter.imageData.size)
        assertEquals(photo, adapter.imageData.last().name)
    }

    @Test
    fun previewReorderAndDeleteThePictures() {
        Gallery.add("IMG_1.png", "e53935", addedSec = 1000)
        Gallery.add("IMG_2.png", "1e88e5", addedSec = 2000)
        val d = editor()
        d.addPictures(2)
        val adapter = (d.find("postImageGridView") as RecyclerView).adapter as com.mi.global.pocobbs.adapter.PostImageGridAdapter
        // Newest first: IMG_2, added at 2000, comes before IMG_1 at 1000.
        assertEquals(listOf("IMG_2.png", "IMG_1.png"), adapter.imageData.map { it.name })
        // Tapping the second cell opens the preview pager on the same index, 1.
        d.all("imgCell")[1].performClick()
        d.idle()
        val pager = d.find("viewPager") as ViewPager2
        assertEquals(1, pager.currentItem)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // a tap closes it
        d.idle()
        assertEquals("PostActivity", d.activity.javaClass.simpleName)
        d.drag(d.all("imgCell")[0], d.all("imgCell")[1])      // long press and drag: the first goes second
        assertEquals(listOf("IMG_1.png", "IMG_2.png"), adapter.imageData.map { it.name })
        d.all("imgCellDelBtn")[0].performClick()
        d.idle()
        // Deleting index 0 removes IMG_1, which the drag had moved first.
        assertEquals(listOf("IMG_2.png"), adapter.imageData.map { it.name })
        // Below nine pictures, the add cell shows again.
        assertEquals(1, d.all("addImgBtn").size)
    }

    /** A long press on [from], then a move onto [to] and a release, as a finger does. */
    private fun AppDriver.drag(from: android.view.View, to: android.view.View) {
        val grid = find("postImageGridView") as RecyclerView
        // Centre of a view in the grid's own coordinates, since the events are dispatched to the
        // grid rather than to the window.
        fun at(v: android.view.View): Pair<Float, Float> {
            val p = IntArray(2).also { v.getLocationInWindow(it) }
            val g = IntArray(2).also { grid.getLocationInWindow(it) }
            return (p[0] - g[0] + v.width / 2f) to (p[1] - g[1] + v.height / 2f)
        }
        val (x0, y0) = at(from)
        // Example: with from at x 100 and to at x 300, the end x is 300 + (300 - 100) / 4 = 350.
        val (x1, y1) = at(to).let { (x, y) -> x + (x - x0) / 4 to y + (y - y0) / 4 }   // a little past its centre
        // Every event shares this down time, which makes them one gesture.
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) =
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        send(android.view.MotionEvent.ACTION_DOWN, x0, y0)
        idle(30)                                              // past the long-press timeout
        // Ten steps of a tenth each end exactly on (x1, y1), with two idle passes between steps so
        // the grid sees gradual motion.
        for (i in 1..10) {
            send(android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10)
            idle(2)
        }
        send(android.view.MotionEvent.ACTION_UP, x1, y1)
        idle()
    }
}
