// Stand-in for the chat SDK's user event category (not in the copy): what a USEV command's "cat" number says
// happened to the user.
package userevent

enum class UserEventType(val category: Int) {
    CATEGORY_NONE(0),
    CATEGORY_USER_UNBLOCK(20000),
    CATEGORY_USER_BLOCK(20001),
    CATEGORY_FRIEND_DISCOVERED(20900),
}
