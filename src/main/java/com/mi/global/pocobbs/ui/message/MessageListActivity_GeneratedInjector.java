/*
 * Contract the Hilt component uses to fill a MessageListActivity's fields.
 */
package com.mi.global.pocobbs.ui.message;

public interface MessageListActivity_GeneratedInjector {
  void injectMessageListActivity(MessageListActivity messageListActivity);
}
