/*
 * Extension properties that give the guest book binding's views second names. etMessage and
 * commentInput both return the same messageInput.
 */
package ai.raltelio.dearmate.view.guestbook

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuestBookBinding

/** The guest book screen's views under the names its parts read them by. */
internal val GuestBookBinding.etMessage: EditText get() = messageInput
internal val GuestBookBinding.commentInput: EditText get() = messageInput
internal val GuestBookBinding.commentList: RecyclerView get() = recyclerView
