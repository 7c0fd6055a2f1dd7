// The reaction event a MRCT command carries, under the name MarkReceiptCommand reads it by.
package app.alert

typealias ReceiptData = ReactionEvent
