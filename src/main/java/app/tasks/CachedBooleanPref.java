/*
 * Caches one boolean from the owner's SharedPreferences. The first getValue reads it under key,
 * falling back to defaultValue. Later reads return the cached copy, and setValue writes through to
 * both storage and cache.
 */
package app.tasks;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.f_2;

public final class CachedBooleanPref {
    public final boolean defaultValue;
    /**
     * Stays false until the first getValue. setValue does not set it, so that first read still
     * reloads from storage.
     */
    public boolean loaded;
    public boolean value;
    public final PreferenceStore owner;
    public final String key;

    public CachedBooleanPref(PreferenceStore owner, String key, boolean defaultValue) {
        this.owner = owner;
        f_2.e(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = owner.getPreferences().edit();
        edit.putBoolean(key, value);
        // apply writes to disk asynchronously, but the in-memory preferences hold the new value at
        // once.
        edit.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = owner.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
