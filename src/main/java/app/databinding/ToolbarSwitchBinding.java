/*
 * Binds a LinearLayout screen with two Switch views, several LinearLayout rows, a plain View and a
 * FrameLayout that holds an included toolbar binding. The constructor resolves eleven slots,
 * stores this binding in the toolbar child's p field and calls l(), which sets bit 0x2 and resets
 * the child. A change in the child sets bit 0x1 through o(). j() checks these flags and the child,
 * and f() clears them and forwards g() to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ToolbarSwitchBinding extends SwitchSettingsBinding {

	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIds;
	static {
		includes = new ViewDataBinding.IncludedLayouts(11);
		// Slot 2 is registered under 1, the slot of the FrameLayout that is passed to the
		// superclass.
		includes.a(
			1,
			new int[]{2},
			new int[]{2131559014},
			new String[]{"toolbar_main"});
		viewIds = new SparseIntArray();
		viewIds.put(2131363046, 3);
		viewIds.put(2131364405, 4);
		viewIds.put(2131363069, 5);
		viewIds.put(2131363609, 6);
		viewIds.put(2131363094, 7);
		viewIds.put(2131363611, 8);
		viewIds.put(2131363066, 9);
		viewIds.put(2131363058, 10);
	}

	public ToolbarSwitchBinding(@NonNull View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 11, includes, viewIds));

	}
	private ToolbarSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots reach the superclass in its parameter order (2, 3, 10, 9, 5, 6, 8, 1, 4), and slot
		// 7 is only read into a local.
		super(bindingComponent, root, (ToolbarBaseBinding) bindings[2]
			, (LinearLayout) bindings[3]
			, (LinearLayout) bindings[10]
			, (LinearLayout) bindings[9]
			, (LinearLayout) bindings[5]
			, (Switch) bindings[6]
			, (Switch) bindings[8]
			, (FrameLayout) bindings[1]
			, (View) bindings[4]
			);
		LinearLayout titleSwitchLayout = (LinearLayout) bindings[7];
		if (this.toolbarBinding != null) {
			this.toolbarBinding.p = this;
		}
		((LinearLayout) bindings[0]).setTag(null);
		this.switchContainer.setTag(null);
		root.setTag(2131362219, this);
		l();
	}

	@Override
	public final void l() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		toolbarBinding.l();
		q();
	}

	@Override
	public final boolean j() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarBinding.j()) {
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
				ToolbarBaseBinding toolbarBaseBinding = (ToolbarBaseBinding) object;
				// Only field id 0 from the child counts as a change, and other ids return false.
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public final void f() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		this.toolbarBinding.g();
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): toolbarMain
		flag 1 (0x2L): null
	flag mapping end*/
}
