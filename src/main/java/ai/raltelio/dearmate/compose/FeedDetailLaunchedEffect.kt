package ai.raltelio.dearmate.compose

// Moves the state back to index 0
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
public suspend fun FeedDetailLaunchedEffect(indexState: androidx.compose.material.SwipeableState<Int>) {
    // Always resets to 0, whatever index the state currently holds.
    indexState.animateTo(0)
}
