// Stand-in for the Naver Login SDK's API callback (com.navercorp.nid.profile; not served by any registry here).
package com.navercorp.nid.profile

interface NidProfileCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(httpStatus: Int, message: String)

    fun onError(errorCode: Int, message: String)
}
