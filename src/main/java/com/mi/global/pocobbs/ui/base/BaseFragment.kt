/*
 * Shared helpers for fragments: a toast with a custom view that is reused for every message, a
 * lazily built loading dialog, a login gate that asks for device permissions before opening the
 * login screen, and a scroll listener that calls the overridable onLoadMore near the end of a
 * list. The toast, its view and the dialog are built on first use, so the fragment must be
 * attached by then.
 */
package com.mi.global.pocobbs.ui.base

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import login.LoginManager
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.ui.LoginMiddleActivity
import com.mi.global.pocobbs.utils.PermissionUtil
import com.mi.global.pocobbs.view.FontTextView
import com.mi.global.pocobbs.view.LoadingDialog

open class BaseFragment : Fragment() {

    /**
     * One Toast per fragment, built on the first toast call with the context of that moment and
     * reused for every later message.
     */
    private val toastInstance: Toast by lazy {
        Toast(context)
    }

    /**
     * Inflated once with no parent and set as the toast's view on each call, so only its text
     * changes between messages.
     */
    private val toastView: FontTextView by lazy {
        LayoutInflater.from(
            context
        ).inflate(R.layout.custom_toast_view, null) as FontTextView
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Computed once on first read; if it is first read while the fragment is detached, it stays 0
     * for the fragment's lifetime.
     */
    val statusBarHeight: Int by lazy {
        if (activity == null) 0 else ImmersionBar.getStatusBarHeight(activity!!)
    }

    /**
     * Color resource ids for SwipeRefreshLayout.
     */
    val swipeRefreshColorRes = intArrayOf(R.color.colorAccent, R.color.colorPrimary)

    fun toast(msg: String) {
        // When the fragment is detached, activity is null and the message is dropped without
        // error.
        activity?.runOnUiThread {
            toastInstance.let {
                it.view = toastView
                toastView.text = msg
                it.duration = Toast.LENGTH_SHORT
                it.show()
            }
        }
    }

    fun toast(@StringRes resId: Int) {
        // Reading resources needs an attached fragment, so unlike the String overload this throws
        // when detached.
        val msg = resources.getString(resId)
        toast(msg)
    }

    fun isLogin(): Boolean {
        return LoginManager.isLoggedIn()
    }

    /**
     * When logged out, only the login flow starts; the action is not run again after login.
     */
    fun mustLogin(action: () -> Unit) {
        if (!isLogin()) {
            toLogin()
        } else {
            action()
        }
    }

    fun toLogin() {
        // Below Android O (API 26) GET_ACCOUNTS is requested as well; the login screen opens only
        // from the granted callback.
        requestPermissions(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                arrayOf(
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.READ_PHONE_STATE
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE
                )
            }
        ) {
            LoginMiddleActivity.open(requireActivity())
        }
    }

    fun showLoadingDialog() {
        loadingDialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * No-op by default; subclasses override it to load the next page when the scroll listener
     * fires.
     */
    open fun onLoadMore() {}

    /**
     * 针对RecyclerView
     * 滑动到底部时，触发加载更多数据的监听
     */
    val onRecyclerViewVerticalScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Other layout managers are ignored; GridLayoutManager extends LinearLayoutManager, so
            // grids are handled too.
            val layoutManager = recyclerView.layoutManager ?: return
            if (layoutManager is LinearLayoutManager) {
                val visibleItemCount = recyclerView.childCount
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (dy > 0) {
                    // Only downward scrolls count. Example: 20 items, 8 attached children, last
                    // visible position 11 gives 20 - 8 = 12 <= 12, so onLoadMore runs, and it runs
                    // again on every later downward scroll event while this holds.
                    if ((totalItemCount - visibleItemCount) <= (lastVisibleItemPosition + 1)) {
                        onLoadMore()
                    }
                }
            }
        }
    }

    private fun requestPermissions(requestPermissions: Array<String>, onGranted: (() -> Unit)) {
        PermissionUtil.requestPermissions(
            requireActivity(),
            requestPermissions,
            getString(R.string.str_permission_device_info),
            onGranted
        )
    }
}
