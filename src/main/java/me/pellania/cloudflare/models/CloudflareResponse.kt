/*
 * Unwraps the result of an API reply, which is null when the reply has none.
 */
package me.pellania.cloudflare.models

import kotlinx.serialization.Serializable

@Serializable
data class CloudflareResponse<T>(val result: T? = null)
