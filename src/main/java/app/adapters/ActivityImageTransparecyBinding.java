/*
 * Wraps the activity_image_transparecy layout, whose ConstraintLayout root must contain a
 * MaterialButton, an ImageView, a SeekBar and a MaterialToolbar under the ids bound here. inflate
 * builds the tree and delegates to bind. bind checks the four children in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code activity_image_transparecy.xml}, in the form the Android build generates. */
public final class ActivityImageTransparecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after each reference has been confirmed non-null.
   */
  private ActivityImageTransparecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave,
      @NonNull ImageView imageView,
      @NonNull SeekBar seekBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTransparecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTransparecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the addView call below does not
    // check it.
    View root = inflater.inflate(R.layout.activity_image_transparecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTransparecyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the exception, and the id
    // variable then holds the lookup that returned null.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Example: if the layout had no seekBar id, btnSave and imageView would bind and the thrown
      // message would name seekBar.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityImageTransparecyBinding((ConstraintLayout) rootView, btnSave, imageView, seekBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
