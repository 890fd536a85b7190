/*
 * Opens AppDatabase through DatabaseModule before each test and closes it after, then checks both
 * caches by url. An insert is found again and an unknown url gives null. A second insert of the
 * same url throws SQLiteConstraintException, while the first row stays.
 */
package com.mi.global.pocobbs.db

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.test.core.app.ApplicationProvider
import com.mi.global.pocobbs.db.entity.HtmlDocEntity
import com.mi.global.pocobbs.db.entity.LinkDocEntity
import com.mi.global.pocobbs.di.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The link-card and html-title caches, through AppDatabase as DatabaseModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkCacheTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The Config's plain Application keeps the app's own Application out of these tests; the
        // database itself is built as the app builds it.
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() = db.close()

    // Room refuses the main thread; the app reaches the DAOs from Dispatchers.IO too.
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun linkDocIsStoredFoundAndKeptOnASecondInsert() {
        val dao = DatabaseModule.provideLinkDocDao(db)
        val url = "https://example.org/post"
        io { dao.insert(LinkDocEntity(url, "A post", "https://example.org/icon.png")) }

        assertEquals(LinkDocEntity(url, "A post", "https://example.org/icon.png"), io { dao.find(url) })
        assertNull(io { dao.find("https://example.org/other") })
        // The DAO's insert does not replace an existing row, so a duplicate url throws; the next
        // line shows the first title kept.
        assertThrows(SQLiteConstraintException::class.java) { io { dao.insert(LinkDocEntity(url, "Changed", "")) } }
        assertEquals("A post", io { dao.find(url) }?.title)
    }

    @Test
    fun htmlDocIsStoredFoundAndKeptOnASecondInsert() {
        val dao = DatabaseModule.provideHtmlDocDao(db)
        val url = "https://example.org/page"
        io { dao.insert(HtmlDocEntity(url, "A page")) }

        assertEquals("A page", io { dao.find(url) }?.title)
        // As with link cards, the duplicate throws and find still returns the first title.
        assertThrows(SQLiteConstraintException::class.java) { io { dao.insert(HtmlDocEntity(url, "Changed")) } }
        assertEquals("A page", io { dao.find(url) }?.title)
    }
}
