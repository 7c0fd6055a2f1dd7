// The chat SDK's message manager under the name the channel changelog syncer takes it by.
package message.sync

typealias MessageManager = MessageApi
