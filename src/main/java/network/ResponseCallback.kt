/*
 * Callback for one ApiResult; contravariant T lets supertype callbacks fit.
 */
package network

import responses.ApiResult

fun interface ResponseCallback<in T : Any> {
    fun onResponse(result: ApiResult<T>)
}
