/*
 * Declares an expected InputStream type; each platform target must supply its own matching actual
 * class.
 */
package me.pellania.cloudflare.models.r2

expect class InputStream
