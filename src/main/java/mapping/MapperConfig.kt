/*
 * Groups the filter mapper and the app configuration into one object.
 */
package mapping

import app.core.AppConfig

class MapperConfig(
    val filterMapper: FilterMapper,
    val buildKonfig: AppConfig,
)
