/*
 * Finishes setup of the step counting service once MainActivity's binding connects: it initializes
 * the service, copies the service's badge count into the session and attaches the default step
 * listener. A disconnect does nothing.
 */
package com.rm.game.step

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.ad.WalletState as UserSession
import app.home.DefaultStepListener
import com.rm.game.step.home.step.service.StepService

class StepServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val stepService = (service as StepService.StepBinder).service
        stepService.initialize()
        UserSession.instance.setBadgeCount(stepService.badgeCount)
        stepService.stepListener = DefaultStepListener.INSTANCE
    }

    override fun onServiceDisconnected(name: ComponentName) {

    }
}
