/*
 * Runs the spoken conversation screen by wiring views to activity-result launchers and to listener
 * objects that hold this activity. Both language codes start from the repository's last saved
 * values. Only the destination picker's result is handled inline, where it is saved and shown. The
 * observed conversation list goes to ConversationListCallback, and showLoadingState and
 * hideLoadingState switch the selection bar against the delete-all action. scopeJob lives as long
 * as the activity and is cancelled in onDestroy.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ActivityConversationBinding
import app.adapters2.ConversationAdapter
import app.ads.splash.ActivityResultListener
import app.ads.splash.ResultCallback
import app.conversation.listeners.CallbackAdapter
import app.conversation.listeners.ConfirmClickListener
import app.conversation.listeners.ConversationActionHandler
import app.conversation.listeners.ConversationListCallback
import app.ui.DialogDismissListener
import app.conversation.listeners.DismissClickListener
import app.listeners.ScreenActionListener
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.TtsLanguageViewModel

/**
 * Two-way spoken conversation. Each side picks its language; a side's mic recognizes speech in
 * that language, the text is translated to the other side's language, stored in the conversation
 * table, shown as a bubble and spoken. A long press starts selecting bubbles to delete.
 */
class InnovativeConversationActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which setContentView in onCreate triggers, so the listener objects
     * holding this activity all see the same views.
     */
    val binding: ActivityConversationBinding by lazy {
        ActivityConversationBinding.inflate(layoutInflater)
    }

    val viewModel: TtsLanguageViewModel by viewModel()

    lateinit var adapter: ConversationAdapter

    @JvmField
    var conversationList: List<InnovativeConversationTable>? = null

    /**
     * hideLoadingState reads this list: while it is empty the delete-all action stays hidden.
     */
    @JvmField
    var conversationItems: ArrayList<InnovativeConversationTable> = ArrayList()

    /** Parent of the translate-and-store coroutines; cancelled with the screen. */
    @JvmField
    val scopeJob = Job()

    /**
     * Holds the saved code after onCreate; each mic passes whatever its side's field holds as the
     * recognizer language.
     */
    @JvmField
    var sourceLanguageCode = ""

    @JvmField
    var destLanguageCode = ""

    // The source side's language comes back through ResultCallback, its speech through
    // CallbackAdapter(1); the other side's speech comes back through ActivityResultListener(3).
    private val sourceLanguageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ResultCallback(0, this).onActivityResult(it) }
    /**
     * Only RESULT_OK changes anything, so a cancelled picker leaves the code, the saved value and
     * the label as they were; a result without the "lnguage_code" extra falls back to "en", and
     * that is saved too.
     */
    private val destLanguageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                destLanguageCode = result.data?.getStringExtra("lnguage_code") ?: "en"
                viewModel.repository.setLasSelectedConvDestLanguageCode(destLanguageCode)
                binding.destLanguageText.text = viewModel.getLanguageName(destLanguageCode)
            }
        }
    /**
     * All four launchers are registered as property initializers, so registration happens before
     * the activity is started, as the Activity Result API requires.
     */
    private val sourceSpeechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(1, this))
    private val destSpeechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultListener(3, this).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the repository returns null, Kotlin's toString on a nullable gives the text "null",
        // and that is what the field then holds.
        sourceLanguageCode = viewModel.repository.getLasSelectedConvSourceLanguageCode().toString()
        destLanguageCode = viewModel.repository.getLasSelectedConvDestLanguageCode().toString()
        binding.sourceLanguageText.text = viewModel.getLanguageName(sourceLanguageCode)
        binding.destLanguageText.text = viewModel.getLanguageName(destLanguageCode)

        val actionHandler = ConversationActionHandler(this)
        // The adapter reports each bubble action as table, position and action, and every one goes
        // to the single ConversationActionHandler built above.
        adapter = ConversationAdapter(this) { table, position, action ->
            actionHandler.invoke(table, position, action)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        val listCallback = ConversationListCallback(this)
        // Observing with this activity as owner delivers list updates only while it is at least
        // started and removes the observer on destroy.
        viewModel.repository.getAllConversation().observe(this, Observer { listCallback.invoke(it) })

        binding.toolbar.setNavigationOnClickListener(ScreenActionListener(this, 3))
        // Each picker opens with its side's current code under "source_language_code", so the list
        // can mark that language.
        binding.sourceLanguageText.setOnClickListener {
            sourceLanguageLauncher.launch(languageIntent(sourceLanguageCode))
        }
        binding.destLanguageText.setOnClickListener {
            destLanguageLauncher.launch(languageIntent(destLanguageCode))
        }
        // Each mic uses its own launcher as well as its own language, and the launcher is what
        // routes the recognized text back to the matching side.
        binding.sourceMic.setOnClickListener { listen(sourceSpeechLauncher, sourceLanguageCode) }
        binding.destMic.setOnClickListener { listen(destSpeechLauncher, destLanguageCode) }
        // The click only opens a confirmation; the work is left to ConfirmClickListener(0) on the
        // positive button.
        binding.emptyView.setOnClickListener {
            confirm(R.string.conversation_delete_all_question, ConfirmClickListener(0, this))
        }
        binding.deleteSelected.setOnClickListener {
            // The selected tables are copied into a new ArrayList before being handed over, so the
            // startSelection call that clears the selection cannot change the list the repository
            // received.
            val deleteSelected: () -> Unit = {
                viewModel.repository.deleteConversationList(ArrayList(adapter.selectedTables))
                // In selection mode this ends the selection and clears it.
                adapter.startSelection(0, null)
            }
            confirm(R.string.conversation_delete_selected_question, ConfirmClickListener(1, deleteSelected))
        }
    }

    /** Selection mode: the selection bar replaces the delete-all action. */
    fun showLoadingState() {
        binding.selectionLayout.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
    }

    /**
     * On leaving selection the bar hides, and the delete-all action comes back only when there are
     * items to delete.
     */
    fun hideLoadingState() {
        binding.selectionLayout.visibility = View.GONE
        binding.emptyView.visibility = if (conversationItems.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun languageIntent(code: String): Intent =
        Intent(this, InnovativeLanguageSelectionActivity::class.java).putExtra("source_language_code", code)

    private fun listen(launcher: ActivityResultLauncher<Intent>, languageCode: String) {
        // The free-form model is used with the side's language code, and the prompt string is
        // shown by the recognizer's own screen.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speechinoprompt))
        // launch throws ActivityNotFoundException when no installed app handles speech
        // recognition, and the toast is shown instead of a crash.
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.notinosupported), Toast.LENGTH_SHORT).show()
        }
    }

    private fun confirm(message: Int, onYes: ConfirmClickListener) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.conversation_yes, onYes)
            .setNegativeButton(R.string.conversation_no, DismissClickListener(0))
            .create()
        // The dismiss listener runs however the dialog closes, whether by yes, by no, by back or
        // by an outside tap.
        dialog.setOnDismissListener(DialogDismissListener())
        dialog.show()
    }

    override fun onDestroy() {
        // Cancelling the parent job also cancels any child coroutine still translating or storing,
        // so none finishes against a destroyed screen.
        scopeJob.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val ZERO = 0
        const val initFlag = 0
    }
}
