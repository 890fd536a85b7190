/*
 * A single shared java.util.Observable tells observers about user-info changes. A caller passes a
 * map of string keys and values to userInfoChange, and each registered Observer receives that map
 * as the update argument. The Companion creates the instance lazily on the first get() and returns
 * it on every later call, so all observers share it.
 */
package com.mi.global.pocobbs.observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Observable;

/**
 * 用户信息变更时通知观察者
 */
public final class UserInfoRefresher extends Observable {

    public static final Companion Companion = new Companion(null);

    public static UserInfoRefresher get() {
        return Companion.get();
    }

    public static final class Companion {

        private final UserInfoRefresher getInstance() {
            if (instance == null) {
                instance = new UserInfoRefresher();
            }
            return instance;
        }

        private Companion() {}

        public final UserInfoRefresher get() {
            UserInfoRefresher instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static UserInfoRefresher instance;

    public final void userInfoChange(Map<String, String> map) {
        // A null map throws here, before any observer is notified.
        Intrinsics.checkNotNullParameter(map, "map");
        // Without setChanged, notifyObservers would skip every observer.
        setChanged();
        notifyObservers(map);
    }
}
