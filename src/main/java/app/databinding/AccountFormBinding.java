/*
 * Binds an account form layout. Three bindable values (a summary-visible flag, an enabled flag and
 * a text) drive the visibility and colors of a status icon, a status indicator, two side bars, a
 * label and a message text, and three included layouts are bound as children. Setters and u record
 * a bit in mDirtyFlags and then call d and q. f later takes and clears the bits under the lock,
 * works out colors and visibilities only for the groups whose bits are set, writes them to the
 * views, and then calls g on each included binding. j and l cover the included bindings as well as
 * this one.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AccountFormBinding extends CoordinatorHeaderBinding
{
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout read by f: 0x1, 0x2 and 0x4 come from o for observable slots 0, 1 and 2; 0x8 is
     * mSummaryVisible, 0x10 is mEnabledFlag, 0x20 is mText, and 0x40 is the full-rebind bit set by
     * l. f adds higher bits while it decides which views to update. Every read and write is
     * guarded by synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * Slot 3 of the bindings array; f fills its background with a ColorDrawable whenever the bar
     * group is dirty.
     */
    @NonNull
    public final View leftBar;
    /**
     * Slot 6; colored by the same rules as leftBar, through its own lookups.
     */
    @NonNull
    public final View rightBar;
    // The base CoordinatorHeaderBinding holds these views under other names (root, backButton,
    // closeButton, headerBinding, contentBinding, footerBinding, titleView, subtitleView); these
    // fields name the same views as this layout uses them.
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView statusIndicator;
    public final ConstraintRootBinding3 kycUpdate;
    public final ConstraintRootBinding previewSummaryButton;
    public final LayoutBaseBinding userAuthentication;
    public final TextView labelText;
    public final TextView messageText;
    /** Variables 17, 1 and 12 (the base's title/showBackButton/showCloseButton are not used here). */
    public Boolean mSummaryVisible;
    public Boolean mEnabledFlag;
    public String mText;
    
    /**
     * Hands n the 33-slot layout description (INCLUDES plus sViewsWithIds) and passes the
     * resulting array to the private constructor.
     */
    public AccountFormBinding(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.n(dataBindingComponent, view, 33, AccountFormBinding.INCLUDES, AccountFormBinding.sViewsWithIds));
    }
    
    // Receives the views mapped once from the layout.
    private AccountFormBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Casts by slot: 0 is the root, 4 and 5 are the two image views, 8, 9 and 10 are the
        // included bindings registered in INCLUDES, and 2 and 7 are the two texts. A layout whose
        // views sit in other slots throws ClassCastException here.
        super(dataBindingComponent, view, (CoordinatorLayout)bindings[0], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[5], (ConstraintRootBinding3)bindings[9], (ConstraintRootBinding)bindings[8], (LayoutBaseBinding)bindings[10], (TextView)bindings[2], (TextView)bindings[7]);
        this.coordinatorLayout = this.root;
        this.statusIcon = this.backButton;
        this.statusIndicator = this.closeButton;
        this.kycUpdate = this.headerBinding;
        this.previewSummaryButton = this.contentBinding;
        this.userAuthentication = this.footerBinding;
        this.labelText = this.titleView;
        this.messageText = this.subtitleView;
        // -1 marks every bit dirty until l, at the end, replaces it with the full-rebind bit 0x40.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag((Object)null);
        this.statusIcon.setTag((Object)null);
        this.statusIndicator.setTag((Object)null);
        // Each included binding gets this binding stored in its p field; the null checks skip a
        // missing include instead of failing.
        final ViewDataBinding kycUpdateBinding = this.kycUpdate;
        if (kycUpdateBinding != null) {
            kycUpdateBinding.p = (ViewDataBinding)this;
        }
        final ViewDataBinding summaryButtonBinding = this.previewSummaryButton;
        if (summaryButtonBinding != null) {
            summaryButtonBinding.p = (ViewDataBinding)this;
        }
        final ViewDataBinding userAuthBinding = this.userAuthentication;
        if (userAuthBinding != null) {
            userAuthBinding.p = (ViewDataBinding)this;
        }
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        (this.leftBar = (View)bindings[3]).setTag((Object)null);
        (this.rightBar = (View)bindings[6]).setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.messageText.setTag((Object)null);
        view.setTag(2131362219, (Object)this);
        // Runs after every field is assigned, because l calls l on the three included bindings.
        this.l();
    }
    
    @Override
    public final void f() {
        long dirtyFlags;
        // Reads the flags and clears them in one synchronized step, so a setter running meanwhile
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each value is read once into a local, so one pass works with a single value for each
        // variable.
        final Boolean summaryVisible = this.mSummaryVisible;
        final Boolean enabledFlag = this.mEnabledFlag;
        final String text = this.mText;
        // Bits 0x8 (mSummaryVisible) and 0x40 (full rebind) select the summary group.
        final long summaryDirty = dirtyFlags & 0x48L;
        int summaryVisibility;
        int iconTint;
        if (summaryDirty != 0L) {
            final boolean summaryShown = ViewDataBinding.s(summaryVisible);
            if (summaryDirty != 0L) {
                if (summaryShown) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x10000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x8000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the indicator shows only when
            // summaryShown is true.
            summaryVisibility = summaryShown ? 0 : 8;
            // The tint comes from i on statusIcon with one of two resource ids, chosen by
            // summaryShown.
            iconTint = ViewDataBinding.i(this.statusIcon, summaryShown ? 2131100600 : 2131100644);
        }
        else {
            // Placeholders only; they are written under the same 0x48 test, so they never reach
            // the views.
            iconTint = 0;
            summaryVisibility = 0;
        }
        boolean empty;
        int labelColor;
        int messageVisibility;
        // Bits 0x10, 0x20 or 0x40 select the text group. A change to mEnabledFlag alone also
        // enters here, because the bars use the enabled colors only when text is null.
        if ((dirtyFlags & 0x70L) != 0x0L) {
            // Only null counts as empty: an empty string still shows the message and uses the
            // non-empty colors.
            empty = text == null;
            if ((dirtyFlags & 0x60L) != 0x0L) {
                if (empty) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                }
            }
            // When text is null this adds 0x4000 and 0x40000, the two bits that make the next
            // block compute the left and right bar colors from mEnabledFlag. With a text set they
            // stay clear and that block is skipped.
            if ((dirtyFlags & 0x70L) != 0x0L) {
                if (empty) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0x0L) {
                // Runs only when the text changed or a full rebind is pending (0x60). For example,
                // setText(null) picks the first resource id and visibility 8, which hides the
                // message.
                labelColor = empty ? ViewDataBinding.i(this.labelText, 2131099802) : ViewDataBinding.i(this.labelText, 2131100624);
                messageVisibility = empty ? 8 : 0;
            }
            else {
                labelColor = 0;
                messageVisibility = 0;
            }
        }
        else {
            labelColor = 0;
            messageVisibility = 0;
            empty = false;
        }
        int rightBarColor;
        int leftBarColor;
        // Runs only when the null-text path above set 0x4000 or 0x40000.
        if ((dirtyFlags & 0x44000L) != 0x0L) {
            final boolean enabled = ViewDataBinding.s(enabledFlag);
            if ((dirtyFlags & 0x40000L) != 0x0L) {
                dirtyFlags |= enabled ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x4000L) != 0x0L) {
                dirtyFlags |= enabled ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x40000L) != 0x0L) {
                // Enabled and disabled each map to one resource id, and both bars use the same
                // pair.
                rightBarColor = enabled ? ViewDataBinding.i(this.rightBar, 2131100621) : ViewDataBinding.i(this.rightBar, 2131100643);
            }
            else {
                rightBarColor = 0;
            }
            leftBarColor = (dirtyFlags & 0x4000L) != 0x0L ? (enabled ? ViewDataBinding.i(this.leftBar, 2131100621) : ViewDataBinding.i(this.leftBar, 2131100643)) : 0;
        }
        else {
            leftBarColor = 0;
            rightBarColor = 0;
        }
        // Trace of setText(null) with mEnabledFlag true: the flags start as 0x20, the summary
        // group is skipped, empty is true, 0x44000 is added, both bars get the enabled resource
        // id, and since barsDirty is 0x20 both bars are repainted below.
        final long barsDirty = dirtyFlags & 0x70L;
        if (barsDirty != 0x0L) {
            // With a text set, both bars use the same fixed color.
            if (!empty) {
                // This is the same resource id the label uses when a text is set.
                leftBarColor = ViewDataBinding.i(this.leftBar, 2131100624);
            }
            if (!empty) {
                rightBarColor = ViewDataBinding.i(this.rightBar, 2131100624);
            }
        }
        else {
            leftBarColor = 0;
            rightBarColor = 0;
        }
        // The tint goes on statusIcon only when w is at least 21; statusIndicator's visibility is
        // set in either case.
        if ((dirtyFlags & 0x48L) != 0x0L) {
            if (ViewDataBinding.w >= 21) {
                this.statusIcon.setBackgroundTintList(ColorStateList.valueOf(iconTint));
            }
            this.statusIndicator.setVisibility(summaryVisibility);
        }
        if (barsDirty != 0x0L) {
            // A new ColorDrawable is created on every pass that touches the bars.
            this.leftBar.setBackground(new ColorDrawable(leftBarColor));
            this.rightBar.setBackground(new ColorDrawable(rightBarColor));
        }
        // The text, label color and message visibility are written together, so all three always
        // match the same mText.
        if ((dirtyFlags & 0x60L) != 0x0L) {
            this.labelText.setTextColor(labelColor);
            TextViewBindingAdapter.setText(this.messageText, text);
            this.messageText.setVisibility(messageVisibility);
        }
        // Included bindings get g after this binding's own views, in the order
        // previewSummaryButton, kycUpdate, userAuthentication.
        this.previewSummaryButton.g();
        this.kycUpdate.g();
        this.userAuthentication.g();
    }
    
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.previewSummaryButton.j()) {
            return true;
        }
        if (this.kycUpdate.j()) {
            return true;
        }
        if (this.userAuthentication.j()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void l() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.previewSummaryButton.l();
        this.kycUpdate.l();
        this.userAuthentication.l();
        this.q();
    }
    
    @Override
    public final boolean o(final int n, final int n2, final Object o) {
        boolean changed = false;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                return this.onUserAuthChanged(n2);
            }
            return this.onSummaryButtonChanged(n2);
        }
        else {
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
    }
    
    @Override
    public final boolean u(final int n, final Object value) {
        final boolean b = true;
        boolean b2;
        if (17 == n) {
            b2 = b;
            // Inline equivalent of a setter: store the value, mark 0x8 under the lock, then call
            // d(17) and q.
            this.mSummaryVisible = (Boolean)value;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.d(17);
            this.q();
        }
        else if (1 == n) {
            this.setEnabledFlag((Boolean)value);
            b2 = b;
        }
        else if (12 == n) {
            this.setText((String)value);
            b2 = b;
        }
        else {
            b2 = false;
        }
        return b2;
    }
    
    /**
     * Marks 0x2 for a change to field 0 of observable slot 1; other field ids are ignored.
     */
    public final boolean onSummaryButtonChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same as onSummaryButtonChanged, for slot 2 and bit 0x4.
     */
    public final boolean onUserAuthChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
    
    public final void setEnabledFlag(final Boolean enabledFlag) {
        // The field is written before its bit is set, so any f that sees 0x10 also reads the new
        // value; d receives this variable's id, 1.
        this.mEnabledFlag = enabledFlag;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.d(1);
        this.q();
    }
    
    public final void setText(final String text) {
        // Same order as setEnabledFlag, with bit 0x20 and id 12; null is accepted and hides the
        // message.
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.d(12);
        this.q();
    }
    
    static {
        // 33 slots, matching the count passed to n in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(33);
        // The three arrays line up by position. Each layout name goes with slot 8, 9 or 10 (the
        // constructor's casts to ConstraintRootBinding, ConstraintRootBinding3 and
        // LayoutBaseBinding) and with one layout resource id.
        final String[] a = { "layout_preview_summary_btn", "layout_kyc_update", "layout_user_authentication" };
        final int[] a2 = { 8, 9, 10 };
        final int[] a3 = { 2131558770, 2131558751, 2131558778 };
        // The includes are registered under slot 1, the ConstraintLayout the constructor tags.
        AccountFormBinding.INCLUDES.a(1, a2, a3, a);
        (sViewsWithIds = new SparseIntArray()).put(2131364088, 24);
        // View ids are paired with the remaining slots, 11 through 32.
        AccountFormBinding.sViewsWithIds.put(2131363909, 25);
        AccountFormBinding.sViewsWithIds.put(2131362911, 26);
        AccountFormBinding.sViewsWithIds.put(2131363062, 27);
        AccountFormBinding.sViewsWithIds.put(2131362693, 28);
        AccountFormBinding.sViewsWithIds.put(2131362273, 29);
        AccountFormBinding.sViewsWithIds.put(2131363063, 30);
        AccountFormBinding.sViewsWithIds.put(2131362276, 31);
        AccountFormBinding.sViewsWithIds.put(2131363466, 32);
        AccountFormBinding.sViewsWithIds.put(2131362537, 11);
        AccountFormBinding.sViewsWithIds.put(2131362533, 12);
        AccountFormBinding.sViewsWithIds.put(2131362552, 13);
        AccountFormBinding.sViewsWithIds.put(2131361978, 14);
        AccountFormBinding.sViewsWithIds.put(2131361989, 15);
        AccountFormBinding.sViewsWithIds.put(2131362103, 16);
        AccountFormBinding.sViewsWithIds.put(2131362712, 17);
        AccountFormBinding.sViewsWithIds.put(2131363891, 18);
        AccountFormBinding.sViewsWithIds.put(2131363892, 19);
        AccountFormBinding.sViewsWithIds.put(2131363954, 20);
        AccountFormBinding.sViewsWithIds.put(2131363890, 21);
        AccountFormBinding.sViewsWithIds.put(2131363893, 22);
        AccountFormBinding.sViewsWithIds.put(2131362713, 23);
    }
}
