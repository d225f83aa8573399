/*
 * Holds typed references to one screen's views and to four nested bindings for an androidx
 * data-binding layout. The constructor assigns each final field once, and subclasses supply the
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoinInfoBinding headerInclude;
    @NonNull
    public final DetailBaseBinding navigationInclude;
    @NonNull
    public final TextImageBinding footerInclude;
    @NonNull
    public final InstantTradeBinding panelInclude;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View separator;

    /**
     * The arguments come in a different order from the field declarations. The TextImageBinding
     * (footer) comes before the DetailBaseBinding (navigation), so callers must pass them in that
     * order.
     */
    public BaseActivityBinding(Object obj, View view, FrameLayout frameLayout, CoinInfoBinding coinInfoBinding, TextImageBinding textImageBinding, DetailBaseBinding detailBaseBinding, InstantTradeBinding instantTradeBinding, LinearLayout linearLayout, View view1, View view2) {
        super(4, view, obj);
        contentFrame = frameLayout;
        headerInclude = coinInfoBinding;
        footerInclude = textImageBinding;
        navigationInclude = detailBaseBinding;
        panelInclude = instantTradeBinding;
        buttonRow = linearLayout;
        divider = view1;
        separator = view2;

    }
}
