/*
 * Moves a bitmap in a straight line from a start point toward an end point, one fixed step per
 * draw call. init must run before draw; after frameCount frames the offset returns to zero and the
 * path repeats.
 */
package kr.co.brarotia.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ImageMoveDraw {

    private int aniCount, frameCount;
    private float startX, startY, endX, endY;
    private float moveX, moveY, unitX, unitY;
    private boolean isDraw;

    public void init(int frameCount, float startX, float startY, float endX, float endY) {
        aniCount = 0;
        isDraw = true;
        moveX = 0;
        moveY = 0;

        this.frameCount = frameCount;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;

        // Example: start 0, end 100, frameCount 10 gives a step of 10, drawing at 0 to 90; the end
        // point itself is never drawn.
        unitX = (endX - startX) / frameCount;
        unitY = (endY - startY) / frameCount;
    }

    public void draw(Canvas canvas, Paint dPaint, Bitmap dMoveImg, int dMoveAlign) {
        if(isDraw) {
            Utils_Draw.drawImage(canvas, dPaint, dMoveImg, startX + moveX,  startY + moveY, dMoveAlign);

            aniCount++;
            moveX = moveX + unitX;
            moveY = moveY + unitY;

            if(aniCount >= frameCount) {
                aniCount = 0;
                isDraw = true;
                moveX = 0;
                moveY = 0;
            }
        }
    }
}
