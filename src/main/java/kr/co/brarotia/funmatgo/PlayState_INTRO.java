/*
 * Runs the game's intro screen: init loads four intro images, starts one of three background
 * tracks once per app run, and posts a version-check request whose callback picks the next
 * sub-state. The state field routes run, paint, pointPressed and backKeyPressed to one of four
 * screens: the connecting spinner, the forced or optional update prompt, the house ad popup, or
 * the intro itself. The callback also stores the house ad fields and may start a background banner
 * download, which on success loads the bitmap and saves its checksum. Tapping the intro hands
 * control back to viewerPlay through setStateViewer.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;

import kr.co.brarotia.network.HttpNetwork;
import kr.co.brarotia.network.OnHttpConnectionFinishedListener;
import kr.co.brarotia.utility.Utils;
import kr.co.brarotia.utility.Utils_Draw;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * init must run before paint, because every draw path goes through drawINTRO, which reads
 * introImg.
 */
public class PlayState_INTRO implements StateView, OnHttpConnectionFinishedListener
{
	private ViewerPlay viewerPlay;

	/**
	 * speedCount counts run() ticks; once it exceeds viewerPlay.ANI_SPEED it resets and aniCount
	 * advances by one.
	 */
	private int speedCount;
	private int aniCount;

	/**
	 * Only S_VERSION_CHECK and S_INTRO animate in run(); the update and ad screens are drawn
	 * without changing aniCount.
	 */
	private int state;
	private final int S_VERSION_CHECK = 0;
	private final int S_VERSION_UPDATE_NOW	= 1;
	private final int S_VERSION_UPDATE_LATE	= 2;
	private final int S_INTRO = 3;
	private final int S_HOUSE_AD = 4;

	private Bitmap[] introImg;
	
	//하우스 광고
	private byte checksum;
	/**
	 * These fields are set only by onSuccess when the reply has result_code "200" and result_data.
	 * Otherwise ad_viewable stays 0 and the strings stay null.
	 */
	private int ad_viewable;
	private String ad_title;
	private String banner_uri;
	private String download_uri;

	/**
	 * Set from the cached file in onSuccess or by SaveImageFromUrl after a download. While null,
	 * the ad popup shows only the grey placeholder.
	 */
	private Bitmap bannerBitmap;
	private final String BANNER_FILE_NAME = "ad_banner";

	//////////////////////////////////////////////////////////////////////////

	public PlayState_INTRO(ViewerPlay viewerPlay)
	{
		this.viewerPlay = viewerPlay;
	}

	public void init()
	{
		// Indices 0 to 3 are all drawn by drawINTRO, so all four images must load.
		introImg = new Bitmap[4];
		for(int i=0; i<introImg.length; ++i)
		{
			introImg[i] = Utils.image_Load("image/intro/i_intro_"+i+".png");
		}

		//시작하자마자 음악 플레이, 한번만 작동하도록 설정
		if(false == GameInfo.start_check)
		{
			// Each case plays the BGM entry with the same index; a value outside 0–2 plays
			// nothing.
			switch(Utils.getRandomInt(3)) 
			{
				case 0 : 
					GameInfo.soundManager.playBGM(GameInfo.BGM[0], false);
					break;
			
				case 1 :
					GameInfo.soundManager.playBGM(GameInfo.BGM[1], false);
					break;
					
				case 2 :
					GameInfo.soundManager.playBGM(GameInfo.BGM[2], false);
					break;
			}
		}
		// Setting the flag after the check means later init calls, such as on returning to the
		// intro, don't restart the music.
		GameInfo.start_check = true;
		
		aniCount = 0;
		// state is reset before the request, so this assignment can't overwrite the state that the
		// reply chooses.
		state = S_VERSION_CHECK;
		HttpNetwork.getInstance().sendData(GameInfo.VERSION_CHECK_REQUEST_URL, versionCheck(), this);
	}

	public void destroy()
	{
		// After this, introImg is null, and any paint call would fail in drawINTRO.
		Utils.array_Init(introImg);
		introImg = null;
	}

	public void run()
	{
		switch(state)
		{
			case S_VERSION_CHECK	: runVERSION_CHECK(); break;
			case S_INTRO		    : runINTRO(); break;
		}
	}

