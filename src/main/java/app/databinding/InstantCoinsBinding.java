/*
 * Binds a sortable coin list header, driven by one sort option and one pair label. u() stores the
 * label for variable id 8, or the sort option for id 35 through setSortOption. Either way it sets
 * a dirty bit and calls d() and q(). f() then snapshots the flags and recomputes only what they
 * mark: bit 0x1 tracks the label, 0x2 the sort, and 0x4 is the reset set by l(). f() tests 0x5 for
 * the label and 0x6 for the sort, so a reset refreshes both. The sort tints eight arrow icons and
 * colors four column texts; the label fills one text view with a formatted string.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import text.StringConcat;
import ralrevik.application.R;
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment.CoinSortingOption;

public final class InstantCoinsBinding extends InstantTradeBinding {

    /**
     * Maps ids to slots 13 to 18; these views are read only into constructor locals.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 with every bit set, until the constructor's l() replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.middle_guideline, 13);
        sViewsWithIds.put(R.id.percent_guideline, 14);
        sViewsWithIds.put(R.id.coins_sort_view, 15);
        sViewsWithIds.put(R.id.volume_sort_view, 16);
        sViewsWithIds.put(R.id.price_sort_view, 17);
        sViewsWithIds.put(R.id.percent_diff_sort_view, 18);
    }

    public InstantCoinsBinding(@NonNull View rootView, DataBindingComponent component) {
        // Passes null for included layouts because there are none; 19 must exceed the highest slot
        // index, 18.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 19, null, sViewsWithIds));
    }

    private InstantCoinsBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slots 1 to 12 go to the superclass, and their order must match its constructor; many
        // arguments share a type, so a swap would still compile.
        super(component, rootView, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[8]);
        final AppCompatImageView ivBack = (AppCompatImageView) bindings[3];
        final AppCompatImageView ivShare = (AppCompatImageView) bindings[2];
        final Guideline middleGuideline = (Guideline) bindings[13];
        final Guideline percentGuideline = (Guideline) bindings[14];
        final ConstraintLayout coinsSortView = (ConstraintLayout) bindings[15];
        final ConstraintLayout percentDiffSortView = (ConstraintLayout) bindings[18];
        final ConstraintLayout priceSortView = (ConstraintLayout) bindings[17];
        final ConstraintLayout volumeSortView = (ConstraintLayout) bindings[16];
        // Clears the tag on every bound view before the binding registers itself on the root.
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.favoriteIcon.setTag(null);
        this.refreshIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceLabel.setTag(null);
        this.priceText.setTag(null);
        this.logoImage.setTag(null);
        this.badgeImage.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The reset bit 0x4 makes the first f() compute every color and the label.
        l();
    }

    @Override
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing inside the lock means a change made while f() runs sets
            // bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pairLabel = mPairLabel;
        CoinSortingOption sortOption = mSortOption;

        // 0x5 covers the label bit 0x1 and the reset bit 0x4; 0x400 marks a non-empty label for
        // the formatting step below.
        long pairLabelDirty = dirtyFlags & 0x5L;
        boolean hasPairLabel;
        if (pairLabelDirty != 0) {
            hasPairLabel = pairLabel != null && !pairLabel.isEmpty();
            if (hasPairLabel) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        else {
            // When the label is not dirty this stays false, but it is not used then, because
            // labelText becomes null and setText is skipped.
            hasPairLabel = false;
        }

        long sortDirty = dirtyFlags & 0x6L;
        int volumeDescColor;
        int coinsAscColor;
        int priceDescColor;
        int priceAscColor;
        int coinsDescColor;
        int priceTextColor;
        int percentDiffTextColor;
        int volumeAscColor;
        int coinsTextColor;
        int percentDiffAscColor;
        int percentDiffDescColor;
        int volumeTextColor;
        // Runs when the sort bit 0x2 or the reset bit 0x4 is set; each of the eight flags matches
        // one exact option, so PriceAsc makes only priceAsc true.
        if (sortDirty != 0) {
            boolean coinsAsc = sortOption == CoinSortingOption.CoinsAsc;
            boolean priceDesc = sortOption == CoinSortingOption.PriceDesc;
            boolean priceAsc = sortOption == CoinSortingOption.PriceAsc;
            boolean coinsDesc = sortOption == CoinSortingOption.CoinsDesc;
            boolean percentDiffDesc = sortOption == CoinSortingOption.PercentDiffDesc;
            boolean volumeDesc = sortOption == CoinSortingOption.VolumeDesc;
            boolean volumeAsc = sortOption == CoinSortingOption.VolumeAsc;
            boolean percentDiffAsc = sortOption == CoinSortingOption.PercentDiffAsc;
            // Each test re-checks 0x6, which is already non-zero inside this block, and records
            // the chosen case as one of a pair of bits, e.g. 0x40 when coinsAsc and 0x20
            // otherwise.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= coinsAsc ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= priceDesc ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= priceAsc ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= coinsDesc ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= percentDiffDesc ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= volumeDesc ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= volumeAsc ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= percentDiffAsc ? 0x1000L : 0x800L;
            }

            boolean byVolume;
            boolean byCoins;
            boolean byPercentDiff;
            boolean byPrice;
            // A null option leaves all four column flags false, as well as all eight arrow flags,
            // so every view takes its second resource id.
            if (sortOption != null) {
                byVolume = sortOption.byVolume();
                byCoins = sortOption.byCoins();
                byPercentDiff = sortOption.byPercentDiff();
                byPrice = sortOption.byPrice();
            }
            else {
                byPrice = false;
                byVolume = false;
                byCoins = false;
                byPercentDiff = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= byVolume ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= byCoins ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= byPercentDiff ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= byPrice ? 0x400000L : 0x200000L;
            }

            // The active sort arrow and its column label get the highlight color
            coinsAscColor = ViewDataBinding.i(this.shareIcon, coinsAsc ? 2131100635 : 2131100633);
            priceDescColor = ViewDataBinding.i(this.helpIcon, priceDesc ? 2131100635 : 2131100633);
            priceAscColor = ViewDataBinding.i(this.menuIcon, priceAsc ? 2131100635 : 2131100633);
            coinsDescColor = ViewDataBinding.i(this.backIcon, coinsDesc ? 2131100635 : 2131100633);
            percentDiffDescColor = ViewDataBinding.i(this.favoriteIcon, percentDiffDesc ? 2131100635 : 2131100633);
            volumeDescColor = ViewDataBinding.i(this.logoImage, volumeDesc ? 2131100635 : 2131100633);
            volumeAscColor = ViewDataBinding.i(this.badgeImage, volumeAsc ? 2131100635 : 2131100633);
            percentDiffAscColor = ViewDataBinding.i(this.refreshIcon, percentDiffAsc ? 2131100635 : 2131100633);
            // Column texts pick between the same first id the arrows use and a different second
            // id, so an unselected column text and an unselected arrow can differ.
            volumeTextColor = ViewDataBinding.i(this.priceText, byVolume ? 2131100635 : 2131099802);
            coinsTextColor = ViewDataBinding.i(this.titleText, byCoins ? 2131100635 : 2131099802);
            percentDiffTextColor = ViewDataBinding.i(this.subtitleText, byPercentDiff ? 2131100635 : 2131099802);
            priceTextColor = ViewDataBinding.i(this.priceLabel, byPrice ? 2131100635 : 2131099802);
        }
        else {
            // These zeros are never applied, because the block that uses the colors is guarded by
            // the same 0x6 test.
            coinsAscColor = 0;
            priceDescColor = 0;
            volumeDescColor = 0;
            coinsDescColor = 0;
            priceAscColor = 0;
            volumeTextColor = 0;
            priceTextColor = 0;
            percentDiffTextColor = 0;
            volumeAscColor = 0;
            coinsTextColor = 0;
            percentDiffAscColor = 0;
            percentDiffDescColor = 0;
        }

        String pairLabelText;
        // Bit 0x400 is set in this pass only when the label is dirty and non-empty, so pairLabel
        // is non-null here.
        if ((dirtyFlags & 0x400L) != 0) {
            // The label is wrapped in "(" and ")" before being formatted.
            String wrappedLabel = StringConcat.concat("(", pairLabel, ")");
            // Example: a label "BTC" becomes "(BTC)", which is passed as the single format
            // argument to the string resource.
            pairLabelText = this.priceLabel.getResources().getString(2131953701, wrappedLabel);
        }
        else {
            pairLabelText = null;
        }
        long labelDirty = dirtyFlags & 0x5L;
        // A null or empty label formats the same resource with an empty argument, so the resource
        // text still shows, without the bracketed part.
        String labelText = labelDirty != 0 ? (hasPairLabel ? pairLabelText : this.priceLabel.getResources().getString(2131953701, "")) : null;

        if ((dirtyFlags & 0x6L) != 0) {
            // Image tints are applied only when w is at least 21; the text colors below are set in
            // every case.
            if (ViewDataBinding.w >= 21) {
                this.backIcon.setImageTintList(ColorStateList.valueOf(coinsDescColor));
                this.shareIcon.setImageTintList(ColorStateList.valueOf(coinsAscColor));
                this.favoriteIcon.setImageTintList(ColorStateList.valueOf(percentDiffDescColor));
                this.refreshIcon.setImageTintList(ColorStateList.valueOf(percentDiffAscColor));
                this.helpIcon.setImageTintList(ColorStateList.valueOf(priceDescColor));
                this.menuIcon.setImageTintList(ColorStateList.valueOf(priceAscColor));
                this.logoImage.setImageTintList(ColorStateList.valueOf(volumeDescColor));
                this.badgeImage.setImageTintList(ColorStateList.valueOf(volumeAscColor));
            }
            this.titleText.setTextColor(coinsTextColor);
            this.subtitleText.setTextColor(percentDiffTextColor);
            this.priceLabel.setTextColor(priceTextColor);
            this.priceText.setTextColor(volumeTextColor);
        }
        // Text is written only when bit 0x1 or 0x4 was set, so a change to the sort alone leaves
        // the label as it is.
        if (labelDirty != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, labelText);
        }
    }

    @Override
    public final boolean j() {
        // Only this binding's own flags count; there is no child binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // Assigning drops any pending 0x1 or 0x2 bits, but 0x4 alone still makes f() refresh
            // both parts.
            mDirtyFlags = 0x4L;
        }

        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for every change, since this binding registers no observed fields.
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Any id other than 8 or 35 returns false, which tells the caller the variable was not
        // handled.
        if (8 == variableId) {
            // The cast throws ClassCastException for a non-String value; null is accepted and
            // shows the empty-argument text.
            this.mPairLabel = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            d(8);
            q();
        }
        else if (35 == variableId) {
            setSortOption((CoinSortingOption) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Called directly or from u() with id 35; a null option removes every highlight on the next
     * f().
     */
    public final void setSortOption(CoinSortingOption sortOption) {
        this.mSortOption = sortOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        d(35);

        q();
    }
}
