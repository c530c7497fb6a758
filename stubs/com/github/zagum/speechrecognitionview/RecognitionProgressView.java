// Stand-in for SpeechRecognitionView's RecognitionProgressView (the view library is not served): a
// small view of coloured bars that rise with the speech level while playing. It takes over the
// recognizer's listener and passes every event on to the listener it is given.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;

public class RecognitionProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int[] colors = {0xFF3489E4, 0xFFDB4437, 0xFFF4B400, 0xFF0F9D58, 0xFF3489E4};
    private int[] barMaxHeights = {60, 76, 58, 80, 55};
    private int circleRadius = 5;
    private int spacing = 11;
    private int idleAmplitude = 3;
    private int rotationRadius = 25;
    private boolean playing;
    private float level;
    private RecognitionListener recognitionListener;

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                if (recognitionListener != null) recognitionListener.onReadyForSpeech(params);
            }

            @Override
            public void onBeginningOfSpeech() {
                if (recognitionListener != null) recognitionListener.onBeginningOfSpeech();
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                // The level jumps straight to rmsdB over ten, held in 0 to 1 (5 gives 0.5,
                // negative values give 0), with no easing between frames.
                level = Math.max(0f, Math.min(1f, rmsdB / 10f));
                invalidate();
                if (recognitionListener != null) recognitionListener.onRmsChanged(rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                if (recognitionListener != null) recognitionListener.onBufferReceived(buffer);
            }

            @Override
            public void onEndOfSpeech() {
                level = 0f;
                invalidate();
                if (recognitionListener != null) recognitionListener.onEndOfSpeech();
            }

            @Override
            public void onError(int error) {
                if (recognitionListener != null) recognitionListener.onError(error);
            }

            @Override
            public void onResults(Bundle results) {
                if (recognitionListener != null) recognitionListener.onResults(results);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                if (recognitionListener != null) recognitionListener.onPartialResults(partialResults);
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                if (recognitionListener != null) recognitionListener.onEvent(eventType, params);
            }
        });
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeights = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadius = radius;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = amplitude;
    }

    /**
     * The rotation radius is stored but onDraw never reads it, so no rotation is drawn, unlike the
     * library's view, which rotates its dots after speech ends.
     */
    public void setRotationRadiusInDp(int radius) {
        rotationRadius = radius;
    }

    /**
     * Only sets the flag and redraws once; bars change only when onRmsChanged or stop redraws,
     * unlike the library's view, which keeps animating its bars on its own while playing.
     */
    public void play() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(colors.length, barMaxHeights.length);
        float radius = circleRadius * density;
        float step = 2 * radius + spacing * density;
        float x = getWidth() / 2f - step * (count - 1) / 2f;
        float centreY = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += step) {
            // Idle bars are dots; while playing they grow towards their maximum with the level,
            // at least by the idle amplitude.
            float half = radius + (playing ? Math.max(idleAmplitude * density, (barMaxHeights[i] * density / 2f - radius) * level) : 0f);
            paint.setColor(colors[i]);
            canvas.drawRoundRect(x - radius, centreY - half, x + radius, centreY + half, radius, radius, paint);
        }
    }
}
