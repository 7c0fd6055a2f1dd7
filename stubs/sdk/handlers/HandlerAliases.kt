// The chat SDK's channel handlers under the other names the copy imports them by (one handler, several names).
package handlers

typealias ChannelHandler = handler.ChannelHandler
typealias GroupChannelHandler = app.handler.GroupChannelHandler
typealias PushTokenListener = push.PushTokenListener
typealias MessageTaskCallback = com.sendbird.android.handler.MessageCollectionHandler
