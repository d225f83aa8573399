// Plain stand-in for emoji2's internal (R8-renamed) loader step (not public in the served emoji2); only what the merged dispatcher cases call.
package androidx.emoji2.text

class l_2 {
    /** A posted loading step; the stand-in has no font to load. */
    open class b_2 {
        open fun c() {}
    }
}
