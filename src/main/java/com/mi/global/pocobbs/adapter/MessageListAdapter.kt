/*
 * Binds a paged list of notification items into one of three row layouts, plus a closing end row.
 * Callers feed items through setData for the first page and appendData for later pages; both map
 * each item's type string to a view type before the list is changed. Message HTML is turned into
 * text whose links are MyURLSpan instances, clicked through MyLinkMovementMethod and cut to two
 * lines by OnGlobalLayoutListenerByEllipsize. Follow buttons report clicks to the listener set
 * with setOnNotificationFollowListener. The caller then updates the item and calls
 * notifyFollowStatusChanged, which repaints only the button through the payload convert.
 */
package com.mi.global.pocobbs.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.MessageListModel
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.Fonts
import com.mi.global.pocobbs.utils.HtmlUtil
import com.mi.global.pocobbs.utils.talkBack.sendAccessibility
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.FontTextView
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * messageItemList is the same list handed to the base adapter, so every change made to it here is
 * followed by a matching notify call to keep the rows in step with the data.
 */
class MessageListAdapter(private val messageItemList: MutableList<MessageListModel.Data.Item> = mutableListOf()) : BaseMultiItemQuickAdapter<MessageListModel.Data.Item, BaseViewHolder>(messageItemList), LoadMoreModule {
    companion object {
        /**
         * These view type values are stored in each item's itemType, and the init block below maps
         * each one to its row layout.
         */
        const val TYPE_TWO_LINES = 1
        const val TYPE_FOLLOW_BTN = 2
        const val TYPE_SINGLE_LINE = 0
        const val TYPE_END = 3
        /**
         * Operation codes passed as the first argument of the follow callback.
         */
        const val CANCEL_FOLLOW = 0
        const val FOLLOW = 1
        const val KEY_TID = "tid"
        const val KEY_MESSAGE = "message"
    }

    init {
        addItemType(TYPE_TWO_LINES, R.layout.message_two_lines_item)
        addItemType(TYPE_FOLLOW_BTN, R.layout.message_follow_item)
        addItemType(TYPE_SINGLE_LINE, R.layout.message_single_line_item)
        addItemType(TYPE_END, R.layout.list_item_end)
    }


    /**
     * The default does nothing, so clicks before a listener is set are dropped. Its arguments are
     * the operation, the uid, the item and the row's layout position.
     */
    private var onFollowClickListener: (op: Int, uid: String, data: MessageListModel.Data.Item, position: Int) -> Unit =
        { _, _, _, _ -> }


    /**
     * Full bind, dispatched by view type; TYPE_END has no branch, so the end row shows its layout
     * unchanged.
     */
    public override fun convert(holder: BaseViewHolder, item: MessageListModel.Data.Item) {
        when (holder.itemViewType) {
            TYPE_SINGLE_LINE -> {
                bindSingleLineViewHolder(holder, item)
            }
            TYPE_TWO_LINES -> {
                bindTwoLinesViewHolder(holder, item)
            }
            TYPE_FOLLOW_BTN -> {
                bindFollowBtnViewHolder(holder, item)
            }
        }
    }

