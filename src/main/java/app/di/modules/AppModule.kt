package app.di.modules

import org.koin.core.scope.Scope as Scope2
import api2.MainApiClient
import app.callbacks2.CoinRealmDao
import app.core.AppConfig
import app.datastore.ZSettings
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import app.alrilia.QtLogHolder
import app.alrilia.QtSocketHolder
import app.alrilia.QtSocketService
import app.setup.SwitchLambda
import fee.mapper.AnalyticsMapper
import app.coin.mapper.CoinMapper
import fee.mapper.ConfigDataMapper
import fee.mapper.FeeMapperProvider
import fee.mapper.FeeMappers
import fee.mapper.FeeSlabDataMapper
import fee.mapper.QuoteCurrencyMapper
import fee.mapper.TrendingPairMapper
import mapper.BreakDownDtoMapper
import jalteRel.FeeCalculator
import jalteRel.FeeTiers
import jalteRel.JalteRelUseCaseImpl
import jalterel.network.QtApi
import jalterel.repository.QtMasterRepo
import jalterel.repository.QtMasterRepoImpl
import jalterel.repository.QtRepo
import jalterel.repository.QtRepoImpl
import wallet.repo.WalletRepository
import logging.Logger3

object AppModule {
    /**
     * Built once, when AppModule is first accessed, because an object's properties initialise with
     * the object.
     */
    val module = org.koin.dsl.module(false) { SwitchLambda(7).invoke(this) }

    // Definitions used by the module builder; each resolves its dependencies from the scope.
    class NetworkClientFactory : (Scope2, DefinitionParameters) -> QtApi {
        // Wraps the MainApiClient taken from the scope. Like every factory here, it ignores
        // parameters and passes null ones downstream.
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QtApi = QtApi(scope.get<MainApiClient>(clazz = MainApiClient::class, qualifier = null, parameters = null))
    }

