/*
 * Supplies CircleRepository instances for dependency injection. get() asks the stored PocoNetwork
 * provider on every call and passes the result to newInstance, so this class caches nothing
 * itself. create and newInstance let callers build the factory or the repository directly.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class CircleRepository_Factory implements Provider<CircleRepository> {
  private final Provider<PocoNetwork> networkProvider;

  public CircleRepository_Factory(Provider<PocoNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public CircleRepository get() {
    return newInstance(networkProvider.get());
  }

  public static CircleRepository_Factory create(Provider<PocoNetwork> networkProvider) {
    return new CircleRepository_Factory(networkProvider);
  }

  public static CircleRepository newInstance(PocoNetwork network) {
    return new CircleRepository(network);
  }
}
