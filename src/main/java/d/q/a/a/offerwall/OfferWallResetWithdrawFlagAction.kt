/*
 * Callable that only clears the adapter's claimInProgress flag.
 */
package d.q.a.a.offerwall

class OfferWallResetWithdrawFlagAction(private val adapter: OfferWallAdapter) : () -> Unit {
    override fun invoke() {
        adapter.claimInProgress = false
    }
}
