// The chat SDK's public message names (com.sendbird.android.message, not served), the copy's message models.
package com.sendbird.android.message

typealias BaseMessage = app.alert.BaseMessage
typealias UserMessage = app.alert.UserMessage
typealias FileMessage = app.alert.FileMessage
typealias ReactionEvent = app.alert.ReactionEvent
