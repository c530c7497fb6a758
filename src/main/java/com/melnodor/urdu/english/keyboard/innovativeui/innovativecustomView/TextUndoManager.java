/*
 * Records every edit of the attached text field as a TextChange holding the start offset, the
 * replaced text and the inserted text, unless ignoreChanges is set. beforeTextChanged captures the
 * text about to be replaced, and onTextChanged pairs it with the text just inserted.
 * EditHistory.count marks the current position in entries. Entries after it are dropped before a
 * new one is appended.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedList;

public final class TextUndoManager {
    public final TextView textView;
    public final EditHistory history;
    public boolean ignoreChanges;

    public static final class EditHistory {
        public final LinkedList<TextChange> entries = new LinkedList<>();
        public int count;
    }

    public final class TextChange {
        public final int start;
        public final CharSequence oldText;
        public final CharSequence newText;

        public TextChange( int start, CharSequence oldText, CharSequence newText) {
            this.start = start;
            this.oldText = oldText;
            this.newText = newText;
        }

    }

    public final class UndoTextWatcher implements TextWatcher {
        public CharSequence pendingText;

        @Override
        public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
            if (!ignoreChanges) {
                // Saved before the edit, while the replaced characters still exist in s; typing
                // "a" at offset 3 with nothing selected saves an empty sequence.
                pendingText = s.subSequence(start, start + count);
            }
        }

        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            if (!ignoreChanges) {
                // Continuing that example, this records a change at 3 with empty old text and new
                // text "a".
                CharSequence added = s.subSequence(start, start + count);
                TextChange change = new TextChange(start, pendingText, added);
                // Drop entries past the current position before recording the new change.
                while (history.entries.size() > history.count) {
                    history.entries.removeLast();
                }
                history.entries.add(change);
                history.count++;
            }
        }

        @Override
        public void afterTextChanged(@NonNull Editable s) {}
    }

    public TextUndoManager(TextInputEditText textView) {
        super();
        this.textView = textView;
        this.history = new EditHistory();
        textView.addTextChangedListener(new UndoTextWatcher());
    }
}
