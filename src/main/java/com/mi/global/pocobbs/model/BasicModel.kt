/*
 * A generic response envelope whose data is left untyped as Any.
 */
package com.mi.global.pocobbs.model

data class BasicModel(
    val code: Int, val data: Any, val msg: String
)
