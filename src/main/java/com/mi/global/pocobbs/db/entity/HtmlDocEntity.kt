/*
 * Room row for table html_url, keyed by the page url and storing its title.
 */
package com.mi.global.pocobbs.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "html_url")
data class HtmlDocEntity(
    @PrimaryKey
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "title")
    val title: String
)
