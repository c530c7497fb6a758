/*
 * Custom keyboard view that changes two things about the platform KeyboardView: what a long press
 * sends, and how keys are painted. A long press is matched first on the key's first code and then
 * on its label. A match is passed to the listener as a replacement code or as text, and any
 * unmatched press goes back to the base class. Drawing runs after the base class's own pass. Under
 * the premium theme it repaints each key's background, label and icon from per-theme drawables;
 * under any other theme it repaints only the label and icon. In every case it then adds a small
 * hint glyph to keys with certain labels. Theme choice and colours are read from the shared
 * PreferenceStore on every draw, so storing a new theme and invalidating the view is enough to
 * restyle it.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.inputmethod.InputMethodSubtype
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.melnodor.urdu.english.keyboard.R
import app.core.PreferenceStore
import java.lang.reflect.Field
import java.util.Locale

/**
 * Declares only the two-argument constructor used for XML inflation, so the view can only be
 * created with an AttributeSet. All state it draws from lives in the base KeyboardView, the keys
 * of the keyboard set on it, and PreferenceStore.
 */
class InnovativeMyArabicKeyboardView(context: Context,attrs: AttributeSet) : KeyboardView(context, attrs) {

    /**
     * Returns true once a mapped code or text has been sent, so the base class does nothing more
     * for that press. A key with a null label, such as an icon-only key, goes straight to the base
     * class. The key's first code is checked before its label, so a key whose code is listed here
     * never reaches the label checks in the else branch.
     */
    override fun onLongPress(keyPressed: Keyboard.Key): Boolean {
        if (keyPressed.label != null) {
            // Only codes[0] is examined, so a key with several codes is judged by its first one.
            // An empty codes array would throw here.
            when (keyPressed.codes[0]) {
                // The cancel key does not send its own code on long press but the fixed value
                // -100. Whatever listener receives onKey decides what -100 does.
                Keyboard.KEYCODE_CANCEL -> onKeyboardActionListener.onKey(-100, null)

                3378 -> onKeyboardActionListener.onKey(3426 , null)
                3375 -> onKeyboardActionListener.onKey(3340 , null)
                3383 -> onKeyboardActionListener.onKey(3427 , null)
                3384 -> onKeyboardActionListener.onKey(3425 , null)
                3368 -> onKeyboardActionListener.onKey(3369 , null)
                3377 -> onKeyboardActionListener.onKey(3396 , null)

                3364 -> onKeyboardActionListener.onKey(3386 , null)
                3376 -> onKeyboardActionListener.onKey(3424 , null)

                // 3370 and 3389 are 0x0D2A and 0x0D3D. The three codes below follow the same rule:
                // 3404 and 3415 are 0x0D4C and 0x0D57, 3436 and 3455 are 0x0D6C and 0x0D7F, and
                // 3433 and 3406 are 0x0D69 and 0x0D4E.
                3370 -> onKeyboardActionListener.onKey(3389 , null)
                3404 -> onKeyboardActionListener.onKey(3415 , null)
                3436 -> onKeyboardActionListener.onKey(3455 , null)
                3433 -> onKeyboardActionListener.onKey(3406 , null)
                else -> {
                    // Latin keys are matched by exact lower-case label. drawKeyLabel upper-cases
                    // only the text it draws and never the stored label, so a shifted keyboard
                    // still matches these branches. Labels with a trailing space, such as "e ",
                    // are different strings and match none of them.
                    if (keyPressed.label == "q") {
                        // The top-row letters q to o send 49 to 57 in order, and p sends 48. The
                        // ten keys of that row therefore cover the run 48 to 57.
                        onKeyboardActionListener.onKey(49, null)
                    } else if (keyPressed.label == "w") {
                        onKeyboardActionListener.onKey(50, null)
                    } else if (keyPressed.label == "e") {
                        onKeyboardActionListener.onKey(51, null)
                    } else if (keyPressed.label == "r") {
                        onKeyboardActionListener.onKey(52, null)
                    } else if (keyPressed.label == "t") {
                        onKeyboardActionListener.onKey(53, null)
                    } else if (keyPressed.label == "y") {
                        onKeyboardActionListener.onKey(54, null)
                    } else if (keyPressed.label == "u") {
                        onKeyboardActionListener.onKey(55, null)
                    } else if (keyPressed.label == "i") {
                        onKeyboardActionListener.onKey(56, null)
                    } else if (keyPressed.label == "o") {
                        onKeyboardActionListener.onKey(57, null)
                    } else if (keyPressed.label == "p") {
                        onKeyboardActionListener.onKey(48, null)
                    }else if (keyPressed.label == "a") {
                        // From the second row on, the codes are not in sequence. Each letter sends
                        // only the single code written beside it, with null nearby codes.
                        onKeyboardActionListener.onKey(64, null)
                    } else if (keyPressed.label == "s") {
                        onKeyboardActionListener.onKey(35, null)
                    } else if (keyPressed.label == "d") {
                        onKeyboardActionListener.onKey(38, null)
                    } else if (keyPressed.label == "f") {
                        onKeyboardActionListener.onKey(42, null)
                    } else if (keyPressed.label == "g") {
                        onKeyboardActionListener.onKey(45, null)
                    } else if (keyPressed.label == "h") {
                        onKeyboardActionListener.onKey(43, null)
                    } else if (keyPressed.label == "j") {
                        onKeyboardActionListener.onKey(61, null)
                    }else if (keyPressed.label == "k") {
                        onKeyboardActionListener.onKey(40, null)
                    } else if (keyPressed.label == "l") {
                        onKeyboardActionListener.onKey(41, null)
                    } else if (keyPressed.label == "z") {
                        // The bottom-row letters z to m follow the same one-code-per-label rule. A
                        // Latin label not listed, such as an upper-case one, falls through to the
                        // base class.
                        onKeyboardActionListener.onKey(95, null)
                    } else if (keyPressed.label == "x") {
                        onKeyboardActionListener.onKey(36, null)
                    } else if (keyPressed.label == "c") {
                        onKeyboardActionListener.onKey(34, null)
                    } else if (keyPressed.label == "v") {
                        onKeyboardActionListener.onKey(39, null)
                    } else if (keyPressed.label == "b") {
                        onKeyboardActionListener.onKey(58, null)
                    }else if (keyPressed.label == "n") {
                        onKeyboardActionListener.onKey(59, null)
                    } else if (keyPressed.label == "m") {
                        onKeyboardActionListener.onKey(47, null)
                    }

                    // Arabic long presses

                    else if (keyPressed.label == "\u062c") {
                        onKeyboardActionListener.onKey(1670 /*cheh*/, null)
                    } else  if (keyPressed.label == "\u0647") {
                        onKeyboardActionListener.onKey(1726 /*heh*/, null)
                    }else  if (keyPressed.label == "\u0642") {
                        onKeyboardActionListener.onKey(1704 /*qaf*/, null)
                    }else  if (keyPressed.label == "\u0628") {
                        onKeyboardActionListener.onKey(1662 /*peh*/, null)
                    }else  if (keyPressed.label == "\u064a") {
                        onKeyboardActionListener.onKey(1574 /*hamza*/, null)
                    }else  if (keyPressed.label == "\u0634") {
                        onKeyboardActionListener.onKey(1692, null)
                    }else  if (keyPressed.label == "\u0632") {
                        onKeyboardActionListener.onKey(1688 /*zhe*/, null)
                    }else  if (keyPressed.label == "\u0649") {
                        onKeyboardActionListener.onKey(1745, null)
                    } else if (keyPressed.label == "\u0641") {
                        onKeyboardActionListener.onKey(1700 /*veh*/, null)
                    } else if (keyPressed.label == "\u0643") {
                        onKeyboardActionListener.onKey(1705 /*keheh*/, null)
                    } else if (keyPressed.label == "\u0627") {
                        onKeyboardActionListener.onKey(1570 /*alef madda*/, null)
                    } else if (keyPressed.label == "\u0644") {
                        // This key sends text rather than a code, because the result is two
                        // characters long. The string is the same one onDraw draws as this key's
                        // hint. onText passes the whole string in one call, where onKey could
                        // carry only one code.
                        onKeyboardActionListener.onText("\u0644\u0627")
                    } else {
                        // A labelled key that matches nothing above is handed to the base class,
                        // and its result is returned directly instead of the true below. The base
                        // class may, for example, open a popup keyboard declared for the key.
                        return super.onLongPress(keyPressed)
                    }
                }
            }
            // Reached only after some branch above has sent a code or text. Returning true tells
            // KeyboardView the long press was consumed.
            return true
        }
        else {
            // Keys without a label skip all mapping, including the code-based branches, even if
            // their first code is listed above.
            return super.onLongPress(keyPressed)
        }

    }

