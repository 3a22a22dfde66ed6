/*
 * Runs the play phase of a two-player turn as a tick-driven state machine: run() advances the
 * current state, paint() draws it, and pointPressed() passes taps to the choice dialogs. In
 * S_GAME_PLAY, play_count steps through the hand card, the deck card, saving captures, sorting,
 * bonus, mission and jokBo checks, and finally playEnd_Check. playEnd_Check scores the turn and
 * leads to a go/stop choice, the next turn or the result. Events switch to S_EVENT_EFFECT after
 * setting before_state, and returnState() restores it. Game data lives in static WhaToo fields and
 * viewerPlay.matGoPlay, and control leaves through viewerPlay.setStateViewer.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.ImageMoveDraw;
import kr.co.brarotia.utility.Utils;
import kr.co.brarotia.utility.Utils_Draw;

public class PlayState_PLAY implements StateView{
	
	// 상태 변수
	private int state; 					// 상태
	/**
	 * State codes stored in state. run, paint and pointPressed each switch on them, and a state
	 * with no case in a switch does nothing there. S_RESULT, S_PAE_PUSH and S_GAME_WAIT are
	 * painted only as the bare board, and taps are ignored outside the SEL_ states and
	 * S_EAT_PAE_VIEW.
	 */
	private final int S_GAME_PLAY = 0;
	private final int S_THROW_JOKER = 1;
	private final int S_GIRI_JOKER = 2;
	private final int S_EVENT_EFFECT = 3;
	/**
	 * The five SEL_ codes share runSEL_PAE, which only cycles aniCount for blinking; the decision
	 * comes from the matching pressed method. SEL_9P1 and SEL_9P2 share one drawing but resume
	 * play in different places.
	 */
	private final int SEL_GOSTOP = 4;
	private final int SEL_9P1 = 5;
	private final int SEL_9P2 = 6;
	private final int SEL_SAMEPAE1 = 7;
	private final int SEL_SAMEPAE2 = 8;
	private final int S_RESULT = 9;
	/**
	 * Set as before_state when playEnd_Next sees throw_count 10; once the effect returns here, run
	 * passes control to viewerPlay.s_PUSH on the next tick.
	 */
	private final int S_PAE_PUSH = 10;
	/**
	 * Reached after a go effect from either the player or the computer; run checks the jackpot
	 * condition once and then switches the viewer to s_WAIT.
	 */
	private final int S_GAME_WAIT = 11;
	/**
	 * Shows one player's captured cards in detail, opened from the go/stop board view; any tap or
	 * the back key returns to SEL_GOSTOP.
	 */
	private final int S_EAT_PAE_VIEW = 12;

	/**
	 * Owner screen. It supplies the drawing helpers, the card and dialog images, matGoPlay with
	 * its gamePae, calculate, matGoAI, jokBo and mission parts, and matGoEffect, and it takes
	 * control back through setStateViewer.
	 */
	private ViewerPlay viewerPlay;
	/**
	 * Six landing frames. Indices 0 to 2 play when a card lands on a pile it matched (index 1 of
	 * throwPae or giriPae set), and 3 to 5 play when it lands on WhaToo.emptyBottom. drawGAME_PLAY
	 * shows one frame per step, so step 3 uses frame 1 or 4.
	 */
	private Bitmap[] throwEffectImg = new Bitmap[6];
	/**
	 * Step number of the turn in S_GAME_PLAY, read by both runGAME_PLAY and drawGAME_PLAY. Event
	 * handlers jump it forward: 5 makes the next advance land on step 6, the deck draw, and 12
	 * makes it land on step 13, saving captures. Step 15 sets it back to 14 so that step 15
	 * repeats.
	 */
	private int play_count;
	/**
	 * Besides the effect return, pressedSEL_9P2 also jumps straight to this value. It holds one of
	 * S_GAME_PLAY, S_THROW_JOKER, S_RESULT, S_GAME_WAIT or S_PAE_PUSH.
	 */
	private int before_state; 		// 이펙트 후 돌아갈 상태
	private int win_ani;
	/**
	 * Frame counter for the S_THROW_JOKER and S_GIRI_JOKER sequences and for the 0 to 7 blink
	 * cycle of the dialogs; it advances once every viewerPlay.ANI_SPEED + 1 ticks.
	 */
	private int aniCount;
	/**
	 * Tick counter shared by every run method. It is 0 only on the tick a step or frame has just
	 * advanced. Draw code plays its sounds when it is 0, so each sound starts once per step
	 * instead of on every paint.
	 */
	private int speedCount;
	/**
	 * Event code handed from one step to the next. Step 3 stores throwHandWhatoo's result for step
	 * 4, step 10 stores throwGiriWhatoo's result for step 11, and both event handlers zero it when
	 * they finish.
	 */
	private int effect_state;
	/**
	 * Selects whose captured cards S_EAT_PAE_VIEW shows: 1 when the board-view tap fell in player
	 * 1's row band, 0 for player 0's band.
	 */
	private byte selectEatPae; 		// 획득패 선택 번호
	/**
	 * True while a dialog is hidden so the board can be seen. The dialog then draws only a
	 * blinking touch prompt, and the next tap turns it off again; in the go/stop case a tap on a
	 * captured-card band opens that view instead.
	 */
	private boolean bottomPaeView; 	// 바닥패 선택 뷰
	/**
	 * Set true at steps 1 and 6 of runGAME_PLAY; drawGAME_PLAY draws the landing frames and plays
	 * the landing sounds only while it is true.
	 */
	private boolean throwEffectOn;
	private ImageMoveDraw imageMoveDraw = new ImageMoveDraw();
	
	
	/**
	 * 생성자
	 */
	public PlayState_PLAY(ViewerPlay v) {
		// The loop below builds the file names i_throwEffect_0 to _5 from the array length, so
		// changing the length changes which names are requested.
		viewerPlay = v;
		
		// 던지기 이펙트 이미지 로드
		for (int i = 0; i < throwEffectImg.length; i++)
			throwEffectImg[i] = Utils.image_Load("image/effect/i_throwEffect_" + i + ".png");
	}

	/**
	 * Starts a turn in S_GAME_PLAY with play_count 0, so drawGAME_PLAY shows the card at its hand
	 * slot and the first advance runs step 1. before_state, effect_state, throwEffectOn and
	 * selectEatPae keep their previous values.
	 */
	@Override
	public void init() {
		bottomPaeView = false;
		play_count = 0;
		win_ani = 0; 
		aniCount = 0; 
		speedCount = 0; 
		state = S_GAME_PLAY; 
	}

	/**
	 * Called every tick. Most states hand off to a run method. S_PAE_PUSH and S_GAME_WAIT only
	 * pass through: they give control to another viewer state on their first tick.
	 */
	@Override
	public void run() {
		// 상태별 처리
		switch (state) {
		case S_GAME_PLAY:
			runGAME_PLAY();
			break;
		case S_THROW_JOKER:
			runTHROW_JOKER();
			break;
		case S_GIRI_JOKER:
			runGIRI_JOKER();
			break;
		case S_EVENT_EFFECT:
			runEVENT_EFFECT();
			break;
		case SEL_GOSTOP:
		case SEL_9P1:
		case SEL_9P2:
		case SEL_SAMEPAE1:
		case SEL_SAMEPAE2:
			runSEL_PAE();
			break;
		case S_RESULT:
			runRESULT();
			break;
		case S_PAE_PUSH:
			viewerPlay.setStateViewer(viewerPlay.s_PUSH);
			break;
		case S_GAME_WAIT:
			// 승리에 따른 잭팟 더블 광고 체크
			if (WhaToo.winner == WhaToo.now_player
					&& viewerPlay.jackpot >= GameInfo.JACKPOT_COUNT
					&& viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9) == 1
					&& WhaToo.throw_count < 3) {
				// All four conditions must hold: the winner is the player to move, the jackpot
				// counter has reached GameInfo.JACKPOT_COUNT, getDoubleValue(0, 9) is 1, and
				// throw_count is below 3. With throw_count 3, jackpotDoubleAD keeps its old value.
				// playEnd_Next applies the same test.
				viewerPlay.jackpotDoubleAD = viewerPlay.getADJackpotDouble(2);
			}
			
			// This switch happens whether or not jackpotDoubleAD was set above.
			viewerPlay.setStateViewer(viewerPlay.s_WAIT);
			break;
		}
	}
	
	/**
	 * In every state except S_EVENT_EFFECT, the board and all cards are drawn first and the
	 * state's own layer goes on top; states without a case below show only that board.
	 */
	@Override
	public void paint(Canvas g, Paint paint) {
		// drawEVENT_EFFECT redraws the board itself, sometimes shifted a few pixels to shake it,
		// so drawing it here as well would leave an unshifted copy showing underneath.
		if (state != S_EVENT_EFFECT) {
			// 바닥판, 깔린패
			viewerPlay.drawBOTTOM_PAN(g, paint, GameInfo.cX, GameInfo.cY, 2);
			viewerPlay.drawALL_PAE(g, paint, GameInfo.cX, GameInfo.cY, 0, false);
		}
		
		switch (state) {
		case S_GAME_PLAY:
			drawGAME_PLAY(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case S_THROW_JOKER:
			drawTHROW_JOKER(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case S_GIRI_JOKER:
			drawGIRI_JOKER(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case S_EVENT_EFFECT:
			drawEVENT_EFFECT(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case S_EAT_PAE_VIEW:
			drawEAT_PAE_VIEW(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case SEL_GOSTOP:
			drawSEL_GOSTOP(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case SEL_9P1:
		case SEL_9P2:
			drawSEL_9P(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case SEL_SAMEPAE1:
			drawSEL_SAMEPAE1(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		case SEL_SAMEPAE2:
			drawSEL_SAMEPAE2(g, paint, GameInfo.cX, GameInfo.cY);
			break;
		}
	}
	
	/**
	 * Only the choice dialogs and the captured-card view accept taps; during animations and
	 * effects, taps are dropped.
	 */
	@Override
	public void pointPressed(float px, float py) {
		// 상태별 터치 처리
		switch (state) {
		case SEL_GOSTOP:
			pressedSEL_GOSTOP(px, py);
			break;
		case SEL_9P1:
			pressedSEL_9P1(px, py);
			break;
		case SEL_9P2:
			pressedSEL_9P2(px, py);
			break;
		case SEL_SAMEPAE1:
			pressedSEL_SAMEPAE1(px, py);
			break;
		case SEL_SAMEPAE2:
			pressedSEL_SAMEPAE2(px, py);
			break;
		case S_EAT_PAE_VIEW:
			pressedEAT_PAE_VIEW(px, py);
			break;
		}
	}
	
	/**
	 * Back is handled only in S_EAT_PAE_VIEW, where it returns to the go/stop dialog; in other
	 * states it does nothing here.
	 */
	@Override
	public void backKeyPressed() {
		if (state == S_EAT_PAE_VIEW) {
			backKeyEAT_PAE_VIEW();
		}
	}
	
	/**
	 * Callers set before_state right before switching to S_EVENT_EFFECT. pressedSEL_9P2 enters the
	 * effect without setting it, so it reuses the value stored when SEL_9P2 was entered.
	 */
	@Override
	public void returnState() {
		state = before_state;
	}
	
	//####################### Play OUT & CALCLATE Function ##############################################################
	public void eatPae_Save(byte who, byte pae_code){
		// Passes a captured card to matGoPlay.savePaeWhaToo; used for captured type-13 cards and
		// for card 32 when the 9P offer is accepted.
		viewerPlay.matGoPlay.savePaeWhaToo(who, pae_code);
	}
	
	/**
	 * Handles the event code returned for the hand card and is called at step 2 or 4 of
	 * runGAME_PLAY. Codes 1 to 4 start an effect, set play_count 5 and return to S_GAME_PLAY
	 * afterwards. Code 5 settles which of two pile cards is taken, and any other code only clears
	 * effect_state.
	 */
	void handPaeEvent(byte who, int eventType) {
		switch(eventType){
		case 1: // 폭탄
			viewerPlay.matGoEffect.setEffect(this, 11, 0, 11, (byte)0);
			
			// The bonus is added only while throw_count is below 9; at 9 or more the effect still
			// plays, but without it.
			if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(1); 
			// With play_count 5, the next advance after the effect is step 6, so hand steps 3 and
			// 4 are not run for this card.
			play_count = 5;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		
		case 2: // 연사 or 흔들기
			viewerPlay.matGoEffect.setEffect(this, 10, 0, 14, (byte)0);

			if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(1);
			play_count = 5;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		// Code 3 plays effect 3 without any bonus. drawEVENT_EFFECT shows getPoktanPae's three
		// cards in its window and then the thrown card on emptyBottom.
		case 3: // 뻑			
			viewerPlay.matGoEffect.setEffect(this, 3, 0, 17, (byte)0);

			play_count = 5;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		case 4: // 쪽
			// Scans who's three getBbuckPae slots for the thrown card's type, skipping empty slots
			// marked 99. Example: slots {4, 99, 99} and a thrown card of type 4 set check, which
			// gives effect 16 and two bonus units; with no match the result is effect 14 and one
			// unit.
			boolean check = false;
			
			// 일일히 쪽 여부 확인
			for (int i = 0; i < 3; i++) {
				if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, i) != 99) {
					if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, i) == WhaToo.whaToo[WhaToo.throwPae[0]][0]) {
						check = true;
						break;
					}
				}
			}
			
			// 쪽이 아닐경우, 쪽일 경우 구분
			if (check == false) {
				viewerPlay.matGoEffect.setEffect(this, 14, 0, 13, (byte)0);
				if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(1);
			} else {
				viewerPlay.matGoEffect.setEffect(this, 16, 0, 13, (byte)0);
				if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(2);
			}
			
			play_count = 5;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		// Compares column 1 of the first two cards on the pile at throwPae[1]. Equal values need
		// no choice and store 1. Otherwise player 0 chooses in SEL_SAMEPAE1, and any other player
		// gets ai_SamePae's answer. play_count is not changed, so the turn resumes at its next
		// step.
		case 5: // 설사
			// 설사가 발생 했을때
			if (WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1], 0)][1] == WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1], 1)][1]) {

				// 3번째 동기가 발생
				WhaToo.throwPae[2] = 1;
			} else {
				// 설사가 발생 했을때 손패 동기가 발생 했을때
				if (who == 0) {
					win_ani = 0;
					// pressedSEL_SAMEPAE1 writes throwPae[2] and sets S_GAME_PLAY again; until
					// then the turn waits at this step.
					state = SEL_SAMEPAE1;
				} else {
					// The AI's answer goes straight into throwPae[2], and play continues at the
					// next step without a dialog.
					WhaToo.throwPae[2] = viewerPlay.matGoPlay.matGoAI.ai_SamePae(WhaToo.throwPae[1], who);
				}
			}
			break;
		}
		// This is reset for every eventType, including values that no case handles.
		effect_state = 0;
	}
	
	/**
	 * Handles the event code for the deck card and is called at step 9 or 11. Effects set
	 * play_count 12, so the next advance after the effect is step 13, where captures are saved.
	 * Unlike handPaeEvent, codes 1 and 2 add their bonus without checking throw_count.
	 */
	void giriPaeEvent(byte who, int eventType) {
		switch(eventType){
		case 1: // 폭탄
			viewerPlay.matGoEffect.setEffect(this, 12, 0, 10, (byte)0);
			viewerPlay.matGoPlay.moveEatPae.addP(1);
			play_count = 12;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		
		case 2: // 연사 or 흔들기
			viewerPlay.matGoEffect.setEffect(this, 13, 0, 6, (byte)0);
			viewerPlay.matGoPlay.moveEatPae.addP(1); 
			play_count = 12;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		case 4: // 쪽
			boolean check = false;
			
			// 일일히 쪽 여부 확인
			for (int i = 0; i < 3; i++) {
				if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, i) != 99) {
					if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, i) == WhaToo.whaToo[WhaToo.giriPae[0]][0]) {
						check = true;
						break;
					}
				}
			}
			
			// 쪽이 아닐경우, 쪽일 경우 구분
			if (check == false) {
				viewerPlay.matGoEffect.setEffect(this, 15, 0, 13, (byte)0);
				if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(1);
			} else {
				viewerPlay.matGoEffect.setEffect(this, 17, 0, 13, (byte)0);
				if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(2);
			}
			
			play_count = 12;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		// Code 3 records the deck card's type in who's first empty (99) getBbuckPae slot and
		// reports it to matGoAI through setEatState. It then chooses one of effects 5 to 8 from
		// throw_count and the filled slots.
		case 3: // 설사
			// 동기 발생, 기타 동기 처리
			for (int i = 0; i < 3; i++) {
				if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, i) == 99) {
					viewerPlay.matGoPlay.gamePae.setBbuckPae(who, i, WhaToo.whaToo[WhaToo.giriPae[0]][0]);
					break;
				}
			}
			
			// 동기 처리
			viewerPlay.matGoPlay.matGoAI.setEatState(WhaToo.whaToo[WhaToo.giriPae[0]][0] - 1, 2);
			
			// 이동패 번호 체크
			int idx = 0;
			
			// idx is non-zero only when throw_count is 0, 1 or 2 and the matching slot is filled.
			// Example: throw_count 1 with slot 1 filled gives idx 2, effect 7 and py 30.
			// throw_count 4 always gives idx 0, effect 5 and py 14.
			if (WhaToo.throw_count == 0 && viewerPlay.matGoPlay.gamePae.getBbuckPae(who, 0) != 99) {
				idx = 1;
			} else if (WhaToo.throw_count == 1 && viewerPlay.matGoPlay.gamePae.getBbuckPae(who, 1) != 99) {
				idx = 2;
			} else if (WhaToo.throw_count == 2 && viewerPlay.matGoPlay.gamePae.getBbuckPae(who, 2) != 99) {
				idx = 3;
			}
			
			// 이펙트 설정
			int py = (idx == 0) ? 14 : 30;
			
			if (idx == 0) {
				viewerPlay.matGoEffect.setEffect(this, 5, 0, py, (byte)0);
			} else if (idx == 1) {
				viewerPlay.matGoEffect.setEffect(this, 6, 0, py, (byte)0);
			} else if (idx == 2) {
				viewerPlay.matGoEffect.setEffect(this, 7, 0, py, (byte)0);
			} else if (idx == 3) {
				viewerPlay.matGoEffect.setEffect(this, 8, 0, py, (byte)0);
			}

			// drawEVENT_EFFECT shakes the board for effects 5 to 8. For 6 to 8 it also adds the
			// dimmed window once the effect frame passes 14.
			win_ani = 0;
			play_count = 12;
			before_state = S_GAME_PLAY;
			state = S_EVENT_EFFECT; // 이펙트
			break;
		// Same two-card test as handPaeEvent's code 5, applied to the pile at giriPae[1]; the
		// player's choice goes through SEL_SAMEPAE2 into giriPae[2].
		case 5: // 바닥 같은 패 선택
			// 바닥의 두 패가 같은 종류일 때
			if (WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.giriPae[1], 0)][1] == WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.giriPae[1], 1)][1]) {
				WhaToo.giriPae[2] = 1;
			} else {
				// 플레이어는 직접 선택, 컴퓨터는 AI 선택
				if (who == 0) {
					win_ani = 0;
					state = SEL_SAMEPAE2;
				} else {
					WhaToo.giriPae[2] = viewerPlay.matGoPlay.matGoAI.ai_SamePae(WhaToo.giriPae[1], who);
				}
			}
			break;
		}
		// After every call effect_state is back to 0. This matters when throwPae[0] is 51: steps 2
		// and 3 then leave effect_state alone, and step 4 reads 0 instead of an older event code.
		effect_state = 0;
	}
	
	/**
	 * 족보 이펙트 체크
	 * @return 이펙트를 설정했으면 true
	 */
	boolean jokboEffect_Check(byte who) {
		// Handles one pending jokBo event per call. The first index from 0 to 6 whose state is 1
		// or 3 is moved to 2 or 4, its effect is set, and true is returned. Step 15 of
		// runGAME_PLAY rewinds play_count to 14 after each true, so the calls repeat until this
		// returns false.
		for (int i = 0; i < 7; i++) {
			if (viewerPlay.matGoPlay.jokBo.isJokboEvent(i) == 1) {
				viewerPlay.matGoPlay.jokBo.setJokboEvent(i, 2);
				switch (i) {
				case 0:
					viewerPlay.matGoEffect.setEffect(this, 19, 0, 8, (byte)0);
					break;
				case 1:
					viewerPlay.matGoEffect.setEffect(this, 20, 0, 8, (byte)0);
					break;
				case 2:
					viewerPlay.matGoEffect.setEffect(this, 21, 0, 8, (byte)0);
					break;
				case 3:
					viewerPlay.matGoEffect.setEffect(this, 22, 0, 8, (byte)0);
					break;
				}
				return true;
			} else if (viewerPlay.matGoPlay.jokBo.isJokboEvent(i) == 3) {
				viewerPlay.matGoPlay.jokBo.setJokboEvent(i, 4);
				switch (i) {
				case 0:
					viewerPlay.matGoEffect.setEffect(this, 23, 0, 15, (byte)0);
					break;
				case 1:
					viewerPlay.matGoEffect.setEffect(this, 24, 0, 10, (byte)0);
					break;
				case 2:
					viewerPlay.matGoEffect.setEffect(this, 25, 0, 10, (byte)0);
					break;
				case 3:
					viewerPlay.matGoEffect.setEffect(this, 26, 0, 10, (byte)0);
					break;
				case 4:
					viewerPlay.matGoEffect.setEffect(this, 27, 0, 13, (byte)0);
					break;
				case 5:
					viewerPlay.matGoEffect.setEffect(this, 28, 0, 13, (byte)0);
					break;
				case 6:
					viewerPlay.matGoEffect.setEffect(this, 29, 0, 13, (byte)0);
					break;
				}
				return true;
			}
		}
		// False means no index was in state 1 or 3, so nothing was changed.
		return false;
	}
	
	/**
	 * 고스톱 종료 체크
	 * @param who : 0(플레이어) 1(컴퓨터)
	 */
	void playEnd_Check(byte who) {
		// Ends a turn. throwPae and giriPae are reset to 99 first, so no card from this turn is
		// drawn or matched later. A filled third getBbuckPae slot ends the game at once. Otherwise
		// scores are recomputed, and the turn passes, offers the 9P choice, or moves on to
		// playEnd_Select.
		Utils.array_Init(WhaToo.throwPae, 99);
		Utils.array_Init(WhaToo.giriPae, 99);
		
		// 세 번째 뻑 체크
		if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, 2) != 99) {
			// Slot 0 of who's score is set to 7 directly, and effect 4 plays before S_RESULT.
			viewerPlay.matGoPlay.calculate.setScore(who, 0, 7);

			viewerPlay.matGoEffect.setEffect(this, 4, 0, 10, (byte)0);	
			aniCount = 0;
			before_state = S_RESULT;
			state = S_EVENT_EFFECT;
		} else {
			// 컴퓨터의 9P 처리
			if (who == 1) {
				// The computer decides the 9P offer here with ai_9p; accepting moves and saves
				// card 32. check_9P then becomes 100 or 101, neither of which is a player index,
				// so the offer is not made again.
				if (WhaToo.check_9P == who) {
					if (viewerPlay.matGoPlay.matGoAI.ai_9p((byte)1) == true) {
						viewerPlay.matGoPlay.moveEatPae.move_9P((byte)1);

						eatPae_Save((byte)1, (byte)32);

						WhaToo.check_9P = 100;
					} else {
						WhaToo.check_9P = 101;
					}
				}	
			}
			
			// 상대방 점수 체크
			viewerPlay.matGoPlay.calculateSaveWhatoo((who == 0) ? 1 : 0);
			
			// 본인 점수 체크
			viewerPlay.matGoPlay.calculateSaveWhatoo(who);
			
			// 점수가 7점 미만이거나 이전 점수보다 늘지 않았을 때
			if (((viewerPlay.matGoPlay.calculate.getScore(who, 0) + viewerPlay.matGoPlay.calculate.getGoCount(who) < 7) && 
					(viewerPlay.matGoPlay.calculate.getTempScore()<=0 
							|| viewerPlay.matGoPlay.calculate.getTempScore() + viewerPlay.matGoPlay.calculate.getGoCount(who) < 7))
					|| ((viewerPlay.matGoPlay.calculate.getScore(who, 0) <= viewerPlay.matGoPlay.calculate.getScore(who, 1)) 
							&& (viewerPlay.matGoPlay.calculate.getTempScore() <= 0 
									|| viewerPlay.matGoPlay.calculate.getTempScore() <= viewerPlay.matGoPlay.calculate.getScore(who, 1)))) {

				// Reached in two cases. In the first, score plus go count is under 7 and the temp
				// score is 0 or less, or also under 7 with the go count added. In the second, the
				// score has not risen above the one saved in slot 1, and the temp score does not
				// beat it either. Example: score 5, go count 1 and temp 0 give 6, under 7, so the
				// turn passes; a score of 9 with 9 saved also passes.
				playEnd_Next(who);
			} else {
				// 플레이어의 9P 선택
				if (WhaToo.check_9P == who && who == 0) {
					 // A winning player who holds the 9P offer decides it first. Both SEL_9P1
					 // choices return to S_GAME_PLAY with play_count 15, so the next advance is
					 // step 16 and playEnd_Check runs again with check_9P now 100 or 101.
					 play_count = 15;
					 win_ani = 0;
					 state = SEL_9P1;
				} else playEnd_Select(who);
			}
		}
	}
	
	/**
	 * 점수 체크 후 선택 관련 부분
	 * @param who : 0(플레이어) 1(컴퓨터)
	 */
	void playEnd_Select(byte who) {
		// 이전 스코어 저장
		viewerPlay.matGoPlay.calculate.setScore(who, 1, viewerPlay.matGoPlay.calculate.getScore(who, 0));
		
		// The score copied to slot 1 just above is what playEnd_Check compares against on later
		// turns. On throw_count 9 there is no go/stop choice: the stop effect 0 plays, with sound
		// 40 for now_player 0 and 41 otherwise, then S_RESULT.
		if(WhaToo.throw_count == 9) { 
			if (WhaToo.now_player == 0) GameInfo.soundManager.playEffect(40, false);
			else GameInfo.soundManager.playEffect(41, false);
			viewerPlay.matGoEffect.setEffect(this, 0, 0, 0, (byte) 0);
			aniCount = 0;
			before_state = S_RESULT;
			state = S_EVENT_EFFECT;
		} else {
			// 플레이어
			if (who == 0) {
				win_ani = 0;
				// The player chooses in the SEL_GOSTOP dialog, and pressedSEL_GOSTOP sets the
				// following state.
				state = SEL_GOSTOP;
			}
			// 컴퓨터 
			else {
				// When the computer goes, effect 9 plays and then S_GAME_WAIT. When it stops, it
				// takes the same path as the throw_count 9 branch.
				if (viewerPlay.matGoPlay.matGoAI.ai_GoStop(who) == true) {
					viewerPlay.matGoEffect.setEffect(this, 9, 0, 13, (byte)1);

					before_state = S_GAME_WAIT;
					state = S_EVENT_EFFECT;
				} else {
					if (WhaToo.now_player == 0) GameInfo.soundManager.playEffect(40, false);
					else GameInfo.soundManager.playEffect(41, false);
					viewerPlay.matGoEffect.setEffect(this, 0, 0, 0, (byte) 0);
					aniCount = 0;
					before_state = S_RESULT;
					state = S_EVENT_EFFECT;
				}
			}
		}
	}
	
	/**
	 * 턴 관련 부분
	 * @param who : 0(플레이어) 1(컴퓨터)
	 */
	void playEnd_Next(byte who) {
		
		// 턴넘기기처리
		viewerPlay.turnOver(who);
		
		// 턴넘기기후 종료 여부 판단
		if(WhaToo.throw_count == 10){ 
			// throw_count is read after turnOver. At 10, effect 1 plays and S_PAE_PUSH follows;
			// otherwise the viewer goes straight to s_WAIT without an effect.
			viewerPlay.matGoEffect.setEffect(this, 1, 0, 10, (byte) 0);
			before_state = S_PAE_PUSH;
			state = S_EVENT_EFFECT;
		} else {
			// 승리에 따른 잭팟 더블 광고 체크
			if (WhaToo.winner == WhaToo.now_player
					&& viewerPlay.jackpot >= GameInfo.JACKPOT_COUNT
					&& viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9) == 1
					&& WhaToo.throw_count < 3) {
				// Same jackpot test as the S_GAME_WAIT case in run, because this path reaches
				// s_WAIT without passing through that state.
				viewerPlay.jackpotDoubleAD = viewerPlay.getADJackpotDouble(2);
			}
			viewerPlay.setStateViewer(viewerPlay.s_WAIT);
		}
	}
	

	
	
	
	
	
	
	
	/**
	 * Turn sequencer. speedCount counts ticks; when it exceeds GameInfo.speed it wraps to 0 and
	 * play_count rises, so with speed 3 a step happens every 4th tick. The steps are: 1 hand
	 * capture check, 2 type-13 test or hand event, 3 hand throw, 4 its event, 6 deck draw, 9 deck
	 * type-13 test or event, 10 deck throw, 11 its event, 13 save captures, 14 sort and bonus, 15
	 * missions and jokBo, 16 end of turn. Other values only animate.
	 */
	void runGAME_PLAY() {		
		if(++speedCount > GameInfo.speed) {
			speedCount = 0;
			play_count++;
		}
		
		// Returning on every tick that did not wrap means each step's work runs once per advance
		// of play_count.
		if(speedCount != 0) { 
			return; 
		}
		
		if(play_count == 1) {
			//카드 손에서 낼 때 완
			viewerPlay.matGoPlay.eatCheckHandWhatoo(WhaToo.now_player);
			
			// Turns on the landing frames that drawGAME_PLAY shows at steps 2 to 4.
			throwEffectOn = true;

		} else if(play_count == 2) {			
						
			//폭탄 완
			if(WhaToo.whaToo[WhaToo.throwPae[0]][0] == 13) {
				// A type-13 hand card restarts the sequence. play_count 0 becomes 1 on the next
				// advance, and S_THROW_JOKER is set.
				play_count = 0;
				
				aniCount = 0;
				state = S_THROW_JOKER;
				
				return;
			} else {			
				// When throwPae[0] is 51, both the hand event check here and the throw at step 3
				// are skipped.
				if(WhaToo.throwPae[0] != 51) {
					//손패 이벤트 -> 나의턴
					effect_state = viewerPlay.matGoPlay.effectCheckHandWhatoo(WhaToo.now_player);
					
					// A non-zero code found before the throw is handled now, which moves
					// play_count to 5 for codes 1 to 4.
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
			// Runs the event reported by the throw at step 3; a code found at step 2 was already
			// handled and zeroed.
			if(effect_state != 0) {
				handPaeEvent(WhaToo.now_player, effect_state);
			}
		} else if(play_count == 6) {
			// giri_pae_count indexes the next deck card and is advanced right after it is read, so
			// each draw takes a new card.
			WhaToo.giriPae[0] = viewerPlay.matGoPlay.gamePae.getGiriPae(WhaToo.giri_pae_count);
						
			WhaToo.giri_pae_count++;
			
			viewerPlay.matGoPlay.eatCheckGiriWhatoo(WhaToo.now_player);
			
			throwEffectOn = true;
		} else if(play_count == 9) {
			//폭탄 완
			if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13) {
				// A type-13 deck card hands off to S_GIRI_JOKER. runGIRI_JOKER later sets
				// play_count 5 again, so the next advance repeats step 6 and draws another deck
				// card.
				play_count = 5;

				aniCount = 0;
				state = S_GIRI_JOKER;
			} else {
				//기리 = 손 이벤트 -> 나의턴
				effect_state = viewerPlay.matGoPlay.effectCheckGiriWhatoo(WhaToo.now_player);
				
				if(effect_state != 0) {
					giriPaeEvent(WhaToo.now_player, effect_state);
				}
			}
		} else if(play_count == 10) {
			// The code from throwGiriWhatoo waits one step, so step 10's landing frames are shown
			// before its event starts at step 11.
			effect_state = viewerPlay.matGoPlay.throwGiriWhatoo(WhaToo.now_player);
		} else if(play_count == 11) {
			//기리 = 손 이벤트 -> 나의턴
			if(effect_state != 0) {
				giriPaeEvent(WhaToo.now_player, effect_state);
			}
		} else if(play_count == 13) {
			// Sound 6 plays only if the hand or deck card matched a pile. The check after saving
			// runs only while throw_count is below 9; when ssulCheck holds, it plays effect 18
			// with one bonus unit.
			if(WhaToo.throwPae[1] != 99 || WhaToo.giriPae[1] != 99) {
				GameInfo.soundManager.playEffect(6, false);
			}
			
			//먹은 패 처리 -> 나의턴
			viewerPlay.matGoPlay.saveGetWhaToo(WhaToo.now_player);
	
			if(WhaToo.throw_count < 9 && viewerPlay.matGoPlay.gamePae.ssulCheck()) {
				viewerPlay.matGoEffect.setEffect(this, 18, 0, 15, (byte)0);
				viewerPlay.matGoPlay.moveEatPae.addP(1);
				
				before_state = S_GAME_PLAY;
				state = S_EVENT_EFFECT;
			} 
		} else if(play_count == 14) {
			//손패 정렬 완
			viewerPlay.matGoPlay.gamePae.sortPlayerPae(WhaToo.now_player);	
			
			//바닥패 정렬
			viewerPlay.matGoPlay.gamePae.bottomPae_sort();
				
			//족보 체크 완
			viewerPlay.matGoPlay.jokBo.jokbo_Check(WhaToo.now_player);
			
			// getP is the pending bonus count. When the other player holds the 9P offer and getP
			// exceeds their weighted count, the offer is resolved first; otherwise plus_p_Check
			// decides whether effect 30 animates the bonus.
			if(viewerPlay.matGoPlay.moveEatPae.getP() > 0) {
				// 9 clear
				int clear_player = WhaToo.now_player == 0 ? 1 : 0;
				
				// P must exceed the opponent's weighted count, where P, P2 and P3 weigh 1, 2
				// and 3. With 2, 1 and 0 of them the sum is 4, so P needs at least 5.
				if(WhaToo.check_9P == clear_player && viewerPlay.matGoPlay.moveEatPae.getP() > (viewerPlay.matGoPlay.eatPae.getEatPaeCount(clear_player, WhaToo.P) + viewerPlay.matGoPlay.eatPae.getEatPaeCount(clear_player, WhaToo.P2) * 2 + viewerPlay.matGoPlay.eatPae.getEatPaeCount(clear_player, WhaToo.P3) * 3)) {
					// Player 0 decides in SEL_9P2 and resumes S_GAME_PLAY afterwards, while player
					// 1's offer is settled here without a dialog.
					if(clear_player == 0) {
						//컴퓨터 승리
						win_ani = 0;
						
						before_state = S_GAME_PLAY;
						state = SEL_9P2;
					} else {
						// 101 withdraws the offer without asking, and then plus_p_Check decides
						// whether effect 30 plays.
						WhaToo.check_9P = 101;
						
						if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())) {
							viewerPlay.matGoEffect.setEffect(this, 30, 0, 4, (byte)0);
							
							before_state = S_GAME_PLAY;
							state = S_EVENT_EFFECT;
						}
					}
				} else {
					if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())) {
						viewerPlay.matGoEffect.setEffect(this, 30, 0, 4, (byte)0);
						
						before_state = S_GAME_PLAY;
						state = S_EVENT_EFFECT;	
					}
				}
			}
		} else if(play_count == 15) {
			//미션 체크
			if(viewerPlay.matGoPlay.mission.mainMission_Check(WhaToo.now_player)) {
				// Rewinding to 14 makes the next advance after the effect rerun step 15. The
				// mission and jokBo checks therefore run again after each effect, and step 16
				// comes only when all three report nothing.
				play_count = 14;
				
				viewerPlay.matGoEffect.setEffect(this, 31, 0, 13, (byte)0);
				
				before_state = S_GAME_PLAY;
				state = S_EVENT_EFFECT;
			} else if(viewerPlay.matGoPlay.mission.subMission_Check(WhaToo.now_player)) {
				play_count = 14;
				
				viewerPlay.matGoEffect.setEffect(this, 32, 0, 13, (byte)0);
				
				before_state = S_GAME_PLAY;
				state = S_EVENT_EFFECT;	
			} else if(jokboEffect_Check(WhaToo.now_player)) { //족보 이펙트		
				play_count = 14;
				
				before_state = S_GAME_PLAY;
				state = S_EVENT_EFFECT;	
			}
		} else if(play_count == 16) {
			// Every path through playEnd_Check changes the state or the viewer; play_count values
			// above 16 match no step.
			playEnd_Check(WhaToo.now_player);
		}	
	}

	/**
	 * Draws the moving card for the current step: the hand card at steps 0 and 1, its landing at 2
	 * to 4, the deck card at 5 to 8 and its landing at 9 to 11. Steps 12 and later draw nothing
	 * extra.
	 */
	void drawGAME_PLAY(Canvas canvas, Paint paint, int x, int y) {
		// 카드 날라오는 모션 처리, 바닥에 효과 이미지 넣어주기(성공 실패)		
		//카드 손에서 낼 때
		if(play_count == 0) {
			if(WhaToo.now_player == 0) {
				// Player 0's hand is two rows of five, 113 px apart. throwPaePosi % 5 picks the
				// column; slots under 5 sit 97 px up and the others 78 px down. Example: slot 7
				// gives column 2, x + playPAE_XY[0] + 211 and y + playPAE_XY[1] + 78.
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), x + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 113 + (-15), y + WhaToo.playPAE_XY[1] + (WhaToo.throwPaePosi < 5 ? -97 : 78), 0);
			} else {
				// The other player's cards lie in one row, 72 px apart, starting at x - 379. y
				// moves from 0 here to 100 in step 1.
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), x + (-357) + WhaToo.throwPaePosi * 72 + ((-22)), 0.0f, 0);
			}
		} else if(play_count == 1) {
			if(WhaToo.now_player == 0) {
				// Step 1 draws the same card 100 px higher.
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), x + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 113 + (-15), y + WhaToo.playPAE_XY[1] + (WhaToo.throwPaePosi < 5 ? -97 : 78) - 100, 0);
			} else {
				Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.throwPae[0]], 150.0f, 234.0f), x + (-357) + WhaToo.throwPaePosi * 72 + ((-22)), 100.0f, 0);
			}
		} else if(play_count == 2) {
		//손패 이벤트 -> 나의턴
			if(WhaToo.throwPae[1] != 99) {
				// The card sits on its matched pile, shifted 5 px down and right for player 0 and
				// 5 px up and left for the other player.
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + (WhaToo.now_player == 0 ? 5 : (-5)), y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + (WhaToo.now_player == 0 ? 5 : (-5)), 0);
				
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[0], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
					
					// The landing sound depends on the go count: under 3 plays sound 2, 3 or 4
					// plays sound 3, and 5 or more plays sound 4. The same ladder is used for
					// every matched landing.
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
					// With no match, the card lands on emptyBottom with frame 3 and sound 1.
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[3], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					if(speedCount == 0) {
						GameInfo.soundManager.playEffect(1, false);
					}
				}
				
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + (WhaToo.now_player == 0 ? 5 : (-5)), y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + (WhaToo.now_player == 0 ? 5 : (-5)), 0);
			}
		} else if(play_count == 3) {		
			if(throwEffectOn) {
				if(WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[1], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[4], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					// Steps 3 and 4 draw the card on an empty spot without the 5 px shift; on a
					// matched pile the card is not drawn again at these steps.
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}
		} else if(play_count == 4) {
		//손패 이벤트 -> 나의턴
			if(throwEffectOn) {
				if(WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[2], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[5], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.throwPae[0], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}
		} else if(play_count == 5) {
			// Step 5 shows the back of the deck card. Its y rises by the number of cards left,
			// getGiriPaeArrayLength minus giri_pae_count. Example: 20 and 12 leave 8, so it sits 8
			// px higher than with an empty deck.
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_giriCardImg[0], 134.4f, 210.0f), x + WhaToo.giriPAE_XY[0] + (-11) + (-11), y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47), 0);
		
			if(speedCount == 0) {
				GameInfo.soundManager.playEffect(6, false);
			}
		} else if(play_count == 6) {
			// Step 6 shows a narrow 63.6 by 276 frame of b_giriCardImg[1], 43 px right and 33 px
			// up from the step-5 spot.
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_giriCardImg[1], 63.6f, 276.0f), x + WhaToo.giriPAE_XY[0] + (-11) + (-11) + 43, y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47) + (-33), 0);
		} else if(play_count == 7) {
		//기리패
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.giriPae[0]], 134.4f, 210.0f), x + WhaToo.giriPAE_XY[0] + (-11) + (-11), y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47), 0);
		} else if(play_count == 8) {
			// Steps 7 and 8 show the face of the card read at step 6, at the deck position.
			Utils_Draw.drawImage(canvas, paint, Utils_Draw.getImageResize(viewerPlay.b_cardImg[WhaToo.giriPae[0]], 134.4f, 210.0f), x + WhaToo.giriPAE_XY[0] + (-11) + (-11), y + WhaToo.giriPAE_XY[1] + (-60) - (viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count) + (-47), 0);
		} else if(play_count == 9) {
		//기리 = 손 이벤트 -> 나의턴
			if(WhaToo.giriPae[1] != 99) {
				// A deck card that matched lands 10 px down and right on its pile at giriPae[1].
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 10, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 10, 0);
				
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[0], x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 68, 3);
					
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
				// A type-13 deck card with no pile of its own is drawn on the hand card's pile
				// when the hand card matched; runGIRI_JOKER stacks it on that same pile.
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 10, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 10, 0);
				
				if(throwEffectOn) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[0], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
					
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
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[3], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
					
					if(speedCount == 0) {
						GameInfo.soundManager.playEffect(1, false);
					}
				}
				
				viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 10, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 10, 0);
			}
		} else if(play_count == 10) {		
			// Steps 10 and 11 pick their frame with the same three-way choice as step 9.
			if(throwEffectOn) {
				if(WhaToo.giriPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[1], x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 68, 3);
				} else if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[1], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[4], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
				
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}			
		} else if(play_count == 11) {
		//기리 = 손 이벤트 -> 나의턴
			if(throwEffectOn) {
				if(WhaToo.giriPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[2], x + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 68, 3);
				} else if(WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[2], x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 68, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, throwEffectImg[5], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 44, y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 68, 3);
				
					viewerPlay.drawM_PAE(canvas, paint, WhaToo.giriPae[0], x + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0], y + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				}
			}
		}
	}
		


	
	
	
	
	
	
	
	//===================================================================================================
	//    1. Joker thrown from the hand: taken as a bonus card, then replaced from the deck.
	//===================================================================================================
	void runTHROW_JOKER(){
		// Sequence for a type-13 hand card, one frame per ANI_SPEED + 1 ticks. Frame 2 saves the
		// card as captured with one bonus unit. Frame 6 fills its hand slot with the next deck
		// card and resolves any pending bonus or 9P offer. Frame 7 sorts the hand and switches the
		// viewer to s_WAIT, leaving play_count at 0.
		speedCount++;
		// advance one animation frame every few ticks
		if(speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			aniCount++;
		}
    	// Frame work runs only on the tick the frame advanced, so each action happens once.
    	if(speedCount == 0){
    		if(aniCount == 2){
                eatPae_Save(WhaToo.now_player,  WhaToo.throwPae[0]);
                viewerPlay.matGoPlay.moveEatPae.addP(1);
	    	}else if(aniCount == 6){
	    		// After the replacement, the thrown card is gone: throwPaePosi and throwPae[0] go
	    		// back to 99.
	    		viewerPlay.matGoPlay.gamePae.setPlayerPae(WhaToo.now_player,WhaToo.throwPaePosi, viewerPlay.matGoPlay.gamePae.getGiriPae(WhaToo.giri_pae_count));
	            WhaToo.giri_pae_count++;
	            WhaToo.throwPaePosi = 99;
    			WhaToo.throwPae[0] = 99;
    			// Same bonus handling as step 14 of runGAME_PLAY, but with S_THROW_JOKER as the
    			// state to return to, so play comes back here for frame 7.
    			if(viewerPlay.matGoPlay.moveEatPae.getP() > 0){
    				int opponent = 0;
	                if ( WhaToo.now_player == 0 ) {
	                    opponent = 1;
	                }
	                // The other player's P, P2 and P3 counts are weighted 1, 2 and 3. For
	                // example, counts 2, 1 and 1 give 2+2+3 = 7, and getP must exceed that.
	                if(WhaToo.check_9P == opponent && viewerPlay.matGoPlay.moveEatPae.getP() > 
	                viewerPlay.matGoPlay.eatPae.getEatPaeCount(opponent, WhaToo.P)
	                + viewerPlay.matGoPlay.eatPae.getEatPaeCount(opponent, WhaToo.P2) * 2
	                + viewerPlay.matGoPlay.eatPae.getEatPaeCount(opponent, WhaToo.P3) * 3){	                	
	                	// For player 0 this branch skips plus_p_Check and goes straight to SEL_9P2
	                	// with the win animation reset.
	                	if(opponent == 0){
	                		win_ani  = 0;
			                before_state = S_THROW_JOKER;
			                this.state   = SEL_9P2;
			                
	                	}else{
		                	// 101 never equals opponent, which is only 0 or 1, so this check cannot
		                	// pass again until check_9P is reset.
		                	WhaToo.check_9P = 101;
		                	if ( viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player,viewerPlay.matGoPlay.moveEatPae.getP() ) ) {
			                	viewerPlay.matGoEffect.setEffect( this, 30, 0, 4,  (byte)0 );
			                    before_state = S_THROW_JOKER;
			                    this.state =  S_EVENT_EFFECT;	               
			                }
	                	}
	                }else{
	                	if ( viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player,viewerPlay.matGoPlay.moveEatPae.getP() ) ) {
		                	viewerPlay.matGoEffect.setEffect( this, 30, 0, 4,  (byte)0 );
		                    before_state = S_THROW_JOKER;
		                    this.state =  S_EVENT_EFFECT;	               
		                }
	                }	 
    			}
	    	}else if(aniCount == 7){
	    		// aniCount is zeroed before leaving, so the next entry starts at frame 0.
	    		aniCount  = 0;
	    		viewerPlay.matGoPlay.gamePae.sortPlayerPae(WhaToo.now_player);
	    		viewerPlay.setStateViewer(viewerPlay.s_WAIT);
	    	}
    	}
	}
	
	/**
	 * Frames 0 and 1 move the card toward the captured area: 155 then 150 px up for player 0, 115
	 * then 110 px down for the other. Frames 2 and 3 move the deck back 150 px, down for player 0
	 * and up for the other. Frame 4 puts it at the hand slot, and frames 5 and 6 add nothing.
	 */
	void drawTHROW_JOKER( Canvas canvas, Paint paint, int startPosiW, int startPosiH  ){
		if(aniCount == 0){
			if(speedCount==0)	GameInfo.soundManager.playEffect( 6,  false );
			viewerPlay.drawB_PAE( canvas, paint, WhaToo.throwPae[0],  startPosiW+WhaToo.eatPAE_XY[0][3],
	                startPosiH + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player==0?-155:115), 0 );
		}else if(aniCount == 1){
			viewerPlay.drawB_PAE( canvas, paint, WhaToo.throwPae[0],  startPosiW+WhaToo.eatPAE_XY[0][3],
	                startPosiH + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player==0?-150:110), 0 );
		}else if(aniCount == 2){
			if(speedCount==0)	GameInfo.soundManager.playEffect( 6,  false );
			Utils_Draw.drawImage( canvas, paint, viewerPlay.b_giriCardImg[0], startPosiW+WhaToo.giriPAE_XY[0]-11,
	                startPosiH + WhaToo.giriPAE_XY[1]-42-viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength()+WhaToo.giri_pae_count, 0 );
		}else if(aniCount == 3){
			Utils_Draw.drawImage( canvas, paint, viewerPlay.b_giriCardImg[0], startPosiW+WhaToo.giriPAE_XY[0]-11,
	                startPosiH + WhaToo.giriPAE_XY[1]-42-viewerPlay.matGoPlay.gamePae.getGiriPaeArrayLength()+WhaToo.giri_pae_count+(WhaToo.now_player==0?150:-150), 0 );
		}else if(aniCount == 4){
			// Player 0's slot uses column throwPaePosi % 5 at 113 px spacing. The other player's
			// card is drawn in a fixed column 226 px in, at the top edge.
			if(WhaToo.now_player == 0){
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
    	// At frame 2, the card is stacked onto the hand card's matched pile, in the first 99 slot
    	// from index 2 on. If the hand card matched no pile, the card is saved as captured with
    	// one bonus unit instead. Frame 4 clears giriPae[0] and returns to S_GAME_PLAY.
    	speedCount++;
		// advance one animation frame every few ticks
		if(speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			aniCount++;
		}
    	if(speedCount == 0){
    		if(aniCount == 2){
    			if(WhaToo.throwPae[1]!=99){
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
    			// play_count 5 makes the next advance step 6, which draws a replacement card from
    			// the deck.
    			play_count = 5;
    			state = S_GAME_PLAY;
    		}
    	}
    }
	
	/**
	 * Follows runGIRI_JOKER's choice: landing frames on the hand card's pile, or the captured-card
	 * move used by drawTHROW_JOKER.
	 */
	void drawGIRI_JOKER( Canvas canvas, Paint paint, int startPosiW, int startPosiH ){
		if(WhaToo.throwPae[1]!=99){
			if(aniCount == 0){
				viewerPlay.drawM_PAE( canvas, paint, WhaToo.giriPae[0],  startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10,
		                startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10, 0 );
				Utils_Draw.drawImage( canvas, paint, throwEffectImg[0], startPosiW+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+44,
						startPosiH + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+68, 3 );
				if(speedCount==0){	        					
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
			// With no matched pile, the card moves toward the captured area in the same way as a
			// thrown type-13 card.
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
        // Only matGoEffect advances here. This state does not end by itself and stays until
        // returnState or another method sets a new state.
        viewerPlay.matGoEffect.run();
    }


	/**
	 * Frames 0 to 5 are read by index, so the array must hold at least six images when any effect
	 * state is drawn.
	 */
    // Draws the board with the frame of the current effect state, then the effect itself.
    void drawEVENT_EFFECT(Canvas canvas, Paint paint, int x, int y) {
        // Effect 13, set by giriPaeEvent code 2, shakes the board 4 px down at frame 1 and 3 px up
        // at frame 2 while the landing frames play on giriPae[1]'s pile.
        if (viewerPlay.matGoEffect.isState((short) 13)) {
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
			// Effects 14 and 16 come from handPaeEvent code 4. Their landing frames sit 10 px
			// further right and down on the thrown card's pile, with sound 4 at frame 0.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
				Utils_Draw.drawImage(canvas, paint, throwEffectImg[0],
						x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
								+ 44 + 10,
						y + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
								+ 68 + 10, 3);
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
			// Effects 15 and 17 are the counterparts from giriPaeEvent code 4, drawn on the deck
			// card's pile without the 10 px shift.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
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
			// Effect 4, from playEnd_Check's third-slot ending, dims the screen from frame 1 and
			// shows window 6.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
			if (viewerPlay.matGoEffect.returnAniCount() > 0) {
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(120);
				
				// The dimming rectangle is 720 by 1280 and centred on cX, cY. Alpha goes back to
				// 255 so later drawing is opaque; the other dimmed effects and dialogs use the
				// same pattern.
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
			// From frame 15 on, effects 6 to 8 also dim the screen and show window 6, while effect
			// 5 keeps the plain board.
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
			// From frame 3, effect 2 shows a window with four consecutive card indices starting at
			// (getPresidentPae(1, 0) - 1) * 4, drawn 95 px apart; a value of 3 gives cards 8 to
			// 11.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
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
					viewerPlay.drawM_PAE(canvas, paint, (viewerPlay.matGoPlay.gamePae.getPresidentPae(1, 0)-1)*4 + i, x - 178 - 9 + i * 95, y-360+170, 0);
				}
			}
		}
		else if (viewerPlay.matGoEffect.isState((short) 10)) {
			// Effect 10, from handPaeEvent code 2, stacks three cards on the thrown card's pile:
			// getPoktanPae row 2 at +10 px from frame 0, row 1 at +20 from frame 3, and row 0 at
			// +30 from frame 6. Each row gets landing frames and a sound. Column 1 of a row is the
			// card drawn; column 0 is the hand slot that gets emptied.
			if (viewerPlay.matGoEffect.returnAniCount() == 0) {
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
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 10,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 10,
														3);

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
				// The hand slot is cleared from inside drawing, on every paint while frame 3
				// lasts; each write stores the same 99.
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
				// Frame 6 empties the slot named by row 0 in the same way.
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
						throwEffectImg[0],
								x + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]
										+ 44
										+ 30,
										y
												+ WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]
														+ 68 + 30,
														3);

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
				// Frames 9 and 10 offset everything by -8 and +7 px; from frame 11 the three cards
				// stay still.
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
			// Effect 11, from handPaeEvent code 1, draws the thrown card at +10 px. From frame 3,
			// when hand slot getPoktanPae(0, 0) is emptied, it adds getPoktanPae(0, 1) at +20 px.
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
				// Frames 6 and 7 shift the board by -8 and +7 px; from frame 8 both cards rest.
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
			// Effect 30 slides each bonus card from getPlusP toward the player's captured area in
			// four positions, 25 px apart per card, skipping 99 entries. For player 0 the offset
			// goes -368, -293, -220, -147; for the other player it goes 342, 267, 194, 121.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			if (viewerPlay.matGoEffect.returnAniCount() == 1) {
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
				Utils_Draw.setColor(paint, 0, 0,0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, GameInfo.cX
						- 360, GameInfo.cY
						- 640, 720.0F, 1280.0F);
				paint.setAlpha(255);
			// the mission window slides in from the right
			int t_x = 0;
			// t_x is 500 at frame 0, 100 at frame 1, -100 at frame 2 and 0 from frame 3, so the
			// window overshoots 100 px left before settling.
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
			// The four main-mission cards are scaled by 0.794 and spaced 73 px apart; the
			// multiplier from getMainMissionDouble is drawn with numberImg[7].
			for (int i = 0; i < 4; i++) {
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.b_cardImg[viewerPlay.matGoPlay.mission.getMainMissionPae(i, 0)], x+t_x-225+ i*73, y+50-220, 0,0.0f,0.794f,0.794f);
			}
			Utils_Draw.drawImage(canvas, paint,
					viewerPlay.newMissionImg[1], x+t_x+120-10, y+50-220+40+10, 0);
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[7],
					viewerPlay.matGoPlay.mission.getMainMissionDouble(0),
					(x+t_x+120) +45+30, (y+50-220+40), 2, -5);
		}
		else if (viewerPlay.matGoEffect.isState((short) 32)) {
			// Effect 32 is the sub-mission version of 31: newMissionImg[5] and [2] instead of [4]
			// and [1], three cards 109 px apart, and numberImg[8].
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
			// Effect 12, from giriPaeEvent code 1, plays the three landing frames on the deck
			// card's pile.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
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
			// Effect 3 is set by handPaeEvent code 3; the cards in its window are column 1 of
			// getPoktanPae rows 0 to 2, drawn 118 px apart.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			// The screen stays dimmed through frame 13; after that only the landing is shown.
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
				// The window and cards sit 350 px right at frame 1 and 100 px right at frame 2,
				// then centred from frame 3.
				if (GameInfo.theme == 0){
					GameInfo.mainViewer.drawWindow3(canvas, paint,x+350,
							y-260, 8);
				}
				else {
					GameInfo.mainViewer.drawWindow3_blue(canvas, paint,x+350,
							y-260, 8);
				}
				for (int i = 0; i < 3; i++) {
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
				
				// The cards overshoot to -120, +60, -20 and +10 px at frames 3 to 6 and rest from
				// frame 7. Frame 13 shows the empty window, and frame 14 shows nothing extra.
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
				// Frame 15 lands the thrown card on emptyBottom with a 5 px shift, frame 3 and
				// sound 1; frames 16 and 17 place it exactly with frames 4 and 5.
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

				if (viewerPlay.matGoEffect.returnSpeedCount() == 0) {
					GameInfo.soundManager.playEffect(1, false);
				}
			}
			else if (viewerPlay.matGoEffect.returnAniCount() == 12+1 + 3) {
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
			// Effects 19 to 22 come from jokBo events 0 to 3 in state 1. From frame 1, a dark 146
			// by 114 box covers the captured column at eatPAE_XY[0][1] for effect 19, or at [0][2]
			// for the others. The box sits 116 px above player 0's row or 106 px below the other
			// player's.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y,
					0, false);
			// highlights the eaten cards that complete the set
			if (viewerPlay.matGoEffect.returnAniCount() > 0) {

				int t_y;
				int t_x;
				t_x = (viewerPlay.matGoEffect
						.isState((short) 19) ? 
								WhaToo.eatPAE_XY[0][1]
								: WhaToo.eatPAE_XY[0][2]);
				t_y = WhaToo.eatPAE_XY[1][WhaToo.now_player]
						+ (WhaToo.now_player == 0 ? -116 : 106);
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(120);
				Utils_Draw.fillRect(canvas, paint, 
						x+ t_x,
						y+ t_y, 146.0F, 114.0F);
				paint.setAlpha(255);
				// A yellow inner box on frames 2, 4, 6 and 8 makes the area blink.
				if (viewerPlay.matGoEffect.returnAniCount() == 2
						|| viewerPlay.matGoEffect.returnAniCount() == 4
						|| viewerPlay.matGoEffect.returnAniCount() == 6
						|| viewerPlay.matGoEffect.returnAniCount() == 8) {
					Utils_Draw.setColor(paint, 255, 255, 0);
					Utils_Draw.fillRect(canvas, paint, 
							x+ t_x +2, 
							y+ t_y+2, 142.0F, 110.0F);
				}

				if (viewerPlay.matGoEffect
						.isState((short) 19) == true) {
					int count = 0;
					// The loop bound reads the TEN count of the eaten cards, and entries are read
					// with getTenEatPaeNum. The branch below uses FIVE with
					// getFiveEatPaeNum.
					for (int i = 0; i < viewerPlay.matGoPlay.eatPae
							.getEatPaeCount(WhaToo.now_player, WhaToo.TEN); i++) {
						// Only captured cards numbered 4, 12 and 29 are redrawn, left to right and
						// 69 px apart, with count placing each next one.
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
							.getEatPaeCount(WhaToo.now_player, WhaToo.FIVE); i++) {
						// The loop runs over the FIVE cards once, and the state decides which three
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
			// Any other effect code draws only the plain board before matGoEffect paints on top.
			viewerPlay.drawBOTTOM_PAN(canvas, paint, x,
					y, 2);
			viewerPlay.drawALL_PAE(canvas, paint, x, y, 0,
					false);
		}
		// Painted last, so the effect's own image lies over everything drawn above.
		viewerPlay.matGoEffect.paint(canvas, paint);
	}


	
	
	

	
	/**
	 * Keeps aniCount in 0 to 7 while a dialog is open. Draw methods show their blinking parts when
	 * aniCount % 4 is not 0, which is 6 of every 8 frames.
	 */
	void runSEL_PAE(){
		
		if(++ speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			aniCount ++;
		}

		if(aniCount > 7) aniCount = 0;
		
	}

	
	/**
	 * Go/stop dialog. It shows the amount a stop would win now and two choice boxes, or only the
	 * touch prompt while bottomPaeView is set.
	 */
	void drawSEL_GOSTOP(Canvas g, Paint paint, int cx, int cy) {
		
		if(bottomPaeView == false){
			
			// 그림자
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(120);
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
			
			// returnItemDouble always returns 1, so multiplier equals doubleCalculate for the current
			// player.
			long multiplier = viewerPlay.doubleCalculate(WhaToo.now_player) * returnItemDouble();
			String cStr[] = {"극", "재","정","간","구","양","자","해","경", "조", "억","만", ""}; 
			// cal_Money splits the winnings into unit counts, using player 0's score plus go
			// count, the table money and the multiplier. With 13 counts, count = units.length - 1
			// - i pairs units[0] with cStr's empty last entry and higher indices with larger
			// units.
			int units[] = viewerPlay.cal_Money((byte)0, viewerPlay.matGoPlay.calculate.getScore(0, 0) + viewerPlay.matGoPlay.calculate.getGoCount(0), (int)GameInfo.pan_money.getDisplayValue(), multiplier);
            long a = 0, b = 0;
            int count = 12;
			// Scans from the largest unit down and stops at the first non-zero one, keeping it as
			// a and the next smaller one as b. Example: units[2] = 3 and units[1] = 500 give count
			// 10, shown as 3억 500만냥. If only units[0] is non-zero, b is set alone with count 12;
			// if all are zero, a and b stay 0 and 0냥 is shown.
			for (int i = units.length -1; i >= 0; i--) {
                if (units[i] > 0) {
                	if(i > 0){
                        a = units[i];
                        b = units[i -1];
                        count = (units.length -1) - i;
                        break;  
                	}else{
                        b = units[i];
                        count = (units.length -1) - i;
                	}
                }
            }
			
			paint.setTypeface(GameInfo.TEXT_FONT);
			// The bankruptcy warning appears only when bankruptcyCheck on player 1's money accepts
			// these units, and it blinks with aniCount.
			if (GameInfo.mainViewer.player[1].money.bankruptcyCheck(units) &&  aniCount % 4 != 0) {
				Utils_Draw.setColor(paint, "#8f191c");
				Utils_Draw.drawString(g, paint, "상대방 파산 가능!", cx, cy - 360 + 20, 1, 34);
			}	
			
			Utils_Draw.setColor(paint,"#ffffff");
			Utils_Draw.drawString(g, paint, "< 스톱시 획득 금액 >", cx, cy - 360 + 90, 1, 30);
			Utils_Draw.setColor(paint,"#eca43c");

			// a = 0 means only the smallest unit was non-zero; b = 0 drops the empty lower part.
			// Example: 3 and 0 print 3억냥.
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
				// pressedSEL_GOSTOP treats the left box (cX - 110) as go and the right box (cX +
				// 110) as stop. Theme 0 uses selectCardImg 2 and 3; other themes use 10 and 11.
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[2], cx - 110, cy - 360 + 300, 3);
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[3], cx + 110, cy - 360 + 300, 3);
			} else {
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[10], cx - 110, cy - 360 + 300, 3);
				Utils_Draw.drawImage(g, paint, viewerPlay.selectCardImg[11], cx + 110, cy - 360 + 300, 3);
			}
			
			if (GameInfo.theme == 0) {
				// This is the board-view button; pressedSEL_GOSTOP tests a 240 by 68 area starting
				// 440 px below the window top.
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

	/**
	 * Hit areas match drawSEL_GOSTOP: each choice box is 200 by 140, centred 110 px left or right
	 * of cX and 60 px above cY.
	 */
	void pressedSEL_GOSTOP(float x, float y){

		if(bottomPaeView){
			// In board view only y is tested. Player 1's captured band runs 144 px down from
			// eatPAE_XY[1][1]; player 0's runs from 40 px above eatPAE_XY[1][0] to 104 px below
			// it. A tap elsewhere closes the board view.
			if(y > GameInfo.cY + WhaToo.eatPAE_XY[1][1] && y < GameInfo.cY + WhaToo.eatPAE_XY[1][1] + 104 + 40){
				selectEatPae = 1;
				state = S_EAT_PAE_VIEW;
				GameInfo.soundManager.playFirstEffect(1,false);
			}else if (y > GameInfo.cY + WhaToo.eatPAE_XY[1][0] - 40 && y < GameInfo.cY + WhaToo.eatPAE_XY[1][0] + 104){
				selectEatPae = 0;
				state = S_EAT_PAE_VIEW;
				GameInfo.soundManager.playFirstEffect(1, false);
			}else{
				win_ani = 0;
				bottomPaeView = false;
				GameInfo.soundManager.playFirstEffect(2, false);
			}
		}else{
			if (x > GameInfo.cX - 120 && x < GameInfo.cX + 120 && y > GameInfo.cY - 360 + 440
					&& y < GameInfo.cY - 360 + 440 + 68) {
				bottomPaeView = true;
				GameInfo.soundManager.playFirstEffect(1, false);
			} else if (x > GameInfo.cX - 110 - 100 && x < GameInfo.cX - 110 + 100 && y > GameInfo.cY - 360 + 300 - 70
					&& y < GameInfo.cY - 360 + 300 + 70) {
				// Go: effect 9, then S_GAME_WAIT, the same outcome as the computer's go in
				// playEnd_Select.
				viewerPlay.matGoEffect.setEffect(this,9,0,13,(byte)0);
				// before_state records where play resumes after the effect shown in S_EVENT_EFFECT.
				// pressedSEL_9P2 returns to it directly.
				before_state = S_GAME_WAIT;
				state = S_EVENT_EFFECT;
			} else if (x > GameInfo.cX + 110 - 100 && x < GameInfo.cX + 110 + 100 && y > GameInfo.cY - 360 + 300 - 70
					&& y < GameInfo.cY - 360 + 300 + 70) {
				// Stop: sound 40 and effect 0, then S_RESULT.
				GameInfo.soundManager.playEffect(40, false);
				viewerPlay.matGoEffect.setEffect(this,0,0,0,(byte)0);
				aniCount = 0;
				before_state = S_RESULT;
				state = S_EVENT_EFFECT;
			}
		}
	}

	/**
	 * 9P offer dialog shared by SEL_9P1 and SEL_9P2. It shows card 32 at 1.2 scale, a decline
	 * image on the left, an accept image on the right, and the board-view button.
	 */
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

			// Card 32 is the same code eatPae_Save stores when the offer is accepted.
			Utils_Draw.drawImageHandle(g, paint, viewerPlay.b_cardImg[32], cx, cy - 330 + 120, 1, 0, 1.2f, 1.2f);

			if (GameInfo.theme == 0) {
				// The pressed methods treat the left image (selectCardImg 5 or 13) as decline and
				// the right image (4 or 12) as accept.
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
	 * This first variant always goes to S_GAME_PLAY. pressedSEL_9P2 instead checks plus_p_Check and
	 * either plays an effect or returns to before_state.
	 */
	void pressedSEL_9P1(float x, float y) {
		
		// In board view, any tap closes it.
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
				
				// Decline: 101 withdraws the offer. With play_count still 15, the next advance
				// reruns playEnd_Check at step 16.
				WhaToo.check_9P = 101;
				state = S_GAME_PLAY;
				GameInfo.soundManager.playFirstEffect(0, false);

			} else if (x > GameInfo.cX + 150 - 60 && x < GameInfo.cX + 150 + 70 && y > GameInfo.cY - 330 + 120 + 100 - 70
					&& y < GameInfo.cY - 330 + 120 + 100 + 70) {
				
				// Accept: card 32 moves to player 0's captures and is saved, and 100 marks the
				// offer as taken.
				viewerPlay.matGoPlay.moveEatPae.move_9P((byte)0);
				eatPae_Save((byte)0,(byte)32);
				WhaToo.check_9P = 100;
				state = S_GAME_PLAY;
				GameInfo.soundManager.playFirstEffect(0, false);
				
			}
		}
		
		
	}

	/**
	 * Entered from step 14 or frame 6 of the type-13 sequence when player 1's bonus beats player
	 * 0's weighted count. The choice matches SEL_9P1, but play then goes to the bonus effect or
	 * back to before_state.
	 */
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
				// A joker throw (before_state S_THROW_JOKER) resumes at the frame it left, which the dialog's
				// blink has moved.
				aniCount = 6;
				GameInfo.soundManager.playFirstEffect(0, false);

				// If plus_p_Check holds, effect 30 plays in S_EVENT_EFFECT. Otherwise play returns to
				// before_state, which must already hold a valid state.
				if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())){
					viewerPlay.matGoEffect.setEffect(this,30,0,4,(byte)0);
					state = S_EVENT_EFFECT;
				}else{
					state = before_state;
				}

			} else if (x > GameInfo.cX + 150 - 60 && x < GameInfo.cX + 150 + 70 && y > GameInfo.cY - 330 + 120 + 100 - 70
					&& y < GameInfo.cY - 330 + 120 + 100 + 70) {
				
				// Accepting also saves card 32 before the bonus check, so plus_p_Check runs with
				// the card already moved.
				viewerPlay.matGoPlay.moveEatPae.move_9P((byte)0);
				eatPae_Save((byte)0,(byte)32);
				WhaToo.check_9P = 100;
				aniCount = 6;
				
				GameInfo.soundManager.playFirstEffect(0, false);
				
				if(viewerPlay.matGoPlay.moveEatPae.plus_p_Check(WhaToo.now_player, viewerPlay.matGoPlay.moveEatPae.getP())){
					viewerPlay.matGoEffect.setEffect(this,30,0,4,(byte)0);
					state = S_EVENT_EFFECT;
				}else{
					state = before_state;
				}
			}
		}
	}

	
	/**
	 * Shows the first two cards of the pile at throwPae[1], each in a 112 by 175 area about 100 px
	 * left or right of cX; pressedSEL_SAMEPAE1 uses these areas as its hit boxes.
	 */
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

	/**
	 * The left card (pile slot 0) stores 1 in throwPae[2] and the right card (slot 1) stores 0;
	 * both choices resume S_GAME_PLAY at the paused step.
	 */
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
					state = S_GAME_PLAY;
					GameInfo.soundManager.playFirstEffect(0, false);
				
			} else if (x > GameInfo.cX + 100 - 56 && x < GameInfo.cX + 100 - 56 + 112 && y > GameInfo.cY - 310 + 130
					&& y < GameInfo.cY - 310 + 130 + 175) {
				
				WhaToo.throwPae[2] = 0;
				state = S_GAME_PLAY;
				GameInfo.soundManager.playFirstEffect(0, false);
				
			}
		}
	}

	/**
	 * Same layout as drawSEL_SAMEPAE1, for the pile at giriPae[1].
	 */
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

	/**
	 * Works like pressedSEL_SAMEPAE1 but writes giriPae[2]: 1 for the left card, 0 for the right.
	 */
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
				state = S_GAME_PLAY;
				GameInfo.soundManager.playFirstEffect(0, false);
				
				
			} else if (x > GameInfo.cX + 100 - 56 && x < GameInfo.cX + 100 - 56 + 112 && y > GameInfo.cY - 310 + 130
					&& y < GameInfo.cY - 310 + 130 + 175) {
				
				WhaToo.giriPae[2] = 0;
				state = S_GAME_PLAY;
				GameInfo.soundManager.playFirstEffect(0, false);
			}
		}
	}

	
	/**
	 * Settles the game for WhaToo.winner. If the other player still holds the 9P offer and their
	 * double value in slot 3 is 2, card 32 moves to them first and their scores are recomputed.
	 * Then resultProcessing, calculateMoney and the switch to s_RESULT run in that order.
	 */
	void runRESULT(){
		
		
		int eatWho = 0;
		// eatWho is the index of the other player, not the winner. This assumes exactly two
		// players, 0 and 1.
		if(WhaToo.winner == 0) eatWho = 1;
		else eatWho = 0;
		
		if(WhaToo.check_9P == eatWho && viewerPlay.matGoPlay.calculate.getDoubleValue(eatWho, 3) == 2 ){
			
			//9번 패를 옮긴다.
			viewerPlay.matGoPlay.moveEatPae.move_9P((byte)eatWho);
			//가져온 상태를 저장한다.
			viewerPlay.matGoPlay.savePaeWhaToo((byte)eatWho,(byte)32);
			// 100 marks the offer as used, so it is not applied again.
			WhaToo.check_9P = 100;
			
			// Weighted count of P, P2 and P3 at weights 1, 2 and 3. A total of 0 or anything
			// above 7 resets the slot-3 double back to 1.
			if(viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P2) * 2) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P3) * 3) == 0 || viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P2) * 2) + (viewerPlay.matGoPlay.eatPae.getEatPaeCount(eatWho, WhaToo.P3) * 3) > 7){
				// Example: 1 P, 2 P2 and 2 P3 weigh 1 + 4 + 6 = 11, which is above 7, so the
				// double goes back to 1; 1, 1 and 1 weigh 6 and keep it.
				viewerPlay.matGoPlay.calculate.setDoubleValue(eatWho, 3, 1);
			}
			
			viewerPlay.matGoPlay.calculateSaveWhatoo(eatWho);
		}
		
		viewerPlay.resultProcessing(WhaToo.winner);	
		//돈 정산을 한다.====================
		viewerPlay.calculateMoney(WhaToo.winner);
		
		
		//결과 상태를 보여준다.========================
		viewerPlay.setStateViewer(viewerPlay.s_RESULT);
		
	}
	
	
	/**
	 * Required by StateView; this state does nothing with it.
	 */
	@Override
	public void chargeResult(int cnt) {
	}

	
	/**
	 * paint has already drawn the board, so the detail view is drawn over it.
	 */
	void drawEAT_PAE_VIEW(Canvas g, Paint paint, int cx, int cy) {
		
		viewerPlay.drawDETAIL_EAT_PAE(g, paint, cx, cy, selectEatPae);
		
	}


	/**
	 * A tap anywhere closes the view, the same as back.
	 */
	void pressedEAT_PAE_VIEW(float x, float y) {
		backKeyEAT_PAE_VIEW();
	}

	/**
	 * bottomPaeView stays true, so the go/stop dialog comes back in its board view with the touch
	 * prompt.
	 */
	void backKeyEAT_PAE_VIEW() {
		state = SEL_GOSTOP;
		GameInfo.soundManager.playFirstEffect(1,false);
	}


	@Override
	public void setSubState(int subState) {
		
	}


	/**
	 * Always false in this state.
	 */
	@Override
	public boolean isEventPossible() {
		return false;
	}


	@Override
	public void destroy() {
		
	}


	/**
	 * Dragging and releasing are ignored; the dialogs act on the press alone.
	 */
	@Override
	public void pointDragged(float x, float y) {
		
	}


	@Override
	public void pointReleased(float x, float y) {
		
	}
	
	
	/**
	 * Constant factor 1, used only in drawSEL_GOSTOP's multiplier.
	 */
	private long returnItemDouble(){
		return 1L;
	}

	
	
	
	
}
