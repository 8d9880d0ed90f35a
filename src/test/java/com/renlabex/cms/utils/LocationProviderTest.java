/*
 * Feeds AMapLocation fixes straight to LocationProvider.onLocationChanged and checks what ends up
 * in SettingPreference, what the provider's callback receives, which events reach the RxBus
 * "message" topic, and how many requests hit the upload, new-message and shake-hands routes. setUp
 * clears the provider singleton through reflection. It also sends RxJava io work to the trampoline
 * scheduler, so each request finishes inside handle. tearDown undoes both pieces of shared state.
 * Request counts are cumulative on the StandIns back end, so each test reads them first and
 * asserts differences. logIn registers a new user each time, so a token always belongs to a real
 * account.
 */
package com.renlabex.cms.utils;

import android.app.Activity;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.renlabex.cms.net.RxBus;
import com.renlabex.cms.net.model.UploadLocationEntity;
import com.renlabex.cms.net.model.data.UserInfoEntity;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.home.MainActivity;
import com.ym.qqskjj.login.LoginApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AMap fixes reach LocationProvider, which stores them and, logged in, reports to the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {
    /**
     * Route keys as the back end counts them: HTTP method, a space, then the path.
     */
    private static final String UPLOAD = "POST app/v1/location/sync-location-data";
    private static final String MESSAGES = "GET app/v1/location/user/has-new-msg";
    private static final String EXIT = "POST app/v1/app/shake-hands";
    /**
     * Counter that makes logIn's phone numbers differ; it lives as long as this class's sandbox.
     */
    private static int users;

    @BeforeClass
    public static void servers() throws Exception {
        // Starts the servers once and points the app's URL properties at them before any test
        // builds a client.
        StandIns.start();
    }

    @Before
    public void setUp() throws Exception {
        // one provider per app run: forget the one of an earlier test
        Field instance = LocationProvider.class.getDeclaredField("instance");
        // The field is read and written by reflection whatever its visibility; set(null, null)
        // works only because it is static.
        instance.setAccessible(true);
        instance.set(null, null);
        // requests run in turn, so the server's request counts are final once a fix is handled
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Drops the trampoline handler so later tests get real io threads. The back end outlives
        // the test, so its two flags go back to 0 and false.
        RxJavaPlugins.reset();
        StandIns.backend.exitSwitch = 0;
        StandIns.backend.hasNewMsg = false;
    }

    @Test
    public void mainScreenLocatesAndAFixIsStoredAndReported() {
        logIn();
        // setup() runs the whole create-start-resume lifecycle, so the screen has asked for
        // location before the assertion below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationProvider provider = LocationProvider.Companion.getInstance(main);
        assertTrue(provider.getMlocationClient().isStarted());
        List<UploadLocationEntity> told = new ArrayList<>();
        provider.setCallback(told::add);
        List<Boolean> bus = new ArrayList<>();
        // Registered before the fix so the post it causes is caught; unregistered at the end so
        // the observer does not leak into later tests.
        Observable<Boolean> message = RxBus.get().register("message", Boolean.class);
        message.subscribe(bus::add);
        // With this flag set, the message query answers yes, which the test expects as a single
        // true on the bus.
        StandIns.backend.hasNewMsg = true;
        // Baselines taken now, because earlier tests in the sandbox have already added hits.
        int uploads = hits(UPLOAD), queries = hits(MESSAGES), exits = hits(EXIT);

        // The fix's numbers are expected back as their decimal strings, "22.5431" and "113.9298".
        // Location type 1 is expected as "1", and district and street come from fix().
        handle(provider, fix(22.5431, 113.9298, "深圳市"));
        assertEquals("22.5431", SettingPreference.getLat());
        assertEquals("113.9298", SettingPreference.getLon());
        assertEquals("深圳市", SettingPreference.getCity());
        assertEquals("南山区", SettingPreference.getDistrict());
        assertEquals("科技园路", SettingPreference.getStreet());
        assertEquals("1", SettingPreference.getLocationType());
        assertEquals("深圳市", told.get(0).getCity());
        assertEquals(uploads + 1, hits(UPLOAD));
        assertEquals(queries + 1, hits(MESSAGES));
        // One fix makes exactly one request to each of the three routes.
        assertEquals(exits + 1, hits(EXIT));
        assertEquals(Collections.singletonList(true), bus);
        // exitSwitch is 0 here, so the shake-hands answer must leave the screen running.
        assertFalse(main.isFinishing());
        RxBus.get().unregister("message", message);
    }

    @Test
    public void uploadsAndMessageQueriesAtMostEvery25Seconds() throws Exception {
        logIn();
        LocationProvider provider = LocationProvider.Companion.getInstance(Robolectric.setupActivity(Activity.class));
        int uploads = hits(UPLOAD), queries = hits(MESSAGES);
        handle(provider, fix(30.1, 120.1, "杭州市"));
        assertEquals(uploads + 1, hits(UPLOAD));

        // A second fix right after the first adds no upload. The query count still at +1 shows the
        // message query is spaced the same way.
        handle(provider, fix(30.2, 120.2, "杭州市"));
        assertEquals(uploads + 1, hits(UPLOAD));
        assertEquals(queries + 1, hits(MESSAGES));

        // the provider spaces by the wall clock, which Robolectric does not fake for app code
        Thread.sleep(25_000);
        // After the 25 s sleep both counts move on by one. The stored latitude shows this third
        // fix was saved.
        handle(provider, fix(30.3, 120.3, "杭州市"));
        assertEquals(uploads + 2, hits(UPLOAD));
        assertEquals(queries + 2, hits(MESSAGES));
        assertEquals("30.3", SettingPreference.getLat());
    }

    @Test
    public void aFailedFixOnlyLogsAndALoggedOutFixIsNotReported() {
        // An empty token is the logged-out state.
        SettingPreference.setToken("");
        LocationProvider provider = LocationProvider.Companion.getInstance(Robolectric.setupActivity(Activity.class));
        List<UploadLocationEntity> told = new ArrayList<>();
        provider.setCallback(told::add);
        int uploads = hits(UPLOAD), queries = hits(MESSAGES), exits = hits(EXIT);

        AMapLocation failed = fix(39.9042, 116.4074, "北京市");
        // Any non-zero error code marks the fix failed; the test expects no stored latitude, no
        // callback and no shake-hands request.
        failed.setErrorCode(12);
        handle(provider, failed);
        assertNotEquals("39.9042", SettingPreference.getLat());
        assertTrue(told.isEmpty());
        assertEquals(exits, hits(EXIT));

        handle(provider, fix(31.2304, 121.4737, "上海市"));
        assertEquals("31.2304", SettingPreference.getLat());
        assertEquals("上海市", told.get(0).getCity());
        // Logged out, the good fix is stored, passed to the callback and triggers shake-hands, but
        // makes no upload and no message query.
        assertEquals(uploads, hits(UPLOAD));
        assertEquals(queries, hits(MESSAGES));
        assertEquals(exits + 1, hits(EXIT));
    }

    @Test
    public void exitSwitchIsAskedOnceAndOneClosesTheApp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LocationProvider provider = LocationProvider.Companion.getInstance(activity);
        // An answer of 1 is expected to finish the activity the provider was made with.
        StandIns.backend.exitSwitch = 1;
        int exits = hits(EXIT);
        handle(provider, fix(23.1291, 113.2644, "广州市"));
        assertTrue(activity.isFinishing());
        handle(provider, fix(23.1292, 113.2645, "广州市"));
        // The second fix adds no shake-hands request, so the switch is asked once per provider.
        assertEquals(exits + 1, hits(EXIT));
    }

    @Test
    public void theProviderDoesNotKeepAFinishedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        LocationProvider.Companion.getInstance(controller.get());
        WeakReference<Activity> finished = new WeakReference<>(controller.get());
        // Destroyed through the full lifecycle, as a finished screen would be.
        controller.pause().stop().destroy();
        // Drops the test's own strong reference, so only the provider could still keep the
        // activity reachable.
        controller = null;
        // System.gc is only a request, so it is retried up to 20 times and the loop stops as soon
        // as the reference clears.
        for (int i = 0; i < 20 && finished.get() != null; i++) {
            System.gc();
        }
        assertNull(finished.get());
    }

    /** The SDK hands each fix to the listener the provider registered: the provider itself. */
    private static void handle(LocationProvider provider, AMapLocation location) {
        provider.onLocationChanged(location);
        // Runs whatever the provider posted to the main thread, such as callbacks and bus events,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AMapLocation fix(double lat, double lon, String city) {
        AMapLocation location = new AMapLocation("lbs");
        // Error code 0 is a good fix; everything except latitude, longitude and city is fixed, so
        // tests vary only those three.
        location.setErrorCode(0);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setCity(city);
        location.setCityCode("0755");
        location.setAddress(city + "南山区科技园路1号");
        location.setDistrict("南山区");
        location.setStreet("科技园路");
        location.setLocationType(1);
        return location;
    }

    private static int hits(String route) {
        // Total requests the back end has seen on that route since it started.
        return StandIns.backend.hits(route);
    }

    /** A phone login of a new user against the back-end stand-in. */
    private static void logIn() {
        // The suffix starts at 10 and is always two digits while fewer than 90 logins run, so the
        // first call gives 13700000110 and the next 13700000111.
        String phone = "137000001" + (10 + users++);
        // The code must be requested first so the back end has one to hand back through
        // smsCodeFor; blockingFirst waits for each answer.
        LoginApiClient.INSTANCE.getLoginApi().requestCode(phone).blockingFirst();
        UserInfoEntity user = LoginApiClient.INSTANCE.getLoginApi()
                .requestCodeLogin(phone, StandIns.backend.smsCodeFor(phone)).blockingFirst().getData();
        // Both token and user info are saved, which is the logged-in state the provider tests rely
        // on.
        SettingPreference.setToken(user.getToken());
        SettingPreference.saveUserInfo(user);
    }
}
