/*
 * Runs the screen shown after a round ends, from scoring through to leaving for the next round,
 * the revival screen or the opponent level-up. init asks viewerPlay for the multiplier and the
 * score parts. It also advances the jackpot counter, checks whether the loser is bankrupt, saves
 * progress and picks result_state. run, paint, pointPressed and backKeyPressed then dispatch on
 * state. Confirming routes by result_state to one of three places: the next round, the review
 * popup, or the bankruptcy follow-up (level-up animation or revival). The optional push path goes
 * S_RESULT, then S_PUSH, then a rewarded video, then chargeResult and pushProcess, then
 * S_PUSH_RESULT. init must run before the first paint, because the drawing reads double_value,
 * score1, score2 and score_lv.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils;
import kr.co.brarotia.utility.Utils_Draw;

/**
 * Result screen shown after each round: score breakdown, bankruptcy and level-up handling, the
 * review request, and the offer to push. state picks the active screen and result_state what
 * confirm does (S_CONTINUE next round, S_BANKRUPTCY bankruptcy, S_POPUP1 review popup).
 */
public class PlayState_RESULT implements StateView
{
	/**
	 * These codes share one number range. state takes S_RESULT, S_POPUP1, S_LEVEL_UP, S_PUSH and
	 * S_PUSH_RESULT. result_state takes S_CONTINUE, S_BANKRUPTCY and S_POPUP1. S_POPUP1 is the
	 * only code used by both fields.
	 */
	private final int S_RESULT = 0;
	private final int S_CONTINUE = 1;
	private final int S_BANKRUPTCY = 2;
	private final int S_POPUP1 = 3;
	private final int S_LEVEL_UP = 4;
	private final int S_PUSH = 5;
	private final int S_PUSH_RESULT = 6;


	/**
	 * state chooses which run, paint, touch and back-key handler is active. It is forced back to
	 * S_RESULT at the end of every init, whatever screen the previous round ended on.
	 */
	private int state, before_state;
	/**
	 * result_state decides where the confirm button or back key leads from S_RESULT. The review
	 * popup and the push dialog both overwrite it with S_CONTINUE when dismissed.
	 */
	private int result_state;
	private int sub_state, select;
	private int win_ani;
	/**
	 * speedCount counts run calls, and aniCount is the animation step it drives. The result and
	 * level-up animations share both counters, so backKeyRESULT zeroes aniCount before switching
	 * to S_LEVEL_UP.
	 */
	private int aniCount, speedCount;
	/**
	 * Multiplier from viewerPlay.doubleCalculate. drawBACK prints it reduced to 만/억 units, and
	 * drawRESULT starts the money shower only when it is at least 50.
	 */
	private long double_value = 0;
	/**
	 * The two parts of the score and the unit level that goes with them, taken from the
	 * three-element array returned by scoreCalculate. drawBACK uses score_lv to pick the unit text
	 * drawn after each part.
	 */
	private long score1 = 0, score2 = 0;
	private int score_lv = 0;
	/**
	 * Counts every call to showInterstitialAd. init never resets it, so the count keeps growing
	 * across rounds for the life of this object.
	 */
	private int cpcAdCount;
	private ViewerPlay viewerPlay;
	/**
	 * Set by checkAiLevelUp when the opponent is beaten by bankruptcy. drawLEVEL_UP draws its
	 * extra panel only while this is true.
	 */
	private boolean ai_levelup;
	
	
	/**
	 * Two frames, loaded once in the constructor and shared by every round's money-shower
	 * animation.
	 */
	private Bitmap[] moneyThrowImg = new Bitmap[2];
	private DrawAnimation moneyThrow = new DrawAnimation();
	/**
	 * Seven 17-value rows followed by a one-value closing row, handed to moneyThrow.init together
	 * with the two frames. DrawAnimation interprets the values, so any new row must keep the same
	 * length and field order as the existing ones.
	 */
	private final int[][] aniData_Money = {
											{ 4, 0, -77, -148, 0, 1, -40, -183, 0, 	0, -20, -220, 0, 	1, -10, -230, 0},  //1   돈
											{ 4, 0, -60, -199, 0, 1, -105, -234, 0, 	0, -77, -284, 0, 	1, 48, -264, 0},  //2
											{ 4, 0, -86, -284, 0, 1, -165, -254, 0, 	0, 10, -294, 0, 	1, 88, -264, 0},  //3
											{ 4, 0, -206, -194, 0, 1, -115, -224, 0, 	0, 0, -234, 0, 		1, 118, -200, 0},  //4
											{ 4, 0, -206, -84, 0, 1, -115, -114, 0, 	0, 0, -124, 0, 		1, 118, -90, 0},  //5
											{ 4, 0, -226, 31, 0, 1, -115, 80, 0, 		0, 0, 70, 0, 		1, 148, 3, 0},  //6
											{ 4, 0, -256, 169, 0, 1, -115, 189, 0, 		0, 0, 186, 0, 		1, 148, 153, 0},  //7
											{0}};
	

	/**
	 * Loads and configures the money-shower animation once per instance. Each round only restarts
	 * it, from init.
	 */
	public PlayState_RESULT(ViewerPlay viewerPlay)
	{

		this.viewerPlay = viewerPlay;
		for(int i = 0; i < moneyThrowImg.length; i++)
		{
			// Builds the names i_money_0.png and i_money_1.png from the loop index. The number of
			// files loaded therefore follows the array length.
			moneyThrowImg[i] = Utils.image_Load("image/result/i_money_" + i + ".png");
		}
		moneyThrow.init(moneyThrowImg, aniData_Money, 1, 0, 5);
		
	}	
	
	/**
	 * Called once per finished round, with WhaToo.winner already set. Winner 0 is the human side
	 * (player[0]) and winner 1 the computer side, as the branches below and the bankruptcy
	 * comments show.
	 */
	@Override
	public void init()
	{
		before_state = 0;
		sub_state = 0;
		select = 0;
		win_ani = 0;
		aniCount = 0;
		speedCount = 0;
		ai_levelup = false;
		
		// 배수 및 점수 계산
		double_value = viewerPlay.doubleCalculate(WhaToo.winner);
		// scoreCalculate takes the multiplier computed just above, so these two calls must stay in
		// this order. Element 2 is narrowed to int for score_lv.
		long[] temp = viewerPlay.scoreCalculate(WhaToo.winner, double_value);
		score1 = temp[0];
		score2 = temp[1];
		score_lv = (int) temp[2];
		// Restarts the animation that was configured in the constructor, so each result screen
		// plays the shower from its beginning.
		moneyThrow.startAnimation();
		
		// 잭팟 카운트
		viewerPlay.jackpot++;
		// The counter wraps once it passes JACKPOT_COUNT. If JACKPOT_COUNT were 5, the count would
		// run 1, 2, 3, 4, 5, then 6 would reset it to 0.
		if(viewerPlay.jackpot > GameInfo.JACKPOT_COUNT)
		{
			viewerPlay.jackpot = 0;
		}

		// The ternary picks the loser: with winner 0 it checks player[1], with winner 1 it checks
		// player[0]. Only the loser's money is tested for bankruptcy.
		if(GameInfo.mainViewer.player[(WhaToo.winner == 0 ? 1 : 0)].money.bankruptcyCheck()) // 파산인 경우
		{
			result_state = S_BANKRUPTCY; 
			// No push is offered after a bankruptcy, since drawRESULT and pressedRESULT both
			// exclude S_BANKRUPTCY. The multiplier is reset to 1 and the push lock cleared here
			// instead.
			WhaToo.push = 1;
			GameInfo.losePushCheck = 0;
			if(WhaToo.winner == 0)
			{
				GameInfo.eventHandler.setMessage(GameInfo.TOAST, "상대방 파산시,\n상대가 소지한 금액만 내 소지금에 추가 됩니다.");
				// In the bankruptcy branch the ad counter only advances when the player wins. In
				// the other branch it advances on every round, including the computer's wins.
				if(showInterstitialAd(WhaToo.winner) == true)
				{
					GameInfo.eventHandler.setMessage(GameInfo.CPC_AD, GameInfo.SHOW);
				}
			}
		}
		else
		{
			// Counts non-bankrupt rounds, capped at 100 so it stays small. The review check below
			// matches only when it equals exactly 5.
			if(GameInfo.popup < 100)
			{
				GameInfo.popup++;
			}
			
			// Clears save_point and saves item data before both player records are written, so the
			// stored state matches the round just finished.
			GameInfo.save_point = 0;
			GameInfo.saveData.dataSave(SaveData.ITEM_DATA);
			
			GameInfo.mainViewer.player[0].writePlayerData(0);
			GameInfo.mainViewer.player[1].writePlayerData(1);
			
			// showInterstitialAd returns false whenever winner is 1, so a computer win never asks
			// for the ad here. The counter still advances on that call.
			if(showInterstitialAd(WhaToo.winner) == true)
			{
				GameInfo.eventHandler.setMessage(GameInfo.CPC_AD, GameInfo.SHOW);
			}

			// Both opponent numbers require the fifth counted round. For example, with npc_count
			// 3, popup going from 4 to 5 this round selects S_POPUP1; with popup at 6 it selects
			// S_CONTINUE.
			if((GameInfo.npc_count == 3 && GameInfo.popup == 5) ||(GameInfo.npc_count == 10 && GameInfo.popup == 5)) // 3번째, 10번째 상대에서 5판째
			{
				result_state = S_POPUP1; // 후기 요청 팝업
			}
			else
			{
				result_state = S_CONTINUE;
			}
		}	
		// A win plays effect 17 and a loss effect 18, once per round.
		if(WhaToo.winner == 0)
		{
			GameInfo.soundManager.playEffect(17, false);
		}
		else
		{
			GameInfo.soundManager.playEffect(18, false);
		}
		// Set last, so every earlier step has finished before the first run or paint sees the new
		// round.
		state = S_RESULT;
		
	}
	
