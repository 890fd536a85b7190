package com.mi.global.pocobbs.di;

import com.mi.global.pocobbs.db.AppDatabase;
import com.mi.global.pocobbs.db.dao.LinkDocDao;

import inject.ValueProvider;

import utils.Utils;

public final class DatabaseModule_ProvideLinkDocDaoFactory implements ValueProvider {
    private final ValueProvider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideLinkDocDaoFactory(ValueProvider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    /**
     * Each get() pulls the database from dbProvider before asking the module for the DAO. Nothing
     * is kept between calls.
     */
    @Override
    public LinkDocDao get() {
        return provideLinkDocDao(dbProvider.get());
    }

    public static DatabaseModule_ProvideLinkDocDaoFactory create(
            ValueProvider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideLinkDocDaoFactory(dbProvider);
    }

    /**
     * Static entry for callers that already hold a database and have no provider.
     */
    public static LinkDocDao provideLinkDocDao(AppDatabase db) {
        LinkDocDao dao = DatabaseModule.INSTANCE.provideLinkDocDao(db);
        Utils.checkNotNull(dao);
        return dao;
    }
}