    /**
     * Partial bind reached through notifyFollowStatusChanged. The payload is only checked for its
     * type, while the shown state comes from the bound item, so the caller must set follow_status
     * on the list's item first.
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: MessageListModel.Data.Item,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] is MessageListModel.Data.Item) {
            val itemData = payloads[0] as MessageListModel.Data.Item
            // Only follow rows contain followBtn, so other payload types are ignored.
            if (TextUtils.equals(itemData.type, "Followed")) {
                //如果是关注提醒
                val followBtn = holder.getView<TextView>(R.id.followBtn)
                //更新关注状态
                if (item.follow_status) {
                    //已关注
                    followBtn.text = context.resources.getString(R.string.str_following)
                    followBtn.setBackgroundResource(R.drawable.following_btn)

                } else {
                    //未关注
                    followBtn.text = context.resources.getString(R.string.str_follow)
                    followBtn.setBackgroundResource(R.drawable.follow_btn)
                }
                followBtn.sendAccessibility(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }

        }
    }


    private fun bindSingleLineViewHolder(
        holder: BaseViewHolder,
        item: MessageListModel.Data.Item
    ) {
        val singleHead = holder.getView<ImageView>(R.id.singleHead)
        val singleTitle = holder.getView<FontTextView>(R.id.singleTitle)
        val singleTime = holder.getView<TextView>(R.id.singleTime)
        if (item.icon.isNotEmpty()) {
            val iconUrl: String = item.icon
            singleHead.load(iconUrl)
        }
        // contentDescription below reads singleTitle.text after showText, so it holds the rendered
        // text rather than the raw HTML.
        singleTitle.showText(item.content)
        singleTime.text = item.create_time
        holder.itemView.contentDescription = "${singleTitle.text} ${item.create_time}"
    }

    private fun bindTwoLinesViewHolder(
        holder: BaseViewHolder,
        item: MessageListModel.Data.Item
    ) {
        val title = holder.getView<FontTextView>(R.id.title)
        val subTitle = holder.getView<FontTextView>(R.id.subtitle)

        val avatar = holder.getView<ImageView>(R.id.avatar)
        val contentImage = holder.getView<ImageView>(R.id.articleImg)
        val timeTv = holder.getView<TextView>(R.id.time)

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        title.showText(item.content)

        //show mid
        val data = parseMsgFromExt(item)
        // data is null when ext is empty or not valid JSON, and msg is then empty, so the row
        // takes the else branch.
        val msg = if (data != null && data.containsKey(KEY_MESSAGE)) data[KEY_MESSAGE] else ""
        if (!TextUtils.isEmpty(msg)) {
            subTitle.text = msg
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            subTitle.setFontWeight(Fonts.BoldFont.INSTANCE)
            subTitle.setTalkBackBtnType()
            // The tid is read when clicked; it is sent to PostDetailActivity as the int extra
            // "aid", and an empty tid opens nothing.
            subTitle.setOnClickListener {
                val tid = if (data!!.containsKey(KEY_TID)) data[KEY_TID] else ""
                if (!TextUtils.isEmpty(tid)) {
                    val bundle = Bundle()
                    bundle.putInt("aid", Integer.parseInt(tid!!))
                    PostDetailActivity.open(context, bundle)
                }
            }
        } else {
            // Text and click listener are reset because a recycled holder may still carry the
            // previous item's message and handler.
            subTitle.text = ""
            subTitle.setOnClickListener(null)
        }
        //show avatar
        if (item.icon.isNotEmpty()) {
            avatar.load(item.icon)
        }
        //show cover
        if (item.cover.isNotEmpty()) {
            // Visibility is set in both branches so a reused row never keeps a cover from an
            // earlier item.
            contentImage.visibility = View.VISIBLE
            contentImage.load(item.cover)
        } else {
            contentImage.visibility = View.GONE
        }
        timeTv.text = item.create_time
        holder.itemView.contentDescription = "${title.text} ${item.create_time}"
    }

    private fun bindFollowBtnViewHolder(
        holder: BaseViewHolder,
        item: MessageListModel.Data.Item
    ) {
        val followAvatar = holder.getView<ImageView>(R.id.followerAvatar)
        val followTime = holder.getView<TextView>(R.id.followerTime)
        val followTitle = holder.getView<FontTextView>(R.id.followerTitle)
        val followBtn = holder.getView<TextView>(R.id.followBtn)


        if (item.icon.isNotEmpty()) {
            val iconUrl = item.icon
            followAvatar.load(iconUrl)
        }
        followTime.text = item.create_time
        followTitle.showText(item.content)
        //设置关注状态
        if (item.follow_status) {
            //已关注
            followBtn.setTalkBackBtnType()
            followBtn.text = followBtn.context.resources.getString(R.string.str_following)
            followBtn.setBackgroundResource(R.drawable.following_btn)
            // Both branches attach the same handler, and the operation is chosen from
            // follow_status at click time. With follow_status true, a click sends CANCEL_FOLLOW
            // (0); once the caller flips the flag, the same handler sends FOLLOW (1).
            followBtn.setOnClickListener {
                // The uid comes from the link in content; when none is found, the callback is not
                // fired.
                val uid = getUidFromContent(item.content)
                if (!TextUtils.isEmpty(uid)) {
                    // layoutPosition is passed so the caller can hand it back to
                    // notifyFollowStatusChanged.
                    onFollowClickListener(if (item.follow_status) CANCEL_FOLLOW else FOLLOW, uid, item, holder.layoutPosition)
                }
            }
        } else {
            //未关注
            followBtn.setTalkBackBtnType()
            followBtn.text = followBtn.context.resources.getString(R.string.str_follow)
            followBtn.setBackgroundResource(R.drawable.follow_btn)
            followBtn.setOnClickListener {
                val uid = getUidFromContent(item.content)
                if (!TextUtils.isEmpty(uid)) {
                    onFollowClickListener(if (item.follow_status) CANCEL_FOLLOW else FOLLOW, uid, item, holder.layoutPosition)
                }
            }
        }
        followBtn.setTextColor(context.resources.getColor(R.color.mainTextColor))

        followBtn.setTalkBackBtnType()
        holder.itemView.contentDescription =
            "${followTitle.text} ${item.create_time}"
    }

    /**
     * Appends a page after the current rows. For example, with 20 rows present and 10 new items,
     * the call is notifyItemRangeInserted(20, 10). An empty list changes nothing.
     */
    fun appendData(list: List<MessageListModel.Data.Item>) {
        if (list.isNotEmpty()) {
            var itemType: Int
            for (item in list) {
                // "CommentAnnounce" maps to two-line rows, "Followed" to follow rows, and any
                // other type to single-line rows.
                itemType = when (item.type) {
                    "CommentAnnounce" -> TYPE_TWO_LINES
                    "Followed" -> TYPE_FOLLOW_BTN
                    else -> TYPE_SINGLE_LINE
                }
                item.itemType = itemType
            }
            val size = this.messageItemList.size
            this.messageItemList.addAll(list)
            notifyItemRangeInserted(size, list.size)
        }
    }

