/*
 * Holds the views of a form-style layout for a subclass: a scroll view, header texts, an avatar
 * and images, two edit texts, a check box, a list, several sections and a Compose host. The
 * subclass finds the views and passes all of them to the constructor, which stores each one in a
 * final field. This class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.views.CircleImageView;

public abstract class FormBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    /**
     * A ComposeView lets Jetpack Compose content be set into this part of an otherwise view-based
     * layout.
     */
    @NonNull
    public final ComposeView container;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText editTextTwo;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivIusIcon;
    @NonNull
    public final ImageView ivLabelIcon;
    /**
     * The RecyclerView is only held here; its adapter and layout manager must be set up elsewhere.
     */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LinearLayout section;
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final LinearLayout sectionContainer2;
    @NonNull
    public final LinearLayout sectionIUS;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final AppCompatTextView tvClubTitle;
    @NonNull
    public final AppCompatTextView tvHeaderDate;
    @NonNull
    public final TextView tvServiceName;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvSubTitleTwo;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvWhatCharges;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;

    /**
     * The parameters come in a fixed order that the subclass must follow. Several share a type,
     * such as editText and editTextTwo or view and view2, so swapping them still compiles but puts
     * the wrong view in each field.
     */
    public FormBaseBinding(Object _bindingComponent, View _root,
        AppCompatCheckBox checkBox, ConstraintLayout constraintLayout3, ComposeView container,
        EditText editText, EditText editTextTwo, ImageView ivArrow, CircleImageView ivAvatar,
        ImageView ivImage, ImageView ivIusIcon, ImageView ivLabelIcon,
        RecyclerView recyclerList, LinearLayout section, LinearLayout sectionContainer,
        LinearLayout sectionContainer2, LinearLayout sectionIUS, ScrollView sv,
        AppCompatTextView tvClubTitle, AppCompatTextView tvHeaderDate, TextView tvServiceName,
        TextView tvSubTitle, TextView tvSubTitleTwo, AppCompatTextView tvTitle,
        TextView tvWhatCharges, View view, View view2) {
        // The 0 tells the base binding that this layout observes no fields, so no change listeners
        // are registered for it.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.constraintLayout3 = constraintLayout3;
        this.container = container;
        this.editText = editText;
        this.editTextTwo = editTextTwo;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.ivIusIcon = ivIusIcon;
        this.ivLabelIcon = ivLabelIcon;
        this.recyclerList = recyclerList;
        this.section = section;
        this.sectionContainer = sectionContainer;
        this.sectionContainer2 = sectionContainer2;
        this.sectionIUS = sectionIUS;
        this.sv = sv;
        this.tvClubTitle = tvClubTitle;
        this.tvHeaderDate = tvHeaderDate;
        this.tvServiceName = tvServiceName;
        this.tvSubTitle = tvSubTitle;
        this.tvSubTitleTwo = tvSubTitleTwo;
        this.tvTitle = tvTitle;
        this.tvWhatCharges = tvWhatCharges;
        this.view = view;
        this.view2 = view2;
    }

}
