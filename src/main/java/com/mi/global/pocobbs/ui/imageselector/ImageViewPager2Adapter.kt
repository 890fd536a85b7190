/*
 * Shows a list of images as full-size, zoomable pages, taking each entry as a remote URL or a
 * local file path. onCreateViewHolder builds each PhotoView in code with match-parent size,
 * fit-center scaling and accessibility settings, and onBindViewHolder loads the image for its
 * position with Coil. Every page sends taps to the single onImageClick callback passed in by the
 * caller.
 */
package com.mi.global.pocobbs.ui.imageselector

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.github.chrisbanes.photoview.PhotoView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import java.io.File

class ImageViewPager2Adapter(private val context: Context, private val list: ArrayList<String>,
                             private val onImageClick: () -> Unit
): RecyclerView.Adapter<ImageViewPager2Adapter.ImageViewHolder>() {
    companion object {
        private const val TAG = "ImageViewPager2Adapter"
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = list[position]
        // Remote URLs are loaded directly, anything else is treated as a local file path
        holder.photoView.load(if (!imageUrl.startsWith("http")) File(imageUrl) else imageUrl)
        // Taps on the photo and plain clicks on the view (set when it is created) both reach
        // onImageClick, so taps on the image and on the area around it act the same.
        holder.photoView.setOnPhotoTapListener { _: ImageView, _: Float, _: Float ->
            onImageClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val photoView  = PhotoView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoView.adjustViewBounds = true
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        photoView.layoutParams = layoutParams
        photoView.setTalkBackBtnType()
        photoView.setOnClickListener {
            onImageClick()
        }
        // Every page gets the same generic description, since the adapter has no per-image text.
        photoView.contentDescription = context.getString(R.string.str_des_image)
        return ImageViewHolder(photoView)
    }


    override fun getItemCount(): Int {
        // The page count follows the live list, so the caller must notify the adapter after
        // changing it.
        return list.size
    }

    inner class ImageViewHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)

}
