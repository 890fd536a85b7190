/*
 * Shows the user's profile screen: avatar, name, days in the community, four counters and two menu
 * rows. On view creation it registers with the login manager and the user-info refresher, wires
 * click handlers, starts observing the view model's user data, then either requests that data or
 * shows a signed-out placeholder. Each user-data emission is written to MMKV and then bound to the
 * views, while refresher notifications patch only the name and avatar. Both registrations are
 * undone in onDestroyView.
 */
package com.mi.global.pocobbs.ui.me

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.FragmentMeBinding
import com.mi.global.pocobbs.model.UserDataModel
import com.mi.global.pocobbs.observer.UserInfoRefresher
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.MeViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import login.LoginManager
import login.LoginManager.LoginListener
import java.util.Observable
import java.util.Observer

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment(), LoginListener, Observer {

    private val viewModel: MeViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which is why the listener registrations wait until onViewCreated.
     */
    private lateinit var binding: FragmentMeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Both listeners hold this fragment, so without removal a later logout or refresher
        // notification would write into a destroyed view's binding.
        LoginManager.removeLoginStateListener(this)
        UserInfoRefresher.get().deleteObserver(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        UserInfoRefresher.get().addObserver(this)
        LoginManager.addLoginStateListener(this)
        init()
        observe()
        // Only a logged-in user triggers a fetch; its result reaches the views through the
        // observer registered by observe() just above.
        if (isLogin()) {
            viewModel.getUserData()
        } else {
            initNotLoginView()
        }
    }

    private fun init() {
        binding.layoutHead.setOnClickListener {
            toUserCenter()
        }

        binding.avatar.setOnClickListener {
            toUserCenter()
        }
        binding.username.setOnClickListener {
            toUserCenter()
        }
        binding.rightArrow.setOnClickListener {
            toUserCenter()
        }
        // All eight header targets route to toUserCenter, which sends logged-out users to login
        // instead of the user center.
        binding.pointsLayout.lineaPost.setOnClickListener { toUserCenter() }
        binding.pointsLayout.lineaCircle.setOnClickListener { toUserCenter() }
        binding.pointsLayout.lineaFollower.setOnClickListener { toUserCenter() }
        binding.pointsLayout.lineaFollowing.setOnClickListener { toUserCenter() }

        binding.layoutHead.setTalkBackBtnType()
        binding.avatar.setTalkBackBtnType()
        binding.username.setTalkBackBtnType()
        binding.rightArrow.setTalkBackBtnType()
        binding.pointsLayout.lineaPost.setTalkBackBtnType()
        binding.pointsLayout.lineaCircle.setTalkBackBtnType()
        binding.pointsLayout.lineaFollower.setTalkBackBtnType()
        binding.pointsLayout.lineaFollowing.setTalkBackBtnType()

        binding.menuLayout.menu1.also { menu ->
            menu.menuIcon.setImageResource(R.mipmap.icon_rate)
            menu.menuTitle.setText(getString(R.string.str_me_likes))

            menu.root.setTalkBackBtnType()
            menu.root.setOnClickListener {
                // The likes row is wrapped in mustLogin, while the settings row below opens
                // without that wrapper.
                mustLogin {
                    UserLikesActivity.open(requireContext())
                }
            }
        }

        binding.menuLayout.menu2.also { menu ->
            menu.menuIcon.setImageResource(R.mipmap.icon_setting)
            menu.menuTitle.setText(getString(R.string.str_me_set))

            menu.root.setTalkBackBtnType()
            menu.root.setOnClickListener {
                AppSettingsActivity.open(requireContext())
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initNotLoginView() {
        // Any exception while resetting views is printed and swallowed, so the screen may end up
        // only partly reset.
        try {
            binding.avatar.setImageResource(R.mipmap.icon_not_login)
            binding.username.text = getString(R.string.str_sign_in)
            binding.avatar.contentDescription = getString(R.string.str_des_user_profile_picture)
            binding.username.contentDescription = getString(R.string.str_sign_in)

            // Hidden while signed out; setUserData makes it visible again.
            binding.daysText.visibility = View.GONE

            binding.pointsLayout.also {
                it.postCount.text = "0"
                it.circleCount.text = "0"
                it.followerCount.text = "0"
                it.fansCount.text = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty, so a new login does not fetch user data from here; refresh() is the method that
     * requests it.
     */
    override fun onLogin(currentId: String?, name: String?, token: String?) {
    }

    override fun onLogout() {
        initNotLoginView()
    }

    fun onInvalidAuthonToken() {
    }

    private fun setUserData(user: UserDataModel.Data) {
        // Avatar and its description change only for a non-empty head_url; otherwise the current
        // image, such as the signed-out icon, stays.
        if (user.head_url.isNotEmpty()) {
            binding.avatar.load(user.head_url) {
                placeholder(R.mipmap.ic_launcher)
            }
            // The elvis fallback keeps a null user_name from being formatted into the description
            // as the text "null".
            binding.avatar.contentDescription = getString(R.string.str_des_feed_avatar, user.user_name ?: "") ?: ""
        }

        binding.username.text = user.user_name
        binding.username.contentDescription = getString(R.string.str_des_feed_name, user.user_name ?: "") ?: ""
        binding.daysText.visibility = View.VISIBLE
        binding.daysText.text = getString(
            R.string.str_me_in_community,
            user.registered_day
        )

        binding.pointsLayout.also {
            it.postCount.text = "${user.post_cnt}"
            it.circleCount.text = "${user.circle_cnt}"
            it.followerCount.text = "${user.follower_cnt}"
            it.fansCount.text = "${user.following_cnt}"
        }
    }
    fun refresh() {
        // Skips the request when the fragment isn't attached to its host.
        if (isAdded) {
            viewModel.getUserData()
        }
    }

    private fun toUserCenter() {
        if (isLogin()) {
            UserCenterActivity.open(requireContext())
        } else {
            toLogin()
        }
    }

    override fun update(observable: Observable?, data: Any?) {
        // Payloads that aren't maps are ignored; for a map such as {"nickName": "Ann"} only the
        // name changes, and any nickName value is shown through toString().
        if (data is MutableMap<*, *>) {
            val map = data as MutableMap<String, Any>
            if (map.containsKey("nickName")) {
                val nickName = map["nickName"].toString()
                binding.username.text = nickName
            }
            if (map.containsKey("headUrl")) {
                val headUrl = map["headUrl"]
                // The avatar is reloaded only when headUrl is a non-empty String; other values
                // leave it unchanged.
                if ((headUrl is String) && !TextUtils.isEmpty(headUrl)) {
                    binding.avatar.load(headUrl)
                }
            }
        }
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so delivery stops with the view. Each emission stores id,
        // name, CSRF token and avatar URL in the default MMKV store before binding, so readers of
        // those keys see the latest fetched values.
        viewModel.userDataModel.observe(viewLifecycleOwner) {
            MMKV.defaultMMKV().encode("key_user_id", it.data.user_id)
            MMKV.defaultMMKV().encode("key_user_name", it.data.user_name)
            MMKV.defaultMMKV().encode("key_csrf_token", it.data.token)
            MMKV.defaultMMKV().encode("key_user_avatar", it.data.head_url)

            setUserData(it.data)
        }
    }
}
