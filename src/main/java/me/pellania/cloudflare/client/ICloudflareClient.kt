/*
 * Lets callers send authorized requests by method and path, adjusting each one through an optional
 * builder.
 */
package me.pellania.cloudflare.client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

interface ICloudflareClient {

    suspend fun request(method: HttpMethod, path: String, builder: HttpRequestBuilder.() -> Unit = {}): HttpResponse

}
