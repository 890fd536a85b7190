/*
 * Declares an empty final class with no fields or methods.
 */
package com.mi.global.pocobbs.ui.me;

public final class UserCenterActivityKt {
}
