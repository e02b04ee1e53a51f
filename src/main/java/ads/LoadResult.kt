/*
 * Outcome of an ad load: one shared success object or an error with an integer code.
 */
package ads

sealed class LoadResult {
    object LoadSuccess : LoadResult()
    data class LoadError(val errorCode: Int) : LoadResult()

    override fun toString(): String = when (this) {
        is LoadSuccess -> "Success"
        is LoadError -> "Error[errorCode=$errorCode]"
    }
}
