/*
 * Draws a text run and strokes a dashed horizontal line a fixed offset below its baseline, using
 * its own stroke paint built from dimension resources. getSize reports the run's measured width so
 * layout reserves room for it. draw then renders the text with the layout's paint and the line
 * with the span's paint.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan
import ralrevik.application.R

/**
 * An implementation of the ReplacementSpan that draws a dashed line beneath its text.
 */
class DashedUnderlineSpan(context: Context, color: Int, text: String) : ReplacementSpan() {

    val paint: Paint
    val offset: Float
    val text: String
    /**
     * Set on each draw; holds the last measured width of the stored text.
     */
    var textWidth = 0f

    init {
        this.text = text
        paint = Paint()
        paint.color = color
        paint.style = Paint.Style.STROKE
        val strokeWidth =
            context.resources.getDimension(R.dimen.add_address_scan_qr_underline_stroke_width)
        val dashWidth =
            context.resources.getDimension(R.dimen.add_address_scan_qr_underline_dash_width)
        offset =
            context.resources.getDimension(R.dimen.add_address_scan_qr_underline_offset)
        // Dash and gap are both dashWidth long, starting at phase 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashWidth), 0f)
        paint.strokeWidth = strokeWidth
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val realY = y.toFloat()
        canvas.drawText(text, start, end, x, realY, paint)
        // Measures the constructor's text, not the start..end run, using the layout's paint, so
        // the line length follows the stored string.
        textWidth = paint.measureText(this.text)
        val path = Path().apply {
            // The offset is added to the baseline y, so a positive offset puts the line below the
            // baseline.
            moveTo(x, realY + offset)
            lineTo(x + textWidth, realY + offset)
        }
        canvas.drawPath(path, this.paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // The float width is truncated toward zero. fmi is left untouched.
        return paint.measureText(text, start, end).toInt()
    }
}
