/*
 * Shows the whitelisting state of one contact address and lets the user act on it. Arguments
 * supply the status, GUID, address and name. renderStatus draws every view from addressStatus,
 * with separate cases for Unprocessed and Pending and a shared case for any other value. A
 * WhiteListPresenter then re-checks the GUID for the selected coin and answers through
 * showContact, which saves the contact and renders again. Clicks log an analytics event and then,
 * depending on the status, open the host's send screen with an add or remove action, show a
 * confirm dialog, or finish with RESULT_OK and the status in "addressWhiteListStatus".
 */
package app.fees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import util.MapBuilder;
import app.auth2.AddressWhitelistManager;
import app.ui.base.BaseFragment;
import app.databinding.DetailHeaderBaseBinding;
import app.ui.dialog2.SimpleMessageDialog;
import com.bumptech.glide.Glide;
import app.mvp.WhiteListPresenter;
import app.mvp.views.ContactView;

import java.util.HashMap;

import ralrevik.application.data.local.database.model.ContactData;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.ActionType;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.activity.WhiteListStatusActivity;

@SuppressWarnings("Convert2Lambda")
public class WhiteListStatusFragment extends BaseFragment implements ContactView, View.OnClickListener {
    public DetailHeaderBaseBinding binding;

    /**
     * Compared against ContactData.AddressTypes values. It stays 0 when the arguments lack it.
     */
    public int addressStatus = 0;
    public String guid = "";
    public String contactNumber = "";
    public String contactName = "";
    public WhiteListPresenter<WhiteListStatusFragment> presenter;

