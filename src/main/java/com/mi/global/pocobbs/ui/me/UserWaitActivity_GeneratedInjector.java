/*
 * Declares one method that accepts a UserWaitActivity for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface UserWaitActivity_GeneratedInjector {
    void injectUserWaitActivity(UserWaitActivity uncheckedParameter);
}
