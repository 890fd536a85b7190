/*
 * Shows a post's selected images as square grid cells plus a trailing add cell, which is present
 * while fewer than nine images are held. The backing list is shared with the base adapter, and the
 * add cell is a placeholder entry recognized by a tag string. Tapping the add cell opens the image
 * selector and tapping an image opens a preview. Deletes and drags renumber selectIndex from 1 in
 * list order.
 */
package com.mi.global.pocobbs.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity
import com.mi.global.pocobbs.utils.ImageSelector
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import java.io.File
import java.util.ArrayList
import java.util.Collections

class PostImageGridAdapter(
    private val activity: Activity,
    private val dataList: MutableList<ImageModel> = mutableListOf()
) : BaseMultiItemQuickAdapter<ImageModel, BaseViewHolder>(dataList) {

    /**
     * Read once on first use; on a 1080 px wide screen the cell side is 1080 * 105 / 360 = 315 px.
     */
    private val screenWidth by lazy {
        ScreenUtil.getScreenSize(activity).widthPixels
    }

    // Cell side is 105/360 of the screen width
    private val size by lazy {
        (screenWidth * 105f / 360).toInt()
    }

    private val addImageModel: ImageModel = generateAddImgModel()

    /**
     * The tag fills both leading string arguments; getItemViewType matches the placeholder by path
     * and isAddBtnCell by name.
     */
    private fun generateAddImgModel(): ImageModel {
        return ImageModel(ADD_IMG_TAG, ADD_IMG_TAG, 0L, selectIndex = 0)
    }

    /**
     * Seeding a placeholder lets an empty adapter still show the add cell.
     */
    init {
        addItemType(TYPE_ADD, R.layout.post_grid_item_add)
        addItemType(TYPE_IMG, R.layout.post_grid_item_img_cell)
        dataList.add(generateAddImgModel())
    }

    /**
     * Returns only the real images, in display order, as a new list.
     */
    val imageData: List<ImageModel>
        get() {
        val list = mutableListOf<ImageModel>()
        if (dataList.isNotEmpty()) {
            for (imgModel in dataList) {
                if (imgModel.path == ADD_IMG_TAG) {
                    continue
                }
                list.add(imgModel)
            }
        }
        return list
    }

    private fun bindAddImageView(helper: BaseViewHolder) {
        val addImgBtn = helper.getView<View>(R.id.addImgBtn).apply {
            layoutParams.height = size
            setOnClickListener(::onAddImageClick)
        }
    }

    /**
     * Caps the selection at nine, with the current images preselected; the context must be a
     * BaseActivity or the cast throws.
     */
    private fun onAddImageClick(v: View) {
        ImageSelector.create()
            .maxCount(9)
            .withSelected(imageData)
            .select(context as BaseActivity)
    }

    private fun bindImageCellView(helper: BaseViewHolder, model: ImageModel) {
        val path = model.path
        val imgCell = helper.getView<ImageView>(R.id.imgCell)
        val imgCellDelBtn = helper.getView<View>(R.id.imgCellDelBtn)
        val item = helper.itemView
        imgCell.layoutParams.width = size
        imgCell.layoutParams.height = size
        val file = File(path)
        val imageLoader = Coil.imageLoader(imgCell.context)
        val requestBuilder = ImageRequest.Builder(imgCell.context)
        requestBuilder.data(file)
        imageLoader.enqueue(requestBuilder.target(imgCell).build())
        imgCellDelBtn.setTalkBackBtnType()
        imgCellDelBtn.setOnClickListener{
            onImageDeleteClick(helper, it)
        }
        imgCell.setTalkBackBtnType()
        imgCell.setOnClickListener {
            onImageCellClick(item, helper, helper.itemView)
        }
    }

    /**
     * If all nine slots were filled there was no add cell, so it is appended; deleting one of nine
     * images leaves eight images plus the add cell at index 8.
     */
    private fun onImageDeleteClick(helper: BaseViewHolder, v: View) {
        val position = helper.layoutPosition
        dataList.removeAt(position)
        notifyItemRemoved(position)
        if (!dataList.contains(addImageModel)) {
            dataList.add(addImageModel)
            notifyItemInserted(dataList.size - 1)
        }
        refreshItemIndex()
    }

    /**
     * The placeholder sits last, so the tapped cell's adapter position matches its index in this
     * path list.
     */
    private fun onImageCellClick(v: View, helper: BaseViewHolder, item: View) {
        val pathList = ArrayList<String>()
        for (imageModel in dataList) {
            if (imageModel.path == ADD_IMG_TAG) {
                continue
            }
            pathList.add(imageModel.path)
        }
        ImagePreviewActivity.preview(v.context, pathList, helper.adapterPosition)
    }

    /**
     * The type is chosen by the path tag, not by the entry's itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].path == ADD_IMG_TAG) {
            TYPE_ADD
        } else {
            TYPE_IMG
        }
    }

    /**
     * Out-of-range positions return false rather than throwing.
     */
    fun isAddBtnCell(position: Int): Boolean {
        if (position < 0 || position >= dataList.size) {
            return false
        }
        return dataList[position].name == ADD_IMG_TAG
    }

    /**
     * The placeholder is numbered too, so it takes the last number.
     */
    private fun refreshItemIndex() {
        var index = 1
        for (model in dataList) {
            model.selectIndex = index
            index += 1
        }
    }

    /**
     * Shifts one entry by adjacent swaps; moving 0 to 2 turns [A, B, C] into [B, A, C], then [B,
     * C, A].
     */
    fun moveItem(from: Int, to: Int) {
        // While fewer than 9 images are shown, the last cell is the add button and cannot be a target
        if (isAddBtnCell(to)) {
            if (to == dataList.size - 1) {
                return
            }
        }
        if (from < 0 || from >= dataList.size || to < 0 || to >= dataList.size) {
            return
        }
        if (from < to) {
            for (i in from until to) {
                Collections.swap(dataList, i, i + 1)
            }
        } else {
            if (to + 1 <= from) {
                for (i in from downTo to + 1) {
                    Collections.swap(dataList, i, i - 1)
                }
            }
        }
        refreshItemIndex()
        notifyItemMoved(from, to)
    }

    /**
     * Three images give four cells and nine give nine; null or empty input leaves only the add
     * cell. selectIndex values are kept as passed in.
     */
    fun setData(list: List<ImageModel>?) {
        if (list.isNullOrEmpty()) {
            dataList.clear()
            dataList.add(addImageModel)
        } else {
            dataList.clear()
            dataList.addAll(list)
            if (list.size < 9) {
                dataList.add(addImageModel)
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ImageModel) {
        when (helper.itemViewType) {
            TYPE_ADD -> bindAddImageView(helper)
            TYPE_IMG -> bindImageCellView(helper, item)
        }
    }

    /**
     * Includes the placeholder while it is shown.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    companion object {
        private const val TYPE_ADD = 0
        private const val ADD_IMG_TAG = "add_img_tag"
        private const val TYPE_IMG = 1
    }
}
