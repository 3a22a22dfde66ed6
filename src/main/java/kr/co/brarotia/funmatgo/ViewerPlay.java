/*
 * Runs the in-game screen of a two-seat card game. It loads and holds the bitmaps the play states
 * draw with, and sends input and the frame loop to whichever StateView is current. It also offers
 * drawing, turn and payout helpers that those states call. The pointer methods only record
 * touches; run() later hands them to the current state in press, release, drag order before its
 * run(), and paint() clears the touch latch so one press is taken per painted frame. Player 0's
 * hand is drawn face up and only player 0's stats go to leaderboards. Money and best-score sums
 * are int arrays of base-10000 limbs, lowest limb first.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.MatGoPlay;
import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils;
import kr.co.brarotia.utility.Utils_Draw;

//-------------------------------------------------------------
//[Title] ViewerPlay
//[Descn] 게임 플레이 뷰
//-------------------------------------------------------------
public class ViewerPlay implements Viewable
{
	/**
	 * The state that receives input, run and paint calls; null after destroy(), and every input
	 * and frame method except chargeResult checks for that.
	 */
	private StateView stateView;

	final int ANI_SPEED = 3;
	
	/**
	 * One full-size image per card index, loaded from image/pae/b/<index>.png; every draw helper
	 * takes its card number as an index into this array.
	 */
	Bitmap[] b_cardImg = new Bitmap[WhaToo.count_PAE_img];
	Bitmap[] b_giriCardImg = new Bitmap[2];
	Bitmap[] m_giriCardImg = new Bitmap[2];
	Bitmap[] gameBackImg = new Bitmap[2];
	Bitmap[] gamePanImg  = new Bitmap[10];
	Bitmap[] eatViewImg = new Bitmap[2];
	Bitmap[] gameImg = new Bitmap[3];
	Bitmap[] selectCardImg = new Bitmap[14];
	Bitmap[] resultImg = new Bitmap[22];
	Bitmap[] resultImgBlue = new Bitmap[8];
	Bitmap[] newMissionImg = new Bitmap[7];
	Bitmap[] jackpotImg = new Bitmap[5];
	Bitmap[] levelImg = new Bitmap[9];

	Bitmap   touchScreenImg;
	Bitmap   shareImg;
	Bitmap   exitImg;

	/**
	 * One instance of each play state, each built with this viewer; setStateViewer switches
	 * between them.
	 */
	StateView s_INTRO;
	StateView s_PUSH;
	StateView s_WAIT;
	StateView s_PLAY;
	StateView s_RESULT;
	StateView s_REVIVAL;
	StateView s_MENU;

	/**
	 * Holds the cards on the table, in the hands and eaten, plus scoring, AI and mission data that
	 * every draw method reads.
	 */
	MatGoPlay matGoPlay;
	MatGoEffect matGoEffect;

	/**
	 * Set by the pointer callbacks and cleared in run() once the event has been passed to the
	 * state.
	 */
	private boolean isPointPressed;
	private boolean isPointReleased;
	private boolean isPointDragged;
	/**
	 * Latch set by an accepted press and cleared after each paint, so a second press before the
	 * next frame is painted is dropped.
	 */
	private boolean touchOn;

	/**
	 * Only the latest coordinates of each event kind survive until run() delivers them; a second
	 * drag before run() overwrites the first.
	 */
	private float pointPressedX;
	private float pointPressedY;
	private float pointReleasedX;
	private float pointReleasedY;
	private float pointDraggedX;
	private float pointDraggedY;

	/**
	 * jackpot is compared with GameInfo.JACKPOT_COUNT to choose between the countdown and the
	 * big-pot multiplier displays; jackpotDoubleAD is the multiplier shown on the big-pot banner.
	 */
	int jackpot;
	int jackpotDoubleAD;
	boolean isJackpot;
	/**
	 * Frame counter for the shaking banner in drawALL_PAE: below 12 it shakes, from 12 on it is
	 * drawn still. It is only read in this class.
	 */
	int achaCount;
	
	public ViewerPlay()
	{
		// matGoPlay is created before matGoEffect and init(), because the states built in init()
		// receive this viewer and may read it.
		matGoPlay = new MatGoPlay();
		matGoEffect = new MatGoEffect(this);
		init();

		// Registers this viewer with the activity after init(), so the activity only sees it once
		// the intro state is set.
		GameInfo.mainActivity.setViewable(this);
	}

	@Override
	public void init()
	{
		// Images are loaded before the states are built and before the intro state's init() runs
		// through setStateViewer.
		loadImage();

		s_INTRO = new PlayState_INTRO(this);
		s_PUSH = new PlayState_PUSH(this);
		s_WAIT = new PlayState_WAIT(this);
		s_PLAY = new PlayState_PLAY(this);
		s_RESULT = new PlayState_RESULT(this);
		s_REVIVAL = new PlayState_REVIVAL(this);
		s_MENU = new PlayState_MENU(this);

		// Resets shared round globals; winner 0 matters to turnOver, which skips the throw count
		// when the passing player equals WhaToo.winner.
		WhaToo.winner = 0;
		WhaToo.nagari = 1;
		WhaToo.push   = 1;
		jackpot        = 0;

		isPointPressed = false;
		isPointReleased = false;
		isPointDragged = false;
		touchOn = false;
		// The first call finds stateView null, so nothing is destroyed before the intro state is
		// started.
		setStateViewer(s_INTRO);
	}

	void loadImage()
	{
		//--------------------------------------------------
		//패 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<WhaToo.count_PAE_img; i++)
		{
			// Index i must match the card numbers used by gamePae, eatPae and mission, since draw
			// helpers use them as indexes here.
			b_cardImg[i] = Utils.image_Load("image/pae/b/" + i + ".png");
		}
		
		//--------------------------------------------------
		//기리 이미지 생성
		//--------------------------------------------------
		b_giriCardImg[0] = Utils.image_Load("image/pae/b/giri_0.png");
		// Card-back style images: b_ for hands drawn at 0.598 scale, m_ for the giri pile on the
		// table.
		b_giriCardImg[1] = Utils.image_Load("image/pae/b/giri_1.png");
		m_giriCardImg[0] = Utils.image_Load("image/pae/m/giri_0.png");
		m_giriCardImg[1] = Utils.image_Load("image/pae/m/giri_1.png");
		
		//--------------------------------------------------
		//게임배경 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<gameBackImg.length; i++)
		{
			gameBackImg[i] = Utils.image_Load("image/intro/i_introBack_" + i + ".png");
		}
		
		//--------------------------------------------------
		//게임판 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<gamePanImg.length; i++)
		{
			gamePanImg[i] = Utils.image_Load("image/game/i_gamePan_" + i + ".png");
		}
		
		//--------------------------------------------------
		//먹은패의 종류 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<eatViewImg.length; i++)
		{
			eatViewImg[i] = Utils.image_Load("image/game/i_eatView_" + i + ".png");
		}
		
		//--------------------------------------------------
		//게임 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<gameImg.length; i++)
		{
			gameImg[i] = Utils.image_Load("image/game/i_game_" + i + ".png");
		}
		
		//--------------------------------------------------
		//선택 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<selectCardImg.length; i++)
		{
			selectCardImg[i] = Utils.image_Load("image/game/i_selectCard_" + i + ".png");
		}
		
		//--------------------------------------------------
		//결과 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<resultImg.length; i++)
		{
			resultImg[i] = Utils.image_Load("image/result/i_result_" + i + ".png");
		}
		
		//--------------------------------------------------
		//결과 이미지 생성(파란색_모드)
		//--------------------------------------------------
		for(int i=0; i<resultImgBlue.length; i++)
		{
			resultImgBlue[i] = Utils.image_Load("image/result/i_blue_result_" + i + ".png");
		}
		
		//--------------------------------------------------
		//미션 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<newMissionImg.length; i++)
		{
			newMissionImg[i] = Utils.image_Load("image/game/i_newMission_" + i + ".png");
		}
		
		//--------------------------------------------------
		//잭팟 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<jackpotImg.length; i++)
		{
			jackpotImg[i] = Utils.image_Load("image/game/i_jekpot_" + i + ".png");
		}
		
		//--------------------------------------------------
		//AI LEVEL 이미지 생성
		//--------------------------------------------------
		for(int i=0; i<levelImg.length; i++)
		{
			levelImg[i] = Utils.image_Load("image/game/i_level_" + i + ".png");
		}
		
		// Single images with no index; all are nulled in destroy().
		touchScreenImg = Utils.image_Load("image/intro/i_touchScreen.png");
		shareImg = Utils.image_Load("image/intro/i_share.png");
		exitImg = Utils.image_Load("image/menu/exitImg.png");
	}

	@Override
	public void destroy()
	{
		// The current state is destroyed first, while the images and matGoPlay it may use still
		// exist.
		stateView.destroy();
		stateView = null;

		// Each array is passed to Utils.array_Init and then dropped; any draw call after this
		// would hit a null array.
		Utils.array_Init(b_cardImg);
		b_cardImg = null;
		Utils.array_Init(b_giriCardImg);
		b_giriCardImg = null;
		Utils.array_Init(m_giriCardImg);
		m_giriCardImg = null;
		Utils.array_Init(gameBackImg);
		gameBackImg = null;
		Utils.array_Init(gamePanImg);
		gamePanImg = null;
		Utils.array_Init(eatViewImg);
		eatViewImg = null;
		Utils.array_Init(gameImg);
		gameImg = null;
		Utils.array_Init(selectCardImg);
		selectCardImg = null;
		Utils.array_Init(resultImg);
		resultImg = null;
		Utils.array_Init(resultImgBlue);
		resultImgBlue = null;
		Utils.array_Init(newMissionImg);
		newMissionImg = null;
		Utils.array_Init(jackpotImg);
		jackpotImg = null;
		Utils.array_Init(levelImg);
		levelImg = null;
		touchScreenImg = null;
		shareImg = null;
		exitImg = null;

		s_INTRO = null;
		s_PUSH = null;
		s_WAIT = null;
		s_PLAY = null;
		s_RESULT = null;
		s_REVIVAL = null;
		s_MENU = null;

		matGoPlay = null;
		matGoEffect = null;
	}

	public void setStateViewer(StateView stateViewer)
	{
		// The outgoing state is destroyed before the new one is initialised, so the two never hold
		// their resources at once.
		if(stateView != null)
		{
			stateView.destroy();
			stateView = null;
		}

		// init() runs before the field is set, so input arriving during init is still handled by
		// the cleared state (none) rather than a half-built one.
		stateViewer.init();
		stateView = stateViewer;
	}

	@Override
	public void run()
	{
		if(stateView != null)
		{
			// Events are replayed in a fixed order: press, then release, then drag, whatever order
			// they arrived in between two runs.
			if(isPointPressed)
			{
				stateView.pointPressed(pointPressedX, pointPressedY);
				isPointPressed = false;
			}

			if(isPointReleased)
			{
				stateView.pointReleased(pointReleasedX, pointReleasedY);
				isPointReleased = false;
			}

			if(isPointDragged)
			{
				stateView.pointDragged(pointDraggedX, pointDraggedY);
				isPointDragged = false;
			}
		}

		// Checked again because an event handler above may have switched the state through
		// setStateViewer.
		if(stateView != null)
		{
			stateView.run();
		}
	}

	@Override
	public void paint(Canvas g, Paint paint)
	{
		if(stateView != null)
		{
			stateView.paint(g, paint);
			// Clearing the latch here ties press acceptance to the paint rate: one press per
			// painted frame.
			touchOn = false;
		}
	}

	@Override
	public void pointPressed(float x, float y)
	{
		if(stateView != null)
		{
			// A press while touchOn is set is discarded entirely, coordinates included.
			if(touchOn)
				return;

			pointPressedX = x;
			pointPressedY = y;
			touchOn = true;
			isPointPressed = true;
		}
	}

	@Override
	public void pointReleased(float x, float y)
	{
		if(stateView != null)
		{
			// Releases and drags are not gated by touchOn; each only overwrites the last stored
			// position.
			pointReleasedX = x;
			pointReleasedY = y;
			isPointReleased = true;
		}
	}

	@Override
	public void pointDragged(float x, float y)
	{
		if(stateView != null)
		{
			pointDraggedX = x;
			pointDraggedY = y;
			isPointDragged = true;
		}
	}

	@Override
	public void keyPressed()
	{
		if(stateView != null)
		{
			// The hardware back key goes straight to the state, not through the run() queue.
			stateView.backKeyPressed();
		}
	}
	
	@Override
	public void chargeResult(int result)
	{
		// Forwarded without a null check, unlike the other entry points.
		stateView.chargeResult(result);
	}
	
	//-------------------------------------------------------------
	//[Title] drawBOTTOM_PAN
	//[Descn] 하단 패널을 그린다.
	//-------------------------------------------------------------
	public void drawBOTTOM_PAN(Canvas g, Paint paint, float x, float y, int ani)
	{
		//--------------------------------------------------
		//패널
		//--------------------------------------------------
		Utils_Draw.drawImage(g, paint, gameBackImg[GameInfo.theme], x, y, 3);
		
		// Thin dark lines at alpha 50 are paired with white lines one pixel off, plus a dark band
		// 174 high under the player area.
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(50);
		Utils_Draw.fillRect(g, paint, x-360, y-398, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y+111, 720, 174);
		Utils_Draw.fillRect(g, paint, x-360, y+109, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y+110+174, 720, 1);
		paint.setAlpha(255);
		Utils_Draw.setColor(paint, 255, 255, 255);
		paint.setAlpha(50);
		Utils_Draw.fillRect(g, paint, x-360, y-397, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y+110, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y+111+174, 720, 1);
		paint.setAlpha(255);
		
		//--------------------------------------------------
		//고점
		//--------------------------------------------------
		float goScore_y = y-434;
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		// Rounded box behind the go and score figures of player 1, drawn near the top of the
		// panel.
		Utils_Draw.fillRoundRect(g, paint, x-350, goScore_y+2, 160, 32, 50, 50);	
		paint.setAlpha(255);

		paint.setTypeface(GameInfo.TEXT_FONT);
		if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(paint, "#50993a");
		}
		else
		{
			Utils_Draw.setColor(paint, "#678cc2");
		}
		
		Utils_Draw.drawString(g, paint, "고", x-310, goScore_y+2, 0, 24);
		Utils_Draw.drawString(g, paint, "점", x-230, goScore_y+2, 0, 24);
		
		// The left figure is the go count; the right one is the score plus the go count, matching
		// what scoreCalculate multiplies.
		Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], matGoPlay.calculate.getGoCount(1), x-310-3, goScore_y+7, 0, -7);
		Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], matGoPlay.calculate.getScore(1, 0) + matGoPlay.calculate.getGoCount(1), x-230-3, goScore_y+7, 0, -7);
		
		// The total multiplier is printed only above 1, so a plain x1 shows nothing.
		long double_sum = matGoPlay.calculate.getTotalDoubleValue(1);
		if(double_sum > 1)
		{
			paint.setTypeface(GameInfo.NUMBER_FONT);
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(g, paint, "x", x-145-35, goScore_y-2, 0, 28);
			paint.setTypeface(GameInfo.NUMBER_FONT);
			Utils_Draw.drawString(g, paint, double_sum+"", x-145-35+25, goScore_y, 0, 28);
		}
		
		//--------------------------------------------------
		//돈
		//--------------------------------------------------
		float restMoneyCX = x+314;
		float rest_money_y = y-400+12;
		// Player 1's money is drawn near the top; player 0's uses the same x at y+70 further down.
		int[] temp = GameInfo.mainViewer.player[1].money.getMoney();
		Utils_Draw.drawMoney(g, paint, temp, GameInfo.mainViewer.numberImg[0], -7, GameInfo.mainViewer.numberUnitImg, restMoneyCX, rest_money_y);
		
		// Opponent rank badge, chosen from GameInfo.npc_count by drawAI_LEVEL.
		drawAI_LEVEL(g, paint, x, y-300, GameInfo.npc_count);
		
		// Same layout as player 1's score block, moved down to y+114 for player 0.
		float myScore_y = y+114;
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRoundRect(g, paint, x-350, myScore_y+2, 160, 32, 50, 50);	
		paint.setAlpha(255);
		
		paint.setTypeface(GameInfo.TEXT_FONT);
		if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(paint, "#50993a");
		}
		else
		{
			Utils_Draw.setColor(paint, "#678cc2");
		}
		Utils_Draw.drawString(g, paint, "고", x-315, myScore_y+2, 0, 24);
		Utils_Draw.drawString(g, paint, "점", x-230, myScore_y+2, 0, 24);
		
		Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], matGoPlay.calculate.getGoCount(0), x-310-3, myScore_y+7, 0, -7);
		Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], matGoPlay.calculate.getScore(0, 0) + matGoPlay.calculate.getGoCount(0), x-230-3, myScore_y+7, 0, -7);
		
		double_sum = matGoPlay.calculate.getTotalDoubleValue(0);
		if(double_sum > 1)
		{
			paint.setTypeface(GameInfo.NUMBER_FONT);
			Utils_Draw.setColor(paint, "#ffffff");
			Utils_Draw.drawString(g, paint, "x", x-145-35, myScore_y-2, 0, 28);
			paint.setTypeface(GameInfo.NUMBER_FONT);
			Utils_Draw.drawString(g, paint, double_sum+"", x-145-35+25, myScore_y, 0, 28);
		}
		
		temp = GameInfo.mainViewer.player[0].money.getMoney();
		Utils_Draw.drawMoney(g, paint, temp, GameInfo.mainViewer.numberImg[0], -7, GameInfo.mainViewer.numberUnitImg, restMoneyCX, y+70);
		
		//--------------------------------------------------
		//판돈
		//--------------------------------------------------
		float panCX = x-340;
		float pan_y = y-390;
		// Pot background image; the number and unit clips are placed to its right from panCX.
		Utils_Draw.drawImage(g, paint, gamePanImg[4], panCX, pan_y+10-3, 0);
		// The pot is shown scaled to the largest unit it reaches: at least 100000000 it is divided
		// by 100000000, at least 10000 by 10000, otherwise shown whole.
		if(GameInfo.pan_money.getDisplayValue() >= 100000000) //판돈 1억 이상
		{
			Bitmap imgPan;
			if(GameInfo.theme == 0)
			{
				imgPan = GameInfo.mainViewer.numberImg[2];
			}
			else
			{
				imgPan = GameInfo.mainViewer.numberImgBlue[0];
			}
			Utils_Draw.drawNUMBER(g, paint, imgPan, GameInfo.pan_money.getDisplayValue()/100000000, panCX+42+5, pan_y, 1, -4);
			// Unit clips sit 26 px per printed digit to the right; for a pot of 250000 the number
			// is 25, two digits, so the first clip lands at panCX+52+52 = panCX+104.
			Utils_Draw.drawClipImage(g, paint, GameInfo.mainViewer.numberUnitImg, panCX+42+5+5+26*(GameInfo.pan_money.getDisplayValue()/100000000+"").length(), pan_y+6-3, 30, 32, 8*30, 0);
			Utils_Draw.drawClipImage(g, paint, GameInfo.mainViewer.numberUnitImg, panCX+42+5+5+26+26*(GameInfo.pan_money.getDisplayValue()/100000000+"").length(), pan_y+6-3, 30, 32, 9*32, 0);
		}
		else if(GameInfo.pan_money.getDisplayValue() >= 10000) //판돈 1만 이상
		{
			Bitmap imgPan;
			if(GameInfo.theme == 0)
			{
				imgPan = GameInfo.mainViewer.numberImg[2];
			}
			else
			{
				imgPan = GameInfo.mainViewer.numberImgBlue[0];
			}
			Utils_Draw.drawNUMBER(g, paint, imgPan, GameInfo.pan_money.getDisplayValue()/10000, panCX+42+5, pan_y, 1, -4);
			Utils_Draw.drawClipImage(g, paint, GameInfo.mainViewer.numberUnitImg, panCX+42+5+5+26*(GameInfo.pan_money.getDisplayValue()/10000+"").length(), pan_y+6-3, 30, 32, 8*33, 0);
			Utils_Draw.drawClipImage(g, paint, GameInfo.mainViewer.numberUnitImg, panCX+42+5+5+26+26*(GameInfo.pan_money.getDisplayValue()/10000+"").length(), pan_y+6-3, 30, 32, 9*32, 0);
		}
		else
		{
			Bitmap imgPan;
			if(GameInfo.theme == 0)
			{
				imgPan = GameInfo.mainViewer.numberImg[2];
			}
			else
			{
				imgPan = GameInfo.mainViewer.numberImgBlue[0];
			}
			// Below 10000 only one unit clip follows the number.
			Utils_Draw.drawNUMBER(g, paint, imgPan, GameInfo.pan_money.getDisplayValue(), panCX+42+5, pan_y, 1, -4);
			Utils_Draw.drawClipImage(g, paint, GameInfo.mainViewer.numberUnitImg, panCX+42+5+5+26*(GameInfo.pan_money.getDisplayValue()+"").length(), pan_y+6-3, 30, 32, 9*32, 0);
		}
		
		//--------------------------------------------------
		//LEVEL
		//--------------------------------------------------
		int npc_level = GameInfo.npc_count + 1;
		// The level shown is npc_count+1, so a count of 0 is displayed as 1.
		float npcLevel_y = y + 65;
		
		Bitmap imgLevel;
		if(GameInfo.theme == 0)
		{
			imgLevel = gamePanImg[0];
		}
		else
		{
			imgLevel = gamePanImg[5];
		}
		Utils_Draw.drawImage(g, paint, imgLevel, panCX, npcLevel_y+4, 0);
		
		Bitmap imgNpcLevel;
		if(GameInfo.theme == 0)
		{
			imgNpcLevel = GameInfo.mainViewer.numberImg[5];
		}
		else
		{
			imgNpcLevel = GameInfo.mainViewer.numberImgBlue[1];
		}
		// Digit image set follows the theme: numberImg[5] for theme 0, numberImgBlue[1] otherwise.
		Utils_Draw.drawNUMBER(g, paint, imgNpcLevel, npc_level, panCX+30+27+6, npcLevel_y, 1, -4);
		
		//--------------------------------------------------
		//버튼
		//--------------------------------------------------
		float buttonCX = x+280;
		// Two square buttons stacked at x+280: the upper one has two text lines, the lower one an
		// icon and one text line. Hit areas are not handled here.
		float buttonCY = y+480-40;
		Utils_Draw.setColor(paint, "#F5C743");
		paint.setAlpha(90);
		Utils_Draw.fillRoundRect(g, paint, buttonCX-60, buttonCY+40-145, 120, 120, 30, 30);
		paint.setAlpha(255);
		Utils_Draw.fillRoundRect(g, paint, buttonCX-60+5, buttonCY+40+5-145, 110, 110, 30, 30);

		paint.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.setColor(paint, 0, 0, 0);
		Utils_Draw.drawString(g, paint, "랭 킹", buttonCX, buttonCY+40+20-145, 1, 30);
		Utils_Draw.drawString(g, paint, "보 기", buttonCX, buttonCY+40+60-145, 1, 30);
		
		Utils_Draw.setColor(paint, "#F5C743");
		paint.setAlpha(90);
		Utils_Draw.fillRoundRect(g, paint, buttonCX-60, buttonCY+40, 120, 120, 30, 30);
		paint.setAlpha(255);
		Utils_Draw.fillRoundRect(g, paint, buttonCX-60+5, buttonCY+40+5, 110, 110, 30, 30);
		Utils_Draw.drawImage(g, paint, gamePanImg[9], buttonCX, buttonCY+40+10, 1);
		
		paint.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.setColor(paint, 0, 0, 0);
		Utils_Draw.drawString(g, paint, "설 정", buttonCX, buttonCY+40+70, 1, 30);
		
		//--------------------------------------------------
		//배수, 잭팟 표시
		//--------------------------------------------------
		if(matGoPlay.calculate.getDoubleValue(0, 9) > 1)
		{
			// Alpha rises with ani in steps of 35, so ani 0 gives 35 and ani 6 gives 245.
			paint.setAlpha((ani+1)*35);
			// Multipliers of 100 or more are shifted 35 px left instead of 10 to make room for the
			// extra digit.
			Utils_Draw.drawImage(g, paint, gamePanImg[6], x-((matGoPlay.calculate.getDoubleValue(0, 9) < 100)?10:35), y+20+14, 2);
			Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[1], matGoPlay.calculate.getDoubleValue(0, 9), x-((matGoPlay.calculate.getDoubleValue(0, 9) < 100)?10:35), y+20+14-5, 1, -2);
			paint.setAlpha(255);
		}
		else //잭팟인 경우
		{
			// Before jackpot reaches JACKPOT_COUNT, either the pot-raise offer or a countdown of
			// remaining games is shown.
			if(jackpot < GameInfo.JACKPOT_COUNT)
			{
				// The offer appears only while throw_count is 1 to 4; it blinks by drawing at
				// alpha 255 when ani is below 5 and 120 otherwise.
				if(WhaToo.throw_count >= 1 && WhaToo.throw_count <= 4)
				{
					//--------------------------------------------------
					//판키우기 배수
					//--------------------------------------------------
					if(ani < 5) paint.setAlpha(255);
					else        paint.setAlpha(120);
					GameInfo.mainViewer.drawButton8(g, paint, x - 34 - 110 , y + 10, 44);
					
					Utils_Draw.setColor(paint, "#b52429");
					if(ani < 5) paint.setAlpha(255);
					else        paint.setAlpha(120);
					// The multiplier comes from getADNormalDouble, which depends on npc_count, not
					// on this round.
					Utils_Draw.drawString(g, paint, "판키우기 "+getADNormalDouble()+"배", x+20, y+10+14-3, 1, 30);
					
					Utils_Draw.drawImage(g, paint, jackpotImg[1], x - 120, y + 10 + 14 + 8, 0);
					paint.setAlpha(255);
				}
				else
				{
					// Outside throw counts 1 to 4, the countdown image and JACKPOT_COUNT minus
					// jackpot are drawn instead.
					Bitmap imgJackPot = null;
					if(GameInfo.theme == 0)
					{
						imgJackPot = gamePanImg[1];
					}
					else
					{
						imgJackPot = gamePanImg[7];
					}
					Utils_Draw.drawImage(g, paint, imgJackPot, x, y+20, 1);
					if(GameInfo.theme == 0)
					{
						// For example, with JACKPOT_COUNT 10 and jackpot 7, the countdown reads 3.
						Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[2], GameInfo.JACKPOT_COUNT-jackpot, x-15, y+20+6, 1, -2);
					}
					else
					{
						Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImgBlue[0], GameInfo.JACKPOT_COUNT-jackpot, x-15, y+20+6, 1, -2);
					}
				}
			}
			else
			{
				// Once the jackpot count is reached, throw counts 0 to 2 show the big-pot banner
				// with jackpotDoubleAD; 3 to 4 show the second banner; above 4 nothing is drawn
				// here.
				if(WhaToo.throw_count < 3) 
				{
					//--------------------------------------------------
					//대박판 배수
					//--------------------------------------------------
					if(ani < 5) paint.setAlpha(255);
					else        paint.setAlpha(120);
					GameInfo.mainViewer.drawButton8(g, paint, x - 34 - 110 , y + 10, 44);
					
					Utils_Draw.setColor(paint, "#b52429");
					if(ani < 5) paint.setAlpha(255);
					else        paint.setAlpha(120);
					Utils_Draw.drawString(g, paint, "대박판 "+jackpotDoubleAD+"배", x+20, y+10+14-6, 1, 36);
					
					Utils_Draw.drawImage(g, paint, jackpotImg[1], x - 120, y + 10 + 14 + 8, 0);
					paint.setAlpha(255);
				}
				else if(WhaToo.throw_count >= 3 && WhaToo.throw_count <= 4)
				{		
					//--------------------------------------------------
					//아차 배수
					//--------------------------------------------------
					if(ani < 5) paint.setAlpha(255);
					else        paint.setAlpha(120);
					GameInfo.mainViewer.drawButton8(g, paint, x - 34 - 110 , y + 10, 44);

					Utils_Draw.setColor(paint, "#b52429");
					if(ani < 5) paint.setAlpha(255);
					else        paint.setAlpha(120);
					// getADJackpotDouble is always called with 2 here, so it returns 100, or the
					// npc_count-based point value when npc_count is high enough.
					Utils_Draw.drawString(g, paint, "아 차~ "+getADJackpotDouble(2)+"배", x+120, y+10+14-3, 2, 30);
					
					// The image moves 14 px left per digit of the multiplier so it stays beside
					// the right-anchored text.
					Utils_Draw.drawImage(g, paint, jackpotImg[1], x - 120 + 75 - ((getADJackpotDouble(2)+"").length()*14), y + 10 + 14 + 8, 0);
					
					paint.setAlpha(255);
				}
			}
		}
		
		// The label appears only when losePushCheck is 1 and ani is above 1, so it flashes with
		// the animation counter.
		if(GameInfo.losePushCheck == 1&&ani>1)
		{
			paint.setTypeface(GameInfo.TEXT_FONT);
			Utils_Draw.drawStringBold(g, paint, "밀기판", x, y-65, 1, 40, 2, 183, 255, 219, 0, 0, 0);
		}
	}
	
	//-------------------------------------------------------------
	//[Title] drawALL_PAE
	//[Descn] 모든 패를 그린다.
	//-------------------------------------------------------------
	public void drawALL_PAE(Canvas g, Paint paint, float x, float y, int bottomPaeAni, boolean playerPaeAni)
	{
		// Later draws cover earlier ones: table piles first, eaten cards of player 1 then player
		// 0, then player 0's hand, then the NPC hand.
		drawBOTTOM_PAE(g, paint, x, y, true, bottomPaeAni);
		drawEAT_PAE(g, paint, x, y, (byte)1);
		drawEAT_PAE(g, paint, x, y, (byte)0);
		drawPLAYER_PAE(g, paint, x, y, playerPaeAni);
		drawNPC_PAE(g, paint, x, y);
		
		// Same conditions as the second jackpot banner in drawBOTTOM_PAN: no multiplier above 1 in
		// slot 9, jackpot count reached, throw count 3 or 4.
		if(matGoPlay.calculate.getDoubleValue(0, 9) == 1 && jackpot >= GameInfo.JACKPOT_COUNT && WhaToo.throw_count >= 3 && WhaToo.throw_count <= 4)
		{
			// While shaking, achaCount%3 cycles the image x offset through -3, +3, 0 and the extra
			// handle argument through 0, 5, -5.
			if(achaCount < 12)
			{
				//흔들리는 아차 이미지
				Utils_Draw.drawImageHandle(g, paint, jackpotImg[3], x - 34 - 110 - 40 + 53 + ((achaCount%3==0?-3:(achaCount%3==1?3:0))), y + 10 - 25 + 58, 3, (achaCount%3==0?0:(achaCount%3==1?5:-5)), 1f, 1f);
				// The overlay image fades with the same cycle: alpha 0, then 120, then 255.
				if(achaCount%3==0)
				{
					paint.setAlpha(0);
				}
				else if(achaCount%3==1)
				{
					paint.setAlpha(120);
				}
				else if(achaCount%3==2)
				{
					paint.setAlpha(255);
				}
				// The overlay is drawn 62 px up and left of the shaking image's position.
				Utils_Draw.drawImage(g, paint, jackpotImg[4], (x - 34 - 110 - 40 + 53)-62, (y + 10 - 25 + 58)-62, 0);	
				paint.setAlpha(255);					
			}
			else
			{
				// After 12 frames the image is drawn once, without offset or overlay.
				Utils_Draw.drawImage(g, paint, jackpotImg[3], x - 34 - 110 - 40 + 53, y + 10 - 25 + 58, 3);
			}
		}
	}
	
	//-------------------------------------------------------------
	//[Title] drawNPC_PAE
	//[Descn] NPC 패를 그린다.
	//-------------------------------------------------------------
	private void drawNPC_PAE(Canvas g, Paint paint, float x, float y)
	{
		// Only the first 10-throw_count slots are scanned, and a slot holding 99 is empty and
		// skipped.
		for(int i=0; i<10-WhaToo.throw_count; ++i)
		{
			// b_giriCardImg[0] is drawn in place of each NPC card, so the card numbers are never
			// shown; slots are 72 px apart at 0.598 scale.
			if(matGoPlay.gamePae.getPlayerPae(1, i) != 99)
			{
				//--------------------------------------------------
				//NPC 패를 그린다.
				//--------------------------------------------------
				Utils_Draw.drawImageHandle(g, paint, b_giriCardImg[0], x-357+(i*72), y-680, 0, 0, 0.598f, 0.598f);
			}
		}
	}
	
	//-------------------------------------------------------------
	//[Title] drawPLAYER_PAE
	//[Descn] 플레이어의 패를 그린다.
	//-------------------------------------------------------------
	private void drawPLAYER_PAE(Canvas g, Paint paint, float x, float y, boolean aniPae)
	{
		// Player 0's hand is laid out in two rows of five, 113 px apart, with the second row 175
		// px lower.
		for(int i=0; i<10-WhaToo.throw_count; ++i)
		{
			//--------------------------------------------------
			//플레이어의 패를 그린다.
			//--------------------------------------------------
			if(matGoPlay.gamePae.getPlayerPae(0, i) != 99)
			{
				//--------------------------------------------------
				//플레이어의 모든 패를 그린다.
				//--------------------------------------------------
				drawB_PAE(g, paint, matGoPlay.gamePae.getPlayerPae(0, i), x + WhaToo.playPAE_XY[0] + ((i%5)*113), y + WhaToo.playPAE_XY[1] + ((i<5)?0:175), 0);
				
				//--------------------------------------------------
				//현재 턴에 선택할 수 없는 패는 어둡게 표시
				//--------------------------------------------------		
				if(!aniPae ||
					matGoPlay.matGoAI.getEatPossiblePae(0, i) == 5 ||
					matGoPlay.matGoAI.getEatPossiblePae(0, i) == 6 ||
					matGoPlay.matGoAI.getEatPossiblePae(0, i) == 7)
				{
					// The dark overlay uses GameInfo.cX/cY rather than x/y, so it lines up with
					// the card only when the caller passes those centre values.
					Utils_Draw.setColor(paint, 0, 0, 0);
					paint.setAlpha(120);
					// A card is darkened when aniPae is false, or when getEatPossiblePae returns
					// 5, 6 or 7 for it.
					Utils_Draw.fillRect(g, paint, GameInfo.cX + WhaToo.playPAE_XY[0] + ((i%5)*113), GameInfo.cY + WhaToo.playPAE_XY[1] + ((i<5)?0:175), 112, 175);
					paint.setAlpha(255);
				}
				//--------------------------------------------------
				//같은 월의 상태 표시
				//--------------------------------------------------
				if(WhaToo.whaToo[matGoPlay.gamePae.getPlayerPae(0, i)][0] < 13 && matGoPlay.matGoAI.getEatState(WhaToo.whaToo[matGoPlay.gamePae.getPlayerPae(0, i)][0]-1) >= 1)
				{
					// whaToo[card][0] is the card's month; below 13, getEatState(month-1) of 1 or
					// more picks the clip at source x 32, any other case the clip at x 0.
					Utils_Draw.drawClipImage(g, paint, gameImg[0], GameInfo.cX + WhaToo.playPAE_XY[0] + ((i%5)*113) + 112/2 - 32/2, GameInfo.cY + WhaToo.playPAE_XY[1] + ((i<5)?0:175), 32, 23, 32, 0);
				}
				else
				{
					Utils_Draw.drawClipImage(g, paint, gameImg[0], GameInfo.cX + WhaToo.playPAE_XY[0] + ((i%5)*113) + 112/2 - 32/2, GameInfo.cY + WhaToo.playPAE_XY[1] + ((i<5)?0:175), 32, 23, 0, 0);
				}
				
				//--------------------------------------------------
				//식별
				//--------------------------------------------------
				if(aniPae)
				{
					// eatPaeCheck result 1 or 2 adds one of two markers over the card; 0 draws
					// nothing.
					switch(eatPaeCheck(0, matGoPlay.gamePae.getPlayerPae(0, i)))
					{
						case 1:
						{
							// Case 1 and case 2 markers differ in image and by a 7 px shift right.
							Utils_Draw.drawImage(g, paint, gamePanImg[2], x + WhaToo.playPAE_XY[0] + ((i%5)*113)+56, y + WhaToo.playPAE_XY[1] + ((i<5)?0:175)+87, 3);
						} break;
						
						case 2:
						{
							Utils_Draw.drawImage(g, paint, gamePanImg[3], x + WhaToo.playPAE_XY[0] + ((i%5)*113)+56+7, y + WhaToo.playPAE_XY[1] + ((i<5)?0:175)+87, 3);
						} break;
					}
				}
			}				
		}
	}
	
	//-------------------------------------------------------------
	//[Title] eatPaeCheck
	//[Descn] 먹을 패 식별
	//-------------------------------------------------------------
	private int eatPaeCheck(int PLAYER, int playerPaeNum)
	{
		// long_toobok counts hand cards of the same month as playerPaeNum, the card itself
		// included.
		int long_toobok = 0;
		int check_eat = 0;
		
		// Card numbers above 47 have no month match to check, so 0 is returned at once.
		if(playerPaeNum > 47) 
		{
			return check_eat;
		}
		
		// The scan uses the same slot range as the hand drawers: 10-throw_count slots, skipping
		// 99.
		for(int i=0; i<10-WhaToo.throw_count; ++i)
		{
			if(matGoPlay.gamePae.getPlayerPae(PLAYER, i) != 99) //플레이어의 모든 패를 순환
 			{
				if(WhaToo.whaToo[playerPaeNum][0] == WhaToo.whaToo[matGoPlay.gamePae.getPlayerPae(PLAYER, i)][0])
				{
					++long_toobok;
				}
			}
		}
		
		// Three or more cards of one month in hand give 1 even when the table has none of that
		// month.
		if(long_toobok >= 3)
		{
			check_eat = 1;
		}
		
		// Each of the 12 table piles is matched by its first card; an empty first slot (99) means
		// no pile.
		for(int i=0; i<12; ++i)
		{
			//--------------------------------------------------
			//바닥에 같은 월의 패가 있는지 검색
			//--------------------------------------------------
			if(matGoPlay.gamePae.getBottomPae(i, 0) != 99)
			{
				if(WhaToo.whaToo[playerPaeNum][0] == WhaToo.whaToo[matGoPlay.gamePae.getBottomPae(i, 0)][0])
				{
					// With exactly two in hand, 2 needs the pile's second card to be of the same
					// month too; e.g. holding two and the pile holding two of that month gives 2.
					if(long_toobok == 2 && matGoPlay.gamePae.getBottomPae(i, 1) != 99)
					{
						if(WhaToo.whaToo[playerPaeNum][0] == WhaToo.whaToo[matGoPlay.gamePae.getBottomPae(i, 1)][0])
						{
							check_eat = 2;
						}
					}
					else if(long_toobok >= 3)
					{
						// With three or more in hand, any pile whose first card matches gives 2;
						// e.g. three in hand and one on the table gives 2.
						check_eat = 2;
					}
				}
			}
		}
		
		// Later matches never lower the result, so it is 0, 1 or 2 by the strongest case found.
		return check_eat;
	}
	
	//-------------------------------------------------------------
	//[Title] drawBOTTOM_PAE
	//[Descn] 바닥의 패를 그린다.
	//-------------------------------------------------------------
	private void drawBOTTOM_PAE(Canvas g, Paint paint, float x, float y, boolean aniPae, int ani)
	{
		// Twelve fixed pile positions from WhaToo.bottomPAE_XY; each pile holds up to 7 cards.
		for(int i=0; i<12; ++i)
		{
			//--------------------------------------------------
			//첫번째 자리가 비어있을 경우 해당되는 지역은 그리지 않는다.
			//--------------------------------------------------
			if(matGoPlay.gamePae.getBottomPae(i, 0) != 99)
			{
				//--------------------------------------------------
				//빈 자리가 나오면 그 위는 그리지 않는다.
				//--------------------------------------------------
				for(int j=0; j<7 && matGoPlay.gamePae.getBottomPae(i, j) != 99; ++j)
				{
					// Stacking stops at the first empty slot, so a 99 hides every card above it.
					if(aniPae)
					{
						// If any hand card of player 0 matches the pile's month, a cyan box is
						// drawn behind this card; several matches draw it several times.
						for(int k=0; k<10-WhaToo.throw_count; ++k)
						{
							if(matGoPlay.gamePae.getPlayerPae(0, k) != 99 && WhaToo.whaToo[matGoPlay.gamePae.getPlayerPae(0, k)][0] == WhaToo.whaToo[matGoPlay.gamePae.getBottomPae(i, 0)][0])
							{
								Utils_Draw.setColor(paint, 53, 255, 253);
								// ani%5 times 40 makes the glow pulse through alpha 0, 40, 80,
								// 120, 160.
								paint.setAlpha((ani%5)*40);
								Utils_Draw.fillRect(g, paint, GameInfo.cX + WhaToo.bottomPAE_XY[i][0] + (j*10) - 3, GameInfo.cY + WhaToo.bottomPAE_XY[i][1] + (j*10) - 3, 95, 143);		
								paint.setAlpha(255);
							}
						}
					}
					
					// Each card in a pile is offset 10 px right and down from the one below it.
					drawM_PAE(g, paint, matGoPlay.gamePae.getBottomPae(i, j), x + WhaToo.bottomPAE_XY[i][0] + (j*10), y + WhaToo.bottomPAE_XY[i][1] + (j*10), 0);				
				}
			}
		}
		//--------------------------------------------------
		//기리패
		//--------------------------------------------------
		if(matGoPlay.gamePae.getGiriPae(0) == 99 || WhaToo.giri_pae_count >= matGoPlay.gamePae.getGiriPaeArrayLength()) {}
		else
		{
			// Cards left in the giri pile are its array length minus WhaToo.giri_pae_count;
			// nothing is drawn when none are left or its first slot is 99.
			int giriPaeCount = matGoPlay.gamePae.getGiriPaeArrayLength() - WhaToo.giri_pae_count;
			for(int i=0; i<giriPaeCount; i++)
			{
				// Each back is moved 0.5 px right and 1 px up, so the pile shows its height.
				Utils_Draw.drawImage(g, paint, m_giriCardImg[0], x + WhaToo.giriPAE_XY[0] + (i*0.5f), y + WhaToo.giriPAE_XY[1] - i, 0);
			}
		}
	}
	
	//-------------------------------------------------------------
	//[Title] drawEAT_PAE
	//[Descn] 먹은 패를 그린다.
	//-------------------------------------------------------------
	private void drawEAT_PAE(Canvas g, Paint paint, float x, float y, byte PLAYER)
	{		
		//--------------------------------------------------
		//광패
		//--------------------------------------------------
		if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG) > 0)
		{
			// Cards share the gap between two column starts minus one card width (67) and 5 px.
			// For example, a 200 px gap and 4 cards give (200-72)/4 = 32 px apart.
			int paeMargin = (WhaToo.eatPAE_XY[0][1] - WhaToo.eatPAE_XY[0][0] - 67 - 5) / matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG);
			// The spacing is capped at 40 px, so few cards do not spread across the whole gap.
			if(paeMargin > 40) paeMargin = 40;
			for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG); i++)
			{
				drawS_PAE(g, paint, matGoPlay.eatPae.getKwangEatPaeNum(PLAYER, i), x + WhaToo.eatPAE_XY[0][0] + (i*paeMargin), y + WhaToo.eatPAE_XY[1][PLAYER], 0);
			}
			// The count badge sits 10 px up and left of the column start.
			Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG), x + WhaToo.eatPAE_XY[0][0] - 10, y + WhaToo.eatPAE_XY[1][PLAYER] - 10, 1, -5);
		}
		
		//--------------------------------------------------
		//열끗
		//--------------------------------------------------			
		if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN) > 0)
		{
			// Same spacing rule as the first column, using the gap between column starts 1 and 2.
			int paeMargin = (WhaToo.eatPAE_XY[0][2] - WhaToo.eatPAE_XY[0][1] - 67 - 5) / matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN);
			if(paeMargin > 40) paeMargin = 40;
			for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN); i++)
			{
				drawS_PAE(g, paint, matGoPlay.eatPae.getTenEatPaeNum(PLAYER, i), x + WhaToo.eatPAE_XY[0][1] + (i*paeMargin), y + WhaToo.eatPAE_XY[1][PLAYER], 0);
				
				// Card 32 gets the gameImg[2] marker here only when check_9P is 101; the pi column
				// shows it when check_9P is 100.
				if(matGoPlay.eatPae.getTenEatPaeNum(PLAYER, i) == 32 && WhaToo.check_9P == 101)
				{
					Utils_Draw.drawImage(g, paint, gameImg[2], x + WhaToo.eatPAE_XY[0][1] + (i*paeMargin), y + WhaToo.eatPAE_XY[1][PLAYER] + 104 - 44, 0);				
				}
			}
			Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN), x + WhaToo.eatPAE_XY[0][1] - 10, y + WhaToo.eatPAE_XY[1][PLAYER] - 10, 1, -5);
		}
		
		//--------------------------------------------------
		//오끗
		//--------------------------------------------------			
		if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE) > 0)
		{
			// Same spacing rule again, between column starts 2 and 3.
			int paeMargin = (WhaToo.eatPAE_XY[0][3] - WhaToo.eatPAE_XY[0][2] - 67 - 5) / matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE);
			if(paeMargin > 40) paeMargin = 40;
			for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE); i++)
			{
				drawS_PAE(g, paint, matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i), x + WhaToo.eatPAE_XY[0][2] + (i*paeMargin), y + WhaToo.eatPAE_XY[1][PLAYER], 0);
			}
			Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE), x + WhaToo.eatPAE_XY[0][2] - 10, y + WhaToo.eatPAE_XY[1][PLAYER] - 10, 1, -5);
		}
		
		//--------------------------------------------------
		//피
		//--------------------------------------------------			
		if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) * 2) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) * 3) > 0)
		{
			// The pi column is drawn when the weighted count is above 0, where P2 cards count 2
			// and P3 cards count 3.
			int paeMargin;
			int secondLineMargin;
			// Under 15 cards, one row shares the space from column start 3 to 360, minus one card
			// width, capped at 40 px.
			if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) < 15)
			{
				paeMargin = (360 - WhaToo.eatPAE_XY[0][3] - 67) / (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3));
				if(paeMargin > 40) paeMargin = 40;
				secondLineMargin = 0;
			}
			else
			{
				// From 15 cards on, the first 14 are packed at 15 px and the rest form a second
				// row sharing the space; e.g. 16 cards give (360-start-67)/2, capped at 40.
				secondLineMargin = (360 - WhaToo.eatPAE_XY[0][3] - 67) / (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) - 14);
				if(secondLineMargin > 40) secondLineMargin = 40;
				paeMargin = 15;
			}
			for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3); i++)
			{
				// Row index i/14 moves the second row 35 px up for player 0 and 35 px down for
				// player 1.
				drawS_PAE(g, paint, matGoPlay.eatPae.getPEatPaeNum(PLAYER, i), x + WhaToo.eatPAE_XY[0][3] + ((i<14)?paeMargin:secondLineMargin)*(i%14), y + WhaToo.eatPAE_XY[1][PLAYER] + ((PLAYER == 0)?-((i/14)*35):((i/14)*35)), 0);
				if(matGoPlay.eatPae.getPEatPaeNum(PLAYER, i) == 32 && WhaToo.check_9P == 100)
				{
					Utils_Draw.drawImage(g, paint, gameImg[2], x + WhaToo.eatPAE_XY[0][3] + ((i<14)?paeMargin:secondLineMargin)*(i%14), y + WhaToo.eatPAE_XY[1][PLAYER] + ((PLAYER == 0)?-((i/14)*35):((i/14)*35)) + 104 - 44, 0);				
				}
			}
			// The badge shows the weighted count, not the card count, and moves 35 px with the
			// second row when one exists.
			Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) * 2) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) * 3), x + WhaToo.eatPAE_XY[0][3] - 10, y + WhaToo.eatPAE_XY[1][PLAYER] + ((secondLineMargin>0)?((PLAYER == 0)?-35:35):0) - 10, 1, -5);
		}
	}
	
	public void drawB_PAE(Canvas g, Paint paint, int pae, float x, float y, int anc)
	{
		// Full-size card at 112x175; a mission badge goes in its lower right corner.
		Utils_Draw.drawImage(g, paint, b_cardImg[pae], x, y, anc);
		boolean isSub = true;
		// A card listed among the three sub-mission cards gets the sub badge and never the main
		// badge.
		for(int i=0; i<3; i++)
		{
			if(pae == matGoPlay.mission.getSubMissionPae(i, 0))
			{
				Utils_Draw.drawClipImage(g, paint, gameImg[1], x + 112 - 22, y + 175 - 32, 22, 32, 36, 0);
				isSub = false;
				break;
			}
		}
		// Otherwise the main badge is drawn when the card's month equals the month of main mission
		// card 0, unless that slot is 99.
		if(isSub){
			if(matGoPlay.mission.getMainMissionPae(0, 0) != 99 && WhaToo.whaToo[pae][0] == WhaToo.whaToo[matGoPlay.mission.getMainMissionPae(0, 0)][0])
			{
				Utils_Draw.drawClipImage(g, paint, gameImg[1], x + 112 - 36, y + 175 - 32, 36, 32, 0, 0);			
			}
		}
	}
	
	public void drawM_PAE(Canvas g, Paint paint, int pae, float x, float y, int anc)
	{
		// Same badge rules as drawB_PAE, with the card at 0.794 scale and offsets 89 and 137 for
		// the smaller size.
		Utils_Draw.drawImageHandle(g, paint, b_cardImg[pae], x, y, anc, 0, 0.794f, 0.794f);
		boolean isSub = true;
		for(int i=0; i<3; i++)
		{
			if(pae == matGoPlay.mission.getSubMissionPae(i, 0))
			{
				Utils_Draw.drawClipImage(g, paint, gameImg[1], x + 89 - 22, y + 137 - 32, 22, 32, 36, 0);
				isSub = false;
				break;
			}
		}
		if(isSub){
			if(matGoPlay.mission.getMainMissionPae(0, 0) != 99 && WhaToo.whaToo[pae][0] == WhaToo.whaToo[matGoPlay.mission.getMainMissionPae(0, 0)][0])
			{
				Utils_Draw.drawClipImage(g, paint, gameImg[1], x + 89 - 36, y + 137 - 32, 36, 32, 0, 0);			
			}
		}
	}
	
	public void drawS_PAE(Canvas g, Paint paint, int pae, float x, float y, int anc)
	{
		// Small card at 0.598 scale, about 67x104, the size assumed by the spacing in drawEAT_PAE
		// and the dimming boxes in drawDETAIL_EAT_PAE.
		Utils_Draw.drawImageHandle(g, paint, b_cardImg[pae], x, y, anc, 0, 0.598f, 0.598f);
	}
	
	public void drawDETAIL_EAT_PAE(Canvas g, Paint paint, float x, float y, byte PLAYER)
	{
		// Full-screen summary of one player's result: name, money, score, multiplier, go, shake
		// and bbuck counts, missions and eaten cards by kind.
		Utils_Draw.drawImage(g, paint, gameBackImg[GameInfo.theme], x, y, 3);
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRoundRect(g, paint, x-205-120, y-508-10-10, 240, 80, 50, 50);	
		paint.setAlpha(255);

		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRoundRect(g, paint, x-50, y-506-10, 360, 60, 50, 50);	
		paint.setAlpha(255);
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRoundRect(g, paint, x-400, y-53-210-110-10-10, 300, 60, 50, 50);
		Utils_Draw.fillRoundRect(g, paint, x+50, y-53-210-110-10-10, 360, 60, 50, 50);
		paint.setAlpha(255);	
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(50);
		// Horizontal bands 160 px apart split the lower area into kwang, ten, five and pi rows.
		Utils_Draw.fillRect(g, paint, x-360, y-430, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300, 720, 940);
		Utils_Draw.fillRect(g, paint, x-360, y-300-2, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300+160, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300+320, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300+480, 720, 1);
		paint.setAlpha(255);
		Utils_Draw.setColor(paint, 255, 255, 255);
		paint.setAlpha(50);
		Utils_Draw.fillRect(g, paint, x-360, y-430+1, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300-1, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300+160+1, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300+320+1, 720, 1);
		Utils_Draw.fillRect(g, paint, x-360, y-300+480+1, 720, 1);
		paint.setAlpha(255);
		paint.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.setColor(paint, 255, 255, 255);
		// PLAYER 0 gets the first label, any other value the second.
		Utils_Draw.drawString(g, paint, (PLAYER == 0)?"나":"상대방", x-205, y-515, 1, 40);
		
		Utils_Draw.drawMoney(g, paint, GameInfo.mainViewer.player[PLAYER].money.getMoney(), GameInfo.mainViewer.numberImg[0], -3, GameInfo.mainViewer.numberUnitImg, x+50+360-160, y-506);
		
		// The multiplier is clamped as in doubleCalculate: negative or above 90000000000000000
		// becomes 90000000000000000.
		long double_sum = matGoPlay.calculate.getTotalDoubleValue(PLAYER);
		if(double_sum < 0 || double_sum > 90000000000000000L)
		{
			double_sum = 90000000000000000L;
		}
		
		//만 단위로 나누며 표시 단위를 정한다.
		int unit = 4;
		// Each division by 10000 lowers unit by one; e.g. 123456789 becomes 12345 (unit 3), then 1
		// (unit 2), shown as 1 with the unit-2 suffix.
		while(double_sum / 10000 > 0)
		{
			unit--;
			double_sum /= 10000;
		}

	    // The score shown is score plus go count, as in the bottom panel.
	    Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], matGoPlay.calculate.getScore(PLAYER, 0) + matGoPlay.calculate.getGoCount(PLAYER), x-240-50, y-53-210-110, 0, -7);
		if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(paint, "#50993a");
		}
		else
		{
			Utils_Draw.setColor(paint, "#678cc2");
		}
	    Utils_Draw.drawString(g, paint, "점", x-240-50, y-53-210-110-10, 0, 30);
	    
	    Utils_Draw.setColor(paint, "#ffffff");
	    Utils_Draw.drawString(g, paint, "x", x-240, y-53-210-110-10, 0, 30);
	    // double_sum now holds only the part left after the divisions above.
	    Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], double_sum, x-240+20+10, y-53-210-110, 1, -7);
	    if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(paint, "#50993a");
		}
		else
		{
			Utils_Draw.setColor(paint, "#678cc2");
		}
	    // unit 2 or less picks the largest suffix, 3 the middle one, 4 the plain suffix; the
	    // suffix moves 13 px per printed digit.
	    if(unit <= 2)
        {
        	Utils_Draw.drawString(g, paint, "억배", x-240+20+10+7+(double_sum+"").length()*13, y-53-210-110-10, 0, 30);
        }
	    else if(unit == 3)
        {
        	Utils_Draw.drawString(g, paint, "만배", x-240+20+10+7+(double_sum+"").length()*13, y-53-210-110-10, 0, 30);
        }
        else
        {
        	Utils_Draw.drawString(g, paint, "배", x-240+20+10+7+(double_sum+"").length()*13, y-53-210-110-10, 0, 30);
        }
	    
	    // Go count for this player.
	    Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], matGoPlay.calculate.getGoCount(PLAYER), x+40+100-20, y-53-210-110, 0, 0);
	    Utils_Draw.setColor(paint, "#ffffff");
	    Utils_Draw.drawString(g, paint, "고", x+40+100-20, y-53-210-110-10, 0, 30);
	    
	    // The shake figure is the slot-0 multiplier halved.
	    Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], (matGoPlay.calculate.getDoubleValue(PLAYER, 0)/2), x+60+40+100, y-53-210-110, 0, 0);
	    Utils_Draw.setColor(paint, "#cd5959");
	    Utils_Draw.drawString(g, paint,"흔듦",x+60+40+100, y-53-210-110-10, 0, 30);
	    
	    // Bbuck count is the highest filled slot of 0..2 plus one, found scanning from slot 2
	    // down; if slot 0 is 99 the count is 0.
	    if(matGoPlay.gamePae.getBbuckPae(PLAYER, 0) != 99)
		{
			for(int i=2; i>=0; i--)
			{
				if(matGoPlay.gamePae.getBbuckPae(PLAYER, i) != 99)
				{
					Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], i+1, x+60+85+40+100+20, y-53-210-110, 0, 0);
					break;
				}
			}
		}
		else
		{
			Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[9], 0, x+60+85+40+100+20, y-53-210-110, 0, 0);
		}
		
	    Utils_Draw.setColor(paint, "#57a9ba");
	    Utils_Draw.drawString(g, paint, "뻑", x+60+85+40+100+20, y-53-210-110-10, 0, 30);
	    
	    paint.setTypeface(GameInfo.NUMBER_FONT);
	    
	    // Main mission row: its multiplier, then four small cards 57 px apart.
	    Utils_Draw.drawImageHandle(g, paint, newMissionImg[4], x+90+82, y-245-53+5+5, 2, 0, 0.7f, 0.7f);	    
	    Utils_Draw.setColor(paint, "#ffffff");
	    Utils_Draw.drawString(g, paint, "x", x+90+82+9, y-245-53+5-5+5, 0, 28);
	    Utils_Draw.drawString(g, paint, matGoPlay.mission.getMainMissionDouble(0)+"", x+90+82+9+26, y-245-53+5-5+5, 0, 30);
	    // A card whose second field is not 99 gets eatViewImg 0 or 1 (0 when the field is 0);
	    // otherwise it is dimmed with a black box at alpha 60.
	    for(int i=0; i<4; i++)
	    {
	    	drawS_PAE(g, paint, matGoPlay.mission.getMainMissionPae(i, 0), x+90+57*i-10, y-245-53+5+5+30, 0);
	    	if(matGoPlay.mission.getMainMissionPae(i, 1) != 99)
	    	{
	    		Utils_Draw.drawImage(g, paint, eatViewImg[((matGoPlay.mission.getMainMissionPae(i, 1) == 0)?0:1)], x+90+57*i-10+33, y-245-53+5+5+30+52, 3);
	    	}
	    	else
	    	{
	    		Utils_Draw.setColor(paint, 0, 0, 0);
		    	paint.setAlpha(60);
		    	Utils_Draw.fillRect(g, paint, x+90+57*i-10, y-245-53+5+5+30, 67, 104);
		    	paint.setAlpha(255);
	    	}
	    }
	    
	    Utils_Draw.drawImageHandle(g, paint, newMissionImg[5], x+90+82, y-192-53+5+5+110, 2, 0, 0.7f, 0.7f);
	    Utils_Draw.setColor(paint, "#ffffff");
	    Utils_Draw.drawString(g, paint, "x", x+90+82+9, y-192-53+5-5+5+110, 0, 28);
	    Utils_Draw.drawString(g, paint, matGoPlay.mission.getSubMissionDouble(0)+"", x+90+82+9+26, y-192-53+5-5+5+110, 0, 30);
	    // Sub-mission row has three cards 64 px apart and uses the same dim or marker rule.
	    for(int i=0; i<3; i++)
	    {
    		drawS_PAE(g, paint, matGoPlay.mission.getSubMissionPae(i, 0), x+90+64*i, y-192-53+5+5+30+110, 0);
    		if(matGoPlay.mission.getSubMissionPae(i, 1) != 99)
	    	{
	    		Utils_Draw.drawImage(g, paint, eatViewImg[((matGoPlay.mission.getSubMissionPae(i, 1) == 0)?0:1)], x+90+64*i+33, y-192-53+5+5+30+110+52, 3);
	    	}
    		else
	    	{
	    		Utils_Draw.setColor(paint, 0, 0, 0);
		    	paint.setAlpha(60);
		    	Utils_Draw.fillRect(g, paint, x+90+64*i, y-192-53+5+5+30+110, 67, 104);
		    	paint.setAlpha(255);
	    	}
	    }
	    
	    // Kwang cards sit 50 px apart in the first row; their count badge appears only when there
	    // is at least one.
	    for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG); i++)
	    {
	    	drawM_PAE(g, paint, matGoPlay.eatPae.getKwangEatPaeNum(PLAYER, i), x-325+50*i, y-250-53+5+9, 0);
	    }
	    if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG) > 0)
	    {
	    	Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.KWANG), x-325-10, y-250-53+5+9-10, 1, -5);
	    }
	    for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN); i++)
	    {
	    	// Ten cards are 40 px apart; card 32 gets the gameImg[2] marker when check_9P is 101.
	    	drawM_PAE(g, paint, matGoPlay.eatPae.getTenEatPaeNum(PLAYER, i), x-325+40*i, y-195-53+5+9+110, 0);
	    	if(matGoPlay.eatPae.getTenEatPaeNum(PLAYER, i) == 32 && WhaToo.check_9P == 101)
			{
				Utils_Draw.drawImage(g, paint, gameImg[2], x-325+40*i, y-195-53+5+9+110+137-44, 0);				
			}
	    }
	    if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN) > 0)
	    {
	    	Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.TEN), x-325-10, y-195-53+5+9+110-10, 1, -5);
	    }
	    // Five cards are grouped by card number into three runs of 40 px, starting 0, 182 and 364
	    // px from the row start.
	    int first    = 0;//1열
	    int second   = 0;//2열
	    int third    = 0;//3열
	    for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE); i++)
	    {
	    	// Each group's own counter advances, so cards of one group pack left to right whatever
	    	// order eatPae lists them.
	    	if(matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 21 ||
	    			matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 33 ||
	    			matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 37)
	    	{
	    		drawM_PAE(g, paint, matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i), x-325+40*first++, y-142-53+5+9+220, 0);
	    	}
	    	else if(matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 1 ||
	    			matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 5 ||
	    			matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 9)
	    	{
	    		drawM_PAE(g, paint, matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i), x-325+(40*second++)+182, y-142-53+5+9+220, 0);
	    	}
	    	else if(matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 13 ||
	    			matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 17 ||
	    			matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i) == 25)
	    	{
	    		drawM_PAE(g, paint, matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i), x-325+(40*third++)+364, y-142-53+5+9+220, 0);
	    	}
	    	else
	    	{
	    		// A five card not in any of the three lists is drawn at the fixed 546 px slot, on
	    		// top of any earlier one there.
	    		drawM_PAE(g, paint, matGoPlay.eatPae.getFiveEatPaeNum(PLAYER, i), x-325+546, y-142-53+5+9+220, 0);
	    	}	    	
	    }
	    if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE) > 0)
	    {
	    	Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.FIVE), x-325-10, y-142-53+5+9+220-10, 1, -5);	    	
	    }
	    
	    // Pi cards fill rows of 14, 42 px apart and 148 px between rows.
	    if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) > 0)
		{
	    	for(int i=0; i<matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3); i++)
	    	{
	    		// Card 32 in this row gets the marker when check_9P is 100, the other case from
	    		// the ten row.
	    		drawM_PAE(g, paint, matGoPlay.eatPae.getPEatPaeNum(PLAYER, i), x-325+42*(i%14), y-90-53+5+9+340+((i/14)*148), 0);				
	    		if(matGoPlay.eatPae.getPEatPaeNum(PLAYER, i) == 32 && WhaToo.check_9P == 100)
				{
					Utils_Draw.drawImage(g, paint, gameImg[2], x-325+42*(i%14), y-90-53+5+9+340+((i/14)*148)+137-44, 0);				
				}
	    	}
		}
		
	    // As in drawEAT_PAE, the badge counts P2 cards twice and P3 cards three times.
	    if(matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) * 2) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) * 3) > 0)
		{
	    	Utils_Draw.drawNUMBER(g, paint, GameInfo.mainViewer.numberImg[3], matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P2) * 2) + (matGoPlay.eatPae.getEatPaeCount(PLAYER, WhaToo.P3) * 3), x-325-10, y-90-53+5+9+340-10, 1, -5);	    	
		}
	}
	
	public void drawAI_LEVEL(Canvas g, Paint paint, float x, float y, int npc_count)
	{
		        
        // The name and image index are chosen from npc_count ranges; e.g. 45 falls in 40..49,
        // giving image 2 and text offset levelTxtHeight[2] = -24.
        String temp_ai_level = "";
        
        //하수
        //중수
        //고수
        //초고수
        //지존
        //초인
        //타짜
        //신의손
		int level = 5;
        // Ranges are half-open, lower bound included, and cover every count from 0 up; 500 and
        // above share the last tier.
        if(npc_count>=0&&npc_count<3)
        {
        	temp_ai_level="하 수";
        	level = 0;
        }
        else if(npc_count>=3&&npc_count<5)
        {
        	temp_ai_level="중수 3급";
        	level = 1;
        }
        else if(npc_count>=5&&npc_count<10)
        {
        	temp_ai_level="중수 2급";
        	level = 1;
        }
        else if(npc_count>=10&&npc_count<20)
        {
        	temp_ai_level="중수 1급";
        	level = 1;
        }
        else if(npc_count>=20&&npc_count<30)
        {
        	temp_ai_level="고수 3급";
        	level = 2;
        }
        else if(npc_count>=30&&npc_count<40)
        {
        	temp_ai_level="고수 2급";
        	level = 2;
        }
        else if(npc_count>=40&&npc_count<50)
        {
        	temp_ai_level="고수 1급";
        	level = 2;
        }
        else if(npc_count>=50&&npc_count<60)
        {
        	temp_ai_level="초고수 3급";
        	level = 3;
        }
        else if(npc_count>=60&&npc_count<70)
        {
        	temp_ai_level="초고수 2급";
        	level = 3;
        }
        else if(npc_count>=70&&npc_count<80)
        {
        	temp_ai_level="초고수 1급";
        	level = 3;
        }
        else if(npc_count>=80&&npc_count<100)
        {
        	temp_ai_level="지존 4급";
        	level = 4;
        }
        else if(npc_count>=100&&npc_count<120)
        {
        	temp_ai_level="지존 3급";
        	level = 4;
        }
        else if(npc_count>=120&&npc_count<140)
        {
        	temp_ai_level="지존 2급";
        	level = 4;
        }
        else if(npc_count>=140&&npc_count<160)
        {
        	temp_ai_level="지존 1급";
        	level = 4;
        }
        else if(npc_count>=160&&npc_count<190)
        {
        	temp_ai_level="초인 4급";
        	level = 5;
        }
        else if(npc_count>=190&&npc_count<220)
        {
        	temp_ai_level="초인 3급";
        	level = 5;
        }
        else if(npc_count>=220&&npc_count<250)
        {
        	temp_ai_level="초인 2급";
        	level = 5;
        }
        else if(npc_count>=250&&npc_count<300)
        {
        	temp_ai_level="초인 1급";
        	level = 5;
        }
        else if(npc_count>=300&&npc_count<350)
        {
        	temp_ai_level="타짜 3급";
        	level = 6;
        }
        else if(npc_count>=350&&npc_count<400)
        {
        	temp_ai_level="타짜 2급";
        	level = 6;
        }
        else if(npc_count>=400&&npc_count<500)
        {
        	temp_ai_level="타짜 1급";
        	level = 6;
        }
        else if(npc_count>=500)
        {
        	temp_ai_level="신의손";
        	level = 7;
        }
        else
        {
        	// Only a negative npc_count reaches here, giving image 0 with this label.
        	temp_ai_level="고수 1급";
        	level = 0;
        }
        
    	// level runs 0..7, within both levelImg (9 entries) and levelTxtHeight (8 entries).
    	Utils_Draw.drawImage(g, paint, levelImg[level], x, y, 3);
    	paint.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.setColor(paint, 0, 0, 0);
    	// The text is centred on x and moved by a per-image vertical offset.
    	Utils_Draw.drawString(g, paint, temp_ai_level, x, y+levelTxtHeight[level], 1, 22);
	}
	
	
	/**
	 * Vertical text offset for each of the 8 rank images, indexed by level in drawAI_LEVEL.
	 */
	final int[] levelTxtHeight = { -14, -12, -24, -12, -22, -2, 2, 8 };

	//-------------------------------------------------------------
	//[Title] turnOver
	//[Descn] 턴 넘김
	//-------------------------------------------------------------
	public void turnOver(byte PLAYER)
	{
		// The throw count is advanced only when the passing player is not WhaToo.winner.
		if(WhaToo.winner != PLAYER)
		{
			++WhaToo.throw_count;
		}
		
		// Turn passes to the other seat: 0 becomes 1, any other value becomes 0.
		WhaToo.now_player = (byte)((PLAYER == 0)?1:0);
		
		// Sound effect 21 plays each time the turn passes to player 0.
		if(WhaToo.now_player == 0)
		{
			GameInfo.soundManager.playEffect(21, false);
		}
	}
	
	//-------------------------------------------------------------
	//[Title] resultProcessing
	//[Descn] 게임 결과 처리
	//-------------------------------------------------------------
	public void resultProcessing(byte winner)
	{
		// Any winner other than 0 makes player 0 the loser.
		byte LOSER = (byte)((winner == 0)?1:0);
		
		++GameInfo.mainViewer.player[winner].win;
		// Win and lose totals stop at 2000000000, below the int limit.
		if(GameInfo.mainViewer.player[winner].win > 2000000000) GameInfo.mainViewer.player[winner].win = 2000000000;
		// The winner's win streak grows and its lose streak resets; the loser is handled the
		// opposite way, and each best streak keeps the highest seen.
		++GameInfo.mainViewer.player[winner].streak_win;
		if(GameInfo.mainViewer.player[winner].streak_win > GameInfo.mainViewer.player[winner].best_streak_win)
		{
			GameInfo.mainViewer.player[winner].best_streak_win = GameInfo.mainViewer.player[winner].streak_win;
		}
		GameInfo.mainViewer.player[winner].streak_lose = 0;
		++GameInfo.mainViewer.player[LOSER].lose;
		if(GameInfo.mainViewer.player[LOSER].lose > 2000000000) GameInfo.mainViewer.player[LOSER].lose = 2000000000;
		++GameInfo.mainViewer.player[LOSER].streak_lose;
		if(GameInfo.mainViewer.player[LOSER].streak_lose > GameInfo.mainViewer.player[LOSER].best_streak_lose)
		{
			GameInfo.mainViewer.player[LOSER].best_streak_lose = GameInfo.mainViewer.player[LOSER].streak_lose;
		}
        GameInfo.mainViewer.player[LOSER].streak_win = 0;
        
		// Only player 0's totals, wins and best win streak are submitted, whichever side won.
		GameInfo.mainActivity.submitLeaderboards(R.string.leaderboard_total, GameInfo.mainViewer.player[0].win + GameInfo.mainViewer.player[0].lose);
		GameInfo.mainActivity.submitLeaderboards(R.string.leaderboard_win, GameInfo.mainViewer.player[0].win);
		GameInfo.mainActivity.submitLeaderboards(R.string.leaderboard_streak_win, GameInfo.mainViewer.player[0].best_streak_win);
	}
	
	//-------------------------------------------------------------
	//[Title] doubleCalculate
	//[Descn] 총 배수 구하기
	//-------------------------------------------------------------
	public long doubleCalculate(byte WINNER)
	{
	    //--------------------------------------------------
	    //총 배수
        //--------------------------------------------------
        long double_sum = matGoPlay.calculate.getTotalDoubleValue(WINNER);	        
        // A negative total is treated like an oversized one and set to the 90000000000000000 cap.
        if(double_sum < 0 || double_sum > 90000000000000000L)
        {
        	double_sum = 90000000000000000L;
        }
        
        return double_sum;
	}
	
	//-------------------------------------------------------------
	//[Title] scoreCalculate
	//[Descn] 총 점수 구하기
	//-------------------------------------------------------------
	public long[] scoreCalculate(byte WINNER, long double_sum)
	{
	    // Score plus go count times the total multiplier, in long arithmetic.
	    long temp_sum = double_sum * (matGoPlay.calculate.getScore(WINNER, 0) + matGoPlay.calculate.getGoCount(WINNER));        
	    long[] pan_bup = new long[3]; 
        
        // Negative or larger than 9000000000000000000 is capped at 9000000000000000000.
        if(temp_sum < 0 || temp_sum > 9000000000000000000L)
        {
        	temp_sum = 9000000000000000000L;
        }
        
        pan_bup[0] = 0; 
        pan_bup[1] = 0; 
        pan_bup[2] = 0; 
    	// Returns {major, minor, unit}: unit 0 splits at 10^16 and 10^12, 1 at 10^12 and 10^8, 2
    	// at 10^8 and 10^4, 3 at 10^4, 4 leaves the whole value in minor. E.g. 123456789 gives {1,
    	// 2345, 2}.
    	if(temp_sum >= 10000000000000000L) //경
	    {
	    	pan_bup[0] = temp_sum/10000000000000000L;
	    	pan_bup[1] = (temp_sum%10000000000000000L)/1000000000000L;
	    	pan_bup[2] = 0;
	    }
	    else if(temp_sum >= 1000000000000L) //조
	    {
	    	pan_bup[0] = temp_sum/1000000000000L;
	    	pan_bup[1] = (temp_sum%1000000000000L)/100000000L;
	    	pan_bup[2] = 1;
	    }
	    else if(temp_sum >= 100000000L) //억
	    {
	    	pan_bup[0] = temp_sum/100000000L;
	    	pan_bup[1] = (temp_sum%100000000L)/10000L;
	    	pan_bup[2] = 2;
	    }
	    else if(temp_sum >= 10000L) //만
	    {
	    	pan_bup[0] = temp_sum/10000L;
	    	pan_bup[1] = temp_sum%10000L;
	    	pan_bup[2] = 3;
	    }
	    else //천
	    {	        		
	    	// Below 10000 the major part stays 0.
	    	pan_bup[1] = temp_sum;
	    	pan_bup[2] = 4;
	    }
    	
    	return pan_bup;
	}
	
	//-------------------------------------------------------------
	//[Title] calculateMoney
	//[Descn] 승패 시 판돈 계산
	//-------------------------------------------------------------
	public void calculateMoney(byte WINNER)
	{
		// As in resultProcessing, any winner other than 0 makes player 0 the loser.
		byte LOSER = (byte)((WINNER == 0)?1:0);
		
		// The base sum is the int score plus go count; doubleCalculate supplies the clamped
		// multiplier.
		int temp_sum = matGoPlay.calculate.getScore(WINNER, 0) + matGoPlay.calculate.getGoCount(WINNER);
		long double_sum = doubleCalculate(WINNER);
		 
    	if(WINNER == 0)
    	{
    		// For player 0 the result is built as 6 base-10000 limbs by total_score, with slot
    		// 11's multiplier applied.
    		temp_best = total_score(temp_sum, double_sum, matGoPlay.calculate.getDoubleValue(0, 11));
    		
    		// Limbs are compared from the highest down; the first unequal limb decides, and the
    		// stored best is replaced only when the new one is larger. Equal values leave it
    		// unchanged.
    		for(int i=GameInfo.mainViewer.player[0].bestScore.length-1; i>=0; i--)
    		{
    			if(temp_best[i] > GameInfo.mainViewer.player[0].bestScore[i])
    			{
    				System.arraycopy(temp_best, 0, GameInfo.mainViewer.player[0].bestScore, 0, GameInfo.mainViewer.player[0].bestScore.length);
    				break;
    			}
    			else 
    			{
    				if(temp_best[i] < GameInfo.mainViewer.player[0].bestScore[i])
        			{
        				break;
        			}
    			}    			
    		}
    		
    		// A single long product is also tracked, and submitted to the leaderboard only when it
    		// beats the stored value.
    		long tempBestValue = temp_sum * double_sum * matGoPlay.calculate.getDoubleValue(0, 11);
    		if(tempBestValue > GameInfo.mainViewer.player[0].tempBestScore)
    		{
    			GameInfo.mainViewer.player[0].tempBestScore = tempBestValue;
    			GameInfo.mainActivity.submitLeaderboards(R.string.leaderboard_bestscore, tempBestValue);
    		}
    	}
    	
    	// The payout limbs come from score, the current pot value and the multiplier.
    	WhaToo.push_money = cal_Money(WINNER, temp_sum, (int)GameInfo.pan_money.getValue(), double_sum);
    	
        int[] loserMoney = GameInfo.mainViewer.player[LOSER].money.getMoney();
        // Compared limb by limb from the top; if the payout exceeds the loser's money, it is
        // replaced by the loser's money, so the loser cannot lose more than they hold.
        for(int i=WhaToo.push_money.length-1; i>=0; --i)
		{
			if(WhaToo.push_money[i] > loserMoney[i])
			{
				// Copies push_money.length limbs, so the loser's money array needs at least that
				// many.
				System.arraycopy(GameInfo.mainViewer.player[LOSER].money.getMoney(), 0, WhaToo.push_money, 0, WhaToo.push_money.length);
				break;
			}
			else
			{
				if(WhaToo.push_money[i] < loserMoney[i])
    			{
    				break;
    			}
			}
		}
    		
    	// The same limb array is added to the winner and taken from the loser.
    	GameInfo.mainViewer.player[WINNER].money.calculatePlus(WhaToo.push_money);
    	GameInfo.mainViewer.player[LOSER].money.calculateMinus(WhaToo.push_money);
	}
	
	public int[] total_score(int jumsu, long bet, int best_doubleValue)
	{
		// Six base-10000 limbs, lowest first.
		int[] tempArr = new int[6];
		
		// best_doubleValue is widened to long before it is split into limbs.
		long double_sum = best_doubleValue * 1L;
		int count = 0;
		// bet is split into base-10000 limbs, each multiplied by jumsu. E.g. jumsu 7, bet 25000:
		// limb 0 = 5000*7 = 35000, limb 1 = 2*7 = 14; after carrying, {5000, 17} = 175000.
		while(bet / 10000 > 0)
		{
			tempArr[count] = (int)((bet%10000) * jumsu);
			++count;
			bet /= 10000;
		}
		// The top limb of bet, or the whole of bet if it is below 10000.
		tempArr[count] = (int)(bet * jumsu);
		
		// Carry before the next multiplication, so each limb starts again below 10000.
		carryLimbs(tempArr);
		
		//--------------------------------------------------
		//배수 구하기
		//--------------------------------------------------
		count = 0;
		// Each nonzero lower base-10000 limb of the multiplier scales every limb; count records
		// how many limbs were removed.
		while(double_sum / 10000 > 0)
		{
			long lowLimb = double_sum % 10000;
			if(lowLimb > 0)
			{
				int j = 0;
				while(j<6)
				{
					tempArr[j] = (int)(tempArr[j]*lowLimb);
					++j;
				}
			}
			++count;
			double_sum /= 10000;
		}
		
		// The remaining top limb scales every limb; with a multiplier below 10000 this is the only
		// step. E.g. {5000, 17} times 3 gives {15000, 51}, carried to {5000, 52} = 525000.
		int j = 0;
		while(j<6)
		{
			tempArr[j] = (int)(tempArr[j]*double_sum);
			++j;
		}
		
		// Carry once more before the shifts below.
		carryLimbs(tempArr);
		
		// Each removed multiplier limb adds a factor of 10000 to every limb, then a carry.
		for(j=0; j<count; j++)
		{
			for(int k=0; k<6; k++)
			{
				tempArr[k] *= 10000;
			}
			
			carryLimbs(tempArr);
		}
		
		return tempArr;
	}
	
	/**
	 * Returns 13 base-10000 limbs of pot times score times multiplier, where the pot is first cut
	 * to its leading digit times a power of ten.
	 */
	public int[] cal_Money(byte WINNER, int score, int money, long double_sum)
	{
		long sum_bet;
		int count;
		int j;
		int k;
		int[] totalArr = new int[13];
		
		// money is reduced to its leading digit and sum_bet to the matching power of ten. E.g.
		// 35000 gives money 3 and sum_bet 10000; lower digits are dropped, so 35000 counts as
		// 30000.
		sum_bet = 1;
		while(money/10 > 0)
		{
			sum_bet *= 10;
			money /= 10;
		}
		
		// k = leading digit times score seeds each multiplier limb.
		count = 0;
		k = money * score;
		
		// Each base-10000 limb of double_sum times k fills one limb of totalArr, lowest first.
		while(double_sum / 10000 > 0)
		{
			totalArr[count] = (int)((double_sum%10000)*k);
			++count;
			double_sum /= 10000;
		}
		totalArr[count] = (int)(double_sum*k);
		
		carryLimbs(totalArr);
		
		count = 0;
		// The power of ten is applied the same way as the multiplier in total_score. For 10000 the
		// low limb is 0 and skipped, count becomes 1, and 1 is left.
		while(sum_bet / 10000 > 0)
		{
			long lowLimb = sum_bet % 10000;
			if(lowLimb > 0)
			{
				j = 0;
				while(j<13)
				{
					totalArr[j] = (int)(totalArr[j]*lowLimb);
					++j;
				}
			}
			++count;
			sum_bet /= 10000;
		}
		
		j = 0;
		while(j<13)
		{
			totalArr[j] = (int)(totalArr[j]*sum_bet);
			++j;
		}
		
		carryLimbs(totalArr);
		
		// Each counted limb moves the result up by a factor of 10000. In the 35000 example the
		// total ends as 3*score*multiplier*10000.
		for(j=0; j<count; j++)
		{
			for(int l=0; l<13; l++)
			{
				totalArr[l] *= 10000;
			}	
			
			carryLimbs(totalArr);
		}		
		
		return totalArr;
	}
	
	/**
	 * Best-score limbs last computed for player 0 by calculateMoney.
	 */
	int[] temp_best;
	
	
	/**
	 * One pass from lowest to highest limb, moving each limb's excess over 9999 into the next; the
	 * top limb keeps whatever it ends with.
	 */
	void carryLimbs(int[] limbs)
	{
		for(int i = 0; i < limbs.length - 1; i++)
		{
			// Only limbs of 10000 or more are carried; a negative limb is left as it is.
			if(limbs[i]/10000 > 0)
			{
				limbs[i+1] += limbs[i]/10000;
				limbs[i] %= 10000;
			}
		}
	}
	
	/**
	 * Returns the multiplier for the second jackpot banner: 20, 60 or 100 for throw_count 0, 1 or
	 * any other value.
	 */
	int getADJackpotDouble(int throw_count)
	{		
		int temp_round = throw_count;
		
		int jackpotDouble = 0;
		
		if(temp_round == 0)
		{
			jackpotDouble = 20;
		}
		else if(temp_round == 1)
		{
			jackpotDouble = 60;
		}
		else
		{
			jackpotDouble = 100;
		}
		
		// When npc_count reaches the last pandon_table index, a point value replaces the table
		// above.
		if(GameInfo.npc_count >= GameInfo.pandon_table.length-1)
		{
			// For example, npc_count 75 gives ((75-53)/10)*20+100 = 2*20+100 = 140.
			int temp_point = (((GameInfo.npc_count-53)/10)*20)+100;
			
			if(temp_round == 0)
			{
				jackpotDouble = (temp_point)/2;
			}			
			else if(temp_round == 1)
			{
				// Integer division comes before the multiply: 140/4*3 = 35*3 = 105. Round 0 gives
				// 70 and later rounds give 140.
				jackpotDouble = (temp_point)/4*3;
			}
			else
			{
				jackpotDouble = (temp_point);
			}
		}
		
		return jackpotDouble;
	}
	
	/**
	 * Returns the multiplier shown on the pot-raise offer.
	 */
	int getADNormalDouble()
	{
		int normalDouble = 0;
		
		// Same threshold and point value as getADJackpotDouble, divided by 4; e.g. 140 gives 35.
		// Below the threshold it is 10.
		if(GameInfo.npc_count >= GameInfo.pandon_table.length-1)
		{
			normalDouble = (((((GameInfo.npc_count-53)/10)*20)+100)/4);			
		}
		else
		{
			normalDouble = 10;
		}
		
		return normalDouble;
	}
}
