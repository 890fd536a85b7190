/*
 * Supplies HomeRepository instances for dependency injection. Each get() call pulls a PocoNetwork
 * from the stored provider and builds a new repository through newInstance, with nothing cached
 * here. The static create and newInstance helpers allow direct construction.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Provider<HomeRepository> {
  private final Provider<PocoNetwork> networkProvider;

  public HomeRepository_Factory(Provider<PocoNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(networkProvider.get());
  }

  public static HomeRepository_Factory create(Provider<PocoNetwork> networkProvider) {
    return new HomeRepository_Factory(networkProvider);
  }

  public static HomeRepository newInstance(PocoNetwork network) {
    return new HomeRepository(network);
  }
}
