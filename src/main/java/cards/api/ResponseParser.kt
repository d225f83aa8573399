package cards.api

import logger.Logger as Logger3

/**
 * Supplies the logger and tag used when a cards sync response fails to parse.
 */
internal class ResponseParser(val logger: Logger3) {
    val tag = "CardsCore_2.0.2_ResponseParser"
}
