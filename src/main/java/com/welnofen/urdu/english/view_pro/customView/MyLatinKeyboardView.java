/*
 * Draws a small hint character on selected keys of a keyboard view, and sends that same hint
 * character when the key is long-pressed. onDraw and onLongPress each keep their own list of key
 * labels, and the two lists pair each label with the same alternate: for example, "q" is drawn
 * with "1" and a long press sends 49, the ASCII code of '1'. Any key not in a list falls through:
 * onDraw skips it, and onLongPress hands it to the default KeyboardView behaviour. The hint colour
 * comes from a theme number read from the default shared preferences on every draw.
 */
package com.welnofen.urdu.english.view_pro.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.melnodor.urdu.english.keyboard.R;

import java.util.List;

/**
 * Keyboard view whose draw and long-press handling both work from the key labels of the current
 * keyboard, matched against fixed strings. A label must match exactly, including case and any
 * trailing space, so "e" and "e " are different keys.
 */
public class MyLatinKeyboardView extends KeyboardView {

    /**
     * Default shared preferences of the view's context. The field is null until the first onDraw
     * and is fetched again on every draw, so a theme change is seen on the next redraw.
     */
    private SharedPreferences preferences;


    /**
     * Two-argument constructor of the kind used when the view is inflated from a layout; attribute
     * handling is left entirely to KeyboardView.
     */
    public MyLatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Narrows the return type so callers get the keyboard as ArabicKeyboard. The cast throws
     * ClassCastException if the keyboard set on this view is of any other type; onDraw calls this
     * method, so that precondition applies to drawing as well.
     */
    @Override
    public ArabicKeyboard getKeyboard() {
        return (ArabicKeyboard) super.getKeyboard();
    }


    // Draws the small long-press hint character on top of each matching key.
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The base keys are drawn first and the hints afterwards, so each hint is painted over the
        // key rather than hidden behind it.
        super.onDraw(canvas);

