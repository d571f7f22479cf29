/*
 * Loads character and mount templates from JSON into two static maps and builds a levelled copy of
 * a template on request. loadRoleData parses one file and turns each array element into a
 * MyCharacter holding the raw level table and four skill-ID lists, stored by id in roleData or
 * mountData. getCharacter looks up a template and builds a new object from its references. It then
 * fills the inherited bonus fields from the row for the requested level and applies the equipment
 * IDs of the chosen advance tier through setEquip. loadRoleData must have filled the matching map
 * before getCharacter is called for that id.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRes;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.TreeMap;

public class MyCharacter extends MyAttributes
{
	/**
	 * Keys are character ids, so a TreeMap walks entries in ascending id order, and a later load
	 * with the same id replaces the earlier template. Both maps are static and shared, and each
	 * loadRoleData call adds to one of them.
	 */
	public static Map<Integer, MyCharacter> roleData = new TreeMap<Integer, MyCharacter>();
	public static Map<Integer, MyCharacter> mountData = new TreeMap<Integer, MyCharacter>();
	
	/**进阶等级*/
	private int advanceLv;
	/**等级*/
	private int lev;
	/**升级所需*/
	private int upCost;
	/**升级价格的资源类型*/
	private MyConstant.Money upCostType;
	
	
	/**
	 * The constructor sets these template fields. getCharacter hands the same array references to
	 * each copy, so levelData and the skill arrays are shared between a template and all its
	 * copies. Writing into one of these arrays changes it for all of them.
	 */
	private String name;
	private int id;
	private int buyCost;
	private MyConstant.Money buyCostType;	
	
	private int levelMax;
	/**0:level,1:coinPercent,2:scorePercent,3:magnetTime,4:goldFrequently,5:powerTime,6:rushTime,7:escalatorTime,8:upCost,9:upCosttype*/
	private float[][] levelData;//等级数据
	/** 进阶类型 0进阶,1神兵器,2法宝,3奇宝 */
	private int[] advance;
	/** 各进阶等级对应的技能装备ID */
	private int[] skill0;
	private int[] skill1;
	private int[] skill2;
	private int[] skill3;
	
	public int getLev() {
		return lev;
	}

	public void setLev(int lev) {
		this.lev = lev;
	}
	
	public int getAdvanceLv() {
		return advanceLv;
	}

	public void setAdvanceLv(int advanceLv) {
		this.advanceLv = advanceLv;
	}
	
	public int getUpCost() {
		return upCost;
	}

	public void setUpCost(int upCost) {
		this.upCost = upCost;
	}

	public MyConstant.Money getUpCostType() {
		return upCostType;
	}

	public void setUpCostType(MyConstant.Money upCostType) {
		this.upCostType = upCostType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}

	public MyConstant.Money getBuyCostType() {
		return buyCostType;
	}

	public void setBuyCostType(MyConstant.Money buyCostType) {
		this.buyCostType = buyCostType;
	}
		
	public int getLevelMax() {
		return levelMax;
	}

	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}
	
	public float[][] getLevelData() {
		return levelData;
	}

	public void setLevelData(float[][] levelData) {
		this.levelData = levelData;
	}	
	
	public int[] getAdvance() {
		return advance;
	}

	public void setAdvance(int[] advance) {
		this.advance = advance;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public void setSkill0(int[] skill0) {
		this.skill0 = skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public void setSkill1(int[] skill1) {
		this.skill1 = skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public void setSkill2(int[] skill2) {
		this.skill2 = skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	public void setSkill3(int[] skill3) {
		this.skill3 = skill3;
	}

	public MyCharacter(String name, int id, int buyCost, MyConstant.Money buyCostType, int levelMax, float[][] levelData,
			int[] advance, int[] skill0, int[] skill1, int[] skill2, int[] skill3) 
	{
		super();
		this.name = name;
		this.id = id;
		this.buyCost = buyCost;
		this.buyCostType = buyCostType;
		this.levelMax = levelMax;
		this.levelData = levelData;
		this.advance = advance;
		this.skill0 = skill0;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
	}
	
	/*---------------------------------------------*/

	/**
	 * 获取角色配置数据
	 * 
	 * @param fileName
	 *            路径名(不含后缀)
	 * @param isrole
	 *            true存入角色表,false存入坐骑表
	 */
	public static void loadRoleData(String fileName, boolean isrole)
	{
		// ".json" is appended before the data path is resolved. If reading the text returns null,
		// the method returns without touching either map.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString != null) 
		{
			JsonValue rootArray = reader.parse(fileString);
			// Each element of the root array is read as one character. The keys below name the
			// values it is expected to carry, including a "data" array of per-level rows.
			for (int roleId = 0; roleId < rootArray.size; roleId++) {
				JsonValue root = rootArray.get(roleId);
				String name = root.getString("name");
				int id = root.getInt("id");
				int buyCost = root.getInt("buyCost");
				int buyCostType = root.getInt("buyCostType");
				int levelMax = root.getInt("levelMax");
				JsonValue advanceValue = root.get("advance");
				JsonValue lvSkill0 = root.get("lvSkill0");
				JsonValue lvSkill1 = root.get("lvSkill1");
				JsonValue lvSkill2 = root.get("lvSkill2");
				JsonValue lvSkill3 = root.get("lvSkill3");
				int[] advance = new int[advanceValue.size];
				// One index variable is reused by all five copy loops. Each loop copies a JSON int
				// array, in order, into a Java int array of the same length.
				int i = 0;
				for (i = 0; i < advanceValue.size; i++) 
				{
					advance[i] = advanceValue.getInt(i);
				}
				int[] skill0 = new int[lvSkill0.size];
				for (i = 0; i < lvSkill0.size; i++) {
					skill0[i] = lvSkill0.getInt(i);
				}
				int[] skill1 = new int[lvSkill1.size];
				for (i = 0; i < lvSkill1.size; i++) {
					skill1[i] = lvSkill1.getInt(i);
				}
				int[] skill2 = new int[lvSkill2.size];
				for (i = 0; i < lvSkill2.size; i++) {
					skill2[i] = lvSkill2.getInt(i);
				}
				int[] skill3 = new int[lvSkill3.size];
				for (i = 0; i < lvSkill3.size; i++) 
				{
					skill3[i] = lvSkill3.getInt(i);
				}		
				JsonValue value = root.get("data");	
				// This creates a float[levelMax][10] table, one row per level and one column per
				// field listed on levelData. Rows past the number of entries in "data" stay 0.
				// Because row i is written for every entry, "data" may hold at most levelMax
				// entries.
				int[] dimensions = { levelMax, 10 };
				float[][] rolelevelData = (float[][]) Array.newInstance(float.class, dimensions);
				for (i = 0; i < value.size; i++) 
				{
					JsonValue jv = value.get(i);
					// Integer columns are stored as floats too, and getCharacter casts them back
					// when it reads a row.
					rolelevelData[i][0] = jv.getInt("level");
					rolelevelData[i][1] = jv.getInt("coinPercent");
					rolelevelData[i][2] = jv.getInt("scorePercent");
					rolelevelData[i][3] = jv.getFloat("magnetTime");
					rolelevelData[i][4] = jv.getInt("goldFrequently");
					rolelevelData[i][5] = jv.getFloat("powerTime");
					rolelevelData[i][6] = jv.getFloat("rushTime");
					rolelevelData[i][7] = jv.getFloat("escalatorTime");
					rolelevelData[i][8] = jv.getInt("upCost");
					rolelevelData[i][9] = jv.getInt("upCosttype");
				}	
				MyConstant.Money tempBuyCostType;
				// Only 0 maps to Gold; any other value, such as 1 or 2, maps to Diamonds.
				if (buyCostType == 0)
				{
					tempBuyCostType = MyConstant.Money.Gold;
				} else 
				{
					tempBuyCostType = MyConstant.Money.Diamonds;
				}
				MyCharacter character = new MyCharacter(name, id, buyCost, tempBuyCostType,
						levelMax, rolelevelData, advance, skill0, skill1, skill2, skill3);
				if (isrole) 
				{
					roleData.put(id, character);
				} else 
				{
					mountData.put(id, character);
				}
			}
		}
	}

	public static MyCharacter getCharacter(int id, int lev,int advanceLv,boolean isRole) 
	{
		// An id of -1 returns null. Any other id must already be in the map chosen by isRole,
		// because a missing entry leaves character null and the next call on it throws.
		if (id == -1) 
		{
			return null;
		}
		MyCharacter character ;
		if (isRole)
		{
			character = MyCharacter.roleData.get(id);
		}
		else
		{
			character = MyCharacter.mountData.get(id);
		}
		// A fresh object is built so that the level values and equipment flags set below land on
		// the copy and not on the shared template.
		MyCharacter result = new MyCharacter(character.getName(), 
				 character.getId(), character.getBuyCost(), 
				 character.getBuyCostType(), character.getLevelMax(), 
				 character.getLevelData(), character.getAdvance(),
				 character.getSkill0(), character.getSkill1(), 
				 character.getSkill2(), character.getSkill3());
		result.setAdvanceLv(advanceLv);
		result.setLev(lev);
		// lev is 1-based, so lev 1 reads row 0 and lev 3 reads row 2, and lev must lie between 1
		// and levelMax. Each value is narrowed to its setter's type; for example, a coinPercent of
		// 12.0 in the table becomes the short 12.
		result.setCoinPercent((short)character.getLevelData()[lev - 1][1]);
		result.setScorePercent((short)character.getLevelData()[lev - 1][2]);
		result.setMagnetTime(character.getLevelData()[lev - 1][3]);
		// The byte cast keeps table values from 0 to 127 intact, and getGoldFrequently then caps
		// the result at 85.
		result.setGoldFrequently((byte)character.getLevelData()[lev - 1][4]);
		result.setPowerTime(character.getLevelData()[lev - 1][5]);
		result.setRushTime(character.getLevelData()[lev - 1][6]);
		result.setEscalatorTime(character.getLevelData()[lev - 1][7]);
		result.setUpCost((int)character.getLevelData()[lev - 1][8]);
		// As with buyCostType, a stored 0 means Gold and any other value means Diamonds.
		result.setUpCostType((((int)character.getLevelData()[lev - 1][9]) == 0 ? MyConstant.Money.Gold : MyConstant.Money.Diamonds));
		// advanceLv picks exactly one skill list: 0 uses skill0, 1 uses skill1, 2 uses skill2 and
		// 3 uses skill3, while any other value applies none. Each ID in the list goes to setEquip
		// in array order. For example, {1, 25, 27} enables gliding and leaves scorePercentEquip at
		// 20.
		switch (advanceLv) 
		{
		case 0:
			for (int i = 0; i < character.getSkill0().length; i++) 
			{
				result.setEquip(character.getSkill0()[i]);
			}
			break;
		case 1:
			for (int i = 0; i < character.getSkill1().length; i++) 
			{
				result.setEquip(character.getSkill1()[i]);
			}	
			break;
		case 2:
			for (int i = 0; i < character.getSkill2().length; i++) 
			{
				result.setEquip(character.getSkill2()[i]);
			}
			break;
		case 3:
			for (int i = 0; i < character.getSkill3().length; i++) 
			{
				result.setEquip(character.getSkill3()[i]);
			}					
			break;
		default:
			break;
		}				
		return result;
	}
}
