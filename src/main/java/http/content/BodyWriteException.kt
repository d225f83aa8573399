package http.content

import java.io.IOException

/**
 * Wraps a failure other than an I/O error raised while writing a request body.
 */
class BodyWriteException(cause: Throwable) : IOException(cause)
