package app.setup

import org.koin.dsl.module

/**
 * The analytics singletons, as LambdaDispatcher branch 0 registers them: the CleverTap holder,
 * the MoEngage initializer, each tracker under its name and bound to AnalyticsTracker, and the
 * publisher that feeds all four.
 */
val analyticsModule = module(false) { LambdaDispatcher(0).invoke(this) }
