package me.pellania.cloudflare.models

import kotlinx.serialization.Serializable

/**
 * Cloudflare's reply envelope; `result` is null when the call failed.
 */
@Serializable
data class CloudflareResponse<T>(val result: T? = null)
