/*
 * Loads circle data (all circles, followed circles, recommendations, circle info and post feeds)
 * through CircleRepository and publishes each response in its own MutableLiveData for the screens
 * to observe. Most requests start through the launchWithLoading or launchWithoutLoading helpers,
 * picked by a showLoading flag. Paging uses cursors: each feed keeps an after-id and a has-more
 * flag, the check methods update them from a response, and the next request sends the stored
 * cursor. getCircleListByCategoryIndex reads allCircleList, so it returns data only after
 * getAllCircleList has delivered a response.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.pocobbs.model.CircleInfoModel
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.FollowedCircleListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendCircleListModel
import com.mi.global.pocobbs.network.repos.CircleRepository
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class CircleViewModel(private val repo: CircleRepository) : BaseViewModel() {

    /**
     * 是否展示推荐圈子列表
     */
    var isShowRecommendedCircleList: Boolean = false

    /**
     * 当前选中的圈子分类类型
     */
    var selectedCircleCategoryIndex: Int = 0

    /**
     * default number of displayed posts in the circle
     */
    private val limit = 10

    /**
     * after id to locate the specific post in responded data list for next page
     */
    var afterId = ""
    /**
     * afterId is the cursor for the circle home feed, while hotAfterId and latestAfterId are
     * separate cursors for the hot and latest tabs of a circle's detail list.
     */
    var hotAfterId = ""
    var latestAfterId = ""

    /**
     * whether it has more data in the circle
     */
    var hasMoreHot = true
    /**
     * hasMoreHot and hasMoreLatest are set only by checkHasMoreData, and hasMoreData only by
     * checkHasMoreThreadsInCircle.
     */
    var hasMoreLatest = true
    var hasMoreData = true

    /**
     * Each LiveData holds only the latest response of its request, so a new page replaces the
     * previous one rather than being appended here.
     */
    val followedCircleList = MutableLiveData<FollowedCircleListModel>()
    val circlePostsList = MutableLiveData<HomeFeedListModel>()
    val allCircleList = MutableLiveData<CircleListModel>()
    val circleDetailHotContentList = MutableLiveData<HomeFeedListModel>()
    val circleDetailLatestContentList = MutableLiveData<HomeFeedListModel>()
    val circleInfoModel = MutableLiveData<CircleInfoModel>()

    /**
     * 关注或取消关注圈子后的圈子状态
     */
    val followStatus = MutableLiveData<CircleListModel.Data.Board.BoardItem?>()

    /**
     * 选中的圈子id
     */
    var boardId = -1

    /**
     * 显示推荐圈子数据
     */
    val recommendCircles = MutableLiveData<RecommendCircleListModel>()


    /**
     * 根据返回条数更新热门/最新列表的分页状态
     */
    private fun checkHasMoreData(responseList: HomeFeedListModel, isHot: Boolean) {
        // A page counts as full when it has at least limit records. With limit 10, a page of 10
        // keeps the flag true and stores data.after as the next cursor, while 7 records, an empty
        // list or a null list clear the flag and reset the cursor to empty. The -1 fallback is
        // never reached because emptiness is checked first.
        if (!responseList.data?.records.isNullOrEmpty()) {
            if ((responseList.data?.records?.size ?: -1) >= limit) {
                if (isHot) {
                    hasMoreHot = true
                    hotAfterId = responseList.data!!.after
                } else {
                    hasMoreLatest = true
                    latestAfterId = responseList.data!!.after
                }
            } else {
                if (isHot) {
                    hasMoreHot = false
                    hotAfterId = ""
                } else {
                    hasMoreLatest = false
                    latestAfterId = ""
                }
            }
        } else {
            if (isHot) {
                hasMoreHot = false
                hotAfterId = ""
            } else {
                hasMoreLatest = false
                latestAfterId = ""
            }
        }
    }

    /**
     * 是否有更多帖子 hasMoreData
     */
    fun checkHasMoreThreadsInCircle(data: HomeFeedListModel) {
        // Unlike checkHasMoreData, a short or empty page leaves afterId unchanged and only clears
        // hasMoreData. getThreadsInCircle does not call this method, so afterId advances only when
        // a caller passes the response here.
        if (!data.data?.records.isNullOrEmpty()) {
            if ((data.data?.records?.size ?: -1) >= limit) {
                afterId = data.data!!.after
                hasMoreData = true
            } else {
                hasMoreData = false
            }
        } else {
            hasMoreData = false
        }
    }

    /**
     * 获取圈子详情的帖子列表
     */
    fun getCircleDetailContentList(showLoading: Boolean = true, boardId: Int, sortType: String) {
        // Both branches are identical except for the launch helper. Any sortType other than "hot"
        // is treated as the latest tab, uses latestAfterId and posts to
        // circleDetailLatestContentList.
        if (showLoading) {
            launchWithLoading {
                if (sortType != "hot") {
                    val responseList =
                        repo.getCircleDetailContentList(boardId, sortType, limit, latestAfterId)
                    // The LiveData is set before the paging state is updated, so an observer that
                    // runs during this assignment still sees the has-more flag and cursor from the
                    // previous page.
                    circleDetailLatestContentList.value = responseList
                    checkHasMoreData(responseList, false)

                } else {
                    val responseList =
                        repo.getCircleDetailContentList(boardId, sortType, limit, hotAfterId)
                    circleDetailHotContentList.value = responseList
                    checkHasMoreData(responseList, true)
                }
            }
        } else {
            launchWithoutLoading {
                if (sortType != "hot") {
                    val responseList =
                        repo.getCircleDetailContentList(boardId, sortType, limit, latestAfterId)
                    circleDetailLatestContentList.value = responseList
                    checkHasMoreData(responseList, false)

                } else {
                    val responseList =
                        repo.getCircleDetailContentList(boardId, sortType, limit, hotAfterId)
                    circleDetailHotContentList.value = responseList
                    checkHasMoreData(responseList, true)
                }
            }
        }
    }

    /**
     * get circle list by category index
     */
    fun getCircleListByCategoryIndex(index: Int = selectedCircleCategoryIndex): List<CircleListModel.Data.Board.BoardItem>? {
        val top = allCircleList.value
        // Returns the board_list of the category at index, or null when the list is not loaded, is
        // empty or lacks that index; with 3 categories, index 3 gives null.
        if (!top?.data?.list.isNullOrEmpty() && top!!.data.list.indices.contains(index)) {
            return top.data.list[index].board_list
        }
        return null
    }

    /**
     * 请求圈子里的帖子列表
     */
    fun getThreadsInCircle(showLoading: Boolean = true) {
        if (showLoading) {
            launchWithLoading {
                // Sends whatever afterId holds at launch time.
                circlePostsList.value =
                    repo.getCircleHomeList(limit, afterId)
            }
        } else {
            launchWithoutLoading {
                circlePostsList.value =
                    repo.getCircleHomeList(limit, afterId)
            }
        }
    }

    /**
     * 关注或取消关注圈子
     */
    fun toggleFollowCircle(
        token: String,
        body: RequestBody,
        circle: CircleListModel.Data.Board.BoardItem,
    ) {
        // The flag is captured before the request, so the toggle is based on the state at call
        // time. On code 0 the item is changed in place, so following a circle with count 5 makes
        // it 6. followStatus is posted on failure too, with the item unchanged.
        val collect = circle.collect
        launchWithoutLoading {
            val result = repo.toggleFollowCircle(token, body)
            if (result.code == 0) {
                circle.collect = !collect
                circle.collect_cnt += if (circle.collect) 1 else -1
            }
            followStatus.value = circle
        }
    }

    /**
     * 获取全部圈子列表
     */
    fun getAllCircleList(showLoading: Boolean = true) {
        if (showLoading) {
            launchWithLoading {
                allCircleList.value = repo.getAllCircleList()
            }
        } else {
            launchWithoutLoading {
                allCircleList.value = repo.getAllCircleList()
            }
        }
    }

    /**
     * 获取我关注的圈子
     */
    fun getFollowedCircleList(showLoading: Boolean = true) {
        if (showLoading) {
            launchWithLoading {
                followedCircleList.value = repo.getFollowedCircleList()
            }
        } else {
            launchWithoutLoading {
                followedCircleList.value = repo.getFollowedCircleList()
            }
        }
    }

    /**
     * 获取推荐圈子
     * */
    fun fetchRecommendCircles() {
        // Uses viewModelScope directly, bypassing the launch helpers used by the other requests.
        viewModelScope.launch() {
            recommendCircles.value = repo.getRecommendCircles()
        }
    }

    /**
     * 获取圈子信息
     */
    fun getCircleInfoById(boardId: Int) {
        // Always runs without the loading variant, whatever the caller shows.
        launchWithoutLoading {
            circleInfoModel.value = repo.getCircleInfo(boardId)
        }
    }
}
