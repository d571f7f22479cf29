/*
 * Loads the game's JSON data tables into static maps and keeps the player's saved state, including
 * a timer that refills energy. Each load method reads one file through a GRes or MyGRes path and
 * turns each entry into a small holder object. It stores that object in a static map keyed by the
 * entry's id, its id plus one, or its position, so the tables are filled once and read from
 * anywhere. loadGameData builds default save objects and passes them to GRecord.readRecord with
 * slots 0, 1 and 2. It then credits energy earned while the game was closed and registers the
 * per-frame refill service. saveTime stamps the exit time and writes slots 0 and 1, and the energy
 * code shares runTime and gameData, so loadGameData must run before anything reads gameData.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyGRes;
import com.sg.synefen.gameLogic.data.MyConstant.PlayMode;
import com.sg.synefen.gameLogic.data.MyJudgeTask.generalModeTaskType;
import com.sg.synefen.gameLogic.data.MyJudgeTask.infernoTaskType;
import com.sg.synefen.gameLogic.scene.PkInformation;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene2.MyTeachGroup;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * @ClassName: MyData
 * @Description: general data manager
 * 
 */
public class MyData {
	/**
	 * Every energy sum multiplies this by 60 to work in seconds, so the value 10 gives a
	 * 600-second interval.
	 */
	private static final int INTERVAL_TIME = 10;// minutes per energy point
	/**
	 * Selector values for loadObjData; any other value leaves both object maps untouched.
	 */
	public static final int LOAD_COIN = 0;
	public static final int LOAD_BARRIER = 1;

	/**
	 * Filled by loadBG and keyed by each entry's id, so a repeated id replaces the earlier
	 * background.
	 */
	public static IntMap<BGData> bgData = new IntMap<BGData>();

	/**
	 * One item of a background's "data" array, copied from the JSON keys of the same names.
	 */
	public static class BGElement {
		public int type;
		public int loopLength;
		public float loopTime;
		public float x;
		public float y;
		public String imageName;
		public int loopNum;
	}

	/**
	 * Holds the atlas and animation pack names of one background, with its elements in file order.
	 */
	public static class BGData {
		public int id;
		public String textureAtlas;
		public String animationPack;
		public BGElement[] bgElement;
	}

	/**
	 * Filled by loadPlot and keyed by each entry's id.
	 */
	public static IntMap<PlotData> plotData = new IntMap<PlotData>();

	/**
	 * One item of a plot's "data" array; imgtype and weizhi are read as bytes, the rest as
	 * strings.
	 */
	public static class PlotElement {
		public byte imgtype;
		public String imgname;
		public byte weizhi;
		public String name;
		public String font;
	}

	public static class PlotData {
		public int id;
		public PlotElement[] plotElement;
	}

	/**
	 * Both maps are filled by loadObjData from files named objDef.json in two different folders,
	 * and both are keyed by object id.
	 */
	public static IntMap<MapObjectData> coinData = new IntMap<MapObjectData>();
	public static IntMap<MapObjectData> barrierData = new IntMap<MapObjectData>();

	/**
	 * imageName comes from the "imageID" key and type from "layer"; ox and oy stay 0 unless datEx
	 * splits into exactly two parts.
	 */
	public static class MapObjectData {
		public int id;
		public String imageName;
		public int offsetX;
		public int offsetY;
		public int width;
		public int height;
		public int type;
		public int ox;
		public int oy;
	}

	/**
	 * Keyed by lump name, so a later file with the same name replaces the earlier lump.
	 */
	public static ObjectMap<String, CoinLumpData> coinLumpData = new ObjectMap<String, CoinLumpData>();

	public static class CoinData {
		public int id;
		public float x;
		public float y;
	}

	public static class CoinLumpData {
		public String name;
		public int score;
		public CoinData[] coinData;
	}

	/**
	 * Keyed by the position of each file in the array given to loadMapData, starting at 0, and
	 * emptied at the start of each call.
	 */
	public static ObjectMap<Integer, MapData> mapdata = new ObjectMap<Integer, MapData>();

	public static class MapElement {
		public int id;
		public float offX;
		public float x;
		public float y;
	}

	/**
	 * length is parsed from the file's "name" string, and the elements keep file order.
	 */
	public static class MapData {
		public int length;
		public MapElement[] mapElement;
	}

	/**
	 * TreeMaps keep their keys sorted, so iteration runs in ascending key order; the map-place
	 * tables are keyed by array position, and the inferno tasks by id plus one.
	 */
	public static Map<Integer, byte[]> dropRankID = new TreeMap<Integer, byte[]>();
	public static Map<Integer, BigMapPlace> generalModeMapPlace = new TreeMap<Integer, BigMapPlace>();
	public static Map<Integer, BigMapPlace> infernoMapPlace = new TreeMap<Integer, BigMapPlace>();
	public static Map<Integer, GeneralModeTask> generalModeTaskData = new TreeMap<Integer, GeneralModeTask>();
	public static Map<Integer, InfernoTask> infernoTaskTaskData = new TreeMap<Integer, InfernoTask>();
	public static Map<Integer, roleSkill> roleSkillData = new TreeMap<Integer, roleSkill>();
	public static Map<Integer, Lottery> lotteryData = new TreeMap<Integer, Lottery>();
	public static Map<Integer, LuckType> luckData = new TreeMap<Integer, LuckType>();
	public static Map<Integer, MyMainQuest> MainQuestData = new TreeMap<Integer, MyMainQuest>();

