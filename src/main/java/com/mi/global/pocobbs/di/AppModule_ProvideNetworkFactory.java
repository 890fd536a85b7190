/*
 * Exposes AppModule.provideNetwork as a Dagger Factory. One stateless factory instance is shared
 * through InstanceHolder, and since the module builds a new object each time, every get() returns
 * a fresh PocoNetwork.
 */
package com.mi.global.pocobbs.di;

import com.mi.global.pocobbs.network.PocoNetwork;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkFactory implements Factory<PocoNetwork> {
    @Override
    public PocoNetwork get() {
        return provideNetwork();
    }

    public static AppModule_ProvideNetworkFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PocoNetwork provideNetwork() {
        PocoNetwork network = AppModule.INSTANCE.provideNetwork();
        // Throws if the module returns null, so callers never receive a null network.
        Preconditions.checkNotNullFromProvides(network);
        return network;
    }

    /**
     * Holds the single factory, created the first time getInstance is called.
     */
    public static final class InstanceHolder {
        private static final AppModule_ProvideNetworkFactory INSTANCE = new AppModule_ProvideNetworkFactory();

        private InstanceHolder() {}

        public static AppModule_ProvideNetworkFactory getInstance() {
            return INSTANCE;
        }
    }
}
