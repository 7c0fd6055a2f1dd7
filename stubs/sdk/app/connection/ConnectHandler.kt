// The chat SDK's connect handler under the name the connection's handler flush uses.
package app.connection

typealias ConnectHandler = handlers.PendingRequest
