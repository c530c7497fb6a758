package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.adapters.ActivityInnovativeTranslationBinding
import app.adapters2.ThreeTabStateAdapterC
import app.ads.splash.ClickDispatcher
import app.conversation.listeners.CallbackAdapter
import com.melnodor.urdu.english.keyboard.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.LanguageNameViewModel

/**
 * Translate / History / Favourites tabs (ThreeTabStateAdapterC), kept in step with the bottom
 * navigation. The extra "selectedId" ("tran", "his" or "fav") names the tab to open.
 */
class InnovativeTranslationActivity : AppCompatActivity() {

    val binding by lazy {
        ActivityInnovativeTranslationBinding.inflate(layoutInflater)
    }

    // Activity-scoped, so the three fragments share it through sharedViewModel
    val viewModel: LanguageNameViewModel by viewModel()

    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    fun getLanguageName(code: String): String = viewModel.getLanguageName(code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The History and Favourites tabs put their delete item in this bar's menu
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(3, this))
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.viewPager.adapter = ThreeTabStateAdapterC(supportFragmentManager, lifecycle)
        // The bottom navigation moves the pager (CallbackAdapter), and a swipe selects the tab
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(CallbackAdapter(0, this))
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigationView.selectedItemId = when (position) {
                    1 -> R.id.historyNav
                    2 -> R.id.favroiteNav
                    else -> R.id.translationNav
                }
            }
        })
        binding.bottomNavigationView.selectedItemId = when (intent.getStringExtra("selectedId")) {
            "his" -> R.id.historyNav
            "fav" -> R.id.favroiteNav
            else -> R.id.translationNav
        }
    }

    companion object {
        const val UNSET = 0
    }
}
