// Stand-in for Firebase Analytics: keeps the consent and collection settings and records logged
// events (in memory and in the log) while collection is on and analytics storage is not denied.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing leaves the device here, unlike Firebase Analytics. resetAnalyticsData only empties the
 * in-memory list, where Firebase also clears stored data and the app instance ID.
 */
public final class FirebaseAnalytics {
    public enum ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    private static FirebaseAnalytics instance;

    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    private final List<String> events = new ArrayList<>();
    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void setConsent(Map<ConsentType, ConsentStatus> settings) {
        consent.putAll(settings);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void resetAnalyticsData() {
        events.clear();
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled && consent.get(ConsentType.ANALYTICS_STORAGE) != ConsentStatus.DENIED) {
            events.add(name);
            Log.d("FirebaseAnalytics", name + " " + params);
        }
    }
}
