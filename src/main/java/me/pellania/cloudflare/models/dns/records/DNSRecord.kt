package me.pellania.cloudflare.models.dns.records

import kotlinx.serialization.Serializable

/** A DELETE reply holds only the id. */
@Serializable
data class DNSRecord(
    val id: String,
    val type: String? = null,
    val name: String? = null,
    val content: String? = null,
    val ttl: Int? = null
)
