package com.mi.global.pocobbs.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A country code row; id is assigned by the database on insert.
 */
@Entity(tableName = "openCountry")
data class OpenCountry(
    @ColumnInfo(name = "code")
    val code: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
