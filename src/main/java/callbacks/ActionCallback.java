package callbacks;

/** Run when the action button of a snackbar shown by Utils.showSnackbarWithAction is tapped. */
public interface ActionCallback {
    void onAction();
}
