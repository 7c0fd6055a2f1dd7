// The chat SDK's connect handler under the package name the connection state manager imports it by.
package listeners

typealias PendingRequest = handlers.PendingRequest
