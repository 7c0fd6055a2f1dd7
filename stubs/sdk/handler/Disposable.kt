// The message collection handler under the name the collection's live-check action reaches it by.
package handler

typealias Disposable = com.sendbird.android.handler.MessageCollectionHandler
