// Stand-in for the HyperKyc SDK's workflow config (SDK core not served).
package co.belrabex.hyperkyc.data.models

/** A workflow read from its JSON; NetworkRepo sets hash to the MD5 of that JSON text. */
class WorkflowConfig {
    var hash: String? = null
}
