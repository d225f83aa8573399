/*
 * Supplies one country's feature flags and configuration. It caches them as a JSON string in
 * settings and downloads them from the configuration API when the cache holds nothing that parses.
 * initialize reads the cache on the IO scope and calls refresh when it finds nothing usable.
 * refresh launches loadConfigurationState, which moves the shared state flow through Loading to
 * Success or Failure, and returns a wrapper over that same flow. mapToConfiguration turns the raw
 * parsed model into non-null values, using false, zero or an empty string for any missing field.
 */
package app.configuration

import app.core.Outcome
import app.core.orFalse
import app.core.orZeroInt
import app.core.tryOrNull
import app.country.TalleVikData
import app.country.CountryFeatureConfig
import app.country.CountryFeatureData
import app.country.ZConfigurationRaw
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.feature.mapping.FeatureConfigMappers
import result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ConfigurationProviderImpl(
    private val configApi: ConfigurationApi,
    private val setting: ZSettings,
    private val mapper: FeatureConfigMappers,
) : ConfigurationProvider {

    /**
     * Null means no load has been attempted yet. Loading is only set by the compare-and-set loop
     * in loadConfigurationState, and initialize and refresh read it to avoid starting a second
     * load.
     */
    private val state = MutableStateFlow<Outcome<String, CountryFeatureConfig>?>(null)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later refresh calls can
     * still launch. IO suits the settings reads and network calls done here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun initialize() {
        scope.launch {
            val config = getConfiguration()
            // refresh makes the same Loading check, and the compare-and-set loop still guards
            // against two launches passing these checks at once.
            if (config == null && state.value != Outcome.Loading)
                refresh()
        }
    }

    /**
     * flowOn moves only the upstream settings observation onto IO; the collector keeps its own
     * context.
     */
    override fun observeConfig(): ConfigurationFlow = ConfigurationFlow(
        setting
            .flowSettings
            .observeString(PreferenceKey.ConfigurationKey.key)
            .flowOn(Dispatchers.IO),
        this@ConfigurationProviderImpl
    )

    /**
     * Reads the stored string on every call, so the result tracks whatever loadConfigurationState
     * last wrote; a missing or unparsable value gives null.
     */
    override suspend fun getConfiguration(): CountryFeatureConfig? {
        val data = setting.flowSettings.getString(PreferenceKey.ConfigurationKey.key)
        return mapToConfiguration(data)
    }

    private suspend fun loadConfigurationState() {
        // The loop retries when another coroutine changes state between the read and the swap. For
        // example, two refreshes both read null: the first swaps null for Loading, the second's
        // swap fails, it rereads Loading and returns, so only one load runs.
        while (true) {
            val current = state.value
            if (current is Outcome.Loading) return
            if (state.compareAndSet(current, Outcome.Loading)) break
        }

        // A parsable cached configuration wins, so the country code is not looked up or used to
        // re-download.
        var config = getConfiguration()

        // Read even when a cached config exists, but only used when config is null.
        var countryCode = setting
            .flowSettings
            .getString(PreferenceKey.CountryCodeKey.key)

        // Nothing cached and no stored country code: fall back to the country detected by the backend
        if (config == null && countryCode.isNullOrBlank()) {
            // A country code detected here is used for this download but is not written to
            // settings.
            countryCode = fetchCurrentCountry()
            if (countryCode.isNullOrBlank()) {
                state.value = Outcome.Failure("An error has occurred, please try again.")
                return
            }
        }

        // Nothing cached yet: download, store and read the configuration again
        if (config == null) {
            // countryCode is non-blank at this point: a blank value was either replaced above or
            // ended the load, so orEmpty only satisfies the type.
            val raw = updateData(countryCode.orEmpty())
            if (raw != null) {
                // If stringify throws, an empty string is stored in place of the JSON. The config
                // is then read back from settings rather than mapped from raw, so the result is
                // whatever parses from what was actually stored.
                val json = tryOrNull { raw.stringify() }
                setting.setData(PreferenceKey.ConfigurationKey, json ?: "")
                config = getConfiguration()
            }
        }

        // Every path that passed the compare-and-set leaves state as Success or Failure, so a
        // later refresh is not blocked by a lingering Loading.
        if (config == null)
            state.value = Outcome.Failure("An error has occurred, please try again.")
        else
            state.value = Outcome.Success(config)
    }

    /**
     * Gives null both for an API failure and for a successful response with no body or no country
     * code.
     */
    private suspend fun fetchCurrentCountry(): String? {
        val result = configApi.getCountry()
        return when (result) {
            is ApiResult.ApiResultFailure -> null
            is ApiResult.ApiResultSuccess -> result.data
                .body
                ?.countryCode
        }
    }

    /**
     * A null string is passed to fromJson as an empty string. Only a null result from fromJson
     * makes this method return null; every nullable field after that gets a default.
     */
    private fun mapToConfiguration(json: String?): CountryFeatureConfig? {
        val feature = ZConfigurationRaw.fromJson(json ?: "")
            ?: return null


        val featureDto = CountryFeatureData(
            countryId = feature.features.countryId.orZeroInt(),
            countryCodeTwoLetter = feature.features.countryCodeTwoLetter.orEmpty(),
            countryCodeThreeLetter = feature.features.countryCodeThreeLetter.orEmpty(),
            isLendingAllowed = feature.features.isLendingAllowed.orFalse(),
            isEarningAllowed = feature.features.isEarningAllowed.orFalse(),
            isSygnaAllowed = feature.features.isSygnaAllowed.orFalse(),
            isExchangeAllowed = feature.features.isExchangeAllowed.orFalse(),
            isReferralAllowed = feature.features.isReferralAllowed.orFalse(),
            isBeldeNorSupport = feature.features.isBeldeNorSupport.orFalse(),
            isBraveRewardAllowed = feature.features.isBraveRewardAllowed.orFalse(),
            isCryptoPackSupport = feature.features.isCryptoPackSupport.orFalse(),
            isGSTEnabled = feature.features.isGSTEnabled.orFalse(),
            isAddUPIAllowed = feature.features.isAddUPIAllowed.orFalse()
        )

        // countryDetail stays null when absent, while each list becomes empty when absent. A null
        // element inside a list is not dropped: it becomes an entry whose fields all take their
        // defaults.
        val configDto = TalleVikData(
            countryDetail = feature.config.countryDetail?.let { config ->
                TalleVikData.CountryDetail(
                    allowTrade = config.allowTrade.orFalse(),
                    allowsBilling = config.allowsBilling.orFalse(),
                    allowsReceiving = config.allowsReceiving.orFalse(),
                    allowsRegistration = config.allowsRegistration.orFalse(),
                    allowsSending = config.allowsSending.orFalse(),
                    allowsShipping = config.allowsShipping.orFalse(),
                    companyName = config.companyName ?: "",
                    companyUrl = config.companyUrl ?: "",
                    currency = config.currency ?: "",
                    currencyUnicode = config.currencyUnicode ?: "",
                    displayOrder = config.displayOrder.orZeroInt(),
                    entityId = config.entityId.orZeroInt(),
                    id = config.id.orZeroInt(),
                    isCheckPointsAllowed = config.isCheckPointsAllowed.orFalse(),
                    isDeclarationRequired = config.isDeclarationRequired.orFalse(),
                    isNationalityAllowed = config.isNationalityAllowed.orFalse(),
                    isRequiredDSAR = config.isRequiredDSAR.orFalse(),
                    isResidencyAllowed = config.isResidencyAllowed.orFalse(),
                    isdCode = config.isdCode ?: "",
                    limitedToStores = config.limitedToStores.orFalse(),
                    name = config.name ?: "",
                    numericIsoCode = config.numericIsoCode.orZeroInt(),
                    published = config.published.orFalse(),
                    regionName = config.regionName ?: "",
                    states = config.states ?: "",
                    subjectToVat = config.subjectToVat.orFalse(),
                    threeLetterIsoCode = config.threeLetterIsoCode ?: "",
                    twoLetterIsoCode = config.twoLetterIsoCode ?: ""
                )
            },
            countryKYC = feature.config.countryKYC
                ?.map { kyc ->
                    TalleVikData.CountryKYC(
                        countryId = kyc?.countryId.orZeroInt(),
                        docDescription = kyc?.docDescription ?: "",
                        docDisplayName = kyc?.docDisplayName ?: "",
                        docEnum = kyc?.docEnum.orZeroInt(),
                        docSequence = kyc?.docSequence.orZeroInt(),
                        docType = kyc?.docType.orZeroInt(),
                        documentMasterId = kyc?.documentMasterId.orZeroInt(),
                        documentType = kyc?.documentType ?: "",
                        id = kyc?.id.orZeroInt(),
                        imageCount = kyc?.imageCount.orZeroInt(),
                        isAllowedAsAddress = kyc?.isAllowedAsAddress.orFalse(),
                        isDocNumberRequire = kyc?.isDocNumberRequire.orFalse(),
                        isMandatory = kyc?.isMandatory.orFalse(),
                        note = kyc?.note ?: "",
                        onfidoDocName = kyc?.onfidoDocName ?: "",
                        placeHolder = kyc?.placeHolder ?: "",
                        point = kyc?.point.orZeroInt(),
                        regex = kyc?.regex ?: ""
                    )
                }.orEmpty(),
            fundsSources = feature.config.fundsSources?.map { funds ->
                TalleVikData.FundsSource(
                    id = funds?.id.orZeroInt(),
                    fundsDescription = funds?.fundsDescription ?: "",
                    isActive = funds?.isActive.orFalse(),
                    isSelected = funds?.isSelected.orFalse()
                )
            }.orEmpty(),
            incomeRanges = feature.config.incomeRanges?.map { income ->
                TalleVikData.IncomeRange(
                    countryId = income?.countryId.orZeroInt(),
                    id = income?.id.orZeroInt(),
                    income = income?.income ?: "",
                    isActive = income?.isActive.orFalse(),
                    isSelected = income?.isSelected.orFalse()
                )
            }.orEmpty(),
            occupationOptions = feature.config.occupationOptions?.map { occupation ->
                TalleVikData.OccupationOption(
                    id = occupation?.id.orZeroInt(),
                    occupation = occupation?.occupation ?: "",
                    isActive = occupation?.isActive.orFalse(),
                    isSelected = occupation?.isSelected.orFalse()
                )
            }.orEmpty()
        )
        return CountryFeatureConfig(
            feature = featureDto,
            config = configDto
        )
    }

    /**
     * Both requests run in sequence, and the feature request is made even when the configuration
     * request failed.
     */
    private suspend fun updateData(countryCode: String): ZConfigurationRaw? {
        val config = when (val result = configApi.getCountryConfiguration(countryCode)) {
            is ApiResult.ApiResultFailure -> null
            is ApiResult.ApiResultSuccess -> result.data.body
        }

        // Only the first element of the feature list is used; an empty list gives null, just like
        // a failed request.
        val features = configApi
            .getCountryFeature(countryCode)
            .let { result ->
                when (result) {
                    is ApiResult.ApiResultFailure -> null

                    is ApiResult.ApiResultSuccess ->
                        result
                            .data
                            .body
                            ?.firstOrNull()
                }
            }

        // Both parts must be present. Either one missing makes the whole download count as a
        // failure, and the caller then reports Failure.
        return if (config == null || features == null) null
        else
            ZConfigurationRaw(
                features,
                config
            )

    }

    /**
     * Returns at once without waiting for the load. The returned wrapper is built over the same
     * state flow whether or not a new load was launched, so callers during an ongoing load observe
     * that load's outcome.
     */
    override fun refresh(): ConfigurationRefreshFlow {
        val source = state
        if (state.value != Outcome.Loading)
            scope.launch { loadConfigurationState() }

        return ConfigurationRefreshFlow(source)
    }
}
