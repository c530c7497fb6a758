/*
 * Handles a chosen PixabayImage by loading its large image URL as a Bitmap with Glide into a
 * BitmapImageTarget. That target passes the bitmap on to saveBitmapAndCrop.
 */
package app.ui;

import android.graphics.Bitmap;

import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadLargeImageAction extends Lambda implements Function1 {
   public final LiveThemeFragment fragment;

   public LoadLargeImageAction(LiveThemeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      PixabayImage it = (PixabayImage)value;
      LiveThemeFragment fragment = this.fragment;
      // isSaving lets only one load start while it stays true. This class sets it and never clears
      // it.
      if (!fragment.isSaving) {
         fragment.isSaving = true;
         RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment).asBitmap().load(it.getLargeImageURL());
         requestBuilder.into(new BitmapImageTarget(fragment));
      }

      return Unit.INSTANCE;
   }
}
