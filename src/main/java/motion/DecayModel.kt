package motion

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec

/** A decay for values of type [T]: Compose's [DecayAnimationSpec]. */
typealias DecayModel<T> = DecayAnimationSpec<T>

/** The decay of [T] values that runs [spec] on every dimension of the value. */
class VectorDecayModel<T>(spec: FloatDecay) : DecayAnimationSpec<T> by spec.generateDecayAnimationSpec()
