/*
 * Declares the abstract data-binding base for a layout of two image views, three text views and a
 * LinearLayout. Its one variable, profile, is a ReceiveAddressFragment set through the abstract
 * setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.receive.ReceiveAddressFragment;

public abstract class ProfileBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayout contentLayout;
    public ReceiveAddressFragment profile;

    public ProfileBinding2(Object object, View view, @NonNull ImageView imageViewTop, @NonNull ImageView imageViewTop2, @NonNull
    LinearLayout contentLayout, @NonNull AppCompatTextView textViewTop, @NonNull TextView textViewTop2, @NonNull
    AppCompatTextView textViewTop3) {
        super(0, view, object);
        // Parameter names differ from field names. The first image goes to avatarView and the
        // second to badgeView. The three text views become nameText, detailText and actionText, in
        // that order.
        this.avatarView = imageViewTop;
        this.badgeView = imageViewTop2;
        this.contentLayout = contentLayout;
        this.nameText = textViewTop;
        this.detailText = textViewTop2;
        this.actionText = textViewTop3;
    }

    public abstract void setProfile(ReceiveAddressFragment profileTop);
}
