/*
 * Represents one screen's data-loading outcome as an immutable value. The companion factories
 * build each state by setting only its own flag and leaving every other field at its default.
 */
package com.mi.global.pocobbs.model

/**
 * @desc 加载状态
 */
data class LoadDataState(
    val loading: Boolean, // 加载中
    val code: String? = null,// 错误码 区分是哪里返回的错误
    val error: String? = null, // 向用户展示的错误
    val noNetWork: Boolean = false, // 无网络
    val empty: Boolean = false, // 无数据，但是不影响其他非服务数据
    val emptyText:String? ="", // 无数据界面文案
    val success: Boolean = false
) {

    companion object {
        fun empty(emptyText:String? = "") = LoadDataState(loading = false, empty = true,emptyText = emptyText)
        /**
         * Sets loading to false and leaves empty, noNetWork and success false. Its code defaults
         * to an empty string, unlike the constructor's null.
         */
        fun serverError(error: String? = "Server error. Please try again later.",code:String? = "") =
            LoadDataState(loading = false, code = code,error = error)

        fun loading() = LoadDataState(loading = true)
        fun noNetwork() = LoadDataState(loading = false, noNetWork = true)
        fun success() = LoadDataState(loading = false, success = true)
    }
}
