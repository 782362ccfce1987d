/*
 * Callback contract for receiving a progress value as a float.
 */
package app.player.seekbar

interface ProgressListener {
    fun onProgress(progress: Float)
}
