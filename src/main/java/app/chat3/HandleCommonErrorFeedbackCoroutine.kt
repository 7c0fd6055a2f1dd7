package app.chat3

object HandleCommonErrorFeedbackCoroutine {
    /**
     * Does nothing and returns without suspending.
     */
    suspend fun run(){
        // 처리할 작업이 없다.
    }
}
