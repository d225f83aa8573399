package state;

/** Whether the last my-orders load ended with an empty list (offline, an error or no orders). */
public final class AppState {
    public static boolean emptyState;

    private AppState() {
    }
}
