/*
 * Interface whose single method takes a FollowerAndFollowingActivity and returns nothing.
 */
package com.mi.global.pocobbs.ui.me;

public interface FollowerAndFollowingActivity_GeneratedInjector {
    void injectFollowerAndFollowingActivity(FollowerAndFollowingActivity followerAndFollowingActivity);
}
