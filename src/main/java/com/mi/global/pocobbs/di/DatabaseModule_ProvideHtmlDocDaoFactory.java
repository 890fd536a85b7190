/*
 * Turns an AppDatabase provider into a Dagger Factory for HtmlDocDao. On each get() it resolves
 * the database and hands it to DatabaseModule.provideHtmlDocDao, so the DAO is tied to whatever
 * database the provider returns at that moment.
 */
package com.mi.global.pocobbs.di;

import com.mi.global.pocobbs.db.AppDatabase;
import com.mi.global.pocobbs.db.dao.HtmlDocDao;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideHtmlDocDaoFactory implements Factory<HtmlDocDao> {
    private final Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideHtmlDocDaoFactory(Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public HtmlDocDao get() {
        return provideHtmlDocDao(dbProvider.get());
    }

    public static DatabaseModule_ProvideHtmlDocDaoFactory create(
            Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideHtmlDocDaoFactory(dbProvider);
    }

    public static HtmlDocDao provideHtmlDocDao(AppDatabase db) {
        HtmlDocDao dao = DatabaseModule.INSTANCE.provideHtmlDocDao(db);
        // A null DAO from the module throws here rather than being injected.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
