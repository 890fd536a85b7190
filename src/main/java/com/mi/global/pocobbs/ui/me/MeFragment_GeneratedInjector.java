package com.mi.global.pocobbs.ui.me;

/**
 * The Hilt component implements this to inject a MeFragment instance.
 */
public interface MeFragment_GeneratedInjector {
    void injectMeFragment(MeFragment uncheckedParameter);
}
