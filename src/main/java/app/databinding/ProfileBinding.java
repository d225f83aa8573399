/*
 * Declares the views of a profile screen that a subclass passes in: an included header binding, a
 * search field, a circular avatar, a list and several text and image views. Six more views are not
 * passed in but found by id under the root after the super call. It also holds a Fragment
 * reference, written and read through setProfile and getProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.views.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeView;

  public final View emptyView;


    
    @NonNull
    public final IconRowBaseBinding headerBinding;
    
    @NonNull
    public final EditText searchInput;
    
    @NonNull
    public final CircleImageView avatarView;
    
    @NonNull
    public final RecyclerView listView;
    
    @NonNull
    public final TextView nameView;
    
    @NonNull
    public final ImageView iconFirst;
    
    @NonNull
    public final ImageView iconSecond;
    
    @NonNull
    public final ImageView iconThird;
    
    @NonNull
    public final TextView statusView;

    public ProfileBinding(Object bindingComponent, View root, IconRowBaseBinding headerBinding, EditText searchInput, CircleImageView avatarView, RecyclerView listView, TextView nameView, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, TextView statusView) {
        super(1, root, bindingComponent);
        this.headerBinding = headerBinding;
        this.searchInput = searchInput;
        this.avatarView = avatarView;
        this.listView = listView;
        this.nameView = nameView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.statusView = statusView;
        this.addressText = getRoot().findViewById(R.id.addressText);
        this.actionText = getRoot().findViewById(R.id.actionText);
        this.detailText = getRoot().findViewById(R.id.detailText);
        this.nameText = getRoot().findViewById(R.id.nameText);
        this.badgeView = getRoot().findViewById(R.id.badgeView);
        this.emptyView = getRoot().findViewById(R.id.empty_view);
    }


    protected androidx.fragment.app.Fragment mProfile;

    public androidx.fragment.app.Fragment getProfile() {
        return mProfile;
    }

    /**
     * Only stores the reference and sets no dirty flags.
     */
    public void setProfile(androidx.fragment.app.Fragment profile) {
        mProfile = profile;
    }
}
