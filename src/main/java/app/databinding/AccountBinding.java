/*
 * Binds the account screen layout. A static table maps view ids to slots in a 59-entry array, and
 * the constructor gets that array from mapBindings and passes the typed views to the
 * AccountProfileBinding superclass, with slot 3 holding the included toolbar_account binding. A
 * long of dirty bits records pending work. invalidateAll sets the bits, hasPendingBindings tests
 * them and executeBindings clears them, and each of the three also reaches into the included
 * toolbar binding so the two stay in step. No view value is set here: executing bindings only
 * clears the bits and then calls g on the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;
import ralrevik.application.ui.user.account.StatusTag;
import ralrevik.application.views.CircleImageView;

public final class AccountBinding extends AccountProfileBinding {

    /**
     * Describes the included toolbar_account layout, which sits in slot 3 of the bindings array;
     * the constructor casts that slot to ToolbarActionsBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each resource id to its slot in the bindings array. Slots 0, 1 and 3 are not listed:
     * they hold the root LinearLayout, a FrameLayout and the toolbar include.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2. After
     * that, bit 1 marks a full invalidation and bit 0 a toolbar change.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized 59, the same slot count the constructor passes to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(59);
        String[] includes = new String[1];
        includes[0] = "toolbar_account";
        includedLayouts.a(0, new int[]{3}, new int[]{R.layout.toolbar_account}, includes);

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.balances_table, 2);
        viewsWithIds.put(R.id.account_logo, 4);
        viewsWithIds.put(R.id.badge_something, 5);
        viewsWithIds.put(R.id.navLinesLayout, 6);
        viewsWithIds.put(R.id.textView14, 7);
        viewsWithIds.put(R.id.badgeLayout, 8);
        viewsWithIds.put(R.id.textView31, 9);
        viewsWithIds.put(R.id.textView32, 10);
        viewsWithIds.put(R.id.textView33, 11);
        viewsWithIds.put(R.id.iconsLayout, 12);
        viewsWithIds.put(R.id.textView34, 13);
        viewsWithIds.put(R.id.label_kyc, 14);
        viewsWithIds.put(R.id.textView43, 15);
        viewsWithIds.put(R.id.cardView, 16);
        viewsWithIds.put(R.id.cta_actionType, 17);
        viewsWithIds.put(R.id.actionLayout, 18);
        viewsWithIds.put(R.id.avl_laig, 19);
        viewsWithIds.put(R.id.label_header, 20);
        viewsWithIds.put(R.id.bar_service1, 21);
        viewsWithIds.put(R.id.icon_header, 22);
        viewsWithIds.put(R.id.label_service0, 23);
        viewsWithIds.put(R.id.bar_service0, 24);
        viewsWithIds.put(R.id.avl_down, 25);
        viewsWithIds.put(R.id.label_thirst_day, 26);
        viewsWithIds.put(R.id.limit_thirst_day, 27);
        viewsWithIds.put(R.id.label_thirst_one, 28);
        viewsWithIds.put(R.id.limit_thirst_one, 29);
        viewsWithIds.put(R.id.title_suck, 30);
        viewsWithIds.put(R.id.label_suck_one, 31);
        viewsWithIds.put(R.id.label_suck_month, 32);
        viewsWithIds.put(R.id.limit_month, 33);
        viewsWithIds.put(R.id.bg_limit_month, 34);
        viewsWithIds.put(R.id.compartment, 35);
        viewsWithIds.put(R.id.alphabet, 36);
        viewsWithIds.put(R.id.label_input, 37);
        viewsWithIds.put(R.id.lable_input_currency_suffix, 38);
        viewsWithIds.put(R.id.label_input_hint, 39);
        viewsWithIds.put(R.id.input_field_layout, 40);
        viewsWithIds.put(R.id.lable_input_field, 41);
        viewsWithIds.put(R.id.componentLayout, 42);
        viewsWithIds.put(R.id.component_avl, 43);
        viewsWithIds.put(R.id.lable_component, 44);
        viewsWithIds.put(R.id.option_layout, 45);
        viewsWithIds.put(R.id.option_create, 46);
        viewsWithIds.put(R.id.create_example, 47);
        viewsWithIds.put(R.id.list_order_item, 48);
        viewsWithIds.put(R.id.record_bought, 49);
        viewsWithIds.put(R.id.record_destroyed, 50);
        viewsWithIds.put(R.id.record_fault, 51);
        viewsWithIds.put(R.id.record_not, 52);
        viewsWithIds.put(R.id.kyc_limit, 53);
        viewsWithIds.put(R.id.label_providers, 54);
        viewsWithIds.put(R.id.providers_limit, 55);
        viewsWithIds.put(R.id.kyc_transaction, 56);
        viewsWithIds.put(R.id.label_logs, 57);
        viewsWithIds.put(R.id.logs_limit, 58);
    }

    /**
     * mapBindings walks the root view tree and fills a 59-slot array, indexed as viewsWithIds and
     * includedLayouts describe; the private constructor then unpacks it.
     */
    public AccountBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 59, includedLayouts, viewsWithIds));
    }

    /**
     * Unpacks the slots by index. A slot whose view was not found stays null, so slot 2 is wrapped
     * in a HeaderViewBinding only when it is present; otherwise null goes to the superclass.
     */
    private AccountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[16], (ConstraintLayout) bindings[36],
                (LinearLayout) bindings[8], (CircleImageView) bindings[5],
                bindings[2] != null ? HeaderViewBinding.bind((View) bindings[2]) : null,
                (ToolbarActionsBinding) bindings[3], (LinearLayout) bindings[53], (LinearLayout) bindings[23],
                (LinearLayout) bindings[48], (LinearLayout) bindings[55], (LinearLayout) bindings[49],
                (LinearLayout) bindings[50], (LinearLayout) bindings[29], (LinearLayout) bindings[57],
                (LinearLayout) bindings[4], (LinearLayout) bindings[52], (LinearLayout) bindings[17],
                (LinearLayout) bindings[51], (LinearLayout) bindings[35], (ConstraintLayout) bindings[42],
                (LinearLayout) bindings[33], (TextView) bindings[11], (LinearLayout) bindings[6],
                (LinearLayout) bindings[20], (LinearLayout) bindings[13], (ProgressBar) bindings[25],
                (ProgressBar) bindings[21], (TextView) bindings[18], (TextView) bindings[24],
                (TextView) bindings[27], (StatusTag) bindings[26], (StatusTag) bindings[39],
                (TextView) bindings[12], (TextView) bindings[10], (StatusTag) bindings[22],
                (TextView) bindings[14], (TextView) bindings[58], (TextView) bindings[56],
                (TextView) bindings[9], (StatusTag) bindings[45], (TextView) bindings[7],
                (TextView) bindings[54], (TextView) bindings[15], (View) bindings[28], (View) bindings[32],
                (View) bindings[34]);
        final ImageView imageView = (ImageView) bindings[41];
        final ImageView imageView2 = (ImageView) bindings[37];
        final ImageView imageView3 = (ImageView) bindings[47];
        final ImageView imageView4 = (ImageView) bindings[43];
        final ImageView imageView5 = (ImageView) bindings[19];
        final TextView textView = (TextView) bindings[40];
        final TextView textView2 = (TextView) bindings[38];
        final TextView textView3 = (TextView) bindings[44];
        final TextView textView4 = (TextView) bindings[46];
        final TextView textView5 = (TextView) bindings[30];
        final TextView textView6 = (TextView) bindings[31];
        // Links the included toolbar binding back to this binding.
        ViewDataBinding binding = this.mSettingsSection;
        if (binding != null) {
            binding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Registers this binding as the root view's tag.
        root.setTag(2131362219, this);
        // Runs last so every view field is assigned before the first rebind is requested; it also
        // marks the included toolbar binding as dirty.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites rather than ORs the flags with bit 1, since a full rebind covers any earlier
        // bits. It then invalidates the toolbar binding and schedules a rebind.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.mSettingsSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then asks the toolbar binding outside it;
        // pending work in either one gives true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mSettingsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read, because no view values are set in this pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.mSettingsSection.g();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolbarActionsBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only field id 0 counts as a change. It ORs in bit 0, keeps any bit 1 already set, and
     * returns true; for example, flags 2 become 3. Other field ids are ignored.
     */
    private boolean onChangeToolbar(final ToolbarActionsBinding toolbarActionsBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        return true;
    }
}
