/*
 * Supplies ThreadRepository instances for dependency injection. Each get() call resolves
 * PocoNetwork through the stored provider and passes it to newInstance, which constructs a fresh
 * repository; nothing is reused here. Static create and newInstance allow direct construction of
 * either object.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class ThreadRepository_Factory implements Provider<ThreadRepository> {
  private final Provider<PocoNetwork> networkProvider;

  public ThreadRepository_Factory(Provider<PocoNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ThreadRepository get() {
    return newInstance(networkProvider.get());
  }

  public static ThreadRepository_Factory create(Provider<PocoNetwork> networkProvider) {
    return new ThreadRepository_Factory(networkProvider);
  }

  public static ThreadRepository newInstance(PocoNetwork network) {
    return new ThreadRepository(network);
  }
}
