package ai.raltelio.dearmate.compose

// Moves the state back to index 0
public suspend fun FeedDetailLaunchedEffect(indexState: x6.a3_2<Int>) {
    // Always resets to 0, whatever index the state currently holds.
    x6.a3_2.b(indexState, 0)
}
