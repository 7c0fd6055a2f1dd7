package lock

import auth.AuthUiModel

// Replaces every entry with an empty one.
internal object ClearTextEdit : (MutableList<AuthUiModel>) -> Unit {
    /**
     * Keeps the list size, and each slot gets its own newly created model.
     */
    override fun invoke(mutableList: MutableList<AuthUiModel>) {
        for (idx in mutableList.indices) {
            mutableList[idx] = AuthUiModel.create("")
        }
    }
}