	public void paint(Canvas g, Paint p)
	{
		switch(state)
		{
			case S_VERSION_CHECK	: 		
									drawVERSION_CHECK(g, p, GameInfo.cX,  GameInfo.cY); 
									break;
			case S_VERSION_UPDATE_NOW	:
			case S_VERSION_UPDATE_LATE	:
				drawVERSION_UPDATE(g, p, GameInfo.cX, GameInfo.cY);
				break;
									
			case S_INTRO		    :
									drawINTRO(g, p, GameInfo.cX,  GameInfo.cY); 
									break;
			case S_HOUSE_AD			:
									 drawHOUSE_AD(g, p, GameInfo.cX, GameInfo.cY);
									 break;
		}
	}
	
	public void pointPressed(float x, float y)
	{
		switch(state)
		{
			case S_VERSION_UPDATE_NOW	:
			case S_VERSION_UPDATE_LATE	:
				pressedVERSION_UPDATE(x, y);			break;
											
			case S_INTRO		    : pressedINTRO(x, y);	break;

			case S_HOUSE_AD    	    	: pressedHOUSE_AD(x, y);break;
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
			case S_VERSION_UPDATE_NOW	:
			case S_VERSION_UPDATE_LATE	:
				backKeyVERSION_UPDATE();	break;
											
			case S_INTRO		        :	backKeyINTRO();		break;

			case S_HOUSE_AD    	    	:	backKeyHOUSE_AD();		break;
		}
	}

	//////////////////////////////////////////////////////////////////////////

	public void setSubState(int s)
	{

	}

	public void returnState()
	{

	}

	///////////////////////////////////////////////////////////////////////////

    public boolean isEventPossible()
    {
        return false;
    }

    public void chargeResult(int chargeResult)
    {

    }

	//버전 체크

