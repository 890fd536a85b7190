/*
 * Extension functions that put one drawable on a single side of a TextView, using relative start
 * and end positions that follow layout direction. The Int overloads turn a resource id into a
 * Drawable through ContextCompat and hand it to the Drawable? overloads. Those overloads set the
 * compound drawable at its intrinsic bounds and then set the padding.
 */
@file:JvmName("TextViewExKt")

package com.mi.global.pocobbs.view.extentions

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setDrawableTop(resId: Int, padding: Int = 0){
    // A resId of 0 gives null, so the drawable on that side is removed instead of a resource being
    // loaded.
    val drawable = if (resId==0) null else ContextCompat.getDrawable(this.context, resId)
    this.setDrawableTop(drawable,padding)
}

fun TextView.setDrawableStart(resId: Int, padding: Int = 0){
    val drawable = if (resId==0) null else ContextCompat.getDrawable(this.context, resId)
    this.setDrawableStart(drawable,padding)
}

fun TextView.setDrawableBottom(resId: Int, padding: Int = 0){
    val drawable = if (resId==0) null else ContextCompat.getDrawable(this.context, resId)
    this.setDrawableBottom(drawable,padding)
}

fun TextView.setDrawableEnd(resId: Int, padding: Int = 0){
    val drawable = if (resId==0) null else ContextCompat.getDrawable(this.context, resId)
    this.setDrawableEnd(drawable,padding)
}

fun TextView.setDrawableTop(drawable: Drawable?, padding: Int = 0){
    // Null for the other three positions clears anything already set there, so setDrawableTop
    // after setDrawableStart leaves only the top drawable.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(null,drawable,null,null)
    // The padding is the gap between text and drawable for the whole view, so the default 0 clears
    // any earlier padding.
    this.compoundDrawablePadding = padding
}

fun TextView.setDrawableStart(drawable: Drawable?, padding: Int = 0){
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null , null)
    this.setCompoundDrawablePadding(padding)
}

fun TextView.setDrawableBottom(drawable: Drawable?, padding: Int = 0){
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, null , drawable)
    this.setCompoundDrawablePadding(padding)
}

fun TextView.setDrawableEnd(drawable: Drawable?, padding: Int = 0){
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, drawable , null)
    this.setCompoundDrawablePadding(padding)
}
