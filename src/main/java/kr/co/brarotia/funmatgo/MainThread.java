/*
 * Runs the game loop on its own thread. Each pass locks the surface canvas, updates and draws the
 * view under the holder's lock, posts the canvas, and sleeps out the rest of a 20 ms frame. The
 * loop runs while the volatile flag is true.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThread extends Thread {

	private static long targetFrameInterval = 20;
	private SurfaceHolder surfaceHolder;
	private MainView mainView;
	private volatile boolean isRun;

	public MainThread(SurfaceHolder surfaceHolder, MainView mainView) {
		this.surfaceHolder = surfaceHolder;
		this.mainView = mainView;
	}

	/*
	 * Game Loop
	 */
	@Override
	public void run() {
		Canvas canvas;

		// Checked only at the top of the loop, so clearing it lets the current frame finish first.
		while (isRun) {
			canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas(null);
				long startTime = System.currentTimeMillis();

				synchronized (surfaceHolder) {
					mainView.viewerRun();
					mainView.viewerDraw(canvas);
				}

				long timeTaken = System.currentTimeMillis() - startTime;
				// The 20 ms target caps the loop near 50 frames per second; a frame that takes 25
				// ms gives -5 and skips the sleep.
				long timeLeft = targetFrameInterval - timeTaken;

				if (timeLeft > 0) {
					Thread.sleep(timeLeft);
				}
			} catch (Exception e) {
				// An exception ends only the current frame; the loop continues, and the finally
				// block still posts the canvas.
				e.printStackTrace();
			}

			finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	/*
	 * 게임 쓰레드 ON/OFF
	 */
	public void setThreadRunning(boolean isRun) {
		this.isRun = isRun;
	}
}
