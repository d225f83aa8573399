/*
 * Binds the rate alert list screen to a RateAlertListViewModel held in state and to click actions
 * held in actions. The loading, showEmpty and requesting fields of state and the included toolbar
 * binding are registered as local fields 0 to 3, and each change sets one dirty bit and requests a
 * rebind. executeBindings snapshots the bits, reads only the observables they require, and derives
 * four visibilities and the empty text. A click on container goes through mCallback1 to onClick,
 * which asks actions to show the empty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import clicklistener.ClickAdapter;
import app.ratealert.RateAlertListView;
import app.ratealert.RateAlertListViewModel;
import ralrevik.application.R;

public final class RefreshListScreenBinding extends RefreshListBinding2 implements ClickAdapter.PositionCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(13);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Places the toolbar_main layout under slot 0 of the 13-entry bindings array and stores its
    // binding in slot 6, which becomes toolbar.
    sIncludes.setIncludes(0,
        new String[] {"toolbar_main"},
        new int[] {6},
        new int[] {R.layout.toolbar_main});
    sViewsWithIds.put(2131363574, 7);
    sViewsWithIds.put(R.id.filter_arrow, 8);
    sViewsWithIds.put(R.id.filter_header, 9);
    sViewsWithIds.put(R.id.collapse_text, 10);
    sViewsWithIds.put(R.id.arrow_icon, 11);
    sViewsWithIds.put(R.id.filter_container, 12);
  }
  @NonNull
  public final ConstraintLayout mboundView2;
  @NonNull
  public final ProgressBar progressBar;
  public final ClickAdapter mCallback1;

  /**
   * Dirty bits, changed only under synchronized(this): 0x1 loading, 0x2 showEmpty, 0x4 toolbar,
   * 0x8 requesting, 0x10 actions, 0x20 state, 0x40 full rebind. Bits from 0x80 upward are set only
   * on the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public RefreshListScreenBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RefreshListScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ToolbarBaseBinding) bindings[6]
        , (RelativeLayout) bindings[5]
        , (RecyclerView) bindings[11]
        , (NestedScrollView) bindings[1]
        , (SwipeRefreshLayout) bindings[7]
        , (AppCompatTextView) bindings[3]
        );
    LinearLayout filterArrow = (LinearLayout) bindings[8];
    AppCompatImageView filterHeader = (AppCompatImageView) bindings[9];
    AppCompatImageView filterContainer = (AppCompatImageView) bindings[12];
    AppCompatTextView collapseText = (AppCompatTextView) bindings[10];
    // Routes rebind requests from the included toolbar binding through this binding.
    setContainedBinding(this.toolbar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.container.setTag(null);
    this.scrollView.setTag(null);
    this.emptyText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll, because the first pass, driven by bit 0x40, attaches it to
    // container.
    mCallback1 = new ClickAdapter(this, 1);
    invalidateAll();
  }

  /**
   * 0x40 lies in every mask that executeBindings tests on the incoming bits, so a full rebind
   * recomputes every view and reattaches the click listener. The toolbar is invalidated as well.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Id 22 goes to setViewModel, and id 39 replaces state and sets bit 0x20. Each notifies
   * listeners of its id and requests a rebind, and other ids return false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 22 :
            setViewModel((RateAlertListView) variable);
        return true;
        case 39 :
            this.state = (RateAlertListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(39);
            requestRebind();
        return true;
    }
    return false;
  }

  /**
   * actions is read at click time in onClick, so bit 0x10 is in none of the masks in
   * executeBindings and no view changes when it is set.
   */
  @Override
  public final void setViewModel(RateAlertListView ViewModel) {
    this.actions = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /**
   * Each local field maps to one dirty bit. Only fieldId 0, which ObservableField reports when its
   * value is set, marks it. The toolbar bit 0x4 leads to a rebind, but no view in this layout
   * reads it.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        ObservableField<?> StateLoading = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        ObservableField<?> ViewModelShowEmpty = (ObservableField<?>) object;
        return onChangeViewModelShowEmpty(fieldId);
      case 2 :
        ToolbarBaseBinding Toolbar = (ToolbarBaseBinding) object;
        return onChangeToolbar(fieldId);
      case 3 :
        ObservableField<?> ViewModelRequesting = (ObservableField<?>) object;
        return onChangeViewModelRequesting(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelShowEmpty(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeToolbar(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelRequesting(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change that lands during binding sets a fresh
    // bit and schedules another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    RateAlertListViewModel state = this.state;
    ObservableField<Boolean> viewModelShowEmpty = null;
    ObservableField<Boolean> viewModelRequesting = null;
    Boolean viewModelShowEmptyGet = null;
    Boolean viewModelRequestingGet = null;
    boolean stateLoadingGetValue = false;
    boolean viewModelRequestingGetValue = false;
    int containerVisibility = 0;
    int progressBarVisibility = 0;
    String emptyTextValue = null;
    boolean mboundView2Shown = false;
    int mboundView2Visibility = 0;
    boolean stateLoadingOrRequesting = false;
    boolean scrollViewHidden = false;
    int scrollViewVisibility = 0;

    // 0x6b covers every source except toolbar and actions. loading is read first because, through
    // the local bits 0x8000, 0x20000 and 0x2000, it decides whether showEmpty and requesting must
    // be read again below.
    if ((dirtyFlags & 0x6bL) != 0) {
        ObservableField<Boolean> stateLoading = state != null ? state.loading : null;
        // Registers loading as local field 0 and replaces any earlier registration, so its changes
        // reach onFieldChange. With a null state, nothing is observed and the value reads false.
        updateRegistration(0, stateLoading);
        stateLoadingGetValue = safeUnbox(stateLoading != null ? stateLoading.get() : null);
        if ((dirtyFlags & 0x63L) != 0) {
            if (stateLoadingGetValue) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            if (stateLoadingGetValue) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }

        // Runs only when showEmpty, state or a full rebind is dirty. container is VISIBLE exactly
        // when showEmpty is true, and the same value picks the empty text from two string
        // resources.
        if ((dirtyFlags & 0x62L) != 0) {
            viewModelShowEmpty = state != null ? state.showEmpty : null;
            updateRegistration(1, viewModelShowEmpty);
            viewModelShowEmptyGet = viewModelShowEmpty != null ? viewModelShowEmpty.get() : null;
            boolean viewModelShowEmptyGetValue = safeUnbox(viewModelShowEmptyGet);
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModelShowEmptyGetValue) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            containerVisibility = viewModelShowEmptyGetValue ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= viewModelShowEmptyGetValue ? 0x400L : 0x200L;
            }
            emptyTextValue = this.emptyText.getResources().getString(viewModelShowEmptyGetValue ? 2131952807 : 2131953105);
        }

        // progressBar follows requesting alone: true gives VISIBLE, and false or null gives GONE.
        if ((dirtyFlags & 0x68L) != 0) {
            viewModelRequesting = state != null ? state.requesting : null;
            updateRegistration(3, viewModelRequesting);
            if (viewModelRequesting != null) {
                viewModelRequestingGet = viewModelRequesting.get();
            }
            viewModelRequestingGetValue = safeUnbox(viewModelRequestingGet);
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModelRequestingGetValue) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            progressBarVisibility = viewModelRequestingGetValue ? View.VISIBLE : View.GONE;
        }
    }

    // not loading: the header is shown only while no empty state is requested
    if ((dirtyFlags & 0x8000L) != 0) {
        if (state != null) {
            viewModelShowEmpty = state.showEmpty;
        }
        updateRegistration(1, viewModelShowEmpty);
        if (viewModelShowEmpty != null) {
            viewModelShowEmptyGet = viewModelShowEmpty.get();
        }
        boolean viewModelShowEmptyGetValue = safeUnbox(viewModelShowEmptyGet);
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModelShowEmptyGetValue) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
        }
        mboundView2Shown = !viewModelShowEmptyGetValue;
    }

    // Reached when loading is false. If only loading changed (dirty 0x1), the requesting block
    // above was skipped, so requesting is read here to keep the OR below current.
    if ((dirtyFlags & 0x20000L) != 0) {
        if (state != null) {
            viewModelRequesting = state.requesting;
        }
        updateRegistration(3, viewModelRequesting);
        viewModelRequestingGetValue = safeUnbox(viewModelRequesting != null ? viewModelRequesting.get() : viewModelRequestingGet);
        if ((dirtyFlags & 0x68L) != 0) {
            dirtyFlags |= viewModelRequestingGetValue ? 0x100000L : 0x80000L;
        }
    }

    // mboundView2 is VISIBLE when loading is true or showEmpty is false. For example, loading
    // false with showEmpty true leaves mboundView2Shown false, so the view is GONE.
    if ((dirtyFlags & 0x63L) != 0) {
        if (stateLoadingGetValue) {
            mboundView2Shown = true;
        }
        if ((dirtyFlags & 0x63L) != 0) {
            dirtyFlags |= mboundView2Shown ? 0x100L : 0x80L;
        }
        mboundView2Visibility = mboundView2Shown ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x6bL) != 0) {
        // requesting matters here only when loading is false, which is the case the local 0x20000
        // bit covers.
        stateLoadingOrRequesting = stateLoadingGetValue || viewModelRequestingGetValue;
        if ((dirtyFlags & 0x6bL) != 0) {
            if (stateLoadingOrRequesting) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
    }

    // idle: the scroll view is hidden when no empty state is requested
    if ((dirtyFlags & 0x2000L) != 0) {
        if (state != null) {
            viewModelShowEmpty = state.showEmpty;
        }
        updateRegistration(1, viewModelShowEmpty);
        boolean viewModelShowEmptyGetValue = safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.get() : viewModelShowEmptyGet);
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModelShowEmptyGetValue) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
        }
        scrollViewHidden = !viewModelShowEmptyGetValue;
    }

    // scrollView is VISIBLE only when idle and showEmpty is true. For example, loading false,
    // requesting false and showEmpty true give scrollViewHidden false, while loading or requesting
    // alone forces GONE.
    if ((dirtyFlags & 0x6bL) != 0) {
        if (stateLoadingOrRequesting) {
            scrollViewHidden = true;
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            dirtyFlags |= scrollViewHidden ? 0x1000L : 0x800L;
        }
        scrollViewVisibility = scrollViewHidden ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x63L) != 0) {
        this.mboundView2.setVisibility(mboundView2Visibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        this.progressBar.setVisibility(progressBarVisibility);
    }
    // Only a full rebind sets the listener, since mCallback1 is final and never changes after
    // construction.
    if ((dirtyFlags & 0x40L) != 0) {
        this.container.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.container.setVisibility(containerVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
    }
    if ((dirtyFlags & 0x6bL) != 0) {
        this.scrollView.setVisibility(scrollViewVisibility);
    }
    // Runs the included toolbar binding at once so it updates in the same pass.
    this.toolbar.executePendingBindings();
  }

  @Override
  public final void onClick(int arg0) {
    // The argument is ignored, and a null actions makes the click do nothing.
    RateAlertListView viewModel = actions;
    if (viewModel != null) {
        viewModel.showEmptyState();
    }
  }
}
