// The list parameters' previous-page size under the name the copy's message list request reads it by.
package chat.request

import app.params.BaseMessageListParams

val BaseMessageListParams.prevResultSize: Int get() = previousResultSize
