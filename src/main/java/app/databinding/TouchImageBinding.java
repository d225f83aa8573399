/*
 * Binds a frame holding an ImageView and a TouchImageView, and routes clicks on the ImageView to a
 * ButtonClickListener variable. setViewModel stores the listener and sets dirty bit 1, and l sets
 * bit 2 for a full rebind. f attaches a reused ImageClickAdapter when either bit was set, or a
 * null click listener when no listener is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;
import ralrevik.application.views.TouchImageView;

public final class TouchImageBinding extends ImageViewerBinding {

    /**
     * Only the TouchImageView id is keyed, to slot 2. Slot 1 is the ImageView and slot 0 the root
     * frame.
     */
    public static final SparseIntArray viewIdToIndex;
    public ImageClickAdapter clickAdapter;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131362746, 2);
    }

    public TouchImageBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Three slots: the root frame, the ImageView and the TouchImageView.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 3, null, viewIdToIndex));
    }

    private TouchImageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // ImageViewerBinding receives slots 1 and 2; a type mismatch throws ClassCastException.
        super(bindingComponent, view, (ImageView) objArr[1], (TouchImageView) objArr[2]);
        this.imageView.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void f() {
        long j;
        ButtonClickListener buttonClickListener;
        ImageClickAdapter imageClickAdapter;
        synchronized (this) {
            // Flags are read and cleared in one lock, so a later setViewModel is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        buttonClickListener = this.viewModel;
        // 3 covers bit 1 (listener changed) and bit 2 (full rebind). Example: the constructor's l
        // leaves 2, and 2 & 3 = 2, so the first f attaches the listener.
        long j2 = j & 3L;
        // A null listener leaves the adapter null, which clears the click listener below.
        if (j2 != 0L && buttonClickListener != null) {
            imageClickAdapter = this.clickAdapter;
            if (imageClickAdapter == null) {
                imageClickAdapter = new ImageClickAdapter();
                this.clickAdapter = imageClickAdapter;
            }
            imageClickAdapter.listener = buttonClickListener;
        } else {
            imageClickAdapter = null;
        }
        if (j2 != 0L) {
            // Only the ImageView is wired for clicks; the TouchImageView gets no listener here.
            this.imageView.setOnClickListener(imageClickAdapter);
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
            // 2 is the full-rebind bit, inside f's mask 3.
            this.dirtyFlags = 2L;
        }
        q();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        // Only variable id 23 is accepted, as the listener. A value of another type throws
        // ClassCastException.
        if (23 != i) {
            return false;
        }
        setViewModel((ButtonClickListener) baseViewModel);
        return true;
    }

    @Override
    public final void setViewModel(ButtonClickListener buttonClickListener) {
        this.viewModel = buttonClickListener;
        synchronized (this) {
            // Bit 1 tells f that the listener changed.
            this.dirtyFlags |= 1L;
        }
        d(23);
        q();
    }

    public static final class ImageClickAdapter implements View.OnClickListener {
        public ButtonClickListener listener;

        @Override
        public final void onClick(View view) {
            // listener is non-null whenever f has attached this adapter, because f attaches it
            // only for a non-null listener.
            this.listener.onButtonClick(view);
        }
    }
}
