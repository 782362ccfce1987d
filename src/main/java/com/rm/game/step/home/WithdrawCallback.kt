/*
 * On success, sets the shared Ref to true so the caller holding it sees the result. It then
 * reloads all system codes from the fragment's activity, passing ReloadAction, which advances the
 * guide.
 */
package com.rm.game.step.home

import app.ad.WithdrawManager as WithdrawState
import kotlin.jvm.internal.Ref

class WithdrawCallback(private val isWithdrawSuccess: Ref.BooleanRef, private val fragment: HomeFragment) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            isWithdrawSuccess.element = true
            val ctx = fragment.currentActivity
            WithdrawState.loadAllSysCodes(ctx, ReloadAction)
        }
    }
}
