/*
 * Tests capture, album pick, cropping and recognition end to end under Robolectric, with native
 * graphics and a shadow for android.hardware.Camera. TestCamera allows one open camera at a time,
 * records which camera last started preview, and keeps the JPEG callback from takePicture in
 * pending, so each test decides when a picture arrives and what it holds. reset clears that static
 * state before every test. Pictures are drawn with AWT, encoded as JPEG and written to external
 * storage. tokens, confirm and answered let crop screens run without the home tab and wait for an
 * answer, which ends in either a started activity or a new toast.
 */
package com.ym.qqskjj.home;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlabex.cms.HistoryImgResult;
import com.renlabex.cms.IdCardResult;
import com.renlabex.cms.UniversalResult;
import com.renlabex.cms.net.BaiduClient;
import com.renlabex.cms.utils.SettingPreference;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.Constance;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.history.HistoryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's capture, the crop screen and its recognition against the Baidu stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecognitionTest.TestCamera.class)
public class RecognitionTest {

    /** Large black text lines on white (a CJK font), as JPEG bytes: the pictures the stand-in reads. */
    public static BufferedImage draw(int w, int h, String... lines) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLACK);
        g.setFont(new Font("WenQuanYi Zen Hei", Font.PLAIN, 48));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], w / 5, h / 3 + i * 80);
        }
        g.dispose();
        return img;
    }

    public static byte[] jpeg(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every image passed here is TYPE_INT_RGB, with no alpha channel, and the JPEG writer
        // encodes that type.
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** A 600x600 picture of the lines written to external storage under name. */
    public static File image(String name, String... lines) throws IOException {
        // Robolectric gives each test its own external storage directory, so pictures written by
        // one test are not seen by the next.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // mkdirs creates the folder for names such as Pictures/picked.jpg or picstore/1.jpg; for a
        // bare name the parent already exists.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), jpeg(draw(600, 600, lines)));
        return file;
    }

    /** The camera device: one holder at a time; takePicture keeps the JPEG callback until the test hands it a picture. */
    @Implements(Camera.class)
    public static class TestCamera extends ShadowCamera {
        /**
         * Static because app code creates the camera, so the test can reach the callback only
         * through the class; reset sets it back to null.
         */
        static Camera.PictureCallback pending;
        /**
         * The camera whose preview was started most recently, read by tests to check preview state
         * and display orientation.
         */
        static TestCamera previewing;
        /** The cameras this test opened and has not released (an earlier test's camera may be released by its finalizer at any time). */
        static Set<TestCamera> held;

        @Implementation
        protected static Camera open() {
            // Opening while any camera is still held throws, the same as a second client of the
            // camera service; the failure test depends on this when it opens a camera itself.
            if (!held.isEmpty()) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            Camera camera = ShadowCamera.open();
            // The shadow is tracked rather than the Camera, so release can remove itself from the
            // set by identity.
            held.add(Shadow.extract(camera));
            return camera;
        }

        @Implementation
        @Override
        protected void release() {
            // Removed before delegating, so held is empty once the last camera is released, which
            // the pause check reads.
            held.remove(this);
            super.release();
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            // No picture is made here; the test later calls pending.onPictureTaken with bytes it
            // chooses, so the app sees the photo exactly when the test decides.
            pending = jpeg;
        }

        @Implementation
        @Override
        protected void startPreview() {
            super.startPreview();
            // Set after the parent call, so isPreviewing on this camera already reports the
            // started preview.
            previewing = this;
        }
    }

    /** The system's media store: every image id resolves to one file path. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Every query answers with a one-row cursor whose DATA column is this path, whatever the
         * uri, projection or selection.
         */
        private final String path;

        MediaProvider(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The type is image/jpeg for any uri.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Cached in static fields across tests: preferences start empty in each test, so tokens()
     * writes them every time but asks the server only once.
     */
    private static String cardToken;
    private static String imgToken;

    @BeforeClass
    public static void servers() throws IOException {
        StandIns.start();
    }

    @Before
    public void reset() {
        // Pending callback and previewing camera are cleared, so a test cannot act on a callback
        // or camera from the test before it.
        TestCamera.pending = null;
        TestCamera.previewing = null;
        // A fresh concurrent set for each test: a late release from an earlier test's camera then
        // removes from the old set only, and a concurrent set tolerates that release coming from
        // the finalizer thread.
        TestCamera.held = ConcurrentHashMap.newKeySet();
    }

    /** Both Baidu tokens from the stand-in, as CamerFragment stores them (for screens started without the home tab). */
    public static void tokens() {
        // Only the first call reaches the server; one grant is for the card token and the second,
        // with the image key pair, for the image token.
        if (cardToken == null) {
            cardToken = BaiduClient.INSTANCE.getBaiduApi().getAuthToken("client_credentials", "YOUR_BAIDU_API_KEY",
                    "YOUR_BAIDU_SECRET_KEY").blockingFirst().getAccess_token();
            imgToken = BaiduClient.INSTANCE.getBaiduApi().getAuthToken("client_credentials", "YOUR_BAIDU_IMG_API_KEY",
                    "YOUR_BAIDU_IMG_SECRET_KEY").blockingFirst().getAccess_token();
        }
        // Written on every call, because saved preferences do not carry over from one test to the
        // next.
        SettingPreference.saveBaiduToken(cardToken);
        SettingPreference.saveBaiduImgToken(imgToken);
    }

    private static Fragment visiblePage(MainActivity main) {
        // The home tab's child fragments are the pager pages; the pager marks only its current
        // page as menu-visible, so the first such page is the one shown.
        Fragment camer = main.getSupportFragmentManager().findFragmentByTag("fragment0");
        for (Fragment f : camer.getChildFragmentManager().getFragments()) {
            if (f.isMenuVisible()) {
                return f;
            }
        }
        // Reached only when no page is marked menu-visible.
        throw new AssertionError("no visible page");
    }

    /** The page lets the camera go while its screen is away and opens it again; a photo that cannot be stored or a camera held elsewhere leaves the buttons working. */
    private static void cameraComesBackAndFailuresLockNothing(ActivityController<? extends Activity> screen, View page) throws IOException {
        // camear_fm holds the preview SurfaceView; exactly one child means the page added one
        // preview and left no old one behind.
        ViewGroup frame = page.findViewById(R.id.camear_fm);
        assertEquals(1, frame.getChildCount());
        screen.pause();   // e.g. the crop or history screen opens
        // After pause the page must have released its camera, so held is empty.
        assertTrue(TestCamera.held.isEmpty());
        screen.resume();
        assertEquals(1, frame.getChildCount());   // one preview, of the camera opened again
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").createNewFile());   // no DCIM/Camera folder can be made
        // The shot is taken, but with the DCIM/Camera folder blocked the photo cannot be saved.
        page.findViewById(R.id.iv_photo).performClick();
        // The picture arrives through the saved callback, the same way the sensor would deliver
        // it.
        TestCamera.pending.onPictureTaken(jpeg(draw(600, 600, "x")), null);
        // A failed save starts no crop screen.
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
        assertTrue(TestCamera.previewing.isPreviewing());   // ready for the next shot
        page.findViewById(R.id.iv_history).performClick();
        // History still opens, so the failed save left no busy state behind.
        assertEquals(HistoryActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        screen.pause();
        // Opened while the screen is paused, so the page's own open on resume throws.
        Camera other = Camera.open();   // another app takes the camera meanwhile
        screen.resume();
        // A photo click with no camera must not block the history click that follows.
        page.findViewById(R.id.iv_photo).performClick();
        page.findViewById(R.id.iv_history).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        // Releasing it removes it from held.
        other.release();
    }

    private static CropActivity crop(String type, File image, int page) {
        // The crop screen reads the image path, the recognition type and the ID card side from
        // these extras.
        Intent intent = new Intent().putExtra("imagePath", image.getPath()).putExtra("type", type).putExtra("idcard_page", page);
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Confirms the crop: confirm is disabled and the scan overlay shows while the request runs. */
    private static int confirm(CropActivity crop) {
        // The toast count taken before confirming lets answered spot a new toast instead of one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        crop.findViewById(R.id.iv_sure).performClick();
        // Checked right after the click, before the looper runs, so the disabled button and the
        // overlay must be set during the click itself.
        assertFalse(crop.findViewById(R.id.iv_sure).isEnabled());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.rl_scan_bg).getVisibility());
        return toasts;
    }

    /** Waits for the answer: a started screen or a toast. */
    private static void answered(CropActivity crop, int toasts) {
        // Polls until the screen has started an activity or shown more toasts than before; peek
        // leaves the started intent for the test to read.
        Await.until(() -> shadowOf(crop).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void shootCropAndRecogniseOpensResultWithHistory() throws Exception {
        // Camera 0 gets sensor orientation 90; the preview must then use the same display
        // orientation, as checked below.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab fetches both tokens in the background; the test waits until both
        // preferences are non-empty before it shoots.
        Await.until(() -> !SettingPreference.getBaiduToken().isEmpty() && !SettingPreference.getBaiduImgToken().isEmpty());
        TabLayout tabs = main.findViewById(R.id.camer_tab_layout);
        assertEquals(9, tabs.getTabCount());
        assertEquals("身份证", tabs.getTabAt(3).getText());

        View page = visiblePage(main).getView();
        // The first child of the frame is the preview surface.
        SurfaceView preview = (SurfaceView) ((ViewGroup) page.findViewById(R.id.camear_fm)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric does not create the surface by itself, so the callbacks are fired by hand;
        // iterating a copy keeps the loop working if a callback changes the holder's list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        assertTrue(TestCamera.previewing.isPreviewing());
        assertEquals(90, TestCamera.previewing.getDisplayOrientation());

        page.findViewById(R.id.iv_photo).performClick();
        page.findViewById(R.id.iv_history).performClick();   // ignored while the photo is in flight
        // The history click made during the shot started nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // the sensor delivers the upright 600x800 picture turned a quarter left
        BufferedImage upright = draw(600, 800, "Hello World");
        // The sensor frame is 800 x 600, the upright picture turned on its side.
        BufferedImage sensor = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sensor.createGraphics();
        // With translate(0, 600) then rotate(-π/2), a point (x, y) of the upright picture lands at
        // (y, 600 - x): its top left corner (0, 0) goes to (0, 600), and its 600 x 800 area fills
        // the 800 x 600 canvas.
        g.translate(0, 600);
        g.rotate(-Math.PI / 2);
        g.drawImage(upright, 0, 0, null);
        TestCamera.pending.onPictureTaken(jpeg(sensor), null);

        // The photo is stored and the crop screen is started with its path.
        Intent toCrop = shadowOf(main).getNextStartedActivity();
        File photo = new File(toCrop.getStringExtra("imagePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), photo.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        // Only the bounds are decoded; 600x800 means the quarter turn was undone before saving.
        assertEquals(600 + "x" + 800, size.outWidth + "x" + size.outHeight);
        // A photo from this page goes to the crop screen with the advanced general type.
        assertEquals(Constance.TYPE_ADVANCE_GENERAL, toCrop.getStringExtra("type"));

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        answered(crop, confirm(crop));
        // no baike_url in the first candidate: a toast, and the result 2 s later
        assertEquals("启动高级分析模式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).peekNextStartedActivity());
        // Idling 2 s runs the delayed post that opens the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toResult = shadowOf(crop).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("Hello World", ((UniversalResult) toResult.getSerializableExtra("result")).getResult().get(0).getKeyword());
        String saved = toResult.getStringExtra("image");
        // The cropped picture is saved in picstore, and that same path is the history entry's
        // image, with its file name as the entry's name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "picstore"), new File(saved).getParentFile());
        // History is kept per type; get(0) is the entry this test added to a list that started
        // empty.
        HistoryImgResult entry = SettingPreference.getHistoryList(Constance.TYPE_ADVANCE_GENERAL).get(0);
        assertEquals(saved, entry.getImage());
        assertEquals(new File(saved).getName(), entry.getName());
        // The crop screen closes once the result opens.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void albumPickReachesTheShownPageThroughMainActivity() throws Exception {
        // An album picture is written first, so the path the provider returns points at a real
        // file.
        File picked = image("Pictures/picked.jpg", "Hello");
        // Registered under the authority media, so the content uri below resolves to this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider(picked.getPath()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = visiblePage(main).getView();

        page.findViewById(R.id.iv_select_photo).performClick();
        // The click starts a pick for result from MainActivity; receiveResult delivers the answer
        // there, and it must then reach the page that is shown.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent toCrop = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), toCrop.getComponent().getClassName());
        // The crop screen gets the file path read from the DATA column, not the content uri.
        assertEquals(picked.getPath(), toCrop.getStringExtra("imagePath"));

        page.findViewById(R.id.iv_history).performClick();
        // The history button still works after an album pick.
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShownPageHoldsTheCameraAndFailuresLockNothing() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.camer_view_pager)).setCurrentItem(1, false);   // 驾驶证
        // Idling lets the page switch finish before the shown page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        cameraComesBackAndFailuresLockNothing(screen, visiblePage(screen.get()).getView());
    }

    @Test
    public void home2FragmentCameraComesBackAndFailuresLockNothing() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Home2Fragment is hosted alone in a bare AppCompatActivity, so its camera handling is
        // checked outside MainActivity.
        Home2Fragment fragment = Home2Fragment.Companion.getInstance(Constance.TYPE_GENERAL);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        cameraComesBackAndFailuresLockNothing(host, fragment.getView());
    }

    @Test
    public void home2FragmentShootsWithItsTypeAndIdCardPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Home2Fragment fragment = Home2Fragment.Companion.getInstance(Constance.TYPE_ID_CARD);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The side switch is shown for the ID card type.
        TextView side = fragment.getView().findViewById(R.id.tv_select_idcard);
        assertEquals(View.VISIBLE, side.getVisibility());
        // One click switches the side, and the label changes to offer the other side.
        side.performClick();
        assertEquals("切换到人像页", side.getText().toString());

        // The bottom type is set before the shot; the assertions below check only the type and
        // page extras.
        fragment.setBottomType("精准");
        fragment.getView().findViewById(R.id.iv_photo).performClick();
        TestCamera.pending.onPictureTaken(jpeg(draw(600, 600, "x")), null);
        Intent toCrop = shadowOf(host).getNextStartedActivity();
        assertEquals(Constance.TYPE_ID_CARD, toCrop.getStringExtra("type"));
        // One click set the page to 1, which the crop intent carries; the default of -1 would show
        // the extra was missing.
        assertEquals(1, toCrop.getIntExtra("idcard_page", -1));
        side.performClick();
        // A second click switches back, and the label changes with it.
        assertEquals("切换到国徽页", side.getText().toString());
    }

    @Test
    public void idCardSideIsSentAndKeptInHistory() throws Exception {
        // These crop screens start without the home tab, so the tokens are written directly.
        tokens();
        File front = image("front.jpg", "姓名 张三", "性别 男");
        // Page 0 sends the picture as the portrait side.
        CropActivity crop = crop(Constance.TYPE_ID_CARD, front, 0);
        answered(crop, confirm(crop));
        Intent toResult = shadowOf(crop).getNextStartedActivity();
        IdCardResult card = (IdCardResult) toResult.getSerializableExtra("result");
        assertEquals("张三", card.getWords_result().get姓名().getWords());
        // The history entry records the side that was sent in its other field.
        assertEquals("front", SettingPreference.getHistoryList(Constance.TYPE_ID_CARD).get(0).getOther());

        // the portrait page sent as the emblem page: image_status is not "normal"
        crop = crop(Constance.TYPE_ID_CARD, front, 1);
        answered(crop, confirm(crop));
        assertEquals("没有识别出身份信息，请重新识别", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).peekNextStartedActivity());
        // The failed second request adds no entry, so only the first one remains.
        assertEquals(1, SettingPreference.getHistoryList(Constance.TYPE_ID_CARD).size());
    }

    @Test
    public void aCropThatCannotBeStoredIsNotSent() throws Exception {
        CropActivity crop = crop(Constance.TYPE_GENERAL, image("hello.jpg", "Hello World"), 0);
        // a file stands where the picture folder should be
        assertTrue(new File(Environment.getExternalStorageDirectory(), "picstore").createNewFile());
        // The click fails at once: a toast, confirm enabled again and nothing started.
        crop.findViewById(R.id.iv_sure).performClick();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.findViewById(R.id.iv_sure).isEnabled());
        assertNull(shadowOf(crop).peekNextStartedActivity());
    }

    @Test
    public void emptyAnswerShowsTheTypesToastAndCancelCloses() throws Exception {
        tokens();
        // With no lines, draw leaves the picture plain white, so every type gets an empty answer.
        File blank = image("blank.jpg");
        // A linked map keeps the types in insertion order; each value is the toast expected when
        // the server finds nothing, with the kind of empty answer noted beside each group.
        Map<String, String> toasts = new LinkedHashMap<>();
        toasts.put(Constance.TYPE_DRIVIN_LICENSE, "没有识别出证件信息，请重新识别");      // words_result_num 0
        toasts.put(Constance.TYPE_DRIVER_LICENSE, "没有识别出证件信息，请重新识别");
        toasts.put(Constance.TYPE_BANKCARD, "没有识别出银行卡信息，请重新识别");         // error_msg
        toasts.put(Constance.TYPE_ID_CARD, "没有识别出身份信息，请重新识别");           // image_status non_card
        toasts.put(Constance.TYPE_GENERAL, "没有识别到文字信息");                    // words_result empty
        toasts.put(Constance.TYPE_HANDING, "没有识别到手写字");
        toasts.put(Constance.TYPE_INVOICE, "没有识别到发票信息");                    // no words_result
        toasts.put(Constance.TYPE_EXCEL, "没有识别到表格信息");                      // result_data ""
        toasts.put(Constance.TYPE_FLOWER_PLANTS, "没有识别出植物信息，请重新识别");     // result empty
        toasts.put(Constance.TYPE_BIRDS_ANIMALS, "没有识别出动物信息，请重新识别");
        toasts.put(Constance.TYPE_ADVANCE_GENERAL, "没有识别到任何信息");
        for (Map.Entry<String, String> type : toasts.entrySet()) {
            // The same blank picture is cropped once for each type.
            CropActivity crop = crop(type.getKey(), blank, 0);
            int shown = confirm(crop);
            // The advanced type is also cancelled mid-request: cancel hides the overlay and
            // finishes the screen, and the answer's toast still arrives afterwards.
            if (type.getKey().equals(Constance.TYPE_ADVANCE_GENERAL)) {
                crop.findViewById(R.id.iv_cancle).performClick();   // stops the scan and closes
                assertEquals(View.GONE, crop.findViewById(R.id.rl_scan_bg).getVisibility());
                assertTrue(crop.isFinishing());
            }
            answered(crop, shown);
            // The type is given as the failure message, so a mismatch names the type that failed.
            assertEquals(type.getKey(), type.getValue(), ShadowToast.getTextOfLatestToast());
            // After an empty answer confirm is enabled again and the overlay is gone.
            assertTrue(crop.findViewById(R.id.iv_sure).isEnabled());
            assertEquals(View.GONE, crop.findViewById(R.id.rl_scan_bg).getVisibility());
            assertNull(shadowOf(crop).peekNextStartedActivity());
            // An empty answer adds nothing to that type's history.
            assertTrue(SettingPreference.getHistoryList(type.getKey()).isEmpty());
        }
        // cancelled while a picture is being recognised: neither the answer nor its delayed post opens a result
        CropActivity crop = crop(Constance.TYPE_ADVANCE_GENERAL, image("hello.jpg", "Hello World"), 0);
        int shown = confirm(crop);
        // Cancelled while the request is running; answered still waits for the reply.
        crop.findViewById(R.id.iv_cancle).performClick();
        answered(crop, shown);
        // Idling 2 s also runs the delayed post; nothing starts and history stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(crop).peekNextStartedActivity());
        assertTrue(SettingPreference.getHistoryList(Constance.TYPE_ADVANCE_GENERAL).isEmpty());
    }
}
