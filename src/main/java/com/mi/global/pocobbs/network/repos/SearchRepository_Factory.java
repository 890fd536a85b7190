/*
 * Supplies SearchRepository instances for dependency injection. On each get() call the stored
 * provider is asked for a PocoNetwork, which newInstance wraps in a new repository; this class
 * keeps no instance. Static create and newInstance let callers build the factory or repository
 * directly.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Provider<SearchRepository> {
  private final Provider<PocoNetwork> networkProvider;

  public SearchRepository_Factory(Provider<PocoNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(networkProvider.get());
  }

  public static SearchRepository_Factory create(Provider<PocoNetwork> networkProvider) {
    return new SearchRepository_Factory(networkProvider);
  }

  public static SearchRepository newInstance(PocoNetwork network) {
    return new SearchRepository(network);
  }
}
