/*
 * Runs forum actions such as loading app config, fetching link and page titles, liking, reporting,
 * following, voting, sharing, viewing and deleting threads, each through launchWithoutLoading into
 * the matching CommonRepository call. Most results are assigned to one MutableLiveData per action
 * for observers to read. shareThreadAddCount and viewThread keep nothing. The callback fields and
 * showPopMenuAId are plain mutable state that callers set and read.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.db.entity.LinkDocEntity
import com.mi.global.pocobbs.model.AppConfigModel
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.network.repos.CommonRepository
import com.mi.global.pocobbs.utils.KeyValueUtil

class CommonViewModel(private val repo: CommonRepository) : BaseViewModel() {

    val appConfig = MutableLiveData<AppConfigModel>()

    fun getAppConfig() {
        launchWithoutLoading {
            val config = repo.getAppConfig()
            appConfig.value = config
            // The config is given to observers first and stored through KeyValueUtil after, so an
            // observer can react before the stored copy is written.
            KeyValueUtil.setAppConfigs(config)
        }
    }

    val linkPageTitleAndIcon = MutableLiveData<LinkDocEntity>()

    var getLinkDocTitleAndIconCallback:(LinkDocEntity)->Unit = {}

    fun getLinkDocTitleAndIcon(url: String) {
        launchWithoutLoading {
            linkPageTitleAndIcon.value = repo.getLinkTitleAndIcon(url)
        }
    }

    val htmlDocTitle = MutableLiveData<String>()

    var getHtmlDocTitleCallback: (String) -> Unit = {}

    fun getHtmlDocTitle(url: String) {
        launchWithoutLoading {
            htmlDocTitle.value = repo.getHtmlDocTitle(url)
        }
    }

    // 点赞文章
    var thumbThreadCallback:() -> Unit = {}
    val thumbThreadResult = MutableLiveData<BasicModel>()

    fun thumbThread(aid: Int, oldThumbState: Boolean, token: String) {
        launchWithoutLoading {
            // The repository gets the wanted state, not the current one: oldThumbState true sends
            // false to unlike, and false sends true to like.
            thumbThreadResult.value = repo.thumbThread(aid, oldThumbState.not(), token)
        }
    }

    var reportThreadCallback: () -> Unit = {}
    val reportThreadResult = MutableLiveData<BasicModel>()

    fun reportThread(aid:Int, reason:String, token: String) {
        launchWithoutLoading {
            reportThreadResult.value = repo.reportThread(aid, reason, token)
        }
    }

    var followUserCallback: () -> Unit = {}

    val followUserResult = MutableLiveData<BasicModel>()

    fun followUser(userId: String, followType: Int, token: String) {
        launchWithoutLoading {
            followUserResult.value = repo.followUser(userId, followType, token)
        }
    }

    val voteResult = MutableLiveData<BasicModel>()
    fun voteSubmit(voteId: Int, optionId: List<Int>) {
        launchWithoutLoading {
            // All chosen options go in one request; an empty list is passed on unchanged.
            voteResult.value = repo.voteSubmit(voteId, optionId)
        }
    }

    var voteCallback:(isSuccess:Boolean) -> Unit = {_ ->}

    var cancelVoteCallback:(isSuccess:Boolean) -> Unit = {_ ->}
    val cancelVoteResult = MutableLiveData<BasicModel>()
    fun cancelVote(voteId: Int) {
        launchWithoutLoading {
            cancelVoteResult.value = repo.cancelVote(voteId)
        }
    }

    /**
     * The repository result is dropped here and in viewThread, so nothing can observe whether
     * these calls worked.
     */
    fun shareThreadAddCount(aid: Int) {
        launchWithoutLoading {
            repo.shareThreadAddCount(aid)
        }
    }

    fun viewThread(aid: Int) {
        launchWithoutLoading {
            repo.viewThread(aid)
        }
    }

    /**
     * Zero until a caller sets it; this class never reads it.
     */
    var showPopMenuAId = 0

    var deleteThreadCallback:(isSuccess: Boolean) -> Unit = {_->}
    val deleteThreadResult = MutableLiveData<BasicModel>()

    fun deleteThread(aid: Int) {
        launchWithoutLoading {
            deleteThreadResult.value = repo.deleteThread(aid)
        }
    }
}
