package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

/**
 * Runs and draws the play sequence of one turn, keyed on play_count. Steps 0–4 play the hand card,
 * 5–11 the pile card, and 13–16 settle eaten cards, scores, missions and the end check.
 */
public class PlayState_PLAY implements StateView {
	private ViewerPlay viewerPlay;
	
	private Bitmap[] throwEffectImg;
	
	private int speedCount;
	private boolean throwEffectOn;
	
	private int aniCount;
	private int state;
	private int before_state;
	
	private int effect_state;
	
	private int win_ani;
	
	private int play_count;
	
	void runGAME_PLAY() {		
		// play_count advances once every GameInfo.speed + 1 calls. With speed 3, speedCount goes
		// 1, 2, 3, 4 and wraps to 0 on the fourth call.
		if(++speedCount > GameInfo.speed) {
			speedCount = 0;
			play_count++;
		}
		
		// Steps below run only on the call that advanced play_count, so each step's work happens
		// once.
		if(speedCount != 0) { 
			return; 
		}
		
		if(play_count == 1) {
			//카드 손에서 낼 때 완
			viewerPlay.matGoPlay.eatCheckHandWhatoo(WhaToo.now_player);
			
			throwEffectOn = true;

		} else if(play_count == 2) {			
						
			//폭탄 완
			if(WhaToo.whaToo[WhaToo.throwPae[0]][0] == 13) {
				// A type-13 hand card restarts the sequence. play_count 0 becomes 1 on the next
				// advance, and state 1 is set.
				play_count = 0;
				
				aniCount = 0;
				state = 1;
				
				return;
			} else {			
				// Card 51 gets no hand event check here and no throw in step 3.
				if(WhaToo.throwPae[0] != 51) {
					//손패 이벤트 -> 나의턴
					effect_state = viewerPlay.matGoPlay.effectCheckHandWhatoo(WhaToo.now_player);
					
					if(effect_state != 0) {
						handPaeEvent(WhaToo.now_player, effect_state);
					}
				}
			}
		} else if(play_count == 3) {
			if(WhaToo.throwPae[0] != 51) {
				effect_state = viewerPlay.matGoPlay.throwHandWhatoo(WhaToo.now_player);
			}
		} else if(play_count == 4) {
			// Runs the event returned by step 3 one advance later, after its first effect frame is
			// shown.
			if(effect_state != 0) {
				handPaeEvent(WhaToo.now_player, effect_state);
			}
		} else if(play_count == 6) {
			WhaToo.giriPae[0] = viewerPlay.matGoPlay.gamePae.getGiriPae(WhaToo.giri_pae_count);
						
			// giri_pae_count moves forward only here, one per card taken from the pile.
			WhaToo.giri_pae_count++;
			
			viewerPlay.matGoPlay.eatCheckGiriWhatoo(WhaToo.now_player);
			
			throwEffectOn = true;
		} else if(play_count == 9) {
			//폭탄 완
			if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13) {
				// A type-13 pile card goes back to 5, so the next advance to 6 draws another pile
				// card.
				play_count = 5;

				aniCount = 0;
				state = 2;
			} else {
				//기리 = 손 이벤트 -> 나의턴
				effect_state = viewerPlay.matGoPlay.effectCheckGiriWhatoo(WhaToo.now_player);
				
				if(effect_state != 0) {
					girlPaeEvent(WhaToo.now_player, effect_state);
				}
			}
		} else if(play_count == 10) {
			effect_state = viewerPlay.matGoPlay.throwGiriWhatoo(WhaToo.now_player);
		} else if(play_count == 11) {
			//기리 = 손 이벤트 -> 나의턴
			if(effect_state != 0) {
				girlPaeEvent(WhaToo.now_player, effect_state);
			}
		} else if(play_count == 13) {
			// 99 in slot 1 means the card found no matching bottom slot. The sound plays if either
			// card matched.
			if(WhaToo.throwPae[1] != 99 || WhaToo.giriPae[1] != 99) {
				GameInfo.soundManager.playEffect(6, false);
			}
			
			//먹은 패 처리 -> 나의턴
			viewerPlay.matGoPlay.saveGetWhaToo(WhaToo.now_player);
	
			// Only while throw_count is below 9. The effect is shown and P increases by 1.
			if(WhaToo.throw_count < 9 && viewerPlay.matGoPlay.gamePae.ssulCheck()) {
				viewerPlay.matGoEffect.setEffect(this, 18, 0, 15, (byte)0);
				viewerPlay.matGoPlay.moveEatPae.addP(1);
				
				before_state = 0;
				state = 3;
			} 
		} else if(play_count == 14) {
			//손패 정렬 완
			viewerPlay.matGoPlay.gamePae.sortPlayerPae(WhaToo.now_player);	
			
			//바닥패 정렬
			viewerPlay.matGoPlay.gamePae.bottomPae_sort();
				
			//족보 체크 완
			viewerPlay.matGoPlay.jokBo.jokbo_Check(WhaToo.now_player);
			
			if(viewerPlay.matGoPlay.moveEatPae.getP() > 0) {
				// 9 clear
				int clear_player = ((WhaToo.now_player == 0 ? 1 : 0) * 1);
				
				// P must exceed the opponent's weighted count, where kinds 3, 4 and 5 weigh 1, 2
				// and 3. With 2, 1 and 0 of them the sum is 4, so P needs at least 5.
				if(WhaToo.check_9P == clear_player && viewerPlay.matGoPlay.moveEatPae.getP() > (viewerPlay.matGoPlay.eatPae.getEatPaeCount(clear_player, 3) + viewerPlay.matGoPlay.eatPae.getEatPaeCount(clear_player, 4) * 2 + viewerPlay.matGoPlay.eatPae.getEatPaeCount(clear_player, 5) * 3)) {
					if(clear_player == 0) {
						//컴퓨터 승리
						win_ani = 0;
						
						before_state = 0;
						state = 6;
					} else {
						// clear_player is only 0 or 1, so 101 keeps this branch from matching
						// again.
						WhaToo.check_9P = 101;
						
						if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())) {
							viewerPlay.matGoEffect.setEffect(this, 30, 0, 4, (byte)0);
							
							before_state = 0;
							state = 3;
						}
					}
				} else {
					if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())) {
						viewerPlay.matGoEffect.setEffect(this, 30, 0, 4, (byte)0);
						
						before_state = 0;
						state = 3;	
					}
				}
			}
		} else if(play_count == 15) {
			//미션 체크
			if(viewerPlay.matGoPlay.mission.mainMission_Check(WhaToo.now_player)) {
				// Setting 14 makes the next advance rerun step 15 after the effect, so missions
				// and jokbo effects show one at a time. Step 16 is reached only when all three
				// checks return false.
				play_count = 14;
				
				viewerPlay.matGoEffect.setEffect(this, 31, 0, 13, (byte)0);
				
				before_state = 0;
				state = 3;
			} else if(viewerPlay.matGoPlay.mission.subMission_Check(WhaToo.now_player)) {
				play_count = 14;
				
				viewerPlay.matGoEffect.setEffect(this, 32, 0, 13, (byte)0);
				
				before_state = 0;
				state = 3;	
			} else if(jokboEffect_Check(WhaToo.now_player)) { //족보 이펙트		
				play_count = 14;
				
				before_state = 0;
				state = 3;	
			}
		} else if(play_count == 16) {
			playEnd_Check(WhaToo.now_player);
		}	
	}

	void drawGAME_PLAY(Canvas canvas, Paint paint, int left, int y) {
		// 카드 날라오는 모션 처리, 바닥에 효과 이미지 넣어주기(성공 실패)		
		//카드 손에서 낼 때
		if(play_count == 0) {
			if(WhaToo.now_player == 0) {
				// Two rows of five, 113 px apart. Positions 0–4 sit 97 px up and 5–9 sit 78 px
				// down. Position 7 gives x offset 2*113 - 15 = 211 and y offset +78.
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), left + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 113 + (-15), y + WhaToo.playPAE_XY[1] + (WhaToo.throwPaePosi < 5 ? -97 : 78), 0);
			} else {
				// The other player's cards lie in one row, 72 px apart, starting at left - 379. y
				// moves from 0 here to 100 in step 1.
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), left + (-357) + WhaToo.throwPaePosi * 72 + ((-22)), 0.0f, 0);
			}
		} else if(play_count == 1) {
			if(WhaToo.now_player == 0) {
				// Same spot raised 100 px.
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), left + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 113 + (-15), y + WhaToo.playPAE_XY[1] + (WhaToo.throwPaePosi < 5 ? -97 : 78) - 100, 0);
			} else {
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), left + (-357) + WhaToo.throwPaePosi * 72 + ((-22)), 100.0f, 0);
			}
		} else if(play_count == 2) {
		//손패 이벤트 -> 나의턴
			if(WhaToo.throwPae[1] != 99) {
				// Offset 5 px for player 0 and -5 px for the other, so the card sits over the
				// matched one.
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + (WhaToo.now_player == 0 ? 5 : (-5)), y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + (WhaToo.now_player == 0 ? 5 : (-5)), 0);
				
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[0], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
					
					// speedCount is 0 only on the tick this step began, so the sound fires once
					// per step.
					if(speedCount == 0) {
						// Sound by go count: 0–2 plays 2, 3–4 plays 3, and 5 or more plays 4.
						if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player) < 3) {
							GameInfo.soundManager.playEffect(2, false);
						} else if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player) < 5) {
							GameInfo.soundManager.playEffect(3, false);							
						} else {
							GameInfo.soundManager.playEffect(4, false);
						}
					}
				}
			} else {
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[3], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					if(speedCount == 0) {
						GameInfo.soundManager.playEffect(1, false);
					}
				}
				
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + (WhaToo.now_player == 0 ? 5 : (-5)), y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + (WhaToo.now_player == 0 ? 5 : (-5)), 0);
			}
		} else if(play_count == 3) {		
			// Frames 0–2 (match) and 3–5 (no match) play across steps 2–4. In steps 3 and 4 the
			// card is drawn here only when it landed on an empty slot.
			if(throwEffectOn) {
				if(WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[1], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[4], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}
		} else if(play_count == 4) {
		//손패 이벤트 -> 나의턴
			if(throwEffectOn) {
				if(WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[2], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[5], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}
		} else if(play_count == 5) {
			// Raised one pixel per card left in the pile. Length 20 with 8 drawn lifts it 12 px.
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_giriCardImg[0], 134.4f, 210.0f), left + WhaToo.giriPAE_XY[0] + (-11) + (-11), y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47), 0);
		
			if(speedCount == 0) {
				GameInfo.soundManager.playEffect(6, false);
			}
		} else if(play_count == 6) {
			// Narrow image shifted 43 px right and 33 px up, drawn between the back in step 5 and
			// the face in step 7.
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_giriCardImg[1], 63.6f, 276.0f), left + WhaToo.giriPAE_XY[0] + (-11) + (-11) + 43, y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47) + (-33), 0);
		} else if(play_count == 7) {
		//기리패
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.giriPae[0]], 134.4f, 210.0f), left + WhaToo.giriPAE_XY[0] + (-11) + (-11), y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47), 0);
		} else if(play_count == 8) {
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.giriPae[0]], 134.4f, 210.0f), left + WhaToo.giriPAE_XY[0] + (-11) + (-11), y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47), 0);
		} else if(play_count == 9) {
		//기리 = 손 이벤트 -> 나의턴
			if(WhaToo.giriPae[1] != 99) {
				// Pile cards are offset +10 on both axes regardless of player.
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], left + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 10, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 10, 0);
				
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[0], left + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 68, 3);
					
					if(speedCount == 0) {
						if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player) < 3) {
							GameInfo.soundManager.playEffect(2, false);
						} else if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player) < 5) {
							GameInfo.soundManager.playEffect(3, false);							
						} else {
							GameInfo.soundManager.playEffect(4, false);
						}
					}
				}
			} else if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
				// A type-13 pile card with no match of its own is drawn on the slot the hand card
				// matched.
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 10, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 10, 0);
				
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[0], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
					
					if(speedCount == 0) {
						if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player) < 3) {
							GameInfo.soundManager.playEffect(2, false);
						} else if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player) < 5) {
							GameInfo.soundManager.playEffect(3, false);							
						} else {
							GameInfo.soundManager.playEffect(4, false);
						}
					}
				}
			} else {
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[3], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					if(speedCount == 0) {
						GameInfo.soundManager.playEffect(1, false);
					}
				}
				
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 10, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 10, 0);
			}
		} else if(play_count == 10) {		
			if(throwEffectOn) {
				if(WhaToo.giriPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[1], left + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 68, 3);
				} else if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[1], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[4], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
				
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}			
		} else if(play_count == 11) {
		//기리 = 손 이벤트 -> 나의턴
			if(throwEffectOn) {
				if(WhaToo.giriPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[2], left + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 68, 3);
				} else if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[2], left + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[5], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
				
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], left + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}
		}
	}
		
}
