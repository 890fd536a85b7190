/*
 * Wraps a network client and two local DAO caches behind suspend functions that each switch to the
 * IO dispatcher, so callers can invoke them from the main thread. Most action calls build a small
 * JSON object, serialize it into a request body with the JSON media type, and pass it, plus a
 * token where one is required, to the matching network call. Errors from these network calls are
 * not caught here, so they reach the caller. The two link-preview functions look up the URL in
 * their cache first and fetch and parse the page with Jsoup only when no row exists or its title
 * is empty. Both catch failures from the page fetch.
 */
package com.mi.global.pocobbs.network.repos

import android.text.TextUtils
import com.mi.global.pocobbs.db.dao.HtmlDocDao
import com.mi.global.pocobbs.db.dao.LinkDocDao
import com.mi.global.pocobbs.db.entity.HtmlDocEntity
import com.mi.global.pocobbs.db.entity.LinkDocEntity
import com.mi.global.pocobbs.model.AppConfigModel
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.network.PocoNetwork
import com.mi.global.pocobbs.utils.MediaTypeUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonRepository(
    private val network: PocoNetwork,
    private val linkDocDao: LinkDocDao,
    private val htmlDocDao: HtmlDocDao,
) {

    suspend fun getAppConfig(): AppConfigModel = withContext(Dispatchers.IO) {
        network.fetchAppConfig()
    }

    suspend fun thumbThread(
        aid: Int,
        action: Boolean,
        token: String,
    ): BasicModel = withContext(Dispatchers.IO) {
        // The Boolean action is written as a JSON true or false, not as a number.
        val json = JSONObject().put("aid", aid).put("action", action)
        network.thumbThread(
            json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()),
            token
        )
    }

    suspend fun followUser(
        userId: String,
        followType: Int,
        token: String,
    ): BasicModel = withContext(Dispatchers.IO) {
        val json = JSONObject().put("follow_user_id", userId).put("follow_type", followType)
        network.followUser(json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()), token)
    }

    suspend fun deleteThread(
        aid: Int,
    ): BasicModel = withContext(Dispatchers.IO) {
        val json = JSONObject().put("aid", aid)
        network.deleteThread(json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()))
    }

    suspend fun shareThreadAddCount(
        aid: Int,
    ): BasicModel = withContext(Dispatchers.IO) {
        val json = JSONObject().put("aid", aid)
        network.shareThreadAddCount(json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()))
    }

    suspend fun viewThread(
        aid: Int,
    ): BasicModel = withContext(Dispatchers.IO) {
        network.viewThread(aid)
    }

    suspend fun voteSubmit(
        voteId: Int,
        optionId: List<Int>,
    ): BasicModel = withContext(Dispatchers.IO) {
        // Each option id becomes an array element, so ids 3 and 5 send "vote_option_id":[3,5]. An
        // empty list sends an empty array.
        val voteOptionArray = JSONArray()
        optionId.forEach {
            voteOptionArray.put(it)
        }
        val json = JSONObject().put("vote_id", voteId).put("vote_option_id", voteOptionArray)
        network.voteSubmit(json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()))
    }

    suspend fun cancelVote(
        voteId: Int,
    ): BasicModel = withContext(Dispatchers.IO) {
        val json = JSONObject().put("vote_id", voteId)
        network.cancelVote(json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()))
    }

    suspend fun reportThread(
        aid: Int,
        reason: String,
        token: String,
    ): BasicModel = withContext(Dispatchers.IO) {
        val json = JSONObject().put("aid", aid).put("reason", reason)
        network.reportThread(json.toString().toRequestBody(MediaTypeUtil.jsonMediaType()), token)
    }

    suspend fun getLinkTitleAndIcon(
        url: String,
    ): LinkDocEntity? = withContext(Dispatchers.IO) {
        // A cached row with a non-empty title is returned without any network access. A row whose
        // title is empty is treated like a miss and fetched again.
        var linkDocEntity = linkDocDao.find(url)
        if (linkDocEntity == null || TextUtils.isEmpty(linkDocEntity.title)) {
            var docTitle: String = ""
            var icon: String = ""
            try {
                val doc = org.jsoup.Jsoup.connect(url).get()
                // The og:title meta tag wins, and the page's title element is the fallback.
                doc.head().selectFirst("meta[property=og:title]")?.let {
                    docTitle = it.attr("content")
                }

                if (TextUtils.isEmpty(docTitle)) {
                    docTitle = doc.title()
                }

                doc.head().selectFirst("meta[property=og:image]")?.let {
                    icon = it.attr("content")
                }

                // Fall back to the first absolute image in the body
                if (TextUtils.isEmpty(icon)) {
                    val icons = doc.body().select("img")
                    if (icons.isNotEmpty()) {
                        for (iconElement in icons) {
                            val src = iconElement.attr("src")
                            // Only src values starting with "http" qualify, which also covers
                            // "https". Relative paths are skipped.
                            if (TextUtils.isEmpty(src).not() && src.startsWith("http")
                            ) {
                                icon = src
                                break
                            }
                        }
                    }
                }

                // The entity is built and inserted even when both the title and the icon are
                // empty. Such a row is fetched again on the next call because its title is empty.
                linkDocEntity = LinkDocEntity(url, docTitle, icon)

                linkDocDao.insert(linkDocEntity)
            } catch (e: Exception) {
                e.printStackTrace()
                linkDocEntity = null
            }
        }
        return@withContext linkDocEntity
    }

    suspend fun getHtmlDocTitle(
        url: String,
    ): String = withContext(Dispatchers.IO) {
        var docTitle: String = ""
        var htmlDocEntity = htmlDocDao.find(url)
        // Unlike getLinkTitleAndIcon, only non-empty titles are cached here, and a failed fetch
        // returns an empty string instead of null.
        if (htmlDocEntity == null || TextUtils.isEmpty(htmlDocEntity.title)) {
            try {
                val doc = org.jsoup.Jsoup.connect(url).get()
                docTitle = doc.title()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (TextUtils.isEmpty(docTitle).not()) {
                htmlDocEntity = HtmlDocEntity(url, docTitle)

                // An insert failure is caught on its own, so the fetched title is still returned.
                try {
                    htmlDocDao.insert(htmlDocEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // This branch runs only when the cached title is non-empty, so the elvis fallback only
            // satisfies the nullable type.
            docTitle = htmlDocEntity.title ?: ""
        }
        return@withContext docTitle
    }

    suspend fun uploadImages(
        files: List<MultipartBody.Part>,
    ): ImagesUploadModel = withContext(Dispatchers.IO) {
        network.uploadImages(files)
    }
}
