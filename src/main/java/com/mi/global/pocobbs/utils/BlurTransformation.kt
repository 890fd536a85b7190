/*
 * transform shrinks the bitmap and copies its pixels into one array, and boxBlur blurs that array
 * in place, by rows and then by columns, before it is written back into the shrunken bitmap.
 */
package com.mi.global.pocobbs.utils

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs the image: shrinks it by sampling, then runs three box-blur passes of radius over it
 * (close to a Gaussian blur). The result stays at the shrunken size; the view scales it back up.
 */
class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    private val radius: Float = 20f,
    private val sampling: Float = 8f
) : Transformation {

    /**
     * Radius and sampling are part of the key, so results with different settings are cached
     * apart.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // max keeps at least one pixel: a 5-pixel width with sampling 8 gives 0, which is raised
        // to 1.
        val width = max(1, (input.width / sampling).toInt())
        val height = max(1, (input.height / sampling).toInt())
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        // The radius is clamped to 1..25, so the default 20 stays 20.
        val r = max(1, min(radius.toInt(), 25))
        repeat(3) {
            boxBlur(pixels, width, height, r, horizontal = true)
            boxBlur(pixels, width, height, r, horizontal = false)
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) {
                // Each line is copied out first, so the writes below never feed into later sums.
                line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            // Window over [i - r, i + r], edges clamped.
            for (k in -r..r) {
                // For i = 0, negative indices clamp to 0, so the edge pixel counts r + 1 times.
                val p = line[min(length - 1, max(0, k))]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until length) {
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                // The window slides one step: the pixel leaving on the left is subtracted and the
                // next one on the right is added, both clamped to the line.
                val out = line[max(0, i - r)]
                val inn = line[min(length - 1, i + r + 1)]
                a += (inn ushr 24) - (out ushr 24)
                red += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }
}
