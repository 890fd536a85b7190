/*
 * Contract the Hilt component uses to fill a MessageFragment's fields.
 */
package com.mi.global.pocobbs.ui.message;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
