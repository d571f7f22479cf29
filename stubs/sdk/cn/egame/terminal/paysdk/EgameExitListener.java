package cn.egame.terminal.paysdk;

/** Stand-in for the CTCC (China Telecom) pay SDK's exit listener: the answer to EgamePay.exit. */
public interface EgameExitListener {
	void exit();

	void cancel();
}
