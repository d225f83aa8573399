/*
 * Binds a dashboard layout whose slot 0 view is a SwipeRefreshLayout. mapBindings collects the
 * views into a 45-slot array using viewIdMap, and the private constructor hands part of that array
 * to the superclass: a PieChart, two ImageViews, many TextViews, a NestedScrollView and three
 * plain Views. The binding's only state is the mask in pendingFlags: l() sets it, f() clears it
 * and j() tests it. No observed fields are wired, so o() never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

public final class ChartDashboardBinding extends OverviewBinding {
  /**
   * Maps each layout view id to a slot in the mapped array. The slots run from 1 to 44. Slot 0 is
   * not in the map, and the constructor reads it as the SwipeRefreshLayout.
   */
  public static final SparseIntArray viewIdMap;

  static  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363270, 1);
    viewIdMap.put(2131362066, 2);
    viewIdMap.put(2131362105, 3);
    viewIdMap.put(2131362637, 4);
    viewIdMap.put(2131362952, 5);
    viewIdMap.put(2131362631, 6);
    viewIdMap.put(2131362954, 7);
    viewIdMap.put(2131362953, 8);
    viewIdMap.put(2131364396, 9);
    viewIdMap.put(2131362638, 10);
    viewIdMap.put(2131362961, 11);
    viewIdMap.put(2131362963, 12);
    viewIdMap.put(2131362962, 13);
    viewIdMap.put(2131364397, 14);
    viewIdMap.put(2131362644, 15);
    viewIdMap.put(2131362991, 16);
    viewIdMap.put(2131362633, 17);
    viewIdMap.put(2131362992, 18);
    viewIdMap.put(2131362994, 19);
    viewIdMap.put(2131362995, 20);
    viewIdMap.put(2131362993, 21);
    viewIdMap.put(2131362111, 22);
    viewIdMap.put(2131362641, 23);
    viewIdMap.put(2131362970, 24);
    viewIdMap.put(2131362972, 25);
    viewIdMap.put(2131362971, 26);
    viewIdMap.put(2131364398, 27);
    viewIdMap.put(2131362640, 28);
    viewIdMap.put(2131362967, 29);
    viewIdMap.put(2131362969, 30);
    viewIdMap.put(2131362968, 31);
    viewIdMap.put(2131362642, 32);
    viewIdMap.put(2131362973, 33);
    viewIdMap.put(2131362975, 34);
    viewIdMap.put(2131362974, 35);
    viewIdMap.put(2131362636, 36);
    viewIdMap.put(2131362949, 37);
    viewIdMap.put(2131362951, 38);
    viewIdMap.put(2131362950, 39);
    viewIdMap.put(2131362097, 40);
    viewIdMap.put(2131362634, 41);
    viewIdMap.put(2131362942, 42);
    viewIdMap.put(2131362944, 43);
    viewIdMap.put(2131362943, 44);
  }

  /**
   * The mask that j() tests and f() clears. f(), j() and l() touch it only inside
   * synchronized(this).
   */
  public long pendingFlags;

  public ChartDashboardBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
    // Builds the view array once, then delegates to the private constructor. The size 45 is one
    // more than the largest slot in viewIdMap.
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 45, null, viewIdMap));
  }

  private ChartDashboardBinding(View _root, DataBindingComponent bindingComponent,
      Object[] _bindingComponents) {
    // The argument order must match the superclass constructor. Each cast throws
    // ClassCastException if the layout puts a different view type in that slot.
    super(bindingComponent, _root, (PieChart) _bindingComponents[2], (ImageView) _bindingComponents[6], (ImageView) _bindingComponents[17], (TextView) _bindingComponents[44], (TextView) _bindingComponents[43], (TextView) _bindingComponents[39], (TextView) _bindingComponents[38], (TextView) _bindingComponents[8], (TextView) _bindingComponents[7], (TextView) _bindingComponents[13], (TextView) _bindingComponents[12], (TextView) _bindingComponents[31], (TextView) _bindingComponents[30], (TextView) _bindingComponents[26], (TextView) _bindingComponents[25], (TextView) _bindingComponents[35], (TextView) _bindingComponents[34], (TextView) _bindingComponents[21], (TextView) _bindingComponents[19], (TextView) _bindingComponents[20], (NestedScrollView) _bindingComponents[1], (SwipeRefreshLayout) _bindingComponents[0], (View) _bindingComponents[9], (View) _bindingComponents[14], (View) _bindingComponents[27]);
    // Starts with every bit set; the l() call below replaces it with 1.
    this.pendingFlags = -1L;
    // Clears the plain tag of the SwipeRefreshLayout. The binding itself is stored under a keyed
    // tag on the root, which is a separate tag slot.
    this.swipeRefresh.setTag(null);
    // registers this binding on its root view
    _root.setTag(2131362219, this);
    // Runs last, so every view reference is assigned before the mask is set and q() is called.
    this.l();
  }

  @Override
  public final void f() {
    // Resets the whole mask to 0. No binding expressions exist here, so there is nothing else to
    // apply.
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public final boolean j() {
    // Returns true when any bit is set, such as right after construction when the mask is 1.
    // Returns false after f() has reset it to 0.
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void l() {
    // Overwrites the mask with 1 rather than ORing into it, then calls q() outside the lock.
    synchronized(this) {
        pendingFlags = 1L;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so every change notice is reported as unhandled and the mask is left as
    // it is.
    return false;
  }

  @Override
  public final boolean u(int lifecycle, Object object) {
    // Returns true for every argument.
    return true;
  }
}
