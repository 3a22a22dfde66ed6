/*
 * Holds the game's screen metrics, shared window, button and number bitmaps, and the two
 * PlayerData objects, and forwards the game loop (run, paint, touch and back key) to whichever
 * Viewable is current. The constructor measures the physical display and derives scale factors
 * against the logical GameInfo size, then starts a background thread that loads save data, both
 * players and every image before it installs ViewerPlay. Until that state exists, run only cycles
 * ani_count and paint only clears to black. Touch input is divided by the scale factors so states
 * work in logical coordinates. dataINIT and nextNPC_Set reset or advance progress and persist it.
 */
package kr.co.brarotia.funmatgo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.Utils;
import kr.co.brarotia.utility.Utils_Draw;

public class MainViewer {

	/**
	 * Slot 0 is read and written as player record 0 and slot 1 as record 1; both stay null until
	 * the loader thread creates them.
	 */
	public PlayerData[] player = new PlayerData[2];

	/**
	 * Each window array holds three pieces: index 0 is drawn first at the top, index 1 is repeated
	 * below it, and index 2 closes the bottom, as the drawWindow methods use them.
	 */
	Bitmap[] win1Img = new Bitmap[3];
	Bitmap[] win2Img = new Bitmap[3];
	Bitmap[] win2ImgBlue = new Bitmap[3];
	Bitmap[] win3Img = new Bitmap[3];
	Bitmap[] win4Img = new Bitmap[3];
	Bitmap[] win3ImgBlue = new Bitmap[3];
	Bitmap[] win4ImgBlue = new Bitmap[3];

	/**
	 * Each button array holds three pieces laid out left to right: index 0 first, index 1
	 * repeated, index 2 last, as the drawButton methods use them.
	 */
	Bitmap[] button1Img = new Bitmap[3];
	Bitmap[] button2Img = new Bitmap[3];
	Bitmap[] button2ImgBlue = new Bitmap[3];
	Bitmap[] button3Img = new Bitmap[3];
	Bitmap[] button3ImgBlue = new Bitmap[3];
	Bitmap[] button5Img = new Bitmap[3];
	Bitmap[] button6Img = new Bitmap[3];
	Bitmap[] button6ImgBlue = new Bitmap[3];
	Bitmap[] button8Img = new Bitmap[3];
	Bitmap[] button109Img3 = new Bitmap[3];

	/**
	 * Filled from i_number_0 to i_number_11 by imageLoad; the blue set has only three entries.
	 */
	Bitmap[] numberImg = new Bitmap[12];
	Bitmap[] numberImgBlue = new Bitmap[3];

	Bitmap numberUnitImg;

	/**
	 * Counts 0 to 9 and wraps, but only while no viewer state is installed.
	 */
	private int ani_count;

	/**
	 * Written once by the loader thread and read by the loop and input callbacks; volatile makes
	 * that single assignment visible to them without locking.
	 */
	private volatile Viewable viewerState;

	private Context context;

	/**
	 * Real physical pixel size of the default display, used as the numerator of the scale factors
	 * and as the size of the clear rectangle in paint.
	 */
	private float fullWidth, fullHeight;

	/**
	 * Physical pixels per logical pixel; input coordinates are divided by these before they reach
	 * the current state.
	 */
	public float scaleSizeX, scaleSizeY;

	private Paint paint;

	public MainViewer(Context context) {
		this.context = context;
		
		// getRealMetrics reports the full display size, system bar areas included; older APIs fall
		// back to the default Display's width and height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			//이 기능은 JELLY_BEAN_MR1 버전 이후부터 제공되는 기능입니다.
			DisplayMetrics dm = new DisplayMetrics();
			GameInfo.mainActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
			fullWidth = dm.widthPixels;
			fullHeight = dm.heightPixels;
		}
		else{
			Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			fullWidth = display.getWidth();
			fullHeight = display.getHeight();
		}
		
		
		
		Utils.DebugLog("screenWidth : "+fullWidth );
		Utils.DebugLog("screenHeight : "+fullHeight );

		// Must run after fullWidth and fullHeight are set, because the scale factors divide by
		// them.
		setScreenInfo(GameInfo.lcdWidth, GameInfo.lcdHeight);

		// 이미지가 없는 상태에서 초기화 등을 수행
		paint = new Paint();
		paint.setTypeface(GameInfo.TEXT_FONT);

