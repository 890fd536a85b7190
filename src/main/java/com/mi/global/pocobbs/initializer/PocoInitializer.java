/*
 * Runs the app's start-up setup through the androidx.startup Initializer contract. create hands
 * the context to initialize, which copies the application's TEST flag into AccountConfig, starts
 * the passport SDK with the context and that flag, then initialises the channel helper.
 */
package com.mi.global.pocobbs.initializer;

import account.AccountConfig;

import android.content.Context;

import com.mi.global.pocobbs.PocoApplication;
import com.mi.global.pocobbs.utils.ChannelUtil;
import com.mi.global.pocobbs.utils.PassportSDKInit;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PocoInitializer implements Initializer<Unit> {
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means androidx.startup runs this initializer without first running any
        // other.
        return new ArrayList();
    }

    @Override
    public Unit create(Context context) {
        initialize(context);
        return Unit.INSTANCE;
    }

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PocoApplication.Companion companion = PocoApplication.Companion;
        AccountConfig.isTest = companion.getTEST();
        PassportSDKInit.INSTANCE.init(context, companion.getTEST());
        ChannelUtil.Companion.init();
    }
}
