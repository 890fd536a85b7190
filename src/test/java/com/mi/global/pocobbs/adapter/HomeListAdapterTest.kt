/*
 * Checks the feeds that HomeListAdapter fills after a signed-in start. walk scrolls a feed row by
 * row, waiting for later pages, and hands each row's kind, view holder and item to a check. The
 * first test compares each post row's texts with its record and its per-kind views, then the set
 * of kinds and the post order. The second likes and unlikes a post and reads both the count on
 * screen and the backend's likes list.
 */
package com.mi.global.pocobbs.adapter

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.AppRunner
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.HomeListItemWrapper
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.texts
import com.mi.global.pocobbs.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The post feed (HomeListAdapter) on the home tabs and the circle tab. */
@RunWith(AppRunner::class)
class HomeListAdapterTest {
    /**
     * More than one tab can hold a feed, and only the one on screen has a visible rect, so
     * getGlobalVisibleRect picks it.
     */
    private fun AppDriver.feed() = shown<RecyclerView>().first { it.adapter is HomeListAdapter && it.getGlobalVisibleRect(Rect()) }

    /** Scrolls the feed row by row to its end, as the user does (later pages load on the way). */
    private fun AppDriver.walk(list: RecyclerView, check: (Int, BaseViewHolder, HomeListItemWrapper) -> Unit) {
        val adapter = list.adapter as HomeListAdapter
        var position = 0
        // until waits up to 10 s for a row at position or for load-more to be off. The loop then
        // goes on only while a row exists, so it ends after the last row once paging stops, or
        // when the wait times out. For example, after a first page of n rows, at position n it
        // waits for the next page to append.
        while (until { position < adapter.data.size || !adapter.loadMoreModule.isEnableLoadMore } && position < adapter.data.size) {
            list.scrollToPosition(position)
            idle(2)
            // The row is scrolled to and idled first so it is laid out; a row without a view
            // holder would fail the cast.
            check(adapter.getItemViewType(position), list.findViewHolderForAdapterPosition(position) as BaseViewHolder, adapter.data[position])
            position++
        }
    }

    @Test
    fun showsEachRowKindAndAppendsLaterPagesInOrder() {
        val d = AppDriver().start().agree()
        d.tap("Following")
        d.signIn("Ava Lin")
        d.tap("For you")
        val seen = mutableSetOf<Int>()
        val list = d.feed()
        d.walk(list) { kind, holder, item ->
            seen += kind
            val row = holder.itemView
            val record = item.threadItemData
            if (record != null) {
                assertTrue(row.texts().containsAll(listOf(record.author.author_name, record.create_time_format,
                    record.like_cnt.toString(), record.comment_cnt.toString(), record.share_cnt.toString())))
                // A post without a title shows its summary instead.
                assertTrue(row.texts().contains(record.title.ifEmpty { record.summary }))
            }
            when (kind) {
                HomeListItemWrapper.TYPE_BANNER -> assertEquals(2 + 2, holder.getView<ViewPager>(R.id.bannerViewPager).adapter!!.count)
                HomeListItemWrapper.TYPE_MULTI_PICS -> assertEquals(record!!.img_info!!.size, holder.getView<RecyclerView>(R.id.multiImageGridView).adapter!!.itemCount)
                HomeListItemWrapper.TYPE_ONE_PIC -> assertEquals(View.VISIBLE, holder.getView<ImageView>(R.id.imageView).visibility)
                HomeListItemWrapper.TYPE_VIDEO -> assertEquals("My setup in 60 seconds", holder.getView<ImageView>(R.id.videoCoverView).contentDescription)
                HomeListItemWrapper.TYPE_VOTE -> assertTrue(row.texts().contains(record!!.vote_info!!.info.vote_subject))
            }
        }
        // This is set equality, so a kind outside these seven also fails. The next check drops
        // rows without threadItemData, so only the 14 post aids are compared.
        assertEquals(setOf(HomeListItemWrapper.TYPE_BANNER, HomeListItemWrapper.TYPE_ONE_PIC, HomeListItemWrapper.TYPE_MULTI_PICS,
            HomeListItemWrapper.TYPE_VIDEO, HomeListItemWrapper.TYPE_PC_RICH_TEXT, HomeListItemWrapper.TYPE_NO_PIC, HomeListItemWrapper.TYPE_VOTE), seen)
        // Two pages, the pinned post first, then the newest to the oldest
        assertEquals((114 downTo 101).toList(), (list.adapter as HomeListAdapter).data.mapNotNull { it.threadItemData?.aid })

        // Following: people to follow head the posts; Circle: the followed circles head them
        d.tap("Following")
        // firstRow looks only at shown feeds whose first item is of the kind, and until polls
        // while the tab loads.
        assertTrue(d.until { d.firstRow(HomeListItemWrapper.TYPE_RECOMMEND_USERS).contains("user_1005") })
        d.tap("Circle")
        assertTrue(d.until { d.firstRow(HomeListItemWrapper.TYPE_CIRCLE_VIEW_PAGER).containsAll(listOf("Camera Club", "Tips & Tricks")) })
    }

    /** The texts of the first row of a feed on screen that starts with a row of [kind]. */
    private fun AppDriver.firstRow(kind: Int) = shown<RecyclerView>().filter { (it.adapter as? HomeListAdapter)?.data?.firstOrNull()?.itemType == kind }
        .flatMap { it.findViewHolderForAdapterPosition(0)?.itemView?.texts().orEmpty() }

    /**
     * Unlike the string form in the sign-in tests, this gives the ids as a list, empty when the
     * post has no likes key, so contains matches whole ids only.
     */
    private fun likes(aid: Int) = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject["posts"].asJsonArray
        .map { it.asJsonObject }.first { it["aid"].asInt == aid }["likes"]?.asJsonArray?.map { it.asString }.orEmpty()

    @Test
    fun aLikeUpdatesTheRowsCount() {
        val d = AppDriver().start().agree()
        d.tap("Following")
        d.signIn("Ben Ortiz")
        d.tap("For you")
        val list = d.feed()
        // the first post Ben has not liked
        val position = (list.adapter as HomeListAdapter).data.indexOfFirst { it.threadItemData?.like == false }
        list.scrollToPosition(position)
        d.idle()
        val record = (list.adapter as HomeListAdapter).data[position].threadItemData!!
        // The like view and its count view are kept across both clicks, so the same row's text is
        // read as it changes.
        val like = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.footerLikeBtn)
        val count = like.findViewById<TextView>(R.id.footerBtnText)
        val before = record.like_cnt
        assertEquals("$before", count.text.toString())
        like.performClick()
        // The answer comes on another thread, so until polls for the new count; the second click
        // takes the like back.
        assertTrue(d.until { count.text.toString() == "${before + 1}" })
        assertTrue(likes(record.aid).contains("1002"))
        like.performClick()
        assertTrue(d.until { count.text.toString() == "$before" })
        assertFalse(likes(record.aid).contains("1002"))
    }
}
