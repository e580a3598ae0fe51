// Stand-in for the hospital's web API (its PHP endpoints under api/), which cannot be reached here.
// A small working server on 127.0.0.1 only: it serves the paths of ApiService and AppointmentApi
// with the same JSON field names, from data it keeps in memory, seeded from the plain JSON files in
// stubs/server/seed/. The routes in the *Routes.kt files beside it do the real work on that data.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One call: the query string, and the body as JSON (a JSON body) or as raw bytes. */
class StubRequest(
    val method: String,
    val query: Map<String, String>,
    val contentType: String,
    val bytes: ByteArray
) {
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrElse { JsonObject() }
    }

    fun str(name: String): String? = query[name] ?: json.get(name)?.takeIf { !it.isJsonNull }?.asString

    fun int(name: String): Int? = str(name)?.toIntOrNull()
}

/** A reply with an HTTP status other than 200, or a body that is not JSON. */
class StubReply(val code: Int, val body: Any?, val contentType: String = "application/json")

object HospitalApiStub {
    /** The system property the app reads for its API base URL (RetrofitClient.API_URL_PROPERTY). */
    const val URL_PROPERTY = "apex.api.url"

    val gson: Gson = GsonBuilder().serializeNulls().create()
    private val routes = mutableMapOf<String, (StubRequest) -> Any?>()
    private var server: HttpServer? = null

    /** All stored data by collection name, e.g. "doctors"; reset() reloads it from the seed. */
    lateinit var data: JsonObject
        private set

    /** Paths that answer 500 until the next reset, for a test of a failed load. */
    val failing = mutableSetOf<String>()

    lateinit var baseUrl: String
        private set

    init {
        HomeRoutes.register(routes)
        BookingRoutes.register(routes)
        IvfRoutes.register(routes)
        AccountRoutes.register(routes)
        SupportRoutes.register(routes)
    }

    /** Starts the server once per JVM on a free port, points the app at it, and reseeds it. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.createContext("/") { handle(it) }
            http.start()
            server = http
            baseUrl = "http://127.0.0.1:${http.address.port}/"
        }
        // Set at each start: another Robolectric sandbox in the same JVM runs its own server.
        System.setProperty(URL_PROPERTY, baseUrl)
        reset()
        return baseUrl
    }

    @Synchronized
    fun reset() {
        val merged = JsonObject()
        val dir = File(System.getProperty("basedir", "."), "stubs/server/seed")
        dir.listFiles { f -> f.name.endsWith(".json") }!!.sorted().forEach { file ->
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().forEach { (k, v) -> merged.add(k, v) }
        }
        data = merged
        failing.clear()
    }

    fun table(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    fun rows(name: String): List<JsonObject> = table(name).map { it.asJsonObject }

    /** The next id for a new row of a table: one more than the largest there. */
    fun nextId(name: String): Int = (rows(name).maxOfOrNull { it.get("id").asInt } ?: 0) + 1

    fun success(vararg pairs: Pair<String, Any?>): JsonObject = reply("success", *pairs)

    fun error(message: String): JsonObject = reply("error", "message" to message)

    private fun reply(status: String, vararg pairs: Pair<String, Any?>): JsonObject {
        val out = JsonObject()
        out.addProperty("status", status)
        pairs.forEach { (k, v) -> out.add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
        return out
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val request = StubRequest(
            exchange.requestMethod, query,
            exchange.requestHeaders.getFirst("Content-Type").orEmpty(), exchange.requestBody.readBytes()
        )
        val route = routes[path]
        val result = synchronized(this) {
            when {
                route == null -> StubReply(404, error("No endpoint $path"))
                path in failing -> StubReply(500, error("Server error"))
                else -> runCatching { route(request) }.getOrElse { StubReply(500, error(it.toString())) }
            }
        }
        val reply = result as? StubReply ?: StubReply(200, result)
        val bytes = reply.body as? ByteArray ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
