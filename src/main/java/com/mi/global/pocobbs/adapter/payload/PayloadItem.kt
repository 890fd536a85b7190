/*
 * Pairs an id and type with a mutable check flag and count, defaulting to false and 0.
 */
package com.mi.global.pocobbs.adapter.payload

data class PayloadItem(
    val id: String,
    val type: PayloadType,
    var checkStatus: Boolean = false,
    var count: Int = 0
)
