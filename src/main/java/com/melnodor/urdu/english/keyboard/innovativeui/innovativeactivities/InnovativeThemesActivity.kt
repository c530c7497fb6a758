/*
 * Hosts the theme tabs: a ViewPager2 fed by ThreeTabStateAdapterB is tied to the TabLayout by
 * TabLayoutMediator. Each tab's title is taken by page position from the theme_tabs string array,
 * and the toolbar's navigation goes to ToolbarClickListener(this, 3).
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapters.ActivityInnovativeThemesBinding
import app.adapters2.ThreeTabStateAdapterB
import app.ads.splash.ToolbarClickListener
import app.core.AppLogger
import com.google.android.material.tabs.TabLayoutMediator
import com.melnodor.urdu.english.keyboard.R

/**
 * Keyboard themes: Solid, Gradient and Premium tabs (ThreeTabStateAdapterB). The tab fragments share
 * this activity's FlagViewModel, through which a theme applied in PreviewThemeActivity refreshes
 * every grid.
 */
class InnovativeThemesActivity : AppCompatActivity() {

    val binding by lazy { ActivityInnovativeThemesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppLogger.eventLogger.logEvent("thm_act_create")
        binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 3))
        binding.viewPager.adapter = ThreeTabStateAdapterB(supportFragmentManager, lifecycle)
        // Titles are indexed by page position, so the array needs at least as many entries as the
        // adapter has pages, or building the extra tab throws.
        val titles = resources.getStringArray(R.array.theme_tabs)
        // attach() needs the pager's adapter already set, as it is on the line above; the mediator
        // then builds one tab per page and keeps tab and page selection in step.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
