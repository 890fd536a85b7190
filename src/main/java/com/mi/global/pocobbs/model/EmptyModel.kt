/*
 * Pairs an optional integer image and hint text, defaulting to 0 and empty.
 */
package com.mi.global.pocobbs.model

data class EmptyModel(
    val emptyImage: Int? = 0,
    val emptyHint: String? = ""
)