	@Override
	public void destroy()
	{

	}

	@Override
	public boolean isEventPossible()
	{
		// Always false, whatever screen this state is showing.
		return false;
	}

	@Override
	public void returnState()
	{

		
	}

	/**
	 * Only S_RESULT and S_LEVEL_UP advance their animation counters. While the push dialogs or the
	 * review popup are open, aniCount stays where it was, so the result picture under them stops
	 * changing.
	 */
	@Override
	public void run()
	{
		switch(state)
		{
			case S_RESULT:
				runRESULT();
				break;
				
			case S_LEVEL_UP:
				runLEVEL_UP();
				break;
		}
	}

	/**
	 * Each dialog state calls its own draw method, and those methods repaint the result screen
	 * underneath themselves. S_CONTINUE and S_BANKRUPTCY are never state values, so they have no
	 * case.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint)
	{
		switch(state)
		{
			case S_RESULT:
				drawRESULT(canvas, paint, GameInfo.cX, GameInfo.cY);
				break;
				
			case S_POPUP1:
				drawPOPUP1(canvas, paint, GameInfo.cX, GameInfo.cY);
				break;
				
			case S_LEVEL_UP:
				drawLEVEL_UP(canvas, paint, GameInfo.cX, GameInfo.cY);
				break;
			case S_PUSH:			
				drawPUSH(canvas, paint, GameInfo.cX, GameInfo.cY);
				break;
			case S_PUSH_RESULT:	
				drawPUSH_RESULT(canvas, paint, GameInfo.cX, GameInfo.cY);
				break;
		}
	}

	@Override
	public void pointDragged(float x, float y) {}

	/**
	 * S_LEVEL_UP has no touch handler, so taps cannot skip the level-up animation. It leaves only
	 * through runLEVEL_UP.
	 */
	@Override
	public void pointPressed(float x, float y)
	{
		switch(state)
		{
			case S_RESULT:
				pressedRESULT(x, y);
				break;
				
			case S_POPUP1:
				pressedPOPUP1(x, y);
				
				break;
			case S_PUSH:			
				pressedPUSH(x, y);
				break;
			case S_PUSH_RESULT:	
				pressedPUSH_RESULT(x, y);
				break;
		}
	}

	@Override
	public void pointReleased(float x, float y) {}

	/**
	 * The back key is ignored in S_POPUP1 and S_LEVEL_UP. The popup must be answered with a
	 * button, and the level-up animation plays to the end.
	 */
	@Override
	public void backKeyPressed()
	{
		switch(state)
		{
			case S_RESULT:
				backKeyRESULT();
				break;
				
			case S_PUSH:			
				backKeyPUSH();
				break;
				
			case S_PUSH_RESULT:	
				backKeyPUSH_RESULT();
				break;
		}
	}

	@Override
	public void setSubState(int sState) {}
		
	/**
	 * Only VIDEO_AD_REWARDED applies the push. Any other result leaves the screen on S_PUSH so the player
	 * can still choose.
	 */
	@Override
	public void chargeResult(int result)
	{
		if(result == StateView.VIDEO_AD_REWARDED)
		{
			// The money moves before the state changes, so the first S_PUSH_RESULT frame is
			// painted after both player records have been rewritten.
			pushProcess();
			state = S_PUSH_RESULT;
		}
	}
	
	/**
	 * Decides whether to request an interstitial after a round. Every call increments cpcAdCount
	 * before the winner is checked. A computer win (winner 1) always returns false. With the
	 * player winning, calls 1 to 3 return false. Calls 4 to 10 return true unless
	 * Utils.getRandomInt(3) yields 0. From the 11th call on, it always returns true. For example,
	 * a player win on the 12th call returns true without drawing a random number.
	 */
	private boolean showInterstitialAd(byte winner)
	{
		cpcAdCount++;
		if(winner == 1)
		{
			return false;
		}
        else if(cpcAdCount > 3)
        {
            if (cpcAdCount > 10)
            {
                return true;
            }
            else
            {
                return Utils.getRandomInt(3) != 0;
            }
        }
        else
        {
            return false;
        }
    }	
	
	
	/**
	 * Draws the parts shared by the result, popup and push screens: the board, a dimming layer,
	 * the score window, then the multiplier, score, stake, money and bonus-icon rows. The board
	 * and the dimming always use GameInfo.cX and cY, while the window and text follow x and y.
	 * Callers pass cY - 140 as y.
	 */
	void drawBACK(Canvas canvas, Paint paint, int x, int y)
	{
		// 배경화면
		viewerPlay.drawBOTTOM_PAN(canvas, paint, GameInfo.cX, GameInfo.cY, 2);
		viewerPlay.drawALL_PAE(canvas, paint, GameInfo.cX, GameInfo.cY, 0, false);
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);
				
		// 점수판
		if(GameInfo.theme == 0)
			GameInfo.mainViewer.drawWindow4(canvas, paint, x, y - 160, 15);
		else
			GameInfo.mainViewer.drawWindow4_blue(canvas, paint, x, y - 160, 15);
	
		
		// 배수를 만 단위로 줄이며 단위(만/억)를 정한다
		int len = 4;
		long value = double_value;
		// Each pass divides by 10000 and decreases len. For 35 the loop never runs: len stays 4,
		// value is 35, and no unit is drawn. For 50000: i = 5, len 3, value 5, drawn as 5만. For
		// 123456789: i = 12345 (len 3), then i = 1 (len 2), value 1, drawn as 1억. Remainders below
		// the unit are dropped.
		for(long i = value/10000; i > 0; i = i/10000)
		{
			len--;
			value = i;
		}
		
		paint.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.setColor(paint, "#ffffff");
			
