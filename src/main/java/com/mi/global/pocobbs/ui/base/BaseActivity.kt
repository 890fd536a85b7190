/*
 * Base activity that gives every screen login gating, a custom toast, a loading dialog, permission
 * requests and post actions (thumb, follow, report, delete, vote). Each action method stores a
 * callback field on CommonViewModel and then starts the request. observe(), wired up in onCreate,
 * watches the matching result LiveData and calls whatever callback is stored at that moment. Login
 * changes arrive through the LoginManager listener added in onCreate and removed in onDestroy:
 * onLogin fetches user data, whose observer saves the CSRF token to MMKV, and onLogout clears it.
 * A shared scroll listener calls onLoadMore near the end of a linear list.
 */
package com.mi.global.pocobbs.ui.base

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.db.entity.LinkDocEntity
import com.mi.global.pocobbs.ui.LoginMiddleActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LocaleHelper
import com.mi.global.pocobbs.utils.PermissionUtil
import com.mi.global.pocobbs.view.CommonAlertDialog
import com.mi.global.pocobbs.view.FontTextView
import com.mi.global.pocobbs.view.LoadingDialog
import com.mi.global.pocobbs.viewmodel.CommonViewModel
import com.mi.global.pocobbs.viewmodel.MeViewModel
import com.tencent.mmkv.MMKV
import login.LoginManager
import login.LoginManager.LoginStateListener

/**
 * base activity，框架外层activity继承该类
 * 在此封装activity/recyclerview通用的一些方法,和变量
 *
 */

open class BaseActivity : AppCompatActivity(), LoginStateListener {
    /**
     * Request codes 1001 to 1006 are distinct, so result and permission handlers can tell the
     * requests apart.
     */
    companion object {

        const val KEY_INTENT_DATA = "data"

        const val KEY_INTENT_BUNDLE_DATA = "intent-bundle-data"
        const val KEY_INTENT_DATA_SOURCE_LOCATION = "sourceLocation"
        const val KEY_INTENT_USE_ID = "key_intent_user_id"

        const val REQ_CODE_SELECT_CIRCLE = 1001
        const val REQ_CODE_CHOOSE_TOPIC = 1002
        const val REQ_CODE_INTENT_FOR_CHOOSE_IMG = 1003
        const val REQ_CODE_TAKE_PHOTO = 1004
        const val REQ_CODE_EDIT_FOR_USER = 1005

        const val REQ_CODE_PUSH_PERMISSION = 1006
    }

    //判断用户信息是不是已经获取
    private var isUserInfoFetched = false


    /** 系统状态栏高度 **/
    val statusBarHeight by lazy { ImmersionBar.getStatusBarHeight(this) }

    /** 加载圈 **/
    private val loadingDialog by lazy { LoadingDialog(this) }

    /** 自定义吐司ui **/
    private val toastView: FontTextView by lazy {
        // Inflated with a null parent; this one lazily created view is reused by every toast()
        // call.
        LayoutInflater.from(this).inflate(
            R.layout.custom_toast_view,
            null
        ) as FontTextView
    }
    /**
     * One Toast instance is reused, so each toast() call overwrites the text of the previous one
     * and shows it again.
     */
    private val toastInstance: Toast by lazy { Toast(this) }

    /**
     * Scoped to this activity; it holds both the pending callbacks and the result LiveData read in
     * observe().
     */
    private val commonViewModel: CommonViewModel by viewModels()


    /** 顶部刷新 **/
    val swipeRefreshColorRes: IntArray = intArrayOf(R.color.colorAccent, R.color.colorPrimary)

    /**
     * Only its userDataModel is used here, to learn the CSRF token after login.
     */
    private val meViewModel: MeViewModel by viewModels()


    /*
     * ------------------------------ 公共方法 --------------------------------
     */
    /**
     * 点赞 (自动会判断是否已登录）
     *
     * @param oldThumbState thread点赞前的状态
     * @param callback 点赞成功后的回调
     *
     */
    fun thumbThread(aid: Int, oldThumbState: Boolean, callback: () -> Unit) {
        mustLogin {
            // The callback must be stored before the request, because the thumbThreadResult
            // observer reads this field when the result arrives.
            commonViewModel.thumbThreadCallback = callback
            // The CSRF token is read at call time, so it is the one most recently saved by the
            // userDataModel observer.
            commonViewModel.thumbThread(aid, oldThumbState, KeyValueUtil.getCSRFToken())
        }
    }

    /**
     * 关注用户。判断是否已登录。
     *
     * @param callback 服务器返回成功的回调
     */
    fun followUser(userId: String, followType: Int, callback: () -> Unit) {
        mustLogin {
            commonViewModel.followUserCallback = callback
            commonViewModel.followUser(userId, followType, KeyValueUtil.getCSRFToken())
        }
    }


