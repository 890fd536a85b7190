/*
 * Runs the About screen, which shows the app version, an update check, a privacy-authorization
 * toggle and a privacy policy link. Tapping the toggle flips its checkbox, and turning it off
 * opens a privacy alert. If the user confirms, a logged-in user gets a second confirmation that
 * sends a revoke request through AboutViewModel, while a logged-out user has the stored agreement
 * cleared and the task closed. observe handles the request result. Success logs out and exits, and
 * any other code resets the checkbox from the stored flag.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.activity.viewModels
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityAboutBinding
import com.mi.global.pocobbs.utils.DeviceUtils
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.utils.talkBack.setTalkBackType
import com.mi.global.pocobbs.view.AppUpdateDialog
import com.mi.global.pocobbs.view.DialogFactory
import com.mi.global.pocobbs.viewmodel.AboutViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class AppAboutActivity : Hilt_AppAboutActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, AppAboutActivity::class.java))
        }
    }

    private val viewBinding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    private val viewModel: AboutViewModel by viewModels()

    private val updateDialog by lazy { AppUpdateDialog(this) }

    /**
     * This is the second confirmation, for logged-in users. Cancel re-checks the box because the
     * revocation was declined.
     */
    private fun alertHintAgain() {
        val hint = resources.getString(R.string.str_auth_alert_again_hint)
        val confirm = resources.getString(R.string.str_dialog_confirm_btn_text)
        val cancel = resources.getString(R.string.str_dialog_cancel)
        DialogFactory.showPrivacyAlert(this, hint, confirm, cancel,
        object : DialogFactory.DefaultOnAlertClick() {
            override fun onOkClick(v: View?) {
                confirmRevoke()
            }

            override fun onCancelClick(v: View?) {
                viewBinding.pocoAuthorization.appSettingsListItemCheckbox.isChecked = true
            }
        })
    }

    private fun authorizationManager() {
        val text = resources.getString(R.string.str_privacy_agreement_dialog_text)
        val ok = resources.getString(R.string.str_privacy_agreement_dialog_ok)
        val cancel = resources.getString(R.string.str_privacy_agreement_dialog_cancel)
        DialogFactory.showPrivacyAlert(this, text, ok, cancel,
            object : DialogFactory.DefaultOnAlertClick() {
                override fun onOkClick(v: View?) {
                    if (isLogin()) {
                        alertHintAgain()
                    } else {
                        exitApplication()
                    }
                }

                // Declining leaves the agreement unchanged, so the checkbox is reset from the
                // stored flag, which undoes the toggle.
                override fun onCancelClick(v: View?) {
                    checkPrivacy()
                }
            })
    }

    /**
     * The checkbox always mirrors the stored agreement flag. This runs at start, when the first
     * alert is cancelled and when a revoke request fails.
     */
    private fun checkPrivacy() {
        viewBinding.pocoAuthorization.appSettingsListItemCheckbox.isChecked = KeyValueUtil.isPolicyAgree()
    }

    private fun checkUpdate() {
        // If no configs are cached, nothing is shown at all, not even the no-update toast.
        val appConfigs = KeyValueUtil.getAppConfigs() ?: return
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        // For example, a remote version_code of 120 against an installed 115 opens the update
        // dialog, while an equal or lower code shows the no-update toast.
        if (appConfigs.data.version.version_code > versionCode) {
            updateDialog.showWithUpdateInfo(appConfigs.data.version)
        } else {
            toast(R.string.no_update)
        }
    }

    private fun confirmRevoke() {
        // Sends the JSON body {"dev_id": <Android ID>} with the JSON media type. The answer
        // arrives through basicModel in observe.
        viewModel.updatePolicyAgree(
            JSONObject()
                .put("dev_id", DeviceUtils.getAndroidId(PocoApplication.instance))
                .toString().toRequestBody(MediaTypeUtil.jsonMediaType())
        )
        // The loading dialog stays up until observe receives the result and hides it.
        showLoadingDialog()
    }

    /**
     * The flag is cleared before the activities close, so the stored value is already false when
     * the task ends.
     */
    private fun exitApplication() {
        KeyValueUtil.setPolicyAgree(false)
        finishAffinity()
    }

    private fun initView() {
        viewBinding.run {
            titleBar.setTitle(R.string.str_about_poco)
            pocoVersion.text = DeviceUtils.getVersion(this@AppAboutActivity)

            pocoUpdate.run {
                appSettingsListItemIcon.visibility = View.GONE
                appSettingsListItemTitle.text = getString(R.string.str_check_updates)
                root.setOnClickListener {
                    checkUpdate()
                }
                root.setTalkBackBtnType()
            }

            pocoAuthorization.run {
                appSettingsListItemIcon.visibility = View.GONE
                appSettingsListItemTitle.text = getString(R.string.str_authorization)
                root.setOnClickListener {
                    // This reads the state before the flip, so true means the user is switching
                    // the authorization off.
                    val isChecked = pocoAuthorization.appSettingsListItemCheckbox.isChecked
                    pocoAuthorization.appSettingsListItemCheckbox.isChecked = !isChecked
                    // Turning the authorization off asks the user to confirm the revocation
                    if (isChecked) {
                        authorizationManager()
                    }
                }
                // Tells accessibility services to treat the row as a switch and report the
                // checkbox's current state.
                root.setTalkBackType(Switch::class.java) { _, info ->
                    info.isCheckable = true
                    info.isChecked = pocoAuthorization.appSettingsListItemCheckbox.isChecked
                }
            }

            pocoPrivacy.run {
                appSettingsListItemIcon.visibility = View.GONE
                appSettingsListItemTitle.text = getString(R.string.str_privacy_policy)
                root.setOnClickListener {
                    LinkManager.openLink(this@AppAboutActivity, LinkManager.getPolicyLink(true))
                }
                root.setTalkBackBtnType()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // The checkbox is synced with the stored flag before the listeners are attached.
        checkPrivacy()
        initView()
        observe()
    }

    private fun observe() {
        viewModel.basicModel.observe(this) {
            hideLoadingDialog()
            // Only code 0 counts as a successful revocation.
            if (it.code == 0) {
                toLogout()
                exitApplication()
            } else {
                checkPrivacy()
            }
        }
    }

}
