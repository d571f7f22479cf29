/*
 * Keeps achievement task counters for two game modes, with one int array per mode indexed by the
 * byte that exchange assigns to each enum constant. setNum feeds progress in, getNum reads it
 * back, and isFinished compares the stored value with a target the caller passes. The byte
 * mappings follow each enum's declaration order, so arrays sized from values().length have one
 * slot per constant. exchangeInferno and exchangeModeTask turn stored bytes back into constants.
 */
package com.sg.synefen.gameLogic.data;

/**
 * 
 * @Description: 游戏中成就任务类型
 * 
 */
public class MyJudgeTask {

	/**
	 * 
	 * @Description: 深渊模式对应任务类型的枚举
	 * 
	 */
	public enum infernoTaskType {
		/**
		 * Storage index comes from exchange (hulu 0 through perfect 11). A new constant needs a
		 * case in exchange, exchangeInferno, setNum, getNum and isFinished; without one in
		 * exchange it shares slot 0, and without one in setNum its progress is dropped.
		 */
		hulu, tongbi, shaguai, boss, biaoxianfen, juli, great, duodaodan, chuanhuoquan, yinbi, jinbi, perfect
	}

	/**
	 * 
	 * @Description: 通常模式对应任务类型的枚举
	 * 
	 */
	public enum generalModeTaskType {
		/**
		 * exchange maps these from jinBi 0 to jinBiShaoYu 11; hulu is 1 here but 0 in the inferno
		 * table, so bytes from the two tables are not interchangeable.
		 */
		jinBi, hulu, feiBi, shaGuai, bonus, leiJiChongCi, lanJieDaoDan, zhuaBaoXiang, huoDeDaoJu, buYongZuoQiHeChongWu, Boss, jinBiShaoYu
	}

	/**
	 * 
	 * @Description: 将infernoTaskType类型的枚举转换成byte值
	 * 
	 */
	public static byte exchange(infernoTaskType inferno) {
		// A constant with no case leaves id at 0; a null argument throws NullPointerException at
		// the switch.
		int id = 0;
		switch (inferno) {
		case hulu:
			id = 0;
			break;
		case tongbi:
			id = 1;
			break;
		case shaguai:
			id = 2;
			break;
		case boss:
			id = 3;
			break;
		case biaoxianfen:
			id = 4;
			break;
		case juli:
			id = 5;
			break;
		case great:
			id = 6;
			break;
		case duodaodan:
			id = 7;
			break;
		case chuanhuoquan:
			id = 8;
			break;
		case yinbi:
			id = 9;
			break;
		case jinbi:
			id = 10;
			break;
		case perfect:
			id = 11;
			break;
		}
		// Every id fits in a byte, so the cast keeps its value, and the instance methods use the
		// result directly as an array index.
		return (byte) id;
	}

	/**
	 * 
	 * @Description: 将byte值变成infernoTaskType类型的枚举
	 * 
	 */
	public static infernoTaskType exchangeInferno(byte inferno) {
		// Inverse of exchange: 0 to 11 give the matching constant, and any other byte returns
		// null, so decoded values need a null check.
		infernoTaskType type = null;
		switch (inferno) {
		case 0:
			type = infernoTaskType.hulu;
			break;
		case 1:
			type = infernoTaskType.tongbi;
			break;
		case 2:
			type = infernoTaskType.shaguai;
			break;
		case 3:
			type = infernoTaskType.boss;
			break;
		case 4:
			type = infernoTaskType.biaoxianfen;
			break;
		case 5:
			type = infernoTaskType.juli;
			break;
		case 6:
			type = infernoTaskType.great;
			break;
		case 7:
			type = infernoTaskType.duodaodan;
			break;
		case 8:
			type = infernoTaskType.chuanhuoquan;
			break;
		case 9:
			type = infernoTaskType.yinbi;
			break;
		case 10:
			type = infernoTaskType.jinbi;
			break;
		case 11:
			type = infernoTaskType.perfect;
			break;
		}
		return type;
	}

	/**
	 * 
	 * @Description: 深渊模式各任务类型的总次数值
	 * 
	 */
	private int[] infernoTaskNum = new int[infernoTaskType.values().length];

	/**
	 * 
	 * @Description: 设置深渊对应任务类型的次数
	 * 
	 */
	public void setNum(infernoTaskType type, int num) {
		// biaoxianfen and juli overwrite the slot, so the last call wins (300 then 200 reads 200).
		// The others add to a running total (3 then 4 reads 7), and a negative num lowers it.
		switch (type) {
		case biaoxianfen:// 单局最好表现分
		case juli:// 单局最高距离
			infernoTaskNum[exchange(type)] = num;
			break;
		case boss:
		case chuanhuoquan:
		case duodaodan:
		case great:
		case hulu:
		case jinbi:
		case perfect:
		case shaguai:
		case tongbi:
		case yinbi:
			infernoTaskNum[exchange(type)] += num;
			break;
		}
	}

	public int getNum(infernoTaskType type) {
		// Every constant has a case, so this reads its slot; a fresh instance reports 0 for each
		// type.
		int num = 0;
		switch (type) {
		case biaoxianfen:
		case boss:
		case chuanhuoquan:
		case duodaodan:
		case great:
		case hulu:
		case jinbi:
		case juli:
		case perfect:
		case shaguai:
		case tongbi:
		case yinbi:
			num = infernoTaskNum[exchange(type)];
			break;
		}
		return num;
	}

