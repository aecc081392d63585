/*
 * Sends every API call through one Ktor CIO client that reads JSON while ignoring unknown keys.
 * Each call gets its URL, method and bearer token first, then runs the caller's builder, which can
 * therefore override them.
 */
package me.pellania.cloudflare.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class CloudflareClient(
    private val token: String,
    private val baseUrl: String = "https://api.cloudflare.com/client/v4"
) : ICloudflareClient {

    private val client = HttpClient(CIO) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }

    override suspend fun request(method: HttpMethod, path: String, builder: HttpRequestBuilder.() -> Unit): HttpResponse =
        client.request(baseUrl + path) {
            this.method = method
            bearerAuth(token)
            builder()
        }

}
