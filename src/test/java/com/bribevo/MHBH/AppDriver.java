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

/** Drives the app as a user and its host do: starts the activities it asks for, lets time pass. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    static final String USER = "daily01", PASSWORD = "matkhau01";

    @Before
    public void freshHandler() throws Exception {
        Field instance = WebviewHandler.class.getDeclaredField("myInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        controllers.clear();
        callers.clear();
        requestCodes.clear();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static final Map<Activity, Activity> callers = new HashMap<>();
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    static <T extends Activity> T start(Class<T> activity) {
        return open(Robolectric.buildActivity(activity), null);
    }

    /** The activity that the given one started last, opened as the system would: `from` pauses and stops. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null || !started.intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got "
                    + (started == null ? "nothing" : started.intent.getComponent().getShortClassName()));
        }
        T opened = open(Robolectric.buildActivity(expected, started.intent), from);
        callers.put(opened, from);
        requestCodes.put(opened, started.requestCode);
        return opened;
    }

    private static <T extends Activity> T open(ActivityController<T> controller, Activity from) {
        ActivityController<? extends Activity> below = from == null || from.isFinishing() ? null : controllers.get(from);
        if (below != null) below.pause();
        T opened = controller.setup().get();
        if (below != null) below.stop();
        controllers.put(opened, controller);
        idle(0);
        return opened;
    }

    /** The given activity has finished: the one that started it gets its result and comes back. */
    static <T extends Activity> T back(Activity finished, Class<T> expected) {
        if (!finished.isFinishing()) throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        Activity caller = callers.get(finished);
        if (!expected.isInstance(caller)) throw new AssertionError("expected to go back to " + expected.getSimpleName());
        controllers.get(finished).pause();
        if (requestCodes.get(finished) >= 0) shadowOf(caller).callOnActivityResult(requestCodes.get(finished), Activity.RESULT_CANCELED, null);
        controllers.get(caller).restart().start().resume();
        controllers.get(finished).stop().destroy();
        idle(0);
        return expected.cast(caller);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** Opens group `group` of the activity's form list, the others closed, as a tap on its header does. */
    static void open(Activity activity, int group) {
        ExpandableListView list = activity.findViewById(R.id.expandableListView1);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (i == group) list.expandGroup(i); else list.collapseGroup(i);
        }
        idle(0);
    }

    static void pressEnter(View field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- the way through the app that each job starts from ----

    static SelectProductsActivity login() {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.editTextUserName)).setText(USER);
        ((TextView) login.findViewById(R.id.editTextPassword)).setText(PASSWORD);
        click(login, R.id.buttonSubmit);
        idle(1000);
        return next(login, SelectProductsActivity.class);
    }

    static FillOutInformationActivity chooseProduct(int button) {
        SelectProductsActivity products = login();
        click(products, button);
        idle(0);
        FillOutInformationActivity step1 = next(products, FillOutInformationActivity.class);
        idle(1000);
        return step1;
    }
}