	/**
	 * 
	 * @Description: 深渊任务是否完成
	 * 
	 */
	public boolean isFinished(infernoTaskType type, int num) {
		// Met once the stored value reaches the target: stored 5 against num 5 gives true and
		// stored 4 gives false, while a target of 0 or less is met with no progress.
		boolean isFinished = false;
		switch (type) {
		case biaoxianfen:
		case boss:
		case chuanhuoquan:
		case duodaodan:
		case great:
		case hulu:
		case jinbi:
		case juli:
		case perfect:
		case shaguai:
		case tongbi:
		case yinbi:
			if (infernoTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		}
		return isFinished;
	}

	/**
	 * 
	 * @Description: 将generalModeTaskType类型的枚举转换成byte值
	 * 
	 */
	public static byte exchange(generalModeTaskType general) {
		int id = 0;
		switch (general) {
		case jinBi:
			id = 0;
			break;
		case hulu:
			id = 1;
			break;
		case feiBi:
			id = 2;
			break;
		case shaGuai:
			id = 3;
			break;
		case bonus:
			id = 4;
			break;
		case leiJiChongCi:
			id = 5;
			break;
		case lanJieDaoDan:
			id = 6;
			break;
		case zhuaBaoXiang:
			id = 7;
			break;
		case huoDeDaoJu:
			id = 8;
			break;
		case buYongZuoQiHeChongWu:
			id = 9;
			break;
		case Boss:
			id = 10;
			break;
		case jinBiShaoYu:
			id = 11;
			break;
		}
		return (byte) id;
	}

	/**
	 * Inverse of the general-mode exchange; bytes outside 0 to 11 return null.
	 */
	public static generalModeTaskType exchangeModeTask(byte general) {
		generalModeTaskType type = null;
		switch (general) {
		case 0:
			type = generalModeTaskType.jinBi;
			break;
		case 1:
			type = generalModeTaskType.hulu;
			break;
		case 2:
			type = generalModeTaskType.feiBi;
			break;
		case 3:
			type = generalModeTaskType.shaGuai;
			break;
		case 4:
			type = generalModeTaskType.bonus;
			break;
		case 5:
			type = generalModeTaskType.leiJiChongCi;
			break;
		case 6:
			type = generalModeTaskType.lanJieDaoDan;
			break;
		case 7:
			type = generalModeTaskType.zhuaBaoXiang;
			break;
		case 8:
			type = generalModeTaskType.huoDeDaoJu;
			break;
		case 9:
			type = generalModeTaskType.buYongZuoQiHeChongWu;
			break;
		case 10:
			type = generalModeTaskType.Boss;
			break;
		case 11:
			type = generalModeTaskType.jinBiShaoYu;
			break;
		}
		return type;
	}

	/**
	 * 
	 * @Description: 通常模式各任务类型的次数
	 * 
	 */
	private int[] generalModeTaskNum = new int[generalModeTaskType.values().length];

	/**
	 * Only leiJiChongCi replaces the stored value; every other type adds num, so jinBi fed 10 then
	 * 15 reads 25.
	 */
	public void setNum(generalModeTaskType type, int num) {
		switch (type) {
		case jinBi:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case hulu:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case feiBi:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case shaGuai:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case bonus:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case leiJiChongCi:
			generalModeTaskNum[exchange(type)] = num;
			break;
		case lanJieDaoDan:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case zhuaBaoXiang:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case huoDeDaoJu:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case buYongZuoQiHeChongWu:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case Boss:
			generalModeTaskNum[exchange(type)] += num;
			break;
		case jinBiShaoYu:
			generalModeTaskNum[exchange(type)] += num;
			break;
		}
	}

	public int getNum(generalModeTaskType type) {
		int num = 0;
		switch (type) {
		case jinBi:
			num = generalModeTaskNum[exchange(type)];
			break;
		case hulu:
			num = generalModeTaskNum[exchange(type)];
			break;
		case feiBi:
			num = generalModeTaskNum[exchange(type)];
			break;
		case shaGuai:
			num = generalModeTaskNum[exchange(type)];
			break;
		case bonus:
			num = generalModeTaskNum[exchange(type)];
			break;
		case leiJiChongCi:
			num = generalModeTaskNum[exchange(type)];
			break;
		case lanJieDaoDan:
			num = generalModeTaskNum[exchange(type)];
			break;
		case zhuaBaoXiang:
			num = generalModeTaskNum[exchange(type)];
			break;
		case huoDeDaoJu:
			num = generalModeTaskNum[exchange(type)];
			break;
		case buYongZuoQiHeChongWu:
			num = generalModeTaskNum[exchange(type)];
			break;
		case Boss:
			num = generalModeTaskNum[exchange(type)];
			break;
		case jinBiShaoYu:
			num = generalModeTaskNum[exchange(type)];
			break;
		}
		return num;
	}

	/**
	 * 
	 * @Description: 通常模式对应任务类型是否完成
	 * 
	 */
	public boolean isFinished(generalModeTaskType type, int num) {
		// Every type except jinBiShaoYu is met when its total reaches num.
		boolean isFinished = false;
		switch (type) {
		case jinBi:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case hulu:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case feiBi:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case shaGuai:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case bonus:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case leiJiChongCi:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case lanJieDaoDan:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case zhuaBaoXiang:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case huoDeDaoJu:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case buYongZuoQiHeChongWu:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case Boss:
			if (generalModeTaskNum[exchange(type)] >= num) {
				isFinished = true;
			}
			break;
		case jinBiShaoYu:
			// jinBiShaoYu is inverted: it counts as finished while the total stays below num. A
			// total of 3 against num 5 gives true and 5 gives false, so a fresh total of 0 passes
			// any positive target.
			if (generalModeTaskNum[exchange(type)] < num) {
				isFinished = true;
			}
			break;
		}
		return isFinished;
	}

}
