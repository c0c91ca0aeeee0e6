/*
 * Maps a playing flag onto the activity's waiting dialog, so true shows it and false hides it.
 */
package com.common.module.ui.activity

class PlayStateCallback(private val activity: TheatrePlayActivity) : ((Boolean) -> Unit) {

    override fun invoke(playing: Boolean) {
        handlePlayState(playing)
    }

    private fun handlePlayState(playing: Boolean) {
        if (playing) activity.showWaitingDialog() else activity.hideWaitingDialog()
    }
}
