/*
 * Marks a post-detail list row with the view type a multi-item adapter dispatches on.
 */
package com.mi.global.pocobbs.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostDetailListItemModel(override val itemType: Int) : MultiItemEntity
