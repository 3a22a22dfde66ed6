/*
 * Hosts the game on a SurfaceView fixed at the logical 720 by 1280 size. Construction wires up
 * global services in GameInfo, loads sounds and creates the viewer. The surface callbacks start
 * and stop a MainThread that drives the viewer's run and paint methods. Key and touch input go
 * straight to the viewer on the UI thread, while updates and drawing happen on the game thread.
 */
package kr.co.brarotia.funmatgo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kr.co.brarotia.utility.SoundManager;
import kr.co.brarotia.utility.Utils;

public class MainView extends SurfaceView implements SurfaceHolder.Callback{
	private MainThread thread;

	public MainView(Context context){
		super (context);
		init(context);
	}

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MainView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context){

		getHolder().addCallback(this);			
		getHolder().setFixedSize(GameInfo.lcdWidth, GameInfo.lcdHeight);

		setFocusable(true);
		setFocusableInTouchMode(true);

		// Created unstarted here; surfaceCreated starts it.
		thread = new MainThread(getHolder(), this);
		
		// The viewer depends on these globals, so initialize and loadSound run before MainViewer
		// is created.
		initialize(context);
		
		loadSound();

		GameInfo.mainViewer = new MainViewer(context);
	}
	
	private void initialize(Context context) {
		// 유틸 초기화
		Utils.assetManager = context.getResources().getAssets();
		
		// 사운드 메니저 초기화
		GameInfo.soundManager = SoundManager.getInstance(context);
		GameInfo.saveData = SaveData.getInstance();
		
		GameInfo.eventHandler = new EventHandler();
	}
	
	private void loadSound() {
		
		// 첫화면에 필요한 효과음 로드
		GameInfo.soundManager.loadFirstEffect(GameInfo.FirstEffect);
		
		// 나머지 효과음은 별도 쓰레드에서 로딩
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The remaining effects load while construction continues, so they can be
				// unavailable for a short time after the view appears.
				GameInfo.soundManager.loadEffect(GameInfo.Effect);
			}
		}).start();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Java thread can be started only once, so after surfaceDestroyed has joined the old
		// loop, a fresh MainThread replaces it.
		if(thread.getState() == Thread.State.TERMINATED){
			thread = new MainThread(holder, this);
			thread.setThreadRunning(true);
			thread.start();
		}else{
			thread.setThreadRunning(true);
			thread.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		//가로 세로 길이 화면에 맟추기
		getHolder().setFixedSize(GameInfo.lcdWidth, GameInfo.lcdHeight);
		
		GameInfo.mainViewer.setScreenInfo(GameInfo.lcdWidth, GameInfo.lcdHeight);
		// Touches come in view pixels, and the fixed-size surface is stretched over the view, which
		// system bars can leave smaller than the real screen.
		GameInfo.mainViewer.scaleSizeX = (float) getWidth() / GameInfo.lcdWidth;
		// For example, a 1080 by 1920 view gives a scale of 1.5 on both axes.
		GameInfo.mainViewer.scaleSizeY = (float) getHeight() / GameInfo.lcdHeight;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		thread.setThreadRunning(false);

		try {
			// Blocks until the loop finishes its current frame, so the surface is no longer drawn
			// on once this returns.
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void viewerRun() {
		GameInfo.mainViewer.run();
	}

	public void viewerDraw(Canvas g) {

		GameInfo.mainViewer.paint(g);
	}
	
	public void onBackPressed() {
		
		GameInfo.mainViewer.keyPressed(KeyEvent.KEYCODE_BACK);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		GameInfo.mainViewer.keyPressed(keyCode);

		// Returning true marks every key as handled, including back.
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {

		GameInfo.mainViewer.keyReleased(keyCode);

		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// getAction is compared as a whole value, so secondary-pointer down and up actions and
		// cancel are consumed here without reaching the viewer.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			GameInfo.mainViewer.pointPressed(event.getX(), event.getY());

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			GameInfo.mainViewer.pointReleased(event.getX(), event.getY());

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			GameInfo.mainViewer.pointDragged(event.getX(), event.getY());
		}

		return true;
	}
}
