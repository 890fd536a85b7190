package com.mi.global.pocobbs.model

data class PushNewSettingModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    /**
     * Flags are plain Ints, so values other than 0 or 1 are not rejected here.
     */
    data class Data(
        /*
* 回复我的消息设置 0关闭 1开启
* */
        val reply_setting: Int,
        /*
* 关注我的消息设置 0关闭 1开启
* */
        val followed_setting: Int,
        /*
* 官方消息设置 0关闭 1开启
* */
        val msg_setting: Int,
        /*
* 动态推荐推送设置 0关闭 1开启
* */
        val opx_setting: Int,
        /*
* 赞我的设置 0关闭 1开启
* */
        val like_setting: Int
    )

}
