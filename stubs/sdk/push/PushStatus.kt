// Stand-in for the chat SDK's push token registration status (not in the copy).
package push

enum class PushStatus { SUCCESS, PENDING, ERROR }
