/*
 * Binds a search result list whose title, subtitle and empty-state texts are formatted from one
 * searchText variable. setSearchText stores the value, sets bit 0 of mDirtyFlags and calls d(7)
 * and q(); l() sets bit 1. f() takes a snapshot of the flags under the lock, clears them and, when
 * bit 0 or bit 1 was set, formats three resource strings with searchText and writes them to
 * titleView, subtitleView and emptyView. u() sends variable id 7 to setSearchText and rejects
 * every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextListBinding extends TextRecyclerBinding {
  /**
   * The int -1 widens to -1L, so the first f() always formats the texts.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id; the other views are located through binding tags.
    sViewsWithIds.put(2131363464, 4);
  }

  public TextListBinding(@NonNull final View root,
      final DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Hands the views found in the layout on to the base binding.
  private TextListBinding(final View root, final DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1],
        (RecyclerView) bindings[4], (TextView) bindings[2]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.emptyView.setTag(null);
    // Tags the root view with this binding.
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public void f() {
    long allBits = 0;
    synchronized(this) {
        // The snapshot and reset happen together under the lock, so a concurrent setSearchText
        // either lands in this pass or leaves its bit set for the next one.
        allBits = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String searchText = this.searchText;
    String searchSearchTitle = null;
    String subtitleTextR0 = null;
    String emptyTextR0 = null;

    // Mask 0x3 covers both bits: after setSearchText("abc") following l(), the flags are 1|2 = 3
    // and the texts are rebuilt; with flags 0 both blocks are skipped.
    if ((allBits & 0x3L) != 0) {
          // searchText is passed as the format argument, so a null value is formatted as the text
          // "null" by String.format.
          subtitleTextR0 = this.subtitleView.getResources().getString(2131952538, searchText);
          emptyTextR0 = this.emptyView.getResources().getString(2131953718, searchText);
          searchSearchTitle = this.titleView.getResources().getString(2131952511, searchText);
    }
    if ((allBits & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, searchSearchTitle);
      TextViewBindingAdapter.setText(this.subtitleView, subtitleTextR0);
      TextViewBindingAdapter.setText(this.emptyView, emptyTextR0);
    }
  }

  @Override
  public void l() {
    synchronized(this) {
      // Bit 1 alone forces a full reformat on the next f().
      mDirtyFlags = 2;
    }
    q();
  }

  @Override
  public boolean j() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean o(final int localFieldId, final int fieldId, final Object object) {
    // There are no observable local fields, so no change notice applies.
    return false;
  }

  @Override
  public boolean u(final int variableId, final Object variable) {
    boolean variableSet = true;
      if (7 == variableId) {

          // A non-String value throws ClassCastException here.
          setSearchText((String) variable);
      }
      else {
          // Any id other than 7 leaves the binding untouched and returns false.
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setSearchText(final String searchText) {
    // The field is written before the flag, so the next f() reads the new text.
    this.searchText = searchText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // d(7) receives the same id that u() handles, followed by q().
    d(7);
    q();
  }
}
