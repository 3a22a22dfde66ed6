/*
 * Holds the game's process-wide static state. This includes references to the activity, viewer,
 * sound manager, save data and event handler; the message codes that EventHandler dispatches on;
 * the fixed 720 by 1280 logical screen; settings bytes; and tables of money steps and sound
 * resource IDs. MainView fills in the service references while it is constructed and loads the
 * FirstEffect and Effect tables. None of these fields is synchronized.
 */
package kr.co.brarotia.funmatgo;

import android.graphics.Typeface;

import kr.co.brarotia.utility.ShieldData;
import kr.co.brarotia.utility.SoundManager;

public class GameInfo {
	
	final public static boolean TEST_MODE = false;// 테스트 모드
	/**
	 * The system property is read once when the class loads, so it must be set before GameInfo is
	 * first touched.
	 */
	final public static String API_MAIN_URL = System.getProperty("matgo.api_main_url", "http://203.0.113.10:45003");// 리얼 주소 (setting: -Dmatgo.api_main_url)
	
	/**
	 * Built from API_MAIN_URL at class load, so it follows whatever base the property supplied.
	 */
	final public static String VERSION_CHECK_REQUEST_URL = GameInfo.API_MAIN_URL + "/matgo/version_check.php";
	/**
	 * Assigned in MainView.initialize, so it stays null until the first MainView is built.
	 */
	public static EventHandler eventHandler;
	final static int UPDATE_VERSION_1 = 21;
	final static int UPDATE_VERSION_2 = 21;
	final static String VERSION_CHECK_STORE = "googleplay";
	
	/**
	 * Not derived from BuildConfig.VERSION_NAME, so the two must be changed together.
	 */
	final static String VERSION = "v 1.6.5";// 버전 체크
	final static String DOWN_LINK_URL = "market://details?id=";
	final static String WEB_LINK_URL = "https://play.google.com/store/apps/details?id=";
	final static String PRIVACY_LINK_URL = "http://privacy.example/data_dev1/agreement/personal_bh.txt";
	public static byte game_mode = 0;
	/**
	 * soundManager, saveData and mainViewer are likewise assigned while MainView is constructed.
	 */
	public static SoundManager soundManager;
	public static SaveData saveData;
	public static MainViewer mainViewer;
	public static MainActivity mainActivity;
	
	static boolean start_check = false;
	
	public final static String LOGTAG = "Debug";
	
	/**
	 * Logical resolution of the drawing surface; MainView fixes the surface to this size and
	 * divides the view size by it to get touch scale factors.
	 */
	static final int lcdWidth = 720;
	static final int lcdHeight = 1280;
	
	/**
	 * Two families of codes share values. TOAST through CPC_REWARD_AD go in Message.what, while
	 * ON/OFF, LOAD/SHOW and the DATA codes go in arg1. Overlaps such as TOAST and OFF both being 1
	 * therefore do not collide.
	 */
	static final int ON = 0;
	static final int OFF = 1;
	static final int TOAST = 1;
	static final int SIGNING_IN = 2;
	static final int SAVE_DATA = 3;
	static final int CPC_AD = 4;
	static final int LOAD = 0;
	static final int SHOW = 1;
	static final int AD_VIDEO = 5;
	static final int CPC_REWARD_AD = 6;
	static final int DATA_SELECT = 0;
	static final int DATA_UPDATE = 1;
	static final int DATA_LOAD = 2;
	static int cX;
	static int cY;
	static byte speed = 0;
	public static byte volume = 0;
	static byte vibration = 0;
	static short popup = 0;
	static byte save_point = 0;
	static Typeface NUMBER_FONT = null;
	static Typeface TEXT_FONT = null;
	static byte losePushCheck = 0;
	
	static byte theme = 0;
	static byte adChecksum = 0;
	//돈 1백에서 1억까지의 값
	static final int[] pandon_table = {
		100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 	
		2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000,
		20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000,
		200000, 300000, 400000, 500000, 600000, 700000, 800000, 900000, 1000000, 
		2000000, 3000000, 4000000, 5000000, 6000000, 7000000, 8000000, 9000000, 10000000, 
		20000000, 30000000, 40000000, 50000000, 60000000, 70000000, 80000000, 90000000, 100000000,
    };
	
	static int npc_count = 0;
	static byte effect;
	static int JACKPOT_COUNT = 5;
	static byte showJackpotPopup = 0;
	
	static ShieldData pan_money = new ShieldData();
	static int[] save_money = new int[13];
	
	// 로드 음악 테이블 
    public static int[] BGM = {
    		R.raw.hi_0,
    		R.raw.hi_1,
    		R.raw.hi_2,
    		R.raw.bgm_game,
    		R.raw.bgm_game1,
    };
    
    // 로드 효과음 테이블
    public static int[] FirstEffect = {
    	R.raw.menu_sel,
    	R.raw.menu_move,
    	R.raw.menu_back,
    	R.raw.game_start,
    };
    
    // 로드 효과음 테이블
    public static int[] Effect = {			
		R.raw.vs1,
		R.raw.cardeat0,
		R.raw.cardeat1,
		R.raw.cardeat2,
		R.raw.cardeat_nice,
		R.raw.cardmove_eat,
		R.raw.cardpush, 
		R.raw.bisang_popup,
		R.raw.jokbo_suc, 
		R.raw.ddadak,
		R.raw.fuck,
		R.raw.kiss,
		R.raw.poktan,
		R.raw.godori,
		R.raw.gwang,
		R.raw.hundul,
		R.raw.go,
		R.raw.win,
		R.raw.lost,
		R.raw.mission_on,
		R.raw.mission_win,
		R.raw.my_turn_new,
		R.raw.f_go_1_1,
		R.raw.f_go_2_1,
		R.raw.f_go_3_1,
		R.raw.f_go_4_1,
		R.raw.f_go_5_1,
		R.raw.f_go_6_1,
		R.raw.f_go_7_1,
		R.raw.f_go_8_1,
		R.raw.f_go_9_1,
		
		R.raw.m_go_1_1,
		R.raw.m_go_2_1,
		R.raw.m_go_3_1,
		R.raw.m_go_4_1,
		R.raw.m_go_5_1,
		R.raw.m_go_6_1,
		R.raw.m_go_7_1,
		R.raw.m_go_8_1,
		R.raw.m_go_9_1,
		
		R.raw.f_stop,								
		R.raw.m_stop, 
		R.raw.nagarl,
		R.raw.dan,
		
		R.raw.ssul,
		R.raw.president,
		
		R.raw.plus_p,
		R.raw.use_item,								//아이템 사용시
		R.raw.three_bbuck,
		R.raw.first_bbuck,
		R.raw.jekpot_open,
		R.raw.nice,
	
		R.raw.bisang_popup_my,
		
		R.raw.levelup, 
		R.raw.deal,
		R.raw.vs1, 
		R.raw.vs2,
		R.raw.vs3,
		
		R.raw.lotto_sel,
		R.raw.lotto_result, 
		R.raw.defence,
	};
}
