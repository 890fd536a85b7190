/*
 * Supplies the app's network client; each provideNetwork call constructs a new PocoNetwork.
 */
package com.mi.global.pocobbs.di;

import com.mi.global.pocobbs.network.PocoNetwork;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {}

    public final PocoNetwork provideNetwork() {
        return new PocoNetwork();
    }
}
