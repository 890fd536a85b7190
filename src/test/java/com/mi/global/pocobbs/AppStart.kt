package com.mi.global.pocobbs

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): `mvn test -Dtest=AppStart -Dsteps=steps.txt` starts the backend
 * stand-in and the app from its launcher activity, then plays the steps file (or standard input,
 * with -DforkCount=0),
 * one step a line: tap <text or id name>, type <id name> <text>, back, allow, deny (the system's
 * permission prompt), wait [text], shot <png>, dump, push <json>, picture <file name> <RRGGBB> (into
 * the device's gallery), camera [RRGGBB] (the camera answers the app's capture intent).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun run() {
        val driver = AppDriver().apply { autoAnswer = null }.start()
        println("[${driver.activity.javaClass.simpleName}] ${driver.texts()}")
        val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: generateSequence(::readLine).toList()
        steps.forEach { driver.step(it) }
    }
}
