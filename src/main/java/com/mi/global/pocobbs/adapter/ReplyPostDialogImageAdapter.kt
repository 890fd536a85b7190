/*
 * Lists a reply's attached images, each with an optional delete button, over one mutable list
 * shared with the base adapter; Coil loads each image either from a local file or from the path
 * string, depending on isLoadByFile.
 */
package com.mi.global.pocobbs.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import java.io.File

class ReplyPostDialogImageAdapter(
    private val dataList: MutableList<ImageModel> = mutableListOf(),
    private val showDelButton: Boolean = true,
    private val isLoadByFile: Boolean = true
) : BaseQuickAdapter<ImageModel, BaseViewHolder>(
    R.layout.reply_post_dialog_img_item,
    dataList
) {

    /**
     * Removes the entry at the cell's current layout position and notifies only that removal.
     */
    private fun onImageDeleteClick(helper: BaseViewHolder, v: View) {
        dataList.removeAt(helper.layoutPosition)
        notifyItemRemoved(helper.layoutPosition)
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Null or empty input is ignored and the current images stay; use clear to empty the list.
     */
    fun setData(items: List<ImageModel>?) {
        if (!items.isNullOrEmpty()) {
            dataList.clear()
            dataList.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ImageModel) {
        val delBtn = helper.getView<View>(R.id.delBtn)
        val img = helper.getView<ImageView>(R.id.img)
        delBtn.setTalkBackBtnType()
        // The listener is attached even when showDelButton hides the button.
        delBtn.setOnClickListener {
            onImageDeleteClick(helper, it)
        }
        if (isLoadByFile) {
            val file = File(item.path)
            val imageLoader = Coil.imageLoader(img.context)
            val requestBuilder = ImageRequest.Builder(img.context)
            requestBuilder.data(file)
            imageLoader.enqueue(requestBuilder.target(img).build())
        } else {
            // Passes the raw string, so Coil resolves it as a URI or URL instead of a file.
            val path = item.path
            val imageLoader = Coil.imageLoader(img.context)
            val requestBuilder = ImageRequest.Builder(img.context)
            requestBuilder.data(path)
            imageLoader.enqueue(requestBuilder.target(img).build())
        }
        delBtn.visibility = if (showDelButton) View.VISIBLE else View.GONE
    }

    /**
     * Returns the backing list itself, so later deletes and setData calls show in what the caller
     * holds.
     */
    fun getImageModelList(): List<ImageModel> {
        return dataList
    }

}
