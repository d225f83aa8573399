package app.callbacks;

/**
 * Accepts any arguments and ignores them, for callers that require a callback.
 */
public final class NoOpCallback implements bk.a_2 {

    @Override
    public final void call(Object[] objs) {
        // nothing
    }
}
