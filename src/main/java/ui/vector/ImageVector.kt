package ui.vector

import app.platform.compat.Brush
import app.platform.compat.Color2
import unit.PaddingSpec

/**
 * Value object representing a vector graphic.
 *
 * Instances of this class are created with an [ImageVector.ImageVectorBuilder].
 *
 * @param defaultWidth The intrinsic width of the vector.
 *
 * @param defaultHeight The intrinsic height of the vector.
 *
 * @param viewportWidth The number of horizontal points that make up the full image.
 *
 * @param viewportHeight The number of vertical points that make up the full image.
 *
 * @param name Human readable name of the [ImageVector].
 *
 * @param root The root group holding the content of the vector.
 *
 * @param tintColor Color used to tint the drawn image.
 *
 * @param tintBlendMode Blending algorithm to apply the tint color with.
 *
 * @param autoMirror Whether the image content is mirrored automatically.
 */
class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: VectorGroupData,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean
) {
    /**
     * Every instance gets the next value of a shared counter, taken under the lock so concurrent
     * constructions never reuse a value. The counter is an Int and wraps to negative after
     * Int.MAX_VALUE. The id is left out of equals and hashCode, so equal vectors can have
     * different ids.
     */
    val id: Int = synchronized(lock) { idCounter++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVector) return false
        if (name != other.name) return false
        if (!PaddingSpec.areEqual(defaultWidth, other.defaultWidth)) return false
        if (!PaddingSpec.areEqual(defaultHeight, other.defaultHeight)) return false
        if (viewportWidth != other.viewportWidth) return false
        if (viewportHeight != other.viewportHeight) return false
        if (root != other.root) return false
        if (!Color2.areEqual(tintColor, other.tintColor)) return false
        if (tintBlendMode != other.tintBlendMode) return false
        if (autoMirror != other.autoMirror) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares, with the id excluded, so equal vectors hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + (root.hashCode())
        result = 31 * result + tintColor.hashCode()
        result = 31 * result + tintBlendMode
        result = 31 * result + autoMirror.hashCode()
        return result
    }

    companion object {
        /**
         * The lock lives in the companion, so it is one object shared by all instances.
         */
        private val lock = LockToken()
        private var idCounter = 0
    }

    private class LockToken

    /**
     * Builder class used to construct [ImageVector] instances.
     *
     * Call [addPath] or [addGroup] to add child content to the node in the vector graphic.
     * All elements added after [addGroup] go into that group until [clearGroup] is called,
     * which ends the current group and adds it to its parent group.
     *
     * [build] will wrap up all the nodes and return a new [ImageVector] instance.
     * A builder can only be used once.
     */
    class ImageVectorBuilder(
        private var name: String = "",
        private var defaultWidth: Float,
        private var defaultHeight: Float,
        private var viewportWidth: Float,
        private var viewportHeight: Float,
        private var tintColor: Long = Color2.Unspecified,
        private var tintBlendMode: Int = 5,
        private var autoMirror: Boolean = false
    ) {

        /**
         * The root is created with GroupBuilderNode defaults: empty name, no rotation or
         * translation, scale 1 and no clip path.
         */
        private val root = GroupBuilderNode()
        /**
         * nodes works as a stack of open groups. The root sits at the bottom, and last() is the
         * group that receives new content.
         */
        private val nodes = arrayListOf(root)
        private var committed = false

        /**
         * Adds a path to the [ImageVector] under construction.
         *
         * @param pathData The path data of the vector image
         * @param pathFillType The fill type to apply to the path
         * @param name Name of the path
         * @param fill The [Brush] used to fill in the path if it is not null
         * @param fillAlpha The alpha to draw the path with
         * @param stroke The [Brush] used to stroke the path if it is not null
         * @param strokeAlpha The alpha to draw the path stroke with
         * @param strokeLineWidth The stroke width to draw the path with
         * @param strokeLineCap The stroke line cap to draw the path with
         * @param strokeLineJoin The stroke line join to draw the path with
         * @param strokeLineMiter The stroke line miter to draw the path with
         * @param trimPathStart proportion to start the path from
         * @param trimPathEnd proportion to end the path at
         * @param trimPathOffset offset the path by this proportion
         */
        @Suppress("PrimitiveInCollection")
        fun addPath(
            pathData: List<PathNode>,
            pathFillType: Int = 0,
            name: String = "",
            fill: Brush? = null,
            fillAlpha: Float = 1f,
            stroke: Brush? = null,
            strokeAlpha: Float = 1f,
            strokeLineWidth: Float = 0f,
            strokeLineCap: Int = 0,
            strokeLineJoin: Int = 0,
            strokeLineMiter: Float = 4f,
            trimPathStart: Float = 0f,
            trimPathEnd: Float = 1f,
            trimPathOffset: Float = 0f
        ) {
            ensureNotBuilt()
            // A path goes into the innermost open group, or into the root when no group is open.
            nodes.last().children.add(
                PathSegment(
                    name = name,
                    pathData = pathData,
                    pathFillType = pathFillType,
                    fill = fill,
                    fillAlpha = fillAlpha,
                    stroke = stroke,
                    strokeAlpha = strokeAlpha,
                    strokeLineWidth = strokeLineWidth,
                    strokeLineCap = strokeLineCap,
                    strokeLineJoin = strokeLineJoin,
                    strokeLineMiter = strokeLineMiter,
                    trimPathStart = trimPathStart,
                    trimPathEnd = trimPathEnd,
                    trimPathOffset = trimPathOffset
                )
            )
        }

        /**
         * Start building a new group. Individual paths and groups added after this will be
         * collated into this group until a corresponding [ImageVectorBuilder.clearGroup] is
         * invoked
         * @param name name of the group
         * @param rotate rotation of the group
         * @param pivotX pivot x axis coordinate of the group
         * @param pivotY pivot y axis coordinate of the group
         * @param scaleX scale of the x axis of the group
         * @param scaleY scale of the y axis of the group
         * @param translationX translation of the x axis of the group
         * @param translationY translation of the y axis of the group
         * @param clipPathData Path to use for clipping
         */
        @Suppress("PrimitiveInCollection")
        fun addGroup(
            name: String = "",
            rotate: Float = 0.0f,
            pivotX: Float = 0.0f,
            pivotY: Float = 0.0f,
            scaleX: Float = 1.0f,
            scaleY: Float = 1.0f,
            translationX: Float = 0.0f,
            translationY: Float = 0.0f,
            clipPathData: List<PathNode> = emptyList()
        ) {
            ensureNotBuilt()
            // The group is only pushed here. It is attached to its parent when clearGroup runs, so
            // its content collects until then.
            nodes += GroupBuilderNode(
                name,
                rotate,
                pivotX,
                pivotY,
                scaleX,
                scaleY,
                translationX,
                translationY,
                clipPathData
            )
        }

        /**
         * Clears the current group being added, and adds this group into the parent group
         */
        fun clearGroup() {
            ensureNotBuilt()
            // Call only with a group open. If only the root is left, the root is removed and
            // last() then throws NoSuchElementException on the empty list.
            val child = nodes.removeAt(nodes.lastIndex)
            nodes.last().children.add(
                VectorGroupData(
                    name = child.name,
                    rotate = child.rotate,
                    pivotX = child.pivotX,
                    pivotY = child.pivotY,
                    scaleX = child.scaleX,
                    scaleY = child.scaleY,
                    translationX = child.translationX,
                    translationY = child.translationY,
                    clipPathData = child.clipPathData,
                    children = child.children
                )
            )
        }

        /**
         * Builds the constructed [ImageVector]
         */
        fun build(): ImageVector {
            ensureNotBuilt()
            // Closes any groups still open, innermost first, so trailing addGroup calls need no
            // matching clearGroup. The loop stops at size 1, so the root is never removed.
            while (nodes.size > 1) {
                clearGroup()
            }
            return ImageVector(
                name = name,
                defaultWidth = defaultWidth,
                defaultHeight = defaultHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                root = with(root) {
                    VectorGroupData(
                        name = name,
                        rotate = rotate,
                        pivotX = pivotX,
                        pivotY = pivotY,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        translationX = translationX,
                        translationY = translationY,
                        clipPathData = clipPathData,
                        children = children
                    )
                },
                tintColor = tintColor,
                tintBlendMode = tintBlendMode,
                autoMirror = autoMirror
            ).also {
                // Set only after the ImageVector is constructed. From then on, addPath, addGroup,
                // clearGroup and build all throw IllegalStateException from the check.
                committed = true
            }
        }

        private fun ensureNotBuilt() {
            check(!committed) {
                "ImageVector.Builder is single use, create a new instance " +
                        "to create a new ImageVector"
            }
        }

        /**
         * Holds one group's settings while it is open; children grows with each path or closed
         * group added under it.
         */
        class GroupBuilderNode(
            val name: String = "",
            val rotate: Float = 0.0f,
            val pivotX: Float = 0f,
            val pivotY: Float = 0f,
            val scaleX: Float = 1.0f,
            val scaleY: Float = 1.0f,
            val translationX: Float = 0.0f,
            val translationY: Float = 0.0f,
            val clipPathData: List<PathNode> = EmptyLists.emptyPath
        ) {
            val children = mutableListOf<VectorChild>()
        }
    }
}
