// The chat SDK's completion handler under the name the copy's upload/push-option results import it by.
package pl

typealias ResultCallback = handlers.CompletionHandler
