package com.mi.global.pocobbs.di;

import com.mi.global.pocobbs.db.AppDatabase;
import com.mi.global.pocobbs.db.dao.HtmlDocDao;

import inject.ValueProvider;

import utils.Utils;

public final class DatabaseModule_ProvideHtmlDocDaoFactory implements ValueProvider {
    private final ValueProvider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideHtmlDocDaoFactory(ValueProvider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    /**
     * Each get() pulls the database from dbProvider before asking the module for the DAO. Nothing
     * is kept between calls.
     */
    @Override
    public HtmlDocDao get() {
        return provideHtmlDocDao(dbProvider.get());
    }

    public static DatabaseModule_ProvideHtmlDocDaoFactory create(
            ValueProvider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideHtmlDocDaoFactory(dbProvider);
    }

    /**
     * Static entry for callers that already hold a database and have no provider.
     */
    public static HtmlDocDao provideHtmlDocDao(AppDatabase db) {
        HtmlDocDao dao = DatabaseModule.INSTANCE.provideHtmlDocDao(db);
        Utils.checkNotNull(dao);
        return dao;
    }
}
