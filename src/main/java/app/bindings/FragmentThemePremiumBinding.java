/*
 * Wraps the premium theme list layout, a ConstraintLayout root with one required RecyclerView.
 * Callers either inflate the layout, which then calls bind, or call bind on a tree that already
 * exists. The private constructor is reached only after the lookup succeeds, so no instance holds
 * a null view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code fragment_theme_premium.xml}, in the form the Android build generates. */
public final class FragmentThemePremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvThemes;

  private FragmentThemePremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvThemes) {
    this.rootView = rootView;
    this.rcvThemes = rcvThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root for bind instead of parent, while still
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_theme_premium, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePremiumBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out past the return, leaving id set so that the exception names the
    // missing child.
    missingId: {
      id = R.id.rcvThemes;
      RecyclerView rcvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemes == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentThemePremiumBinding((ConstraintLayout) rootView, rcvThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
