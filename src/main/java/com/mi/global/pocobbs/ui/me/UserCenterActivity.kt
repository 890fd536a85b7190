/*
 * Shows one user's profile page: a header with avatar, blurred backdrop, name and follow counts,
 * plus tabbed posts, replies and circles fragments. onCreate takes the viewed user id from the
 * intent bundle, or keeps the id stored in MMKV, which marks the page as the viewer's own. It then
 * wires the header and tabs, subscribes to the view model and asks it for the profile. A
 * userCenterModel result fills the header, and a userCenterData result relabels the follow button
 * and notifies other screens. A FollowerFollowingCntRefresher notification triggers a reload that
 * rewrites only the counters, and the static callback set by openWithCallback is cleared again in
 * onDestroy.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.MyViewPagerAdapter
import com.mi.global.pocobbs.databinding.ActivityUserCenterBinding
import com.mi.global.pocobbs.event.FollowUserEvent
import com.mi.global.pocobbs.model.UserCenterModel
import com.mi.global.pocobbs.observer.FollowerFollowingCntRefresher
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.BlurTransformation
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Observable
import java.util.Observer

@AndroidEntryPoint
class UserCenterActivity : Hilt_UserCenterActivity(), AppBarLayout.OnOffsetChangedListener, Observer {
    private val binding: ActivityUserCenterBinding by lazy {
        ActivityUserCenterBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<UserCenterViewModel>()

    /**
     * Set by update when a count refresh is requested. It makes the next userCenterModel result
     * rewrite only the two counters instead of the whole header, and is cleared after that.
     */
    private var isUpdateFollowCount = false

    /**
     * Filled by each successful userCenterModel result. The button listeners that read it are
     * attached only in setUserInfo, which runs after this is assigned.
     */
    private lateinit var userData: UserCenterModel.Data

    /**
     * Starts as the id stored in MMKV under key_user_id. onCreate replaces it when the bundle
     * names another user.
     */
    private var userId: String = MMKV.defaultMMKV().decodeString("key_user_id", "")

    /**
     * Stays true unless onCreate finds a user id in the bundle. It chooses between the
     * edit-profile and follow button and decides whether the account line is shown.
     */
    private var isSelf = true

    /**
     * Taken from the bundle's "source" key. setUserInfo reports a page view only when it is
     * non-empty.
     */
    private var sourceLocation: String? = ""

    /**
     * Each fragment is created once per activity, and initTab gives all three the same userId
     * arguments bundle.
     */
    private val userCircleFragment = UserCirclesFragment()
    private val userReplyFragment = UserRepliesFragment()
    private val userPostsFragment = UserPostsFragment()

    companion object {
        @JvmStatic
        val defaultCallback: () -> Unit = {}

        @JvmStatic
        var userFollowStatusChangedCallback: () -> Unit = defaultCallback

        @JvmStatic
        fun open(
            context: Context,
            bundle: Bundle? = null
        ) {
            val intent = Intent(context, UserCenterActivity::class.java)
            // onCreate reads this extra back. Its "data" key carries the user id to show and
            // "source" the tracking location.
            bundle?.let {
                intent.putExtra("intent-bundle-data", bundle)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openWithCallback(
            context: Context,
            bundle: Bundle?,
            callback: () -> Unit
        ) {
            // Stored before the activity starts, so that activity's follow results call it.
            userFollowStatusChangedCallback = callback
            open(context, bundle)
        }
    }

    /**
     * Needs the content view set, so onCreate calls it after setContentView and before observe.
     */
    private fun init() {
        binding.userHead.addOnOffsetChangedListener(this)
        binding.titleBar.setBackIcon(R.mipmap.ic_back_white)
        initTab()
        binding.userCenterProfileTopInfo.layoutFollowing.setTalkBackBtnType()
        binding.userCenterProfileTopInfo.layoutFollowing.setOnClickListener {
            openFollowingList(it)
        }
        binding.userCenterProfileTopInfo.layoutFollower.setTalkBackBtnType()
        binding.userCenterProfileTopInfo.layoutFollower.setOnClickListener {
            openFollowerList(it)
        }
    }

    private fun openFollowingList(view: View) {
        val bundle = Bundle()
        bundle.putString("data", "following")
        // Passes this page's user id, so the list shows this profile's following and not the
        // viewer's.
        bundle.putString("key_intent_user_id", userId)
        FollowerAndFollowingActivity.open(this, bundle)
    }

    private fun openFollowerList(view: View) {
        val bundle = Bundle()
        bundle.putString("data", "follower")
        bundle.putString("key_intent_user_id", userId)
        FollowerAndFollowingActivity.open(this, bundle)
    }

    private fun initTab() {
        val bundle = Bundle()
        bundle.putString("userId", userId)
        userPostsFragment.arguments = bundle
        userCircleFragment.arguments = bundle
        userReplyFragment.arguments = bundle
        // Titles are matched to fragments by index, so the userCenterTab array must list posts,
        // replies and circles in the order added below.
        val mTitles = resources.getStringArray(R.array.userCenterTab)
        val mFragemntList =
            ArrayList<Fragment>().apply {
                add(userPostsFragment)
                add(userReplyFragment)
                add(userCircleFragment)
            }
        val adapter = MyViewPagerAdapter(supportFragmentManager, mTitles, mFragemntList)
        binding.userViewPager.adapter = adapter
        binding.userTab.setViewPager(binding.userViewPager)
        binding.userTab.setTextColorResource(R.color.tabNormalColor)
        binding.userTab.setSelectedTextColorResource(R.color.black)
        // Converts 12sp to whole pixels for the current screen. For example, a scaled density of 2
        // gives 24 px.
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics).toInt()
        binding.userTab.setTextSize(textSize)
        binding.userTab.setDividerColor(Color.TRANSPARENT)
        binding.userTab.setShouldExpand(true)
    }

    private fun observe() {
        viewModel.isLoading.observe(this) {}

        viewModel.userCenterModel.observe(this) {
            // Only code 0 responses are applied. Any other code leaves the header as it was.
            if (it.code == 0) {
                userData = it.data
                // Count-only refresh path requested through update. Button, images and tracking
                // are left untouched.
                if (isUpdateFollowCount) {
                    binding.userCenterProfileTopInfo.userFollowing.text =
                        it.data.following_cnt.toString()
                    binding.userCenterProfileTopInfo.userFollower.text =
                        it.data.follower_cnt.toString()
                    isUpdateFollowCount = false
                } else {
                    setUserInfo(it.data)
                }
            }
        }

        viewModel.userCenterData.observe(this) {
            // Relabels the button from the status in the result. Then it tells other screens about
            // the change through the static callback and an EventBus post.
            if (it.follow_status) {
                binding.userCenterProfileTopInfo.userRightBtn.text =
                    resources.getString(R.string.str_following)
            } else {
                binding.userCenterProfileTopInfo.userRightBtn.text =
                    resources.getString(R.string.str_follow)
            }
            // update other page sub change
            userFollowStatusChangedCallback()
            EventBus.getDefault().post(FollowUserEvent())
        }

        // First fetch for userId. Its results arrive through the observers registered above, which
        // is why they are registered first.
        viewModel.getUserCenterData(userId)
    }

    private fun setUserInfo(data: UserCenterModel.Data) {
        // Every full header fill, but not a count-only refresh, reports a page view when a source
        // was given.
        if (!TextUtils.isEmpty(sourceLocation)) {
            TrackManager.viewUserPage(
                sourceLocation!!,
                data.user_name,
                data.follower_cnt,
                data.group_name
            )
        }
        binding.userCenterProfileTopInfo.userRightBtn.setTalkBackBtnType()
        binding.userCenterProfileTopInfo.userRightBtn.apply {
            // Own profile gets an edit-profile button without forced capitals. Any other profile
            // gets a follow toggle labelled from follow_status.
            if (isSelf) {
                text = getString(R.string.str_edit_profile)
                isAllCaps = false
                setOnClickListener {
                    openEditProfile(it)
                }
            } else {
                text =
                    if (data.follow_status) getString(R.string.str_following) else getString(R.string.str_follow)
                setOnClickListener {
                    toggleFollow(it)
                }
            }
        }
        binding.userCenterProfileTopInfo.userRightBtn.setTalkBackBtnType()
        // The avatar is loaded only for a non-empty head_url. The blurred backdrop below is
        // requested regardless.
        if (!TextUtils.isEmpty(data.head_url))
            binding.userCenterProfileTopInfo.userIcon.load(data.head_url)
        binding.userCenterProfileTopInfo.topLayout.load(data.head_url) {
            crossfade(100)
            transformations(BlurTransformation(this@UserCenterActivity, 20f, 8f))
        }
        binding.userCenterProfileTopInfo.userName.text = data.user_name
        // The account line is shown only on the viewer's own profile, though its text is always
        // set.
        binding.userCenterProfileTopInfo.userAccount.visibility = if (isSelf) VISIBLE else GONE
        binding.userCenterProfileTopInfo.userAccount.text =
            getString(R.string.str_mi_account, data.user_account.toString())
        binding.userCenterProfileTopInfo.userFollowing.text = data.following_cnt.toString()
        binding.userCenterProfileTopInfo.userFollower.text = data.follower_cnt.toString()
        // A null user name leaves the title empty.
        binding.titleBar.setTitle(data.user_name ?: "")
    }

    private fun openEditProfile(view: View) {
        val bundle = Bundle()
        bundle.putParcelable("data", userData)
        EditProfileActivity.open(this, bundle, true)
    }

    private fun toggleFollow(view: View) {
        // follow_type 0 is sent when the user is already followed, 1 otherwise. For example,
        // follow_status true gives 0.
        val followType = if (userData.follow_status) 0 else 1
        val userId = userId
        userFollow(userId, followType, userData)
    }

    private fun userFollow(
        followUserId: String, followType: Int, data: UserCenterModel.Data
    ) {
        try {
            // Only follow requests (type 1) are tracked, not unfollows.
            if (followType == 1) {
                TrackManager.followUser(data.user_name, data.follower_cnt)
            }
            val jsonObj: JSONObject =
                JSONObject().put("follow_user_id", followUserId).put("follow_type", followType)
            val jsonString = jsonObj.toString()
            val body = jsonString.toRequestBody(MediaTypeUtil.jsonMediaType())
            viewModel.userFollow(KeyValueUtil.getCSRFToken(), body, data)
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only an OK result for REQ_CODE_EDIT_FOR_USER is applied. Each field changes only if it is
        // present in the result. userData is updated as well, so later edits and follow calls use
        // the new values.
        if (resultCode == RESULT_OK && requestCode == BaseActivity.REQ_CODE_EDIT_FOR_USER) {
            try {
                val nickName = intent?.getStringExtra("nickName")
                val userName = binding.userCenterProfileTopInfo.userName
                val userIcon = binding.userCenterProfileTopInfo.userIcon
                val topLayout = binding.userCenterProfileTopInfo.topLayout
                nickName?.let {
                    userName.text = nickName
                    userData.user_name = nickName
                }
                val headUrl = intent?.getStringExtra("headUrl")
                headUrl?.let {
                    userIcon.load(headUrl)
                    userData.head_url = headUrl
                    topLayout.load(headUrl) {
                        crossfade(100)
                        transformations(BlurTransformation(this@UserCenterActivity, 20f, 8f))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registers for count-refresh notifications. onDestroy removes it, so the shared refresher
        // stops calling a destroyed page.
        FollowerFollowingCntRefresher.get().addObserver(this)
        val data = intent?.getBundleExtra("intent-bundle-data")
        // The presence of "data" alone marks the page as another user's. This holds even when the
        // id equals the stored one.
        val userIdTmp: String? = data?.getString("data")
        sourceLocation = data?.getString("source", "")
        if (userIdTmp != null) {
            userId = userIdTmp
            isSelf = false
        }
        init()
        observe()
    }

    override fun onDestroy() {
        userFollowStatusChangedCallback = defaultCallback
        FollowerFollowingCntRefresher.get().deleteObserver(this)
        super.onDestroy()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Turns the collapse into a 0–1 ratio. For example, a verticalOffset of -150 with
        // totalScrollRange 300 gives 0.5, so the toolbar is white at alpha 127.
        var offset = kotlin.math.abs(verticalOffset).toFloat()
        //    计算比例
        offset = offset * 1.0f / appBarLayout?.totalScrollRange!!
        if (offset > 1) {
            offset = 1f
        }
        binding.apply {
            toolbar.setBackgroundColor(Color.argb((offset * 255).toInt(), 255, 255, 255))
            // Past 70% collapsed, the title appears and the back icon turns black against the now
            // mostly opaque white toolbar.
            if (offset > 0.7) {
                titleBar.titleBarTitle.visibility = VISIBLE
                titleBar.setBackIcon(R.mipmap.ic_back_black)
            } else {
                titleBar.titleBarTitle.visibility = GONE
                titleBar.setBackIcon(R.mipmap.ic_back_white)
            }
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Only a Boolean argument triggers a reload. True makes the reload rewrite only the
        // counts, while false refills the whole header and tracks a view again.
        if (arg is Boolean) {
            isUpdateFollowCount = arg
            viewModel.getUserCenterData(userId)
        }
    }
}
