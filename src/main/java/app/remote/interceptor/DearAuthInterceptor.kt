/*
 * Adds the stored session cookie to each request and maps failed responses and exceptions into
 * ErrorInfo. It also rewrites a 204 reply as an empty 200 reply and saves the first set-cookie
 * header back into the session. The call and the error mapping run under one lock, so requests
 * through this interceptor proceed one at a time. The token is read before the lock is taken, and
 * the cookie is saved after it is released.
 */
package app.remote.interceptor

import app.error.ErrorInfo
import app.datasource.UserSession
import app.service.ExceptionLogger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class DearAuthInterceptor(
  private val session: UserSession,
  private val firebaseCrashProvider: ExceptionLogger
  ) : Interceptor {

  private val lock = Any()

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val cookieSid = runBlocking {
      session.getAccessToken()
    }
    var originResponse: Response
    synchronized(lock) {
      originResponse = try {
        if (cookieSid != null) {
          chain.proceed(
            request.newBuilder().addHeader("Cookie", cookieSid).build()
          )
        } else {
          chain.proceed(request)
        }.run {
          val responseBody = body
          if (!isSuccessful) {
            // Parses the error body as JSON and takes its message field. An empty, non-JSON or
            // message-less body falls back to the default text.
            val requestErrorMessage = runCatching { JSONObject(responseBody?.string() ?: "").getString("message") }.getOrNull()
              ?: "정의되지 않은 에러"
            throw when {
              // A 401 counts as session expiry only when a cookie was sent, and then the whole
              // session is cleared.
              cookieSid != null && code == 401 -> {
                runBlocking {
                  session.clearAll()
                }
                ErrorInfo(code, "세션이 만료 되었습니다.")
              }
              else -> {
                ErrorInfo(code, if (listOf(500, 502, 503).contains(code)) "서버에러:$code\n$requestErrorMessage" else requestErrorMessage)
              }
            }
          } else if (code == 204) { // emptyResponse 일경우
            newBuilder().code(200)
              .body("".toResponseBody("text/plain".toMediaType())).build()
          } else {
            this
          }
        }
      } catch (e: Exception) {
        // Every exception that is not ErrorInfo is logged first. Timeouts, refused connections and
        // unknown hosts map to code 0, and the rest map to -1 with their message.
        throw if (e !is ErrorInfo) {
          firebaseCrashProvider.recordException(e)
          when (e) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> ErrorInfo(0, "")
            else -> ErrorInfo(-1, e.message ?: "")
          }
        } else {
          ErrorInfo(e.code, e.message)
        }
      }
    }
    return originResponse.apply {
      val cookies = headers("set-cookie").takeIf { it.isNotEmpty() }

      if (cookies != null) {
        val joinCookies = cookies.first()
        runBlocking {
          session.updateAccessToken(joinCookies)
        }
      }
    }
  }
}
