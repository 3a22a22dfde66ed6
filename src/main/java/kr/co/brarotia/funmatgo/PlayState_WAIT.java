/*
 * Runs the turn-wait phase of a two-player card game: it waits for the NPC's timed throw, or for
 * player 0 to throw by pressing and releasing on a hand card or by tapping a bottom pile.
 * Meanwhile it can show dialogs over the board for eaten cards, quitting, card choice and jackpot
 * ads. A single state field chooses which run, paint, press, release and back-key handler acts,
 * and handlers move between states or hand control to another viewer through setStateViewer. Every
 * throw writes the hand index to WhaToo.throwPaePosi and the card to WhaToo.throwPae[0], then sets
 * that slot to 99 before switching to the play viewer. Board, hand, score and save data are shared
 * through viewerPlay.matGoPlay and the static GameInfo and WhaToo fields.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

/**
 * Implemented as a StateView so the host can route frame ticks, drawing, touches and the back key
 * here; init chooses the first state from WhaToo.now_player.
 */
public class PlayState_WAIT implements StateView{
	private ViewerPlay viewerPlay;
	
	private int sub_state;
	private int state;
	/**
	 * Saved state that returnState restores and that both 9P options fall back to when
	 * plus_p_Check reports no follow-up effect.
	 */
	private int before_state;
	
	/**
	 * Values of state; run, paint, pointPressed and backKeyPressed each switch on it, and
	 * SEL_SAMEPAE3 and SEL_9P2 share one run step.
	 */
	private final int S_NPC_WAIT        = 0;
	private final int S_GAME_WAIT       = 1;
	private final int S_EAT_PAE_VIEW    = 2;
	private final int S_EVENT_EFFECT    = 3;
	private final int SEL_SAMEPAE3      = 4;
	private final int SEL_9P2           = 5;
	private final int S_EXIT            = 6;
	private final int S_JACKPOT         = 7;
	private final int S_JACKPOT_NORMAL  = 8;
	
	//-----------------------------------------------------------------------------
	private int aniCount;
	/**
	 * Frames since the last animation tick; a tick fires once it exceeds viewerPlay.ANI_SPEED, or
	 * 15 in the NPC wait, and then it restarts at zero.
	 */
	private int speedCount;
	private int button_ani;
	private int win_ani;
	
	/**
	 * Which player's eaten cards the detail view draws: 1 from the band at eatPAE_XY[1][1], 0 from
	 * the band at eatPAE_XY[1][0].
	 */
	private byte selectEatPae;
	/**
	 * Hand index from the last press on the player's hand, or 99 for none; each return to
	 * GAME_WAIT from a dialog sets it back to 99, so a later release cannot throw a card picked
	 * before the dialog opened.
	 */
	private byte select;
	
	/**
	 * Wait-board frame passed to drawBOTTOM_PAN and drawALL_PAE; together with waitAniFalling it
	 * bounces within 0 to 6.
	 */
	private int waitAniCount;
	private boolean waitAniFalling;
	
	/**
	 * Up to three hand indices whose cards match the touched bottom pile, filled in hand order; 99
	 * marks an unused entry.
	 */
	private byte[] samePae3_check = {(byte)99,(byte)99,(byte)99};
	/**
	 * While true, the choice dialogs are hidden and the board shows with a blinking touch prompt;
	 * any press turns it back off.
	 */
	private boolean bottomPaeView;
	//=============================================================================
	public PlayState_WAIT(ViewerPlay viewerPlay) {
		this.viewerPlay = viewerPlay;
	}
	
	@Override
	public void init() {
		// Counters restart so the NPC delay and the dialog blink begin from zero on every turn.
		bottomPaeView = false;
		aniCount = 0;
		speedCount = 0;
		select = (byte)99;
		GameInfo.save_point = 1;
		
		// Item data and play data are written before the turn begins, using the name and length
		// SaveData supplies.
		GameInfo.saveData.dataSave(SaveData.ITEM_DATA);
		viewerPlay.matGoPlay.savePlayData(GameInfo.saveData.getPlayDataName(), GameInfo.saveData.getPlayDataLength());
		
		// Playable cards for the current player are worked out before the wait starts; player 0 is
		// the human and gets GAME_WAIT, every other player gets the NPC timer.
		viewerPlay.matGoPlay.matGoAI.possible_eat_pae(WhaToo.now_player);
		if(WhaToo.now_player == 0){
			state = S_GAME_WAIT;
		}
		else
			state = S_NPC_WAIT;
	}
	
	@Override
	public void run() {
		// S_EAT_PAE_VIEW and S_EXIT have nothing to animate and only wait for input.
		switch(state){		
			case S_NPC_WAIT:          runNPC_WAIT();        break;
			case S_GAME_WAIT:         runGAME_WAIT();       break;	
			case S_EVENT_EFFECT:      runEVENT_EFFECT();    break;
			case SEL_SAMEPAE3:
			case SEL_9P2:             runSEL_SAMEPAE3();    break;
			case S_JACKPOT:           runJACKPOT();         break;
			case S_JACKPOT_NORMAL:    runJACKPOT_NORMAL();  break;
			case S_EAT_PAE_VIEW:      break;
			case S_EXIT:	          break;
		}
	}
	
	@Override
	public void paint(Canvas g, Paint p) {
		switch(state){
			case S_GAME_WAIT:        drawGAME_WAIT(g, p, GameInfo.cX, GameInfo.cY);        break;
			case S_EAT_PAE_VIEW:     drawEAT_PAE_VIEW(g, p, GameInfo.cX, GameInfo.cY);     break;
			case S_EVENT_EFFECT:     drawEVENT_EFFECT(g, p, GameInfo.cX, GameInfo.cY);     break;
			case SEL_SAMEPAE3:       drawSEL_SAMEPAE3(g, p, GameInfo.cX, GameInfo.cY);     break;
			case SEL_9P2:            drawSEL_9P2(g, p, GameInfo.cX, GameInfo.cY);          break;
			case S_EXIT:             drawEXIT(g, p, GameInfo.cX, GameInfo.cY);             break;
			case S_JACKPOT:          drawJACKPOT(g, p, GameInfo.cX, GameInfo.cY);          break;
			case S_JACKPOT_NORMAL:   drawJACKPOT_NORMAL(g, p, GameInfo.cX, GameInfo.cY);   break;
			// S_NPC_WAIT, and any value without its own case, draws the board still at frame 2
			// with the last drawALL_PAE flag false, unlike GAME_WAIT.
			default:
				// S_NPC_WAIT
				viewerPlay.drawBOTTOM_PAN(g, p, GameInfo.cX, GameInfo.cY, 2);
				viewerPlay.drawALL_PAE(g, p, GameInfo.cX, GameInfo.cY, 0, false);
			break;
		}
	}
	
