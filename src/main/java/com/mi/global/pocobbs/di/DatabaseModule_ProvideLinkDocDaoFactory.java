/*
 * Turns an AppDatabase provider into a Dagger Factory for LinkDocDao. Every get() fetches the
 * database from the provider and passes it to DatabaseModule.provideLinkDocDao, so how often a
 * database or DAO is built follows those providers, not this class.
 */
package com.mi.global.pocobbs.di;

import com.mi.global.pocobbs.db.AppDatabase;
import com.mi.global.pocobbs.db.dao.LinkDocDao;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLinkDocDaoFactory implements Factory<LinkDocDao> {
    private final Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideLinkDocDaoFactory(Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public LinkDocDao get() {
        return provideLinkDocDao(dbProvider.get());
    }

    public static DatabaseModule_ProvideLinkDocDaoFactory create(
            Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideLinkDocDaoFactory(dbProvider);
    }

    public static LinkDocDao provideLinkDocDao(AppDatabase db) {
        LinkDocDao dao = DatabaseModule.INSTANCE.provideLinkDocDao(db);
        // Throws when the module yields null, so injection sites never get a null DAO.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
