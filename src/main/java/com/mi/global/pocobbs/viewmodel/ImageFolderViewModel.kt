/*
 * Reads images from the device MediaStore, groups them into folders by the name of each file's
 * parent directory, and uploads chosen images as a multipart form. loadAllImages clears imageList.
 * getImageFolders then builds the query on Main, reads the cursor on IO, fills imageList and
 * regroups it through filterFolder. It publishes an all-photos folder followed by the
 * per-directory folders. Prior selections carry over only if setSelectedOriginImageList runs
 * before loadAllImages. selectFolderIndex reads folderList, so it does nothing until a load has
 * set a list.
 */
package com.mi.global.pocobbs.viewmodel

import android.app.Application
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.lifecycle.MutableLiveData
import androidx.loader.content.CursorLoader

import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.ImageFolderModel
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.network.repos.CommonRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageFolderViewModel(application: Application, private val repo: CommonRepository) :
    BaseAndroidViewModel(application) {
    /**
     * Every queried image, newest first. The all-photos folder is handed this list as its images.
     */
    val imageList = arrayListOf<ImageModel>()
    val folderList = MutableLiveData<List<ImageFolderModel>>()
    val imageUploadModel = MutableLiveData<ImagesUploadModel?>()
    val selectedFolder = MutableLiveData<ImageFolderModel>()
    /**
     * Keyed by the directory's own name, so images in different directories that share a name end
     * up in one folder.
     */
    private val folderMap = hashMapOf<String, ImageFolderModel>()
    /**
     * Earlier picks whose ts and selectIndex are copied onto matching images during a query.
     */
    private var selectedOriginImages = mutableListOf<ImageModel>()

    companion object {
        private val IMAGE_PROJECTION = arrayOf(
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID
        )
    }

    /**
     * Rebuilds folderMap from scratch. The first image seen per key becomes the cover, which is
     * the newest given the DESC sort. Images with a null key are left out of every per-directory
     * folder.
     */
    private suspend fun filterFolder(list: MutableList<ImageModel>) {
        withContext(Dispatchers.IO) {
            folderMap.clear()
            if (list.isNotEmpty()) {
                list.forEach {
                    var key = getImageParentFolderName(it.path)
                    if (key != null) {
                        if (folderMap.containsKey(key)) {
                            folderMap[key]?.images?.add(it)
                        } else {
                            folderMap[key] = ImageFolderModel().apply {
                                folderName = key
                                folderCoverImg = it.path
                                images = arrayListOf(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list leaves the previous picks in place, so this call cannot clear them.
     */
    fun setSelectedOriginImageList(list: List<ImageModel> = emptyList()) {
        if (list.isNotEmpty()) {
            selectedOriginImages.clear()
            selectedOriginImages.addAll(list)
        }
    }

    /**
     * With no images the cover is not set and keeps the model's default.
     */
    private fun getAllPhotoFolderModel(): ImageFolderModel {
        return ImageFolderModel().also {
            it.folderName =
                (getApplication<PocoApplication>()).resources.getString(R.string.str_all_photos)
            if (imageList.isNotEmpty()) {
                it.folderCoverImg = imageList[0].path
            }
            it.images = imageList
        }
    }

    /**
     * A selectIndex of -1 means unselected, so indexes 0, -1 and 2 give a count of 2.
     */
    fun getSelectedImageCount(): Int {
        var count = 0
        imageList.forEach { if (it.selectIndex != -1) count++ }
        return count
    }

    private suspend fun getImageFolders(): ArrayList<ImageFolderModel> {
        return withContext(Dispatchers.Main) {
            // Keeps rows with SIZE > 0 whose MIME_TYPE is one of four values, the last looked up
            // for the gif extension. Rows are sorted by DATE_ADDED descending. Projection indexes
            // are 4 for SIZE, 3 for MIME_TYPE and 2 for DATE_ADDED.
            val loader = CursorLoader(
                getApplication<Application>(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                "${IMAGE_PROJECTION[4]}>0 AND (" +
                        "${IMAGE_PROJECTION[3]}=? OR ${IMAGE_PROJECTION[3]}=?" +
                        " OR ${IMAGE_PROJECTION[3]}=? OR ${IMAGE_PROJECTION[3]}=?)",
                arrayOf(
                    "image/jpeg", "image/png", "image/webp",
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")
                ),
                IMAGE_PROJECTION[2] + " DESC"
            )
            val queryResult = withContext(Dispatchers.IO) {
                arrayListOf<ImageModel>().apply {
                    // use closes the cursor even if a column lookup throws. A null cursor yields
                    // an empty list.
                    loader.loadInBackground()?.use { cursor ->
                        if (cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                // Path comes from DATA and name from DISPLAY_NAME.
                                val imageModel = ImageModel(
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            IMAGE_PROJECTION[0]
                                        )
                                    ),
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            IMAGE_PROJECTION[1]
                                        )
                                    ),
                                    0L
                                )
                                // Keep the selection state of images that were already picked
                                selectedOriginImages.find(imageModel)?.let {
                                    imageModel.ts = it.ts
                                    imageModel.selectIndex = it.selectIndex
                                }
                                add(imageModel)
                            } while (cursor.moveToNext())
                        }
                    }
                }
            }
            // Appends rather than replaces, which is why loadAllImages clears imageList first.
            imageList.addAll(queryResult)
            filterFolder(imageList)
            // Index 0 is always the all-photos folder. The rest follow in HashMap order, not
            // sorted.
            arrayListOf(getAllPhotoFolderModel()).also {
                it.addAll(folderMap.values)
            }
        }
    }

    /**
     * Matches by ImageModel equality. A null or empty receiver returns null at once.
     */
    private fun List<ImageModel>?.find(imageModel: ImageModel): ImageModel? {
        if (isNullOrEmpty()) {
            return null
        }
        return this.firstOrNull { it == imageModel }
    }

    /**
     * Returns only the parent's name, not its path. A missing file or any exception gives null.
     */
    private fun getImageParentFolderName(path: String): String? {
        return try {
            val file = File(path)
            if (file.exists()) {
                var parent = file.parentFile
                parent?.name
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Each image becomes a part named image[] whose filename is the URL-encoded display name and
     * whose body is the file at its path.
     */
    private fun makeImagesRequestBody(files: List<ImageModel>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach {
            val file = File(it.path)
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            builder.addFormDataPart(
                "image[]",
                URLEncoder.encode(it.name, "UTF-8"),
                requestBody
            )
        }
        return builder.build()
    }

    /**
     * An index outside 0 until size, or no list yet, is ignored.
     */
    fun selectFolderIndex(index: Int) {
        folderList.value?.let { list ->
            if (list.isNotEmpty() && index >= 0 && index < list.size) {
                val folder = list[index]
                selectedFolder.value = folder
            }
        }
    }

    fun loadAllImages() {
        launchWithoutLoading {
            imageList.clear()
            folderList.value = getImageFolders()
        }
    }

    /**
     * Only the body's parts go to the repository. The result, possibly null, is posted to
     * imageUploadModel.
     */
    fun uploadImages(files: List<ImageModel>) {
        launchWithoutLoading {
            val requestBody = makeImagesRequestBody(files)
            imageUploadModel.value =
                repo.uploadImages(requestBody.parts)
        }
    }

}
