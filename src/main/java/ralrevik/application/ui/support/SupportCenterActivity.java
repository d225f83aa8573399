/*
 * Shows a support menu in which each of four entries records its own analytics event and opens the
 * support web view activity. That activity receives a "fromScreen" extra holding the matching
 * SupportType value. onCreate wires the views and hides the two ticket entries and their dividers
 * when no session credentials exist. onResume hides the soft keyboard if a view still has focus,
 * and the toolbar back button closes the screen.
 */
package ralrevik.application.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.databinding.BaseContentBinding;
import listeners.ButtonClickListener;
import logging.ErrorReporter;

import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.remote.apimanager.SupportType;
import ralrevik.application.ui.webview.FreshdeskActivity;
import ralrevik.application.utils.Utils;

/**
 * Two click paths meet here: View.OnClickListener serves the menu rows, and ButtonClickListener
 * serves the toolbar.
 */
public class SupportCenterActivity extends BaseActivity implements View.OnClickListener, ButtonClickListener {
    public final String tag = "SupportCenterActivity";
    public BaseContentBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is logged and swallowed, so the screen stays open with
        // whatever was configured before the failure.
        try {
            setContentView(R.layout.base_content);
            binding = DataBindingUtil.setContentView(this, R.layout.base_content);
            binding.toolbar.leftIcon.setVisibility(View.VISIBLE);
            binding.toolbar.rightIcon.setVisibility(View.GONE);
            // The toolbar reports its presses through onButtonClick, not onClick, so toolbar ids
            // never reach the menu switch below.
            binding.toolbar.setClickListener(this);
            binding.toolbar.toolbarTitle.setText(R.string.support_center);
            binding.txtCreateTicket.setOnClickListener(this);
            binding.txtMyTickets.setOnClickListener(this);
            binding.txtHelp.setOnClickListener(this);
            binding.txtChat.setOnClickListener(this);
            // Without session credentials only help and chat stay visible, because a hidden row
            // cannot be tapped and never reaches onClick.
            boolean hasSession = Utils.hasSessionCredentials();
            if (hasSession == false) {
                binding.txtCreateTicket.setVisibility(View.GONE);
                binding.txtMyTickets.setVisibility(View.GONE);
                binding.dividerCreateTicket.setVisibility(View.GONE);
                binding.dividerMyTickets.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ErrorReporter.logException(e, tag, "OnCreateView");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The window token of the focused view is needed to close the keyboard, so nothing is
            // done when no view has focus.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, tag, "onActivityCreated");
        }
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same steps and differs only in the event name and the SupportType
        // passed on; an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.txtCreateTicket:
                AnalyticsManager.trackEventByName("support-create-ticket");
                Intent i = new Intent(SupportCenterActivity.this, FreshdeskActivity.class);
                i.putExtra("fromScreen", SupportType.CreateTicket.getValue());
                startActivity(i);
                break;
            case R.id.txtMyTickets:
                AnalyticsManager.trackEventByName("support-view-my-tickets");
                Intent i1 = new Intent(SupportCenterActivity.this, FreshdeskActivity.class);
                i1.putExtra("fromScreen", SupportType.MyTicket.getValue());
                startActivity(i1);
                break;
            case R.id.txtChat:
                AnalyticsManager.trackEventByName("support-chat-bot");
                Intent i2 = new Intent(SupportCenterActivity.this, FreshdeskActivity.class);
                i2.putExtra("fromScreen", SupportType.Chat.getValue());
                startActivity(i2);
                break;
            case R.id.txtHelp:
                AnalyticsManager.trackEventByName("support-help-center");
                Intent i3 = new Intent(SupportCenterActivity.this, FreshdeskActivity.class);
                i3.putExtra("fromScreen", SupportType.Help.getValue());
                startActivity(i3);
                break;
        }
    }

    @Override
    public void onButtonClick(View v) {
        // on toolbar button press
        switch (v.getId()) {
            // Only the back button has an action; any other toolbar id falls to the empty default.
            case R.id.toolBackButton:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }
}
