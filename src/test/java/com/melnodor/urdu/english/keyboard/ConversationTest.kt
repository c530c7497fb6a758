/*
 * Tests the conversation screen by answering its for-result requests directly: the language list
 * answers with a code, and the speech recognizer answers with a list in
 * RecognizerIntent.EXTRA_RESULTS. Each recognized phrase becomes a row holding the heard text and
 * its translation. The translation is spoken in the other side's language, which the tests check
 * through the shadow of the last TextToSpeech instance. Rows are read from the RecyclerView's
 * laid-out children, and dialogs are confirmed or declined through their AlertDialog buttons.
 * Beyond translation, the tests cover selection mode, deleting with confirmation, cancelled or
 * empty recognition and languages kept between visits.
 */
package com.melnodor.urdu.english.keyboard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeLanguageSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The two-sided conversation screen; speech comes back as the recognizer's activity result. */
class ConversationTest : AppTest() {

    @Before
    fun voices() {
        // Registers English and Urdu with the shadow text-to-speech, so both report as available
        // when the screen sets them.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        ShadowTextToSpeech.addLanguageAvailability(Locale("ur"))
    }

    /** Home screen, Translation tab, conversation button; follows the started screen. */
    private fun open(): InnovativeConversationActivity =
        fromHome(R.id.conversationButton, InnovativeConversationActivity::class.java, R.id.translationNav, 3000).also { settle() }

