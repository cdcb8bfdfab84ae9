package launcher;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.animation.RenderNodeAnimator;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.SpannedString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearch;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import standin.backend.BackEnd;

/**
 * The README's start command (start.sh) runs this; it is the app's host, not a test. Robolectric
 * creates the app from its manifest (BaseApplication, then the launcher activity, SplashActivity)
 * against the stand-in back-end on this machine, and this class does the part of the device and
 * of the user: it starts the activities that the app starts, grants the permissions that it asks
 * for, runs the main looper and the clock, and acts out the steps read from a file or stdin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = Start.RenderThreadAnimator.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("start.steps", args[0]);
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace(System.out));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The device's render thread, as far as it ends a RenderNode animation (such as a circular
     * reveal) when its time is up: Robolectric's native graphics run none of them.
     */
    @Implements(value = RenderNodeAnimator.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class RenderThreadAnimator extends ShadowNativeRenderNodeAnimator {
        @RealObject
        private RenderNodeAnimator animator;

        private boolean finished;

        @Implementation
        protected void doStart() {
            reflector(Started.class, animator).doStart();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                animator.end();
                onFinished();
            }, animator.getStartDelay() + animator.getDuration());
        }

        /** Once: the native animator may post its own end after this one. */
        @Implementation
        protected void onFinished() {
            if (finished) return;
            finished = true;
            reflector(Started.class, animator).onFinished();
        }

        @ForType(RenderNodeAnimator.class)
        interface Started {
            @Direct
            void doStart();

            @Direct
            void onFinished();
        }
    }

    /** An activity the host started, the intent it came with and the screen that started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Screen caller;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Screen caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final List<Screen> screens = new ArrayList<>();
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private BackEnd backEnd;
    private ShadowActivity.PermissionsRequest answered;
    private Toast lastToast;
    private int windows;
    /** The banners shown at the last look, with their texts. */
    private Map<View, String> banners = new HashMap<>();
    /** The windows shown at the last look, and those of them that came in this step, with their texts. */
    private List<View> lastRoots = new ArrayList<>();
    private final Map<View, String> passing = new HashMap<>();
    /** The app's pending request for an image (ACTION_GET_CONTENT) and the screen that sent it. */
    private Intent picking;
    private Screen picker;
    private int shots;

    @Test
    public void run() throws Exception {
        mapService();
        try (BackEnd server = new BackEnd()) {
            backEnd = server;
            // What the Debug screen's server dialogs store, which ServerConfig reads.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("DEBUG_SERVER_IP", "127.0.0.1").putInt("DEBUG_HTTP_PORT", server.httpPort())
                    .putString("DEBUG_URL_PATH", "/service/")
                    .putString("DEBUG_PUSH_SERVER_HOST", "127.0.0.1").putInt("DEBUG_PUSH_PORT", server.pushPort())
                    .commit();
            // a view's animation runs as the view is drawn (and its end reaches the view), as on a device
            ShadowView.setUseRealViewAnimations(true);
            // the device's fingerprint sensor, with one finger enrolled
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
            sensor().setIsHardwareDetected(true);
            sensor().setDefaultFingerprints(1);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            launch(launcher, null);
            settle();
            String file = System.getProperty("start.steps");
            boolean acted = false;
            try (BufferedReader steps = new BufferedReader(new InputStreamReader(
                    file == null ? System.in : new FileInputStream(file), StandardCharsets.UTF_8))) {
                for (String line; (line = steps.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    System.out.println("> " + line);
                    passing.clear();
                    try {
                        act(line);
                    } catch (RuntimeException failed) {
                        System.out.println("! " + failed.getMessage());
                    }
                    settle();
                    acted = true;
                }
            }
            if (!acted) show();
        }
    }

    /** map.json beside this class: the places the map service knows and the weather of their cities. */
    private static final class MapData {
        List<Place> places;
        Map<String, CityWeather> weather;
    }

    private static final class Place {
        String name, address, province, city, district;
        double latitude, longitude;
    }

    /** The live weather (its report time of today) and the forecast's days from today on. */
    private static final class CityWeather {
        LocalWeatherLive live;
        List<LocalDayWeatherForecast> forecast;
    }

    /**
     * The map service's part (AMap's servers), from map.json: the device's location (amap.location.latitude and
     * longitude) gets the city, district and address of the nearest place of the file, the place search looks in
     * its places, and the weather search answers for the cities it has weather for, dated today.
     */
    private static void mapService() throws IOException {
        MapData data;
        try (Reader in = new InputStreamReader(Start.class.getResourceAsStream("map.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, MapData.class);
        }
        List<PoiItem> pois = new ArrayList<>();
        for (Place place : data.places) {
            PoiItem poi = new PoiItem("B" + pois.size(), new LatLonPoint(place.latitude, place.longitude), place.name, place.address);
            poi.setProvinceName(place.province);
            poi.setCityName(place.city);
            poi.setAdName(place.district);
            pois.add(poi);
        }
        PoiSearch.setPoiSource(pois);
        double latitude = Double.parseDouble(System.getProperty("amap.location.latitude"));
        double longitude = Double.parseDouble(System.getProperty("amap.location.longitude"));
        double scale = Math.cos(Math.toRadians(latitude));
        Place here = data.places.stream().min(Comparator.comparingDouble(
                place -> Math.hypot(place.latitude - latitude, (place.longitude - longitude) * scale))).get();
        System.setProperty("amap.location.city", here.city);
        System.setProperty("amap.location.district", here.district);
        System.setProperty("amap.location.address", here.city + here.district + here.address);
        LocalDate today = LocalDate.now();
        data.weather.forEach((city, weather) -> {
            weather.live.setCity(city);
            weather.live.setReportTime(today + " " + weather.live.getReportTime());
            WeatherSearch.putLive(weather.live);
            LocalWeatherForecast forecast = new LocalWeatherForecast();
            forecast.setCity(city);
            for (int day = 0; day < weather.forecast.size(); day++) {
                weather.forecast.get(day).setDate(today.plusDays(day).toString());
            }
            forecast.setWeatherForecast(weather.forecast);
            WeatherSearch.putForecast(forecast);
        });
    }

    private void act(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap": {
                View view;
                try {
                    view = find(arg);
                } catch (IllegalArgumentException none) {
                    if (!tapMarker(arg)) throw none;
                    break;
                }
                tap(view, false);
                break;
            }
            case "long":
                tap(find(arg), true);
                break;
            case "taps": { // taps N X: N quick taps, a tenth of a second apart
                String[] parts = arg.split(" ", 2);
                for (int i = Integer.parseInt(parts[0]); i > 0; i--) {
                    tap(find(parts[1]), false);
                    looper.idleFor(Duration.ofMillis(100));
                }
                break;
            }
            case "network":
                network(arg.equals("on"));
                break;
            case "type": {
                String[] parts = arg.split(" ", 2);
                View target = find(parts[0]);
                // a wheel, or the value it shows: turned to the value TEXT
                ViewParent wheel = target instanceof NumberPicker ? (ViewParent) target : target.getParent();
                if (wheel instanceof NumberPicker) {
                    turn((NumberPicker) wheel, parts.length > 1 ? parts[1].trim() : "");
                    break;
                }
                // A search view and the like: the text field inside it.
                List<View> inside = new ArrayList<>();
                every(target, inside);
                TextView field = (TextView) inside.stream().filter(view -> view instanceof EditText).findFirst().orElse(inside.get(0));
                field.requestFocus();
                CharSequence text = parts.length > 1 ? parts[1] : "";
                // Through the field's input type, as its keyboard would: a number field keeps digits.
                CharSequence kept = field.getKeyListener() instanceof InputFilter
                        ? ((InputFilter) field.getKeyListener()).filter(text, 0, text.length(), new SpannedString(""), 0, 0) : null;
                field.setText(kept != null ? kept : text);
                break;
            }
            case "menu":
                menu(arg);
                break;
            case "swipe":
                swipe(find(arg));
                break;
            case "scroll": {
                List<View> roots = windows();
                if (scrolledTo(roots.get(roots.size() - 1), arg) == null) throw new IllegalArgumentException("nothing further is " + arg);
                break;
            }
            case "drag": { // drag X Y: X one word or "in quotes", Y a view or +DX,+DY in dp from X
                int end = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : arg.indexOf(' ');
                if (end <= 0) throw new IllegalArgumentException("drag X Y");
                drag(arg.substring(0, end).replace("\"", ""), arg.substring(end).trim().replace("\"", ""));
                break;
            }
            case "enter": { // the keyboard's action key in the field that has focus
                List<View> roots = windows();
                View field = roots.get(roots.size() - 1).findFocus();
                if (!(field instanceof TextView)) throw new IllegalArgumentException("no field has focus");
                // the action that the keyboard shows for the field (Done, Next, Search, ...)
                EditorInfo info = new EditorInfo();
                field.onCreateInputConnection(info);
                ((TextView) field).onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "back": // back [N]: N presses, a tenth of a second apart
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    back();
                    looper.idleFor(Duration.ofMillis(100));
                }
                break;
            case "wait":
                run((long) (Double.parseDouble(arg) * 1000), false);
                break;
            case "push":
                backEnd.push(arg);
                break;
            case "show":
                show();
                break;
            case "files":
                files();
                break;
            case "finger": // the enrolled finger touches the sensor; "finger other": one that is not enrolled
                if (arg.equals("other")) sensor().authenticationFails(); else sensor().authenticationSucceeds();
                break;
            case "pick": { // pick FILE: the system's gallery answers the pending image request with that file
                File picked = new File(arg).getAbsoluteFile();
                if (!picked.isFile()) throw new IllegalArgumentException("no file " + picked);
                if (picking == null || !screens.contains(picker)) throw new IllegalArgumentException("no image request is pending");
                shadowOf(picker.activity()).receiveResult(picking, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
                picking = null;
                break;
            }
            case "pull":
                pull(find(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    // ---- the device: activities, permissions, looper and clock ----

    private Screen top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** Starts the activity of intent as the system would, where it is one of the app's. */
    private void launch(Intent intent, Screen caller) {
        // the system's permission dialog: pump() answers it as the user
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("(opens outside the app: " + intent + ")");
            if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
                picking = intent;
                picker = caller;
            }
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!screens.isEmpty()) end(top());
        } else if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                Screen screen = screens.get(i);
                if (screen.activity().getClass() != type) continue;
                if (i != screens.size() - 1 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) break;
                while (top() != screen) end(top());
                screen.controller.newIntent(intent);
                reveal(screen);
                return;
            }
        }
        // as the system orders it: the screen below pauses, the new one comes, then the one below stops
        Screen below = top();
        boolean pauseBelow = below != null && !below.stopped;
        if (pauseBelow) below.controller.pause();
        Screen screen = new Screen(Robolectric.buildActivity(type, intent.setComponent(component)), intent, caller);
        screens.add(screen);
        screen.controller.setup();
        if (pauseBelow) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** Takes a screen down (pause, stop, destroy). */
    private void end(Screen screen) {
        if (!screen.stopped) screen.controller.pause().stop();
        screen.controller.destroy();
        screens.remove(screen);
    }

    private void reveal(Screen screen) {
        if (screen.stopped) {
            screen.controller.restart().resume().postResume();
            screen.stopped = false;
        }
    }

    /**
     * The system's part after the app ran: started activities come, ended ones go (their result to
     * the caller), asked permissions are granted. True when anything changed.
     */
    private boolean pump() {
        boolean changed = false;
        // started ones come before ended ones go, as the system orders it
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            launch(next, top());
            changed = true;
        }
        for (Screen screen : new ArrayList<>(screens)) {
            Activity activity = screen.activity();
            if (!activity.isFinishing() && !activity.isDestroyed()) continue;
            // as the system orders it: the ended screen pauses, the one below comes back, then it stops
            boolean wasTop = screen == top();
            boolean running = !screen.stopped;
            if (running) screen.controller.pause();
            screens.remove(screen);
            if (screen.caller != null && screens.contains(screen.caller)) {
                ShadowActivity ended = shadowOf(activity);
                try {
                    shadowOf(screen.caller.activity()).receiveResult(screen.intent, ended.getResultCode(), ended.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult
                }
            }
            if (wasTop && top() != null) reveal(top());
            if (running) screen.controller.stop();
            screen.controller.destroy();
            changed = true;
        }
        Screen top = top();
        if (top != null) {
            ShadowActivity.PermissionsRequest asked = shadowOf(top.activity()).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                // the user allows them
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                top.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                changed = true;
            }
        }
        List<View> roots = windows();
        int shown = roots.size();
        if (shown != windows || ShadowToast.getLatestToast() != lastToast) changed = true;
        windows = shown;
        passed(roots);
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        return changed;
    }

    /**
     * Prints what shows only for a moment: a banner laid over the screen's content (an alert tip, a
     * snackbar) as it comes or changes its texts, and a dialog or popup that came and went within
     * the step as it goes, with the texts it showed.
     */
    private void passed(List<View> roots) {
        Map<View, String> now = new HashMap<>();
        if (!roots.isEmpty()) {
            List<View> overlays = new ArrayList<>();
            ViewGroup content = roots.get(0).findViewById(android.R.id.content);
            for (int i = 1; content != null && i < content.getChildCount(); i++) overlays.add(content.getChildAt(i));
            for (View root : roots) {
                List<View> all = new ArrayList<>();
                every(root, all);
                all.stream().filter(view -> view instanceof Snackbar.SnackbarLayout).forEach(overlays::add);
            }
            for (View banner : overlays) {
                String texts = texts(banner);
                if (texts.isEmpty()) continue;
                if (!texts.equals(banners.get(banner))) System.out.println("(banner) " + texts);
                now.put(banner, texts);
            }
        }
        banners = now;
        for (View root : roots.subList(Math.min(1, roots.size()), roots.size())) {
            if (!lastRoots.contains(root) || passing.containsKey(root)) passing.put(root, texts(root));
        }
        for (View root : lastRoots) {
            String texts = roots.contains(root) ? null : passing.remove(root);
            if (texts != null && !texts.isEmpty()) System.out.println("(window) " + texts);
        }
        lastRoots = roots;
    }

    /** The texts that view shows, in the order of its views, one | between each. */
    private static String texts(View view) {
        List<View> all = new ArrayList<>();
        every(view, all);
        return all.stream().filter(each -> each instanceof TextView).map(each -> text(each).replace('\n', ' ').trim())
                .filter(text -> !text.isEmpty()).collect(Collectors.joining(" | "));
    }

    private ShadowFingerprintManager sensor() {
        return Shadow.extract(app.getSystemService(FingerprintManager.class));
    }

    private void settle() throws InterruptedException {
        run(20_000, true);
    }

    /**
     * Runs the main looper and the clock for up to millis in steps of 100 ms; settling stops once
     * nothing changed, no request was answered and no screen or window came or went for 3 s of
     * the clock and a second and a half of real time.
     */
    private void run(long millis, boolean settling) throws InterruptedException {
        long quiet = 0;
        long quietSince = System.nanoTime();
        for (long time = 0; time < millis; time += 100) {
            boolean changed = pump();
            looper.idleFor(Duration.ofMillis(100));
            if (top() != null) frame(windows()).recycle();
            Thread.sleep(20);
            changed |= pump();
            if (!settling) continue;
            if (changed || !backEnd.quietFor(300)) {
                quiet = 0;
                quietSince = System.nanoTime();
            } else {
                quiet += 100;
            }
            if (quiet >= 3000 && System.nanoTime() - quietSince > 1_500_000_000L) return;
        }
    }

    /** The device's connectivity going (off) or coming back (on), as the system tells the app's network callbacks. */
    private void network(boolean on) throws IOException {
        if (!on) backEnd.dropPush();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            if (on) callback.onAvailable(network); else callback.onLost(network);
        }
    }

    // ---- the user ----

    /** The window roots of the top screen: its own, then its dialogs and popups, bottom to top. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Screen top = top();
        if (top == null) return roots;
        View decor = top.activity().getWindow().getDecorView();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (params.type == WindowManager.LayoutParams.TYPE_TOAST) continue;
            if (root == decor || owner(root.getContext()) == top.activity()) roots.add(root);
        }
        // the activity's own window lies under its dialogs, even one shown before it was added
        roots.remove(decor);
        roots.add(0, decor);
        return roots;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The views on screen in root, top to bottom. */
    private static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        views.sort(Comparator.comparingInt((View view) -> place(view).top).thenComparingInt(view -> place(view).left));
        return views;
    }

    private static void collect(View view, List<View> views) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect) || view.getAlpha() == 0) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), views);
        }
    }

    private static Rect place(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof MenuView.ItemView && ((MenuView.ItemView) view).getItemData() != null) {
            return String.valueOf(((MenuView.ItemView) view).getItemData().getTitle());
        }
        return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }

    /**
     * The first shown view of the top window whose text is what (else contains it), or @id; one
     * laid out further along a scrolling page or list is scrolled into view first, as the user
     * would; below a popup that takes no focus (such as a field's error), which lets touches
     * through, the next window's.
     */
    private View find(String what) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = match(shown(roots.get(i)), what);
            if (view == null) view = scrolledTo(roots.get(i), what);
            if (view != null) return view;
            if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) break;
        }
        throw new IllegalArgumentException("nothing shown is " + what);
    }

    /** The view of root showing what further along a scrolling page or list, scrolled into view; else null. */
    private View scrolledTo(View root, String what) {
        List<View> all = new ArrayList<>();
        every(root, all);
        View view = match(all, what);
        if (view == null) return null;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view.getGlobalVisibleRect(new Rect()) ? view : null;
    }

    private View match(List<View> views, String what) {
        if (what.startsWith("@")) {
            int id = app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName());
            // else the system's, such as a wheel's own input (@numberpicker_input)
            if (id == 0) id = app.getResources().getIdentifier(what.substring(1), "id", "android");
            for (View view : views) if (id != 0 && view.getId() == id) return view;
        } else {
            for (View view : views) if (text(view).trim().equals(what)) return view;
            for (View view : views) if (text(view).contains(what)) return view;
        }
        return null;
    }

    private static void every(View view, List<View> views) {
        if (!view.isShown()) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) every(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** Clicks (or long-clicks) view where it takes the touch: itself or the row or parent that does. */
    private static void tap(View view, boolean longPress) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            // a row that takes the touch itself keeps it from its list
            if (longPress ? at.isLongClickable() : at.isClickable() || at.hasOnClickListeners()) {
                // a disabled view takes the touch and does nothing, as under a finger
                if (!at.isEnabled()) return;
                // pressed while the click runs, as under a finger
                at.setPressed(true);
                if (longPress) at.performLongClick(); else at.performClick();
                at.setPressed(false);
                return;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                if (!longPress) {
                    list.performItemClick(at, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, at, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("it takes no " + (longPress ? "long press" : "tap"));
    }

    /**
     * A tap on the marker titled what (else whose title contains it) of a map shown in the top
     * window: the map draws nothing, so the map's own marker click. False when there is none.
     */
    private boolean tapMarker(String what) {
        List<View> roots = windows();
        List<View> views = new ArrayList<>();
        every(roots.get(roots.size() - 1), views);
        for (boolean exact : new boolean[] {true, false}) {
            for (View view : views) {
                if (!(view instanceof MapView)) continue;
                AMap map = ((MapView) view).getMap();
                for (Marker marker : map.getMapScreenMarkers()) {
                    String title = String.valueOf(marker.getTitle());
                    if (exact ? title.trim().equals(what) : title.contains(what)) {
                        map.performMarkerClick(marker);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A finger down on the view shown as from, held for a long press where its list starts a drag
     * on one (an ItemTouchHelper), moved in steps onto the view shown as to (or by +DX,+DY dp)
     * and lifted.
     */
    private void drag(String from, String to) {
        float density = app.getResources().getDisplayMetrics().density;
        Matcher offset = Pattern.compile("([+-][0-9.]+),([+-][0-9.]+)").matcher(to);
        View target = offset.matches() ? null : find(to);
        View view = find(from);
        Rect start = place(view);
        float x0 = start.exactCenterX();
        float y0 = start.exactCenterY();
        float x1 = x0 + (target == null ? Float.parseFloat(offset.group(1)) * density : 0);
        float y1 = y0 + (target == null ? Float.parseFloat(offset.group(2)) * density : 0);
        if (target != null) {
            // onto Y, a quarter of its size past its middle, as a row dragged over another goes
            Rect end = place(target);
            x1 = end.exactCenterX() + Math.signum(end.exactCenterX() - x0) * end.width() / 4f;
            y1 = end.exactCenterY() + Math.signum(end.exactCenterY() - y0) * end.height() / 4f;
        }
        boolean longPress = false;
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (!(at.getParent() instanceof RecyclerView)) continue;
            RecyclerView list = (RecyclerView) at.getParent();
            for (int i = 0; i < list.getItemDecorationCount(); i++) longPress |= list.getItemDecorationAt(i) instanceof ItemTouchHelper;
        }
        stroke(view.getRootView(), x0, y0, x1, y1, longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 100, 20, 50);
    }

    /** A wheel turned to the value that it shows as text (or the number text), its listener told as when the user turns it. */
    private static void turn(NumberPicker wheel, String text) {
        Wheel turned = reflector(Wheel.class, wheel);
        String[] shown = wheel.getDisplayedValues();
        for (int value = wheel.getMinValue(); value <= wheel.getMaxValue(); value++) {
            String label = shown != null ? shown[value - wheel.getMinValue()] : turned.formatNumber(value);
            if (label.trim().equals(text) || shown == null && text.matches("[0-9]+") && Integer.parseInt(text) == value) {
                turned.setValueInternal(value, true);
                return;
            }
        }
        throw new IllegalArgumentException("the wheel has no " + text);
    }

    @ForType(NumberPicker.class)
    interface Wheel {
        String formatNumber(int value);

        void setValueInternal(int current, boolean notifyChange);
    }

    /** An options-menu item by title or @id: the toolbar's menu, else the activity's. */
    private void menu(String what) {
        Activity activity = top().activity();
        for (View view : shown(activity.getWindow().getDecorView())) {
            if (view instanceof Toolbar) {
                Menu menu = ((Toolbar) view).getMenu();
                MenuItem item = item(menu, what);
                if (item != null) {
                    menu.performIdentifierAction(item.getItemId(), 0);
                    return;
                }
            }
        }
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem item = item(menu, what);
        if (item == null) throw new IllegalArgumentException("no menu item " + what);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private MenuItem item(Menu menu, String what) {
        int id = what.startsWith("@") ? app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName()) : 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (id != 0 ? item.getItemId() == id : String.valueOf(item.getTitle()).contains(what)) return item;
        }
        return null;
    }

    /** A finger drawn right to left across the row that shows view (as opens its swipe menu), else across the view. */
    private void swipe(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (!(row.getParent() instanceof View)) row = view; // in no list: across the view itself
        Rect rect = place(row);
        float y = rect.exactCenterY();
        stroke(row.getRootView(), rect.right - 10, y, rect.right - 10 - rect.width() * 0.8f, y, 0, 10, 16);
    }

    /** A finger drawn down from the top of the refresh layout that holds view, far enough for it to refresh. */
    private void pull(View view) {
        View layout = view;
        while (!(layout instanceof SwipeRefreshLayout)) {
            if (!(layout.getParent() instanceof View)) throw new IllegalArgumentException("no refresh layout holds it");
            layout = (View) layout.getParent();
        }
        Rect rect = place(layout);
        float top = rect.top + 10;
        float reach = 240 * app.getResources().getDisplayMetrics().density;
        stroke(layout.getRootView(), rect.exactCenterX(), top, rect.exactCenterX(), top + reach, 0, 12, 16);
    }

    /**
     * A finger down at (x0, y0), held there for hold ms, moved in steps a pause apart to (x1, y1), and lifted
     * there.
     */
    private void stroke(View root, float x0, float y0, float x1, float y1, long hold, int steps, long pause) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        if (hold > 0) looper.idleFor(Duration.ofMillis(hold));
        for (int step = 1; step <= steps; step++) {
            looper.idleFor(Duration.ofMillis(pause));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * step / steps, y0 + (y1 - y0) * step / steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The back key: to the top dialog or popup if one shows, else to the activity. */
    private void back() {
        List<View> roots = windows();
        // a popup that takes no focus (such as a field's error) gets no key
        roots.removeIf(root -> root != roots.get(0) && (((WindowManager.LayoutParams) root.getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        if (roots.size() > 1) {
            View root = roots.get(roots.size() - 1);
            long now = SystemClock.uptimeMillis();
            root.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
        } else {
            top().activity().onBackPressed();
        }
    }

    /** Prints the top screen, its dialog or popup, the texts shown top to bottom, and saves a PNG. */
    private void show() throws IOException {
        Screen top = top();
        if (top == null) {
            System.out.println("(no screen: the app has ended)");
            return;
        }
        System.out.println("[screen] " + top.activity().getClass().getName());
        List<View> roots = windows();
        for (View root : roots) {
            if (root != roots.get(0)) System.out.println("[" + (root.getClass().getName().contains("Popup") ? "popup" : "dialog") + "]");
            for (View view : shown(root)) {
                String text = text(view).replace('\n', ' ').trim();
                if (view instanceof EditText) {
                    // a wheel's own input is named by its wheel
                    View named = view.getParent() instanceof NumberPicker && ((View) view.getParent()).getId() != View.NO_ID ? (View) view.getParent() : view;
                    String id = named.getId() == View.NO_ID ? "" : "@" + app.getResources().getResourceEntryName(named.getId()) + " ";
                    CharSequence hint = ((EditText) view).getHint();
                    System.out.println("  " + id + "[" + (text.isEmpty() && hint != null ? "(" + hint + ")" : text) + "]");
                } else if (view instanceof CompoundButton) {
                    String label = text.isEmpty() && view.getId() != View.NO_ID ? "@" + app.getResources().getResourceEntryName(view.getId()) : text;
                    System.out.println("  (" + (((CompoundButton) view).isChecked() ? "x" : " ") + ") " + label);
                } else if (view instanceof TextView && !text.isEmpty()) {
                    System.out.println("  " + text);
                } else if (view instanceof MenuView.ItemView) {
                    System.out.println("  (tab) " + text);
                } else if (view instanceof ImageView && view.isClickable() && view.getId() != View.NO_ID) {
                    System.out.println("  (@" + app.getResources().getResourceEntryName(view.getId()) + ")");
                }
            }
        }
        out.mkdirs();
        Bitmap shot = frame(roots);
        File png = new File(out, String.format("screen-%02d.png", ++shots));
        try (OutputStream file = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("(screenshot " + png.getAbsolutePath() + ")");
    }

    /**
     * Draws the top screen's windows as the display would (a frame also runs what the views
     * compute while drawn, such as a scroller's next step).
     */
    private Bitmap frame(List<View> roots) {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            // the time of this frame, as the display's draw sets it: views' animations step by it
            Object attached = reflector(Attached.class, root).getAttachInfo();
            if (attached != null) reflector(AttachInfo.class, attached).setDrawingTime(SystemClock.uptimeMillis());
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root != roots.get(0) && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int gravity = root == roots.get(0) ? Gravity.TOP | Gravity.START : params.gravity;
            Rect frame = new Rect();
            Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, width, height), params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        return shot;
    }

    @ForType(View.class)
    interface Attached {
        @Accessor("mAttachInfo")
        Object getAttachInfo();
    }

    @ForType(className = "android.view.View$AttachInfo")
    interface AttachInfo {
        @Accessor("mDrawingTime")
        void setDrawingTime(long time);
    }

    /** Copies the files that the app wrote (its data and the external storage) under target/ and prints them. */
    private void files() throws IOException {
        File copy = new File(out, "files");
        for (File from : Arrays.asList(app.getFilesDir().getParentFile(), Environment.getExternalStorageDirectory())) {
            if (from == null || !from.exists()) continue;
            File to = new File(copy, from == Environment.getExternalStorageDirectory() ? "external" : "data");
            Files.walk(from.toPath()).filter(Files::isRegularFile).forEach(path -> {
                File target = new File(to, from.toPath().relativize(path).toString());
                target.getParentFile().mkdirs();
                try {
                    Files.copy(path, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                System.out.println("  " + target.getAbsolutePath());
            });
        }
    }
}
