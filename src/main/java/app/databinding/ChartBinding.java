/*
 * Binds a screen made of a RelativeLayout root, a FrameLayout, a WebView, a ProgressBar and three
 * included child bindings. The public constructor resolves seven slots into one array. The private
 * constructor casts each slot to its type, stores this binding in each child's p field and calls
 * l(). A change reported by a child sets one bit in mDirtyFlags through o(). j() reports pending
 * work here or in any child, and f() clears the flags and forwards g() to each child without
 * writing to any view itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ChartBinding extends WebStateBinding {

	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIds;
	static {
		// Slots 2 and 3 are registered under 0 and slot 4 under 1, each with its layout id and
		// name; these slot numbers must match the casts in the private constructor.
		includes = new ViewDataBinding.IncludedLayouts(7);
		includes.a(
			0,
			new int[]{2, 3},
			new int[]{2131558741, 2131558740},
			new String[]{"layout_chart_landscape_bar", "layout_chart_button"});
		includes.a(
			1,
			new int[]{4},
			new int[]{2131558553},
			new String[]{"error_message_server"});
		// Maps two view ids to slots 5 and 6, which the private constructor casts to WebView and
		// ProgressBar.
		viewIds = new SparseIntArray();
		viewIds.put(2131364471, 5);
		viewIds.put(2131363371, 6);
	}

	public ChartBinding(@NonNull View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 7, includes, viewIds));

	}
	private ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed out of index order (3, 2, 4, 1, 6, 5) because they follow the
		// superclass parameter order, so reordering either side breaks the casts.
		super(bindingComponent, root, (TwoButtonBinding) bindings[3]
			, (ActionBarBinding) bindings[2]
			, (EmptyStateBaseBinding) bindings[4]
			, (FrameLayout) bindings[1]
			, (ProgressBar) bindings[6]
			, (WebView) bindings[5]
			);
		if (this.toolbarBinding != null) {
			this.toolbarBinding.p = this;
		}
		if (this.contentBinding != null) {
			this.contentBinding.p = this;
		}
		if (this.stateBinding != null) {
			this.stateBinding.p = this;
		}
		this.container.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		root.setTag(2131362219, this);
		l();
	}

	@Override
	public final void l() {
		synchronized(this) {
				// This assigns rather than ORs, so any bits left by earlier child changes are
				// replaced by the single 0x8 bit before the children are reset too.
				mDirtyFlags = 0x8L;
		}
		contentBinding.l();
		toolbarBinding.l();
		stateBinding.l();
		q();
	}

	@Override
	public final boolean j() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (contentBinding.j()) {
			return true;
		}
		if (toolbarBinding.j()) {
			return true;
		}
		if (stateBinding.j()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean u(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean o(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 : {
				ActionBarBinding actionBarBinding = (ActionBarBinding) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
			case 1 : {
				EmptyStateBaseBinding emptyStateBaseBinding = (EmptyStateBaseBinding) object;
				return onChangeEntriesBinding(fieldId);
			}
			case 2 : {
				TwoButtonBinding twoButtonBinding = (TwoButtonBinding) object;
				return onChangeToolbarBinding(fieldId);
			}
		}
		return false;
	}
	public final boolean onChangeToolbarBinding(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeEntriesBinding(int fieldId) {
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
		contentBinding.g();
		toolbarBinding.g();
		stateBinding.g();
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 3 (0x8L): null
	flag mapping end*/
}
