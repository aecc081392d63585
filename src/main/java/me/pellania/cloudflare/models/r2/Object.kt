/*
 * Serializable model carrying only a string key; ListBucketResult holds a list of these.
 */
package me.pellania.cloudflare.models.r2

import kotlinx.serialization.Serializable

@Serializable
data class Object(val key: String)
