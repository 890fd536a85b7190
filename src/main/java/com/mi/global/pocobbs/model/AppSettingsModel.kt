/*
 * Describes one row of a settings list. itemType, required by MultiItemEntity, tells a multi-type
 * adapter which layout to use.
 */
package com.mi.global.pocobbs.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AppSettingsModel(
    val icon: Int,
    val title: String,
    val subtitle: String,
    override val itemType: Int,
    var showDividerBottom: Boolean = true
) : MultiItemEntity
