/*
 * Gives typed access to five required child views of one inflated layout. The one-argument inflate
 * calls the three-argument inflate, which inflates the layout, optionally attaches it, and passes
 * the root to bind. bind looks up each child and calls the private constructor only when all are
 * found; otherwise it throws.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.TasbihView;

/** View binding for {@code activity_tashib_view.xml}, in the form the Android build generates. */
public final class ActivityTashibViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView imgTasbihBg;

  @NonNull
  public final TasbihView tasbihView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityTashibViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious,
      @NonNull ImageView imgTasbihBg,
      @NonNull TasbihView tasbihView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.imgTasbihBg = imgTasbihBg;
    this.tasbihView = tasbihView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTashibViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller adds getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTashibViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the layout root itself. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tashib_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTashibViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first missing view's id,
    // and later views are not searched.
    missingId: {
      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.imgTasbihBg;
      ImageView imgTasbihBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTasbihBg == null) {
        break missingId;
      }

      id = R.id.tasbihView;
      TasbihView tasbihView = ViewBindings.findChildViewById(rootView, id);
      if (tasbihView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTashibViewBinding((ConstraintLayout) rootView, btnNext, btnPrevious, imgTasbihBg, tasbihView, toolbar);
    }
    // Example: if btnNext is found but btnPrevious is absent, id stays at R.id.btnPrevious, and
    // the message ends with its name in package:id/btnPrevious form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
