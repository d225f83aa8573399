// Stand-in for MPAndroidChart's PieChart (not served): a plain View that draws the slices of its
// data as a full pie with their value labels. Touch, rotation, hole and legend are not drawn.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    var isUsePercentValues = false
    var isDrawHoleEnabled = true
    var isRotationEnabled = true
    var isHighlightPerTapEnabled = true
    var data: PieData? = null
    private var drawCenterText = true
    private val offsets = FloatArray(4)
    private var phase = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    fun setDragDecelerationFrictionCoef(coef: Float) {}

    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets[0] = left; offsets[1] = top; offsets[2] = right; offsets[3] = bottom
        invalidate()
    }

    fun setDrawCenterText(enabled: Boolean) { drawCenterText = enabled }

    fun highlightValues(highlights: Array<Any>?) {}

    /** Sweeps the slices in over [durationMillis]. */
    fun animateY(durationMillis: Int, easing: Easing) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { phase = easing.getInterpolation(it.animatedValue as Float); invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSets?.firstOrNull() ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val size = min(width - offsets[0] - offsets[2], height - offsets[1] - offsets[3])
        val left = offsets[0] + (width - offsets[0] - offsets[2] - size) / 2
        val top = offsets[1] + (height - offsets[1] - offsets[3] - size) / 2
        oval.set(left, top, left + size, top + size)
        var start = 270f
        set.entries.forEachIndexed { i, entry ->
            val sweep = entry.value / total * 360f * phase
            paint.style = Paint.Style.FILL
            paint.color = set.colors.getOrNull(i % maxOf(set.colors.size, 1)) ?: Color.GRAY
            canvas.drawArc(oval, start, maxOf(sweep - set.sliceSpace, 0f), true, paint)
            val shown = if (isUsePercentValues) entry.value / total * 100f else entry.value
            val text = set.valueFormatter?.getFormattedValue(shown) ?: shown.toString()
            val mid = Math.toRadians((start + sweep / 2).toDouble())
            val r = size / 2 * 0.65f
            paint.color = Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = set.valueTextSize * resources.displayMetrics.scaledDensity
            paint.typeface = set.valueTypeface
            if (sweep > 0f) canvas.drawText(text, oval.centerX() + r * cos(mid).toFloat(), oval.centerY() + r * sin(mid).toFloat(), paint)
            start += sweep
        }
    }
}
