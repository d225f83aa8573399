package app.ui.components

import app.ui.animation.capitalizeFirst

/** The label shown for a lowercased enum name: "long" gives "Long". */
fun displayLabel(name: String): String = name.capitalizeFirst()