	@Override
	public void pointPressed(float x, float y) {
		// States without a case, the NPC wait and the event effect, ignore touches.
		switch(state){
			case S_GAME_WAIT:       pressedGAME_WAIT(x, y);             break;
			case S_EAT_PAE_VIEW:    pressedEAT_PAE_VIEW(x, y);          break;
			case SEL_SAMEPAE3:      pressedSEL_SAMEPAE3(x, y);          break;
			case SEL_9P2:           pressedSEL_9P2(x, y);               break; 
			case S_EXIT:            pressedEXIT(x, y);                  break;
			case S_JACKPOT:         pressedJACKPOT(x, y);               break;
			case S_JACKPOT_NORMAL:  pressedJACKPOT_NORMAL(x, y);        break;
		}
	}

	@Override
	public void pointDragged(float x, float y){
		
	}
	
	@Override
	public void pointReleased(float x, float y){
		// Only GAME_WAIT uses release, where it completes the press-then-release throw started in
		// pressedGAME_WAIT.
		switch(state){
			case S_GAME_WAIT:       releasedGAME_WAIT(x, y);            break;
		}
	}
	
	@Override
	public void backKeyPressed() {
		// The back key does nothing during the NPC wait, the event effect and both card-choice
		// dialogs.
		switch(state){
			case S_GAME_WAIT:       backKeyGAME_WAIT();                 break;
			case S_EAT_PAE_VIEW:    backKeyEAT_PAE_VIEW();              break;
			case S_EXIT:            backKeyEXIT();                      break;
			case S_JACKPOT:         backKeyJEKPOT();                    break;
			case S_JACKPOT_NORMAL:  backKeyJEKPOT_NORMAL();             break;
		}
	}
	
	@Override
	public void returnState(){
		// Goes back to before_state, the same field the 9P choice falls back to when no effect
		// follows.
		state = before_state;
	}
	
	@Override
	public void destroy() {}
	
	@Override
	public void chargeResult(int result) {
		// Only VIDEO_AD_REWARDED is acted on. Both players' slot 9 is multiplied and the play data saved
		// right away, so the stored game carries the multiplier. Other results change nothing.
		if(result == StateView.VIDEO_AD_REWARDED){
			viewerPlay.isJackpot = true;
			viewerPlay.matGoPlay.calculate.multiplyDoubleValue(0, 9, viewerPlay.jackpotDoubleAD);
			viewerPlay.matGoPlay.calculate.multiplyDoubleValue(1, 9, viewerPlay.jackpotDoubleAD);
			viewerPlay.matGoPlay.savePlayData(GameInfo.saveData.getPlayDataName(), GameInfo.saveData.getPlayDataLength());
			
			// The jackpot dialog closes back to the waiting board with no hand card selected.
			select = (byte)99;
			state = S_GAME_WAIT;
		}
	}
	
	public void eatPae_Save(byte eatWho, byte eatPae){
		// Forwards the eaten card to matGoPlay; the right 9P option calls it with player 0 and
		// card 32.
		viewerPlay.matGoPlay.savePaeWhaToo(eatWho, eatPae);
	}
	
	@Override
	public boolean isEventPossible(){
		// Always false, so this state never reports itself open to events.
		return false;
	}

	@Override
	public void setSubState(int subState) {}
	
