// Stand-in for MPAndroidChart's easing curves (not served).
package com.github.mikephil.charting.animation

fun interface Easing {
    fun getInterpolation(input: Float): Float

    companion object {
        @JvmField
        val Linear = Easing { it }
    }
}
