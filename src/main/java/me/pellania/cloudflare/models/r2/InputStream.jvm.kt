package me.pellania.cloudflare.models.r2

/**
 * The JVM's actual for the common InputStream; nothing reads a member.
 */
actual class InputStream
