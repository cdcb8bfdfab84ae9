/*
 * Builds the feedback screen and submits whitespace-only text to get the field's error. It then
 * taps the first mood and checks its selection, image and background colour, and that the mood
 * selected at start is deselected.
 */
package com.ralbebex.android.main.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import com.ralbebex.android.binding.AbstractOrderEditBinding;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback: blank text is refused on its field, and one mood at a time is selected. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void blankFeedbackIsRefusedAndOneMoodIsSelected() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AbstractOrderEditBinding binding = activity.getBinding();
        assertTrue(binding.ivC.isSelected());

        binding.etB.setText("   ");
        binding.btnSave.performClick();
        // Three spaces count as blank. String.valueOf turns a null error into "null", so a missing
        // error fails the comparison instead of throwing.
        assertEquals(activity.getString(R.string.empty_feedback_content), String.valueOf(binding.etB.getError()));

        binding.ivA.performClick();
        assertTrue(binding.ivA.isSelected());
        // each mood shows its image, the picked one on the theme colour
        assertNotNull(binding.ivA.getDrawable());
        // getCurrent() gives the drawable shown for the view's present state. It must be a
        // ColorDrawable in the theme colour; any other drawable type raises a ClassCastException
        // here.
        assertEquals(activity.getResources().getColor(R.color.theme_color_primary_dark),
                ((ColorDrawable) binding.ivA.getBackground().getCurrent()).getColor());
        assertFalse(binding.ivC.isSelected());
    }
}
