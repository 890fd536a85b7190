/*
 * Holds a required cover string and URL string together.
 */
package com.mi.global.pocobbs.model

data class ExtraA(
    val cover: String,
    val url: String
)