	/**
	 * All stay null until loadGameData runs; saveTime checks gameData and medalData for null
	 * before writing.
	 */
	public static MyGameData gameData;
	public static MyMedalData medalData;
	public static MyPlayerAbility playerAbility;
	public static MyTeachGroup teach;

	/**
	 * Seconds left until the next energy point; initPower sets it and the update service counts it
	 * down.
	 */
	public static float runTime;// running time;
	/**
	 * Cap on energy; initPower clamps to it, and the refill service stops counting once power
	 * reaches it.
	 */
	public static final int powerMAX = 10;

	/**
	 * 
	 * @Title: loadBG
	 * @Description: data loading
	 * @param fileName
	 */

	public static void loadBG(String fileName) {
		// This loader parses the text without checking for null, so the file must exist.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		// The top-level JSON is an array; each element must carry id, textureAtlas, animationPack
		// and a "data" array.
		for (int i = 0; i < array.size; i++) {
			BGData bg = new BGData();
			JsonValue root = array.get(i);
			bg.id = root.getInt("id");
			bg.textureAtlas = root.getString("textureAtlas");
			bg.animationPack = root.getString("animationPack");
			JsonValue value = root.get("data");
			bg.bgElement = new BGElement[value.size];
			for (int j = 0; j < value.size; j++) {
				JsonValue v = value.get(j);
				bg.bgElement[j] = new BGElement();
				bg.bgElement[j].type = v.getInt("type");
				bg.bgElement[j].loopLength = v.getInt("loopLength");
				bg.bgElement[j].loopTime = v.getFloat("loopTime");
				bg.bgElement[j].x = v.getFloat("x");
				bg.bgElement[j].y = v.getFloat("y");
				bg.bgElement[j].imageName = v.getString("imageName");
				bg.bgElement[j].loopNum = v.getInt("loopNum");
			}
			bgData.put(bg.id, bg);
		}
	}

