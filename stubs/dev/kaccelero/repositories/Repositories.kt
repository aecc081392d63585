// Stand-in for kaccelero's repositories, which Maven Central does not serve.
package dev.kaccelero.repositories

import dev.kaccelero.models.IContext
import dev.kaccelero.models.RecursiveId

class Pagination(val limit: Long, val offset: Long)

interface IChildModelRemoteRepository<Model, Id, CreatePayload, UpdatePayload, ParentId> {

    suspend fun list(parentId: RecursiveId<*, ParentId, *>, context: IContext? = null): List<Model>

    suspend fun list(pagination: Pagination, parentId: RecursiveId<*, ParentId, *>, context: IContext? = null): List<Model>

    suspend fun create(payload: CreatePayload, parentId: RecursiveId<*, ParentId, *>, context: IContext? = null): Model?

    suspend fun get(id: Id, parentId: RecursiveId<*, ParentId, *>, context: IContext? = null): Model?

    suspend fun update(id: Id, payload: UpdatePayload, parentId: RecursiveId<*, ParentId, *>, context: IContext? = null): Model?

    suspend fun delete(id: Id, parentId: RecursiveId<*, ParentId, *>, context: IContext? = null): Boolean

}
