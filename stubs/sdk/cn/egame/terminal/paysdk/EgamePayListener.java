package cn.egame.terminal.paysdk;

import java.util.Map;

/** Stand-in for the CTCC (China Telecom) pay SDK's pay listener: the answer to EgamePay.pay. */
public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
