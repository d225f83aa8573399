/*
 * Drives horizontal swiping of a SwipeLayout's children through ViewDragHelper. Any child can be
 * captured, and each proposed position is bounded by clampRight or clampLeft depending on drag
 * direction; each move is passed to offsetChildren. On release, shouldSettleLeft or
 * shouldSettleRight, picked by displacement sign and velocity, may settle the child. If it
 * declines, onViewReleased settles the child relative to primary.
 */
package ralrevik.application.views

import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

class SwipeCallback(val layout: SwipeLayout) : ViewDragHelper.Callback() {
    /**
     * Child's left at capture; onViewReleased measures the drag from it.
     */
    var initialLeft = 0


    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        initialLeft = child.left
        return true
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return layout.width

    }

    /**
     * Positive dx uses the left view's bounds, while zero or negative dx uses the right view's.
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        return when {
            dx > 0 -> clampRight(child, left)
            else -> clampLeft(child, left)
        }
    }


    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        layout.offsetChildren(changedView, dx)
    }


    override fun onViewReleased(releasedChild: View, xVel: Float, yVel: Float) {
        Log.d(
            "SwipeLayout",
            "VELOCITY $xVel; THRESHOLD ${layout.velocityThreshold}"
        )
        // A child captured at 0 and released at -120 gives -120, a leftward swipe; a release with
        // no net movement does nothing.
        val settleLeft = (releasedChild.left - initialLeft)
        if (settleLeft == 0) return

        val settled = when {
            settleLeft > 0 -> {
                when {
                    xVel >= 0 -> !shouldSettleRight(releasedChild, settleLeft, xVel)
                    else -> !shouldSettleLeft(releasedChild, settleLeft, xVel)
                }
            }
            else -> {
                when {
                    xVel <= 0 -> !shouldSettleLeft(releasedChild, settleLeft, xVel)
                    else -> !shouldSettleRight(releasedChild, settleLeft, xVel)
                }
            }
        }
        if (settled) {
            with(layout) {
                // Fallback when the handler declined: delta is the child's offset from primary's
                // left, or from 0 without primary.
                val delta = releasedChild.left - (primary?.left ?: 0)
                startSettling(releasedChild, delta, false, settleLeft > 0)
            }
        }
    }


    fun clampLeft(child: View, left: Int): Int {
        with(layout) {
            // Without a right view, primary stops at 0 and other children stop at minus their own
            // width.
            val rightView = rightView ?: return when (child) {
                primary -> max(left, 0)
                else -> max(left, -child.width)
            }

            val rightLayoutParams = layoutParamsOf(rightView)

            val leftBound = when (rightLayoutParams.clamp) {
                // WRAP_CONTENT stops the right view's right edge at width: width 1000,
                // rightView.left 1000, rightView.width 200 and child.left 0 give -200.
                WRAP_CONTENT -> max(left, child.left + (width - rightView.left - rightView.width))
                // MATCH_PARENT lets the right view's left edge reach 0; a pixel clamp of 150 stops
                // that edge at width - 150.
                MATCH_PARENT -> max(child.left - rightView.left, left)
                else -> max(left, child.left + (width - rightView.left)
                        - rightLayoutParams.clamp)
            }
            return leftBound
        }

    }

    /**
     * Mirror of clampLeft; right is the proposed left and the result is its upper bound.
     */
    fun clampRight(child: View, right: Int): Int {
        with(layout) {

            val leftView = leftView ?: return when (child) {
                primary -> min(right, 0)
                else -> min(right, width)
            }
            val leftLayoutParams = layoutParamsOf(leftView)
            // MATCH_PARENT lets the left view's right edge reach width, WRAP_CONTENT lets its left
            // edge reach 0, and a pixel clamp lets its right edge reach the clamp; leftView.right
            // 0 with clamp 150 allows child.left + 150.
            val rightBound = when (leftLayoutParams.clamp) {
                MATCH_PARENT -> min(right, child.left + width - leftView.right)
                WRAP_CONTENT -> min(right, child.left - leftView.left)
                else -> min(right, child.left - leftView.right + leftLayoutParams.clamp)
            }
            return rightBound
        }

    }


    /**
     * True means the release was handled, by settling or by leaving the child in place; false,
     * also returned without primary or right view, triggers onViewReleased's fallback.
     */
    fun shouldSettleLeft(releasedChild: View, settleLeft: Int, xVel: Float): Boolean {
        with(layout) {

            val primary = primary ?: return false
            val rightView = rightView ?: return false

            // A fast fling settles toward the clampLeft bound of the child's offset from primary
            // when primary is right of 0, else of -width.
            if (-xVel > velocityThreshold) {
                val dest = if(primary.left>0)
                    releasedChild.left - primary.left
                else
                    -width

                startSettling(releasedChild, clampLeft(releasedChild, dest), primary.left<=0,false)
                return true
            }
            val rightLayoutParams = layoutParamsOf(rightView)
            // Side view revealed up to its clamp: stays in place
            if (settleLeft < 0 && xVel <= 0) {
                // WRAP_CONTENT and MATCH_PARENT test the right view's right edge, while a pixel
                // clamp tests its left edge plus the clamp.
                if (if (rightLayoutParams.clamp == WRAP_CONTENT) {
                        rightView.right <= width
                    } else if (rightLayoutParams.clamp != MATCH_PARENT) {
                        rightView.left + rightLayoutParams.clamp <= width
                    } else {
                        rightView.right <= width
                    }
                ) {
                    return true
                }
            }



            // Once the right view's left edge is more than snapDistance inside width, the child
            // settles as for a fling; MATCH_PARENT turns this off.
            if (settleLeft < 0 && xVel <= 0 && rightLayoutParams.snapDistance != MATCH_PARENT && rightView.left
                + rightLayoutParams.snapDistance < width
            ) {
                startSettling(
                    releasedChild, clampLeft(releasedChild, if(primary.left>0)
                        releasedChild.left - primary.left
                    else
                        -width), true,false)
                return true
            }

            // minSwipe is always 0, so this branch runs only when primary.right equals width.
            val minSwipe = (0 * rightLayoutParams.sensitivity)
            val threshold = (primary.right + 0 - width).toFloat()
            val roundedOffset = threshold >= -minSwipe && threshold <= minSwipe
            if (roundedOffset) {
                val zeroClamp = if (rightLayoutParams.clamp == WRAP_CONTENT && rightView.width == 0 || rightLayoutParams.clamp == 0 || rightLayoutParams.clamp == MATCH_PARENT && width == 0) {
                    true
                } else {
                    false
                }
                startSettling(
                    releasedChild,
                    releasedChild.left - rightView.left + width - 0,
                    zeroClamp,
                    false
                )
                return true
            }
            return false
        }

    }

    /**
     * Mirror of shouldSettleLeft for rightward releases; its startSettling calls pass true as the
     * fourth argument.
     */
    fun shouldSettleRight(releasedChild: View, settleLeft: Int, xVel: Float): Boolean {
        with(layout) {
            val primary = primary ?: return false
            val leftView = leftView ?: return false

            if (xVel > velocityThreshold) {
                val dest = if(primary.left<0)
                    releasedChild.left - primary.left
                else
                    width
                startSettling(releasedChild, clampRight(releasedChild, dest), primary.left >= 0,true)
                return true
            }
            val leftLayoutParams = layoutParamsOf(leftView)
            // Side view revealed up to its clamp: stays in place
            if (settleLeft > 0 && xVel >= 0) {
                // Revealed means the left view's left edge reached 0 for WRAP_CONTENT, its right
                // edge reached the clamp for a pixel clamp, or reached width for MATCH_PARENT.
                if (if (leftLayoutParams.clamp == WRAP_CONTENT) {
                        leftView.right >= leftView.width
                    } else if (leftLayoutParams.clamp != MATCH_PARENT) {
                        leftView.right >= leftLayoutParams.clamp
                    } else {
                        leftView.right >= width
                    }) {
                    return true
                }
            }

            if (settleLeft > 0 && xVel >= 0 && leftLayoutParams.snapDistance != MATCH_PARENT && leftView.right > leftLayoutParams.snapDistance) {
                startSettling(
                    releasedChild,
                    clampRight(releasedChild,
                        if(primary.left<0)
                            releasedChild.left - primary.left
                        else
                            width
                    ),
                    true,
                    true
                )
                return true
            }
            // Auto close
            val minSwipe = (0 * leftLayoutParams.sensitivity)
            // As minSwipe is 0, this runs only when primary.left is exactly 0.
            val threshold = (primary.left - 0).toFloat()
            val roundedOffset = threshold >= -minSwipe && threshold <= minSwipe
            if (roundedOffset) {
                val zeroClamp  = if (leftLayoutParams.clamp == WRAP_CONTENT && leftView.width == 0 || leftLayoutParams.clamp == 0 || leftLayoutParams.clamp == MATCH_PARENT && width == 0) {
                    true
                } else false
                startSettling(
                    releasedChild,
                    releasedChild.left - primary.left + 0,
                    zeroClamp,
                    true
                )
                return true
            }
            return false
        }

    }

}
