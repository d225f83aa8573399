/*
 * Shows a text bubble with an arrow in a full-screen PopupWindow and positions it beside an anchor
 * view. The constructor styles the text from a TooltipStyle and orders text and arrow inside a
 * LinearLayout according to gravity. onPreDraw runs once after layout, when real sizes are known.
 * It turns the anchor's window location into container padding and an arrow margin, stores the
 * pivot, and animates the bubble in. A click on the container clears a tag on the listener's
 * target and calls animateDismiss, which shrinks the bubble toward that pivot before dismissing
 * the window.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.dispatch3.SwitchDelegate
import ralrevik.application.R
import ralrevik.application.Ralrevik

/**
 * A helper class to show a tooltip anchored to [anchorView].
 * Implements [ViewTreeObserver.OnPreDrawListener] to position the tooltip content within the activity before it is drawn.
 * If [gravity] is top[48] or bottom[80], the tooltip is centered horizontally on [anchorView].
 * Otherwise the tooltip is centered vertically on [anchorView]: to its left for left[3], to its right for any other value.
 */
class TooltipPopup(
    context: Context,
    val anchorView: View,
    gravity: Int,
    style: TooltipStyle
) : ViewTreeObserver.OnPreDrawListener,
    View.OnClickListener {
    /**
     * Root of the popup. Padding set in onPreDraw places the bubble, since the container fills the
     * window.
     */
    val container: LinearLayout = LinearLayout(context)
    val textView: TextView = TextView(context)
    val arrowView: ImageView = ImageView(context)
    val popupWindow: PopupWindow
    val gravity: Int
    /**
     * Written by onPreDraw and read by animateDismiss. They stay 0 if dismissal runs before
     * positioning.
     */
    var pivotX = 0f
    var pivotY = 0f
    /**
     * Only read in onClick, which casts it to SwitchDelegate.
     */
    var listener: TooltipAnchor? = null

    init {
        this.gravity = gravity
        container.setOnClickListener(this)
        textView.setPadding(
            style.paddingLeft,
            style.paddingTop,
            style.paddingRight,
            style.paddingBottom
        )
        textView.gravity = Gravity.NO_GRAVITY
        textView.setTextColor(style.textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)
        textView.setTypeface(style.typeface, Typeface.NORMAL)
        var content: CharSequence? = style.text
        if (TextUtils.isEmpty(content)) {
            content = context.getString(0)
        }
        textView.text = content
        val radius: Float = style.cornerRadius
        val backgroundColor: Int = style.backgroundColor
        // A positive radius gets a rounded GradientDrawable. Zero or negative gets a flat color.
        if (radius > 0) {
            val background = GradientDrawable()
            background.setColor(backgroundColor)
            background.gradientType = GradientDrawable.RECTANGLE
            background.cornerRadius = radius
            textView.background = background
        } else {
            textView.setBackgroundColor(backgroundColor)
        }
        // MULTIPLY tints the arrow drawable with the bubble color, so white areas of the drawable
        // take that color.
        val filter: ColorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY)
        arrowView.colorFilter = filter
        arrowView.minimumHeight = 20
        arrowView.maxWidth = 20
        arrowView.minimumHeight = 20
        arrowView.maxHeight = 20
        // The child order decides which side the arrow sits on. START puts the text first and the
        // arrow on the right, facing the anchor. TOP puts the text above the arrow. BOTTOM puts
        // the arrow above the text. Any other value puts the arrow on the left.
        when (gravity) {
            START -> {
                val width: Int
                val metrics: DisplayMetrics
                // Throws if Ralrevik.instance is null.
                val wm = Ralrevik.instance!!
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                val widthInDp = Math.round(metrics.widthPixels / metrics.density).toInt()
                val widthInPx = metrics.widthPixels.toString().toInt()
                // Fixes the text width at 60 percent of the screen width, for example 1080 px
                // gives 648 px.
                val quarterWidth =
                    widthInPx.toDouble() / 100 * 60f // 60 percent of the screen width
                width = quarterWidth.toInt()
                container.setOrientation(LinearLayout.HORIZONTAL)
                // -2 is WRAP_CONTENT, so the height follows the wrapped text.
                container.addView(textView, LinearLayout.LayoutParams(width, -2))

                arrowView.setImageResource(R.drawable.ic_arrow_paddle_horizontal)
                container.addView(arrowView, LinearLayout.LayoutParams(-2, -2))
            }
            TOP, BOTTOM -> {
                container.setOrientation(LinearLayout.VERTICAL)
                arrowView.setImageResource(R.drawable.ic_arrow_paddle_horizontal)
                if (gravity == TOP) {
                    container.addView(textView, LinearLayout.LayoutParams(-2, -2))
                    container.addView(arrowView, LinearLayout.LayoutParams(-2, -2))
                } else {
                    container.addView(arrowView, LinearLayout.LayoutParams(-2, -2))
                    container.addView(textView, LinearLayout.LayoutParams(-2, -2))
                }
            }
            else -> {
                container.setOrientation(LinearLayout.HORIZONTAL)
                arrowView.setImageResource(R.drawable.ic_arrow_paddle_horizontal)
                container.addView(arrowView, LinearLayout.LayoutParams(-2, -2))
                container.addView(textView, LinearLayout.LayoutParams(-2, -2))
            }
        }
        // A MATCH_PARENT window lets the container cover the screen. Positioning is then done
        // through padding rather than window offsets.
        popupWindow = PopupWindow(
            container,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
    }

    /**
     * Animate the dismissal of tooltip.
     */
    fun animateDismiss() {
        container.pivotX = pivotX
        container.pivotY = pivotY
        container.animate()
            .setDuration(300)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    popupWindow.dismiss()
                }
            })
    }

    override fun onClick(view: View) {
        if (listener != null) {
            ((listener as SwitchDelegate).target as View).setTag(null)
        }
        animateDismiss()
    }


    override fun onPreDraw(): Boolean {
        // Unregisters first so that changing padding and margins below doesn't trigger this
        // listener again on the next pass.
        container.viewTreeObserver.removeOnPreDrawListener(this)
        val context = container.context
        if (context !is Activity) {
            // Returning false cancels this draw, so outside an Activity the bubble is never
            // positioned.
            return false
        } else {
            val metrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(metrics)
            val windowWidth = metrics.widthPixels
            val windowHeight = metrics.heightPixels
            val visibleDisplayFrame = Rect()
            val anchor = anchorView
            anchor.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            val windowTop = visibleDisplayFrame.top
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            // y is measured from the top of the visible display frame, so it excludes anything
            // above that frame.
            val y = location[1] - windowTop
            val x = location[0]
            val anchorWidth = anchor.width
            val anchorHeight = anchor.height
            val textWidth = textView.width
            val textHeight = textView.height
            val arrowWidth = arrowView.width
            val arrowHeight = arrowView.height
            when (gravity) {
                TOP, BOTTOM -> {
                    val containerWidth = Math.max(textWidth, arrowWidth)
                    val containerHeight = textHeight + arrowHeight
                    // TOP ends the container at the anchor's top edge. BOTTOM starts it at the
                    // anchor's bottom edge.
                    val containerY = if (gravity == TOP) y - containerHeight else y + anchorHeight
                    val containerX = x + anchorWidth / 2
                    // Centers on the anchor and then clamps to the window. Example: x=100,
                    // anchorWidth=200, containerWidth=300 gives containerX=200 and left=50. On a
                    // 1080 px window, left=900 would be pulled back to 780.
                    var containerLeft = containerX - containerWidth / 2
                    if (containerLeft + containerWidth > windowWidth) {
                        containerLeft = windowWidth - containerWidth
                    }
                    containerLeft = Math.max(0, containerLeft)
                    container.setPadding(containerLeft, containerY, 0, 0)
                    val arrowParams =
                        arrowView.layoutParams as ViewGroup.MarginLayoutParams
                    // Keeps the arrow under the anchor's center after clamping. Continuing the
                    // example with arrowWidth=20, the margin is 200-50-10=140.
                    arrowParams.leftMargin = containerX - containerLeft - arrowWidth / 2
                    arrowView.layoutParams = arrowParams
                    pivotX = containerX.toFloat()
                    // The pivot sits on the anchor's edge, so the scale animation grows out of the
                    // anchor.
                    pivotY = (if (gravity == TOP) y else containerY).toFloat()
                }

                else -> {
                    val containerWidth = textWidth + arrowWidth
                    val containerHeight = Math.max(textHeight, arrowHeight)
                    var containerRight = 0
                    // START reserves the space right of the anchor's left edge as right padding.
                    // It then caps the text width at x minus left minus arrowWidth. Example:
                    // x=300, containerWidth=500 gives left=0 and maxWidth=280. When x is at least
                    // containerWidth, the cap equals textWidth.
                    val containerLeft = if (gravity == START) {
                        containerRight = windowWidth - x
                        textView.maxWidth =
                            windowWidth - containerRight - Math.max(0, x - containerWidth) - arrowWidth
                        Math.max(0, x - containerWidth)
                    } else {
                        // Every non-START value starts the bubble at the anchor's right edge, and
                        // containerRight stays 0.
                        x + anchorWidth
                    }
                    val containerY = y + anchorHeight / 2
                    var containerTop = containerY - containerHeight / 2
                    // Clamps vertically the same way the TOP/BOTTOM branch clamps horizontally:
                    // first against the bottom edge, then against 0.
                    if (containerTop + containerHeight > windowHeight) {
                        containerTop = windowHeight - containerHeight
                    }

                    containerTop = Math.max(0, containerTop)
                    container.setPadding(containerLeft, containerTop, containerRight + 10, 0)
                    val arrowParams =
                        arrowView.layoutParams as ViewGroup.MarginLayoutParams
                    // Aligns the arrow with the anchor's vertical center relative to the clamped
                    // top, shifted up by 30 px.
                    arrowParams.topMargin = containerY - containerTop - arrowHeight / 2 - 30
                    arrowView.layoutParams = arrowParams
                    // The pivot is the edge of the bubble that touches the anchor.
                    pivotX = (if (gravity == START) x else containerLeft).toFloat()
                    pivotY = containerY.toFloat()
                }
            }
            val containerParams = container.layoutParams as ViewGroup.MarginLayoutParams
            containerParams.topMargin = 25
            // Starts invisible and at zero scale around the pivot, then grows to full size over
            // 300 ms.
            container.alpha = 0f
            container.pivotX = pivotX
            container.pivotY = pivotY
            container.scaleX = 0f
            container.scaleY = 0f
            container.animate()
                .setDuration(300)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
            // False skips this frame, so the first visible frame already uses the new padding and
            // margins.
            return false
        }
    }

    /**
     * Marker with no members. onClick expects the listener to be a SwitchDelegate.
     */
    interface TooltipAnchor

    companion object {
        internal const val TOP = Gravity.TOP
        internal const val BOTTOM = Gravity.BOTTOM
        /**
         * This is Gravity.LEFT (3), not Gravity.START, so passing Gravity.START takes the
         * right-side branch.
         */
        internal const val START = Gravity.LEFT
    }
}