	/**
	 * 
	 * @Title: loadPlot
	 * @Description: data loading
	 * @param fileName
	 */
	public static void loadPlot(String fileName) {
		// Same shape as loadBG: a top-level array whose elements hold an id and a "data" array,
		// read without a null check.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		for (int i = 0; i < array.size; i++) {
			PlotData plot = new PlotData();
			JsonValue root = array.get(i);
			plot.id = root.getInt("id");
			JsonValue value = root.get("data");
			plot.plotElement = new PlotElement[value.size];
			for (int j = 0; j < value.size; j++) {
				JsonValue v = value.get(j);
				plot.plotElement[j] = new PlotElement();
				plot.plotElement[j].imgtype = v.getByte("imgtype");
				plot.plotElement[j].imgname = v.getString("imgname");
				plot.plotElement[j].weizhi = v.getByte("weizhi");
				plot.plotElement[j].name = v.getString("name");
				plot.plotElement[j].font = v.getString("font");

			}
			plotData.put(plot.id, plot);
		}
	}

	/**
	 * Reads the object definition file that loadType selects and fills coinData or barrierData.
	 * Coin definitions come from the MyGRes coin folder and barrier definitions from the GRes map
	 * folder.
	 */
	public static void loadObjData(int loadType) {
		String fullName = null;
		IntMap<MapObjectData> map = null;
		switch (loadType) {
		case LOAD_COIN:
			fullName = MyGRes.getDataCoinPath("objDef.json");
			map = coinData;
			break;
		case LOAD_BARRIER:
			fullName = GRes.getDataMapPath("objDef.json");
			map = barrierData;
			break;
		}
		// An unknown loadType leaves fullName null, so this check also keeps the null map from
		// being used below.
		if (fullName != null) {
			JsonReader reader = new JsonReader();
			JsonValue array = reader.parse(GRes.readTextFile(fullName));
			for (int i = 0; i < array.size; i++) {
				MapObjectData dat = new MapObjectData();
				JsonValue v = array.get(i);
				dat.id = v.getInt("id");
				dat.imageName = v.getString("imageID");
				dat.type = v.getInt("layer");
				dat.offsetX = v.getInt("offsetX");
				dat.offsetY = v.getInt("offsetY");
				dat.width = v.getInt("width");
				dat.height = v.getInt("height");
				String datEX = v.getString("datEx");
				// datEx may be absent or hold the text "null"; both cases leave ox and oy at 0.
				if (datEX != null && !datEX.equals("null")) {
					String[] temp = GTools.splitString(datEX, ",");
					// Any split count other than two leaves the offsets at 0; a non-numeric part
					// makes Integer.parseInt throw NumberFormatException.
					if (temp != null && temp.length == 2) {
						dat.ox = Integer.parseInt(temp[0]);
						dat.oy = Integer.parseInt(temp[1]);
					}
				}
				map.put(dat.id, dat);
			}
		}
	}

	/**
	 * 
	 * @Title: loadCoinLumpData
	 * @Description: data loading
	 * @param fileName
	 */
	public static void loadCoinLumpData(String fileName) {
		// Each coin lump file holds one JSON object rather than an array. A missing file prints a
		// message and adds nothing.
		String fullName = MyGRes.getDataCoinPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fileName + ".json not found!");
		} else {
			JsonValue root = reader.parse(fileString);
			CoinLumpData dat = new CoinLumpData();
			dat.name = root.getString("name");
			dat.score = root.getInt("id");
			JsonValue value = root.get("data");
			dat.coinData = new CoinData[value.size];
			// Coins keep file order, each with its object id and position.
			for (int i = 0; i < value.size; i++) {
				JsonValue jv = value.get(i);
				dat.coinData[i] = new CoinData();
				dat.coinData[i].id = jv.getInt("id");
				dat.coinData[i].x = jv.getFloat("x");
				dat.coinData[i].y = jv.getFloat("y");
			}
			coinLumpData.put(dat.name, dat);
		}
	}

	/**
	 * 
	 * @Title: loadMapData
	 * @Description: data loading
	 * @param fileName
	 */
	public static void loadMapData(String[] fileName) {
		// Clearing first means keys restart at 0 for the new list, so no map from an earlier call
		// is left behind.
		mapdata.clear();
		for (int j = 0; j < fileName.length; j++) {
			String fullName = GRes.getDataMapPath(fileName[j] + ".json");
			JsonReader reader = new JsonReader();
			String fileString = GRes.readTextFile(fullName);
			if (fileString == null) {
				System.out.println(fileName[j] + " can not found!");
				// A missing file ends the loop, so only the files before it are stored. For
				// example, if the third of five names is missing, only keys 0 and 1 are filled.
				break;
			}
			JsonValue root = reader.parse(fileString);
			MapData map = new MapData();
			// A "name" that is not a whole number makes Integer.parseInt throw
			// NumberFormatException and stops the load.
			map.length = Integer.parseInt(root.getString("name"));
			JsonValue value = root.get("data");
			map.mapElement = new MapElement[value.size];
			for (int i = 0; i < value.size; i++) {
				JsonValue jv = value.get(i);
				map.mapElement[i] = new MapElement();
				map.mapElement[i].id = jv.getInt("id");
				map.mapElement[i].x = jv.getFloat("x");
				map.mapElement[i].y = jv.getFloat("y");
			}
			mapdata.put(j, map);
		}
	}
  /**
   * 
   * @Title: loadGameData
   * @Description: data loading
   */
	public static void loadGameData() {
		// These arrays are the defaults for a new save. Every role and mount starts at level 1,
		// only role 0 is marked purchased, and the first entry of rankOpen and infernoOpen is set
		// to 1.
		int[] roleLev = new int[30];
		for (int i = 0; i < roleLev.length; i++) {
			roleLev[i] = 1;
		}
		boolean[] rolePurchased = new boolean[30];
		rolePurchased[0] = true;
		int[] roleAdvance = new int[30];
		int[] roleFrag = new int[30];
		ArrayList<Integer> petHave = new ArrayList<Integer>();
		int[] mountLev = new int[30];
		for (int i = 0; i < mountLev.length; i++) {
			mountLev[i] = 1;
		}
		boolean[] mountPurchased = new boolean[30];
		int[] rankStar = new int[100];
		int[] rankOpen = new int[100];
		rankOpen[0] = 1;
		int[] rankScore = new int[100];
		int[] infernoStar = new int[100];
		int[] infernoOpen = new int[100];
		infernoOpen[0] = 1;
		int[] infernoScore = new int[100];
		int[] bigMapOpen = new int[10];
		boolean[] infernoBXopen = new boolean[10];
		int[] bigInfernoOpen = new int[10];
		int[] summerGet = new int[8];
		for (int i = 0; i < summerGet.length; i++) {
			summerGet[i] = 0;
		}
		int[] summerFont = new int[8];
		for (int i = 0; i < summerFont.length; i++) {
			summerFont[i] = 0;
		}
		ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
		// The arguments are positional and must follow the MyGameData constructor's parameter
		// order exactly; the arrays built above are passed in by reference.
		gameData = new MyGameData(10, 600, 30, 5000, 0, 0, true, true, false,
				true, true, 0, 0, 0, 0, 0, roleLev, rolePurchased, roleAdvance,
				roleFrag, petHave, -1, -1, mountLev, mountPurchased,
				"2016-01-10 12:37:10", 0, false, 6, 12, 2015, rankStar,
				rankOpen, rankScore, bigMapOpen, false, "", 0, 0, 0, false, 0,
				0, pkTitle, false, false, false, 1, 0, 0, 0, 0, false, false, 0,
				0, 0, 0, 0, 0, false, infernoStar, infernoOpen, infernoScore,
				false, false, infernoBXopen, bigInfernoOpen, 0, 0, 0, summerGet,
				summerFont, false, 0, 0, 0, 0, 0);
		// Slot 0 is the same slot saveTime writes gameData to.
		GRecord.readRecord(0, gameData);

		// All 200 medalGet entries start at 1 before the medal object is built.
		int[] medalGet = new int[200];
		for (int i = 0; i < medalGet.length; i++) {
			medalGet[i] = 1;
		}
		medalData = new MyMedalData(medalGet, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0);
		// Both ranking values are set on the default object before readRecord is called for slot
		// 1.
		medalData.setRankingChall(5001);
		medalData.setRankingRank(5001);
		GRecord.readRecord(1, medalData);
		// playerAbility is built fresh each time and is not passed to GRecord anywhere in this
		// class.
		playerAbility = new MyPlayerAbility();

		teach = new MyTeachGroup(false, false, false, false, false, false);
		// Slot 2 holds the teaching flags, and saveTime does not write this slot. initPower and
		// then updatatime must follow these reads, because both use the saved power, time and last
		// exit time.
		GRecord.readRecord(2, teach);
		// 恢复体力
		initPower();
		// 计时
		updatatime();
	}

	/**
	 * Registers a per-frame service under the name "runTime" that refills one energy point each
	 * time runTime reaches zero.
	 */
	private static void updatatime() {
		GStage.registerUpdateService("runTime",
				new GStage.GUpdateService() {

					@Override
					public boolean update(float delta) {
						// At the cap nothing counts down, so runTime and the saved time stay as
						// they were when the cap was reached.
						if (gameData.getPower() < powerMAX) {
							runTime -= delta;
							// The overshoot below zero is dropped, not carried over. For example,
							// runTime 0.01 with delta 0.016 becomes -0.006, which resets to a full
							// 600 seconds.
							if (runTime <= 0) {
								runTime = INTERVAL_TIME * 60;
								gameData.setPower(gameData.getPower() + 1);
								// The menu bar's power display may not exist yet, so it is
								// refreshed only when present.
								if (MyMenuBar.power != null) {
									MyMenuBar.power.setNum(gameData.getPower());
								}
							}
							// The countdown is stored as whole seconds, so initPower can later
							// read 600 minus it as the time already served.
							gameData.setTime((int) runTime);
						}
						// The callback returns false on every frame.
						return false;
					}
				});
	}

	// 根据当前时间恢复体力
	private static void initPower() {
		// Credits the energy earned since the last exit and sets runTime to the wait left for the
		// next point.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// getDistanceTimes returns 0 for an unparsable or future exit time, so no energy is
		// credited then.
		long costSecond = getDistanceTimes(gameData.getLastTime(), now);// 记录最后退出时间距离现在的秒数
		// Seconds already served toward the next point at exit. Example: a saved time of 450 gives
		// 600 - 450 = 150.
		long lastTime = (INTERVAL_TIME * 60 - gameData.getTime());// 之前的能量回复时间
		// Example: 150 served plus 1300 seconds away gives 1450, and 1450 / 600 = 2 points.
		int powerAddNum = (int) ((costSecond + lastTime) / (INTERVAL_TIME * 60));// 当前时间段能回复的能量值
		// Energy is added only below the cap, and Math.min stops it at powerMAX. For example, 9
		// plus 2 becomes 10.
		if (gameData.getPower() < powerMAX) {

			gameData.setPower(Math.min(gameData.getPower() + powerAddNum,
					powerMAX));
		}

		// At the cap the service does not tick, so runTime stays at 60 seconds; once power drops
		// below the cap, the first point arrives 60 seconds later.
		if (gameData.getPower() >= powerMAX) {
			runTime = 1 * 60;
		} else {
			// When power is below max, the wait left is the part of the current interval still
			// unserved. Example: interval 600 s, saved time 200 gives lastTime 400; 300 s offline
			// pools to 700, whose remainder 100 is served, so the wait left is 600 - 100 = 500.
			runTime = INTERVAL_TIME * 60 - (costSecond + lastTime) % (INTERVAL_TIME * 60);
		}

	}

	/**
	 * Parses both timestamps with the same pattern that saveTime and initPower use. It returns
	 * their difference in whole seconds, truncating toward zero. Example: 12:00:00 to 12:10:30 on
	 * the same day gives 630. A negative difference becomes 0, and a ParseException prints its
	 * stack trace and also gives 0.
	 */
	public static int getDistanceTimes(String begin, String over) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date one;
		Date two;
		long time1 = 0;
		long time2 = 0;
		int diff = 0;// 秒钟
		try {
			one = df.parse(begin);
			two = df.parse(over);
			time1 = one.getTime();
			time2 = two.getTime();
			diff = (int) ((time2 - time1) / 1000);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return Math.max(0, diff);
	}

	/**
	 * Records the current time as the last exit time and writes gameData to slot 0 and medalData
	 * to slot 1. The null checks let it run before loadGameData without failing, in which case
	 * nothing is written.
	 */
	public static void saveTime() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		if (gameData != null) {
			gameData.setLastTime(now);
			GRecord.writeRecord(0, gameData);
		}
		if (medalData != null) {
			GRecord.writeRecord(1, medalData);
		}

	}

	/**
	 * 
	 * @Title: loadDropRankIDData
	 * @Description: drop rank data
	 * @param fileName
	 */
	public static void loadDropRankIDData(String fileName) {
		// Maps each entry's id to the bytes in its comma-separated "dropRankID" string. An absent
		// or "null" string gives an empty array rather than null.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				String rID = v.getString("dropRankID");
				String[] rankId = new String[0];
				if (rID != null && !rID.equals("null")) {
					String[] temp = GTools.splitString(rID, ",");
					if (temp != null) {
						rankId = new String[temp.length];
						for (int j = 0; j < temp.length; j++) {
							rankId[j] = temp[j];
						}
					}
				}
				// Byte.parseByte throws NumberFormatException for a part that is not a number or
				// lies outside -128 to 127.
				byte[] rank = new byte[rankId.length];
				for (int j = 0; j < rank.length; j++) {
					rank[j] = Byte.parseByte(rankId[j]);
				}
				dropRankID.put(id, rank);
			}
		}
	}
	
	/**
	 * 
	 * @Title: loadGeneralModeMapPlaceData
	 * @Description:  big map data
	 * @param fileName
	 */
	public static void loadGeneralModeMapPlaceData(String fileName) {
		// Reads a root object whose "data" array lists places; the path comes from MyGRes rather
		// than GRes.
		String fullName = MyGRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fileName + ".json not found!");
		} else {
			JsonValue root = reader.parse(fileString);
			JsonValue value = root.get("data");
			for (int i = 0; i < value.size; i++) {
				JsonValue jv = value.get(i);
				// The image name is "0" followed by id + 8 in decimal; for example, id 1 gives
				// "09" and id 3 gives "011".
				String imgString = "0" + (jv.getInt("id") + 8);
				int x = jv.getInt("x");
				int y = jv.getInt("y");
				// Keyed by array position, not by id, so a second load overwrites the same
				// indices.
				generalModeMapPlace.put(i, new BigMapPlace(imgString, x, y));
			}
		}
	}
	
	/**
	 * 
	 * @Title: loadInfernoMapPlaceData
	 * @Description: inferno big map data
	 * @param fileName
	 */
	public static void loadInfernoMapPlaceData(String fileName) {
		// Same layout and naming rule as loadGeneralModeMapPlaceData, but fills infernoMapPlace.
		String fullName = MyGRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fileName + ".json not found!");
		} else {
			JsonValue root = reader.parse(fileString);
			JsonValue value = root.get("data");
			for (int i = 0; i < value.size; i++) {
				JsonValue jv = value.get(i);
				String imgString = "0" + (jv.getInt("id") + 8);
				int x = jv.getInt("x");
				int y = jv.getInt("y");
				infernoMapPlace.put(i, new BigMapPlace(imgString, x, y));
			}
		}
	}

	/**
	 * Holds an image name and a position. Its fields are package-private and it has no setters, so
	 * other packages can only read it through the getters.
	 */
	public static class BigMapPlace {
		String imgName;
		int x;
		int y;

		public BigMapPlace(String imgName, int x, int y) {
			this.imgName = imgName;
			this.x = x;
			this.y = y;
		}

		public String getImgName() {
			return imgName;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

	}

	/**
	 * 
	 * @Title: loadGeneralModeTaskData
	 * @Description: task data
	 * @param name
	 */
	public static void loadGeneralModeTaskData(String name) {
		// Builds one GeneralModeTask per array element and keys it by id, so a repeated id
		// replaces the earlier task.
		String fullName = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				int score = v.getInt("score");
				byte type = v.getByte("type");
				int target = v.getInt("target");
				String tempInfo = v.getString("info");
				int length = v.getInt("length");
				String info = null;
				try {
					// UTF-8 is a charset that every Java platform must support, so this catch
					// branch does not run in practice.
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					info = new String(strBuff, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String map = v.getString("map");
				// Unlike dropRankID, an absent or "null" map string leaves mapName null rather
				// than empty.
				String[] mapName = null;
				if (map != null && !map.equals("null")) {
					String[] temp = GTools.splitString(map, ",");
					if (temp != null) {
						mapName = new String[temp.length];
						for (int j = 0; j < temp.length; j++) {
							mapName[j] = temp[j];
						}
					}
				}
				float speed = v.getFloat("speed");
				byte bgId = v.getByte("bg");
				byte floorAndHangId = v.getByte("floorAndHang");
				byte enemyTallId = v.getByte("enemyTall");
				// The two enemy ids always form a two-entry array, read from enemy1 and enemy2.
				byte[] enemy = new byte[2];
				enemy[0] = v.getByte("enemy1");
				enemy[1] = v.getByte("enemy2");
				int drop = v.getInt("drop");

				// Each drop array stays null unless its own string is present. The three lengths
				// come from separate strings, so nothing here makes them match.
				int[] dropTypeProbability = null;
				int[] dropType = null;
				int[] dropNum = null;
				String dropTypeProbabilityStr = v
						.getString("dropTypeProbability");
				String dropTypeStr = v.getString("dropType");
				String dropNumStr = v.getString("dropNum");
				if (dropTypeProbabilityStr != null
						&& !dropTypeProbabilityStr.equals("null")) {
					String[] temp = GTools.splitString(dropTypeProbabilityStr,
							",");
					if (temp != null) {
						dropTypeProbability = new int[temp.length];
						for (int j = 0; j < temp.length; j++) {
							dropTypeProbability[j] = Integer.parseInt(temp[j]);
						}
					}
				}
				if (dropTypeStr != null && !dropTypeStr.equals("null")) {
					String[] temp = GTools.splitString(dropTypeStr, ",");
					if (temp != null) {
						dropType = new int[temp.length];
						for (int j = 0; j < temp.length; j++) {
							dropType[j] = Integer.parseInt(temp[j]);
						}
					}
				}
				if (dropNumStr != null && !dropNumStr.equals("null")) {
					String[] temp = GTools.splitString(dropNumStr, ",");
					if (temp != null) {
						dropNum = new int[temp.length];
						for (int j = 0; j < temp.length; j++) {
							dropNum[j] = Integer.parseInt(temp[j]);
						}
					}
				}

				// The type byte is turned into a generalModeTaskType by
				// MyJudgeTask.exchangeModeTask before storing.
				generalModeTaskData.put(id, new GeneralModeTask(id, score,
						MyJudgeTask.exchangeModeTask(type), target, info, length, mapName,
						speed, bgId, floorAndHangId, enemyTallId, enemy, drop,
						dropTypeProbability, dropType, dropNum));

			}
		}
	}

	/**
	 * A plain holder for one task row. The array getters return the stored arrays themselves, so a
	 * caller that changes an element changes the shared table.
	 */
	public static class GeneralModeTask {
		public GeneralModeTask(int id, int score, generalModeTaskType type,
				int target, String info, int length, String[] map, float speed,
				byte bgId, byte floorAndHangId, byte enemyTallId, byte[] enemy,
				int drop, int[] dropTypeProbability, int[] dropType,
				int[] dropNum) {
			super();
			this.id = id;
			this.score = score;
			this.type = type;
			this.target = target;
			this.info = info;
			this.length = length;
			this.map = map;
			this.speed = speed;
			this.bgId = bgId;
			this.floorAndHangId = floorAndHangId;
			this.enemyTallId = enemyTallId;
			this.enemy = enemy;
			this.drop = drop;
			this.dropTypeProbability = dropTypeProbability;
			this.dropType = dropType;
			this.dropNum = dropNum;
		}

		int id;
		int score;
		generalModeTaskType type;
		int target;
		String info;
		int length;
		String[] map;
		float speed;
		byte bgId;
		byte floorAndHangId;
		byte enemyTallId;
		byte[] enemy;
		int drop;
		int[] dropTypeProbability;
		int[] dropType;
		int[] dropNum;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public generalModeTaskType getType() {
			return type;
		}

		public void setType(generalModeTaskType type) {
			this.type = type;
		}

		public int getTarget() {
			return target;
		}

		public void setTarget(int target) {
			this.target = target;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public int getLength() {
			return length;
		}

		public void setLength(int length) {
			this.length = length;
		}

		public String[] getMap() {
			return map;
		}

		public void setMap(String[] map) {
			this.map = map;
		}

		public float getSpeed() {
			return speed;
		}

		public void setSpeed(float speed) {
			this.speed = speed;
		}

		public byte getBgId() {
			return bgId;
		}

		public void setBgId(byte bgId) {
			this.bgId = bgId;
		}

		public byte getFloorAndHangId() {
			return floorAndHangId;
		}

		public void setFloorAndHangId(byte floorAndHangId) {
			this.floorAndHangId = floorAndHangId;
		}

		public byte getEnemyTallId() {
			return enemyTallId;
		}

		public void setEnemyTallId(byte enemyTallId) {
			this.enemyTallId = enemyTallId;
		}

		public byte[] getEnemy() {
			return enemy;
		}

		public void setEnemy(byte[] enemy) {
			this.enemy = enemy;
		}

		public int getDrop() {
			return drop;
		}

		public void setDrop(int drop) {
			this.drop = drop;
		}

		public int[] getDropTypeProbability() {
			return dropTypeProbability;
		}

		public void setDropTypeProbability(int[] dropTypeProbability) {
			this.dropTypeProbability = dropTypeProbability;
		}

		public int[] getDropType() {
			return dropType;
		}

		public void setDropType(int[] dropType) {
			this.dropType = dropType;
		}

		public int[] getDropNum() {
			return dropNum;
		}

		public void setDropNum(int[] dropNum) {
			this.dropNum = dropNum;
		}

	}

	/**
	 * 
	 * @Title: loadInfernoTaskData
	 * @Description: inferno task data
	 * @param name
	 */
	public static void loadInfernoTaskData(String name) {
		// Builds one InfernoTask per array element, converting the mode number and the three
		// task-type bytes into their enum values.
		String fullName = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				PlayMode modeType = null;
				int mType = v.getInt("modeType");
				// Only 0, 1 and 2 are mapped; any other modeType leaves the play mode null.
				if (mType == 0)
					modeType = PlayMode.GeneralMode;
				else if (mType == 1)
					modeType = PlayMode.AttackMode;
				else if (mType == 2)
					modeType = PlayMode.bossMode;
				byte taskType1 = v.getByte("taskType1");
				int target1 = v.getInt("target1");
				byte taskType2 = v.getByte("taskType2");
				int target2 = v.getInt("target2");
				byte taskType3 = v.getByte("taskType3");
				int target3 = v.getInt("target3");

				byte roleID = v.getByte("roleID");
				byte mountID = v.getByte("mountID");
				byte petID = v.getByte("petID");

				byte rewardType1 = v.getByte("rewardType1");
				int rewardNum1 = v.getInt("rewardNum1");
				byte rewardType2 = v.getByte("rewardType2");
				int rewardNum2 = v.getInt("rewardNum2");

				// An absent or "null" map string leaves mapName null, as in the general task
				// loader.
				String map = v.getString("map");
				String[] mapName = null;
				if (map != null && !map.equals("null")) {
					String[] temp = GTools.splitString(map, ",");
					if (temp != null) {
						mapName = new String[temp.length];
						for (int j = 0; j < temp.length; j++) {
							mapName[j] = temp[j];
						}
					}
				}
				float speed = v.getFloat("speed");
				byte bgId = v.getByte("bg");
				byte floorAndHangId = v.getByte("floorAndHang");
				byte enemyTallId = v.getByte("enemyTall");
				byte[] enemy = new byte[2];
				enemy[0] = v.getByte("enemy1");
				enemy[1] = v.getByte("enemy2");

				// The key is id + 1 while the task keeps id, so a row with id 0 is stored under
				// key 1 and lookups must add one.
				infernoTaskTaskData.put(
						id + 1,
						new InfernoTask(id, modeType, MyJudgeTask.exchangeInferno(taskType1),
								target1, MyJudgeTask.exchangeInferno(taskType2), target2,
								MyJudgeTask.exchangeInferno(taskType3), target3, roleID,
								mountID, petID, rewardType1, rewardNum1,
								rewardType2, rewardNum2, mapName, speed, bgId,
								floorAndHangId, enemyTallId, enemy));
			}
		}
	}

	/**
	 * A plain holder for one inferno task row; getEnemy and getMap return the stored arrays, not
	 * copies.
	 */
	public static class InfernoTask {
		public InfernoTask(int id, PlayMode playMode,
				infernoTaskType taskType1, int target1,
				infernoTaskType taskType2, int target2,
				infernoTaskType taskType3, int target3, byte roleID,
				byte mountID, byte petID, byte rewardType1, int rewardNum1,
				byte rewardType2, int rewardNum2, String[] map, float speed,
				byte bg, byte floorAndHang, byte enemyTall, byte[] enemy) {
			super();
			this.id = id;
			this.playMode = playMode;
			this.taskType1 = taskType1;
			this.target1 = target1;
			this.taskType2 = taskType2;
			this.target2 = target2;
			this.taskType3 = taskType3;
			this.target3 = target3;
			this.roleID = roleID;
			this.mountID = mountID;
			this.petID = petID;
			this.rewardType1 = rewardType1;
			this.rewardNum1 = rewardNum1;
			this.rewardType2 = rewardType2;
			this.rewardNum2 = rewardNum2;
			this.map = map;
			this.speed = speed;
			this.bg = bg;
			this.floorAndHang = floorAndHang;
			this.enemyTall = enemyTall;
			this.enemy = enemy;
		}

		int id;
		PlayMode playMode;
		infernoTaskType taskType1;
		int target1;
		infernoTaskType taskType2;
		int target2;
		infernoTaskType taskType3;
		int target3;

		byte roleID;
		byte mountID;
		byte petID;

		byte rewardType1;
		int rewardNum1;
		byte rewardType2;
		int rewardNum2;

		String[] map;
		float speed;
		byte bg;
		byte floorAndHang;
		byte enemyTall;
		byte[] enemy;

		public String[] getMap() {
			return map;
		}

		public void setMap(String[] map) {
			this.map = map;
		}

		public float getSpeed() {
			return speed;
		}

		public void setSpeed(float speed) {
			this.speed = speed;
		}

		public byte getBg() {
			return bg;
		}

		public void setBg(byte bg) {
			this.bg = bg;
		}

		public byte getFloorAndHang() {
			return floorAndHang;
		}

		public void setFloorAndHang(byte floorAndHang) {
			this.floorAndHang = floorAndHang;
		}

		public byte getEnemyTall() {
			return enemyTall;
		}

		public void setEnemyTall(byte enemyTall) {
			this.enemyTall = enemyTall;
		}

		public byte[] getEnemy() {
			return enemy;
		}

		public void setEnemy(byte[] enemy) {
			this.enemy = enemy;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public PlayMode getPlayMode() {
			return playMode;
		}

		public void setPlayMode(PlayMode playMode) {
			this.playMode = playMode;
		}

		public int getTarget1() {
			return target1;
		}

		public void setTarget1(int target1) {
			this.target1 = target1;
		}

		public int getTarget2() {
			return target2;
		}

		public void setTarget2(int target2) {
			this.target2 = target2;
		}

		public infernoTaskType getTaskType1() {
			return taskType1;
		}

		public void setTaskType1(infernoTaskType taskType1) {
			this.taskType1 = taskType1;
		}

		public infernoTaskType getTaskType2() {
			return taskType2;
		}

		public void setTaskType2(infernoTaskType taskType2) {
			this.taskType2 = taskType2;
		}

		public infernoTaskType getTaskType3() {
			return taskType3;
		}

		public void setTaskType3(infernoTaskType taskType3) {
			this.taskType3 = taskType3;
		}

		public int getTarget3() {
			return target3;
		}

		public void setTarget3(int target3) {
			this.target3 = target3;
		}

		public byte getRoleID() {
			return roleID;
		}

		public void setRoleID(byte roleID) {
			this.roleID = roleID;
		}

		public byte getMountID() {
			return mountID;
		}

		public void setMountID(byte mountID) {
			this.mountID = mountID;
		}

		public byte getPetID() {
			return petID;
		}

		public void setPetID(byte petID) {
			this.petID = petID;
		}

		public byte getRewardType1() {
			return rewardType1;
		}

		public void setRewardType1(byte rewardType1) {
			this.rewardType1 = rewardType1;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public void setRewardNum1(int rewardNum1) {
			this.rewardNum1 = rewardNum1;
		}

		public byte getRewardType2() {
			return rewardType2;
		}

		public void setRewardType2(byte rewardType2) {
			this.rewardType2 = rewardType2;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}

		public void setRewardNum2(int rewardNum2) {
			this.rewardNum2 = rewardNum2;
		}

	}

	/**
	 * 
	 * @Title: loadRoleSkillData
	 * @Description: talent data
	 * @param name
	 */
	public static void loadRoleSkillData(String name) {
		// Maps each skill id to its info text and two image names; a repeated id replaces the
		// earlier skill.
		String fullName = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				String tempInfo = v.getString("info");
				String info = null;
				try {
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					info = new String(strBuff, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String imgName = v.getString("imgName");
				String imgName1 = v.getString("imgName1");
				roleSkillData.put(id, new roleSkill(id, imgName, info, imgName1));
			}
		}
	}

	/**
	 * The constructor takes imgName before info, while the loader reads info first, so arguments
	 * must follow the constructor's order.
	 */
	public static class roleSkill {
		int id;
		String imgName;
		String info;

		public roleSkill(int id, String imgName, String info, String imgName1) {
			super();
			this.id = id;
			this.imgName = imgName;
			this.info = info;
			this.imgName1 = imgName1;
		}

		String imgName1;

		public String getImgName1() {
			return imgName1;
		}

		public void setImgName1(String imgName1) {
			this.imgName1 = imgName1;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getImgName() {
			return imgName;
		}

		public void setImgName(String imgName) {
			this.imgName = imgName;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

	}

	/**
	 * 
	 * @Title: loadLotteryData
	 * @Description: lottery data
	 * @param name
	 */
	public static void loadLotteryData(String name) {
		// Builds one Lottery per entry; both info and image go through the same UTF-8
		// encode-and-decode step.
		String fullName = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				int type = v.getInt("type");
				int num = v.getInt("num");
				int value = v.getInt("value");
				int percentMin = v.getInt("percentMin");
				int percentMax = v.getInt("percentMax");
				String tempInfo = v.getString("info");

				String info = null;
				try {
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					info = new String(strBuff, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				tempInfo = v.getString("image");
				String image = null;
				try {
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					image = new String(strBuff, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Every loaded entry starts with isGet false, and Lottery has no setter for it.
				boolean isGet = false;
				lotteryData.put(id, new Lottery(id, type, num, value,
						percentMin, percentMax, info, image, isGet));
			}
		}
	}

	/**
	 * A read-only holder with no setters; the no-argument constructor leaves every field at its
	 * default.
	 */
	public static class Lottery {
		int id;
		int type;
		int num;
		int value;
		int percentMin;
		int percentMax;
		String info;
		String image;
		boolean isGet;

		public Lottery() {
			super();
		}

		public int getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public int getNum() {
			return num;
		}

		public int getValue() {
			return value;
		}

		public int getPercentMin() {
			return percentMin;
		}

		public int getPercentMax() {
			return percentMax;
		}

		public boolean getIsGet() {
			return isGet;
		}

		public String getInfo() {
			return info;
		}

		public String getImage() {
			return image;
		}

		public Lottery(int id, int type, int num, int value, int percentMin,
				int percentMax, String info, String image, boolean isGet) {
			super();
			this.id = id;
			this.type = type;
			this.num = num;
			this.value = value;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
			this.info = info;
			this.image = image;
			this.isGet = isGet;
		}

	}

	/**
	 * 
	 * @Title: loadLuckData
	 * @Description: luck data
	 * @param fileName
	 */
	public static void loadLuckData(String fileName) {
		// Reads without a null check, so the file must exist. The id is read with getByte and
		// widened into an int key.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		for (int i = 0; i < array.size; i++) {
			LuckType luckType = new LuckType();
			JsonValue root = array.get(i);
			luckType.id = root.getByte("id");
			luckType.percentMin = root.getInt("percentMin");
			luckType.percentMax = root.getInt("percentMax");
			JsonValue value = root.get("data");
			luckType.luck = new LuckType.Luck[value.size];
			// Each luck row keeps file order and holds a count, a chance range and a pet id.
			for (int j = 0; j < value.size; j++) {
				JsonValue v = value.get(j);
				luckType.luck[j] = new LuckType.Luck();
				luckType.luck[j].num = v.getInt("num");
				luckType.luck[j].chanceMin = v.getInt("chanceMin");
				luckType.luck[j].chanceMax = v.getInt("chanceMax");
				luckType.luck[j].luckPetId = v.getInt("luckPetId");
			}
			luckData.put(luckType.id, luckType);
		}
	}

	/**
	 * loadLuckData uses the private no-argument constructor and then fills the public fields
	 * directly.
	 */
	public static class LuckType {

		public int id;
		public int percentMin;
		public int percentMax;
		public Luck[] luck;

		public static class Luck {
			public int num;
			public int chanceMin;
			public int chanceMax;
			public int luckPetId;
		}

		public LuckType(int id, int percentMin, int percentMax, Luck[] luck) {
			super();
			this.id = id;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
			this.luck = luck;
		}

		private LuckType() {
			super();
		}

	}

	/**
	 * 
	 * @Title: loadMainQuestData
	 * @Description: main quest data
	 * @param name
	 */
	public static void loadMainQuestData(String name) {
		// Builds one MyMainQuest per entry, passing the values in the constructor's order, and
		// keys it by id.
		String fullName = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				int type = v.getInt("type");
				int target = v.getInt("target");
				String tempInfo = v.getString("info");
				int rewardNum1 = v.getInt("rewardNum1");
				int rewardType2 = v.getInt("rewardType2");
				int rewardNum2 = v.getInt("rewardNum2");
				String info = null;
				try {
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					info = new String(strBuff, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// A repeated id replaces the earlier quest in the map.
				MainQuestData.put(
						id,
						new MyMainQuest(id, type, target, info, rewardNum1,
								rewardType2, rewardNum2));
			}
		}
	}
}
