/*
 * Adapts DatabaseModule.provideDatabase to a Dagger Factory. Each get() asks the stored Context
 * provider for a context at call time and passes it on, so the context is resolved lazily rather
 * than when the factory is built. Whether repeated calls return the same database is up to
 * DatabaseModule.
 */
package com.mi.global.pocobbs.di;

import android.content.Context;

import com.mi.global.pocobbs.db.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Context> appContextProvider;

    public DatabaseModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AppDatabase get() {
        return provideDatabase(appContextProvider.get());
    }

    public static DatabaseModule_ProvideDatabaseFactory create(
            Provider<Context> appContextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(appContextProvider);
    }

    /**
     * Static form for callers that already hold a Context and need no provider.
     */
    public static AppDatabase provideDatabase(Context appContext) {
        AppDatabase database = DatabaseModule.INSTANCE.provideDatabase(appContext);
        // A null database from the module fails here instead of spreading to its users.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }
}
