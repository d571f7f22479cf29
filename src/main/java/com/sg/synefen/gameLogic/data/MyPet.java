/*
 * Holds pet definitions loaded from a JSON array into the static petData registry, keyed by id.
 * Each entry becomes a MyPet with its unlock requirements (star count, character level), name,
 * canFly code and bonuses stored through inherited MyAttributes setters. getPet hands out a new
 * MyPet copied from the registry entry, so changing a copy leaves the loaded definition intact.
 * loadPetData has to run before getPet.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRes;

import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * @Description: 宠物类
 * 
 */
public class MyPet extends MyAttributes {

	// 编号id
	private int id;

	// 加载的宠物数据
	public static Map<Integer, MyPet> petData = new TreeMap<Integer, MyPet>();

	/**
	 * Replaces the whole registry with the given map, and later loadPetData calls add into that
	 * map.
	 */
	public static void setPetData(Map<Integer, MyPet> petData) {
		MyPet.petData = petData;
	}

	// 所需星星数
	private int star;

	// 所需人物等级
	private byte lv;

	// 宠物名称
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public byte getLv() {
		return lv;
	}

	public void setLv(byte lv) {
		this.lv = lv;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCanFly() {
		return canFly;
	}

	public void setCanFly(int canFly) {
		this.canFly = canFly;
	}

	public static Map<Integer, MyPet> getPetData() {
		return petData;
	}

	// 宠物能否飞起
	private int canFly;// 0 can;1 had;2 not can

	/**
	 * @Description: 用于加载宠物数据
	 * 
	 */
	public static void loadPetData(String fileName) {
		String path = GRes.getDataPath(fileName + ".json");// 读取json文件
		JsonReader jsonReader = new JsonReader();
		JsonValue petDatas = jsonReader.parse(GRes.readTextFile(path));// 解析json

		// A repeated id replaces the earlier pet, and the registry is not cleared, so a second
		// load merges.
		for (int i = 0; i < petDatas.size; i++) {
			JsonValue petValue = petDatas.get(i);

			// 加载编号id
			int id = petValue.getInt("id");

			// 加载所需星星数
			int star = petValue.getInt("star");

			// 加载宠物名称
			String name = petValue.getString("name");

			// 加载关联数值
			int coinPercent = petValue.getInt("coinPercent");// 金币加成
			int scorePercent = petValue.getInt("scorePercent");// 积分加成
			int goldAdd = petValue.getInt("goldFlyAdd");// 吸金加成
			float magnetTime = petValue.getFloat("magnetTime");// 磁铁时间加成
			float powerTime = petValue.getFloat("powerTime");// 超能力时间加成
			float rushTime = petValue.getFloat("rushTime");// rush时间加成
			float escalatorTime = petValue.getFloat("escalatorTime");// 保险扶梯时间加成
			int canFly = petValue.getInt("canFly");

			// 加载激活宠物对应的人物等级
			byte lv = petValue.getByte("lv");

			// 构造初始化宠物类
			MyPet mypet = new MyPet(id, star, lv, name, canFly);
			mypet.setCoinPercent((short) coinPercent);
			mypet.setScorePercent((short) scorePercent);
			// goldFlyAdd is cast to byte here, so values outside -128 to 127 wrap.
			mypet.setFlyCionMultiple((byte) goldAdd);
			mypet.setMagnetTime(magnetTime);
			mypet.setPowerTime(powerTime);
			mypet.setRushTime(rushTime);
			mypet.setEscalatorTime(escalatorTime);
			petData.put(id, mypet);

		}
	}

	public MyPet(int id, int star, byte lv, String name, int canFly) {
		super();
		this.id = id;
		this.star = star;
		this.lv = lv;
		this.name = name;
		this.canFly = canFly;
	}

	// 返回已加载宠物数据的副本，id为-1时返回null
	public static MyPet getPet(int id) {
		MyPet mypet = null;
		// -1 means no pet and yields null; any other id missing from petData makes p null, and the
		// copy below throws NullPointerException.
		if (id == -1)
			return null;
		MyPet p = petData.get(id);
		// Copies only what loadPetData sets: id, star, lv, name, canFly and the seven bonus
		// values. Other inherited attributes are not copied.
		mypet = new MyPet(p.getId(), p.getStar(), p.getLv(), p.getName(),
				p.getCanFly());
		mypet.setCoinPercent(p.getCoinPercent());
		mypet.setScorePercent(p.getScorePercent());
		mypet.setFlyCionMultiple(p.getFlyCionMultiple());
		mypet.setMagnetTime(p.getMagnetTime());
		mypet.setPowerTime(p.getPowerTime());
		mypet.setRushTime(p.getRushTime());
		mypet.setEscalatorTime(p.getEscalatorTime());
		return mypet;
	}

}
