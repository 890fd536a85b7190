/*
 * Sends push-notification setting changes and reads the current settings through MeRepository,
 * publishing each response to its own LiveData. Every method runs its request inside
 * launchWithLoading. Two methods build a JSON body and read the stored CSRF token themselves,
 * while updateUserPush takes both from the caller.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.PushNewSettingModel
import com.mi.global.pocobbs.network.repos.MeRepository
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PushNotificationViewModel(private val repo: MeRepository): BaseViewModel() {
    val basicModel = MutableLiveData<BasicModel>()
    val settingAllModel = MutableLiveData<BasicModel>()
    val updateModel = MutableLiveData<BasicModel>()
    val pushNewModel = MutableLiveData<PushNewSettingModel>()

    fun changeNotifySetting(status: Int){
        launchWithLoading{
            val json = JSONObject()
            // The status value goes into the request exactly as passed, under the close_all_push
            // key.
            json.put("close_all_push", status)
            val postCsrf = json.toString().toRequestBody(MediaTypeUtil.jsonMediaType())
            val csrf = KeyValueUtil.getCSRFToken()
            val result = repo.changeNotifySetting(csrf, postCsrf)
            settingAllModel.value = result
        }
    }

    fun getPushNewSettingList(){
        launchWithLoading{
            val result = repo.getPushNewSettingList()
            pushNewModel.value = result
        }
    }

    fun updateNewUserPush(settingType: String, settingValue: Int){
        launchWithLoading{
            val json = JSONObject()
            json.put("setting_type", settingType)
            json.put("setting_value", settingValue)
            val postCsrf = json.toString().toRequestBody(MediaTypeUtil.jsonMediaType())
            val csrf = KeyValueUtil.getCSRFToken()
            // This is the same repository call as updateUserPush, but the result is posted to
            // updateModel rather than basicModel, so the two flows notify different observers.
            val result = repo.updateUserPush(csrf, postCsrf)
            updateModel.value = result
        }
    }

    /**
     * The caller provides the CSRF token and the request body. The response goes to basicModel.
     */
    fun updateUserPush(csrfToken: String, body: RequestBody){
        launchWithLoading{
            val basic = repo.updateUserPush(csrfToken, body)
            basicModel.value = basic
        }
    }
}
