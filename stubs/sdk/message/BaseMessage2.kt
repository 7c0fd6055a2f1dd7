// The chat SDK's message under the name the chat screen's state updates import it by.
package message

typealias BaseMessage2 = app.alert.BaseMessage
