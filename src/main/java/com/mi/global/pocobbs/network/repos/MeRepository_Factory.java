/*
 * Supplies MeRepository instances for dependency injection. get() resolves a PocoNetwork from
 * netWorkProvider on every call and passes it to newInstance, so each call yields a new
 * repository. The static create and newInstance helpers allow building either object directly.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class MeRepository_Factory implements Provider<MeRepository> {
  private final Provider<PocoNetwork> netWorkProvider;

  public MeRepository_Factory(Provider<PocoNetwork> netWorkProvider) {
    this.netWorkProvider = netWorkProvider;
  }

  @Override
  public MeRepository get() {
    return newInstance(netWorkProvider.get());
  }

  public static MeRepository_Factory create(Provider<PocoNetwork> netWorkProvider) {
    return new MeRepository_Factory(netWorkProvider);
  }

  public static MeRepository newInstance(PocoNetwork netWork) {
    return new MeRepository(netWork);
  }
}
