/*
 * Runs the add-device activity under Robolectric against a StubServer on a free local port, with a
 * user id and token stored in preferences. A helper types a serial, taps Next and polls until a
 * toast or a started activity appears. The tests then check which screen opened, what the check
 * stored in preferences, or which toast was shown for empty, unknown and unreachable cases.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.peltera.CaringStar.Activity.AddDeviceActivity;
import com.peltera.CaringStar.Activity.RoleActivity;
import com.peltera.CaringStar.Activity.ScanActivity;
import com.peltera.CaringStar.Activity.SecurityCodeActivity;
import com.peltera.CaringStar.Util.Constant;
import com.peltera.CaringStar_ChildrenLine.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The add-device screen, opened as the launcher, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. Each test gets a fresh server, so no state
        // carries over between tests.
        server = StubServer.start(0, "stubs/data.json");
        // ServerUrl is a static field read at each doPost, so pointing it at this server's real
        // port redirects every request the app makes.
        Constant.ServerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Stored after setup but before any tap, so they are in place when Next starts a check.
        activity.getSharedPreferences("globalvariable", Activity.MODE_PRIVATE).edit()
                .putInt("UserID", 1).putString("Access_Token", "token-1").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Types the serial, taps Next and waits until the check has answered. */
    private void check(String serial) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.IMEI_EditText)).setText(serial);
        activity.findViewById(R.id.Next_Button).performClick();
        // Peek leaves the intent queued for started(). Each round sleeps, then idles the main
        // looper so results posted back to it are run. The loop stops at the first toast or
        // started activity, or after 100 rounds of 50 ms, about 5 s.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null
                && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Class<?> started() {
        // getNextStartedActivity removes the intent, so a second call returns null unless another
        // activity was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    @Test
    public void typedSerialOfFreeDeviceIsStoredAndOpensRole() throws Exception {
        // In the stub server this serial's device has no owner and no code requirement, so the
        // check answers state 0 and the Role screen opens.
        check("358688000000001");
        assertEquals(RoleActivity.class, started());
        SharedPreferences prefs = activity.getSharedPreferences("globalvariable", Activity.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("AddDeviceID", -1));
        assertEquals(0, prefs.getInt("CheckIMEIState", -1));
        assertEquals("358688000000001", prefs.getString("CheckIMEI", null));
        assertEquals("D8", prefs.getString("CheckDeviceModel", null));
        assertTrue(prefs.getBoolean("NeedPhone", false));
    }

    @Test
    public void scanOpensScanner() {
        activity.findViewById(R.id.Scan_Button).performClick();
        assertEquals(ScanActivity.class, started());
    }

    @Test
    public void deviceNeedingCodeOpensSecurityCode() throws Exception {
        // Here the device has no owner but needs a code, so the stub server answers 3900 and the
        // SecurityCode screen opens.
        check("358688000000002");
        assertEquals(SecurityCodeActivity.class, started());
    }

    @Test
    public void emptyUnknownAndUnreachableShowTheirToasts() throws Exception {
        check("");
        assertEquals(activity.getString(R.string.AddDevice_Tips_Empty), ShadowToast.getTextOfLatestToast());
        // Clearing the toast is needed because check stops polling as soon as any toast exists; a
        // leftover toast would end the next wait at once.
        ShadowToast.reset();
        check("000");
        // No device has this serial, so the stub server answers 1101.
        assertEquals(activity.getString(R.string.AddDevice_DeviceDoesNotExist), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // With the server stopped, the connection fails, doPost throws, and the check reports
        // NetworkError.
        server.stop(0);
        check("358688000000001");
        assertEquals(activity.getString(R.string.app_NetworkError), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
