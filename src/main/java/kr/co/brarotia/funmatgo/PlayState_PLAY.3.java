package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

public class PlayState_PLAY implements StateView{

	private ViewerPlay   viewerPlay;
	
	
	private int   aniCount; 
	private int   state;
	private int   speedCount; 
	private int   before_state;
	private int   win_ani;
	
	private int   play_count; 
	
	
	private Bitmap[] 	   throwEffectImg;
	
	
	//===================================================================================================
	//    1. Joker thrown from the hand: taken as a bonus card, then replaced from the deck.
	//===================================================================================================
	void runTHROW_JOKER(){
		// Each animation frame lasts four ticks, and the game actions below fire once per frame,
		// on the tick where speedCount wraps back to 0.
		speedCount++;
		// advance one animation frame every few ticks
		if(speedCount > 3){
			speedCount = 0;
			aniCount++;
		}
    	if(speedCount == 0){
    		if(aniCount == 2){
                // The joker is banked as this player's bonus card halfway through the animation.
                eatPae_Save(WhaToo.now_player,  WhaToo.throwPae[0]);
                viewerPlay.matGoPlay.moveEatPae.addP(1);
	    	}else if(aniCount == 6){
	    		// The next deck card fills the slot the joker left. The counter is advanced only
	    		// after the read, so the next draw takes the following card.
	    		viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player,WhaToo.throwPaePosi, viewerPlay.matGoPlay.gamePae.getGiriPae(WhaToo.giri_pae_count));
	            WhaToo.giri_pae_count++;
	            // 99 marks a slot or card as empty. It must stay valid until frame 4 has been
	            // drawn, because drawTHROW_JOKER reads throwPaePosi there.
	            WhaToo.throwPaePosi = 99;
    			WhaToo.throwPae[0] = 99;
    			if(viewerPlay.matGoPlay.moveEatPae.getP() > 0){
    				int other_ = 0;
	                if ( WhaToo.now_player == 0 ) {
	                    other_ = 1;
	                }
	                // The other player's counts for kinds 3, 4 and 5 are weighted 1, 2 and 3. For
	                // example, counts 2, 1 and 1 give 2+2+3 = 7, and getP must exceed that.
	                if(WhaToo.check_9P == other_ && viewerPlay.matGoPlay.moveEatPae.getP() > 
	                viewerPlay.matGoPlay.eatPae.getEatPaeCount(other_, 3)
	                + viewerPlay.matGoPlay.eatPae.getEatPaeCount(other_, 4) * 2
	                + viewerPlay.matGoPlay.eatPae.getEatPaeCount(other_, 5) * 3){	                	
	                	// For player 0 this branch skips plus_p_Check and goes straight to state 6
	                	// with the win animation reset.
	                	if(other_ == 0){
	                		win_ani  = 0;
			                before_state = 1;
			                this.state   = 6;
			                
	                	}else{
		                	// 101 never equals other_, which is only 0 or 1, so this check cannot
		                	// pass again until check_9P is reset.
		                	WhaToo.check_9P = 101;
		                	if ( viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player,viewerPlay.matGoPlay.moveEatPae.getP() ) ) {
			                	viewerPlay.matGoEffect.setEffect( this, 30, 0, 4,  (byte)0 );
			                    before_state = 1;
			                    this.state =  3;	               
			                }
	                	}
	                }else{
	                	if ( viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player,viewerPlay.matGoPlay.moveEatPae.getP() ) ) {
		                	viewerPlay.matGoEffect.setEffect( this, 30, 0, 4,  (byte)0 );
		                    before_state = 1;
		                    this.state =  3;	               
		                }
	                }	 
    			}
	    	}else if(aniCount == 7){
	    		aniCount  = 0;
	    		// The hand is re-sorted after the replacement card is inserted, before handing
	    		// control back to the wait state.
	    		viewerPlay.matGoPlay.gamePae.sortPlayerPae(WhaToo.now_player);
	    		viewerPlay.setStateViewer(viewerPlay.s_WAIT);
	    	}
    	}
	}
	
	void drawTHROW_JOKER( Canvas canvas, Paint paint, int startPosiW, int startPosiH  ){
		if(aniCount == 0){
			// Checking speedCount plays the sound once for the frame rather than on every tick.
			if(speedCount==0)	GameInfo.soundManager.playEffect( 6,  false );
			viewerPlay.drawB_PAE( canvas, paint, WhaToo.throwPae[0],  startPosiW+WhaToo.eatPAE_XY[0][3],
	                startPosiH + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player==0?-155:115), 0 );
		}else if(aniCount == 1){
			viewerPlay.drawB_PAE( canvas, paint, WhaToo.throwPae[0],  startPosiW+WhaToo.eatPAE_XY[0][3],
	                startPosiH + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player==0?-150:110), 0 );
		}else if(aniCount == 2){
			if(speedCount==0)	GameInfo.soundManager.playEffect( 6,  false );
			// The stack offset is giri_pae_count minus the deck length. For example, 5 drawn from
			// 20 gives -15, so the deck image moves down as cards are drawn.
			Utils_Draw.drawImage( canvas, paint, viewerPlay.b_giriCardImg[0], startPosiW+WhaToo.giriPAE_XY[0]-11,
	                startPosiH + WhaToo.giriPAE_XY[1]-42-(int)viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength()+(int)WhaToo.giri_pae_count, 0 );
		}else if(aniCount == 3){
			Utils_Draw.drawImage( canvas, paint, viewerPlay.b_giriCardImg[0], startPosiW+WhaToo.giriPAE_XY[0]-11,
	                startPosiH + WhaToo.giriPAE_XY[1]-42-(int)viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength()+(int)WhaToo.giri_pae_count+(WhaToo.now_player==0?150:-150), 0 );
		}else if(aniCount == 4){
			if(WhaToo.now_player == 0){
				// There are five cards per row, 113 px apart. For example, slot 7 gives column 2,
				// which is 226 px.
				Utils_Draw.drawImage( canvas, paint, viewerPlay.b_giriCardImg[0], startPosiW+WhaToo.playPAE_XY[0]+WhaToo.throwPaePosi%5*113,
		                startPosiH + WhaToo.playPAE_XY[1]-175, 0 );
			}else{
				Utils_Draw.drawImage( canvas, paint, viewerPlay.b_giriCardImg[0], startPosiW+WhaToo.playPAE_XY[0]+226,
		                0, 0 );
			}
		}
	}
	
	
	//===================================================================================================
	//    2. Joker drawn from the deck: stacked on the bottom pile or taken as a bonus card.
	//===================================================================================================
	void runGIRI_JOKER(){
    	speedCount++;
		// advance one animation frame every few ticks
		if(speedCount > 3){
			speedCount = 0;
			aniCount++;
		}
    	if(speedCount == 0){
    		if(aniCount == 2){
    			if(WhaToo.throwPae[1]!=99){
    				// The joker goes onto the first empty slot from 2 to 6 of the pile it landed
    				// on.
    				for(byte i = 2 ; i < 7 ; i++){
    					if(viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1],i)==99){
    						viewerPlay.matGoPlay.gamePae.setBottomPae(WhaToo.throwPae[1],i,WhaToo.giriPae[0]);
    						break;
    					}
    				}
    			}else{
            		eatPae_Save(WhaToo.now_player,  WhaToo.giriPae[0]);
    				viewerPlay.matGoPlay.moveEatPae.addP(1);
    			}
    		}else if(aniCount == 4){
    			WhaToo.giriPae[0] = 99;
    			aniCount  = 0;
    			play_count = (byte) ( 5 );
    			state = 0;
    		}
    	}
    }
	
	void drawGIRI_JOKER( Canvas canvas, Paint paint, int startPosiW, int startPosiH ){
		if(WhaToo.throwPae[1]!=99){
			if(aniCount == 0){
				viewerPlay.drawM_PAE( canvas, paint, WhaToo.giriPae[0],  startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10,
		                startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10, 0 );
				Utils_Draw.drawImage( canvas, paint, throwEffectImg[0], startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+44,
						startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+68, 3 );
				if(speedCount==0){	        					
					// The sound depends on the go count: below 3, then below 5, then anything
					// higher.
					if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player)<3)			GameInfo.soundManager.playEffect( 2,  false );
	        		else if(viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.now_player)<5)		GameInfo.soundManager.playEffect( 3,  false );
	        		else																		GameInfo.soundManager.playEffect( 4,  false );
				}				
			}else if(aniCount == 1){	
				viewerPlay.drawM_PAE( canvas, paint, WhaToo.giriPae[0],  startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10,
		                startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10, 0 );
				Utils_Draw.drawImage( canvas, paint, throwEffectImg[1], startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+44,
						startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+68, 3 );
			}else if(aniCount == 2){
				Utils_Draw.drawImage( canvas, paint, throwEffectImg[2], startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+44,
						startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+68, 3 );
			}
		}else{
			if(aniCount == 0){
				if(speedCount==0)	GameInfo.soundManager.playEffect( 6,  false );
				viewerPlay.drawB_PAE( canvas, paint, WhaToo.giriPae[0],  startPosiW+WhaToo.eatPAE_XY[0][3],
		                startPosiH + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player==0?-155:115), 0 );
			}else if(aniCount == 1){
				viewerPlay.drawB_PAE( canvas, paint, WhaToo.giriPae[0],  startPosiW+WhaToo.eatPAE_XY[0][3],
		                startPosiH + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player==0?-150:110), 0 );
			}
		}
	}
	
	
	//===================================================================================================
	//    4. EVENT_EFFECT
	//===================================================================================================
    void runEVENT_EFFECT(){
        viewerPlay.matGoEffect.run();
    }

}
