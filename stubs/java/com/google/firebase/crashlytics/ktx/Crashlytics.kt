// Stand-in for the Firebase Crashlytics Kotlin extensions (Firebase.crashlytics, setCustomKeys).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/**
 * Unlike the Firebase extensions, KeyValueBuilder here has no key() setters, so setCustomKeys
 * records nothing.
 */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

class KeyValueBuilder(val crashlytics: FirebaseCrashlytics)

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
