/*
 * Carries requests from game code onto the thread that created the handler, then turns each
 * message into a call on the main activity for toasts, sign-in, saved games and ads. The message's
 * what field selects the area and arg1 selects the action. Toasts are the exception: they carry
 * their text in obj.
 */
package kr.co.brarotia.funmatgo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class EventHandler extends Handler {

	public EventHandler() {	
	}
	
	public void setMessage(int event, int subCommand) {	
		Message message = new Message();
		message.what = event;
		message.arg1 = subCommand;		
		this.sendMessage(message);
	}
	
	/**
	 * Used for TOAST, whose obj must be non-null because handleMessage calls toString on it.
	 */
	public void setMessage(int event, Object obj) {	
		Message message = new Message();
		message.what = event;
		message.obj = obj;		
		this.sendMessage(message);
	}
	
	@Override
	public void handleMessage(Message msg) {

		// A code that matches no branch, or an arg1 that matches no sub-action, is dropped without
		// any effect.
		if(msg.what == GameInfo.TOAST) {
			Toast.makeText(GameInfo.mainActivity, msg.obj.toString(), Toast.LENGTH_LONG).show();
		}
		
		else if(msg.what == GameInfo.SIGNING_IN) {
			if(msg.arg1 == GameInfo.ON) {
				GameInfo.mainActivity.googleSignIn();
			} else if(msg.arg1 == GameInfo.OFF) {
				GameInfo.mainActivity.googleSignOut();
			}
		}
		
		else if(msg.what == GameInfo.SAVE_DATA) {
			if(msg.arg1 == GameInfo.DATA_UPDATE) {
				GameInfo.mainActivity.savedGamesUpdate(GameInfo.saveData.getUploadData());
			} else if(msg.arg1 == GameInfo.DATA_SELECT) {
				GameInfo.mainActivity.showSavedGamesUI();
			}
		}
		
		else if(msg.what == GameInfo.CPC_AD) {
			if(msg.arg1 == GameInfo.LOAD) {
				GameInfo.mainActivity.loadInterstitial();
			} else if(msg.arg1 == GameInfo.SHOW) {
				GameInfo.mainActivity.showInterstitial();
			}
		}
		
		else if(msg.what == GameInfo.AD_VIDEO) {
			if(msg.arg1 == GameInfo.SHOW) {
				GameInfo.mainActivity.showRewardedVideo();
			}
		}
	}
}
