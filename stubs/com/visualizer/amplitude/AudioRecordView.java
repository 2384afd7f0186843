// Stand-in for AudioRecordView (com.visualizer.amplitude, not to be had here): draws the recorded
// amplitudes as vertical bars, the newest on the right.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioRecordView extends View {
    /** The largest amplitude drawn so far, which the bar heights are scaled to. */
    public float s = 0.0f;
    /** The amplitudes drawn, oldest first. */
    public final ArrayList<Integer> u = new ArrayList<>();
    /** The bar heights, in the order of u. */
    public final ArrayList<Float> t = new ArrayList<>();
    /** When the last amplitude was drawn, in milliseconds. */
    public long r = 0L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        barWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(barWidth);
    }

    /** Adds one amplitude; the caller invalidates the view. */
    public void b(int amplitude) {
        u.add(amplitude);
        s = Math.max(s, amplitude);
        t.clear();
        for (int value : u) {
            t.add(s == 0f ? 0f : getHeight() * value / s);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getHeight() / 2f;
        float x = getWidth() - barWidth;
        for (int i = t.size() - 1; i >= 0 && x >= 0; i--, x -= 2 * barWidth) {
            float half = t.get(i) / 2f;
            canvas.drawLine(x, centre - half, x, centre + half, paint);
        }
    }
}
