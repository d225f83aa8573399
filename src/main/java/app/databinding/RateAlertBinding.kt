/*
 * Binds a rate-alert screen layout to a RateAlertViewModel and a RateAlertView handler, reusing
 * the views of the InputFieldBinding base under local names. executeBindings registers the view
 * model's observable fields, and each change to one sets a bit in mDirtyFlags through the handlers
 * that o dispatches to. The next executeBindings pass reads only the fields whose bits are set,
 * then updates visibility, text, enablement and background. Clicks on the pair, delete, update and
 * add views arrive at onItemClick. For add and update it checks the typed rate, sends an analytics
 * event and runs the request on an IO thread, delivering the result on the main thread. Flag bits
 * are read and written under the binding's own lock, and init ends by calling invalidateAll so the
 * first pass is a full rebind.
 */
package app.databinding

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import java.math.BigDecimal
import app.ratealert.AddRateAlertCallback
import app.ratealert.RateAlertView
import app.ratealert.RateAlertViewModel
import app.ratealert.UpdateRateAlertCallback
import ralrevik.application.data.remote.apimanager.ApiManager
import apicalls.RateAlertOperationCall
import apicalls.UpdateRateAlertCall
import clicklistener.ClickAdapter
import formatting.NumberFormatter
import util.MapBuilder
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider

/**
 * Receives the array filled by mapBindings; the indices handed to the base constructor must hold
 * views of the cast types, or construction fails with ClassCastException.
 */
class RateAlertBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : InputFieldBinding(
    bindingComponent,
    root,
    bindings[13] as ToolbarBaseBinding,
    bindings[8] as AppCompatEditText,
    bindings[3] as FrameLayout,
    bindings[18] as AppCompatTextView,
    bindings[10] as AppCompatTextView,
    bindings[1] as AppCompatTextView,
    bindings[16] as AppCompatTextView,
    bindings[11] as AppCompatTextView
), ClickAdapter.PositionCallback {

    /**
     * Bits 0x1 to 0x40 mark changed observables (isLoading, isPairSelectionEnabled, pairName,
     * isUpdateMode, isPairLoading, toolbar, rateText), 0x80 the handler, 0x100 the view model and
     * 0x200 a full rebind. Higher bits are set only inside executeBindings to record which branch
     * a value took. The initial -1 is replaced by 0x200 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    val addButton: RelativeLayout

    val loadingProgress: ProgressBar

    val pairSelector: LinearLayout

    val pairLabel: AppCompatTextView

    val pairArrow: AppCompatImageView

    val pairProgress: ProgressBar

    val updateContainer: ConstraintLayout

    val deleteClickCallback: ClickAdapter

    val pairClickCallback: ClickAdapter

    val addClickCallback: ClickAdapter

    val updateClickCallback: ClickAdapter

    /**
     * mapBindings walks the view tree and fills 19 slots, using sIncludes for the toolbar include
     * and sViewsWithIds for views located by id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds)
    )

    init {
        // Registers the toolbar binding as contained in this one; its own work is run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(includeToolbar)
        // The tags served mapBindings as markers for finding these views and are cleared once the
        // references are held.
        rateInput.setTag(null)
        rateInputContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        addButton = bindings[12] as RelativeLayout
        addButton.setTag(null)
        loadingProgress = bindings[2] as ProgressBar
        loadingProgress.setTag(null)
        pairSelector = bindings[4] as LinearLayout
        pairSelector.setTag(null)
        pairLabel = bindings[5] as AppCompatTextView
        pairLabel.setTag(null)
        pairArrow = bindings[6] as AppCompatImageView
        pairArrow.setTag(null)
        pairProgress = bindings[7] as ProgressBar
        pairProgress.setTag(null)
        updateContainer = bindings[9] as ConstraintLayout
        updateContainer.setTag(null)
        deleteButton.setTag(null)
        pairNameText.setTag(null)
        updateButton.setTag(null)
        // Stores this binding on the root view under a resource-id key, so the binding can be
        // retrieved from the view.
        root.setTag(2131362219, this)
        // The adapters are attached as click listeners only in the full-rebind step of
        // executeBindings, not here.
        deleteClickCallback = ClickAdapter(this, 2)
        pairClickCallback = ClickAdapter(this, 1)
        addClickCallback = ClickAdapter(this, 4)
        updateClickCallback = ClickAdapter(this, 3)
        // Comes last so every field above is set before the first pass fills all views and
        // attaches the listeners.
        invalidateAll()
    }

    /**
     * Reacts only to fieldId 0; any other property id leaves the flags untouched and returns
     * false, telling the caller nothing relevant changed.
     */
    fun onChangeViewModelIsPairSelectionEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 is tested by mask 0x304, which re-reads pairName and writes it into pairNameText.
     */
    fun onChangeViewModelPairName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 is tested by mask 0x340, which re-reads rateText and writes it into rateInput.
     */
    fun onChangeViewModelRateText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Source ids match the ClickAdapter instances built in init: 1 is the pair selector, 2
     * delete, 3 update and 4 add.
     */
    override fun onItemClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                // Stays at its empty default unless the selected pair and its tradePairName are
                // both non-null.
                var alertPairName = ""
                val input = rateInput
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        // Add a new rate alert
                        val viewModel = mViewModel
                        if (viewModel != null && input != null) {
                            input.text
                            if (input.text != null) {
                                input.text.toString()
                                val rate = input.text.toString()
                                // Unparsable text such as "1.2.3" becomes 0.0 instead of throwing,
                                // so it is later reported through onZeroRate.
                                val rateValue = try {
                                    rate.toDouble()
                                } catch (e: Exception) {
                                    0.0
                                }
                                // The add path reports an empty field through onError with a
                                // message, while the update path uses onEmptyRate.
                                if (rate.isEmpty()) {
                                    viewModel.getNavigator()?.onError("Please set price for alert")
                                } else {
                                    val selectedPair = viewModel.selectedTradePair
                                    // The comparison formats with 0 places when no pair is
                                    // selected, but the rounding below falls back to 2.
                                    val decimalPlaces = selectedPair?.value?.denominationCurrencyDisplayDecimalPlaces ?: 0
                                    // Compared as formatted strings, so the match depends on
                                    // NumberFormatter producing the same form as formattedLtp.
                                    if (NumberFormatter.format(rate, decimalPlaces, false) == viewModel.formattedLtp) {
                                        viewModel.getNavigator()?.onRateSameAsLtp()
                                    } else if (rateValue == 0.0) {
                                        viewModel.getNavigator()?.onZeroRate()
                                    } else {
                                        viewModel.getNavigator()?.showProgress()
                                        val rateDecimal = BigDecimal.valueOf(rateValue)
                                        val scale = selectedPair?.value?.denominationCurrencyDisplayDecimalPlaces ?: 2
                                        // Rounding mode 6 is BigDecimal.ROUND_HALF_EVEN: at scale
                                        // 2, "12.345" becomes 12.34, "12.355" becomes 12.36, and
                                        // "5" is padded to 5.00.
                                        val roundedRate = rateDecimal.setScale(scale, 6)
                                        val tradePairName = selectedPair?.value?.tradePairName
                                        // tradePairName is null when no pair or pair value is
                                        // selected; the rate is sent in its rounded plain form,
                                        // such as "5.00".
                                        val eventProperties = MapBuilder.of("pair", tradePairName, "rate", roundedRate.toPlainString())
                                        AnalyticsManager.sendEvent(
                                            RalreVikEvent(
                                                AnalyticsProvider.CleverTapAnalytics.value,
                                                "rate-alert-add-initiated",
                                                eventProperties
                                            )
                                        )
                                        ApiManager.getInstance()
                                        if (selectedPair != null) {
                                            val pair = selectedPair.value
                                            if (pair != null) {
                                                val pairName = pair.tradePairName
                                                if (pairName != null) {
                                                    alertPairName = pairName
                                                }
                                            }
                                        }
                                        // toPlainString avoids exponent notation; a rate of
                                        // 0.000000100 stays in that form instead of 1.00E-7.
                                        val rateString = roundedRate.toPlainString()
                                        val call = RateAlertOperationCall(alertPairName, rateString, 2)
                                        // The call runs on Schedulers.io(), and its result is
                                        // delivered on the Android main thread.
                                        val single = Single.fromCallable(call as java.util.concurrent.Callable<ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse<*>>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        // The callback gets the raw typed text, not the rounded
                                        // value that was sent.
                                        val callback = AddRateAlertCallback(viewModel, rate)
                                        single.subscribe(callback)
                                        // Added to the view model's disposables after subscribing,
                                        // so the pending request can be disposed along with them.
                                        viewModel.disposables.add(callback)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Update the current rate alert
                    val viewModel = mViewModel
                    if (viewModel != null && input != null) {
                        input.text
                        if (input.text != null) {
                            input.text.toString()
                            val rate = input.text.toString()
                            val rateValue = try {
                                rate.toDouble()
                            } catch (e: Exception) {
                                0.0
                            }
                            // Same parsing and LTP check as the add branch; only the empty-field
                            // signal differs.
                            if (rate.isEmpty()) {
                                viewModel.getNavigator()?.onEmptyRate()
                            } else {
                                val selectedPair = viewModel.selectedTradePair
                                val decimalPlaces = selectedPair?.value?.denominationCurrencyDisplayDecimalPlaces ?: 0
                                if (NumberFormatter.format(rate, decimalPlaces, false) == viewModel.formattedLtp) {
                                    viewModel.getNavigator()?.onRateSameAsLtp()
                                } else {
                                    val currentAlert = viewModel.currentAlert
                                    // Raw string comparison: a stored "10" and a typed "10.00"
                                    // differ, so only identical text counts as unchanged. This
                                    // runs before the zero check.
                                    if (rate == currentAlert?.rate) {
                                        viewModel.getNavigator()?.onRateUnchanged()
                                    } else if (rateValue == 0.0) {
                                        viewModel.getNavigator()?.onZeroRate()
                                    } else {
                                        viewModel.getNavigator()?.showProgress()
                                        val rateDecimal = BigDecimal.valueOf(rateValue)
                                        // Starts at 2 and takes the pair's decimal places only
                                        // when both the pair and its value are non-null, which
                                        // matches the add branch's fallback.
                                        var scale = 2
                                        if (selectedPair != null) {
                                            val pair = selectedPair.value
                                            if (pair != null) {
                                                scale = pair.denominationCurrencyDisplayDecimalPlaces
                                            }
                                        }
                                        val roundedRate = rateDecimal.setScale(scale, 6)
                                        val tradePairName = selectedPair?.value?.tradePairName
                                        val eventProperties = MapBuilder.of("pair", tradePairName, "rate", roundedRate.toPlainString())
                                        AnalyticsManager.sendEvent(
                                            RalreVikEvent(
                                                AnalyticsProvider.CleverTapAnalytics.value,
                                                "rate-alert-update-initiated",
                                                eventProperties
                                            )
                                        )
                                        ApiManager.getInstance()
                                        if (selectedPair != null) {
                                            val pair = selectedPair.value
                                            if (pair != null) {
                                                val pairName = pair.tradePairName
                                                if (pairName != null) {
                                                    alertPairName = pairName
                                                }
                                            }
                                        }
                                        val rateString = roundedRate.toPlainString()
                                        // Both the previous rate and the rate type are null when
                                        // there is no currentAlert; the type is sent in its
                                        // toString form.
                                        val previousRate = viewModel.currentAlert?.rate
                                        val rateType = viewModel.currentAlert?.rateType?.toString()
                                        val call = UpdateRateAlertCall(alertPairName, rateString, previousRate, rateType)
                                        val single = Single.fromCallable(call as java.util.concurrent.Callable<ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse<*>>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        val callback = UpdateRateAlertCallback(viewModel, rate)
                                        single.subscribe(callback)
                                        viewModel.disposables.add(callback)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Delete is handed to the handler; with no handler set, the click does nothing.
                val handler = mHandler
                if (handler != null) {
                    handler.onDeleteClicked()
                }
            }
        } else {
            val viewModel = mViewModel
            // A null isPairSelectionEnabled counts as disabled, and in update mode the selector
            // click is ignored even when selection is enabled.
            if (viewModel != null && viewModel.isPairSelectionEnabled.get() == true && viewModel.isUpdateMode.get() == false) {
                viewModel.getNavigator()?.onPairSelectorClicked()
            }
        }
    }

    /**
     * Takes the pending bits, computes each view value only when a mask covering its inputs is
     * set, then applies the values. Every mask includes 0x300, so a new view model or a full
     * rebind recomputes everything.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear happen under one lock; a change arriving during this pass sets fresh
        // bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // 8 is View.GONE; the visibility values below also use 0 for View.VISIBLE and 4 for
        // View.INVISIBLE.
        val gone = 8
        var isLoadingField: ObservableField<Boolean>? = null
        var isLoadingValue: Boolean? = null
        var loading = false
        var notLoading = false
        var controlsEnabled = false
        var pairNameValue: String? = null
        var pairLabelVisibility = 0
        var rateBackground: Drawable? = null
        var addButtonVisibility = 0
        var updateContainerVisibility = 0
        var notUpdateMode = false
        var isPairLoadingField: ObservableField<Boolean>? = null
        var isPairLoadingValue: Boolean? = null
        var pairProgressVisibility = 0
        var rateTextValue: String? = null
        // 0x35f covers every field bit plus the view model and full rebind, but not the handler
        // (0x80) or toolbar (0x20) bits, since neither feeds a view here.
        if ((dirtyFlags and 0x35fL) != 0L) {
            // Includes the isPairLoading bit because loadingProgress depends on both isLoading and
            // isPairLoading.
            val loadingFlags = dirtyFlags and 0x311L
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    isLoadingField = viewModel.isLoading
                }
                // Id 0 is the localFieldId that o maps to bit 0x1; the same ids are reused for
                // each field throughout this method.
                updateRegistration(0, isLoadingField)
                if (isLoadingField != null) {
                    isLoadingValue = isLoadingField.get()
                }
                // safeUnbox turns a null Boolean into false, so a missing view model reads as not
                // loading.
                val loadingUnboxed = safeUnbox(isLoadingValue)
                loading = loadingUnboxed
                if (loadingFlags != 0L) {
                    // Records the branch: 0x200000 when loading and 0x100000 when not; only the
                    // not-loading branch reads isPairLoading below.
                    dirtyFlags = if (loading) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
                }
                if ((dirtyFlags and 0x301L) != 0L) {
                    // controlsEnabled is simply !isLoading and later enables or disables the add
                    // and update buttons.
                    notLoading = !loadingUnboxed
                    controlsEnabled = safeUnbox(notLoading)
                }
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                var pairNameField: ObservableField<String>? = null
                if (viewModel != null) {
                    pairNameField = viewModel.pairName
                }
                updateRegistration(2, pairNameField)
                if (pairNameField != null) {
                    pairNameValue = pairNameField.get()
                }
            }
            // 0x31b also covers loading, selection-enabled and pair-loading, because the pair
            // arrow's visibility is derived from them together with update mode.
            if ((dirtyFlags and 0x31bL) != 0L) {
                var isUpdateModeField: ObservableField<Boolean>? = null
                if (viewModel != null) {
                    isUpdateModeField = viewModel.isUpdateMode
                }
                updateRegistration(3, isUpdateModeField)
                val updateMode = safeUnbox(isUpdateModeField?.get())
                if ((dirtyFlags and 0x308L) != 0L) {
                    dirtyFlags = if (updateMode) {
                        dirtyFlags or 0x800L or 0x20000L or 0x20000000L or 2147483648L
                    } else {
                        dirtyFlags or 0x400L or 0x10000L or 0x10000000L or 1073741824L
                    }
                }
                if ((dirtyFlags and 0x308L) != 0L) {
                    // In update mode the pair label becomes INVISIBLE and keeps its space, the add
                    // button is GONE, the update container is VISIBLE and the input background is
                    // removed. Outside update mode each is reversed and the background is the
                    // drawable resource.
                    pairLabelVisibility = if (updateMode) 4 else 0
                    rateBackground = if (updateMode) null else androidx.appcompat.content.res.AppCompatResources.getDrawable(rateInputContainer.context, 2131232060)
                    addButtonVisibility = if (updateMode) 8 else 0
                    updateContainerVisibility = if (!updateMode) 8 else 0
                }
                notUpdateMode = !updateMode
                if ((dirtyFlags and 0x31bL) != 0L) {
                    // 0x4000000 (update mode) marks that isPairSelectionEnabled must be read
                    // below; outside update mode the pair counts as selectable without reading it.
                    dirtyFlags = if (notUpdateMode) dirtyFlags or 0x8000000L else dirtyFlags or 0x4000000L
                }
            }
            val pairLoadingFlags = dirtyFlags and 0x310L
            if (pairLoadingFlags != 0L) {
                if (viewModel != null) {
                    isPairLoadingField = viewModel.isPairLoading
                }
                updateRegistration(4, isPairLoadingField)
                if (isPairLoadingField != null) {
                    isPairLoadingValue = isPairLoadingField.get()
                }
                val pairLoading = safeUnbox(isPairLoadingValue)
                if (pairLoadingFlags != 0L) {
                    dirtyFlags = if (pairLoading) dirtyFlags or 0x2000000L else dirtyFlags or 0x1000000L
                }
                // The pair progress bar is VISIBLE only while isPairLoading is true, and GONE
                // otherwise, including when no view model is set.
                pairProgressVisibility = if (!pairLoading) 8 else 0
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                var rateTextField: ObservableField<String>? = null
                if (viewModel != null) {
                    rateTextField = viewModel.rateText
                }
                updateRegistration(6, rateTextField)
                if (rateTextField != null) {
                    rateTextValue = rateTextField.get()
                }
            }
        }
        // Together with the block at selectableFlags, this yields pairSelectable = !isUpdateMode
        // || isPairSelectionEnabled.
        var pairSelectable: Boolean
        if ((dirtyFlags and 0x4000000L) != 0L) {
            var isPairSelectionEnabledField: ObservableField<Boolean>? = null
            if (viewModel != null) {
                isPairSelectionEnabledField = viewModel.isPairSelectionEnabled
            }
            updateRegistration(1, isPairSelectionEnabledField)
            pairSelectable = safeUnbox(isPairSelectionEnabledField?.get())
        } else {
            pairSelectable = false
        }
        var loadingOrPairLoading: Boolean
        // Together with the loading check below, this gives loading || isPairLoading. For example,
        // isLoading false and isPairLoading true makes loadingProgress VISIBLE, while both false
        // makes it GONE.
        if ((dirtyFlags and 0x100000L) != 0L) {
            if (viewModel != null) {
                isPairLoadingField = viewModel.isPairLoading
            }
            updateRegistration(4, isPairLoadingField)
            if (isPairLoadingField != null) {
                isPairLoadingValue = isPairLoadingField.get()
            }
            val pairLoading = safeUnbox(isPairLoadingValue)
            if ((dirtyFlags and 0x310L) != 0L) {
                dirtyFlags = if (pairLoading) dirtyFlags or 0x2000000L else dirtyFlags or 0x1000000L
            }
            loadingOrPairLoading = pairLoading
        } else {
            loadingOrPairLoading = false
        }
        val loadingProgressFlags = dirtyFlags and 0x311L
        val loadingProgressVisibility: Int
        if (loadingProgressFlags != 0L) {
            if (loading) {
                loadingOrPairLoading = true
            }
            if (loadingProgressFlags != 0L) {
                // Records the VISIBLE (0x8000) or GONE (0x4000) branch.
                dirtyFlags = dirtyFlags or (if (loadingOrPairLoading) 32768L else 16384L)
            }
            loadingProgressVisibility = if (loadingOrPairLoading) 0 else gone
        } else {
            loadingProgressVisibility = 0
        }
        val selectableFlags = dirtyFlags and 0x31bL
        if (selectableFlags != 0L) {
            if (notUpdateMode) {
                pairSelectable = true
            }
            if (selectableFlags != 0L) {
                dirtyFlags = if (pairSelectable) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
            }
        } else {
            pairSelectable = false
        }
        // Traced through the blocks below, the arrow is hidden when pairSelectable || !isLoading
        // || !isPairLoading. It is VISIBLE only in update mode with selection disabled while both
        // loading flags are true; every other case gives INVISIBLE (4).
        var arrowVisibility: Int
        if ((dirtyFlags and 0x1000L) != 0L) {
            if (viewModel != null) {
                isLoadingField = viewModel.isLoading
            }
            arrowVisibility = 0
            updateRegistration(0, isLoadingField)
            // Falls back to the value read earlier when the field is null, which unboxes to false
            // and makes this true.
            notLoading = !safeUnbox(if (isLoadingField != null) isLoadingField.get() else isLoadingValue)
        } else {
            arrowVisibility = 0
        }
        val notLoadingFlags = dirtyFlags and 0x31bL
        if (notLoadingFlags != 0L) {
            if (pairSelectable) {
                notLoading = true
            }
            if (notLoadingFlags != 0L) {
                dirtyFlags = if (notLoading) dirtyFlags or 0x800000L else dirtyFlags or 0x400000L
            }
        } else {
            notLoading = false
        }
        var hideArrow: Boolean
        if ((dirtyFlags and 0x400000L) != 0L) {
            if (viewModel != null) {
                isPairLoadingField = viewModel.isPairLoading
            }
            updateRegistration(4, isPairLoadingField)
            val pairLoading = safeUnbox(if (isPairLoadingField != null) isPairLoadingField.get() else isPairLoadingValue)
            if ((dirtyFlags and 0x310L) != 0L) {
                dirtyFlags = if (pairLoading) dirtyFlags or 0x2000000L else dirtyFlags or 0x1000000L
            }
            hideArrow = !pairLoading
        } else {
            hideArrow = false
        }
        val arrowFlags = dirtyFlags and 0x31bL
        if (arrowFlags != 0L) {
            if (notLoading) {
                hideArrow = true
            }
            if (arrowFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideArrow) 524288L else 262144L)
            }
            if (hideArrow) {
                arrowVisibility = 4
            }
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the content has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(rateInput, rateTextValue)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            rateInputContainer.background = rateBackground
            addButton.visibility = addButtonVisibility
            pairLabel.visibility = pairLabelVisibility
            updateContainer.visibility = updateContainerVisibility
        }
        // 0x200 is set only on a full rebind
        if ((0x200L and dirtyFlags) != 0L) {
            // Set once; the view model and handler are read when a click arrives, so later
            // variable changes need no reattachment.
            addButton.setOnClickListener(addClickCallback)
            pairSelector.setOnClickListener(pairClickCallback)
            deleteButton.setOnClickListener(deleteClickCallback)
            updateButton.setOnClickListener(updateClickCallback)
        }
        if ((0x301L and dirtyFlags) != 0L) {
            // Both buttons are disabled while isLoading is true and enabled otherwise.
            addButton.isEnabled = controlsEnabled
            updateButton.isEnabled = controlsEnabled
        }
        if ((dirtyFlags and 0x311L) != 0L) {
            loadingProgress.visibility = loadingProgressVisibility
        }
        if ((dirtyFlags and 0x31bL) != 0L) {
            pairArrow.visibility = arrowVisibility
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            pairProgress.visibility = pairProgressVisibility
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(pairNameText, pairNameValue)
        }
        // Runs the included toolbar binding's pending work after this binding's own views are
        // updated.
        executeBindingsOn(includeToolbar)
    }

    /**
     * Also reports pending work when only the included toolbar binding has some.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than or, because bit 0x200 alone already recomputes every
            // value.
            mDirtyFlags = 512L
        }
        includeToolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a change on a registered field to its dirty bit; the localFieldId values match the ids
     * passed to updateRegistration in executeBindings. Case 0 (isLoading, bit 0x1) is handled
     * inline, and unknown ids return false.
     */
    public override fun o(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeViewModelIsPairSelectionEnabled(fieldId)
            2 -> onChangeViewModelPairName(fieldId)
            3 -> onChangeViewModelIsUpdateMode(fieldId)
            4 -> onChangeViewModelIsPairLoading(fieldId)
            5 -> onChangeIncludeToolbar(fieldId)
            6 -> onChangeViewModelRateText(fieldId)
            else -> false
        }
    }

    /**
     * Variable id 22 sets the handler and 39 the view model; any other id returns false to signal
     * it was not handled. A value of the wrong type fails the cast with ClassCastException.
     */
    override fun u(variableId: Int, variable: Any?): Boolean {
        if (22 == variableId) {
            setHandler(variable as RateAlertView?)
        } else {
            if (39 != variableId) {
                return false
            }
            mViewModel = variable as RateAlertViewModel?
            synchronized(this) {
                // Bit 0x100 is in every mask of executeBindings, so the whole screen is recomputed
                // against the new model.
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(39)
            requestRebind()
        }
        return true
    }

    /**
     * Routes the base class's handler setter to setHandler, so both paths mark the same flag.
     */
    override fun setInputHandler(rateAlertView: RateAlertView?) = setHandler(rateAlertView)

    fun setHandler(handler: RateAlertView?) {
        mHandler = handler
        synchronized(this) {
            // No executeBindings mask tests 0x80, so this rebind changes no view; the handler is
            // read only when a delete click arrives.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    fun onChangeIncludeToolbar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // No executeBindings mask tests 0x20; the toolbar is refreshed through
                // executeBindingsOn instead.
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsPairLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 feeds the pair progress (0x310), the loading progress (0x311) and the
                // arrow (0x31b).
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsUpdateMode(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 feeds the layout switch under mask 0x308 and the selectability and arrow
                // logic under 0x31b.
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    companion object {

        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(19)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The toolbar layout is included at binding index 13
            sIncludes.a(0, intArrayOf(13), intArrayOf(2131559014), arrayOf("toolbar_main"))
            // Maps view ids to binding slots 14 to 18 for views found by id rather than by tag;
            // slots 16 and 18 are handed to the base constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362869, 14)
            sViewsWithIds.put(2131363077, 15)
            sViewsWithIds.put(2131363967, 16)
            sViewsWithIds.put(2131363117, 17)
            sViewsWithIds.put(2131363889, 18)
        }
    }
}

// The base (InputFieldBinding) names the views and variables this binding sets under other names.
private val InputFieldBinding.includeToolbar: ToolbarBaseBinding get() = toolbarInclude
private val InputFieldBinding.rateInput: AppCompatEditText get() = inputField
private val InputFieldBinding.rateInputContainer: FrameLayout get() = inputLayout
private val InputFieldBinding.pairNameText: AppCompatTextView get() = counterText
private val InputFieldBinding.deleteButton: AppCompatTextView get() = hintText
private val InputFieldBinding.updateButton: AppCompatTextView get() = suffixText
/**
 * Reads and writes the base's viewModel, so assigning through u stores the model where
 * executeBindings and onItemClick read it.
 */
private var InputFieldBinding.mViewModel: RateAlertViewModel?
    get() = viewModel
    set(value) { viewModel = value }
/**
 * Backed by the base's handler field, which setHandler writes and the delete click reads.
 */
private var InputFieldBinding.mHandler: RateAlertView?
    get() = handler
    set(value) { handler = value }
/**
 * Returns a nullable navigator, so each call site uses ?. and the signal is dropped when none is
 * set.
 */
private fun RateAlertViewModel.getNavigator(): RateAlertView? = navigator
