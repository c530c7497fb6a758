/*
 * Draws a mat image turned by the qibla angle minus the device heading, and switches to a second
 * image while the heading is within 5 degrees of the qibla. setRotaion stores the heading and
 * recomputes matnum, and setAngleQibla stores the bearing; both invalidate. onDraw rebuilds the
 * target square from a dimension resource and passes it to drawMat through destinationRectc.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.CordinatesData;

import java.util.Collections;
import java.util.List;

public final class ZaynimazView extends View {

    public Rect destinationRectc;
    public float qiblaAngle;
    public float rotation_;
    public boolean matnum;

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        float diameter = (float)getResources().getDimensionPixelSize(R.dimen.matheight);
        float desiredHeight = (float)getResources().getDimensionPixelSize(R.dimen.matheight);
        // Radius is half the size, so the square covers the whole dimension from the view's
        // top-left: a 300 px size gives 0 to 300 on both axes.
        float radius = desiredHeight / (float)2;
        float centerX_ = diameter / 2.0F;
        float centerT_ = desiredHeight / 2.0F;

        List coordinates = Collections.singletonList( new CordinatesData((int)(centerX_ - radius), (int)(centerX_ + radius), (int)(centerT_ - radius), (int)(centerT_ + radius))
        );
        destinationRectc = new Rect(((CordinatesData) coordinates.get(0)).getLeft(), ((CordinatesData) coordinates.get(0)).getTop(), ((CordinatesData) coordinates.get(0)).getRight(), ((CordinatesData) coordinates.get(0)).getBottom());

        // The setters invalidate; drawing itself schedules no further frame.
        if (matnum == true) {
            drawMat(canvas, R.drawable.prayer_mat_img_image_match);


        } else if (!matnum) {
            drawMat(canvas, R.drawable.prayer_mat_img_image);
        }
    }

    public ZaynimazView( Context context,  AttributeSet attrs)
    {
        super(context,attrs );

    }
    @SuppressWarnings("unused")
    public final boolean getMatnum() {
        return matnum;
    }

    @SuppressWarnings("unused")
    public final void setMatnum(boolean  matnum) {
        // Unlike the other setters this does not invalidate, and the next setRotaion overwrites
        // the value.
        this.matnum = matnum;
    }

    @SuppressWarnings("unused")
    public final void setAngleQibla(float  value) {
        // matnum is not recomputed here, so it reflects the old bearing until the next setRotaion.
        this.qiblaAngle = value;
        invalidate();

    }

    @SuppressWarnings("unused")
    public final void setRotaion(float  rotinn) {

        this.rotation_ = rotinn;
        // The mat matches when the rotation is within 5 degrees of the qibla angle, measured
        // across 0/360 (359 and 2 are 3 degrees apart).
        float offset = ((rotinn - qiblaAngle) % 360 + 540) % 360 - 180;
        // With qibla 90 and rotation 92 the offset is 2, so the matched image is used; at 96 it is
        // 6 and the plain image returns.
        matnum = Math.abs(offset) <= (float)5;
        invalidate();
    }

    public final void drawMat(Canvas canvas,int compass) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), compass);
        Matrix matrix = new Matrix();
        // The turned image goes into a bitmap of the original size, so corners rotated outside it
        // are cut off before it is stretched into destinationRectc.
        matrix.setRotate(this.qiblaAngle-this.rotation_,(float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas rotatedCanvas = new Canvas(rotatedBitmap);
        rotatedCanvas.drawBitmap(bitmap, matrix, null);
        Rect rect = this.destinationRectc;
        canvas.drawBitmap(rotatedBitmap, null, rect, null);
    }
}
