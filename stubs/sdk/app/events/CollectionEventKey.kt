// The chat SDK's message event context under the name the copy's MessageCollection builds it by.
package app.events

typealias CollectionEventKey = com.sendbird.android.collection.MessageContext