    class CatalogSourceFactory : (Scope2, DefinitionParameters) -> FeeMapperProvider {
        /**
         * Both this factory and PricingRepositoryFactory resolve BreakDownDtoMapper. Whether they
         * get the same instance depends on how that type is registered.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): FeeMapperProvider = FeeMapperProvider(scope.get<BreakDownDtoMapper>(clazz = BreakDownDtoMapper::class, qualifier = null, parameters = null))
    }

    class StorageSingleton : (Scope2, DefinitionParameters) -> FeeSlabDataMapper {
        /**
         * Every invoke builds a new mapper from nothing in the scope. Any sharing comes from how
         * the definition is registered.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): FeeSlabDataMapper = FeeSlabDataMapper()
    }

    class CartSingleton : (Scope2, DefinitionParameters) -> CoinMapper {
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): CoinMapper = CoinMapper()
    }

    class PreferencesSingleton : (Scope2, DefinitionParameters) -> QuoteCurrencyMapper {
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QuoteCurrencyMapper = QuoteCurrencyMapper()
    }

    class AnalyticsSingleton : (Scope2, DefinitionParameters) -> AnalyticsMapper {
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): AnalyticsMapper = AnalyticsMapper()
    }

    class ThemeSingleton : (Scope2, DefinitionParameters) -> TrendingPairMapper {
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): TrendingPairMapper = TrendingPairMapper()
    }

    class PricingSingleton : (Scope2, DefinitionParameters) -> ConfigDataMapper {
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): ConfigDataMapper = ConfigDataMapper
    }

    class PricingRepositoryFactory : (Scope2, DefinitionParameters) -> FeeMappers {
        /**
         * Named arguments keep the two mappers from swapping if the FeeMappers constructor
         * reorders its parameters.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): FeeMappers = FeeMappers(
            feeSlabDataMapper = scope.get(clazz = FeeSlabDataMapper::class, qualifier = null, parameters = null),
            feeMapper = scope.get(clazz = BreakDownDtoMapper::class, qualifier = null, parameters = null)
        )
    }

    class UserLocalSourceFactory : (Scope2, DefinitionParameters) -> QtSocketHolder {
        /**
         * Resolving this walks QtSocketHolder to QtSocketService, then QtLogHolder, then Logger3.
         * None of those may depend back on QtSocketHolder, or resolution would loop.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QtSocketHolder = QtSocketHolder(scope.get<QtSocketService>(clazz = QtSocketService::class, qualifier = null, parameters = null))
    }

    class UserDataSourceFactory : (Scope2, DefinitionParameters) -> QtLogHolder {
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QtLogHolder = QtLogHolder(log = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null))
    }

    class UserRepositoryFactory : (Scope2, DefinitionParameters) -> QtSocketService {
        /**
         * Needs QtLogHolder and Logger3 resolvable before the socket service can be built.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QtSocketService = QtSocketService(
            buildKonfig = scope.get<AppConfig>(clazz = AppConfig::class, qualifier = null, parameters = null),
            parser = scope.get<QtLogHolder>(clazz = QtLogHolder::class, qualifier = null, parameters = null),
            log = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null)
        )
    }

    class CheckoutFlowFactory : (Scope2, DefinitionParameters) -> QtRepoImpl {
        /**
         * Asks for QtMasterRepo by its interface type, while OrderFlowFactory returns
         * QtMasterRepoImpl. Resolution works only if the implementation is also registered under
         * the interface type.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QtRepoImpl = QtRepoImpl(
            qtMasterRepo = scope.get<QtMasterRepo>(clazz = QtMasterRepo::class, qualifier = null, parameters = null),
            qtApi = scope.get<QtApi>(clazz = QtApi::class, qualifier = null, parameters = null),
            settings = scope.get<ZSettings>(clazz = ZSettings::class, qualifier = null, parameters = null),
            trendingPairMapper = scope.get<TrendingPairMapper>(clazz = TrendingPairMapper::class, qualifier = null, parameters = null),
            dailyLimitMapper = scope.get<ConfigDataMapper>(clazz = ConfigDataMapper::class, qualifier = null, parameters = null),
            qtFeesMapper = scope.get<FeeMappers>(clazz = FeeMappers::class, qualifier = null, parameters = null),
            localQTDataProvider = scope.get<CoinRealmDao>(clazz = CoinRealmDao::class, qualifier = null, parameters = null),
            logger = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null)
        )
    }

    internal class OrderFlowFactory : (Scope2, DefinitionParameters) -> QtMasterRepoImpl {
        /**
         * Takes QtApi, so NetworkClientFactory's definition must be resolvable first.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): QtMasterRepoImpl = QtMasterRepoImpl(
            qtApi = scope.get<QtApi>(clazz = QtApi::class, qualifier = null, parameters = null),
            settings = scope.get<ZSettings>(clazz = ZSettings::class, qualifier = null, parameters = null),
            coinMapper = scope.get<CoinMapper>(clazz = CoinMapper::class, qualifier = null, parameters = null),
            quoteCurrencyMapper = scope.get<QuoteCurrencyMapper>(clazz = QuoteCurrencyMapper::class, qualifier = null, parameters = null),
            localQTDataProvider = scope.get<CoinRealmDao>(clazz = CoinRealmDao::class, qualifier = null, parameters = null),
            buildKonfig = scope.get<AppConfig>(clazz = AppConfig::class, qualifier = null, parameters = null),
            logger = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null)
        )
    }

    class ReportFlowFactory : (Scope2, DefinitionParameters) -> JalteRelUseCaseImpl {
        /**
         * Resolves QtRepo by interface, whereas CheckoutFlowFactory yields QtRepoImpl.
         * marketCalculator receives FeeCalculator and limitCalculator receives FeeTiers, so renaming
         * either type means updating these argument names too.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): JalteRelUseCaseImpl = JalteRelUseCaseImpl(
            walletRepo = scope.get<WalletRepository>(clazz = WalletRepository::class, qualifier = null, parameters = null),
            qtRepo = scope.get<QtRepo>(clazz = QtRepo::class, qualifier = null, parameters = null),
            qtMasterRepo = scope.get<QtMasterRepo>(clazz = QtMasterRepo::class, qualifier = null, parameters = null),
            settings = scope.get<ZSettings>(clazz = ZSettings::class, qualifier = null, parameters = null),
            marketCalculator = scope.get<FeeCalculator>(clazz = FeeCalculator::class, qualifier = null, parameters = null),
            limitCalculator = scope.get<FeeTiers>(clazz = FeeTiers::class, qualifier = null, parameters = null),
            log = scope.get<co.touchlab.kermit.Logger>(clazz = co.touchlab.kermit.Logger::class, qualifier = null, parameters = null)
        )
    }

    class PriceFormatterFactory : (Scope2, DefinitionParameters) -> FeeTiers {
        /**
         * Depends only on Logger3, so it can be resolved before any repository.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): FeeTiers = FeeTiers(logger = scope.get<co.touchlab.kermit.Logger>(clazz = co.touchlab.kermit.Logger::class, qualifier = null, parameters = null))
    }

    class PriceCalculatorFactory : (Scope2, DefinitionParameters) -> FeeCalculator {
        /**
         * Depends only on Logger3, like PriceFormatterFactory.
         */
        override fun invoke(scope: Scope2, parameters: DefinitionParameters): FeeCalculator = FeeCalculator(logger = scope.get<co.touchlab.kermit.Logger>(clazz = co.touchlab.kermit.Logger::class, qualifier = null, parameters = null))
    }
}
