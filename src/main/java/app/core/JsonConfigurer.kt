/*
 * A Json builder lambda that makes decoding skip keys the target class lacks.
 */
package app.core

import kotlinx.serialization.json.JsonBuilder

val JsonConfigurer: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
