/*
 * Draws and handles the settings menu shown over the play board, with a main settings page and two
 * overlays: a rating-info window and a data backup window. The state field picks which page paint,
 * pointPressed and backKeyPressed hand off to. init must run before painting, because each page
 * draws from the bitmaps it loads. Touches write sound, speed and theme choices straight into
 * GameInfo fields, and the back key on the main page saves them and switches the viewer to its
 * wait state.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.utility.Utils;
import kr.co.brarotia.utility.Utils_Draw;

public class PlayState_MENU implements StateView
{
	/**
	 * Holds one of the three S_GAME_* values; init resets it to S_GAME_MENU, and the overlays set
	 * it back to S_GAME_MENU when they close.
	 */
	private int state;
	private final int S_GAME_MENU = 0;
	private final int S_GAME_RATING = 1;
	private final int S_GAME_DATA_SEL = 2;
	/**
	 * Filled by init with image/menu/i_gameMenu_0.png through i_gameMenu_10.png; the draw methods
	 * index it from 0 to 10.
	 */
	private Bitmap menuImg[];
	private int select,aniCount,win_ani;
	private ViewerPlay viewerPlay;
	
	public PlayState_MENU(ViewerPlay v)
	{
		this.viewerPlay=v;
	}

	public void init() 
	{
		// The length of 11 fixes the file numbers loaded below, 0 through 10.
		menuImg=new Bitmap[11];
		for (int i=0; i<menuImg.length; i++)
		{
			menuImg[i]=Utils.image_Load("image/menu/i_gameMenu_"+i+".png");
		}
		select=0;
		win_ani=0;
		aniCount=0;
		state=S_GAME_MENU;
	}

	public void destroy()
	{
		// The array is nulled after release, so init must run again before the next paint.
		Utils.array_Init(menuImg);
		menuImg=null;
	}
	
	public void setSubState(int s)
	{
		
	}
	
	public void returnState()
	{

	}

	public boolean isEventPossible() 
	{
		return false;
	}

	public void run() 
	{
	}

	public void paint(Canvas can, Paint p) 
	{
		// A state outside the three constants draws nothing.
		switch(state)
		{
		case S_GAME_MENU:
			drawGAME_MENU(can, p, GameInfo.cX, GameInfo.cY);
			break;		
		case S_GAME_RATING:
			drawGAME_RATING(can, p, GameInfo.cX, GameInfo.cY);
			break;
		case S_GAME_DATA_SEL:
			drawGAME_DATA_SEL(can, p, GameInfo.cX, GameInfo.cY);
			break;
		}
	}

	public void pointPressed(float x, float y) 
	{
		// Touches follow the same state switch, so only the visible page reacts.
		switch(state)
		{
		case S_GAME_MENU:
			pressedGAME_MENU(x, y);
			break;		
		case S_GAME_RATING:
			pressedGAME_RATING(x, y);
			break;
		case S_GAME_DATA_SEL:
			pressedGAME_DATA_SEL(x, y);
			break;
		}
	}

	public void pointDragged(float x, float y) 
	{

	}

	public void pointReleased(float x, float y) 
	{

	}

	public void backKeyPressed() 
	{
		switch(state)
		{
		case S_GAME_MENU:
			backKeyGAME_MENU();
			break;		
		case S_GAME_RATING:
			backKeyGAME_RATING();
			break;
		case S_GAME_DATA_SEL:
			backKeyGAME_DATA_SEL();
			break;
		}
	}

	public void chargeResult(int result) 
	{
		// Only DATA_LOAD is handled; it returns to the intro state. Every other code is ignored.
		switch (result){
		case StateView.DATA_LOAD:
			viewerPlay.setStateViewer(viewerPlay.s_INTRO);
			break;
		}
	}
	
    /*
    * Menu 
    */
	void drawGAME_MENU(Canvas can, Paint p, int cx, int cy)
	{
		// The board is drawn first, then a black rectangle at alpha 120 covers 720x1280 centred on
		// GameInfo.cX,cY (from cX-360,cY-640) to dim it behind the menu.
		viewerPlay.drawBOTTOM_PAN(can, p, cx, cy,2);
		viewerPlay.drawALL_PAE(can, p, cx, cy, 0, false);
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		Utils_Draw.fillRect(can, p, GameInfo.cX-720/2, GameInfo.cY-1280/2, 720, 1280);
		// Alpha goes back to 255 so the text and images drawn next are opaque.
		p.setAlpha(255);
		p.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.drawImage(can, p, menuImg[0], cx, cy-400, 1);
		Utils_Draw.drawImage(can, p, menuImg[1], cx+170, cy-400+30, 0);
		Utils_Draw.drawStringBold(can, p, "설  정", cx, cy-400+30, 1, 50, 1, 0,0,0, 255,255,255);
		Utils_Draw.setColor(p, 255,255,255);
		p.setAlpha(120);
		Utils_Draw.fillRect(can, p, cx-230, cy-400+120, 460, 2);
		p.setAlpha(255);
		//Sound
		Utils_Draw.setColor(p, 255,255,255);
		// Row baselines come from cy+30-320+140 = cy-150 plus or minus 85: sound at cy-235, speed
		// at cy-150, background at cy-65 and ranking at cy+20.
		Utils_Draw.drawString(can, p, "소 리", cx-220, cy+30-320+140-85, 0, 35);
		// The ON and OFF buttons swap images 4 and 5, so the one matching GameInfo.volume stands
		// out: volume 0 puts image 5 on ON and image 4 on OFF.
		Utils_Draw.drawImage(can, p, GameInfo.volume==0?menuImg[5]:menuImg[4], cx-108+81, cy+30-320+140-85-10, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "ON", cx-108+81, cy+30-320+140-85-10+14, 1, 26);
		Utils_Draw.drawImage(can, p, GameInfo.volume!=0?menuImg[5]:menuImg[4], cx+60+81, cy+30-320+140-85-10, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "OFF", cx+60+81, cy+30-320+140-85-10+14, 1, 26);
		
		Utils_Draw.setColor(p, 255,255,255);
		Utils_Draw.drawString(can, p, "속 도", cx-220, cy+30-320+140, 0, 35);
		// Speed values run backwards to the labels: 2 is slow, 1 is normal and 0 is fast. Image 6
		// marks the current choice and image 7 the others.
		Utils_Draw.drawImage(can, p, GameInfo.speed==2?menuImg[6]:menuImg[7], cx-108+54, cy+30-320+140-10, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "느림", cx-108+54, cy+30-320+140-10+14, 1, 26);
		Utils_Draw.drawImage(can, p, GameInfo.speed==1?menuImg[6]:menuImg[7], cx-108+110+54, cy+30-320+140-10, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "보통", cx-108+110+54, cy+30-320+140-10+14, 1, 26);
		Utils_Draw.drawImage(can, p, GameInfo.speed==0?menuImg[6]:menuImg[7], cx-108+110+110+54, cy+30-320+140-10, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "빠름", cx-108+110+110+54, cy+30-320+140-10+14, 1, 26);
		//backGround
		Utils_Draw.setColor(p, 255,255,255);
		Utils_Draw.drawString(can, p, "배 경", cx-220, cy+30-320+140+85, 0, 35);
		Utils_Draw.drawImage(can, p, menuImg[9], cx-108+81, cy+30-320+140+85-10, 1);
		Utils_Draw.drawImage(can, p, menuImg[8], cx+60+81, cy+30-320+140+85-10, 1);
		Utils_Draw.setColor(p, 255,255,255);
		// A bold V is drawn over the image of the selected theme, 0 for the left one and otherwise
		// the right one.
		if(GameInfo.theme==0) Utils_Draw.drawStringBold(can, p, "V", cx-108+81, cy+30-320+140+85-10+25, 3, 36, 2, 255,255,255, 0,0,0);
		else Utils_Draw.drawStringBold(can, p, "V", cx+60+81, cy+30-320+140+85-10+25, 3, 36, 2, 255,255,255, 0,0,0);
		//rank
		Utils_Draw.setColor(p, 255,255,255);
		Utils_Draw.drawString(can, p, "랭 킹", cx-220, cy+30-320+140+85+85, 0, 35);
		Utils_Draw.drawImage(can, p, menuImg[4], cx-108+81, cy+30-320+140+85+85-10, 1);
		Utils_Draw.drawImage(can, p, menuImg[4], cx+60+81, cy+30-320+140+85+85-10, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "레벨", cx-108+81, cy+30-320+140+85+85-10+14, 1, 26);
		Utils_Draw.drawString(can, p, "상세보기", cx+60+81, cy+30-320+140+85+85-10+14, 1, 26);
		
		Utils_Draw.setColor(p, 255,255,255);
		p.setAlpha(120);
		Utils_Draw.fillRect(can, p, cx-230, cy+85+25, 460, 2);		
		p.setAlpha(255);
		
		//link
		Utils_Draw.drawImage(can, p, menuImg[10], cx-115, cy+85+10+55, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "데이터백업", cx-115, cy+85+10+14+55, 1, 26);
		Utils_Draw.drawImage(can, p, menuImg[10], cx+115, cy+85+10+55, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "응원하기", cx+115, cy+85+10+14+55, 1, 26);
		Utils_Draw.drawImage(can, p, menuImg[10], cx-115, cy+85+10+150, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "등급분류정보", cx-115, cy+85+10+14+150, 1, 26);
		Utils_Draw.drawImage(can, p, menuImg[10], cx+115, cy+85+10+150, 1);
		Utils_Draw.setColor(p, 0,0,0);
		Utils_Draw.drawString(can, p, "개인정보처리방침", cx+115, cy+85+10+14+150, 1, 26);
			
		Utils_Draw.setColor(p, 255,255,255);
		Utils_Draw.drawString(can, p, "Copyright 2021 예시소프트 INC.", cx-220, cy+85+250, 0, 24);
		Utils_Draw.drawString(can, p, "v 1.6.5", cx+220, cy+85+250, 2, 24);
	}
	
	void pressedGAME_MENU(float x, float y)
	{
		// The hit boxes are tested in order, and the first match wins. Every bound is strict, so a
		// touch exactly on an edge misses. This box adds a 10 px margin around a 70x70 area at
		// cX+170, cY-370.
		if(x>GameInfo.cX+170-10 && x<GameInfo.cX+170+70+10 && y>GameInfo.cY-400+30-10 && y<GameInfo.cY-400+30+70+10)
		{
			backKeyGAME_MENU();
		}else
		if(x>GameInfo.cX-108 && x<GameInfo.cX-108+162 && y>GameInfo.cY+30-320+140-85-10 && y<GameInfo.cY+30-320+140-85-10+70) 
		{
			GameInfo.volume=1;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX+60 && x<GameInfo.cX+60+162 && y>GameInfo.cY+30-320+140-85-10 && y<GameInfo.cY+30-320+140-85-10+70)  
		{
			GameInfo.volume=0;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX-108 && x<GameInfo.cX-108+108 && y>GameInfo.cY+30-320+140-10 && y<GameInfo.cY+30-320+140-10+70) 
		{
			// The speed boxes are 108 wide at a 110 pitch (cX-108..0, 2..110, 112..220), leaving 2
			// px gaps that hit nothing.
			GameInfo.speed=2;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX-108+110 && x<GameInfo.cX-108+110+108 && y>GameInfo.cY+30-320+140-10 && y<GameInfo.cY+30-320+140-10+70) 
		{
			GameInfo.speed=1;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX-108+110+110 && x<GameInfo.cX-108+110+110+108 && y>GameInfo.cY+30-320+140-10 && y<GameInfo.cY+30-320+140-10+70) 
		{
			GameInfo.speed=0;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX-108 && x<GameInfo.cX-108+150 && y>GameInfo.cY+30-320+140+85-10 && y<GameInfo.cY+30-320+140+85-10+70) 
		{
			GameInfo.theme=0;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX+60 && x<GameInfo.cX+60+150 && y>GameInfo.cY+30-320+140+85-10 && y<GameInfo.cY+30-320+140+85-10+70) 
		{
			GameInfo.theme=1;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX-108 && x<GameInfo.cX-108+150 && y>GameInfo.cY+30-320+140+85+85-10 && y<GameInfo.cY+30-320+140+85+85-10+70) 
		{
			// The left ranking button asks for the level leaderboard by resource id. The right one
			// calls the overload with no argument.
			GameInfo.soundManager.playFirstEffect(0, false);
			GameInfo.mainActivity.onShowLeaderboardsRequested(R.string.leaderboard_level);
		}else
		if(x>GameInfo.cX+60 && x<GameInfo.cX+60+150 && y>GameInfo.cY+30-320+140+85+85-10 && y<GameInfo.cY+30-320+140+85+85-10+70) 
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			GameInfo.mainActivity.onShowLeaderboardsRequested();
		}else
		if(x>GameInfo.cX-115-90-18 && x<GameInfo.cX-115-90-18+216 && y>GameInfo.cY+85+10+55 && y<GameInfo.cY+85+10+55+70) 
		{
			GameInfo.soundManager.playFirstEffect(0, false);
            // Backup opens only for a signed-in user. Otherwise sign-in is started and the menu
            // stays open.
            if(GameInfo.mainActivity.isSignedIn()) state=this.S_GAME_DATA_SEL;
            else GameInfo.eventHandler.setMessage(GameInfo.SIGNING_IN, GameInfo.ON);
		}else
		if(x>GameInfo.cX+115-90-18 && x<GameInfo.cX+115-90-18+216 && y>GameInfo.cY+85+10+55 && y<GameInfo.cY+85+10+55+70) 
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			// The package name of the running app is appended to the GameInfo link prefix.
			GameInfo.mainActivity.goWEBLINK(GameInfo.DOWN_LINK_URL+GameInfo.mainActivity.getPackageName());
		}else
		if(x>GameInfo.cX-115-90-18 && x<GameInfo.cX-115-90-18+216 && y>GameInfo.cY+85+10+150 && y<GameInfo.cY+85+10+150+70) 
		{
			// Switches to the rating overlay; the menu page itself keeps being drawn underneath
			// it.
			state=this.S_GAME_RATING;
			GameInfo.soundManager.playFirstEffect(0, false);
		}else
		if(x>GameInfo.cX+115-90-18 && x<GameInfo.cX+115-90-18+216 && y>GameInfo.cY+85+10+150 && y<GameInfo.cY+85+10+150+70) 
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			GameInfo.mainActivity.goWEBLINK("http://policy.example/agreement/privacy.txt");
		}
	}
	
	void backKeyGAME_MENU()
	{
		GameInfo.soundManager.playFirstEffect(2, false);
		// The settings chosen on this page are written to storage before the viewer moves to
		// s_WAIT. No other method in this class calls dataSave.
		GameInfo.saveData.dataSave(SaveData.SETUP_DATA);
		viewerPlay.setStateViewer(viewerPlay.s_WAIT);
	}
	
	/*
    * Rating
    */
	void drawGAME_RATING(Canvas can, Paint p, int cx, int cy)
	{
		// Each overlay repaints the whole menu and dims it a second time, so the window sits on a
		// darker copy of the settings page.
		drawGAME_MENU(can, p, cx, cy);
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		Utils_Draw.fillRect(can, p, GameInfo.cX-720/2, GameInfo.cY-1280/2, 720, 1280);
		p.setAlpha(255);
		// The window and text colours follow GameInfo.theme, with 0 for the first style and
		// anything else for the blue one.
		if(GameInfo.theme==0) GameInfo.mainViewer.drawWindow2(can, p, cx, cy-300, 40);
		else GameInfo.mainViewer.drawWindow2_blue(can, p, cx, cy-300, 40);
		Utils_Draw.drawImage(can, p, menuImg[2], cx, cy-300+40, 1);
		Utils_Draw.drawImage(can, p, menuImg[3], cx, cy-300+40+70, 1);
	
		GameInfo.mainViewer.drawButton1(can, p, cx-90-18, cy+180, 10);
		p.setTypeface(GameInfo.TEXT_FONT);
		if(GameInfo.theme==0) Utils_Draw.setColor(p, "#1e4412");
		else  Utils_Draw.setColor(p, "#1a2638");
		Utils_Draw.drawString(can, p, "확 인", cx, cy+180+14, 1, 28);
	}
	
	void pressedGAME_RATING(float x, float y)
	{
		// The confirm box spans cX-110 to cX+110 and cY+170 to cY+250, around the button drawn at
		// cy+180.
		if(x>GameInfo.cX-110 && x<GameInfo.cX+110 && y>GameInfo.cY+180-10 && y<GameInfo.cY+180+70)
		{
			backKeyGAME_RATING();
		}
	}
	
	void backKeyGAME_RATING()
	{
		// Returns to the settings page without saving; saving happens only when the menu page
		// itself is left.
		state=S_GAME_MENU;
		GameInfo.soundManager.playFirstEffect(2, false);
	}
	
	/*
    * Data
    */
	void drawGAME_DATA_SEL(Canvas can, Paint p, int cx, int cy)
	{
		drawGAME_MENU(can, p, cx, cy);
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		Utils_Draw.fillRect(can, p, GameInfo.cX-720/2, GameInfo.cY-1280/2, 720, 1280);
		p.setAlpha(255);
		if(GameInfo.theme==0) GameInfo.mainViewer.drawWindow3(can, p, cx, cy-170, 5);
		else GameInfo.mainViewer.drawWindow3_blue(can, p, cx, cy-170, 5);
		// Reuses menuImg[1], the close image from the menu header, as this window's close button.
		Utils_Draw.drawImage(can, p, menuImg[1], cx+190, cy-170+10, 0);
		GameInfo.mainViewer.drawButton5(can, p, cx-165, cy-100, 66);
		if(GameInfo.theme==0) Utils_Draw.setColor(p, "#1e4412");
		else  Utils_Draw.setColor(p, "#1a2638");
		Utils_Draw.drawString(can, p, "데이터 불러오기", cx, cy-100+14, 1, 26);
		if(GameInfo.theme==0) GameInfo.mainViewer.drawButton6(can, p, cx-165, cy, 66);
		else GameInfo.mainViewer.drawButton6_blue(can, p, cx-165, cy, 66);
		Utils_Draw.setColor(p, 255, 255, 255);
		Utils_Draw.drawString(can, p, "데이터 저장하기", cx, cy+14, 1, 26);
	}
	
	void pressedGAME_DATA_SEL(float x, float y)
	{
		// The close box adds a 10 px margin around a 53x53 area at cX+190, cY-160.
		if(x>GameInfo.cX+190-10 && x<GameInfo.cX+190+53+10 && y>GameInfo.cY-170+10-10 && y<GameInfo.cY-170+10+53+10)
		{
			backKeyGAME_DATA_SEL();
		}else
		if(x>GameInfo.cX-170 && x<GameInfo.cX+170 && y>GameInfo.cY-100 && y<GameInfo.cY-100+68)
		{
			// Opens the saved-games screen and drops back to the menu page at once, without
			// waiting for a result.
			GameInfo.mainActivity.showSavedGamesUI();
			state=S_GAME_MENU;
			GameInfo.soundManager.playFirstEffect(1, false);
		}else
		if(x>GameInfo.cX-170 && x<GameInfo.cX+170 && y>GameInfo.cY && y<GameInfo.cY+68)
		{
			// Sends the data built by saveData.getUploadData() to the saved-games update, then
			// returns to the menu page.
			GameInfo.mainActivity.savedGamesUpdate(GameInfo.saveData.getUploadData());
			state=S_GAME_MENU;
			GameInfo.soundManager.playFirstEffect(1, false);
		}
	}
	
	void backKeyGAME_DATA_SEL()
	{
		// Plays effect 2, the same sound used by the other back actions.
		state=S_GAME_MENU;
		GameInfo.soundManager.playFirstEffect(2, false);
	}
}
