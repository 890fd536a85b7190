/*
 * Hosts the app's main screen: four tab fragments shown one at a time in mainContainer and
 * switched from a bottom navigation bar. Switching detaches the current fragment and then either
 * attaches the chosen one again or adds it for the first time; reselecting Home or Circle reloads
 * them. Push links arrive as an intent action with a "push_url" extra, both at creation and
 * through onNewIntent, and are handed to Router. After login the activity starts push, refreshes
 * the Me and Message tabs, fetches user data once and stores its token, and asks about
 * notifications.
 */
package com.mi.global.pocobbs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import login.LoginManager
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityMainBinding
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.base.BaseFragment
import com.mi.global.pocobbs.ui.circle.CircleFragment
import com.mi.global.pocobbs.ui.home.HomeFragment
import com.mi.global.pocobbs.ui.me.MeFragment
import com.mi.global.pocobbs.ui.message.MessageFragment
import com.mi.global.pocobbs.ui.posts.PostActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.PushUtil
import com.mi.global.pocobbs.utils.Router
import com.mi.global.pocobbs.utils.RouterInterception
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.AppUpdateDialog
import com.mi.global.pocobbs.view.BottomNavBar
import com.mi.global.pocobbs.viewmodel.MeViewModel
import com.mi.global.pocobbs.viewmodel.PushNotificationViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val mainBottomNavBar: BottomNavBar by lazy { binding.mainBottomNavBar }

    /**
     * Created in initViews and reused for the life of the activity, so reading any of them before
     * initViews throws.
     */
    private lateinit var homeFragment: HomeFragment
    private lateinit var circleFragment: CircleFragment
    private lateinit var messageFragment: MessageFragment
    private lateinit var meFragment: MeFragment

    private val updateDialog: AppUpdateDialog by lazy { AppUpdateDialog(this) }

    private val meViewModel: MeViewModel by viewModels()
    private val pushNotificationViewModel: PushNotificationViewModel by viewModels()

    /**
     * Fragment currently attached to mainContainer; the tab listener compares the tapped tab
     * against it to choose between switching tabs and refreshing.
     */
    lateinit var currentFragment: BaseFragment
    private lateinit var fragmentList: ArrayList<BaseFragment>
    /**
     * Set by the user data observer; once true, onLoginSuccess stops asking for user data again.
     */
    private var isUserInfoFetched = false

    companion object {
        @JvmStatic
        fun open(context: Context, url: String? = null) {
            Intent(context, MainActivity::class.java).apply {
                if (url != null) {
                    action = "com.mi.global.pocobbs.push"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("push_url", url)
                }
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of the saved state keeps the fragment manager from restoring old
        // fragments, since initViews always adds fresh ones.
        super.onCreate(null)
        setContentView(binding.root)
        initViews()
        // If intent is null, onCreate returns here and the update check, observer and notification
        // request are skipped.
        checkPushInfo(intent ?: return)
        checkUpdate()
        observe()
        notifyRequest()
    }

    private fun initViews() {
        homeFragment = HomeFragment()
        circleFragment = CircleFragment()
        messageFragment = MessageFragment()
        meFragment = MeFragment()
        fragmentList = arrayListOf(homeFragment, circleFragment, messageFragment, meFragment)
        supportFragmentManager.beginTransaction().run {
            // Only Home is added at start; the other tabs are added the first time they are
            // selected.
            add(R.id.mainContainer, fragmentList[0])
            commit()
        }
        currentFragment = fragmentList[0]

        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // position indexes fragmentList: 0 Home, 1 Circle, 2 Message, 3 Me.
        mainBottomNavBar.setOnCheckedChangeListener { position, _ ->

            ImmersionBar.with(this@MainActivity)
                .statusBarDarkFont(position != 0 && position != 3).init()

            val newFragment = fragmentList[position]
            // 是否显示刷新图标 还是 切换tab
            if (currentFragment != newFragment) {
                // 是否打开过
                if (newFragment.isAdded || newFragment.isDetached) {
                    supportFragmentManager.beginTransaction().run {
                        // 移除当前fragment
                        detach(currentFragment)
                        // 显示已打开过的fragment
                        attach(newFragment)
                        commit()
                    }
                } else {
                    // 移除当前fragment
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.detach(currentFragment)
                    // 添加fragment
                    transaction.add(R.id.mainContainer, newFragment)
                    transaction.commit()
                }
                currentFragment = newFragment
            } else {
                // Tapping Home again only refreshes when the to-top icon is showing, then restores
                // the tab icons after 400 ms.
                if (currentFragment is HomeFragment) {
                    if (mainBottomNavBar.isToTopIconShown) {
                        (currentFragment as HomeFragment).refresh()
                        mainBottomNavBar.postDelayed({ mainBottomNavBar.resetHomeTabIcons() }, 400)
                    }
                }
            }
            // Runs after both branches, so switching to Circle or tapping it again reloads its
            // data once it is added.
            if (currentFragment is CircleFragment) {
                (currentFragment as CircleFragment).refreshStatusBarFontColor()
                if (currentFragment.isAdded) {
                    (currentFragment as CircleFragment).getData(true)
                }
            }
        }
        mainBottomNavBar.publishButton.setTalkBackBtnType()
        mainBottomNavBar.publishButton.setOnClickListener {
            onPublishClick(it)
        }
        mainBottomNavBar.publishButton.contentDescription = getString(R.string.str_des_tap_post)
    }

    private fun onNotifyDisableClick(v: View) {
        changeNotifySetting(0)
    }

    /**
     * 启动新activity的intent
     * @param intent Intent?
     */
    override fun onNewIntent(intent: Intent?) {
        // The activity is already running here, so a push link must be routed from this intent as
        // well as from onCreate.
        intent ?: return
        checkPushInfo(intent)
        super.onNewIntent(intent)
    }

    override fun onLogin(
        userId: String?,
        token: String?,
        extra: String?
    ) {
        toast(R.string.str_login_success)
        // onLoginSuccess is posted to the UI thread because it touches fragments and views.
        runOnUiThread {
            onLoginSuccess()
        }
    }

    override fun onLogout() {
        super.onLogout()
        PushUtil.unRegisterPush()
    }

    private fun onLoginSuccess() {
        PushUtil.initPush()
        meFragment.refresh()
        if (messageFragment.isAdded) messageFragment.onHiddenChanged(false)
        // User data is requested only if it was never fetched and the Me tab (index 3) is not the
        // current tab.
        if (!isUserInfoFetched &&
            mainBottomNavBar.currentTabIndex != 3
        ) {
            meViewModel.getUserData()
        }
        notifyRequest()
    }

    private fun checkPushInfo(intent: Intent) {
        // Intents without the push action, or with a missing or empty url, are ignored; the router
        // callbacks for login and unroutable links do nothing.
        if (intent.action == "com.mi.global.pocobbs.push") {
            val url = intent.getStringExtra("push_url")
            if (!TextUtils.isEmpty(url)) {
                val router = Router.get()
                router.jumpToPage(this, url!!, object : RouterInterception {
                    override fun onLogin() {
                    }

                    override fun onNotRoute(link: String) {
                    }
                })
            }
        }
    }

    private fun checkUpdate() {
        val data = KeyValueUtil.getAppConfigs() ?: return
        // Example: a config version_code of 120 against an installed 118 shows the update dialog;
        // with no stored config nothing happens.
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        if (data.data.version.version_code > versionCode) {
            updateDialog.showWithUpdateInfo(data.data.version)
        }
    }

    private fun onPublishClick(view: View) {
        mustLogin {
            PostActivity.open(this)
        }
    }

    private fun notifyRequest() {
        // The first callback enables notifications (op 1); the second goes through
        // onNotifyDisableClick and disables them (op 0).
        PushUtil.onlyOneRequestNotify(
            this,
            { changeNotifySetting(1) },
            { onNotifyDisableClick(it) }
        )
    }

    private fun changeNotifySetting(op: Int) {
        // A logged-in user's choice is sent through the view model and kept in notifyOp; otherwise
        // PushUtil applies it locally to all notifications.
        if (LoginManager.isLogin()) {
            notifyOp = op
            pushNotificationViewModel.changeNotifySetting(op)
        } else {
            PushUtil.controlCurrentNotifyForAll(op)
        }
    }

    private var notifyOp: Int = 0

    private fun observe() {
        // Each time user data arrives, its token is stored under "key_csrf_token" in the default
        // MMKV store.
        meViewModel.userDataModel.observe(this) { model ->
            isUserInfoFetched = true
            MMKV.defaultMMKV().encode("key_csrf_token", model.data.token)
        }
    }

    /**
     * Called from outside the activity so that fragments can drive the Home tab icons.
     */
    fun resetHomeTabIcons() {
        mainBottomNavBar.resetHomeTabIcons()
    }

    fun showToTopIcon() {
        mainBottomNavBar.showToTopIcon()
    }

}