	private String versionCheck()
	{
		// Builds the request body from the package name and store. A JSONException is only
		// printed, and the keys already put are still sent.
		JSONObject requestJson=new JSONObject();

		try
		{
			requestJson.put("package_name", GameInfo.mainActivity.getPackageName());
			requestJson.put("store", GameInfo.VERSION_CHECK_STORE);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		return requestJson.toString();
	}

	@Override
	public void onSuccess(String jsonString)
	{
		Utils.DebugLog("버전체크 성공 : "+jsonString);

		try
		{
			JSONObject json = new JSONObject(jsonString);
			
			// getString throws when a key is missing; the catch below then falls back to S_INTRO.
			String result_code = json.getString("result_code");
			String result_msg = json.getString("result_msg");

			if(result_code.equals("200"))
			{
				if(!json.isNull("result_data"))
				{

					// result_data is read as a string and parsed again, so it must hold a JSON
					// object.
					JSONObject resultData = new JSONObject(json.getString("result_data"));

					int main_version = resultData.getInt("main_version");
					int sub_version = resultData.getInt("sub_version");

					ad_viewable = resultData.getInt("ad_viewable");
					ad_title = resultData.getString("ad_title");
					banner_uri = resultData.getString("banner_uri");
					download_uri = resultData.getString("download_uri");
					// The server value is narrowed to a byte before comparison; for example, 300
					// becomes 44.
					checksum = (byte) resultData.getInt("checksum");

					if(ad_viewable == 1)
					{
						// A checksum that differs from the stored one forces a download. If it
						// matches, the cached file is tried, and a missing file also triggers a
						// download.
						if(checksum != GameInfo.adChecksum)			// 기존에 저장된 배너 이미지가 오래되면 서버에서 새로 불러오고, 현재 저장된 배너 이미지가 없으면 서버에서 새로 불러오고
						{
							new SaveImageFromUrl().execute(BANNER_FILE_NAME, banner_uri);
						}
						else if((bannerBitmap = Utils.byte_image_Load(BANNER_FILE_NAME)) == null)
						{
							new SaveImageFromUrl().execute(BANNER_FILE_NAME, banner_uri);
						}
					}

					// A newer main_version forces an update whatever sub_version says. For
					// example, local 1 and server 2 give S_VERSION_UPDATE_NOW. Otherwise only a
					// newer sub_version gives the optional prompt.
					if(GameInfo.UPDATE_VERSION_1 < main_version)
					{	
						state = S_VERSION_UPDATE_NOW;
					}
					else if(GameInfo.UPDATE_VERSION_2 < sub_version)
					{
						state = S_VERSION_UPDATE_LATE;
					}
					else
					{
						// With the ad enabled, the house ad appears before the intro.
						if(ad_viewable == 1)
						{
							state = S_HOUSE_AD;
						}
						else
						{
							state = S_INTRO;
						}
					}
				}
				else
				{
					Utils.DebugLog("버전체크 값 오류"+result_msg);
					// Each failure path below ends in S_INTRO, so the game stays playable without
					// the server.
					state = S_INTRO;
				}
			}
			else
			{
				Utils.DebugLog("버전체크 실패 : "+result_msg);
				state = S_INTRO;
			}
		}
		catch(JSONException e)
		{
			Utils.DebugLog("json 오류 : "+e);
			state = S_INTRO;
		}
		
	}

	@Override
	public void onFail(String exceptionMessage)
	{
		Utils.DebugLog("버전체크 실패 : "+exceptionMessage);
		state = S_INTRO;
	}

	/**
	 * aniCount cycles 0 to 9 for the connecting animation.
	 */
	private void runVERSION_CHECK()
	{
		++speedCount;

		if(speedCount > viewerPlay.ANI_SPEED)
		{
			speedCount = 0;
			++aniCount;
			if(aniCount > 9)
			{
				aniCount = 0;
			}
		}
	}

	private void drawVERSION_CHECK(Canvas g, Paint p, int cX,  int cY)
	{
		drawINTRO(g, p, cX, cY);

		GameInfo.mainViewer.drawConnecting(g, p, aniCount);	
	}
	
	private void drawVERSION_UPDATE(Canvas g, Paint p, int cX, int cY)
	{
		drawINTRO(g, p, cX, cY);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		// The 720×1280 rectangle centred on cX, cY dims the whole layout behind the dialog.
		Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		p.setAlpha(255);
		
		
		GameInfo.mainViewer.drawWindow1(g, p, cX, cY + 100, 9);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		Utils_Draw.drawString(g, p, "게임이 새로운 버전으로", cX, cY + 140, 1, 30);
		Utils_Draw.drawString(g, p, "업데이트 되었습니다.", cX, cY + 140 + 40, 1, 30);
						
		if(state == S_VERSION_UPDATE_NOW)
		{
			Utils_Draw.drawString(g, p, "게임을 업데이트 하셔야", cX, cY + 140 + 80, 1, 30);
			Utils_Draw.drawString(g, p, "플레이할 수 있습니다.", cX, cY + 140 + 80 + 40, 1, 30);
		}
		else if(state == S_VERSION_UPDATE_LATE)
		{
			Utils_Draw.drawString(g, p, "게임을 업데이트 하시기를", cX, cY + 140 + 80, 1, 30);
			Utils_Draw.drawString(g, p, "권장 합니다.", cX, cY + 140 + 80 + 40, 1, 30);
		}
		
		// The prompt closes with the same question in both update states.
		Utils_Draw.drawString(g, p, "게임을 업데이트 하시겠습니까?", cX, cY + 140 + 180, 1, 30);
		
		if(GameInfo.theme == 0)
		{
			GameInfo.mainViewer.drawButton2(g, p, (cX) - 120 - (90) - 18, cY + 400, 10);
		}
		else
		{
			GameInfo.mainViewer.drawButton2_blue(g, p, (cX) - 120 - (90) - 18, cY + 400, 10);
		}
		
		
		if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(p, "#1e4412");
		}
		else
		{
			Utils_Draw.setColor(p, "#1a2638");
		}
		Utils_Draw.drawString(g, p, "아니오", cX - 120, cY + 400 + 14, 1, 26);
		
		if(GameInfo.theme == 0)
		{
			GameInfo.mainViewer.drawButton3(g, p, (cX + 120) - 90 - 18, cY + 400, 10);	
		}
		else
		{
			GameInfo.mainViewer.drawButton3_blue(g, p, (cX + 120) - 90 - 18, cY + 400, 10);
		}
		
		Utils_Draw.setColor(p, 255, 255, 255);
		Utils_Draw.drawString(g, p, "예", cX + 120, cY + 400 + 14, 1, 26);
		
	}
	
