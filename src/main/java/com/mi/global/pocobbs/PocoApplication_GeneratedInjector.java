/*
 * Contract for filling a PocoApplication's injected fields; SingletonC implements it.
 */
package com.mi.global.pocobbs;

public interface PocoApplication_GeneratedInjector {
  void injectPocoApplication(PocoApplication pocoApplication);
}
