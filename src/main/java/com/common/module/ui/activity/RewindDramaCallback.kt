package com.common.module.ui.activity

class RewindDramaCallback(private val activity: TheatrePlayActivity) : (() -> Unit) {

    override fun invoke() {
        rewindOneDrama()
    }

    // Steps the player back to the previous episode.
    private fun rewindOneDrama() {
        val widget = activity.widget
        widget.setCurrentDramaIndex(widget.getCurrentDramaIndex() - 1)
    }
}
