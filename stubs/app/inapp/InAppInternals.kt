// Stand-in for the marketing SDK's in-app internals (not served): the action handler, trigger
// handler, controller, eligibility checks and general in-app handler, each with the tag its log
// lines start with.
package app.inapp

import sdk.SdkInstance

/** Runs the actions of an in-app campaign's widgets. */
class CampaignManager(val sdkInstance: SdkInstance? = null) {
    val tag = "InApp_8.2.0_ActionHandler"
}

/** Picks the triggered campaigns for an event. */
class CampaignTriggerHandler(val sdkInstance: SdkInstance? = null) {
    val tag = "InApp_8.2.0_TriggeredInAppHandler"
}

/** Shows and dismisses in-app views. */
class InAppController(val sdkInstance: SdkInstance? = null) {
    val tag = "InApp_8.2.0_InAppController"
}

/** Decides whether a campaign may be shown now. */
class DisplayEligibility(val sdkInstance: SdkInstance? = null) {
    val tag = "InApp_8.2.0_Evaluator"
}

/** Decides which of the eligible campaigns is shown. */
class EligibilityChecker(val sdkInstance: SdkInstance? = null) {
    val tag = "InApp_8.2.0_Evaluator"
}

/** Shows the general (non-triggered) in-app campaigns. */
class GeneralInAppHandler(val sdkInstance: SdkInstance? = null) {
    val tag = "InApp_8.2.0_ViewHandler"
}
