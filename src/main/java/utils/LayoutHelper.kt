package utils

import android.view.View
import common.setOnClickListener

/** Wires a settings row: its click is recorded under the tag, then handed to the listener. */
object LayoutHelper {
    fun setup(view: View, tag: String, listener: View.OnClickListener) {
        view.setOnClickListener(tag) { listener.onClick(view) }
    }
}