    /**
     * 网络访问 标题。
     *
     * @param url 资源的url
     * @param callback 返回网页标题
     *
     */
    fun getHtmlDocTitle(url: String, callback: (String) -> Unit) {
        // No login check here; the callback runs from the htmlDocTitle observer.
        commonViewModel.getHtmlDocTitleCallback = callback
        commonViewModel.getHtmlDocTitle(url)
    }

    /**
     * 网络访问 标题和图标
     *
     * @param url 资源的url
     * @param callback 返回标题和图标
     */
    fun getLinkPageTitleAndIcon(url: String, callback: (LinkDocEntity) -> Unit) {
        commonViewModel.getLinkDocTitleAndIconCallback = callback
        commonViewModel.getLinkDocTitleAndIcon(url)
    }


    /**
     * Called by onRecyclerViewVerticalScrollListener; the default does nothing.
     */
    open fun onLoadMore() {}

    open fun onInvalidAuthonToken() {}


    fun requestPermissions(
        permissions: Array<String>,
        explain: String,
        callback: () -> Unit
    ) {
        // The outcome comes back through onRequestPermissionsResult, which forwards it to
        // PermissionUtil.
        PermissionUtil.requestPermissions(this, permissions, explain, callback)
    }

    /**
     * 检测是否已登录，如果未登录，跳转到登录页面；
     * 如果已登录，执行 callback。
     */
    fun mustLogin(callback: () -> Unit) {
        // When logged out the callback is dropped, not queued, so the user must repeat the action
        // after logging in.
        if (!isLogin()) {
            toLogin()
        } else {
            callback()
        }
    }

    /**
     * 是否已登录
     */
    fun isLogin() = LoginManager.isLogin()

    /**
     * 吐司，确保在主线程中显示
     * 非异步也可以使用
     */
    fun toast(resId: Int) {
        // Resolves the text first, then shares the runOnUiThread path of the String overload.
        val msg = resources.getString(resId)
        toast(msg)
    }

    /**
     * 吐司，确保在主线程中显示
     * 非异步也可以使用
     */
    fun toast(msg: String) {
        // runOnUiThread runs at once on the main thread and posts from other threads, so any
        // thread may call this.
        runOnUiThread {
            // 吐司自定义ui
            toastInstance.view = toastView
            toastView.text = msg
            toastInstance.duration = Toast.LENGTH_SHORT
            toastInstance.show()
        }
    }


    /**
     * 显示加载圈
     */
    fun showLoadingDialog() {
        loadingDialog.show()
    }

    /**
     * 隐藏加载圈
     */
    fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * 增加 转发数量
     */
    fun shareThreadAddCount(aid: Int) {
        mustLogin {
            // No callback is stored and the result is not observed in this file.
            commonViewModel.shareThreadAddCount(aid)
        }
    }


    /**
     * 举报threads
     * @param id  举报帖子的id
     * @param reason  举报的内容
     * @param reportCallback 回调的信息
     */
    fun reportThread(
        id: Int = commonViewModel.showPopMenuAId,
        reason: String = "report thread",
        reportCallback: () -> Unit
    ) {
        // Default arguments are evaluated per call, so the id is the showPopMenuAId current at
        // that moment.
        mustLogin {
            commonViewModel.reportThreadCallback = reportCallback
            commonViewModel.reportThread(id, reason, KeyValueUtil.getCSRFToken())
        }
    }


    //该方法会在LoginManager.addListener(this)在添加使用
    override fun onLogin(userId: String?, userName: String?, token: String?) {
        //如果用户信息还没有获取
        if (!isUserInfoFetched) {
            //查询用户信息
            meViewModel.getUserData()
        }
    }

    /**
     * Resetting the flag makes the next onLogin fetch user data again.
     */
    override fun onLogout() {
        isUserInfoFetched = false
        // These keys include key_csrf_token, which the userDataModel observer writes.
        MMKV.defaultMMKV().removeValuesForKeys(
            arrayOf(
                "key_user_id",
                "key_user_name",
                "key_csrf_token",
                "key_user_avatar"
            )
        )
    }


    /**
     * 删除thread
     */
    fun deleteThread(aid: Int, callback: (Boolean) -> Unit) {
        mustLogin {
            commonViewModel.deleteThreadCallback = callback
            commonViewModel.deleteThread(aid)
        }
    }

    /**
     * 进行投票
     * optionId 选中的票的结果的ID
     */
    fun voteSubmit(voteId: Int, optionId: List<Int>, callback: (Boolean) -> Unit) {
        mustLogin {
            // The dialog is hidden by the voteResult observer, whether the vote succeeds or fails.
            showLoadingDialog()
            commonViewModel.voteCallback = callback
            commonViewModel.voteSubmit(voteId, optionId)
        }
    }

