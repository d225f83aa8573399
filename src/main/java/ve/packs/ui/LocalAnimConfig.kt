/*
 * Bundles the animation holder shared with screens through a composition local.
 */
package ve.packs.ui

import animation.AnimationHolder

data class LocalAnimConfig(val allPackAnimator: AnimationHolder)
