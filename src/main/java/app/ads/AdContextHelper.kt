/*
 * Subclass of NetRequestBase built from a Context, adding nothing of its own.
 */
package app.ads

import android.content.Context
import app.net.request.NetRequestBase

class AdContextHelper(context: Context) : NetRequestBase(context)
