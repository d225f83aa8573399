/*
 * Binds a ConstraintLayout screen holding a list, a shimmer layout, a progress bar, a row view and
 * two included child bindings, and sets the visibility of both children from a
 * MergedOrderEmptyStateViewState. setEmptyState stores the state and sets bit 0x4, and l() sets
 * bit 0x10. f() takes and clears the flags under the lock. When either bit is set, it reads the
 * state's visibility and filter values and shows or hides the children's e views. Child changes
 * set bit 0x1 or 0x2 through o(), and j() also asks both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.orders.viewmodel.OrderViewModel;
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public final class MergedOrderStateBinding extends OrdersListBinding2 {

	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIds;
	static {
		// Slots 2 and 3 go under 0 with their layout ids and names. Slot 1 is resolved through
		// viewIds and is wrapped with RowBinding.bind only when it is non-null.
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.a(
			0,
			new int[]{2, 3},
			new int[]{2131558599, 2131558718},
			new String[]{"fragment_merged_order_empty_state", "item_loading_state"});
		viewIds = new SparseIntArray();
		viewIds.put(2131361910, 1);
		viewIds.put(2131363517, 4);
		viewIds.put(2131363523, 5);
		viewIds.put(2131363729, 6);
		viewIds.put(2131363376, 7);
	}

	public MergedOrderStateBinding(@NonNull View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 8, includes, viewIds));

	}
	private MergedOrderStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root
			, (LinearLayout) bindings[5]
			, (ProgressBar) bindings[7]
			, (RecyclerView) bindings[6]
			, (ShimmerFrameLayout) bindings[4]
			, bindingComponent, (EmptyStateBinding) bindings[2]
			, (TextHeaderBinding) bindings[3]
			, bindings[1] != null ? RowBinding.bind((View) bindings[1]) : null
			);
		((ConstraintLayout) bindings[0]).setTag(null);
		if (this.headerBinding != null) {
			this.headerBinding.p = this;
		}
		if (this.emptyBinding != null) {
			this.emptyBinding.p = this;
		}
		root.setTag(2131362219, this);
		l();
	}

	@Override
	public final void l() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		emptyBinding.l();
		headerBinding.l();
		q();
	}

	@Override
	public final boolean j() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (emptyBinding.j()) {
			return true;
		}
		if (headerBinding.j()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean u(int variableId, Object variable) {
		// Id 36 goes to setEmptyState, id 40 is accepted after a cast to OrderViewModel, and any
		// other id returns false.
		if (36 == variableId) {
			setEmptyState((MergedOrderEmptyStateViewState) variable);
		}
		else {
			if (40 != variableId) {
				return false;
			}
			OrderViewModel viewModel = (OrderViewModel) variable;
		}
		return true;
	}
	@Override
	public final void setEmptyState(MergedOrderEmptyStateViewState emptyState) {
		this.viewState = emptyState;
		synchronized(this) {
			// Bit 0x4 is one of the two bits f() masks with 0x14, so the new state is applied on
			// the next pass.
			mDirtyFlags |= 0x4L;
		}
		d(36);
		q();
	}
	@Override
	public final void resetState() {
	}

	@Override
	public final boolean o(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 : {
				TextHeaderBinding textHeaderBinding = (TextHeaderBinding) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
			case 1 : {
				EmptyStateBinding emptyStateBinding = (EmptyStateBinding) object;
				return onChangeEmptyBinding(fieldId);
			}
		}
		return false;
	}
	public final boolean onChangeEmptyBinding(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void f() {
		// Flags are copied and zeroed inside the lock, so a change arriving during this pass sets
		// fresh bits for a later pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MergedOrderEmptyStateViewState emptyState = this.viewState;
		// 0x14 combines 0x4 from setEmptyState and 0x10 from l(), and visibilities are recomputed
		// only when one of them is set.
		long emptyStateFlags = dirtyFlags & 0x14L;
		int headerContainerVisibility = 0;
		int emptyStateVisibility;

		if (emptyStateFlags != 0) {
				java.lang.Boolean emptyStateIsFilterApply;
				java.lang.Boolean emptyStateVisibility1;
				// A null state leaves both Boolean inputs null before they go through s.
				if (emptyState != null) {
					// read emptyState.filterApply
					emptyStateIsFilterApply = emptyState.isFilterApply();
					// read emptyState.visibility
					emptyStateVisibility1 = emptyState.getVisibility();
				}
				else {
					emptyStateIsFilterApply = null;
					emptyStateVisibility1 = null;
				}
				boolean filterApplied = ViewDataBinding.s(emptyStateIsFilterApply);
				boolean visible = ViewDataBinding.s(emptyStateVisibility1);
				if (emptyStateFlags != 0) {
					if (visible) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
				// Example: visible true with no filter applied gives empty VISIBLE and showHeader
				// true, so the header keeps 0, which is View.VISIBLE. Visible true with a filter
				// applied hides only the header, and visible false hides both.
				emptyStateVisibility = visible ? View.VISIBLE : View.GONE;
				// the header shows only while the empty state is visible and no filter is applied
				boolean showHeader = !filterApplied & visible;
				if ((dirtyFlags & 0x14L) != 0) {
					if (showHeader) {
							dirtyFlags |= 0x40L;
					}
					else {
							dirtyFlags |= 0x20L;
					}
				}
				if (!showHeader) {
					headerContainerVisibility = View.GONE;
				}
		}
		else {
			// This VISIBLE is not written to any view, because the write below uses the same mask
			// and runs only when emptyStateFlags was non-zero.
			emptyStateVisibility = View.VISIBLE;
		}
		// The views change only in a pass that computed new values, and the same state is handed
		// on to the empty-state child.
		if ((dirtyFlags & 0x14L) != 0) {
			this.headerBinding.e.setVisibility(headerContainerVisibility);
			this.emptyBinding.e.setVisibility(emptyStateVisibility);
			this.emptyBinding.setViewState(emptyState);
		}
		emptyBinding.g();
		headerBinding.g();
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): headerBinding
		flag 1 (0x2L): emptyBinding
		flag 2 (0x4L): emptyState
		flag 4 (0x10L): null
	flag mapping end*/
}
