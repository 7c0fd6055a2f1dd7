package app.exception

/**
 * The nickname asked for is already taken.
 */
class NicknameDuplicateException : IllegalStateException("이미 사용중인 닉네임입니다.")
