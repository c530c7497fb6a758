/*
 * Draws a tap counter: a large counter button, a small reset button with its label, and the
 * current count in a digit font. onDraw derives every position from the view's current size. It
 * stores the centres, radii and buttonBounds that drawButton and onTouchEvent read, so touches use
 * the layout of the last draw; before the first draw every centre and radius is zero. A press on
 * the counter raises count up to maxCount and reports it to the listener. A press on reset asks
 * for confirmation and then reports 0. Each press runs a short shrink animation on the button it
 * hit.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.CordinatesData;

import app.core.IntListener;

import java.util.Arrays;
import java.util.List;

public final class TasbihView extends AppCompatImageView {
    public static final int INITIAL_COUNT = 0;

    public final int maxCount;
    /**
     * Scale for each button's second, pressed copy, set by animatePress; 1 means no enlargement.
     */
    public float counterScale;
    public float resetScale;
    public float viewHeight;
    public float viewWidth;
    public float counterRadius;
    public float resetRadius;
    public float counterX;
    public float counterY;
    public float resetX;
    public float resetY;
    public final Paint fillPaint;
    public final Paint labelPaint;
    public final Paint digitPaint;
    public int count;
    /**
     * Square bounds around each button's centre and radius, rebuilt on every draw.
     */
    public List<CordinatesData> buttonBounds;
    public IntListener listener;

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        this.viewHeight = (float) this.getHeight();
        this.viewWidth = (float) this.getWidth();
        // For a 1000 x 600 view, the counter has radius 125 at (300, 770) and the reset button
        // radius 37.5 at (500, 550). The reset square's edges truncate to 462, 537, 512 and 587.
        this.counterRadius = this.viewHeight / (float) 2 * 0.25F;
        this.resetRadius = this.viewHeight / (float) 4 * 0.15F;
        this.counterX = this.viewWidth / (float) 2;
        this.counterY = this.viewHeight / (float) 2 + this.viewHeight * 0.27F;
        this.resetX = this.viewWidth / (float) 2 + this.viewHeight * 0.2F;
        this.resetY = this.viewHeight / (float) 2 + this.viewHeight * 0.05F;
        // Index 0 is the reset button, index 1 the counter button.
        this.buttonBounds = Arrays.asList(new CordinatesData((int) (this.resetX - this.resetRadius), (int) (this.resetX + this.resetRadius), (int) (this.resetY - this.resetRadius), (int) (this.resetY + this.resetRadius)), new CordinatesData((int) (this.counterX - this.counterRadius), (int) (this.counterX + this.counterRadius), (int) (this.counterY - this.counterRadius), (int) (this.counterY + this.counterRadius)));
        this.labelPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.robotoinomedium));
        this.digitPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.digital_font));
        // Text sizes follow the height, so the 1000 px view above gets a 20 px label and 130 px
        // digits.
        this.labelPaint.setTextSize(this.viewHeight * 0.02F);
        this.digitPaint.setTextSize(this.viewHeight * 0.13F);
        this.fillPaint.setColor(Color.WHITE);
        this.labelPaint.setColor(Color.WHITE);
        this.drawButton(canvas, R.drawable.btn_reset_newtashbeeh, (int) 0, "reset", this.resetX, this.resetY);
        // Centres the label horizontally under the reset button, 7% of the height below its
        // centre.
        canvas.drawText("RESET", this.resetX - this.labelPaint.measureText("RESET") / (float) 2, this.resetY + this.viewHeight * 0.07F, this.labelPaint);
        this.drawButton(canvas, R.drawable.btn_counter_newtashbeeh, (int) 1, "counter", this.counterX, this.counterY);
        // Subtracting the measured width right-aligns the count at 19% of the height past the
        // horizontal centre (x 490 in the example), so extra digits grow leftward. The baseline is
        // 13% of the height above the middle.
        canvas.drawText(String.valueOf(this.count), this.viewWidth / (float) 2 + (float) this.getHeight() * 0.19F - this.digitPaint.measureText(String.valueOf(this.count)), this.viewHeight / (float) 2 - this.viewHeight * 0.13F, this.digitPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // A tap counts once, on its press; the move and release events of the same tap do not.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        double distance = Math.sqrt(((x - this.counterX) * (x - this.counterX) + (y - this.counterY) * (y - this.counterY)));
        // The counter is tested first, so a point inside both circles counts rather than resets.
        if (distance <= this.counterRadius) {
            this.animatePress("counter");
            // At maxCount (99999) the count stays put and only a toast appears.
            if (this.count >= this.maxCount) {
                Toast.makeText(this.getContext(), "Please Reset Counter", Toast.LENGTH_SHORT).show();
            } else {
                ++this.count;
                IntListener listener = this.listener;
                if (listener != null) {
                    listener.onValue(count);
                }
            }
        } else {
            distance = Math.sqrt(((x - this.resetX) * (x - this.resetX) + (y - this.resetY) * (y - this.resetY)));
            if (distance <= this.resetRadius) {
                this.animatePress("reset");

                // Confirming leaves count as it is; it reports 0 to the listener and redraws. In
                // this class the field otherwise changes only by increment or through
                // setCountValue.
                Context context = this.getContext();
                Runnable resetCallback = () -> {
                    IntListener resetListener = this.listener;
                    if (resetListener != null) {
                        resetListener.onValue(0);
                    }
                    this.invalidate();
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Counter will be Reset");
                builder.setMessage("Are You Sure to want?");
                builder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    resetCallback.run();
                });
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }
        }

        // Redraws after every press, including one that hit neither button.
        this.invalidate();
        return super.onTouchEvent(event);
    }

    /**
     * Draws the bitmap at its plain bounds, then again with the canvas scaled about the centre by
     * that button's press scale, so during the animation an enlarged copy covers the plain one. At
     * 1.15, a counter of radius 125 reaches about 144 px. index must follow buttonBounds order: 0
     * reset, 1 counter. save and restore keep the scale away from the text drawn afterwards.
     */
    public final void drawButton(Canvas canvas, int button, int index, String label, float centerX, float centerY) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), button);
        List<CordinatesData> bounds = this.buttonBounds;
        int left = bounds.get(index).getLeft();
        bounds = this.buttonBounds;
        int top = bounds.get(index).getTop();
        bounds = this.buttonBounds;
        int right = bounds.get(index).getRight();
        bounds = this.buttonBounds;
        int bottom = bounds.get(index).getBottom();
        Rect rect = new Rect(left, top, right, bottom);
        canvas.drawBitmap(bitmap, null, rect, null);
        canvas.save();
        // Any other label draws the second copy unscaled.
        if ("counter".equals(label)) {
            canvas.scale(this.counterScale, this.counterScale, centerX, centerY);
        } else if ("reset".equals(label)) {
            canvas.scale(this.resetScale, this.resetScale, centerX, centerY);
        }

        bounds = this.buttonBounds;
        left = bounds.get(index).getLeft();
        bounds = this.buttonBounds;
        top = bounds.get(index).getTop();
        bounds = this.buttonBounds;
        right = bounds.get(index).getRight();
        bounds = this.buttonBounds;
        bottom = bounds.get(index).getBottom();
        rect = new Rect(left, top, right, bottom);
        canvas.drawBitmap(bitmap, null, rect, null);
        canvas.restore();
    }

    public final void animatePress(final String label) {
        // Runs from 1.15 down to 1.0 in 30 ms, storing each frame's value and redrawing, so the
        // button settles at normal size.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.15F, 1.0F);
        scaleAnimator.setDuration(30L);
        scaleAnimator.addUpdateListener((new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if ("counter".equals(label)) {
                    counterScale = value;
                } else if ("reset".equals(label)) {
                    resetScale = value;
                }

                invalidate();
            }
        }));
        scaleAnimator.start();
    }

    public TasbihView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        this.maxCount = 99999;
        this.fillPaint = new Paint();
        this.labelPaint = new Paint();
        this.digitPaint = new Paint();
        // Scales start at 1 so the first draws show the second copy at normal size; a default of 0
        // would collapse it to a point.
        this.counterScale = 1.0F;
        this.resetScale = 1.0F;
    }

    public final void setCountValue(int param) {
        // Stores the count without invalidating; the new value shows at the next redraw.
        this.count = param;
    }

    public final void setCustomViewListener(@NonNull IntListener listener) {
        this.listener = listener;
    }
}
