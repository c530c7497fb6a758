// Stand-in for CropIwa's crop view (the crop library is not served): shows the image and crops its
// centred region to the configured file, then calls the save-complete or error listener on the
// main looper.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends FrameLayout {
    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri imageUri;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            imageView.setImageBitmap(null);
        }
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void crop(CropIwaSaveConfig config) {
        try {
            Bitmap source;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalStateException("Cannot decode " + imageUri);
            }
            int w = source.getWidth();
            int h = source.getHeight();
            // The widest centred region with the aspect ratio of the configured size, else of this
            // view (the part its centre-crop shows).
            int aspectW = config.width > 0 && config.height > 0 ? config.width : getWidth();
            int aspectH = config.width > 0 && config.height > 0 ? config.height : getHeight();
            if (aspectW > 0 && aspectH > 0) {
                if ((long) w * aspectH > (long) h * aspectW) {
                    w = (int) ((long) h * aspectW / aspectH);
                } else {
                    h = (int) ((long) w * aspectH / aspectW);
                }
            }
            // Unlike CropIwa, where the user moves and scales the crop frame, this stub always
            // cuts a centred region: a 400x300 image in a 200x200 view with no size set gives the
            // 300x300 square starting at x 50.
            Bitmap region = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, Math.max(w, 1), Math.max(h, 1));
            if (config.width > 0 && config.height > 0) {
                region = Bitmap.createScaledBitmap(region, config.width, config.height, true);
            }
            try (OutputStream out = getContext().getContentResolver().openOutputStream(config.dstUri)) {
                region.compress(config.compressFormat, config.quality, out);
            }
            mainHandler.post(() -> {
                if (cropSaveCompleteListener != null) {
                    cropSaveCompleteListener.onCroppedRegionSaved(config.dstUri);
                }
            });
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            });
        }
    }

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }
}
