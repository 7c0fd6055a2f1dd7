// The chat SDK's message event context under the name the collection's send actions build it by.
package event

typealias MessageKey = com.sendbird.android.collection.MessageContext
