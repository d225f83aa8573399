// Plain stand-in for ConstraintLayout's internal (R8-renamed) MotionLayout view transition (its tag keys are not public in the served constraintlayout); only what the merged dispatcher cases call.
package androidx.constraintlayout.motion.widget

open class x_2 {
    /** Tag key set to the start time on each view, or -1 when unused. */
    @JvmField
    var p = -1

    /** Tag key cleared on each view, or -1 when unused. */
    @JvmField
    var q = -1
}
