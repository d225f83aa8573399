// Stand-in for the HyperKyc SDK's NFC screen model (SDK core not served).
package co.belrabex.hyperkyc.ui.nfc

/** One step of the NFC chip-reading screen: which step, its number in the flow and its status. */
data class NFCUIFlowModel(
    var uiState: NFCUIState? = null,
    var counter: Int = 0,
    var status: NFCUIStatus? = null,
) {
    /** The steps, in flow order; nfcStepId names the step, textConfigKey its texts in the text config. */
    sealed class NFCUIState(val nfcStepId: String, val textConfigKey: String) {
        object TurnOnNFC : NFCUIState("turnOnNFC", "turnOnNFC")
        object TapChipCard : NFCUIState("tapChipCard", "tapChipCard")
        object ConnectChip : NFCUIState("connectChip", "connectChip")
    }

    enum class NFCUIStatus { Disabled, Processing, Failure }
}
