package kr.co.brarotia.funmatgo;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.brarotia.matgo.MatGoPlay;
import kr.co.brarotia.matgo.WhaToo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A round saved by leaving the app resumes exactly: played through the start command (PlayScript),
 * left, and started again in the same app files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PlayScript.SCREEN, shadows = PlayScript.ShadowGameSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResumeTest {
	@After
	public void stopLoop() {
		PlayScript.stop();
	}

	private static MatGoPlay round() throws Exception {
		ViewerPlay play = PlayScript.viewerPlay();
		return (play == null) ? null : play.matGoPlay;
	}

	// turn, hands, floor, pile, captured piles, scores and missions
	private static String snapshot(MatGoPlay p) {
		List<Object> s = new ArrayList<Object>(Arrays.asList(WhaToo.now_player, WhaToo.throw_count, WhaToo.giri_pae_count, p.gamePae.getGiriPae()));
		for (int r = 0; r < 12; r++) s.add(p.gamePae.getBottomPae(r));
		for (int w = 0; w < 2; w++) {
			s.addAll(Arrays.asList(p.gamePae.getPlayerPae(w), p.eatPae.getKwangEatPaeNum(w), p.eatPae.getTenEatPaeNum(w),
					p.eatPae.getFiveEatPaeNum(w), p.eatPae.getPEatPaeNum(w), p.eatPae.getEatPaeCount(w), p.calculate.getScore(w, 0)));
		}
		for (int i = 0; i < 4; i++) s.add(p.mission.getMainMissionPae(i));
		for (int i = 0; i < 3; i++) s.add(p.mission.getSubMissionPae(i));
		return Arrays.deepToString(s.toArray());
	}

	@Test
	public void roundLeftAfterATurnResumesFromTheTitle() throws Exception {
		GameInfo.save_point = 0;	// a first start: no saved round, the player deals first
		WhaToo.winner = 0;
		PlayScript.start();
		for (int i = 0; i < 100 && GameInfo.save_point != 1; i++) {
			// the title (a tap the board ignores); a president: the player's plays on, the computer's
			// win is confirmed for the next deal
			MatGoPlay p = round();
			PlayScript.step((WhaToo.winner == 1) ? "tap 300 573" : (p != null && p.gamePae.getPresidentPae(0, 0) != 99) ? "tap 250 630" : "tap 360 40");
			PlayScript.step("wait 300");
		}
		// the first hand card (a press is taken once per painted frame: tap again until it leaves),
		// then the left card of any two-card choice, until the computer has answered
		for (int i = 0; i < 100 && !(WhaToo.now_player == 0 && WhaToo.throw_count == 1); i++) {
			boolean throwing = WhaToo.now_player == 0 && WhaToo.throw_count == 0 && round().gamePae.getPlayerPae(0, 0) != 99;
			PlayScript.step(throwing ? "tap 59 1010" : "tap 260 540");
			PlayScript.step("wait 300");
		}
		PlayScript.step("wait 300");
		String left = snapshot(round());
		assertTrue(left, WhaToo.now_player == 0 && WhaToo.throw_count == 1);	// both have played
		PlayScript.stop();

		WhaToo.now_player = 1;	// a new process
		WhaToo.throw_count = 0;
		WhaToo.giri_pae_count = 0;
		GameInfo.save_point = 0;
		PlayScript.start();
		for (int i = 0; i < 100 && (round() == null || round().gamePae.getPlayerPae(0, 0) == 99); i++) {
			PlayScript.step("tap 360 40");
			PlayScript.step("wait 300");
		}
		PlayScript.step("wait 300");
		assertEquals(left, snapshot(round()));
	}

	@Test
	public void pushRefundIsKeptWhenTheAppIsLeft() throws Exception {
		PlayScript.start();
		for (int i = 0; i < 100 && round() == null; i++) PlayScript.step("wait 100");
		byte push = WhaToo.push;
		WhaToo.winner = 1;
		WhaToo.push_money = new int[13];
		WhaToo.push_money[0] = 2200;
		synchronized (PlayScript.view.getHolder()) {	// as the activity hands the video's result on
			PlayScript.viewerPlay().s_RESULT.chargeResult(StateView.VIDEO_AD_REWARDED);	// 밀기: the loss goes back
		}
		String refunded = Arrays.toString(GameInfo.mainViewer.player[0].money.getMoney());
		PlayScript.stop();
		WhaToo.push = push;
		GameInfo.losePushCheck = 0;

		PlayScript.start();	// a new start reads the player files
		for (int i = 0; i < 100 && round() == null; i++) PlayScript.step("wait 100");
		assertEquals(refunded, Arrays.toString(GameInfo.mainViewer.player[0].money.getMoney()));
	}
}
