/*
 * Drives ViewerPlay's PLAY and PUSH states call by call under Robolectric and checks MatGoEffect:
 * which effect is active, its frame count, and the game state and WhaToo statics it leaves behind.
 * setUp builds a fresh ViewerPlay on the PLAY state and clears the score, captured-pile and
 * moving-card data plus now_player and throw_count. Other WhaToo statics carry over between tests,
 * so each test sets the ones it reads. The tests count one effect frame as four run calls.
 */
package kr.co.brarotia.funmatgo;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.co.brarotia.matgo.WhaToo;
import kr.co.brarotia.utility.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class MatGoEffectTest {
	static {
		// The intro's version check must not leave this machine.
		System.setProperty("matgo.api_main_url", "http://127.0.0.1:9");
	}

	private ViewerPlay viewerPlay;
	private PlayState_PLAY play;
	private MatGoEffect effect;

	@Before
	public void setUp() {
		// Only constructed, not set up, so no lifecycle callbacks of the activity run.
		GameInfo.mainActivity = Robolectric.buildActivity(MainActivity.class).get();
		GameInfo.soundManager = SoundManager.getInstance(RuntimeEnvironment.getApplication());
		GameInfo.start_check = true;
		viewerPlay = new ViewerPlay();
		viewerPlay.setStateViewer(viewerPlay.s_PLAY);
		play = (PlayState_PLAY) viewerPlay.s_PLAY;
		effect = viewerPlay.matGoEffect;
		viewerPlay.matGoPlay.calculate.init();
		viewerPlay.matGoPlay.eatPae.init();
		viewerPlay.matGoPlay.moveEatPae.init();
		WhaToo.now_player = 0;
		WhaToo.throw_count = 0;
	}

	/**
	 * One call advances the game as one frame of the loop would.
	 */
	private void tick(int n) {
		for (int i = 0; i < n; i++) viewerPlay.run();
	}

	/**
	 * getDeclaredField looks only at the runtime class of s, so a state field declared in a
	 * superclass would throw NoSuchFieldException.
	 */
	private static int state(StateView s) throws Exception {
		Field f = s.getClass().getDeclaredField("state");
		f.setAccessible(true);
		return f.getInt(s);
	}

	/** The player is offered Go or Stop and presses the one at dx from the centre. */
	private void pressGoStop(int dx) {
		// The choice is offered to player 0. In these tests the button at dx -110 is Go and the
		// one at +110 is Stop.
		play.playEnd_Select((byte) 0);
		viewerPlay.pointPressed(GameInfo.cX + dx, GameInfo.cY - 60);
	}

	@Test
	public void goPaintsFrames0To13ThenAddsOneGoPassesTheTurnAndReturnsOnce() throws Exception {
		assertFalse(effect.isState((short) 0));
		WhaToo.winner = 1;						// turnOver(0) then counts a throw
		pressGoStop(-110);
		tick(1);
		assertTrue(effect.isState((short) 9));
		assertEquals(1, viewerPlay.matGoPlay.calculate.getGoCount(0));

		// With the first tick this makes 55 runs. That is one short of the 56 runs (14 frames of
		// four) after which the effect ends, so the count reads 13 and the turn has not passed
		// yet.
		tick(4 * 14 - 2);
		assertEquals(13, effect.returnAniCount());
		assertEquals(3, state(play));				// S_EVENT_EFFECT
		assertEquals(0, WhaToo.now_player);

		// The 56th run ends the effect, and only then is the turn handed to player 1 and the throw
		// counted.
		tick(1);
		assertFalse(effect.isState((short) 9));
		assertEquals(11, state(play));				// S_GAME_WAIT, set by the caller
		assertEquals(1, WhaToo.now_player);
		assertEquals(1, WhaToo.throw_count);

		// Extra runs after the end must not repeat the end step: the throw count and the Go count
		// stay at 1.
		effect.run();
		effect.run();
		effect.run();
		effect.run();
		assertEquals(1, WhaToo.throw_count);
		assertEquals(1, viewerPlay.matGoPlay.calculate.getGoCount(0));
	}

	@Test
	public void shakeTitleRidesTheCallersWindowFromFrame1() {
		final List<Float> x = new ArrayList<Float>();
		// Records only the x of each drawText, which is all the title position check needs.
		Canvas canvas = new Canvas() {
			@Override
			public void drawText(String text, float tx, float ty, Paint paint) {
				x.add(tx);
			}
		};
		// The caller play is handed over, and its window decides where the title is drawn.
		effect.setEffect(play, 3, 0, 17, (byte) 0);
		effect.paint(canvas, new Paint());
		assertTrue(x.isEmpty());					// frame 0: no window yet
		for (int i = 0; i < 4; i++) effect.run();
		effect.paint(canvas, new Paint());
		assertEquals(GameInfo.cX + 350, x.get(x.size() - 1), 0);	// frame 1: the window at +350
	}

	@Test
	public void stopAndPresidentDecideTheRoundAndEndTheNagariChain() throws Exception {
		WhaToo.winner = 1;
		WhaToo.nagari = 4;
		// Four runs after Stop, player 0 has won and nagari falls from 4 back to 1.
		pressGoStop(110);
		tick(4);
		assertEquals(9, state(play));				// S_RESULT
		assertEquals(0, WhaToo.winner);
		assertEquals(1, WhaToo.nagari);

		// The player holds a president and takes the win: the holder wins with 7.
		PlayState_PUSH push = (PlayState_PUSH) viewerPlay.s_PUSH;
		WhaToo.winner = 1;
		WhaToo.now_player = 1;
		WhaToo.nagari = 2;
		// The press at cX+110, cY-10 picks taking the win. Four PUSH runs then settle the round
		// for the holder.
		push.pressedPRESIDENT_SEL(GameInfo.cX + 110, GameInfo.cY - 10);
		for (int i = 0; i < 4; i++) push.run();
		assertEquals(6, state(push));				// S_RESULT
		assertEquals(0, WhaToo.winner);
		assertEquals(7, viewerPlay.matGoPlay.calculate.getScore(0, 0));
		assertEquals(1, WhaToo.nagari);
	}

	@Test
	public void anUndecidedRoundDoublesNagari() throws Exception {
		WhaToo.throw_count = 9;
		WhaToo.winner = 1;
		play.playEnd_Next((byte) 0);				// the tenth throw ends the round undecided
		assertEquals(2, WhaToo.nagari);
		tick(4 * 11);
		assertEquals(10, state(play));				// S_PAE_PUSH
	}

	@Test
	public void computersJokerWaitsForTheNinePChoiceThenEndsItsTurn() throws Exception {
		WhaToo.now_player = 1;
		WhaToo.check_9P = 0;				// the player's 9-month ten is undecided, and no pi
		WhaToo.giri_pae_count = 0;
		WhaToo.throwPaePosi = 0;
		WhaToo.throwPae[0] = 48;			// a bonus card from the computer's hand
		GameInfo.saveData = SaveData.getInstance();	// the wait state saves the round
		// The test sets S_THROW_JOKER directly by reflection, so the throw that would lead there
		// is skipped.
		Field state = PlayState_PLAY.class.getDeclaredField("state");
		state.setAccessible(true);
		state.setInt(play, 1);				// S_THROW_JOKER
		tick(4 * 6);
		assertEquals(6, state(play));		// SEL_9P2
		tick(5);							// the dialog blinks
		play.pressedSEL_9P2(GameInfo.cX - 150, GameInfo.cY - 110);
		Field current = ViewerPlay.class.getDeclaredField("stateView");
		current.setAccessible(true);
		// Runs one frame at a time, at most 100, until ViewerPlay has switched away from the PLAY
		// state.
		for (int i = 0; i < 100 && current.get(viewerPlay) == play; i++) tick(1);	// effect 30, the joker's last frame
		assertSame(viewerPlay.s_WAIT, current.get(viewerPlay));
	}

	@Test
	public void stolenPiEndInTheTakersPiPile() {
		// Card 2 goes to player 1, and the press below moves it to player 0.
		viewerPlay.matGoPlay.savePaeWhaToo((byte) 1, (byte) 2);
		viewerPlay.matGoPlay.moveEatPae.addP(1);
		play.pressedSEL_9P2(GameInfo.cX - 150, GameInfo.cY - 110);
		assertTrue(effect.isState((short) 30));
		assertEquals(0, viewerPlay.matGoPlay.eatPae.getEatPaeCount(1, WhaToo.P));

		// After 19 runs the card has left player 1's pile but has not yet reached player 0's. The
		// 20th run ends effect 30 and adds it.
		tick(4 * 5 - 1);
		assertEquals(0, viewerPlay.matGoPlay.eatPae.getEatPaeCount(0, WhaToo.P));
		tick(1);
		assertFalse(effect.isState((short) 30));
		assertEquals(1, viewerPlay.matGoPlay.eatPae.getEatPaeCount(0, WhaToo.P));
		assertEquals(2, viewerPlay.matGoPlay.eatPae.getPEatPaeNum(0, 0));
		assertEquals(0, viewerPlay.matGoPlay.eatPae.getEatPaeCount(1, WhaToo.P));
		assertEquals(99, viewerPlay.matGoPlay.moveEatPae.getPlusP(0));
	}
}
