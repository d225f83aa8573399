/*
 * Exposes a LazyListState's canScrollBackward as a Kotlin function with no arguments, boxing the
 * boolean to Object on each call.
 */
package buysell2;


import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

// Every id dispatches to the same call on the wrapped state.
public final class IndexedInvoker implements Function0 {
    /**
     * Set at construction and read only by the switch in invoke, where it does not change the
     * result.
     */
    public final int id;
    public final LazyListState owner;

    public IndexedInvoker(LazyListState owner, int value) {
        this.id = value;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        LazyListState state = this.owner;
        switch (i) {
            case 0:
                return state.getCanScrollBackward();
            default:
                return state.getCanScrollBackward();
        }
    }
}
