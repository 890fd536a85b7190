package com.mi.global.pocobbs.ui;

/**
 * Hilt_PolicyActivity casts its component to this type to inject PolicyActivity.
 */
public interface PolicyActivity_GeneratedInjector {
  void injectPolicyActivity(PolicyActivity policyActivity);
}
