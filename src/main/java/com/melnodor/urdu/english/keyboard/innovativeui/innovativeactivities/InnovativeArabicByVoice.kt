/*
 * Runs a voice-typing screen. Tapping the mic animates it, checks or requests RECORD_AUDIO, then
 * opens the system speech recognizer in the selected language and appends its best match to an
 * edit text. A TextUndoManager wraps that field, and updateButtons reads its history after each
 * text change or recognizer result to set the undo, redo, clear and send controls. Send stores the
 * text in the repository and returns to InnovativeMainActivity, and speak reads the text aloud
 * through the repository. Each time the window gains focus, a background check opens
 * InnovativeEnableAndSwitchKeyboardActivity if this keyboard is not enabled or is not the default.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import app.core.AppLogger
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.databinding.ActivityInnovativeArabicByVoiceBinding
import app.ads.splash.CallbackDispatcher
import app.ads.splash.ToolbarClickListener
import app.listeners.ScreenActionListener
import app.listeners.requestPermissions
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.TextUndoManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners.capitalize
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled
import app.listeners.substringBeforeParen
import ui.viewmodel.KeyboardViewModel

class InnovativeArabicByVoice : AppCompatActivity() {

    /**
     * Stays null until onCreate builds it, and updateButtons dereferences it with !!, so nothing
     * may call updateButtons before that assignment.
     */
    @JvmField
    var customInput: TextUndoManager? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; every callback after that
     * works on the same view tree.
     */
    val binding: ActivityInnovativeArabicByVoiceBinding by lazy {
        ActivityInnovativeArabicByVoiceBinding.inflate(layoutInflater)
    }

    /**
     * The repository behind this view model supplies the language code and name, runs
     * text-to-speech and receives the dictated text on send.
     */
    val viewModel: KeyboardViewModel by viewModel()

    @JvmField
    val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateButtons()
        }

    /**
     * Holds "ar" only until onCreate replaces it with the repository's last selected source code.
     * The recognizer gets it raw as EXTRA_LANGUAGE, while text-to-speech gets it mapped through
     * geVoiceRecognitionCode.
     */
    @JvmField
    var languageCode = "ar"

    /**
     * Parent job for the coroutines started in onWindowFocusChanged, each of which becomes a child
     * of it.
     */
    private val coroutineScope = Job()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    val languageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(4, this))

    /**
     * Receives the result of the speech recognizer that startSpeechRecognition launches, not of a
     * permission request. Any result other than RESULT_OK or RESULT_CANCELED shows the
     * "not supported" toast; the user backing out shows nothing.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.getResultCode() == RESULT_OK) {
                val sb = StringBuilder()

                // A null intent or extras, an empty result list or a failed cast all land in the
                // catch, which only prints the trace and leaves the text unchanged.
                try {
                    val arrayList =
                        it.getData()!!.extras!![RecognizerIntent.EXTRA_RESULTS] as ArrayList<String>?
                    // Only the best match is appended, with a leading space. For example,
                    // ["hello", "hallo"] appends " hello".
                    val stringValue = arrayList!![0]
                    // The space keeps separate dictations apart. For example, "hi there" plus a
                    // result "hello" becomes "hi there hello".
                    sb.append(" ")
                    sb.append(stringValue)
                    // The undo manager's watcher records exactly the string appended here.
                    binding.etInputText.append(sb.toString())
                    // The caret goes after the appended text, so in the example above it lands at
                    // position 14 and typing continues from there.
                    binding.etInputText.requestFocus()
                    val length = binding.etInputText.text!!.length
                    binding.etInputText.setSelection(length)
                    updateButtons()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (it.getResultCode() != RESULT_CANCELED) {
                Toast.makeText(
                    this@InnovativeArabicByVoice, "" + getString(
                        R.string.languageinoisinonotinosupported
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Redo is live when the history position is behind its entry count, and undo is live when the
     * position is above zero. For example, 3 entries at position 2 enable both buttons, and
     * position 0 disables undo. Setting isClickable to false stops the click listeners on those
     * buttons from firing.
     */
    fun updateButtons() {
        if (customInput!!.history.count < customInput!!.history.entries.size) {
            binding.clRedoButton.isClickable = true
            Glide.with(this).load(R.drawable.ic_icino_redo_voice_selected)
                .into(binding.clRedoButton)
        } else {
            binding.clRedoButton.isClickable = false
            Glide.with(this).load(R.drawable.ic_icino_redo_voice_unselected)
                .into(binding.clRedoButton)
        }
        if (customInput!!.history.count > 0) {
            binding.clUndoButton.isClickable = true
            Glide.with(this).load(R.drawable.ic_icino_undo_voice_selected)
                .into(binding.clUndoButton)
        } else {
            binding.clUndoButton.isClickable = false
            Glide.with(this).load(R.drawable.ic_icino_undo_voice_unselected)
                .into(binding.clUndoButton)
        }

        // The send colour and the clear icon depend only on whether the field holds text, not on
        // the undo history.
        if (!binding.etInputText.text.isNullOrEmpty()) {
            binding.crdSendButton.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorinoprimary)
            )
            binding.imgClearButton.visibility = View.VISIBLE
        } else {
            binding.imgClearButton.visibility = View.GONE
            binding.crdSendButton.setBackgroundColor(
                ContextCompat.getColor(this, R.color.ununSlected)
            )
        }
    }

    /**
     * The intent goes out through permissionLauncher, so the recognizer's result returns to that
     * callback above. A missing recognizer raises ActivityNotFoundException and shows the language
     * toast, and any other failure while building or launching shows the generic toast.
     */
    fun startSpeechRecognition() {
        try {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speechinoprompt)
            )
            try {
                permissionLauncher.launch(speechIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this, "" + getString(R.string.languageinoisinonotinosupported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            val str = getString(R.string.notinosupported)
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The suppression covers the "color" property animated on the background drawable, which lint
     * cannot confirm exists.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        binding.clSpeakButton.setOnClickListener {
            val textToSpeak = binding.etInputText.text.toString()
            if (textToSpeak.isNotEmpty()) {
                viewModel.repository.stopTTS()
                viewModel.repository.setLangAndSpeakOut(viewModel.repository.geVoiceRecognitionCode(languageCode), textToSpeak)
            }
        }

        // Built before the text watcher and the first updateButtons call, both of which depend on
        // it being non-null.
        customInput = TextUndoManager(binding.etInputText)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The language is read here and again when the languages screen returns a choice.
        languageCode = viewModel.repository.getLasSelectedConvSourceLanguageCode().toString()
        // Only the label is trimmed, while languageCode keeps the full code that the recognizer
        // and text-to-speech need.
        binding.languageName.text = viewModel.repository.getLanguageName(languageCode).capitalize()
            .substringBeforeParen()
        AppLogger.logEvent(
            "Write_by_voice_activity_create"
        )
        AppLogger.log("Write By Voice Activity created")

        // The text is stored before navigating, and finish removes this screen so back does not
        // return to it.
        binding.crdSendButton.setOnClickListener {
            viewModel.repository.setVoiceTypingStrValue(binding.etInputText.text.toString())
            val intent = Intent(
                this@InnovativeArabicByVoice,
                InnovativeMainActivity::class.java
            )
            // CLEAR_TOP with SINGLE_TOP reuses an existing InnovativeMainActivity below this one
            // instead of stacking a new copy.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The action extra is carried to InnovativeMainActivity with the stored text.
            intent.putExtra(
                "actionType",
                "voice_typing_navigate_key"
            )
            this@InnovativeArabicByVoice.startActivity(intent)
            finish()
        }

        // Replaces the listener set above
        binding.clSpeakButton.setOnClickListener {
            val textToSpeak = binding.etInputText.text.toString()
            if (textToSpeak.isNotEmpty()) {
                viewModel.repository.stopTTS()
                viewModel.repository.setLangAndSpeakOut(viewModel.repository.geVoiceRecognitionCode(languageCode), textToSpeak)
            }
        }

        binding.clRedoButton.setOnClickListener(ScreenActionListener(this, 2))

        binding.clUndoButton.setOnClickListener(ToolbarClickListener(this, 2))

        // Clearing also fires the text watcher, and the extra call refreshes the buttons once more
        // after the field is empty.
        binding.imgClearButton.setOnClickListener {
            binding.etInputText.setText("")
            updateButtons()
        }

        binding.etInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateButtons()
            }
        })

        binding.crdLanguage.setOnClickListener {
            val intent = Intent(
                this@InnovativeArabicByVoice,
                InnovativeLanguageSelectionActivity::class.java
            )
            // CLEAR_TOP finishes any activities above an existing language screen in this task
            // instead of stacking another one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(
                "SETTINGS",
                "settings_key"
            )
            // The chosen code comes back through CallbackDispatcher(4).
            languageLauncher.launch(
                intent
            )
        }

        // Copies the whole field under the label "text", even when the field is empty.
        binding.copyButton.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText("text", binding.etInputText.text.toString())
            )
        }

        // Runs after all listeners are attached because setOnClickListener makes a view clickable
        // again, and this call restores the clickable state the undo history calls for.
        updateButtons()
        // Setting the duration on the set gives each of the five child animators 500 ms, so one
        // tap plays for 2.5 s. The background ends on the last colour.
        val recordingVoice = AnimatorSet()
        recordingVoice.playSequentially(
            ObjectAnimator.ofFloat(binding.voiceToText, "scaleX", 1.0f, 1.2f),
            ObjectAnimator.ofFloat(binding.voiceToText, "scaleY", 1.0f, 1.2f),
            ObjectAnimator.ofFloat(binding.voiceToText, "scaleX", 1.2f, 1.0f),
            ObjectAnimator.ofFloat(binding.voiceToText, "scaleY", 1.2f, 1.0f),
            ObjectAnimator.ofArgb(
                binding.voiceToText.background, "color",
                Color.parseColor("#F6B714"), Color.parseColor("#FF0000")
            )
        )
        recordingVoice.duration = 500
        binding.voiceToText.setOnClickListener {
            // The animation restarts on every tap, whether or not recognition then starts.
            recordingVoice.start()
            // With the permission already held, the grant handler is invoked directly, so its
            // events are logged on every tap, just as after a fresh grant.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                VoicePermissionGranted(this).invoke(Manifest.permission.RECORD_AUDIO)
            } else {
                // A grant starts recognition; a denial shows the toast.
                requestPermissions(
                    VoicePermissionGranted(this), VoicePermissionDenied(this), Manifest.permission.RECORD_AUDIO
                )
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Runs on every focus gain, including returns from the recognizer and the language screen,
        // so the keyboard check repeats each time.
        if (hasFocus) {
            // Check the keyboard state off the main thread
            CoroutineScope(coroutineScope).launch(Dispatchers.IO) {
                try {
                    val isKeyboardEnabled =
                        this@InnovativeArabicByVoice.isKeyboardEnabled()
                    if (isKeyboardEnabled) {
                        // Check if this is the default keyboard
                        val isDefaultKeyboard =
                            this@InnovativeArabicByVoice.isDefaultKeyboard()

                        if (!isDefaultKeyboard) {
                            // Activities must be started on the main thread, so only the
                            // navigation switches back from IO.
                            withContext(Dispatchers.Main) {
                                val intent = Intent(
                                    this@InnovativeArabicByVoice,
                                    InnovativeEnableAndSwitchKeyboardActivity::class.java
                                )
                                // NEW_TASK with CLEAR_TASK clears the current task before the new
                                // activity starts, so this screen and anything below it are
                                // removed.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                this@InnovativeArabicByVoice.startActivity(intent)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(
                                this@InnovativeArabicByVoice,
                                InnovativeEnableAndSwitchKeyboardActivity::class.java
                            )
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            this@InnovativeArabicByVoice.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    // A failed check only prints the trace and leaves the user on this screen.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Implements (String) -> Unit so it can be passed as the grant callback to requestPermissions
     * and also be called directly with the permission name.
     */
    class VoicePermissionGranted(private val activity: InnovativeArabicByVoice) : (String) -> Unit {
        override fun invoke(permission: String) {
            AppLogger.logEvent("voc_perm_accpt_voc_act")
            AppLogger.log("WriteSindhiByVoice Activity user Allow Voice Permission")
            activity.startSpeechRecognition()
        }
    }

    /**
     * Implements () -> Unit so it fits the denial callback of requestPermissions. It only logs and
     * shows a toast, leaving the user free to tap the mic again.
     */
    class VoicePermissionDenied(private val activity: InnovativeArabicByVoice) : () -> Unit {
        override fun invoke() {
            AppLogger.logEvent("voc_perm_dnd_voc_act")
            AppLogger.log("WriteSindhiByVoice Activity user Denied Voice Premission")
            Toast.makeText(activity, "Please Allow Voice Permission.", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
