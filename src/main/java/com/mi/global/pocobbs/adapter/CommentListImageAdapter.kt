/*
 * Lays out a comment's images as at most four equal squares sized from the screen width, with an
 * overlay on the fourth square counting the images that are not shown. The sizes are computed
 * lazily, once per adapter, from the context. convert uses the row position to choose margins so
 * the outer edges stay flush. Tapping any square opens ImagePreviewActivity with every image URL
 * in the list, not only the four visible ones, starting at the tapped position.
 */
package com.mi.global.pocobbs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class CommentListImageAdapter(private val dataList: MutableList<CommentListModel.Image> = mutableListOf()) :
    BaseQuickAdapter<CommentListModel.Image, BaseViewHolder>(
        layoutResId = R.layout.comment_list_image_grid_item_layout, data = dataList
    ) {
    private val screenWidth: Int by lazy {
        ScreenUtil.getScreenSize(
            context
        ).widthPixels
    }
    /**
     * Both sizes are fractions of the screen width truncated to whole pixels; on a 1080-pixel-wide
     * screen, imgSize is 210 and margin is 6.
     */
    private val imgSize: Int by lazy { (screenWidth * 0.19444445f).toInt() }
    private val margin: Int by lazy { (screenWidth * 0.0055555557f).toInt() }

    override fun getDefItemCount(): Int {
        // The displayed count is capped at four even when dataList holds more, so six images give
        // four cells.
        return Math.min(dataList.size, 4)
    }

    fun setData(list: MutableList<CommentListModel.Image>?) {
        if (list.isNullOrEmpty()) return
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CommentListModel.Image) {
        val img = holder.getView<ImageView>(R.id.img)
        val imgCover = holder.getView<TextView>(R.id.imgCover)
        val itemView = holder.itemView
        img.layoutParams.width = imgSize
        img.layoutParams.height = imgSize
        imgCover.layoutParams.width = imgSize
        imgCover.layoutParams.height = imgSize
        imgCover.visibility = View.GONE
        // Position 0 drops its left margin and position 3 drops its right margin, so the outer
        // squares sit against the container edges while each gap between squares is two margins
        // wide.
        when (holder.adapterPosition % 4) {
            0 -> {
                val layoutParams = img.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, margin, margin, margin)
            }

            1, 2 -> {
                val layoutParams = img.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(margin, margin, margin, margin)
            }

            3 -> {
                val layoutParams = img.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(margin, margin, 0, margin)
                // With six images the fourth cell reads "+2"; with four or fewer the cover stays
                // hidden.
                if (dataList.size > 4) {
                    imgCover.visibility = View.VISIBLE
                    imgCover.text = "+${dataList.size - 4}"
                } else {
                    imgCover.visibility = View.GONE
                }
            }
        }
        val iconUrl = item.image_url
        val imageLoader = Coil.imageLoader(img.context)
        val request = ImageRequest.Builder(img.context).data(iconUrl).target(img).build()
        imageLoader.enqueue(request)
        // The URL list is rebuilt from the full dataList on each bind so the preview can page
        // through the images past the fourth as well.
        val images = arrayListOf<String>()
        dataList.forEach {
            images.add(it.image_url)
        }
        img.setTalkBackBtnType()
        img.setOnClickListener {
            openImagePreview(itemView, images, holder, it)
        }
    }

    private fun openImagePreview(
        view: View,
        images: ArrayList<String>,
        holder: BaseViewHolder,
        it: View
    ) {
        ImagePreviewActivity.preview(view.context, images, holder.adapterPosition)
    }
}
