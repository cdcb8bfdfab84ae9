// Stand-in for Android-PickerView's TimePickerView (com.contrarywind / bigkoo), which the app knows
// only under its minified name c.d.a.k.c_2 and its one-letter members. It keeps the time, shows it
// in wheels (NumberPicker) inside the layout it is given (views named rv_topbar, btnCancel,
// btnSubmit, timepicker, year, month, day, hour, min, second) or in a plain layout of its own, and
// calls the select listener on confirm.
package c.d.a.k;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.d.a.g.b_2;
import c.d.a.i.g_2;

import java.util.Calendar;
import java.util.Date;

public class c_2 {
    /** What the builder (c.d.a.g.b_2) collects. */
    public static class Settings {
        public Context context;
        public g_2 listener;
        public int layoutRes;
        public b_2.CustomListener customListener;
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"", "", "", "", "", ""};
        public Calendar date;
        public String cancelText;
        public String submitText;
        public int outSideColor = 0x60000000;
        public int bgColor = Color.WHITE;
        public int submitColor = Color.BLUE;
        public int cancelColor = Color.BLUE;
        public int titleBgColor = Color.LTGRAY;
        public int contentTextSize = 18;
        /**
         * Stored but never read in this stub, so the dividers keep the NumberPicker look, while
         * the library's wheels draw their dividers in this colour.
         */
        public int dividerColor = Color.LTGRAY;
        public int gravity = Gravity.CENTER;
        public int textColorCenter = Color.BLACK;
        /**
         * Never read in this stub, whereas the library's wheels space their rows by this factor.
         */
        public float lineSpacingMultiplier = 1.6f;
        public ViewGroup decorView;
        /**
         * Never read in this stub: the formatter in setUpWheels adds the label to every value,
         * while the library with this flag shows the label only beside the selected row.
         */
        public boolean centerLabel;
        public boolean cyclic;
    }

    private static final String[] WHEEL_NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Settings settings;
    private final View contentView;
    /** What is added to the decor view: the content itself, or an overlay holding it. */
    private final View shownView;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private View submitView;
    private boolean keyBackCancelable = true;

    public c_2(Settings settings) {
        this.settings = settings;
        Context context = settings.context;
        c.d.a.b_2.resolve(context);
        if (settings.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(settings.layoutRes, null, false);
            for (int i = 0; i < wheels.length; i++) {
                View wheel = findByName(WHEEL_NAMES[i]);
                // Only NumberPicker views become wheels in this stub. A layout made for the
                // library holds the library's own wheel views under these names, so they are
                // skipped here. Those fields are then neither set nor read, and they keep the time
                // passed to a(Calendar).
                if (wheel instanceof NumberPicker) {
                    wheels[i] = (NumberPicker) wheel;
                }
            }
        } else {
            contentView = buildDefaultLayout(context);
        }
        if (settings.customListener != null) {
            settings.customListener.customLayout(contentView);
        }
        contentView.setBackgroundColor(settings.bgColor);
        setUpTopBar();
        setUpWheels();

        if (settings.decorView != null) {
            shownView = contentView;
        } else {
            FrameLayout overlay = new FrameLayout(context);
            overlay.setBackgroundColor(settings.outSideColor);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> b());
            overlay.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            contentView.setClickable(true);
            shownView = overlay;
        }
        shownView.setFocusableInTouchMode(true);
        shownView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && keyBackCancelable && isShowing()) {
                b();
                return true;
            }
            return false;
        });
        a(settings.date != null ? settings.date : Calendar.getInstance());
    }

    private View findByName(String name) {
        Resources resources = settings.context.getResources();
        int id = resources.getIdentifier(name, "id", settings.context.getPackageName());
        return id == 0 ? null : contentView.findViewById(id);
    }

    private View buildDefaultLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setId(c.d.a.b_2.rv_topbar);
        Button cancel = new Button(context);
        cancel.setTag("btnCancel");
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancel, cancelParams);
        Button submit = new Button(context);
        submit.setTag("btnSubmit");
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(submit, submitParams);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setId(c.d.a.b_2.timepicker);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void setUpTopBar() {
        View topBar = a(c.d.a.b_2.rv_topbar);
        if (topBar != null) {
            topBar.setBackgroundColor(settings.titleBgColor);
        }
        View cancel = findByName("btnCancel");
        if (cancel == null) {
            cancel = contentView.findViewWithTag("btnCancel");
        }
        View submit = findByName("btnSubmit");
        if (submit == null) {
            submit = contentView.findViewWithTag("btnSubmit");
        }
        if (cancel instanceof TextView) {
            ((TextView) cancel).setText(settings.cancelText != null ? settings.cancelText
                    : settings.context.getString(android.R.string.cancel));
            ((TextView) cancel).setTextColor(settings.cancelColor);
        }
        if (submit instanceof TextView) {
            ((TextView) submit).setText(settings.submitText != null ? settings.submitText
                    : settings.context.getString(android.R.string.ok));
            ((TextView) submit).setTextColor(settings.submitColor);
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> b());
        }
        if (submit != null) {
            submitView = submit;
            submit.setOnClickListener(v -> {
                o();
                b();
            });
        }
    }

    private void setUpWheels() {
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            final String label = settings.labels[i] == null ? "" : settings.labels[i];
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setWrapSelectorWheel(settings.cyclic);
            wheel.setFormatter(value -> (value < 10 ? "0" + value : String.valueOf(value)) + label);
            wheel.setVisibility(settings.type[i] ? View.VISIBLE : View.GONE);
            wheel.setGravity(settings.gravity);
            // NumberPicker takes a text size and colour only from API 29. On older devices this
            // stub ignores contentTextSize and textColorCenter, while the library's own wheels
            // apply them on any version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        settings.contentTextSize, settings.context.getResources().getDisplayMetrics()));
                wheel.setTextColor(settings.textColorCenter);
            }
        }
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> fitDays();
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(dayRange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(dayRange);
        }
    }

    /** Keeps the day wheel within the chosen month. */
    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0] != null ? wheels[0].getValue() : Calendar.getInstance().get(Calendar.YEAR),
                wheels[1] != null ? wheels[1].getValue() - 1 : 0, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The time shown now: the wheels, with the kept time for hidden or missing ones. */
    private Date currentDate() {
        Calendar calendar = (Calendar) settings.date.clone();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
                Calendar.MINUTE, Calendar.SECOND};
        if (wheels[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                calendar.set(fields[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        return calendar.getTime();
    }

    /** Shows the given time. */
    public void a(Calendar date) {
        settings.date = (Calendar) date.clone();
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        if (wheels[0] != null) {
            wheels[0].setValue(values[0]);
        }
        if (wheels[1] != null) {
            wheels[1].setValue(values[1]);
        }
        fitDays();
        for (int i = 2; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(values[i]);
            }
        }
    }

    /** Whether the back key hides the picker. */
    public void a(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public View a(int id) {
        return contentView.findViewById(id);
    }

    /** Hands the shown time to the select listener. */
    public void o() {
        Date date = currentDate();
        settings.date.setTime(date);
        if (settings.listener != null) {
            settings.listener.onTimeSelect(date, submitView);
        }
    }

    /** Shows the picker in its decor view (animation is not drawn here). */
    public void c(boolean withAnim) {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = decorView();
        if (decor == null) {
            return;
        }
        decor.addView(shownView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                settings.decorView != null ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        shownView.requestFocus();
    }

    /** Hides the picker. */
    public void b() {
        ViewGroup parent = (ViewGroup) shownView.getParent();
        if (parent != null) {
            parent.removeView(shownView);
        }
    }

    private boolean isShowing() {
        return shownView.getParent() != null;
    }

    private ViewGroup decorView() {
        if (settings.decorView != null) {
            return settings.decorView;
        }
        Context context = settings.context;
        if (context instanceof Activity) {
            return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }
}
