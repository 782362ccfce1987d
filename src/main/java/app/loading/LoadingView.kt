/*
 * Contract for screens that can show or hide a loading indicator and display dialogs.
 */
package app.loading

import androidx.fragment.app.DialogFragment

interface LoadingView {
    fun showLoading()

    fun hideLoading()

    fun showDialog(dialog: DialogFragment)
}
