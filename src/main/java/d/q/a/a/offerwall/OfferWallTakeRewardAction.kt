/*
 * Callable wrapper that forwards each invocation unchanged to the supplied function.
 */
package d.q.a.a.offerwall

class OfferWallTakeRewardAction(
    private val takeReward: () -> Unit
) : () -> Unit {
    override fun invoke() {
        takeReward.invoke()
    }
}
