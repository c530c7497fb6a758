/*
 * Holds a ConstraintLayout root and one ZaynimazView child, both passed to the public constructor.
 * There is no inflate or bind method, so the caller finds the views itself.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.ZaynimazView;

/** View binding for {@code fragment_prayer_direction.xml}, in the form the Android build generates. */
public final class FragmentPrayerDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZaynimazView compassCustomview;

  public FragmentPrayerDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZaynimazView compassCustomview) {
    this.rootView = rootView;
    this.compassCustomview = compassCustomview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
