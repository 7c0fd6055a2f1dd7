/*
 * Holds optional mate and avatar ids; @Keep keeps the class through code shrinking.
 */
package ai.raltelio.dearmate.view.main.chat.model

import androidx.annotation.Keep

@Keep
data class SendbirdMetaData(
    val mateId: Int? = null,
    val avatarId: Int? = null
)
