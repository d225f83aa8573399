/*
 * Binds a content list under an included toolbar_main layout, without data variables. The public
 * constructor maps the root into 32 slots, and the private one passes the typed views to the base
 * class, links the included binding back to this one and requests a rebind. Dirty bit 2 comes from
 * invalidateAll and bit 1 from a change reported for the included toolbar. executeBindings and
 * hasPendingBindings both pass on to the included binding after handling the local mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

/**
 * Toolbar with a list of content.
 */
public final class ToolbarListBinding extends DetailBinding2 {

    /**
     * Binding includes.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding
            .IncludedLayouts(32);

    /**
     * View ids.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit mask for dirty fields.
     */
    public long dirtyFlags = -1L;

    static {
        // The include entry names slot 1 for the toolbar_main layout, which the private
        // constructor reads back as views[1], a ToolbarBaseBinding.
        INCLUDES.a(0, new int[]{1}, new int[]{R.layout.toolbar_main}, new String[]{"toolbar_main"});

        // Ids map to slots 2 to 31; with the root at 0 and the include at 1, they fill the 32
        // slots requested below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wire_record, 2);
        VIEW_IDS.put(R.id.account, 3);
        VIEW_IDS.put(R.id.gold_account, 4);
        VIEW_IDS.put(R.id.zc_record, 5);
        VIEW_IDS.put(R.id.silver_account, 6);
        VIEW_IDS.put(R.id.loan, 7);
        VIEW_IDS.put(R.id.btc_price, 8);
        VIEW_IDS.put(R.id.fees, 9);
        VIEW_IDS.put(R.id.total_orders, 10);
        VIEW_IDS.put(R.id.ltc_price, 11);
        VIEW_IDS.put(R.id.limits, 12);
        VIEW_IDS.put(R.id.margin_account, 13);
        VIEW_IDS.put(R.id.liquid, 14);
        VIEW_IDS.put(R.id.payment_cancel_instructions, 15);
        VIEW_IDS.put(R.id.withdraw_failed, 16);
        VIEW_IDS.put(R.id.alter_deposit_method, 17);
        VIEW_IDS.put(R.id.desc_failed_withdraw, 18);
        VIEW_IDS.put(R.id.send_report, 19);
        VIEW_IDS.put(R.id.deposit_failed, 20);
        VIEW_IDS.put(R.id.kyc_upgrade_now, 21);
        VIEW_IDS.put(R.id.desc_failed_deposit, 22);
        VIEW_IDS.put(R.id.retry, 23);
        VIEW_IDS.put(R.id.trade_fail, 24);
        VIEW_IDS.put(R.id.alter_trade_coin, 25);
        VIEW_IDS.put(R.id.desc_failed_trade, 26);
        VIEW_IDS.put(R.id.other_failed, 27);
        VIEW_IDS.put(R.id.desc_transaction_failure, 28);
        VIEW_IDS.put(R.id.user_status, 29);
        VIEW_IDS.put(R.id.disable_twofa, 30);
        VIEW_IDS.put(R.id.upload_kyc_doc, 31);
    }

    /**
     * Constructor.
     *
     * @param rootView         root view.
     * @param bindingComponent binding component.
     */
    public ToolbarListBinding(@NonNull final View rootView, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 32, INCLUDES, VIEW_IDS));
    }

    /**
     * Constructor with parsed views.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param views            parsed child views.
     */
    private ToolbarListBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView,
                (ToolbarBaseBinding) views[1],
                (ImageView) views[29],
                (ImageView) views[31],
                (TextView) views[12],
                (TextView) views[13],
                (TextView) views[4],
                (TextView) views[5],
                (TextView) views[6],
                (TextView) views[7],
                (RelativeLayout) views[3],
                (LinearLayout) views[0],
                (TextView) views[2]);
        ViewDataBinding binding = (ViewDataBinding) this.contentBinding;
        if (binding != null) {
            binding.p = this;
        }
        detailsLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        contentBinding.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts, so a clean local
            // mask still returns the included binding's state.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return contentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing drops any bit 1 already pending, and the included
            // binding is invalidated too so both rebind.
            dirtyFlags = 2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int field, int value, Object changed) {
        // Only field 0 is handled. For example, o(0, 0, toolbar) sets bit 1 and returns true,
        // while o(0, 3, toolbar) or o(1, 0, toolbar) returns false.
        return field != 0 ? false : onChangeToolbarBinding((ToolbarBaseBinding) changed, value);
    }

    /**
     * The field parameter receives the value argument of o, not its field index, and the toolbar
     * argument is not read.
     */
    private boolean onChangeToolbarBinding(ToolbarBaseBinding toolbarBinding, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        // With no variables in the layout, every id is reported as handled.
        return true;
    }
}
