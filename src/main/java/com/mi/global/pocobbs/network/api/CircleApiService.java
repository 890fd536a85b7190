/*
 * Declares the Retrofit endpoints for circles (boards). They cover one board's info, the full,
 * recommended, searched and followed board lists, two feeds, and toggling a follow. Each method
 * returns a Call that the caller must still execute or enqueue. The feed endpoints page with a
 * limit plus an after query value, while the board search pages with a page number and limit
 * instead. The follow toggle is the only POST: it sends a CSRF token header together with a
 * request body the caller builds.
 */
package com.mi.global.pocobbs.network.api;

import com.mi.global.pocobbs.model.BasicModel;
import com.mi.global.pocobbs.model.CircleInfoModel;
import com.mi.global.pocobbs.model.CircleListModel;
import com.mi.global.pocobbs.model.CircleSearchListModel;
import com.mi.global.pocobbs.model.FollowedCircleListModel;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.model.RecommendCircleListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CircleApiService {

    @GET("forum/info")
    Call<CircleInfoModel> getCircleInfo(@Query("board_id") int id);

    @GET("join-forum/list")
    Call<HomeFeedListModel> getCircleHomeList(
        @Query("limit") int limit,
        @Query("after") String after
    );

    @GET("forum/list")
    Call<CircleListModel> getAllCircleList();

    @GET("forum/recommend")
    Call<RecommendCircleListModel> getRecommendCircles();

    /** 搜索 圈子*/
    @GET("board/search")
    Call<CircleSearchListModel> searchCircle(
        @Query("board_name") String boardName,
        @Query("page") int page,
        @Query("limit") int limit
    );

    @GET("forum/user-collect")
    Call<FollowedCircleListModel> getFollowedCircleList();

    /**
     * The token is passed as the X-CSRF-Token header, and the body's content and media type are
     * entirely up to the caller.
     */
    @POST("forum/collect")
    Call<BasicModel> toggleFollowForum(
        @Header("X-CSRF-Token") String csrfToken,
        @Body RequestBody requestBody
    );

    @GET("forum/content-list-sort")
    Call<HomeFeedListModel> getCircleDetailContentList(
        @Query("board_id") int boardId,
        @Query("sort_rule") String rules,
        @Query("limit") int limit,
        @Query("after") String nextID
    );
}
