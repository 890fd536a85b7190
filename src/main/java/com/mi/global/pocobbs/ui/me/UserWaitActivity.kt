/*
 * Shows a waiting screen for the user's account-data deletion and closes the app once it is done.
 * The errCode extra, set by open and read in onCreate or onNewIntent, chooses the path. Zero
 * requests the user data status behind a progress dialog. 700002 requests a data clear, and any
 * other code calls toLogout and shows the done dialog at once. Both results reach deleteDataDone,
 * and the dialog callbacks call finishAffinity.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityUserWaitBinding
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.utils.SpannedUtil
import com.mi.global.pocobbs.utils.Utils
import com.mi.global.pocobbs.view.NewCommonAlertDialog
import com.mi.global.pocobbs.view.ProcessAlertDialog
import com.mi.global.pocobbs.viewmodel.MeViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import login.LoginManager

@AndroidEntryPoint
class UserWaitActivity : Hilt_UserWaitActivity() {
    companion object {
        @JvmStatic
        fun open(context: Context, newTask: Boolean = false, errCode: Int? = 0) {
            context.startActivity(Intent(context, UserWaitActivity::class.java).apply {
                putExtra("errCode", errCode)
                if (newTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    private val viewBinding: ActivityUserWaitBinding by lazy {
        ActivityUserWaitBinding.inflate(layoutInflater)
    }

    private var errCode: Int = 0

    private val meViewModel: MeViewModel by viewModels()

    private val processAlertDialog: ProcessAlertDialog by lazy { ProcessAlertDialog(this) }


    /**
     * On code 0 the progress dialog closes, then preferences and all MMKV data are wiped before
     * the done dialog. Any other code just finishes this screen.
     */
    private fun deleteDataDone(model: BasicModel) {
        if (model.code == 0) {
            processAlertDialog.dismiss()
            toLogout()
            Utils.Preference.clear(this)
            MMKV.defaultMMKV().clearAll()
            showClearAccountDataDoneDialog()
        } else {
            finish()
        }
    }

    private fun showClearAccountDataDoneDialog() {
        NewCommonAlertDialog(this).showDialog(SpannedUtil.deleteAccountDataSpanString(this),
            "", true, false, R.string.str_txt_done, R.string.str_dialog_ok,
            {
                exitApplication()
            }, R.mipmap.ic_report_success, {
                exitApplication()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // A missing intent or extra falls back to 0, the not-deleted path.
        errCode = intent?.getIntExtra("errCode", 0) ?: 0
        if (errCode == 0) {//未删除,判断是否已登录
            if (LoginManager.instance.isLogin()) {
                showProcessDialog()
                meViewModel.getUserDataStatus()
            } else {
                toLogout()
                finish()
            }
        } else {
            if (700002 == errCode) {//直接调删除用户数据
                meViewModel.clearData()
            } else {
                toLogout()
                showClearAccountDataDoneDialog()
            }
        }

        // LiveData still delivers a value posted before these observers were added, once the
        // activity is started.
        meViewModel.userStatusResult.observe(this) {
            deleteDataDone(it)
        }
        meViewModel.clearDataResult.observe(this) {
            deleteDataDone(it)
        }
    }

    private fun showProcessDialog() {
        processAlertDialog.showDialog(SpannedUtil.processSpanString(this).toString(),
            "", false, R.string.str_txt_done, R.string.str_dialog_ok,
            {
                exitApplication()
            }, {
                exitApplication()
            })
    }

    /**
     * If the dialog was never shown, this access creates it lazily just to dismiss it.
     */
    override fun onDestroy() {
        super.onDestroy()
        processAlertDialog.dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike onCreate, errCode 0 does nothing here, so the screen keeps its current state.
        errCode = intent?.getIntExtra("errCode", 0) ?: 0
        if (errCode != 0) {
            if (700002 == errCode) {//直接调删除用户数据
                meViewModel.clearData()
            } else {
                toLogout()
                showClearAccountDataDoneDialog()
            }
        }
    }

    private fun exitApplication() {
        finishAffinity()
    }

}
