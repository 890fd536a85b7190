/*
 * Supplies TopicRepository instances for dependency injection. get() fetches a PocoNetwork from
 * the provider on every call and hands it to newInstance, which returns a new repository each
 * time. The static create and newInstance helpers let callers build the factory or the repository
 * without injection.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class TopicRepository_Factory implements Provider<TopicRepository> {
  private final Provider<PocoNetwork> networkProvider;

  public TopicRepository_Factory(Provider<PocoNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public TopicRepository get() {
    return newInstance(networkProvider.get());
  }

  public static TopicRepository_Factory create(Provider<PocoNetwork> networkProvider) {
    return new TopicRepository_Factory(networkProvider);
  }

  public static TopicRepository newInstance(PocoNetwork network) {
    return new TopicRepository(network);
  }
}
