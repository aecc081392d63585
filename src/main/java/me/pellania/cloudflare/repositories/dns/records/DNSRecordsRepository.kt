/*
 * Wraps the Cloudflare DNS records endpoints of one zone as a child repository, with the zone as
 * the parent. Each full method puts the parent id into a /zones/{id}/dns_records path, and adds
 * the record id for get, update and delete. It then sends the request through the shared
 * ICloudflareClient, decodes the reply as a CloudflareResponse and returns its result. The zoneId
 * overloads wrap the plain zone string in a RecursiveId and delegate to those methods, so both
 * entry points build the same request.
 */
package me.pellania.cloudflare.repositories.dns.records

import dev.kaccelero.models.IContext
import dev.kaccelero.models.RecursiveId
import dev.kaccelero.repositories.IChildModelRemoteRepository
import dev.kaccelero.repositories.Pagination
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import me.pellania.cloudflare.client.ICloudflareClient
import me.pellania.cloudflare.models.CloudflareResponse
import me.pellania.cloudflare.models.dns.records.DNSRecord
import me.pellania.cloudflare.models.dns.records.DNSRecordPayload

/**
 * Holds no state beyond the injected client, so one instance can serve requests for any number of
 * zones.
 */
class DNSRecordsRepository(
    private val cloudflareClient: ICloudflareClient
) : IChildModelRemoteRepository<DNSRecord, String, DNSRecordPayload, DNSRecordPayload, String>,
    IDNSRecordsRepository {

    override suspend fun list(parentId: RecursiveId<*, String, *>, context: IContext?): List<DNSRecord> {
        val response = cloudflareClient.request(
            method = HttpMethod.Get,
            path = "/zones/${parentId.id}/dns_records"
        )
        val body = response.body<CloudflareResponse<List<DNSRecord>>>()
        // A reply without a result becomes an empty list, so callers of either list overload never
        // receive null.
        return body.result ?: emptyList()
    }

    override suspend fun list(zoneId: String): List<DNSRecord> =
        list(RecursiveId<Nothing, String, Unit>(zoneId))

    override suspend fun list(
        pagination: Pagination,
        parentId: RecursiveId<*, String, *>,
        context: IContext?
    ): List<DNSRecord> {
        // Cloudflare pages are 1-based
        val page = pagination.offset / pagination.limit + 1
        // With offset 50 and limit 25, page is 50 / 25 + 1 = 3, and the query asks for 25 records
        // per page; limit is the divisor, so it must not be zero.
        val response = cloudflareClient.request(
            method = HttpMethod.Get,
            path = "/zones/${parentId.id}/dns_records",
        ) {
            parameter("per_page", pagination.limit)
            parameter("page", page)
        }
        val body = response.body<CloudflareResponse<List<DNSRecord>>>()
        return body.result ?: emptyList()
    }

    override suspend fun list(pagination: Pagination, zoneId: String): List<DNSRecord> =
        list(pagination, RecursiveId<Nothing, String, Unit>(zoneId))

    override suspend fun create(
        payload: DNSRecordPayload,
        parentId: RecursiveId<*, String, *>,
        context: IContext?
    ): DNSRecord? {
        val response = cloudflareClient.request(
            method = HttpMethod.Post,
            path = "/zones/${parentId.id}/dns_records"
        ) {
            // The JSON content type tells Ktor's content negotiation how to serialize the payload
            // passed to setBody, so it is set before the body.
            contentType(ContentType.Application.Json)
            setBody(payload)
        }
        val body = response.body<CloudflareResponse<DNSRecord>>()
        return body.result
    }

    override suspend fun create(payload: DNSRecordPayload, zoneId: String): DNSRecord? =
        create(payload, RecursiveId<Nothing, String, Unit>(zoneId))

    override suspend fun delete(id: String, parentId: RecursiveId<*, String, *>, context: IContext?): Boolean {
        val response = cloudflareClient.request(
            method = HttpMethod.Delete,
            path = "/zones/${parentId.id}/dns_records/$id"
        )
        val body = response.body<CloudflareResponse<DNSRecord>>()
        // Success is read only from the decoded result: a reply whose result is null gives false.
        return body.result != null
    }

    override suspend fun delete(id: String, zoneId: String): Boolean =
        delete(id, RecursiveId<Nothing, String, Unit>(zoneId))

    override suspend fun get(id: String, parentId: RecursiveId<*, String, *>, context: IContext?): DNSRecord? {
        val response = cloudflareClient.request(
            method = HttpMethod.Get,
            path = "/zones/${parentId.id}/dns_records/$id"
        )
        val body = response.body<CloudflareResponse<DNSRecord>>()
        // Null when the response carries no result, so callers must handle an absent record.
        return body.result
    }

    override suspend fun get(id: String, zoneId: String): DNSRecord? =
        get(id, RecursiveId<Nothing, String, Unit>(zoneId))

    override suspend fun update(
        id: String,
        payload: DNSRecordPayload,
        parentId: RecursiveId<*, String, *>,
        context: IContext?
    ): DNSRecord? {
        val response = cloudflareClient.request(
            method = HttpMethod.Put,
            path = "/zones/${parentId.id}/dns_records/$id"
        ) {
            // Uses the same JSON encoding as create; the record id in the path selects which
            // record the payload is sent to.
            contentType(ContentType.Application.Json)
            setBody(payload)
        }
        val body = response.body<CloudflareResponse<DNSRecord>>()
        return body.result
    }

    override suspend fun update(id: String, payload: DNSRecordPayload, zoneId: String): DNSRecord? =
        update(id, payload, RecursiveId<Nothing, String, Unit>(zoneId))

}
