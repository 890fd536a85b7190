// Stand-in for the Firebase Kotlin entry object that the Firebase extensions hang off.
package com.google.firebase.ktx

object Firebase
