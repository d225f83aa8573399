/*
 * Draws a tree node that transforms and clips its children, and it tracks whether all of its paths
 * share one Color2 value. Transform and clip setters only mark the cached matrix or clip path as
 * stale. draw rebuilds whatever is stale, applies it between a canvas save and restore, and draws
 * each child in list order. Children added with insert get this group's listener, so their changes
 * merge into the color tracking and are passed on to onInvalidate.
 */
package ui.vector

import app.platform.compat.ClipPath
import app.platform.compat.Color2
import app.platform.compat.FloatAnimation
import app.platform.compat.Matrix2
import app.platform.compat.PathFactory
import drawing.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Group node of a vector graphic.
 * A VectorGroup applies its rotation, scale, translation and clip path to its
 * children, which may include other VectorGroups.
 */
class VectorGroup : VectorNode() {
    /**
     * The name to apply to this group
     */
    var name: String = ""

    /**
     * Rotation to apply when rendering the contents of this VectorGroup
     */
    var rotation = 0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    /**
     * Scaling factors to apply when rendering the contents of this [VectorGroup]
     */
    var scaleX = 1f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    /**
     * Like every transform setter, this marks the matrix stale even when the new value equals the
     * old one.
     */
    var scaleY = 1f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    /**
     * Amount to translate the contents of this VectorGroup by
     */
    var translationX = 0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    var translationY = 0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    /**
     * Pivot points when applying the above scale, rotation, or translation
     * operations on this VectorGroup when rendering its contents
     */
    var pivotX = 0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    var pivotY = 0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }

    /**
     * List of [PathNode]s used to define the clip path to apply to the contents
     * of this VectorGroup
     */
    var clipPathData: List<PathNode> = EmptyLists.emptyPath
        set(value) { field = value; needsClipUpdate = true; invalidate() }

    /**
     * Drawn in list order, so later children paint over earlier ones.
     */
    val children = ArrayList<VectorNode>()

    /**
     * Listener notified when this node or one of its children changes
     */
    override var onInvalidate: ((VectorNode) -> Unit)? = null

    /**
     * Both flags start true, so the first draw builds the matrix and, if clipPathData is
     * non-empty, the clip path.
     */
    private var needsMatrixUpdate: Boolean = true

    private var needsClipUpdate: Boolean = true

    /**
     * Once created, this array is reset in place on each rebuild rather than reallocated.
     */
    private var matrix: FloatArray? = null

    private var clipPath: ClipPath? = null

    /**
     * Once false, nothing here sets it back to true, even if the child that turned it off is later
     * replaced.
     */
    private var clipEnabled = true
    /**
     * Color2.Unspecified means either that no color has been recorded yet or that tracking was
     * given up.
     */
    private var clipBounds: Long = Color2.Unspecified

    /**
     * Set on every inserted child, so a child's change first merges its colors into this group and
     * is then passed to this group's own listener.
     */
    val listener: (VectorNode) -> Unit = { node ->
        mergeClipFrom(node)
        onInvalidate?.invoke(node)
    }

    /**
     * Inserts the [node] [VectorNode] at [index]. If there is already a [VectorNode]
     * at the given [index] it is replaced.
     */
    fun insert(index: Int, node: VectorNode) {
        // An index at or past the end appends; for example, index 5 on a list of 2 children adds
        // the node at position 2.
        if (index < children.size) {
            children[index] = node
        } else {
            children.add(node)
        }
        // The new node's colors are merged before its listener is attached.
        mergeClipFrom(node)
        node.onInvalidate = listener
        invalidate()
    }

    override fun draw(
        drawScope: DrawScope,
    ) {
        if (needsMatrixUpdate) {
            // Build order: translate to pivot plus translation, then rotate, then scale, then
            // translate back by the pivot.
            matrix = (matrix?.also { Matrix2.reset(it) } ?: Matrix2.create()).also { m ->
                with(m) {
                    // Apply translation offset
                    Matrix2.translate(this, (pivotX + translationX), (pivotY + translationY))

                    // Apply rotation, scale and project
                    val r = rotation * PI / 180.0
                    // For 90 degrees, sinR is 1 and cosR is about 0; for 0 degrees they are 0 and
                    // 1, which leaves the matrix unchanged.
                    val sinR = sin(r).toFloat()
                    val cosR = cos(r).toFloat()

                    // The array is read in column-major order: entries 0 to 3 are the first column
                    // and 4 to 7 the second. Rotation about z changes only these two columns.
                    val m00 = this[0]
                    val m01 = this[4]
                    val m10 = this[1]
                    val m11 = this[5]
                    val m20 = this[2]
                    val m21 = this[6]
                    val m30 = this[3]
                    val m31 = this[7]

                    // Right-multiplies by a z rotation: new column 0 = col0·cos + col1·sin, and
                    // new column 1 = col1·cos − col0·sin. At 90 degrees, column 0 becomes the old
                    // column 1 and column 1 becomes the negated old column 0.
                    val n00 = m00 * cosR + m01 * sinR
                    val n01 = m00 * -sinR + m01 * cosR
                    val n10 = (m10 * cosR) + (m11 * sinR)
                    val n11 = (m10 * -sinR) + (m11 * cosR)
                    val n20 = (m20 * cosR) + (m21 * sinR)
                    val n21 = (m20 * -sinR) + (m21 * cosR)
                    val n30 = (m30 * cosR) + (m31 * sinR)
                    val n31 = (m30 * -sinR) + (m31 * cosR)

                    this[0] = n00
                    this[1] = n10
                    this[2] = n20
                    this[3] = n30
                    this[4] = n01
                    this[5] = n11
                    this[6] = n21
                    this[7] = n31

                    // Apply scale
                    val sx = scaleX
                    val sy = scaleY

                    // Scales the rotated columns. For example, scaleX 2 doubles every entry of
                    // column 0, and scaleY 0.5 halves column 1.
                    this[0] = n00 * sx
                    this[1] = n10 * sx
                    this[2] = n20 * sx
                    this[3] = n30 * sx
                    this[4] = n01 * sy
                    this[5] = n11 * sy
                    this[6] = n21 * sy
                    this[7] = n31 * sy

                    val sz = 1f
                    this[8] *= sz
                    this[9] *= sz
                    this[10] *= sz
                    this[11] *= sz

                    // Undo translation associated with the pivot point
                    Matrix2.translate(this, (-pivotX), (-pivotY))
                }
            }
            needsMatrixUpdate = false
        }

        if (needsClipUpdate) {
            // An empty clip list builds nothing; any earlier clipPath stays allocated, but the
            // check before clipping skips it.
            if (clipPathData.isNotEmpty()) {
                val targetPath = (clipPath ?: PathFactory.create()).also {
                    clipPath = it
                }
                PathUtils.toPath(clipPathData, targetPath)
            }
            needsClipUpdate = false
        }

        with(drawScope.drawContext) {
            // The size is saved and restored around the children, so changes they make do not
            // reach siblings or the caller.
            val previousState = size
            canvas.save()
            matrix?.let { m -> transform.applyMatrix(m) }
            if (clipPathData.isNotEmpty() && clipPath != null) {
                clipPath?.let { p -> transform.clipPath(p, 1) }
            }

            for (i in 0 until children.size) {
                children[i].draw(drawScope)
            }
            canvas.restore()
            size = previousState
        }
    }

    override fun toString(): String {
        val scope = this
        return buildString {
            // The name follows with no separator, and each child is prefixed by a tab and ended by
            // a newline, e.g. "VGroup: g\t<child>\n".
            append("VGroup: ")
            append(scope.name)
            for (i in 0 until scope.children.size) {
                append("\t")
                append(scope.children[i].toString())
                append("\n")
            }
        }
    }

    private fun updateClipBounds(brushArg: Long) {
        if (clipEnabled) {
            val currentBrushArg = brushArg
            // An unspecified color is ignored and does not break the match.
            if (currentBrushArg == Color2.Unspecified) {
                return
            }

            // The first color seen becomes the reference. Later colors must match its red, green
            // and blue; alpha is not compared.
            if (clipBounds == Color2.Unspecified) {
                clipBounds = currentBrushArg
            } else {
                if (Color2.red(clipBounds) != Color2.red(currentBrushArg) ||
                    Color2.green(clipBounds) !=
                    Color2.green(currentBrushArg) ||
                    Color2.blue(clipBounds) !=
                    Color2.blue(currentBrushArg)
                ) {
                    // A mismatch gives up tracking for good.
                    clipEnabled = false
                    clipBounds = Color2.Unspecified
                }
            }

        }
    }

    private fun mergeClipFrom(node: VectorNode) {
        if (node is VectorPath) {
            val fill = node.fill
            if (clipEnabled && fill != null) {
                // Only FloatAnimation brushes carry a comparable value; any other brush gives up
                // tracking.
                when (fill) {
                    is FloatAnimation -> {
                        updateClipBounds(fill.value)
                    }

                    else -> {
                        clipEnabled = false
                        clipBounds = Color2.Unspecified
                    }
                }
            }

            val stroke = node.stroke
            if (clipEnabled && stroke != null) {
                when (stroke) {
                    is FloatAnimation -> {
                        updateClipBounds(stroke.value)
                    }

                    else -> {
                        clipEnabled = false
                        clipBounds = Color2.Unspecified
                    }
                }
            }
        } else if (node is VectorGroup) {
            // Tracking stops if either this group or the child group has already given up.
            // Otherwise the child's single color, if it has one, is merged in.
            if (!node.clipEnabled || !clipEnabled) {
                clipEnabled = false
                clipBounds = Color2.Unspecified
            } else {
                updateClipBounds(node.clipBounds)
            }
        }
    }
}
