/*
 * Draws a qibla compass at a size taken from a dimension resource, not from the view's measured
 * size. Callers pass the qibla bearing to setAngleQiblah and the device heading to
 * setCompassRotation. Both store the value and invalidate, and the heading setter also picks a
 * green or red tint. Each onDraw recomputes the centre, radius and target square. It then draws,
 * by variant, the dial turned against the heading, the qibla icon on a circle around the centre,
 * and in some variants a fixed arrow. Bitmaps are decoded from resources on every draw.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.CordinatesData;

import java.util.Collections;
import java.util.List;

import app.core.AppLogger;

public final class CompassView extends View {
    public float centerX;
    public float centerY;
    public float radius;
    public float qiblahAngle;
    /**
     * Device heading in degrees; the dial turns by its negative and the needle by qiblahAngle
     * minus it.
     */
    public float rotation;
    public final Bitmap qiblaIcon;
    /**
     * Used only for the arrow, so the tint set by applyTint shows only in the variants that draw
     * one (1 to 3).
     */
    public final Paint paint;
    /**
     * Selects the artwork in onDraw: 1 to 4 have their own cases, and every other value, 0
     * included, uses the default one.
     */
    public int variant;
    public Rect destinationRect;
    public final String logTag = "check__";
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float diameter = (float) getResources().getDimensionPixelSize(R.dimen.customCompassSize);
        float desiredHeight = (float) getResources().getDimensionPixelSize(R.dimen.customCompassSize);
        // Radius is 44.5% of the size: for a 400 px size it is 178, the centre is (200, 200) and
        // the target square spans 22 to 378 on both axes.
        float radius = 0.445F * desiredHeight;
        this.radius = radius;
        this.centerX = diameter / 2.0F;
        this.centerY = desiredHeight / 2.0F;
        List coordinates = Collections.singletonList(new CordinatesData((int)(this.centerX - radius), (int)(this.centerX + radius), (int)(this.centerY - radius), (int)(this.centerY + radius)));
        this.destinationRect = new Rect(((CordinatesData)coordinates.get(0)).getLeft(), ((CordinatesData)coordinates.get(0)).getTop(), ((CordinatesData)coordinates.get(0)).getRight(), ((CordinatesData)coordinates.get(0)).getBottom());
        // Each case sets its dial image and the needle's distance divisor, and for 1 to 3 also the
        // arrow image, divisor and scale; a larger divisor keeps the icon nearer the centre.
        switch (this.variant) {

            case 1:
                AppLogger.logger.setTag(logTag);
                AppLogger.logger.log("compassViewThree: ");
                this.drawCompassImage(canvas, R.drawable.compass_view_two);
                this.drawNeedle(canvas, 1.2F);
                this.drawArrow(canvas, R.drawable.arrow_view_two, 3.8F, 5.5E-4F);
                break;
            case 2:
                AppLogger.logger.setTag(logTag);
                AppLogger.logger.log("compassViewFour: ");
                this.drawCompassImage(canvas, R.drawable.compass_view_three);
                this.drawNeedle(canvas, 1.0F);
                this.drawArrow(canvas, R.drawable.arrow_view_three, 9.0F, 5.5E-4F);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // White dot of 6% of the radius, drawn last so it sits on top of the needle and
                // arrow.
                canvas.drawCircle(this.centerX, this.centerY, this.radius * 0.06F, paint);
                break;
            case 3:
                AppLogger.logger.setTag(logTag);
                AppLogger.logger.log("compassViewFive: ");
                this.drawCompassImage(canvas, R.drawable.compass_view_four);
                this.drawNeedle(canvas, 1.0F);
                this.drawArrow(canvas, R.drawable.arrow_view_four, 2.5F, 6.0E-4F);
                break;
            case 4:
                AppLogger.logger.setTag(logTag);
                AppLogger.logger.log("compassViewOne: ");
                this.drawCompassImage(canvas, R.drawable.compass_view_five);
                this.drawNeedle(canvas, 1.35F);
                break;
            default:
                AppLogger.logger.setTag(logTag);
                AppLogger.logger.log("compassViewTwo: ");
                this.drawCompassImage(canvas, R.drawable.compass_view_one);
                this.drawNeedle(canvas, 1.0F);
                break;

        }
    }

    public CompassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.qiblaIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.qibla_icon_compass);
        this.paint = new Paint();
    }

    /**
     * With the angle fixed at 90 degrees the cosine term is about zero and the sine term is one,
     * so the arrow always sits straight above the centre at radius/arrowRadius. With radius 178
     * and arrowRadius 3.8 that is about 47 px up. Its half-size is the bitmap's pixel size times
     * radius times scale.
     */
    public final void drawArrow(Canvas canvas, int arrowImg, float arrowRadius, float scale) {
        Bitmap arrow = BitmapFactory.decodeResource(getResources(), arrowImg);
        float x = this.centerX - this.radius / arrowRadius * (float)Math.cos(Math.toRadians(90.0D));
        float y = this.centerY - this.radius / arrowRadius * (float)Math.sin(Math.toRadians(90.0D));
        RectF arrowBounds = new RectF(x - (float)arrow.getWidth() * this.radius * scale, y - (float)arrow.getHeight() * this.radius * scale, x + (float)arrow.getWidth() * this.radius * scale, y + (float)arrow.getHeight() * this.radius * scale);
        canvas.drawBitmap(arrow, (Rect)null, arrowBounds, this.paint);
    }

    public final void applyTint(int color) {
        this.paint.setAntiAlias(true);
        this.paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public final void drawCompassImage(Canvas canvas, int compass) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), compass);
        Matrix matrix = new Matrix();
        // Turning by the negative heading keeps the dial's north fixed as the device turns. The
        // turned image goes into a bitmap of the original size, so corners rotated outside it are
        // cut off before it is stretched into destinationRect.
        matrix.setRotate(-this.rotation, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas rotatedCanvas = new Canvas(rotatedBitmap);
        rotatedCanvas.drawBitmap(bitmap, matrix, (Paint)null);
        canvas.drawBitmap(rotatedBitmap, (Rect)null, this.destinationRect, (Paint)null);
    }

    public final void drawNeedle(Canvas canvas, float needleRadius) {
        Matrix matrix = new Matrix();
        // The minus 90 degrees moves angle zero from the positive x axis to straight up, because
        // screen y grows downward. With qiblahAngle 90, rotation 0 and needleRadius 1, the icon
        // lands at (centerX + radius, centerY), to the right.
        float needleX = this.centerX + this.radius / needleRadius * (float)Math.cos(Math.toRadians(this.qiblahAngle - this.rotation - 90.0D));
        float needleY = this.centerY + this.radius / needleRadius * (float)Math.sin(Math.toRadians(this.qiblahAngle - this.rotation - 90.0D));
        float needleRotate = this.qiblahAngle - this.rotation;
        matrix.postRotate(needleRotate, (float)this.qiblaIcon.getWidth() / 2.0F, (float)this.qiblaIcon.getHeight() / 2.0F);
        Bitmap rotatedNeedleBitmap = Bitmap.createBitmap(this.qiblaIcon, 0, 0, this.qiblaIcon.getWidth(), this.qiblaIcon.getHeight(), matrix, true);
        // Half-size is the rotated bitmap's size times radius times 0.0006; with radius 178, a 100
        // px wide bitmap gets about 10.7 px on each side.
        RectF needleBounds = new RectF(needleX - (float)rotatedNeedleBitmap.getWidth() * this.radius * 6.0E-4F, needleY - (float)rotatedNeedleBitmap.getHeight() * this.radius * 6.0E-4F, needleX + (float)rotatedNeedleBitmap.getWidth() * this.radius * 6.0E-4F, needleY + (float)rotatedNeedleBitmap.getHeight() * this.radius * 6.0E-4F);
        canvas.drawBitmap(rotatedNeedleBitmap, (Rect)null, needleBounds, (Paint)null);
    }

    @SuppressWarnings("unused")
    public final void setAngleQiblah(float qiblahAngle) {
        // Only the bearing changes here; the green or red tint is recomputed at the next
        // setCompassRotation.
        this.qiblahAngle = qiblahAngle;
        AppLogger.logger.setTag(logTag);
        AppLogger.logger.log("setAngleQiblah: %s", qiblahAngle);
        this.invalidate();
    }

    @SuppressWarnings("unused")
    public final void setCompassRotation(float rotation) {
        this.rotation = rotation;
        // Green when the device points within 3 degrees of the qiblah, measured across 0/360, red
        // otherwise.
        float offset = ((rotation - this.qiblahAngle) % 360 + 540) % 360 - 180;
        // The offset lies in [-180, 180) for any finite input: rotation 2 with qiblah 359 gives
        // -357, then 183, then 3, so the tint is green.
        int color = Math.abs(offset) <= (float)3 ? Color.GREEN : Color.RED;
        this.applyTint(color);
        this.invalidate();
    }
}
