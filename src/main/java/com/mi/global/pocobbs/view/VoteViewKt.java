/*
 * Declares an empty final class with no fields or methods.
 */
package com.mi.global.pocobbs.view;

public final class VoteViewKt {
}
