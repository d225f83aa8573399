/*
 * Declares an abstract binding that exposes an ImageView, a TouchImageView and a settable
 * ButtonClickListener, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;
import ralrevik.application.views.TouchImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Left null by the constructor until a subclass assigns it, unlike the final view fields.
     */
    public ButtonClickListener viewModel;
    @NonNull
    public final TouchImageView touchImage;

    public ImageViewerBinding(Object obj, View view, ImageView imageView1, TouchImageView touchImageView) {
        super(0, view, obj);
        imageView = imageView1;
        touchImage = touchImageView;

    }

    public abstract void setViewModel(ButtonClickListener viewModel1);
}
