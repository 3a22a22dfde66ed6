package kr.co.brarotia.funmatgo;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

//-------------------------------------------------------------
//[Title] MatGoEffect
//[Descn] 판 중 이벤트 이펙트 (배너, 효과음, 이벤트에 따른 상태 변화)
//-------------------------------------------------------------
public class MatGoEffect
{
	private ViewerPlay viewerPlay;
	private StateView caller;		// 이펙트 후 돌아갈 상태
	private int state;				// 이펙트 번호 (-1 : 없음)
	private int aniCount;
	private int speedCount;
	private int endCount;			// 마지막으로 그려지는 프레임
	private byte who;
	private boolean active;

	/**
	 * Banner per effect id. null draws nothing: the caller's own drawing shows the event (19-22,
	 * 30-32), and 9 is drawn as "N고".
	 */
	private final String[] title = {
		"스톱", "나가리", "총통", "흔들기", "삼뻑", "뻑", "첫뻑", "연뻑", "삼연뻑", null,
		"폭탄", "폭탄", "쪽", "따닥", "뻑 먹기", "뻑 먹기", "자뻑", "자뻑", "싹쓸",
		null, null, null, null,
		"고도리", "청단", "홍단", "초단", "삼광", "사광", "오광",
		null, null, null
	};

	/**
	 * GameInfo.Effect index per effect id, -1 for none. The caller already plays the stop voice
	 * (0) and the eat sound (14-17). 9 is the go voice, and 19-22 use 7 on the computer's turn.
	 */
	private final int[] sound = {
		-1, 42, 45, 15, 48, 10, 49, 10, 10, -1,
		12, 12, 11, 9, -1, -1, -1, -1, 44,
		52, 52, 52, 52,
		13, 43, 43, 43, 14, 14, 14,
		46, 20, 20
	};

	public MatGoEffect(ViewerPlay v)
	{
		viewerPlay = v;
		state = -1;
		active = false;
	}

	//-------------------------------------------------------------
	//[Title] setEffect
	//[Descn] 이펙트 시작 (end : 마지막으로 그려지는 프레임, who : 2, 9번의 플레이어)
	//-------------------------------------------------------------
	public void setEffect(StateView caller, int id, int startFrame, int endFrame, byte who)
	{
		this.caller = caller;
		this.who = who;
		state = id;
		aniCount = startFrame;
		speedCount = 0;
		endCount = endFrame;
		active = true;

		switch(id)
		{
		case 0:		// 스톱
		case 4:		// 삼뻑
			WhaToo.winner = WhaToo.now_player;
			WhaToo.nagari = 1;
			break;
		case 1:		// 나가리
			WhaToo.nagari *= 2;
			break;
		case 2:		// 총통 : 가진 쪽이 7점으로 승리
			WhaToo.winner = who;
			WhaToo.nagari = 1;
			viewerPlay.matGoPlay.calculate.setScore(who, 0, 7);
			break;
		case 9:		// 고
			viewerPlay.matGoPlay.calculate.addGoCount(who, 1);
			break;
		}

		int effectNum = sound[id];
		if(id == 2 && who == 0)
		{
			// The player's president sound was played when the choice opened.
			effectNum = -1;
		}
		else if(id == 9)
		{
			int go = Math.min(Math.max(viewerPlay.matGoPlay.calculate.getGoCount(who), 1), 9);
			effectNum = ((who == 0) ? 21 : 30) + go;
		}
		else if(id >= 19 && id <= 22 && WhaToo.now_player != 0)
		{
			effectNum = 7;
		}

		if(effectNum >= 0)
		{
			GameInfo.soundManager.playEffect(effectNum, false);
		}
	}

	//-------------------------------------------------------------
	//[Title] run
	//[Descn] 4틱에 한 프레임, end 프레임이 지나면 한 번만 종료 처리
	//-------------------------------------------------------------
	public void run()
	{
		if(!active)
			return;

		if(++speedCount > viewerPlay.ANI_SPEED)
		{
			speedCount = 0;

			if(++aniCount > endCount)
			{
				active = false;

				if(state == 9)
				{
					// 고 : 턴 넘김
					viewerPlay.turnOver(who);
				}
				else if(state == 30)
				{
					// 뺏어 온 피를 가져감
					viewerPlay.matGoPlay.moveEatPae.plusP(WhaToo.now_player);
					viewerPlay.matGoPlay.moveEatPae.initPlusP(99);
				}

				state = -1;
				caller.returnState();
			}
		}
	}

	//-------------------------------------------------------------
	//[Title] paint
	//[Descn] 호출한 상태의 그림 위에 이벤트 배너
	//-------------------------------------------------------------
	public void paint(Canvas g, Paint paint)
	{
		if(!active)
			return;

		String text = (state == 9) ? viewerPlay.matGoPlay.calculate.getGoCount(who) + "고" : title[state];
		if(text == null)
			return;

		float x = GameInfo.cX;
		float y = GameInfo.cY - 170;

		if(state == 2)
		{
			// From frame 1 the caller's window and title show the president.
			if(aniCount > 0)
				return;
		}
		else if(state == 3)
		{
			// Title row of the caller's window (cY-260), following its slide. The window comes in
			// at frame 1; from frame 14 the thrown card lands and the window is gone.
			if(aniCount == 0 || aniCount > 12 + 1)
				return;

			y = GameInfo.cY - 260 + 50;
			if(aniCount == 1) x += 350;
			else if(aniCount == 2) x += 100;
		}

		paint.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.drawStringBold(g, paint, text, x, y, Utils_Draw.CC, 80, 3, 0, 0, 0, 255, 222, 0);
	}

	public boolean isState(short id)
	{
		return state == id;
	}

	public int returnAniCount()
	{
		return aniCount;
	}

	public int returnSpeedCount()
	{
		return speedCount;
	}
}
