/*
 * Builds the About screen and compares each binding field with the view found by id. assertSame
 * requires the binding to hold the very views of the inflated layout. The toolbar inside the
 * included layout is checked against its own root, and the version text and title are compared
 * with formatted resources.
 */
package com.ralbebex.android.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralbebex.android.binding.AboutBindingBase;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The About screen binds its real layout through data binding and shows the version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void bindingHoldsTheLayoutsViewsAndShowsTheVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutBindingBase binding = activity.getBinding();

        assertSame(activity.findViewById(R.id.about_tv_version), binding.versionText);
        assertSame(activity.findViewById(R.id.about_ll_hotline), binding.hotlineLayout);
        assertSame(activity.findViewById(R.id.about_ll_web), binding.webLayout);
        assertSame(activity.findViewById(R.id.about_ll_address), binding.addressLayout);
        assertSame(binding.toolbarInclude.getRoot().findViewById(R.id.toolbar), binding.toolbarInclude.toolbar);
        // The expected text is R.string.version formatted with 82, so the screen must fill that
        // same resource with that number.
        assertEquals(activity.getString(R.string.version, 82), binding.versionText.getText().toString());
        assertEquals(activity.getString(R.string.about), activity.getTitle().toString());
    }
}
