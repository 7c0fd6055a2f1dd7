// The chat SDK's channel handlers under the other names the copy imports them by (one handler, several names).
package handler

typealias GroupChannelHandler = app.handler.GroupChannelHandler
