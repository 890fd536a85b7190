/*
 * Declares one method that accepts a UserRepliesFragment for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface UserRepliesFragment_GeneratedInjector {
    void injectUserRepliesFragment(UserRepliesFragment uncheckedParameter);
}
