/*
 * Builds the HTTP stack as one chain. A Gson carrying the app's date and chat adapters feeds
 * Retrofit's JSON converter, and an OkHttp client with two interceptors carries the calls.
 * Retrofit, bound to that client and Gson, then creates each service interface. Every service
 * shares the one Retrofit, so they all share one base URL, one timeout setting and one interceptor
 * set.
 */
package di

import ai.raltelio.dearmate.BuildConfig
import ai.raltelio.dearmate.remote.retrofit.adapter.ZonedDateTimeConverter
import api.AuthApi
import api.AvatarApi
import api.ChatbotApi
import api.CommonApi
import api.ContentApi
import api.FileApi
import api.ImageApi
import api.InquireApi
import api.KeywordApi
import api.MateApi
import api.NoticeApi
import api.QuestionApi
import api.ReportApi
import api.UserApi
import api.VerificationApi
import app.datasource.UserSession
import app.remote.interceptor.DearAuthInterceptor
import app.remote.interceptor.NetworkConnectionInterceptor
import app.service.ExceptionLogger
import app.service.NetworkChecker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Builds the network side of the app: Gson, the OkHttp client with the connection and session
 * interceptors, Retrofit on the backend's base URL (a setting, see BuildConfig) and the services.
 */
class NetworkModule {
    /**
     * Registers four adapters. java.sql.Date gets a writer and a reader registered separately, so
     * both sending and receiving go through the companion's ISO handling, while ZonedDateTime and
     * ChatContext use their own converters.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter)
        .registerTypeAdapter(java.sql.Date::class.java, SQL_DATE_SERIALIZER)
        .registerTypeAdapter(java.sql.Date::class.java, SQL_DATE_DESERIALIZER)
        .registerTypeAdapter(app.chat4.ChatContext::class.java, ai.raltelio.dearmate.util.ChatResponseParamsTypeAdapter)
        .create()

    /**
     * OkHttp runs application interceptors in the order they are added, so the connectivity check
     * sees each call before the session interceptor does. Connect and read each wait up to 30
     * seconds.
     */
    fun provideOkHttpClient(
        session: UserSession,
        networkChecker: NetworkChecker,
        exceptionLogger: ExceptionLogger,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(NetworkConnectionInterceptor(networkChecker, exceptionLogger))
        .addInterceptor(DearAuthInterceptor(session, exceptionLogger))
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit asks converter factories in order. The scalars factory takes String and primitive
     * bodies first, and every other type falls through to Gson.
     */
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.apiBaseUrl())
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Each service is a Retrofit proxy over the shared client, and creating one opens no
     * connection.
     */
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)
    fun provideAvatarApi(retrofit: Retrofit): AvatarApi = retrofit.create(AvatarApi::class.java)
    fun provideChatbotApi(retrofit: Retrofit): ChatbotApi = retrofit.create(ChatbotApi::class.java)
    fun provideCommonApi(retrofit: Retrofit): CommonApi = retrofit.create(CommonApi::class.java)
    fun provideContentApi(retrofit: Retrofit): ContentApi = retrofit.create(ContentApi::class.java)
    fun provideFileApi(retrofit: Retrofit): FileApi = retrofit.create(FileApi::class.java)
    fun provideImageApi(retrofit: Retrofit): ImageApi = retrofit.create(ImageApi::class.java)
    fun provideInquireApi(retrofit: Retrofit): InquireApi = retrofit.create(InquireApi::class.java)
    fun provideKeywordApi(retrofit: Retrofit): KeywordApi = retrofit.create(KeywordApi::class.java)
    fun provideMateApi(retrofit: Retrofit): MateApi = retrofit.create(MateApi::class.java)
    fun provideNoticeApi(retrofit: Retrofit): NoticeApi = retrofit.create(NoticeApi::class.java)
    fun provideQuestionApi(retrofit: Retrofit): QuestionApi = retrofit.create(QuestionApi::class.java)
    fun provideReportApi(retrofit: Retrofit): ReportApi = retrofit.create(ReportApi::class.java)
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
    fun provideVerificationApi(retrofit: Retrofit): VerificationApi = retrofit.create(VerificationApi::class.java)

    /**
     * The writer always emits UTC with a trailing Z, so any local offset is lost. For
     * 1714521600000 ms it writes "2024-05-01T00:00:00Z", because Instant.toString leaves out a
     * zero fraction.
     */
    private companion object {
        // java.sql.Date travels as an ISO-8601 instant ("2024-05-01T09:00:00Z"); a bare date
        // ("2024-05-01") or an offset date-time is read too.
        val SQL_DATE_SERIALIZER = JsonSerializer<java.sql.Date> { src, _, _ ->
            JsonPrimitive(Instant.ofEpochMilli(src.time).toString())
        }
        // json.asString fails on a non-primitive element, and a text that fits neither form throws
        // a parse exception out of the read.
        val SQL_DATE_DESERIALIZER = JsonDeserializer { json, _, _ ->
            val text = json.asString
            val millis = when {
                // Ten characters are read as yyyy-MM-dd at UTC midnight, so "2024-05-01" gives
                // 1714521600000. Any other text needs an offset: "2024-05-01T09:00:00+09:00" gives
                // the same millis.
                text.length == 10 -> LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                else -> OffsetDateTime.parse(text).toInstant().toEpochMilli()
            }
            java.sql.Date(millis)
        }
    }
}
