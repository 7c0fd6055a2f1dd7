// The chat SDK's socket command under the name the connection state manager takes it by.
package commands

typealias SendbirdCommand = protocol.Command
