/*
 * Shows a bottom-anchored dialog with a five-column grid of share targets and runs the matching
 * share, copy, email, report or delete action when one is tapped. Callers configure it through the
 * chained setters and then call showDialog, which rebuilds shareAppList, attaches a GridAdapter
 * and shows the window. A tap dismisses the dialog and passes the adapter position to openShare,
 * which looks that position up in shareAppList, so the adapter's title and icon arrays must stay
 * in the same order as setShareApps. The delete entry skips openShare: its own click handler asks
 * the host BaseActivity to delete the thread and passes the result to the callback given to
 * showDialog.
 */
package com.mi.global.pocobbs.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CommonViewHolder
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.NewShareInfo
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.posts.ReportActivity
import com.mi.global.pocobbs.utils.HtmlUtil
import com.mi.global.pocobbs.utils.ShareHelper
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.util.AesEncryptionUtil
import login.LoginManager

class ShareDialog(private val ctx: Context) : Dialog(ctx, R.style.ShareDialogStyle) {
    companion object {
        const val PHOTO_SHARE_WITH_IMAGE = 1    // 分享图片形式
        const val PHOTO_SHARE_WITH_LINK = 2     // 分享链接形式
        const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
    }

    /**
     * Sent to ReportActivity as the "aid" extra. The value -100, combined with a null threadInfo,
     * hides the report cell (see hideReportMenu).
     */
    private var aid = 0
    /**
     * Drives isSelf (owner check), share tracking and thread deletion. While it is null, no
     * tracking happens and the last cell is always report.
     */
    private var threadInfo: HomeFeedListModel.Data.Record? = null
    private var postDetailModel: PostDetailModel? = null
    private var shareText = ""
    /**
     * openShare appends utm parameters to this field itself for Facebook and Twitter, so the text
     * sent afterwards uses the extended URL.
     */
    private var shareUrl = ""
    private var title = ""
    private var shareImgUrl = ""
    /**
     * Chooses between ShareHelper.goShareImage with shareImgUrl and the link-based helpers for
     * Facebook, Twitter, Instagram and the system share.
     */
    private var shareStyle = PHOTO_SHARE_WITH_LINK
    /**
     * Used only by the Facebook link share. A caller can replace it through setCallbackManager.
     */
    private var callbackManager: CallbackManager = CallbackManagerImpl()
    private val shareContext = ctx                                          // 使用分享对弹出dialog的context

    /**
     * Stored by showDialog and called with the success flag that BaseActivity.deleteThread
     * reports.
     */
    private var onDelThread:(Boolean) -> Unit = {}

    private val shareDialogRecyclerView: RecyclerView
    private val shareDialogCancelButton: TextView
    /**
     * Indexed by adapter position in openShare. Entry 4 is the launcher-icon placeholder, whose
     * labelRes -1 matches no branch, so tapping it does nothing.
     */
    private var shareAppList: List<NewShareInfo>

    init {
        this.setContentView(R.layout.share_dialog_layout)
        shareDialogRecyclerView = findViewById(R.id.shareDialogRecyclerView)
        shareDialogCancelButton = findViewById(R.id.shareDialogCancelButton)

        // Pins the dialog to the bottom at full width. The edited params are assigned back to
        // attributes so that the window applies them.
        window?.run {
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }.let { params -> attributes = params }
        }

