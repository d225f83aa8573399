/*
 * Tracks a fixed three-step NFC reading flow (turn on NFC, tap chip card, connect chip) and
 * publishes the step being acted on, with its status, through a StateFlow. loadUIStates fills the
 * step list, updateFlow walks it by index, and updateStatus, nfcTurnedOff, onCardDisconnected and
 * retryFlow jump to a named step. The list and currentFlowIndex are shared: updateStatus moves the
 * index to the step it matched, so a following updateFlow emits that same step as Processing and
 * then moves past it.
 */
package co.belrabex.hyperkyc.ui.nfc

import android.app.Application
import android.os.Build
import android.util.Log

import co.belrabex.hyperkyc.ui.nfc.NFCUIFlowModel.NFCUIState
import co.belrabex.hyperkyc.ui.nfc.NFCUIFlowModel.NFCUIState.ConnectChip
import co.belrabex.hyperkyc.ui.nfc.NFCUIFlowModel.NFCUIState.TapChipCard
import co.belrabex.hyperkyc.ui.nfc.NFCUIFlowModel.NFCUIState.TurnOnNFC
import co.belrabex.hyperkyc.ui.nfc.NFCUIFlowModel.NFCUIStatus
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class NFCReaderVM {

    private val nfcUIFlowModelList = mutableListOf<NFCUIFlowModel>()
    private val uiModelFlow = MutableStateFlow<NFCUIFlowModel?>(
        null
    )
    /**
     * Position in nfcUIFlowModelList of the step that updateFlow emits next.
     */
    private var currentFlowIndex = 0

    val currentUIModel: StateFlow<NFCUIFlowModel?>
        get() {
            return uiModelFlow
        }

    /**
     * Returns an empty string until a model has been emitted.
     */
    fun currentStep () =  uiModelFlow.value?.uiState?.nfcStepId ?: ""

    val uIStates
        get() = nfcUIFlowModelList

    /**
     * Counters are 1-based: TurnOnNFC 1, TapChipCard 2, ConnectChip 3, all starting Disabled.
     */
    fun loadUIStates() {
        logDebug("loadUIStates() called")
        listOf(TurnOnNFC, TapChipCard, ConnectChip).apply {
            for ((count, i) in this.withIndex()) {
                nfcUIFlowModelList.add(
                    NFCUIFlowModel().apply {
                        uiState = i
                        counter = count +1
                        status = NFCUIStatus.Disabled
                    }
                )
            }
        }

    }

    fun nfcTurnedOff() {
        logDebug("nfcTurnedOff() called")
        // Each other step is emitted in turn as Disabled, and TurnOnNFC is emitted last, so it is
        // the final value collectors see.
        for (i in nfcUIFlowModelList) {
            if (i.uiState != TurnOnNFC)
                uiModelFlow.value = i.copy(status = NFCUIStatus.Disabled)
        }

        updateStatus(
            TurnOnNFC,
            NFCUIStatus.Disabled
        )

    }

    fun onCardDisconnected() {
        logDebug("onCardDisconnected() called")
        // Does nothing if no model has been emitted yet; otherwise the flow always ends on
        // TapChipCard as Failure, with the index moved back to it.
        uiModelFlow.value?.uiState?.let { currentUIState ->
            when (currentUIState) {
                TapChipCard -> {
                    updateStatus(
                        TapChipCard,
                        NFCUIStatus.Failure
                    )
                }

                else -> {
                    updateStatus(currentUIState, NFCUIStatus.Disabled)
                    updateStatus(TapChipCard, NFCUIStatus.Failure)
                }
            }
        }

    }

    fun retryFlow() {
        val currentState = uiModelFlow.value
        // No-op before the first emission; the !! throws if the current model has no uiState.
        currentState?.let { currentUIState ->
            for (i in nfcUIFlowModelList) {
                if (i.uiState != currentUIState.uiState)
                    uiModelFlow.value = i.copy(status = NFCUIStatus.Disabled)
            }
            updateStatus(
                currentUIState.uiState!!,
                NFCUIStatus.Processing
            )
        }
    }

    fun updateFlow() {
        logDebug("updateFlow() called ")
        // Sets Processing on the stored model itself rather than on a copy. For example, the first
        // call after loadUIStates emits TurnOnNFC (index 0) and leaves the index at 1.
        val currentState = nfcUIFlowModelList[currentFlowIndex].apply {
            status = NFCUIStatus.Processing
        }

        uiModelFlow.value = currentState
        currentFlowIndex += 1
    }


    fun updateStatus(nfcUIState: NFCUIState, status: NFCUIStatus?) {
        logDebug("updateStatus() called with nfcUIState [${nfcUIState.textConfigKey}], status [${status?.name}] ")
        // An unmatched state emits nothing and leaves the index unchanged.
        nfcUIFlowModelList.firstOrNull { it.uiState == nfcUIState }?.let { nfcState ->
            val currentState = nfcState.copy(status = status)
            currentFlowIndex = nfcUIFlowModelList.indexOf(nfcState)
            uiModelFlow.value = currentState
        }
    }

    // Tag from the calling class name, without anonymous class suffixes, cut to 23 chars before API 26
    private fun logTag(): String {
        // Frame 1 is logDebug, so the tag is normally this class's simple name.
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: NFCReaderVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    // Sends the message to HyperLogger; in debug builds of the SDK's own apps it also goes to logcat
    private fun logDebug(message: String?) {
        val level = HyperLogger.Level.DEBUG
        val logLine = "${message ?: "null "} "
        HyperLogger.instance.log(level, "${logTag()} - $logLine")
        if (!isRelease()) {
            // Any reflection failure yields an empty package name, so the contains check below
            // fails and nothing reaches logcat.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(), logLine)
            }
        }
    }

}
