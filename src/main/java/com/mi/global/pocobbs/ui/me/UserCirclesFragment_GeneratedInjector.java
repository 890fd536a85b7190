/*
 * Declares one method that accepts a UserCirclesFragment for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface UserCirclesFragment_GeneratedInjector {
    void injectUserCirclesFragment(UserCirclesFragment uncheckedParameter);
}
