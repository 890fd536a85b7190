/*
 * Response envelope holding one integer push switch flag in its data.
 */
package com.mi.global.pocobbs.model

data class PushSettingModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        /*
        * 推动开关  0 关闭 1开启
        * */
        val push_setting: Int
    )
}
