/*
 * A screen for adding or editing a coin rate alert. onCreate copies the "isEdit" and "data" extras
 * into the view model and loads the trade pairs for the coin selected in CoinManager. It then
 * preselects one pair and registers the coin and pair observers. The view model gets this activity
 * as its navigator, so the RateAlertView callbacks here show snackbars, the pair bottom sheet and
 * a delete confirmation. Confirming the delete sends the delete request.
 */
package ralrevik.application.ui.ratealert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import apicalls.MultiOperationCall
import app.ui.base.BaseActivity2
import app.ui.base.BaseViewModel
import app.ratealert.RateAlertPairObserver
import app.databinding.InputFieldBinding
import app.ui.dialog2.SimpleMessageDialog
import app.dispatch.LogMessageBuilder
import listeners.ButtonClickListener
import util.MapBuilder
import app.ratealert.DeleteRateAlertCallback
import app.ratealert.RateAlertCoinObserver
import app.ratealert.RateAlertListBottomSheet
import app.ratealert.RateAlertView
import app.ratealert.RateAlertViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.responses.AlertData
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.utils.Utils

class AddEditCoinRateAlertActivity : BaseActivity2<InputFieldBinding, RateAlertViewModel>(), ButtonClickListener, RateAlertView {
    /**
     * Set only in createViewModel. Until then every viewModel2?. step in this class is skipped
     * silently rather than failing.
     */
    private var viewModel2: RateAlertViewModel? = null
    var binding2: InputFieldBinding? = null
    /**
     * Kept after the first showEmpty, so later calls show the same sheet again instead of building
     * a new one.
     */
    private var pairDialog: RateAlertListBottomSheet? = null

