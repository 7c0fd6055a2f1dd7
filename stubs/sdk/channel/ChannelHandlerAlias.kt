// The chat SDK's channel handler under the name some of the copy's broadcasts import it by.
package channel

typealias ChannelHandler = handler.ChannelHandler
