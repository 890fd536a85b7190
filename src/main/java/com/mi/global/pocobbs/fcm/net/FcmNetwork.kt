/*
 * Registers a device token with a remote service. register moves to the IO dispatcher and awaits
 * the Retrofit call made by a lazily created service, returning the parsed FcmBasicModel.
 */
package com.mi.global.pocobbs.fcm.net

import com.mi.global.pocobbs.fcm.model.FcmBasicModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.await

object FcmNetwork {


    private val fcmService by lazy { FcmServiceCreator.INSTANCE.create(FcmService::class.java) }

    suspend fun register(
        region: String,
        regId: String,
        deviceId: String,
        model: String,
        version: Long
    ) = withContext(Dispatchers.IO) {
        registerPost(region, regId, deviceId, model, version)
    }

    /**
     * await suspends until the response arrives and throws on transport errors, on a non-2xx
     * status or on a null body.
     */
    private suspend fun registerPost(
        region: String,
        regId: String,
        deviceId: String,
        model: String,
        version: Long
    ): FcmBasicModel =
        (fcmService.register(region, regId, deviceId, model, version) as Call<FcmBasicModel>).await()


}
