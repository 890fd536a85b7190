/*
 * Wraps a one-argument function as a LiveData Observer. onChanged forwards each value to the
 * function, and getFunctionDelegate exposes that function so equality and hashing follow it.
 */
package com.mi.global.pocobbs.ui.me;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

import runtime.FunctionDelegateHolder;
import runtime.RuntimeChecks;

import callables.FunctionType;

// Adapts a one-argument function to a LiveData Observer.
final class UserCenterActivityKt$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionDelegateHolder {
    private final OneArgFunction function;

    public UserCenterActivityKt$sam$androidx_lifecycle_Observer$0(OneArgFunction function) {
        RuntimeChecks.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final FunctionType<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when the other object is both Observer and FunctionDelegateHolder and the two
        // delegates compare equal, so a second adapter around the same function counts as the same
        // observer.
        return (other instanceof Observer) && (other instanceof FunctionDelegateHolder) && RuntimeChecks.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
