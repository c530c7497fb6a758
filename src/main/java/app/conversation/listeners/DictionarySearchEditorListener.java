/*
 * Runs the dictionary search when the keyboard's search action fires, if the input is a single
 * word. The searchEnabled flag checked here is kept by SearchTextWatcher from whether the trimmed
 * input is empty, so an empty box gets the "Enter Single word" toast.
 */
package app.conversation.listeners;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity;

public final class DictionarySearchEditorListener implements TextView.OnEditorActionListener {

    public final InnovativeDictionaryActivity activity;

    public DictionarySearchEditorListener(InnovativeDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        InnovativeDictionaryActivity dictionaryActivity = this.activity;
        // 3 is the IME search action
        if (i == 3) {
            String message;
            if (dictionaryActivity.searchEnabled) {
                // Trimming first lets " hello " pass as one word. "hello world" still contains a
                // space after trimming, so it is refused and gets the toast.
                String query = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(dictionaryActivity.getBinding().searchInput.getText())).toString();
                boolean hasWhitespace = false;
                if (query != null) {
                    int length = query.length();
                    for (int index = 0; index < length; index++) {
                        if (Character.isWhitespace(query.charAt(index))) {
                            hasWhitespace = true;
                            break;
                        }
                    }
                }
                if (!hasWhitespace) {
                    // Returning right after searchWord means no toast is shown for a valid word.
                    dictionaryActivity.searchWord();
                    return true;
                }
                message = "Please enter single word only";
            } else {
                message = "Enter Single word";
            }
            Toast.makeText(dictionaryActivity, message, 0).show();
        }
        return true;
    }
}
