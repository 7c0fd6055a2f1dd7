// The chat SDK's group channel handler under the name some of the copy's lambdas import it by.
package group.channel.handler

typealias GroupChannelHandler = app.handler.GroupChannelHandler
