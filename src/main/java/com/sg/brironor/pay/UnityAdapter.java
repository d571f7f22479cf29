package com.sg.brironor.pay;

/**
 * No-op base, so subclasses override only what they support. Defaults: empty name, null config,
 * sim id -1.
 */
public class UnityAdapter implements UnityInterface {
    /**
     * Index-style constants; 0 and 1 are the two values getSmall returns.
     */
    public static final int RMB_01 = 0;
    public static final int RMB_001 = 1;

    @Override
    public void init() {
    }

    @Override
    public void pay(int price, int index, UnityPayCallback callback) {
    }

    @Override
    public void moreGame() {
    }

    @Override
    public void exitGame(UnityExitCallback callback) {
    }

    @Override
    public void showBanner() {
    }

    @Override
    public void destroyBanner() {
    }

    @Override
    public void showInterstitialAd() {
    }

    @Override
    public void destroyInterstitialAd() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void login(UnityLoginCallback callback) {
    }

    @Override
    public String getConfig(String key) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onNewIntent() {

    }

    @Override
    public boolean exitGameShow() {
        return false;
    }

    @Override
    public boolean moreGameShow() {
        return false;
    }

    @Override
    public int getSimID() {
        return -1;
    }

    /**
     * Rules: "cmcc" gives 1; "ctcc" or "cucc" give 0; otherwise config "value" of "2" gives 0;
     * else 1 only when the sim id is 0. With the defaults here (name "", config null, sim -1), the
     * result is 0.
     */
    public int getSmall() {
        String name = getName();
        int small = 1;
        if ("cmcc".equals(name)) {
            // 移动保持默认值1
        } else if ("ctcc".equals(name) || "cucc".equals(name)) {
            small = 0;
        } else {
            String valeu = getConfig("value");
            if ("2".equals(valeu)) {
                small = 0;
            } else {
                int simID = getSimID();
                if (simID != 0) {
                    small = 0;
                }
            }
        }
        return small;
    }

    @Override
    public void resetPay() {
    }

    @Override
    public void prePay(int price, int[] value) {

    }
}
