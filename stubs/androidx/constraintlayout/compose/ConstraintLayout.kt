// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served here). Only the members
// the tree calls. No solver: each child is placed by its own simple links (start/end, top/bottom,
// bias, margins); a horizontal chain is always placed packed, its head's bias deciding where.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Dimension private constructor(private val kind: Int) {
    companion object {
        val wrapContent = Dimension(0)
        val fillToConstraints = Dimension(1)
        val matchParent = Dimension(2)
    }
}

class ChainStyle private constructor(private val kind: Int) {
    companion object {
        val Packed = ChainStyle(0)
    }
}

/** An edge of a reference; [side] 0 = start/top, 1 = end/bottom. */
class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)
class HorizontalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

class ConstrainedLayoutReference internal constructor() {
    val start = VerticalAnchor(this, 0)
    val end = VerticalAnchor(this, 1)
    val top = HorizontalAnchor(this, 0)
    val bottom = HorizontalAnchor(this, 1)
}

internal class Link<A>(val anchor: A, val margin: Dp)

class VerticalAnchorable internal constructor() {
    internal var link: Link<VerticalAnchor>? = null
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) { link = Link(anchor, margin) }
}

class HorizontalAnchorable internal constructor() {
    internal var link: Link<HorizontalAnchor>? = null
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) { link = Link(anchor, margin) }
}

class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    internal var horizontalBias = 0.5f
    internal var verticalBias = 0.5f

    fun linkTo(
        start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp,
        startGoneMargin: Dp = 0.dp, endGoneMargin: Dp = 0.dp, bias: Float = 0.5f,
    ) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        horizontalBias = bias
    }

    fun linkTo(
        start: VerticalAnchor, top: HorizontalAnchor, end: VerticalAnchor, bottom: HorizontalAnchor,
        startMargin: Dp = 0.dp, topMargin: Dp = 0.dp, endMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp,
        horizontalBias: Float = 0.5f, verticalBias: Float = 0.5f,
    ) {
        linkTo(start, end, startMargin, endMargin, bias = horizontalBias)
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        this.verticalBias = verticalBias
    }
}

class ConstrainedLayoutReferences internal constructor() {
    private val refs = List(3) { ConstrainedLayoutReference() }
    operator fun component1() = refs[0]
    operator fun component2() = refs[1]
    operator fun component3() = refs[2]
}

private class ConstrainedItem(val ref: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit)

class ConstraintLayoutScope internal constructor() {
    internal val parent = ConstrainedLayoutReference()
    private var refs: ConstrainedLayoutReferences? = null
    internal val chains = LinkedHashMap<ConstrainedLayoutReference, List<ConstrainedLayoutReference>>()

    /** The same references on every recomposition, so constraints keep pointing at the same children. */
    fun createRefs(): ConstrainedLayoutReferences = refs ?: ConstrainedLayoutReferences().also { refs = it }

    fun createHorizontalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Packed) {
        chains[elements.first()] = elements.toList()
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        layoutId(ConstrainedItem(ref, constrainBlock))
}

