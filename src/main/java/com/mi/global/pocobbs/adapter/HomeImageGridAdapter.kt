/*
 * Shows a list of image URLs as rounded, fixed-height ImageViews built in code, with margin and
 * height scaled from the screen width. setData swaps in a new list and redraws every item, and
 * onBindViewHolder loads each URL with Coil. Tapping an image opens ImagePreviewActivity with the
 * whole list, starting at that image's position.
 */
package com.mi.global.pocobbs.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.roundedCorner

class HomeImageGridAdapter(
    private val context: Context,
    private val spaceInDp: Int,
    private val itemHeightInDp: Int,
    private val dataList: MutableList<String> = arrayListOf()
) : RecyclerView.Adapter<CommonViewHolder>() {

    private val screenWidth by lazy { ScreenUtil.getScreenSize(context).widthPixels }
    /**
     * Half of spaceInDp scaled to the screen, applied on every side. For example, a width of 1080
     * and spaceInDp 10 give 10/360*1080*0.5 = 15px, so neighbouring items sit 30px apart.
     */
    private val margin by lazy { (spaceInDp / 360f * screenWidth * 0.5f).toInt() }
    /**
     * A width of 1080 with itemHeightInDp 100 gives 100/360*1080 = 300px. Like the other lazy
     * sizes, it is read once and then fixed.
     */
    private val itemHeight by lazy { (itemHeightInDp / 360f * screenWidth).toInt() }

    private val cornerRadius by lazy { ScreenUtil.dp2Px(context, 5) }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<String>) {
        // An empty list is ignored, so the old images stay visible and setData cannot clear the
        // grid.
        if (data.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val simpleDraweeView = ImageView(context).also {
            it.contentDescription = context.getString(R.string.str_des_image)
            it.roundedCorner(cornerRadius)
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, margin, margin, margin)
            params.height = itemHeight
            it.layoutParams = params
            // The launcher icon is the first image shown before onBindViewHolder loads the URL.
            it.setImageResource(R.mipmap.ic_launcher)
        }

        return CommonViewHolder.get(simpleDraweeView)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        with(holder.itemView) {
            // onCreateViewHolder only ever makes ImageViews, so this check always passes for
            // holders from this adapter.
            if (this is ImageView) {
                load(dataList[position])
                holder.itemView.setTalkBackBtnType()
                setOnClickListener {
                    // The preview gets a new list holding dataList's contents at tap time,
                    // together with the position captured at bind time.
                    val imageList: ArrayList<String> = arrayListOf()
                    imageList.addAll(dataList)
                    ImagePreviewActivity.preview(this@HomeImageGridAdapter.context, imageList, position)
                }
            }
        }
    }
}
