package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.ImageMoveDraw;
import kr.co.brarotia.utility.Utils;

public class PlayState_PLAY implements StateView{
	
	// 상태 변수
	private int state; 					// 상태
	private final int S_GAME_PLAY = 0;
	private final int S_THROW_JOKER = 1;
	private final int S_GIRI_JOKER = 2;
	private final int S_EVENT_EFFECT = 3;
	private final int SEL_GOSTOP = 4;
	private final int SEL_9P1 = 5;
	private final int SEL_9P2 = 6;
	private final int SEL_SAMEPAE1 = 7;
	private final int SEL_SAMEPAE2 = 8;
	private final int S_RESULT = 9;
	private final int S_PAE_PUSH = 10;
	private final int S_GAME_WAIT = 11;
	private final int S_EAT_PAE_VIEW = 12;

	private ViewerPlay viewerPlay;
	private Bitmap[] throwEffectImg = new Bitmap[6];
	/**
	 * This is set to 5 for hand-card events, 12 for flipped-card events and 15 for the 9P choice.
	 */
	private int play_count;
	private int before_state; 		// 이펙트 후 돌아갈 상태
	private int win_ani;
	private int aniCount;
	private int speedCount;
	private int effect_state;
	private byte selectEatPae; 		// 획득패 선택 번호
	private boolean bottomPaeView; 	// 바닥패 선택 뷰
	private boolean throwEffectOn;
	private ImageMoveDraw imageMoveDraw = new ImageMoveDraw();
	
	
	/**
	 * 생성자
	 */
	public PlayState_PLAY(ViewerPlay v) {
		viewerPlay = v;
		
		// 던지기 이펙트 이미지 로드
		for (int i = 0; i < throwEffectImg.length; i++)
			throwEffectImg[i] = Utils.image_Load("image/effect/i_throwEffect_" + i + ".png");
	}

