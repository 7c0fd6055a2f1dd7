// The chat SDK's message page result under the package the copy's MessageRepository imports it from.
package app.result

typealias MessageLoadResult = app.results.MessageLoadResult
