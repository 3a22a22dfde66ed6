package kr.co.brarotia.utility;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Utils_DrawTest {
	/**
	 * Character wrap, 3 characters a line: a '|' starts a full line again, and a colour marker with
	 * nothing after it ends the string.
	 */
	@Test
	public void charWrapCountsFromEachForcedBreakAndATrailingMarkerEndsTheString() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		Utils_Draw.drawString_row2(canvas, new Paint(), "ab|cde", 0, 0, 3, 10, 1, 255, 255, 255, 255, 10);
		assertEquals(1, Utils_Draw.text_row);
		Utils_Draw.drawString_row2(canvas, new Paint(), "abcd" + Utils_Draw.COLOR1, 0, 0, 3, 10, 1, 255, 255, 255, 255, 10);
		assertEquals(1, Utils_Draw.text_row);
	}
}