	@Override
	public void init() {
		bottomPaeView = false;
		play_count = 0;
		win_ani = 0; 
		aniCount = 0; 
		speedCount = 0; 
		// State 0 is S_GAME_PLAY.
		state = 0; 
	}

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
				viewerPlay.jackpotDoubleAD = viewerPlay.getADJackpotDouble(2);
			}
			
			viewerPlay.setStateViewer(viewerPlay.s_WAIT);
			break;
		}
	}
	
	@Override
	public void paint(Canvas g, Paint paint) {
		// During S_EVENT_EFFECT the board and spread cards are skipped here, so that frame draws
		// only the effect.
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
	
	@Override
	public void backKeyPressed() {
		if (state == S_EAT_PAE_VIEW) {
			backKeyEAT_PAE_VIEW();
		}
	}
	
	@Override
	public void returnState() {
		// Every branch that switches to S_EVENT_EFFECT sets before_state first, so returning lands
		// in the state chosen there.
		state = before_state;
	}
	
	//####################### Play OUT & CALCLATE Function ##############################################################
	public void eatPae_Save(byte who, byte pae_code){
		viewerPlay.matGoPlay.savePaeWhaToo(who, pae_code);
	}
	
	void handPaeEvent(byte who, int jokerType) {
		switch(jokerType){
		case 1: // 폭탄
			viewerPlay.matGoEffect.setEffect(this, 11, 0, 11, (byte)0);
			
			// Bonus cards are only taken while throw_count is below 9.
			if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(1); 
			play_count = 5;
			before_state = 0;
			// Literal 3 is S_EVENT_EFFECT and 0 is S_GAME_PLAY; the event handlers use raw
			// numbers, so they must change together with the constants.
			state = 3; // 이펙트
			break;
		
		case 2: // 연사 or 흔들기
			viewerPlay.matGoEffect.setEffect(this, 10, 0, 14, (byte)0);

			if (WhaToo.throw_count < 9) viewerPlay.matGoPlay.moveEatPae.addP(1);
			play_count = 5;
			before_state = 0;
			state = 3; // 이펙트
			break;
		case 3: // 뻑			
			viewerPlay.matGoEffect.setEffect(this, 3, 0, 17, (byte)0);

			play_count = 5;
			before_state = 0;
			state = 3; // 이펙트
			break;
		case 4: // 쪽
			boolean check = false;
			
			// 일일히 쪽 여부 확인
			for (int i = 0; i < 3; i++) {
				// 99 marks an empty slot in the three-entry bbuck table; a match with the thrown
				// card's month in column 0 selects the larger effect and two bonus cards.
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
			before_state = 0;
			state = 3; // 이펙트
			break;
		case 5: // 설사
			// 설사가 발생 했을때
			if (WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1], 0)][1] == WhaToo.whaToo[viewerPlay.matGoPlay.gamePae.getBottomPae(WhaToo.throwPae[1], 1)][1]) {

				// 3번째 동기가 발생
				WhaToo.throwPae[2] = 1;
			} else {
				// 설사가 발생 했을때 손패 동기가 발생 했을때
				if (who == 0) {
					win_ani = 0;
					state = SEL_SAMEPAE1;
				} else {
					WhaToo.throwPae[2] = viewerPlay.matGoPlay.matGoAI.ai_SamePae(WhaToo.throwPae[1], who);
				}
			}
			break;
		}
		// This is reset for every jokerType, including values that no case handles.
		effect_state = 0;
	}
	
	void girlPaeEvent(byte who, int jokerType) {
		switch(jokerType){
		case 1: // 폭탄
			viewerPlay.matGoEffect.setEffect(this, 12, 0, 10, (byte)0);
			viewerPlay.matGoPlay.moveEatPae.addP(1);
			play_count = 12;
			before_state = 0;
			state = 3; // 이펙트
			break;
		
		case 2: // 연사 or 흔들기
			viewerPlay.matGoEffect.setEffect(this, 13, 0, 6, (byte)0);
			viewerPlay.matGoPlay.moveEatPae.addP(1); 
			play_count = 12;
			before_state = 0;
			state = 3; // 이펙트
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
			before_state = 0;
			state = 3; // 이펙트
			break;
		case 3: // 설사
			// 동기 발생, 기타 동기 처리
			for (int i = 0; i < 3; i++) {
				// The month goes into the first empty slot only. When all three slots are filled,
				// nothing is stored.
				if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, i) == 99) {
					viewerPlay.matGoPlay.gamePae.setBbuckPae(who, i, WhaToo.whaToo[WhaToo.giriPae[0]][0]);
					break;
				}
			}
			
			// 동기 처리
			viewerPlay.matGoPlay.matGoAI.setEatState(WhaToo.whaToo[WhaToo.giriPae[0]][0] - 1, 2);
			
			// 이동패 번호 체크
			int idx = 0;
			
			// idx is nonzero only when the slot at index throw_count is already filled. It picks
			// effect 5 to 8, and idx 0 also uses height 14 instead of 30.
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

			win_ani = 0;
			play_count = 12;
			before_state = 0;
			state = 3; // 이펙트
			break;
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
		effect_state = 0;
	}
	
	/**
	 * 족보 이펙트 체크
	 * @return 이펙트를 설정했으면 true
	 */
	boolean jokboEffect_Check(byte who) {
		// Only the first pending event is shown per call. Marking it, 1 to 2 or 3 to 4, lets the
		// next call move on to the following one.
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
		return false;
	}
	
	/**
	 * 고스톱 종료 체크
	 * @param who : 0(플레이어) 1(컴퓨터)
	 */
	void playEnd_Check(byte who) {
		// Both card tables are reset to 99 before any end check, so a later turn starts empty.
		Utils.array_Init(WhaToo.throwPae, 99);
		Utils.array_Init(WhaToo.giriPae, 99);
		
		// 세 번째 뻑 체크
		if (viewerPlay.matGoPlay.gamePae.getBbuckPae(who, 2) != 99) {
			// A third bbuck sets score 7 and goes straight to the result without a Go or Stop
			// choice.
			viewerPlay.matGoPlay.calculate.setScore(who, 0, 7);

			viewerPlay.matGoEffect.setEffect(this, 4, 0, 10, (byte)0);	
			aniCount = 0;
			before_state = S_RESULT;
			state = S_EVENT_EFFECT;
		} else {
			// 컴퓨터의 9P 처리
			if (who == 1) {
				if (WhaToo.check_9P == who) {
					if (viewerPlay.matGoPlay.matGoAI.ai_9p((byte)1) == true) {
						viewerPlay.matGoPlay.moveEatPae.move_9P((byte)1);

						eatPae_Save((byte)1, (byte)32);

						// After the computer's choice, 100 or 101 no longer equals who, so the 9P
						// question is not asked again.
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

				// Keep playing when the total of score and go count stays under 7 for both the
				// current and the temporary score, or when neither score has risen above the saved
				// previous score. For example, score 6 with no go and temporary score 0 goes to
				// the next turn, and score 8 against a previous 8 does too.
				playEnd_Next(who);
			} else {
				// 플레이어의 9P 선택
				if (WhaToo.check_9P == who && who == 0) {
					 // A player with a pending 9P chooses it before Go or Stop.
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
		
		// On the ninth throw no Go is offered, and the game goes directly to the result.
		if(WhaToo.throw_count == 9) { 
			// Sound 40 is used on the player's turn and 41 otherwise.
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
				state = SEL_GOSTOP;
			}
			// 컴퓨터 
			else {
				if (viewerPlay.matGoPlay.matGoAI.ai_GoStop(who) == true) {
					viewerPlay.matGoEffect.setEffect(this, 9, 0, 13, (byte)1);

					// A computer Go waits for the next turn instead of the result.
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
			// Reaching throw_count 10 after the turn passes ends the round as a push.
			viewerPlay.matGoEffect.setEffect(this, 1, 0, 10, (byte) 0);
			before_state = S_PAE_PUSH;
			state = S_EVENT_EFFECT;
		} else {
			// 승리에 따른 잭팟 더블 광고 체크
			if (WhaToo.winner == WhaToo.now_player
					&& viewerPlay.jackpot >= GameInfo.JACKPOT_COUNT
					&& viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9) == 1
					&& WhaToo.throw_count < 3) {
				viewerPlay.jackpotDoubleAD = viewerPlay.getADJackpotDouble(2);
			}
			viewerPlay.setStateViewer(viewerPlay.s_WAIT);
		}
	}
	
}
