package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.branch.referral.Branch
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * Stands in for Branch's link service (its API and CDN hosts), which this machine can't reach and
 * which the Branch SDK only calls over https: a small HTTPS server on localhost with a certificate
 * made at start, which [startForApp] has this process trust. It holds the links made with [link]
 * and answers the SDK's session start (`v1/install`, `v1/open`) with the params of the link the app
 * was opened with, found by its URL (`android_app_link_url`) or its click id (`link_identifier`);
 * a start without a link gets `+clicked_branch_link` false. Other SDK posts (events, close) are
 * taken.
 */
class BranchServer private constructor(private val server: HttpsServer, private val certificates: HandshakeCertificates) {

    val baseUrl: String get() = "https://localhost:${server.address.port}/"

    private val links = ConcurrentHashMap<String, JsonObject>()

    /** Makes a link that carries [params] (as a link made in Branch's dashboard does) and returns its URL. */
    fun link(vararg params: Pair<String, Any>): String {
        val code = UUID.randomUUID().toString().take(8)
        links[code] = JsonObject().apply {
            params.forEach { (key, value) -> if (value is Number) addProperty(key, value) else addProperty(key, value.toString()) }
        }
        return baseUrl + code
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = if (exchange.requestMethod == "POST" && body.isNotBlank()) JsonParser.parseString(body).asJsonObject else JsonObject()
        val reply: JsonObject? = when (path) {
            "v1/install", "v1/open" -> session(request, install = path == "v1/install")
            else -> if (exchange.requestMethod == "POST") JsonObject() else null
        }
        // A link's own URL is never served: a GET on it, as on any path, gets this 404, where a
        // real Branch link redirects the browser onward.
        val bytes = (reply ?: JsonObject().apply { addProperty("error", "not found") }).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun session(request: JsonObject, install: Boolean): JsonObject {
        val linkUrl = request.get("android_app_link_url")?.asString
        val code = request.get("link_identifier")?.asString ?: linkUrl?.substringAfterLast('/')
        val data = code?.let { links[it] }?.deepCopy()?.apply {
            addProperty("+clicked_branch_link", true)
            addProperty("~referring_link", baseUrl + code)
        } ?: JsonObject().apply { addProperty("+clicked_branch_link", false) }
        data.addProperty("+is_first_session", install)
        return JsonObject().apply {
            addProperty("session_id", UUID.randomUUID().toString())
            addProperty("randomized_bundle_token", request.get("randomized_bundle_token")?.asString ?: UUID.randomUUID().toString())
            addProperty("randomized_device_token", request.get("randomized_device_token")?.asString ?: UUID.randomUUID().toString())
            addProperty("link", baseUrl + "u/" + UUID.randomUUID().toString().take(8))
            addProperty("data", data.toString())
        }
    }

    companion object {
        fun start(): BranchServer {
            val held = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
            val certificates = HandshakeCertificates.Builder().heldCertificate(held).addTrustedCertificate(held.certificate).build()
            val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.httpsConfigurator = HttpsConfigurator(certificates.sslContext())
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "branch-stand-in").apply { isDaemon = true } }
            val branch = BranchServer(server, certificates)
            server.createContext("/") { branch.handle(it) }
            server.start()
            return branch
        }

        /** Starts the stand-in and points the Branch SDK's API and CDN hosts at it, trusted by this process. */
        @JvmStatic
        fun startForApp(): BranchServer = start().also {
            HttpsURLConnection.setDefaultSSLSocketFactory(it.certificates.sslSocketFactory())
            Branch.setAPIUrl(it.baseUrl)
            Branch.setCDNBaseUrl(it.baseUrl)
        }
    }
}
