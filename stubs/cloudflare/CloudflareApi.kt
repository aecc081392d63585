// Stand-in for Cloudflare's API: its DNS record routes, records kept in memory.
package cloudflare

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.json.Json
import me.pellania.cloudflare.models.dns.records.DNSRecord
import me.pellania.cloudflare.models.dns.records.DNSRecordPayload

class CloudflareApi(port: Int, private val token: String) {

    private val zones = mutableMapOf<String, MutableMap<String, DNSRecord>>()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/zones/") { exchange ->
            val result = answer(exchange)
            // Replies carry only success and result in this stub, unlike Cloudflare's, which also
            // carry errors and messages arrays.
            val body = """{"success":${result != null},"result":$result}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (result == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private fun answer(exchange: HttpExchange): String? {
        // "", "zones", zone id, "dns_records", record id if any
        val path = exchange.requestURI.path.split("/")
        val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer $token"
        if (!authorized || path.size > 5 || path.getOrNull(3) != "dns_records") return null
        // This stub accepts any zone id and gives it an empty record map on first use, unlike
        // Cloudflare, which rejects unknown zones.
        val records = zones.getOrPut(path[2]) { linkedMapOf() }
        val id = path.getOrNull(4)
        fun parameter(name: String) = Regex("\\b$name=(\\d+)").find(exchange.requestURI.query.orEmpty())
            ?.groupValues?.get(1)?.toInt()
        fun store(id: String) = Json.decodeFromString<DNSRecordPayload>(exchange.requestBody.readBytes().decodeToString())
            .run { DNSRecord(id, type, name, content, ttl) }.also { records[id] = it }
        if (exchange.requestMethod == "GET" && id == null) {
            val perPage = parameter("per_page") ?: 100
            val page = parameter("page") ?: 1
            return Json.encodeToString(records.values.drop((page - 1) * perPage).take(perPage))
        }
        val record = when (exchange.requestMethod) {
            "GET" -> records[id]
            "POST" -> if (id == null) store(UUID.randomUUID().toString()) else null
            "PUT" -> if (id in records) store(id!!) else null
            "DELETE" -> records.remove(id)?.let { DNSRecord(it.id) }
            else -> null
        }
        return record?.let { Json.encodeToString(it) }
    }

}

fun main(args: Array<String>) {
    CloudflareApi(args[0].toInt(), args[1])
}
