/*
 * Adapts a Function1 taking a Boolean into a no-argument action that sends the opposite of the
 * captured value.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackLambda implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public ClickCallbackLambda(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 listener = this.callback;
        // A null callback makes invoke do nothing and still return Unit. For example, if value is
        // true, the callback receives false.
        if (listener != null) {
            listener.invoke(Boolean.valueOf(!this.value));
        }
        return Unit.INSTANCE;
    }
}
