/*
 * Keeps a player's running statistics for achievements and decides when each achievement is
 * earned. loadAchievementData fills the shared static achievementData map from a JSON array. Game
 * code then reports events through saveMedalData(type, addNum), which changes one statistic and
 * runs medalJudge. medalJudge compares every statistic against the targets of achievements still
 * flagged 1 in medalGet, flips earned ones to 0 and shows a hint with a sound. checkMedalProgress
 * turns a statistic into a percentage string for display. The type numbers 0–36 in saveMedalData
 * match the targetType numbers in the two checking methods, and write/read store the same values
 * in one fixed order.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.scene.group.MyHit;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements GRecord's reader and writer interfaces, so its state can be saved and restored only
 * through write and read below, which must stay mirror images of each other.
 */
public class MyMedalData implements GRecord.RecordReader, GRecord.RecordWriter{

	/**第一次试练*/
	private int firstTraining;
	/**三星通关的关卡数*/
	private int perfectPass;
	/**
	 * Boss
	 */
	private int bossKill;
	/**跑酷*/
	private int parkourTalent;
	/**浴火重生*/
	private int reBrithTimes;
	/**
	 * 无畏飞翔
	 */
	private int maxDistance;
	/**最佳成绩*/
	private int maxScore;
	/**
	 * Counter added to by saveMedalData type 7.
	 */
	private int starCatcher;
	/**挥金如土*/
	private int spendMoney;
	/**
	 * Copy of MyData.gameData.getPower(), refreshed by saveMedalData type 9; it is not a running
	 * total.
	 */
	private int powerFull;
	/**幸运*/
	private int lucky;
	/**土地*/
	private int totalLand;
	/**作死*/
	private int deathTimes;
	/**大瓦升到顶*/
	private int dawaLevUp;
	/**
	 * 1 or 0, copied from role slot 1 of getRolePurchased() by type 14.
	 */
	private int getXieZi;
	/**
	 * Level of role slot 1, copied by type 15.
	 */
	private int xieZiLevUp;
	/**
	 * 1 or 0, copied from role slot 3 of getRolePurchased() by type 16.
	 */
	private int getJinGang;
	/**金刚不坏升到顶*/
	private int jinGangLevUp;
	/**获得初级坐骑*/
	private int getMount1;
	/**初级坐骑升到顶*/
	private int mountUplev1;
	/**
	 * 1 or 0, copied from mount slot 1 of getMountPurchased() by type 20.
	 */
	private int getMount2;
	/**
	 * Level of mount slot 1, copied by type 21.
	 */
	private int mountUplev2;
	/**获得设药师*/
	private int getSheYao;
	/**设药师升到顶*/
	private int sheYaoLevUp;
	/**
	 * Counter added to by type 24.
	 */
	private int naturalKnight;
	/**获得宠物*/
	private int getPetNum;
	/**
	 * Replaced outright by type 26; its achievement counts as met when the value is at or below
	 * the target, not above it.
	 */
	private int rankingChall;
	/**普通模式通过数*/
	private int clearance;
	/**
	 * Replaced outright by type 28 and, like rankingChall, met at or below the target.
	 */
	private int rankingRank;
	/**炼狱模式通过数*/
	private int infernoRankNum;
	/**
	 * Counter added to by type 30.
	 */
	private int onslaughtHit_p;
	/**
	 * Counter added to by type 31.
	 */
	private int onslaughtHit_g;
	/**杀死敌人数*/
	private int killEnemy;
	/**
	 * 1 or 0, copied from role slot 4 of getRolePurchased() by type 33.
	 */
	private int getHuDie;
	/**
	 * Level of role slot 4, copied by type 34.
	 */
	private int huDieLevUp;
	/**获得高级坐骑*/
	private int getMount3;
	/**高级坐骑升级*/
	private int mountUplev3;
	/**玩家达人*/
	private int playmaker;
	/**成就*/
	private int[] medalGet;
	/**
	 * 无尽模式最大金币数
	 */
	private int maxGold;
	
	/**
	 * Static, so it is shared by every instance. The TreeMap keeps entries sorted by id, and
	 * medalJudge reads them by key, from 0 up to size minus 1.
	 */
	public static Map<Integer, Achievement> achievementData = new TreeMap<Integer, Achievement>();
	
