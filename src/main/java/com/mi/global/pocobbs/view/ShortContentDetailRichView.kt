/*
 * Renders a post detail as a vertical stack of child views: an optional bold title, a row of
 * clickable topic tags, the body built from a JSON array of rich-text operations, and a vote
 * widget when the post carries one. setData clears the layout, stores the model and tags each
 * array element as link, text, image, video or none. showRichElements then walks the elements in
 * order, gathers consecutive text operations in the shared textArray buffer and emits one TextView
 * per run. The view is also the callback handed to VoteView: invoke submits or cancels votes
 * through the hosting BaseActivity, updates counts in place on success, redraws the vote view and
 * posts a VoteChangeEvent.
 */
package com.mi.global.pocobbs.view

import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.HomeFeedListModel.Data.Record.Vote
import com.mi.global.pocobbs.model.HomeFeedListModel.Data.Record.VoteOptionItem
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity
import com.mi.global.pocobbs.ui.posts.VideoDetailActivity
import com.mi.global.pocobbs.utils.Fonts
import com.mi.global.pocobbs.utils.HtmlUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.TopicClickableSpan
import com.mi.global.pocobbs.utils.YouTubeUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.io.StringWriter

/**
 * Implementing the function type lets this view pass itself to VoteView.setData as the handler
 * that receives the options a user acted on.
 */
class ShortContentDetailRichView: LinearLayout,(List<HomeFeedListModel.Data.Record.VoteOptionItem>) -> Unit{

