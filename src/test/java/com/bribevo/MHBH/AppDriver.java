package com.bribevo.MHBH;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drives the app as a user and its host do: starts the activities it asks for, lets time pass. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    static final String USER = "daily01", PASSWORD = "matkhau01";

    @Before
    public void freshHandler() throws Exception {
        Field instance = WebviewHandler.class.getDeclaredField("myInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static <T extends Activity> T start(Class<T> activity) {
        T started = Robolectric.buildActivity(activity).setup().get();
        idle(0);
        return started;
    }

    /** The activity that the given one started last, opened as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        T started = Robolectric.buildActivity(expected, intent).setup().get();
        idle(0);
        return started;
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
