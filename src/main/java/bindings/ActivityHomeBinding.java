package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import listeners.ButtonClickListener;
import ralrevik.application.R;
import ralrevik.application.views.ToolbarAction;
import ralrevik.application.views.VisibilityToggle;

/** Binding of the home screen: the toolbar and the bottom navigation. */
public class ActivityHomeBinding extends ViewDataBinding {
  @NonNull public final Toolbar toolbar;
  @NonNull public final BottomNavigationView navView;
  /**
   * The toolbar's search bar: MainActivity.showInitialTab closes it for the Instant tab, as clearSearch does just
   * before, and the search icon opens it again. The toolbar itself stays on every tab.
   */
  public final View toolbarHolder;
  public ButtonClickListener clickHandler;

  public ActivityHomeBinding(Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.toolbar = new Toolbar(root);
    this.navView = root.findViewById(R.id.nav_view);
    this.toolbarHolder = root.findViewById(R.id.layout_search_bar);
  }

  public void setClickHandler(ButtonClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  /** The home toolbar's views. */
  public static class Toolbar {
    public final ToolbarAction imgFilter;
    public final ToolbarAction imgSort;
    public final ToolbarAction imgSearch;
    public final View imgSearchPortfolio;
    public final View imgProfile;
    public final EditText etSearch;
    public final View layoutDefaultToolbar;
    public final View layoutSearchBar;
    public final View layoutFiat;
    public final View layoutExtraActions;
    public final VisibilityToggle visibilityToggle;
    public final View imgEarningsBadge;
    public final TextView tvTitle;
    public final ImageView imgFiat;
    public final View imgClearSearch;
    public ButtonClickListener clickHandler;

    Toolbar(View root) {
      imgFilter = root.findViewById(R.id.img_filter);
      imgSort = root.findViewById(R.id.img_sort);
      imgSearch = root.findViewById(R.id.img_search);
      imgSearchPortfolio = root.findViewById(R.id.img_search_portfolio);
      imgProfile = root.findViewById(R.id.img_profile);
      etSearch = root.findViewById(R.id.et_search);
      layoutDefaultToolbar = root.findViewById(R.id.layout_default_toolbar);
      layoutSearchBar = root.findViewById(R.id.layout_search_bar);
      layoutFiat = root.findViewById(R.id.layout_fiat);
      layoutExtraActions = root.findViewById(R.id.layout_extra_actions);
      visibilityToggle = root.findViewById(R.id.visibility_toggle);
      imgEarningsBadge = root.findViewById(R.id.img_earnings_badge);
      tvTitle = root.findViewById(R.id.tv_title);
      imgFiat = root.findViewById(R.id.img_fiat);
      imgClearSearch = root.findViewById(R.id.img_clear_search);
    }

    /** The toolbar's buttons report their clicks to the handler (the layout's onClick bindings). */
    public void setClickHandler(ButtonClickListener clickHandler) {
      this.clickHandler = clickHandler;
      View.OnClickListener listener = v -> clickHandler.onButtonClick(v);
      for (View button : new View[] {imgClearSearch, imgProfile, layoutFiat, imgFilter, imgSearch, imgSearchPortfolio, imgSort}) {
        button.setOnClickListener(listener);
      }
    }

    /** Shows the portfolio's search and hide-values switch. */
    public void bindVisibility() {
      imgSearchPortfolio.setVisibility(View.VISIBLE);
      visibilityToggle.setVisibility(View.VISIBLE);
    }

    /** Sets the hide-values switch from the stored preference. */
    public void bindValues() {
      visibilityToggle.setState(!app.prefs.PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES"));
    }
  }
}
