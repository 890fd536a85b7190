/*
 * Maps a multi-image upload response: code, message and optional data listing each uploaded
 * image's id, format and URL.
 */
package com.mi.global.pocobbs.model

/**
 * 描述:多图上传模型
 */
data class ImagesUploadModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val image_list: List<Image>,
        val total: Int
    ) {
        data class Image(
            val format: String,
            val img_id: String,
            val url: String
        )
    }
}
