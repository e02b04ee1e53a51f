package ads

sealed class LoadResult {
    object LoadSuccess : LoadResult()
    data class Error(val errorCode: Int) : LoadResult()

    /**
     * The when covers every sealed subclass, so a new subclass needs a new branch here.
     */
    override fun toString(): String = when (this) {
        is LoadSuccess -> "Success"
        is Error -> "Error[errorCode=$errorCode]"
    }
}
