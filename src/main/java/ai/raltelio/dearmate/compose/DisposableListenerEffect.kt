package ai.raltelio.dearmate.compose

class DisposableListenerEffect(
    private val listener: ef.o_2?,
    private val flagState: c7.m1_2<Int>,
) : (c7.u0_2) -> ListenerDisposable {
    override fun invoke(scope: c7.u0_2): ListenerDisposable {
        // Each call registers a new listener. With a null listener, nothing is registered.
        val scrollListener = ScrollIndexListener(flagState)
        listener?.Q(scrollListener)
        return ListenerDisposable(listener, scrollListener)
    }
}
