/*
 * A single shared, stateless callback that does nothing and returns Unit. It is the default
 * listener for MyClickableSpan when none is passed.
 */
package com.mi.global.pocobbs.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpClickListener extends Lambda implements Function0 {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
    }
}
