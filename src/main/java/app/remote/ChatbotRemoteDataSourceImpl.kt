/*
 * Sends a token to the chatbot service through a Retrofit client built on each call, and parses
 * the raw JSON reply into a ChatbotResponse. If the request or the parsing fails, it returns a
 * ChatbotResponse flagged as an error instead.
 */
package app.remote

import ai.raltelio.dearmate.BuildConfig
import api.ChatbotApi
import app.error.toApiError
import app.model.ChatbotResponse
import com.google.gson.Gson
import net.ellazo.TokenApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create
import java.util.concurrent.TimeUnit

class ChatbotRemoteDataSourceImpl(
    private val api: ChatbotApi
) : TokenApi {
    override suspend fun integrateKakaoData(token: String): Result<ChatbotResponse> {
        return kotlin.runCatching {
            // A new client is built on every call, with logging off and 10-second connect and read
            // timeouts.
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .build()
            // The scalars converter is registered before Gson because Retrofit tries converters in
            // order, so a String reply arrives as raw text.
            val remote = Retrofit.Builder()
                .baseUrl(BuildConfig.chatbotBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create<ChatbotApi>()
            remote.refreshToken(token)
        }.mapCatching { raw ->
            JSONObject(raw).run {
                val statusCode = getInt("status_code")
                val msg = getString("message")
                // The data value is kept as whatever JSON type it holds.
                val data = get("data")
                val error = getBoolean("error")
                ChatbotResponse(statusCode, data, msg, error)
            }
        }.recoverCatching {
            // Turn the failure into an error response carrying the mapped code and message
            val error = it.toApiError()
            // After this recovery, the Result is a success unless toApiError itself throws.
            ChatbotResponse(error.code, JSONObject(), error.message, true)
        }.onFailure {
            val error = it.toApiError()
            ChatbotResponse(error.code, JSONObject(), error.message, true)
        }
    }
}
