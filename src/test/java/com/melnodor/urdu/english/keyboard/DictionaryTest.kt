/*
 * Runs the dictionary screen against a local DictionaryServer loaded from a words file, started
 * before each test and stopped after it. The port is read from the dictionary.base.url system
 * property, with 8090 when the property is unset, so the app and the server use the same port. A
 * lookup is started the way a user starts one, by setting the input text and firing the search
 * editor action. Results are then read from views, visibility and toasts.
 */
package com.melnodor.urdu.english.keyboard

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity
import com.sun.net.httpserver.HttpServer
import dictionary.DictionaryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.util.Locale

/** The dictionary screen, against the stand-in dictionary server on the port of its setting. */
class DictionaryTest : AppTest() {

    /**
     * Nullable so that a test can stop the server itself and clear the field, which turns
     * stopServer into a no-op.
     */
    private var server: DictionaryServer? = null
    /**
     * Only the port is parsed from the URL; the default yields 8090.
     */
    private val port = URI(System.getProperty("dictionary.base.url", "http://127.0.0.1:8090/")).port

    @Before
    fun startServer() {
        // start() returns the server, which is kept so that stopServer can stop it.
        server = DictionaryServer(port, File("stubs/dictionary/words.txt")).start()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Home screen, Translation tab, dictionary button; follows the started screen. */
    private fun open(): InnovativeDictionaryActivity =
        fromHome(R.id.dictionaryButton, InnovativeDictionaryActivity::class.java, R.id.translationNav, 3000).also { idle() }

    /** Types [text] and presses the keyboard's search action. */
    private fun InnovativeDictionaryActivity.search(text: String) {
        val input = binding.searchInput
        input.setText(text)
        // Firing IME_ACTION_SEARCH on the input stands in for the search key of a soft keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle() // gives the lookup real time to come back
    }

    private fun InnovativeDictionaryActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun InnovativeDictionaryActivity.shown(id: Int) = findViewById<View>(id)!!.visibility

    @Test
    fun searchShowsWordPhoneticAndMeanings() {
        val act = open()
        act.search("happy")
        // A found word shows the result container and hides the progress view.
        assertEquals(View.VISIBLE, act.shown(R.id.resultContainer))
        assertEquals(View.GONE, act.shown(R.id.progressView))
        assertEquals("happy", act.text(R.id.wordView))
        assertEquals("/ˈhapi/", act.text(R.id.phoneticView))
        // Meanings are laid out as the part of speech, then a numbered definition, then an
        // indented, quoted example, joined by newlines.
        assertEquals("adjective\n1. Feeling or showing pleasure.\n   \"The children were happy to see the snow.\"",
            act.text(R.id.meaningsView))
        assertEquals(View.VISIBLE, act.shown(R.id.synonymsHeading))
    }

    @Test
    fun unknownWordShowsServerMessageAndBadInputTheCodes() {
        val act = open()
        // For an unknown word, the server's not-found message is shown as a toast, and no result
        // appears.
        act.search("zzyzx")
        assertEquals("No definitions were found for \"zzyzx\" in en.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, act.shown(R.id.progressView))
        assertEquals(View.GONE, act.shown(R.id.resultContainer))

        // Input containing a space is refused before any lookup, and blank input gets its own
        // message.
        act.search("good morning")
        assertEquals("Please enter single word only", ShadowToast.getTextOfLatestToast())
        act.search("   ")
        assertEquals("Enter Single word", ShadowToast.getTextOfLatestToast())
        // Three searches give three toasts, so each one showed exactly one.
        assertEquals(3, ShadowToast.shownToastCount())
    }

    @Test
    fun clearAndSpeakButtons() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        val act = open()
        val clear = act.binding.clearButton
        val speak = act.binding.speakButton
        // Speak is INVISIBLE, which keeps its space in the layout, while the input is empty.
        assertEquals(View.INVISIBLE, speak.visibility)
        // Any text shows the clear and speak buttons and hides the hint.
        act.binding.searchInput.setText("water")
        assertEquals(View.VISIBLE, clear.visibility)
        assertEquals(View.VISIBLE, speak.visibility)
        assertEquals(View.GONE, act.shown(R.id.hintView))

        // Speak reads the input aloud in English.
        speak.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("water", tts.lastSpokenText)
        assertEquals("en", tts.currentLanguage.language)

        // Clear empties the input, hides both buttons and brings back the hint.
        clear.performClick()
        assertEquals("", act.text(R.id.searchInput))
        assertEquals(View.INVISIBLE, clear.visibility)
        assertEquals(View.INVISIBLE, speak.visibility)
        assertEquals(View.VISIBLE, act.shown(R.id.hintView))
    }

    @Test
    fun serverDownOrAGatewayPageShowsTheError() {
        val act = open()
        // The server is stopped and the field cleared, so stopServer does not stop it a second
        // time.
        server?.stop()
        server = null
        act.search("happy")
        // The failure toast must name the host it could not reach; the toast text doubles as the
        // assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        assertEquals(View.GONE, act.shown(R.id.progressView))
        assertEquals(View.GONE, act.shown(R.id.resultContainer))

        // A gateway in front of the service answers with its own page, not the service's JSON.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        gateway.createContext("/") { exchange ->
            val page = "<html><body>502 Bad Gateway</body></html>".toByteArray()
            exchange.responseHeaders.set("Content-Type", "text/html")
            // Sends status 502 with a fixed body length, then writes the HTML page.
            exchange.sendResponseHeaders(502, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        gateway.start()
        // finally frees the port even if the search throws.
        try {
            act.search("happy")
        } finally {
            gateway.stop(0)
        }
        // The toast shows the status's reason phrase, not the HTML body.
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, act.shown(R.id.progressView))
    }
}
