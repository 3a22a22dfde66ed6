package kr.co.brarotia.funmatgo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import kr.co.brarotia.stubs.Ads;
import kr.co.brarotia.stubs.Analytics;
import kr.co.brarotia.stubs.GameServices;

/**
 * The program's start: a full-screen window without title showing MainView, and the outside
 * services the game calls (sign-in, leaderboards, saved games, ads, analytics, links, share).
 * The services are stand-ins from stubs/. Results go back into the game through the viewable,
 * under the game loop's lock (the holder of MainView).
 */
public class MainActivity extends Activity {
	public static final String BANKRUPTCY_NAME = "bankruptcy";
	public static final String BANKRUPTCY_NEW = "new_game";
	public static final String BANKRUPTCY_REWARD = "reward_revival";

	private MainView mainView;
	private volatile Viewable viewable;

	// The services outlive the activity: a new activity in the same process keeps the sign-in, the scores and the save.
	private static final GameServices gameServices = new GameServices();
	private final Ads ads = new Ads();
	private final Analytics analytics = new Analytics();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 타이틀 없는 전체 화면
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// MainViewer reads the display through this field, so it is set before the view is built.
		GameInfo.mainActivity = this;
		mainView = new MainView(this);
		setContentView(mainView);
	}

	/**
	 * The game decides itself when to finish.
	 */
	@Override
	public void onBackPressed() {
		mainView.onBackPressed();
	}

	/**
	 * Called by ViewerPlay on the loader thread once every state is built.
	 */
	public void setViewable(Viewable v) {
		viewable = v;
	}

	private void sendResult(int result) {
		synchronized (mainView.getHolder()) {
			viewable.chargeResult(result);
		}
	}

	//로그인
	public boolean isSignedIn() {
		return gameServices.isSignedIn();
	}

	public void googleSignIn() {
		gameServices.signIn();
		GameInfo.eventHandler.setMessage(GameInfo.TOAST, GameServices.PLAYER_NAME + " 로그인");
	}

	public void googleSignOut() {
		gameServices.signOut();
	}

	//저장된 게임
	/**
	 * The picked saved game rewrites the save files, is read back into memory, and the game is told
	 * with DATA_LOAD.
	 */
	public void showSavedGamesUI() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				byte[] data = gameServices.pickSnapshot();
				if (data == null) {
					GameInfo.eventHandler.setMessage(GameInfo.TOAST, "저장된 데이터가 없습니다.");
					return;
				}
				synchronized (mainView.getHolder()) {
					GameInfo.saveData.setDownloadData(data);
					GameInfo.saveData.dataLoad(SaveData.ALL_DATA);
					GameInfo.mainViewer.player[0].readPlayerData(0);
					GameInfo.mainViewer.player[1].readPlayerData(1);
					viewable.chargeResult(StateView.DATA_LOAD);
				}
			}
		});
	}

	public void savedGamesUpdate(byte[] data) {
		if (data == null) {	// a save file could not be read: nothing is uploaded
			GameInfo.eventHandler.setMessage(GameInfo.TOAST, "데이터를 저장하지 못했습니다.");
			return;
		}
		gameServices.writeSnapshot(data);
		GameInfo.eventHandler.setMessage(GameInfo.TOAST, "데이터를 저장했습니다.");
	}

	//리더보드
	public void submitLeaderboards(int leaderboardResId, long score) {
		gameServices.submitScore(getString(leaderboardResId), score);
	}

	public void onShowLeaderboardsRequested(int leaderboardResId) {
		GameInfo.eventHandler.setMessage(GameInfo.TOAST, gameServices.leaderboardText(getString(leaderboardResId)));
	}

	public void onShowLeaderboardsRequested() {
		GameInfo.eventHandler.setMessage(GameInfo.TOAST, gameServices.leaderboardText(null));
	}

	//광고
	public void loadInterstitial() {
		ads.loadInterstitial();
	}

	public void showInterstitial() {
		ads.showInterstitial();
	}

	/**
	 * Each watched video sends VIDEO_AD_REWARDED once.
	 */
	public void showRewardedVideo() {
		ads.showRewardedVideo(new Runnable() {
			@Override
			public void run() {
				sendResult(StateView.VIDEO_AD_REWARDED);
			}
		});
	}

	public void onSendEvent(String eventName, String eventValue) {
		analytics.logEvent(eventName, eventValue);
	}

	//링크, 공유
	/**
	 * Without a store app, a store link opens the store's web page.
	 */
	public void goWEBLINK(final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					if (url.startsWith(GameInfo.DOWN_LINK_URL)) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GameInfo.WEB_LINK_URL + getPackageName())));
					}
				}
			}
		});
	}

	public void shareGameLink(final String title, final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_SUBJECT, title);
				send.putExtra(Intent.EXTRA_TEXT, url);
				startActivity(Intent.createChooser(send, title));
			}
		});
	}
}
