package com.mi.global.pocobbs.di;

import android.content.Context;

import com.mi.global.pocobbs.db.AppDatabase;

import inject.ValueProvider;

import utils.Utils;

public final class DatabaseModule_ProvideDatabaseFactory implements ValueProvider {
    private final ValueProvider<Context> appContextProvider;

    public DatabaseModule_ProvideDatabaseFactory(ValueProvider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    /**
     * Nothing is cached here. Each get() reads the context provider and asks DatabaseModule again.
     */
    @Override
    public AppDatabase get() {
        return provideDatabase(appContextProvider.get());
    }

    /**
     * Returns a new factory on every call, unlike the network factory's single instance.
     */
    public static DatabaseModule_ProvideDatabaseFactory create(
            ValueProvider<Context> appContextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(appContextProvider);
    }

    public static AppDatabase provideDatabase(Context appContext) {
        AppDatabase database = DatabaseModule.INSTANCE.provideDatabase(appContext);
        Utils.checkNotNull(database);
        return database;
    }
}
