/*
 * Builds the Room AppDatabase in file PocoCommunityNew.db and exposes its two DAOs, which must be
 * taken from a database already built here.
 */
package com.mi.global.pocobbs.di

import android.content.Context
import androidx.room.Room
import com.mi.global.pocobbs.db.AppDatabase
import com.mi.global.pocobbs.db.dao.HtmlDocDao
import com.mi.global.pocobbs.db.dao.LinkDocDao

object DatabaseModule {

    fun provideDatabase(appContext: Context): AppDatabase {
        // Each call builds a fresh instance, since nothing here caches it.
        return Room.databaseBuilder(
            appContext, AppDatabase::class.java, "PocoCommunityNew.db"
        ).build()
    }

    fun provideHtmlDocDao(db: AppDatabase): HtmlDocDao {
        return db.htmlDocDao()
    }

    fun provideLinkDocDao(db: AppDatabase): LinkDocDao {
        return db.linkDocDao()
    }

}
