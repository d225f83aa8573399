/*
 * Groups two mapper instances so they can be injected together as one dependency.
 */
package app.feature.mapping

class FeatureConfigMappers(
    val featureMapper: FeatureConfigApiSuccessResponseToFeatureConfigModelMapper,
    val configMapper: ConfigApiSuccessResponseToFeatureConfigModelMapper,
)
