/*
 * Declares an event type with no fields, so only its type carries meaning.
 */
package com.mi.global.pocobbs.event;

public final class FollowUserEvent {
}