    /** Taps a side's language and picks [code] in the language list. */
    private fun InnovativeConversationActivity.pick(side: View, code: String) {
        // Tapping a side starts the language list for a result; the class-name check makes sure
        // that was the next request.
        side.performClick()
        val request = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(InnovativeLanguageSelectionActivity::class.java.name, request.component?.className)
        // Answers RESULT_OK with the code; after idle the side's label shows the language, for
        // example "ur" gives "Urdu (اردو)".
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("lnguage_code", code))
        idle()
    }

    /** Taps a side's mic; the recognizer answers [result] with [heard]. Returns its request. */
    private fun InnovativeConversationActivity.say(mic: View, vararg heard: String, result: Int = Activity.RESULT_OK): Intent {
        // Each mic tap starts one recognizer request; heard becomes the results list, which is
        // empty when no phrase is passed.
        mic.performClick()
        val request = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).receiveResult(request, result,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*heard)))
        settle()
        // The request is returned so a test can check its language extra, for example "en" for the
        // source mic after English is picked.
        return request
    }

    private fun InnovativeConversationActivity.rows(): List<View> =
        (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Which side of its row the bubble stands on. */
    private fun View.side(): String {
        val bubble = findViewById<View>(R.id.bubble)!!
        // A bubble flush with the row's left padding counts as "left", and one flush with the
        // inner right edge counts as "right"; any other position gives "?".
        return if (bubble.left == paddingLeft) "left" else if (bubble.right == width - paddingRight) "right" else "?"
    }

    /**
     * Reads whichever TextToSpeech instance was created last, so the check follows a screen that
     * makes new instances.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /**
     * Taps a button of the newest dialog, for example BUTTON_POSITIVE to go ahead with a delete or
     * BUTTON_NEGATIVE to keep the rows.
     */
    private fun confirm(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        settle()
    }

    @Test
    fun eachSideSpeaksItsLanguageAndHearsTheTranslation() {
        val act = open()
        act.pick(act.binding.sourceLanguageText, "en")
        act.pick(act.binding.destLanguageText, "ur")
        assertEquals("English (En)", act.binding.sourceLanguageText.text.toString())
        assertEquals("Urdu (اردو)", act.binding.destLanguageText.text.toString())

        // The source mic hears English, and its Urdu translation is spoken in Urdu; the
        // destination mic works the other way round.
        val request = act.say(act.binding.sourceMic, "good morning")
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("اچھا صبح", spoken().lastSpokenText)
        assertEquals("ur", spoken().currentLanguage.language)

        assertEquals("ur", act.say(act.binding.destMic, "شکریہ دوست").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("thanks friend", spoken().lastSpokenText)
        assertEquals("en", spoken().currentLanguage.language)

        val rows = act.rows()
        assertEquals(2, rows.size)
        // Rows follow the order in which phrases were spoken: the source side's row stands right
        // and the destination side's row stands left.
        assertEquals(listOf("good morning", "اچھا صبح", "right"), listOf(rows[0].text(R.id.txtMessage), rows[0].text(R.id.targetTrans), rows[0].side()))
        assertEquals(listOf("شکریہ دوست", "thanks friend", "left"), listOf(rows[1].text(R.id.txtMessage), rows[1].text(R.id.targetTrans), rows[1].side()))
        // Once any row exists, the loading view is hidden.
        assertEquals(View.GONE, act.binding.loadingView.visibility)
    }

    @Test
    fun speakerOfABubbleSpeaksItAgain() {
        val act = open()
        act.say(act.binding.sourceMic, "hello")
        // Clears the record so the check below sees only the replay.
        spoken().clearLastSpokenText()
        act.rows()[0].findViewById<View>(R.id.speak)!!.performClick()
        assertEquals("hello", spoken().lastSpokenText)
        // The replay uses the bubble's own language: English for a phrase from the source side.
        assertEquals("en", spoken().currentLanguage.language)
    }

    @Test
    fun longPressSelectsTapsAddAndTheSelectionIsDeleted() {
        val act = open()
        act.say(act.binding.sourceMic, "one")
        act.say(act.binding.sourceMic, "two")
        act.say(act.binding.sourceMic, "three")
        // A long press starts selection mode with one row, shown as "(1)", and hides emptyView.
        act.rows()[0].performLongClick()
        idle()
        assertEquals(View.VISIBLE, act.binding.selectionLayout.visibility)
        assertEquals(View.GONE, act.binding.emptyView.visibility)
        assertEquals("(1)", act.binding.selectionText.text.toString())
        // In selection mode a plain tap adds a row to the selection, giving "(2)".
        act.rows()[2].performClick()
        idle()
        assertEquals("(2)", act.binding.selectionText.text.toString())

        act.binding.deleteSelected.performClick()
        confirm(DialogInterface.BUTTON_POSITIVE)
        // Rows 0 and 2, "one" and "three", are removed, leaving the middle row.
        assertEquals(listOf("two"), act.rows().map { it.text(R.id.txtMessage) })
        assertEquals(View.GONE, act.binding.selectionLayout.visibility)
        // Deleting ends selection mode, and emptyView shows again.
        assertEquals(View.VISIBLE, act.binding.emptyView.visibility)
    }

    @Test
    fun deleteAllAfterTheConfirmDialogShowsTheEmptyView() {
        val act = open()
        // With no rows, the loading view is shown.
        assertEquals(View.VISIBLE, act.binding.loadingView.visibility)
        act.say(act.binding.sourceMic, "hello")
        act.say(act.binding.destMic, "world")
        assertEquals(View.GONE, act.binding.loadingView.visibility)

        // emptyView opens a delete-all dialog; the negative button keeps both rows.
        act.binding.emptyView.performClick()
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, act.rows().size)

        act.binding.emptyView.performClick()
        confirm(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, act.rows().size)
        // Once every row is deleted, the loading view returns and emptyView hides.
        assertEquals(View.VISIBLE, act.binding.loadingView.visibility)
        assertEquals(View.GONE, act.binding.emptyView.visibility)
    }

    @Test
    fun tapsSelectOnlyInSelectionModeWhichEndsByDeselectingTheLastOrBack() {
        val act = open()
        act.say(act.binding.sourceMic, "hello")
        // Outside selection mode, a tap selects nothing.
        act.rows()[0].performClick()
        idle()
        assertEquals(View.GONE, act.binding.selectionLayout.visibility)

        act.rows()[0].performLongClick()
        idle()
        // Tapping the only selected row deselects it, which ends selection mode.
        act.rows()[0].performClick()
        idle()
        assertEquals(View.GONE, act.binding.selectionLayout.visibility)
        assertEquals(View.VISIBLE, act.binding.emptyView.visibility)

        // The toolbar's navigation button is found as its ImageButton child.
        val back = (0 until act.binding.toolbar.childCount).map { act.binding.toolbar.getChildAt(it) }.first { it is ImageButton }
        act.rows()[0].performLongClick()
        idle()
        // In selection mode, back only ends the selection and keeps the screen open.
        back.performClick()
        idle()
        assertEquals(View.GONE, act.binding.selectionLayout.visibility)
        assertEquals(false, act.isFinishing)
        // With nothing selected, the same button finishes the screen.
        back.performClick()
        assertEquals(true, act.isFinishing)
    }

    @Test
    fun cancelledOrEmptyRecognitionStoresNothing() {
        val act = open()
        // A cancelled recognition shows no toast at all.
        act.say(act.binding.sourceMic, "hello", result = Activity.RESULT_CANCELED)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // RESULT_OK with an empty list shows the notinosupported toast.
        act.say(act.binding.destMic)
        assertEquals(act.getString(R.string.notinosupported), ShadowToast.getTextOfLatestToast())
        act.say(act.binding.sourceMic)
        // Two toasts in total, from the two empty results; the cancelled result added none, and no
        // call stored a row.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(0, act.rows().size)
        assertEquals(View.VISIBLE, act.binding.loadingView.visibility)
    }

    @Test
    fun chosenLanguagesAreKeptForTheNextVisit() {
        val first = open()
        // The pair is swapped from the first test's order; reopening the screen must show the
        // swapped pair.
        first.pick(first.binding.sourceLanguageText, "ur")
        first.pick(first.binding.destLanguageText, "en")
        val act = open()
        assertEquals("Urdu (اردو)", act.binding.sourceLanguageText.text.toString())
        assertEquals("English (En)", act.binding.destLanguageText.text.toString())
        // The source side now records in Urdu and translates into English, for example "سلام"
        // gives "hello".
        assertEquals("ur", act.say(act.binding.sourceMic, "سلام").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("hello", act.rows()[0].text(R.id.targetTrans))
    }
}
