/*
 * Four singleton steps of a flow, carrying no data beyond their identity.
 */
package app.kyc.module

sealed class FlowStep {
    object FlowStepFirst : FlowStep()
    object FlowStepSecond : FlowStep()
    object FlowStepThird : FlowStep()
    object FlowStepFourth : FlowStep()
}
