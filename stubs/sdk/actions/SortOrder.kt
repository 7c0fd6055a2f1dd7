// Stand-in for the chat SDK's sort order (not in the copy): the order a message list is kept in, oldest
// first (ASC) or newest first (DESC).
package actions

enum class SortOrder { ASC, DESC }
