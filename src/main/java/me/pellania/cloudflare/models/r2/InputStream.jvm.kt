/*
 * Gives the JVM's actual InputStream as a class with no members.
 */
package me.pellania.cloudflare.models.r2

actual class InputStream
