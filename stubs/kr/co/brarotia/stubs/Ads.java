package kr.co.brarotia.stubs;

/**
 * Stand-in for the ad SDK (interstitial and rewarded video ads), which no registry here serves.
 * An interstitial closes at once and rewards nothing; a rewarded video counts as watched at once.
 */
public class Ads {

	public void loadInterstitial() {
	}

	public void showInterstitial() {
	}

	public void showRewardedVideo(Runnable onRewarded) {
		onRewarded.run();
	}
}
