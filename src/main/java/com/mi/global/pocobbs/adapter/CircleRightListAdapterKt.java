/*
 * Declares an empty final class with no members or behavior.
 */
package com.mi.global.pocobbs.adapter;

public final class CircleRightListAdapterKt {
}
