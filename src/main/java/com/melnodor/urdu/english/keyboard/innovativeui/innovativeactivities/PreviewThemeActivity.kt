/*
 * Previews a keyboard theme passed in the launch intent and lets the user apply it. onCreate reads
 * three intent extras and uses them to decide which of the premium, input and preview views are
 * visible. It then paints the included keyboard layout using resource ids taken from the model for
 * backgrounds, key drawables and text and tint colours. A back press, or a missing model, finishes
 * the screen with RESULT_OK. Three nested function objects keep a reference to the activity, and
 * to a model where they need one. When invoked, they switch the screen to its typing state or save
 * the theme through the view model's repository, so they expect onCreate to have run.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import app.listeners.ScreenActionListener
import app.ads.RewardedInterstitialManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel
import com.bumptech.glide.Glide
import app.adapters.ActivityPreviewThemeBinding
import app.conversation.listeners.PreviewThemeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.FlagViewModel

class PreviewThemeActivity : AppCompatActivity() {

    /**
     * Inflated on first access. The first access is setContentView in onCreate, so the nested
     * action classes get the same binding that is on screen when they read it later.
     */
    val bindingLazy = lazy {
        ActivityPreviewThemeBinding.inflate(layoutInflater)
    }

    val binding: ActivityPreviewThemeBinding get() = bindingLazy.value

    /**
     * Koin lazy delegate. onCreate never resolves it; the nested action classes first resolve it
     * through .value when they run.
     */
    val viewModelLazy = viewModel<FlagViewModel>()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The listener gets this activity and the number 5; its behaviour is defined by
        // ScreenActionListener itself.
        binding.toolbar.setNavigationOnClickListener(ScreenActionListener(this, 5))
        // backPressedCallback is already set here because property initialisers run when the
        // activity is constructed, before onCreate, even though it is declared further down.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        RewardedInterstitialManager.loadRewardedAd(this)
        // Missing extras default to false, so a bare intent gives the plain, non-rewarded preview
        // with the Apply button.
        val isShowMic = intent.getBooleanExtra("isSelected", false)
        // From API 33 the typed overload is used; older platforms fall back to the untyped call.
        // On either path a missing or absent extra gives null, which sends control to the else
        // branch at the end of onCreate.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "InnovativeThemeModel",
                com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel::class.java
            )
        } else {
            intent.getParcelableExtra<InnovativeThemeModel>(
                "InnovativeThemeModel"
            )
        }
        val isRewerd = intent.getBooleanExtra("isRewarded", false)
        // A rewarded theme shows the premium badge and texts and relabels the button. The search
        // bar and preview card keep whatever visibility the layout gives them, since this branch
        // does not touch them.
        if (isRewerd) {
            binding.premiumIcon.visibility = View.VISIBLE
            binding.tvPremium.visibility = View.VISIBLE
            binding.tvPremium2.visibility = View.VISIBLE
            binding.btnApply.text = getString(R.string.watch_video_ad)
        } else {
            binding.premiumIcon.visibility = View.GONE
            binding.tvPremium.visibility = View.GONE
            binding.tvPremium2.visibility = View.GONE
            // When isSelected is true the screen opens straight in its typing state. The search
            // bar is shown, the preview card and Apply button are hidden, and the input field
            // takes focus.
            if (isShowMic) {
                binding.searchBar.visibility = View.VISIBLE
                binding.imageTransparencyCrd.visibility = View.GONE
                binding.btnApply.visibility = View.GONE
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                binding.etInput.requestFocus()
                imm.showSoftInput(binding.etInput, 0)
                // The soft input mode is set as well, because showSoftInput alone can be ignored
                // while the window does not yet have focus during onCreate.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            } else {
                binding.searchBar.visibility = View.GONE
                binding.imageTransparencyCrd.visibility = View.VISIBLE
                binding.btnApply.visibility = View.VISIBLE
            }
            // This label is set even when the button was hidden just above. It only matters if one
            // of the action classes or the layout shows the button again.
            binding.btnApply.text = "APPLY"
        }
        // The container is hidden for every theme, rewarded or not.
        binding.crdADContainer.visibility = View.GONE
        if (model != null) {
            val fragmentName = model.themeFragment

            // Decides how model.bgColor is read. "Solid_Theme" treats it as a colour resource.
            // "Gradient_Image" and "premium_Theme" let Glide load it as an image resource into a
            // transparent card. Any other name leaves the card and image as the layout defines
            // them.
            when (fragmentName) {
                "Solid_Theme" -> {
                    binding.imageTransparencyCrd.setCardBackgroundColor(getColor(model.bgColor))
                    binding.imageTransparency.visibility = View.GONE
                }

                "Gradient_Image", "premium_Theme" -> {
                    binding.imageTransparencyCrd.setCardBackgroundColor(
                        getColor(android.R.color.transparent)
                    )
                    Glide.with(this).load(model.bgColor).into(binding.imageTransparency)
                    binding.imageTransparency.visibility = View.VISIBLE
                }
            }
            // The top view starts transparent. The second when block below replaces this only for
            // the three known theme names, so an unknown name leaves it transparent.
            val context = binding.includedLayout.root.context
            binding.includedLayout.topView.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent)
            )
           // model.textColor is a colour resource id. Each icon view below is tinted with it. The
           // next view's tint is overwritten again after the backgrounds are set.
           binding.includedLayout.shift.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context,model.textColor))
            binding.includedLayout.space.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context,model.textColor))
            binding.includedLayout.emojie.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context,model.textColor))
            binding.includedLayout.theme.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context,model.textColor))
            binding.includedLayout.mic.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context,model.textColor))
            binding.includedLayout.seting.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context,model.textColor))
            binding.includedLayout.delete.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.includedLayout.root.context, model.textColor))
            binding.includedLayout.sym.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.includedLayout.root.context, model.textColor
                    )
                )
            binding.includedLayout.next.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.includedLayout.root.context, model.textColor
                    )
                )
            // This view takes textColor as text colour rather than as an image tint.
            binding.includedLayout.languageChange.setTextColor(
                binding.includedLayout.root.context.getColor(model.textColor)
            )

            // For each view from here to cST, model.buttonBackGround is used as a drawable
            // resource and model.textColor as the text colour. Each view gets its own
            // ContextCompat.getDrawable call rather than one drawable object assigned to all of
            // them.
            binding.includedLayout.xQ.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xQ.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xW.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xW.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xE.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xE.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xR.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xR.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xT.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xT.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xY.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xY.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xH.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xH.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xP.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xP.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xYY.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xYY.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.xha.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.xha.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2T.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2T.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1A.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1S.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1D.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1F.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1G.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1H.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1J.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1K.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1L.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x1A.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1S.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1D.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1F.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1G.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1H.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1J.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1K.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x1L.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2Z.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2SH.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2CH.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2B.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2n.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2lm.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.switchLng.background =
                ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.cST.background = ContextCompat.getDrawable(context, model.buttonBackGround)
            binding.includedLayout.x2Z.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2SH.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2CH.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2B.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2n.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.x2lm.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.switchLng.setTextColor(context.getColor(model.textColor))
            binding.includedLayout.cST.setTextColor(context.getColor(model.textColor))
            // The remaining views take their backgrounds from separate model resource ids:
            // spaceKey, languageBtn, funKey, which is shared by three views, and returnKey.
            binding.includedLayout.space.background =
                ContextCompat.getDrawable(context, model.spaceKey)
            binding.includedLayout.languageChange.background =
                ContextCompat.getDrawable(context, model.languageBtn)
            binding.includedLayout.shift.background =
                ContextCompat.getDrawable(context, model.funKey)
            binding.includedLayout.delete.background =
                ContextCompat.getDrawable(context, model.funKey)
            binding.includedLayout.sym.background =
                ContextCompat.getDrawable(context, model.funKey)
            binding.includedLayout.next.background = ContextCompat.getDrawable(context, model.returnKey)

            // Chooses the next view's tint. A "premium_Theme" model with themeId 2 gets white;
            // every other model gets textColor. For example, "premium_Theme" with themeId 3 falls
            // back to textColor, and so does "Solid_Theme" with themeId 2.
            var themeTint = 0
            if (model.themeFragment == "premium_Theme" && model.themeId == 2) {
                themeTint = ContextCompat.getColor(binding.includedLayout.root.context, R.color.white)
            } else {
                themeTint = ContextCompat.getColor(binding.includedLayout.root.context, model.textColor)
            }
            binding.includedLayout.next.imageTintList = ColorStateList.valueOf(themeTint)

            // model.topLayer is read as a colour resource for solid and gradient themes. For
            // premium themes it is a drawable resource, except when themeId is 3, where it is
            // again treated as a colour.
            when (fragmentName) {
                "Solid_Theme", "Gradient_Image" -> {
                    binding.includedLayout.topView.setBackgroundColor(getColor(model.topLayer))
                }

                "premium_Theme" -> {
                    if (model.themeId != 3) {
                        binding.includedLayout.topView.background =
                            ContextCompat.getDrawable(binding.root.context, model.topLayer)
                    } else {
                        binding.includedLayout.topView.setBackgroundColor(getColor(model.topLayer))
                    }
                }

            }


            // The click listener receives the rewarded flag, this activity and the non-null model.
            // What a tap does depends on that listener class.
            binding.btnApply.setOnClickListener(
                PreviewThemeClickListener(isRewerd,this,model)
            )
        } else {
          // With no model, the screen closes at once. This call goes through the dispatcher to
          // backPressedCallback, so the caller still receives RESULT_OK with themeSelected set.
          onBackPressed()
        }
    }



    /**
     * Enabled from construction, so it handles every back press. It adds themeSelected to the
     * activity's own launch intent and returns that intent as the result. The extras that intent
     * already holds are therefore sent back too.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            intent.putExtra("themeSelected", true)
            setResult(RESULT_OK, intent)
            this@PreviewThemeActivity.finish() // End the activity
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Function object that, each time it is invoked, switches the screen to its typing state. It
     * shows the search bar, hides the preview card, the Apply button and all premium views, shows
     * a toast and focuses the input with the keyboard. It does not save anything.
     */
    class ShowSelectedStateAction(val activity: PreviewThemeActivity) : () -> Unit {
         override operator fun invoke() {
            activity.binding.searchBar.visibility = View.VISIBLE
            activity.binding.imageTransparencyCrd.visibility = View.GONE
            activity.binding.btnApply.visibility = View.GONE
            activity.binding.premiumIcon.visibility = View.GONE
            activity.binding.tvPremium.visibility = View.GONE
            activity.binding.tvPremium2.visibility = View.GONE
            Toast.makeText(activity, "Theme Selected  ", Toast.LENGTH_SHORT).show()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            activity.binding.etInput.requestFocus()
            imm.showSoftInput(activity.binding.etInput, 0)
        }
    }
    /**
     * Function object that saves model as the selected theme through the view model's repository
     * before changing any view. It then switches to the typing state, which leaves the premium
     * views as they were. It shows a toast and toggles the keyboard before moving focus into the
     * input field.
     */
    class SelectThemeAction(
        val activity: PreviewThemeActivity, val model: InnovativeThemeModel
    ) : () -> Unit {
         override operator fun invoke() {
            activity.viewModelLazy.value.repository.setSelectedThemePref(model)
            activity.binding.searchBar.visibility = View.VISIBLE
            activity.binding.imageTransparencyCrd.visibility = View.GONE
            activity.binding.btnApply.visibility = View.GONE
            Toast.makeText(activity, "Theme Selected  ", Toast.LENGTH_SHORT).show()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the keyboard's current state, so an already open keyboard
            // would close here instead of staying shown.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            activity.binding.etInput.requestFocus()
        }
    }
    /**
     * Result callback that takes a single value and expects it to be a Boolean.
     */
    class SaveThemeOnResult(
        val activity: PreviewThemeActivity, val model: InnovativeThemeModel
    ) : (Any?) -> Unit {
         override operator fun invoke(data:Any?) {
             // The unchecked cast means a null or non-Boolean argument throws here before anything
             // is saved.
             val isSuccess = data as Boolean
            // On true, putTrwardToID receives the theme's id first, and then the model is saved as
            // the selected theme. On false, the repository is left untouched and no view changes.
            if (isSuccess){
                activity.viewModelLazy.value.repository.putTrwardToID(model.themeId)
                activity.viewModelLazy.value.repository.setSelectedThemePref(model)
            }
        }
    }
}
