package sizebinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Binding adapter of the portfolio sheet's two buttons: the size is the view's layout weight (0 leaves it no room). */
public final class SizeBindingAdapter {
    private SizeBindingAdapter() {
    }

    public static void setSize(View view, float size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = size;
            view.setLayoutParams(params);
        }
    }
}