		// 초기 변수 설정
		initialize();
	}

	/**
	 * Heavy loading runs off the calling thread, so the constructor returns at once and callers
	 * see a null state until loading finishes.
	 */
	private void initialize() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				player[0] = new PlayerData(context);
				player[1] = new PlayerData(context);

				// Saved data is loaded before either player reads its record.
				GameInfo.saveData.dataLoad(SaveData.ALL_DATA);
				
				
				player[0].readPlayerData(0);
				player[1].readPlayerData(1);
				
				// 게임 이미지 로딩
				imageLoad();

				// 로딩이 끝나면 플레이 상태로 변경
				viewerState = new ViewerPlay();

			}
		}).start();

	}

	/**
	 * Loads each three-piece set by appending its index to a fixed asset path, so the arrays'
	 * lengths decide how many files are requested.
	 */
	public void imageLoad() {
		
		for(int i=0;i<win1Img.length;i++){
			win1Img[i] = Utils.image_Load("image/window/i_win1_"+i+".png");
		}
		
		for(int i=0;i<win2Img.length;i++){
			win2Img[i] = Utils.image_Load("image/window/i_win2_"+i+".png");
		}
		
		for(int i=0;i<win2ImgBlue.length;i++){
			win2ImgBlue[i] = Utils.image_Load("image/window/i_blue_win2_"+i+".png");
		}
		
		for(int i=0;i<win3Img.length;i++){
			win3Img[i] = Utils.image_Load("image/window/i_win3_"+i+".png");
		}
		
		for(int i=0;i<win4Img.length;i++){
			win4Img[i] = Utils.image_Load("image/window/i_win4_"+i+".png");
		}
		
		for(int i=0;i<win3ImgBlue.length;i++){
			win3ImgBlue[i] = Utils.image_Load("image/window/i_blue_win3_"+i+".png");
		}
		
		for(int i=0;i<win4ImgBlue.length;i++){
			win4ImgBlue[i] = Utils.image_Load("image/window/i_blue_win4_"+i+".png");
		}
		
		
		
		for(int i=0;i<button1Img.length;i++){
			button1Img[i] = Utils.image_Load("image/button/i_btn_1_"+i+".png");
		}
		
		for(int i=0;i<button2Img.length;i++){
			button2Img[i] = Utils.image_Load("image/button/i_btn_2_"+i+".png");
		}
		
		for(int i=0;i<button2ImgBlue.length;i++){
			button2ImgBlue[i] = Utils.image_Load("image/button/i_blue_btn_2_"+i+".png");
		}
		
		for(int i=0;i<button3Img.length;i++){
			button3Img[i] = Utils.image_Load("image/button/i_btn_3_"+i+".png");
		}
		
		for(int i=0;i<button3ImgBlue.length;i++){
			button3ImgBlue[i] = Utils.image_Load("image/button/i_blue_btn_3_"+i+".png");
		}
		
		for(int i=0;i<button5Img.length;i++){
			button5Img[i] = Utils.image_Load("image/button/i_btn_5_"+i+".png");
		}
		
		for(int i=0;i<button6Img.length;i++){
			button6Img[i] = Utils.image_Load("image/button/i_btn_6_"+i+".png");
		}
		
		for(int i=0;i<button6ImgBlue.length;i++){
			button6ImgBlue[i] = Utils.image_Load("image/button/i_blue_btn_6_"+i+".png");
		}
		
		for(int i=0;i<button8Img.length;i++){
			button8Img[i] = Utils.image_Load("image/button/i_btn_8_"+i+".png");
		}
		
		for(int i=0;i<button109Img3.length;i++){
			button109Img3[i] = Utils.image_Load("image/button/i_button3_109_"+i+".png");
		}
		
		
		
		for(int i=0;i<numberImg.length;i++){
			numberImg[i] = Utils.image_Load("image/number/i_number_"+i+".png");
		}
		
		for(int i=0;i<numberImgBlue.length;i++){
			numberImgBlue[i] = Utils.image_Load("image/number/i_blue_number_"+i+".png");
		}
		
		numberUnitImg = Utils.image_Load("image/number/i_numberUnit_0.png");
		
		
		
		// connectingImg is declared further down, but field initializers run before the
		// constructor body, so the array exists by the time the loader thread gets here.
		for(int i=0;i<connectingImg.length;i++){
			connectingImg[i] = Utils.image_Load("image/intro/i_connecting_"+i+".png");
		}

	}

	/**
	 * Sets the logical centre and the scale factors. Example: physical 1080x1920 with logical
	 * 720x1280 gives cX 360, cY 640 and scale 1.5 on both axes. The centre uses integer division,
	 * so an odd width drops the half pixel.
	 */
	public void setScreenInfo(int screen_Width, int screen_Height) {

		GameInfo.cX = screen_Width / 2;
		GameInfo.cY = screen_Height / 2;
		scaleSizeX = fullWidth / screen_Width;
		scaleSizeY = fullHeight / screen_Height;

	}

	/**
	 * Delegates one tick to the current state; before loading completes it only advances the wait
	 * counter.
	 */
	public void run() {

		if (viewerState != null) {
			viewerState.run();
		} else {

			ani_count++;

			if (ani_count > 9) {
				ani_count = 0;
			}

		}
		// 각각의 viewerState의 run()을 호출하여 동작
		// viewerState의 값을 이용해 로딩, 펀칭화면, 인트로, 메인메뉴 등을 제어

	}

	/**
	 * Fills the whole canvas with black first, reaching above the top edge as well, so nothing
	 * from the previous frame shows through before the state draws.
	 */
	public void paint(Canvas c) {

		// 각각의 viewerState의 paint()를 호출하여 그리기 동작
		// viewerState의 값을 이용해 로딩, 펀칭화면, 인트로, 메인메뉴 등을 그리기

		paint.setAntiAlias(true);
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		Utils_Draw.fillRect(c, paint, 0, -100, fullWidth, fullHeight +100);

		if (viewerState != null) {
			viewerState.paint(c, paint);
		}
	}

	/**
	 * Converts to logical coordinates. Example: a touch at x 540 with scaleSizeX 1.5 reaches the
	 * state as 360.
	 */
	public void pointPressed(float x, float y) {
		// 각각의 viewerState의 pointPressed()를 호출
		if(viewerState != null)
			viewerState.pointPressed(x/scaleSizeX, y/scaleSizeY);
	}

	public void pointReleased(float x, float y) {
		// 각각의 viewerState의 pointReleased()를 호출
		if(viewerState != null)
			viewerState.pointReleased(x/scaleSizeX, y/scaleSizeY);
	}

	public void pointDragged(float x, float y) {
		// 각각의 viewerState의 pointDragged()를 호출
		if(viewerState != null)
			viewerState.pointDragged(x/scaleSizeX, y/scaleSizeY);
	}

	/**
	 * Only the back key is forwarded, and the state's keyPressed receives no key code; every other
	 * key is ignored.
	 */
	public void keyPressed(int keyCode) {
		// 각각의 viewerState의 keyPressed()를 호출
		if (viewerState != null) {
			switch (keyCode) { // 시스템에 따른 키 설정
			case KeyEvent.KEYCODE_BACK: // 백키처리
				viewerState.keyPressed();
				break;
			}
		}
	}
	
	public void keyReleased(int keyCode) {}
	
	
	/**
	 * Stacks a vertical panel: top piece at my, count middle pieces below it, then the bottom
	 * piece. Example: top height 40, middle height 20, count 3 puts middles at my+40, my+60 and
	 * my+80 and the bottom at my+100; with count 0 the bottom sits directly under the top.
	 */
	public void drawWindow1(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win1Img[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win1Img[1], mx, my+win1Img[0].getHeight()+(win1Img[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win1Img[2], mx, my+win1Img[0].getHeight()+(win1Img[1].getHeight()*count), 1);
		
	}
	
	/**
	 * Same vertical stacking as drawWindow1, using the win2 pieces.
	 */
	public void drawWindow2(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win2Img[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win2Img[1], mx, my+win2Img[0].getHeight()+(win2Img[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win2Img[2], mx, my+win2Img[0].getHeight()+(win2Img[1].getHeight()*count), 1);
		
	}
	
	/**
	 * Same vertical stacking, using the blue win2 pieces.
	 */
	public void drawWindow2_blue(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win2ImgBlue[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win2ImgBlue[1], mx, my+win2ImgBlue[0].getHeight()+(win2ImgBlue[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win2ImgBlue[2], mx, my+win2ImgBlue[0].getHeight()+(win2ImgBlue[1].getHeight()*count), 1);
		
	}
	
	/**
	 * Same vertical stacking, using the win3 pieces.
	 */
	public void drawWindow3(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win3Img[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win3Img[1], mx, my+win3Img[0].getHeight()+(win3Img[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win3Img[2], mx, my+win3Img[0].getHeight()+(win3Img[1].getHeight()*count), 1);
		
	}
	
	public void drawWindow3_blue(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win3ImgBlue[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win3ImgBlue[1], mx, my+win3ImgBlue[0].getHeight()+(win3ImgBlue[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win3ImgBlue[2], mx, my+win3ImgBlue[0].getHeight()+(win3ImgBlue[1].getHeight()*count), 1);
		
	}
	
	/**
	 * Same vertical stacking, using the win4 pieces.
	 */
	public void drawWindow4(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win4Img[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win4Img[1], mx, my+win4Img[0].getHeight()+(win4Img[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win4Img[2], mx, my+win4Img[0].getHeight()+(win4Img[1].getHeight()*count), 1);
		
	}
	
	public void drawWindow4_blue(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, win4ImgBlue[0], mx, my, 1);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, win4ImgBlue[1], mx, my+win4ImgBlue[0].getHeight()+(win4ImgBlue[1].getHeight()*i), 1);
		}
		
		Utils_Draw.drawImage(canvas, paint, win4ImgBlue[2], mx, my+win4ImgBlue[0].getHeight()+(win4ImgBlue[1].getHeight()*count), 1);
		
	}
	
	
	
	/**
	 * Lays out a horizontal button: left cap at mx, count middle pieces to its right, then the
	 * right cap. Example: left width 30, middle width 10, count 4 puts middles at mx+30 to mx+60
	 * and the right cap at mx+70.
	 */
	public void drawButton1(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button1Img[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button1Img[1], mx+button1Img[0].getWidth()+(button1Img[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button1Img[2], mx+button1Img[0].getWidth()+(button1Img[1].getWidth()*count), my, 0);
		
	}
	
	public void drawButton2(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button2Img[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button2Img[1], mx+button2Img[0].getWidth()+(button2Img[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button2Img[2], mx+button2Img[0].getWidth()+(button2Img[1].getWidth()*count), my, 0);
		
	}
	
	public void drawButton2_blue(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button2ImgBlue[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button2ImgBlue[1], mx+button2ImgBlue[0].getWidth()+(button2ImgBlue[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button2ImgBlue[2], mx+button2ImgBlue[0].getWidth()+(button2ImgBlue[1].getWidth()*count), my, 0);
		
	}
	
	
	public void drawButton3(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button3Img[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button3Img[1], mx+button3Img[0].getWidth()+(button3Img[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button3Img[2], mx+button3Img[0].getWidth()+(button3Img[1].getWidth()*count), my, 0);
		
	}
	
	public void drawButton3_blue(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button3ImgBlue[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button3ImgBlue[1], mx+button3ImgBlue[0].getWidth()+(button3ImgBlue[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button3ImgBlue[2], mx+button3ImgBlue[0].getWidth()+(button3ImgBlue[1].getWidth()*count), my, 0);
		
	}
	
	public void drawButton5(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button5Img[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button5Img[1], mx+button5Img[0].getWidth()+(button5Img[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button5Img[2], mx+button5Img[0].getWidth()+(button5Img[1].getWidth()*count), my, 0);
		
	}
	
	public void drawButton6(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button6Img[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button6Img[1], mx+button6Img[0].getWidth()+(button6Img[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button6Img[2], mx+button6Img[0].getWidth()+(button6Img[1].getWidth()*count), my, 0);
		
	}
	
	public void drawButton6_blue(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button6ImgBlue[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button6ImgBlue[1], mx+button6ImgBlue[0].getWidth()+(button6ImgBlue[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button6ImgBlue[2], mx+button6ImgBlue[0].getWidth()+(button6ImgBlue[1].getWidth()*count), my, 0);
		
	}
	
	
	public void drawButton8(Canvas canvas, Paint paint, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, button8Img[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, button8Img[1], mx+button8Img[0].getWidth()+(button8Img[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, button8Img[2], mx+button8Img[0].getWidth()+(button8Img[1].getWidth()*count), my, 0);
		
	}
	
	
	/**
	 * Generic form of the drawButton methods for any array whose indexes 0, 1 and 2 are the left,
	 * middle and right pieces; an array shorter than three entries fails with an index error.
	 */
	public void drawButton(Canvas canvas, Paint paint, Bitmap[] m_image, float mx, float my, int count){
		
		Utils_Draw.drawImage(canvas, paint, m_image[0], mx, my, 0);
		
		for(int i=0;i<count;i++){
			Utils_Draw.drawImage(canvas, paint, m_image[1], mx+m_image[0].getWidth()+(m_image[1].getWidth()*i), my, 0);
		}
		
		Utils_Draw.drawImage(canvas, paint, m_image[2], mx+m_image[0].getWidth()+(m_image[1].getWidth()*count), my, 0);
		
	}
	
	
	
	
	
	/**
	 * Five animation frames, loaded from i_connecting_0 to i_connecting_4.
	 */
	private Bitmap[] connectingImg = new Bitmap[5];
	
	/**
	 * Dims a 720x1280 area centred on the logical centre, then draws one frame chosen by ani_count
	 * modulo 5, so any non-negative counter value is valid.
	 */
	public void drawConnecting(Canvas canvas, Paint paint, int ani_count){
		
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cX-360, GameInfo.cY-640, 720, 1280);
		// Restores full opacity because the Paint is shared; without this, later drawing with the
		// same Paint would stay translucent.
		paint.setAlpha(255);
		Utils_Draw.drawImage(canvas, paint, connectingImg[ani_count%5], GameInfo.cX, GameInfo.cY, 3);
		
	}
	
	
	/**
	 * Resets game progress to its starting values: stake 100, player 0's money to zero and both
	 * streaks to zero. It then saves the shared data and player 0's record.
	 */
	void dataINIT(int npc_no){
		
		WhaToo.winner = 0;
		GameInfo.save_point = 0;
		GameInfo.popup = 0;
		GameInfo.game_mode = 99;
		GameInfo.npc_count = 0;

		GameInfo.pan_money.setValue(100);
		player[0].money.init(0);
		player[0].streak_win = 0;
		player[0].streak_lose = 0;
		
		GameInfo.saveData.dataSave(SaveData.ALL_DATA);
		player[0].writePlayerData(0);
		
	}
	
	/**
	 * Advances to the next opponent: records one more bankruptcy for player 0, raises npc_count,
	 * reports npc_count+1 to the level leaderboard, then sets the stake and the opponent's
	 * starting money and saves everything.
	 */
	void nextNPC_Set(){
		
		long npcMoney;
		
		// NPC 돈 설정
		GameInfo.popup = 0;
		GameInfo.mainViewer.player[0].bankruptcy_count++; // 전적기록
		GameInfo.npc_count++; // 다음 NPC 설정
		
		GameInfo.mainActivity.submitLeaderboards(R.string.leaderboard_level, GameInfo.npc_count+1);
		
		// Once npc_count reaches the last table index, the stake stays at the last table entry and
		// the money gains an extra 5 percent per opponent beyond 53.
		if (GameInfo.npc_count >= (GameInfo.pandon_table.length -1)) {

			GameInfo.pan_money
					.setValue(GameInfo.pandon_table[GameInfo.pandon_table.length -1]); // 판돈
			npcMoney = GameInfo.pan_money.getValue() * 1000
					+ (GameInfo.npc_count * GameInfo.pan_money.getValue())
					* (100 + ((GameInfo.npc_count - 53) * 5));
		} else {
			
			GameInfo.pan_money
					.setValue(GameInfo.pandon_table[GameInfo.npc_count]); // 판돈
			// Example: stake 100 and npc_count 3 give 100*1000 + 3*100*100 = 130000.
			npcMoney = GameInfo.pan_money.getValue() * 1000
					+ (GameInfo.npc_count * GameInfo.pan_money.getValue())
					* 100;
		}
		
		// A negative result means the long multiplication overflowed, so both overflow and very
		// large values are capped at 9e18.
		if (npcMoney < 0 || npcMoney > 9000000000000000000L) {
			npcMoney = 9000000000000000000L;
		}
		
		// Reset before adding, so the opponent starts with exactly npcMoney rather than keeping
		// money from the previous match.
		GameInfo.mainViewer.player[1].money.init(0);
		GameInfo.mainViewer.player[1].money.calculatePlus(npcMoney);

		// 파산 저장포인트로 설정
		Utils.array_Init(GameInfo.save_money, 0);
		Utils.bigNumberPlus(GameInfo.save_money,
				GameInfo.mainViewer.player[0].money.getMoney());
		
		// Shared data is saved before both player records are written.
		GameInfo.saveData.dataSave(SaveData.ALL_DATA);
		GameInfo.mainViewer.player[0].writePlayerData(0);
		GameInfo.mainViewer.player[1].writePlayerData(1);
		
		
	}
	
	
	
}
