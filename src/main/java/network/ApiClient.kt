/*
 * Sends HTTP requests for the channel API over OkHttp and implements RequestSender. Three clients
 * are built once at construction and keyed by ClientProfile value. send picks one by the request's
 * okHttpType, checks the current user, builds the URL, method and body from the request type, and
 * runs it through a RequestBuilder that carries the session key. evictConnections and cancelAll
 * act on the shared pool and on every client's dispatcher, so they reach calls of all profiles.
 */
package network

import api.ChannelRequest
import api.GetRequest
import api.PushRequest
import api.PutRequest
import api.RequestBase
import api.RequestWithId
import client.cache.ClientContext
import errors.ChatException
import errors.NetworkException
import com.google.gson.JsonObject
import http.RequestBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.logging.LogTag
import app.logging.Logger
import okhttp3.OkHttpClient
import responses.ParamFormatter
import responses.encode
import responses.joinValues
import app.stats.StatsManager

class ApiClient(
    val context: ClientContext,
    var baseUrl: String,
    val sessionManager: StatsManager,
) : RequestSender {
    val defaultClient: OkHttpClient
    val clientsByProfile: Map<String, OkHttpClient>
    val pendingRequests: ConcurrentHashMap<String, RequestBuilder> = ConcurrentHashMap()

    init {
        defaultClient = OkHttpClient.Builder()
            .build()

        // Same settings as the default client but with 60000 ms read and write timeouts;
        // newBuilder keeps the default client's connection pool and dispatcher.
        val longTimeout: OkHttpClient =
            defaultClient.newBuilder()
                .readTimeout(
                    timeout = 60000L,
                    unit = TimeUnit.MILLISECONDS
                )
                .writeTimeout(
                    timeout = 60000L,
                    unit = TimeUnit.MILLISECONDS
                )
                .build()

        // An unchanged copy of the default client, kept under its own profile key.
        val backSyncClient =
            defaultClient.newBuilder().build()

        // Covers all three ClientProfile values.
        clientsByProfile =
            mapOf(
                ClientProfile.DEFAULT.value to defaultClient,
                ClientProfile.LONG.value to longTimeout,
                ClientProfile.BACK_SYNC.value to backSyncClient,
            )
    }

    /**
     * Runs on a new thread so the caller does not wait for the pool to be emptied; a failure to
     * start that thread is swallowed.
     */
    override fun evictConnections() {
        Logger.devFormatted("Evict all connections.")
        try {
            // All clients are built from the default one and share its connection pool.
            Thread { defaultClient.connectionPool.evictAll() }.start()
        } catch (ignore: Throwable) {

        }
    }

    /**
     * Returns the JSON from RequestBuilder.execute. The request type picks the HTTP method: GET,
     * then PUT, then POST for PushRequest, then DELETE for any other RequestBase. The checks run
     * in that order, so the first matching type wins.
     */
    @Throws(ChatException::class)
    override fun send(request: ChannelRequest, sessionKey: String?): com.google.gson.JsonObject {
        Logger.devLogTagged(LogTag.API, "send(request: ${request::class.java.simpleName}={url=${request.getUrl()}, isCurrentUserRequired=${request.isCurrentUserRequired}, currentUser=${request.currentUser}, customHeader=${request.customHeader}, okHttpType=${request.okHttpType}, isSessionKeyRequired=${request.isSessionKeyRequired})")
        Logger.devLogTagged(LogTag.API, "hasSessionKey: ${sessionKey != null}")

        // A missing current user (neither the request's nor the connected one) fails here with code 1,
        // before any request is built.
        if (request.isCurrentUserRequired && (request.currentUser ?: context.currentUser) == null) {
            val e = NetworkException(
                "currentUser is not set when trying to send a request. (${request.getUrl()})",
                1,
            )
            Logger.warn(e.message.orEmpty())
            throw e
        }

        // Every profile is in clientsByProfile, so the fallback applies only if okHttpType's value
        // is missing from the map.
        val client = clientsByProfile.get(request.okHttpType.value) ?: defaultClient
        val requestBuilder = RequestBuilder(request = request, context = context, client = client, baseUrl = baseUrl, customHeader = request.customHeader, hasSessionKey = request.isSessionKeyRequired, sessionKey = sessionKey, sessionManager= this.sessionManager)

        return when {

            request is GetRequest -> {
                val params = HashMap<String, String>()

                // Pairs whose key or value encodes to null are skipped. A listParams key that
                // encodes the same as a params key overwrites it, since both go into one map.
                request.params?.forEach { (key, value) ->
                    params[encode(key) ?: return@forEach] = encode(value) ?: return@forEach
                }

                // Each list is joined into a single value; a list that joins to null drops its
                // key.
                request.listParams?.forEach { (key, value) ->
                    params[encode(key) ?: return@forEach] =
                        joinValues(value) ?: return@forEach
                }

                // HashMap gives no fixed parameter order; with no parameters left, the URL gets no
                // query part at all.
                val url = if (params.isNotEmpty()) {
                    "${request.getUrl()}?${
                        params.entries.joinToString(
                            separator = "&",
                            transform = ParamFormatter.transform
                        )
                    }"
                } else {
                    request.getUrl()
                }

                // Builds a GET and executes it with the profile client chosen above.
                requestBuilder.newRequest(url).apply {
                    get()
                }.build().let { requestBuilder.execute(it) }
            }

            request is PutRequest -> {
                requestBuilder.newRequest(request.getUrl()).apply {
                    put(request.body())
                }.build().let { requestBuilder.execute(it) }
            }

            request is PushRequest -> {
                // Requests with an id stay registered while they are in flight.
                val isRequestWithId = request is RequestWithId<*>
                // The RequestBuilder is stored under the request id while execute runs and removed
                // once execute returns.
                if (isRequestWithId) {
                    val requestPush = request as RequestWithId<*>
                    pendingRequests.put(requestPush.requestId, requestBuilder)
                }

                requestBuilder.newRequest(request.getUrl()).apply {
                    post(request.body())
                }.build().let { requestBuilder.execute(it) }.also {
                    if (isRequestWithId) {
                        val requestPush = request as RequestWithId<*>
                        pendingRequests.remove(requestPush.requestId)
                    }
                }

            }

            // Builds its query the same way as GET, but is sent as DELETE and also carries the
            // request body.
            request is RequestBase -> {
                val params = HashMap<String, String>()

                request.params?.forEach { (key, value) ->
                    params[encode(key) ?: return@forEach] = encode(value) ?: return@forEach
                }

                request.listParams?.forEach { (key, value) ->
                    params[encode(key) ?: return@forEach] =
                        joinValues(value) ?: return@forEach
                }

                val url = if (params.isNotEmpty()) {
                    "${request.getUrl()}?${
                        params.entries.joinToString(
                            separator = "&",
                            transform = ParamFormatter.transform
                        )
                    }"
                } else {
                    request.getUrl()
                }

                requestBuilder.newRequest(url).apply {
                    delete(request.body())
                }.build().let { requestBuilder.execute(it) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Cancels queued and running calls on each client's dispatcher; the profile clients share the
     * default dispatcher through newBuilder, so each pass cancels the same calls.
     */
    override fun cancelAll() {
        Logger.devFormatted("Cancel all API calls.")
        clientsByProfile.values.forEach { client ->
            client.dispatcher.cancelAll()
        }
    }
}
