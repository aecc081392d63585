/*
 * Runs each DNS record call once against the API at the given base URL and prints every result.
 * Two records are created and listed, both in full and as a one-record page, then the first is
 * updated, read back and deleted.
 */
package example

import dev.kaccelero.repositories.Pagination
import kotlinx.coroutines.runBlocking
import me.pellania.cloudflare.client.CloudflareClient
import me.pellania.cloudflare.models.dns.records.DNSRecordPayload
import me.pellania.cloudflare.repositories.dns.records.DNSRecordsRepository

fun main(args: Array<String>) = runBlocking {
    // Fewer than three arguments throw here.
    val (baseUrl, token, zoneId) = args
    val repository = DNSRecordsRepository(CloudflareClient(token, baseUrl))
    val payload = DNSRecordPayload("A", "a", "127.0.0.1", 1)
    val id = repository.create(payload, zoneId)!!.also(::println).id
    println(repository.create(payload.copy(name = "b"), zoneId))
    println(repository.list(zoneId))
    println(repository.list(Pagination(1, 0), zoneId))
    println(repository.update(id, payload.copy(content = "127.0.0.2"), zoneId))
    println(repository.get(id, zoneId))
    println(repository.delete(id, zoneId))
}
