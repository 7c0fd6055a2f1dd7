package net.ellazo

interface ProfileApi {
    /**
     * updateNickname returns nothing; updateAvatar returns an untyped value callers must cast.
     */
    suspend fun updateNickname(name: String, displayName: String, profileImage: String)
    suspend fun updateAvatar(type: Long, chatIntro : String, profileImage : String, nickname: String) : Any?
}
