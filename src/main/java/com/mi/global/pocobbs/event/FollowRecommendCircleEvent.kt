/*
 * Immutable event that carries a single board item from CircleListModel.
 */
package com.mi.global.pocobbs.event

import com.mi.global.pocobbs.model.CircleListModel

data class FollowRecommendCircleEvent(
    val data: CircleListModel.Data.Board.BoardItem
)
