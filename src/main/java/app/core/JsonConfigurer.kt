package app.core

import om.JsonBuilder

/**
 * Held in a val, so every JsonBuilder configured with it gets this same setting.
 */
val JsonConfigurer: JsonBuilder.() -> Unit = {
    c = true
}
