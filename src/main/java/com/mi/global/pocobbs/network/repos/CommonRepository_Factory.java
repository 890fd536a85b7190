/*
 * Supplies CommonRepository instances for dependency injection from three providers: network,
 * link-document DAO and HTML-document DAO. get() resolves all three on each call and hands them to
 * newInstance in the same order as CommonRepository's constructor. create builds the factory from
 * providers, while newInstance builds a repository from ready objects.
 */
package com.mi.global.pocobbs.network.repos;

import com.mi.global.pocobbs.db.dao.HtmlDocDao;
import com.mi.global.pocobbs.db.dao.LinkDocDao;
import com.mi.global.pocobbs.network.PocoNetwork;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Provider<CommonRepository> {
  private final Provider<PocoNetwork> networkProvider;

  private final Provider<LinkDocDao> linkDocDaoProvider;

  private final Provider<HtmlDocDao> htmlDocDaoProvider;

  public CommonRepository_Factory(Provider<PocoNetwork> networkProvider,
      Provider<LinkDocDao> linkDocDaoProvider, Provider<HtmlDocDao> htmlDocDaoProvider) {
    this.networkProvider = networkProvider;
    this.linkDocDaoProvider = linkDocDaoProvider;
    this.htmlDocDaoProvider = htmlDocDaoProvider;
  }

  @Override
  public CommonRepository get() {
    // Every call asks each provider again. Whether repositories end up sharing a network or DAOs
    // therefore depends on how those providers are scoped, not on this class.
    return newInstance(networkProvider.get(), linkDocDaoProvider.get(), htmlDocDaoProvider.get());
  }

  public static CommonRepository_Factory create(Provider<PocoNetwork> networkProvider,
      Provider<LinkDocDao> linkDocDaoProvider, Provider<HtmlDocDao> htmlDocDaoProvider) {
    return new CommonRepository_Factory(networkProvider, linkDocDaoProvider, htmlDocDaoProvider);
  }

  public static CommonRepository newInstance(PocoNetwork network, LinkDocDao linkDocDao,
      HtmlDocDao htmlDocDao) {
    return new CommonRepository(network, linkDocDao, htmlDocDao);
  }
}
