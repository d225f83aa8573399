// Plain stand-in for Material's internal (R8-renamed) time picker helper (not public in the served material 1.11); only what the merged dispatcher cases call.
package com.google.android.material.timepicker

open class a_2 {
    /** A posted update; the stand-in has no view to update. */
    open fun b() {}
}
