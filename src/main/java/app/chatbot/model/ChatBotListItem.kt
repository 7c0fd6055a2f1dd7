package app.chatbot.model

import android.os.Parcelable
import java.io.Serializable

/**
 * A module of the mate tab's home list (category strips, chatbot carousels, banners, shorts,
 * feed cards); the home screen draws each by its type.
 */
sealed interface ChatBotListItem : Parcelable, Serializable