    /**
     * Narrows the return type to CustomKeyboard so callers can use its members without a cast of
     * their own. The cast throws when no keyboard is set or when the keyboard set is some other
     * Keyboard type. setKeyboard must therefore be given a CustomKeyboard before this, onDraw or
     * setSubtypeOnSpaceKey is called.
     */
    override fun getKeyboard(): CustomKeyboard? {
        return super.getKeyboard() as CustomKeyboard
    }

    /**
     * The lookup below throws when no CustomKeyboard is set. After that, invalidateAllKeys marks
     * every key dirty so the base class redraws them and onDraw repaints the whole view.
     */
    fun setSubtypeOnSpaceKey(subtype: InputMethodSubtype) {
        val keyboard: CustomKeyboard = keyboard!!
        invalidateAllKeys()
    }

    /**
     * Paints one key's background. It loads the drawable for the resource id, gives it the key's
     * current drawable state, and bounds it to the key's rectangle inset by 1sdp on the left and
     * right and by 2sdp on the top and bottom, which leaves a gap between neighbouring keys.
     * Example: with 1sdp = 2 px and 2sdp = 4 px, a 100x120 key at (10, 20) is painted over left
     * 12, top 24, right 108, bottom 136.
     */
    fun drawKeyBackground(id: Int, canvas: Canvas, key: Keyboard.Key) {
        // A drawable is loaded for every call, so once per key per frame. The state set on it
        // below belongs to this drawable, not to the key.
        val dr = context.resources.getDrawable(id)
        val bgpaddingwidth = resources.getDimensionPixelSize(R.dimen._1sdp)
        val bgpaddingheight = resources.getDimensionPixelSize(R.dimen._2sdp)
        // currentDrawableState reflects whether the key is pressed, checkable or on. A state-list
        // drawable uses it to pick its pressed or normal image.
        val currentState = key.currentDrawableState
        // Keys whose first code is 0 keep the drawable's default state, so a state-list background
        // never shows its pressed look on them.
        if (key.codes[0] != 0) {
            dr.state = currentState
        }
        val bounds = Rect(
            key.x + bgpaddingwidth, // left
            key.y + bgpaddingheight, // top
            key.x + key.width - bgpaddingwidth, // right
            key.y + key.height - bgpaddingheight
        ) // bottom
        // The inset rectangle must be set before draw. A freshly loaded drawable may have empty
        // bounds and would then draw nothing.
        dr.bounds = bounds
        dr.draw(canvas)
    }

