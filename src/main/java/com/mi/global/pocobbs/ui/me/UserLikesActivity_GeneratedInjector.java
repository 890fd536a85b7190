/*
 * Declares one method that accepts a UserLikesActivity for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface UserLikesActivity_GeneratedInjector {
    void injectUserLikesActivity(UserLikesActivity uncheckedParameter);
}
