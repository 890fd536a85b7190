/*
 * Lets the user change their nickname and avatar, and sends the server only the fields that differ
 * from the profile passed in at launch. userData is the baseline, and headUrl and name hold the
 * edited values. A pick from ImageSelector comes back in onActivityResult. Files of 1 MB or more
 * are compressed with Biscuit first, then imageViewModel uploads the image and its returned URL
 * becomes headUrl. On save, the differences go to updateUserInfo, and a success in basicModel
 * returns the changes to the caller and to UserInfoRefresher before the screen closes.
 */
package com.mi.global.pocobbs.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import coil.load
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityEditProfileBinding
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.model.UserCenterModel
import com.mi.global.pocobbs.observer.UserInfoRefresher
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.ImageSelector
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.talkBack.TalkBackHelper
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.EditProfileViewModel
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel
import com.seek.biscuit.Biscuit
import com.seek.biscuit.CompressResult
import com.seek.biscuit.OnCompressCompletedListener
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity() {
    /**
     * Baseline profile taken from the launching bundle. It must be set in onCreate before initView
     * reads it, so open needs a bundle holding a UserCenterModel.Data under "data".
     */
    private lateinit var userData: UserCenterModel.Data
    private val viewBinding: ActivityEditProfileBinding by lazy {
        ActivityEditProfileBinding.inflate(
            layoutInflater
        )
    }
    private val imageViewModel: ImageFolderViewModel by viewModels()
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Working copies of the avatar URL and nickname, seeded from userData. Every change check
     * compares them against userData, so they differ only after the user edits.
     */
    private var headUrl = ""
    private var name = ""
    private fun initView() {
        viewBinding.run {
            titleBar.setTitle(R.string.str_edit_profile)
            titleBar.setSubmitButton(R.string.str_save, ::onSubmitClick)
            // One listener is shared by the avatar image and its edit button, so tapping either
            // opens the picker.
            val listener = View.OnClickListener { this@EditProfileActivity.onEditIconClick(it) }
            editIconBtn.setTalkBackBtnType()
            editIconBtn.setOnClickListener(listener)
            editIcon.setOnClickListener(listener)
            editIcon.setTalkBackBtnType()
            if (userData.head_url.isNotEmpty()) {
                editIcon.load(userData.head_url)
            }
            // The keyboard is raised automatically only when no screen reader is active.
            if (!TalkBackHelper.isScreenReader(this@EditProfileActivity)) {
                openSoftInput()
            }
            editNickname.setText(this@EditProfileActivity.userData.user_name)
            // The cursor is placed after the last character, so a 5-character name puts it at
            // index 5.
            editNickname.setSelection(this@EditProfileActivity.userData.user_name.length)
            editNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Keeps name in step with every keystroke, so saveUserInfo sees the latest
                    // text without reading the view.
                    name = editable.toString()
                }
            })
        }
    }

    private fun onEditIconClick(view: View) {
        val bundle = Bundle().apply {
            putInt("maxCount", 1)
        }
        // Selection is limited to one image, and the pick comes back through onActivityResult.
        ImageSelector.create()
            .maxCount(1)
            .select(this)
    }

    private fun observe() {
        viewModel.isLoading.observe(this) { viewBinding.progressBar.isVisible = it }
        imageViewModel.imageUploadModel.observe(this) {
            it?.run {
                if (code == 0) {
                    // The URL of the first uploaded image becomes the new avatar and is shown at
                    // once, but nothing is saved to the profile until submit.
                    headUrl = (data?.image_list?.get(0)?.url).toString()
                    viewBinding.editIcon.load(headUrl)
                }
            }
        }
        viewModel.basicModel.observe(this) {
            // Code 0 means the save succeeded. 100011 and 100012 show a toast and leave the screen
            // open, and any other code is ignored.
            when (it.code.toInt()) {
                0 -> run {
                    val intent = Intent()
                    // Only fields that differ from userData go into the result intent and the
                    // refresher map, so a new nickname alone yields a single "nickName" entry.
                    val userChanges = linkedMapOf<String, String>()
                    if (name != userData.user_name) {
                        intent.putExtra("nickName", name)
                        userChanges["nickName"] = name

                    }
                    if (headUrl != userData.head_url) {
                        intent.putExtra("headUrl", headUrl)
                        userChanges["headUrl"] = headUrl
                    }
                    setResult(Activity.RESULT_OK, intent)
                    UserInfoRefresher.get().userInfoChange(userChanges)
                    finish()
                }
                100011 -> toast(R.string.str_nickname_occupied)
                100012 -> toast(R.string.str_no_chance_to_edit_name)
            }
        }
    }

    private fun onImageSelected(result: CompressResult) {
        // Returns without uploading when compression produced no successful paths.
        val paths = result.mSuccessPaths ?: return
        if (paths.isEmpty()) return
        val path = paths[0]
        val fileName = File(path).name
        // Only the first compressed file is uploaded, and its size is passed as 0.
        imageViewModel.uploadImages(listOf(ImageModel(path, fileName, 0L)))
    }

    private fun openSoftInput() = viewBinding.run {
        editNickname.run {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            // Showing the keyboard is delayed 200 ms on a Timer thread, giving the field time to
            // take focus. Cancelling the timer inside its own task ends that thread after one run.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    timer.cancel()
                }
            }, 200)
        }
    }

    private fun saveUserInfo() {
        // When nothing changed, the screen closes without any network call.
        if (headUrl == userData.head_url && name == userData.user_name) {
            finish()
            return
        }
        val obj: JSONObject = JSONObject()
        // The body carries only the changed keys, so a renamed user with the same avatar sends
        // {"user_name":"newName"}.
        if (headUrl != userData.head_url) obj.put("head_url", headUrl)
        if (name != userData.user_name) obj.put("user_name", name)
        val jsonStr = obj.toString()
        val requestBody: RequestBody = jsonStr.toRequestBody(MediaTypeUtil.jsonMediaType())
        // The CSRF token from KeyValueUtil is sent with the request, and the reply arrives through
        // basicModel.
        viewModel.updateUserInfo(KeyValueUtil.getCSRFToken(), requestBody)
    }

    private fun onSubmitClick(view: View) {
        saveUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns here and leaves headUrl untouched.
        if (resultCode != Activity.RESULT_OK) return
        // REQ_CODE_INTENT_FOR_CHOOSE_IMG is the request code for the image picker result. Only the
        // first picked image is used.
        if (requestCode == BaseActivity.REQ_CODE_INTENT_FOR_CHOOSE_IMG) {
            val array = data?.getParcelableArrayListExtra<ImageModel>("data")
            if (array==null||array.isEmpty()) return
            val path = array[0].path
            val size = File(path).length()
            // Files of 1,048,576 bytes or more are compressed before upload. A 2,000,000-byte
            // photo goes through Biscuit, while a 500,000-byte one takes the else branch.
            if (size >= 1024 * 1024) {
                //1M
                //开始压缩
                val files: ArrayList<String> = ArrayList()
                files.add(path)
                // Compressed copies are written to a biscuit_cache folder under the external cache
                // directory, which is created on first use.
                val cacheDir = File(applicationContext.externalCacheDir, "biscuit_cache")
                if (!cacheDir.exists()) {
                    cacheDir.mkdir()
                }
                val outputDir = cacheDir.absolutePath + File.separator
                // The compressed paths are passed to onImageSelected, which uploads only the first
                // one.
                // The compressor picks its quality from the screen density.
                Biscuit.with(this).path(files).targetDir(outputDir)
                    .listener(OnCompressCompletedListener { result -> onImageSelected(result) })
                    .build().asyncCompress() //压缩成功图片的路径列表
            } else {
                // Files under the limit are uploaded straight from the list the picker returned.
                imageViewModel.uploadImages(array)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads userData, so the extras must be read before it runs, and observe is
        // registered only after the views are set up.
        setContentView(viewBinding.root)
        // Without this bundle, or without "data" inside it, userData stays unset.
        intent?.getBundleExtra("intent-bundle-data")?.let {
            val parcelable = it.getParcelable<UserCenterModel.Data>("data")
            if (parcelable != null) {
                userData = parcelable
                headUrl = parcelable.head_url
                name = parcelable.user_name
            }
        }
        initView()
        observe()
    }

    companion object {
        @JvmStatic
        fun open(context: Activity, data: Bundle? = null, needResult: Boolean = false) {
            val intent = Intent(context, EditProfileActivity::class.java)
            // A null bundle starts the screen with no extras.
            data?.run {
                intent.putExtra("intent-bundle-data", this)
            }
            // When needResult is true, the caller later receives RESULT_OK with only the changed
            // "nickName" and "headUrl" extras.
            if (needResult) {
                // Callers that need the result receive it under REQ_CODE_EDIT_FOR_USER.
                context.startActivityForResult(intent, BaseActivity.REQ_CODE_EDIT_FOR_USER)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
