package app.platform

import app.model.Emoji
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class MemberListListener(private val continuation: CancellableContinuation<List<Emoji>>) :
    pl.a_2 {
    /**
     * An error resumes with that exception; a null catalog or any null step yields an empty list
     * instead.
     */
    override fun a(emojiCatalog: bn.f_2?, e: ol.d_2?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(
                emojiCatalog
                    ?.b
                    ?.let { ap.u_2.r1(it) }
                    ?.d
                    ?.map { emojiProfile -> Emoji(emojiProfile.a, emojiProfile.b) }
                    ?: emptyList()
            )
        }
    }
}
