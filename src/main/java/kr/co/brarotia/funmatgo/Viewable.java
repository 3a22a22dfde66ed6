/*
 * Contract for a drawable view with lifecycle, per-frame run and paint, touch and key input, and
 * charge results, but none of StateView's sub-state calls.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Viewable {
	public void init();
	public void run();
	public void paint(Canvas g, Paint p);
	public void pointPressed(float x, float y);
	public void pointDragged(float x, float y);
	public void pointReleased(float x, float y);
	public void keyPressed();
	public void chargeResult(int result);
	public void destroy();
}
