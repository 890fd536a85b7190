/*
 * Runs a compose screen for a short post: body text, topic tags placed at the start of the text,
 * an optional circle, and a draggable grid of images. On submit, the images are compressed with
 * Biscuit, and onImagesCompressed uploads them through imageViewModel. The upload observer then
 * calls packJsonAndSubmit, which builds the JSON body and sends it through viewModel. The chosen
 * circle lives in viewModel.selectedCircle, and refreshSelectedCircle redraws the menu from it.
 * Topic ranges live in the input's rangeManager and are read by both checkCanSubmit and
 * packJsonAndSubmit. The loading dialog opened by submit is closed by the post result observer or
 * by the failure branches of the upload and compression steps.
 */
package com.mi.global.pocobbs.ui.posts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.PostImageGridAdapter
import com.mi.global.pocobbs.databinding.ActivityPostBinding
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.FormatRangBean
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.circle.AllCirclesActivity
import com.mi.global.pocobbs.ui.topic.SearchTopicActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.TopicClickableSpan
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel
import com.mi.global.pocobbs.viewmodel.PostThreadViewModel
import com.seek.biscuit.Biscuit
import com.seek.biscuit.CompressResult
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.math.max
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class PostActivity : Hilt_PostActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, PostActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated once on first use; onCreate must read it before any view is touched, so
     * setContentView gets this same instance.
     */
    private val binding by lazy { ActivityPostBinding.inflate(layoutInflater) }

    private val imageGridAdapter by lazy { PostImageGridAdapter(this) }

    private val viewModel: PostThreadViewModel by viewModels()
    private val imageViewModel: ImageFolderViewModel by viewModels()

    /**
     * Lets the user reorder images by long-press drag in any of four directions; swiping is turned
     * off by the zero swipe flags.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            //添加图片按钮不可拖拽
            return if (imageGridAdapter.isAddBtnCell(viewHolder.adapterPosition)) {
                makeMovementFlags(0, 0)
            } else {
                val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
                makeMovementFlags(dragFlags, 0)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            //moveItem
            imageGridAdapter.moveItem(fromPosition, toPosition)
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Views and listeners are set up before observe() because LiveData can deliver a current
        // value, such as a selected circle, as soon as it is observed.
        initViews()
        observe()
    }

    private fun initViews() {
        with(binding) {

            postTitleBar.titleBarCancelBtn.setOnClickListener {
                finish()
            }

            postTitleBar.titleBarCancelBtn.setTalkBackBtnType()

            (postTitleBar.root.layoutParams as ConstraintLayout.LayoutParams).topMargin = ImmersionBar.getStatusBarHeight(this@PostActivity)

            postMenuChooseTopic.postMenuItemIcon.setImageResource(R.mipmap.ic_post_menu_topic)
            postMenuChooseTopic.postMenuItemTitle.text = getString(R.string.str_choose_topic)

            postMenuSelectCircle.postMenuItemIcon.setImageResource(R.mipmap.ic_post_menu_circle)
            postMenuSelectCircle.postMenuItemTitle.text = getString(R.string.str_select_circle)
            postMenuSelectCircle.postMenuItemDelBtn.contentDescription = getString(R.string.str_des_remove_circle)

            // Three columns; the touch helper is attached after the adapter so drags act on this
            // grid's items.
            postImageGridView.layoutManager = GridLayoutManager(this@PostActivity, 3)
            postImageGridView.adapter = imageGridAdapter
            itemTouchHelper.attachToRecyclerView(postImageGridView)

            postMenuChooseTopic.root.setOnClickListener {
                // The topic and circle pickers report back through onActivityResult under their
                // request codes.
                SearchTopicActivity.open(this@PostActivity, null, true)
            }

            postMenuChooseTopic.root.setTalkBackBtnType()

            postMenuSelectCircle.root.setOnClickListener {
                AllCirclesActivity.open(this@PostActivity, null, true)
            }

            postInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    val editable = postInput.text ?: return
                    // Lets the input adjust its topic ranges for the replaced span. Deleting one
                    // character at index 5 gives start 5, count 1, after 0, so delCheck(5, 6, -1).
                    // An insert at the very end (start == length) is skipped.
                    if (start < editable.length) {
                        postInput.delCheck(start, start + count, after - count)
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    checkCanSubmit()
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            postTitleBar.titleBarSubmitBtn.setOnClickListener {
                submit()
            }

            postTitleBar.titleBarSubmitBtn.setTalkBackBtnType()

        }
    }

    private fun observe() {
        // A null value (after the delete button) resets the menu to its empty state.
        viewModel.selectedCircle.observe(this) {
            refreshSelectedCircle(it)
        }

        viewModel.postThreadResult.observe(this) {
            // On success the new post's aid is handed to the detail screen and this screen closes.
            // Any other result shows the server message, if there is one. The dialog is hidden in
            // both cases.
            if (it?.code == 0) {
                PostDetailActivity.open(this, Bundle().apply {
                    putInt("aid", it.data.aid)
                })
                finish()
            } else {
                it?.msg?.let { msg -> toast(msg) }
            }
            hideLoadingDialog()
        }

        imageViewModel.imageUploadModel.observe(this) {
            if (it != null) {
                val list = it.data?.image_list
                // Posting goes ahead only with code 0 and a non-empty image list. Otherwise the
                // message is shown and the dialog is dropped; a null model is ignored.
                if (it.code == 0 && !list.isNullOrEmpty()) {
                    packJsonAndSubmit(list)
                } else {
                    if (!TextUtils.isEmpty(it.msg)) {
                        toast(it.msg)
                    }
                    hideLoadingDialog()
                }
            }
        }
    }

    private fun appendTopic(topic: TopicSearchResultModel.Data.Record) {
        val postInput = binding.postInput
        // The input widget decides whether another topic is allowed; if not, the call does
        // nothing.
        if (!postInput.canAddTopic()) return
        //话题插入到输入框开头
        val topicText = "#${topic.topic_name} "
        val span = SpannableString(topicText)
        // The span covers the whole "#name " text, trailing space included, which matches the
        // range recorded below.
        span.setSpan(TopicClickableSpan(this, topic), 0, topicText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val editable = postInput.text
        if (editable != null) {
            editable.insert(0, span)
            val ranges = FormatRangBean(0, topicText.length)
            ranges.setRecord(topic)
            postInput.addBean(ranges)
            // The text watcher ran before the range existed, so the topic counted as text then.
            checkCanSubmit()
        }
    }

    /**
     * Called with null when there are no images, or with the uploaded image URLs after a
     * successful upload.
     */
    private fun packJsonAndSubmit(list: List<ImagesUploadModel.Data.Image>?) {
        val postInput = binding.postInput
        val contentObj = JSONObject()
        // This first text_content is overwritten below by the text with the topic prefix removed.
        contentObj.put("text_content", postInput.text.toString())
        if (!list.isNullOrEmpty()) {
            val array = JSONArray()
            list.forEach {
                array.put(JSONObject().put("url",it.url))
            }
            contentObj.put("img_list",array)
        }
        // Topics are always inserted at index 0, so the largest range end marks where the leading
        // topic block stops. For "#poco hello" with one range 0..6, maxPosition is 6 and
        // text_content becomes "hello".
        var maxPosition = 0
        if (postInput.rangeManager.isNotEmpty()) {
            val array = JSONArray()
            postInput.rangeManager.forEach {
                array.put(JSONObject().put("topic_id", it.record.topic_id))
                maxPosition = max(maxPosition, it.to)
            }
            contentObj.put("topic_list",array)
        }
        //自动取出话题后剩余内容
        val text = postInput.text.toString().substring(maxPosition)
        contentObj.put("text_content", text)
        val board = viewModel.selectedCircle.value
        if (board != null) {
            // board_id is only sent when a circle is chosen; topic_list and img_list are likewise
            // left out when empty.
            contentObj.put("board_id", board.board_id)
        }
        val json = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = RequestBody.create(json, contentObj.toString())
        viewModel.postShortContent(requestBody, KeyValueUtil.getCSRFToken())
    }

    /**
     * Runs on every selectedCircle change, so each branch sets visibility and listeners again
     * rather than relying on the earlier state.
     */
    private fun refreshSelectedCircle(board: CircleListModel.Data.Board.BoardItem?) {
        val menuView = binding.postMenuSelectCircle
        menuView.postMenuItemDelBtn.setTalkBackBtnType()
        menuView.root.setTalkBackBtnType()
        if (board != null) {
            menuView.postMenuItemTitle.text = board.board_name
            menuView.postMenuItemRightArrow.visibility = View.GONE
            menuView.postMenuItemDelBtn.visibility = View.VISIBLE
            menuView.postMenuItemDelBtn.setOnClickListener {
                // Clearing the LiveData makes the observer call this method again with null, which
                // restores the default title and arrow.
                viewModel.selectedCircle.value = null
            }
            menuView.root.setOnClickListener {
                AllCirclesActivity.open(this, null, true)
            }
        } else {
            menuView.postMenuItemTitle.text = getString(R.string.str_select_circle)
            menuView.postMenuItemRightArrow.visibility = View.VISIBLE
            menuView.postMenuItemDelBtn.visibility = View.GONE
            menuView.root.setOnClickListener {
                AllCirclesActivity.open(this, null, true)
            }
        }
    }

    private fun submit() {
        TrackManager.startPost()
        showLoadingDialog()
        // A count above one sends the adapter's imageData through compression and upload first.
        // Otherwise the post is sent straight away with no images.
        if (imageGridAdapter.itemCount > 1) {
            //本地图片压缩处理
            compressAndUploadImages(imageGridAdapter.imageData)
        } else {
            packJsonAndSubmit(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The topic, circle and image picker results each come back under the "data" extra.
            when (requestCode) {
                BaseActivity.REQ_CODE_CHOOSE_TOPIC -> {
                    // Each branch ignores a missing extra, and any result other than RESULT_OK is
                    // dropped.
                    val result: TopicSearchResultModel.Data.Record? = data?.getParcelableExtra("data")
                    if (result != null) {
                        appendTopic(result)
                    }
                }
                BaseActivity.REQ_CODE_SELECT_CIRCLE -> {
                    val result = data?.getParcelableExtra<CircleListModel.Data.Board.BoardItem>("data")
                    if (result != null) {
                        viewModel.selectedCircle.value = result
                    }
                }
                BaseActivity.REQ_CODE_INTENT_FOR_CHOOSE_IMG -> {
                    val images: java.util.ArrayList<ImageModel>? = data?.getParcelableArrayListExtra("data")
                    if (images != null) {
                        // Images are put in the order the user picked them, by selectIndex, before
                        // they replace the adapter's data.
                        if (images.size > 1) {
                            images.sortBy {
                                it.selectIndex
                            }
                        }
                        imageGridAdapter.setData(images)
                    }
                }
            }
        }

    }

    private fun checkCanSubmit() {
        with(binding.postInput) {
            var text = this.text.toString()
            // Text that is empty or only whitespace disables the submit button.
            var canSubmit = !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())
            if (rangeManager.isNotEmpty()) {
                rangeManager.forEach {
                    // Removes each topic's "#name " text, so a post made only of topics cannot be
                    // submitted. For "#poco " alone the remainder is blank and the button is
                    // disabled.
                    text = text.replace("#${it.record.topic_name} ", "")
                }
                if (TextUtils.isEmpty(text.trim())) {
                    canSubmit = false
                }
            }
            binding.postTitleBar.titleBarSubmitBtn.isEnabled = canSubmit
        }
    }

    private fun compressAndUploadImages(list: List<ImageModel>?) {
        if (!list.isNullOrEmpty()) {
            val paths = mutableListOf<String>().apply {
                list.forEach {
                    add(it.path)
                }
            }
            // 压缩质量由压缩器按屏幕密度选择
            val cacheDir = File(applicationContext.externalCacheDir, "biscuit_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            val cachePath = cacheDir.absolutePath + File.separator
            // Compression runs off the main thread; the listener passes the combined result to
            // onImagesCompressed.
            val compressor = Biscuit.with(this).path(paths).targetDir(cachePath).ignoreLessThan(1024L)
                .listener { result ->
                    onImagesCompressed(result)
                }.build()
            compressor.asyncCompress()
        }
    }

    private fun onImagesCompressed(result: CompressResult) {
        // Only paths that compressed successfully are uploaded; each one is wrapped with its file
        // name as the image name.
        val compressed = result.mSuccessPaths
        //普通图片压缩后发起上传
        if (!compressed.isNullOrEmpty()) {
            val list = mutableListOf<ImageModel>().apply {
                compressed.forEach {
                    add(ImageModel(it, File(it).name))
                }
            }
            imageViewModel.uploadImages(list)
        } else {
            // With nothing to upload, the flow stops here and the dialog opened by submit is
            // closed.
            hideLoadingDialog()
        }
    }

}
