// Stand-in for ParticlesDrawable (com.doctoror:particlesdrawable), which is not served here: dots
// that drift across the bounds, joined by lines when near each other, redrawn every frame delay
// while running.
package com.doctoror.particlesdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.Random;

public class ParticlesDrawable extends Drawable implements Animatable, Runnable {
    private final Random random = new Random();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numDots = 60;
    private float minDotRadius = 1f;
    private float maxDotRadius = 3f;
    private float lineDistance = 86f;
    private float stepMultiplier = 1f;
    private int frameDelay = 10;
    private int alpha = 255;
    private float[] x;
    private float[] y;
    private float[] dx;
    private float[] dy;
    private float[] radius;
    private boolean running;

    public ParticlesDrawable() {
        dotPaint.setColor(0xFFFFFFFF);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(1f);
    }

    /**
     * Takes any value here, whereas the library throws IllegalArgumentException for a negative
     * step multiplier.
     */
    public void setStepMultiplier(float stepMultiplier) {
        this.stepMultiplier = stepMultiplier;
    }

    /**
     * Takes any value here, whereas the library throws IllegalArgumentException for a negative
     * frame delay.
     */
    public void setFrameDelay(int frameDelay) {
        this.frameDelay = frameDelay;
    }

    /**
     * Takes any count here, whereas the library throws IllegalArgumentException for a negative
     * number of dots.
     */
    public void setNumDots(int numDots) {
        this.numDots = numDots;
        x = null;
    }

    /**
     * Takes any pair here, whereas the library throws IllegalArgumentException unless both radii
     * are positive and the minimum is at most the maximum.
     */
    public void setDotRadiusRange(float minDotRadius, float maxDotRadius) {
        this.minDotRadius = minDotRadius;
        this.maxDotRadius = maxDotRadius;
        x = null;
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setLineThickness(float thickness) {
        linePaint.setStrokeWidth(thickness);
    }

    /**
     * Takes any value here, whereas the library throws IllegalArgumentException for a negative
     * line distance.
     */
    public void setLineDistance(float lineDistance) {
        this.lineDistance = lineDistance;
    }

    private void makeDots(Rect bounds) {
        x = new float[numDots];
        y = new float[numDots];
        dx = new float[numDots];
        dy = new float[numDots];
        radius = new float[numDots];
        for (int i = 0; i < numDots; i++) {
            x[i] = bounds.left + random.nextFloat() * bounds.width();
            y[i] = bounds.top + random.nextFloat() * bounds.height();
            double angle = random.nextDouble() * 2 * Math.PI;
            dx[i] = (float) Math.cos(angle);
            dy[i] = (float) Math.sin(angle);
            radius[i] = minDotRadius + random.nextFloat() * (maxDotRadius - minDotRadius);
        }
    }

    private void step(Rect bounds) {
        for (int i = 0; i < numDots; i++) {
            x[i] += dx[i] * stepMultiplier;
            y[i] += dy[i] * stepMultiplier;
            if (x[i] < bounds.left || x[i] > bounds.right) {
                dx[i] = -dx[i];
            }
            if (y[i] < bounds.top || y[i] > bounds.bottom) {
                dy[i] = -dy[i];
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        if (x == null) {
            makeDots(bounds);
        }
        dotPaint.setAlpha(alpha * dotPaint.getAlpha() / 255);
        for (int i = 0; i < numDots; i++) {
            for (int j = i + 1; j < numDots; j++) {
                float distance = (float) Math.hypot(x[i] - x[j], y[i] - y[j]);
                if (distance < lineDistance) {
                    linePaint.setAlpha((int) (alpha * (1f - distance / lineDistance)));
                    canvas.drawLine(x[i], y[i], x[j], y[j], linePaint);
                }
            }
        }
        for (int i = 0; i < numDots; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], dotPaint);
        }
        dotPaint.setAlpha(255);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (x != null) {
            step(getBounds());
        }
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        dotPaint.setColorFilter(colorFilter);
        linePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
