package od

/**
 * A coroutine that can be completed with a result: C(result) moves it to its final state and
 * returns that state, or m3.e_2.f while it still waits for its children.
 */
interface m_2 {
    fun C(proposedUpdate: Any?): Any?
}
