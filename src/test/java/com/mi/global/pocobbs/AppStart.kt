package com.mi.global.pocobbs

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The app's start (README): `mvn test -Dtest=AppStart -Dsteps=steps.txt` starts the backend
 * stand-in and the app from its launcher activity, then plays the steps file (or standard input,
 * with -DforkCount=0),
 * one step a line: tap <text or id name> [#N] (the Nth match; a link's text in a text follows it),
 * type <id name> <text>, ime <id name> (the keyboard's action key), scroll [text], back, allow, deny
 * (the system's permission prompt), wait [text], shot <png>, dump, push <json> (then lists the
 * app's notifications), notification <title> (taps it), picture <file name> <RRGGBB> (into the
 * device's gallery), camera [RRGGBB] (the camera answers the app's capture intent), restart (the
 * app's process ends and the launcher starts it again). On a 360x780 dp phone (robolectric.properties).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // so that `restart` puts the device's files back before the app starts
class AppStart {
    @Test
    fun run() {
        val driver = AppDriver().apply { autoAnswer = null }.start()
        println("[${driver.activity.javaClass.simpleName}] ${driver.texts()}")
        val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: generateSequence(::readLine).toList()
        steps.forEach { driver.step(it) }
    }
}
