/*
 * Shows the repository's country list in a CountryAdapter, passing the caller's current code so
 * the adapter can mark that row. A tap on a row returns its code as the activity result and
 * finishes the screen. The toolbar's navigation goes to ScreenActionListener(this, 4), and no
 * result is set here for that path.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ActivityInnovativeLanguageSelectionBinding
import app.adapters2.CountryAdapter
import app.listeners.ScreenActionListener
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt.KEY_LANGUAGE_CODE
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt.KEY_SOURCE_LANGUAGE_CODE
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.LanguageNameViewModel

/**
 * The language list. The caller's current language ("source_language_code") carries the check
 * mark; a tap returns RESULT_OK with the row's code under "lnguage_code".
 */
class InnovativeLanguageSelectionActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityInnovativeLanguageSelectionBinding.inflate(layoutInflater)
    }

    private val viewModel: LanguageNameViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ScreenActionListener(this, 4))

        val adapter = CountryAdapter { country ->
            setResult(RESULT_OK, Intent().putExtra(KEY_LANGUAGE_CODE, country.countryCode))
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // When the caller sends no "source_language_code" extra, null is passed as the current
        // code.
        adapter.updateCountries(viewModel.repository.getAllCountries, intent.getStringExtra(KEY_SOURCE_LANGUAGE_CODE))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
