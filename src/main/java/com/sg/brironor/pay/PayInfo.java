/*
 * Holds one pay id's price, as Unity.getPayInfos returns it.
 */
package com.sg.brironor.pay;

/** What a pay id costs. */
public class PayInfo {
	/** The price in fen (1/100 yuan). */
	public int price;

	public PayInfo(int price) {
		this.price = price;
	}
}
