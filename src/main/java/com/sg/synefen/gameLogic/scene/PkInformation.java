/*
 * Holds one ranked-match PK record as a plain mutable value object: the opponent's name, head id,
 * score and length, whether the match was won, a win reward, a result flag, the player's own score
 * and length, a timestamp split into month, day, hour, minute and second, and a wait time. The
 * fifteen-argument constructor fills every field at once, and each getter or setter reads or
 * replaces one field. No value is checked or derived, so callers must supply consistent numbers.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 排位赛，与其他玩家PK情况信息
 * <p>对手名字，对手头像，是否胜利，对手分数，对手蛇的长度，小哥哥距离你现在的时间
 */
public class PkInformation {

	private String opName;
	/**
	 * Exposed as isWin() and setWin(), following JavaBean boolean naming rather than the field
	 * name.
	 */
	private boolean isWin;
	private int opScore;
	private int opLength;

	private int headId;

	private int winRward;
	private boolean isResult;
	private int myScore;
	private int myLength;
	
	/**
	 * The timestamp is kept as five separate ints with no range checks, so nothing stops a month
	 * of 13 or a minute of 75.
	 */
	private int month;
	private int day;
	private int hour;
	private int min;
	private int second;
	private int waitTime;

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public boolean isWin() {
		return isWin;
	}

	public void setWin(boolean isWin) {
		this.isWin = isWin;
	}

	public int getOpScore() {
		return opScore;
	}

	public void setOpScore(int opScore) {
		this.opScore = opScore;
	}

	public int getOpLength() {
		return opLength;
	}

	public void setOpLength(int opLength) {
		this.opLength = opLength;
	}

	public int getHeadId() {
		return headId;
	}

	public void setHeadId(int headId) {
		this.headId = headId;
	}

	public int getWinRward() {
		return winRward;
	}

	public void setWinRward(int winRward) {
		this.winRward = winRward;
	}

	public boolean isResult() {
		return isResult;
	}

	public void setResult(boolean isResult) {
		this.isResult = isResult;
	}

	public int getMyScore() {
		return myScore;
	}

	public void setMyScore(int myScore) {
		this.myScore = myScore;
	}

	public int getMyLength() {
		return myLength;
	}

	public void setMyLength(int myLength) {
		this.myLength = myLength;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}

	public PkInformation(String opName, boolean isWin, int opScore,
			int opLength, int headId, int winRward, boolean isResult,
			int myScore, int myLength, int month, int day, int hour, int min,
			int second, int waitTime) {
		// Declaring this constructor removes the implicit no-argument one, so every instance must
		// be built with all fifteen values.
		super();
		this.opName = opName;
		this.isWin = isWin;
		this.opScore = opScore;
		this.opLength = opLength;
		this.headId = headId;
		this.winRward = winRward;
		this.isResult = isResult;
		this.myScore = myScore;
		this.myLength = myLength;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.min = min;
		this.second = second;
		this.waitTime = waitTime;
	}
	

}
