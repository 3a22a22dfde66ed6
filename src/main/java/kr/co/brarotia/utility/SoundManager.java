/*
 * Shared player for sound effects through one SoundPool and background music through one
 * MediaPlayer. Two effect sets, loaded by loadFirstEffect and loadEffect, are indexed by position
 * in the given resource list and keep their latest stream IDs so stopEffect can halt them. Play
 * calls do nothing while GameInfo.volume is 0, and music starts from the prepared listener.
 */
package kr.co.brarotia.utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;

import kr.co.brarotia.funmatgo.GameInfo;

public class SoundManager {
	
	private Context context;
	private static SoundManager soundManager;

	private MediaPlayer mediaPlayer;
	private SoundPool soundPool;

	private int[] firstEffectID, effectID;		// sound effect ID
	private int[] firstStreamID, streamID;		// stream ID of each effect's last play

    private boolean isLoopBGM;
    private float currentVolume;


	private SoundManager(Context context){
		this.context = context;
		mediaPlayer = new MediaPlayer();
		// Starts music once prepareAsync from playBGM has finished.
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});

		// LOLLIPOP 사운드 풀 변경
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// API 21 and up build the pool with game usage attributes, older versions use the
			// stream-type constructor; both allow 10 streams at once.
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME)
					.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
					.build();

			soundPool = new SoundPool.Builder()
					.setAudioAttributes(audioAttributes)
					.setMaxStreams(10)
					.build();

		} else {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}
	}
	
	// for instantiating SoundManager!
	public static SoundManager getInstance(Context context){
		// The first context given is kept; later calls return the same instance and ignore theirs.
		if(soundManager==null){
			soundManager = new SoundManager(context);
		}
		return soundManager;
	}

	// for load sound resource
	public void loadFirstEffect(int[] firstEffectList) {
		firstEffectID = new int[firstEffectList.length];
		firstStreamID = new int[firstEffectList.length];

        for(int i = 0; i < firstEffectList.length; i++) {
            // Each sample ID sits at the same index as its resource, so that index is what
            // playFirstEffect takes.
            firstEffectID[i] = soundPool.load(context, firstEffectList[i], 1);
        }
	
	}

	// playEffect
	public void playFirstEffect(int effectNum, boolean isContinue){
        if(GameInfo.volume == 0) { return; }		// volume off!!

		// Loop -1 repeats until stopped and 0 plays once; the new stream ID replaces the last one
		// for this index, so only the latest play of an effect can be stopped.
		firstStreamID[effectNum] = soundPool.play(firstEffectID[effectNum], 1, 1, 0, (isContinue) ? -1 : 0, 1);
	}

	public void loadEffect(int[] effectList) {
		effectID = new int[effectList.length];
		streamID = new int[effectList.length];

        for(int i = 0; i < effectList.length; i++) {
            effectID[i] = soundPool.load(context, effectList[i], 1);
        }
	
	}
	
	public void playEffect(int effectNum, boolean isContinue){
        if(GameInfo.volume == 0) { return; }		// volume off!!

		streamID[effectNum] = soundPool.play(effectID[effectNum], 1, 1, 0, (isContinue) ? -1 : 0, 1);
	}

	// for stopEffect
	public void stopEffect(){

		// Both stream arrays must exist, so both load methods need to have run before this.
		for(int i = 0; i < firstStreamID.length; i++) {
			soundPool.stop(firstStreamID[i]);
		}

		for(int i = 0; i < streamID.length; i++){
			soundPool.stop(streamID[i]);
		}
	}


    // for playBGM
    public void playBGM(int playResID, boolean isLoop){
        if(GameInfo.volume == 0) { return; }		// volume off!!

        // Resetting first returns the player to idle, the only state in which MediaPlayer accepts
        // setDataSource.
        stopBGM();

        isLoopBGM = isLoop;
        // Failures are only printed, leaving no music set up.
        try {
            // Mediaplayer Data source(자원)을 등록함.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + GameInfo.mainActivity.getPackageName() + "/" + playResID));

            // Mediaplayer Looping 설정 true | fale(파일을 실행하고, 끝내지 않고 한 번 더 연속해서 연주할 것인가? (무한반복))
            mediaPlayer.setLooping(isLoop);

            // Mediaplayer 실행을 위해서는 반드시, prepare(), prepareAsync() 메서드를 호출해야 함. 음원 데이터를 미리 가져와 실행 상태를 만들어준다.
            mediaPlayer.prepareAsync();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for startBGM
    public void startBGM() {
        mediaPlayer.start();
    }

    public boolean isPlaying() {

        return mediaPlayer.isPlaying();
    }

    // for pauseBGM
    public void pauseBGM() {
        mediaPlayer.pause();
    }

    // for stopBGM
    public void stopBGM() {
        if(mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
    }

    // for stopSound (EffectSound & BGM)
    public void stopSound() {
        stopBGM();
        stopEffect();
    }

    // for releaseSound
    public void releaseSound(){
        stopSound();
        mediaPlayer.release();
        // The cached instance survives release, but with both players null it cannot play again.
        mediaPlayer = null;

        stopEffect();
        soundPool.release();
        soundPool = null;
    }
}
