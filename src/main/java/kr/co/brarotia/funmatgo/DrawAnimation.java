/*
 * Plays a frame-based sprite animation: each draw call renders the image parts listed for the
 * current frame and then advances the frame on a tick counter. init sets the frame table, images,
 * mode and speed but leaves drawing off until startAnimation is called. draw handles both
 * rendering and timing, so it must be called once per game tick. NORMAL mode stops after the last
 * frame, REPEAT loops back to a start frame, and MOVE also slides the whole sprite by per-frame
 * offsets until it reaches a target corner.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.utility.Utils_Draw;

public class DrawAnimation {
	
	static final int NORMAL = 0;
	static final int REPEAT = 1;
	static final int MOVE = 2;
	
	private int state;
	
	/**
	 * Counts draw calls since the last frame step; draw compares it against aniSpeed.
	 */
	private int aniCount = 0;
	private int aniSpeed = 0;
	private int frameCount;
	
	private int repeatStartFramePosition;
	private int endFramePosition;
	/**
	 * Holds one row per frame: element 0 is the number of parts, then four values per part give
	 * the image index, x offset, y offset, and an alpha that is applied only when it is above
	 * zero.
	 */
	private int[][] aniData;
	private Bitmap[] aniImg;
	private int[][] moveData;
	private float endX;
	private float endY;
	private int direction;
	
	
	private boolean isDraw;
	private boolean isRepeatDraw;
	private boolean reverse;
	private boolean isMoveEnd;
	private float moveX;
	private float moveY;
	
	public void init(Bitmap[] img, int[][] data, int mode, int startFrame, int speed) {
		frameCount = 0;
		reverse = false;
		isDraw = false;
		moveX = 0;
		moveY = 0;
		aniCount = 0;
		aniImg = img;
		aniData = data;
		state = mode;
		aniSpeed = speed;
		
		// A mode other than the three constants leaves isRepeatDraw and repeatStartFramePosition
		// as they were previously set.
		switch(state) {
			case NORMAL:
				isRepeatDraw = false;
				repeatStartFramePosition = 0;
				break;
				
			case REPEAT:
			case MOVE:
				isRepeatDraw = true;
				repeatStartFramePosition = startFrame;
		}
		
		endFramePosition = data.length;
	}
	
	/**
	 * Swaps the frame table and restarts at frame 0, but keeps aniCount, the play state and the
	 * move offsets.
	 */
	public void setAniData(int[][] data) {
		frameCount = 0;
		aniData = data;
		endFramePosition = data.length;
	}
	
	public void setFrameCount(int frame) {
		frameCount = frame;
	}
	
	public void setRepeatStartFramePosition(int pos) {
		repeatStartFramePosition = pos;
	}
	
	public void setReverse(boolean flag) {
		reverse = flag;
	}
	
	public boolean isReverse() {
		return reverse;
	}
	
	public void startAnimation() {
		isDraw = true;
	}
	
	public void stopAnimation() {
		isDraw = false;
	}
	
	/**
	 * moveData is indexed by frame, so it needs a row for every frame of aniData; on each frame
	 * step, a row adds its x and y to the sprite offset.
	 */
	public void setMoveData(int[][] data, int endX, int endY, int direction, boolean isMoveEnd) {
		moveData = data;
		this.endX = endX;
		this.endY = endY;
		this.direction = direction;
		this.isMoveEnd = isMoveEnd;
	}
	
	public void initMovePosition() {
		moveX = 0;
		moveY = 0;
		frameCount = 0;
	}
	
	public void draw(Canvas g, Paint paint, float startX, float startY) {
		
		if(isDraw) {
			for(int i=0; i<aniData[frameCount][0]; i++) {
				if(aniData[frameCount][i*4+4] > 0) {
					paint.setAlpha(aniData[frameCount][i*4+4]);
				}
				
				// When reversed, the part's x offset is subtracted from startX instead of added,
				// mirroring the layout around the anchor point.
				if(reverse) {
					Utils_Draw.drawImageHandle(
							g, 
							paint, 
							aniImg[aniData[frameCount][i*4+1]], 
							startX - aniData[frameCount][i*4+2] + moveX,
							startY + aniData[frameCount][i*4+3] + moveY,
							0,
							0,
							-1,
							1);
				} else {
					Utils_Draw.drawImage(
							g, 
							paint, 
							aniImg[aniData[frameCount][i*4+1]], 
							startX + aniData[frameCount][i*4+2] + moveX,
							startY + aniData[frameCount][i*4+3] + moveY,
							0);
				}
				
				if(aniData[frameCount][i*4+4] > 0) {
					paint.setAlpha(255);
				}
			}
			
			// The frame advances only when the counter passes aniSpeed, so speed 0 steps on every
			// call and speed 2 steps on every third call.
			if(++aniCount > aniSpeed) {
				aniCount = 0;
				
				if(state == MOVE) {
					moveX += moveData[frameCount][0];
					moveY += moveData[frameCount][1];
					
					boolean isEnd = false;
					// Directions 0 to 3 move toward larger x and y, larger x and smaller y,
					// smaller x and larger y, and smaller x and smaller y. Once either coordinate
					// reaches its end value, the offset snaps back to 0. For example, steps of 5
					// toward an end of 10 give 5 and then 10, and because 10 is not below 10 the
					// sprite resets after two steps.
					switch(direction) {
						case 0:
							if(!(moveX < endX && moveY < endY)) {
								moveX = 0;
								moveY = 0;
								isEnd = true;
							}
							break;
							
						case 1:
							if(!(moveX < endX && moveY > endY)) {
								moveX = 0;
								moveY = 0;
								isEnd = true;
							}
							break;
							
						case 2:
							if(!(moveX > endX && moveY < endY)) {
								moveX = 0;
								moveY = 0;
								isEnd = true;
							}
							break;
							
						case 3:
							if(!(moveX > endX && moveY > endY)) {
								moveX = 0;
								moveY = 0;
								isEnd = true;
							}
							break;
					}
					
					// With isMoveEnd set, the animation stops at the end point without advancing a
					// frame; otherwise frames keep looping with the offset restarted.
					if(isEnd && isMoveEnd) {
						frameCount = 0;
						isDraw = false;
						return;
					}
				}
				
				if(++frameCount >= endFramePosition) {
					if(isRepeatDraw) {
						frameCount = repeatStartFramePosition;
					} else {
						frameCount = 0;
						isDraw = false;
					}
				}
			}
		}
	}
}
