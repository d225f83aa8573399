/*
 * Abstract binding for a layout with a container frame, a title and a subtitle. It also carries a
 * CoinSortingOption data value that subclasses set through setData; the constructor only stores
 * the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment.CoinSortingOption;

public abstract class InstantTradeBinding2 extends ViewDataBinding {

    /**
     * Last value handed to setData; this class only holds it.
     */
    public CoinSortingOption data;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public InstantTradeBinding2(Object obj,
                                View view,
                                FrameLayout container,
                                TextView title,
                                TextView subtitle

    ) {
        super( 0, view, obj);

        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setData(CoinSortingOption data);
}
