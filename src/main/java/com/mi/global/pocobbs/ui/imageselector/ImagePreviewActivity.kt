/*
 * Opens a pager over a list of image strings, starting at a chosen position. preview packs the
 * list and start index into the Intent. onCreate reads them back to build an
 * ImageViewPager2Adapter whose callback closes the activity.
 */
package com.mi.global.pocobbs.ui.imageselector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mi.global.pocobbs.databinding.ActivityImagePreviewBinding
import com.mi.global.pocobbs.utils.ScreenUtil

class ImagePreviewActivity:Hilt_ImagePreviewActivity() {
    companion object{
        private const val EXTRA_IMAGE_LIST = "extra_image_list"
        private const val EXTRA_FIRST_SHOW_INDEX = "extra_first_show_index"

        @JvmStatic
        fun preview(context: Context, imageList:ArrayList<String>, firstShowIndex:Int = 0){
            // An empty list launches nothing, so this path never opens the activity without
            // images.
            if(imageList.isNotEmpty()){
                Intent(context, ImagePreviewActivity::class.java).also {
                    it.putStringArrayListExtra(EXTRA_IMAGE_LIST, imageList)
                    it.putExtra(EXTRA_FIRST_SHOW_INDEX, firstShowIndex)

                    context.startActivity(it)
                }
            }
        }
    }

    private val binding by lazy { ActivityImagePreviewBinding.inflate(layoutInflater) }
    private val screenWidth by lazy { ScreenUtil.getScreenSize(this).widthPixels }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val imageList = intent?.getStringArrayListExtra(EXTRA_IMAGE_LIST)
        // A missing extra or intent falls back to index 0.
        val firstShowIndex = intent?.getIntExtra(EXTRA_FIRST_SHOW_INDEX, 0) ?: 0

        binding.viewPager.also {
            // Null or empty extras leave the pager without an adapter.
            if(imageList.isNullOrEmpty()){
                return@also
            }

            it.adapter = ImageViewPager2Adapter(this, imageList){
                finish()
            }
            // Set after the adapter so the index applies, e.g. preview(context, [a, b, c], 2)
            // opens on c.
            it.currentItem = firstShowIndex
        }
    }
}
