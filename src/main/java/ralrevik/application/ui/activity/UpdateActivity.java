/*
 * Shows the update screen and hands clicks on its store-link row to an ActionClickListener created
 * with action code 5.
 */
package ralrevik.application.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.ui.clicklisteners.ActionClickListener;
import app.dispatch2.BaseToolbarActivity;

import ralrevik.application.R;

    public class UpdateActivity extends BaseToolbarActivity{
    public final static int DEFAULT_VALUE=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        LinearLayout goToGoogleLink =findViewById(R.id.google_play_link_action);
        // The listener receives this activity and a fixed action code; what code 5 does is decided
        // inside ActionClickListener.
        goToGoogleLink.setOnClickListener(new ActionClickListener(this, 5));
    }
}
