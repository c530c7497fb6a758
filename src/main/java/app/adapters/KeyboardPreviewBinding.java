/*
 * Binds the keyboard preview layout: a LinearLayout root plus one plain View, nine ImageViews and
 * twenty-nine TextViews, all required. bind looks up each child by id, in a fixed sequence, inside
 * a labeled block. The first lookup that returns null breaks out of the block, and id, still set
 * to that child's id, names it in the thrown exception. Only when all thirty-nine lookups succeed
 * does bind call the private constructor, so every instance holds a non-null reference in every
 * field.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnodor.urdu.english.keyboard.R;

/** View binding for {@code keyboard_preview.xml}, in the form the Android build generates. */
public final class KeyboardPreviewBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts a view of any type under this id. Any other field type
   * here makes bind throw ClassCastException on a mismatch.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ImageView shift;

  @NonNull
  public final ImageView space;

  @NonNull
  public final ImageView emojie;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ImageView seting;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView sym;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView languageChange;

  /**
   * From here to the end every field is a TextView. Fields, constructor parameters and bind's
   * lookups all follow the same order.
   */
  @NonNull
  public final TextView xQ;

  @NonNull
  public final TextView xW;

  @NonNull
  public final TextView xE;

  @NonNull
  public final TextView xR;

  @NonNull
  public final TextView xT;

  @NonNull
  public final TextView xY;

  @NonNull
  public final TextView xH;

  @NonNull
  public final TextView xP;

  @NonNull
  public final TextView xYY;

  @NonNull
  public final TextView xha;

  @NonNull
  public final TextView x2T;

  @NonNull
  public final TextView x1A;

  @NonNull
  public final TextView x1S;

  @NonNull
  public final TextView x1D;

  @NonNull
  public final TextView x1F;

  @NonNull
  public final TextView x1G;

  @NonNull
  public final TextView x1H;

  @NonNull
  public final TextView x1J;

  @NonNull
  public final TextView x1K;

  @NonNull
  public final TextView x1L;

  @NonNull
  public final TextView x2Z;

  @NonNull
  public final TextView x2SH;

  @NonNull
  public final TextView x2CH;

  @NonNull
  public final TextView x2B;

  @NonNull
  public final TextView x2n;

  @NonNull
  public final TextView x2lm;

  @NonNull
  public final TextView switchLng;

  @NonNull
  public final TextView cST;

  /**
   * Private and positional, and bind is its only caller. Twenty-nine parameters share the TextView
   * type, so a reordered argument would still compile and silently swap two fields. Every argument
   * must be non-null; bind ensures this by checking each one before the call.
   */
  private KeyboardPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull View topView,
      @NonNull ImageView shift,
      @NonNull ImageView space,
      @NonNull ImageView emojie,
      @NonNull ImageView theme,
      @NonNull ImageView mic,
      @NonNull ImageView seting,
      @NonNull ImageView delete,
      @NonNull ImageView sym,
      @NonNull ImageView next,
      @NonNull TextView languageChange,
      @NonNull TextView xQ,
      @NonNull TextView xW,
      @NonNull TextView xE,
      @NonNull TextView xR,
      @NonNull TextView xT,
      @NonNull TextView xY,
      @NonNull TextView xH,
      @NonNull TextView xP,
      @NonNull TextView xYY,
      @NonNull TextView xha,
      @NonNull TextView x2T,
      @NonNull TextView x1A,
      @NonNull TextView x1S,
      @NonNull TextView x1D,
      @NonNull TextView x1F,
      @NonNull TextView x1G,
      @NonNull TextView x1H,
      @NonNull TextView x1J,
      @NonNull TextView x1K,
      @NonNull TextView x1L,
      @NonNull TextView x2Z,
      @NonNull TextView x2SH,
      @NonNull TextView x2CH,
      @NonNull TextView x2B,
      @NonNull TextView x2n,
      @NonNull TextView x2lm,
      @NonNull TextView switchLng,
      @NonNull TextView cST) {
    this.rootView = rootView;
    this.topView = topView;
    this.shift = shift;
    this.space = space;
    this.emojie = emojie;
    this.theme = theme;
    this.mic = mic;
    this.seting = seting;
    this.delete = delete;
    this.sym = sym;
    this.next = next;
    this.languageChange = languageChange;
    this.xQ = xQ;
    this.xW = xW;
    this.xE = xE;
    this.xR = xR;
    this.xT = xT;
    this.xY = xY;
    this.xH = xH;
    this.xP = xP;
    this.xYY = xYY;
    this.xha = xha;
    this.x2T = x2T;
    this.x1A = x1A;
    this.x1S = x1S;
    this.x1D = x1D;
    this.x1F = x1F;
    this.x1G = x1G;
    this.x1H = x1H;
    this.x1J = x1J;
    this.x1K = x1K;
    this.x1L = x1L;
    this.x2Z = x2Z;
    this.x2SH = x2SH;
    this.x2CH = x2CH;
    this.x2B = x2B;
    this.x2n = x2n;
    this.x2lm = x2lm;
    this.switchLng = switchLng;
    this.cST = cST;
  }

  /**
   * Returns the same LinearLayout object that bind received, narrowed from the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be this layout's root and a LinearLayout. The cast throws
   * ClassCastException otherwise, but only after every lookup has passed.
   */
  @NonNull
  public static KeyboardPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the child
    // that was not found.
    int id;
    // A break leaves this block and lands on the throw below. The block itself can only finish
    // through its return.
    missingId: {
      // Lookups run in a fixed order, and only the first absent child is reported. Example: if
      // both shift and cST are missing, the break happens at shift, so the exception names shift
      // and cST is never searched.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.shift;
      // findChildViewById is generic, so the declared ImageView type decides the cast. A view with
      // this id of another type throws ClassCastException here instead of breaking to the
      // missing-view message.
      ImageView shift = ViewBindings.findChildViewById(rootView, id);
      if (shift == null) {
        break missingId;
      }

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.emojie;
      ImageView emojie = ViewBindings.findChildViewById(rootView, id);
      if (emojie == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.seting;
      ImageView seting = ViewBindings.findChildViewById(rootView, id);
      if (seting == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.sym;
      ImageView sym = ViewBindings.findChildViewById(rootView, id);
      if (sym == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.languageChange;
      // The first TextView lookup. The same cast rule holds from here to the end, with TextView as
      // the required type.
      TextView languageChange = ViewBindings.findChildViewById(rootView, id);
      if (languageChange == null) {
        break missingId;
      }

      id = R.id.xQ;
      TextView xQ = ViewBindings.findChildViewById(rootView, id);
      if (xQ == null) {
        break missingId;
      }

      id = R.id.xW;
      TextView xW = ViewBindings.findChildViewById(rootView, id);
      if (xW == null) {
        break missingId;
      }

      id = R.id.xE;
      TextView xE = ViewBindings.findChildViewById(rootView, id);
      if (xE == null) {
        break missingId;
      }

      id = R.id.xR;
      TextView xR = ViewBindings.findChildViewById(rootView, id);
      if (xR == null) {
        break missingId;
      }

      id = R.id.xT;
      TextView xT = ViewBindings.findChildViewById(rootView, id);
      if (xT == null) {
        break missingId;
      }

      id = R.id.xY;
      TextView xY = ViewBindings.findChildViewById(rootView, id);
      if (xY == null) {
        break missingId;
      }

      id = R.id.xH;
      TextView xH = ViewBindings.findChildViewById(rootView, id);
      if (xH == null) {
        break missingId;
      }

      id = R.id.xP;
      TextView xP = ViewBindings.findChildViewById(rootView, id);
      if (xP == null) {
        break missingId;
      }

      id = R.id.xYY;
      TextView xYY = ViewBindings.findChildViewById(rootView, id);
      if (xYY == null) {
        break missingId;
      }

      id = R.id.xha;
      TextView xha = ViewBindings.findChildViewById(rootView, id);
      if (xha == null) {
        break missingId;
      }

      id = R.id.x2T;
      TextView x2T = ViewBindings.findChildViewById(rootView, id);
      if (x2T == null) {
        break missingId;
      }

      id = R.id.x1A;
      TextView x1A = ViewBindings.findChildViewById(rootView, id);
      if (x1A == null) {
        break missingId;
      }

      id = R.id.x1S;
      TextView x1S = ViewBindings.findChildViewById(rootView, id);
      if (x1S == null) {
        break missingId;
      }

      id = R.id.x1D;
      TextView x1D = ViewBindings.findChildViewById(rootView, id);
      if (x1D == null) {
        break missingId;
      }

      id = R.id.x1F;
      TextView x1F = ViewBindings.findChildViewById(rootView, id);
      if (x1F == null) {
        break missingId;
      }

      id = R.id.x1G;
      TextView x1G = ViewBindings.findChildViewById(rootView, id);
      if (x1G == null) {
        break missingId;
      }

      id = R.id.x1H;
      TextView x1H = ViewBindings.findChildViewById(rootView, id);
      if (x1H == null) {
        break missingId;
      }

      id = R.id.x1J;
      TextView x1J = ViewBindings.findChildViewById(rootView, id);
      if (x1J == null) {
        break missingId;
      }

      id = R.id.x1K;
      TextView x1K = ViewBindings.findChildViewById(rootView, id);
      if (x1K == null) {
        break missingId;
      }

      id = R.id.x1L;
      TextView x1L = ViewBindings.findChildViewById(rootView, id);
      if (x1L == null) {
        break missingId;
      }

      id = R.id.x2Z;
      TextView x2Z = ViewBindings.findChildViewById(rootView, id);
      if (x2Z == null) {
        break missingId;
      }

      id = R.id.x2SH;
      TextView x2SH = ViewBindings.findChildViewById(rootView, id);
      if (x2SH == null) {
        break missingId;
      }

      id = R.id.x2CH;
      TextView x2CH = ViewBindings.findChildViewById(rootView, id);
      if (x2CH == null) {
        break missingId;
      }

      id = R.id.x2B;
      TextView x2B = ViewBindings.findChildViewById(rootView, id);
      if (x2B == null) {
        break missingId;
      }

      id = R.id.x2n;
      TextView x2n = ViewBindings.findChildViewById(rootView, id);
      if (x2n == null) {
        break missingId;
      }

      id = R.id.x2lm;
      TextView x2lm = ViewBindings.findChildViewById(rootView, id);
      if (x2lm == null) {
        break missingId;
      }

      id = R.id.switchLng;
      TextView switchLng = ViewBindings.findChildViewById(rootView, id);
      if (switchLng == null) {
        break missingId;
      }

      id = R.id.cST;
      // The last lookup; getting past its null check means all thirty-nine children were found.
      TextView cST = ViewBindings.findChildViewById(rootView, id);
      if (cST == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast only here, so
      // a wrong root type is reported only once every child is present.
      return new KeyboardPreviewBinding((LinearLayout) rootView, topView, shift, space, emojie, theme, mic, seting, delete, sym, next, languageChange, xQ, xW, xE, xR, xT, xY, xH, xP, xYY, xha, x2T, x1A, x1S, x1D, x1F, x1G, x1H, x1J, x1K, x1L, x2Z, x2SH, x2CH, x2B, x2n, x2lm, switchLng, cST);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so that is the type a caller must catch
    // to handle a layout lacking one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
