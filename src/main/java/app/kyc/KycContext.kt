/*
 * Bundles the repositories, settings and configuration that KycLoader reads, and holds the KycData
 * and attempt counts it caches.
 */
package app.kyc

import app.configuration.ConfigurationProvider
import app.datastore.ZSettings
import feature.kyc.KycRepo
import feature.kyc.UserRepo
import kyc.KycData

class KycContext(
    val userRepo: UserRepo,
    val kycRepo: KycRepo,
    val settings: ZSettings,
    val config: ConfigurationProvider,
) {
    var kycData: KycData? = null

    var currentStep = 0
    var totalSteps = 0
}