		// The displayed points are the winner's score from getScore(winner, 0) plus that winner's
		// go count, shown before the 점 mark.
		String pg_temp = "" + (viewerPlay.matGoPlay.calculate.getScore(WhaToo.winner, 0) + 
								viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.winner));			
		// Every piece of this row is right-aligned by subtracting 20 pixels per digit of value
		// from a fixed right edge. When len is 4 there is no unit text, so everything shifts 30
		// pixels right to close the gap the unit would have used.
		Utils_Draw.drawString(canvas, paint, pg_temp , (x + 130 + 90 - 30 - 2 - 2 + (len < 4 ? 0: 30) 
													- ("" + value).length() * 20 - 30 - 50), y - 50 - 124 + 30 + 1, 2, 30);
		
		Utils_Draw.setColor(paint, "#18370e");
		Utils_Draw.drawString(canvas, paint, "점", (x + 130 + 90 - 30 - 2 + (len < 4 ? 0: 30) 
				 							- ("" + value).length() * 20 - 30 - 50), y - 50 - 124 + 30, 0, 30);
		Utils_Draw.drawString(canvas, paint, "x", (x + 130 + 90 - 30 - 2 + (len < 4 ? 0: 30) 
									- ("" + value).length() * 20 - 30), y - 50 - 124 + 30, 0, 30);
		Utils_Draw.setColor(paint, "#ffffff");
		Utils_Draw.drawString(canvas, paint, "" + value, (x + 130 + 90 - 30 - 2 + (len < 4 ? 0: 30)), y - 50 - 124 + 30, 2, 30);
		if(len <= 2)
		{
			Utils_Draw.drawString(canvas, paint, "억", (x + 130 + 90 - 30), y - 50 - 124 + 30, 0, 30);
		}
		else if(len == 3)
		{
			Utils_Draw.drawString(canvas, paint, "만", (x + 130 + 90 - 30), y - 50 - 124 + 30, 0, 30);
		}
		Utils_Draw.setColor(paint, "#18370e");
		Utils_Draw.drawString(canvas, paint, "배", (x + 130 + 90), y - 50 - 124 + 30, 0, 30);
		
		// score_lv picks the unit names: 3 gives 만 for the first part only, 2 gives 억 and 만, 1
		// gives 조 and 억, 0 gives 경 and 조. Any other level leaves both strings empty.
		String scoreLv01 = "", scoreLv02 = "";
		if(score_lv == 3)
		{
			scoreLv01 = "만";
		}
		else if(score_lv == 2)
		{
			scoreLv01 = "억";
			scoreLv02 = "만";
		}		
		else if(score_lv == 1)
		{
			scoreLv01 = "조";
			scoreLv02 = "억";
		}		
		else if(score_lv == 0)
		{
			scoreLv01 = "경";
			scoreLv02 = "조";
		}		
	
		// Three layouts follow. When score1 is zero, only score2 is drawn. When score2 is zero,
		// only score1 is drawn. Otherwise score1 sits to the left of score2, at 20 pixels per
		// digit plus 30 for each unit gap.
		if(score1 == 0)
		{
			Utils_Draw.setColor(paint, "#18370e");
			Utils_Draw.drawString(canvas, paint, "=", (x + 130 + 90 - 30 - 2 + (score_lv < 4 ? 0: 30) 
					- ("" + score2).length() * 20 - 30), y - 50 - 124 + 30 + 35, 0, 30);
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(canvas, paint, "" + score2, (x + 130 + 90 - 30 - 2 + (score_lv < 4 ? 0: 30)), y - 50 - 124 + 30 + 35, 2, 30);
			Utils_Draw.drawString(canvas, paint, scoreLv01, (x + 130 + 90 - 30), y - 50 - 124 + 30 + 35, 0, 30);
		}
		else if(score2 == 0)
		{
			Utils_Draw.setColor(paint, "#18370e");
			Utils_Draw.drawString(canvas, paint, "=", (x + 130 + 90 - 30 - 2 - ("" + score1).length() * 20 - 30), y - 50 - 124 + 30 + 35, 0, 30);
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(canvas, paint, "" + score1, (x + 130 + 90 - 30 - 2), y - 50 - 124 + 30 + 35, 2, 30);
			Utils_Draw.drawString(canvas, paint, scoreLv01, (x + 130 + 90 - 30), y - 50 - 124 + 30 + 35, 0, 30);
		}
		else
		{
			Utils_Draw.setColor(paint, "#18370e");
			Utils_Draw.drawString(canvas, paint, "=", (x + 130 + 90 - 30 - 2 - 2 + (score_lv < 3 ? 0: 30) 
					- ("" + score2).length() * 20 - 30 - ("" + score1).length() * 20 - 30), y - 50 - 124 + 30 + 35, 0, 30);
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(canvas, paint, "" + score1, (x + 130 + 90 - 30 - 2 - 2 + (score_lv < 3 ? 0: 30) 
					- ("" + score2).length() * 20 - 30), y - 50 - 124 + 30 + 35, 2, 30);
			Utils_Draw.drawString(canvas, paint, scoreLv01, (x + 130 + 90 - 30 
					- 2 + (score_lv < 3 ? 0: 30) - ("" + score2).length() * 20 - 30), y - 50 - 124 + 30 + 35, 0, 30);


			Utils_Draw.drawString(canvas, paint, "" + score2, (x + 130 + 90 - 30 - 2 + (score_lv < 3 ? 0: 30)), y - 50 - 124 + 30 + 35, 2, 30);
            Utils_Draw.setColor(paint, "#18370e");
			if(score_lv < 3)
				Utils_Draw.drawString(canvas, paint, scoreLv02, (x + 130 + 90 - 30), y - 50 - 124 + 30 + 35, 0, 30);
		}
	
		Utils_Draw.setColor(paint, "#18370e");
		Utils_Draw.drawString(canvas, paint, "점", (x + 130 + 90), y - 50 - 124 + 30 + 35, 0, 30);
		
		// 판돈
		if(GameInfo.pan_money.getDisplayValue() >= 100000000) // 억 처리
		{
			Utils_Draw.drawString(canvas, paint, "x", (x + 130 + 90 - 30 - 2 - ("" + (GameInfo.pan_money.getDisplayValue()/100000000))
					.length() * 18 - 10), y - 50 - 124 + 30 + 35 + 35, 2, 30);
				
			Utils_Draw.setColor(paint, "#ffffff");
		
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.pan_money.getDisplayValue()/100000000), (x + 130 + 90 - 30 
												- 2), y - 50 - 124 + 30 + 35 + 35, 2, 30);
			Utils_Draw.drawString(canvas, paint, "억", (x + 130 + 90 - 30), y - 50 - 124 + 30 + 35 + 35, 0, 30);
		}
		else if(GameInfo.pan_money.getDisplayValue() >= 10000) // 만 처리
		{
			Utils_Draw.drawString(canvas, paint, "x", (x + 130 + 90 - 30 - 2 - ("" + (GameInfo.pan_money.getDisplayValue()/10000))
					.length() * 18 - 10), y - 50 - 124 + 30 + 35 + 35, 2, 30);
				
			Utils_Draw.setColor(paint, "#ffffff");
		
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.pan_money.getDisplayValue()/10000), (x + 130 + 90 - 30 
												- 2), y - 50 - 124 + 30 + 35 + 35, 2, 30);
			Utils_Draw.drawString(canvas, paint, "만", (x + 130 + 90 - 30), y - 50 - 124 + 30 + 35 + 35, 0, 30);
		}
		else
		{
			Utils_Draw.drawString(canvas, paint, "x", (x + 130 + 90 - 2 - ("" + GameInfo.pan_money.getDisplayValue()).length()
					* 18 - 10), y - 50 - 124 + 30 + 35 + 35, 2, 30);
				
			Utils_Draw.setColor(paint, "#ffffff");
		
			Utils_Draw.drawString(canvas, paint, "" + GameInfo.pan_money.getDisplayValue(), (x + 130 + 90 
												- 2), y - 50 - 124 + 30 + 35 + 35, 2, 30);
		}
		Utils_Draw.setColor(paint, "#18370e");
		Utils_Draw.drawString(canvas, paint, "냥", (x + 130 + 90), y - 50 - 124 + 30 + 35 + 35, 0, 30);
	
		
		// 획득/손실 금액
		
		long money = 0;
		long money1 = 0;
		int money_len = 12;
		
		int money_Temp[] = viewerPlay.cal_Money(WhaToo.winner, viewerPlay.matGoPlay.calculate.getScore(WhaToo.winner, 0) + 
						viewerPlay.matGoPlay.calculate.getGoCount(WhaToo.winner), (int)GameInfo.pan_money.getDisplayValue(), double_value);
		
		// Scans from the last element down to the first non-zero group. For a four-element result
		// {0, 0, 3, 2500}, i = 3 gives money 2500, money1 3 and money_len 0. For {7, 0, 0, 0},
		// only i = 0 matches: money1 is 7, money_len is 3 and money stays 0. If every group is
		// zero, money_len keeps its starting value of 12.
		for(int i = money_Temp.length-1; i >= 0; i--)
		{
			if(money_Temp[i] > 0)
			{
				if(i > 0)
				{
					money = money_Temp[i];
					money1 = money_Temp[i-1];
					money_len = money_Temp.length-1-i;
					break;
				}
				else
				{
					money1 = money_Temp[i];
					money_len = money_Temp.length-1-i;
				}
			}
		}

		
		// Only money1 is shown. A money_len of 12 means no non-zero group was found, so no unit
		// cell is drawn for it.
		if(money == 0)
		{
			
			Bitmap tempImg00 =  (WhaToo.winner == 0 ? viewerPlay.resultImg[14] : viewerPlay.resultImg[15]);
			Utils_Draw.drawImage(canvas, paint, tempImg00, (x + 130 + 90 - 25 - 1 + (money_len < 12 ? 0: 25) 
					- ("" + money1).length() * 27 - 21), y - 50 - 124 + 150 + 20, 3);
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[4], money1, (x + 130 + 90 - 25 - 1 + (money_len < 12 ? 0: 25)), 
					(y - 50 - 124 + 150), 0, -3);
			
			if(money_len < 12)
			{
				Utils_Draw.drawClipImage(canvas, paint, GameInfo.mainViewer.numberUnitImg, (x + 130 + 90 - 25),
						y - 50 - 124 + 150 + 10, 24, 28, money_len * 24, 0);
			}
			
		}
		else if(money1 == 0)
		{
			Bitmap tempImg00 =  (WhaToo.winner == 0 ? viewerPlay.resultImg[14] : viewerPlay.resultImg[15]);
			Utils_Draw.drawImage(canvas, paint, tempImg00, (x + 130 + 90 - 25 - 1 
					- ("" + money).length() * 27 - 21), y - 50 - 124 + 150 + 20, 3);
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[4], money, (x + 130 + 90 - 25 - 1), 
					(y - 50 - 124 + 150), 0, -3);
			
			Utils_Draw.drawClipImage(canvas, paint, GameInfo.mainViewer.numberUnitImg, (x + 130 + 90 - 25),
					y - 50 - 124 + 150 + 10, 24, 28, money_len * 24, 0);
		}
		else
		{
			Bitmap tempImg00 =  (WhaToo.winner == 0 ? viewerPlay.resultImg[14] : viewerPlay.resultImg[15]);
			Utils_Draw.drawImage(canvas, paint, tempImg00, (x + 130 + 90 - 25 - 1 + (money_len+1 < 12 ? 0: 25) 
					- ("" + money1).length() * 27 - 3 - 30 - 3 - ("" + money).length() * 27 - 21), y - 50 - 124 + 150 + 20, 3);
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[4], money, (x + 130 + 90 - 25 - 1 + (money_len+1 < 12 ? 0: 25) 
					- ("" + money1).length() * 27 - 3 - 30 - 3), (y - 50 - 124 + 150), 0, -3);
			Utils_Draw.drawClipImage(canvas, paint, GameInfo.mainViewer.numberUnitImg, (x + 130 + 90 - 25 - 1 + (money_len+1 < 12 ? 0: 25) 
					- ("" + money1).length() * 27 - 3 - 30),
					y - 50 - 124 + 150 + 10, 24, 28, money_len * 24, 0);
			
			Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[4], money1, (x + 130 + 90 - 25 - 1 + (money_len+1 < 12 ? 0: 25)), 
					(y - 50 - 124 + 150), 0, -3);
			
			if((money_len+1) < 12)
			{
				Utils_Draw.drawClipImage(canvas, paint, GameInfo.mainViewer.numberUnitImg, (x + 130 + 90 - 25),
						y - 50 - 124 + 150 + 10, 24, 28, (money_len+1) * 24, 0);
			}
		}
		
		// The last cell of the unit strip, at 12 * 24, always closes the money row, whichever
		// layout was used above.
		Utils_Draw.drawClipImage(canvas, paint, GameInfo.mainViewer.numberUnitImg, (x + 130 + 90), y - 50 - 124 + 150 + 10, 24, 28, 12 * 24, 0);
		
		// The top icon row always reads index 1 and the bottom row index 0. The winner's row shows
		// the go count and the getDoubleValue kinds 5, 6, 0 and the product of 7 to 10. The
		// loser's row shows the themed icons for kinds 4, 1, 3 and 2. Each icon uses clip offset 0
		// when its value is above 1, and the second frame (85, or 88 for the go icon) otherwise.
		// Only active icons get a number badge.
		if(WhaToo.winner == 0)
		{
			Bitmap tempImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[10] : viewerPlay.resultImgBlue[3]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg, (x - 240), y - 140 - 76, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 4) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 4) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x - 240 + 80), y - 140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 4)), (x - 240 + 80), (y - 140 - 76 - 28 - 2), 1, -1);
			}
			
			Bitmap tempImg01 = (GameInfo.theme == 0 ? viewerPlay.resultImg[13] : viewerPlay.resultImgBlue[6]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg01, (x - 110), y - 140 - 76, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 1) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 1) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x - 110 + 80), y - 140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 1)), (x - 110 + 80), (y - 140 - 76 - 28 - 2), 1, -1);
			}
			
			Bitmap tempImg02 = (GameInfo.theme == 0 ? viewerPlay.resultImg[11] : viewerPlay.resultImgBlue[4]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg02, (x + 30), y - 140 - 76, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 3) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 3) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x + 30 + 80), y - 140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 3)), (x + 30 + 80), (y - 140 - 76 - 28 - 2), 1, -1);
			}
			
			Bitmap tempImg03 = (GameInfo.theme == 0 ? viewerPlay.resultImg[12] : viewerPlay.resultImgBlue[5]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg03, (x + 160), y - 140 - 76, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 2) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 2) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x + 160 + 80), y - 140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 2)), (x + 160 + 80), (y - 140 - 76 - 28 - 2), 1, -1);
			}
			
			
			Utils_Draw.drawClipImage(canvas, paint, viewerPlay.resultImg[7], (x - 240 + 25), y - 140 + 280, 50, 42, (viewerPlay.matGoPlay.calculate.getGoCount(0) > 0 ? 0 : 88), 0);
			if(viewerPlay.matGoPlay.calculate.getGoCount(0) > 0)
			{
				// 고 횟수
				Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[10], viewerPlay.matGoPlay.calculate.getGoCount(0), (x - 240 + 25 - 5), y - 140 + 280 + 3, 0, -1);
				
				if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 5) > 1)
				{
					Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[5], (x - 240 + 80), y - 140 + 280 + 42, 2);
					Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 5)), (x - 240 + 80), y - 140 + 280 + 40, 1, -1);
				}
			}
			
			Utils_Draw.drawClipImage(canvas, paint, viewerPlay.resultImg[9], (x - 110), y - 140 + 280, 82, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 6) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 6) > 1)
			{
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[5], (x - 110 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 6)), (x - 110 + 80), y - 140 + 280 + 40, 1, -1);
			}
			
			Utils_Draw.drawClipImage(canvas, paint, viewerPlay.resultImg[8], (x + 30), y - 140 + 280, 85, 48, (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 0) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 0) > 1)
			{
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[5], (x + 30 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 0)), (x + 30 + 80), y - 140 + 280 + 40, 1, -1);
			}
			
			// The last bonus icon counts as active only when the product of kinds 7 to 10 exceeds
			// 1. For example, values 2, 1, 1 and 2 give 4, so the badge shows 4. If all four are
			// 1, the icon uses its second frame and no badge is drawn.
			Utils_Draw.drawClipImage(canvas, paint, viewerPlay.resultImg[6], (x + 160), y - 140 + 280, 85, 46, ((viewerPlay.matGoPlay.calculate.getDoubleValue(0, 7)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(0, 8)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(0, 10) > 1) ? 0:85), 0);
			if((viewerPlay.matGoPlay.calculate.getDoubleValue(0, 7)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(0, 8)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(0, 10) > 1))
			{
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[5], (x + 160 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 7)*
						viewerPlay.matGoPlay.calculate.getDoubleValue(0, 8)*
						viewerPlay.matGoPlay.calculate.getDoubleValue(0, 9)*
						viewerPlay.matGoPlay.calculate.getDoubleValue(0, 10)), (x + 160 + 80), y - 140 + 280 + 40, 1, -1);
			}
		}
		else
		{
			Bitmap tempImg = viewerPlay.resultImg[7];
			Utils_Draw.drawClipImage(canvas, paint, tempImg, (x - 240 + 25), y-140 - 76, 50, 42, (viewerPlay.matGoPlay.calculate.getGoCount(1) > 0 ? 0:88), 0); //고
			
			if(viewerPlay.matGoPlay.calculate.getGoCount(1) > 0)
			{
				Utils_Draw.drawNUMBER(canvas, paint, GameInfo.mainViewer.numberImg[10], viewerPlay.matGoPlay.calculate.getGoCount(1), (x - 240 + 25 - 5), y-140 - 76 + 3, 0, -1);
				
				if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 5) > 1)
				{
					Bitmap badgeImg = viewerPlay.resultImg[5];
					Utils_Draw.drawImage(canvas, paint, badgeImg, (x - 240 + 80), y-140 - 76 - 28, 2);
					Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 5)), (x - 240 + 80), y-140 - 76 - 30, 1, -1);
				}
			}
			
			Bitmap tempImg01 = viewerPlay.resultImg[9];
			Utils_Draw.drawClipImage(canvas, paint, tempImg01, (x - 110), y-140 - 76, 82, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 6) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 6) > 1)
			{
				Bitmap badgeImg = viewerPlay.resultImg[5];
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x - 110 + 80), y-140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 6)), (x - 110 + 80), y-140 - 76 - 30, 1, -1);
			}
			
			Bitmap tempImg02 = viewerPlay.resultImg[8];
			Utils_Draw.drawClipImage(canvas, paint, tempImg02, (x + 30), y-140 - 76, 85, 48, (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 0) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(1, 0) > 1)
			{
				Bitmap badgeImg = viewerPlay.resultImg[5];
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x + 30 + 80), y-140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 0)), (x + 30 + 80), y-140 - 76 - 30, 1, -1);
			}
			
			Bitmap tempImg03 = viewerPlay.resultImg[6];
			Utils_Draw.drawClipImage(canvas, paint, tempImg03, (x + 160), y-140 - 76, 85, 46,( (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 7)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(1, 8)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(1, 9)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(1, 10) > 1 ? 0:85)), 0);
			
			if((viewerPlay.matGoPlay.calculate.getDoubleValue(1, 7)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(1, 8)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(1, 9)*
					viewerPlay.matGoPlay.calculate.getDoubleValue(1, 10) > 1))
			{
				Bitmap badgeImg = viewerPlay.resultImg[5];
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x + 160 + 80), y-140 - 76 - 28, 2);
				Utils_Draw.drawNUMBER(canvas, paint,GameInfo.mainViewer.numberImg[10] , (viewerPlay.matGoPlay.calculate.getDoubleValue(1, 7)*
						viewerPlay.matGoPlay.calculate.getDoubleValue(1, 8)*
						viewerPlay.matGoPlay.calculate.getDoubleValue(1, 9)*
						viewerPlay.matGoPlay.calculate.getDoubleValue(1, 10)), (x + 160 + 80), y-140 - 76 - 30, 1, -1);
			}
				
			Bitmap tempImg04 = (GameInfo.theme == 0 ? viewerPlay.resultImg[10] : viewerPlay.resultImgBlue[3]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg04, (x - 240), y - 140 + 280, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 4) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 4) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x - 240 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 4)), (x - 240 + 80), (y - 140 + 280 + 40), 1, -1);
			}
			
			Bitmap tempImg05 = (GameInfo.theme == 0 ? viewerPlay.resultImg[13] : viewerPlay.resultImgBlue[6]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg05, (x - 110), y - 140 + 280, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 1) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 1) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x - 110 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 1)), (x - 110 + 80), (y - 140 + 280 + 40), 1, -1);
			}
			
			Bitmap tempImg06 = (GameInfo.theme == 0 ? viewerPlay.resultImg[11] : viewerPlay.resultImgBlue[4]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg06, (x + 30), y - 140 + 280, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 3) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 3) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x + 30 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 3)), (x + 30 + 80), (y - 140 + 280 + 40), 1, -1);
			}
			
			Bitmap tempImg07 = (GameInfo.theme == 0 ? viewerPlay.resultImg[12] : viewerPlay.resultImgBlue[5]);
			Utils_Draw.drawClipImage(canvas, paint, tempImg07, (x + 160), y - 140 + 280, 85, 46, (viewerPlay.matGoPlay.calculate.getDoubleValue(0, 2) > 1 ? 0:85), 0);
			if(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 2) > 1)
			{
				Bitmap badgeImg = (GameInfo.theme == 0 ? viewerPlay.resultImg[16] : viewerPlay.resultImgBlue[7]);
				Utils_Draw.drawImage(canvas, paint, badgeImg, (x + 160 + 80), y - 140 + 280 + 42, 2);
				Utils_Draw.drawNUMBER(canvas, paint, (GameInfo.theme == 0 ? GameInfo.mainViewer.numberImg[6] : GameInfo.mainViewer.numberImgBlue[2]), 
						(viewerPlay.matGoPlay.calculate.getDoubleValue(0, 2)), (x + 160 + 80), (y - 140 + 280 + 40), 1, -1);
			}
				
		}
	}
	
	/**
	 * aniCount advances once speedCount passes viewerPlay.ANI_SPEED. After the intro steps it
	 * cycles 4, 5, 6, 7, 4 and so on, because passing 7 sends it back to 4. drawRESULT therefore
	 * shows steps 1 to 3 only once and then loops the settled picture.
	 */
	void runRESULT()
	{
		speedCount++;
		if(speedCount > viewerPlay.ANI_SPEED)
		{
			speedCount = 0;
			aniCount++;
		}
		if(aniCount > 7)
		{
			aniCount = 4;
		}
	}
	
	
	/**
	 * Also called beneath the push dialogs, so changes here show up behind those dialogs too. The
	 * score block is drawn 140 pixels above the centre that is passed in.
	 */
	void drawRESULT(Canvas canvas, Paint paint, int x, int y)
	{
		drawBACK(canvas, paint, GameInfo.cX, GameInfo.cY - 140);
		
		// Step 0 shows no headline. Steps 1 to 3 show only the win or lose headline for the
		// current theme. From step 4 an extra image is drawn behind it, picked by who won.
		if(aniCount >= 1 && aniCount < 4)
		{
			Bitmap tempImg = (WhaToo.winner == 0 ? 
					(GameInfo.theme == 0 ? viewerPlay.resultImg[2] : viewerPlay.resultImgBlue[1]) : 
					(GameInfo.theme == 0 ? viewerPlay.resultImg[3] : viewerPlay.resultImgBlue[2]) );
			Utils_Draw.drawImageHandle(canvas, paint, tempImg, (x - 180), (y - 140 - 40), 3, 0, 0.9f, 0.9f);
		}
		else if(aniCount >= 4)
		{
			if(WhaToo.winner == 0)
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[17], (x - 180 - 40), (y - 140 - 40), 3, 0, 0.62f, 0.62f);	
			}
			else
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[18], (x - 180 - 10), (y - 140 - 40), 3, 0, 0.7f, 0.7f);
			}	
			
			Utils_Draw.drawImageHandle(canvas, paint, (WhaToo.winner == 0 ? 
					(GameInfo.theme == 0 ? viewerPlay.resultImg[2] : viewerPlay.resultImgBlue[1]) : 
					(GameInfo.theme == 0 ? viewerPlay.resultImg[3] : viewerPlay.resultImgBlue[2]) ), (x - 180), (y - 140 - 40), 3, 0, 0.9f, 0.9f);
		}
		
		// The bankruptcy image is drawn near the top when the computer went bankrupt, and lower
		// down when the player did, matching the icon row of the losing side.
		if(result_state == S_BANKRUPTCY) // 파산이면
		{
			if(WhaToo.winner == 0)
			{
				if(aniCount >= 1)
					Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], x, y - 500, 3);
			}
			else 
			{
				if(aniCount >= 1)
					Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], x, y + 200, 3);
			}
		}
		
		// 돈 쏟아지기
		if(WhaToo.winner == 0 && double_value >= 50)
		{
			moneyThrow.draw(canvas, paint, x, y - 150);
			if(aniCount == 3)
			{
				GameInfo.soundManager.playEffect(51, false);
			}
		}
		
		// 파산이 아니고 패배했으며 직전에 밀기를 하지 않은 경우 밀기 버튼 표시
		if(result_state != S_BANKRUPTCY && WhaToo.winner != 0 && GameInfo.losePushCheck == 0)
		{
			GameInfo.mainViewer.drawButton5(canvas, paint, x - 60 - 94, y - 100, 30);
			paint.setTypeface(GameInfo.TEXT_FONT);
			if(GameInfo.theme == 0)
				Utils_Draw.setColor(paint, "#1e4412");
			else
				Utils_Draw.setColor(paint, "#1a2638");
			Utils_Draw.drawString(canvas, paint, "확 인", x - 60, y - 100 + 14, 1, 28);
			if(GameInfo.theme == 0)
				GameInfo.mainViewer.drawButton6(canvas, paint, x + 150 - 94 , y - 100, 30);
			else
				GameInfo.mainViewer.drawButton6_blue(canvas, paint, x + 150 - 94 , y - 100, 30);
			Utils_Draw.setColor(paint, "#ffde00");
			Utils_Draw.drawString(canvas, paint, "밀 기", x + 150 + 20, y - 100 + 14, 1, 28);
			Bitmap img00 = (GameInfo.theme == 0 ? viewerPlay.jackpotImg[1] : viewerPlay.gamePanImg[8]);
			Utils_Draw.drawImage(canvas, paint, img00, (x + 150 - 40), y - 100 + 14 + 8, 1);
			
		}
		else
		{
			// The single confirm button is centred, and its touch area in pressedRESULT is 240
			// pixels wide and 68 pixels tall.
			GameInfo.mainViewer.drawButton5(canvas, paint, x - 105, y - 100, 36);
			paint.setTypeface(GameInfo.TEXT_FONT);
			if(GameInfo.theme == 0)
				Utils_Draw.setColor(paint, "#1e4412");
			else
				Utils_Draw.setColor(paint, "#1a2638");
			Utils_Draw.drawString(canvas, paint, "확 인", x, y - 100 + 14, 1, 28);
		}
	}
	
	/**
	 * The touch areas use GameInfo.cX and cY, which is also what paint passes to drawRESULT. With
	 * two buttons, confirm spans cX - 154 to cX + 34 and push spans cX + 56 to cX + 244. Taps
	 * outside the buttons are ignored.
	 */
	void pressedRESULT(float x, float y)
	{
		if(result_state != S_BANKRUPTCY && WhaToo.winner != 0 && GameInfo.losePushCheck == 0) 
		{
			if(x > (GameInfo.cX - 60 - 94) && x < (GameInfo.cX - 60 + 94) && y > (GameInfo.cY - 100) && y < (GameInfo.cY - 100 + 68))
			{
				backKeyRESULT();
			}
			else if(x > (GameInfo.cX + 150 - 94) && x < (GameInfo.cX + 150 + 94) &&y > (GameInfo.cY - 100) &&y < (GameInfo.cY - 100 + 68))
			{
				// Only opens the push dialog. No money or multiplier changes until a rewarded
				// video comes back through chargeResult.
				state = S_PUSH;
				GameInfo.soundManager.playFirstEffect(0, false);
			}
		}
		else if(x > GameInfo.cX - 120 && x < GameInfo.cX + 120 
				&& y > GameInfo.cY - 100 &&y < GameInfo.cY - 100 + 68)
		{
			backKeyRESULT();
		}	
	}
	
	
	/**
	 * Shared by the confirm button and the back key. Its route depends only on result_state, not
	 * on which screen is showing.
	 */
	void backKeyRESULT()
	{
		if(result_state == S_BANKRUPTCY) // 파산
		{
			if(WhaToo.winner == 0) // AI가 파산시
			{
				// checkAiLevelUp runs after nextNPC_Set, so it tests the npc_count in place once
				// the next opponent has been set.
				GameInfo.save_point = 0;
				GameInfo.mainViewer.nextNPC_Set();
				ai_levelup = checkAiLevelUp();
				
				// aniCount restarts from 0 so the level-up sequence begins at its empty first
				// step. speedCount is left as it is: if it is already above 2, the first
				// runLEVEL_UP call advances aniCount at once.
				aniCount = 0;
				state = S_LEVEL_UP;
				GameInfo.soundManager.playEffect(53, false);
			}
			else    // 플레이어 파산시
			{
				GameInfo.soundManager.playFirstEffect(1, false);
				viewerPlay.setStateViewer(viewerPlay.s_REVIVAL);
			}
		}	
		else if(result_state == S_POPUP1) // 후기 요청 팝업
		{
			GameInfo.soundManager.playFirstEffect(1, false);
			// result_state stays S_POPUP1 here. Only a popup button changes it to S_CONTINUE, so
			// the player reaches the next round with a second confirm after answering.
			state = S_POPUP1;
		}			
		else if(result_state == S_CONTINUE)
		{
			// A normal continue resets the multiplier to 1 and clears the push lock. This is the
			// path that ends the one-round lock set by pushProcess.
			WhaToo.push = 1;
			GameInfo.losePushCheck = 0;
			GameInfo.soundManager.playFirstEffect(0, false);
			viewerPlay.setStateViewer(viewerPlay.s_PUSH);		
		}
	}
	
	/**
	 * Draws the score background without the headline or buttons, adds a second dimming layer on
	 * top, then the review request text. The No button sits on the left and the Yes button on the
	 * right.
	 */
	void drawPOPUP1(Canvas canvas, Paint paint, int cX, int cY)
	{
		drawBACK(canvas, paint, GameInfo.cX, GameInfo.cY - 140);
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);
		
		GameInfo.mainViewer.drawWindow1(canvas, paint, cX, cY - 340, 13);
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		
		String str1 = GameInfo.mainActivity.getString(R.string.app_name) + " 재미있으신가요?";
		Utils_Draw.drawString(canvas, paint, str1, (cX), cY - 250, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "지금 스토어(마켓)에 여러분이", (cX), cY - 250 + 30, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "느낀신 " + GameInfo.mainActivity.getString(R.string.app_name) + "의 재미를", (cX), cY - 250 + 60, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "후기로 남겨주세요!", (cX), cY - 250 + 90, 0x05, 28);
		Utils_Draw.setColor(paint, 0, 0, 0);
		Utils_Draw.drawString(canvas, paint, "여러분들의 따듯한 평점이", (cX), cY - 250 + 150, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "개발사에게는 큰 힘이 됩니다! ^^*", (cX), cY - 250 + 180, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "감사합니다.", (cX), cY - 250 + 210, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "", (cX), cY - 250 + 240, 0x05, 28);
		Utils_Draw.drawString(canvas, paint, "후기를 남기러 가시겠습니까?", (cX), cY - 250 + 270, 0x05, 28);
		
		if(GameInfo.theme == 0)
			GameInfo.mainViewer.drawButton2(canvas, paint, cX - 120 - 90 - 18, cY + 75, 10);
		else
			GameInfo.mainViewer.drawButton2_blue(canvas, paint, cX - 120 - 90 - 18, cY + 75, 10);
			
		if(GameInfo.theme == 0)
			Utils_Draw.setColor(paint, "#1e4412");
		else
			Utils_Draw.setColor(paint, "#1a2638");
		Utils_Draw.drawString(canvas, paint, "아니오", cX - 120, cY + 75 + 14, 1, 26);
		
		if(GameInfo.theme == 0)
			GameInfo.mainViewer.drawButton3(canvas, paint, cX + 120 - 90 - 18, cY + 75, 10);
		else
			GameInfo.mainViewer.drawButton3_blue(canvas, paint, cX + 120 - 90 - 18, cY + 75, 10);
		
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "예", cX + 120, cY + 75 + 14, 1, 26);
		
	}
	
	void pressedPOPUP1(float x, float y)
	{
		// Left (No) button area: cX - 230 to cX - 10 wide, and 70 pixels tall starting at cY + 75.
		if(x > (GameInfo.cX - 120 - 110) && x < (GameInfo.cX - 120 + 110) && y > (GameInfo.cY + 75) && y < (GameInfo.cY + 75 + 70))
		{
			// Either answer sets result_state to S_CONTINUE, so the popup shows only once per result
			// screen.
			result_state = S_CONTINUE;
			state = S_RESULT;
			GameInfo.soundManager.playFirstEffect(2, false);
		}
		else if(x > (GameInfo.cX + 120 - 110) && x < (GameInfo.cX + 120 + 110) && y > (GameInfo.cY + 75) && y < (GameInfo.cY + 75 + 70))
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			// The store URI is built from the running package name at the moment of the tap, so it
			// needs no change when the package is renamed.
			GameInfo.mainActivity.goWEBLINK( "market://details?id=" + GameInfo.mainActivity.getPackageName());
			result_state = S_CONTINUE;
			state = S_RESULT;
		}
	}
	

	
	/**
	 * aniCount advances once every three calls, since speedCount must pass 2. Going from 0 to past
	 * 45 takes 46 steps, about 138 calls. The step after 45 resets aniCount, restores the
	 * multiplier to 1, clears the push lock and switches to the s_PUSH viewer.
	 */
	void runLEVEL_UP()
	{
		speedCount++;
		if(speedCount > 2)
		{
			speedCount = 0;
			aniCount++;
			if(aniCount > 45)
			{
				aniCount = 0;
				
				WhaToo.push = 1;
				GameInfo.losePushCheck = 0;
				viewerPlay.setStateViewer(viewerPlay.s_PUSH);
			}
		}
	}
	
	/**
	 * Step by step: 1 to 5 grow resultImg[20] from 0.2 to full scale with rising alpha. Steps 6 to
	 * 8 slide resultImg[21] down from -443 to -222. Steps 9 to 12 add the number npc_count + 1
	 * with its size rising from 10 to 80. Steps 13 to 34 hold everything, the number at size 70.
	 * Steps 35 to 45 lift the emblem and number by 20 up to 740 pixels while fading them out.
	 */
	void drawLEVEL_UP(Canvas canvas, Paint paint, int x, int y)
	{
		viewerPlay.drawBOTTOM_PAN(canvas, paint, GameInfo.cX, GameInfo.cY, 2);
		viewerPlay.drawALL_PAE(canvas, paint, GameInfo.cX, GameInfo.cY, 0, false);
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);
		
		if(aniCount == 1)
		{
			paint.setAlpha(20);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.2f, 0.2f);
			paint.setAlpha(255);
		}
		else if(aniCount == 2)
		{
			paint.setAlpha(50);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.4f, 0.4f);
			paint.setAlpha(255);
		}
		else if(aniCount == 3)
		{
			paint.setAlpha(80);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.6f, 0.6f);
			paint.setAlpha(255);
		}
		else if(aniCount == 4)
		{
			paint.setAlpha(120);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.8f, 0.8f);
			paint.setAlpha(255);
		}
		else if(aniCount == 5)
		{
			paint.setAlpha(140);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 1f, 1f);
			paint.setAlpha(255);
		}
		else if(aniCount == 6)
		{
			paint.setAlpha(160);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.9f, 0.9f);
			paint.setAlpha(20);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-443), 1);
			paint.setAlpha(255);
		}
		else if(aniCount == 7)
		{
			paint.setAlpha(180);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.85f, 0.85f);
			paint.setAlpha(50);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-320), 1);
			paint.setAlpha(255);
		}
		else if(aniCount == 8)
		{
			paint.setAlpha(220);
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.8f, 0.8f);
			paint.setAlpha(80);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-222), 1);
			paint.setAlpha(255);
		}
		else if(aniCount == 9)
		{
			// From step 9 the emblem is drawn at full alpha, because the previous step put the
			// alpha back to 255.
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.82f, 0.82f);
			paint.setAlpha(120);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-160), 1);
			paint.setAlpha(255);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36), 3, 10);
		}
		else if(aniCount == 10)
		{
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.83f, 0.83f);
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-120), 1);
			paint.setAlpha(255);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50  + 36), 3, 40);
		}
		else if(aniCount == 11)
		{
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.84f, 0.84f);
			paint.setAlpha(180);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-80), 1);
			paint.setAlpha(255);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36), 3, 60);
		}
		else if(aniCount == 12)
		{
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.85f, 0.85f);
			paint.setAlpha(220);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), (-40), 1);
			paint.setAlpha(255);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36), 3, 80);
		}
		else if(aniCount >= 13 && aniCount < 35)
		{
			Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50), 3, 0f, 0.86f, 0.86f);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36), 3, 70);
		}
		else
		{
			// 35 ~ 45: 위로 사라지기
			if(aniCount == 35)
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 20, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 20), 3, 70);				
			}
			else if(aniCount == 36)
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 50, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 50), 3, 70);				
			}
			else if(aniCount == 37)
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 90, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 90), 3, 70);				
			}
			else if(aniCount == 38)
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 140, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 140), 3, 70);				
			}
			else if(aniCount == 39)
			{
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 200, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 200), 3, 70);				
			}
			else if(aniCount == 40)
			{
				paint.setAlpha(220);
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 270, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				paint.setAlpha(220);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 270), 3, 70);				
				paint.setAlpha(255);
			}
			else if(aniCount == 41)
			{
				paint.setAlpha(180);
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 350, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				paint.setAlpha(180);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 350), 3, 70);				
				paint.setAlpha(255);
			}
			else if(aniCount == 42)
			{
				paint.setAlpha(120);
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 440, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				paint.setAlpha(120);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 440), 3, 70);				
				paint.setAlpha(255);
			}
			else if(aniCount == 43)
			{
				paint.setAlpha(80);
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 540, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				paint.setAlpha(80);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 540), 3, 70);				
				paint.setAlpha(255);
			}
			else if(aniCount == 44)
			{
				paint.setAlpha(50);
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 640, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				paint.setAlpha(50);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 640), 3, 70);				
				paint.setAlpha(255);
			}
			else if(aniCount == 45)
			{
				paint.setAlpha(20);
				Utils_Draw.drawImageHandle(canvas, paint, viewerPlay.resultImg[20], (x), (y - 50) - 740, 3, 0f, 0.86f, 0.86f);
				Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[21], (x), 0, 1);
				Utils_Draw.setColor(paint, 255, 255, 255);
				paint.setAlpha(20);
				Utils_Draw.drawString(canvas, paint, "" + (GameInfo.npc_count + 1), (x), (y - 50 + 36 - 740), 3, 70);				
				paint.setAlpha(255);
			}
		}
		
		// The level-up panel draws the level for npc_count - 1 on the left and for npc_count on
		// the right. Two dots appear between them in a nine-step cycle. At aniCount 14 (14 % 9 =
		// 5) only the left dot shows, at 17 (remainder 8) both show, and at 18 (remainder 0)
		// neither shows.
		if(ai_levelup == true)
		{
			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(120);
			
			Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, y + 230, 720, 260);
			paint.setAlpha(255);
			paint.setTypeface(GameInfo.TEXT_FONT);
			Utils_Draw.setColor(paint, "#FFC107");
			Utils_Draw.drawString(canvas, paint, "등급이 상향되었습니다.", (x), (y + 230 + 30), 1, 26);					
			
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(canvas, paint, "상대방의 실력이 향상되어, 난이도가 올라갑니다.", (x), (y + 230 + 30 + 35), 1, 26);
			
			viewerPlay.drawAI_LEVEL(canvas, paint, (x - 150), y + 230 + 180, GameInfo.npc_count -1);
			
			if(aniCount % 9 >= 3) 
			{
				Utils_Draw.drawImage(canvas, paint, viewerPlay.levelImg[8], (x - 15), y + 230 + 180, 3);
			}
			if(aniCount % 9 >= 6)
			{
				Utils_Draw.drawImage(canvas, paint, viewerPlay.levelImg[8], (x + 15), y + 230 + 180, 3);
			}
			
			viewerPlay.drawAI_LEVEL(canvas, paint, (x + 150), y + 230 + 180, GameInfo.npc_count);
		}
	}
	
	/**
	 * Returns true only when npc_count exactly equals one of the listed counts. For example, 20
	 * gives true and 21 gives false, and nothing above 500 ever matches. The list is rebuilt on
	 * every call.
	 */
	boolean checkAiLevelUp()
	{
		int[] LVL_UP_CHECK = new int[]{3, 5, 10, 20, 30, 40, 50, 60, 70, 80, 100, 120, 140, 160, 190, 220, 250, 300, 350, 400, 500};
		boolean levelUp = false;
		for(int i = 0; i < LVL_UP_CHECK.length; i++)
		{
			if(GameInfo.npc_count == LVL_UP_CHECK[i]) 
			{
				levelUp = true;
				break;
			}
		}

		return levelUp;
	}


	/**
	 * Paints the full result screen, including its buttons, under a lighter 90-alpha dimming
	 * layer, then the push offer window. The two buttons match the touch areas in pressedPUSH.
	 */
	void drawPUSH(Canvas canvas, Paint paint, int x, int y)
	{
		drawRESULT(canvas, paint, x, y);
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);
				
		if(GameInfo.theme == 0)
		{
			GameInfo.mainViewer.drawWindow3(canvas, paint, x, y - 320, 12);
		}
		else
		{
			GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x, y - 320, 12);
		}
			
		Utils_Draw.setColor(paint, "#ffde00");
		Utils_Draw.drawString(canvas, paint, "밀 기", x, y - 320 + 20, 1, 60);
			
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "이번판에서 패배 하셨군요!!", (x), (y - 200), 1, 30);
		Utils_Draw.drawString(canvas, paint, "비디오광고를 시청하시면", (x), (y - 200 + 35), 1, 30);
		
		Utils_Draw.setColor(paint, "#132a0b");
		Utils_Draw.drawString(canvas, paint, "이 게임은 무효가 되고", x, y - 200 + 70, 1, 30);
		Utils_Draw.drawString(canvas, paint, "다음 게임은 2배로 진행 됩니다.", x, y - 200 + 105, 1, 30);
		
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "비디오광고를 시청하시고", x, y - 200 + 140, 1, 30);
		Utils_Draw.drawString(canvas, paint, "밀기를 하시겠습니까?", x, y - 200 + 175, 1, 30);
		
		Utils_Draw.setColor(paint, "#132a0b");
		Utils_Draw.drawString(canvas, paint, "(연속 밀기는 불가능 합니다.)", x, y - 200 + 210, 1, 30);

			
		if(GameInfo.theme == 0)
			GameInfo.mainViewer.drawButton5(canvas, paint, x - 120 - 90 - 18, y + 85, 37);
		else
			GameInfo.mainViewer.drawButton5(canvas, paint, x - 120 - 90 - 18, y + 85, 37);
			
		if(GameInfo.theme == 0)
			Utils_Draw.setColor(paint, "#1e4412");
		else
			Utils_Draw.setColor(paint, "#1a2638");
		Utils_Draw.drawString(canvas, paint, "아니오", x - 120, y + 85 + 14, 1, 26);
		
		if(GameInfo.theme == 0)
			GameInfo.mainViewer.drawButton6(canvas, paint, x + 120 - 90 - 18, y + 85, 37);
		else
			GameInfo.mainViewer.drawButton6_blue(canvas, paint, x + 120 - 90 - 18, y + 85, 37);
		
		Utils_Draw.setColor(paint, "#ffde00");
		Utils_Draw.drawString(canvas, paint, "밀 기", x + 120 + 20, y + 85 + 14, 1, 26);
		Bitmap img00 = (GameInfo.theme == 0 ? viewerPlay.jackpotImg[1] : viewerPlay.gamePanImg[8]);
		Utils_Draw.drawImage(canvas, paint, img00, (x + 120 - 50), y + 85 + 14 + 8, 1);
	}
	
	/**
	 * Both areas are 220 by 70 pixels, starting at cY + 85 and centred 120 pixels left or right of
	 * cX. The left one declines, the right one requests the video.
	 */
	void pressedPUSH(float x, float y)
	{
		if(x > (GameInfo.cX - 120 - 110) && x < (GameInfo.cX - 120 + 110) && y > (GameInfo.cY + 85) && y < (GameInfo.cY + 85 + 70))
		{
			backKeyPUSH();
		}
		else if(x > (GameInfo.cX + 120 - 110) && x < (GameInfo.cX + 120 + 110) && y > (GameInfo.cY + 85) && y < (GameInfo.cY + 85 + 70))
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			// Nothing changes here. The push takes effect only when chargeResult later receives
			// VIDEO_AD_REWARDED.
			GameInfo.eventHandler.setMessage(GameInfo.AD_VIDEO, GameInfo.SHOW);
		}
	}
	
	/**
	 * Reached from the No button and from the back key. No money has moved at this point, so
	 * leaving needs no rollback.
	 */
	void backKeyPUSH()
	{
		// Declining goes back to the result screen with result_state S_CONTINUE, so confirm there continues
		// to the next round.
		result_state = S_CONTINUE;
		state = S_RESULT;
		
		GameInfo.soundManager.playFirstEffect(2, false);
	}
	
	private void pushProcess()
	{
		// Doubles the shared stake multiplier and moves push_money back from the winner to the
		// loser. Setting losePushCheck to 1 is what keeps the push button off the next losing
		// result screen, since only the bankruptcy branch of init and the confirm path clear it.
		// Both player files are then rewritten, so the refund is kept if the app is left.
		WhaToo.push *= 2;
		GameInfo.losePushCheck = 1;
		// The winner index decides who pays back. With winner 1 (the computer), player[1] loses
		// push_money and player[0] gains the same amount.
		GameInfo.mainViewer.player[WhaToo.winner].money.calculateMinus(WhaToo.push_money);
		GameInfo.mainViewer.player[WhaToo.winner == 0 ? 1 : 0].money.calculatePlus(WhaToo.push_money);

		GameInfo.mainViewer.player[0].writePlayerData(0);
		GameInfo.mainViewer.player[1].writePlayerData(1);
	}

	/**
	 * The confirmation after a push, drawn over the same result background. Its single centred
	 * button spans 110 pixels on each side of cX, matching pressedPUSH_RESULT.
	 */
	void drawPUSH_RESULT(Canvas canvas, Paint paint, int x, int y)
	{
		drawRESULT(canvas, paint, x, y);
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);
		
		if(GameInfo.theme == 0)
		{
			GameInfo.mainViewer.drawWindow3(canvas, paint, x, y - 320, 12);
		}
		else
		{
			GameInfo.mainViewer.drawWindow3_blue(canvas, paint, x, y - 320, 12);
		}
		
			
		Utils_Draw.setColor(paint, "#ffde00");
		Utils_Draw.drawString(canvas, paint, "밀 기", x, y - 320 + 20, 1, 60);
			
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "밀기를 선택하셨습니다.", (x), (y - 200), 1, 30);
		Utils_Draw.drawString(canvas, paint, "", (x), (y - 200 + 35), 1, 30);
		
		Utils_Draw.setColor(paint, "#132a0b");
		Utils_Draw.drawString(canvas, paint, "이전 판은 무효가 되었고,", x, y - 200 + 70, 1, 30);
		Utils_Draw.drawString(canvas, paint, "이번 판은 2배 판이 됩니다.", x, y - 200 + 105, 1, 30);
		
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "", x, y - 200 + 140, 1, 30);
		Utils_Draw.drawString(canvas, paint, "밀기는 연속해서 2번", x, y - 200 + 175, 1, 30);
		Utils_Draw.drawString(canvas, paint, "사용할 수는 없습니다.", x, y - 200 + 210, 1, 30);
			
		if(GameInfo.theme == 0)
			GameInfo.mainViewer.drawButton5(canvas, paint, x - 90 - 18, y + 85, 37);
		else
			GameInfo.mainViewer.drawButton5(canvas, paint, x - 90 - 18, y + 85, 37);
					
		if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(paint, "#1e4412");
		}
		else
		{
			Utils_Draw.setColor(paint, "#1a2638");
		}
		Utils_Draw.drawString(canvas, paint, "확 인", x, y + 85 + 14, 1, 26);
	}
	
	void pressedPUSH_RESULT(float x, float y)
	{
		if(x > (GameInfo.cX - 110) && x < (GameInfo.cX + 110) && y > (GameInfo.cY + 85) && y < (GameInfo.cY + 85 + 70))
		{
			backKeyPUSH_RESULT();
		}
	}
	
	/**
	 * Unlike the continue path of backKeyRESULT, this leaves WhaToo.push and losePushCheck
	 * untouched. The doubled multiplier and the push lock therefore carry into the next round.
	 */
	void backKeyPUSH_RESULT()
	{
		GameInfo.soundManager.playFirstEffect(0, false);
		viewerPlay.setStateViewer(viewerPlay.s_PUSH);
	}
}