private class Node(val measurable: Measurable, val scope: ConstrainScope?) {
    var placeable: Placeable? = null
    var x: Int? = null
    var y: Int? = null
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val nodes = measurables.map { m ->
            Node(m, (m.layoutId as? ConstrainedItem)?.let { ConstrainScope(it.ref, scope.parent).apply(it.block) })
        }
        val byRef = nodes.filter { it.scope != null }.associateBy { it.scope!!.ref }
        val fill = Dimension.fillToConstraints
        fun size(d: Dimension?, max: Int, range: Int?): Pair<Int, Int> = when {
            d == Dimension.matchParent && max != Constraints.Infinity -> max to max
            d == fill && range != null -> range.coerceAtLeast(0) to range.coerceAtLeast(0)
            else -> 0 to max
        }
        fun measure(n: Node, w: Int? = null, h: Int? = null, maxW: Int = constraints.maxWidth) {
            val (minW, mxW) = size(n.scope?.width, maxW, w)
            val (minH, mxH) = size(n.scope?.height, constraints.maxHeight, h)
            n.placeable = n.measurable.measure(Constraints(minW, mxW, minH, mxH))
        }
        // Children that do not fill to their links are measured first; they give the layout its size.
        val chains = scope.chains.values.map { refs -> refs.mapNotNull { byRef[it] } }.filter { it.isNotEmpty() }
        val inChain = chains.flatten().toSet()
        nodes.filter { it.scope?.width != fill && it.scope?.height != fill }.forEach { n ->
            if (n !in inChain) measure(n)
        }
        chains.forEach { chain ->
            // The head takes what its followers leave, so a long label is cut instead of pushing them out.
            chain.drop(1).forEach { measure(it) }
            val used = chain.drop(1).sumOf { it.placeable!!.width }
            measure(chain.first(), maxW = (constraints.maxWidth - used).coerceAtLeast(0))
        }
        val measured = nodes.mapNotNull { it.placeable }
        val width = (chains.map { c -> c.sumOf { it.placeable!!.width } } + measured.map { it.width })
            .maxOrNull().orZero().coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = measured.maxOfOrNull { it.height }.orZero().coerceIn(constraints.minHeight, constraints.maxHeight)
        chains.forEach { chain ->
            val total = chain.sumOf { it.placeable!!.width }
            var x = ((width - total) * chain.first().scope!!.horizontalBias).toInt().coerceAtLeast(0)
            chain.forEach { it.x = x; x += it.placeable!!.width }
        }
        fun pos(a: VerticalAnchor): Int? = if (a.ref === scope.parent) a.side * width else
            byRef[a.ref]?.let { t -> t.x?.let { x -> t.placeable?.let { x + a.side * it.width } } }
        fun pos(a: HorizontalAnchor): Int? = if (a.ref === scope.parent) a.side * height else
            byRef[a.ref]?.let { t -> t.y?.let { y -> t.placeable?.let { y + a.side * it.height } } }
        // Start (or top) and end (or bottom) edges of the span a child is linked to; null = not yet known.
        fun span(s: Int?, e: Int?, sLinked: Boolean, eLinked: Boolean): Pair<Int?, Int?>? =
            if ((sLinked && s == null) || (eLinked && e == null)) null else s to e
        repeat(nodes.size) {
            nodes.filter { it.scope != null && it.y == null }.forEach { n ->
                val s = n.scope!!
                val sm = s.start.link?.margin?.roundToPx() ?: 0
                val em = s.end.link?.margin?.roundToPx() ?: 0
                val tm = s.top.link?.margin?.roundToPx() ?: 0
                val bm = s.bottom.link?.margin?.roundToPx() ?: 0
                val hs = if (n in inChain) (0 to 0) else span(
                    s.start.link?.let { pos(it.anchor)?.plus(sm) }, s.end.link?.let { pos(it.anchor)?.minus(em) },
                    s.start.link != null, s.end.link != null,
                ) ?: return@forEach
                val vs = span(
                    s.top.link?.let { pos(it.anchor)?.plus(tm) }, s.bottom.link?.let { pos(it.anchor)?.minus(bm) },
                    s.top.link != null, s.bottom.link != null,
                ) ?: return@forEach
                if (n.placeable == null) measure(
                    n, hs.second?.let { e -> hs.first?.let { e - it } }, vs.second?.let { e -> vs.first?.let { e - it } },
                )
                val p = n.placeable!!
                if (n !in inChain) n.x = place(hs.first, hs.second, p.width, s.horizontalBias)
                n.y = place(vs.first, vs.second, p.height, s.verticalBias)
            }
        }
        nodes.filter { it.placeable == null }.forEach { measure(it) }
        layout(width, height) {
            nodes.forEach { n -> n.placeable!!.place(n.x ?: 0, n.y ?: 0) }
        }
    }
}

private fun Int?.orZero() = this ?: 0

private fun place(start: Int?, end: Int?, size: Int, bias: Float): Int = when {
    start != null && end != null -> start + ((end - start - size) * bias).toInt()
    start != null -> start
    end != null -> end - size
    else -> 0
}
