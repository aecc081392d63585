// Stand-in for the kaccelero library's Pagination, which Maven Central does not serve.
package dev.kaccelero.repositories

class Pagination(val limit: Long, val offset: Long)
