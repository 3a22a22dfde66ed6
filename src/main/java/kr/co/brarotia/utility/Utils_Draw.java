package kr.co.brarotia.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class Utils_Draw {
	
	public static final int WIDTH = 0; 
	
	/** Left */
	public static final int LEFT = 0;
	/** Right*/
	public static final int RIGHT = 1;
	/** Center */
	public static final int CENTER = 2;
	
	/** Left-Top */
	public static final int LT = 0;
	/** Center-Top*/
	public static final int CT = 1;
	/** Right-Top */
	public static final int RT = 2;
	/** Center-Center */
	public static final int CC = 3;
	/** Left-Bottom */
	public static final int LB = 4;
	/** Center-Bottom */
	public static final int CB = 5;
	/** Right-Bottom */
	public static final int RB = 6;
	
	
	
	
	public static final int COUNT = 1;
	
	/**
	 * Markers read by drawString_row2 to colour the next character.
	 */
	public static final String COLOR1 = "*";//red
	public static final int COLOR1_R = 255;
	public static final int COLOR1_G = 0;
	public static final int COLOR1_B = 0;
	
	public static final String COLOR2 = "#";//blue
	public static final int COLOR2_R = 0;
	public static final int COLOR2_G = 0;
	public static final int COLOR2_B = 255;
	
	public static final String COLOR3 = "/";//yellow
	public static final int COLOR3_R = 255;
	public static final int COLOR3_G = 255;
	public static final int COLOR3_B = 0;
	

	public static int text_row;
	

	/**
	 * set paint color. 
	 * @param pt	Paint
	 * @param colorCode	color code
	 */
	static public void setColor(Paint pt, final String colorCode) {
		pt.setColor( Color.parseColor( colorCode ) );
	}
	
	/**
	 * set paint color.
	 * @param r red
	 * @param g green
	 * @param b blue
	 */
	static public void setColor(Paint pt, final int r, final int g, final int b) {
		
		pt.setColor(Color.rgb(r, g, b));
	}

	/**
	 * fill a rectangle with the paint's color
	 * @param sx	left-top-X
	 * @param sy	left-top-Y
	 * @param wid	width
	 * @param hei	height
	 */
	static public void fillRect(final Canvas cas, final Paint pt, final float sx, final float sy, final float wid, final float hei) {

		// Sets the style on the caller's paint, so it stays FILL after the call.
		pt.setStyle(Paint.Style.FILL);
		cas.drawRect(sx, sy,
				sx + wid, 
				sy + hei, pt);
	}

	/**
	 * @param sx		左側x坐標
	 * @param sy		上側y坐標
	 * @param wid		繪製寬度
	 * @param hei		繪製高度
	 */
	static public void drawRect(final Canvas cas, final Paint pt, final float sx, final float sy, final float wid, final float hei) {

		pt.setStyle(Paint.Style.STROKE);
		cas.drawRect(sx, sy,
				sx + wid,
				sy + hei, pt);
	}
	
	/**
	 * fill a rounded rectangle with the paint's color
	 * @param rx	corner radius X
	 * @param ry	corner radius Y
	 */
	static public void fillRoundRect(final Canvas cas, final Paint pt, final float sx, final float sy, final float wid, final float hei,
										final float rx, final float ry) {

		pt.setStyle(Paint.Style.FILL);
		cas.drawRoundRect(new RectF(sx, sy, wid + sx, hei + sy), rx, ry, pt);
	}
	
	/**
	 * draw the outline of a rounded rectangle
	 * @param rx	corner radius X
	 * @param ry	corner radius Y
	 */
	static public void drawRoundRect(final Canvas cas, final Paint pt, final float sx, final float sy, final float wid, final float hei,
            final float rx, final float ry) {

		pt.setStyle(Paint.Style.STROKE);
		cas.drawRoundRect(new RectF(sx,sy, wid + sx, hei + sy), rx, ry, pt);
	}
	
	/**
	 * drawImage 拡張.
	 * アンカー引数値により画像を描画.
	 * @param img 	描画イメージ
	 * @param sx	描画座標X
	 * @param sy	描画座標Y
	 * @param anchor アンカー
	 */
	static public void drawImage(final Canvas cas, final Paint pt,
			final Bitmap img, final float sx, final float sy, final int anchor) {
		// Each anchor shifts the bitmap so the named corner or centre sits on (sx, sy). Halving
		// with >> 1 rounds down, e.g. width 15 gives 7. Unknown anchors draw as LT.
		switch(anchor) {
		
		case LT: 		cas.drawBitmap(img, sx, sy, pt); break;
		case CT: 		cas.drawBitmap(img, sx - (img.getWidth() >> 1),
								sy, 
								pt); break;
		case RT: 		cas.drawBitmap(img, sx - img.getWidth(),
								sy,
								pt); break;
		case CC:	 	cas.drawBitmap(img, sx - (img.getWidth() >> 1),
								sy - (img.getHeight() >> 1),
								pt); break;
		case LB: 		cas.drawBitmap(img, sx,
								sy - img.getHeight(),
								pt); break;
		case CB: 		cas.drawBitmap(img, sx - (img.getWidth() >> 1),
								sy - img.getHeight(),
								pt); break;
		case RB: 		cas.drawBitmap(img, sx - img.getWidth(),
									sy - img.getHeight(),
									pt); break;
		default:		cas.drawBitmap(img, sx, sy, pt); break;
		}
	}
	
	/**
	 * 画像データの一部分を抜き出して表示して.
	 * @param img 	画像イメージ
	 * @param sx	描画座標X
	 * @param sy	描画座標Y
	 * @param imgWid 画像抜き出す幅
	 * @param imgHei 画像抜き出す高さ
	 * @param xx	画像抜き出し座標X
	 * @param yy	画像抜き出し座標Y
	 */
	static public void drawClipImage(final Canvas cas, final Paint pt, 
										final Bitmap img,
										final float sx, final float sy,
										final int imgWid, final int imgHei,
										final int xx, final int yy) {

		
		cas.save();
		
		// Clips to the target cell and shifts the bitmap so the source region at (xx, yy) lands at
		// (sx, sy). Save and restore keep the clip to this call.
		cas.clipRect(sx, sy, imgWid + sx, imgHei + sy);
		cas.drawBitmap(img, sx - xx, sy - yy, pt);
		
		cas.restore();
	}
	
	/**
	 * 描画アンカー、角度、X倍率、Y倍率を設定できるdrawImage.
	 * @param img 	描画イメージ
	 * @param sx	描画座標X
	 * @param sy	描画座標Y
	 * @param anchor アンカー
	 * @param rotate 角度. 0.0f:ゼロ　90.0f：90度
	 * @param scaleX X倍率. 1.0f:等倍　2.0f：2倍
	 * @param scaleY Y倍率. 1.0f:等倍　2.0f：2倍
	 */
	static public void drawImageHandle(final Canvas cas, final Paint pt,
			final Bitmap img, final float sx, final float sy, final int anchor,
			final float rotate, final float scaleX, final float scaleY) {

		cas.save();

		// Rotation is applied before scaling, so it pivots on (sx, sy) in unscaled coordinates.
		if(rotate != 0.0f) {
			cas.rotate(rotate, sx, sy);
		}

		if((scaleX != 1.0f) || (scaleY != 1.0f)) {			
			cas.scale(scaleX, scaleY);

		}
		// Scaling is about the origin, so dividing the position by the scale puts the anchor back
		// at (sx, sy), e.g. scale 2 and sx 100 draws at 50.
		Utils_Draw.drawImage(cas, pt, img, sx/scaleX, sy/scaleY, anchor);

		cas.restore();
	}
	
	/**
	 * 画像を設定した縦横サイズにスケーリングして、画像イメージを返す
	 * 
	 * @param bmp
	 * @param imgWidth
	 * @param imgHeight
	 * @return	画像イメージ
	 */
	static public Bitmap getImageResize(Bitmap bmp, float imgWidth, float imgHeight) {  

		// create scaled bitmap object  
		Bitmap bmpScaled;
		Matrix matrix = new Matrix();
		int originWidth, originHeight;
		originWidth = bmp.getWidth();
		originHeight = bmp.getHeight();
		// Separate factors allow the aspect ratio to change, e.g. 200x100 to 100x100 gives 0.5 and
		// 1.0.
		float scaleWidth =  imgWidth / originWidth;  
		float scaleHeight = imgHeight / originHeight;  

		// Calculate ratios of scaling  
		matrix.postScale(scaleWidth, scaleHeight);
		bmpScaled = Bitmap.createBitmap(bmp, 0, 0, originWidth, originHeight, matrix, true);  

		return bmpScaled;  
	}
	
	/**
	 * 角を丸めた画像を返す
	 */
	public static Bitmap getRoundedCornerBitmap(final Bitmap bitmap) {

	    // ARGB_8888 keeps an alpha channel, so the cut corners stay transparent.
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
	                    .getHeight(), Bitmap.Config.ARGB_8888);

	    Canvas canvas = new Canvas(output);

	    final int color = 0xff424242;
	    final Paint paint = new Paint();
	    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());     
	    RectF rectF = new RectF(rect);

	    paint.setAntiAlias(true);
	    canvas.drawARGB(0, 0, 0, 0);
	    paint.setColor(color);
	    // Corner radius is fixed at 12 pixels regardless of bitmap size.
	    canvas.drawRoundRect(rectF, 12, 12, paint);
	    // SRC_IN keeps the bitmap's pixels only where the opaque rounded rectangle was drawn, so
	    // only the mask's alpha matters, not its colour.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);

	    return output;
	}
	

	/**
	 * 文字を画像に描画する. 指定場所から等間隔にずらして描画
	 * 
	 * @param img
	 *            数字画像(0~9を横に並べた画像)
	 * @param num
	 *            表示する数字
	 * @param sx
	 *            座標X
	 * @param sy
	 *            座標Y
	 * @param dir
	 *            描画方向(0：LEFT 1:RIGHT 2:CENTER)
	 * @param spc
	 *            数字の間隔
	 */
	static public void drawNUMBER(final Canvas cas, final Paint pt, final Bitmap img, final long num, final float sx,
			final float sy, final int dir, final int spc) {

		// The digit strip holds 0 to 9 side by side, each w wide. Clipping one cell and offsetting
		// the bitmap by digit times w shows a single digit, e.g. '7' with w 20 moves the bitmap
		// 140 left.
		final int w = img.getWidth() / 10;
		final int h = img.getHeight();
		// The sign is dropped; only digits are drawn.
		final String _number = "" + Math.abs(num);

		// With LEFT, sx is the right edge and digits go leftward from the last one, e.g. with w 20
		// and spc 2, digit i starts at sx - 20 - 22i.
		if (dir == LEFT) { // right
			char j = 0;
			for (int i = 0; i < _number.length(); i++) {
				j = _number.charAt(_number.length() - 1 - i);

				// 最後から出力

				cas.save();
				cas.clipRect(sx - w - (w + spc) * i, sy, w + (sx - w - (w + spc) * i),
						h + sy);
				cas.drawBitmap(img, sx - w - (w + spc) * i - ((j - 48) * w), sy
						, pt);
				cas.restore();
			}
		} else if (dir == RIGHT) { // left
			char j = 0;
			for (int i = 0; i < _number.length(); i++) {
				j = _number.charAt(i);

				cas.save();
				cas.clipRect(sx + (w + spc) * i, sy, w + (sx + (w + spc) * i),
						h + sy);
				cas.drawBitmap(img, sx + (w + spc) * i - ((j - 48) * w), sy
						, pt);
				cas.restore();
			}
		} else if (dir == CENTER) { // CENTER
			char j = 0;
			for (int i = 0; i < _number.length(); i++) {
				j = _number.charAt(_number.length() - 1 - i);

				// 最後から出力

				cas.save();
				// Shifts the LEFT layout right by half the total width, length times (w + spc) / 2
				// in integer math, so the run is centred on sx.
				cas.clipRect(sx - w - (w + spc) * i + (_number.length() * (w + spc)/2), sy,
								sx - w - (w + spc) * i + (_number.length() * (w + spc)/2)
								+ w
								, h + sy);

				cas.drawBitmap(img,
						sx +(_number.length() * (w + spc)/2)
						- w - (w + spc) * i
						- ((j - 48) * w) , sy
						, pt);
				cas.restore();
			}

		}
	}

	/**
	 * 数字ー_unit描画
	 * 
	 * @param number 単位ごとの数字
	 * @param numberImg 数字画像
	 * @param numberSpace 数字の間隔
	 * @param numberUnitImg 単位画像
	 * @param sx 座標X
	 * @param sy 座標Y
	 */
	static public void drawMoney(final Canvas cas, final Paint pt, 
						final int[] number, 
						final Bitmap numberImg, final int numberSpace, final Bitmap numberUnitImg,
						final float sx, final float sy) {

		// The unit strip holds 13 equal cells. Cells 0 to 11 are units picked by endI, and cell 12
		// is always drawn last at sx.
		final int unitW = numberUnitImg.getWidth()/13;
		final int unitH = numberUnitImg.getHeight();
		final int numW = numberImg.getWidth()/10;
		final int numH = numberImg.getHeight();
		
		// 開始シーク
		int i = number.length - 1;
		
		int startJ = 0;
		// endI stays 12 when every group is zero, which draws endJ (0) shifted right by one unit
		// cell and skips the unit.
		int endJ = 0, endI = 12;
		
		
		// Scans from the highest index down for the first group above zero. That group becomes
		// startJ and the next lower one endJ, so at most two groups are drawn. Only when the first
		// nonzero group is index 0 does it fall through and set endJ alone.
		for (; 0 <= i; i--) {
			if (number[i] > 0) {
				if(i > 0) {
					startJ = number[i];
					
					endJ = number[i-1];
					// Unit cell index counts from the top of the array, e.g. length 4 and i 2
					// gives cell 1.
					endI = number.length - 1 - i;
					
					break;
				}
				endJ = number[i];
				endI = number.length - i-1;
			}
		}

		if (startJ == 0) {
			drawNUMBER(cas, pt, numberImg, endJ, sx - unitW + (endI < 12 ? 0 : unitW) - 2,
					sy, LEFT,
					numberSpace);
			
			if(endI < 12) {
				// 単位描画
				drawClipImage(cas, pt, numberUnitImg, sx - unitW,
						sy + numH - unitH - 2, unitW,
						unitH, endI * unitW, 0);
			}
		} else if (endJ == 0) {
			drawNUMBER(cas, pt, numberImg, startJ, sx - unitW - 2, sy,
					LEFT, numberSpace);
			
			//単位描画
			drawClipImage(cas, pt, numberUnitImg, sx - unitW,
					sy + numH - unitH - 2, unitW,
					unitH, endI * unitW, 0);
		} else {
			// endJ の単位
			final int nextI = endI + 1;

			// Shifts left past the lower group: its digits at numW plus numberSpace each, a 5
			// pixel gap and one unit cell.
			drawNUMBER(cas, pt, numberImg, startJ,
					sx - unitW - 2 + (nextI < 12 ? 0 : unitW) - ("" + endJ).length() * (numW + numberSpace) - 5 - unitW - 2,
					sy, LEFT, numberSpace);
			
			drawClipImage(
					cas,
					pt,
					numberUnitImg, //
					sx - unitW - 2 + (nextI < 12 ? 0 : unitW) - ("" + endJ).length() * (numW + numberSpace) - 5 - unitW,
					sy + numH - unitH,
					unitW, unitH,
					endI * unitW, 0);

			drawNUMBER(cas, pt, numberImg, endJ,
					sx - unitW - 2 + (nextI < 12 ? 0 : unitW), sy, LEFT, numberSpace);
			
			// nextI of 12 would land on the final cell, so no unit is drawn for the lower group
			// then.
			if (nextI < 12) {
				drawClipImage(cas, pt, numberUnitImg, sx - unitW, sy + numH - unitH - 2,  
						  unitW, unitH, nextI * unitW, 0);
			}
		}

		// sbd描画		
		drawClipImage(cas, pt, numberUnitImg, sx, sy + numH - unitH - 2,
						unitW, unitH, unitW * 12, 0);// 12:sbd
		
	}

	
	/**
	 * 文字列を画像上に描画.
	 * アンカー引数値により描画アンカーを設定.
	 * @param str 描画文字列
	 * @param sx 描画座標X
	 * @param sy 描画座標Y
	 * @param anchor アンカー
	 * @param textSize 文字サイズ
	 */
	static public void drawString(final Canvas cas, final Paint pt, final String str, final float sx,
			final float sy, final int anchor, int textSize) {
		// drawText takes a baseline, so top anchors move the text down by textSize and CC by half,
		// e.g. 15 gives 7.
		float addY = 0;
		// This changes the given paint's alignment, size and style, and later draws inherit them.
		switch(anchor) {
		case LT: 			pt.setTextAlign(Paint.Align.LEFT); addY = textSize; break;
		case CT: 	 		pt.setTextAlign(Paint.Align.CENTER); addY = textSize; break;
		case RT: 			pt.setTextAlign(Paint.Align.RIGHT); addY = textSize; break;
		case CC: 			pt.setTextAlign(Paint.Align.CENTER); addY = textSize / 2;break;
		case LB: 			pt.setTextAlign(Paint.Align.LEFT); addY = 0; break;
		case CB: 			pt.setTextAlign(Paint.Align.CENTER); addY = 0; break;
		case RB: 			pt.setTextAlign(Paint.Align.RIGHT); addY = 0; break;
		default:			pt.setTextAlign(Paint.Align.LEFT); addY = textSize; break;
		}
        pt.setTextSize(textSize);
		pt.setStyle(Paint.Style.FILL);
		cas.drawText(str, sx, sy + addY,pt);
	}
	
	
	/**
	 * 文字の境界線らしく描画.
	 * アンカー引数値により描画アンカーを設定.
	 * @param str 描画文字列
	 * @param sx 描画座標X
	 * @param sy 描画座標Y
	 * @param anchor アンカー
	 * @param textSize 文字サイズ
	 */
	static public void drawStringBold(final Canvas cas, final Paint pt, final String str, final float sx,
			final float sy, final int anchor, final int textSize, final int boldGap,
			final int boldColorR, final int boldColorG, final int boldColorB,
			final int fontColorR, final int fontColorG, final int fontColorB) {

		setColor(pt, boldColorR, boldColorG, boldColorB);

		// The four offset copies in the outline colour go first so the main text, drawn last,
		// covers their middle. The paint keeps the font colour afterwards.
		drawString(cas, pt, str, sx - boldGap, sy, anchor, textSize);
		drawString(cas, pt, str, sx + boldGap, sy, anchor, textSize);
		drawString(cas, pt, str, sx, sy - boldGap, anchor, textSize);
		drawString(cas, pt, str, sx, sy + boldGap, anchor, textSize);
	
		setColor(pt, fontColorR, fontColorG, fontColorB);

		drawString(cas, pt, str, sx, sy, anchor, textSize);
	}
	
	/**
	 * 文字列を画像上に描画.
	 * アンカー引数値により描画アンカーを設定.
	 * @param str 描画文字列
	 * @param sx 描画座標X
	 * @param sy 描画座標Y
	 * @param anchor アンカー
	 * @param hei 高さ
	 * @param textSize 文字サイズ
	 */
	static public void drawString_row1(final Canvas cas, final Paint pt, final String str, final float sx,
			final float sy, final int anchor, final int hei, int textSize) {

		if (str.length() <= 0) {
			return;
		}
		String[] ss = null;

		// '/' separates lines, each drawn hei below the last; split drops trailing empty pieces.
		ss = str.split("/");

		for (int p = 0; p < ss.length; p++) {
			drawString(cas, pt, ss[p], sx, sy + hei * p, anchor, textSize);
		}

	}
	
	
	/**
	 * 文字列を画像上に描画.
	 * アンカー引数値により描画アンカーを設定.
	 * 
	 * @param str 描画文字列
	 * @param sx 描画座標X
	 * @param sy 描画座標Y
	 * @param wid 幅
	 * @param hei 高さ
	 * @param check (0:ワードラップ, 1:文字ラップ)
	 */
	
	static public void drawString_row2(final Canvas cas, final Paint pt, final String str, final float sx,
			final float sy, final int wid, final int hei,
			final int check//
			, final int R, final int G, final int B, final int A, int textSize) {

		// The loop reads a character before its end check, so empty input must return here.
		if (str.length() <= 0) {
			return;
		}

		// Static and reset on each call, so afterwards it holds the number of line breaks in the
		// last string drawn.
		text_row = 0;
		int j_, i_;
		 j_ = i_ = 0;
		String ch;

		int w_ = 0;
		// 行内の文字数 (文字ラップ用)
		int c_ = 0;

		// i_ counts drawn characters and line breaks, and j_ counts skipped colour markers, so i_
		// + j_ is the read position.
		for (;;) {
			 ch = str.substring(i_ + j_, i_ + j_ + 1);

			// A marker colours only the one character after it; the next plain character resets
			// the colour to R, G, B. A marker at the end has nothing to colour and ends the string.
			if (ch.equals(COLOR1)) {
				j_++;// 文字をずらす
				if (i_ + j_ >= str.length()) break;

				ch = str.substring(i_ + j_, i_ + j_ + 1);
				setColor(pt, COLOR1_R, COLOR1_G, COLOR1_B);//red

			} else if (ch.equals(COLOR2)) {
				j_++;
				if (i_ + j_ >= str.length()) break;

				ch = str.substring(i_ + j_, i_ + j_ + 1);
				setColor(pt, COLOR2_R, COLOR2_G, COLOR2_B);//blue

			} else if (ch.equals(COLOR3)) {
				j_++;
				if (i_ + j_ >= str.length()) break;

				ch = str.substring(i_ + j_, i_ + j_ + 1);
				setColor(pt, COLOR3_R, COLOR3_G, COLOR3_B);//yellow
			} else {
				setColor(pt, R, G, B);
			}
			pt.setAlpha(A);
			// A '|' forces a new line and is not drawn.
			if (ch.equals("|")) {
				// 文字を次段に浮く
				i_++;

				text_row++;

				w_ = 0;
				c_ = 0;
			} else {

				// Mode 0 treats wid as pixels; mode 1 treats it as a character count.
				if (check == 0) {// word warp
					if (w_ + pt.measureText( ch ) > wid) {// 指定した幅で改行
						text_row++;

						w_ = 0;

					}
				} else if (check == 1) {// char warp
					if (c_ >= wid) {// 指定した幅で改行
						text_row++;

						w_ = 0;
						c_ = 0;
					}
				}
				drawString(cas, pt, ch, sx + w_, sy + hei * text_row, LT, textSize);
				w_ += pt.measureText( ch );
				i_++;
				c_++;
			}
			if ((i_ + j_) >= str.length()) {
				break;
			}

		}

		// Alpha is restored because the loop set it on the caller's paint.
		pt.setAlpha(255);
	}

}
