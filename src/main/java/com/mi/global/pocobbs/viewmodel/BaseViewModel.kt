/*
 * Base ViewModel that launches suspend blocks in viewModelScope after a network check and reports
 * their progress through two LiveData fields. launchWithLoading moves state through noNetwork,
 * loading, success or serverError, and sets isLoading around the block. launchWithoutLoading runs
 * the block only when connected and changes neither field. Thrown errors are printed and not
 * rethrown.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts as loading, so observers see a loading state before the first launch finishes.
     */
    val state: MutableLiveData<LoadDataState> = MutableLiveData(LoadDataState.loading())

    fun launchWithLoading(block: suspend () -> Unit): Job {
        val job = viewModelScope.launch {
            try {
                if (!Utils.Network.isNetWorkConnected(PocoApplication.instance)) {
                    // With no connection the block never runs, and isLoading keeps its previous
                    // value.
                    state.value = LoadDataState.noNetwork()
                    return@launch
                }
                state.value = LoadDataState.loading()
                isLoading.value = true
                block.invoke()
                isLoading.value = false
                // success is posted only if the block returns without throwing; state stays
                // loading while it runs.
                state.value = LoadDataState.success()

            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                isLoading.value = false
                // The throwable's message, which can be null, is passed straight to serverError.
                state.value = LoadDataState.serverError(throwable.message)

            }
        }
        return job
    }


    fun launchWithoutLoading(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                if (!Utils.Network.isNetWorkConnected(PocoApplication.instance)) {
                    return@launch
                }
                block.invoke()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

}
