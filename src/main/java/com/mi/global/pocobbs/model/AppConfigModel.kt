package com.mi.global.pocobbs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Start-up config (GET app/config): the CSRF token and the newest app version. Parcelable, since
 * KeyValueUtil keeps the last one in MMKV.
 */
@Parcelize
data class AppConfigModel(
    val code: Int,
    val data: Data,
    val msg: String
) : Parcelable {
    @Parcelize
    data class Data(
        val token: String?,
        val version: Version
    ) : Parcelable {
        /**
         * An update is offered when version_code is greater than the installed one; force_update
         * hides the dialog's close button.
         */
        @Parcelize
        data class Version(
            val version_code: Int,
            val force_update: Boolean,
            val url: String,
            val md5: String,
            val patch_url: String,
            val content_notes: List<String>?
        ) : Parcelable
    }
}
