package kr.co.brarotia.matgo;

import kr.co.brarotia.utility.Utils;

/**
 * Holds one game's main and sub mission: the cards to collect, who owns each card, the multiplier
 * and who achieved it. Throughout, 99 marks a slot that is not yet set.
 */
public class Mission {
	private byte[][] mission_main;
	private byte[][] mission_sub;
	private byte[] m_mission_double;
	private byte[] s_mission_double;	
	
	MatGoPlay matGoPlay;
	
	public Mission(MatGoPlay matGoPlay){
		mission_main = new byte[4][2];				// main mission: [card][0 card number, 1 owner]
		mission_sub = new byte[3][2];				// sub mission: [card][0 card number, 1 owner]
		m_mission_double = new byte[2]; 			// main mission: [0 multiplier, 1 achiever]
		s_mission_double = new byte[2]; 			// sub mission: [0 multiplier, 1 achiever]
		this.matGoPlay = matGoPlay;
	}
	
	/**
	 * Every slot becomes 99, so no card has an owner and no mission has an achiever. The two check
	 * methods depend on this state.
	 */
	public void init(){
		MatGoUtils.array_Init(mission_main, 99);
		MatGoUtils.array_Init(mission_sub, 99);
		MatGoUtils.array_Init(m_mission_double, 99);
		MatGoUtils.array_Init(s_mission_double, 99);
	}
	
	/**
	 * Returns the live array, so a caller writing into it changes the mission state.
	 */
	public byte[][] getMainMissionPae(){
		return mission_main;
	}
	
	public byte[] getMainMissionPae(int index){
		return mission_main[index];
	}
	
	public byte getMainMissionPae(int index1, int index2){
		return mission_main[index1][index2];
	}
	
