package app.ui.common2

import android.view.View

/** Sets [action] as this view's click listener; clicks within a second of the last one are dropped. */
fun View.clickWithDebounce(action: (View) -> Unit) = ClickBinder.bind(action, this)
