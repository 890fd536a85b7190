package com.mi.global.pocobbs.adapter

/**
 * Carries only the view type, so two instances with the same itemType are equal.
 */
data class PostDetailListItemModel(override val itemType: Int) : l5.a_2
