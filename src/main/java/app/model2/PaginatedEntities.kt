/*
 * Holds a list of any entities, an optional afterId, and a requestId defaulting to -1.
 */
package app.model2

internal data class PaginatedEntities(val entities: List<*>, val afterId: Long?, val requestId: Long = -1L)
