/*
 * Request body for creating or updating a record: its type, name, content and TTL.
 */
package me.pellania.cloudflare.models.dns.records

import kotlinx.serialization.Serializable

@Serializable
data class DNSRecordPayload(val type: String, val name: String, val content: String, val ttl: Int)