    /**
     * Type codes stored in RichElement. TYPE_NONE elements stay in the list but render nothing;
     * because isTextStart and isTextEnd compare neighbours against TYPE_TEXT, such an element
     * still splits the text around it into two separate runs.
     */
    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_IMAGE = 1
        private const val TYPE_LINK = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_NONE = -1
    }

    /**
     * Resolved from dp to pixels on first use and cached. The 5 dp gap sits above link cards, and
     * 14 dp is used around images and below link cards and video covers.
     */
    private val topMargin5: Int by lazy {
        ScreenUtil.dip2px(context, 5f)
    }

    private val topMargin14: Int by lazy {
        ScreenUtil.dip2px(context, 14f)
    }
    /**
     * Default color for the title and for text operations whose color attribute is absent, empty
     * or unparseable.
     */
    private val mainTextColor by lazy {
        ResourcesCompat.getColor(context.resources, R.color.mainTextColor, null)
    }
    /**
     * Kept so the video click handler and showVoteView can reach the current post; each non-null
     * setData replaces it.
     */
    private var shortContentDetailModel: PostDetailModel? = null
    /**
     * Holds the styled pieces of the text run being built. It is shared across appendTextView
     * calls, so text operations must arrive in document order; it is cleared when a run starts and
     * again after the run's TextView is added.
     */
    private val textArray = ArrayList<SpannableString>()
    private val gson = PocoApplication.gson
    /**
     * The most recently added VoteView; invoke reads the current vote data from it.
     */
    private var voteView: VoteView? = null

    /**
     * All three constructors force vertical orientation so the appended children stack top to
     * bottom.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = VERTICAL
    }
    /**
     * The trailing line break in the HTML leaves an empty line under the 18 sp bold title before
     * the next child.
     */
    private fun appendBigTitle(title: String) {
        val titleView = FontTextView(context)
        titleView.setFontWeight(Fonts.BoldFont.INSTANCE)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.setTextColor(mainTextColor)
        titleView.text = HtmlUtil.fromHtml("$title<br/>")
        titleView.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_YES
        titleView.isFocusable = true
        addView(titleView)
    }

    /**
     * Turns one text operation into a fully styled SpannableString and buffers it. Only when isEnd
     * is true are the buffered pieces concatenated into a single TextView, so a paragraph made of
     * several differently styled operations becomes one view.
     */
    private fun appendTextView(jsonElement: JsonElement, isEnd: Boolean = false) {
        if (jsonElement is JsonObject) {
            val insert = jsonElement.get("insert").asString
            if (TextUtils.isEmpty(insert)) {
                return
            }
            //格式化换行符
            val formatText = insert.replace("\n", "<br/>")
            val attributes = jsonElement.get("attributes")
            var isBold = false
            var isItalic = false
            var colorString: String? = null
            var size = 14f
            if (attributes is JsonObject) {
                if (attributes.has("bold")) {
                    isBold = attributes.get("bold").asBoolean
                }
                if (attributes.has("italic")) {
                    isItalic = attributes.get("italic").asBoolean
                }
                if (attributes.has("size")) {
                    // The size attribute is a level where 2 means the base 14 sp and each step
                    // adds 2 sp. For example, size 4 gives an offset of 2 and 18 sp, and size 1
                    // gives -1 and 12 sp.
                    val sizeOffset = attributes.get("size").asInt - 2
                    size = 14f + sizeOffset * 2
                }
                if (attributes.has("color")) {
                    colorString = attributes.get("color").asString
                }
            }
            val spanned = HtmlUtil.fromHtml(formatText)
            val spannableString = SpannableString(spanned)
            // AbsoluteSizeSpan built with a single int takes pixels, so the sp value is converted
            // first.
            val textSize = sp2px(size)
            // Each span covers only this operation's string. Styles therefore stay with their own
            // piece after the pieces are appended together into one TextView.
            spannableString.setSpan(AbsoluteSizeSpan(textSize), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (isItalic) {
                spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Color.parseColor throws on a string it cannot parse; the main text color is used then.
            val colorInt = if (!TextUtils.isEmpty(colorString)) {
                try {
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    mainTextColor
                }
            } else {
                mainTextColor
            }
            spannableString.setSpan(ForegroundColorSpan(colorInt), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textArray.add(spannableString)
            // isEnd marks the last text operation of a run, so the whole buffered run is flushed
            // into a view here.
            if (isEnd) {
                val textView = FontTextView(context)
                textView.setLineSpacing(0F,1.3F)
                for (span in textArray) {
                    textView.append(span)
                }
                // A run that is only whitespace or a bare newline is still added for spacing, but
                // it is excluded from accessibility focus below so screen readers skip it.
                val shouldBeHide = textView.text.toString().let {
                    it.isBlank() || it == "\n"
                }
                if (shouldBeHide) {
                    textView.isFocusable = false
                    textView.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    textView.isFocusable = true
                    textView.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
                addView(textView)
                // Emptied so the next run starts with no leftover pieces.
                textArray.clear()
            }
        }
    }

    /** 渲染topics */
    private fun appendTopics(shortContentDetailModel: PostDetailModel) {
        // When there are no topics, no view is added for them at all.
        val topics = shortContentDetailModel.data?.topics
        if (topics.isNullOrEmpty()) {
            return
        }
        val stringBuilder = SpannableStringBuilder()
        for (topic in topics) {
            // Each topic renders as "#name " with a trailing space, so the tags sit on one line
            // separated by spaces.
            val topicText = "#${topic.topic_name} "
            val spannableString = SpannableString(topicText)
            val topicRecord = generateTopicRecord(topic)
            spannableString.setSpan(TopicClickableSpan(context, topicRecord), 0, topicText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBuilder.append(spannableString)
        }
        val textView = FontTextView(context)
        textView.setLineSpacing(0F,1.3F)
        textView.text = stringBuilder
        // LinkMovementMethod is needed for the TopicClickableSpan on each tag to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        addView(textView)
    }

    /**
     * 生成一个topicRecord对象
     * */
    private fun generateTopicRecord(topic: HomeFeedListModel.Data.Record.Topic): TopicSearchResultModel.Data.Record {
        // Only topic_id and topic_name come from the topic; every other field is filled with zero,
        // an empty string or false.
        return TopicSearchResultModel.Data.Record(0, "", 0L, 0, "", 0, 0, 0, 0, topic.topic_id, topic.topic_name, "", 0, 0, false)
    }

    /**
     * Adds a full-width image for an operation whose insert object carries a non-empty image URL.
     * Tapping the image opens a preview of just that one image.
     */
    private fun appendImage(jsonElement: JsonElement) {
        if (jsonElement is JsonObject) {
            val insert = jsonElement.get("insert")
            if (insert is JsonObject) {
                var image = insert.get("image").asString
                if (!TextUtils.isEmpty(image)) {
                    if (!image.startsWith("http")) {
                        image = "http:$image"
                    }
                    val imageView = ImageView(context)
                    val linearLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    linearLayoutParams.topMargin = topMargin14
                    linearLayoutParams.bottomMargin = topMargin14
                    imageView.layoutParams = linearLayoutParams
                    imageView.load(image)
                    imageView.setOnClickListener {
                        ImagePreviewActivity.preview(context,arrayListOf(image))
                    }
                    imageView.setTalkBackBtnType()
                    imageView.contentDescription = context.getString(R.string.str_des_image)
                    addView(imageView)
                }
            }
        }
    }

    /**
     * Builds a link card. The URL comes from attributes.link and the title from insert, and the
     * title falls back to the URL when it is empty. Tapping the card hands the URL to
     * LinkManager.openLink.
     */
    private fun appendLink(jsonElement: JsonElement) {
        if (jsonElement is JsonObject) {
            var url = ""
            var title = ""
            if (jsonElement.has("attributes")) {
                val attributes = jsonElement.get("attributes")
                if (attributes is JsonObject) {
                    if (attributes.has("link")) {
                        url = attributes.get("link").asString
                    }
                }
            }
            if (jsonElement.has("insert")) {
                title = jsonElement.get("insert").asString
            }
            val inflate = View.inflate(context, R.layout.short_content_list_item_link, null)
            val titleTextView = inflate.findViewById<TextView>(R.id.linkTitle)
            val linkImageView = inflate.findViewById<ImageView>(R.id.linkCoverImg)
            val linearLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            linearLayoutParams.topMargin = topMargin5
            linearLayoutParams.bottomMargin = topMargin14
            inflate.layoutParams = linearLayoutParams
            titleTextView.text = title.let {
                if (TextUtils.isEmpty(title)) {
                    url
                } else {
                    title
                }
            }
            inflate.setOnClickListener { LinkManager.openLink(context, url) }
            // When the host is a BaseActivity, the fetched page title and icon replace the initial
            // text and image once the callback runs, with a default icon as the placeholder.
            if (context is BaseActivity) {
                (context as BaseActivity).getLinkPageTitleAndIcon(url) { linkInfo ->
                    titleTextView.text = linkInfo.title
                    linkImageView.load(linkInfo.icon) {
                        placeholder(R.mipmap.ic_link_default)
                    }
                }
            }
            // The description is read from the text shown at this moment, so it holds the title or
            // URL set above unless the callback has already replaced it.
            inflate.contentDescription = context.getString(R.string.str_link_des,titleTextView.text.toString())
            addView(inflate)
        }
    }


    /**
     * Adds a video card only when both a YouTube id and a cover URL can be derived from the video
     * URL; otherwise nothing is added for the element.
     */
    private fun appendVideo(jsonElement: JsonElement) {
        if (jsonElement is JsonObject) {
            val insert = jsonElement.get("insert")
            if (insert is JsonObject) {
                if (insert.has("video")) {
                    val videoUrl = insert.get("video").asString
                    val videoId = YouTubeUtil.getYouTubeVideoId(videoUrl)
                    val videoCover = YouTubeUtil.getYouTubeVideoCover(videoUrl)
                    val inflate = View.inflate(context, R.layout.discover_video_view, null)
                    val coverImage = inflate.findViewById<ImageView>(R.id.videoImg)
                    val videoTitle = inflate.findViewById<TextView>(R.id.videoTitle)
                    val coverImageLayoutParams = coverImage.layoutParams
                    if (coverImageLayoutParams != null) {
                        // The cast requires the cover's layout params to be ConstraintLayout
                        // params, which they are when its parent in the inflated layout is a
                        // ConstraintLayout.
                        val linearLayoutParams = coverImageLayoutParams as ConstraintLayout.LayoutParams
                        linearLayoutParams.bottomMargin = topMargin14
                    }
                    var channelTitle = ""
                    if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(videoCover)) {
                        coverImage.load(videoCover)
                        // The title lookup, the video_info update and the click handler all depend
                        // on a BaseActivity host and a stored model. Without them, the card shows
                        // only its cover and has no click action.
                        if (context is BaseActivity && shortContentDetailModel != null) {
                            val activity =
                                (context as BaseActivity)
                            activity.getHtmlDocTitle(videoUrl) {
                                videoTitle.text = it
                                videoTitle.visibility = VISIBLE
                                val videoCoverInfo = HomeFeedListModel.Data.Record.VideoInfo(videoCover,videoUrl,it)
                                val model = shortContentDetailModel
                                if (model != null) {
                                    model.data?.video_info =
                                        listOf(videoCoverInfo)

                                    inflate.setTalkBackBtnType()
                                    inflate.setOnClickListener {
                                        // Several video elements share one model, and each title
                                        // callback overwrites video_info. Setting it again on
                                        // click makes the bundle describe the video that was
                                        // actually tapped.
                                        model.data?.video_info = listOf(videoCoverInfo)
                                        val bundle = Bundle()
                                        // The whole post data is passed to the video screen as a
                                        // JSON string under the key "data".
                                        bundle.putString("data", gson.toJson(model.data))
                                        VideoDetailActivity.open(context, bundle)
                                    }
                                }
                                channelTitle = videoTitle.text.toString()
                            }
                        }
                        // channelTitle holds the fetched title only if the title callback has
                        // already run by this line; otherwise the description is built with an
                        // empty title.
                        inflate.contentDescription = context.getString(R.string.str_des_video_title,channelTitle)
                        addView(inflate)
                    }
                }
            }
        }
    }


    /**
     * A null model is ignored and the current views are kept. Otherwise all children are removed
     * first, so repeated calls rebuild the content instead of stacking it.
     */
    fun setData(shortContentDetailModel: PostDetailModel?) {
        if (shortContentDetailModel != null) {
            removeAllViews()
            this.shortContentDetailModel = shortContentDetailModel
            val title = shortContentDetailModel.data?.title
            if (!TextUtils.isEmpty(title)) {
                appendBigTitle(title.toString().trim())
            }
            // The title, topics and vote view are added even without text_content.
            appendTopics(shortContentDetailModel)
            val textContent = shortContentDetailModel.data?.text_content
            // With no body text, the vote view is still shown and parsing is skipped.
            if (TextUtils.isEmpty(textContent)) {
                showVoteView(this.shortContentDetailModel)
                return
            }
            try {
                // A body that is not a JSON array makes fromJson throw. The catch below then logs
                // the error, and no body or vote view is added.
                val jsonFromString = gson.fromJson(textContent, JsonArray::class.java)
                val writer = StringWriter()
                try {
                    // This round-trips the parsed array to a string only for the println below. A
                    // write failure is rethrown wrapped in JsonIOException.
                    gson.toJson(jsonFromString, gson.newJsonWriter(writer))
                } catch (e: IOException) {
                    throw JsonIOException(e)
                }
                val jsonToString = writer.toString()
                println(jsonToString)
                val elements = ArrayList<RichElement>()
                // The order of these checks matters. A link element also has an insert that is not
                // a JsonObject, so isText would accept it. Testing isLink first keeps links out of the
                // text runs. An element that matches none of the four becomes TYPE_NONE and is
                // skipped when rendering.
                for (jsonElement in jsonFromString) {
                    if (isLink(jsonElement)) {
                        elements.add(RichElement(TYPE_LINK, jsonElement))
                    } else if (isText(jsonElement)) {
                        elements.add(RichElement(TYPE_TEXT, jsonElement))
                    } else if (isImage(jsonElement)) {
                        elements.add(RichElement(TYPE_IMAGE, jsonElement))
                    } else if (isVideo(jsonElement)) {
                        elements.add(RichElement(TYPE_VIDEO, jsonElement))
                    } else {
                        elements.add(RichElement(TYPE_NONE, jsonElement))
                    }
                }
                showRichElements(elements)
                showVoteView(this.shortContentDetailModel)
            } catch (e: Exception) {
                // Views added before a failure stay in the layout, and the vote view is not added
                // on this path.
                Logger.e("show rich content error: $e")
            }
        }
    }

    /**
     * The vote widget is added only when announce_type equals 7 and vote_info is present. It is
     * stored in voteView so invoke can read the vote data later.
     */
    private fun showVoteView(shortContentDetailModel: PostDetailModel?) {
        if (shortContentDetailModel?.data?.announce_type == 7) {
            val voteData = shortContentDetailModel.data?.vote_info
            if (voteData != null) {
                val view = VoteView(context)
                view.setData(voteData, this)
                view.isFocusable = true
                view.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_YES
                voteView = view
                addView(view)
            }
        }
    }

    /**
     * Renders the elements in order. Each text element is passed along with whether it closes its
     * run, so runs flush exactly at their boundaries.
     */
    private fun showRichElements(elements: ArrayList<RichElement>) {
        if (elements.isEmpty()) {
            return
        }
        // TYPE_NONE has no branch here, so such elements add nothing.
        elements.forEachIndexed { index, richElement ->
            when (richElement.type) {
                TYPE_TEXT -> {
                    //如果上一个不是文本，当前是文本，说明是一个文本段的第一条文本
                    if (isTextStart(index, elements)) {
                        //开启新的文本段
                        textArray.clear()
                    }
                    appendTextView(richElement.e, isTextEnd(index, elements))
                }
                TYPE_IMAGE -> appendImage(richElement.e)
                TYPE_LINK -> appendLink(richElement.e)
                TYPE_VIDEO -> appendVideo(richElement.e)
            }
        }

    }


    /**
     * The result is truncated, not rounded. For example, 14 sp at a scale of 2.75 gives 38.5,
     * which becomes 38 px.
     */
    private fun sp2px(spVal: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spVal, context.resources
                .displayMetrics
        ).toInt()
    }

    /**
     * A text element starts a run when it is first in the list or follows a non-text element. For
     * types [TEXT, TEXT, IMAGE, TEXT], runs start at indexes 0 and 3.
     */
    private fun isTextStart(index: Int, elements: ArrayList<RichElement>): Boolean {
        return (index == 0 && elements[0].type == TYPE_TEXT) || (index > 0 && elements[index - 1].type != TYPE_TEXT)
    }

    /**
     * A text element ends a run when it is last in the list or the next element is not text. In
     * [TEXT, TEXT, IMAGE, TEXT], runs end at 1 and 3, so index 3 both starts and ends a one-piece
     * run.
     */
    private fun isTextEnd(index: Int, elements: ArrayList<RichElement>): Boolean {
        return (index == elements.size - 1 && elements[index].type == TYPE_TEXT) || (index < elements.size - 1 && index >= 0 && elements[index + 1].type != TYPE_TEXT)
    }

    /**
     * Only the presence of attributes.link matters here; the kind of insert is not checked.
     */
    private fun isLink(jsonElement: JsonElement): Boolean {
        if (jsonElement is JsonObject) {
            if (jsonElement.has("attributes")) {
                val attributes = jsonElement.get("attributes")
                if (attributes is JsonObject) {
                    if (attributes.has("link")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * An insert object with an image key is an image unless the image value is itself an object.
     */
    private fun isImage(jsonElement: JsonElement): Boolean {
        if (jsonElement is JsonObject) {
            if (jsonElement.has("insert")) {
                val insert = jsonElement.get("insert")
                if (insert is JsonObject) {
                    if (insert.has("image")) {
                        // This counts as an image only if the image value is not itself a JsonObject.
                        return insert.get("image") !is JsonObject
                    }
                }
            }
        }
        return false
    }

    /**
     * Any insert object that has a video key counts as a video, whatever the value holds.
     */
    private fun isVideo(jsonElement: JsonElement): Boolean {
        if (jsonElement is JsonObject) {
            if (jsonElement.has("insert")) {
                val insert = jsonElement.get("insert")
                if (insert is JsonObject) {
                    if (insert.has("video")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Any element whose insert exists and is not an object counts as text. This is why setData
     * must test isLink before this check.
     */
    private fun isText(jsonElement: JsonElement): Boolean {
        if (jsonElement is JsonObject) {
            if (jsonElement.has("insert")) {
                val insert = jsonElement.get("insert")
                if (insert !is JsonObject) {
                    return true
                }
            }
        }
        return false
    }

    // 处理投票操作
    override fun invoke(optionItems: List<VoteOptionItem>) {
        if (context is BaseActivity) {
            val voteView = voteView
            if (voteView != null) {
                val voteData = voteView.getVoteData()
                if (voteData != null) {
                    if (voteData.info.is_single) {
                        singleVote(voteData,optionItems, voteView)
                    } else {
                        multiVote(voteData,optionItems, voteView)
                    }
                }
            }
        }
    }

    // 多选投票
    private fun multiVote(voteData: Vote, optionItems: List<VoteOptionItem>, voteView: VoteView) {
        val votedId = voteData.info.vote_id
        if (voteData.info.vote_status) {
            // 多选已投票 按钮的作用是取消投票
            (context as BaseActivity).voteCancel(votedId) {
                if (it) {
                    if (optionItems.isNotEmpty()) {
                        voteData.info.vote_cnt -= optionItems.size
                        voteData.info.vote_status = false
                        optionItems.forEach { item ->
                            item.option_cnt += -1
                            item.vote_status = false
                        }
                        voteView.setData(voteData, this)
                        notifyListRefresh(voteData)
                    }
                }
            }

        } else {
            // 多选没投票  按钮的作用是提交已选的option
            if (optionItems.isNotEmpty()) {
                val optionIdArr: ArrayList<Int> = ArrayList()
                optionItems.forEach { item ->
                    optionIdArr.add(item.option_id)
                }
                (context as BaseActivity).voteSubmit(votedId, optionIdArr) {
                    if (it) {
                        voteData.info.vote_cnt += optionIdArr.size
                        optionItems.forEach { optionItem ->
                            optionItem.option_cnt += 1
                            optionItem.vote_status = true
                        }
                        // 更改在外面投票的状态
                        voteData.info.vote_status = true
                        voteView.setData(voteData, this)
                        notifyListRefresh(voteData)
                    }
                }
            }
        }
    }

    // 单选投票
    /**
     * @param optionItems 选中的选项
     */
    private fun singleVote(voteData: Vote, optionItems: List<VoteOptionItem>, voteView: VoteView) {
        if (optionItems.isNotEmpty()) {
            val optionItem = optionItems[0]
            val votedId = voteData.info.vote_id
            val isVoted = voteData.info.vote_status
            if (isVoted && optionItem.vote_status == false) {
                return
            }
            if (isVoted) {
                // 单选已投票
                (context as BaseActivity).voteCancel(votedId) {
                    if (it) {
                        //单选取消成功后
                        voteData.info.vote_cnt += -1
                        optionItem.option_cnt += -1
                        optionItem.vote_status = false
                        voteData.info.vote_status = false
                        voteView.setData(voteData, this)
                        notifyListRefresh(voteData)
                    }
                }

            } else {
                // 单选没投票
                (context as BaseActivity).voteSubmit(votedId, listOf(optionItem.option_id)) {
                    if (it) {
                        //单选提交成功后
                        voteData.info.vote_cnt += 1
                        optionItem.option_cnt += 1
                        optionItem.vote_status = true
                        voteData.info.vote_status = true
                        voteView.setData(voteData, this)
                        notifyListRefresh(voteData)
                    }
                }
            }
        }
    }

    /**
     * Pairs a type code with its raw JSON element so classification happens once, in setData,
     * before rendering.
     */
    inner class RichElement(val type: Int, val e: JsonElement)

    /**通知刷新*/
    private fun notifyListRefresh(vote: Vote) {
        EventBus.getDefault().post(VoteChangeEvent(vote))
    }
}
