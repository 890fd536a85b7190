/*
 * Shows local images in a grid for ImageSelectorActivity, with a take-photo cell at index 0
 * followed by the image cells. BaseMultiItemQuickAdapter picks each cell's layout from
 * ImageModel.itemType, using the two layouts registered in init. Selection order lives in each
 * model's selectIndex: -1 means unselected, and 1, 2, 3… give the order of picking. Selecting an
 * image assigns the next number from the activity's count, and unselecting one shifts later
 * numbers down so they stay contiguous. The activity supplies the selection limit, the camera
 * action, the toasts and the title refresh.
 */
package com.mi.global.pocobbs.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.ui.imageselector.ImageSelectorActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.utils.talkBack.setTalkBackType
import java.io.File

class ImageSelectorGridAdapter(
    private val ctx: ImageSelectorActivity,
    private val dataList: MutableList<ImageModel> = arrayListOf()
) : BaseMultiItemQuickAdapter<ImageModel, BaseViewHolder>(dataList) {
    companion object {
        /**
         * These itemType values are the keys registered with addItemType in init and checked in
         * convert, so they must stay in step.
         */
        private const val TYPE_TAKE_PHOTO = 0
        private const val TYPE_NORMAL = 1
    }

    /**
     * The adapter's own context, read on first use.
     */
    private val screenWidth by lazy { ScreenUtil.getScreenSize(this.context).widthPixels }

    // Roughly a third of the screen width per grid cell
    private val itemSize by lazy { (screenWidth * 0.29630554f).toInt() }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(l: List<ImageModel>) {
        // An empty list is ignored, so no take-photo cell is added and any earlier content stays.
        if (l.isNotEmpty()) {
            dataList.clear()
            // The take-photo entry always comes first, so images start at dataList index 1.
            dataList.add(ImageModel("", "", 0L, TYPE_TAKE_PHOTO, 0))
            // This sets itemType on the caller's own ImageModel objects, which the adapter then
            // holds directly.
            l.forEach { it.itemType = TYPE_NORMAL }
            dataList.addAll(l)
            notifyDataSetChanged()
        }
    }

    init {
        addItemType(TYPE_TAKE_PHOTO, R.layout.image_selector_grid_item_take_photo)
        addItemType(TYPE_NORMAL, R.layout.image_selector_grid_item_image)
    }

    override fun convert(holder: BaseViewHolder, item: ImageModel) {
        when (holder.itemViewType) {
            TYPE_TAKE_PHOTO -> {
                bindTakePhoto(holder)
            }
            TYPE_NORMAL -> {
                bindImage(holder, item)
            }
        }
    }

    private fun bindTakePhoto(holder: BaseViewHolder) {
        val itemTakePhotoView = holder.getView<View>(R.id.itemTakePhotoView)
        // The take-photo cell gets the same fixed height, itemSize, as the image cells so their
        // heights match.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.height = itemSize
        itemTakePhotoView.layoutParams = params

        holder.itemView.setOnClickListener {
            // At the selection limit the camera is not started and a hint toast is shown instead.
            if (!ctx.canSelect()) {
                ctx.toast(R.string.max_image_selected_hint)
                return@setOnClickListener
            }
            ctx.takePhoto()
        }

        holder.itemView.setTalkBackBtnType { _, info ->
            info.setContentDescription(context.getString(R.string.str_des_take_photo))
        }
    }

    private fun bindImage(holder: BaseViewHolder, item: ImageModel) {
        val itemImage = holder.getView<ImageView>(R.id.itemImage)
        val itemCheckbox = holder.getView<TextView>(R.id.itemCheckbox)

        // The placeholder replaces whatever a recycled cell showed before the file load finishes.
        itemImage.setImageResource(R.mipmap.icon_poco)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        params.height = itemSize
        itemImage.layoutParams = params
        val imageFile: File = File(item.path)
        itemImage.load(imageFile)
        itemImage.setTalkBackBtnType()
        itemImage.setOnClickListener {
            // Only new selections are blocked at the limit; a selected image can still be
            // unselected.
            if (!ctx.canSelect() && item.selectIndex == -1) {
                ctx.toast(R.string.max_image_selected_hint)
            } else {
                if (item.selectIndex == -1) {
                    // If 2 images are already selected, this one becomes 3. The badge is updated
                    // directly instead of rebinding.
                    item.selectIndex = ctx.getSelectedCount() + 1
                    itemCheckbox.visibility = View.VISIBLE
                    itemCheckbox.text = item.selectIndex.toString()
                    ctx.refreshTitle()
                } else {
                    val index = item.selectIndex
                    item.selectIndex = -1
                    itemCheckbox.visibility = View.GONE
                    // Closes the gap left by this item's number.
                    notifyItemUnselected(index)
                    ctx.refreshTitle()
                }
            }
        }

        // The badge is restored from the model on every bind because cells are recycled.
        itemCheckbox.visibility = if (item.selectIndex > 0) View.VISIBLE else View.GONE
        itemCheckbox.text = item.selectIndex.toString()
        // The accessibility role depends on paramMaxCount: CheckBox when more than one image may
        // be picked, RadioButton otherwise. The checked state follows whether the badge is
        // visible.
        val clazz = if (ctx.paramMaxCount > 1) android.widget.CheckBox::class.java else android.widget.RadioButton::class.java
        itemImage.setTalkBackType(clazz) { _, info ->
            info.setClassName(android.widget.CheckBox::class.java.name)
            info.setCheckable(true)
            info.setChecked(itemCheckbox.visibility == View.VISIBLE)
        }
    }

    private fun notifyItemUnselected(selectedIndex: Int) {
        // With 1, 2, 3 and 4 selected, unselecting 2 turns 3 into 2 and 4 into 3, and redraws
        // each. Item 1 and the item just set to -1 are untouched.
        dataList.forEachIndexed { index, item ->
            if (item.selectIndex > 0 && item.selectIndex > selectedIndex) {
                item.selectIndex = item.selectIndex - 1
                notifyItemChanged(index)
            }
        }
    }
}
