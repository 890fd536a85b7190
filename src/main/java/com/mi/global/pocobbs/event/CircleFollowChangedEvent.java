package com.mi.global.pocobbs.event;

/**
 * Desc: 社区贴子关注变更
 */
public final class CircleFollowChangedEvent {
}