    /**
     * 撤销投票
     */
    fun voteCancel(voteId: Int, callback: (Boolean) -> Unit) {
        mustLogin {
            val msg = getString(R.string.str_cancel_vote_hint_msg)
            // The callback and the request are set only if the user confirms; otherwise nothing
            // changes.
            CommonAlertDialog(this).showDialog(msg) {
                commonViewModel.cancelVoteCallback = callback
                showLoadingDialog()
                commonViewModel.cancelVote(voteId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 让 AppCompat 从资源中加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)


        // Dark status-bar icons, suited to light backgrounds.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        // Paired with removeListener in onDestroy, so onLogin and onLogout reach this activity
        // only while it exists.
        LoginManager.addListener(this)
        // Observers are bound to this activity's lifecycle and registered once per creation.
        observe()

        //换挡语言
        LocaleHelper.initNewLocaleAndLanguage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.removeListener(this)
    }


    /**
     * ------------------------------ 私有方法 --------------------------------
     */

    /**
     * 监听各个网络请求的结果
     */
    private fun observe() {
        // Null values are skipped, so the callback always gets a non-null entity.
        commonViewModel.linkPageTitleAndIcon.observe(this) {
            //多一步非空判断
            it?.let{
                commonViewModel.getLinkDocTitleAndIconCallback(it)
            }

        }
        commonViewModel.htmlDocTitle.observe(this) {
            commonViewModel.getHtmlDocTitleCallback(it)
        }

        commonViewModel.thumbThreadResult.observe(this) {
            val msg = it.msg

            // Success needs both code 0 and the exact msg "success". For example, code 0 with msg
            // "ok" fails this test and just shows "ok" as a toast.
            if (it.code == 0 && msg == "success") {
                commonViewModel.thumbThreadCallback()
            } else if (!TextUtils.isEmpty(msg)) {
                toast(msg)
            }
        }

        // A non-zero code is ignored without any message to the user.
        commonViewModel.reportThreadResult.observe(this) {
            if (it.code == 0) {
                commonViewModel.reportThreadCallback()
            }
        }

        // A non-zero code is ignored without any message to the user.
        commonViewModel.followUserResult.observe(this) {
            if (it.code == 0) {
                commonViewModel.followUserCallback()
            }
        }


        //监听 user/data
        meViewModel.userDataModel.observe(this) {
            // Any emission marks the user info as fetched, so later onLogin calls skip the request
            // until onLogout resets the flag.
            isUserInfoFetched = true
            MMKV.defaultMMKV().encode("key_csrf_token", it.data.token)
        }

        commonViewModel.voteResult.observe(this) {
            hideLoadingDialog()

            // The callback gets true only for code 0; on failure a non-empty message is also shown
            // as a toast.
            commonViewModel.voteCallback(it.code == 0)

            if (it.code != 0 && !TextUtils.isEmpty(it.msg)) {
                toast(it.msg)
            }
        }

        commonViewModel.deleteThreadResult.observe(this) {
            // Unlike voting, no loading dialog is involved, and no failure message is shown.
            commonViewModel.deleteThreadCallback(it.code == 0)
        }

        commonViewModel.cancelVoteResult.observe(this) {
            hideLoadingDialog()

            commonViewModel.cancelVoteCallback(it.code == 0)

            if (it.code != 0 && !TextUtils.isEmpty(it.msg)) {
                toast(it.msg)
            }
        }
    }

    fun toLogin() {
        var explainPermission = getString(R.string.str_permission_device_info)
        // Below API 26 GET_ACCOUNTS is also requested; from API 26 on only READ_PHONE_STATE is.
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            arrayOf(
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_PHONE_STATE
            )
        } else {
            arrayOf(Manifest.permission.READ_PHONE_STATE)
        }

        requestPermissions(permissions, explainPermission) {
            // The login screen is opened only from the permission callback passed to
            // PermissionUtil.
            LoginMiddleActivity.open(this)
        }

    }

    /**
     * 退出登录
     */
    fun toLogout() {
        // The user cache is cleared first, then LoginManager is told to log out.
        KeyValueUtil.clearUserCache()
        LoginManager.logout()
    }


    /**
     * 监听Recyclerview滚动以便上拉时加载更多
     */
    val onRecyclerViewVerticalScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutMapper = recyclerView.layoutManager

            if (layoutMapper is LinearLayoutManager) {
                // childCount counts the attached child views, including ones only partly on
                // screen.
                val visibleCount = recyclerView.childCount
                val totalItemCount = layoutMapper.itemCount
                val firstVisibleItem = layoutMapper.findFirstVisibleItemPosition()

                // 当需要上推加载时，需要进入
                if (dy > 0 && totalItemCount - visibleCount <= firstVisibleItem + 1) {
                    this@BaseActivity.onLoadMore()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionUtil match the request code and run the callback stored by
        // requestPermissions.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }


    fun showFuncNotReadyHint() {
        toast(R.string.function_not_ready)
    }

    /**
     * Observes this LiveData for as long as the activity lives.
     */
    fun <T> LiveData<T>.bindToUI(block: (T) -> Unit) {
        // With the activity as lifecycle owner, the observer is removed automatically when the
        // activity is destroyed.
        observe(this@BaseActivity) { block(it) }
    }
}
