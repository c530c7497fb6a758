/*
 * Runs a translation screen: it binds the views of its layout by id, restores the last translation
 * once per process, and gives each control a listener object that receives the fragment itself. A
 * request runs from translateInput, which checks connectivity, non-empty input and distinct
 * languages, through ML Kit language identification, which may replace the source language, to
 * translateText, which translates off the main thread and then shows, remembers and stores the
 * result. The source and destination codes live in this fragment and are mirrored into the view
 * model's repository. The host activity is cast in onAttach, so attachment must come before any of
 * these methods run.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.adapters.FragmentTranslationBinding
import app.ads.EventMetadataTask
import app.ads.NativeAdLoadedCallbackAdapter
import app.ads.splash.ActivityResultListener
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.CallbackAdapter
import app.conversation.listeners.DismissClickListener
import app.conversation.listeners.translate
import app.listeners.capitalize
import app.listeners.hideKeyboard
import app.listeners.substringBeforeParen
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeLanguageSelectionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import androidx.viewbinding.ViewBindings
import app.keyboard.KeyboardSpaceTarget
import com.google.mlkit.nl.languageid.LanguageIdentification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import ui.viewmodel.LanguageNameViewModel

class TranslationFragment : Fragment() {
    lateinit var binding: FragmentTranslationBinding
    val viewModel: LanguageNameViewModel by sharedViewModel()
    /**
     * Parent Job for every translation coroutine started in translateText; it is cancelled in
     * onDestroy.
     */
    val coroutineScope = Job()
    @JvmField
    var speechPending = false

    /**
     * These two values are the only request codes launchLanguageSelection acts on: 1 picks the
     * source launcher and 2 the destination launcher.
     */
    val sourceRequestCode = 1
    val destRequestCode = 2

    @JvmField
    var sourceLanguageCode = ""
    @JvmField
    var destLanguageCode = ""
    lateinit var myActivity: InnovativeTranslationActivity

    /**
     * Being in the companion object, these values outlive any single fragment instance. A
     * recreated fragment therefore sees the translation made by an earlier one, and the restore
     * block in onCreateView runs only once while the process lives.
     */
    companion object {
        var translationRestored = false
        @JvmField
        var lastTranslation: InnovativeTranslationTable? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragmentinnotranslation, container, false)

        // Fails on the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The four containers are only checked for presence and are not kept. A layout without any
        // of them fails here with the resource name in the message.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clButtonContainer) ?: missingView(R.id.clButtonContainer)

        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clButtonContainerBottom) ?: missingView(R.id.clButtonContainerBottom)

        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clInputConatiner) ?: missingView(R.id.clInputConatiner)

        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clLanguageLayout) ?: missingView(R.id.clLanguageLayout)

        val clMicButton: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.clMicButton) ?: missingView(R.id.clMicButton)

        val clSpeakButton: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.clSpeakButton) ?: missingView(R.id.clSpeakButton)

        val crdTranslationButton: MaterialCardView =
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.crdTranslationButton) ?: missingView(R.id.crdTranslationButton)

        val etInputText: TextInputEditText =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etInputText) ?: missingView(R.id.etInputText)

        val imgClearButton: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imgClearButton) ?: missingView(R.id.imgClearButton)

        val imgOutputCopyButton: ImageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgOutputCopyButton) ?: missingView(R.id.imgOutputCopyButton)

        val imgOutputFavButton: ImageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgOutputFavButton) ?: missingView(R.id.imgOutputFavButton)

        val imgOutputShareButton: ImageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgOutputShareButton) ?: missingView(R.id.imgOutputShareButton)

        val imgOutputSpeakButton: ImageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgOutputSpeakButton) ?: missingView(R.id.imgOutputSpeakButton)

        val imgRotatingBtn: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imgRotatingBtn) ?: missingView(R.id.imgRotatingBtn)

        val outputContainer: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.outputContainer) ?: missingView(R.id.outputContainer)

        val progressBar: ProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: missingView(R.id.progressBar)

        val tvInputLanguage: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvInputLanguage) ?: missingView(R.id.tvInputLanguage)

        val tvOutputLanguage: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvOutputLanguage) ?: missingView(R.id.tvOutputLanguage)

        val tvOutputText: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvOutputText) ?: missingView(R.id.tvOutputText)

        val tvTranslateButton: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.tvTranslateButton) ?: missingView(R.id.tvTranslateButton)

        // The root is cast to ScrollView, so the layout's root element must be a ScrollView or
        // this line throws ClassCastException.
        binding = FragmentTranslationBinding(
            view as ScrollView,
            clMicButton,
            clSpeakButton,
            crdTranslationButton,
            etInputText,
            imgClearButton,
            imgOutputCopyButton,
            imgOutputFavButton,
            imgOutputShareButton,
            imgOutputSpeakButton,
            imgRotatingBtn,
            outputContainer,
            progressBar,
            tvInputLanguage,
            tvOutputLanguage,
            tvOutputText,
            tvTranslateButton
        )

        // The starting codes come from the repository. The restore block below may overwrite them
        // before the labels are set.
        sourceLanguageCode = viewModel.repository.lasSelectedSourceLanguageCode.toString()
        destLanguageCode = viewModel.repository.lasSelectedDestLanguageCode.toString()

        // The output area stays hidden until translateText receives a non-null result and makes it
        // visible.
        binding.outputContainer.visibility = View.INVISIBLE

        binding.etInputText.movementMethod = ScrollingMovementMethod()
        binding.tvOutputText.movementMethod = ScrollingMovementMethod()

        binding.etInputText.addTextChangedListener(InputTextWatcher(this))

        // Restore happens at most once per process because translationRestored is never reset
        // here. It writes the saved codes back to the repository and retranslates the saved input.
        // For example, a saved record with codes "en" and "ur" puts those codes in both places and
        // translates the text again. Because myActivity is set in onAttach, which runs before
        // onCreateView, translateInput can use it here.
        if (!translationRestored) {
            if (lastTranslation != null) {
                // Restore state
                sourceLanguageCode = lastTranslation!!.sourceLanCode.toString()
                destLanguageCode = lastTranslation!!.destLanCode.toString()
                binding.etInputText.setText(lastTranslation!!.inputString)
                viewModel.repository.lasSelectedSourceLanguageCode = sourceLanguageCode
                viewModel.repository.lasSelectedDestLanguageCode = destLanguageCode
                translateInput()
            }
            translationRestored = true
        }

        // The labels are set after the restore block, so they show the restored codes when there
        // was something to restore.
        binding.tvInputLanguage.text =
            viewModel.getLanguageName(sourceLanguageCode).capitalize().substringBeforeParen()

        binding.tvOutputLanguage.text =
            viewModel.getLanguageName(destLanguageCode).capitalize().substringBeforeParen()

        // Several listener classes are reused with a second argument of 0 or 1, so each view's
        // handler is chosen by the pair of class and number.
        binding.imgRotatingBtn.setOnClickListener(TranslationClickListener(this, 0))
        binding.tvInputLanguage.setOnClickListener(TranslationClickListener2(this, 0))

        binding.tvOutputLanguage.setOnClickListener(OutputOrFavoriteClickListener(this, 0))
        binding.crdTranslationButton.setOnClickListener(TranslateOrSpeakClickListener(this, 0))

        binding.clSpeakButton.setOnClickListener(ActionClickListener(7, this))

        binding.clMicButton.setOnClickListener(TranslationClickListener(this, 1))
        binding.imgOutputShareButton.setOnClickListener(TranslationActionClickListener(this, 1))
        binding.imgOutputCopyButton.setOnClickListener(TranslationClickListener2(this, 1))
        binding.imgOutputFavButton.setOnClickListener(OutputOrFavoriteClickListener(this, 1))
        binding.imgOutputSpeakButton.setOnClickListener(TranslateOrSpeakClickListener(this, 1))

        binding.imgClearButton.setOnClickListener(TranslationActionClickListener(this, 0))
        setHasOptionsMenu(false)

        Timber.tag("translation_fragment_create")
        Timber.e("Translation Fragment created")

        return binding.root
    }

    override fun onDestroy() {
        // Cancelling the parent Job here also cancels any translation coroutine still waiting on
        // its IO work, before the view binding could be touched.
        coroutineScope.cancel(null)
        super.onDestroy()
    }

    fun translateInput() {
        // Returns at once while the host activity is finishing, so no dialog, toast or ML Kit call
        // is started for a closing screen.
        if (myActivity.isFinishing) return

        try {
            val connectivityManager =
                myActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities =
                network?.let { connectivityManager.getNetworkCapabilities(it) }

            // Only Wi-Fi, cellular or Ethernet transports count as connected. No active network,
            // or a network with only some other transport, leads to the no-internet dialog.
            val isConnected = networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )

            if (isConnected) {
                val inputText = binding.etInputText.text.toString()

                // An empty input shows the "empty" toast. Identical source and destination codes
                // show a toast and log entry instead of translating.
                if (inputText.isNotEmpty()) {
                    if (sourceLanguageCode.contentEquals(destLanguageCode).not()) {
                        // The button text is swapped for the progress bar here. translateText
                        // swaps them back when the translation call returns.
                        binding.tvTranslateButton.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE

                        val languageIdentification =
                            LanguageIdentification.getClient()

                        // Identification runs asynchronously, so the rest of this method,
                        // including hiding the keyboard, finishes before any listener fires.
                        languageIdentification.identifyLanguage(inputText)
                            .addOnSuccessListener(
                                NativeAdLoadedCallbackAdapter {
                                    // An "und" result means the language could not be identified,
                                    // and translation then goes ahead with the current source
                                    // code.
                                    it as String
                                    if (!it.contentEquals("und")) {
                                        if (!it.contentEquals("")) {
                                            var lastTranslationLanguage = ""
                                            // Scans every country entry without stopping, so if
                                            // several share the detected code the last match wins.
                                            // If none matches, the source language is left
                                            // unchanged but translation still happens.
                                            for (countryNames in viewModel.repository.getAllCountries) {
                                                if (countryNames.countryCode.contentEquals(it)) {
                                                    lastTranslationLanguage = countryNames.countryName
                                                }
                                            }

                                            if (!lastTranslationLanguage.contentEquals("")) {
                                                Timber.tag("lang_auto_chgd_trns_frgmt")
                                                Timber.e(
                                                    "TranslationFragmentInnovative User translate Language Auto Change From ${binding.tvInputLanguage.text}  to    ${lastTranslationLanguage.capitalize()
                                                        .substringBeforeParen()}}"
                                                )

                                                // The label and both copies of the source code are
                                                // updated before translateText runs. For example,
                                                // input identified as "fr" with a matching entry
                                                // makes "fr" the source for this and later
                                                // translations.
                                                binding.tvInputLanguage.text =
                                                    lastTranslationLanguage.capitalize()
                                                        .substringBeforeParen().trim()
                                                viewModel.repository.lasSelectedSourceLanguageCode = it
                                                sourceLanguageCode = it
                                            }
                                        }

                                        translateText(inputText)
                                        binding.tvTranslateButton.hint =
                                            "Type here to translate."
                                    } else {
                                        translateText(inputText)
                                    }
                                }
                            )
                            .addOnFailureListener(
                                EventMetadataTask(this, inputText)
                            )
                            .addOnCompleteListener { languageIdentification.close() }
                        myActivity.hideKeyboard()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.sourceinoandinotraninonotinoname),
                            Toast.LENGTH_SHORT
                        ).show()
                        Timber.tag("lng_bth_sme__trns_frgmt")
                        Timber.e(
                            "TranslationFragmentInnovative User translate         but   " + getString(R.string.sourceinoandinotraninonotinoname)
                        )
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.empty),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                showNoInternetDialog()
            }
        } catch (_: Exception) {
        }
    }

    // Language identification failed: translate with the source language unchanged.
    fun onTranslationFailed(input: String) {
        translateText(input)
    }

    /**
     * The dialog is built on the host activity and has a single negative button, whose click is
     * handled by DismissClickListener created with 1.
     */
    fun showNoInternetDialog() {
        AlertDialog.Builder(myActivity).apply {
            setTitle("No internet Connection")
            setMessage("Please turn on internet connection to continue")
            setNegativeButton("close", DismissClickListener(1))
        }.create().show()
    }

    fun translateText(t: String) {
        // Each translation runs as a child of the coroutineScope Job. Cancelling it in onDestroy()
        // stops every pending translation, so none writes to the binding afterwards.
        CoroutineScope(coroutineScope).launch(Dispatchers.Main) {
            var result: String? = null
            withContext(Dispatchers.IO) {
                // Blocking ML Kit translation on the IO thread; any failure gives null.
                result = translate(t, sourceLanguageCode, destLanguageCode)
            }
            // The button text and progress bar are restored whatever the result, which undoes the
            // swap made in translateInput.
            binding.tvTranslateButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            // String?.equals(null, false) is true only for a null result. A null result leaves the
            // output and the stored translation untouched.
            if (!result.equals(null, false)) {
                binding.outputContainer.visibility = View.VISIBLE
                // The fav icon is reset to unfilled because every new translation is stored with
                // isFavorite = false.
                binding.imgOutputFavButton.setImageResource(R.drawable.icinounfillinofavoriteinoicon)

                binding.tvOutputText.text = result

                // The new record becomes the one a later fragment instance restores, and it is
                // also passed to the repository for storage.
                lastTranslation = InnovativeTranslationTable(
                    inputString = t,
                    outputString = result,
                    sourceLanCode = sourceLanguageCode,
                    destLanCode = destLanguageCode,
                    isFavorite = false
                )
                viewModel.repository.insertTranslation(
                    lastTranslation!!
                )
            }
        }
    }

    /**
     * These registrations run as property initializers while the fragment is being constructed, so
     * they happen before it is created, as registerForActivityResult requires.
     */
    val sourceLanguageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), KeyboardSpaceTarget(7, this))
    val destLanguageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(4, this))

    /**
     * The chosen language code is sent under the same extra key to both launchers. Any request
     * code other than 1 or 2 launches nothing.
     */
    fun launchLanguageSelection(requestCode: Int, languageCode: String) {
        val languageIntent = Intent(
            myActivity,
            InnovativeLanguageSelectionActivity::class.java
        ).apply { putExtra("source_language_code", languageCode) }

        when (requestCode) {
            sourceRequestCode -> sourceLanguageLauncher.launch(languageIntent)
            destRequestCode -> destLanguageLauncher.launch(languageIntent)
        }
    }

    /**
     * The current source code is requested as the recognition language, so speech is recognised in
     * whatever language translateInput last set or detected.
     */
    fun startVoiceInput() {
        try {
            val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                this.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                this.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode)
                this.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speechinoprompt))
            }
            // ActivityNotFoundException from the launch, thrown when no activity handles speech
            // recognition, gives the "language not supported" toast. Any other exception,
            // including one raised while building the intent, reaches the outer catch and gives
            // the general "not supported" toast.
            try {
                speechLauncher.launch(recognizerIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireActivity(),
                    "" + getString(R.string.languageinoisinonotinosupported),
                    Toast.LENGTH_SHORT
                ).show()
                Timber.tag("vc_lng_nt_spt_trns_frgmt")
                Timber.e(
                    "TranslationFragmentInnovative Voice Language Not Support Crash ${getString(R.string.languageinoisinonotinosupported)}"
                            + "       and exception is " + e.message
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.notinosupported),
                Toast.LENGTH_SHORT
            ).show()
            Timber.tag("divc_nt_spt_excpt_trns_frgmt")
            Timber.e(
                "TranslationFragmentInnovative Voice Simple Crash ${getString(R.string.notinosupported)}" + "       and exception is " + e.message
            )
        }
    }

    /**
     * Registered at construction like the language launchers; the result is handed to
     * CallbackAdapter created with 5 and this fragment.
     */
    val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(5, this))


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fixes the host type: attaching to any other activity throws ClassCastException.
        // It also sets myActivity, which translateInput, showNoInternetDialog and
        // launchLanguageSelection use.
        myActivity = context as InnovativeTranslationActivity
    }
}
