// Stand-in for the chat SDK's command base type (not in the copy): what ListenerExecutors hands to every
// EventCallback, be it a command read from the socket, one sent, or a connection event.
package protocol

interface Command
