/*
 * Rebuilds a shared static ranking array from rows of strings, one QualifyingData per row, taking
 * the name, top score and head id from the first three columns.
 */
package com.sg.synefen.gameLogic.scene;

public class UpDataQualifyingData {
	

	public static QualifyingData[] qualifyingPwsDatas;

	//更新排位
	public static void upDataPw(String[][] loadData) {
		// The loop only counts rows, so the size always equals loadData.length; a null loadData
		// throws here.
		int qualifyingPwsDatasize=0;
		for (int i = 0; i < loadData.length; i++) {
			qualifyingPwsDatasize++;
		}
		// For empty input the previous array is left in place rather than replaced.
		if (qualifyingPwsDatasize!=0) {
			qualifyingPwsDatas = new QualifyingData[qualifyingPwsDatasize];
			for (int i = 0; i < qualifyingPwsDatas.length; i++) {
				qualifyingPwsDatas[i] = new QualifyingData();
				// Rows of length two or less get the defaults "null", "0" and head id "1".
				qualifyingPwsDatas[i].setPlayerName(loadData[i].length <= 2 ? "null" : loadData[i][0]);
				qualifyingPwsDatas[i].setQualifyingTopScore(loadData[i].length <= 2 ? "0" : loadData[i][1]);
				// Head ids below 1 are raised to 1, so "0" or "-5" become "1"; a non-numeric id
				// throws NumberFormatException, leaving the new array partly filled.
				qualifyingPwsDatas[i].setHeadId(Math.max(1,Integer.parseInt(loadData[i].length <= 2 ? "1" : loadData[i][2]))+"");
			}
		}
	}

	static class QualifyingData {
		// 玩家名称
		private String playerName;
		// 玩家最高分
		private String qualifyingTopScore;
		// 玩家排名
		private String qualifyingRanking;
		
		private String headId;
		
		public String getHeadId() {
			return headId;
		}

		public void setHeadId(String headId) {
			this.headId = headId;
		}

		public String getQualifyingRanking() {
			return qualifyingRanking;
		}

		public void setQualifyingRanking(String qualifyingRanking) {
			this.qualifyingRanking = qualifyingRanking;
		}

		public String getPlayerName() {
			return playerName;
		}

		public void setPlayerName(String playerName) {
			this.playerName = playerName;
		}

		public String getQualifyingTopScore() {
			return qualifyingTopScore;
		}

		public void setQualifyingTopScore(String qualifyingTopScore) {
			this.qualifyingTopScore = qualifyingTopScore;
		}

	}

}
