package com.mi.global.pocobbs.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.ImageFolderModel
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * The image folders of the picker, each with its cover, name and image count. A tap reports the
 * folder's index.
 */
class AlbumListFragmentAdapter(private val onFolderSelected: (Int) -> Unit) :
    BaseQuickAdapter<ImageFolderModel, BaseViewHolder>(R.layout.image_selector_category_list_item) {

    private var selectedIndex = 0

    fun setData(list: List<ImageFolderModel>) {
        setList(list)
    }

    /**
     * Marks the folder at index as chosen; false when there is no such folder.
     */
    fun setSelected(index: Int): Boolean {
        if (index !in data.indices) return false
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(index)
        return true
    }

    override fun convert(holder: BaseViewHolder, item: ImageFolderModel) {
        holder.getView<ImageView>(R.id.categoryImage).load(item.folderCoverImg)
        holder.getView<TextView>(R.id.categoryText).text = "${item.folderName} (${item.images?.size ?: 0})"
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedIndex
        holder.itemView.setTalkBackBtnType()
        holder.itemView.setOnClickListener { onFolderSelected(data.indexOf(item)) }
    }
}
