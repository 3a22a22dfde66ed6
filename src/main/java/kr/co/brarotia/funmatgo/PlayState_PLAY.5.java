package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

public class PlayState_PLAY implements StateView {
	private ViewerPlay viewerPlay;
	
	private int speedCount;
	private int aniCount;
	
	
	private int win_ani;
	private boolean bottomPaeView;
	private byte selectEatPae;
	private int before_state;
	private int state;

	
	void runSEL_PAE(){
		
		// aniCount advances once every four calls and wraps after 7, so it cycles 0..7. The checks
		// aniCount % 4 != 0 hide blinking items on steps 0 and 4 only.
		if(++ speedCount > 3){
			speedCount = 0;
			aniCount ++;
		}

		if(aniCount > 7) aniCount = 0;
		
	}

	
	void drawSEL_GOSTOP(Canvas g, Paint paint, int cx, int cy) {
		
		if(bottomPaeView == false){
			
			// 그림자
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(120);
			// Darkens a 720x1280 area centred on cX and cY behind the dialog.
			Utils_Draw.fillRect(g, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720.0F, 1280.0F);
			paint.setAlpha(255);
			
			// 창 그리기
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawWindow3(g, paint, cx, cy - 360, 9);
			} else {
				GameInfo.mainViewer.drawWindow3_blue(g, paint, cx, cy - 360, 9);
			}
			
			// 배경색
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(20);
			Utils_Draw.fillRect(g, paint, cx - 250, cy - 360 + 75, 500, 120);
			paint.setAlpha(255);
			
			// returnItemDouble always returns 1, so d equals doubleCalculate for the current
			// player.
			long d = viewerPlay.doubleCalculate(WhaToo.now_player) * returnItemDouble();
			// Suffixes run from the largest unit at index 0 down to an empty one at index 12.
			// count indexes this array, so units must be as long as cStr (13). If it were shorter,
			// cStr[count + 1] would point at the wrong unit.
			String cStr[] = {"극", "재","정","간","구","양","자","해","경", "조", "억","만", ""}; 
			int units[] = viewerPlay.cal_Money((byte)0, viewerPlay.matGoPlay.calculate.getScore(0, 0) + viewerPlay.matGoPlay.calculate.getGoCount(0), (int)GameInfo.pan_money.getDisplayValue(), d);
            long a = 0, b = 0;
            int count = 12;
			// Scans from the highest index, which pairs with cStr[0], down to the first nonzero
			// entry. That entry and the one below it become a and b. For example, a first nonzero
			// at i = 11 gives count = 1, so a uses cStr[1] and b uses cStr[2].
			for (int i = units.length -1; i >= 0; i--) {
                if (units[i] > 0) {
                	if(i > 0){
                        a = units[i];
                        b = units[i -1];
                        count = (units.length -1) - i;
                        break;  
                	}else{
                        // Only units[0] is nonzero, so there is no lower unit to pair with. b
                        // holds the whole amount and count reaches 12.
                        b = units[i];
                        count = (units.length -1) - i;
                	}
                }
            }
			
			paint.setTypeface(GameInfo.TEXT_FONT);
			// The warning blinks with aniCount and appears only when player[1] would go bankrupt
			// at the amount in units.
			if (GameInfo.mainViewer.player[1].money.bankruptcyCheck(units) &&  aniCount % 4 != 0) {
				Utils_Draw.setColor(paint, "#8f191c");
				Utils_Draw.drawString(g, paint, "상대방 파산 가능!", cx, cy - 360 + 20, 1, 34);
			}	
			
			Utils_Draw.setColor(paint,"#ffffff");
			Utils_Draw.drawString(g, paint, "< 스톱시 획득 금액 >", cx, cy - 360 + 90, 1, 30);
			Utils_Draw.setColor(paint,"#eca43c");

			// If every unit is zero, count keeps its start value of 12 and b stays 0, so "0냥" is
			// drawn with the last suffix. A zero lower unit is dropped rather than printed.
			if (a == 0) {
				Utils_Draw.drawString(g, paint, b + cStr[count] + "냥", cx, cy - 360 + 90 + 40, 1, 40);
			} else if (b == 0) {
				Utils_Draw.drawString(g, paint, a + cStr[count] + "냥", cx, cy - 360 + 90 + 40, 1, 40);
			} else {
				Utils_Draw.drawString(g, paint, a + cStr[count] + " " + b + cStr[count +1] + "냥", cx, cy - 360 + 90 + 40,
						1, 40);
			}			
			
			
			// 선택 박스
			if (GameInfo.theme == 0) {
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[2], cx - 110, cy - 360 + 300, 3);
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[3], cx + 110, cy - 360 + 300, 3);
			} else {
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[10], cx - 110, cy - 360 + 300, 3);
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[11], cx + 110, cy - 360 + 300, 3);
			}
			
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawButton6(g, paint, cx - 105, cy - 360 + 440, 36);
			} else {
				GameInfo.mainViewer.drawButton6_blue(g, paint, cx - 105, cy - 360 + 440, 36);
			}
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(g, paint, "바닥판보기", cx, cy - 360 + 454, 1, 26);
			
		}else{
			if(aniCount % 4 != 0){
				Utils_Draw.drawImage(g, paint, viewerPlay.touchScreenImg, cx, cy - 155, 3);
			}
		}
	}

	void pressedSEL_GOSTOP(float x, float y){

		if(bottomPaeView){
			// These y ranges surround the two eaten-card rows. Row 1 is tested first, so a tap
			// where both ranges overlap selects row 1. A tap outside both ranges closes the board
			// view.
			if(y > GameInfo.cY + WhaToo.eatPAE_XY[1][1] && y < GameInfo.cY + WhaToo.eatPAE_XY[1][1] + 104 + 40){
				selectEatPae = 1;
				state = 12;
				GameInfo.soundManager.playFirstEffect(1,false);
			}else if (y > GameInfo.cY + WhaToo.eatPAE_XY[1][0] - 40 && y < GameInfo.cY + WhaToo.eatPAE_XY[1][0] + 104){
				selectEatPae = 0;
				state = 12;
				GameInfo.soundManager.playFirstEffect(1, false);
			}else{
				win_ani = 0;
				bottomPaeView = false;
				GameInfo.soundManager.playFirstEffect(2, false);
			}
		}else{
			// Hit boxes must match the drawing coordinates in drawSEL_GOSTOP. The button sits at
			// cy - 360 + 440 and is 68 tall. The two boxes are centred at cX ± 110 and reach 100
			// across and 70 up and down.
			if (x > GameInfo.cX - 120 && x < GameInfo.cX + 120 && y > GameInfo.cY - 360 + 440
					&& y < GameInfo.cY - 360 + 440 + 68) {
				bottomPaeView = true;
				GameInfo.soundManager.playFirstEffect(1, false);
			} else if (x > GameInfo.cX - 110 - 100 && x < GameInfo.cX - 110 + 100 && y > GameInfo.cY - 360 + 300 - 70
					&& y < GameInfo.cY - 360 + 300 + 70) {
				viewerPlay.matGoEffect.setEffect(this,9,0,13,(byte)0);
				// before_state records where play resumes after the effect shown in state 3.
				// pressedSEL_9P2 returns to it directly.
				before_state = 11;
				state = 3;
			} else if (x > GameInfo.cX + 110 - 100 && x < GameInfo.cX + 110 + 100 && y > GameInfo.cY - 360 + 300 - 70
					&& y < GameInfo.cY - 360 + 300 + 70) {
				GameInfo.soundManager.playEffect(40, false);
				viewerPlay.matGoEffect.setEffect(this,0,0,0,(byte)0);
				aniCount = 0;
				before_state = 9;
				state = 3;
			}
		}
	}

	void drawSEL_9P(Canvas g, Paint paint, int cx, int cy) {
		
		if(bottomPaeView == false){
			
			// 그림자
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(120);
			Utils_Draw.fillRect(g, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720.0F, 1280.0F);
			paint.setAlpha(255);
			
			// 창 그리기
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawWindow3(g, paint, cx, cy - 330, 8);
			} else {
				GameInfo.mainViewer.drawWindow3_blue(g, paint, cx, cy - 330, 8);
			}

			Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[7], cx, cy - 330 + 40, 1);

			Utils_Draw.drawImageHandle(g, paint, viewerPlay.b_cardImg[32], cx, cy - 330 + 120, 1, 0, 1.2f, 1.2f);

			if (GameInfo.theme == 0) {
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[5], cx - 150, cy - 330 + 120 + 100, 3);
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[4], cx + 150, cy - 330 + 120 + 100, 3);
			} else {
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[13], cx - 150, cy - 330 + 120 + 100, 3);
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[12], cx + 150, cy - 330 + 120 + 100, 3);
			} 
			
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawButton6(g, paint, cx - 105, cy - 330 + 410, 36);
			} else {
				GameInfo.mainViewer.drawButton6_blue(g, paint, cx - 105, cy - 330 + 410, 36);
			}
			
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(g, paint, "바닥판보기", cx, cy - 330 + 424, 1, 26);

			
		}else{
			if(aniCount % 4 != 0){
				Utils_Draw.drawImage(g, paint, viewerPlay.touchScreenImg, cx, cy - 155, 3);
			}
		}
		
	}

	/**
	 * This first variant always goes to state 0. pressedSEL_9P2 instead checks plus_p_Check and
	 * either plays an effect or returns to before_state.
	 */
	void pressedSEL_9P1(float x, float y) {
		
		if(bottomPaeView){
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);

		}else{
			
			// Hit boxes mirror drawSEL_9P: the button is at cy - 330 + 410, and the choices are
			// centred at cX ± 150, 220 below cy - 330.
			if (x > GameInfo.cX - 120 && x < GameInfo.cX + 120 && y > GameInfo.cY - 330 + 410
					&& y < GameInfo.cY - 330 + 410 + 68) {
				bottomPaeView = true;
				GameInfo.soundManager.playFirstEffect(1, false);

			} else if (x > GameInfo.cX - 150 - 60 && x < GameInfo.cX - 150 + 60 && y > GameInfo.cY - 330 + 120 + 100 - 70
					&& y < GameInfo.cY - 330 + 120 + 100 + 70) {
				
				// 101 is stored when the card is not moved. 100 is stored after move_9P, as in
				// runRESULT.
				WhaToo.check_9P = 101;
				state = 0;
				GameInfo.soundManager.playFirstEffect(0, false);

			} else if (x > GameInfo.cX + 150 - 60 && x < GameInfo.cX + 150 + 70 && y > GameInfo.cY - 330 + 120 + 100 - 70
					&& y < GameInfo.cY - 330 + 120 + 100 + 70) {
				
				// The 9 card is moved before its state is saved, so the save records the new
				// position.
				viewerPlay.matGoPlay.moveEatPae.move_9P((byte)0);
				eatPae_Save((byte)0,(byte)32);
				WhaToo.check_9P = 100;
				state = 0;
				GameInfo.soundManager.playFirstEffect(0, false);
				
			}
		}
		
		
	}

	void pressedSEL_9P2(float x, float y) {
		
		if(bottomPaeView){
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);
		}else{
			
			if (x > GameInfo.cX - 120 && x < GameInfo.cX + 120 && y > GameInfo.cY - 330 + 410
					&& y < GameInfo.cY - 330 + 410 + 68) {
				bottomPaeView = true;
				GameInfo.soundManager.playFirstEffect(1, false);

			} else if (x > GameInfo.cX - 150 - 60 && x < GameInfo.cX - 150 + 60 && y > GameInfo.cY - 330 + 120 + 100 - 70
					&& y < GameInfo.cY - 330 + 120 + 100 + 70) {
				
				WhaToo.check_9P = 101;
				GameInfo.soundManager.playFirstEffect(0, false);

				// If plus_p_Check holds, effect 30 plays in state 3. Otherwise play returns to
				// before_state, which must already hold a valid state.
				if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())){
					viewerPlay.matGoEffect.setEffect(this,30,0,4,(byte)0);
					state = 3;
				}else{
					state = before_state;
				}

			} else if (x > GameInfo.cX + 150 - 60 && x < GameInfo.cX + 150 + 70 && y > GameInfo.cY - 330 + 120 + 100 - 70
					&& y < GameInfo.cY - 330 + 120 + 100 + 70) {
				
				viewerPlay.matGoPlay.moveEatPae.move_9P((byte)0);
				eatPae_Save((byte)0,(byte)32);
				WhaToo.check_9P = 100;
				
				GameInfo.soundManager.playFirstEffect(0, false);
				
				if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())){
					viewerPlay.matGoEffect.setEffect(this,30,0,4,(byte)0);
					state = 3;
				}else{
					state = before_state;
				}
			}
		}
	}

	
	void drawSEL_SAMEPAE1(Canvas g, Paint paint, int cx, int cy) {
		if(bottomPaeView == false){
			// 그림자
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(120);
			Utils_Draw.fillRect(g, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720.0F, 1280.0F);
			paint.setAlpha(255);
			
			// 창 그리기
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawWindow3(g, paint, cx, cy - 310, 7);
			} else {
				GameInfo.mainViewer.drawWindow3_blue(g, paint, cx, cy - 310, 7);
			}

			Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[6], cx, cy - 310 + 40, 1);
		
			// Both bottom cards of the thrown card's month are offered. Their boxes, 112 wide and
			// 175 tall, must match the hit tests in pressedSEL_SAMEPAE1.
			viewerPlay.drawB_PAE(g, paint,viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1], 0), GameInfo.cX - 100 - 56, GameInfo.cY - 310 + 130, 0);
			viewerPlay.drawB_PAE(g, paint,viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1], 1), GameInfo.cX + 100 - 56, GameInfo.cY - 310 + 130, 0);
			
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawButton6(g, paint, cx - 105, cy - 310 + 380, 36);
			} else {
				GameInfo.mainViewer.drawButton6_blue(g, paint, cx - 105, cy - 310 + 380, 36);
			}
			
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(g, paint, "바닥판보기", cx, cy - 310 + 394, 1, 26);

			
		}else{
			if(aniCount % 4 != 0){
				Utils_Draw.drawImage(g, paint, viewerPlay.touchScreenImg, cx, cy - 155, 3);
			}
		}
	}

	void pressedSEL_SAMEPAE1(float x, float y) {
		if(bottomPaeView){
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);

		}else{
			
			if (x > GameInfo.cX - 120 && x < GameInfo.cX + 120 && y > GameInfo.cY - 310 + 380
					&& y < GameInfo.cY - 310 + 380 + 68) {
				bottomPaeView = true;
				GameInfo.soundManager.playFirstEffect(1, false);

			} else if (x > GameInfo.cX - 100 - 56 && x < GameInfo.cX - 100 - 56 + 112 && y > GameInfo.cY - 310 + 130
					&& y < GameInfo.cY - 310 + 130 + 175) {
				
					WhaToo.throwPae[2] = 1;
					state = 0;
					GameInfo.soundManager.playFirstEffect(0, false);
				
			} else if (x > GameInfo.cX + 100 - 56 && x < GameInfo.cX + 100 - 56 + 112 && y > GameInfo.cY - 310 + 130
					&& y < GameInfo.cY - 310 + 130 + 175) {
				
				WhaToo.throwPae[2] = 0;
				state = 0;
				GameInfo.soundManager.playFirstEffect(0, false);
				
			}
		}
	}

	void drawSEL_SAMEPAE2(Canvas g, Paint paint, int cx, int cy) {
		if(bottomPaeView == false){
			// 그림자
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(120);
			Utils_Draw.fillRect(g, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720.0F, 1280.0F);
			paint.setAlpha(255);
			
			// 창 그리기
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawWindow3(g, paint, cx, cy - 310, 7);
			} else {
				GameInfo.mainViewer.drawWindow3_blue(g, paint, cx, cy - 310, 7);
			}

			Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[6], cx, cy - 310 + 40, 1);
		
			
			// Same layout as drawSEL_SAMEPAE1, but it offers the bottom cards for giriPae.
			viewerPlay.drawB_PAE(g, paint,viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.giriPae[1], 0), GameInfo.cX - 100 - 56, GameInfo.cY - 310 + 130, 0);
			viewerPlay.drawB_PAE(g, paint,viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.giriPae[1], 1), GameInfo.cX + 100 - 56, GameInfo.cY - 310 + 130, 0);
			
			if (GameInfo.theme == 0) {
				GameInfo.mainViewer.drawButton6(g, paint, cx - 105, cy - 310 + 380, 36);
			} else {
				GameInfo.mainViewer.drawButton6_blue(g, paint, cx - 105, cy - 310 + 380, 36);
			}
			
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(g, paint, "바닥판보기", cx, cy - 310 + 394, 1, 26);

			
		}else{
			if(aniCount % 4 != 0){
				Utils_Draw.drawImage(g, paint, viewerPlay.touchScreenImg, cx, cy - 155, 3);
			}
		}
	}

	void pressedSEL_SAMEPAE2(float x, float y) {
		if(bottomPaeView){
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);

		}else{
			
			if (x > GameInfo.cX - 120 && x < GameInfo.cX + 120 && y > GameInfo.cY - 310 + 380
					&& y < GameInfo.cY - 310 + 380 + 68) {
				bottomPaeView = true;
				GameInfo.soundManager.playFirstEffect(1, false);

			} else if (x > GameInfo.cX - 100 - 56 && x < GameInfo.cX - 100 - 56 + 112 && y > GameInfo.cY - 310 + 130
					&& y < GameInfo.cY - 310 + 130 + 175) {
				
				WhaToo.giriPae[2] = 1;
				state = 0;
				GameInfo.soundManager.playFirstEffect(0, false);
				
				
			} else if (x > GameInfo.cX + 100 - 56 && x < GameInfo.cX + 100 - 56 + 112 && y > GameInfo.cY - 310 + 130
					&& y < GameInfo.cY - 310 + 130 + 175) {
				
				WhaToo.giriPae[2] = 0;
				state = 0;
				GameInfo.soundManager.playFirstEffect(0, false);
			}
		}
	}

	
	void runRESULT(){
		
		
		int safeMine = 0;
		// safeMine is the index of the other player, not the winner. This assumes exactly two
		// players, 0 and 1.
		if(WhaToo.winner == 0) safeMine = 1;
		else safeMine = 0;
		
		// The 9 card is moved for that player only when check_9P still equals their index and
		// their double value at slot 3 is 2.
		if(WhaToo.check_9P == safeMine && viewerPlay.matGoPlay.calculate.getDoubleValue(safeMine, 3) == 2 ){
			
			//9번 패를 옮긴다.
			viewerPlay.matGoPlay.moveEatPae.move_9P((byte)1);
			//가져온 상태를 저장한다.
			viewerPlay.matGoPlay.savePaeWhaToo((byte)1,(byte)32);
			WhaToo.check_9P = 100;
			
			// Weighted count of slots 3, 4 and 5 at weights 1, 2 and 3. A total of 0 or anything
			// above 7 resets the slot-3 double back to 1.
			if(viewerPlay.matGoPlay.eatPae.getEatPaeCount(safeMine, 3) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(safeMine, 4) * 2) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(safeMine, 5) * 3) == 0 || viewerPlay.matGoPlay.eatPae.getEatPaeCount(safeMine, 3) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(safeMine, 4) * 2) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(safeMine, 5) * 3) > 7){
				viewerPlay.matGoPlay.calculate.setDoubleValue(safeMine, 3, 1);
			}
			
			// This block runs before resultProcessing and calculateMoney. Any change to the double
			// value is therefore in place when the settlement runs.
			viewerPlay.matGoPlay.calculateSaveWhatoo(safeMine);
		}
		
		viewerPlay.resultProcessing(WhaToo.winner);	
		//돈 정산을 한다.====================
		viewerPlay.calculateMoney(WhaToo.winner);
		
		
		//결과 상태를 보여준다.========================
		viewerPlay.setStateViewer(viewerPlay.s_RESULT);
		
	}
	
	
	@Override
	public void chargeResult(int cnt) {
	}

	
	void drawEAT_PAE_VIEW(Canvas g, Paint paint, int cx, int cy) {
		
		viewerPlay.drawDETAIL_EAT_PAE(g, paint, cx, cy, selectEatPae);
		
	}


	void pressedEAT_PAE_VIEW(float x, float y) {
		backKeyEAT_PAE_VIEW();
	}

	/**
	 * Any tap or back key leaves the detail view the same way.
	 */
	void backKeyEAT_PAE_VIEW() {
		state = 4;
		GameInfo.soundManager.playFirstEffect(1,false);
	}


	@Override
	public void setSubState(int subState) {
		
	}


	@Override
	public boolean isEventPossible() {
		// Always false for this state.
		return false;
	}


	@Override
	public void destroy() {
		
	}


	@Override
	public void pointDragged(float x, float y) {
		
	}


	@Override
	public void pointReleased(float x, float y) {
		
	}
	
	
	private long returnItemDouble(){
		return 1L;
	}

	
	
	
	
}
