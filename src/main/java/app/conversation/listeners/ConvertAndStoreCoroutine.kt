package app.conversation.listeners

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * recognizeStatus sets the direction. With false, translate gets source then dest; with true, the two
 * are swapped. The stored row keeps the same order.
 */
suspend fun InnovativeConversationActivity.convertAndStoreCoroutine(
    recognizeStatus: Boolean,
    detectedLanguageCode: String
) {
    val tmpText = if (!recognizeStatus) {
        val newText = withContext(Dispatchers.IO) {
            translate(detectedLanguageCode, sourceLanguageCode, destLanguageCode)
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
            translate(detectedLanguageCode, destLanguageCode, sourceLanguageCode)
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

/**
 * The translation screen's blocking ML Kit call: text from one language code to another, null on
 * any failure. Run it off the main thread.
 */
fun translate(text: String, from: String, to: String): String? = runCatching {
    val translator = Translation.getClient(
        TranslatorOptions.Builder().setSourceLanguage(from).setTargetLanguage(to).build()
    )
    try {
        Tasks.await(translator.downloadModelIfNeeded())
        Tasks.await(translator.translate(text))
    } finally {
        translator.close()
    }
}.getOrNull()
