/*
 * Creates a pattern on the create screen (type 0), then opens the reset screen (type 1) and checks
 * that a different pattern and then the stored one each produce their exact tip text. Patterns are
 * entered as synthesised touches through draw, which relies on the view being laid out because dot
 * positions come from its width and height. The two screens share only the value stored under key
 * "04".
 */
package com.ralbebex.android.main.setting.patternpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralbebex.common.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A gesture pattern drawn twice is stored under P04; the reset screen then accepts only that pattern. */
@RunWith(RobolectricTestRunner.class)
public class PatternPasswordActivityTest {

    /**
     * Dots are {row, column}. L_SHAPE runs along the top row and then down one in the right column
     * (four dots); DIAGONAL has three.
     */
    private static final int[][] L_SHAPE = {{0, 0}, {0, 1}, {0, 2}, {1, 2}};
    private static final int[][] DIAGONAL = {{0, 0}, {1, 1}, {2, 2}};

    /** Drags across the given dots (row, column) of the 3 x 3 grid. */
    private static void draw(View view, int[]... dots) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The centre of a dot: in a view 300 px wide, column 1 gives (1 + 0.5) * 300 / 3 =
            // 150. Rows map to y the same way using the height.
            float x = (dots[i][1] + 0.5f) * view.getWidth() / 3;
            float y = (dots[i][0] + 0.5f) * view.getHeight() / 3;
            // The first point presses and the rest move. The extra UP at the last point ends the
            // gesture so the lock view handles it.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static PatternPasswordActivity start(int passwordType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatternPasswordActivity.class)
                .putExtra(PatternPasswordActivity.PASSWORD_TYPE, passwordType);
        return Robolectric.buildActivity(PatternPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void createdPatternIsStoredAndThenVerifiedOnReset() {
        PatternPasswordActivity create = start(0);
        View lock = create.getBinding().patternLockView;
        // A two-dot drag is not stored; the tip asserted next is the screen's exact response to
        // it.
        draw(lock, new int[]{0, 0}, new int[]{0, 1});
        assertEquals("手势密码不能小于3个点，请重新输入(1/2)", create.getBinding().tipText.getText().toString());
        // Drawing the same pattern twice is what stores a non-zero value under "04" and finishes
        // the screen.
        draw(lock, L_SHAPE);
        draw(lock, L_SHAPE);
        assertNotEquals(0, Preferences.getInt("04", 0));
        assertTrue(create.isFinishing());

        PatternPasswordActivity reset = start(1);
        lock = reset.getBinding().patternLockView;
        // A pattern different from the stored one comes first, then the stored L_SHAPE; each
        // produces its own exact tip text.
        draw(lock, DIAGONAL);
        assertEquals("验证失败，请重新输入旧的密码", reset.getBinding().tipText.getText().toString());
        draw(lock, L_SHAPE);
        assertEquals("验证通过，请绘制新的手势密码(1/2)", reset.getBinding().tipText.getText().toString());
    }
}
