// The chat SDK's public exception name (com.sendbird.android.exception, not served): the copy's ChatException.
package com.sendbird.android.exception

typealias SendbirdException = errors.ChatException
