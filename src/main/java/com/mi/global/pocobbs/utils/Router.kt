package com.mi.global.pocobbs.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.message.MessageListActivity
import java.util.Locale

class Router {

    companion object {
        const val TAG = "Router"
        const val OPEN_APP_BASE = "poco://"
        private var instance: Router? = null

        private fun getInstance(): Router? {
            if (instance == null) {
                instance = Router()
            }
            return instance
        }

        fun get(): Router {
            return getInstance()!!
        }
    }

    /**
     * An empty url is passed to interception.onNotRoute and nothing opens; interception is not
     * used on any other path.
     */
    fun jumpToPage(context: Context, url: String, interception: RouterInterception) {
        if (TextUtils.isEmpty(url)) {
            interception.onNotRoute(url)
            return
        }

        val source = url.lowercase(Locale.ROOT)
        if (source.startsWith(OPEN_APP_BASE)) {
            jumpToAppPage(context, url)
        } else {
            jumpToWebPage(context, url)
        }
    }

    private fun jumpToAppPage(context: Context, url: String) {
        val source = url.lowercase(Locale.ROOT)
        when {
            source.startsWith(OPEN_APP_BASE + "message_page") -> {
                val data = getParamValue(url, "type")
                (context as BaseActivity).mustLogin {
                    val bundle = Bundle()
                    bundle.putString("data", data)
                    MessageListActivity.open(context, bundle)
                }

            }
        }
    }

    private fun getParamValue(url: String, key: String): String {
        var result = ""
        if (url.indexOf(key) != -1) {
            try {
                val fromKey = url.substring(url.indexOf(key))
                val pair = fromKey.split("&").get(0)
                result = pair.split("=").get(1)
            }catch (e: Exception) {
                Logger2.e(TAG, "err:"+e.message)
            }
        }
        return result
    }

    private fun jumpToWebPage(context: Context, url: String) {
        LinkManager.openLink(context, url)
    }
}
