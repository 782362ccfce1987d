/*
 * Plain NetRequestBase subclass for this package; it is built from a Context and adds no members.
 */
package app.context

import android.content.Context
import app.net.request.NetRequestBase

class AppContextHelper(context: Context) : NetRequestBase(context)
