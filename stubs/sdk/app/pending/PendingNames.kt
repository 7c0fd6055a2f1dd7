// The chat SDK's connect and disconnect handlers under the package name the connection states import them by.
package app.pending

typealias CompletionCallback = handlers.CompletionCallback
typealias PendingRequest = handlers.PendingRequest
