/*
 * Binds a title, a subtitle and an ErrorSnackbar.ErrorLevel item onto a card with an icon, a
 * background image and two text views. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits and updates only the views whose
 * inputs changed. Bit 1 is the title, 2 the subtitle, 4 the item and 8 a full invalidation, so the
 * masks 9, 0xa and 0xc each mean "this input, or everything". The item selects one of three looks:
 * ERROR, INFO, or any other value including null.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ErrorSnackbar;
import androidx.appcompat.content.res.AppCompatResources;

public final class AlertItemBinding extends CardTitleBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView backgroundView;

    public AlertItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private AlertItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[2], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (CardView) bindings[0]);
        cardView.setTag(null);
        iconView.setTag(null);
        backgroundView = (AppCompatImageView) bindings[1];
        backgroundView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        footerCard.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and none are lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        ErrorSnackbar.ErrorLevel item = this.item;
        long titleFlags = dirtyFlags & 9L;
        int titleVisibility;
        // Example: setTitle(null) gives flags 1, and 1 & 9 is non-zero, so the title view becomes
        // GONE and gets null text; a non-null title makes it VISIBLE.
        if (titleFlags != 0L) {
            boolean titleIsNull = title == null;
            if (titleFlags != 0L) {
                dirtyFlags |= titleIsNull ? 32768L : 16384L;
            }
            titleVisibility = titleIsNull ? View.GONE : View.VISIBLE;
        } else {
            titleVisibility = 0;
        }
        long itemFlags = dirtyFlags & 0xcL;
        boolean isError;
        // ERROR adds bits 0x20, 0x80 and 0x200, and any other item adds 0x10, 0x40 and 0x100; the
        // next block tests 0x150, which is exactly that second set, so it runs only for non-ERROR
        // items.
        if (itemFlags != 0L) {
            isError = item == ErrorSnackbar.ErrorLevel.ERROR;
            if (itemFlags != 0L) {
                if (isError) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                }
            }
        } else {
            isError = false;
        }
        int infoCardColor;
        int infoIconTint;
        Drawable infoBackground;
        // Example: setItem(INFO) gives flags 4, then 4 | 0x150 = 0x154, so the card color, icon
        // tint and background come from the first resource of each pair; any other non-ERROR
        // value, null included, takes the second.
        if ((dirtyFlags & 0x150L) != 0L) {
            boolean isInfo = item == ErrorSnackbar.ErrorLevel.INFO;
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= isInfo ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= isInfo ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= isInfo ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                CardView card = cardView;
                infoCardColor = isInfo ? ViewDataBinding.getColorFromResource(card, 2131100605)
                        : ViewDataBinding.getColorFromResource(card, 2131100648);
            } else {
                infoCardColor = 0;
            }
            infoIconTint = (dirtyFlags & 0x100L) != 0L
                    ? isInfo ? ViewDataBinding.getColorFromResource(iconView, 2131100605)
                            : ViewDataBinding.getColorFromResource(iconView, 2131100648)
                    : 0;
            infoBackground = (dirtyFlags & 0x10L) != 0L
                    ? isInfo ? AppCompatResources.getDrawable(backgroundView.getContext(), 2131230947)
                            : AppCompatResources.getDrawable(backgroundView.getContext(), 2131230949)
                    : null;
        } else {
            infoBackground = null;
            infoCardColor = 0;
            infoIconTint = 0;
        }
        long levelFlags = 0xcL & dirtyFlags;
        int iconTint;
        int cardColor;
        Drawable background;
        // ERROR resolves its own background and colors here; the block above was skipped for it,
        // because setItem(ERROR) gives 4 | 0x2a0 = 0x2a4 and 0x2a4 & 0x150 is 0.
        if (levelFlags != 0L) {
            background = isError ? AppCompatResources.getDrawable(backgroundView.getContext(), 2131230948) : infoBackground;
            cardColor = isError ? ViewDataBinding.getColorFromResource(cardView, 2131100607) : infoCardColor;
            iconTint = isError ? ViewDataBinding.getColorFromResource(iconView, 2131100607) : infoIconTint;
        } else {
            background = null;
            cardColor = 0;
            iconTint = 0;
        }
        if (levelFlags != 0L) {
            cardView.setCardBackgroundColor(cardColor);
            backgroundView.setBackground(background);
            // The icon tint is applied only when ViewDataBinding.w is at least 21.
            if (ViewDataBinding.w >= 21) {
                iconView.setImageTintList(ColorStateList.valueOf(iconTint));
            }
        }
        if ((9L & dirtyFlags) != 0L) {
            titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing drops pending setter bits, which does no harm because
            // 8 is inside every mask that executeBindings tests.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Ids 10, 21 and 13 go to setTitle, setSubtitle and setItem, the same ids those setters
        // pass to notifyPropertyChanged; any other id returns false. The cast throws if the value
        // has the wrong type.
        if (10 == variableId) {
            setTitle((String) variable);
        } else if (21 == variableId) {
            setSubtitle((String) variable);
        } else {
            if (13 != variableId) {
                return false;
            }
            setItem((ErrorSnackbar.ErrorLevel) variable);
        }
        return true;
    }

    @Override
    public final void setTitle(String title) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // also sees the new title.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setItem(ErrorSnackbar.ErrorLevel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
}