    //设置首次展示数据
    fun setData(list: List<MessageListModel.Data.Item>) {
        // An empty list leaves the current rows in place instead of clearing them.
        if (list.isNotEmpty()) {
            var itemType: Int
            for (item in list) {
                itemType = when (item.type) {
                    "CommentAnnounce" -> TYPE_TWO_LINES
                    "Followed" -> TYPE_FOLLOW_BTN
                    else -> TYPE_SINGLE_LINE
                }
                item.itemType = itemType
            }
            this.messageItemList.clear()
            this.messageItemList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Adds a row with view type TYPE_END at the end and notifies only that one insertion.
     */
    fun showEndView() {
        val endIndex = messageItemList.size
        val itemEnd = MessageListModel.Data.Item("", "", 0, "", false, "", "", "", TYPE_END)
        messageItemList.add(itemEnd)
        notifyItemInserted(endIndex)
    }

    /**
     * The item is sent as the payload, so only the two-argument-plus-payload convert runs and only
     * the follow button is refreshed.
     */
    fun notifyFollowStatusChanged(position: Int, item: MessageListModel.Data.Item) {
        //去刷新关注对应的item
        notifyItemChanged(position, item)
    }

    fun setOnNotificationFollowListener(l: (Int, String, MessageListModel.Data.Item, Int) -> Unit) {
        onFollowClickListener = l
    }

    /**
     * Stands in for the HTML URLSpan. A click opens the user center or a post, depending on which
     * pattern the URL matches.
     */
    class MyURLSpan(private val url: String): ClickableSpan(){

        companion object{
            /**
             * userSpacePattern captures everything after the first "user/", so "/user/42" gives
             * "42". threadPattern is greedy, so group 1 runs from "/post/" to the last slash:
             * "/post/456/abc" gives "456", and "/post/1/2/3" gives "1/2".
             */
            val userSpacePattern = Pattern.compile("user/(.*)")
            val threadPattern = Pattern.compile("/post/(.*)/(.*)")
        }

        private fun getAid(url:String):String{
            val matcherAid = threadPattern.matcher(url)
            if (matcherAid.find()){
                return matcherAid.group(1)
            }
            return ""
        }

        private fun getUid(url: String):String{
            val matcherUid = userSpacePattern.matcher(url)
            if (matcherUid.find()){
                return matcherUid.group(1)
            }
            return ""
        }

        /**
         * The user check runs first, so a URL that matches both patterns opens the user center. An
         * aid that is not a number makes parseInt throw, which the catch prints and then ignores.
         */
        override fun onClick(widget: View) {
            try {
                val context = widget.context

                if (isUserCenterUrl(url)){
                    val uid = getUid(url)
                    if (uid.isNotEmpty()){
                        val bundle = Bundle()
                        bundle.putString("data", uid)
                        UserCenterActivity.open(context, bundle)
                    }
                }else if (isPostUrl(url)){
                    val aid = getAid(url)
                    if (!TextUtils.isEmpty(aid)){
                        val bundle = Bundle()
                        bundle.putInt("aid", Integer.parseInt(aid))
                        PostDetailActivity.open(context, bundle)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Every link is drawn in the same fixed color, in bold and without underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FF333333")
            ds.typeface = Typeface.create(Fonts.BoldFont.INSTANCE.fontName,Typeface.BOLD)
            ds.isUnderlineText = false
        }

        private fun isPostUrl(url: String): Boolean {
            return !TextUtils.isEmpty(url) && threadPattern.matcher(url).find()
        }

        private fun isUserCenterUrl(url: String): Boolean {
            return !TextUtils.isEmpty(url) && userSpacePattern.matcher(url).find()
        }
    }

    class MyLinkMovementMethod: LinkMovementMethod(){
        companion object{
            private var instance:MyLinkMovementMethod ?= null

            /**
             * Created on first use and then shared by every text view that showText binds.
             */
            fun getInstance():MyLinkMovementMethod{
                if (instance == null){
                    instance = MyLinkMovementMethod()
                }
                return instance!!
            }
        }


        /**
         * Turns the touch point into a text offset by removing padding, adding scroll, finding the
         * line and then the offset within it. Only ACTION_UP fires the first span at that offset.
         * It returns true for every event, including those with no link under them.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val link =
                    buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    }
                }
            }
            return true
        }
    }

    /**
     * Returns null when ext is empty or not valid JSON. Otherwise it returns a map holding both
     * keys, with missing values as empty strings.
     */
    private fun parseMsgFromExt(item: MessageListModel.Data.Item):Map<String, String>?{
        var data:Map<String, String>? = null

        if (!TextUtils.isEmpty(item.ext)) {
            try {
                val jsonData = JSONObject(item.ext)
                val msg = jsonData.optString(KEY_MESSAGE, "")
                // A missing tid stays empty, so no post is opened for it.
                val tid = jsonData.optString(KEY_TID, "")
                data = hashMapOf(KEY_MESSAGE to msg, KEY_TID to tid)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return data
    }

    //取首尾引号之间的链接，返回其最后一个'/'之后的部分作为uid
    private fun getUidFromContent(content:String):String{
        // Example: for content <a href="/user/42">name</a>, the first and last quotes enclose
        // /user/42, and the part after its last slash is "42". If that part has no slash, all of
        // it is returned.
        if (TextUtils.isEmpty(content)){
            return ""
        }

        if (content.contains("/user/")){
            var firstIndex = -1
            for (index in content.indices){
                if (content[index] == '\"'){
                    firstIndex = index
                    break
                }
            }

            var lastIndex = -1
            for (index in content.length-1 downTo 0){
                if (content[index] == '\"'){
                    lastIndex = index
                    break
                }
            }

            // The range runs from the first quote to the last quote in the whole content, so with
            // several quoted attributes it spans all of them.
            val substring = content.subSequence(firstIndex+1,lastIndex).toString()
            var lastIndex2 = -1
            for (index in substring.length-1 downTo 0){
                if (substring[index] == '/'){
                    lastIndex2 = index
                    break
                }
            }

            return substring.subSequence(lastIndex2+1,substring.length).toString()
        }

        return ""
    }

    /**
     * Renders HTML into this view, keeping links only, and arms the two-line truncation. Each call
     * registers a new layout listener, which removes itself after one layout pass.
     */
    private fun FontTextView.showText(content: String) {
        if (content.isNotEmpty()) {
            val spanned = HtmlUtil.fromHtml(content)
            val spanableStr = SpannableStringBuilder(spanned)
            // The link ranges are read from spanned, not from spanableStr, because clearSpans on
            // the next line wipes every span on the builder, including any bold or other styling
            // from the HTML.
            val spans = spanableStr.getSpans(0, spanned.length, URLSpan::class.java)
            spanableStr.clearSpans()
            for (urlSpan in spans) {
                spanableStr.setSpan(MyURLSpan(urlSpan.url), spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.text = spanableStr
            this.movementMethod = MyLinkMovementMethod.getInstance()
            // Limits the message to two lines with a trailing ellipsis.
            this.viewTreeObserver.addOnGlobalLayoutListener(OnGlobalLayoutListenerByEllipsize(this, 2))
        } else {
            this.text = ""
        }
    }

    class OnGlobalLayoutListenerByEllipsize(private val textView: TextView, private val maxLines: Int): ViewTreeObserver.OnGlobalLayoutListener{
        init {
            // Zero or negative limits are rejected when the listener is built, before the view is
            // touched.
            if (maxLines <= 0){
                throw IllegalArgumentException("maxLines不能小于等于0")
            }
            // One extra line is allowed so the layout can show the overflow: with maxLines 2 the
            // view allows 3 lines, and a lineCount of 3 triggers truncation.
            textView.maxLines = maxLines + 1
            textView.isSingleLine = false
        }

        override fun onGlobalLayout() {
            // Removed first because the text changes below cause another layout, which would
            // otherwise call this again.
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (textView.lineCount > maxLines) {
                val lastCharShown: Int = textView.layout.getLineEnd(maxLines - 1)
                val textOriginal = textView.text
                val countExtraStart = 2
                val (textOmit, ellipsize) = try {
                    textOriginal.subSequence(0, lastCharShown - countExtraStart) to "..."
                }catch (e: Exception){
                    textView.text to ""
                }


                // The ellipsis goes where the view's ellipsize setting asks. For MIDDLE, a
                // 58-character textOmit is split into 29 and 29 around it, and every other setting
                // puts it at the end.
                when(textView.ellipsize){
                    TextUtils.TruncateAt.START -> {
                        textView.text = ellipsize
                        textView.append(textOmit)
                    }
                    TextUtils.TruncateAt.MIDDLE -> {
                        textView.text = textOmit.subSequence(0,textOmit.length/2)
                        textView.append(ellipsize)
                        textView.append(textOmit.subSequence(textOmit.length/2,textOmit.length))
                    }
                    else -> {
                        textView.text = textOmit
                        textView.append(ellipsize)
                    }
                }

            }
        }
    }
}
