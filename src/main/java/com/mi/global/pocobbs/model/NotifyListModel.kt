package com.mi.global.pocobbs.model

data class NotifyListModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    /**
     * list is nullable, so a missing list differs from an empty one.
     */
    data class Data(
        val list: List<NotifyItem>?
    ) {
        /**
         * Unlike the other fields, type has no default, so it must always be supplied; isHide can
         * still be null as well as true or false.
         */
        data class NotifyItem(
            /*
            id：消息ID
            title：通知标题
            status：是否已读 1未阅读 2已经阅读
            type：类型 reply（评论回复） likes（点赞） follower（粉丝关注） mention（@我） officia（官方消息）
            icon: icon类型 已读 = 0 未读 = 1
            isHide: 是否隐藏
            */
            val id: Long = 0,
            val title: String = "",
            var status: Int = 0,
            var type: String,
            var icon: Int = 0,
            var isHide: Boolean? = false
        )
    }
}
