package kr.co.brarotia.funmatgo;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts MainActivity as the start command does (PlayScript): the real game loop, taps, the main
 * looper idled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PlayScript.SCREEN, shadows = PlayScript.ShadowGameSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	@After
	public void stopLoop() {
		PlayScript.stop();
	}

	/**
	 * Taps the share button, which only the title screen answers, until the share starts (at most
	 * 30 s). The title is reached once the version check has failed (matgo.api_main_url refuses).
	 */
	private static void reachTitle() throws Exception {
		for (int i = 0; i < 100 && !PlayScript.printed.toString().contains("android.intent.action.SEND"); i++) {
			PlayScript.step("tap 360 1080");
			PlayScript.step("wait 300");
		}
		assertTrue(PlayScript.printed.toString(), PlayScript.printed.toString().contains("android.intent.action.SEND"));
	}

	@Test
	public void startReachesTitleWhereShareAndBackWork() throws Exception {
		MainActivity activity = PlayScript.start();
		assertSame(activity, GameInfo.mainActivity);

		reachTitle();	// touches map 1:1 at 720x1280
		assertTrue(PlayScript.printed.toString().contains("android.intent.extra.TEXT=https://play.google.com/store/apps/details?id=kr.co.brarotia.funmatgo"));

		PlayScript.step("back");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void jackpotRoundShowsItsPopupAfterTheMissionViewAndItsExitLeadsToTheWait() throws Exception {
		PlayScript.start();
		reachTitle();
		PlayScript.stop();	// the round is driven here, off the loop
		ViewerPlay play = PlayScript.viewerPlay();
		PlayState_PUSH push = (PlayState_PUSH) play.s_PUSH;
		for (int jackpot : new int[] {GameInfo.JACKPOT_COUNT, 0}) {
			play.jackpot = jackpot;
			play.setStateViewer(push);
			GameInfo.save_point = 0;
			for (int i = 0; i < 4 * 21; i++) push.runMISSION_VIEW();
			if (jackpot > 0) {
				assertEquals(0, GameInfo.save_point);	// the popup, not yet the wait state
				play.pointPressed(GameInfo.cX + 220, GameInfo.cY - 215);
				play.run();
			}
			assertEquals(1, GameInfo.save_point);		// the wait state has begun
		}
	}

	@Test
	public void rewardedVideoAndPickedSavedGameChargeTheGameOnce() throws Exception {
		MainActivity activity = PlayScript.start();
		reachTitle();	// the game has registered its viewable
		final List<Object> results = new ArrayList<Object>();
		activity.setViewable((Viewable) Proxy.newProxyInstance(Viewable.class.getClassLoader(), new Class<?>[] {Viewable.class},
				(proxy, method, args) -> {
					if (method.getName().equals("chargeResult")) results.add(args[0]);
					return null;
				}));

		GameInfo.eventHandler.setMessage(GameInfo.AD_VIDEO, GameInfo.SHOW);
		GameInfo.eventHandler.setMessage(GameInfo.CPC_AD, GameInfo.SHOW);	// an interstitial rewards nothing
		PlayScript.step("wait 100");
		activity.savedGamesUpdate(GameInfo.saveData.getUploadData());	// no round yet, so no play data file
		activity.showSavedGamesUI();	// nothing uploaded yet
		PlayScript.viewerPlay().matGoPlay.savePlayData(GameInfo.saveData.getPlayDataName(), GameInfo.saveData.getPlayDataLength());
		activity.savedGamesUpdate(GameInfo.saveData.getUploadData());
		byte volume = GameInfo.volume;
		GameInfo.volume = 0;
		GameInfo.mainViewer.player[0].win = 7;
		activity.showSavedGamesUI();	// the upload is picked: files rewritten and read back

		assertEquals(Arrays.asList((Object) StateView.VIDEO_AD_REWARDED, StateView.DATA_LOAD), results);
		assertEquals(volume, GameInfo.volume);
		assertEquals(0, GameInfo.mainViewer.player[0].win);
		PlayScript.step("wait 100");
		assertTrue(PlayScript.printed.contains("toast 데이터를 저장하지 못했습니다."));
		assertTrue(PlayScript.printed.contains("toast 저장된 데이터가 없습니다."));
	}
}
