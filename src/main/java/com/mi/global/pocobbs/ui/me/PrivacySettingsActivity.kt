/*
 * Shows a privacy settings list and reacts to row taps by matching each row's title text. Tapping
 * the delete-account row runs inside mustLogin and opens a countdown confirmation dialog.
 * Confirming logs out, opens the account-cancellation link and closes the task's activities. The
 * dialog is created lazily and dismissed in onDestroy.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.PrivacySettingsListAdapter
import com.mi.global.pocobbs.databinding.ActivityPrivacySettingsBinding
import com.mi.global.pocobbs.model.AppSettingsModel
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.view.CountDownDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacySettingsActivity : Hilt_PrivacySettingsActivity() {
    private val viewBinding by lazy { ActivityPrivacySettingsBinding.inflate(layoutInflater) }
    /**
     * The adapter starts with an empty mutable list.
     */
    private val adapter by lazy { PrivacySettingsListAdapter(this, mutableListOf()) }
    private val countDownDialog by lazy { CountDownDialog(this) }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, PrivacySettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.let {
            it.titleBar.setTitle(R.string.str_text_privacy)
            it.recyclerView.adapter = adapter
        }

        // The lambda's adapter parameter shadows the field; position indexes its data, and only
        // AppSettingsModel rows react.
        adapter.setOnItemClickListener { adapter, _, position ->
            val obj = adapter.data[position]
            if (obj is AppSettingsModel) {
                initTitleClickEvent(obj.title)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the dialog is lazy, this call creates it if it was never shown.
        countDownDialog.dismiss()
    }

    private fun initTitleClickEvent(title: String) {
        // Rows are matched on the localized string, so a title must equal the resource text
        // exactly; other titles do nothing.
        when (title) {
            getString(R.string.str_delete_account_title) -> {
                mustLogin {
                    showDeleteAccountDialog()
                }
            }
        }
    }

    private fun showDeleteAccountDialog() {
        val title = resources.getString(R.string.str_delete_account_title)
        val desc = resources.getString(R.string.str_delete_account_desc)
        // desc is passed before title; the confirm callback runs toLogout, opens the cancellation
        // link, then exits.
        countDownDialog.showDialog(
            desc,
            title,
            cancelTextId = R.string.str_dialog_cancel,
            okBtnText = R.string.str_delete,
            onCancelClickListener = {
                // No action on cancel
            },
            listener = {
                toLogout()
                gotoCancelAccount()
                exitApplication()
            })
    }

    private fun exitApplication() {
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity.
        finishAffinity()
    }

    private fun gotoCancelAccount() {
        LinkManager.openLink(
            this,
            PocoApplication.CANCEL_ACCOUNT_URL
        )

    }
}
