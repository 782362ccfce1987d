package d.q.a.a.offerwall

import android.view.View

/**
 * Click listener of an offer-wall task row that is already claimed: the tap does nothing, and
 * setting it replaces the claim or open-game listener a recycled row may still carry.
 */
class AccountApi private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {
    }

    companion object {
        @JvmStatic
        val instance = AccountApi()
    }
}
