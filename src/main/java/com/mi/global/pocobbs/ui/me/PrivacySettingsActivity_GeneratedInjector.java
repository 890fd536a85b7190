/*
 * Declares one method that accepts a PrivacySettingsActivity for member injection.
 */
package com.mi.global.pocobbs.ui.me;

public interface PrivacySettingsActivity_GeneratedInjector {
    void injectPrivacySettingsActivity(PrivacySettingsActivity uncheckedParameter);
}
