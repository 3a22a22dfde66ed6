/*
 * Persists one player's statistics and money as a fixed-layout binary record in its own file.
 * writePlayerData packs the fields into a 160-byte array in a set order: one byte for imgKind,
 * then ints and one long through ByteOrder, then the 13 ints taken from GameMoney. readPlayerData
 * unpacks them in the same order, so the two methods must change together. A missing file is
 * created on first read from the current values, and destroy clears the object in memory only.
 */
package kr.co.brarotia.funmatgo;

import android.content.Context;

import kr.co.brarotia.matgo.GameMoney;
import kr.co.brarotia.utility.ByteOrder;
import kr.co.brarotia.utility.Utils;

public class PlayerData {

	private Context c;
	/**
	 * This is the buffer size for one record. The fields written take 153 bytes (1 + 24 + 24 + 8 +
	 * 4 + 32 + 8 + 52), so the last 7 bytes stay zero.
	 */
	int playerData_length = 160;

	public byte imgKind;
	int win;
	int lose;
	int streak_win;
	int streak_lose;
	int best_streak_win;
	int best_streak_lose;
	/**
	 * The six scores are stored in order right after the four streak fields.
	 */
	int[] bestScore = new int[6];
	long tempBestScore;
	
	int bankruptcy_count;
	
	int godori;
	int hongdan;
	int chungdan;
	int chodan;
	int jjok;
	int ddadak;
	int bbuck;
	int ssul;
	
	int main_mission;
	int sub_mission;
	
	GameMoney money = new GameMoney();
	

	public PlayerData(Context c) {
		this.c = c;
	}
	
	/**
	 * Every field, money included, is zeroed here, but nothing is written; a later writePlayerData
	 * would persist the zeroed record.
	 */
	public void destroy(){
		imgKind = 0;
		win = 0;
		lose = 0;
		streak_win= 0;
		streak_lose= 0;
		best_streak_win= 0;
		best_streak_lose= 0;
		Utils.array_Init(bestScore, 0);
		tempBestScore = 0;
		bankruptcy_count = 0;
		godori = 0;
		hongdan = 0;
		chungdan = 0;
		chodan = 0;
		jjok = 0;
		ddadak = 0;
		bbuck = 0;
		ssul = 0;
		main_mission = 0;
		sub_mission = 0;
		money.init(0);
	}

	public void readPlayerData(int index) {

		// The index selects file save_data(index+6), so player 0 uses save_data6 and player 1 uses
		// save_data7. With no file yet, the current in-memory values (zeros on a fresh object) are
		// written so the next read finds a record.
		byte[] read_playerData = Utils.file_Read("save_data" + (index+6));
		if (read_playerData == null) {
			writePlayerData(index);
		} else {
			// count is the running byte offset. Each read must advance by the same width and in
			// the same order as writePlayerData, or every later field shifts.
			int count = 0;
			
			imgKind = read_playerData[count]; count++;

			win = ByteOrder.getInt(read_playerData, count); count += 4;
			lose = ByteOrder.getInt(read_playerData, count); count += 4;
			
			streak_win = ByteOrder.getInt(read_playerData, count); count += 4;
			streak_lose = ByteOrder.getInt(read_playerData, count); count += 4;
			best_streak_win = ByteOrder.getInt(read_playerData, count); count += 4;
			best_streak_lose = ByteOrder.getInt(read_playerData, count); count += 4;
			
			for(int pp = 0; pp < 6; pp++){
				bestScore[pp] = ByteOrder.getInt(read_playerData, count); count += 4;
			}
			
			tempBestScore = ByteOrder.getLong(read_playerData, count); count += 8;

			bankruptcy_count = ByteOrder.getInt(read_playerData, count); count += 4;

			godori = ByteOrder.getInt(read_playerData, count); count += 4;
			hongdan = ByteOrder.getInt(read_playerData, count); count += 4;
			chungdan = ByteOrder.getInt(read_playerData, count); count += 4;
			chodan = ByteOrder.getInt(read_playerData, count); count += 4;
			jjok = ByteOrder.getInt(read_playerData, count); count += 4;
			ddadak = ByteOrder.getInt(read_playerData, count); count += 4;
			bbuck = ByteOrder.getInt(read_playerData, count); count += 4;
			ssul = ByteOrder.getInt(read_playerData, count); count += 4;
			
			main_mission = ByteOrder.getInt(read_playerData, count); count += 4;
			sub_mission = ByteOrder.getInt(read_playerData, count); count += 4;
			
			// Money takes the last 52 bytes of the record as 13 ints, handed to GameMoney.setMoney
			// as one array.
			int[] playerMoney = new int[13];
			for(int p = 0 ; p < 13; p++){
				playerMoney[p] = ByteOrder.getInt(read_playerData, count); count += 4;
			}
			
			money.setMoney(playerMoney);
		}
	}

	public void writePlayerData(int index) {

		byte[] write_playerData = new byte[playerData_length];

		int count = 0;

		write_playerData[count] = imgKind; count++;

		ByteOrder.setInt(write_playerData, count, win); count += 4;
		ByteOrder.setInt(write_playerData, count, lose); count += 4;
		
		ByteOrder.setInt(write_playerData, count, streak_win); count += 4;
		ByteOrder.setInt(write_playerData, count, streak_lose); count += 4;
		ByteOrder.setInt(write_playerData, count, best_streak_win); count += 4;
		ByteOrder.setInt(write_playerData, count, best_streak_lose); count += 4;
		
		for(int pp = 0; pp < 6; pp++){
			ByteOrder.setInt(write_playerData, count, bestScore[pp]); count += 4;
		}
		
		ByteOrder.setLong(write_playerData, count, tempBestScore); count += 8;
		
		ByteOrder.setInt(write_playerData, count, bankruptcy_count); count += 4;

		ByteOrder.setInt(write_playerData, count, godori); count += 4;
		ByteOrder.setInt(write_playerData, count, hongdan); count += 4;
		ByteOrder.setInt(write_playerData, count, chungdan); count += 4;
		ByteOrder.setInt(write_playerData, count, chodan); count += 4;
		ByteOrder.setInt(write_playerData, count, jjok); count += 4;
		ByteOrder.setInt(write_playerData, count, ddadak); count += 4;
		ByteOrder.setInt(write_playerData, count, bbuck); count += 4;
		ByteOrder.setInt(write_playerData, count, ssul); count += 4;
		
		ByteOrder.setInt(write_playerData, count, main_mission); count += 4;
		ByteOrder.setInt(write_playerData, count, sub_mission); count += 4;
		
		// getMoney must return at least 13 ints, since exactly indexes 0 to 12 are stored to match
		// the read loop.
		int[] playerMoney = money.getMoney();
		
		for(int p = 0 ; p < 13; p++){
			ByteOrder.setInt(write_playerData, count, playerMoney[p]); count += 4;
		}
		
		Utils.file_Write(write_playerData, "save_data" + (index+6));

	}

}