        // threadInfo is still null here, so isSelf is false and the list ends with report.
        // showDialog rebuilds the list after the setters have run.
        shareAppList = setShareApps() //设置分享按钮列表
        shareDialogCancelButton.setTalkBackBtnType()
    }


    fun setThreadInfo(threadInfo: HomeFeedListModel.Data.Record?):ShareDialog {
        this.threadInfo = threadInfo
        return this
    }

    /**
     * A null argument keeps any model that was set earlier instead of clearing it.
     */
    fun setPostDetailModel(postDetailModel: PostDetailModel?):ShareDialog {
        // post detail页使用
        if(postDetailModel!=null){
            this.postDetailModel = postDetailModel
        }
        return this
    }

    fun setShareText(shareText: String):ShareDialog {
        this.shareText = shareText
        return this
    }

    fun setShareUrl(shareUrl: String):ShareDialog {
        this.shareUrl = shareUrl
        return this
    }

    fun setShareTitle(title: String):ShareDialog {
        this.title = title
        return this
    }

    fun setShareImgUrl(shareImgUrl: String):ShareDialog {
        this.shareImgUrl = shareImgUrl
        return this
    }

    fun setShareStyle(shareStyle: Int):ShareDialog {
        this.shareStyle = shareStyle
        return this
    }

    fun setCallbackManager(callbackManager: CallbackManager):ShareDialog {
        this.callbackManager = callbackManager
        return this
    }

    fun setAid(aid: Int?):ShareDialog {
        // Throws NullPointerException when aid is null.
        this.aid = aid!!
        return this
    }

    /**
     * 分享到社交网络的文字内容
     */
    @SuppressLint("DefaultLocale")
    private fun getShareDesText(source: String): String {
        val shareText = StringBuilder()

        if (!TextUtils.isEmpty(this.shareText)) {
            shareText.append(this.shareText)
        } else if (!TextUtils.isEmpty(title)) {
            shareText.append(title)
        }

        shareText.append(" ")
            .append(shareUrl)
            .append(if (shareUrl.contains("?")) "&" else "?")
            .append("utm_source=share")
            .append("&utm_medium=$source")

        return String.format("%s", shareText)
    }

    /**
     * 分享到TW的文字内容不要shareUrl
     */
    @SuppressLint("DefaultLocale")
    private fun getShareDesTextTW(source: String): String {
        val shareText = StringBuilder()

        if (!TextUtils.isEmpty(this.shareText)) {
            shareText.append(this.shareText)
        } else if (!TextUtils.isEmpty(title)) {
            shareText.append(title)
        }

        shareText.append(" ")
        return String.format("%s", shareText)
    }

    // 获取字符串中前 maxLen 个字符，如果长度不足，则返回原字符串
    private fun getSubString(str: String, maxLen: Int): String {
        if (str.isEmpty()) {
            return ""
        }

        return if (str.length > maxLen) str.subSequence(0, maxLen).toString() else str
    }

    /**
     * 根据某个包名判断指定应用是否安装
     */
    private fun isAppInstalled(appPkg: String?): Boolean {
        // A null or empty package name counts as not installed.
        if (TextUtils.isEmpty(appPkg)) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            // A NameNotFoundException leaves packageInfo null, so a missing app returns false
            // instead of throwing.
            packageInfo = context.packageManager.getPackageInfo(appPkg!!, PackageManager.GET_UNINSTALLED_PACKAGES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * selected is an adapter position and must be a valid index into shareAppList. shareCode stays
     * empty when a target app is missing, and also for report, which skips the tracking at the
     * end.
     */
    private fun openShare(selected: Int) {
        val targetLabel = shareAppList[selected].labelRes
        var shareCode = ""

        if (targetLabel == R.string.str_facebook) {
            // shareUrl is extended before the install check, so it changes even when Facebook is
            // absent. Example: "p/1" becomes "p/1?utm_source=share&utm_medium=facebook".
            // getShareDesText then appends a second utm pair after it.
            shareUrl += if (shareUrl.contains("?")) {
                "&"
            } else {
                "?"
            }
            shareUrl += "utm_source=share&utm_medium=facebook"

            if (!isAppInstalled("com.facebook.katana")) {
                Toast.makeText(
                    shareContext,
                    shareContext.resources.getString(R.string.str_not_install_app),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (shareStyle == PHOTO_SHARE_WITH_IMAGE) {
                    // The image share casts shareContext to BaseActivity, so the dialog must be
                    // created with a BaseActivity in this mode or a ClassCastException follows.
                    ShareHelper.goShareImage(shareContext, shareContext as BaseActivity, getShareDesText(context.resources.getString(shareAppList[selected].labelRes)), shareImgUrl, "com.facebook.katana")
                } else {
                    ShareHelper.shareToFacebook(
                        shareContext, title, shareUrl, getShareDesText(context.resources.getString(shareAppList[selected].labelRes)),
                        shareImgUrl, callbackManager
                    )
                }

                shareCode = "Facebook"
            }
        } else if (shareAppList[selected].labelRes == R.string.str_twitter) {
            if (!isAppInstalled("com.twitter.android")) {
                Toast.makeText(
                    shareContext,
                    context.resources.getString(R.string.str_not_install_app),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // For Twitter the URL is extended only after the install check passes.
                shareUrl += if (shareUrl.contains("?")) {
                    "&"
                } else {
                    "?"
                }
                shareUrl += "utm_source=share&utm_medium=twitter"

                if (shareStyle == PHOTO_SHARE_WITH_IMAGE) {
                    ShareHelper.goShareImage(shareContext, shareContext as BaseActivity, getShareDesTextTW(context.resources.getString(shareAppList[selected].labelRes)), shareImgUrl, "com.twitter.android")
                } else {
                    ShareHelper.goShareTW(shareContext, getShareDesTextTW(context.resources.getString(shareAppList[selected].labelRes)), shareUrl)
                }
                shareCode = "Twitter"
            }
        } else if (shareAppList[selected].labelRes == R.string.str_instagram) {
            if (!isAppInstalled(INSTAGRAM_PACKAGE_NAME)) {
                Toast.makeText(
                    shareContext,
                    context.resources.getString(R.string.str_not_install_app),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (shareStyle == PHOTO_SHARE_WITH_IMAGE) {
                    ShareHelper.goShareImage(shareContext, shareContext as BaseActivity, getShareDesText(context.resources.getString(shareAppList[selected].labelRes)), shareImgUrl, INSTAGRAM_PACKAGE_NAME)
                } else {
                    ShareHelper.goShareNormal(shareContext, getShareDesText(context.resources.getString(shareAppList[selected].labelRes)), INSTAGRAM_PACKAGE_NAME)
                }
                shareCode = "Instagram"
            }
        } else if (shareAppList[selected].labelRes == R.string.str_more) {
            if (shareStyle == PHOTO_SHARE_WITH_IMAGE) {
                // An empty package name is passed to ShareHelper for this generic share entry.
                ShareHelper.goShareImage(shareContext, shareContext as BaseActivity, getShareDesText(context.resources.getString(shareAppList[selected].labelRes)), shareImgUrl, "")
            } else {
                ShareHelper.goShareNormal(shareContext, getShareDesText(context.resources.getString(shareAppList[selected].labelRes)), "")
            }
            shareCode = "More"
        } else if (shareAppList[selected].labelRes == R.string.str_copy) {
            // The copy text is the title (run through HtmlUtil.fromHtml with a trailing line
            // break) or shareText if the title is empty. Two spaces and the trimmed shareUrl
            // follow.
            val shareText = StringBuilder()

            if (!TextUtils.isEmpty(title)) {
                shareText.append(HtmlUtil.fromHtml("$title<br/>"))
            } else {
                shareText.append(this.shareText)
            }
            // 先取出剪切板管理器对象
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个新的文本clip对象
            val text = shareText.append("  ").append(shareUrl.trim { it <= ' ' })
            val plainText: ClipData = ClipData.newPlainText(null, text.toString())
            // 把clip对象放在剪贴板中
            clip.setPrimaryClip(plainText)

            Toast.makeText(context, context.getText(R.string.str_copy_successful), Toast.LENGTH_SHORT).show()

            shareCode = "CopyLink"
        } else if (shareAppList[selected].labelRes == R.string.str_email) {
            sendEmail()
            shareCode = "Email"
        } else if (shareAppList[selected].labelRes == R.string.str_report) {
            val bundle = Bundle()
            bundle.putInt("aid", aid)
            ReportActivity.open(shareContext, bundle)
        }

        // Tracking and the share counter run only after a share that was actually started and only
        // when threadInfo is set. The counter update also needs ctx to be a BaseActivity.
        if (!TextUtils.isEmpty(shareCode)) {
            threadInfo?.let { info ->
                TrackManager.sharePost(info, shareCode)

                if (ctx is BaseActivity) {
                    ctx.shareThreadAddCount(info.aid)
                }
            }
        }
    }

    /**
     * The body is shareText or title, a space and the raw shareUrl, without utm parameters. The
     * subject is empty.
     */
    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "message/rfc822"
        intent.type = "image/*"

        val shareText = StringBuilder()

        if (!TextUtils.isEmpty(this.shareText)) {
            shareText.append(this.shareText)
        } else if (!TextUtils.isEmpty(title)) {
            shareText.append(title)
        }

        shareText.append(" ")
            .append(shareUrl)

        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, shareText.toString())
        // When no app can handle the mailto intent, nothing is started and no message is shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Builds eight entries. The first seven are always the same, and the eighth is report or
     * delete depending on isSelf. This order must match the icons array and the shareMenuTitles
     * entries in GridAdapter.
     */
    private fun setShareApps(): MutableList<NewShareInfo> {
        //设置分享按钮列表，{icon：按钮图标；label：按钮文子}
        val shareToFacebook = NewShareInfo()
        shareToFacebook.icon = R.mipmap.share_facebook
        shareToFacebook.labelRes = R.string.str_facebook

        val shareToTwitter = NewShareInfo()
        shareToTwitter.icon = R.mipmap.share_twitter
        shareToTwitter.labelRes = R.string.str_twitter

        val shareToInstagram = NewShareInfo()
        shareToInstagram.icon = R.mipmap.share_instagram
        shareToInstagram.labelRes = R.string.str_instagram

        val shareMore = NewShareInfo()
        shareMore.icon = R.mipmap.share_more
        shareMore.labelRes = R.string.str_more

        val shareLogo = NewShareInfo()
        shareLogo.icon = R.mipmap.ic_launcher
        shareLogo.labelRes = -1

        val copyLink = NewShareInfo()
        copyLink.icon = R.mipmap.share_copylink
        copyLink.labelRes = R.string.str_copy

        val email = NewShareInfo()
        email.icon = R.mipmap.share_email
        email.labelRes = R.string.str_email

        val report = NewShareInfo()
        report.icon = R.mipmap.share_report
        report.labelRes = R.string.str_report

        val delPost = NewShareInfo()
        delPost.icon = R.mipmap.share_del
        delPost.labelRes = R.string.str_delete

        val shareApps = ArrayList<NewShareInfo>()
        shareApps.add(shareToFacebook)
        shareApps.add(shareToTwitter)
        shareApps.add(shareToInstagram)
        shareApps.add(shareMore)
        shareApps.add(shareLogo)
        shareApps.add(copyLink)
        shareApps.add(email)

        if (!isSelf()) {
            shareApps.add(report)
        } else {
            shareApps.add(delPost)
        }

        return shareApps
    }

    /**
     * Owner check. A logged-out user, an empty stored id or a null threadInfo all give false.
     * Otherwise the stored user id is decrypted and compared case-sensitively with the thread's
     * user_id.
     */
    private fun isSelf():Boolean{
        val isLogin = LoginManager.instance.isLogin()
        if(!isLogin) {
            return false
        } else {
            var isSelf = false
            val userId = threadInfo?.user_id
            val posterUid = LoginManager.instance.getUserId()

            if(posterUid.isNotEmpty()) {
                isSelf = AesEncryptionUtil.decrypt(posterUid).equals(userId, ignoreCase = false)
            }
            return isSelf
        }
    }

    /**
     * Call this after the setters. It rebuilds the list with the current threadInfo and creates a
     * new adapter on each call.
     */
    fun showDialog(onDel: (Boolean) -> Unit = {}) {
        onDelThread = onDel
        shareAppList = setShareApps()  // 刷新列表，只有本人时显示删除按钮

        // With eight items, five columns give one row of five and a second row of three.
        shareDialogRecyclerView.layoutManager = GridLayoutManager(context, 5)
        shareDialogCancelButton.setOnClickListener { this.dismiss() }

        val adapter = GridAdapter(context)
        shareDialogRecyclerView.adapter = adapter
        adapter.setOnItemClickListener {
            dismiss()
            openShare(it)
        }

        super.show()
    }

    /**
     * The report cell is hidden only when aid is -100 and no threadInfo is set.
     */
    private fun hideReportMenu() = aid == -100 && threadInfo == null

    //分享元数据
    inner class GridAdapter(private val context: Context) : RecyclerView.Adapter<CommonViewHolder>() {

        private var onItemClickListener: ((Int) -> Unit) = {}
        /**
         * The item count comes from this array, so its length must not exceed icons.size or
         * onBindViewHolder goes out of bounds.
         */
        private val titles = context.resources.getStringArray(R.array.shareMenuTitles)
        /**
         * Position 4 is the launcher-icon placeholder. onBindViewHolder makes its views invisible
         * and gives it no click listener.
         */
        private val icons = intArrayOf(
            R.mipmap.share_facebook,
            R.mipmap.share_twitter,
            R.mipmap.share_instagram,
            R.mipmap.share_more,
            R.mipmap.ic_launcher,
            R.mipmap.share_copylink,
            R.mipmap.share_email,
            R.mipmap.share_report
        )

        // Define the method that allows the parent activity or fragment to define the listener
        fun setOnItemClickListener(listener: (Int) -> Unit) {
            onItemClickListener = listener
        }


        // 创建viewHolder，ViewHolder数目，被RecyclerView复用
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
            // Inflate the custom layout
            return CommonViewHolder.get(
                context,
                R.layout.share_dialog_list_item,
                parent
            )
        }

        // 列表总数，元素的多少
        override fun getItemCount(): Int {
            return titles.size
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            val itemName = holder.itemView.findViewById<TextView>(R.id.shareDialogListItemText)
            val itemIcon = holder.itemView.findViewById<RadiusBorderImageView>(R.id.shareDialogListItemImg)

            holder.itemView.setTalkBackBtnType()
            // No icon in the array is 0, so every cell's root view ends up visible.
            holder.itemView.visibility = if (icons[position] == 0) View.INVISIBLE else View.VISIBLE

            // The placeholder cell gets no listener, so it cannot start openShare with label -1.
            if (position != 4) {
                holder.itemView.setOnClickListener { onItemClickListener.invoke(position) }
            }

            // For the owner, the report cell is relabelled as delete and its click listener is
            // replaced. Deletion only runs when ctx is a BaseActivity and threadInfo is set.
            if (icons[position] == R.mipmap.share_report && isSelf()) {
                itemName.text = holder.itemView.context.getString(R.string.str_delete)
                itemIcon.setImageResource(R.mipmap.share_del)
                holder.itemView.setOnClickListener {
                    this@ShareDialog.dismiss()
                    (ctx as? BaseActivity)?.let { activity ->
                        threadInfo?.let { info ->
                            activity.deleteThread(info.aid){ succeed->
                                onDelThread(succeed)
                            }
                        }
                    }
                }
            } else {
                itemName.text = titles[position]
                itemIcon.setImageResource(icons[position])
            }

            // When hidden, the report cell keeps its grid slot. Its label and icon are removed,
            // and the cell is disabled and skipped by accessibility services.
            if (icons[position] == R.mipmap.share_report && hideReportMenu()) {
                itemName.visibility = View.GONE
                itemIcon.visibility = View.GONE
                holder.itemView.isEnabled = false
                holder.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                // Every other cell is re-enabled here, which matters because holders are reused.
                // The placeholder stays invisible and is skipped by accessibility services.
                itemName.visibility = if (position == 4) View.INVISIBLE else View.VISIBLE
                itemIcon.visibility = if (position == 4) View.INVISIBLE else View.VISIBLE
                holder.itemView.isEnabled = true
                holder.itemView.importantForAccessibility = if (position == 4) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

    }
}
