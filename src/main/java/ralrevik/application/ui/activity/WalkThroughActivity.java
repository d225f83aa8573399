/*
 * Runs the first-time walkthrough. onCreate first sends a region analytics event carrying the
 * locale's country, then wires a three-page pager, a row of dot indicators and a next button.
 * Selecting a page redraws the dots and restyles the button, switching it to the get-started label
 * on the last page. The adapter makes a PageFragment for each position and passes the position as
 * its "page" argument, while button clicks go to a SwitchClickListener with code 8.
 */
package ralrevik.application.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.ui.base.BaseActivity;
import app.ui.clicklisteners.SwitchClickListener;
import compat.ColorCompat;
import app.fees.PageFragment;
import logging.Logger;

import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;

public class WalkThroughActivity extends BaseActivity {

    public final String TAG = WalkThroughActivity.class.getSimpleName();
    public final static int INITIAL_PAGE = 0;
    public ViewPager pager;
    public LinearLayout dotsContainer;
    public TextView nextButton;
    /**
     * Only the array's length is used here: it sets the dot count and the last-page index, and it
     * matches the fixed count of 3 from the adapter.
     */
    public int[] layoutIds;

    @NonNull
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

            updateDots(position);
            // With three layout ids the last page is position 2, the only one that shows white
            // text and the get-started label.
            if (position == layoutIds.length - 1) {
                nextButton.setTextColor((ColorCompat.getColor(WalkThroughActivity.this, R.color.white)));
                nextButton.setText(getString(R.string.getStarted));
            } else {
                nextButton.setTextColor((ColorCompat.getColor(WalkThroughActivity.this, R.color.colorButtonNormal)));
                nextButton.setText(getString(R.string.next));
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The country comes from the configuration's locale and may be an empty string when no
            // region is set.
            String country = getResources().getConfiguration().locale.getCountry();
            HashMap<String, Object> map = new HashMap<>();
            map.put("country-name",country);
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "new-user-region", map));
            // Lets the content draw behind the system bars while keeping a stable layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setContentView(R.layout.activity_walkthrough);
            pager = findViewById(R.id.slides_container);
            dotsContainer = findViewById(R.id.slides_dots);
            nextButton = findViewById(R.id.slide_next_button);
            layoutIds = new int[]{R.layout.slides_layout_0, R.layout.slides_layout_1, R.layout.slides_layout_2};
            // Dots are drawn before the adapter is set so the first dot starts selected; the
            // button keeps its layout text until a page is selected.
            updateDots(INITIAL_PAGE);
            pager.setAdapter(new WalkThroughPagerAdapter(getSupportFragmentManager()));
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(new PageChangeListener());
            nextButton.setOnClickListener(new SwitchClickListener(this, 8));
        } catch (Exception e) {
            Logger.logException(e, TAG, "onCreate");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    /**
     * Rebuilds all dots on every call instead of toggling one; page must lie between 0 and the
     * last layout index, and for page 1 three dots are inflated with the second selected.
     */
    public final void updateDots(int page) {
        ImageView[] dots = new ImageView[layoutIds.length];
        dotsContainer.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = (ImageView) getLayoutInflater().inflate(R.layout.item_slide_dot, dotsContainer, false);
            dotsContainer.addView(dots[i]);
        }
        // Since dots[page] exists the array is non-empty, so the dot is always marked selected
        // here.
        dots[page].setSelected(layoutIds.length > 0);
    }

    public final class WalkThroughPagerAdapter extends FragmentPagerAdapter {

        public WalkThroughPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns a fresh fragment for the position; the pager adapter asks for one only when that
         * position has no fragment yet.
         */
        @Override
        public Fragment getItem(int position) {
            PageFragment page = new PageFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("page", position);
            page.setArguments(arguments);
            return page;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Registered on the pager but takes no action when the adapter changes.
     */
    public final class PageChangeListener implements ViewPager.OnAdapterChangeListener {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        }
    }
}
