/*
 * Supplies the logger and tag used for cards response parse errors.
 */
package cards.api

import logger.Logger

internal class ResponseParser(val logger: Logger) {
    val tag = "CardsCore_2.0.2_ResponseParser"
}
