/*
 * Two payload kinds, each with a fixed integer code (LIKE 0, FOLLOW 1).
 */
package com.mi.global.pocobbs.adapter.payload;

public enum PayloadType {
    LIKE(0),
    FOLLOW(1);

    private final int value;

    private PayloadType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
