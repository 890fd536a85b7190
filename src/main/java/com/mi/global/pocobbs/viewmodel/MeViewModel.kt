/*
 * Holds the user's profile data and wipes on-device state, publishing each outcome to its own
 * LiveData. Each public call starts a coroutine through the base class helpers and sets its
 * LiveData when the work ends. A manual clear and a status check whose server code is 0 both run
 * the same wipe of device, key-value, analytics and Facebook SDK state.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookSdk
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.UserDataModel
import com.mi.global.pocobbs.network.repos.MeRepository
import com.mi.global.pocobbs.utils.Analytics
import com.mi.global.pocobbs.utils.Device2
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeViewModel(private val repo: MeRepository) : BaseViewModel() {
    val userDataModel = MutableLiveData<UserDataModel>()
    val userStatusResult = MutableLiveData<BasicModel>()
    val clearDataResult = MutableLiveData<BasicModel>()

    /**
     * Runs on the IO dispatcher and always returns a locally built BasicModel with code 0,
     * whatever the SDK calls did.
     */
    private suspend fun clearLocalData(): BasicModel {
        return withContext(Dispatchers.IO) {
            Device2.reset()
            MMKV.defaultMMKV().clearAll()
            Analytics.reset()
            // Drop the Facebook SDK's enabled logging behaviors
            FacebookSdk.clearLoggingBehaviors()
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            BasicModel(0, "", "")
        }
    }

    fun clearData() {
        launchWithoutLoading {
            clearDataResult.value = clearLocalData()
        }
    }

    fun getUserData() {
        launchWithLoading {
            val result = repo.getUserData()
            userDataModel.value = result
        }
    }

    fun getUserDataStatus() {
        launchWithoutLoading {
            val result = repo.getUserDataStatus()
            // On code 0 the server's own response is replaced by the wipe's result. Any other code
            // is passed through unchanged.
            if (result.code == 0) {
                userStatusResult.value = clearLocalData()
            } else {
                userStatusResult.value = result
            }
        }
    }
}
