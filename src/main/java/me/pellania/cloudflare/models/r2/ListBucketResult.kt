/*
 * Serializable model wrapping a list of Object entries in its contents property.
 */
package me.pellania.cloudflare.models.r2

import kotlinx.serialization.Serializable

@Serializable
data class ListBucketResult(val contents: List<Object>)
