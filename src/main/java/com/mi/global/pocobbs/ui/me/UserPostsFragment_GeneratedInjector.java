/*
 * Declares one method that accepts a UserPostsFragment for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface UserPostsFragment_GeneratedInjector {
    void injectUserPostsFragment(UserPostsFragment uncheckedParameter);
}
