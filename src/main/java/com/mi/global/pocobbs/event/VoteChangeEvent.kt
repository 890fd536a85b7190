/*
 * Immutable event that carries a single Vote record from HomeFeedListModel.
 */
package com.mi.global.pocobbs.event

import com.mi.global.pocobbs.model.HomeFeedListModel

data class VoteChangeEvent(
    val vote: HomeFeedListModel.Data.Record.Vote
)
