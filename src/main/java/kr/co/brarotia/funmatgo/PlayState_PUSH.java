/*
 * Runs the opening of a round as a state machine driven by run() and paint(). Cards are dealt with
 * a timed animation. Any month-13 card on the bottom goes to the current player's pile and is
 * replaced from the draw pile, and bottom cards of the same month are stacked. A president hand on
 * either side can then lead to a choice dialog, an effect, a drawn round or the result. Otherwise
 * a mission panel slides in and play passes to the wait state, through a jackpot popup when the
 * jackpot count is reached. The timed states share speedCount and aniCount: each run() adds one to
 * speedCount, and once it passes ANI_SPEED it wraps to 0 and aniCount advances, so work guarded by
 * speedCount==0 happens once per step.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

public class PlayState_PUSH implements StateView {
	private ViewerPlay viewerPlay;
	
	/**
	 * Sub-states that run() and paint() switch on. S_RESULT and S_NAGARI have no paint case
	 * because their run step leaves this viewer on its first call.
	 */
	private final int S_PAE_PUSH 				= 0;
	private final int S_BOTTOM_JOKER_CHECK 		= 1;
	private final int S_PRESIDENT_SEL		 	= 2;
	private final int S_EVENT_EFFECT		 	= 3;
	private final int S_MISSION_VIEW		 	= 4;
	private final int S_JACKPOT_POPUP		 	= 5;
	
	private final int S_RESULT		 			= 6;
	private final int S_NAGARI		 			= 7;
	
	private int state;
	/**
	 * State that returnState() restores; it is set just before entering S_EVENT_EFFECT, whose
	 * effect receives this object.
	 */
	private int before_state;
	
	/**
	 * Bottom slot of the month-13 card being moved, or 99 when none was found.
	 */
	private byte  bottomIndex;
	/**
	 * Card code read from that slot before it is cleared, so it can still be drawn and saved after
	 * the slot holds 99.
	 */
	private byte  bottomPaeCode;
	/**
	 * When true the president dialog is hidden so the board can be seen, and any touch brings the
	 * dialog back.
	 */
	private boolean bottomPaeView;

	private int win_ani, speedCount, aniCount;
	
	public PlayState_PUSH(ViewerPlay viewerPlay) {
		this.viewerPlay = viewerPlay;
	}
	
	@Override
	public void init() {
		viewerPlay.isJackpot =false;
		
		viewerPlay.matGoPlay.initDataWhaToo();
		viewerPlay.matGoPlay.mission.setMission(GameInfo.npc_count);
		
		// The winner's side starts, and now_player is also the side that receives month-13 cards
		// during the bottom check.
		WhaToo.now_player = WhaToo.winner;
		
		// Both players' slot 7 values get the same two factors, nagari first and then push.
		viewerPlay.matGoPlay.calculate.multiplyDoubleValue(0, 7, WhaToo.nagari);
		viewerPlay.matGoPlay.calculate.multiplyDoubleValue(1, 7, WhaToo.nagari);
		
		viewerPlay.matGoPlay.calculate.multiplyDoubleValue(0, 7, WhaToo.push);
		viewerPlay.matGoPlay.calculate.multiplyDoubleValue(1, 7, WhaToo.push);
		
		// The multiplier is fetched only on a jackpot round; runMISSION_VIEW uses the same test to
		// decide whether to show the popup.
		if(viewerPlay.jackpot>=GameInfo.JACKPOT_COUNT){
			viewerPlay.jackpotDoubleAD = viewerPlay.getADJackpotDouble(2);
		}
		
		// 99 marks that no month-13 slot is known. The counters start at 0 so the dealing schedule
		// in runPAE_PUSH begins at its first step.
		bottomIndex = 99;
		bottomPaeCode = 0;
		win_ani = 0;
		aniCount = 0;
		speedCount = 0;
		state = S_PAE_PUSH;
	}

	@Override
	public void setSubState(int subState) {
		
	}
	
	
	@Override
	public boolean isEventPossible() {
		return false;
	}
	
	
	@Override
	public void pointPressed(float x, float y) {
		
		// Only the president dialog and the jackpot popup take touches; the other states advance
		// on timers alone.
		switch (state) {
		
		
		case S_PRESIDENT_SEL :
			pressedPRESIDENT_SEL(x, y);
			break;
			
		case S_JACKPOT_POPUP :
			pressedJACKPOT_POPUP(x, y);
			
			break;
		}
	}

	@Override
	public void pointDragged(float x, float y) {
		
		
	}

	@Override
	public void pointReleased(float x, float y) {
		
		
	}
	

	@Override
	public void backKeyPressed() {
		
	}
	

	@Override
	public void returnState() {
		// Called with before_state already set, so the state after an effect is the one chosen
		// when that effect was started.
		state = before_state; 
	}

	
	@Override
	public void destroy() {
		
	}
	
	@Override
	public void run() {
		switch (state) {
		case S_PAE_PUSH				: runPAE_PUSH();				break;
		case S_BOTTOM_JOKER_CHECK 	: runBOTTOM_JOKER_CHECK();		break;
		case S_PRESIDENT_SEL 		: runPRESIDENT_SEL();			break;
		case S_EVENT_EFFECT 		: runEVENT_EFFECT();			break;
		case S_MISSION_VIEW 		: runMISSION_VIEW();			break;
		case S_JACKPOT_POPUP 		: runJACKPOT_POPUP();			break;
		case S_RESULT 				: runRESULT();					break;
		case S_NAGARI 				: runNAGARI();					break;
		}
	}

	@Override
	public void paint(Canvas g, Paint p) {
		// Board and cards are drawn first on every frame, so each state's overlay lands on top of
		// them.
		viewerPlay.drawBOTTOM_PAN(g,p, GameInfo.cX, GameInfo.cY,2);
		viewerPlay.drawALL_PAE(g, p, GameInfo.cX, GameInfo.cY, 0,false);
		switch (state) {
		case S_PAE_PUSH				: drawPAE_PUSH(g, p,GameInfo.cX, GameInfo.cY);			break;
		case S_BOTTOM_JOKER_CHECK 	: drawBOTTOM_JOKER_CHECK(g, p,GameInfo.cX, GameInfo.cY);		break;
		case S_PRESIDENT_SEL 		: drawPRESIDENT_SEL(g, p,GameInfo.cX, GameInfo.cY);			break;
		case S_EVENT_EFFECT 		: drawEVENT_EFFECT(g, p,GameInfo.cX, GameInfo.cY);			break;
		case S_MISSION_VIEW 		: drawMISSION_VIEW(g, p,GameInfo.cX, GameInfo.cY);			break;
		case S_JACKPOT_POPUP 		: drawJACKPOT_POPUP(g, p,GameInfo.cX, GameInfo.cY);			break;
		}
	}

	public void eatPae_Save(byte eatWho, byte eatPae){
		viewerPlay.matGoPlay.savePaeWhaToo(eatWho, eatPae);
	}
	
	
	// returns the bottom slot holding a month-13 card, or 99 if there is none
	byte bottomPaeJoker_Check(){
		
		// Only layer 0 of each of the eight slots is checked, and the lowest slot is returned
		// first.
		for(int inc=0; inc<8; inc++) if(WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(inc, 0)][0]==13) return (byte) inc;
		
		return 99;
	}
	
	/**
	 * Stacks bottom cards of the same month into one slot. For each non-empty slot, later slots
	 * with the same whaToo[..][0] value are moved into its layers 1, 2, 3 and emptied. For
	 * example, month-4 cards in slots 0, 3 and 5 end up in layers 0-2 of slot 0 with index 2, and
	 * slots 3 and 5 become 99.
	 */
	void bottomPae_Check(){
		int index = 0;
	
		for(int outer=0; outer<8; outer++){
			index = 0;
			
			// 99 marks an empty slot, including slots already emptied as an earlier slot's inner
			// match.
			if(viewerPlay.matGoPlay.gamePae.getBottomPae(outer, 0)!=99){
				
				for(int inner=outer+1; inner<8; inner++){
					if(viewerPlay.matGoPlay.gamePae.getBottomPae(inner, 0)!=99){
						if(WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(outer, 0)][0]==WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(inner, 0)][0]){
							++index;
							viewerPlay.matGoPlay.gamePae.setBottomPae(outer, index, viewerPlay.matGoPlay.gamePae.getBottomPae(inner, 0));
							viewerPlay.matGoPlay.gamePae.setBottomPae(inner, 0, 99);
						}
						
					}
				}
			
				// Four of one month: each layer is given to the winner and cleared in turn,
				// leaving the slot empty.
				if(index==3){
					
					for(int j=0; j<4; j++){
						eatPae_Save(WhaToo.winner, viewerPlay.matGoPlay.gamePae.getBottomPae(outer, j));
						viewerPlay.matGoPlay.gamePae.setBottomPae(outer, j, 99);
					}
					
				}else if(index==2){
					// Three of one month: the AI gets the month minus one, so month 4 passes 3.
					viewerPlay.matGoPlay.matGoAI.setEatState((WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(outer, 0)][0])-1, 2);
				}
			}
		}
	}
	
	/**
	 * Deals in seven calls at aniCount 1, 3, 6, 9, 11, 14 and 17, while drawPAE_PUSH animates the
	 * steps in between. With an ANI_SPEED of 2 each step lasts three runs, so the switch at step
	 * 18 comes on run 54.
	 */
	void runPAE_PUSH(){
		if(++speedCount>viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
		}
		
		if(speedCount==0){
			if(aniCount==1)viewerPlay.matGoPlay.distributeWhaToo(0);
			else if(aniCount==3)viewerPlay.matGoPlay.distributeWhaToo(1);
			else if(aniCount==6)viewerPlay.matGoPlay.distributeWhaToo(2);
			else if(aniCount==9)viewerPlay.matGoPlay.distributeWhaToo(3);
			else if(aniCount==11)viewerPlay.matGoPlay.distributeWhaToo(4);
			else if(aniCount==14)viewerPlay.matGoPlay.distributeWhaToo(5);
			else if(aniCount==17)viewerPlay.matGoPlay.distributeWhaToo(6);
			else if(aniCount==18){
				// aniCount is reset so the bottom check starts at its own step 1.
				aniCount = 0;
				state = S_BOTTOM_JOKER_CHECK;
			}
		}
	}
	
	/**
	 * Steps 2 and 10 show card backs placed on bottom slots 2, 0 and then 3, 1. The other listed
	 * steps show hands flying to each side, with a sound on the first frame of steps 2, 5, 8, 10,
	 * 13 and 16.
	 */
	void drawPAE_PUSH(Canvas g, Paint p,int cX, int cY){
		if(aniCount==2){
			if(speedCount==0) GameInfo.soundManager.playEffect(0, false);
			
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], WhaToo.bottomPAE_XY[2][0]+cX+18-89 -18, WhaToo.bottomPAE_XY[2][1]+cY+20, 0);
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], WhaToo.bottomPAE_XY[2][0]+cX+18, WhaToo.bottomPAE_XY[2][1]+cY+20, 0);
			
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], WhaToo.bottomPAE_XY[0][0]+cX+18-89 -18, WhaToo.bottomPAE_XY[0][1]+cY-20, 0);
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], cX+WhaToo.bottomPAE_XY[0][0]+18, cY+WhaToo.bottomPAE_XY[0][1]-20, 0);
			
		}else if(aniCount==4){
			// When winner is 0 the NPC hand is animated first, at steps 4-5 and 12-13, and the
			// user's at 7-8 and 15-16; otherwise the order is reversed.
			if(WhaToo.winner==0)npcPaePush(g, p, cX, cY, 0);
			else userPaePush(g, p, cX, cY, 0);
			
		}else if(aniCount==5){
			
			if(speedCount==0) GameInfo.soundManager.playEffect(0, false);
			if(WhaToo.winner==0)npcPaePush(g, p, cX, cY, 1);
			else userPaePush(g, p, cX, cY, 1);
			
		}else if(aniCount==7){
			
			if(WhaToo.winner==0)userPaePush(g, p, cX, cY, 0);
			else npcPaePush(g, p, cX, cY, 0);
			
		}else if(aniCount==8){
			
			if(speedCount==0) GameInfo.soundManager.playEffect(0, false);
			if(WhaToo.winner==0)userPaePush(g, p, cX, cY, 1);
			else npcPaePush(g, p, cX, cY, 1);
			
		}else if(aniCount==10){
			if(speedCount==0) GameInfo.soundManager.playEffect(0, false);
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], WhaToo.bottomPAE_XY[3][0]+cX-18, WhaToo.bottomPAE_XY[3][1]+cY+20, 0);
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], WhaToo.bottomPAE_XY[3][0]+cX-18+89+18, WhaToo.bottomPAE_XY[3][1]+cY+20, 0);
			
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], WhaToo.bottomPAE_XY[1][0]+cX-18, WhaToo.bottomPAE_XY[1][1]+cY-20, 0);
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], cX+WhaToo.bottomPAE_XY[1][0]-18+89+18, cY+WhaToo.bottomPAE_XY[1][1]-20, 0);
			
		}else if(aniCount==12){
			
			if(WhaToo.winner==0)npcPaePush(g, p, cX, cY, 0);
			else userPaePush(g, p, cX, cY, 0);
			
		}else if(aniCount==13){
			if(speedCount==0) GameInfo.soundManager.playEffect(0, false);
			if(WhaToo.winner==0)npcPaePush(g, p, cX, cY, 1);
			else userPaePush(g, p, cX, cY, 1);
			
		}else if(aniCount==15){
			
			if(WhaToo.winner==0)userPaePush(g, p, cX, cY, 0);
			else npcPaePush(g, p, cX, cY, 0);
			
		}else if(aniCount==16){
			if(speedCount==0) GameInfo.soundManager.playEffect(0, false);
			if(WhaToo.winner==0)userPaePush(g, p, cX, cY, 1);
			else npcPaePush(g, p, cX, cY, 1);
			
		}
	}
	
	/**
	 * Five card backs in a diagonal below the centre. With _ani 0 they run from cX+75 to cX-25 in
	 * 25 px steps, starting at cY+100 and rising 10 px each. With _ani 1 they spread 54 px apart,
	 * 65 px lower.
	 */
	private void userPaePush(Canvas g, Paint p,int cX, int cY, int _ani){
		if(_ani==0){
			for(int inc=0; inc<5; inc++) Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], cX + 75-inc*25, cY+100-inc*10, 6);
			
		}else if(_ani==1){
			for(int inc=0; inc<5; inc++) Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], cX + 130-inc*54, cY+165-inc*10, 6);
		}
	}
	
	/**
	 * Same x layout as userPaePush, mirrored above the centre at cY-200 and cY-265.
	 */
	private void npcPaePush(Canvas g, Paint p,int cX, int cY, int _ani){
		if(_ani==0){
			for(int inc=0; inc<5; inc++) Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], cX + 75-inc*25, cY-200 -inc*10, 6);
			
		}else if(_ani==1){
			for(int inc=0; inc<5; inc++) Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[0], cX + 130-inc*54, cY-265 -inc*10, 6);
		}
	}
	
	/**
	 * Step 1 looks for a month-13 card on the bottom. If one is found, steps 2, 3 and 6 move it to
	 * now_player and refill the slot from the draw pile. If none is found, the round branches on
	 * president hands.
	 */
	void runBOTTOM_JOKER_CHECK(){
		if(++speedCount>viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
		}
		
		if(speedCount==0){
			if(aniCount==1){
					
				// The assignment stores 99 when no slot holds month 13, and only then does the
				// round move on.
				if((bottomIndex=bottomPaeJoker_Check())==99){
					
					// Sorting and stacking wait until no month-13 card remains, so replacement
					// cards are included in the stacking.
					viewerPlay.matGoPlay.gamePae.sortPlayerPae(0);
					bottomPae_Check();
					aniCount = 0;
					
					boolean userPresident = viewerPlay.matGoPlay.presidentWhaToo(0);
					boolean computerPresident = viewerPlay.matGoPlay.presidentWhaToo(1);
					
					// Both sides hold a president: the state after the effect is S_NAGARI, which
					// sets the push viewer again.
					if(userPresident&&computerPresident){
						
						viewerPlay.matGoEffect.setEffect(this, 1, 0, 10, (byte) 0);
						before_state = S_NAGARI;
						state = S_EVENT_EFFECT;
						
						
					}else if(userPresident&&!computerPresident){
						
						win_ani = 0;
						state = S_PRESIDENT_SEL;
						GameInfo.soundManager.playEffect(45, false);
						
					}else if(!userPresident&&computerPresident){
					
						// The AI chooses for the computer. True continues to the mission panel;
						// false ends the round through an effect and then the result.
						if(viewerPlay.matGoPlay.matGoAI.ai_President((byte)1)){
							
							aniCount = 0;
							state = S_MISSION_VIEW;
							
						}else{
						
							viewerPlay.matGoEffect.setEffect(this, 2, 0, 12, (byte) 1);
							win_ani = 0;
							before_state = S_RESULT;
							state = S_EVENT_EFFECT;
						}
						
					}else{
						aniCount = 0;
						state = S_MISSION_VIEW;
					}
					
				}else{
					// The code is kept here because step 2 overwrites the slot with 99.
					bottomPaeCode = viewerPlay.matGoPlay.gamePae.getBottomPae(bottomIndex, 0);
				}
							
			}
			else if(aniCount==2)viewerPlay.matGoPlay.gamePae.setBottomPae(bottomIndex, 0, 99);
			else if(aniCount==3)eatPae_Save(WhaToo.now_player, bottomPaeCode);
			
			else if(aniCount==6){
				// The next draw-pile card fills the slot. Resetting aniCount sends the next step
				// back to the check at step 1, so replacement repeats until the bottom holds no
				// month-13 card.
				viewerPlay.matGoPlay.gamePae.setBottomPae(bottomIndex, 0, viewerPlay.matGoPlay.gamePae.getGiriPae(WhaToo.giri_pae_count));
				++WhaToo.giri_pae_count;
				aniCount = 0;
			}
		}
	}
	
	/**
	 * Shows the steps of the month-13 move: the card at step 2, a card back at step 4 and the
	 * replacement's face at step 5.
	 */
	void drawBOTTOM_JOKER_CHECK(Canvas g, Paint p,int cX, int cY){
		if(aniCount==2){
			
			if(speedCount==0) GameInfo.soundManager.playEffect(6, false);

			// Drawn at now_player's eaten-card row, shifted 114 px up for player 0 and down for
			// player 1.
			viewerPlay.drawS_PAE(g, p,
					bottomPaeCode,
					cX+WhaToo.eatPAE_XY[0][3],
					cY+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?-114:114), 0);
			
		}else if(aniCount==4){
			
			if(speedCount==0) GameInfo.soundManager.playEffect(6, false);
			
			Utils_Draw.drawImage(g, p, viewerPlay.m_giriCardImg[1], cX+WhaToo.giriPAE_XY[0], cY+WhaToo.giriPAE_XY[1]-14, 0);

		}else if(aniCount==5){
			// giri_pae_count is only advanced at step 6, so this is the card that step 6 places in
			// the slot.
			viewerPlay.drawM_PAE(g, p, viewerPlay.matGoPlay.gamePae.getGiriPae(WhaToo.giri_pae_count), cX+WhaToo.giriPAE_XY[0], cY+WhaToo.giriPAE_XY[1]-14, 0);
		}
	}
	
	void pressedJACKPOT_POPUP(float x, float y){
		
		// A 60 px square hit box centred on the exit image at cX+220, cY-215.
		if(x>GameInfo.cX+220-30 && x<GameInfo.cX+220+30 && y>GameInfo.cY-230+15-30 && y<GameInfo.cY-230+15+30 ){
			GameInfo.soundManager.playFirstEffect(2, false);
			viewerPlay.setStateViewer(viewerPlay.s_WAIT);
		}
	}
	
	/**
	 * aniCount cycles 0 to 7 only to blink the touch hint in drawPRESIDENT_SEL, which is hidden at
	 * steps 0 and 4.
	 */
	void runPRESIDENT_SEL(){
		if(++speedCount>viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
		}
		
		if(aniCount>7) aniCount = 0;
	}
	
	void drawPRESIDENT_SEL(Canvas g, Paint p,int cX, int cY){
		if(!bottomPaeView){
			
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(g, p, GameInfo.cX-360, GameInfo.cY-640, 720.0F, 1280.0F);
			p.setAlpha(255);
			
			if(GameInfo.theme==0) GameInfo.mainViewer.drawWindow3(g, p, cX, cY-360, 10);
			else GameInfo.mainViewer.drawWindow3_blue(g, p, cX, cY-360, 10);
			
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[1], cX, cY-360+40, 1);
			
			for(int i=0; i<4; i++){
				
				// Card codes of month m are (m-1)*4 to (m-1)*4+3, so month 3 gives 8 to 11, laid
				// 95 px apart from cX-187.
				viewerPlay.drawM_PAE(g, p, (viewerPlay.matGoPlay.gamePae.getPresidentPae(0, 0)-1)*4+i, cX-178-9+i*95, cY-360+120, 0);
				
			}

			// Two choice buttons centred at cX-110 and cX+110, both at cY-10; pressedPRESIDENT_SEL
			// tests 180 by 140 boxes around these centres.
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[GameInfo.theme==0?2:10], cX-110, cY-360+350, 3);
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[GameInfo.theme==0?3:11], cX+110, cY-360+350, 3);
			

			if(GameInfo.theme==0) GameInfo.mainViewer.drawButton6(g, p, cX-105, cY+110, 36);
			else GameInfo.mainViewer.drawButton6_blue(g, p, cX-105, cY+110, 36);
			Utils_Draw.setColor(p, "#ffffff");
			Utils_Draw.drawString(g, p, "바닥패보기", cX, cY+110+14, 1, 26);
			
		}else{
			if(aniCount%4!=0){
				Utils_Draw.drawImage(g, p, viewerPlay.touchScreenImg, cX, cY-155, 3);
			}
		}
	}
	
	void pressedPRESIDENT_SEL(float x, float y){
		
		if(bottomPaeView){
			
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);
			
		}else{
			// Box for the bottom-view button, 240 px wide from cY+110 to cY+180.
			if(x>GameInfo.cX-120 && x<GameInfo.cX+120 && y>GameInfo.cY+110 && y<GameInfo.cY+110+70){
				bottomPaeView = true;
				//바닥패보기.
				GameInfo.soundManager.playFirstEffect(1, false);
			}else if(x>GameInfo.cX-110-90 && x<GameInfo.cX-110+90 && y>GameInfo.cY-360+350-70 && y<GameInfo.cY-360+350+70){
				
				// Left choice: the counters are reset so the mission panel starts from its first
				// slide offset.
				aniCount = 0;
				speedCount = 0;
				GameInfo.soundManager.playFirstEffect(0, false);
				state = S_MISSION_VIEW;
				
			}else if(x>GameInfo.cX+110-90 && x<GameInfo.cX+110+90 && y>GameInfo.cY-360+350-70 && y<GameInfo.cY-360+350+70){
				
				GameInfo.soundManager.playFirstEffect(0, false);
				// Right choice ends the round, with the result run after the effect returns to
				// before_state.
				viewerPlay.matGoEffect.setEffect(this, 2, 0, 0, (byte) 0);
				win_ani = 0;
				before_state = S_RESULT;
				state = S_EVENT_EFFECT;
			}
		}
	}
	
	void test_Pae(){
		
		
	}
	
	

	void runEVENT_EFFECT(){
		viewerPlay.matGoEffect.run();
		
	}
	
	void drawEVENT_EFFECT(Canvas g, Paint p,int cX, int cY){
		
		// While the effect is in its state 2 and its count has started, player 1's president month
		// is drawn beneath it. The effect itself is painted last, on top.
		if(viewerPlay.matGoEffect.isState((short) 2))
				if(viewerPlay.matGoEffect.returnAniCount()>0) {
					
							Utils_Draw.setColor(p, 0, 0, 0);
							p.setAlpha(90);
							Utils_Draw.fillRect(g, p, GameInfo.cX-360, GameInfo.cY-640, 720.0F, 1280.0F);
							p.setAlpha(255);
							
							if(GameInfo.theme==0) GameInfo.mainViewer.drawWindow3(g, p, cX, cY-360, 8);
							else GameInfo.mainViewer.drawWindow3_blue(g, p, cX, cY-360, 8);
							
							Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[1], cX, cY-360+50, 1);
							for(int i=0; i<4; i++){
								
								viewerPlay.drawM_PAE(g, p, (viewerPlay.matGoPlay.gamePae.getPresidentPae(1, 0)-1)*4+i, cX-178-9+i*95, cY-360+170, 0);
								
							}
		
				}
		
		viewerPlay.matGoEffect.paint(g, p);
	}
	
	void runMISSION_VIEW(){
		if(++speedCount>viewerPlay.ANI_SPEED){
			speedCount = 0;
			aniCount++;
		}
		
		// The panel is gone from frame 19. This extra frame lets it stay cleared before the wait
		// state starts, or before the popup of a jackpot round.
		if(aniCount>20) {
			aniCount = 0;
			// Same jackpot test as init. speedCount is reset so the popup's 30-step timer starts
			// clean.
			if(viewerPlay.jackpot>=GameInfo.JACKPOT_COUNT){
				speedCount = 0;
				state = S_JACKPOT_POPUP;
			}else viewerPlay.setStateViewer(viewerPlay.s_WAIT);
		}
	}
	
	
	void drawMISSION_VIEW(Canvas g, Paint p,int cX, int cY){
		
		// mainX slides the panel: 500 px right at step 0, 100 px closer each step until 0 at step
		// 5, held through step 16, then -300 and -500 at steps 17 and 18, and not drawn from step
		// 19.
		int mainX = 0;
		// The sound is tied to speedCount 1 of step 0, so it plays once as the panel starts.
		if(aniCount==0){mainX = 500; if(speedCount==1) GameInfo.soundManager.playEffect(19, false);}
		else if(aniCount==1)mainX = 400;
		else if(aniCount==2)mainX = 300;
		else if(aniCount==3)mainX = 200;
		else if(aniCount==4)mainX = 100;
		else if(aniCount>=5 && aniCount<17)mainX = 0;
		else if(aniCount==17)mainX = -300;
		else if(aniCount==18)mainX = -500;
		else if(aniCount>=19)return;
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(140);
		Utils_Draw.fillRect(g, p, GameInfo.cX-360, GameInfo.cY-640, 720.0F, 1280.0F);
		p.setAlpha(255);
		
		if(GameInfo.theme==0) GameInfo.mainViewer.drawWindow4(g, p, cX+mainX, cY-370, 44);
		else GameInfo.mainViewer.drawWindow4_blue(g, p, cX+mainX, cY-370, 44);
		
		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[0], cX+mainX, cY-400, 1);

		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[4], cX+mainX-225, cY-245-50, 0);
		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[6], cX+mainX-250, cY-245+5, 0);
		
		// Four main-mission cards at 0.794 scale, 73 px apart; the sub-mission row below uses
		// three cards 109 px apart.
		for(int inc=0; inc<4; inc++) Utils_Draw.drawImageHandle(g, p,viewerPlay.b_cardImg[viewerPlay.matGoPlay.mission.getMainMissionPae(inc,0)],cX+mainX-225+inc*73, cY-245+25, 0, 0.0F, 0.794F, 0.794F);
		
		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[1], cX+mainX+120-10, cY-220+40+10, 0);
		Utils_Draw.drawNUMBER(g, p, GameInfo.mainViewer.numberImg[7], viewerPlay.matGoPlay.mission.getMainMissionDouble(0), cX+mainX+120+45+30, cY-220+40, 2, -5);
		
		
		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[5], cX+mainX-225, cY+30-50, 0);
		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[6],cX+mainX-250, cY+30+5, 0);
		
		for(int inc=0; inc<3; inc++)Utils_Draw.drawImageHandle(g, p, viewerPlay.b_cardImg[viewerPlay.matGoPlay.mission.getSubMissionPae(inc,0)],cX+mainX-225+inc*109,cY+30+25,0, 0.0F, 0.794F, 0.794F);
		
		Utils_Draw.drawImage(g, p, viewerPlay.newMissionImg[2], cX+mainX+120-10, cY+30+25+40+10, 0);
		Utils_Draw.drawNUMBER(g, p, GameInfo.mainViewer.numberImg[8], viewerPlay.matGoPlay.mission.getSubMissionDouble(0),cX+mainX+120+45+30, cY+30+25+40, 2, -5);
	}
	
	/**
	 * Closes on its own once aniCount passes 30, unless the exit box is touched first.
	 */
	void runJACKPOT_POPUP(){
		if(++speedCount>viewerPlay.ANI_SPEED){
			speedCount = 0;
			
			if(++aniCount > 30) viewerPlay.setStateViewer(viewerPlay.s_WAIT);
			
		}
	}
	
	void drawJACKPOT_POPUP(Canvas g, Paint p,int cX, int cY){
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(140);
		Utils_Draw.fillRect(g, p, GameInfo.cX-360, GameInfo.cY-640, 720.0F, 1280.0F);
		p.setAlpha(255);
		
		if(GameInfo.theme==0) GameInfo.mainViewer.drawWindow3(g, p, cX, cY-230-20, 13);
		else GameInfo.mainViewer.drawWindow3_blue(g, p, cX, cY-230-20, 13);
		
		Utils_Draw.drawImageHandle(g, p, viewerPlay.jackpotImg[2], cX, cY-230-20, 5, 0.0f, 0.7f, 0.7f);
		Utils_Draw.drawImageHandle(g, p, viewerPlay.jackpotImg[0], cX, cY-230+15, 1, 0.0f, 0.7f, 0.7f);
		
		Utils_Draw.drawImage(g, p, viewerPlay.exitImg, cX+220, cY-230+15, 3);
		
		p.setTypeface(GameInfo.TEXT_FONT);
		
		Utils_Draw.setColor(p, "#ffffff");
		
		Utils_Draw.drawString(g, p, "이번판은 ", cX-100, cY-230+50+130+20, 5, 32);
		
		Utils_Draw.setColor(p, "#8f191c");
		
		Utils_Draw.drawString(g, p, "대박판", cX+10, cY-230+50+130+20, 5, 32);
		
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "입니다.", cX+110, cY-230+50+130+20, 5, 32);
		
		
		Utils_Draw.setColor(p, "#ffde00");
		
		// The multiplier is read again from getADJackpotDouble(2) on each frame.
		Utils_Draw.drawString(g, p, viewerPlay.getADJackpotDouble(2)+" 배", cX, cY-230+50+130+80, 1, 60);
		
	
		Utils_Draw.setColor(p, "#ffffff");
		
		Utils_Draw.drawString(g, p, "리워드 광고를 시청하시면", cX, cY-230+50+280+100, 5, 32);
		
		Utils_Draw.setColor(p, "#8f191c");
		Utils_Draw.drawString(g, p, "대박판", cX-50+26, cY-230+50+280+140, 6, 32);
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "이 됩니다.", cX-50+32, cY-230+50+280+140, 4, 32);

	}
	
	
	void runRESULT(){
		
		// eatWho is the side that did not win: 1 when winner is 0, otherwise 0.
		int eatWho = WhaToo.winner==0?1:0;
		// Runs only when the 9P card was flagged for this player and their slot 3 value is 2.
		if(WhaToo.check_9P == eatWho && viewerPlay.matGoPlay.calculate.getDoubleValue(eatWho, 3)==2){
			//9P
			viewerPlay.matGoPlay.moveEatPae.move_9P((byte) eatWho);
			viewerPlay.matGoPlay.savePaeWhaToo((byte) eatWho,(byte) 32);
			
			// 100 clears the flag so the move is not repeated.
			WhaToo.check_9P = 100;
			
			// Weighted count: P cards count 1, P2 cards count 2, P3 cards count 3. If
			// the total is 0 or above 7, value slot 3 is reset to 1. For example, counts 2, 1, 1
			// give 7 and keep it; 3, 1, 1 give 8 and reset it.
			if( (viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P)+viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P2)*2+viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P3)*3)==0
					|| (viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P)+viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P2)*2+viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P3)*3)>7){
				viewerPlay.matGoPlay.calculate.setDoubleValue(eatWho, 3, 1);
			}
			
			viewerPlay.matGoPlay.calculateSaveWhatoo(eatWho);
		}
		
		// Results and money are computed before the viewer switches to the result screen, so this
		// state runs once.
		viewerPlay.resultProcessing(WhaToo.winner);
		viewerPlay.calculateMoney(WhaToo.winner);
	
		
		viewerPlay.setStateViewer(viewerPlay.s_RESULT);
	}
	
	void runNAGARI(){
		// The drawn round hands control back to the push viewer state.
		viewerPlay.setStateViewer(viewerPlay.s_PUSH);
	}
	
	@Override
	public void chargeResult(int charge) {
		
	}
	
}
