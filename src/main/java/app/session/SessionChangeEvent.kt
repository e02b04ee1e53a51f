/*
 * Carries an integer session change type that is posted on the event bus.
 */
package app.session

data class SessionChangeEvent(
    val type: Int
)
