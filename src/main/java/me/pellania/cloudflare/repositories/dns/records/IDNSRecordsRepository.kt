/*
 * Declares the DNS record operations of one zone, whose id comes last in every call. The
 * single-record calls may return null, delete reports its outcome as a Boolean, and list has an
 * overload that takes a Pagination.
 */
package me.pellania.cloudflare.repositories.dns.records

import dev.kaccelero.repositories.Pagination
import me.pellania.cloudflare.models.dns.records.DNSRecord
import me.pellania.cloudflare.models.dns.records.DNSRecordPayload

interface IDNSRecordsRepository {

    suspend fun list(zoneId: String): List<DNSRecord>

    suspend fun list(pagination: Pagination, zoneId: String): List<DNSRecord>

    suspend fun create(payload: DNSRecordPayload, zoneId: String): DNSRecord?

    suspend fun get(id: String, zoneId: String): DNSRecord?

    suspend fun update(id: String, payload: DNSRecordPayload, zoneId: String): DNSRecord?

    suspend fun delete(id: String, zoneId: String): Boolean

}
