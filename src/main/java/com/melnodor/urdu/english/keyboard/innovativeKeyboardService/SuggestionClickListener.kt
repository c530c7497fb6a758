/*
 * Click handler for a suggestion row: it reads the row's adapter position, sets the service's
 * pending action to "ADD_SPACE", then has the service commit composing text for that position
 * through its current input connection.
 */
package com.melnodor.urdu.english.keyboard.innovativeKeyboardService

import android.view.View
import android.view.inputmethod.InputConnection

class SuggestionClickListener(private val service: KeyboardInnovativeService, private val holder: KeyboardInnovativeService.SuggestionAdapter.SuggestionViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // RecyclerView reports NO_POSITION (-1) if the holder is no longer bound.
        val position = holder.adapterPosition
        val suggestionsEnabled: Boolean = service.predictionEnabled

        val suggestionDetail = service.composingText
        if (suggestionDetail.isNotEmpty()) {
            println("index $position")
        }
        else if(suggestionDetail.isEmpty()) {
            println("index $position")
        }
        // Set before commitComposing so the action is already pending while the commit runs.
        service.pendingAction = "ADD_SPACE"
        val ic: InputConnection = service.currentInputConnection
        service.commitComposing(ic, position)
    }
}