	/**
	 * 载入所有成就数据
	 * @param fileName
	 */
	public void loadAchievementData(String fileName) {
		// The caller passes the name without its extension; ".json" is appended before GRes
		// resolves the data path.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		
		// When no text comes back, only the path is printed and the map keeps whatever it already
		// held.
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			// The top-level value is treated as an array of objects, each with id, rewardType,
			// reward, targetType, target, info and name.
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt("id");
				int rewardType = v.getInt("rewardType");
				int reward = v.getInt("reward");
				
				int targetType = v.getInt("targetType");
				int target = v.getInt("target");
				
				String tempInfo = v.getString("info");
				String info = null;
				try {
					// Encoding to UTF-8 and decoding back yields a string equal to the input for
					// well-formed text. info would stay null only if the charset were unsupported.
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					info = new String(strBuff,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				String tempTitle = v.getString("name");
				String title = null;
				try {
					byte[] strBuff = tempTitle.getBytes("UTF-8");
					title = new String(strBuff,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// A rewardType of 0 maps to gold and any other value maps to diamonds. The map is
				// never cleared, so a second load replaces entries with the same id and keeps the
				// rest.
				achievementData.put(id, new Achievement(id, 
						(rewardType == 0 ? MyConstant.Money.Gold : MyConstant.Money.Diamonds), reward, targetType, target, info, title));
			}
		}
	}

	
	public int getFirstTraining() {
		return firstTraining;
	}

	private void setFirstTraining(int firstTraining) {
		this.firstTraining = firstTraining;
	}

	public int getPerfectPass() {
		return perfectPass;
	}

	private void setPerfectPass(int perfectPass) {
		this.perfectPass = perfectPass;
	}

	public int getBossKill() {
		return bossKill;
	}
	
	private void setBossKill(int bossKill) {
		this.bossKill = bossKill;
	}

	public int getParkourTalent() {
		return parkourTalent;
	}

	private void setParkourTalent(int parkourTalent) {
			this.parkourTalent = parkourTalent;
	}

	public int getReBrithTimes() {
		return reBrithTimes;
	}

	private void setReBrithTimes(int reBrithTimes) {
		this.reBrithTimes = reBrithTimes;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	private void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxScore() {
		return maxScore;
	}

	private void setMaxScore(int maxScore){
		this.maxScore = maxScore;
	}

	public int getStarCatcher() {
		return starCatcher;
	}

	private void setStarCatcher(int starCatcher) {
		this.starCatcher = starCatcher;
	}

	public int getSpendMoney() {
		return spendMoney;
	}

	private void setSpendMoney(int spendMoney) {
		this.spendMoney = spendMoney;
	}

	public int getPowerFull() {
		return powerFull;
	}

	private void setPowerFull(int powerFull) {
		this.powerFull = powerFull;
	}

	public int getLucky() {
		return lucky;
	}

	private void setLucky(int lucky){
		this.lucky = lucky;
	}

	public int getTotalLand() {
		return totalLand;
	}

	/**
	 * Public, and unlike saveMedalData it does not run medalJudge. A value set here is checked
	 * only on the next saveMedalData call.
	 */
	public void setTotalLand(int totalLand) {
		this.totalLand = totalLand;
	}

	public int getDeathTimes() {
		return deathTimes;
	}

	private void setDeathTimes(int deathTimes) {
		this.deathTimes = deathTimes;
	}
	
	public int getDawaLevUp() {
		return dawaLevUp;
	}

	private void setDawaLevUp(int dawaLevUp) {
		this.dawaLevUp = dawaLevUp;
	}

	public int getGetXieZi() {
		return getXieZi;
	}

	private void setGetXieZi(int getXieZi) {
		this.getXieZi = getXieZi;
	}

	public int getXieZiLevUp() {
		return xieZiLevUp;
	}

	private void setXieZiLevUp(int xieZiLevUp) {
		this.xieZiLevUp = xieZiLevUp;
	}

	public int getGetJinGang() {
		return getJinGang;
	}

	private void setGetJinGang(int getJinGang) {
		this.getJinGang = getJinGang;
	}

	public int getJinGangLevUp() {
		return jinGangLevUp;
	}

	private void setJinGangLevUp(int jinGangLevUp) {
		this.jinGangLevUp = jinGangLevUp;
	}

	public int getGetMount1() {
		return getMount1;
	}

	private void setGetMount1(int getMount1) {
		this.getMount1 = getMount1;
	}

	public int getMountUplev1() {
		return mountUplev1;
	}

	private void setMountUplev1(int mountUplev1) {
		this.mountUplev1 = mountUplev1;
	}

	public int getGetMount2() {
		return getMount2;
	}

	private void setGetMount2(int getMount2) {
		this.getMount2 = getMount2;
	}

	public int getMountUplev2() {
		return mountUplev2;
	}

	private void setMountUplev2(int mountUplev2) {
		this.mountUplev2 = mountUplev2;
	}

	public int getGetSheYao() {
		return getSheYao;
	}

	private void setGetSheYao(int getSheYao) {
		this.getSheYao = getSheYao;
	}

	public int getSheYaoLevUp() {
		return sheYaoLevUp;
	}

	private void setSheYaoLevUp(int sheYaoLevUp) {
		this.sheYaoLevUp = sheYaoLevUp;
	}

	public int getNaturalKnight() {
		return naturalKnight;
	}

	private void setNaturalKnight(int naturalKnight) {
		this.naturalKnight = naturalKnight;
	}

	public int getGetPetNum() {
		return getPetNum;
	}

	private void setGetPetNum(int getPetNum) {
		this.getPetNum = getPetNum;
	}

	public int getRankingChall() {
		return rankingChall;
	}

	/**
	 * Package-private, unlike most setters here. It replaces the value and triggers no achievement
	 * check.
	 */
	void setRankingChall(int rankingChall) {
			this.rankingChall = rankingChall;
	}

	public int getClearance() {
		return clearance;
	}

	private void setClearance(int clearance) {
		this.clearance = clearance;
	}

	public int getRankingRank() {
		return rankingRank;
	}

	void setRankingRank(int rankingRank) {
			this.rankingRank = rankingRank;
	}

	public int getInfernoRankNum() {
		return infernoRankNum;
	}

	private void setInfernoRankNum(int infernoRankNum) {
		this.infernoRankNum = infernoRankNum;
	}

	public int getOnslaughtHit_p() {
		return onslaughtHit_p;
	}

	private void setOnslaughtHit_p(int onslaughtHit_p) {
		this.onslaughtHit_p = onslaughtHit_p;
	}

	public int getOnslaughtHit_g() {
		return onslaughtHit_g;
	}

	private void setOnslaughtHit_g(int onslaughtHit_g) {
		this.onslaughtHit_g = onslaughtHit_g;
	}

	public int getKillEnemy() {
		return killEnemy;
	}

	private void setKillEnemy(int killEnemy) {
		this.killEnemy = killEnemy;
	}

	
	public int getGetHuDie() {
		return getHuDie;
	}

	private void setGetHuDie(int getHuDie) {
		this.getHuDie = getHuDie;
	}

	public int getHuDieLevUp() {
		return huDieLevUp;
	}

	private void setHuDieLevUp(int huDieLevUp) {
		this.huDieLevUp = huDieLevUp;
	}

	public int getGetMount3() {
		return getMount3;
	}

	private void setGetMount3(int getMount3) {
		this.getMount3 = getMount3;
	}

	public int getMountUplev3() {
		return mountUplev3;
	}

	private void setMountUplev3(int mountUplev3) {
		this.mountUplev3 = mountUplev3;
	}
	
	public int getPlaymaker() {
		return playmaker;
	}

	/**
	 * playmaker has no saveMedalData type and no targetType case, so it changes only here, in read
	 * or in the constructor, and never earns an achievement by itself.
	 */
	public void setPlaymaker(int playmaker) {
		this.playmaker = playmaker;
	}

	public int getMaxGold() {
		return maxGold;
	}


	private void setMaxGold(int maxGold) {
		this.maxGold = maxGold;
	}

	
	/**
	 * 更新成就统计数据并检查是否有成就达成
	 * @param type 成就种类
	 * @param addNum 增加量或新值
	 */
	public void saveMedalData(int type, int addNum){
		// Types fall into four groups. Types 0 and 10 set a flag to 1. Types 2, 3, 4, 7, 8, 11,
		// 12, 24, 30, 31 and 32 add addNum to a counter. Types 5, 6, 26 and 28 replace the value
		// with addNum. All other cases recompute from MyData.gameData and ignore addNum.
		switch (type) {
		case 0:
			setFirstTraining(1);
				break;
		case 1:
			// Counts the stages with exactly three stars. For rankStar {3, 2, 3, 0}, perfectPass
			// becomes 2.
			int num = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++){
				if(MyData.gameData.getRankStar()[i] == 3){
					num++;
				}
			}
			setPerfectPass(num);
			break;
		case 2:
			setBossKill(getBossKill()+addNum);
			break;
		case 3:
			setParkourTalent(getParkourTalent()+addNum);
			break;
		case 4:
			setReBrithTimes(getReBrithTimes() + addNum);
			break;

		case 5:
			// The passed value replaces the stored one even when it is lower, so any keeping of a
			// best result happens in the caller.
			setMaxDistance(addNum);
			break;
		case 6:
			setMaxScore(addNum);
			break;
		case 7:
			setStarCatcher(getStarCatcher()+addNum);
			break;
		case 8:
			setSpendMoney(getSpendMoney() + addNum);
			break;
		case 9:
			// Reads the current power from the shared game data; addNum plays no part.
			setPowerFull(MyData.gameData.getPower());
			break;
		case 10:
			setLucky(1);
			break;
		case 11:
			setTotalLand(getTotalLand() + addNum);
			break;
		case 12:
			setDeathTimes(getDeathTimes() + addNum);//死亡次数
			break;
		case 13:
			// Role slots map as follows: 0 feeds dawaLevUp, 1 the XieZi fields, 2 the SheYao
			// fields, 3 the JinGang fields and 4 the HuDie fields.
			setDawaLevUp(MyData.gameData.getRoleLev()[0]);
			break;
		case 14:
			// A purchased flag becomes 1 and an unpurchased one becomes 0. A target of 1 is then
			// met only once the role is owned.
			setGetXieZi(MyData.gameData.getRolePurchased()[1] == true ? 1 : 0);
			break;
		case 15:
			setXieZiLevUp(MyData.gameData.getRoleLev()[1]);
			break;
		case 16:
			setGetJinGang(MyData.gameData.getRolePurchased()[3] == true ? 1 : 0);
			break;
		case 17:
			setJinGangLevUp(MyData.gameData.getRoleLev()[3]);
			break;
		case 18:
			setGetMount1(MyData.gameData.getMountPurchased()[0] ? 1 : 0);
			break;
		case 19:
			setMountUplev1(MyData.gameData.getMountLev()[0]);
			break;
		case 20:
			setGetMount2(MyData.gameData.getMountPurchased()[1] ? 1 : 0);
			break;
		case 21:
			setMountUplev2(MyData.gameData.getMountLev()[1]);
			break;
		case 22:
			setGetSheYao(MyData.gameData.getRolePurchased()[2] == true ? 1 : 0);
			break;
		case 23:
			setSheYaoLevUp(MyData.gameData.getRoleLev()[2]);
			break;
		case 24:
			setNaturalKnight(getNaturalKnight() + addNum);
			break;
		case 25:
			// Stores the size of the owned-pet collection rather than adding to a count, so
			// repeating the call is harmless.
			setGetPetNum(MyData.gameData.getPetHave().size());
			break;
		case 26:
			// Replaced, not added. Smaller values are better for this statistic in medalJudge.
			setRankingChall(addNum);
			break;
		case 27:
			int mNum = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++){
				// Counts the stages with any stars at all. For rankStar {3, 2, 3, 0}, clearance
				// becomes 3.
				if(MyData.gameData.getRankStar()[i] != 0){
					mNum++;
				}
			}
			setClearance(mNum);
			break;
		case 28:
			setRankingRank(addNum);
			break;
		case 29:
			int nNum = 0;
			// Same counting rule as type 27, but applied to the inferno star array.
			for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++){
				if(MyData.gameData.getInfernoStar()[i] != 0){
					nNum++;
				}
			}
			setInfernoRankNum(nNum);
			break;
		case 30:
			setOnslaughtHit_p(getOnslaughtHit_p() + addNum);
			break;
		case 31:
			setOnslaughtHit_g(getOnslaughtHit_g() + addNum);
			break;
		case 32:
			setKillEnemy(getKillEnemy() + addNum);
			break;
		case 33:
			setGetHuDie(MyData.gameData.getRolePurchased()[4] == true ? 1 : 0);
			break;
		case 34:
			setHuDieLevUp(MyData.gameData.getRoleLev()[4]);
			break;
		case 35:
			setGetMount3(MyData.gameData.getMountPurchased()[2] ? 1 : 0);
			break;
		case 36:
			setMountUplev3(MyData.gameData.getMountLev()[2]);
			break;
		// An unknown type changes nothing, but medalJudge below still runs.
		default:
			break;
		}
		// Runs after every update, so a single call can earn several achievements at once when
		// their targets are met.
		medalJudge();
	}
	
