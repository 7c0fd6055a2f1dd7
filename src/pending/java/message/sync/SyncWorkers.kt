/*
 * Aliases make no new type: either name is the same class.
 */
package message.sync

/** The names MessageSync gives its page loaders (one task, two names). */
typealias NextLoadWorker = SyncLoadNextTask
typealias PrevLoadWorker = SyncLoadPrevTask
