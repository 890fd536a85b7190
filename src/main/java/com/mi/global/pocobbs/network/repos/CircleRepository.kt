/*
 * Wraps each circle-related call on the injected PocoNetwork in a suspend function that runs it on
 * Dispatchers.IO and returns its model unchanged. Callers can use these from a main-thread
 * coroutine. The class keeps no state besides the network reference, so calls need no order. Any
 * exception from a network call propagates out of withContext to the caller.
 */
package com.mi.global.pocobbs.network.repos

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.CircleInfoModel
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.CircleSearchListModel
import com.mi.global.pocobbs.model.FollowedCircleListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendCircleListModel
import com.mi.global.pocobbs.network.PocoNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class CircleRepository(private val network: PocoNetwork) {


    /**
     * Token and body are forwarded as given, nulls included; no checks happen here.
     */
    suspend fun toggleFollowCircle(token: String?, body: RequestBody?): BasicModel {
        return withContext(Dispatchers.IO) {
            network.toggleFollowCircle(token, body)
        }
    }

    suspend fun getAllCircleList(): CircleListModel {
        return withContext(Dispatchers.IO) {
            network.fetchAllCircleList()
        }
    }

    suspend fun getFollowedCircleList(): FollowedCircleListModel {
        return withContext(Dispatchers.IO) {
            network.fetchFollowedCircleList()
        }
    }

    suspend fun getRecommendCircles(): RecommendCircleListModel {
        return withContext(Dispatchers.IO) {
            network.fetchRecommendCircles()
        }
    }

    /**
     * The limit and after values pass through untouched, so a null after reaches
     * fetchCircleHomeList as null.
     */
    suspend fun getCircleHomeList(limit: Int, after: String?): HomeFeedListModel {
        return withContext(Dispatchers.IO) {
            network.fetchCircleHomeList(limit, after)
        }
    }


    /**
     * All four arguments go to fetchCircleDetailContentList in the same order, with sortType and
     * after possibly null.
     */
    suspend fun getCircleDetailContentList(
        boardId: Int,
        sortType: String?,
        limit: Int,
        after: String?
    ): HomeFeedListModel {
        return withContext(Dispatchers.IO) {
            network.fetchCircleDetailContentList(boardId, sortType, limit, after)
        }
    }


    suspend fun getCircleInfo(boardId: Int): CircleInfoModel {
        return withContext(Dispatchers.IO) {
            network.fetchCircleInfo(boardId)
        }
    }

    /**
     * Pages by page and limit rather than by an after value, unlike the feed lists above.
     */
    suspend fun searchCircle(
        key: String?,
        page: Int,
        limit: Int
    ): CircleSearchListModel {
        return withContext(Dispatchers.IO) {
            network.searchCircle(key, page, limit)
        }
    }
}
