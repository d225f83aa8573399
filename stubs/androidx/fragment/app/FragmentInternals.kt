// Plain stand-in for androidx.fragment's internal (R8-renamed) special-effect info and operation types (not public in the served fragment 1.6.2); only what the merged dispatcher cases call.
package androidx.fragment.app

class e_2 {
    /** A special effect's info: [a] marks it complete. */
    open class b_2 {
        var completed = false
        fun a() {
            completed = true
        }
    }

    class c_2 : b_2()
}

class P_2 {
    /** An operation whose transition completed. */
    class b_2

    /** A queued operation: [applied] once its final state is applied. */
    class a_2 {
        var applied = false
    }

    val pendingOperations = ArrayList<a_2>()

    companion object {
        /** Applies the operation's final state if it is still pending on [controller]. */
        @JvmStatic
        fun a(controller: P_2, operation: a_2) {
            if (controller.pendingOperations.contains(operation)) operation.applied = true
        }
    }
}
