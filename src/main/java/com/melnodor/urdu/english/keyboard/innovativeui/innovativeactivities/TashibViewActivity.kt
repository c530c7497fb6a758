package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapters.ActivityTashibViewBinding
import app.ads.splash.OptionClickListener
import app.ads.splash.ToolbarClickListener
import app.core.AppLogger
import app.core.IntListener
import app.listeners.ScreenActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.TasbihViewModel

/**
 * Tasbih counter: TasbihView counts taps and resets, the count is kept in TasbihViewModel and
 * stored in the repository; the arrows step through the tasbih backgrounds.
 */
class TashibViewActivity : AppCompatActivity() {

    val binding by lazy { ActivityTashibViewBinding.inflate(layoutInflater) }

    val viewModel: TasbihViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppLogger.eventLogger.logEvent("tasbih_act_create")
        binding.toolbar.setNavigationOnClickListener(ScreenActionListener(this, 6))
        binding.btnPrevious.setOnClickListener(ToolbarClickListener(this, 4))
        binding.btnNext.setOnClickListener(OptionClickListener(6, this))

        viewModel.selectedTasbihImage.observe(this) { image ->
            binding.imgTasbihBg.setImageResource(image)
        }
        viewModel.tasbihCounts.observe(this) { count ->
            binding.tasbihView.setCountValue(count)
            binding.tasbihView.invalidate()
        }
        // A tap reports the new count and Ok on reset reports 0; both are shown and stored.
        binding.tasbihView.setCustomViewListener(IntListener { count ->
            viewModel.repository.setTasbihCounts(count)
            viewModel.tasbihCounts.value = count
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
