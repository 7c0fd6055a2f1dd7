// The chat SDK's load callback under the name the copy's sent-message follow-up implements.
package app.listeners

interface UpsertResultListener : handler.LoadHandler
