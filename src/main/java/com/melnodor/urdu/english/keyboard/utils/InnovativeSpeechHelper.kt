package com.melnodor.urdu.english.keyboard.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.Toast
import com.melnodor.urdu.english.keyboard.R
import java.util.Locale

/**
 * Text-to-speech for translations and conversations: one engine for the process, started when
 * the helper is built. Each call speaks in the given language code, replacing what is playing.
 */
class InnovativeSpeechHelper(private val context: Context) : TextToSpeech.OnInitListener {
    private val textToSpeech = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(context, R.string.tts_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    fun setLangAndSpeakOut(lang: String, text: String) {
        val result = textToSpeech.setLanguage(Locale.forLanguageTag(lang))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(context, R.string.tts_language_not_supported, Toast.LENGTH_SHORT).show()
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "InnovativeSpeechHelper")
        }
    }

    fun stopTTS() {
        textToSpeech.stop()
    }
}
