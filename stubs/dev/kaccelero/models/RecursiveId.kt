// Stand-in for the kaccelero library's RecursiveId, which Maven Central does not serve.
package dev.kaccelero.models

class RecursiveId<Model, Id, ParentId>(val id: Id)