	//==============================================================================
	void runNPC_WAIT(){
		// The NPC throws on the 16th call after its counter last reset, so its move follows a
		// short pause; ai_ThrowPae returns the hand index, given GameInfo.npc_count.
		if(++speedCount > 15){
			speedCount = 0;
			WhaToo.throwPaePosi = viewerPlay.matGoPlay.matGoAI.ai_ThrowPae(WhaToo.now_player, GameInfo.npc_count); 
			// The card must be read before its slot is set to 99, or throwPae[0] would hold the
			// empty marker.
			WhaToo.throwPae[0] = viewerPlay.matGoPlay.gamePae.getPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi);
			viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi, (byte)99);
			viewerPlay.setStateViewer(viewerPlay.s_PLAY);
		}
	} // runNPC_WAIT()
	
	void runGAME_WAIT(){
		
		// Each tick, ANI_SPEED + 1 frames apart, advances every wait animation at once.
		if(++speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
			
			// Trace: rising 1, 2, ..., 6, then 7 is caught and set to 5 falling; falling 4, ...,
			// 0, then -1 is caught and set to 1 rising, so the frame never leaves 0 to 6.
			if(waitAniFalling){
				if(--waitAniCount < 0){
					waitAniFalling = false;
					waitAniCount = 1;
				}
			}else{
				if(++waitAniCount > 6){
					waitAniFalling = true;
					waitAniCount = 5;
				}
			}
			
			// button_ani cycles 0 to 24 and wraps at 25.
			if(++button_ani > 24)
				button_ani = 0;
			
			// swap the two cards of each bottom pile holding exactly two
			if(aniCount > 20){
				aniCount = 0;
				for(int i = 0 ; i < 12 ; i++){
					// Slots 0 and 1 filled with slot 2 empty selects the two-card piles; every 21
					// ticks aniCount passes 20 and their order flips, which also changes the card
					// in slot 0 that pile matching reads.
					if( viewerPlay.matGoPlay.gamePae.getBottomPae(i, 0) != (byte)99 &&
						viewerPlay.matGoPlay.gamePae.getBottomPae(i, 1) != (byte)99 &&
						viewerPlay.matGoPlay.gamePae.getBottomPae(i, 2) == (byte)99	){
						byte temp = viewerPlay.matGoPlay.gamePae.getBottomPae(i, 0);
						viewerPlay.matGoPlay.gamePae.setBottomPae(i, 0, viewerPlay.matGoPlay.gamePae.getBottomPae(i, 1));
						viewerPlay.matGoPlay.gamePae.setBottomPae(i, 1, temp);
					}
				}
			}
			
			// achaCount lives on viewerPlay and wraps from 31 back to 0 on each tick.
			viewerPlay.achaCount++;
			if(viewerPlay.achaCount > 30){
				viewerPlay.achaCount = 0;
			}
		}
	}
	
	void drawGAME_WAIT(Canvas g, Paint p, int cx, int cy){
		// Both layers get the same bouncing frame, so board and hand move together.
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, waitAniCount);
		viewerPlay.drawALL_PAE(g, p, cx, cy, waitAniCount, true);
	}
	
	void pressedGAME_WAIT(float x, float y){
		// A press restarts the frame counter, delaying the next animation tick.
		speedCount = 0;
		
		// Branches are tested in order and only the first hit acts: the eaten-card band for index
		// 1, the jackpot button, the two right-hand buttons, the bottom piles, the eaten-card band
		// for index 0, then the hand.
		if(y > GameInfo.cY + WhaToo.eatPAE_XY[1][1] && y < (GameInfo.cY + WhaToo.eatPAE_XY[1][1] + 104 + 40)){
			selectEatPae = 1;
			state = S_EAT_PAE_VIEW;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else if(x > GameInfo.cX - 140 && x < GameInfo.cX + 140 && y > GameInfo.cY + 10 && y < GameInfo.cY + 10 + 60){
			// The jackpot button acts only while player 0's slot 9 double value is exactly 1;
			// chargeResult multiplies slot 9, so once a factor other than 1 has been applied the
			// button does nothing.
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9) == 1){
				// 대박냄
				if(viewerPlay.jackpot >= GameInfo.JACKPOT_COUNT){
					if(WhaToo.throw_count <= 4){
						state = S_JACKPOT;
						GameInfo.soundManager.playEffect(50, false);
					}
				}
				// 보통 대박
				else{
					if(WhaToo.throw_count >= 1 && WhaToo.throw_count <= 4){
						// The normal offer needs throw_count 1 to 4 and fetches its multiplier
						// fresh before showing it.
						viewerPlay.jackpotDoubleAD = viewerPlay.getADNormalDouble();
						
						state = S_JACKPOT_NORMAL;
						GameInfo.soundManager.playFirstEffect(0, false);
					}
				}
			}
			
		}else if(x > GameInfo.cX + 280 - 60 && x < GameInfo.cX + 280 - 60 + 120 && y > GameInfo.cY + 480 + 40 - 40 - 145 && y < GameInfo.cY + 480 + 40 - 40 - 145 + 120){
			// The two right-hand buttons share x cX + 220 to cX + 340; this one covers y cY + 335
			// to cY + 455 and opens the level leaderboard, the next covers cY + 480 to cY + 600
			// and returns to the menu.
			GameInfo.soundManager.playFirstEffect(0, false);
			GameInfo.mainActivity.onShowLeaderboardsRequested(R.string.leaderboard_level);
		}else if( x > GameInfo.cX + 280 - 60 && x < GameInfo.cX + 280 - 60 + 120 && y > GameInfo.cY + 480 + 40 - 40 && y < GameInfo.cY + 480 + 40 - 40 + 120){
			GameInfo.soundManager.playFirstEffect(0, false);
			viewerPlay.setStateViewer(viewerPlay.s_MENU);
		}else if(y > (GameInfo.cY - 285) && y < GameInfo.cY + 60){
			
			// Piles are tested from index 11 down, so where two 89 by 137 hit boxes overlap the
			// higher index wins; piles whose slot 0 holds 99 are skipped.
			for(int i = 11 ; i >= 0 ; i--){
				if(viewerPlay.matGoPlay.gamePae.getBottomPae(i, 0) != (byte)99 &&
				   x > GameInfo.cX + WhaToo.bottomPAE_XY[i][0] && x < (GameInfo.cX + WhaToo.bottomPAE_XY[i][0] + 89) && 
				   y > (GameInfo.cY + WhaToo.bottomPAE_XY[i][1]) && y < (GameInfo.cY + WhaToo.bottomPAE_XY[i][1] + 137)){
					
				    // Cleared for each touched pile so matches from an earlier touch cannot carry
				    // over.
				    samePae3_check[0] = (byte)99;
				    samePae3_check[1] = (byte)99;
				    samePae3_check[2] = (byte)99;
				    
				    // collect the hand cards of the same month as the touched bottom pile
				    for(int j = 0 ; j < 10-WhaToo.throw_count ; j++){
					    // A hand card matches when its whaToo entry [0] equals that of the pile's
					    // slot 0 card; only indices below 10 - throw_count are checked, and only
					    // the first three matches are kept.
					    if(WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getPlayerPae(0, j)][0] == WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(i, 0)][0]){
					    	if(samePae3_check[0] == (byte)99){
					    		samePae3_check[0] = (byte)j;
					    	}else if(samePae3_check[1] == (byte)99){
					    		samePae3_check[1] = (byte)j;
					    	}else if(samePae3_check[2] == (byte)99){
					    		samePae3_check[2] = (byte)j;
					    	}
					    }
				    }
				    
				    // Exactly two matches: the choice dialog opens only if the pile holds one card
				    // and the two hand cards differ in whaToo entry [1]; otherwise the first match
				    // is thrown without asking.
				    if(samePae3_check[2] == (byte)99 && samePae3_check[1] != (byte)99){
				    	if( (viewerPlay.matGoPlay.gamePae.getBottomPae(i, 1) == (byte)99) && 
				    		(WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getPlayerPae(0, samePae3_check[0])][1] != WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getPlayerPae(0, samePae3_check[1])][1])){
				    		win_ani = 0;
							state = SEL_SAMEPAE3;
							return;
				    	}else{
				    		// Same throw sequence as the hand release: record the index, copy the
				    		// card, empty the slot, switch to the play viewer.
				    		WhaToo.throwPaePosi = samePae3_check[0];
							WhaToo.throwPae[0] = viewerPlay.matGoPlay.gamePae.getPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi);
							viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi, (byte)99);
							
							viewerPlay.setStateViewer(viewerPlay.s_PLAY);
				    	}
				    }else{
				    	// One or three matches throw the first one; with no match the touch does
				    	// nothing.
				    	if(samePae3_check[0] != (byte)99){
				    		WhaToo.throwPaePosi = samePae3_check[0];
							WhaToo.throwPae[0] = viewerPlay.matGoPlay.gamePae.getPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi);
							viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi, (byte)99);
							
							viewerPlay.setStateViewer(viewerPlay.s_PLAY);
				    	}
				    }
					// Stops at the first pile hit, even when nothing was thrown.
					break;
				}
			}
			
		}else if( y > (GameInfo.cY + WhaToo.eatPAE_XY[1][0] - 40) && y < (GameInfo.cY + WhaToo.eatPAE_XY[1][0] + 104)){
			// Band for index 0; its box reaches 40 above eatPAE_XY[1][0] and 104 below it.
			selectEatPae = (byte)0;
			state = S_EAT_PAE_VIEW;
			GameInfo.soundManager.playFirstEffect(1, false);
		}
		else if( x > (GameInfo.cX + WhaToo.playPAE_XY[0]) && x < (GameInfo.cX + WhaToo.playPAE_XY[0]) + 565 && y > (GameInfo.cY + WhaToo.playPAE_XY[1])){
			
			// Hand grid: two rows of five, columns 113 apart and 112 wide, split at playPAE_XY[1]
			// + 175; only indices below 10 - throw_count are hit-tested.
			for(int i = 0 ; i < 10-WhaToo.throw_count ; i++){
				
				// Example: an x offset of 250 from cX + playPAE_XY[0] falls in column 2 (226 to
				// 338), selecting 2 in the upper row or 7 in the lower; an offset of 112.5 lies in
				// the one-pixel gap and selects nothing.
				if(	i < 5 && 
					x > (GameInfo.cX + WhaToo.playPAE_XY[0] + i * 113) && x < (GameInfo.cX + WhaToo.playPAE_XY[0] + i * 113 + 112) && 
					 y < (GameInfo.cY + (WhaToo.playPAE_XY[1] + 175))){
					
					select = (byte)i;
					break;
					
				}
				
				if(i>=5 && 
				   x > (GameInfo.cX + WhaToo.playPAE_XY[0] + (i-5) * 113) && x < (GameInfo.cX + WhaToo.playPAE_XY[0] + (i-5) * 113 + 112) && 
				   y > (GameInfo.cY + (WhaToo.playPAE_XY[1] + 175))){
					
					select = (byte)i;
					break;
				}
			}
		}
	}
	
	void releasedGAME_WAIT(float x, float y){
		if( x > (GameInfo.cX + WhaToo.playPAE_XY[0]) && x < (GameInfo.cX + WhaToo.playPAE_XY[0]) + 565 && y > (GameInfo.cY + WhaToo.playPAE_XY[1])){
			// Uses the same grid as pressedGAME_WAIT; the first cell under the release point
			// decides.
			for(int i = 0 ; i < 10-WhaToo.throw_count ; i++){
				if(	(	i < 5 && 
						x > (GameInfo.cX + WhaToo.playPAE_XY[0] + i * 113) && x < (GameInfo.cX + WhaToo.playPAE_XY[0] + i * 113 + 112) && 
						y < (GameInfo.cY + (WhaToo.playPAE_XY[1] + 175))
					) ||
					(	i>=5 && 
					   	x > (GameInfo.cX + WhaToo.playPAE_XY[0] + (i-5) * 113) && x < (GameInfo.cX + WhaToo.playPAE_XY[0] + (i-5) * 113 + 112) && 
					   	y > (GameInfo.cY + (WhaToo.playPAE_XY[1] + 175))
					)
				){
					// throw only if released on the card that was pressed
					if(select == i){
						WhaToo.throwPaePosi = select;
						WhaToo.throwPae[0] = viewerPlay.matGoPlay.gamePae.getPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi);
						viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player, WhaToo.throwPaePosi, (byte)99);
						viewerPlay.setStateViewer(viewerPlay.s_PLAY);
					}
					// Returning here means a release on a card other than the pressed one throws
					// nothing and leaves select unchanged.
					return;
				}
			}
		}
	}
	
	void backKeyGAME_WAIT(){
		GameInfo.soundManager.playFirstEffect(2, false);
		
		// Counters reset before the exit dialog opens; presses outside its two buttons are
		// ignored.
		win_ani = 0;
		aniCount = 0;
		state = S_EXIT;
	}
	
	void drawEAT_PAE_VIEW(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawDETAIL_EAT_PAE(g, p, cx, cy, selectEatPae);
	}
	
	void pressedEAT_PAE_VIEW(float x, float y){
		// Any press anywhere closes the detail view.
		select = (byte)99;
		state = S_GAME_WAIT;
		GameInfo.soundManager.playFirstEffect(1, false);
	}
	
	void backKeyEAT_PAE_VIEW(){
		select = (byte)99;
		state = S_GAME_WAIT;
		GameInfo.soundManager.playFirstEffect(1, false);
	}
	
	void runEVENT_EFFECT(){
		// matGoEffect advances its own frames; this state only forwards ticks to it.
		viewerPlay.matGoEffect.run();
	}
	
	void drawEVENT_EFFECT(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, 2);
		viewerPlay.drawALL_PAE(g, p, cx, cy, 0, false);
		
		// Effect type 30 is the one both 9P options start with setEffect; during it the extra
		// cards from moveEatPae are drawn stepping about 73 to 75 pixels per frame toward the row
		// at eatPAE_XY[1][now_player].
		if(viewerPlay.matGoEffect.isState((short)30)){
			if(viewerPlay.matGoEffect.returnAniCount() == 1){
				
				// Example for now_player 0 at frame 1: card i sits at cy + eatPAE_XY[1][0] - 368 -
				// 25i, so the second card (i = 1) is 393 above the row; any other player uses +342
				// + 25i. Entries equal to 99 are skipped.
				for(int i = 0 ; i < viewerPlay.matGoPlay.moveEatPae.getPlusPLength() ; i++){
					if(viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != (byte)99){
						viewerPlay.drawB_PAE(g, p, viewerPlay.matGoPlay.moveEatPae.getPlusP(i), cx + WhaToo.eatPAE_XY[0][3], cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player==0)?-368-(i*25):342+(i*25)), 0);
					}
				}
				
			}else if(viewerPlay.matGoEffect.returnAniCount() == 2){
					
				for(int i = 0 ; i < viewerPlay.matGoPlay.moveEatPae.getPlusPLength() ; i++){
					if(viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != (byte)99){
						viewerPlay.drawB_PAE(g, p, viewerPlay.matGoPlay.moveEatPae.getPlusP(i), cx + WhaToo.eatPAE_XY[0][3], cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player==0)?-293-(i*25):267+(i*25)), 0);
					}
				}
					
			}else if(viewerPlay.matGoEffect.returnAniCount() == 3){
					
				for(int i = 0 ; i < viewerPlay.matGoPlay.moveEatPae.getPlusPLength() ; i++){
					if(viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != (byte)99){
						viewerPlay.drawB_PAE(g, p, viewerPlay.matGoPlay.moveEatPae.getPlusP(i), cx + WhaToo.eatPAE_XY[0][3], cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player==0)?-220-(i*25):194+(i*25)), 0);
					}
				}
					
			}else if(viewerPlay.matGoEffect.returnAniCount() >= 4){
					
				for(int i = 0 ; i < viewerPlay.matGoPlay.moveEatPae.getPlusPLength() ; i++){
					if(viewerPlay.matGoPlay.moveEatPae.getPlusP(i) != (byte)99){
						viewerPlay.drawB_PAE(g, p, viewerPlay.matGoPlay.moveEatPae.getPlusP(i), cx + WhaToo.eatPAE_XY[0][3], cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player==0)?-147-(i*25):121+(i*25)), 0);
					}
				}
			}
		}
		
		// The effect paints last so it covers the board and the sliding cards.
		viewerPlay.matGoEffect.paint(g, p);
	}
	
	/**
	 * Shared by both card-choice dialogs; aniCount loops 0 to 7 and drives the touch prompt blink.
	 */
	void runSEL_SAMEPAE3(){
		if(++speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
		}
		
		if(aniCount > 7){
			aniCount = 0;
		}
	}
	
	void drawSEL_SAMEPAE3(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, 2);
		viewerPlay.drawALL_PAE(g, p, cx, cy, 0, false);
		
		// Dialog view: a 720 by 1280 dark layer at alpha 90 centred on cX, cY, then the window,
		// the two candidate cards and the view-board button.
		if(!bottomPaeView){
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(90);
			Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720f, 1280f);
			p.setAlpha(255);
			
			if(GameInfo.theme == 0){				GameInfo.mainViewer.drawWindow3(g, p, cx, cy - 310, 7);
			}else 									GameInfo.mainViewer.drawWindow3_blue(g, p, cx, cy - 310, 7);	
			
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[9], cx, cy - 310 + 40, 1);
			
			// Cards sit at cX - 156 and cX + 44, y cY - 180, in the same 112 by 175 boxes that
			// pressedSEL_SAMEPAE3 tests.
			viewerPlay.drawB_PAE(g, p, viewerPlay.matGoPlay.gamePae.getPlayerPae(0, samePae3_check[0]), GameInfo.cX - 100 - 56, GameInfo.cY - 310 + 130, 0);
			viewerPlay.drawB_PAE(g, p, viewerPlay.matGoPlay.gamePae.getPlayerPae(0, samePae3_check[1]), GameInfo.cX + 100 - 56, GameInfo.cY - 310 + 130, 0);
			
			if(GameInfo.theme == 0){				GameInfo.mainViewer.drawButton6(g, p, cx - 105, cy - 310 + 380, 36);
			}else 									GameInfo.mainViewer.drawButton6_blue(g, p, cx - 105, cy - 310 + 380, 36);
			Utils_Draw.setColor(p, "#ffffff");
			Utils_Draw.drawString(g, p, "바닥판보기", cx, cy - 310 + 380 + 14, 1, 26);
		}else{
			// Blink: hidden when aniCount is 0 or 4, shown for the other six of every eight steps.
			if(aniCount%4 != 0){
				Utils_Draw.drawImage(g, p, viewerPlay.touchScreenImg, GameInfo.cX, GameInfo.cY - 155, 3);
			}
		}
	}
	
	void pressedSEL_SAMEPAE3(float x, float y){
		
		// In board view any press restores the dialog; otherwise the view-board button (x within
		// 120 of cX, y cY + 70 to cY + 138) or one of the two cards decides.
		if(bottomPaeView){
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);
			
		}else if(x > (GameInfo.cX - 120) && x < (GameInfo.cX + 120) && y > (GameInfo.cY - 310 + 380) && y < (GameInfo.cY - 310 + 380 + 68)){
			bottomPaeView = true;
			GameInfo.soundManager.playFirstEffect(1, false);
			
		}else if(x > (GameInfo.cX - 100 - 56) && x < (GameInfo.cX - 100 - 56 + 112) && y > (GameInfo.cY - 310 + 130) && y < (GameInfo.cY - 310 + 130 + 175)){
			// Throws from player 0's hand directly; the indices come from samePae3_check, filled
			// by pressedGAME_WAIT.
			WhaToo.throwPaePosi = samePae3_check[0];
			WhaToo.throwPae[0] = viewerPlay.matGoPlay.gamePae.getPlayerPae(0, WhaToo.throwPaePosi);
			viewerPlay.matGoPlay.gamePae.setPlayerPae(0, WhaToo.throwPaePosi, (byte)99);
			
			GameInfo.soundManager.playFirstEffect(0, false);
			viewerPlay.setStateViewer(viewerPlay.s_PLAY);
			
		}else if(x > (GameInfo.cX + 100 - 56) && x < (GameInfo.cX + 100 - 56 + 112) && y > (GameInfo.cY - 310 + 130) && y < (GameInfo.cY - 310 + 130 + 175)){
			WhaToo.throwPaePosi = samePae3_check[1];
			WhaToo.throwPae[0] = viewerPlay.matGoPlay.gamePae.getPlayerPae(0, WhaToo.throwPaePosi);
			viewerPlay.matGoPlay.gamePae.setPlayerPae(0, WhaToo.throwPaePosi, (byte)99);
			
			GameInfo.soundManager.playFirstEffect(0, false);
			viewerPlay.setStateViewer(viewerPlay.s_PLAY);
		}
	}
	
	void drawSEL_9P2(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, 2);
		viewerPlay.drawALL_PAE(g, p, cx, cy, 0, false);
		
		if(!bottomPaeView){
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(90);
			Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720f, 1280f);
			p.setAlpha(255);
			
			if(GameInfo.theme == 0){				GameInfo.mainViewer.drawWindow3(g, p, cx, cy - 330, 8);
			}else 									GameInfo.mainViewer.drawWindow3_blue(g, p, cx, cy - 330, 8);	
			
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[7], cx, cy - 330 + 40, 1);
			// Card 32, drawn at 1.2 scale, is the card this dialog asks about; the right option
			// moves and saves that same card.
			Utils_Draw.drawImageHandle(g, p, viewerPlay.b_cardImg[32], cx, cy - 330 + 120, 1, 0f, 1.2f, 1.2f);
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[(GameInfo.theme==0)?5:13], cx - 150, cy - 330 + 220, 3);
			Utils_Draw.drawImage(g, p, viewerPlay.selectCardImg[(GameInfo.theme==0)?4:12], cx + 150, cy - 330 + 220, 3);
			
			if(GameInfo.theme == 0){				GameInfo.mainViewer.drawButton6(g, p, cx - 105, cy - 330 + 410, 36);
			}else 									GameInfo.mainViewer.drawButton6_blue(g, p, cx - 105, cy - 330 + 410, 36);
			Utils_Draw.setColor(p, "#ffffff");
			Utils_Draw.drawString(g, p, "바닥판보기", cx, cy - 330 + 410 + 14, 1, 26);
		}else{
			if(aniCount%4 != 0){
				Utils_Draw.drawImage(g, p, viewerPlay.touchScreenImg, cx, cy - 155, 3);
			}
		}
	}
	
	void pressedSEL_9P2(float x, float y){
		
		if(bottomPaeView){
			win_ani = 0;
			bottomPaeView = false;
			GameInfo.soundManager.playFirstEffect(2, false);
			
		}else if(x > (GameInfo.cX - 120) && x < (GameInfo.cX + 120) && y > (GameInfo.cY - 330 + 410) && y < (GameInfo.cY - 330 + 410 + 68)){
			bottomPaeView = true;
			GameInfo.soundManager.playFirstEffect(1, false);
			
		}else if(x > (GameInfo.cX - 150 - 60) && x < (GameInfo.cX - 150 + 60) && y > (GameInfo.cY - 330 + 120 + 100 - 70) && y < (GameInfo.cY - 330 + 120 + 100 + 70)){
			// Left option box: x cX - 210 to cX - 90, y cY - 180 to cY - 40. It sets check_9P to
			// 101 without moving the card.
			WhaToo.check_9P = 101;
			GameInfo.soundManager.playFirstEffect(0, false);
			
			// If plus_p_Check finds cards to add for the current player, effect 30 plays;
			// otherwise the screen goes straight back to before_state.
			if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())){
				viewerPlay.matGoEffect.setEffect(this, 30, 0, 4, (byte)0);
				state = S_EVENT_EFFECT;
			}else{
				state = before_state;
			}
		}else if(x > (GameInfo.cX + 150 - 60) && x < (GameInfo.cX + 150 + 60) && y > (GameInfo.cY - 330 + 120 + 100 - 70) && y < (GameInfo.cY - 330 + 120 + 100 + 70)){
			// Right option box: x cX + 90 to cX + 210. The card is moved with move_9P and recorded
			// through eatPae_Save before check_9P is set to 100, then the same effect check
			// follows.
			viewerPlay.matGoPlay.moveEatPae.move_9P((byte)0);
			eatPae_Save((byte)0, (byte)32);
			WhaToo.check_9P = 100;
			
			GameInfo.soundManager.playFirstEffect(0, false);
			
			if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())){
				viewerPlay.matGoEffect.setEffect(this, 30, 0, 4, (byte)0);
				state = S_EVENT_EFFECT;
			}else{
				state = before_state;
			}
		}
	}
	
	void drawEXIT(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, 2);
		viewerPlay.drawALL_PAE(g, p, cx, cy, 0, false);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		// A darker layer than the choice dialogs use, alpha 120 instead of 90.
		Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720f, 1280f);
		p.setAlpha(255);
		
		//종료
		GameInfo.mainViewer.drawWindow1(g, p, cx, cy - 100, 4);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(g, p, "게임을 종료 하시겠습니까?", cx, cy - 20, 5, 30);
		//아니오 버튼
		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawButton2(g, p, cx - 120 - 90 - 18, cy + 50, 10);
		}else{
			GameInfo.mainViewer.drawButton2_blue(g, p, cx - 120 - 90 - 18, cy + 50, 10);
		}
		
		if(GameInfo.theme == 0){
			Utils_Draw.setColor(p, "#1e4412");
		}else{
			Utils_Draw.setColor(p, "#1a2638");
		}
		
		Utils_Draw.drawString(g, p, "아니오", cx - 120, cy + 50 + 14, 1, 26);
		//예 버튼
		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawButton3(g, p, cx + 120 - 90 - 18, cy + 50, 10);
		}else{
			GameInfo.mainViewer.drawButton3_blue(g, p, cx + 120 - 90 - 18, cy + 50, 10);
		}
		
		Utils_Draw.setColor(p, 255, 255, 255);
		Utils_Draw.drawString(g, p, "예", cx + 120, cy + 50 + 14, 1, 26);
	}
	
	void pressedEXIT(float x, float y){
		//아니오
		if(x > (GameInfo.cX - 120 - 110) && x < (GameInfo.cX - 120 + 110) && y > (GameInfo.cY + 50) && y < (GameInfo.cY + 50 + 70)){
			// No box: x cX - 230 to cX - 10, y cY + 50 to cY + 120; Yes mirrors it at cX + 10 to
			// cX + 230.
			select = (byte)99;
			state = S_GAME_WAIT;
			GameInfo.soundManager.playFirstEffect(2, false);
		}
		//예
		else if(x > (GameInfo.cX + 120 - 110) && x < (GameInfo.cX + 120 + 110) && y > (GameInfo.cY + 50) && y < (GameInfo.cY + 50 + 70)){
			GameInfo.soundManager.playFirstEffect(0, false);
			// finish ends the Android activity; no save is made here, since init already stored
			// the play data at the start of the wait.
			GameInfo.mainActivity.finish();
		}
	}
	
	void backKeyEXIT(){
		select = (byte)99;
		state = S_GAME_WAIT;
		GameInfo.soundManager.playFirstEffect(2, false);
	}
	
	void runJACKPOT(){
		// Same 0 to 7 loop as the choice dialogs; here it makes the ad button pulse.
		if(++speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
		}
		
		if(aniCount > 7){
			aniCount = 0;
		}
	}
	
	void drawJACKPOT(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, 2);
		viewerPlay.drawALL_PAE(g, p, cx, cy, 0, false);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(140);
		Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720f, 1280f);
		p.setAlpha(255);
		
		if(GameInfo.theme == 0){			GameInfo.mainViewer.drawWindow3(g, p, cx, cy - 230 - 20, 12);
		}else 								GameInfo.mainViewer.drawWindow3_blue(g, p, cx, cy - 230 - 20, 12);	
		
		Utils_Draw.drawImageHandle(g, p, viewerPlay.jackpotImg[2], cx, cy - 230 - 20, 5, 0f, 0.7f, 0.7f);
		
		Utils_Draw.drawImageHandle(g, p, viewerPlay.jackpotImg[0], cx, cy - 230 + 15, 1, 0f, 0.7f, 0.7f);
		
		p.setTypeface(GameInfo.TEXT_FONT);
		
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "이번판은 ", cx - 100, (cy - 230)+50+130 + 20, 5, 32);
		Utils_Draw.setColor(p, "#8f191c");
		Utils_Draw.drawString(g, p, "대박판", cx + 10, (cy - 230)+50+130 + 20, 5, 32);
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "입니다.", cx + 110, (cy - 230)+50+130 + 20, 5, 32);
		
		Utils_Draw.drawString(g, p, "광고를 시청하시면", cx, (cy - 230)+50+130 + 80, 5, 32);
		
		Utils_Draw.setColor(p, "#8f191c");
		Utils_Draw.drawString(g, p, ""+viewerPlay.jackpotDoubleAD, cx + 26 - 100, (cy - 230)+50+130 + 140, 6, 47);
		Utils_Draw.setColor(p, "#132a0b");
		Utils_Draw.drawString(g, p, "배 판", cx + 26, (cy - 230)+50+130 + 140, 6, 47);
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "이 됩니다.", cx + 32, (cy - 230)+50+130 + 140, 4, 32);
		
		//취소 버튼
		if(GameInfo.theme == 0){			GameInfo.mainViewer.drawButton2(g, p, cx - 140 - 54 - 18, (cy - 230)+390, 6);
		}else								GameInfo.mainViewer.drawButton2_blue(g, p, cx - 140 - 54 - 18, (cy - 230)+390, 6);
		
		if(GameInfo.theme == 0){
			Utils_Draw.setColor(p, "#1e4412");
		}else{
			Utils_Draw.setColor(p, "#1a2638");
		}
		Utils_Draw.drawString(g, p, "취소", cx - 140, (cy - 230)+390+14, 1, 26);
		
		//광고보기 버튼
		if(aniCount < 5){
			// Full opacity for aniCount 0 to 4 and alpha 120 for 5 to 7, so the ad button dims for
			// three of every eight steps.
			p.setAlpha(255);
		}else{
			p.setAlpha(120);
		}
		GameInfo.mainViewer.drawButton8(g, p, cx - 34 - 10, (cy - 230)+390, 40);
		
		Utils_Draw.setColor(p, "#b52429");
		if(aniCount < 5){
			p.setAlpha(255);
		}else{
			p.setAlpha(120);
		}
		// The label shows the same jackpotDoubleAD as the body text above it.
		Utils_Draw.drawString(g, p, ""+viewerPlay.jackpotDoubleAD+"배 적용", cx + 25 + 100 - 10, ((cy - 230)+390+14)-6, 1, 36);
		
		Utils_Draw.drawImage(g, p, viewerPlay.jackpotImg[1], cx - 125 + 30 + 100 - 10, ((cy - 230)+390+14)+8, 1);
		p.setAlpha(255);
	}
	
	void pressedJACKPOT(float x, float y){
		//취소
		if(x > (GameInfo.cX - 140 - 54 - 18) && x < (GameInfo.cX - 140 + 54 + 18) && y > (GameInfo.cY - 230 + 390) && y < (GameInfo.cY - 230 + 390 + 67)){
			// Cancel spans x cX - 212 to cX - 68 and confirm spans cX - 140 to cX + 140, both at y
			// cY + 160 to cY + 227; cancel is tested first, so a press in the overlap from cX -
			// 140 to cX - 68 cancels.
			backKeyJEKPOT();
		}
		//확인
		else if(x > (GameInfo.cX - 140) && x < (GameInfo.cX + 140) && y > (GameInfo.cY - 230 + 390) && y < (GameInfo.cY - 230 + 390 + 67)){
			// Below three throws the multiplier is applied at once. At three or four only the
			// AD_VIDEO message is posted, and chargeResult is not called here.
			if(WhaToo.throw_count < 3){
				GameInfo.soundManager.playFirstEffect(0, false);
				GameInfo.eventHandler.setMessage(GameInfo.CPC_AD, GameInfo.SHOW);
				chargeResult(StateView.VIDEO_AD_REWARDED);
			}else if(WhaToo.throw_count >= 3 && WhaToo.throw_count <= 4){
				GameInfo.soundManager.playFirstEffect(0, false);
				GameInfo.eventHandler.setMessage(GameInfo.AD_VIDEO, GameInfo.SHOW);
			}
		}
	}
	
	void backKeyJEKPOT(){
		// Shared by the cancel button of the full jackpot dialog and the back key in S_JACKPOT.
		select = (byte)99;
		state = S_GAME_WAIT;
		GameInfo.soundManager.playFirstEffect(2, false);
	}
	
	void runJACKPOT_NORMAL(){
		if(++speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			++aniCount;
		}
		
		if(aniCount > 7){
			aniCount = 0;
		}
	}
	
	void drawJACKPOT_NORMAL(Canvas g, Paint p, int cx, int cy){
		viewerPlay.drawBOTTOM_PAN(g, p, cx, cy, 2);
		viewerPlay.drawALL_PAE(g, p, cx, cy, 0, false);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(140);
		Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720f, 1280f);
		p.setAlpha(255);
		
		// The window sits 130 pixels lower than in drawJACKPOT, but text and buttons use the same
		// coordinates, so pressedJACKPOT_NORMAL reuses the same hit boxes.
		if(GameInfo.theme == 0){			GameInfo.mainViewer.drawWindow3(g, p, cx, cy - 120, 8);
		}else 								GameInfo.mainViewer.drawWindow3_blue(g, p, cx, cy - 120, 8);	
		
		p.setTypeface(GameInfo.TEXT_FONT);
		
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "판키우기를 선택하셨습니다.", cx, (cy - 230)+50+130 + 20, 5, 32);
		Utils_Draw.drawString(g, p, "광고를 시청하시면", cx, (cy - 230)+50+130 + 80, 5, 32);
		
		Utils_Draw.setColor(p, "#8f191c");
		Utils_Draw.drawString(g, p, ""+viewerPlay.jackpotDoubleAD, cx + 26 - 100, (cy - 230)+50+130 + 140, 6, 47);
		Utils_Draw.setColor(p, "#132a0b");
		Utils_Draw.drawString(g, p, "배 판", cx + 26, (cy - 230)+50+130 + 140, 6, 47);
		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.drawString(g, p, "이 됩니다.", cx + 32, (cy - 230)+50+130 + 140, 4, 32);
		
		//취소 버튼
		if(GameInfo.theme == 0){			GameInfo.mainViewer.drawButton2(g, p, cx - 140 - 54 - 18, (cy - 230)+390, 6);
		}else								GameInfo.mainViewer.drawButton2_blue(g, p, cx - 140 - 54 - 18, (cy - 230)+390, 6);
		
		if(GameInfo.theme == 0){
			Utils_Draw.setColor(p, "#1e4412");
		}else{
			Utils_Draw.setColor(p, "#1a2638");
		}
		Utils_Draw.drawString(g, p, "취소", cx - 140, (cy - 230)+390+14, 1, 26);
		
		//광고보기 버튼
		if(aniCount < 5){
			p.setAlpha(255);
		}else{
			p.setAlpha(120);
		}
		GameInfo.mainViewer.drawButton8(g, p, cx - 34 - 10, (cy - 230)+390, 40);
		
		Utils_Draw.setColor(p, "#b52429");
		if(aniCount < 5){
			p.setAlpha(255);
		}else{
			p.setAlpha(120);
		}
		Utils_Draw.drawString(g, p, ""+viewerPlay.jackpotDoubleAD+"배 적용", cx + 25 + 100 - 10, ((cy - 230)+390+14)-6, 1, 36);
		
		Utils_Draw.drawImage(g, p, viewerPlay.jackpotImg[1], cx - 125 + 30 + 100 - 10, ((cy - 230)+390+14)+8, 1);
		p.setAlpha(255);
	}
	
	void pressedJACKPOT_NORMAL(float x, float y){
		//취소
		if(x > (GameInfo.cX - 140 - 54 - 18) && x < (GameInfo.cX - 140 + 54 + 18) && y > (GameInfo.cY - 230 + 390) && y < (GameInfo.cY - 230 + 390 + 67)){
			// Same cancel and confirm boxes as pressedJACKPOT, including the cancel-first overlap.
			backKeyJEKPOT();
		}
		//확인
		else if(x > (GameInfo.cX - 140) && x < (GameInfo.cX + 140) && y > (GameInfo.cY - 230 + 390) && y < (GameInfo.cY - 230 + 390 + 67)){
			// Unlike the full jackpot, confirm here checks no throw count, which was already
			// limited to 1 to 4 on entry; it posts CPC_AD and applies jackpotDoubleAD through
			// chargeResult at once.
			GameInfo.soundManager.playFirstEffect(0, false);
			GameInfo.eventHandler.setMessage(GameInfo.CPC_AD, GameInfo.SHOW);
			chargeResult(StateView.VIDEO_AD_REWARDED);
		}
	}
	
	void backKeyJEKPOT_NORMAL(){
		// Back key in S_JACKPOT_NORMAL; same effect as backKeyJEKPOT.
		select = (byte)99;
		state = S_GAME_WAIT;
		GameInfo.soundManager.playFirstEffect(2, false);
	}
}
