/*
 * Binds a toolbar layout with ToolbarAction views, an ImageView action, an EditText and several
 * containers, and routes every action click to one ButtonClickListener variable. setViewModel
 * stores the listener and sets dirty bit 2, and l sets bit 8 for a full rebind. f reads and clears
 * the bits. When bit 2 or 8 was set, it attaches one shared ButtonClickAdapter to all twelve
 * action views, or clears their click listeners if the listener is null. u accepts variable ids
 * 15, 23 and 32, and only 23 has an effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;
import ralrevik.application.views.ToolbarAction;
import ralrevik.application.views.VisibilityToggle;

public final class ToolbarActionsBinding3 extends ToolbarBaseBinding {

    /**
     * Keys view ids to slots 13 to 25. Slots 0 to 12 are not keyed here and hold the toolbar and
     * the action views.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * The initial -1 is replaced by 8 when the constructor calls l. After that only bits 2 and 8
     * are set.
     */
    public long dirtyFlags = -1L;
    /**
     * Created lazily in f and reused across rebinds; only its listener is swapped.
     */
    public ButtonClickAdapter clickAdapter;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131363705, 13);
        viewIdToIndex.put(2131362043, 14);
        viewIdToIndex.put(2131363843, 15);
        viewIdToIndex.put(2131363088, 16);
        viewIdToIndex.put(2131362497, 17);
        viewIdToIndex.put(2131363099, 18);
        viewIdToIndex.put(2131364463, 19);
        viewIdToIndex.put(2131363491, 20);
        viewIdToIndex.put(2131362756, 21);
        viewIdToIndex.put(2131362293, 22);
        viewIdToIndex.put(2131363703, 23);
        viewIdToIndex.put(2131363694, 24);
        viewIdToIndex.put(2131363104, 25);
    }

    public ToolbarActionsBinding3(@NonNull View view, DataBindingComponent bindingComponent) {
        // 26 slots: 0 to 12 for the toolbar and actions, 13 to 25 for the views keyed by id.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 26, null, viewIdToIndex));
    }

    private ToolbarActionsBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Twenty-four slots go to the superclass in its parameter order; slots 21 and 16 are only
        // cast below. Every cast must match the inflated view type, or construction fails with
        // ClassCastException.
        super(bindingComponent, view, (CardView) objArr[14], (EditText) objArr[22],
                (FrameLayout) objArr[17], (ToolbarAction) objArr[9], (ToolbarAction) objArr[7],
                (ToolbarAction) objArr[8], (ToolbarAction) objArr[1], (ToolbarAction) objArr[12],
                (ImageView) objArr[5], (ToolbarAction) objArr[3], (ToolbarAction) objArr[10],
                (ToolbarAction) objArr[11], (ToolbarAction) objArr[2], (ToolbarAction) objArr[6],
                (ToolbarAction) objArr[4], (LinearLayout) objArr[18], (LinearLayout) objArr[25],
                (LinearLayout) objArr[20], (TextView) objArr[24], (Toolbar) objArr[0],
                (LinearLayout) objArr[23], (LinearLayout) objArr[13], (TextView) objArr[15],
                (VisibilityToggle) objArr[19]);
        ToolbarAction toolbarAction = (ToolbarAction) objArr[21];
        LinearLayout linearLayout = (LinearLayout) objArr[16];
        this.actionOne.setTag(null);
        this.actionTwo.setTag(null);
        this.actionThree.setTag(null);
        this.actionFour.setTag(null);
        this.actionFive.setTag(null);
        this.actionIcon.setTag(null);
        this.actionSix.setTag(null);
        this.actionSeven.setTag(null);
        this.actionEight.setTag(null);
        this.actionNine.setTag(null);
        this.actionTen.setTag(null);
        this.actionEleven.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(2131362219, this);
        // Requests the first full rebind, so the click listeners are attached when f next runs.
        l();
    }

    @Override
    public final void f() {
        long j;
        ButtonClickListener buttonClickListener;
        ButtonClickAdapter buttonClickAdapter;
        // Copies and clears the flags inside one lock, so a change flagged during the rest of f
        // stays for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        buttonClickListener = this.viewModel;
        // 10 is bit 2 (listener changed) plus bit 8 (full rebind). Example: after setViewModel
        // alone the flags are 2, and 2 & 10 = 2, so the listeners are rebound.
        long j2 = j & 10L;
        // An adapter is prepared only for a non-null listener. With a null listener, the views get
        // a null click listener below.
        if (j2 != 0L && buttonClickListener != null) {
            buttonClickAdapter = this.clickAdapter;
            if (buttonClickAdapter == null) {
                buttonClickAdapter = new ButtonClickAdapter();
                this.clickAdapter = buttonClickAdapter;
            }
            // Reuses the one adapter instance with the current listener, so all twelve views share
            // it.
            buttonClickAdapter.listener = buttonClickListener;
        } else {
            buttonClickAdapter = null;
        }
        // Skipped when neither bit is set, which leaves the current listeners in place.
        if (j2 != 0L) {
            this.actionOne.setOnClickListener(buttonClickAdapter);
            this.actionTwo.setOnClickListener(buttonClickAdapter);
            this.actionThree.setOnClickListener(buttonClickAdapter);
            this.actionFour.setOnClickListener(buttonClickAdapter);
            this.actionFive.setOnClickListener(buttonClickAdapter);
            this.actionIcon.setOnClickListener(buttonClickAdapter);
            this.actionSix.setOnClickListener(buttonClickAdapter);
            this.actionSeven.setOnClickListener(buttonClickAdapter);
            this.actionEight.setOnClickListener(buttonClickAdapter);
            this.actionNine.setOnClickListener(buttonClickAdapter);
            this.actionTen.setOnClickListener(buttonClickAdapter);
            this.actionEleven.setOnClickListener(buttonClickAdapter);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            // 8 is the full-rebind bit, which f's mask 10 includes.
            this.dirtyFlags = 8L;
        }
        q();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        if (15 == i) {
            // Integer variable without bindings in this layout
            Integer value = (Integer) baseViewModel;
        } else if (23 == i) {
            setViewModel((ButtonClickListener) baseViewModel);
        } else {
            if (32 != i) {
                return false;
            }
            Integer value = (Integer) baseViewModel;
        }
        return true;
    }

    @Override
    public final void clearState() {
    }

    @Override
    public final void setViewModel(ButtonClickListener buttonClickListener) {
        // Stores the listener before flagging, so the following f reads the new value.
        this.viewModel = buttonClickListener;
        synchronized (this) {
            // Bit 2 marks the listener as changed; f's mask 10 picks it up.
            this.dirtyFlags |= 2L;
        }
        // Calls d with 23, the same variable id that u routes here, then calls q.
        d(23);
        q();
    }

    @Override
    public final void unbindListeners() {
    }

    /**
     * Shared click forwarder whose listener f sets before attaching it.
     */
    public static final class ButtonClickAdapter implements View.OnClickListener {
        public ButtonClickListener listener;

        @Override
        public final void onClick(View view) {
            // listener is non-null whenever f has attached this adapter, because f attaches it
            // only for a non-null listener.
            this.listener.onButtonClick(view);
        }
    }
}
