/*
 * Persists game settings, startup flags and money values as three encrypted fixed-size files, and
 * packs them with three raw play-data files into one buffer for upload, or unpacks such a buffer
 * back to disk. dataSave and dataLoad choose which of the three encrypted files to write or read.
 * When a file cannot be read or decrypted, its load method falls back to writing one. Values move
 * between static GameInfo fields and byte arrays at fixed offsets, so each load method and its
 * save counterpart must keep the same layout. One shared instance is reached through getInstance.
 */
package kr.co.brarotia.funmatgo;

import android.util.Log;

import kr.co.brarotia.utility.AES;
import kr.co.brarotia.utility.ByteOrder;
import kr.co.brarotia.utility.Utils;

public class SaveData{
	private final byte[] SECRET_KEY = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};	//placeholder key
	
	/**
	 * Each length is both the size of the plain array handed to encryption and the slice size in
	 * the upload buffer, so changing one shifts every later offset in getUploadData and
	 * setDownloadData.
	 */
	private final int save_data1_length = 32;				//설정 및 기본데이터
	private final String save_data1_name = "save_data1";
	private final int save_data2_length = 160;				//게임 시작시 사용되는 데이터
	private final String save_data2_name = "save_data2";
	private final int save_data3_length = 120;				//머니 데이터
	private final String save_data3_name = "save_data3";
	/**
	 * Play data is stored unencrypted, and this class only copies it during upload and download.
	 */
	private final int save_playdata_length = 592;
	private final String save_playdata_name = "save_data5";
	
	private static SaveData saveData;

	public final static int ALL_DATA = 0;
	public final static int SETUP_DATA = 1;
	public final static int ITEM_DATA = 2;
	public final static int GAME_DATA = 3;

	/**
	 * The instance is created on the first call and reused afterwards, and the private constructor
	 * leaves this as the only way in.
	 */
	public static SaveData getInstance(){
		if(saveData == null)
			saveData = new SaveData();
		return saveData;
	}

	private SaveData(){}

	public void dataSave(int id){
		// ALL_DATA writes files 1, 2 and 3 in that order, and an id outside the four cases writes
		// nothing.
		switch(id){
		case ALL_DATA:
			savePlayData1();
			savePlayData2();
			savePlayData3();
			break;
		case SETUP_DATA:
			savePlayData1();
			break;
		case ITEM_DATA:
			savePlayData2();
			break;
		case GAME_DATA:
			savePlayData3();
			break;
		}
	}
	public void dataLoad(int id){
		// Ids map to files as in dataSave, and an unknown id reads nothing.
		switch(id){
		case ALL_DATA:
			loadPlayData1();
			loadPlayData2();
			loadPlayData3();
			break;
		case SETUP_DATA:
			loadPlayData1();
			break;
		case ITEM_DATA:
			loadPlayData2();
			break;
		case GAME_DATA:
			loadPlayData3();
			break;
		}
	}

	private void loadPlayData1(){
		// A null result counts as no usable save: settings get defaults and are written straight
		// back so the next load finds a file, while adChecksum keeps its current value.
		byte[] data = dataDecryption(Utils.file_Read(save_data1_name));
		if(data == null){
			GameInfo.volume = 5;
			GameInfo.speed = 1;
			GameInfo.vibration = 1;
			GameInfo.effect = 1;
			GameInfo.theme = 0;
			savePlayData1();
		}else{
			// Offsets 0 to 5 mirror savePlayData1, and bytes 6 to 31 are written as zero and never
			// read.
			GameInfo.volume = data[0];
			GameInfo.speed = data[1];
			GameInfo.vibration = data[2];
			GameInfo.effect = data[3];
			GameInfo.theme = data[4];
			GameInfo.adChecksum = data[5];
		}
	}
	private void savePlayData1(){
		byte[] data = new byte[save_data1_length];
		data[0] = GameInfo.volume;
		data[1] = GameInfo.speed;
		data[2] = GameInfo.vibration;
		data[3] = GameInfo.effect;
		data[4] = GameInfo.theme;
		data[5] = GameInfo.adChecksum;

		Utils.file_Write(dataEncryption(data), save_data1_name);
	}

	private void loadPlayData2(){
		byte[] data = dataDecryption(Utils.file_Read(save_data2_name));
		// Unlike the other loaders, no defaults are assigned here, so whatever GameInfo already
		// holds is written out.
		if(data == null){
			savePlayData2();
		}else{
			// Byte 0 holds save_point, bytes 1 and 2 hold a short through ByteOrder, and single
			// bytes sit at 3 and 4, the same offsets savePlayData2 writes.
			GameInfo.save_point = data[0];
			GameInfo.popup = ByteOrder.getShort(data, 1);
			GameInfo.showJackpotPopup = data[3];
			GameInfo.losePushCheck = data[4];
		}
	}
	private void savePlayData2(){
		byte[] data = new byte[save_data2_length];
		data[0] = GameInfo.save_point;
		ByteOrder.setShort(data, 1, GameInfo.popup);
		data[3] = GameInfo.showJackpotPopup;
		data[4] = GameInfo.losePushCheck;
		Utils.file_Write(dataEncryption(data), save_data2_name);
	}

	private void loadPlayData3(){								//머니 등 게임에 필요한 데이터
		byte[] data = dataDecryption(Utils.file_Read(save_data3_name));
		if(data == null){
			// A fresh money record starts with game_mode 99 and pan_money 100 and is saved at
			// once.
			GameInfo.game_mode = 99; //초기값 99 
			GameInfo.pan_money.setValue(100);
			savePlayData3();
		}else{
			// A running index gives game_mode at 0, npc_count at 1 to 4, pan_money at 5 to 8, then
			// save_money entry i at 9 + 4*i; the 120-byte record fits at most 27 entries, since 9
			// + 27*4 = 117.
			int index = 0;
			GameInfo.game_mode = data[index++];
			GameInfo.npc_count = ByteOrder.getInt(data, index);index += 4;
			GameInfo.pan_money.setValue(ByteOrder.getInt(data, index));index += 4;
			for(int i = 0;i<GameInfo.save_money.length;i++){
				GameInfo.save_money[i] = ByteOrder.getInt(data, index);index += 4;
			}
		}
	}

	private void savePlayData3(){
		byte[] data = new byte[save_data3_length];
		int index = 0;
		
		// The index must advance exactly as in loadPlayData3 so each value lands where it is read
		// back.
		data[index++] = GameInfo.game_mode;
		ByteOrder.setInt(data, index, GameInfo.npc_count);index += 4;
		// pan_money is narrowed to int to fit its 4-byte slot.
		ByteOrder.setInt(data, index, (int)(GameInfo.pan_money.getValue()));index += 4;
		
		for(int i = 0;i<GameInfo.save_money.length;i++){
			ByteOrder.setInt(data, index, GameInfo.save_money[i]);index += 4;
		}

		Utils.file_Write(dataEncryption(data), save_data3_name);
	}

	/**
	 * These expose the name and size of the raw play-data file to code outside this class.
	 */
	public int getPlayDataLength(){
		return save_playdata_length;
	}
	public String getPlayDataName(){
		return save_playdata_name;
	}

	public byte[] getUploadData(){
		byte[] temp_save_data = null;
		byte[] return_value = null;
		// In the buffer, file 1 sits at 0, file 2 at 32, file 3 at 192, the play-data file at 312,
		// save_data6 at 904 and save_data7 right after it, the last two sized by each player's
		// playerData_length.
		int data_length = save_data1_length + save_data2_length + save_data3_length + save_playdata_length
				+ (GameInfo.mainViewer.player[0].playerData_length + GameInfo.mainViewer.player[1].playerData_length);

		return_value = new byte[data_length];
		// A missing or short file throws. The exception is logged and null is returned, so no
		// partly filled buffer is uploaded.
		try{
			// The three settings files are decrypted before packing, while the other three are
			// copied as stored.
			temp_save_data = dataDecryption(Utils.file_Read(save_data1_name));	//암호화, 복호화 처리
			System.arraycopy(temp_save_data, 0, return_value, 0, save_data1_length);

			temp_save_data = dataDecryption(Utils.file_Read(save_data2_name));
			System.arraycopy(temp_save_data, 0, return_value, save_data1_length, save_data2_length);

			temp_save_data = dataDecryption(Utils.file_Read(save_data3_name));
			System.arraycopy(temp_save_data, 0, return_value, save_data1_length + save_data2_length, save_data3_length);

			temp_save_data = Utils.file_Read(save_playdata_name);
			System.arraycopy(temp_save_data, 0, return_value,
					save_data1_length + save_data2_length + save_data3_length, save_playdata_length);

			temp_save_data = Utils.file_Read("save_data6");
			System.arraycopy(temp_save_data, 0,  return_value,
					save_data1_length + save_data2_length + save_data3_length + save_playdata_length, GameInfo.mainViewer.player[0].playerData_length);

			temp_save_data = Utils.file_Read("save_data7");
			System.arraycopy(temp_save_data, 0,  return_value,
					save_data1_length + save_data2_length + save_data3_length + save_playdata_length + GameInfo.mainViewer.player[0].playerData_length,
					GameInfo.mainViewer.player[1].playerData_length);

		}catch(Exception e){
			Log.v("Debug", "getUploadData Exception:" + e);
			return null;
		}
		Log.v("Debug", "return_value length : " + return_value.length);
		return return_value;
	}


	public void setDownloadData(byte[] data){
		int data_length = 0;
		byte[] temp_data = null;

		// Input shorter than the full layout is logged and dropped before any file is touched, and
		// bytes past the layout are ignored.
		if(data.length < (save_data1_length + save_data2_length + save_data3_length + save_playdata_length
				+ GameInfo.mainViewer.player[0].playerData_length + GameInfo.mainViewer.player[1].playerData_length)){
			Log.v("Debug", "setDownloadData fail:" + data.length);
			return;
		}

		// Slices are cut in the same order and sizes that getUploadData packs them, with
		// data_length tracking the next offset, and the first three are re-encrypted before
		// writing.
		temp_data = new byte[save_data1_length];	//암호화, 복호화 처리
		System.arraycopy(data, 0, temp_data, 0, temp_data.length);
		Utils.file_Write(dataEncryption(temp_data), save_data1_name);
		data_length += temp_data.length;

		temp_data = new byte[save_data2_length];
		System.arraycopy(data, data_length, temp_data, 0, temp_data.length);
		Utils.file_Write(dataEncryption(temp_data), save_data2_name);
		data_length += temp_data.length;

		temp_data = new byte[save_data3_length];
		System.arraycopy(data, data_length, temp_data, 0, temp_data.length);
		Utils.file_Write(dataEncryption(temp_data), save_data3_name);
		data_length += temp_data.length;

		temp_data = new byte[save_playdata_length];
		System.arraycopy(data, data_length, temp_data, 0, temp_data.length);
		// The last three slices are written without encryption, matching how getUploadData read
		// them.
		Utils.file_Write(temp_data, save_playdata_name);
		data_length += temp_data.length;

		temp_data = new byte[GameInfo.mainViewer.player[0].playerData_length];
		System.arraycopy(data, data_length, temp_data, 0, temp_data.length);
		Utils.file_Write(temp_data, "save_data6");
		data_length += temp_data.length;

		temp_data = new byte[GameInfo.mainViewer.player[1].playerData_length];
		System.arraycopy(data, data_length, temp_data, 0, temp_data.length);
		Utils.file_Write(temp_data, "save_data7");
	}

	private byte[] dataEncryption(byte[] origin_data){					//암호화 메서드
		return AES.dataEncryption(origin_data, SECRET_KEY);
	}

	/**
	 * Load methods take a null return from here as a missing save.
	 */
	private byte[] dataDecryption(byte[] encrypted_data){
		return AES.dataDecryption(encrypted_data, SECRET_KEY);
	}

}
