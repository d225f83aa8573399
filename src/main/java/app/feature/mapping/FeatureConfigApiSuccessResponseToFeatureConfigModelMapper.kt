package app.feature.mapping

/** The feature-flag response's mapper, held in FeatureConfigMappers; nothing here calls a mapping on it. */
class FeatureConfigApiSuccessResponseToFeatureConfigModelMapper
