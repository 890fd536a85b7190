/*
 * Empty final class with no members, fields or behaviour of its own.
 */
package com.mi.global.pocobbs;

public final class PocoApplication_ComponentTreeDeps {
}
