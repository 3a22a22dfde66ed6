/*
 * Shows a bankruptcy screen over the dimmed board and lets the player either wipe the game data
 * and start over or watch a video ad to be revived. A state field steers run, paint and
 * pointPressed through three screens: a choice screen with an animated drop-in image, a yes/no
 * confirm dialog and a result notice. Choosing the reset wipes data at once through dataINIT.
 * Choosing the ad asks the event handler to show a video and then waits; only chargeResult with a
 * rewarded result restores money, saves and moves on. Confirming the result hands control back to
 * viewerPlay through setStateViewer.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils_Draw;

public class PlayState_REVIVAL implements StateView{

	/**
	 * The state values: S_REVIVAL is the two-button choice screen, S_REVIVAL_SELECT the confirm
	 * dialog and S_REVIVAL_RESULT the outcome notice; state holds one of them and run, paint and
	 * pointPressed all dispatch on it.
	 */
	private final int S_REVIVAL = 0;
	private final int S_REVIVAL_SELECT = 1;
	private final int S_REVIVAL_RESULT = 2;

	private int state;
	private int sub_state;
	private int before_state;
	/**
	 * select records which button was pressed on the choice screen: 1 resets the data and 2
	 * revives through a video ad. It carries into the confirm and result screens, which branch
	 * their text and actions on it, and a "no" leaves it set until the next press overwrites it.
	 */
	private int select;
	private int win_ani;
	private int result_state;

	/**
	 * aniCount is the frame number read by drawREVIVAL, and speedCount counts run ticks between
	 * frame steps.
	 */
	private int aniCount;
	private int speedCount;

	private ViewerPlay viewerPlay;

	public PlayState_REVIVAL(ViewerPlay viewerPlay){
		this.viewerPlay = viewerPlay;
	}

	@Override
	public void returnState() {

	}

	@Override
	public void init() {
		// init has to run before the first run or paint, because it rewinds the animation and puts
		// the view back on the choice screen.
		before_state = 0;
		sub_state = 0;
		select = 0;
		win_ani = 0;
		aniCount = 0;
		speedCount = 0;
		state = S_REVIVAL;
	}

	@Override
	public void run() {
		// Only the choice screen animates, so aniCount freezes while the dialog is open and
		// resumes from the same frame on return.
		switch(state){
		case S_REVIVAL:
			runREVIVAL();
			break;
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// The board and cards are drawn under every state and then dimmed by a black 720x1280
		// rectangle at alpha 120, centred on (cX, cY), so each overlay reads above a darkened
		// game.
		viewerPlay.drawBOTTOM_PAN(canvas, paint, GameInfo.cX, GameInfo.cY, 2);
		viewerPlay.drawALL_PAE(canvas, paint, GameInfo.cX, GameInfo.cY, 0, false);

		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);

		switch(state){
		case S_REVIVAL:
			drawREVIVAL(canvas, paint, GameInfo.cX, GameInfo.cY, aniCount);
			break;

		case S_REVIVAL_SELECT:
			drawREVIVAL_SELECT(canvas, paint, GameInfo.cX, GameInfo.cY);
			break;

		case S_REVIVAL_RESULT:
			drawREVIVAL_RESULT(canvas, paint, GameInfo.cX, GameInfo.cY);
			break;
		}

	}

	@Override
	public void pointPressed(float px, float py) {
		switch(state){
		case S_REVIVAL:
			pressedREVIVAL(px, py);
			break;

		case S_REVIVAL_SELECT:
			pressedREVIVAL_SELECT(px, py);
			break;

		case S_REVIVAL_RESULT:
			pressedREVIVAL_RESULT(px, py);
			break;
		}

	}

	@Override
	public void pointDragged(float px, float py) {

	}

	@Override
	public void pointReleased(float px, float py) {

	}

	@Override
	public void backKeyPressed() {

	}

	@Override
	public void setSubState(int subState) {

	}

	@Override
	public void chargeResult(int result) {
		// Only VIDEO_AD_REWARDED triggers the revival. Any other result leaves the confirm dialog up and
		// changes no money. The state switches only after revivalProcess has saved.
		if(result == StateView.VIDEO_AD_REWARDED){
			revivalProcess();
			state = S_REVIVAL_RESULT;
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public boolean isEventPossible() {

		return false;
	}

	private void revivalProcess(){
		// With npc_count 0 both players restart at 100000 each. Otherwise player 0 is rebuilt from
		// zero to save_money and player 1 loses that same amount; for example, save_money 50000
		// leaves player 0 at 50000 and lowers player 1 by 50000.
		if(GameInfo.npc_count == 0){
			GameInfo.mainViewer.player[0].money.init(0);
			GameInfo.mainViewer.player[0].money.calculatePlus(100000);

			GameInfo.mainViewer.player[1].money.init(0);
			GameInfo.mainViewer.player[1].money.calculatePlus(100000);
		}else{
			GameInfo.mainViewer.player[0].money.init(0);
			GameInfo.mainViewer.player[0].money.calculatePlus(GameInfo.save_money);

			GameInfo.mainViewer.player[1].money.calculateMinus(GameInfo.save_money);
		}

		// Clearing save_point, then saving all data and both player files (save_data6 and
		// save_data7), commits the revival to storage before chargeResult switches to the result
		// screen.
		GameInfo.save_point = 0;

		GameInfo.saveData.dataSave(SaveData.ALL_DATA);

		GameInfo.mainViewer.player[0].writePlayerData(0);
		GameInfo.mainViewer.player[1].writePlayerData(1);
	}

	void runREVIVAL(){
		// Each run tick bumps speedCount, and once it passes ANI_SPEED the frame advances. Frames
		// count 0 to 15 and then wrap to 4, so frames 1 to 3 (the drop-in) play once after init
		// while 4 to 15 loop; with ANI_SPEED 2 a frame lasts 3 ticks and one loop spans 36 ticks.
		if(++speedCount > viewerPlay.ANI_SPEED){
			speedCount = 0;
			aniCount++;

			if(aniCount > 15){
				aniCount = 4;
			}
		}

	}

	void drawREVIVAL(Canvas canvas, Paint paint, int px, int py, int ani){

		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawWindow3(canvas, paint, px, py - 320, 10);
		}else{
			GameInfo.mainViewer.drawWindow3_blue(canvas, paint, px, py - 320, 10);
		}

		GameInfo.mainViewer.drawButton5(canvas, paint, px - 165, py - 100, 66);

		if(GameInfo.theme == 0){
			Utils_Draw.setColor(paint, "#1e4412");
		}else{
			Utils_Draw.setColor(paint, "#1a2638");
		}
		Utils_Draw.drawString(canvas, paint, "새 로 하 기", px, py - 100 + 14, 1, 26);

		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawButton6(canvas, paint, px - 165, py , 66);
		}else{
			GameInfo.mainViewer.drawButton6_blue(canvas, paint, px - 165, py , 66);
		}
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "광고보고부활", px + 25, py + 14, 1, 26);
		Utils_Draw.drawImage(canvas, paint, (GameInfo.theme == 0) ? viewerPlay.jackpotImg[1] : viewerPlay.gamePanImg[8], px - 85, py + 14 + 8, 1);

		// Frame 0 draws no image. Frames 1 and 2 draw resultImg[0] 300 and 150 above its rest line
		// at py-200, frame 3 adds resultImg[19] and drops 10 below it, frame 4 rebounds 10 above,
		// and frame 5 onward rests. Because the loop re-enters at 4, the small bounce repeats
		// every cycle.
		if(ani == 1){
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], px, py - 320 + 120 - 300, 3);
		}else if(ani == 2){
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], px, py - 320 + 120 - 150, 3);
		}else if(ani == 3){
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[19], px, py - 320, 1);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], px, py - 320 + 120 + 10, 3);
		}else if(ani == 4){
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[19], px, py - 320, 1);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], px, py - 320 + 120 - 10, 3);
		}else if(ani >= 5){
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[19], px, py - 320, 1);
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[0], px, py - 320 + 120, 3);
		}

	}

	void pressedREVIVAL(float px, float py){
		// Both buttons share the x span cX-170 to cX+170. The upper one (reset, select 1) covers y
		// cY-100 to cY-32 and the lower one (ad revival, select 2) covers y cY to cY+68. A press
		// in the 32-pixel gap between them does nothing.
		if((px > GameInfo.cX - 170) && (px < GameInfo.cX + 170)){
			if((py > GameInfo.cY - 100) && (py < GameInfo.cY - 100 + 68)){
				select = 1;
				win_ani = 0;
				state = S_REVIVAL_SELECT;

				GameInfo.soundManager.playFirstEffect(0, false);
			}else if((py > GameInfo.cY) && (py < GameInfo.cY + 68)){
				select = 2;
				win_ani = 0;
				state = S_REVIVAL_SELECT;

				GameInfo.soundManager.playFirstEffect(0, false);
			}
		}

	}

	void drawREVIVAL_SELECT(Canvas canvas, Paint paint, int px, int py){

		// A second black layer at alpha 90 stacks on the alpha 120 dim from paint, so the confirm
		// dialog stands out further.
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);


		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawWindow3(canvas, paint, px, py - 320, 11);
		}else{
			GameInfo.mainViewer.drawWindow3_blue(canvas, paint, px, py - 320, 11);
		}

		// The dialog text follows select: 1 warns that the data will be deleted and asks to start
		// over, and 2 describes returning to the state at the first meeting with this opponent and
		// asks to watch a video.
		if(select == 1){
			Utils_Draw.drawImage(canvas, paint, (GameInfo.theme == 0) ? viewerPlay.resultImg[1] : viewerPlay.resultImgBlue[0], px, py - 320 + 30, 1);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "현재 파산 상태이기 때문에", px, py - 200 + 0, 1, 30);
			Utils_Draw.setColor(paint, "#132a0b");
			Utils_Draw.drawString(canvas, paint, "게임을 종료 하면", px, py - 200 + 35, 1, 30);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "게임 데이터가 삭제 되어", px, py - 200 + 70, 1, 30);
			Utils_Draw.setColor(paint, "#132a0b");
			Utils_Draw.drawString(canvas, paint, "처음부터 다시 시작", px + 50, py - 200 + 105, 2, 30);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "하게 됩니다.", px + 50, py - 200 + 105, 0, 30);
			Utils_Draw.drawString(canvas, paint, "게임을 초기화 하고", px, py - 200 + 140, 1, 30);
			Utils_Draw.drawString(canvas, paint, "새로 시작하겠습니까?", px, py - 200 + 175, 1, 30);
		}else if(select == 2){
			Utils_Draw.drawImage(canvas, paint, viewerPlay.resultImg[4], px, py - 320 + 30, 1);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "지금의 상대와", px, py - 200 + 0, 1, 30);
			Utils_Draw.drawString(canvas, paint, "처음 만났을때 의 상태로", px, py - 200 + 35, 1, 30);
			Utils_Draw.drawString(canvas, paint, "돌아갑니다.", px, py - 200 + 70, 1, 30);
			Utils_Draw.drawString(canvas, paint, "비디오광고를 시청하시고", px, py - 200 + 105, 1, 30);
			Utils_Draw.drawString(canvas, paint, "부활 하시겠습니까?", px, py - 200 + 140, 1, 30);
			Utils_Draw.drawString(canvas, paint, "", px, py - 200 + 175, 1, 30);
		}

		GameInfo.mainViewer.drawButton5(canvas, paint, px - 120 - 90 - 18, py + 50, 37);

		if(GameInfo.theme == 0){
			Utils_Draw.setColor(paint, "#1e4412");
		}else{
			Utils_Draw.setColor(paint, "#1a2638");
		}
		Utils_Draw.drawString(canvas, paint, "아니오", px - 120, py + 50 + 14, 1, 26);

		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawButton6(canvas, paint, px + 120 - 90 - 18, py + 50 , 37);
		}else{
			GameInfo.mainViewer.drawButton6_blue(canvas, paint, px + 120 - 90 - 18, py + 50 , 37);
		}

		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, "예", px + 120, py + 50 + 14, 1, 26);
	}

	void pressedREVIVAL_SELECT(float px, float py){
		// "No" spans x cX-230 to cX-10 and "yes" spans x cX+10 to cX+230, both at y cY+50 to
		// cY+120. "No" only returns to the choice screen, with its animation where it stopped.
		if((px > GameInfo.cX - 120 - 110) && (px < GameInfo.cX - 120 + 110)){
			if((py > GameInfo.cY + 50) && (py < GameInfo.cY + 50 + 70)){
				state = S_REVIVAL;

				GameInfo.soundManager.playFirstEffect(2, false);
			}
		}else if((px > GameInfo.cX + 120 - 110) && (px < GameInfo.cX + 120 + 110)){
			if((py > GameInfo.cY + 50) && (py < GameInfo.cY + 50 + 70)){

				GameInfo.soundManager.playFirstEffect(0, false);

				if(select == 1){ //부활 없이 초기화 하고 시작
					// dataINIT(0) wipes the game data immediately, before the result notice shows,
					// so the confirm press afterwards only has to route to the intro.
					GameInfo.mainViewer.dataINIT(0);
					win_ani = 0;
					state = S_REVIVAL_RESULT;

					GameInfo.mainActivity.onSendEvent(MainActivity.BANKRUPTCY_NAME, MainActivity.BANKRUPTCY_NEW);
				}else if(select == 2){//비디오 시청 후 부활
					// State does not change here. The dialog stays up until chargeResult(VIDEO_AD_REWARDED)
					// arrives.
					GameInfo.eventHandler.setMessage(GameInfo.AD_VIDEO, GameInfo.SHOW);
					GameInfo.mainActivity.onSendEvent(MainActivity.BANKRUPTCY_NAME, MainActivity.BANKRUPTCY_REWARD);
				}
			}
		}

	}

	void drawREVIVAL_RESULT(Canvas canvas, Paint paint, int px, int py){
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX - 360, GameInfo.cY - 640, 720, 1280);
		paint.setAlpha(255);

		if(GameInfo.theme == 0){
			GameInfo.mainViewer.drawWindow3(canvas, paint, px, py - 250, 7);
		}else{
			GameInfo.mainViewer.drawWindow3_blue(canvas, paint, px, py - 250, 7);
		}

		if(select == 1){
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "", px, py - 250 + 60, 1, 30);
			Utils_Draw.drawString(canvas, paint, "게임 데이터가 초기화 되었습니다.", px, py - 250 + 95, 1, 30);
			Utils_Draw.drawString(canvas, paint, "게임이 새로 시작 됩니다.", px, py - 250 + 130, 1, 30);
			Utils_Draw.drawString(canvas, paint, "", px, py - 250 + 165, 1, 30);
		}else if(select == 2){
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "부활에 성공 하였습니다.", px, py - 250 + 60, 1, 30);
			Utils_Draw.drawString(canvas, paint, "지금의 상대와 처음 만났을때의", px, py - 250 + 95, 1, 30);
			Utils_Draw.drawString(canvas, paint, "상태로 돌아갑니다.", px, py - 250 + 130, 1, 30);
			Utils_Draw.drawString(canvas, paint, "", px, py - 250 + 165, 1, 30);
		}

		GameInfo.mainViewer.drawButton5(canvas, paint, px - 90 - 18, py - 20, 37);

		if(GameInfo.theme == 0){
			Utils_Draw.setColor(paint, "#1e4412");
		}else{
			Utils_Draw.setColor(paint, "#1a2638");
		}
		Utils_Draw.drawString(canvas, paint, "확 인", px, py - 20 + 14, 1, 26);
	}

	void pressedREVIVAL_RESULT(float px, float py){
		// The confirm button spans x cX-110 to cX+110 and y cY-20 to cY+50. After a reset it goes
		// to s_INTRO. Otherwise it sets WhaToo.winner to 0 and nagari to 1 before switching to
		// s_PUSH.
		if((px > GameInfo.cX - 110) && (px < GameInfo.cX + 110)){
			if((py > GameInfo.cY - 20) && (py < GameInfo.cY - 20 + 70)){
				if(select == 1){
					GameInfo.soundManager.playFirstEffect(0, false);
					viewerPlay.setStateViewer(viewerPlay.s_INTRO);
				}else{
					GameInfo.soundManager.playFirstEffect(3, false);

					WhaToo.winner = 0;
					WhaToo.nagari = 1;
					viewerPlay.setStateViewer(viewerPlay.s_PUSH);
				}

			}
		}
	}

}
