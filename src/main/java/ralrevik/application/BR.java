package ralrevik.application;

/** Data-binding variable ids: 0 is every variable, then the bound variables the layouts declare. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 39;
}
