/*
 * Handles any ApiException2 by printing its stack trace, then always returns ResultWrapper(true,
 * 1).
 */
package prefs

import errors.ApiException2
import results.ResultWrapper

object ErrorLogger : (ApiException2) -> ResultWrapper {

    override fun invoke(error: ApiException2): ResultWrapper {
        error.printStackTrace()
        return ResultWrapper(true, 1)
    }

}
