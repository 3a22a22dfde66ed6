/*
 * Contract for a screen state driven by the game loop: lifecycle calls, per-frame run and paint on
 * a Canvas, touch and back-key input, charge results and sub-state changes, plus four shared int
 * codes numbered 0 to 3.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface StateView {
	public static final int CONNECTING = 0;
	public static final int PURCHASE_SUCCESS = 1;
	public void init();
	public void run();
	public void paint(Canvas g, Paint p);
	public void pointPressed(float x, float y);
	public void pointDragged(float x, float y);
	public void pointReleased(float x, float y);
	public void backKeyPressed();
	public void chargeResult(int idx);
	public void destroy();
	public void setSubState(int subState);
	public void returnState();
	public boolean isEventPossible();
	
	public static final int VIDEO_AD_REWARDED = 2;
	public static final int DATA_LOAD = 3;
}
