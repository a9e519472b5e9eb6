package app.location

/**
 * Receives one result, or the failure that kept it from coming.
 */
interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(exception: Exception)
}
