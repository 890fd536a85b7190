/*
 * Declares the Retrofit GET endpoints for the home screen. The banner list takes only a limit. The
 * following feed, for-you feed and recommended users each take a limit and an after query value
 * for paging. Every method returns a Call that still has to be run.
 */
package com.mi.global.pocobbs.network.api;

import com.mi.global.pocobbs.model.BannerListModel;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.model.RecommendUserListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApiService {

    @GET("thread/index")
    Call<BannerListModel> getHomeBannerList(@Query("limit") int limit);

    @GET("feed/list")
    Call<HomeFeedListModel> getHomeFollowingList(
        @Query("limit") int limit,
        @Query("after") String after
    );

    @GET("recommend/list")
    Call<HomeFeedListModel> getHomeForYouList(
        @Query("limit") int limit,
        @Query("after") String after
    );

    @GET("user/recommend")
    Call<RecommendUserListModel> getRecommendUsers(
        @Query("limit") int limit,
        @Query("after") String after
    );

}
