/*
 * Plain NetRequestBase subclass for the reward package; it is built from a Context and adds
 * nothing.
 */
package app.reward

import android.content.Context
import app.net.request.NetRequestBase

class RewardContextHelper(context: Context) : NetRequestBase(context)
