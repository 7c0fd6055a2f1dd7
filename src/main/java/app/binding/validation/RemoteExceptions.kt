/*
 * Converts network failures into the ErrorInfo the screens show, and maps the server's user model
 * onto the app's UserData.
 */
package app.binding.validation

import ai.raltelio.dearmate.remote.model.exception.ErrorResponse
import ai.raltelio.dearmate.remote.model.response.UserResponse
import app.error.ErrorInfo
import app.model2.LoginType
import app.model2.UserData
import com.google.gson.Gson
import retrofit2.HttpException
import ai.raltelio.dearmate.remote.model.AuthType

/**
 * Maps a failed call to the ErrorInfo the screens show. The message is picked, in this order, by
 * the HTTP status (codeMessages), by the server's error text (errorMessages, whole text) or by a
 * part of it (bodyMessages); otherwise the server's own message stays.
 */
fun Throwable.toRemoteException(
    codeMessages: Map<Int, String> = emptyMap(),
    bodyMessages: Map<String, String> = emptyMap(),
    errorMessages: Map<String, String> = emptyMap(),
): Throwable {
    // For an ErrorInfo, its message serves both as the lookup id and as the text. Any throwable
    // that is neither ErrorInfo nor HttpException is returned unchanged.
    val (code, id, message) = when (this) {
        is ErrorInfo -> Triple(code, message, message)
        is HttpException -> {
            // runCatching turns a missing or non-JSON error body into null. The id is then empty
            // and the exception's own message is kept.
            val body = runCatching {
                Gson().fromJson(response()?.errorBody()?.string(), ErrorResponse::class.java)
            }.getOrNull()
            Triple(code(), body?.id ?: "", body?.message ?: message())
        }
        else -> return this
    }
    // Example: a 409 whose body id is DUP, with codeMessages lacking 409 and errorMessages holding
    // DUP to "taken", gives ErrorInfo(409, "taken"). bodyMessages is tried in map order, and the
    // first key found inside the message wins.
    val mapped = codeMessages[code]
        ?: errorMessages[id]
        ?: bodyMessages.entries.firstOrNull { message.contains(it.key) }?.value
    return ErrorInfo(code, mapped ?: message)
}

/**
 * Uses only status-based mapping; both text maps stay empty.
 */
fun Throwable.toApiException(codeMessages: Map<Int, String>): Throwable =
    toRemoteException(codeMessages = codeMessages)

/**
 * A null birth becomes an empty string, a null type stays null, and mates always starts as null.
 */
fun UserResponse.toUserData(): UserData = UserData(
    id = id,
    sendbirdId = sendbirdId,
    email = email,
    nickname = nickname,
    profileImage = profileImage,
    description = description,
    birth = birth ?: "",
    marketing = marketing,
    notification = notification,
    createdAt = createdAt,
    type = when (type) {
        AuthType.EMAIL -> LoginType.EMAIL
        AuthType.APPLE -> LoginType.APPLE
        AuthType.GOOGLE -> LoginType.GOOGLE
        AuthType.KAKAO -> LoginType.KAKAO
        AuthType.NAVER -> LoginType.NAVER
        null -> null
    },
    notice = notice,
    mates = null,
)
