/*
 * Wraps a LazyListState as a no-argument Kotlin function whose result depends on kind: kind 0
 * returns the state's getValue() result, and any other kind returns the boxed negation of its
 * test() result.
 */
package app.trading;

import lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ValueInvoker implements Function0 {
    public final int kind;
    public final LazyListState target;

    public ValueInvoker(LazyListState lazyListState, int i) {
        this.kind = i;
        this.target = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.target.getValue();
            default:
                return Boolean.valueOf(!this.target.test());
        }
    }
}