    /**
     * Only the negative button acts: it asks the host, which must be a WhiteListStatusActivity, to
     * open the send screen with the remove action. The positive button does nothing here.
     */
    public final void showConfirmDialog(String message) {
        SimpleMessageDialog confirmDialog = new SimpleMessageDialog(getActivity());
        confirmDialog.setMessageText(message);
        confirmDialog.setSecondaryText(2131953485);
        confirmDialog.setPrimaryText(2131951969);
        confirmDialog.setListener(new SimpleMessageDialog.Listener() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                ((WhiteListStatusActivity) requireActivity()).showBitcoinSendScreen(ActionType.RemoveWhiteListAddress.getValue());
            }
        });

        confirmDialog.show();
    }

    /**
     * Must run after onCreateView sets binding and while the fragment is attached, since it calls
     * requireActivity and getString.
     */
    public final void renderStatus() {

        // Each choice below has three cases: Unprocessed, Pending, and any other status.
        binding.icon.setImageResource(addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? 2131231341
                : addressStatus == ContactData.AddressTypes.Pending.getValue() ? 2131231343 : 2131231342);

        binding.leftText.setText(addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? getString(2131952720)
                : addressStatus == ContactData.AddressTypes.Pending.getValue() ? getString(2131952721) : getString(2131953868));

        binding.leftText.setTextColor(
                addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? ContextCompat.getColor(requireActivity(), 2131100633) :
                        addressStatus == ContactData.AddressTypes.Pending.getValue() ? ContextCompat.getColor(requireActivity(), 2131100637) :
                                ContextCompat.getColor(requireActivity(), 2131100623));

        // The included section may be null in the binding, so the coin icon, name and address are
        // only filled in when it exists. The extra line is always hidden.
        if (binding.includedSection != null) {
            Glide.with(this)
                    .load(CoinManager.getInstance().getSelectedCoin().getIconV3Blue())
                    .into(binding.includedSection.imageView);

            binding.includedSection.nameText.setText(contactName);
            binding.includedSection.addressText.setText(contactNumber);
            binding.includedSection.extraText.setVisibility(View.GONE);
        }

        // The info block is shown only while the address is Unprocessed.
        binding.infoLayout.setVisibility(addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? View.VISIBLE : View.GONE);

        binding.rightText.setText(addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? getInfoText()
                : addressStatus == ContactData.AddressTypes.Pending.getValue() ? getPendingText() : getSuccessText());

        // Needed so that the ClickableSpans in the right-hand text react to taps.
        binding.rightText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.subtitleText.setText(addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? getString(2131953340)
                : addressStatus == ContactData.AddressTypes.Pending.getValue() ? getString(2131953145)
                : getString(2131953145));

        binding.leftText.setTextColor(
                addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? ContextCompat.getColor(requireActivity(), 2131100633) :
                        addressStatus == ContactData.AddressTypes.Pending.getValue() ? ContextCompat.getColor(requireActivity(), 2131100637) :
                                ContextCompat.getColor(requireActivity(), 2131100623));

        binding.titleText.setText(addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? getString(2131951969)
                : addressStatus == ContactData.AddressTypes.Pending.getValue() ? getString(2131953486) : getString(2131953486));

        binding.leftText.setTextColor(
                addressStatus == ContactData.AddressTypes.Unprocessed.getValue() ? ContextCompat.getColor(requireActivity(), 2131100633) :
                        addressStatus == ContactData.AddressTypes.Pending.getValue() ? ContextCompat.getColor(requireActivity(), 2131100637) :
                                ContextCompat.getColor(requireActivity(), 2131100623));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558625, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view and attached before any request, so its reply can
        // reach showContact.
        presenter = new WhiteListPresenter<>();
        presenter.attachView(this);

        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        Bundle bundle = getArguments();

        // Without arguments the fields keep their empty defaults and nothing is drawn until
        // showContact answers. The check still runs, with an empty GUID.
        if(bundle != null) {
            addressStatus = bundle.getInt("addressWhiteListStatus", 0);
            guid =  bundle.getString("GUID", "");
            contactNumber = bundle.getString("ContactNumber", "");
            contactName =  bundle.getString("ContactName", "");
            renderStatus();

        }

        if (presenter != null) {
            presenter.checkWhiteListAddress(guid, CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detached while paused so that replies do not reach a hidden view. onResume attaches it
        // again.
        presenter.detachView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public final void showContact(ContactData contact) {
        // Presenter replies can arrive after the fragment has left its activity, and rendering
        // then would throw in requireActivity.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // The fetched contact is saved before its status replaces the local one.
        AddressWhitelistManager.saveContact(contact);
        addressStatus = contact.getAddressWhiteListStatus();
        renderStatus();
    }

    @Override
    public final void onClick(View view) {
        // Both handled ids log a tap event with the selected coin symbol before branching on
        // addressStatus.
        switch (view.getId()) {
            case 2131361979: {
                HashMap data = MapBuilder.build("coin", CoinManager.getInstance().getSelectedCoinSymbol());
                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "wallet-whitelist-cancel-tap", data));

                // Unprocessed returns the status to the caller and closes. Pending and any other
                // state ask for confirmation first, with different messages.
                if (addressStatus == ContactData.AddressTypes.Unprocessed.getValue()) {
                    Intent intent = new Intent();
                    intent.putExtra("addressWhiteListStatus", addressStatus);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (addressStatus == ContactData.AddressTypes.Pending.getValue()) {
                    showConfirmDialog(getString(2131952064));
                } else
                    showConfirmDialog(getString(2131952063));
            }
            break;

            case 2131361987: {
                HashMap data = MapBuilder.build("coin", CoinManager.getInstance().getSelectedCoinSymbol());
                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "wallet-whitelist-proceed-tap", data));

                // Unprocessed starts the add flow on the host's send screen. Any other state
                // returns the status and closes.
                if (addressStatus == ContactData.AddressTypes.Unprocessed.getValue() )
                    ((WhiteListStatusActivity) requireActivity()).showBitcoinSendScreen(ActionType.AddWhiteListAddress.getValue());
                else if (addressStatus == ContactData.AddressTypes.Pending.getValue() ) {
                    Intent intent = new Intent();
                    intent.putExtra("addressWhiteListStatus", addressStatus);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("addressWhiteListStatus", addressStatus);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
            break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button hands the current status back as the result before finishing, as the
            // other exit paths do. super still runs.
            case android.R.id.home: {
                Intent intent = new Intent();
                intent.putExtra("addressWhiteListStatus", addressStatus);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    private SpannableStringBuilder getInfoText() {
        String infoText =
                "Address whitelisting is a secured way for performing high volume cryto transactions to a whitelisted address.\n\nOnce the address white list verification procedure is complete, after the cooling period of 24 hrs you will be to send high volume of transactions to this white listed address. \n\nWhitelisting address requires 2 steps verification - PIN & OTP";

        SpannableStringBuilder spannableString = new SpannableStringBuilder(infoText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), 2131100635));
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        WhitelistInfoSpan whitelistInfoSpan = new WhitelistInfoSpan(this);
        // These spans use fixed character offsets into the literal above: 230 to 241 for the
        // tappable part and 342 to 352 for extra bold. Changing the text means recounting them, or
        // the wrong words are styled or setSpan throws when an offset is past the end.
        spannableString.setSpan(foregroundColorSpan, 230, 241, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(whitelistInfoSpan, 230, 241, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, 230, 241, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 230, 241, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 342, 352, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    private SpannableStringBuilder getPendingText() {
        String infoText =
                "Your OTP is verified to white-list this address.\nYou will be able to perform high volume transactions to this address after the cooling period of 24 hrs.";

        return new SpannableStringBuilder(infoText);
    }

    private SpannableStringBuilder getSuccessText() {
        String infoText =
                "Now you can enjoy high volume transactions to this address!";

        SpannableStringBuilder spannableString = new SpannableStringBuilder(infoText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), 2131100635));
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        WhitelistEnjoySpan whitelistInfoSpan = new WhitelistEnjoySpan(this);
        // Offsets 18 to 29 (end exclusive) cover "high volume": "Now you can enjoy " is 18
        // characters long, and "high volume" is 11. Tapping it opens FeesFragment through
        // WhitelistEnjoySpan.
        spannableString.setSpan(foregroundColorSpan, 18, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(boldSpan, 18, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(whitelistInfoSpan, 18, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 18, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
