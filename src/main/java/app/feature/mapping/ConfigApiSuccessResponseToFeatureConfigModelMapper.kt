package app.feature.mapping

/** The country-configuration response's mapper, held in FeatureConfigMappers; nothing here calls a mapping on it. */
class ConfigApiSuccessResponseToFeatureConfigModelMapper
