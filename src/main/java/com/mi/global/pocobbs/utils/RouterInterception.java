package com.mi.global.pocobbs.utils;

/**
 * Callbacks for when a route needs login, or when str cannot be routed.
 */
public interface RouterInterception {
    void onLogin();

    void onNotRoute(String str);
}
