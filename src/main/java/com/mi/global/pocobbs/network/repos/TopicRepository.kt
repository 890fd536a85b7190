/*
 * Exposes the topic endpoints of PocoNetwork as suspend functions, and each one moves its request
 * onto Dispatchers.IO so callers on the main thread can simply await the parsed model. Creating a
 * topic is the only call that builds a JSON body and attaches the stored CSRF token. The other
 * calls pass their arguments straight to the network layer unchanged.
 */
package com.mi.global.pocobbs.network.repos

import com.mi.global.pocobbs.model.CreateTopicResultModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendTopicListModel
import com.mi.global.pocobbs.model.TopicInfoModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.network.PocoNetwork
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TopicRepository(private val network: PocoNetwork) {

    suspend fun createNewTopic(name: String?): CreateTopicResultModel {
        return withContext(Dispatchers.IO) {
            // With a null name, org.json's put removes the key instead of storing null, so the
            // request body becomes an empty object "{}".
            val json = JSONObject().put("topic_name", name)
            val requestBody =
                json.toString().toRequestBody(MediaTypeUtil.jsonMediaType())
            // The token is read on every call, so each request carries whatever token is currently
            // stored rather than one cached by the repository.
            val csrf = KeyValueUtil.getCSRFToken()
            network.createNewTopic(csrf, requestBody)
        }
    }

    suspend fun getRecommendTopicList(
        type: String?,
        limit: Int
    ): RecommendTopicListModel {
        return withContext(Dispatchers.IO) {
            network.fetchRecommendTopicList(type, limit)
        }
    }

    /**
     * The limit and after values are forwarded as given, and this repository does no paging or
     * validation of its own.
     */
    suspend fun getTopicDetailThreadList(
        topicId: Int,
        type: String?,
        limit: Int,
        after: String?
    ): HomeFeedListModel {
        return withContext(Dispatchers.IO) {
            network.getTopicContentList(
                topicId,
                type,
                limit,
                after
            )
        }
    }

    suspend fun getTopicInfo(topicId: Int): TopicInfoModel {
        return withContext(Dispatchers.IO) {
            network.getTopicInfo(topicId)
        }
    }

    suspend fun searchTopic(
        key: String?,
        limit: Int,
        after: String?
    ): TopicSearchResultModel {
        return withContext(Dispatchers.IO) {
            network.searchTopic(key, limit, after)
        }
    }
}