    /**
     * Used only for premium theme index 1. It paints the same inset background as
     * drawKeyBackground, then adds a small heart vector centred horizontally near the bottom of
     * the key. Because the heart is drawn second, it always sits on top of the background. The
     * label and icon drawn later by onDraw then sit on top of both.
     */
    fun drawKeyBackgroundWithHeart(id: Int, canvas1: Canvas, key: Keyboard.Key) {
        val dr = context.resources.getDrawable(id)
        val bgpaddingwidth = resources.getDimensionPixelSize(R.dimen._1sdp)
        val bgpaddingheight = resources.getDimensionPixelSize(R.dimen._2sdp)
        val currentState = key.currentDrawableState
        // As in drawKeyBackground, keys whose first code is 0 keep the drawable's default state.
        if (key.codes[0] != 0) {
            dr.state = currentState
        }
        // Draw the background
        val bounds = Rect(
            key.x + bgpaddingwidth, // left
            key.y + bgpaddingheight, // top
            key.x + key.width - bgpaddingwidth, // right
            key.y + key.height - bgpaddingheight
        ) // bottom
        dr.bounds = bounds
        // The background is finished before the heart is created, so the key still gets its
        // background if heart inflation fails.
        dr.draw(canvas1)
        val resources1: Resources = resources
        // The heart vector is inflated against a new, empty Theme from resources.newTheme(), not
        // against the context's theme. It is inflated again on every call, once per key per frame.
        val theme: Resources.Theme = resources.newTheme()
        // VectorDrawableCompat.create returns null when the resource cannot be inflated. The safe
        // calls below then skip only the heart.
        val drawable: Drawable? = VectorDrawableCompat.create(
            resources1,
            R.drawable.image_second_drawable_heart,
            theme
        )
        // Small heart centred horizontally near the bottom of the key
        val bound_bg_end = Rect(
            key.x + key.width/2 - resources.getDimensionPixelSize(R.dimen._6sdp)/2, // left
            key.y + key.height - resources.getDimensionPixelSize(R.dimen._6sdp)/2 - resources.getDimensionPixelSize(R.dimen._8sdp), // top
            key.x + key.width/2 - resources.getDimensionPixelSize(R.dimen._6sdp)/2 + resources.getDimensionPixelSize(R.dimen._6sdp), // right
            key.y + key.height - resources.getDimensionPixelSize(R.dimen._6sdp)/2 - resources.getDimensionPixelSize(R.dimen._8sdp) + resources.getDimensionPixelSize(R.dimen._6sdp)
        ) // bottom
        // The square is set as the drawable's bounds, so the vector is scaled to it whatever its
        // intrinsic size.
        drawable?.bounds = bound_bg_end
        drawable?.draw(canvas1)
    }