        Paint paint = new Paint();
        // With right alignment, the x passed to drawText is where the text ends, not where it
        // starts. So every computed x below marks the right edge of the hint.
        paint.setTextAlign(Paint.Align.RIGHT);
        // Text size comes from a dimension resource in pixels, so the hint scales with screen
        // density rather than staying a fixed pixel size.
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The theme number is stored under the key named by the theme_pref string resource. It
        // defaults to 0 when nothing is stored, and 0 falls in the gray set below.
        int themeCode = preferences.getInt(getResources().getString(R.string.theme_pref), 0);
        // Theme numbers 0, 3, 4, 6, 9, 11 and 12 draw the hint in gray; any other number,
        // including unknown ones, draws it in white.
        if (themeCode == 0 || themeCode == 3 || themeCode == 4 || themeCode == 6 || themeCode == 9 || themeCode == 11 || themeCode == 12) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.WHITE);
        }

        // The key list is taken from the keyboard current at draw time, so switching keyboards
        // changes which hints appear on the next draw.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // Pixel offset from a key's top edge down to the hint baseline. It is used by the branches
        // that place the hint at a fixed distance below the key's top rather than relative to the
        // key's height.
        int xgap = getResources().getDimensionPixelSize(R.dimen._13sdp);

        for (Keyboard.Key key : keys) {
            // Keys with a null label, such as icon-only keys, get no hint.
            if (key.label != null) {
                // These defaults are always overwritten by the branch that matches; a label that
                // matches none of the branches reaches the final continue and draws nothing.
                int x = 0;
                int y = 0;
                String label = "";

                // The first group of branches converts the label to a String before comparing it.
                // The later groups compare key.label itself with a String.
                if (key.label.toString().equals("\u0d32")) {
                    // Hint placed 10 px right of the key's centre, with its baseline xgap below
                    // the key's top. Example: x=200, width=60 gives a right edge at 200+30+10 =
                    // 240.
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d62";

                } else if (key.label.toString().equals("\u0d2f")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d0c";

                } else if (key.label.toString().equals("\u0d37")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d63";

                } else if (key.label.toString().equals("\u0d38")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d61";

                } else if (key.label.toString().equals("\u0d28")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d29";

                } else if (key.label.toString().equals("\u0d31")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d44";

                } else if (key.label.toString().equals("\u0d24")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d3a";

                } else if (key.label.toString().equals("\u0d30")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d60";

                } else if (key.label.toString().equals("\u0d2a")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d3d";

                } else if (key.label.toString().equals("\u0d4c")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d57";

                } else if (key.label.toString().equals("\u0d6c")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d7f";

                } else if (key.label.toString().equals("\u0d69")) {
                    x = key.x + key.width / 2 + 10;
                    y = key.y + xgap;
                    label = "\u0d4e";

                } else if (key.label.equals("q")) {
                    // Placed 25 px right of centre and 24 px above the vertical middle. Example:
                    // x=0, y=100, width=80, height=120 gives x = 0+40+25 = 65 and y = 100+60-24 =
                    // 136.
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "1";

                } else if (key.label.equals("e ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u0113";

                } else if (key.label.equals("w")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "2";

                } else if (key.label.equals("e")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "3";

                } else if (key.label.equals("r")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "4";

                } else if (key.label.equals("t")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "5";

                } else if (key.label.equals("y")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "6";

                } else if (key.label.equals("u")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "7";

                } else if (key.label.equals("i")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "8";

                } else if (key.label.equals("o")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "9";

                } else if (key.label.equals("p")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "0";

                } else if (key.label.equals("a")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "@";

                } else if (key.label.equals("s")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "#";

                } else if (key.label.equals("d")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "&";

                } else if (key.label.equals("f")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "*";

                } else if (key.label.equals("g")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "-";

                } else if (key.label.equals("h")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "+";

                } else if (key.label.equals("j")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "=";

                } else if (key.label.equals("k")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "(";

                } else if (key.label.equals("l")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = ")";

                } else if (key.label.equals("z")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "_";

                } else if (key.label.equals("x")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "$";

                } else if (key.label.equals("c")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "\"";

                } else if (key.label.equals("v")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "'";

                } else if (key.label.equals("b")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = ":";

                } else if (key.label.equals("n")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = ";";

                } else if (key.label.equals("m")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "/";

                } else if (key.label.equals("u ")) {
                    x = key.x + key.width / 2 + 25;
                    y = key.y + key.height / 2 - 24;
                    label = "\u016b";

                } else if (key.label.equals("i ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00ec";

                } else if (key.label.equals("o ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00f3";

                } else if (key.label.equals("a ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00e3";

                } else if (key.label.equals("c ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u010d";

                } else if (key.label.equals("n ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00f1";

                } else if (key.label.equals("E ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00cb";

                } else if (key.label.equals("U ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u016a";

                } else if (key.label.equals("I ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00cc";

                } else if (key.label.equals("O ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00d3";

                } else if (key.label.equals("A ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00c1";

                } else if (key.label.equals("C ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u010c";

                } else if (key.label.equals("N ")) {
                    x = key.x + key.width / 2 + 5;
                    y = key.y + xgap;
                    label = "\u00d1";

                } else if (key.label.equals("\u062c")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u0686";

                } else if (key.label.equals("\u0647")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u06be";

                } else if (key.label.equals("\u0641")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u06a4";

                } else if (key.label.equals("\u0642")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u06a8";

                } else if (key.label.equals("\u0643")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u06a9";

                } else if (key.label.equals("\u0627")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u0622";

                } else if (key.label.equals("\u0644")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    // This hint is two characters long. onLongPress sends both code points in the
                    // same order.
                    label = "\u0644\u0627";

                } else if (key.label.equals("\u0628")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u067e";

                } else if (key.label.equals("\u064a")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u0626";

                } else if (key.label.equals("\u0634")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u069c";

                } else if (key.label.equals("\u0632")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u0698";
                } else if (key.label.equals("\u0649")) {
                    x = key.x + key.width / 2 + 20;
                    y = key.y + key.height / 2 - 24;
                    label = "\u06d1";
                } else {
                    // Any label not listed above skips drawText entirely. This avoids drawing the
                    // empty default label at position (0, 0).
                    continue;
                }

                // Uses the single Paint built for this draw, so every hint in one pass shares the
                // same colour and size.
                canvas.drawText(label, x, y, paint);
            }
        }

    }


    // Sends the alternate character of a key on long press.
    @Override
    public boolean onLongPress(Keyboard.Key popupKey) {
        // Everything here, including the code-based switch, requires a non-null label. A key with
        // a null label always goes straight to the default handling, even if its first code is -3.
        if (popupKey.label != null) {
            // This switch decides by the key's first code, not by its label. A matching case sends
            // the replacement code through the action listener, with null key codes, and returns
            // true so the default long-press handling does not run.
            switch (popupKey.codes[0]) {

                // -3 is the value of Keyboard.KEYCODE_CANCEL. A long press on such a key sends
                // -100 to the listener in place of the usual cancel code.
                case -3:
                    getOnKeyboardActionListener().onKey(-100, null);
                    return true;
                // Each number pair here is a pair of code points. Example: 3378 is 0x0D32, the
                // label that onDraw matches first, and 3426 is 0x0D62, the hint drawn on that key.
                // The other cases pair up with onDraw's first group in the same way.
                case 3378:
                    getOnKeyboardActionListener().onKey(3426, null);
                    return true;
                case 3375:
                    getOnKeyboardActionListener().onKey(3340, null);
                    return true;
                case 3383:
                    getOnKeyboardActionListener().onKey(3427, null);
                    return true;

                case 3384:
                    getOnKeyboardActionListener().onKey(3425, null);
                    return true;

                case 3368:
                    getOnKeyboardActionListener().onKey(3369, null);
                    return true;

                case 3377:
                    getOnKeyboardActionListener().onKey(3396, null);
                    return true;

                case 3364:
                    getOnKeyboardActionListener().onKey(3386, null);
                    return true;

                case 3376:
                    getOnKeyboardActionListener().onKey(3424, null);
                    return true;

                case 3370:
                    getOnKeyboardActionListener().onKey(3389, null);
                    return true;

                case 3404:
                    getOnKeyboardActionListener().onKey(3415, null);
                    return true;
                // Same pairing: 3436 is 0x0D6C and 3455 is 0x0D7F, the label and hint of one of
                // onDraw's branches.
                case 3436:
                    getOnKeyboardActionListener().onKey(3455, null);
                    return true;
                case 3433:
                    getOnKeyboardActionListener().onKey(3406, null);
                    return true;

            }

            // Reached only when the first code matched no case. From here on the choice depends on
            // the exact label text, and each label sends the decimal code of the hint that onDraw
            // draws for it.
            if (popupKey.label.equals("q")) {
                // 49 is ASCII '1'. Codes 50 to 57 follow for w to o, giving '2' to '9'.
                getOnKeyboardActionListener().onKey(49, null);
                return true;
            } else if (popupKey.label.equals("w")) {
                getOnKeyboardActionListener().onKey(50, null);
                return true;
            } else if (popupKey.label.equals("e")) {
                getOnKeyboardActionListener().onKey(51, null);
                return true;
            } else if (popupKey.label.equals("r")) {
                getOnKeyboardActionListener().onKey(52, null);
                return true;
            } else if (popupKey.label.equals("t")) {
                getOnKeyboardActionListener().onKey(53, null);
                return true;
            } else if (popupKey.label.equals("y")) {
                getOnKeyboardActionListener().onKey(54, null);
                return true;
            } else if (popupKey.label.equals("u")) {
                getOnKeyboardActionListener().onKey(55, null);
                return true;
            } else if (popupKey.label.equals("i")) {
                getOnKeyboardActionListener().onKey(56, null);
                return true;
            } else if (popupKey.label.equals("o")) {
                getOnKeyboardActionListener().onKey(57, null);
                return true;
            } else if (popupKey.label.equals("p")) {
                // 48 is ASCII '0', the hint drawn on the p key, so it breaks the run of increasing
                // codes used for q to o.
                getOnKeyboardActionListener().onKey(48, null);
                return true;
            } else if (popupKey.label.equals("a")) {
                // Symbol hints on the middle row: 64 '@', 35 '#', 38 '&', 42 '*', 45 '-', 43 '+',
                // 61 '=', 40 '(' and 41 ')'.
                getOnKeyboardActionListener().onKey(64, null);
                return true;
            } else if (popupKey.label.equals("s")) {
                getOnKeyboardActionListener().onKey(35, null);
                return true;
            } else if (popupKey.label.equals("d")) {
                getOnKeyboardActionListener().onKey(38, null);
                return true;
            } else if (popupKey.label.equals("f")) {
                getOnKeyboardActionListener().onKey(42, null);
                return true;
            } else if (popupKey.label.equals("g")) {
                getOnKeyboardActionListener().onKey(45, null);
                return true;
            } else if (popupKey.label.equals("h")) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;
            } else if (popupKey.label.equals("j")) {
                getOnKeyboardActionListener().onKey(61, null);
                return true;
            } else if (popupKey.label.equals("k")) {
                getOnKeyboardActionListener().onKey(40, null);
                return true;
            } else if (popupKey.label.equals("l")) {
                getOnKeyboardActionListener().onKey(41, null);
                return true;
            } else if (popupKey.label.equals("z")) {
                // Bottom row symbols: 95 '_', 36 '$', 34 '"', 39 ''', 58 ':', 59 ';' and 47 '/'.
                getOnKeyboardActionListener().onKey(95, null);
                return true;
            } else if (popupKey.label.equals("x")) {
                getOnKeyboardActionListener().onKey(36, null);
                return true;
            } else if (popupKey.label.equals("c")) {
                getOnKeyboardActionListener().onKey(34, null);
                return true;
            } else if (popupKey.label.equals("v")) {
                getOnKeyboardActionListener().onKey(39, null);
                return true;
            } else if (popupKey.label.equals("b")) {
                getOnKeyboardActionListener().onKey(58, null);
                return true;
            } else if (popupKey.label.equals("n")) {
                getOnKeyboardActionListener().onKey(59, null);
                return true;
            } else if (popupKey.label.equals("m")) {
                getOnKeyboardActionListener().onKey(47, null);
                return true;

            } else if (popupKey.label.equals("\u062c")) {
                // Arabic-script alternates are sent as decimal code points. Example: 1670 is
                // 0x0686, matching the hint that onDraw draws on the same label.
                getOnKeyboardActionListener().onKey(1670, null);
                return true;
            } else if (popupKey.label.equals("\u0647")) {
                getOnKeyboardActionListener().onKey(1726, null);
                return true;
            } else if (popupKey.label.equals("\u0642")) {
                getOnKeyboardActionListener().onKey(1704, null);
                return true;
            } else if (popupKey.label.equals("\u0628")) {
                getOnKeyboardActionListener().onKey(1662, null);
                return true;
            } else if (popupKey.label.equals("\u064a")) {
                getOnKeyboardActionListener().onKey(1574, null);
                return true;
            } else if (popupKey.label.equals("\u0634")) {
                getOnKeyboardActionListener().onKey(1692, null);
                return true;
            } else if (popupKey.label.equals("\u0632")) {
                getOnKeyboardActionListener().onKey(1688, null);
                return true;

            } else if (popupKey.label.equals("\u0649")) {
                getOnKeyboardActionListener().onKey(1745, null);
                return true;
            } else if (popupKey.label.equals("\u0641")) {
                getOnKeyboardActionListener().onKey(1700, null);
                return true;
            } else if (popupKey.label.equals("\u0643")) {
                getOnKeyboardActionListener().onKey(1705, null);
                return true;
            } else if (popupKey.label.equals("\u0627")) {
                getOnKeyboardActionListener().onKey(1570, null);
                return true;
            } else if (popupKey.label.equals("\u0644")) {
                // The hint on this key is two characters, so both are sent in order.
                getOnKeyboardActionListener().onKey(1604, null);
                // 1604 is 0x0644 and 1575 is 0x0627. They are sent in this order so the two
                // characters reach the listener in the order onDraw shows them.
                getOnKeyboardActionListener().onKey(1575, null);
                return true;
            } else if (popupKey.label.equals("e ")) {
                // Keys whose labels end in a space send an accented code point. Example: 275 is
                // 0x0113, the hint drawn for "e ".
                getOnKeyboardActionListener().onKey(275, null);
                return true;
            } else if (popupKey.label.equals("u ")) {
                getOnKeyboardActionListener().onKey(363, null);
                return true;
            } else if (popupKey.label.equals("i ")) {
                getOnKeyboardActionListener().onKey(236, null);
                return true;
            } else if (popupKey.label.equals("o ")) {
                getOnKeyboardActionListener().onKey(243, null);
                return true;
            } else if (popupKey.label.equals("a ")) {
                getOnKeyboardActionListener().onKey(227, null);
                return true;
            } else if (popupKey.label.equals("c ")) {
                getOnKeyboardActionListener().onKey(269, null);
                return true;
            } else if (popupKey.label.equals("n ")) {
                getOnKeyboardActionListener().onKey(241, null);
                return true;
            } else if (popupKey.label.equals("E ")) {
                // Upper-case variants send upper-case code points. Example: 203 is 0x00CB,
                // matching the "E " hint in onDraw.
                getOnKeyboardActionListener().onKey(203, null);
                return true;
            } else if (popupKey.label.equals("U ")) {
                getOnKeyboardActionListener().onKey(362, null);
                return true;
            } else if (popupKey.label.equals("I ")) {
                getOnKeyboardActionListener().onKey(204, null);
                return true;
            } else if (popupKey.label.equals("O ")) {
                getOnKeyboardActionListener().onKey(211, null);
                return true;
            } else if (popupKey.label.equals("A ")) {
                getOnKeyboardActionListener().onKey(193, null);
                return true;
            } else if (popupKey.label.equals("C ")) {
                getOnKeyboardActionListener().onKey(268, null);
                return true;
            } else if (popupKey.label.equals("N ")) {
                getOnKeyboardActionListener().onKey(209, null);
                return true;
            } else {
                // Labels with no alternate here, including labels whose hint onDraw never draws,
                // keep KeyboardView's own long-press behaviour and its return value.
                return super.onLongPress(popupKey);
            }
        } else {
            // The null-label path also uses the default handling, so icon-only keys behave as in a
            // plain KeyboardView.
            return super.onLongPress(popupKey);
        }
    }
}
