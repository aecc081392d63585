// Stand-in for kaccelero's models, which Maven Central does not serve.
package dev.kaccelero.models

interface IContext

class RecursiveId<Model, Id, ParentId>(val id: Id)
