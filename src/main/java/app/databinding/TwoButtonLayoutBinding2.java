/*
 * View binding for a LinearLayout with two Buttons. bind looks up each button by id under the
 * given root and either builds the binding or throws, naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonLayoutBinding2 implements androidx.viewbinding.ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	public TwoButtonLayoutBinding2(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton
		) {
		this.rootView = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TwoButtonLayoutBinding2 bind(@NonNull View rootView) {
		int id;
		// id is updated before each lookup, so when a break leaves the block it still holds the id
		// that failed.
		missingId: {
			id = 2131361953;
			Button firstButton = (Button) ViewBindings.findChildViewById(rootView, 2131361953);
			if (firstButton == null) {
				break missingId;
			}
			id = 2131361969;
			Button secondButton = (Button) ViewBindings.findChildViewById(rootView, 2131361969);
			if (secondButton == null) {
				break missingId;
			}
			// The root is cast to LinearLayout, so a root of another type throws
			// ClassCastException here.
			return new TwoButtonLayoutBinding2((LinearLayout) rootView, firstButton, secondButton
				);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
