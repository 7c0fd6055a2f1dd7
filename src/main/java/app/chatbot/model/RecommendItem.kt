package app.chatbot.model

import android.os.Parcelable
import java.io.Serializable

/** A banner of the mate tab: an event banner or a recommended mate's banner. */
interface RecommendItem : Parcelable, Serializable
