// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler: keeps the chart's zoom/pan matrix (nothing is drawn).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();

    /** Takes the values of newMatrix as the chart's zoom/pan matrix; redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) chart.invalidate();
        return newMatrix;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float getScaleX() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Clears zoom and pan. */
    public void fitScreen() {
        matrixTouch.reset();
    }
}
