/*
 * Shows a marker drawable at the end of the title text, the subtitle text, or both, depending on a
 * CoinSortingOption. setData, or u with id 34, stores the option, sets dirty bit 1 and requests a
 * rebind. executeBindings later asks the option byNew and byTrending and sets or clears the end
 * compound drawable of each text. invalidateAll sets bit 2 instead. Both bits fall under the mask
 * of 3 that executeBindings checks, so either path recomputes both texts.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment.CoinSortingOption;

public final class InstantBadgeBinding extends InstantTradeBinding2 {

    /**
     * -1 sets every bit, so a pending binding is reported before the constructor's invalidateAll
     * narrows the value to 2.
     */
    public long dirtyFlags = -1L;

    public InstantBadgeBinding(@NonNull final View rootView, @NonNull final DataBindingComponent bindingComponent) {

        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    private InstantBadgeBinding(final View rootView, final DataBindingComponent bindingComponent, final Object[] binding) {
        super(bindingComponent, rootView, (FrameLayout) binding[0], (TextView) binding[1], (TextView) binding[2]);

        this.container.setTag(null);

        this.title.setTag(null);

        this.subtitle.setTag(null);

        rootView.setTag(2131362219, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Takes a copy and clears the flags under the lock, so a setData arriving while the
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        // Read once into a local; a later setData affects only the next pass.
        final CoinSortingOption data = super.data;

        Drawable drawableLeft = null;

        Drawable drawableRight = null;

        final long dirtyData = dirtyFlags & 3L;

        if (dirtyData != 0L) {
            boolean byNew;

            boolean byTrending;

            // A null option counts as neither new nor trending, so both end drawables are cleared.
            if (data != null) {
                byNew = data.byNew();

                byTrending = data.byTrending();
            } else {
                byTrending = false;

                byNew = false;
            }

            if (dirtyData != 0L) {
                dirtyFlags |= (byNew ? 8L : 4L);
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= (byTrending ? 32L : 16L);
            }

            // Both texts use the same drawable resource, each loaded with its own view's context.
            drawableLeft = (byNew ? AppCompatResources.getDrawable(this.title.getContext(), 2131231798) : null);

            if (byTrending) {
                drawableRight = AppCompatResources.getDrawable(this.subtitle.getContext(), 2131231798);
            }
        }

        // Runs after setData (bit 1) or invalidateAll (bit 2). For example, flags of 1 give 1 & 3
        // = 1, so both texts are rewritten even if only one of their flags changed.
        if ((dirtyFlags & 3L) != 0L) {
            final TextView title = this.title;

            if (drawableLeft != null) {
                // setCompoundDrawablesRelative uses whatever bounds the drawable already has, and
                // these start empty, so the drawable is sized to its intrinsic width and height
                // first.
                drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            }

            final Drawable[] drawables = title.getCompoundDrawablesRelative();

            // Index 2 of the relative array is the end position. Start, top and bottom are read
            // back and kept, so only the end drawable changes, even though the local is named
            // drawableLeft.
            title.setCompoundDrawablesRelative(drawables[0], drawables[1], drawableLeft, drawables[3]);

            final TextView subtitle = this.subtitle;

            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            }

            final Drawable[] drawables2 = subtitle.getCompoundDrawablesRelative();

            subtitle.setCompoundDrawablesRelative(drawables2[0], drawables2[1], drawableRight, drawables2[3]);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object param) {
        return false;
    }

    @Override
    public final boolean u(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        // Only variable id 34 is accepted. Any other id returns false and leaves the state
        // untouched, and a value of the wrong type throws ClassCastException.
        if (34 == variableId) {
            this.setData((CoinSortingOption) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setData(@Nullable CoinSortingOption data) {

        this.data = data;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners under the same id 34 that u accepts, before the rebind is scheduled.
        this.notifyPropertyChanged(34);

        super.requestRebind();
    }
}
