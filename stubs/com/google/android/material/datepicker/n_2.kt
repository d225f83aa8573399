// Plain stand-in for Material's internal (R8-renamed) date picker dialog state (its fields and methods are private in the served material 1.11); only what the merged dispatcher cases call.
package com.google.android.material.datepicker

import android.view.View
import android.widget.Checkable

open class n_2 {
    /** The confirm button. */
    lateinit var T: View

    /** The header toggle between calendar and text input. */
    lateinit var R: Checkable

    /** The input mode: 0 calendar, 1 text. */
    @JvmField
    var y = 0

    /** The current selection. */
    @JvmField
    var selection = Selection()

    fun E0(): Selection = selection

    /** Updates the toggle's description for the current mode; the stand-in has none to update. */
    fun g1(toggle: Checkable) {}

    /** Shows the picker for the current mode; the stand-in has none to show. */
    fun a1() {}

    /** A date selection: [z1] tells whether it is complete. */
    class Selection {
        @JvmField
        var complete = false

        fun z1(): Boolean = complete
    }
}
