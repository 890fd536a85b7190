/*
 * Exposes home-screen fetches from the injected PocoNetwork as suspend functions, each running its
 * network call on Dispatchers.IO and returning the resulting model directly. The only state is the
 * network reference, so the methods are independent and can be called in any order.
 */
package com.mi.global.pocobbs.network.repos

import com.mi.global.pocobbs.model.BannerListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendUserListModel
import com.mi.global.pocobbs.network.PocoNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRepository(private val network: PocoNetwork) {

    suspend fun getHomeBannerList(
        limit: Int
    ) : BannerListModel{
        return withContext(Dispatchers.IO){
            network.fetchHomeBannerList(limit)
        }
    }

    /**
     * The for-you and following lists share the same limit and after parameters and both return
     * HomeFeedListModel, the type the circle feeds also use.
     */
    suspend fun getHomeForYouList(
        limit: Int,
        after: String?
    ): HomeFeedListModel {
        return withContext(Dispatchers.IO) {
            network.fetchHomeForYouList(limit, after)
        }
    }

    suspend fun getHomeFollowingList(
        limit: Int,
        after: String?
    ): HomeFeedListModel {
        return withContext(Dispatchers.IO) {
            network.fetchHomeFollowingList(limit, after)
        }
    }

    suspend fun getRecommendUsers(limit: Int, after: String?): RecommendUserListModel {
        return withContext(Dispatchers.IO) {
            network.fetchRecommendUsers(limit, after)
        }
    }
}
