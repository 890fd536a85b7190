/*
 * Declares the Retrofit call that registers a device's FCM token with the server. It posts the
 * token, device id, model and app version as query parameters under a path prefixed by region,
 * relative to the base URL that FcmServiceCreator sets.
 */
package com.mi.global.pocobbs.fcm.net;

import com.mi.global.pocobbs.fcm.model.FcmBasicModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Desc: FCM用户token服务器注册管理
 */
public interface FcmService {

    @POST("{region}_poco_bbs/fcm/register")
    Call<FcmBasicModel> register(
            @Path("region") String region,
            @Query("regId") String regTokenId,
            @Query("deviceId") String deviceId,
            @Query("model") String model,
            @Query("app_version") long appVersion);

}
