package common

import android.view.View
import app.core.AppLogger

/** Runs the action on a click and records the click under the tag as an analytics event. */
fun View.setOnClickListener(tag: String, action: () -> Unit) {
    setOnClickListener {
        AppLogger.logEvent(tag)
        action()
    }
}