	/**
	 * Copies byte_array.length entries, so an array longer than the row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setMainMissionPae(int index, byte[] byte_array){
		System.arraycopy(byte_array, 0, mission_main[index], 0, byte_array.length);
	}
	
	public void setMainMissionPae(int index1, int index2, int value){
		mission_main[index1][index2] = (byte) value;
	}
	
	public byte[] getMainMissionDouble(){
		return m_mission_double;
	}
	
	public byte getMainMissionDouble(int index){
		return m_mission_double[index];
	}
	
	public void setMainMissionDouble(byte[] byte_array){
		System.arraycopy(byte_array, 0, m_mission_double, 0, byte_array.length);
	}
	
	public void setMainMissionDouble(int index, int value){
		m_mission_double[index] = (byte) value;
	}
	
	public byte[][] getSubMissionPae(){
		return mission_sub;
	}
	
	public byte[] getSubMissionPae(int index){
		return mission_sub[index];
	}
	
	public byte getSubMissionPae(int index1, int index2){
		return mission_sub[index1][index2];
	}
	
	public void setSubMissionPae(int index, byte[] byte_array){
		System.arraycopy(byte_array, 0, mission_sub[index], 0, byte_array.length);
	}
	
	public void setSubMissionPae(int index1, int index2, int value){
		mission_sub[index1][index2] = (byte) value;
	}
	
	public byte[] getSubMissionDouble(){
		return s_mission_double;
	}
	
	public byte getSubMissionDouble(int index){
		return s_mission_double[index];
	}
	
	public void setSubMissionDouble(byte[] byte_array){
		System.arraycopy(byte_array, 0, s_mission_double, 0, byte_array.length);
	}
	
	public void setSubMissionDouble(int index, int value){
		s_mission_double[index] = (byte) value;
	}

	/**
	 * Writes only the card numbers in column 0 and the multipliers. Owners and achievers keep
	 * their value from init.
	 */
	public void setMission(int npc_count){
		// base multipliers grow with npc_count
		byte mainDouble = 3, subDouble = 2;
		
		// Below 60 the defaults 3 and 2 apply. Each range is half-open, so 80 gives 5 and 4.
		if(npc_count >= 60 && npc_count < 80) {
			mainDouble = 4; subDouble = 3;
		}else if(npc_count >= 80 && npc_count < 100) {
			mainDouble = 5; subDouble = 4;
		}else if(npc_count >= 100 && npc_count < 120){
			mainDouble = 6; subDouble = 5;
		}else if(npc_count >= 120 && npc_count < 150){
			mainDouble = 7; subDouble = 6;
		}else if(npc_count >= 150 && npc_count < 200){
			mainDouble = 8; subDouble = 7;
		}else if(npc_count >= 200 && npc_count < 300){
			mainDouble = 9; subDouble = 8;
		}else if(npc_count >= 300 && npc_count < 400){
			mainDouble = 10; subDouble = 9;
		}else if(npc_count >= 400 && npc_count < 500){
			mainDouble = 11; subDouble = 10;
		}else if(npc_count >= 500 && npc_count < 600){
			mainDouble = 12; subDouble = 11;
		}else if(npc_count >= 600 && npc_count < 700){
			mainDouble = 13; subDouble = 12;
		}else if(npc_count >= 700){
			mainDouble = 14; subDouble = 13;
		}
		
		// main mission: all four cards of one month
		int temp;
		temp = Utils.getRandomInt(12);
		// The four cards of a month sit in consecutive rows of WhaToo.whaToo. For example, 2
		// becomes cards 8 to 11, all of month 3.
		temp *= 4;
		setMainMissionPae(0, 0, temp);
		setMainMissionPae(1, 0, temp+1);
		setMainMissionPae(2, 0, temp+2);
		setMainMissionPae(3, 0, temp+3);

		setMainMissionDouble(0, mainDouble + Utils.getRandomInt(3));
		// sub mission: one set of three cards
		temp = Utils.getRandomInt(5);
		// Cases 0 to 3 are the same triples that pick_Ten and pick_Five test as godori, chungdan,
		// hongdan and chodan.
		switch(temp){
			case 0:	setSubMissionPae(0, 0, 4);	setSubMissionPae(1, 0, 12);	setSubMissionPae(2, 0, 29); break;
			case 1:	setSubMissionPae(0, 0, 21);	setSubMissionPae(1, 0, 33);	setSubMissionPae(2, 0, 37); break;
			case 2:	setSubMissionPae(0, 0, 1); 	setSubMissionPae(1, 0, 5);	setSubMissionPae(2, 0, 9); 	break;
			case 3:	setSubMissionPae(0, 0, 13);	setSubMissionPae(1, 0, 17);	setSubMissionPae(2, 0, 25); break;
			case 4:	setSubMissionPae(0, 0, 32);	setSubMissionPae(1, 0, 41);	setSubMissionPae(2, 0, 47); break;
		}
		
		setSubMissionDouble(0, subDouble + Utils.getRandomInt(2));
	}
	
	/**
	 * Checks whether the main mission has just been completed by the given player.
	 * @param index_who player index
	 * @return true if completed now
	 */
	public boolean mainMission_Check(byte index_who){
		// An achiever of 99 means the mission is not yet achieved. Once it is set, later calls
		// return false, so the multiplier is applied at most once.
		if(m_mission_double[1] == 99){
			if(mission_main[0][1] == index_who){
				if(mission_main[1][1] == index_who){
					if(mission_main[2][1] == index_who){
						if(mission_main[3][1] == index_who){
							// mission achieved
							m_mission_double[1] = index_who;
							matGoPlay.calculate.multiplyDoubleValue(index_who, 6, m_mission_double[0]);
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks whether the sub mission has just been completed by the given player.
	 * @param index_who player index
	 * @return true if completed now
	 */
	public boolean subMission_Check(byte index_who){
		// Same rule as the main mission, with three cards instead of four.
		if(s_mission_double[1] == 99){
			if(mission_sub[0][1] == index_who){
				if(mission_sub[1][1] == index_who){
					if(mission_sub[2][1] == index_who){
						// mission achieved
						s_mission_double[1] = index_who;
						matGoPlay.calculate.multiplyDoubleValue(index_who, 6, s_mission_double[0]);
						return true;
					}
				}
			}
		}
		return false;
	}
	
}
