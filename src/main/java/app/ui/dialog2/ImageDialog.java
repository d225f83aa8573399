/*
 * Dialog that shows one image loaded with Glide from a URL and closes when the view with the
 * handled id is clicked. onCreate inflates the layout and hands this dialog to the binding as its
 * view model.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ImageViewerBinding;
import com.bumptech.glide.Glide;

import listeners.ButtonClickListener;

public final class ImageDialog extends Dialog implements ButtonClickListener {
    public final Context context;
    public final String imageUrl;

    public ImageDialog(@NonNull FragmentActivity context, String imageUrl) {
        super(context, 2132017463);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onButtonClick(View v) {
        if (v.getId() == 2131362705) dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageViewerBinding binding = (ImageViewerBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), 2131558538, null, false, null);
        setContentView(binding.e);
        binding.setViewModel(this);
        // A null or empty URL skips loading and leaves the image view as the layout defines it;
        // Glide.with(context) ties the request to the hosting activity's lifecycle.
        if (!TextUtils.isEmpty(imageUrl))
            Glide.with(context).load(imageUrl).into(
                            binding.touchImage);
    }
}
