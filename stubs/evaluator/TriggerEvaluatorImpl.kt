// Stand-in for the marketing SDK's trigger-evaluator module entry (the optional module is not served):
// it is no AlteDorHandler, so AlteDorManager finds the module absent, as an app without the module does.
package evaluator

class TriggerEvaluatorImpl
