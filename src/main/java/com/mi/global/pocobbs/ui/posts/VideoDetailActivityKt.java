/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.mi.global.pocobbs.ui.posts;

public final class VideoDetailActivityKt {
}
