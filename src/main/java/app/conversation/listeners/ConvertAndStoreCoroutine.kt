package app.conversation.listeners

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity
import com.google.android.play.core.assetpacks.y0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * recognizeStatus sets the direction. With false, y0_2.q gets source then dest; with true, the two
 * are swapped. The stored row keeps the same order.
 */
suspend fun InnovativeConversationActivity.convertAndStoreCoroutine(
    recognizeStatus: Boolean,
    detectedLanguageCode: String
) {
    val tmpText = if (!recognizeStatus) {
        val newText = withContext(Dispatchers.IO) {
            y0_2.q(detectedLanguageCode, sourceLanguageCode, destLanguageCode)
        }
        // CHECK IF CONVERSION PRODUCED TEXT
        if (!newText.equals(null, false)) {
            InnovativeConversationTable(
                0,
                detectedLanguageCode,
                newText,
                sourceLanguageCode,
                destLanguageCode,
                recognizeStatus
            )
        } else {
            return
        }
    } else {
        val newText = withContext(Dispatchers.IO) {
            y0_2.q(detectedLanguageCode, destLanguageCode, sourceLanguageCode)
        }
        if (!newText.equals(null, false)) {
            InnovativeConversationTable(
                0,
                detectedLanguageCode,
                newText,
                destLanguageCode,
                sourceLanguageCode,
                recognizeStatus
            )
        } else {
            return
        }
    }
    // THEN INSERT NEW INTO DATABASE
    viewModel.repository.insertConversation(tmpText)
    // THEN OUTPUT AUDIO
    val destLanCode = tmpText.destLanCode!!
    val outputString = tmpText.outputString!!
    val repository = viewModel.repository
    repository.stopTTS() // STOP PREVIOUS FIRST
    repository.setLangAndSpeakOut(destLanCode, outputString)
}
