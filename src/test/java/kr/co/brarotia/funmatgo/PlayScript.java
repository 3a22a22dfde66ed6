package kr.co.brarotia.funmatgo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs MainActivity under Robolectric on a 720x1280 px display, starts the real
 * game loop (MainThread) through the surface callback, and plays input lines from the script file
 * named by the first argument (or -Dplay.script), else from stdin:
 *   tap X Y     touch down and up at (X, Y)
 *   back        the back key
 *   wait MS     let the loop run MS ms while the main looper is idled
 *   shot NAME   paint MainViewer into a 720x1280 bitmap, written to NAME.png
 * Toasts, started intents and finish are printed as they happen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PlayScript.SCREEN, shadows = PlayScript.ShadowGameSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScript {
	static final String SCREEN = "w720dp-h1280dp-mdpi";

	static MainActivity activity;
	static SurfaceView view;
	static final List<String> printed = new ArrayList<String>();
	private static int toasts;
	private static boolean finished;

	public static void main(String[] args) {
		if (args.length > 0) {
			System.setProperty("play.script", args[0]);
		}
		Result result = JUnitCore.runClasses(PlayScript.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		String file = System.getProperty("play.script");
		BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
		start();
		try {
			for (String line; (line = in.readLine()) != null; ) {
				step(line);
			}
		} finally {
			stop();
		}
	}

	/**
	 * Host setup, then the activity and the surface callbacks, which start MainThread.
	 */
	static MainActivity start() {
		if (System.getProperty("matgo.api_main_url") == null) {
			System.setProperty("matgo.api_main_url", "http://127.0.0.1:1");	// refused: the title follows
		}
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		printed.clear();
		toasts = ShadowToast.shownToastCount();
		finished = false;

		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		SurfaceHolder holder = view.getHolder();
		for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, GameInfo.lcdWidth, GameInfo.lcdHeight);
		}
		return activity;
	}

	static void stop() {
		SurfaceHolder holder = view.getHolder();
		for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		idle();
	}

	static void step(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "back":
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "wait":
			long end = System.currentTimeMillis() + Long.parseLong(w[1]);
			do {
				Thread.sleep(10);
				idle();
			} while (System.currentTimeMillis() < end);
			break;
		case "shot":
			shot(w[1] + ".png");
			break;
		case "":
			break;
		default:
			print("unknown: " + line);
		}
		idle();
	}

	/** The game's ViewerPlay, null until the loading thread has made it. */
	static ViewerPlay viewerPlay() throws Exception {
		java.lang.reflect.Field viewer = MainViewer.class.getDeclaredField("viewerState");
		viewer.setAccessible(true);
		return (ViewerPlay) viewer.get(GameInfo.mainViewer);
	}

	private static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void shot(String file) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(GameInfo.lcdWidth, GameInfo.lcdHeight, Bitmap.Config.ARGB_8888);
		try {
			synchronized (view.getHolder()) {
				GameInfo.mainViewer.paint(new Canvas(bitmap));
			}
		} catch (Exception e) {
			print("frame stopped: " + e);
		}
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print("shot " + file);
	}

	/**
	 * Runs the main looper's due messages one at a time, printing what each one shows or starts.
	 */
	static void idle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		report();
		while (!looper.isIdle()) {
			looper.runOneTask();
			report();
		}
	}

	private static void report() {
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			print("toast " + ShadowToast.getTextOfLatestToast());
		}
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			print("intent " + describe(intent));
		}
		if (!finished && activity.isFinishing()) {
			finished = true;
			print("finish");
		}
	}

	private static String describe(Intent intent) {
		StringBuilder text = new StringBuilder(intent.getAction());
		if (intent.getData() != null) {
			text.append(' ').append(intent.getData());
		}
		if (intent.getExtras() != null) {
			for (String key : intent.getExtras().keySet()) {
				Object value = intent.getExtras().get(key);
				text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
			}
		}
		return text.toString();
	}

	private static void print(String text) {
		printed.add(text);
		System.out.println(text);
	}

	/**
	 * The host's surface: lockCanvas gives a 720x1280 canvas, so the loop draws (and paces) as on a
	 * device.
	 */
	@Implements(SurfaceView.class)
	public static class ShadowGameSurface extends ShadowSurfaceView {
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			private Bitmap screen;

			@Override
			public Canvas lockCanvas(Rect dirty) {
				if (screen == null) {
					screen = Bitmap.createBitmap(GameInfo.lcdWidth, GameInfo.lcdHeight, Bitmap.Config.ARGB_8888);
				}
				return new Canvas(screen);
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}
}
