/*
 * Mirrors a response envelope of code, data and msg, where data carries the list of banners.
 */
package com.mi.global.pocobbs.model

data class BannerListModel(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val banner_list: List<Banner>
    ) {
        data class Banner(
            val desc: String?,
            val link: String,
            val pic_url: String
        )
    }
}
