package kr.co.brarotia.stubs;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Play Games services (sign-in, leaderboards, saved games), which no registry
 * here serves. Sign-in signs in a local player; each leaderboard keeps the best score submitted to
 * it; saved games keep the last uploaded blob in memory and hand it back when picked.
 * Called from the game thread and the UI thread.
 */
public class GameServices {
	public static final String PLAYER_NAME = "local player";

	private volatile boolean signedIn;
	private final Map<String, Long> scores = new TreeMap<String, Long>();
	private volatile byte[] snapshot;

	public void signIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public synchronized void submitScore(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || score > best) {
			scores.put(leaderboardId, score);
		}
	}

	/**
	 * The scores as lines "id : score"; a null id lists every leaderboard.
	 */
	public synchronized String leaderboardText(String leaderboardId) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Long> e : scores.entrySet()) {
			if (leaderboardId == null || leaderboardId.equals(e.getKey())) {
				text.append(e.getKey()).append(" : ").append(e.getValue()).append('\n');
			}
		}
		return text.length() == 0 ? "기록이 없습니다." : text.toString().trim();
	}

	public void writeSnapshot(byte[] data) {
		snapshot = data.clone();
	}

	/**
	 * The picked saved game, or null when nothing was uploaded.
	 */
	public byte[] pickSnapshot() {
		return snapshot;
	}
}
