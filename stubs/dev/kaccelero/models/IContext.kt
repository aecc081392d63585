// Stand-in for the kaccelero library's IContext, which Maven Central does not serve.
package dev.kaccelero.models

interface IContext
