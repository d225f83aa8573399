package navigation

import androidx.navigation.PopUpToBuilder

/** The pop-up options used when the chart opens: the builder's defaults (the start destination stays). */
object NavTransitions : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {}
}
