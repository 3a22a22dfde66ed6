package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

/**
 * Play-screen view for in-game effects. Each effect state picks its own frame sequence from the
 * effect's animation count.
 */
public class PlayState_PLAY implements StateView {
	private ViewerPlay viewerPlay;
	/**
	 * Frames 0 to 5 are read by index, so the array must hold at least six images when any effect
	 * state is drawn.
	 */
	private Bitmap[] throwEffectImg;
    // Draws the board with the frame of the current effect state, then the effect itself.
    void drawEVENT_EFFECT(Canvas canvas, Paint paint, int x, int y) {
        if (viewerPlay.matGoEffect.isState((short) 13)) {
			// The board jumps +4 on count 1 and -3 on count 2 while the effect image follows the
			// same offset. Count 0 draws image 0 unshifted, and counts from 3 on draw the board
			// with no image.
			if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y + 4, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y + 4, 0, false);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[1],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + 4 + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y - 3, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y - 3, 0, false);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[2],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y - 3 + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y, 0, false);
				// Only count 0 adds the effect image in this fallback. Later counts leave the
				// board bare.
				if (viewerPlay.matGoEffect.returnAniCount() == 0) {
					Utils_Draw.drawImage(
							canvas,
							paint,
							throwEffectImg[0],
									x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
											+ 44,
									y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
									+ 68, 3);
				}
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 14)
				|| viewerPlay.matGoEffect.isState((short) 16)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
			// The card's own image is not redrawn here, only the effect. It is offset +10,+10 from
			// its slot, so the image lands at +54,+78 from the slot's origin.
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[0],
						x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
								+ 44 + 10,
						y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
								+ 68 + 10, 3);
				// Sound plays only on a draw where the speed count is 0. Repeated draws of the
				// same animation frame with a nonzero count stay silent, which keeps the effect
				// from restarting each repaint.
				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					GameInfo.soundManager.playEffect(4, false);
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[1],
						x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
								+ 44 + 10,
						y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
								+ 68 + 10, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[2],
						x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
								+ 44 + 10,
						y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
								+ 68 + 10, 3);
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 15)
				|| viewerPlay.matGoEffect.isState((short) 17)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
			// Unlike states 14 and 16, these use giriPae's slot with no extra +10 offset.
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[0],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					GameInfo.soundManager.playEffect(4, false);
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[1],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[2],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 4)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
			// Count 0 shows the plain board; the dim and window start from count 1.
			if (viewerPlay.matGoEffect.returnAniCount() > 0) {
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(120);
				
				// The dim covers a 720x1280 rectangle centered on cX, cY, drawn at alpha 120 over
				// the board.
				Utils_Draw.fillRect(canvas, paint, GameInfo.cX
						- 360, GameInfo.cY
						- 640, 720.0F, 1280.0F);
				
				// Alpha is restored because the paint object is shared with every later draw. Left
				// at 120, the windows and cards after this would render translucent. The color
				// stays black, so later fills must set their own.
				paint.setAlpha(255);
				
				if (GameInfo.theme == 0) {
					GameInfo.mainViewer.drawWindow3(canvas, paint, x,
							y-220, 6);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x,
							y-220, 6);
				}
			}

		}
		else if (viewerPlay.matGoEffect.isState((short) 5)
				|| viewerPlay.matGoEffect.isState((short) 6)
				|| viewerPlay.matGoEffect.isState((short) 7)
				|| viewerPlay.matGoEffect.isState((short) 8)) {
			// the board shakes while the effect image plays
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y, 0, false);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[0],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				// Board, hand and effect image share the same y offset (-13 here, +6 on the next
				// frame), so the effect stays attached to its card while everything shakes.
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y - 13, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y - 13, 0, false);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[1],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y - 13 + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y + 6, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y + 6, 0, false);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[2],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + 6 + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x,
						y, 0, false);
			}
			// Only states 6 to 8 bring up the dimmed window, and only after count 14. State 5
			// shakes without it.
			if ((viewerPlay.matGoEffect.isState((short) 6)
					|| viewerPlay.matGoEffect.isState((short) 7)
					|| viewerPlay.matGoEffect.isState((short) 8))
					&& viewerPlay.matGoEffect.returnAniCount() > 14) {
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, GameInfo.cX
						- 360, GameInfo.cY
						- 640, 720.0F, 1280.0F);
				paint.setAlpha(255);
				if (GameInfo.theme == 0) {
					GameInfo.mainViewer.drawWindow3(canvas, paint, x,
							y-220, 6);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x,
							y-220, 6);
				}
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 2)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
			// The window and cards appear only from count 3 on. Counts 0 to 2 show the plain
			// board.
			if (viewerPlay.matGoEffect.returnAniCount() > 2) {
				if (GameInfo.theme == 0) {
					GameInfo.mainViewer.drawWindow3(canvas, paint, x,
							y-360, 8);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x,
							y-360, 8);
				}
				Utils_Draw.drawImage(canvas, paint,
						viewerPlay.selectCardImg[1], x, y-310, 1);
				for (int i = 0; i < 4; i++) {
					// Four consecutive card indices starting at (n-1)*4, where n is
					// getPresidentPae(1, 0). For n = 3 the indices are 8 to 11, drawn at x-187,
					// x-92, x+3 and x+98.
					viewerPlay.drawM_PAE(canvas, paint, (viewerPlay.matGoPlay.gamePae.getPresidentPae(1, 0)-1)*4 + i, x - 178 - 9 + i * 95, y-360+170, 0);
				}
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 10)) {
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				// The stacked cards step 10 px diagonally: the first at +10, the second at +20,
				// the third at +30. Each effect image uses the same step plus 44,68. For example,
				// the third card's image lands at +74,+98 from the slot.
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);

				// Sound tier follows the current player's go count: below 3 uses effect 2, 3 or 4
				// uses effect 3, and 5 or more uses effect 4. It is guarded by a zero speed count
				// so it fires once per frame.
				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 3) {
						GameInfo.soundManager.playEffect(
								2, false);
					} else if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 5) {
						GameInfo.soundManager.playEffect(
								3, false);
					} else {
						GameInfo.soundManager.playEffect(
								4, false);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[1],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[2],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 3) {
				// This draw call changes game state. It runs on every repaint that lands on count
				// 3, not just once, and it runs before drawALL_PAE so the hand drawn in this same
				// frame already reflects the change.
				viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player,
						viewerPlay.matGoPlay.gamePae.getPoktanPae(
								0, 0), 99);

				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				// From count 3 a second card joins the stack 10 px further down-right of the
				// first.
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 20,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 20,
														3);

				// The second card's landing replays the same go-count sound tiers as count 0,
				// again only when the speed count is 0.
				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 3) {
						GameInfo.soundManager.playEffect(
								2, false);
					} else if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 5) {
						GameInfo.soundManager.playEffect(
								3, false);
					} else {
						GameInfo.soundManager.playEffect(
								4, false);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 4) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[1],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 20,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 20,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 5) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[2],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 20,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 20,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 6) {
				// Same as at count 3: game state changes inside the draw on every repaint at count
				// 6, ahead of drawALL_PAE.
				viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player,
						viewerPlay.matGoPlay.gamePae.getPoktanPae(
								1, 0), 99);

				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				// From count 6 the third card is added at +30,+30 on top of the other two.
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 30,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 30, 0);

				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 30,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 30,
														3);

				// The third card's landing repeats the go-count sound tiers, once per frame with a
				// zero speed count.
				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 3) {
						GameInfo.soundManager.playEffect(
								2, false);
					} else if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 5) {
						GameInfo.soundManager.playEffect(
								3, false);
					} else {
						GameInfo.soundManager.playEffect(
								4, false);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 7) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 30,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 30, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[1],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 30,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 30,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 8) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 30,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 30, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[2],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 30,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 30,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 9) {
				// After the last landing, the board and all three cards jump -8 at count 9 and +7
				// at count 10, then settle at 0.
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y-8, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y-8,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y -8
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y -8
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 30,
												y -8
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 30, 0);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 10) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y+7, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y+7,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y+7
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y+7
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 30,
												y+7
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 30, 0);
			} else if (viewerPlay.matGoEffect.returnAniCount() >= 11) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(2,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 10,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(1,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 30,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 30, 0);
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 11)) {
			// Two-card version of state 10. throwPae[0] is drawn first at +10, and one card from
			// getPoktanPae(0, 1) lands at +20 from count 3.
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);

				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					// Go count below 3 plays effect 2, below 5 plays effect 3, otherwise effect 4.
					if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 3) {
						GameInfo.soundManager.playEffect(
								2, false);
					} else if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 5) {
						GameInfo.soundManager.playEffect(
								3, false);
					} else {
						GameInfo.soundManager.playEffect(
								4, false);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[1],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[2],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 3) {
				// Game state changes here too, on every repaint at count 3, before the hand is
				// redrawn.
				viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player,
						viewerPlay.matGoPlay.gamePae.getPoktanPae(
								0, 0), 99);

				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);

				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 20,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 20,
														3);

				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					// The second card's landing uses the same go-count tiers as count 0.
					if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 3) {
						GameInfo.soundManager.playEffect(
								2, false);
					} else if (viewerPlay.matGoPlay.calculate
							.getGoCount(WhaToo.now_player) < 5) {
						GameInfo.soundManager.playEffect(
								3, false);
					} else {
						GameInfo.soundManager.playEffect(
								4, false);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 4) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[1],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 20,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 20,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 5) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
				Utils_Draw.drawImage(
						canvas,
						paint,
						throwEffectImg[2],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 20,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 20,
														3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 6) {
				// Shake comes at counts 6 and 7 here (-8 then +7), three frames earlier than in
				// state 10 because only two cards land.
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y-8, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y-8,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y-8
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y-8
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 7) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y+7, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y+7,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y+7
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y+7
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
			} else if (viewerPlay.matGoEffect.returnAniCount() >= 8) {
				viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
						y, 2);
				viewerPlay.drawALL_PAE(canvas, paint, x, y,
						0, false);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 10, 0);
				viewerPlay.drawM_PAE(
						canvas,
						paint,
								viewerPlay.matGoPlay.gamePae.getPoktanPae(0,
										1),
										x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
												+ 20,
												y
														+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
																+ 20, 0);
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 30)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			// The eaten cards travel toward the player's row over counts 1 to 4. Player 0's base
			// offset goes -368, -293, -220, -147 and the other player's goes 342, 267, 194, 121,
			// roughly 73–75 px per frame. Count 0 draws no moving cards.
			if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				for (int i = 0; i < viewerPlay.matGoPlay.moveEatPae
						.getPlusPLength(); i++) {
					// Entries equal to 99 are skipped, so gaps in the list leave their 25 px slot
					// empty rather than closing up.
					if (viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != 99) {
						// Each further card i is shifted 25 px: upward for player 0, downward for
						// the other. Example: player 0 at count 2 with i = 1 lands at
						// eatPAE_XY[1][0] - 318.
						viewerPlay.drawB_PAE(
								canvas,
								paint,
								viewerPlay.matGoPlay.moveEatPae.getPlusP(i),
								x + WhaToo.eatPAE_XY[0][3],
								y
										+ WhaToo.eatPAE_XY[1][WhaToo.now_player]
												+ (WhaToo.now_player == 0 ? -368
														- (i * 25) : (i * 25)+342), 0);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				for (int i = 0; i < viewerPlay.matGoPlay.moveEatPae
						.getPlusPLength(); i++) {
					if (viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != 99) {
						viewerPlay.drawB_PAE(
								canvas,
								paint,
								viewerPlay.matGoPlay.moveEatPae.getPlusP(i),
								x + WhaToo.eatPAE_XY[0][3],
								y
										+ WhaToo.eatPAE_XY[1][WhaToo.now_player]
												+ (WhaToo.now_player == 0 ? -293
														- (i * 25) : (i * 25)+267), 0);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 3) {
				for (int i = 0; i < viewerPlay.matGoPlay.moveEatPae
						.getPlusPLength(); i++) {
					if (viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != 99) {
						viewerPlay.drawB_PAE(
								canvas,
								paint,
								viewerPlay.matGoPlay.moveEatPae.getPlusP(i),
								x + WhaToo.eatPAE_XY[0][3],
								y
										+ WhaToo.eatPAE_XY[1][WhaToo.now_player]
												+ (WhaToo.now_player == 0 ? -220
														- (i * 25) : (i * 25)+194), 0);
					}
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() >= 4) {
				// From count 4 on, the cards hold their final offset instead of moving.
				for (int i = 0; i < viewerPlay.matGoPlay.moveEatPae
						.getPlusPLength(); i++) {
					if (viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != 99) {
						viewerPlay.drawB_PAE(
								canvas,
								paint,
								viewerPlay.matGoPlay.moveEatPae.getPlusP(i),
								x + WhaToo.eatPAE_XY[0][3],
								y
										+ WhaToo.eatPAE_XY[1][WhaToo.now_player]
												+ (WhaToo.now_player == 0 ? -147
														- (i * 25) : (i * 25)+121), 0);
					}
				}
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 31)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
				// Dimmed on every frame, including count 0 while the window is still off to the
				// right.
				Utils_Draw.setColor(paint, 0, 0,0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, GameInfo.cX
						- 360, GameInfo.cY
						- 640, 720.0F, 1280.0F);
				paint.setAlpha(255);
			// the mission window slides in from the right
			int t_x = 0;
			// Count 0 parks the window 500 px right, then it overshoots to +100 and -100 before
			// settling at 0 from count 3 on.
			if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				t_x = 100;
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				t_x = -100;
			} else if (viewerPlay.matGoEffect.returnAniCount() >= 3) {
				t_x = 0;
			} else {
				t_x = 500;
			}
			if (GameInfo.theme == 0){
				GameInfo.mainViewer.drawWindow4(canvas, paint, x+t_x,
						y-370, 23);
			}
			else {
				GameInfo.mainViewer.drawWindow4_blue(canvas, paint, x+t_x,
						y-370, 23);
			}
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[0], x+t_x, y+50-400, 1);
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[4], x+t_x-225, y+50-245-50, 0);
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[3], x+t_x-225+150, y+50-245-50, 0);
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[6], x+t_x-250, y+50-245+5, 0);
			// Four main-mission cards scaled to 0.794, spaced 73 px from x+t_x-225. The last card
			// starts at x+t_x-6.
			for (int i = 0; i < 4; i++) {
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.b_cardImg[viewerPlay.matGoPlay.mission.getMainMissionPae(i, 0)], x+t_x-225+ i*73, y+50-220, 0,0.0f,0.794f,0.794f);
			}
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[1], x+t_x+120-10, y+50-220+40+10, 0);
			// The number sits at x+t_x+195, y-130, to the right of the label image drawn just
			// above.
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[7],
					viewerPlay.matGoPlay.mission.getMainMissionDouble(0),
					(x+t_x+120) +45+30, (y+50-220+40), 2, -5);
		}
		else if (viewerPlay.matGoEffect.isState((short) 32)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
				Utils_Draw.setColor(paint, 0, 0,0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, GameInfo.cX
						- 360, GameInfo.cY
						- 640, 720.0F, 1280.0F);
				paint.setAlpha(255);
			int t_x = 0;
			// Same slide as the main mission: 500 at count 0, then +100, -100, and 0 from count 3.
			if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				t_x = 100;
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				t_x = -100;
			} else if (viewerPlay.matGoEffect.returnAniCount() >= 3) {
				t_x = 0;
			} else {
				t_x = 500;
			}
			if (GameInfo.theme == 0){
				GameInfo.mainViewer.drawWindow4(canvas, paint, x+t_x,
						y-370, 23);
			}
			else {
				GameInfo.mainViewer.drawWindow4_blue(canvas, paint, x+t_x,
						y-370, 23);
			}
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[0], x+t_x, y+50-400, 1);
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[5], x+t_x-225, y+50-245-50, 0);
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[3], x+t_x-225+150, y+50-245-50, 0);
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[6], x+t_x-250, y+50-245+5, 0);
			// Three sub-mission cards use a wider 109 px step at the same 0.794 scale, so they
			// start at -225, -116 and -7 from x+t_x.
			for (int i = 0; i < 3; i++) {
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.b_cardImg[viewerPlay.matGoPlay.mission.getSubMissionPae(i, 0)], x+t_x-225+ i*109, y+50-220, 0,0.0f,0.794f,0.794f);
			}
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[2], x+t_x+120-10, y+50-220+40+10, 0);
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[8],
					viewerPlay.matGoPlay.mission.getSubMissionDouble(0),
					(x+t_x+120) +45+30, (y+50-220+40), 2, -5);
		}
		else if (viewerPlay.matGoEffect.isState((short) 12)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			// Board stays still, and only counts 0 to 2 show the effect image. Later counts draw
			// the bare board.
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[0],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[1],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			} else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[2],
						x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0]
								+ 44,
						y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1]
								+ 68, 3);
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 3)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			// The screen stays dimmed through count 13. From count 14 on, the thrown card lands on
			// an undimmed board.
			if (viewerPlay.matGoEffect.returnAniCount() <= 12 + 1) {
				Utils_Draw.setColor(paint, 0, 0,0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, GameInfo.cX
						- 360, GameInfo.cY
						- 640, 720.0F, 1280.0F);
				paint.setAlpha(255);
			}

			// the window slides in and the three cards settle, then the thrown card lands
			if (viewerPlay.matGoEffect.returnAniCount() == 1) {
				if (GameInfo.theme == 0){
					GameInfo.mainViewer.drawWindow3(canvas, paint,x+350,
							y-260, 8);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint,x+350,
							y-260, 8);
				}
				for (int i = 0; i < 3; i++) {
					// Card x is x-168 + i*118 plus the slide offset, so at rest the three cards
					// sit at -168, -50 and 68. Card y works out to y-127.
					viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50+350 - 112 - 6 + i*118,y-110-70-71+124, 0);
				}
			}
			else if (viewerPlay.matGoEffect.returnAniCount() == 2) {
				if (GameInfo.theme == 0){
					GameInfo.mainViewer.drawWindow3(canvas, paint, x+100,
							y-260, 8);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x+100,
							y-260, 8);
				}
				for (int i = 0; i < 3; i++) {
					viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50+100 - 112 - 6 + i*118,y-110-70-71+124, 0);
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() >= 3
					&& viewerPlay.matGoEffect.returnAniCount() < 12 + 1) {
				if (GameInfo.theme == 0){
					GameInfo.mainViewer.drawWindow3(canvas, paint, x,
							y-260, 8);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x,
							y-260, 8);
				}
				
				// After the window stops, the cards swing -120, +60, -20, +10 and then 0 from
				// count 7 on, a shrinking back-and-forth before they settle.
				if (viewerPlay.matGoEffect.returnAniCount() == 3) {
					for (int i = 0; i < 3; i++) {
						viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50-120 - 112 - 6 + i*118,y-110-70-71+124, 0);
					}
				} else if (viewerPlay.matGoEffect.returnAniCount() == 4) {
					for (int i = 0; i < 3; i++) {
						viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50+60 - 112 - 6 + i*118,y-110-70-71+124, 0);
					}
				} else if (viewerPlay.matGoEffect.returnAniCount() == 5) {
					for (int i = 0; i < 3; i++) {
						viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50-20 - 112 - 6 + i*118,y-110-70-71+124, 0);
					}
				} else if (viewerPlay.matGoEffect.returnAniCount() == 6) {
					for (int i = 0; i < 3; i++) {
						viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50+10 - 112 - 6 + i*118,y-110-70-71+124, 0);
					}
				} else if (viewerPlay.matGoEffect.returnAniCount() >= 7) {
					for (int i = 0; i < 3; i++) {
						viewerPlay.drawB_PAE(canvas, paint,viewerPlay.matGoPlay.gamePae.getPoktanPae(i, 1) , x-50 - 112 - 6 + i*118,y-110-70-71+124, 0);
					}
				}
			}
			else if (viewerPlay.matGoEffect.returnAniCount() == 12+1) {
				if (GameInfo.theme == 0){
					GameInfo.mainViewer.drawWindow3(canvas, paint, x,
							y-260, 8);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x,
							y-260, 8);
				}
			} else if (viewerPlay.matGoEffect.returnAniCount() == 12+1 + 2) {
				// The thrown card first appears 5 px down-right of its empty slot, then snaps to
				// the slot at counts 16 and 17. Effect images 3, 4 and 5 play over it.
				viewerPlay.drawM_PAE(
						canvas,
						paint,
						WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 5,
								y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 5, 0);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[3], x
						+ WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44,
						y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68,
						3);

				// The landing sound is effect 1, not the tiered sounds, and plays only while the
				// speed count is 0.
				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					GameInfo.soundManager.playEffect(1, false);
				}
			}
			else if (viewerPlay.matGoEffect.returnAniCount() == 12+1 + 3) {
				// Counts 16 and 17 draw the card exactly at the empty slot with the next effect
				// frames. Counts past 17 draw nothing extra.
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0],
								x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0],
								y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[4], x
						+ WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44,
						y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68,
						3);
			}
			else if (viewerPlay.matGoEffect.returnAniCount() == 12+1 + 4) {
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0],
						x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0],
						y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[5], x
						+ WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44,
						y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68,
						3);
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 19)
				|| viewerPlay.matGoEffect
						.isState((short) 20)
				|| viewerPlay.matGoEffect
						.isState((short) 21)
				|| viewerPlay.matGoEffect
						.isState((short) 22)) {
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			// highlights the eaten cards that complete the set
			if (viewerPlay.matGoEffect.returnAniCount() > 0) {

				int t_y;
				int t_x;
				// State 19 uses column 1 of eatPAE_XY and states 20–22 share column 2, so the
				// highlight box lands over that group of eaten cards.
				t_x = (viewerPlay.matGoEffect
						.isState((short) 19) ? 
								WhaToo.eatPAE_XY[0][1]
								: WhaToo.eatPAE_XY[0][2]);
				// The box sits on the far side of the player's row. Player 0 offsets by -116 and
				// the other player by +106 from the row's y.
				t_y = WhaToo.eatPAE_XY[1][WhaToo.now_player]
						+ (WhaToo.now_player == 0 ? -116 : 106);
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, 
						x+ t_x,
						y+ t_y, 146.0F, 114.0F);
				// Alpha must return to 255 before the yellow fill below. Otherwise the blink frame
				// would be a faint tint instead of an opaque highlight.
				paint.setAlpha(255);
				if (viewerPlay.matGoEffect.returnAniCount() == 2
						|| viewerPlay.matGoEffect.returnAniCount() == 4
						|| viewerPlay.matGoEffect.returnAniCount() == 6
						|| viewerPlay.matGoEffect.returnAniCount() == 8) {
					// Drawn on even frames 2, 4, 6 and 8 only, so the box alternates dark and
					// yellow, blinking four times. It is inset by 2 px on each side: 146x114
					// becomes 142x110 at +2,+2, leaving a dark border.
					Utils_Draw.setColor(paint, 255, 255, 0);
					Utils_Draw.fillRect(canvas, paint, 
							x+ t_x +2, 
							y+ t_y+2, 142.0F, 110.0F);
				}

				if (viewerPlay.matGoEffect
						.isState((short) 19) == true) {
					// count advances only for matching cards, so matches pack left to right at 69
					// px steps no matter where they sit in the eaten list. With three matches the
					// x offsets are 5, 74 and 143 from t_x.
					int count = 0;
					// The loop bound reads category 1 of the eaten cards, and entries are read
					// with getTenEatPaeNum. The branch below uses category 2 with
					// getFiveEatPaeNum.
					for (int i = 0; i < viewerPlay.matGoPlay.eatPae
							.getEatPaeCount(WhaToo.now_player, 1); i++) {
						// A card is highlighted only if its number is one of the three listed. Any
						// other eaten card in this category is skipped and does not advance count.
						if (viewerPlay.matGoPlay.eatPae.getTenEatPaeNum(
								WhaToo.now_player, i) == 4
								|| viewerPlay.matGoPlay.eatPae.getTenEatPaeNum(
										WhaToo.now_player, i) == 12
								|| viewerPlay.matGoPlay.eatPae.getTenEatPaeNum(
										WhaToo.now_player, i) == 29) {
							viewerPlay.drawS_PAE(
									canvas,
									paint,
									viewerPlay.matGoPlay.eatPae
											.getTenEatPaeNum(
													WhaToo.now_player, i), x+ 5
											+ t_x 
											+ 69
											* count, y+ 5 + t_y, 0);
							count++;
						}
					}
				}
				else {
					int count = 0;
					for (int i = 0; i < viewerPlay.matGoPlay.eatPae
							.getEatPaeCount(WhaToo.now_player, 2); i++) {
						// The loop runs over category 2 once, and the state decides which three
						// card numbers qualify. A state outside 20–22 draws nothing here.
						if (viewerPlay.matGoEffect.isState((short) 20)) {
							if (viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 21
									|| viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 33
									|| viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 37) {
								viewerPlay.drawS_PAE(
										canvas,
										paint,
										viewerPlay.matGoPlay.eatPae
												.getFiveEatPaeNum(
														WhaToo.now_player, i),
														x+ 5 + t_x + 69 * count,
														y+ 5 + t_y, 0);
								count++;
							}
						}
						else if (viewerPlay.matGoEffect.isState((short) 21)) {
							if (viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 1
									|| viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 5
									|| viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 9) {
								viewerPlay.drawS_PAE(
										canvas,
										paint,
										viewerPlay.matGoPlay.eatPae
												.getFiveEatPaeNum(
														WhaToo.now_player, i),
														x+ 5 + t_x + 69 * count,
														y+ 5 + t_y, 0);
								count++;
							}
						}
						else if (viewerPlay.matGoEffect.isState((short) 22)) {
							if (viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 13
									|| viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 17
									|| viewerPlay.matGoPlay.eatPae.getFiveEatPaeNum(WhaToo.now_player, i) == 25) {
								viewerPlay.drawS_PAE(
										canvas,
										paint,
										viewerPlay.matGoPlay.eatPae
												.getFiveEatPaeNum(WhaToo.now_player, i),
										x+ 5 + t_x + 69 * count,
										y+ 5 + t_y, 0);
								count++;
							}
						}
					}
				}

			}
		}
		else {
			// Any state not matched above draws only the board and hand before the effect layer.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
		}
		// The effect layer is painted after every branch has drawn the board, so it always sits on
		// top. Moving this call earlier would let the board cover it.
		viewerPlay.matGoEffect.paint(canvas, paint);
	}

}