    override fun setupViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.input_field
    }

    override fun createViewModel(): RateAlertViewModel {
        viewModel2 = ViewModelProvider(this).get(RateAlertViewModel::class.java)
        viewModel2?.setNavigator(this)
        // Returns the same instance stored in viewModel2, with this activity already set as its
        // navigator.
        return viewModel2!!
    }

    override fun closeScreen() {
        Utils.showDefaultSnackbar(resources.getString(R.string.invalid_otp), false, this);
    }

    override fun showLoading() {
        Utils.showDefaultSnackbar(resources.getString(R.string.loading), false, this);
    }

    override fun showEmpty() {
        if (pairDialog == null) {
            // The sheet gets the activity's view model, so a pair chosen in it updates the same
            // selectedTradePair that onCreate set.
            val sheet = RateAlertListBottomSheet()
            sheet.viewModel = viewModel2
            sheet.arguments = Bundle()
            pairDialog = sheet
        }
        pairDialog?.show(supportFragmentManager, "SelectPair");
    }

    override fun onAlertSaved() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showProgress2() {
        Utils.showDefaultSnackbar(resources.getString(R.string.delete_progress), false, this);
    }

    /**
     * Shows the delete confirmation. The secondary button carries "yes" and the primary one "no",
     * so onPositive is the cancel path and onNegative performs the delete.
     */
    override fun hideProgress2() {
        val dialog = SimpleMessageDialog(this)
        dialog.titleText = "Delete Alert";
        dialog.messageText = "Are you sure you want to delete this alert?";
        dialog.setSecondaryText(R.string.yes);
        dialog.setPrimaryText(R.string.no);
        dialog.listener = (object : SimpleMessageDialog.Listener {
            override fun onPositive() {
                viewModel2?.let {
                    // Logged as "no" because this callback belongs to the button labelled no.
                    AnalyticsManager.trackRateAlertDeleteConfirmation(
                        it.selectedTradePair?.value?.tradePairName,
                        it.currentAlert?.rate,
                        "no"
                    )
                }
                dialog.dismiss()
            }

            override fun onNegative() {
                // The dialog is closed before the request starts, and progress is shown through
                // the view model's navigator.
                dialog.dismiss()
                viewModel2?.let {
                    it.navigator?.showProgress()
                    AnalyticsManager.trackRateAlertDeleteConfirmation(
                        it.selectedTradePair?.value?.tradePairName,
                        it.currentAlert?.rate,
                        "yes"
                    )
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "rate-alert-delete-initiated", MapBuilder.build("pair", it.selectedTradePair?.value?.tradePairName, "rate", it.currentAlert?.rate))
                    )
                    ApiManager.getInstance()
                    // The delete call runs on the io scheduler and delivers its result on the main
                    // thread. The pair name falls back to "" when no pair is selected.
                    val deleteCall = Single.fromCallable(
                        MultiOperationCall(
                            it.selectedTradePair?.value?.tradePairName?:"",
                            it.currentAlert?.rate,
                            it.currentAlert?.rateType?.toString(), 1) as java.util.concurrent.Callable<ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse<*>>
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    // The callback both receives the result and is added to the view model's
                    // disposables, so it is tracked with the view model's other subscriptions.
                    val callback = DeleteRateAlertCallback(it)
                    deleteCall.subscribe(callback)
                    it.disposables.add(callback)
                }
            }
        });
        dialog.show();
    }

    override fun onBackPressed() {
        // The default back handling runs first. The event name then depends on isUpdating:
        // "update-return" when editing, "add-return" otherwise.
        super.onBackPressed()
        if (viewModel2?.isUpdating?.get() == true) {
            AnalyticsManager.sendEvent(
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "rate-alert-update-return", MapBuilder.build("coin", viewModel2?.selectedCoin?.value?.currencySymbol))
            )
        } else {
            AnalyticsManager.sendEvent(
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "rate-alert-add-return", MapBuilder.build("coin", viewModel2?.selectedCoin?.value?.currencySymbol))
            )
        }
    }
    override fun onButtonClick(view: View?) {
        when(view!!.id){
            R.id.clrL2 ->{
                // This calls the superclass method directly, so the back button in the layout
                // skips the return analytics event sent by onBackPressed above.
                super.onBackPressed()
            }
        }
    }
    companion object {
        /**
         * Serves both as the index of the first pair and as the size threshold: a list needs more
         * than 0 entries for a default selection.
         */
        const val DEFAULT_INDEX: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class's binding is cast once and kept as binding2 for the calls below.
        binding2 = binding as InputFieldBinding?
        binding2?.setInputHandler(this)
        binding2?.inputField?.requestFocus()

        val intent: Intent? = intent
        // This is null only when there is no intent. A missing extra gives false, which makes this
        // an add.
        val isEdit = intent?.getBooleanExtra("isEdit", false);
        val intentData = intent?.getParcelableExtra<AlertData>("data");
        viewModel2?.isUpdating?.set(isEdit);
        viewModel2?.currentAlert = intentData;
        viewModel2?.ratePlaceholder?.set(intentData?.rate);
        viewModel2?.selectedCoin?.value = CoinManager.getInstance().selectedCoin;
        viewModel2?.isLoading?.set(false);
        viewModel2?.isSaving?.set(false);
        viewModel2?.tradePairs?.value = TradeManager
            .getRateAlertPairsForCoin(viewModel2?.selectedCoin?.value?.currencySymbol) as List<TradePair>?;
        // Set true only when the coin has more than one pair. For example, 2 pairs give true and 1
        // or none give false.
        viewModel2?.isDeleting?.set((viewModel2?.tradePairs?.value?.size ?: 0) > 1);
        // When editing, select the alert's own pair; otherwise select the first available pair.
        when {
            viewModel2?.isUpdating?.get() == true -> {
                // Every pair whose name equals the alert's pair is marked selected, and the last
                // match becomes selectedTradePair. With no match nothing is selected.
                viewModel2?.tradePairs?.value?.forEach {
                    if (it?.tradePairName == viewModel2?.currentAlert?.pair) {
                        viewModel2?.selectedTradePair?.value = it;
                        it?.isSelected = true
                    }
                }
            }
            (viewModel2?.tradePairs?.value?.size ?: 0) > DEFAULT_INDEX -> {
                // Reached only when not editing and at least one pair exists. An empty list leaves
                // the selection unset.
                viewModel2?.selectedTradePair?.value =
                    viewModel2?.tradePairs?.value?.get(DEFAULT_INDEX)
                viewModel2?.tradePairs?.value?.get(DEFAULT_INDEX)?.isSelected = true;
            }
        }
        // Called after the pair is chosen, so the refresh can use the preselected pair.
        viewModel2?.refreshLtp()
        binding2?.toolbarInclude?.rowFour?.visibility = View.VISIBLE
        binding2?.toolbarInclude?.rowFive?.visibility = View.GONE
        binding2?.toolbarInclude?.viewModel = this
        // The observer takes whether the alert is new: an edit hands it false, which gives the edit title.
        viewModel2?.selectedCoin?.observe(this, RateAlertCoinObserver(isEdit?.not(), this))
        // Registered last, after the initial selection has been written.
        viewModel2?.selectedTradePair?.observe(this, RateAlertPairObserver(viewModel2))
    }
}
