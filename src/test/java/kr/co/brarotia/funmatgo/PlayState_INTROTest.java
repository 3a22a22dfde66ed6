/*
 * Starts MainActivity against a local version-check server on the port taken from
 * matgo.api_main_url and checks where INTRO goes for each server answer. Taps, back and frames are
 * then driven straight through MainViewer rather than the game loop. pointAtLoopback fixes the url
 * once for the class, because GameInfo reads it when loaded. Each test gets a new server, set up
 * in setUp and stopped in tearDown. Results are read from INTRO's state and banner fields by
 * reflection, and from started intents through Robolectric shadows.
 */
package kr.co.brarotia.funmatgo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import kr.co.brarotia.stubs.VersionCheckServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The version check at start, against the stand-in server on 127.0.0.1 (matgo.api_main_url).
 * INTRO states: 0 checking, 1 update now, 2 update later, 3 title, 4 house ad.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayState_INTROTest {
	/**
	 * Set once per class and shared by the server of every test.
	 */
	private static int port;
	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();
	private VersionCheckServer server;
	private MainActivity activity;
	private PlayState_INTRO intro;
	/**
	 * An offscreen 720x1280 target, so frame() can paint without a surface.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));

	@BeforeClass
	public static void pointAtLoopback() throws Exception {
		// GameInfo reads the setting once: keep one given by the build, or take a free port.
		String url = System.getProperty("matgo.api_main_url");
		if (url == null) {
			// Port 0 lets the system pick a free port, which is released again so the server can
			// bind it.
			try (ServerSocket s = new ServerSocket(0)) {
				port = s.getLocalPort();
			}
			System.setProperty("matgo.api_main_url", "http://127.0.0.1:" + port);
		} else {
			// If the given url has no explicit port, getPort returns -1 and the assertion below
			// fails.
			port = URI.create(url).getPort();
		}
		// Fails when GameInfo was loaded earlier with another value, because the request url is
		// built from the property only once.
		assertEquals("matgo.api_main_url must be set before any test loads GameInfo",
				"http://127.0.0.1:" + port + "/matgo/version_check.php", GameInfo.VERSION_CHECK_REQUEST_URL);
	}

	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		server = new VersionCheckServer(port);
		server.downloadUri = "https://ad.example/app";
		server.bannerFile = banner("banner1.png", 540, 360);
		server.checksum = 7;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void upToDateShowsTitle() throws Exception {
		start();
		assertEquals(3, state());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void newerMainVersionAsksUpdateNow() throws Exception {
		server.mainVersion = 22;
		server.subVersion = 22;
		start();
		assertEquals(1, state());
		tap(480, 1075); // 예
		// Yes keeps INTRO in state 1 and opens the store page for this package.
		assertEquals(1, state());
		assertLink("market://details?id=" + activity.getPackageName());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void newerSubVersionAsksUpdateLater() throws Exception {
		server.subVersion = 22;
		start();
		assertEquals(2, state());
		tap(240, 1075); // 아니오
		assertEquals(3, state());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void serverDownShowsTitle() throws Exception {
		// Stopped before the start, so the check fails and INTRO falls through to the title.
		server.stop();
		start();
		assertEquals(3, state());
	}

	@Test
	public void houseAdShowsDownloadedBannerAndBackGoesToTitle() throws Exception {
		server.adViewable = 1;
		start();
		assertEquals(4, state());
		// The banner arrives on another thread, so the test polls until the bitmap is set.
		await(() -> get(intro, "bannerBitmap") != null);
		assertEquals(540, ((Bitmap) get(intro, "bannerBitmap")).getWidth());
		assertEquals(7, GameInfo.adChecksum);
		frame();
		tap(360, 500); // the ad
		assertLink("https://ad.example/app");
		assertEquals(4, state());
		back();
		assertEquals(3, state());

		// same checksum: the saved banner is shown, not fetched again; a new checksum fetches it
		server.bannerFile = banner("banner2.png", 300, 200);
		// The checksum is still 7, so the saved 540-wide banner is shown and banner2 is never
		// fetched.
		start();
		assertEquals(4, state());
		assertEquals(540, ((Bitmap) get(intro, "bannerBitmap")).getWidth());
		server.checksum = 8;
		start();
		await(() -> get(intro, "bannerBitmap") != null);
		assertEquals(300, ((Bitmap) get(intro, "bannerBitmap")).getWidth());
		assertEquals(8, GameInfo.adChecksum);
		tap(660, 80); // the close box
		assertEquals(3, state());
	}

	/** Starts the game as the program does and waits for INTRO to leave the version check. */
	private void start() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// viewerState is made on the loading thread, so it can be null at first. State 0 means the
		// check is still running.
		await(() -> {
			Object viewerPlay = get(GameInfo.mainViewer, "viewerState");
			return viewerPlay != null && (int) get(((ViewerPlay) viewerPlay).s_INTRO, "state") != 0;
		});
		intro = (PlayState_INTRO) ((ViewerPlay) get(GameInfo.mainViewer, "viewerState")).s_INTRO;
	}

	private int state() throws Exception {
		return (int) get(intro, "state");
	}

	/** A touch in 720x1280 game coordinates, then one frame of the game loop. */
	private void tap(float x, float y) {
		// Game coordinates are multiplied by the viewer's scale. For example, with scaleSizeX 1.5,
		// x 480 becomes 720.
		GameInfo.mainViewer.pointPressed(x * GameInfo.mainViewer.scaleSizeX, y * GameInfo.mainViewer.scaleSizeY);
		frame();
	}

	private void frame() {
		GameInfo.mainViewer.run();
		GameInfo.mainViewer.paint(canvas);
	}

	private void back() {
		GameInfo.mainViewer.keyPressed(KeyEvent.KEYCODE_BACK);
	}

	private void assertLink(String url) {
		// Runs pending main-looper messages first, so a link opened through a posted message has
		// been recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("no link opened", intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	private String banner(String name, int w, int h) throws Exception {
		File file = tmp.newFile(name);
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Polls every 20 ms for up to 20 s. Each pass idles the main looper so that callbacks
		// posted by background threads can run.
		for (long end = System.currentTimeMillis() + 20000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
