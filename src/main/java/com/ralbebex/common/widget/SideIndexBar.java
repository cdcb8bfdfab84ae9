package com.ralbebex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.util.ScreenUtils;

/**
 * A column of index letters. Touching or sliding over it picks the letter under the finger, shows
 * it in the text dialog (if one was set) and tells the listener; the letter is drawn in the select
 * colour while touched. Releasing hides the dialog again.
 */
public class SideIndexBar extends View {

    public interface OnLetterChangedListener {
        /**
         * @param letter   the letter touched
         * @param position its index in the bar, 0 for the top one
         */
        void onChanged(String letter, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = new String[0];
    private int textColor = Color.parseColor("#757575");
    private int selectLetterColor = Color.parseColor("#1565C0");
    private int selectedIndex = -1;
    private TextView textDialog;
    private OnLetterChangedListener listener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtils.dpToPx(context, 12));
    }

    /**
     * Each character of the string is one entry, top to bottom.
     */
    public void setLetters(String letters) {
        String text = letters == null ? "" : letters;
        this.letters = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            this.letters[i] = String.valueOf(text.charAt(i));
        }
        selectedIndex = -1;
        invalidate();
    }

    public void setSelectLetterColor(int color) {
        this.selectLetterColor = color;
        invalidate();
    }

    /**
     * The view that shows the touched letter large; it is hidden when the finger is lifted.
     */
    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
        if (textDialog != null) {
            textDialog.setVisibility(View.GONE);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return letters.length == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selectedIndex ? selectLetterColor : textColor);
            paint.setFakeBoldText(i == selectedIndex);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            canvas.drawText(letters[i], cx, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(letters.length - 1, index));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (textDialog != null) {
                        textDialog.setText(letters[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onChanged(letters[index], index);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
