/*
 * Runs a four-page intro pager with a row of dot indicators and a Next/Done button, then hands off
 * to a follow-up screen. The field currentPage is the shared state: swipes update it through the
 * page-change listener, and the Next button updates it directly. Each change calls
 * updateIndicators, which rebuilds the dots and the button label. Skip, or Next on the last page,
 * saves a preference flag and calls openNextScreen. That method picks the main screen or the
 * keyboard-setup screen based on keyboard status and clears the current task.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import adapters.IntroPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import base.ScreenMarker
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.databinding.ActivityOnboardIntroScreenBinding
import app.core.PreferenceStore
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled
import com.zipoapps.premiumhelper.PremiumHelper
import common.setOnClickListener
import org.koin.android.ext.android.inject

class OnboardIntroScreenActivity : AppCompatActivity(), ScreenMarker {

    /**
     * Assigned in onCreate before the adapter and updateIndicators read it; reading it earlier
     * throws.
     */
    private lateinit var layouts: IntArray
    /**
     * Index of the page shown, kept equal to the pager position by the listener and the Next
     * button.
     */
    private var currentPage = INITIAL_PAGE_INDEX

    private val binding by lazy {
        ActivityOnboardIntroScreenBinding.inflate(layoutInflater)
    }
    private val prefs: PreferenceStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Content is drawn behind the system bars, so the listener pads the root by the bar insets
        // to keep views clear of them; it returns the insets without consuming them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)

        layouts = intArrayOf(
            R.layout.intro_layout_one,
            R.layout.intro_layout_two,
            R.layout.intro_layout_three,
            R.layout.intro_layout_four
        )

        binding.instructionVP.adapter = IntroPagerAdapter(layouts)

        // Registering this listener keeps currentPage and the dots in step when the user swipes.
        binding.instructionVP.addOnPageChangeListener(pageChangeListener)

        binding.tvSkip.setOnClickListener("skip") {
            prefs.saveBoolean("IstructionLanguageShowe", true)
            openNextScreen(this)
        }

        binding.btnNext.setOnClickListener("next") {
            // Checks the pager's own currentItem, so Done on the last page finishes the intro.
            if (binding.instructionVP.currentItem == layouts!!.size - 1) {
                prefs.saveBoolean("IstructionLanguageShowe", true)
                openNextScreen(this)
            } else {
                val nextPage = currentPage + 1
                // Guards the upper bound: with four layouts, page 2 advances to 3, and page 3
                // never reaches here because the branch above catches it.
                if (nextPage < layouts!!.size) {
                    currentPage = nextPage
                    binding.instructionVP.setCurrentItem(currentPage, true)
                    updateIndicators()
                }
            }
        }

        // First draw for page 0, since the listener fires only on later selections.
        updateIndicators()
    }

    private fun updateIndicators() {
        // Dots are rebuilt from scratch on every call, so clearing first prevents duplicates.
        binding.lyIndicator.removeAllViews()
        val len = layouts!!.size
        val dots = arrayOfNulls<ImageView>(len)
        val dotMargin = resources.getDimensionPixelSize(R.dimen.dot_margin)
        var i = 0
        var j = 0
        // Adds one dot per layout; i and j advance together. With four layouts and currentPage 1,
        // only the second dot gets the selected drawable.
        while (i < len) {
            dots[j] = ImageView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(dotMargin, 0, dotMargin, 0)
            // Equal weights spread the dots evenly across the indicator row.
            params.weight = 1f
            params.gravity = Gravity.CENTER
            dots[j]!!.layoutParams = params
            dots[j]!!.setImageResource(R.drawable.unselected_indicator) // Set unselected as default
            binding.lyIndicator.addView(dots[j])

            // Make the current page selected
            if (j == currentPage) {
                dots[j]!!.setImageResource(R.drawable.selected_indicator)
            }
            j++
            i++
        }

        // Shows "Done" only on the last index (3 of 4 pages); every other page shows "Next".
        binding.btnNext.text = if (currentPage == layouts!!.size - 1) "Done" else "Next"

    }

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateIndicators()
            }

            override fun onPageScrolled(
                arg0: Int, arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        }

    private fun openNextScreen(activity: Activity) {
        val i: Intent
        // The main screen opens only if the keyboard is both enabled and set as default; otherwise
        // the user goes to the enable-and-switch screen.
        if (activity.isKeyboardEnabled() && activity.isDefaultKeyboard()) {
            i = Intent(activity, NewMainActivity::class.java).putExtra("is_from_intro", true)
            // Add the new-task flag
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            PremiumHelper.getInstance().ignoreNextAppStart()
            i = Intent(activity, InnovativeEnableAndSwitchKeyboardActivity::class.java).putExtra("is_from_intro", true)
            // Add the new-task flag
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Combined with NEW_TASK, which both branches add, CLEAR_TASK empties the existing task,
        // so Back does not return to the intro.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(i)
    }

    companion object {
        /**
         * Pager and indicators start on the first page.
         */
        const val INITIAL_PAGE_INDEX = 0
    }
}
