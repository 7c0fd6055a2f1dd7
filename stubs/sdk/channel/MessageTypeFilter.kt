// The chat SDK's message type filter under the name the list params read it by: the copy's MessageFilter.
package channel

typealias MessageTypeFilter = MessageFilter
