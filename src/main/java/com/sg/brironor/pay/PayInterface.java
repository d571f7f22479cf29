/*
 * Operations that one operator's biller offers: setup, paying, more games and its exit flow.
 */
package com.sg.brironor.pay;

/** One operator's biller (Pay_CMCC, Pay_CTCC, Pay_CUCC). */
public interface PayInterface {
	void init();

	/** Pays the pay point of the game's pay id. */
	void pay(int id, PayCallback callback);

	void moreGame();

	void exitGame(ExitCallback callback);
}
