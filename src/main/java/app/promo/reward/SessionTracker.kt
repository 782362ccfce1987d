package app.promo.reward

import android.content.Context
import app.net.request.NetRequestBase
import java.util.UUID

/**
 * Adds no state to NetRequestBase; the init block sets no fields.
 */
class SessionTracker(context: Context) : NetRequestBase(context) {
    init {
        // values are computed but not kept
        System.currentTimeMillis()
        UUID.randomUUID().hashCode()
    }
}
