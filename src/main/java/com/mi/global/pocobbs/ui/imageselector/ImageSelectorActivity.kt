/*
 * Lets the user pick images from the device gallery, or take one with the camera, and returns the
 * picks to the calling activity as a parcelable list under the "data" extra. open() first requests
 * media permission, then launches with an optional bundle that parseParams reads in onCreate
 * before the title and grid are built. ImageFolderViewModel holds the full image list, the folders
 * and the selection state, and its LiveData observers feed the grid adapter and the album label.
 * An image counts as picked when its selectIndex is not -1, and canSelect compares the picked
 * count with paramMaxCount.
 */
package com.mi.global.pocobbs.ui.imageselector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.ImageSelectorGridAdapter
import com.mi.global.pocobbs.databinding.ActivityImageSelectorBinding
import com.mi.global.pocobbs.model.ImageFolderModel
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.FileUtils
import com.mi.global.pocobbs.utils.PermissionUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.TitleBar
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ImageSelectorActivity : Hilt_ImageSelectorActivity() {
    companion object {
        @JvmStatic
        fun open(context: Activity, params: Bundle? = null, isForResult: Boolean = false) {
            val tip = context.getString(R.string.str_permission_access_file)
            PermissionUtil.requestPermissions(
                context = context,
                permissions = PermissionUtil.getMediaPermissions("image"),
                tip = tip
            ) {
                val intent = Intent(context, ImageSelectorActivity::class.java)
                if (params != null) {
                    // The key and the inner "maxCount" and "selectedList" entries must match what
                    // parseParams reads.
                    intent.putExtra("intent-bundle-data", params)
                }
                if (isForResult) {
                    // The caller receives the picked list under the "data" extra in its own
                    // onActivityResult for REQ_CODE_INTENT_FOR_CHOOSE_IMG.
                    context.startActivityForResult(intent, BaseActivity.REQ_CODE_INTENT_FOR_CHOOSE_IMG)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }

    private val viewModel by viewModels<ImageFolderViewModel>()

    /**
     * Keeps 9 only when no bundle is passed, because parseParams overwrites it with the bundle's
     * "maxCount" value.
     */
    var paramMaxCount = 9
    /**
     * Used only for the first title in onCreate, and stays 0 when no earlier selection was passed
     * in.
     */
    private var originSelectedCount = 0

    private val binding: ActivityImageSelectorBinding by lazy {
        ActivityImageSelectorBinding.inflate(layoutInflater)
    }

    private val imageFolderListFragment by lazy { ImageFolderListFragment() }

    private val imageGridAdapter by lazy { ImageSelectorGridAdapter(this) }

    /**
     * The same lazily created file is the camera's output target in takePhoto and is read back in
     * onActivityResult.
     */
    private val cacheImageFile by lazy { FileUtils.createTmpFile(this) }

    /**
     * Both observers are registered before loadAllImages starts. The folder list shows every image
     * with its total count, and a chosen folder replaces the grid with just that folder's images.
     */
    private fun observe() {
        viewModel.folderList.observe(this) {
            imageGridAdapter.setData(viewModel.imageList)
            val allPhoto =
                "${getString(R.string.str_all_photos)} (${viewModel.imageList.size})"
            binding.imageSelectorAlbum.albumTitle.text = allPhoto
        }
        viewModel.selectedFolder.observe(this) { folder ->
            folder.images?.let {
                imageGridAdapter.setData(it)
            }
            val fileCount = "${folder.folderName} (${folder.images?.size})"
            binding.imageSelectorAlbum.albumTitle.text = fileCount
        }
        viewModel.loadAllImages()
    }

    /**
     * Must run before the title is built in onCreate, since the title reads paramMaxCount and
     * originSelectedCount.
     */
    private fun parseParams() {
        this.intent?.getBundleExtra("intent-bundle-data")?.let {
            paramMaxCount = it.getInt("maxCount")
            val list = it.getParcelableArrayList<ImageModel>("selectedList")
            if (!list.isNullOrEmpty()) {
                originSelectedCount = list.size
                // Hands the earlier picks to the view model, so they count toward getSelectedCount
                // and the limit.
                viewModel.setSelectedOriginImageList(list)
            }
        }
    }

    /**
     * The first call adds the fragment and later calls only show it. Each call pushes a back stack
     * entry, which onBackPressed pops while hiding the container again.
     */
    private fun showImageFolderListFragment() {
        binding.container.visibility = View.VISIBLE
        if (imageFolderListFragment.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .show(imageFolderListFragment)
                .addToBackStack(null)
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, imageFolderListFragment)
                .show(imageFolderListFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Scans the full imageList rather than the folder on screen, so picks made in several folders
     * are all returned, in imageList order. The result is RESULT_OK even when nothing is picked.
     */
    private fun submitSelectedImages() {
        val selectedImages = arrayListOf<ImageModel>()
        viewModel.imageList.forEach {
            if (it.selectIndex != -1) {
                selectedImages.add(it)
            }
        }
        val data = Intent()
        data.putParcelableArrayListExtra("data", selectedImages)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture falls through, which leaves the selector open with its picks
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseActivity.REQ_CODE_TAKE_PHOTO) {
            if (!cacheImageFile.exists()) {
                return
            }
            val path: String = cacheImageFile.path
            if (TextUtils.isEmpty(path)) {
                return
            }
            // Adds the new photo to the media store so the gallery can list it.
            MediaScannerConnection.scanFile(
                this,
                arrayOf(cacheImageFile.absolutePath),
                arrayOf("image/jpeg"), null
            )
            val selectedImages = arrayListOf<ImageModel>()
            viewModel.imageList.forEach {
                if (it.selectIndex != -1) {
                    selectedImages.add(it)
                }
            }
            // The captured photo is appended after the already selected images with the next pick
            // number, so it stays picked and sorts last.
            val takeImage = ImageModel(path, cacheImageFile.name, 0L, selectedImages.size + 1)
            selectedImages.add(takeImage)
            val result = Intent()
            result.putParcelableArrayListExtra("data", selectedImages)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * While the folder list is on the back stack, Back closes only that list and stays on the
     * grid.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            binding.container.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        parseParams()
        binding.apply {
            // The count is passed twice to fill the format string's placeholders, for example 2,
            // 9, 2 for two picks out of nine.
            val title = getString(
                R.string.str_choose_images,
                originSelectedCount,
                paramMaxCount,
                originSelectedCount
            )
            imageSelectorTitleBar.setTitle(title)
            imageSelectorTitleBar.setSubmitButton(R.string.str_submit) {
                submitSelectedImages()
            }
            imageSelectorRecyclerView.layoutManager = GridLayoutManager(this@ImageSelectorActivity, 3)
            imageSelectorRecyclerView.adapter = imageGridAdapter
            imageSelectorAlbum.albumBackgroundView.setOnClickListener {
                showImageFolderListFragment()
            }
            imageSelectorAlbum.albumBackgroundView.setTalkBackBtnType { _, info ->
                info.text = binding.imageSelectorAlbum.albumTitle.text
            }
        }
        observe()
    }

    /**
     * Rebuilds the same title as onCreate, but from the view model's live count instead of the
     * original count.
     */
    fun refreshTitle() {
        val count = getSelectedCount()
        val title = getString(
            R.string.str_choose_images,
            count,
            paramMaxCount,
            count
        )
        binding.imageSelectorTitleBar.setTitle(title)
    }

    fun takePhoto() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        val tip = getString(R.string.str_permission_use_camera)
        requestPermissions(permissions, tip) {
            try {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this,
                        "com.mi.global.pocobbs.fileprovider",
                        cacheImageFile
                    )
                } else {
                    Uri.fromFile(cacheImageFile)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                // REQ_CODE_TAKE_PHOTO is matched in onActivityResult. REQ_CODE_INTENT_FOR_CHOOSE_IMG
                // is the code that open() uses toward the calling activity.
                startActivityForResult(intent, BaseActivity.REQ_CODE_TAKE_PHOTO)
            } catch (e: Exception) {
                Log.e("ImageSelectorActivity", "Unable to start camera capture", e)
                toast("Unable to open the camera")
            }
        }
    }

    fun canSelect(): Boolean {
        // Returns true while there is room for one more pick. With a maximum of 9, a count of 8
        // gives true and 9 gives false.
        return getSelectedCount() < paramMaxCount
    }

    fun getSelectedCount(): Int {
        return viewModel.getSelectedImageCount()
    }
}
