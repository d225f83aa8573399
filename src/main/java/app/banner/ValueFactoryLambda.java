/*
 * Returns a value chosen by the kind it was built with. Kinds 0 and 1 give Unit, 2 and 3 give
 * fixed Providers entries, and any other kind builds a new EventLiveData.
 */
package app.banner;

import defaults.Defaults;
import defaults.Markers;
import defaults.Providers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ralrevik.application.utils.EventLiveData;

public final class ValueFactoryLambda implements Function0 {
    public final int kind;

    public ValueFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative or large kinds fall to default. For example, kind 7 or -1 returns a fresh
        // EventLiveData on each call.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                {
                    // Defaults.INSTANCE is read before Providers.DEFAULTS is returned.
                    Defaults defaults = Defaults.INSTANCE;
                    return Providers.DEFAULTS;
                }
            case 3:
                {
                    // Markers.INSTANCE is read in the same way before Providers.MARKERS is
                    // returned.
                    Markers markers = Markers.INSTANCE;
                    return Providers.MARKERS;
                }
            default:
                return new EventLiveData<>();
        }
    }
}
