/*
 * Blocks each request before it is sent when the network checker reports no connection. It throws
 * ErrorInfo with code 0, the same code the auth interceptor uses for connection failures.
 */
package app.remote.interceptor

import app.error.ErrorInfo
import app.service.ExceptionLogger
import app.service.NetworkChecker
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 네트워크 연결 상태를 확인하는 인터셉터
 */
internal class NetworkConnectionInterceptor(
    private val connectionProvider: NetworkChecker,
    private val firebaseCrashProvider: ExceptionLogger,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (connectionProvider.isConnected()) chain.proceed(chain.request())
        else throw ErrorInfo(0, "통신이 원활하지 않습니다.\n인터넷 연결을 확인해주세요.")
    }
}
