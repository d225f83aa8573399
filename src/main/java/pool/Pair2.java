package pool;

import text.StringUtils;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

/**
 * Pair without stored elements; both elements are always treated as null.
 */
public final class Pair2<F, S>
{
    /**
     * Returns true for any other Pair2, since both elements compare as null.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        // Both comparisons are null against null, so the result depends only on the type check
        // above.
        return ObjectsCompat.equals(null, null) && ObjectsCompat.equals(null, null);
    }

    /**
     * Both elements are absent, so each contributes a hash of 0.
     */
    @Override
    public int hashCode() {
        return 0 ^ 0;
    }

    @NonNull
    @Override
    public String toString() {
        return StringUtils.build(new StringBuilder("Pair{")
                .append((Object) null).append(" "), null, "}");
    }
}
