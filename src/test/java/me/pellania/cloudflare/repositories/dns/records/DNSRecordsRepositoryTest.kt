/*
 * Tests the DNS records repository through a real client against the in-memory stub server. JUnit
 * makes a new instance for each test, so each test starts its own server, and records never carry
 * over between tests.
 */
package me.pellania.cloudflare.repositories.dns.records

import cloudflare.CloudflareApi
import dev.kaccelero.repositories.Pagination
import kotlinx.coroutines.runBlocking
import me.pellania.cloudflare.client.CloudflareClient
import me.pellania.cloudflare.models.dns.records.DNSRecord
import me.pellania.cloudflare.models.dns.records.DNSRecordPayload
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DNSRecordsRepositoryTest {

    /**
     * Port 0 lets the system pick a free port, and the server is already running when its port is
     * read.
     */
    private val baseUrl = "http://127.0.0.1:${CloudflareApi(0, "token").server.address.port}"
    private val repository = DNSRecordsRepository(CloudflareClient("token", baseUrl))
    private val payload = DNSRecordPayload("A", "a", "127.0.0.1", 1)

    /**
     * Throws if creation gives null.
     */
    private suspend fun create(zoneId: String = "zone") = repository.create(payload, zoneId)!!

    @Test
    fun `list gives the zone's records alone`() = runBlocking {
        val records = List(2) { create() }
        create("other")
        assertEquals(records, repository.list("zone"))
    }

    @Test
    fun `list a page from an offset between page boundaries`() = runBlocking {
        val third = List(3) { create() }.last()
        assertEquals(listOf(third), repository.list(Pagination(2, 3), "zone"))
    }

    @Test
    fun `update then get`() = runBlocking {
        val id = create().id
        repository.update(id, payload.copy(content = "127.0.0.2"), "zone")
        // The record read back should keep its id, type, name and TTL and carry only the new
        // content.
        assertEquals(DNSRecord(id, "A", "a", "127.0.0.2", 1), repository.get(id, "zone"))
    }

    @Test
    fun `delete once`() = runBlocking {
        val id = create().id
        assertTrue(repository.delete(id, "zone"))
        assertNull(repository.get(id, "zone"))
        // The stub answers the second delete with 404 and a null result, and the test expects
        // false rather than an exception.
        assertFalse(repository.delete(id, "zone"))
    }

    @Test
    fun `a wrong token lists nothing`() = runBlocking {
        create()
        // The stub rejects the wrong token with 404, and the test expects an empty list.
        assertEquals(listOf<DNSRecord>(), DNSRecordsRepository(CloudflareClient("wrong", baseUrl)).list("zone"))
    }

}
