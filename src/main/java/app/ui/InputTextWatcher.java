/*
 * Shows the clear button on the translation screen only while the input field holds text. All the
 * work happens in onTextChanged. It reads the field's current text through the fragment's binding,
 * then sets the clear button to VISIBLE for non-empty text and GONE for null or empty text. The
 * other two callbacks only null-check their argument. The binding must be set before any text
 * change, or the call throws.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapters.FragmentTranslationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {
    public final TranslationFragment fragment;

    public InputTextWatcher(TranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        FragmentTranslationBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Visibility follows the field's current length: typing "a" gives VISIBLE, and deleting
        // back to an empty field gives GONE.
        CharSequence textValue = binding.etInputText.getText();
        int visibility =
                textValue == null || textValue.length() == 0 ? View.GONE : View.VISIBLE;

        // The binding is read a second time, with the same uninitialized-binding check.
        FragmentTranslationBinding binding2 = fragment.binding;
        if (binding2 != null) {
            binding2.imgClearButton.setVisibility(visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
