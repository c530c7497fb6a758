/*
 * Holds an editor screen's apply button, crop view and toolbar as final fields, set once by the
 * constructor.
 */
package app.adapters;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.steelkiwi.cropiwa.CropIwaView;

public final class EditorViewBinding {
    public final Button applyButton;
    public final CropIwaView cropView;
    public final MaterialToolbar toolbar;

    // the root layout is accepted but not kept
    public EditorViewBinding(ConstraintLayout constraintLayout, Button button, CropIwaView cropIwaView, MaterialToolbar materialToolbar) {
        this.applyButton = button;
        this.cropView = cropIwaView;
        this.toolbar = materialToolbar;
    }
}
