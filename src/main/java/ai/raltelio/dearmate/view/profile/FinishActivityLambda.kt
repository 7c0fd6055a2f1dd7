package ai.raltelio.dearmate.view.profile

// invoke 함수를 호출하면:
// 해당 액티비티를 종료
class FinishActivityLambda(
    private val activity: ProfileDetailActivity
) : () -> Unit {
    /**
     * Lets the activity's finish be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        activity.finish()
    }
}
