/*
 * Draws one filled dot per character of a status code, coloured by digit, with an extra gap after
 * every fourth dot. setChannelStatus runs the string through CodeParser.extractCode and stores
 * either the characters or an empty flag, then asks for relayout and redraw. onMeasure works out
 * the width the dots need, and onSizeChanged records the actual size. onDraw then draws either a
 * gray centre line across that width or the dot row, so it relies on values set during measuring.
 */
package com.ralbebex.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.util.CodeParser;

/**
 * 以彩色圆点显示通道状态, 每四个一组.
 */
public class ChannelStatusView extends View {
    /**
     * Starts true, so a view that has never received a code draws the short line and never reads
     * commandChars, which stays null until a non-empty code arrives.
     */
    private boolean isEmptyCommand = true;
    private int mWidth;
    private int mHeight;

    /**
     * Radius and gaps are in pixels, converted from dp in init; onMeasure and setDotRadius can
     * later change the radius.
     */
    private int mDotRadius;
    private int mDotGap;
    private int mGroupGap;

    private int mColorGray;
    private int mColorGreen1;
    private int mColorGreen2;
    private int mColorGreen3;
    private int mColorBlue;
    private int mColorYellow;
    private int mColorRed;

    private Paint mPaint;

    public ChannelStatusView(Context context) {
        super(context);
        init();
    }

    public ChannelStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChannelStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ChannelStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Rounds to the nearest pixel, e.g. 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to
     * 8.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding as dip2px but with scaledDensity, which also follows the user's font scale.
     */
    private int sp2px(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Colours are resolved only here, so they stay fixed for the life of the view.
     */
    private void init() {
        mColorGray = ContextCompat.getColor(getContext(), ColorRes2.stateColorGary);
        mColorGreen1 = ContextCompat.getColor(getContext(), ColorRes2.stateColorGreen1);
        mColorGreen2 = ContextCompat.getColor(getContext(), ColorRes2.stateColorGreen2);
        mColorBlue = ContextCompat.getColor(getContext(), ColorRes2.stateColorBlue);
        mColorGreen3 = ContextCompat.getColor(getContext(), ColorRes2.stateColorGreen3);
        mColorYellow = ContextCompat.getColor(getContext(), ColorRes2.stateColorYellow);
        mColorRed = ContextCompat.getColor(getContext(), ColorRes2.stateColorRed);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(sp2px(16));

        mDotRadius = dip2px(3);
        mDotGap = dip2px(1);
        mGroupGap = dip2px(2);
    }

    /**
     * onDraw uses these fields as its loop state instead of locals.
     */
    private char[] commandChars;
    private int mIndex;

    /**
     * mNeedWidth is written in onMeasure and read by onDraw to size the empty-state line.
     */
    private int mXOffset, mNeedWidth;

    private char charAtPtr;

    @Override
    protected void onDraw(Canvas canvas) {
        // mHeight comes from onSizeChanged, so the line sits at the vertical centre of the
        // laid-out view.
        if (isEmptyCommand) {
            mPaint.setColor(mColorGray);
            canvas.drawLine(0, mHeight / 2.0F, mNeedWidth, mHeight / 2.0F, mPaint);
        } else {
            // The first centre is one radius in, so the first dot touches the left edge.
            mXOffset = mDotRadius;

            for (mIndex = 0; mIndex < commandChars.length; mIndex++) {
                charAtPtr = commandChars[mIndex];

                // 未知状态字符不画点, 只占位
                boolean isKnownState = true;
                switch (charAtPtr) {
                    case '1':
                        mPaint.setColor(mColorGreen1);
                        break;
                    case '3':
                        mPaint.setColor(mColorGreen2);
                        break;
                    case '5':
                        mPaint.setColor(mColorBlue);
                        break;
                    case '6':
                        mPaint.setColor(mColorGreen3);
                        break;
                    case '7':
                        mPaint.setColor(mColorYellow);
                        break;
                    case '8':
                        mPaint.setColor(mColorRed);
                        break;
                    case '0':
                    case '2':
                    case '4':
                        mPaint.setColor(mColorGray);
                        break;
                    default:
                        isKnownState = false;
                        break;
                }

                if (isKnownState) {
                    // The centre y is one radius from the top, so dots hang from the top edge;
                    // when onMeasure enlarged the radius to half an exact height, they fill it.
                    canvas.drawCircle(mXOffset, mDotRadius, mDotRadius, mPaint);
                }

                // With radius 8 and gap 3, centres fall at 8, 27, 46, 65.
                mXOffset += mDotRadius * 2 + mDotGap;

                // The group gap is added after the 4th, 8th and later dots, including after the
                // last dot when the count is a multiple of four.
                if ((mIndex + 1) % 4 == 0) mXOffset += mGroupGap;
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isEmptyCommand) {
            mNeedWidth = dip2px(10);
        } else {
            // For 6 chars, radius 8, dot gap 3 and group gap 5: 96 + 15 + 1*5 = 116 px.
            mNeedWidth = commandChars.length * mDotRadius * 2
                    + (commandChars.length - 1) * mDotGap
                    + (commandChars.length / 4) * mGroupGap;
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            // Only grows the radius to half the exact height; a smaller exact height leaves it
            // unchanged.
            if (mDotRadius * 2 < heightSize) mDotRadius = heightSize / 2;
        } else {
            // For AT_MOST and UNSPECIFIED the height is just the dot diameter, without checking
            // the parent's limit.
            heightSize = mDotRadius * 2;
        }

        // Any non-exact width mode takes the computed width.
        if (widthMode != MeasureSpec.EXACTLY) widthSize = mNeedWidth;

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * An extracted code of length 0 keeps the previous chars but shows the empty line. A relayout
     * is requested because the width depends on the number of chars.
     */
    public void setChannelStatus(String channelStatus) {
        String extractedCode = CodeParser.extractCode(channelStatus);

        // Keeping the old commandChars is harmless because every reader checks isEmptyCommand
        // first.
        if (extractedCode.length() == 0) {
            isEmptyCommand = true;
        } else {
            isEmptyCommand = false;
            commandChars = extractedCode.toCharArray();
        }

        requestLayout();
        invalidate();
    }

    /**
     * The argument is in dp; onMeasure may still enlarge the result when the height is exact.
     */
    public void setDotRadius(int dotRadius) {
        mDotRadius = dip2px(dotRadius);
        requestLayout();
        invalidate();
    }
}
