package com.mi.global.pocobbs.utils;

/**
 * Callbacks for when a route needs login, or when a link cannot be routed.
 */
public interface RouterInterception {
    void onLogin();

    void onNotRoute(String link);
}