	/**
	 * 检查成就任务完成进度
	 */
	public String checkMedalProgress(Achievement achieve){
		// For every int case, the division is done in integer arithmetic before widening to float.
		// For example, 2 boss kills against a target of 3 gives 200/3 = 66. A target of 0 in those
		// cases throws ArithmeticException.
		float jingdu = 0;
		switch (achieve.getTargetType()) {
		case 0:
			jingdu = getFirstTraining()*100/achieve.getTarget();
			break;
		case 1:
			jingdu = getPerfectPass()*100/achieve.getTarget();
			break;
		case 2:
			jingdu = getBossKill()*100/achieve.getTarget();
			break;
		case 3:
			jingdu = getParkourTalent()*100/achieve.getTarget();
			break;
		case 4:
			jingdu = getReBrithTimes()*100/achieve.getTarget();
			break;
		case 5:
			// Only this case divides as float. A distance of 1000 against a target of 3000 gives
			// 33.333…, which is shown as "33.3".
			jingdu = (float) (getMaxDistance() *100)/ achieve.getTarget();
			break;
		case 6:
			jingdu = getMaxScore()*100/achieve.getTarget();
			break;
		case 7:
			jingdu = getStarCatcher()*100/achieve.getTarget();
			break;
		case 8:
			jingdu = getSpendMoney()*100/achieve.getTarget();
			break;
		case 9:
			jingdu = getPowerFull()*100/achieve.getTarget();
			break;
		case 10:
			jingdu = getLucky()*100/achieve.getTarget();
			break;
		case 11:
			jingdu = getTotalLand() *100/ achieve.getTarget();
			break;
		case 12:
			jingdu = getDeathTimes()*100/achieve.getTarget();
			break;
		case 13:
			jingdu = getDawaLevUp()*100/achieve.getTarget();
			break;
		case 14:
			jingdu = getGetXieZi()*100/achieve.getTarget();
			break;
		case 15:
			jingdu = getXieZiLevUp()*100/achieve.getTarget();
			break;
		case 16:
			jingdu = getGetJinGang()*100/achieve.getTarget();
			break;
		case 17:
			jingdu = getJinGangLevUp()*100/achieve.getTarget();
			break;
		case 18:
			jingdu = getGetMount1()*100/achieve.getTarget();
			break;
		case 19:
			jingdu = getMountUplev1()*100/achieve.getTarget();
			break;
		case 20:
			jingdu = getGetMount2()*100/achieve.getTarget();
			break;
		case 21:
			jingdu = getMountUplev2()*100/achieve.getTarget();
			break;
		case 22:
			jingdu = getGetSheYao()*100/achieve.getTarget();
			break;
		case 23:
			jingdu = getSheYaoLevUp()*100/achieve.getTarget();
			break;
		case 24:
			jingdu = getNaturalKnight()*100/achieve.getTarget();
			break;
		case 25:
			jingdu = getGetPetNum()*100/achieve.getTarget();
			break;
		case 26:
			// Returns a 0-or-1 result instead of a percentage. A value of 1 falls through to the
			// whole-number branch and gives the string "1".
			if(getRankingChall() <= achieve.getTarget()){
				jingdu = 1;
			}else{
				jingdu = 0;
			}
			break;
		case 27:
			jingdu = getClearance()*100/achieve.getTarget();
			break;
		case 28:
			// Here the stored rank is multiplied by 100 before the comparison. medalJudge compares
			// the raw value with the target.
			if(getRankingRank() *100 <= achieve.getTarget()){
				jingdu = 1;
			}else{
				jingdu = 0;
			}
			break;
		case 29:
			jingdu = getInfernoRankNum()*100/achieve.getTarget();
			break;
		case 30:
			jingdu = getOnslaughtHit_p()*100/achieve.getTarget();
			break;
		case 31:
			jingdu = getOnslaughtHit_g()*100/achieve.getTarget();
			break;
		case 32:
			jingdu = getKillEnemy()*100/achieve.getTarget();
			break;
		case 33:
			jingdu = getGetHuDie()*100/achieve.getTarget();
			break;
		case 34:
			jingdu = getHuDieLevUp()*100/achieve.getTarget();
			break;
		case 35:
			jingdu = getGetMount3()*100/achieve.getTarget();
			break;
		case 36:
			jingdu = getMountUplev3()*100/achieve.getTarget();
			break;
		default:
			break;
		}
		String s = null;
		// Results are capped at "100". Zero gives "0", and whole numbers drop the decimal, so 66.0
		// becomes "66".
		if (jingdu >= 100) {
			s = "100";
		} else if (jingdu == 0) {
			s = "0";
		} else if (Math.round(jingdu) == jingdu) {
			s = (int)jingdu + "";
		}else {
			// "#.0" keeps one fractional digit with the default half-even rounding and prints no
			// leading zero. For example, 33.333 becomes "33.3" and 0.5 becomes ".5".
			DecimalFormat df = new DecimalFormat("#.0");  
			s = df.format(jingdu);
		}
		return s;
	}
	
