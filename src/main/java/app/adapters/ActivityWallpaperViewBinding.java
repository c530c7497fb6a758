/*
 * Gives typed access to the button, image and toolbar of one inflated layout, all of them
 * required. inflate delegates to bind, which finds each child under the root and builds the
 * binding through the private constructor. If a child is absent, bind throws and names the first
 * child it could not find.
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
import com.google.android.material.button.MaterialButton;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code activity_wallpaper_view.xml}, in the form the Android build generates. */
public final class ActivityWallpaperViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSetWallpaper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWallpaperViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSetWallpaper,
      @NonNull ImageView imageView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSetWallpaper = btnSetWallpaper;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, not parent. parent must
    // be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_wallpaper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSetWallpaper, imageView, toolbar, and the first null breaks out
    // with id still set to that view's id. For example, a missing imageView is reported even if
    // toolbar is also missing.
    missingId: {
      id = R.id.btnSetWallpaper;
      MaterialButton btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityWallpaperViewBinding((ConstraintLayout) rootView, btnSetWallpaper, imageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
