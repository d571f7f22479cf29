package com.sg.brironor.pay;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.datalab.SGInitCallback;
import com.datalab.SGManager;
import com.datalab.tools.PayLimit;
import com.sg.brironor.statistics.Statistics;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class SGPay extends SGPayAdapter {

    private int simId;
    private PayInterface pay;
    /**
     * Substrings matched against the located address. The server's "addr" result, split on commas,
     * replaces this list once init succeeds.
     */
    private String[] excludeAddr = { "江苏", "海南", "黑龙江", "广州", "深圳", "北京", "上海", "成都" };
    private boolean sdkInitialized;

    public SGPay(Unity u, final UnityInitCallback callback) {
        super(u);
        // Sets the "ab" default before init, so it applies even if init fails or the server sends
        // none.
        SGManager.setAbDefault("2");
        SGManager.init(activity, new SGInitCallback() {

            @Override
            public void success() {
                sdkInitialized = true;
                String exString = SGManager.getResult("addr");
                if (exString != null) {
                    excludeAddr = exString.split(",");
                }
                callback.success();
            }

            @Override
            public void fail(String msg) {
                callback.fail(msg);
            }
        });

        Statistics.init(activity);
        // Statistics asks for the "ad" value lazily, so it reads whatever SGManager holds at call
        // time.
        Statistics.init(activity, new Callable<String>() {

            @Override
            public String call() throws Exception {
                return getConfig("ad");
            }

        });
        //等待SGManager初始化完成，最多1秒
        long s = System.currentTimeMillis();
        // Polls every 30 ms for up to 1 s so the server list can replace excludeAddr before the
        // location callback runs. After the timeout, construction goes on even if init is
        // unfinished.
        while (System.currentTimeMillis() - s < 1000 && !sdkInitialized) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Used only as a callback. The return value is always 0. The effect is setting "ab" to "0"
        // on the first excluded substring found, and a null address or list leaves "ab" unchanged.
        Statistics.initBDLocation(activity, new Comparable<String>() {

            @Override
            public int compareTo(String addr) {
                System.out.println("addr:" + addr);
                System.out.println("excludeAddr:" + Arrays.toString(excludeAddr));
                if (addr != null && excludeAddr != null) {
                    for (int i = 0; i < excludeAddr.length; i++) {
                        if (addr.contains(excludeAddr[i])) {
                            SGManager.results.put("ab", "0");
                            System.out.println("ab:" + SGManager.getResult("ab"));
                            return 0;
                        }
                    }
                }
                return 0;
            }

        });
    }

    @Override
    public void init() {
        simId = getOperatorId(activity);
        // The index comes from getOperatorId. Anything other than 0, 1 or 2 (including -1) gets a
        // stub whose pay always fails and whose exit exits at once.
        switch (simId) {
            case 0:
                pay = new Pay_CMCC(unity);
                break;
            case 1:
                pay = new Pay_CTCC(unity);
                break;
            case 2:
                pay = new Pay_CUCC(unity);
                break;
            default:
                // 不能计费
                pay = new PayInterface() {
                    @Override
                    public void init() {

                    }

                    @Override
                    public void pay(int id, PayCallback callback) {
                        callback.payFail(id, "no sim card");
                    }

                    @Override
                    public void moreGame() {

                    }

                    @Override
                    public void exitGame(ExitCallback exitcallback) {
                        exitcallback.exit();
                    }
                };
                System.out.println("simId:" + simId);
                break;
        }
        pay.init();
    }

    @Override
    public void exit(final ExitCallback callback) {
        // Only operator 0 goes through its own exit flow. All others exit directly.
        if (getSimId() == 0) {
            pay.exitGame(callback);
        } else {
            callback.exit();
        }
    }

    @Override
    public void moreGame() {
        pay.moreGame();
    }

    @Override
    public void pay(final int index, final PayCallback callback) {
        // Read once and reused in paySuccess, so money is added only when the limit was checked
        // for this payment.
        final boolean open = PayLimit.openLimit();
        if (open && PayLimit.isLimit(activity)) {
            callback.payFail(index, "当日付费额度已经到达上限");
        } else {
            // Every outcome below calls resetPay after notifying the caller, pairing with this
            // setup.
            SGManager.setupPay(activity);
            pay.pay(index, new PayCallback() {
                @Override
                public void payFail(int id, String message) {
                    callback.payFail(id, message);
                    SGManager.resetPay(activity);
                }

                @Override
                public void payCancel(int id) {
                    callback.payCancel(id);
                    SGManager.resetPay(activity);
                }

                @Override
                public void paySuccess(int id) {
                    if (open) {
                        // Charges the price of the requested index, not the id reported back.
                        int money = unity.getPayInfos(index).price;
                        PayLimit.addMoney(activity, money);
                    }
                    callback.paySuccess(id);
                    SGManager.resetPay(activity);
                }
            });
        }
    }

    @Override
    public String getConfig(String key) {
        return SGManager.getResult(key);
    }

    @Override
    public int getSimId() {
        return simId;
    }

    /**
     * tag 0 移动 1 电信 2 联通
     *
     * @return 如果此卡不对，没有付费能力，则返回-1
     */
    private int getOperatorId(Activity activity) {
        int id = -1;
        TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        //判断sim卡存在
        int state = telManager.getSimState();
        // Any SIM state other than READY returns -1 without reading the subscriber id.
        if (state != TelephonyManager.SIM_STATE_READY) {
            return id;
        }

        String imsi = telManager.getSubscriberId();
        if (imsi != null) {
            // The row index is the operator id returned. The first matching prefix wins, and a
            // null or unmatched id gives -1.
            String[][] starts = new String[][] {
                    { "46000", "46002", "46007", "898600" }, { "46003", "46005", "46008", "46010", "46011" },
                    { "46001", "46006", "46009" } };
            for (int i = 0; i < starts.length; i++) {
                for (int j = 0; j < starts[i].length; j++) {
                    if (imsi.startsWith(starts[i][j])) {
                        return i;
                    }
                }
            }
        }
        return id;
    }

    @Override
    public void onPause() {
        Statistics.onPause(activity);
    }

    @Override
    public void onResume() {
        Statistics.onResume(activity);
    }

    @Override
    public void prePay(int index, int[] ints) {

    }

    @Override
    public void resetPay() {

    }
}