	/**
	 * 各成就的状态，值为1时尚未达成，达成后置为0
	 */
	public int[] getMedalGet() {
		return medalGet;
	}
	public void setMedalGet(int[] medalGet) {
		this.medalGet = medalGet;
	}
	
	/**
	 * 检查尚未达成的成就，达成时标记并提示
	 */
	public void medalJudge(){
		// Entries are fetched by key i, so every entry is visited only when the loaded ids run
		// without gaps from 0. A missing key returns null from get.
		for (int i = 0; i < achievementData.size(); i++){
			// The achievement id indexes medalGet directly, so every id must be smaller than the
			// array length, which is 200 after read.
			final int num = getMedalGet()[achievementData.get(i).getId()];
			// Only flags equal to 1 are checked. An earned flag turns 0, so its hint and sound
			// fire once.
			if(num == 1){
				final Achievement achievement = achievementData.get(i);
				
				switch (achievement.getTargetType()) {
				case 0:
					if (getFirstTraining() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 1:
					if (getPerfectPass() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 2:
					if (getBossKill() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 3:
					if (getParkourTalent() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 4:
					if (getReBrithTimes() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 5:
					if (getMaxDistance() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 6:
					if (getMaxScore() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 7:
					if (getStarCatcher() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 8:
					if (getSpendMoney() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 9:
					if (getPowerFull() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 10:
					if (getLucky() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 11:
					if (getTotalLand() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 12:
					if (getDeathTimes() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 13:
					if (getDawaLevUp() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 14:
					if (getGetXieZi() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 15:
					if (getXieZiLevUp() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 16:
					if (getGetJinGang() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 17:
					if (getJinGangLevUp() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 18:
					if (getGetMount1() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 19:
					if (getMountUplev1() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 20:
					if (getGetMount2() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 21:
					if (getMountUplev2() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 22:
					if (getGetSheYao() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 23:
					if (getSheYaoLevUp() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 24:
					if (getNaturalKnight() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 25:
					if (getGetPetNum() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 26:
					// For ranking statistics, the test is at-or-below the target, the reverse of
					// the other cases.
					if (getRankingChall() <= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 27:
					if (getClearance() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 28:
					// The raw rank is compared here, whereas checkMedalProgress multiplies it by
					// 100 first.
					if (getRankingRank() <= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 29:
					if (getInfernoRankNum() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 30:
					if (getOnslaughtHit_p() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 31:
					if (getOnslaughtHit_g() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 32:
					if (getKillEnemy() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 33:
					if (getGetHuDie() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 34:
					if (getHuDieLevUp() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 35:
					if (getGetMount3() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case 36:
					if (getMountUplev3() >= achievement.getTarget()){
						getMedalGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;

				default:
					break;
				}
			}
		}
	}
	
	private void hint(Achievement achievement) {
		// The message embeds the achievement name. Color(int) reads the value as RGBA8888.
		MyHit.hint("获得成就<" + achievement.getName() + ">", new Color(0xffcc00ff), 25);
		GSound.playSound(38);
	}
	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Exactly 200 flags are always written, so medalGet must hold at least 200 entries or the
		// loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 200; i++) {
			dos.writeInt(medalGet[i]);
		}
		// The order from here on must match read field for field. Together with the flags, the
		// record is 239 ints, or 956 bytes.
		dos.writeInt(firstTraining);
		dos.writeInt(perfectPass);
		dos.writeInt(bossKill);
		dos.writeInt(parkourTalent);
		dos.writeInt(reBrithTimes);
		dos.writeInt(maxDistance);
		dos.writeInt(maxScore);
		dos.writeInt(starCatcher);
		dos.writeInt(spendMoney);
		dos.writeInt(powerFull);
		dos.writeInt(lucky);
		dos.writeInt(totalLand);
		dos.writeInt(deathTimes);
		dos.writeInt(dawaLevUp);
		dos.writeInt(getXieZi);
		dos.writeInt(xieZiLevUp);
		dos.writeInt(getJinGang);
		dos.writeInt(jinGangLevUp);
		dos.writeInt(getMount1);
		dos.writeInt(mountUplev1);
		dos.writeInt(getMount2);
		dos.writeInt(mountUplev2);
		dos.writeInt(getSheYao);
		dos.writeInt(sheYaoLevUp);
		dos.writeInt(naturalKnight);
		dos.writeInt(getPetNum);
		dos.writeInt(rankingChall);
		dos.writeInt(clearance);
		dos.writeInt(rankingRank);
		dos.writeInt(infernoRankNum);
		dos.writeInt(onslaughtHit_p);
		dos.writeInt(onslaughtHit_g);
		dos.writeInt(killEnemy);
		dos.writeInt(getHuDie);
		dos.writeInt(huDieLevUp);
		dos.writeInt(getMount3);
		dos.writeInt(mountUplev3);
		dos.writeInt(playmaker);

		// maxGold comes last, after playmaker. read takes it in the same position.
		dos.writeInt(maxGold);
	}
	@Override
	public void read(DataInputStream dis) throws IOException {
		// A new 200-entry array replaces any earlier one, so the array passed to the constructor
		// is not filled in place.
		medalGet = new int[200];
		for (int i = 0; i < medalGet.length; i++) {
			medalGet[i] = dis.readInt();
		}
		
		// Each value is taken in exactly the order write emitted it. Reordering either method
		// shifts every later field.
		firstTraining = dis.readInt();
		perfectPass = dis.readInt();
		bossKill = dis.readInt();
		parkourTalent = dis.readInt();
		reBrithTimes = dis.readInt();
		maxDistance = dis.readInt();
		maxScore = dis.readInt();
		starCatcher = dis.readInt();
		spendMoney = dis.readInt();
		powerFull = dis.readInt();
		lucky = dis.readInt();
		totalLand = dis.readInt();
		deathTimes = dis.readInt();
		dawaLevUp = dis.readInt();
		getXieZi = dis.readInt();
		xieZiLevUp = dis.readInt();
		getJinGang = dis.readInt();
		jinGangLevUp = dis.readInt();
		getMount1 = dis.readInt();
		mountUplev1 = dis.readInt();
		getMount2 = dis.readInt();
		mountUplev2 = dis.readInt();
		getSheYao = dis.readInt();
		sheYaoLevUp = dis.readInt();
		naturalKnight = dis.readInt();
		getPetNum = dis.readInt();
		rankingChall = dis.readInt();
		clearance = dis.readInt();
		rankingRank = dis.readInt();
		infernoRankNum = dis.readInt();
		onslaughtHit_p = dis.readInt();
		onslaughtHit_g = dis.readInt();
		killEnemy = dis.readInt();
		getHuDie = dis.readInt();
		huDieLevUp = dis.readInt();
		getMount3 = dis.readInt();
		mountUplev3 = dis.readInt();
		playmaker = dis.readInt();
		maxGold = dis.readInt();
	}
	
	/**
	 * 成就构造
	 * 
	 * @param medalGet 各成就的状态
	 * @param maxChallScore 不保存
	 */
	public MyMedalData(int[] medalGet, int firstTraining, int perfectPass
			, int bossKill, int parkourTalent, int reBrithTimes
			, int maxDistance, int maxScore, int starCatcher
			, int spendMoney, int powerFull, int lucky, int totalLand
			, int deathTimes, int dawaLevUp, int getXieZi, int xieZiLevUp
			, int getJinGang, int jinGangLevUp, int getMount1, int mountUplev1
			, int getMount2, int mountUplev2, int getSheYao, int sheYaoLevUp
			, int naturalKnight, int getPetNum, int rankingChall   
			, int clearance, int rankingRank, int infernoRankNum
			, int onslaughtHit_p, int onslaughtHit_g, int killEnemy
			, int getHuDie, int huDieLevUp, int getMount3, int mountUplev3
			, int playmaker, int maxChallScore, int maxGold) {
		
		// Every argument except maxChallScore is stored in the field of the same name.
		this.firstTraining = firstTraining;
		this.perfectPass = perfectPass;
		this.bossKill = bossKill;
		this.parkourTalent = parkourTalent;
		this.reBrithTimes = reBrithTimes;
		this.maxDistance = maxDistance;
		this.maxScore = maxScore;
		this.starCatcher = starCatcher;
		this.spendMoney = spendMoney;
		this.powerFull = powerFull;
		this.lucky = lucky;
		this.totalLand = totalLand;
		this.deathTimes = deathTimes;
		this.dawaLevUp = dawaLevUp;
		this.getXieZi = getXieZi;
		this.xieZiLevUp = xieZiLevUp;
		this.getJinGang = getJinGang;
		this.jinGangLevUp = jinGangLevUp;
		this.getMount1 = getMount1;
		this.mountUplev1 = mountUplev1;
		this.getMount2 = getMount2;
		this.mountUplev2 = mountUplev2;
		this.getSheYao = getSheYao;
		this.sheYaoLevUp = sheYaoLevUp;
		this.naturalKnight = naturalKnight;
		this.getPetNum = getPetNum;
		this.rankingChall = rankingChall;
		this.clearance = clearance;
		this.rankingRank = rankingRank;
		this.infernoRankNum = infernoRankNum;
		this.onslaughtHit_p = onslaughtHit_p;
		this.onslaughtHit_g = onslaughtHit_g;
		this.killEnemy = killEnemy;
		this.getHuDie = getHuDie;
		this.huDieLevUp = huDieLevUp;
		this.getMount3 = getMount3;
		this.mountUplev3 = mountUplev3;
		this.playmaker = playmaker;
		// The array reference is kept as given, so changes made by medalJudge are visible to
		// whoever supplied it.
		this.medalGet = medalGet;
		this.maxGold = maxGold;
	}
	
	/**
	 * 成就数据
	 * 
	 */
	public static class Achievement{
		int id;
		MyConstant.Money rewardType;
		int reward;
		int targetType;
		int target;
		String info;
		String name;
		/**
		 * Per-entry value with its own accessors, separate from the medalGet array. The
		 * constructor leaves it at 0.
		 */
		int MedalGet;
		
		public int getId() {
			return id;
		}

		public int getReward() {
			return reward;
		}

		public MyConstant.Money getRewardType() {
			return rewardType;
		}

		public int getTargetType() {
			return targetType;
		}

		public int getTarget() {
			return target;
		}
		
		public String getInfo() {
			return info;
		}

		public String getName() {
			return name;
		}
	
		public int getMedalGet() {
			return MedalGet;
		}
		public void setMedalGet(int medalGet) {
			MedalGet = medalGet;
		}

		/**
		 * All values come from one JSON element in loadAchievementData. rewardType has already
		 * been turned from its number into a MyConstant.Money constant.
		 */
		public Achievement(int id, MyConstant.Money rewardType, int reward, int targetType, int target, String info
				, String name){
			this.id = id;
			this.rewardType = rewardType;
			this.reward = reward;
			this.targetType = targetType;
			this.target = target;
			this.info = info;
			this.name = name;
		}
	}
	
}
