package me.pellania.cloudflare.models.dns.records

import kotlinx.serialization.Serializable

/**
 * Only id is required: a DELETE reply carries the deleted record's id alone.
 */
@Serializable
data class DNSRecord(
    val id: String,
    val type: String? = null,
    val name: String? = null,
    val content: String? = null,
    val ttl: Int? = null
)
