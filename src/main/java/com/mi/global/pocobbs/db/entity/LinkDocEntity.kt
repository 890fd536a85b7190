/*
 * Room row for table link_url, keyed by url, storing a title and an icon string per link.
 */
package com.mi.global.pocobbs.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "link_url")
data class LinkDocEntity(
    @PrimaryKey
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "icon")
    val icon: String
)
