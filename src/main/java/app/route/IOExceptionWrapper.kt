/*
 * Unchecked wrapper for an IOException; ioException starts as firstException but can be
 * reassigned.
 */
package app.route

import java.io.IOException

class IOExceptionWrapper(val firstException: IOException) : RuntimeException(firstException) {
    var ioException: IOException = firstException
}
