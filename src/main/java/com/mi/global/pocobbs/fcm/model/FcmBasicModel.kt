/*
 * Response body of register, with errno defaulting to -1.
 */
package com.mi.global.pocobbs.fcm.model

data class FcmBasicModel(
    val errno: Int = -1,
    val errmsg: String,
    val security: Boolean?,
    val data: Any?
)
