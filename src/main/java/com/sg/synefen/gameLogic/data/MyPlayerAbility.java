package com.sg.synefen.gameLogic.data;

/**
 * Sums the bonuses of the character, mount and pet into one ability set, starting from whatever
 * this object already holds. addAttributes merges one source field by field: percentages, times
 * and multipliers are added, flags are OR-ed, and rush length, missile and rush counts take the
 * larger value. The byte counts from automaticScreen to jadeRuyi take the smallest non-zero value
 * through getMin. Sums accumulate, so merging the same sources twice doubles them, and null
 * sources are skipped.
 */
public class MyPlayerAbility extends MyAttributes {
	private float getMax(float a, float b) {
		if (a > b)
			return a;
		else
			return b;
	}

	// 取非零值中的较小者
	private float getMin(float a, float b) {
		// Zero means unset; a is the current value and b the incoming one. So (0,3) gives 3, (2,0)
		// gives 2, (2,3) gives 2 and (4,3) gives 3.
		if (a != 0) {
			if (b == 0) {
				b = a;
			} else {
				if (!(a > b)) {
					b = a;
				}
			}
		}
		return b;
	}

	public void initPlayerAbility(MyCharacter character, MyCharacter mount,
			MyPet pet) {
		// Order does not matter, since sum, OR, max and non-zero min each give the same result in
		// any order.
		addAttributes(character);
		addAttributes(mount);
		addAttributes(pet);
	}

	public void addAttributes(MyAttributes attributes) {
		if (attributes != null) {
			// Sums are cast back to short or byte, so totals past the type's range wrap; for byte
			// fields that means above 127.
			setCoinPercent((short) (getCoinPercent() + attributes
					.getCoinPercent()));
			setScorePercent((short) (getScorePercent() + attributes
					.getScorePercent()));
			setMagnetTime(getMagnetTime() + attributes.getMagnetTime());
			setGoldFrequently(getGoldFrequently()
					+ attributes.getGoldFrequently());
			setPowerTime(getPowerTime() + attributes.getPowerTime());
			setRushTime(getRushTime() + attributes.getRushTime());
			setEscalatorTime(getEscalatorTime() + attributes.getEscalatorTime());

			setCanGilde(isCanGilde() || attributes.isCanGilde());
			setCanJumpThice(isCanJumpThice() || attributes.isCanJumpThice());
			setCanJumpFour(isCanJumpFour() || attributes.isCanJumpFour());

			setReBrith(isReBrith() || attributes.isReBrith());
			setChangeGold(isChangeGold() || attributes.isChangeGold());
			setFastGoSky(isFastGoSky() || attributes.isFastGoSky());
			setGiantPoints(isGiantPoints() || attributes.isGiantPoints());
			setOpenShield(isOpenShield() || attributes.isOpenShield());

			setCoinPercentEquip((short) (getCoinPercentEquip() + attributes
					.getCoinPercentEquip()));
			setScorePercentEquip((short) (getScorePercentEquip() + attributes
					.getScorePercentEquip()));
			setBounsMultiple((byte) (getBounsMultiple() + attributes
					.getBounsMultiple()));
			setFlyCionMultiple((byte) (getFlyCionMultiple() + attributes
					.getFlyCionMultiple()));
			// Rush distance is not additive but takes the longer value, so 200 and 400 give 400.
			setOpenFlyLength((int) getMax(getOpenFlyLength(),
					attributes.getOpenFlyLength()));
			setKillEnemyMultiple((byte) (getKillEnemyMultiple() + attributes
					.getKillEnemyMultiple()));

			setInterceptMissileNum((short) getMax(getInterceptMissileNum(),
					attributes.getInterceptMissileNum()));
			setRushAddNum((short) getMax(getRushAddNum(),
					attributes.getRushAddNum()));

			setAutomaticScreen((byte) getMin(getAutomaticScreen(),
					attributes.getAutomaticScreen()));
			setTimeSpaceBig((byte) getMin(getTimeSpaceBig(),
					attributes.getTimeSpaceBig()));
			setArmorShield((byte) getMin(getArmorShield(),
					attributes.getArmorShield()));
			setMagicSprintNum((byte) getMin(getMagicSprintNum(),
					attributes.getMagicSprintNum()));
			setHelper(isHelper() || attributes.isHelper());
			setTreasureBox((byte) getMin(getTreasureBox(),
					attributes.getTreasureBox()));
			setJadeRuyi((byte) getMin(getJadeRuyi(), attributes.getJadeRuyi()));
			setDeathFly(isDeathFly() || attributes.isDeathFly());

			setGoldMultiple((byte) (getGoldMultiple() + attributes
					.getGoldMultiple()));
		}
	}

	public short getGoldBonus() {
		// Adds base and equipment percentages, so 10 and 5 give 15, and casts the total to short.
		return (short) (getCoinPercent() + getCoinPercentEquip());
	}

	public short getScoreBonus() {
		return (short) (getScorePercent() + getScorePercentEquip());
	}

}
