/*
 * Lays out a post's images as square cells, three per row, sized from the screen width. Each
 * cell's margins depend on its column. Tapping any cell opens a preview of all the images,
 * starting at the one tapped.
 */
package com.mi.global.pocobbs.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.GifImageView

class ShortContentDetailImgGridAdapter constructor(private val imgList:MutableList<HomeFeedListModel.Data.Record.Image> = mutableListOf()) :
    BaseQuickAdapter<HomeFeedListModel.Data.Record.Image, BaseViewHolder>(R.layout.discover_image_grid_cell,imgList) {
    /**
     * The sizes are worked out once, on first access, and reused.
     */
    private val screenWidth by lazy {
        ScreenUtil.getScreenSize(context).widthPixels
    }
    /**
     * A cell is 30% of the screen width; for example, a 1080 px width gives 324 px cells.
     */
    private val imgCellSize by lazy {
        (screenWidth * 0.300f).toInt()
    }
    /**
     * The margin is about 1/180 of the screen width, truncated to whole pixels.
     */
    private val margin by lazy{
        (screenWidth*0.0055555555555555555555555555555556f).toInt()
    }

    fun setData(list: List<HomeFeedListModel.Data.Record.Image>?){
        // A null or empty list is ignored, so the images already shown stay.
        if(list!=null && list.isNotEmpty()){
            imgList.clear()
            imgList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeFeedListModel.Data.Record.Image) {
        val position = holder.bindingAdapterPosition
        val childImg = holder.getView<GifImageView>(R.id.listItemImgCell)
        val layoutParams = childImg.layoutParams
        if(layoutParams is ConstraintLayout.LayoutParams){
            layoutParams.width = imgCellSize
            layoutParams.height = imgCellSize
            // The column is position % 3. Outer edges get no side margin, and the middle cell has
            // margins on both sides.
            when(position%3){
                0 -> layoutParams.setMargins(0,margin,margin,margin)
                1 -> layoutParams.setMargins(margin,margin,margin,margin)
                2 -> layoutParams.setMargins(margin,margin,0,margin)
            }
        }
        childImg.showImage(imgList[position].url,imgCellSize,imgCellSize)
        childImg.setTalkBackBtnType()
        // The URL list is built when the cell is tapped, so it reflects imgList at that moment,
        // and the preview opens at this cell's position.
        childImg.setOnClickListener {
            val imgUrlArray = arrayListOf<String>().apply {
                imgList.forEach {
                    add(it.url)
                }
            }
            ImagePreviewActivity.preview(context,imgUrlArray, position)
        }
    }

}
