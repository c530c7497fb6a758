/*
 * Drives a single-word lookup. SearchTextWatcher and DictionarySearchEditorListener are attached
 * to the search field. searchWord shows the progress view, builds the entry URL from the
 * dictionary language and the trimmed word, and enqueues the request with
 * DictionaryResponseCallback. bindMeanings turns parsed meanings into one block of text plus a
 * horizontal synonym list. The speak button reads the field aloud in the dictionary language, and
 * a native ad is loaded on create and passed with a new banner binding to NativeAdLoadedHandler.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ActivityDictionaryBinding
import app.adapters.NativeBannerBinding
import app.adapters2.SynonymsAdapter
import app.ads.NativeAdHelper
import app.ads.splash.OptionClickListener
import app.conversation.listeners.DictionaryResponseCallback
import app.conversation.listeners.DictionarySearchEditorListener
import app.conversation.listeners.NativeAdLoadedHandler
import app.conversation.listeners.SearchTextWatcher
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.resrApi.ApiClient
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMeaning
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.DictionaryViewModel

/**
 * Looks one word up in the dictionary service and shows its meanings, examples and synonyms.
 */
class InnovativeDictionaryActivity : AppCompatActivity() {

    val binding: ActivityDictionaryBinding by lazy {
        ActivityDictionaryBinding.inflate(layoutInflater)
    }

    val viewModel: DictionaryViewModel by viewModel()

    /** Set by SearchTextWatcher while the search field holds text. */
    @JvmField
    var searchEnabled = false

    @JvmField
    var currentWord = ""

    private val synonymsAdapter = SynonymsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(OptionClickListener(5, this))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.searchInput.setOnEditorActionListener(DictionarySearchEditorListener(this))
        binding.clearButton.setOnClickListener { binding.searchInput.setText("") }
        binding.speakButton.setOnClickListener {
            val repository = viewModel.repository
            // stopTTS runs first, so speech already playing is stopped before the field is spoken;
            // the field's text is spoken untrimmed, unlike in searchWord.
            repository.stopTTS()
            repository.setLangAndSpeakOut(repository.geVoiceRecognitionCode(languageCode()), binding.searchInput.text.toString())
        }
        binding.synonymsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.synonymsList.adapter = synonymsAdapter

        val adLoaded = NativeAdLoadedHandler(NativeBannerBinding.inflate(layoutInflater), this)
        NativeAdHelper.loadNativeAd(this, getString(R.string.admob_native_trasnaltion_fragment)) { adLoaded.invoke(it) }
    }

    /** The dictionary language: the last one chosen for it, English when none is. */
    private fun languageCode(): String {
        val repository = viewModel.repository
        // Only an empty code falls back to "en"; any non-empty code from the repository is used as
        // it is.
        return repository.getCodeFromNameForDictionary(repository.getLasSelectedDicDestLanguageName())
            .ifEmpty { "en" }
    }

    /** Looks the typed word up; DictionaryResponseCallback shows the reply. */
    fun searchWord() {
        // Trimming means a field holding "  cat " looks up "cat"; an empty field still builds a
        // request with an empty word.
        val word = binding.searchInput.text.toString().trim()
        binding.progressView.visibility = View.VISIBLE
        // The result area is hidden while the request is pending, so the previous word's meanings
        // are not left showing.
        binding.resultContainer.visibility = View.GONE
        // enqueue returns at once; the reply is handled later by DictionaryResponseCallback
        // holding this activity.
        ApiClient.INSTANCE.getDictionaryApi()
            .searchDictionary(ApiClient.dictionaryEntryUrl(languageCode(), word))
            .enqueue(DictionaryResponseCallback(this))
    }

    companion object {
        const val defaultInt = 0

        /** Shows each part of speech with its numbered definitions and examples, and the synonyms. */
        @JvmStatic
        fun bindMeanings(activity: InnovativeDictionaryActivity, meanings: List<InnovativeMeaning>) {
            // A meaning "noun" with definitions "a small animal" (example "the cat sat") and "a
            // person" becomes the heading "noun", then "1. a small animal", then an indented
            // quoted example, then "2. a person", then a blank line. The final trim drops the
            // trailing newlines. A null part of speech or definition gives empty text, and a null
            // definitions list leaves just the heading line.
            val text = StringBuilder()
            val synonyms = ArrayList<String>()
            for (meaning in meanings) {
                text.append(meaning.partOfSpeech ?: "").append('\n')
                meaning.definitions?.forEachIndexed { index, definition ->
                    text.append(index + 1).append(". ").append(definition.definition ?: "").append('\n')
                    definition.example?.let { text.append("   \"").append(it).append("\"\n") }
                    // Synonyms are gathered from every definition of every meaning in order, with
                    // duplicates kept.
                    definition.synonyms?.let { synonyms.addAll(it) }
                }
                text.append('\n')
            }
            activity.binding.meaningsView.text = text.toString().trim()
            // The adapter's list is replaced whole and fully redrawn; with no synonyms the emptied
            // list is still set and only the heading is hidden.
            activity.synonymsAdapter.synonyms = synonyms
            activity.synonymsAdapter.notifyDataSetChanged()
            activity.binding.synonymsHeading.visibility = if (synonyms.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
