package com.ralbebex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralbebex.common.util.ScreenUtils;

import java.util.Locale;

/**
 * A countdown shown as HH:MM:SS, each pair on a rounded box. The time is set in hours, minutes and
 * seconds (or milliseconds), start() runs it down once a second, and the listener hears when it
 * starts, stops, reaches zero, or is started with no time left.
 */
public class CountDownView extends View {

    public interface EasyCountDownListener {
        void onCountDownStart();

        /**
         * @param timeRemaining milliseconds left when the countdown was stopped
         */
        void onCountDownStop(long timeRemaining);

        void onCountDownCompleted();

        void onCountDownTimeError();
    }

    private static final long SECOND = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint colonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();

    private EasyCountDownListener listener;
    /**
     * Time left in milliseconds while stopped; while running it is worked out from endTime.
     */
    private long remainingMillis;
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remaining = getRemainingMillis();
            if (remaining <= 0) {
                running = false;
                remainingMillis = 0;
                invalidate();
                if (listener != null) {
                    listener.onCountDownCompleted();
                }
                return;
            }
            invalidate();
            // Next tick on the next whole second left, so the display never lags behind.
            long delay = remaining % SECOND;
            handler.postDelayed(this, delay == 0 ? SECOND : delay);
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxPaint.setColor(Color.parseColor("#424242"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 16));
        colonPaint.setColor(boxPaint.getColor());
        colonPaint.setTextAlign(Paint.Align.CENTER);
        colonPaint.setTextSize(textPaint.getTextSize());
        colonPaint.setFakeBoldText(true);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * @param colorRes colour resource of the boxes (and colons)
     */
    public void setCountBackgroundColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        boxPaint.setColor(color);
        colonPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets the whole time in milliseconds; a running countdown goes on from the new time.
     */
    public void setTime(long millis) {
        setRemainingMillis(Math.max(0, millis));
    }

    public void setTimeHour(int hour) {
        setRemainingMillis(getRemainingMillis() % 3600000L + Math.max(0, hour) * 3600000L);
    }

    public void setTimeMinute(int minute) {
        long remaining = getRemainingMillis();
        long hours = remaining / 3600000L;
        long rest = remaining % 60000L;
        setRemainingMillis(hours * 3600000L + Math.max(0, minute) * 60000L + rest);
    }

    public void setTimeSecond(int second) {
        long remaining = getRemainingMillis();
        long minutes = remaining / 60000L;
        setRemainingMillis(minutes * 60000L + Math.max(0, second) * SECOND);
    }

    public int getTimeHour() {
        return (int) (getRemainingSeconds() / 3600);
    }

    public int getTimeMinute() {
        return (int) (getRemainingSeconds() / 60 % 60);
    }

    public int getTimeSecond() {
        return (int) (getRemainingSeconds() % 60);
    }

    public boolean isRunningState() {
        return running;
    }

    /**
     * Starts counting down from the time set. With no time left the listener hears
     * onCountDownTimeError and nothing runs. Does nothing when already running.
     */
    public void start() {
        if (running) {
            return;
        }
        if (remainingMillis <= 0) {
            if (listener != null) {
                listener.onCountDownTimeError();
            }
            return;
        }
        running = true;
        endTime = SystemClock.elapsedRealtime() + remainingMillis;
        handler.removeCallbacks(tick);
        long delay = remainingMillis % SECOND;
        handler.postDelayed(tick, delay == 0 ? SECOND : delay);
        if (listener != null) {
            listener.onCountDownStart();
        }
        invalidate();
    }

    /**
     * Stops and keeps the time left, so start() goes on from there. Does nothing when not running.
     */
    public void stop() {
        if (!running) {
            return;
        }
        remainingMillis = Math.max(0, endTime - SystemClock.elapsedRealtime());
        running = false;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onCountDownStop(remainingMillis);
        }
        invalidate();
    }

    private long getRemainingMillis() {
        if (running) {
            return Math.max(0, endTime - SystemClock.elapsedRealtime());
        }
        return remainingMillis;
    }

    /**
     * Whole seconds shown: a part second left counts as one, so 0 shows only at the very end.
     */
    private long getRemainingSeconds() {
        return (getRemainingMillis() + SECOND - 1) / SECOND;
    }

    private void setRemainingMillis(long millis) {
        if (running) {
            endTime = SystemClock.elapsedRealtime() + millis;
            handler.removeCallbacks(tick);
            handler.post(tick);
        } else {
            remainingMillis = millis;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The end time is kept, so a running countdown is still right when the view comes back.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText("00");
        int boxWidth = (int) (textWidth + ScreenUtils.dpToPx(getContext(), 8));
        int colonWidth = (int) colonPaint.measureText(":") + ScreenUtils.dpToPx(getContext(), 6);
        int width = boxWidth * 3 + colonWidth * 2 + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int height = (int) (metrics.descent - metrics.ascent) + ScreenUtils.dpToPx(getContext(), 8)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long seconds = getRemainingSeconds();
        String[] parts = {
                String.format(Locale.US, "%02d", seconds / 3600),
                String.format(Locale.US, "%02d", seconds / 60 % 60),
                String.format(Locale.US, "%02d", seconds % 60)
        };
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float colonWidth = colonPaint.measureText(":") + ScreenUtils.dpToPx(getContext(), 6);
        float boxWidth = (contentWidth - colonWidth * 2) / 3f;
        float radius = ScreenUtils.dpToPx(getContext(), 3);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = getPaddingTop() + contentHeight / 2f - (metrics.ascent + metrics.descent) / 2f;

        float x = getPaddingLeft();
        for (int i = 0; i < parts.length; i++) {
            boxRect.set(x, getPaddingTop(), x + boxWidth, getPaddingTop() + contentHeight);
            canvas.drawRoundRect(boxRect, radius, radius, boxPaint);
            canvas.drawText(parts[i], boxRect.centerX(), baseline, textPaint);
            x += boxWidth;
            if (i < parts.length - 1) {
                canvas.drawText(":", x + colonWidth / 2f, baseline, colonPaint);
                x += colonWidth;
            }
        }
    }
}
