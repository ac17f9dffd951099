/*
 * Base class for the app's Robolectric tests, with a set of static helpers. Three static maps
 * record, for each activity the helpers open, its controller, the activity that started it, and
 * the request code used. next and open fill the maps, and back uses them to hand control back with
 * the system's lifecycle order. freshApp drops the handler singleton and empties the maps before
 * each test. The route helpers build on each other: login, then product, then step 1, then step 2,
 * then step 3, then step 4 or the result. Their idle calls let the page loads and callbacks posted
 * on the main looper run.
 */
package com.bribevo.MHBH;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Drives the app as a user and its host do: opens the activities that it starts, pauses and
 * resumes them as the system would, lets time pass, and walks the usual way to each screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    /**
     * Credentials the website accepts; LoginTest checks they are saved and offered again on the
     * next start. The NDBH name has diacritics and an apostrophe, and Step1Test checks that it
     * comes back unchanged from the page.
     */
    static final String USER = "daily01", PASSWORD = "matkhau01";
    static final String NDBH = "Lê Thị O'Brien";

    /**
     * All three maps are keyed by activity instance and shared by every helper; freshApp empties
     * them.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static final Map<Activity, Activity> callers = new HashMap<>();
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    @Before
    public void freshApp() throws Exception {
        // Sets WebviewHandler's static myInstance to null by reflection, so a handler from an
        // earlier test does not stay in place.
        Field instance = WebviewHandler.class.getDeclaredField("myInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        controllers.clear();
        callers.clear();
        requestCodes.clear();
    }

    /**
     * The first screen of a route: it has no caller, so back cannot return from it.
     */
    static <T extends Activity> T start(Class<T> activity) {
        return open(Robolectric.buildActivity(activity), null);
    }

    /** The activity that `from` started last, opened as the system would: `from` pauses and stops. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the next recorded start off `from`. A plain startActivity is recorded too, with
        // request code -1.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null || !started.intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got "
                    + (started == null ? "nothing" : started.intent.getComponent().getShortClassName()));
        }
        // The started intent is passed on, so the opened activity sees the extras that the app put
        // in it.
        T opened = open(Robolectric.buildActivity(expected, started.intent), from);
        callers.put(opened, from);
        requestCodes.put(opened, started.requestCode);
        return opened;
    }

    private static <T extends Activity> T open(ActivityController<T> controller, Activity from) {
        // A caller that is already finishing, or that the driver never opened, is not paused or
        // stopped. An example is a screen that finishes itself as it starts the next one.
        ActivityController<? extends Activity> below = from == null || from.isFinishing() ? null : controllers.get(from);
        if (below != null) below.pause();
        // The order pause below, set up the new activity, stop below follows the system's order
        // for one activity covering another.
        T opened = controller.setup().get();
        if (below != null) below.stop();
        controllers.put(opened, controller);
        // Runs tasks already posted, such as a page's onPageFinished.
        idle(0);
        return opened;
    }

    /** `finished` has finished: the activity that started it gets its result and comes back. */
    static <T extends Activity> T back(Activity finished, Class<T> expected) {
        if (!finished.isFinishing()) throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        Activity caller = callers.get(finished);
        controllers.get(finished).pause();
        // A code of -1 means the child was started with startActivity, so the caller gets no
        // onActivityResult. A code of 0 or more is answered with RESULT_CANCELED and null data.
        if (requestCodes.get(finished) >= 0) {
            shadowOf(caller).callOnActivityResult(requestCodes.get(finished), Activity.RESULT_CANCELED, null);
        }
        // The caller restarts and resumes before the finished child is stopped and destroyed, the
        // order the system uses.
        controllers.get(caller).restart().start().resume();
        controllers.get(finished).stop().destroy();
        idle(0);
        // Throws ClassCastException if the caller is not of the expected class.
        return expected.cast(caller);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by `millis` and runs every task that falls due,
        // including delayed posts; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** Opens group `group` of the activity's form list and closes the others, as a tap on its header does. */
    static void open(Activity activity, int group) {
        ExpandableListView list = activity.findViewById(R.id.expandableListView1);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (i == group) list.expandGroup(i); else list.collapseGroup(i);
        }
        idle(0);
    }

    /**
     * Sets the text only; no key events are sent, so anything that waits for Enter needs
     * pressEnter as well.
     */
    static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    static void pressEnter(View field) {
        // Only the key-down event is sent, with no key-up.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** What the website's page holds: the JSON of a script's value, strings without their quotes. */
    static String site(String expression) {
        // A one-element array so the lambda can store the value. The callback is posted on the
        // main looper, hence the idle(0) before reading it.
        String[] result = new String[1];
        WebviewHandler.getInstance().mWebView.evaluateJavascript(expression, value -> result[0] = value);
        idle(0);
        // Strips only a leading and a trailing double quote: "\"0\"" becomes 0 and "2" stays 2.
        // Escapes inside the value are left as they are.
        return result[0].replaceAll("^\"|\"$", "");
    }

    // ---- the usual way to each screen ----

    static LoginActivity submitLogin(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.editTextUserName), user);
        type(login.findViewById(R.id.editTextPassword), password);
        click(login, R.id.buttonSubmit);
        // Gives the page load and the login answer time to run.
        idle(1000);
        return login;
    }

    /**
     * Returns step 1 for the product button `button`, after a full login with USER and PASSWORD.
     */
    static FillOutInformationActivity chooseProduct(int button) {
        LoginActivity login = submitLogin(USER, PASSWORD);
        SelectProductsActivity products = next(login, SelectProductsActivity.class);
        click(products, button);
        FillOutInformationActivity step1 = next(products, FillOutInformationActivity.class);
        idle(1000);
        return step1;
    }

    /** Step 1 filled in (female NDBH, NTGBH a person or the NDBH) and passed. */
    static FillOutInformationActivity2 toStep2(int button, boolean ntgbhIsAPerson, boolean ndbhMale) {
        FillOutInformationActivity step1 = chooseProduct(button);
        // Group 1 holds the NDBH and NTGBH fields. The NTGBH name and birth date are typed only
        // when the NTGBH is a person, since step 1 asks for them only then.
        open(step1, 1);
        ExpandableListviewAdapter form = step1.adapterELV;
        type(form.editTextHoTenNDBH, NDBH);
        type(form.edtChonNgaySinhNDBH, "01/02/1990");
        form.toggleButtonGioiTinhNDBH.setChecked(ndbhMale);
        form.toggleButtonNTGBHCaNhan.setChecked(ntgbhIsAPerson);
        if (ntgbhIsAPerson) {
            type(form.editTextHoTenNTGBH, "Nguyễn Văn Nam");
            type(form.edtChonNgaySinhNTGBH, "03/04/1965");
        }
        click(step1, R.id.buttonTiepTuc);
        idle(2000);
        return next(step1, FillOutInformationActivity2.class);
    }

    /** Step 2 passed with a sum insured of 100 000 000 and the default choices. */
    static FillOutInformationActivity3 toStep3(int button, boolean ntgbhIsAPerson, boolean ndbhMale) {
        FillOutInformationActivity2 step2 = toStep2(button, ntgbhIsAPerson, ndbhMale);
        open(step2, 0);
        // Types the sum without pressing Enter; the continue click sends it.
        type(step2.adapterELV.editSoTienBaoHiemGoc, "100000000");
        click(step2, R.id.buttonTiepTuc);
        idle(2000);
        FillOutInformationActivity3 step3 = next(step2, FillOutInformationActivity3.class);
        idle(1000);
        return step3;
    }

    /** Step 3 passed for a type 2 product: step 4. */
    static FillOutInformationActivity4 toStep4(int button, boolean ndbhMale) {
        // NTGBH is always the NDBH here. The product must be type 2, since a type 1 product goes
        // from step 3 to the result instead.
        FillOutInformationActivity3 step3 = toStep3(button, false, ndbhMale);
        click(step3, R.id.buttonTiepTuc);
        idle(2000);
        FillOutInformationActivity4 step4 = next(step3, FillOutInformationActivity4.class);
        open(step4, 0);
        return step4;
    }

    /** The result of AN GIA TÀI LỘC (type 1), NTGBH the NDBH. */
    static FillOutInformationActivity5 toResult() {
        // Same step 3 route as toStep4, but a type 1 product leads to FillOutInformationActivity5.
        FillOutInformationActivity3 step3 = toStep3(R.id.buttonAnGiaTaiLoc, false, false);
        click(step3, R.id.buttonTiepTuc);
        idle(2000);
        FillOutInformationActivity5 result = next(step3, FillOutInformationActivity5.class);
        open(result, 0);
        return result;
    }
}
