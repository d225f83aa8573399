package app.ui.common2

import android.view.View

/** Sets [action] as this view's click listener; clicks within a second of the last one are dropped. */
fun View.clickWithDebounce(action: (View) -> Unit) = ClickBinder.bind(action, this)

/** Same debounced click binding, in the form the portfolio screens call it. */
fun View.clicks(action: (View) -> Unit) = ClickBinder.bind(action, this)
