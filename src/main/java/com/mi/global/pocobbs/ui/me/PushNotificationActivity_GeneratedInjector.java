/*
 * Declares one method that accepts a PushNotificationActivity for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface PushNotificationActivity_GeneratedInjector {
    void injectPushNotificationActivity(PushNotificationActivity uncheckedParameter);
}
