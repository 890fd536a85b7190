/*
 * Contract the activity component fulfils so Hilt_NotificationActivity can inject its activity's
 * fields.
 */
package com.mi.global.pocobbs.ui;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