	private void pressedVERSION_UPDATE(float x, float y)
	{
		// Each hit box is 220 wide and 70 tall, centred on cX−120 for "No" and cX+120 for "Yes".
		// "No" acts like the back key.
		if(x > GameInfo.cX - 120 - 110 && x < GameInfo.cX - 120 + 110
				&& y > GameInfo.cY + 400 && y < GameInfo.cY + 400 + 70)
		{
			backKeyVERSION_UPDATE();
		}
		else if(x > GameInfo.cX + 120 - 110 && x < GameInfo.cX + 120 + 110
				&& y > GameInfo.cY + 400 && y < GameInfo.cY + 400 + 70)
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			// "Yes" opens the store link but leaves state unchanged, so the prompt is still shown
			// on return.
			GameInfo.mainActivity.goWEBLINK(GameInfo.DOWN_LINK_URL + GameInfo.mainActivity.getPackageName());
		}
		
	}
	
	private void backKeyVERSION_UPDATE()
	{
		GameInfo.soundManager.playFirstEffect(2, false);
		
		// The forced update closes the app on refusal. The optional one moves on to the ad or the
		// intro.
		if(state == S_VERSION_UPDATE_NOW)
		{
			GameInfo.mainActivity.finish();
		}
		else if(state == S_VERSION_UPDATE_LATE)
		{
			if(ad_viewable == 1)
			{
				state = S_HOUSE_AD;
			}
			else
			{
				state = S_INTRO;
			}
		}
		
	}

	//인트로
	private void runINTRO()
	{
		++speedCount;
		if(speedCount > viewerPlay.ANI_SPEED)
		{
			speedCount=0;
			++aniCount;
		}
		// aniCount stays in 0 to 7, and drawINTRO hides introImg[3] when aniCount%4 is 0. The
		// image is therefore off at 0 and 4 and on at 1–3 and 5–7, which makes it blink.
		if(aniCount > 7)
		{
			aniCount = 0;
		}
	}

	private void drawINTRO(Canvas g, Paint p, int cX,  int cY)
	{
		Utils_Draw.drawImage(g, p, viewerPlay.gameBackImg[GameInfo.theme], cX, cY, 3);
	
		Utils_Draw.drawImage(g, p, introImg[1], cX + 330 - 60 - 70, cY - 600, 0);
		Utils_Draw.drawImage(g, p, introImg[2], cX + 330 - 60 - 70 - 70 - 70, cY - 600, 0);
		Utils_Draw.drawImage(g, p, introImg[0], cX, cY - 100, 3);
		
		if(aniCount%4!=0)
		{
			Utils_Draw.drawImage(g, p, introImg[3], cX, cY + 350, 3);
		}
		
		GameInfo.mainViewer.drawButton1(g, p, (cX) - 140, cY + 420, 14);
		Utils_Draw.drawImage(g, p, viewerPlay.shareImg, cX - 76, cY + 420 + 16, 0);
		
		if(GameInfo.theme == 0)
		{
			Utils_Draw.setColor(p, "#1e4412");
		}
		else
		{
			Utils_Draw.setColor(p, "#1a2638");
		}
		
		Utils_Draw.drawString(g, p, "공유하기", cX - 140 + 108, cY + 420 + 14, 0, 28);
	}
	
	private void pressedINTRO(float x, float y)
	{
		// Only the share button box is excluded; a tap anywhere else starts play.
		if(x > GameInfo.cX - 140 && x < GameInfo.cX + 140
				&& y > GameInfo.cY + 420 && y < GameInfo.cY + 420 + 70)
		{
			GameInfo.soundManager.playFirstEffect(0, false);
			GameInfo.mainActivity.shareGameLink(GameInfo.mainActivity.getString(R.string.app_name), GameInfo.WEB_LINK_URL + GameInfo.mainActivity.getPackageName());
		}
		else
		{
			GameInfo.soundManager.playFirstEffect(3, false);

			//이벤트 모드면 바로 게임 진행 처리
			if(GameInfo.game_mode == 99 && GameInfo.npc_count == 0)
			{
				GameInfo.game_mode = 0;
				GameInfo.pan_money.setValue(100L);

				GameInfo.mainViewer.player[0].money.init(0);
				GameInfo.mainViewer.player[0].money.calculatePlus(100000);
				GameInfo.mainViewer.player[0].imgKind = 0;

				GameInfo.mainViewer.player[1].money.init(0);
				GameInfo.mainViewer.player[1].money.calculatePlus(100000);
				GameInfo.mainViewer.player[1].imgKind = 0;

				// save_money is cleared and then set to player 0's money, so the saved total
				// matches what was just set.
				Utils.array_Init(GameInfo.save_money, 0);
				Utils.bigNumberPlus(GameInfo.save_money, GameInfo.mainViewer.player[0].money.getMoney());
				GameInfo.saveData.dataSave(SaveData.ALL_DATA);
				GameInfo.mainViewer.player[0].writePlayerData(0);
				GameInfo.mainViewer.player[1].writePlayerData(1);

				viewerPlay.setStateViewer(viewerPlay.s_PUSH);
			}
			else
			{
				// save_point 1 restores the saved game and waits instead of starting a new one.
				if(GameInfo.save_point == 1)
				{	//로딩모드
					viewerPlay.matGoPlay.loadPlayData(GameInfo.saveData.getPlayDataName(), GameInfo.saveData.getPlayDataLength());
					viewerPlay.setStateViewer(viewerPlay.s_WAIT);
				}
				else
				{
					viewerPlay.setStateViewer(viewerPlay.s_PUSH);
				}
			}
		}

		
	}

	private void backKeyINTRO()
	{
		GameInfo.soundManager.playFirstEffect(2, false);
		GameInfo.mainActivity.finish();
	}

	private void drawHOUSE_AD(Canvas g, Paint p, int cX,  int cY)
	{
		drawINTRO(g, p, cX, cY);

		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(160);
		Utils_Draw.fillRect(g, p, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		p.setAlpha(255);

		Utils_Draw.setColor(p, "#ffffff");
		Utils_Draw.fillRoundRect(g,p,cX-300,cY-320,600,700,50,50);

		// The exit icon uses absolute y 50 rather than a cY offset. The close hit box (y 40–113)
		// uses the same absolute position.
		Utils_Draw.drawImage(g, p, viewerPlay.exitImg, cX+300, 50, 3);

		p.setTypeface(GameInfo.TEXT_FONT);
		Utils_Draw.setColor(p,"#000000");
		Utils_Draw.drawString(g,p,ad_title,cX-270+10, cY-320 + 15,0,28);
		Utils_Draw.drawString(g,p,"AD",cX+270-10, cY-320 + 15,2,28);

		Utils_Draw.setColor(p,"#a7a7a7"); // 광고가 실제로 들어갈 화면이라는 뜻
		Utils_Draw.fillRect(g,p,cX-270,cY-320 + 60,540,360);

		if(bannerBitmap != null)
		{
			Utils_Draw.drawImage(g,p,bannerBitmap,cX,cY-320 + 60,1);	// 서버로부터 받은 이미지를 보여주면 됨
		}

		GameInfo.mainViewer.drawButton(g, p, GameInfo.mainViewer.button109Img3, cX-120, cY-250 + 380 + 60, 12);
		Utils_Draw.setColor(p,"#A9322A");
		Utils_Draw.drawString(g,p,"PLAY",cX,cY-250 + 380 + 60 + 12, 1,60);
	}


	private void pressedHOUSE_AD(float x, float y)
	{
		// The close box is tested first, so it wins over the card area it may overlap. A tap on
		// the card opens download_uri and keeps the popup shown.
		if(x > GameInfo.cX + 300 - 10 && x < GameInfo.cX + 300 + 53 + 10
				&& y > 40 && y < 113)
		{
			backKeyHOUSE_AD();
		}
		else if(x > GameInfo.cX - 270 && x < GameInfo.cX + 270
				&& y > GameInfo.cY - 320 && y < GameInfo.cY - 320 + 700)
		{
			GameInfo.mainActivity.goWEBLINK(download_uri);
		}
	}

	private void backKeyHOUSE_AD()
	{
		GameInfo.soundManager.playFirstEffect(2, false);
		state = S_INTRO;
	}

	/**
	 * Downloads the banner off the UI thread. onPostExecute runs on the UI thread and updates the
	 * outer fields there.
	 */
	private class SaveImageFromUrl extends AsyncTask<String, Void, Boolean>
	{
		private String bannerUrl = null;
		private String bannerSaveName = null;
		
		@Override
		protected Boolean doInBackground(String... param)
		{
			bannerSaveName = param[0];
			bannerUrl = param[1];

			// The result is just whether isSaveBitmapFromURL saved the file under bannerSaveName.
			if(Utils.isSaveBitmapFromURL(bannerSaveName, bannerUrl))
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			// On failure adChecksum is left unchanged, so the next version check tries the
			// download again. On success the checksum is saved with the setup data, and later
			// launches reuse the file.
			if(result)
			{
				bannerBitmap = Utils.byte_image_Load(BANNER_FILE_NAME);
				GameInfo.adChecksum = checksum;
				GameInfo.saveData.dataSave(SaveData.SETUP_DATA);
			}
		}
	}
}
