/*
 * Describes an image for upload that can be parcelled and shown in a multi-layout list, where
 * itemType picks the layout; equality and hashing rest on path alone.
 */
package com.mi.global.pocobbs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 描述:图片上传模型
 */

const val IMAGE_TYPE_ADD = 0
/**
 * Values for itemType; a new ImageModel defaults to IMAGE_TYPE_ADD.
 */
const val IMAGE_TYPE_NORMAL = 1

@Parcelize
data class ImageModel(
    var path: String,
    var name: String,
    var ts: Long = 0L,                       // AlbumFile 拍摄日期（或根据用户指定的排序方式，所指定的数据）
    var selectIndex: Int = -1,                 // 选择的位置 -1
    override var itemType: Int = IMAGE_TYPE_ADD,     // 多布局 tag
) : Parcelable, MultiItemEntity {

    /**
     * 重新判断对象是否相等的标准
     * @param other Any
     * @return Boolean
     */
    override fun equals(other: Any?): Boolean {
        if (other is ImageModel) {
            // Equal when paths match, even if name, ts or selectIndex differ.
            return other.path == this.path
        }
        // Any other type falls back to identity comparison, which yields false here.
        return super.equals(other)
    }

    override fun toString(): String {
        return "ImageModel(path=$path, name=$name, ts=$ts, selectIndex=$selectIndex, itemType=$itemType)"
    }

    override fun hashCode(): Int {
        // Hashes path only, matching equals, so hash-based collections treat same-path images as
        // one.
        return path.hashCode()
    }
}
