/*
 * Shows the splash image and asks CommonViewModel for the start config; once the config is
 * observed, it reveals a skip button and starts a countdown. Whichever comes first, a skip tap or
 * the end of the countdown, calls enterAppPre(). That sends logged-in users with a stored wait
 * state of 1 to UserWaitActivity, and everyone else to PolicyActivity.open with the deep link read
 * from the launching or newest intent.
 */
package com.mi.global.pocobbs.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivitySplashBinding
import com.mi.global.pocobbs.ui.me.UserWaitActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.CommonViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import login.LoginManager

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {


    private val commonViewModel: CommonViewModel by viewModels()


    private var pushUrl = ""


    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }


    /**
     * This starts one above the displayed value because onTick decrements before formatting: the
     * first tick turns 4 into 3, matching the 3 shown when the button appears.
     */
    var sec = 4
    private val timer by lazy {
        object : CountDownTimer(3000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.skipBtn.text = getString(R.string.str_skip, --sec)
            }

            override fun onFinish() {
                enterAppPre()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observe()
        pushUrl = getAppLink(intent)
    }

    fun enterAppPre() {
        // MMKV returns 0 when the key is absent, so a missing value takes the home-page branch.
        val userWaitState = MMKV.defaultMMKV().decodeInt("key_user_wait_state")
        if (LoginManager.isLogin() && userWaitState == 1) {
            UserWaitActivity.open(this)
        } else {
            toHomePage()
        }
    }

    private fun toHomePage() {
        PolicyActivity.open(this, pushUrl)
        finish()
    }


    /**
     * The order of preference is the intent data URI, then the click_action extra, then the
     * pushUrl extra; blank values of the first two fall through, and an empty string is returned
     * when nothing is found.
     */
    private fun getAppLink(intent: Intent?): String {
        val data = intent?.data?.toString()
        if (data.isNullOrBlank().not()) {
            return data!!
        }
        val pushUrl = intent?.getStringExtra("click_action")
        if (pushUrl.isNullOrBlank().not()) {
            return pushUrl!!
        }

        val pushUrlKey = intent?.getStringExtra("pushUrl")

        return pushUrlKey ?: ""
    }


    private fun observe() {

        // load the splash background image
        val bgImage = binding.bgImage
        val imageLoader = Coil.imageLoader(bgImage.context)
        val request = ImageRequest.Builder(bgImage.context)
        request.data(R.mipmap.poco_splash_bg)
        imageLoader.enqueue(request.target(bgImage).build())
        binding.bgImage.contentDescription = getString(R.string.str_des_image)
        // 启动配置接口返回
        commonViewModel.appConfig.observe(this) {
            showSkipButton()
        }
        // 获取启动配置
        commonViewModel.getAppConfig()
    }

    private fun showSkipButton() {
        binding.skipBtn.visibility = View.VISIBLE
        binding.skipBtn.text = getString(R.string.str_skip, 3)
        binding.skipBtn.setTalkBackBtnType()
        binding.skipBtn.setOnClickListener {
            timer.cancel()
            enterAppPre()
        }
        timer.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from navigating after the activity is destroyed.
        timer.cancel()
    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Refreshing pushUrl here lets the later enterAppPre() use a link delivered to the running
        // splash.
        pushUrl = getAppLink(intent)
    }


}