    /**
     * The lint suppression covers the Paint created on each frame below. Helper calls also create
     * Paint objects and load drawables per key.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The base class draws first, with its own key backgrounds, labels and icons. Everything
        // below paints over that result. Outside the premium theme, the backgrounds seen are the
        // base class's own.
        super.onDraw(canvas)
        // This Paint is used only for the hint glyphs: centre-aligned, bold default typeface,
        // sized from assistantKeyinotextinosize, and coloured once per frame with
        // getLabelTextColor.
        val paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        paint.textSize =
            resources.getDimensionPixelSize(R.dimen.assistantKeyinotextinosize).toFloat()
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        paint.color = getLabelTextColor()
        val keys = keyboard!!.keys

        // Each key goes through two steps in order: first its theme drawing, then its hint glyph.
        // The hint is drawn last so that no background covers it.
        for (key in keyboard!!.keys) {
            // Draw the key's background
            when {
                (PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it })
                    .getStringOrDefault("selected_theme_fragment", "Solid_Theme") == "premium_Theme" -> {
                    // The premium branch handles theme indexes 0 to 7 only. A premium index
                    // outside that range draws nothing here, so those keys show only the base
                    // class's drawing plus the hint. The preference store is queried again for
                    // every key.
                    when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it }).getSelectedTheme()) {
                        0 -> {
                            // Delete, shift and the listed negative codes get fun-key art. Code 10
                            // gets the return-key art, 32 gets the space art, and every other code
                            // gets the plain key art. Only codes[0] decides.
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_1_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_1_fun_key
                                -200 -> R.drawable.premium_image_1_fun_key
                                -11 -> R.drawable.premium_image_1_fun_key
                                -14 -> R.drawable.premium_image_1_fun_key
                                -15 -> R.drawable.premium_image_1_fun_key
                                -12 -> R.drawable.premium_image_1_fun_key
                                -2 -> R.drawable.premium_image_1_fun_key
                                10 -> R.drawable.premium_image_1_return_key
                                32 -> R.drawable.premium_image_1_space_key
                                else -> R.drawable.premium_image_1_key
                            }
                            // Background, label and icon are drawn in that order, and each layer
                            // covers the one before. In this theme the label is coloured by
                            // getLabelTextColor and the icon by getKeyTextColor, and both return
                            // white for premium index 0.
                            drawKeyBackground(keyBackgroundDrawable,canvas as Canvas,key)
                            drawKeyLabel(canvas, key, getLabelTextColor(), isShifted)
                            drawKeyIcon(getKeyTextColor(),canvas as Canvas,key)
                        }
                        // Premium index 1 differs from index 0 in two ways: the return key (10)
                        // uses fun-key art instead of its own art, and every background goes
                        // through the heart variant.
                        1 -> {
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_2_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_2_fun_key
                                -200 -> R.drawable.premium_image_2_fun_key
                                -11 -> R.drawable.premium_image_2_fun_key
                                -14 -> R.drawable.premium_image_2_fun_key
                                -15 -> R.drawable.premium_image_2_fun_key
                                -12 -> R.drawable.premium_image_2_fun_key
                                -2 -> R.drawable.premium_image_2_fun_key
                                10 -> R.drawable.premium_image_2_fun_key
                                32 -> R.drawable.premium_image_2_space_key
                                else -> R.drawable.premium_image_2_key
                            }
                            // The heart is added to every key in this theme, including space,
                            // return and the function keys.
                            drawKeyBackgroundWithHeart(keyBackgroundDrawable,canvas,key)
                            drawKeyLabel(canvas, key, getLabelTextColor(), isShifted)
                            drawKeyIcon(getKeyTextColor(),canvas as Canvas,key)
                        }
                        // Premium index 2 picks the background per branch. Codes -14 and -15 get
                        // the plain key art here, not the fun-key art. The return key gets its
                        // white label and icon inside its own branch, and every other key gets
                        // black ones after the when.
                        2 -> {
                            when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> {
                                    drawKeyBackground(R.drawable.premium_image_3_fun_key,canvas as Canvas,key)
                                }
                                Keyboard.KEYCODE_SHIFT -> {
                                    drawKeyBackground(R.drawable.premium_image_3_fun_key,canvas as Canvas,key)
                                }
                                -200 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_fun_key,canvas as Canvas,key)
                                }
                                -11 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_fun_key,canvas as Canvas,key)
                                }
                                -14 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_key,canvas as Canvas,key)
                                }
                                -15 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_key,canvas as Canvas,key)
                                }
                                -12 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_fun_key,canvas as Canvas,key)
                                }
                                -2 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_fun_key,canvas as Canvas,key)
                                }
                                10 -> {
                                    // The white label and icon are drawn right after the return
                                    // background, so they sit on top of it.
                                    drawKeyBackground(R.drawable.premium_image_3_return_key,canvas as Canvas,key)
                                    drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.white), isShifted)
                                    drawKeyIcon(ContextCompat.getColor(context,R.color.white),canvas as Canvas,key)
                                }
                                32 -> {
                                    drawKeyBackground(R.drawable.premium_image_3_space_key,canvas as Canvas,key)
                                }
                                else -> {
                                    drawKeyBackground(R.drawable.premium_image_3_key,canvas as Canvas,key)
                                }
                            }
                            // Skips the return key, whose label and icon were already drawn in
                            // white above. Without this check they would be drawn again in black
                            // over the white.
                            if (key.codes[0] != 10) {
                                drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.black), isShifted)
                                drawKeyIcon(ContextCompat.getColor(context,R.color.black),canvas as Canvas,key)
                            }
                        }
                        // Premium index 3 draws labels in white but tints icons with
                        // premium_theme_text_color_4, so text and icons on the same key can differ
                        // in colour.
                        3 -> {
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_4_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_4_fun_key
                                -200 -> R.drawable.premium_image_4_fun_key
                                -11 -> R.drawable.premium_image_4_fun_key
                                -14 -> R.drawable.premium_image_4_fun_key
                                -15 -> R.drawable.premium_image_4_fun_key
                                -12 -> R.drawable.premium_image_4_fun_key
                                -2 -> R.drawable.premium_image_4_fun_key
                                10 -> R.drawable.premium_image_4_fun_key
                                32 -> R.drawable.premium_image_4_space_key
                                else -> R.drawable.premium_image_4_key
                            }
                            drawKeyBackground(keyBackgroundDrawable,canvas as Canvas,key)
                            drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.white), isShifted)
                            // drawKeyIcon sets its colour filter on key.icon itself, so this tint
                            // stays on the key's icon object after the frame.
                            drawKeyIcon(ContextCompat.getColor(context,R.color.premium_theme_text_color_4),canvas as Canvas,key)
                        }
                        // Premium index 4, like indexes 5 to 7, also lists -1 with the fun keys.
                        // The return key uses fun-key art, and labels and icons are white.
                        4 -> {
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_5_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_5_fun_key
                                -200 -> R.drawable.premium_image_5_fun_key
                                -11 -> R.drawable.premium_image_5_fun_key
                                -14 -> R.drawable.premium_image_5_fun_key
                                -15 -> R.drawable.premium_image_5_fun_key
                                -12 -> R.drawable.premium_image_5_fun_key
                                -1 -> R.drawable.premium_image_5_fun_key
                                -2 -> R.drawable.premium_image_5_fun_key
                                10 -> R.drawable.premium_image_5_fun_key
                                32 -> R.drawable.premium_image_5_space_key
                                else -> R.drawable.premium_image_5_key
                            }
                            drawKeyBackground(keyBackgroundDrawable,canvas as Canvas,key)
                            drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.white), isShifted)
                            drawKeyIcon(ContextCompat.getColor(context,R.color.white),canvas as Canvas,key)
                        }
                        // Premium index 5 uses its own fun, space and plain-key art, with white
                        // labels and icons.
                        5 -> {
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_6_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_6_fun_key
                                -200 -> R.drawable.premium_image_6_fun_key
                                -11 -> R.drawable.premium_image_6_fun_key
                                -14 -> R.drawable.premium_image_6_fun_key
                                -15 -> R.drawable.premium_image_6_fun_key
                                -12 -> R.drawable.premium_image_6_fun_key
                                10 -> R.drawable.premium_image_6_fun_key
                                -1 -> R.drawable.premium_image_6_fun_key
                                -2 -> R.drawable.premium_image_6_fun_key
                                32 -> R.drawable.premium_image_6_space_key
                                else -> R.drawable.premium_image_6_key
                            }
                            drawKeyBackground(keyBackgroundDrawable,canvas as Canvas,key)
                            drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.white), isShifted)
                            drawKeyIcon(ContextCompat.getColor(context,R.color.white),canvas as Canvas,key)
                        }
                        // Premium index 6 draws black labels and icons. That matches the black
                        // that getLabelTextColor and getKeyTextColor return for premium index 6,
                        // including the hint colour.
                        6 -> {
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_7_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_7_fun_key
                                -200 -> R.drawable.premium_image_7_fun_key
                                -11 -> R.drawable.premium_image_7_fun_key
                                -14 -> R.drawable.premium_image_7_fun_key
                                -15 -> R.drawable.premium_image_7_fun_key
                                -12 -> R.drawable.premium_image_7_fun_key
                                10 -> R.drawable.premium_image_7_fun_key
                                -1 -> R.drawable.premium_image_7_fun_key
                                -2 -> R.drawable.premium_image_7_fun_key
                                32 -> R.drawable.premium_image_7_space_key
                                else -> R.drawable.premium_image_7_key
                            }
                            drawKeyBackground(keyBackgroundDrawable,canvas as Canvas,key)
                            drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.black), isShifted)
                            drawKeyIcon(ContextCompat.getColor(context,R.color.black),canvas as Canvas,key)
                        }
                        // Premium index 7 follows the same layout as index 5, with its own art and
                        // white text and icons.
                        7 -> {
                            val keyBackgroundDrawable = when (key.codes[0]) {
                                Keyboard.KEYCODE_DELETE -> R.drawable.premium_image_8_fun_key
                                Keyboard.KEYCODE_SHIFT -> R.drawable.premium_image_8_fun_key
                                -200 -> R.drawable.premium_image_8_fun_key
                                -11 -> R.drawable.premium_image_8_fun_key
                                -14 -> R.drawable.premium_image_8_fun_key
                                -15 -> R.drawable.premium_image_8_fun_key
                                -12 -> R.drawable.premium_image_8_fun_key
                                10 -> R.drawable.premium_image_8_fun_key
                                -1 -> R.drawable.premium_image_8_fun_key
                                -2 -> R.drawable.premium_image_8_fun_key
                                32 -> R.drawable.premium_image_8_space_key
                                else -> R.drawable.premium_image_8_key
                            }
                            drawKeyBackground(keyBackgroundDrawable,canvas as Canvas,key)
                            drawKeyLabel(canvas, key, ContextCompat.getColor(context, R.color.white), isShifted)
                            drawKeyIcon(ContextCompat.getColor(context,R.color.white),canvas as Canvas,key)


                        }
                    }
                }
                else -> {
                    // Outside the premium theme the background is left as the base class drew it.
                    // The label and icon are drawn on top in the solid-theme colours, over
                    // whatever label the base class already drew.
                    drawKeyLabel(canvas, key, getLabelTextColor(), isShifted)
                    drawKeyIcon(getKeyTextColor(),canvas as Canvas,key)
                }
            }

            // Latin and digit-range hints are centred 8sdp left of the key's right edge, with
            // their baseline 32sdp above the bottom edge. Example: with 8sdp = 10 px and 32sdp =
            // 40 px, a 100x120 key at (0, 0) gets its hint centred at x 90 on baseline y 80.
            val padding_bg = resources.getDimensionPixelSize(R.dimen._8sdp)
            val padding_bg1 = resources.getDimensionPixelSize(R.dimen._32sdp)

            // Icon-only keys have no label and get no hint. Only the first matching branch draws,
            // and a label with no branch gets no hint.
            if (key.label != null) {
                when {
                    // These labels and hints are the hexadecimal forms of the code pairs in
                    // onLongPress, so the hint shows what a long press on the key sends. A pair
                    // changed in one place should be changed in the other.
                    key.label.toString() == "\u0d32" -> {
                        canvas.drawText(
                            "\u0d62",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d2f" -> {
                        canvas.drawText(
                            "\u0d0c",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d37" -> {
                        canvas.drawText(
                            "\u0d63",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d38" -> {
                        canvas.drawText(
                            "\u0d61",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d28" -> {
                        canvas.drawText(
                            "\u0d29",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d31" -> {
                        canvas.drawText(
                            "\u0d44",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d24" -> {
                        canvas.drawText(
                            "\u0d3a",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d30" -> {
                        canvas.drawText(
                            "\u0d60",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d2a" -> {
                        canvas.drawText(
                            "\u0d3d",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d4c" -> {
                        canvas.drawText(
                            "\u0d57",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d6c" -> {
                        canvas.drawText(
                            "\u0d7f",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label.toString() == "\u0d69" -> {
                        canvas.drawText(
                            "\u0d4e",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // Latin labels are compared through CharSequence equality with a plain string.
                    // The hint shown beside each letter is fixed and does not depend on shift
                    // state.
                    key.label == "q" -> {
                        canvas.drawText(
                            "1",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // "e " with a trailing space is a separate label from "e". Two-character
                    // labels like this get their own accented hints, but onLongPress has no branch
                    // for them, so long-pressing them goes to the base class.
                    key.label == "e " -> {
                        canvas.drawText(
                            "\u0113",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "w" -> {
                        canvas.drawText(
                            "2",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // The plain "e" key gets a digit hint. The "e " branch above matches only the
                    // trailing-space label, so the two never compete.
                    key.label == "e" -> {
                        canvas.drawText(
                            "3",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "r" -> {
                        canvas.drawText(
                            "4",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "t" -> {
                        canvas.drawText(
                            "5",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "y" -> {
                        canvas.drawText(
                            "6",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "u" -> {
                        canvas.drawText(
                            "7",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "i" -> {
                        canvas.drawText(
                            "8",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "o" -> {
                        canvas.drawText(
                            "9",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // p's hint ends the top-row digit sequence that starts at q. The second-row
                    // hints below are symbols.
                    key.label == "p" -> {
                        canvas.drawText(
                            "0",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "a" -> {
                        canvas.drawText(
                            "@",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "s" -> {
                        canvas.drawText(
                            "#",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "d" -> {
                        canvas.drawText(
                            "&",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "f" -> {
                        canvas.drawText(
                            "*",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "g" -> {
                        canvas.drawText(
                            "-",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "h" -> {
                        canvas.drawText(
                            "+",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "j" -> {
                        canvas.drawText(
                            "=",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "k" -> {
                        canvas.drawText(
                            "(",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "l" -> {
                        canvas.drawText(
                            ")",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // Bottom-row letters z to m get symbol hints, placed the same way as the rows
                    // above.
                    key.label == "z" -> {
                        canvas.drawText(
                            "_",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "x" -> {
                        canvas.drawText(
                            "$",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "c" -> {
                        canvas.drawText(
                            "\"",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "v" -> {
                        canvas.drawText(
                            "\'",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "b" -> {
                        canvas.drawText(
                            ":",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "n" -> {
                        canvas.drawText(
                            ";",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "m" -> {
                        canvas.drawText(
                            "/",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // The remaining lower-case trailing-space labels follow the same pattern as "e
                    // ": each gets an accented hint and has no long-press mapping.
                    key.label == "u " -> {
                        canvas.drawText(
                            "\u016b",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "i " -> {
                        canvas.drawText(
                            "\u00ec",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "o " -> {
                        canvas.drawText(
                            "\u00f3",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "a " -> {
                        canvas.drawText(
                            "\u00e3",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "c " -> {
                        canvas.drawText(
                            "\u010d",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "n " -> {
                        canvas.drawText(
                            "\u00f1",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // Upper-case trailing-space labels carry their own hints. Layouts that use
                    // them supply upper-case labels directly instead of relying on isShifted,
                    // which affects only drawKeyLabel.
                    key.label == "E " -> {
                        canvas.drawText(
                            "\u00cb",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "U " -> {
                        canvas.drawText(
                            "\u016a",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "I " -> {
                        canvas.drawText(
                            "\u00cc",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "O " -> {
                        canvas.drawText(
                            "\u00d3",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "A " -> {
                        canvas.drawText(
                            "\u00c1",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "C " -> {
                        canvas.drawText(
                            "\u010c",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "N " -> {
                        canvas.drawText(
                            "\u00d1",
                            (key.x + key.width - padding_bg).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // Arabic hints use a different x: key.x + key.width / 1.4, about 71% of the
                    // way across the key, instead of 8sdp from the right edge. The sum is a Double
                    // converted to Float. Example: a 100-wide key at x 0 centres its hint at
                    // 71.43, and the baseline still sits 32sdp above the bottom.
                    key.label == "\u062c" -> {
                        canvas.drawText(
                            "\u0686",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0647" -> {
                        canvas.drawText(
                            "\u06be",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0641" -> {
                        canvas.drawText(
                            "\u06a4",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0642" -> {
                        canvas.drawText(
                            "\u06a8",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0643" -> {
                        canvas.drawText(
                            "\u06a9",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // Like the other Arabic hints, this one is the character whose code
                    // onLongPress sends for the same label, here 1570 for 0x0622.
                    key.label == "\u0627" -> {
                        canvas.drawText(
                            "\u0622",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // The only two-character Arabic hint. It is the same string onLongPress passes
                    // to onText, and it is drawn wider than the single-letter hints around the
                    // same centre.
                    key.label == "\u0644" -> {
                        canvas.drawText(
                            "\u0644\u0627",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0628" -> {
                        canvas.drawText(
                            "\u067e",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u064a" -> {
                        canvas.drawText(
                            "\u0626",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0634" -> {
                        canvas.drawText(
                            "\u069c",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    key.label == "\u0632" -> {
                        canvas.drawText(
                            "\u0698",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }
                    // Last hint branch. Any label not matched above, including every Arabic letter
                    // not listed, gets no hint.
                    key.label == "\u0649" -> {
                        canvas.drawText(
                            "\u06d1",
                            ((key.x + (key.width / 1.4))).toFloat(),
                            (key.y + key.height - padding_bg1).toFloat(),
                            paint
                        )
                    }

                }
            }
        }
    }

    /**
     * Colour for key icons; onDraw passes it to drawKeyIcon in the non-premium branch and in
     * premium indexes 0 and 1. The mode preference "selected_theme_fragment" defaults to
     * "Solid_Theme". Solid indexes 0 to 23 pick the matching t colour, premium indexes 2 and 6
     * give black, and every other case gives white. The mapping matches getLabelTextColor, but the
     * two are separate code, so changing one does not change the other.
     */
    fun getKeyTextColor(): Int {

        // The PreferenceStore is created from the context on first use and stored in its static
        // instance. Later calls reuse it.
        when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it })
            .getStringOrDefault("selected_theme_fragment", "Solid_Theme")) {
            "Solid_Theme" -> {
                // Solid index n maps to colour t(n+1)inolonginotextinocolor. For example, index 5
                // gives t6 and index 23 gives t24.
                when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it }).getSelectedTheme()) {
                    0 -> {
                        return ContextCompat.getColor(context,
                            R.color.t1inolonginotextinocolor
                        )
                    }
                    1 -> {
                        return ContextCompat.getColor(context,
                            R.color.t2inolonginotextinocolor
                        )
                    }
                    2 -> {
                        return ContextCompat.getColor(context,
                            R.color.t3inolonginotextinocolor
                        )
                    }
                    3 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t4inolonginotextinocolor
                        )
                    }
                    4 -> {
                        return ContextCompat.getColor(context,
                            R.color.t5inolonginotextinocolor
                        )
                    }
                    5 -> {
                        return ContextCompat.getColor(context,
                            R.color.t6inolonginotextinocolor
                        )
                    }
                    6 -> {
                        return ContextCompat.getColor(context,
                            R.color.t7inolonginotextinocolor
                        )
                    }
                    7 -> {
                        return ContextCompat.getColor(context,
                            R.color.t8inolonginotextinocolor
                        )
                    }
                    8 -> {
                        return ContextCompat.getColor(context,
                            R.color.t9inolonginotextinocolor
                        )
                    }
                    9 -> {
                        return ContextCompat.getColor(context,
                            R.color.t10inolonginotextinocolor
                        )
                    }
                    10 -> {
                        return ContextCompat.getColor(context,
                            R.color.t11inolonginotextinocolor
                        )
                    }
                    11 -> {
                        return ContextCompat.getColor(context,
                            R.color.t12inolonginotextinocolor
                        )
                    }
                    12 -> {
                        return ContextCompat.getColor(context,
                            R.color.t13inolonginotextinocolor
                        )
                    }
                    13 -> {
                        return ContextCompat.getColor(context,
                            R.color.t14inolonginotextinocolor
                        )
                    }
                    14 -> {
                        return ContextCompat.getColor(context,
                            R.color.t15inolonginotextinocolor
                        )
                    }
                    15 -> {
                        return ContextCompat.getColor(context,
                            R.color.t16inolonginotextinocolor
                        )
                    }
                    16 -> {
                        return ContextCompat.getColor(context,
                            R.color.t17inolonginotextinocolor
                        )
                    }
                    17 -> {
                        return ContextCompat.getColor(context,
                            R.color.t18inolonginotextinocolor
                        )
                    }
                    18 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t19inolonginotextinocolor
                        )
                    }
                    19 -> {
                        return ContextCompat.getColor(context,
                            R.color.t20inolonginotextinocolor
                        )
                    }
                    20 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t21inolonginotextinocolor
                        )
                    }
                    21 -> {
                        return ContextCompat.getColor(context,
                            R.color.t22inolonginotextinocolor
                        )
                    }
                    22 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t23inolonginotextinocolor
                        )
                    }
                    23 -> {
                        return ContextCompat.getColor(context,
                            R.color.t24inolonginotextinocolor
                        )
                    }
                    else -> {
                        // Any solid index outside 0 to 23, negative ones included, falls back to
                        // white.
                        return ContextCompat.getColor(context,
                            R.color.white
                        )
                    }
                }
            }
            "premium_Theme" -> {
                // Under the premium theme only indexes 2 and 6 give black, which fits the black
                // labels onDraw draws for those two themes.
                when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it }).getSelectedTheme()) {
                    2 -> {
                        return ContextCompat.getColor(context,
                            R.color.black
                        )
                    }
                    6 -> {
                        return ContextCompat.getColor(context,
                            R.color.black
                        )
                    }
                    else -> {
                        return ContextCompat.getColor(context,
                            R.color.white
                        )
                    }
                }
            }
            else -> {
                // A stored mode string other than the two handled falls back to white.
                return ContextCompat.getColor(context,
                    R.color.white
                )
            }
        }
    }

    /**
     * Colour for labels and for the hint Paint in onDraw. It uses the same preference reads and
     * the same mapping as getKeyTextColor: solid indexes 0 to 23 map to t1 to t24, premium 2 and 6
     * map to black, and everything else maps to white.
     */
    fun getLabelTextColor(): Int {

        when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it })
            .getStringOrDefault("selected_theme_fragment", "Solid_Theme")) {
            "Solid_Theme" -> {
                // As in getKeyTextColor, solid index n picks t(n+1)inolonginotextinocolor. For
                // example, index 0 gives t1.
                when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it }).getSelectedTheme()) {
                    0 -> {
                        return ContextCompat.getColor(context,
                            R.color.t1inolonginotextinocolor
                        )
                    }
                    1 -> {
                        return ContextCompat.getColor(context,
                            R.color.t2inolonginotextinocolor
                        )
                    }
                    2 -> {
                        return ContextCompat.getColor(context,
                            R.color.t3inolonginotextinocolor
                        )
                    }
                    3 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t4inolonginotextinocolor
                        )
                    }
                    4 -> {
                        return ContextCompat.getColor(context,
                            R.color.t5inolonginotextinocolor
                        )
                    }
                    5 -> {
                        return ContextCompat.getColor(context,
                            R.color.t6inolonginotextinocolor
                        )
                    }
                    6 -> {
                        return ContextCompat.getColor(context,
                            R.color.t7inolonginotextinocolor
                        )
                    }
                    7 -> {
                        return ContextCompat.getColor(context,
                            R.color.t8inolonginotextinocolor
                        )
                    }
                    8 -> {
                        return ContextCompat.getColor(context,
                            R.color.t9inolonginotextinocolor
                        )
                    }
                    9 -> {
                        return ContextCompat.getColor(context,
                            R.color.t10inolonginotextinocolor
                        )
                    }
                    10 -> {
                        return ContextCompat.getColor(context,
                            R.color.t11inolonginotextinocolor
                        )
                    }
                    11 -> {
                        return ContextCompat.getColor(context,
                            R.color.t12inolonginotextinocolor
                        )
                    }
                    12 -> {
                        return ContextCompat.getColor(context,
                            R.color.t13inolonginotextinocolor
                        )
                    }
                    13 -> {
                        return ContextCompat.getColor(context,
                            R.color.t14inolonginotextinocolor
                        )
                    }
                    14 -> {
                        return ContextCompat.getColor(context,
                            R.color.t15inolonginotextinocolor
                        )
                    }
                    15 -> {
                        return ContextCompat.getColor(context,
                            R.color.t16inolonginotextinocolor
                        )
                    }
                    16 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t17inolonginotextinocolor
                        )
                    }
                    17 -> {
                        return ContextCompat.getColor(context,
                            R.color.t18inolonginotextinocolor
                        )
                    }
                    18 -> {
                        return  ContextCompat.getColor(context,
                            R.color.t19inolonginotextinocolor
                        )
                    }
                    19 -> {
                        return ContextCompat.getColor(context,
                            R.color.t20inolonginotextinocolor
                        )
                    }
                    20 -> {
                        return ContextCompat.getColor(context,
                            R.color.t21inolonginotextinocolor
                        )
                    }
                    21 -> {
                        return ContextCompat.getColor(context,
                            R.color.t22inolonginotextinocolor
                        )
                    }
                    22 -> {
                        return ContextCompat.getColor(context,
                            R.color.t23inolonginotextinocolor
                        )
                    }
                    23 -> {
                        return ContextCompat.getColor(context,
                            R.color.t24inolonginotextinocolor
                        )
                    }
                    else -> {
                        // Solid indexes beyond 23 get white here too, so labels and icons stay the
                        // same colour.
                        return ContextCompat.getColor(context,
                            R.color.white
                        )
                    }
                }
            }
            "premium_Theme" -> {
                when ((PreferenceStore.instance ?: PreferenceStore(context).also { PreferenceStore.instance = it }).getSelectedTheme()) {
                    2 -> {
                        return ContextCompat.getColor(context,
                            R.color.black
                        )
                    }
                    6 -> {
                        return ContextCompat.getColor(context,
                            R.color.black
                        )
                    }
                    else -> {
                        return ContextCompat.getColor(context,
                            R.color.white
                        )
                    }
                }
            }
            else -> {
                return ContextCompat.getColor(context,
                    R.color.white
                )
            }
        }
    }

    /**
     * Draws a key's label centred in the key in the given colour, upper-cased when isShifted is
     * true. Keys without a label are skipped, so icon-only keys get nothing from this method.
     */
    fun drawKeyLabel(canvas: Canvas, key: Keyboard.Key, color: Int, isShifted: Boolean) {
        val keyTextSize: Any
        val bounds = Rect()
        val paint = Paint()

        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        paint.color = color
        if (key.label != null) {


            // The private base-class field mLabelTextSize is read through reflection. If the field
            // is missing or cannot be accessed, the exception is only printed and drawing goes on,
            // because the text size set below does not depend on it.
            try {
                val field: Field = KeyboardView::class.java.getDeclaredField("mLabelTextSize")
                field.isAccessible = true
                keyTextSize = field.get(this) as Any

            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            // The key whose first code is -46, or any key labelled "Space", gets the smaller
            // _12ssp size. All other labels use _18ssp.
            if (key.codes[0] == -46 || key.label == "Space") {
                paint.textSize = (context.resources.getDimension(R.dimen._12ssp))
            } else {
                paint.textSize = (context.resources.getDimension(R.dimen._18ssp))
            }

            // Text bounds are measured on the label as stored, before upper-casing. Vertical
            // centring therefore uses the lower-case height even when upper-case text is drawn.
            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length, bounds)
            var label = key.label.toString()
            if (isShifted) {
                // Upper-casing uses the default locale, so the result follows locale rules. Under
                // a Turkish locale, for example, "i" becomes a dotted capital.
                label = label.uppercase(Locale.getDefault())
            }
            // x is the key's horizontal centre. The baseline is the vertical centre plus half the
            // measured text height, which places the glyphs about centred. Example: a 100x120 key
            // at (0, 0) with text 30 px high is drawn centred at x 50 on baseline 75. Integer
            // division means width 101 still gives 50.
            canvas.drawText(label,
                (key.x + key.width / 2).toFloat(),
                (key.y + key.height / 2 + bounds.height() / 2).toFloat(), paint)
        }
    }

    /**
     * Draws the key's icon, if it has one, at its intrinsic size and centred in the key, after
     * tinting it with the given colour.
     */
    fun drawKeyIcon(color:Int, canvas: Canvas, key: Keyboard.Key) {
        var drawable: Drawable?
        val paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        paint.color = color
        if (key.icon != null) {
            drawable = key.icon
            // Left is x + (width - intrinsicWidth) / 2, and right adds the intrinsic width back.
            // Example: a 100-wide key at x 0 with a 40-wide icon spans 30 to 70. The vertical
            // bounds are worked out the same way from the height.
            drawable?.setBounds(
                key.x + (key.width - key.icon.intrinsicWidth) / 2, key.y + (key.height - key
                    .icon.intrinsicHeight) / 2, key.x + (key.width - key.icon.intrinsicWidth) / 2 + key
                    .icon.intrinsicWidth, key.y + (key.height - key.icon.intrinsicHeight) / 2 + key
                    .icon.intrinsicHeight
            )
            // SRC_IN keeps the icon's shape and alpha and replaces its colour with the given one.
            // The filter is set on key.icon, the same object drawn next. It stays on that drawable
            // for the base class's later draws and for every other key that shares the object.
            key.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            drawable?.draw(canvas)
        }
    }

}
