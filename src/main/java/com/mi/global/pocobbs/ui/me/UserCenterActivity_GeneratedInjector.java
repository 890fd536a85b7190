/*
 * Declares one method that accepts a UserCenterActivity for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface UserCenterActivity_GeneratedInjector {
    void injectUserCenterActivity(UserCenterActivity uncheckedParameter);
}
