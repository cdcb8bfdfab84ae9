// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind / bigkoo), which the app
// knows only under its minified name c.d.a.g.b_2 and its one-letter setters. It collects the
// settings the app hands it and builds a time picker (c.d.a.k.c_2). The role of each setter is read
// from how the app calls it.
package c.d.a.g;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import c.d.a.i.g_2;
import c.d.a.k.c_2;

import java.util.Calendar;

public class b_2 {
    /** Called with the picker's view after a custom layout is inflated. */
    public interface CustomListener {
        void customLayout(View v);
    }

    private final c_2.Settings settings = new c_2.Settings();

    public b_2(Context context, g_2 listener) {
        settings.context = context;
        settings.listener = listener;
    }

    /** Layout to show the picker in, and an optional listener to set it up. */
    public b_2 a(int layoutRes, CustomListener customListener) {
        settings.layoutRes = layoutRes;
        settings.customListener = customListener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public b_2 a(boolean[] type) {
        settings.type = type;
        return this;
    }

    /** Labels of year, month, day, hour, minute, second. */
    public b_2 a(String year, String month, String day, String hour, String minute, String second) {
        settings.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public b_2 a(Calendar date) {
        settings.date = (Calendar) date.clone();
        return this;
    }

    public b_2 a(String cancelText) {
        settings.cancelText = cancelText;
        return this;
    }

    public b_2 b(String submitText) {
        settings.submitText = submitText;
        return this;
    }

    /** Colour around the picker when it covers the activity. */
    public b_2 a(int outSideColor) {
        settings.outSideColor = outSideColor;
        return this;
    }

    /** Background of the picker. */
    public b_2 b(int bgColor) {
        settings.bgColor = bgColor;
        return this;
    }

    public b_2 c(int submitColor) {
        settings.submitColor = submitColor;
        return this;
    }

    public b_2 d(int contentTextSize) {
        settings.contentTextSize = contentTextSize;
        return this;
    }

    public b_2 e(int dividerColor) {
        settings.dividerColor = dividerColor;
        return this;
    }

    public b_2 f(int gravity) {
        settings.gravity = gravity;
        return this;
    }

    public b_2 g(int cancelColor) {
        settings.cancelColor = cancelColor;
        return this;
    }

    /** Colour of the selected values. */
    public b_2 h(int textColorCenter) {
        settings.textColorCenter = textColorCenter;
        return this;
    }

    /** Background of the top bar. */
    public b_2 i(int titleBgColor) {
        settings.titleBgColor = titleBgColor;
        return this;
    }

    public b_2 a(float lineSpacingMultiplier) {
        settings.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** The group the picker is shown in; without one it covers the activity's content. */
    public b_2 a(ViewGroup decorView) {
        settings.decorView = decorView;
        return this;
    }

    /** Labels only beside the selected values. */
    public b_2 b(boolean centerLabel) {
        settings.centerLabel = centerLabel;
        return this;
    }

    /** Wheels wrap around. */
    public b_2 a(boolean cyclic) {
        settings.cyclic = cyclic;
        return this;
    }

    public c_2 a() {
        return new c_2(settings);
    }
}
