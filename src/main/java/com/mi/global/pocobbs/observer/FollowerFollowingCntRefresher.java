/*
 * A single shared java.util.Observable broadcasts changes in follow state. A caller invokes
 * countChange with true or false, and every registered Observer receives that Boolean as the
 * update argument. The instance is created lazily by the nested Companion on the first get() and
 * reused afterwards. Observers must register on that same instance to hear changes.
 */
package com.mi.global.pocobbs.observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Observable;

/**
 * 关注
 */
public final class FollowerFollowingCntRefresher extends Observable {

    public static final Companion Companion = new Companion(null);

    public static FollowerFollowingCntRefresher get() {
        return Companion.get();
    }

    public static final class Companion {

        private final FollowerFollowingCntRefresher getInstance() {
            if (instance == null) {
                instance = new FollowerFollowingCntRefresher();
            }
            return instance;
        }

        private Companion() {}

        public final FollowerFollowingCntRefresher get() {
            FollowerFollowingCntRefresher instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static FollowerFollowingCntRefresher instance;

    public final void countChange(boolean isFollowing) {
        // setChanged must come first, otherwise notifyObservers returns without calling any
        // observer.
        setChanged();
        notifyObservers(isFollowing);
    }
}
