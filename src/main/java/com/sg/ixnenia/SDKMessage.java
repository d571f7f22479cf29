/*
 * Bridges the game's SDKInterface to the Android side. At construction it copies channel facts
 * from MainActivity.unity into MySwitch and MyGamePlayData flags. Later it handles purchase,
 * nickname and contact-info requests from game code. Purchases are posted to MainActivity.handler
 * and forwarded to unity.pay, and the outcome is reported to GMessage. The nickname and info
 * dialogs are posted through Handlers bound to the constructing thread's Looper, so the object
 * must be built on a thread that has one. Both dialogs validate input before saving to
 * MyData.gameData and writing it with GRecord.
 */
package com.sg.ixnenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.graphics.Color;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.util.HttpClient;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.sg.synefen.gameLogic.scene.group.MyHeadChoice;
import com.sg.synefen.gameLogic.scene.group.MyHit;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class SDKMessage implements SDKInterface {
	/**
	 * Both handlers bind to the thread that constructs this object. setName posts to nameHandler
	 * and updataPlayer posts to updataHandler; the HTTP callbacks also use nameHandler to return
	 * to that thread.
	 */
	Handler nameHandler = new Handler();
	Handler updataHandler = new Handler();

	public SDKMessage(Context context) {
		this.context = context;
		// changeSwitch is empty, so initSDK alone sets the flags.
		changeSwitch();
		initSDK();
	}

	@Override
	public void changeSwitch() {
	}

	@Override
	public void initSDK() {
		/*
		 * 接SDK
		 */
		MySwitch.isYd = MainActivity.unity.getSimID() == 0;
		// A sim id of 0 sets isYd and -1 sets isDiSanFang; the raw value is kept in isSimId.
		MySwitch.isSimId = MainActivity.unity.getSimID();// 保存对应的simid
		MySwitch.isDiSanFang = MainActivity.unity.getSimID() == -1;
		// 电信
		MySwitch.eGame = MainActivity.unity.getName().equals("ctcc");
		// 退出游戏
		MySwitch.isExit = !MainActivity.unity.exitGameShow();
		// isExit and isSpecialExitGame are both true exactly when unity says no exit dialog should
		// show.
		MySwitch.isSpecialExitGame = !MainActivity.unity.exitGameShow();
		// 爱奇艺PPS需要
		MySwitch.isPPS = MainActivity.unity.getName().equals("iqiyi");
		// 更多游戏
		MySwitch.isMoreGame = MainActivity.unity.moreGameShow();
		// 奇虎
		MySwitch.isqihu = MainActivity.unity.getName().equals("qihu");

		// 百度
		MySwitch.isBaiDu = MainActivity.unity.getName().equals("baidu");

		// 多方计费：联通、电信、移动、mm
		if (MainActivity.unity.getName().equals("cucc")
				|| MainActivity.unity.getName().equals("ctcc")
				|| MainActivity.unity.getName().equals("cmcc")
				|| MainActivity.unity.getName().equals("mm")) {
			// For "cucc", "ctcc", "cmcc" and "mm", isCaseA becomes 0 and isParent true. isYd is
			// forced false for every one of them except "cmcc", which keeps the sim-based value.
			MyGamePlayData.isCaseA = 0;
			MySwitch.isParent = true;// 多方计费
			if (MainActivity.unity.getName().equals("cucc")
					|| MainActivity.unity.getName().equals("ctcc")
					|| MainActivity.unity.getName().equals("mm")) {
				MySwitch.isYd = false;
			}
			if (MainActivity.unity.getName().equals("cucc")) {
				MySwitch.isLianTong = true;
			}

		}
	}

	/**
	 * 根据IMSI前缀返回运营商序号，无法识别时返回-1
	 */
	public int getOperatorId() {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a ready SIM or a subscriber id, the result is -1.
		if (telManager.getSimState() != TelephonyManager.SIM_STATE_READY)
			return -1;
		String imsi = telManager.getSubscriberId();
		if (imsi == null)
			return -1;
		String[][] _imsi = { { "46000", "46002", "46007", "898600" },
				{ "46003", "46005" }, { "46001", "46006", "46009" } };
		// Groups are checked in order and the first matching prefix wins: an id starting "46003"
		// returns 1, and an id matching no prefix returns -1.
		for (int i = 0; i < _imsi.length; i++)
			for (int j = 0; j < _imsi[i].length; j++) {
				if (imsi.startsWith(_imsi[i][j]))
					return i;
			}

		return -1;

	}

	public Context context;

	private int simId;// sim卡id

	@Override
	public void sendMessage(final int id) {
		MainActivity.handler.post(new Runnable() {

			@Override
			public void run() {
				// id is passed as the purchase id; the lessID given back to the callbacks is not
				// used.
				MainActivity.unity.pay(99, id, new UnityPayCallback() {

					@Override
					public void paySuccess(int lessID) {
						GMessage.sendSuccess();

					}

					@Override
					public void payFail(int lessID, String message) {
						// sendFail(true) marks a failure and sendFail(false) a cancel, so the game
						// can tell the two apart.
						GMessage.sendFail(true);

						Toast.makeText(MainActivity.me, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void payCancel(int lessID) {
						GMessage.sendFail(false);
						Toast.makeText(MainActivity.me, "购买取消", Toast.LENGTH_SHORT)
								.show();
					}

				});
			}
		});
	}

	private void sendJiDi(int id) {
	}

	private void sendDX(int id) {
	}

	private void sendLT(int id) {
		switch (id) {
		case 0:

			break;

		case 1:
			break;
		case 2:

			break;
		case 3:

			break;

		default:
			break;
		}

	}

	@Override
	public void setName() {

		nameHandler.post(new Runnable() {

			@Override
			public void run() {
				setNickname();
			}
		});

	}

	private void setNickname() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.me);
		builder.setTitle("请输入您的游戏昵称：");
		final EditText editText = new EditText(MainActivity.me);
		editText.setText(MyData.gameData.getPlayerName());
		builder.setCancelable(false);
		builder.setView(editText);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 通过反射阻止对话框在点击后自动关闭
				Class<?> clazz = dialog.getClass();
				// If the field lookup fails, field stays null and the restore step after
				// validation is skipped.
				Field field = null;
				try {
					field = clazz.getSuperclass().getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String newName = editText.getText().toString().trim();
				// After trimming, a blank entry only shows a toast; the dialog stays open for
				// another try.
				if (newName.equals("") || newName == null) {

					Toast.makeText(MainActivity.me, "请输入名称", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// Only ASCII letters and digits pass: "Ab12" is accepted, while "A_b" or any
				// Chinese character is rejected.
				for (int i = 0; i < newName.length(); i++) {
					char ch = newName.charAt(i);
					if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z')
							|| (ch >= 'A' && ch <= 'Z'))
						;
					else {
						Toast.makeText(MainActivity.me, "名称不合法",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Checked after the character test; up to 11 characters are allowed, so a
				// 12-letter name is rejected.
				if (newName.length() > 11) {
					Toast.makeText(MainActivity.me, "名称过长。", Toast.LENGTH_SHORT)
					.show();
					return;
				}else{
					if (field != null) {
						try {
							field.setAccessible(true);
							// Restores mShowing to true so that the dismiss below closes the
							// dialog.
							field.set(dialog, true);
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					MyData.gameData.setPlayerName(newName);
					// The new name is written to record slot 0 before the on-screen label is
					// refreshed.
					GRecord.writeRecord(0, MyData.gameData);

					if (MyHeadChoice.infoLabel2 != null) {
						MyHeadChoice.infoLabel2.setText(MyData.gameData
								.getPlayerName());
					}
					dialog.dismiss();
					new MyHeadChoice();
					
				}
				

				
			}
		});

		builder.setNegativeButton("随机取名",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The same mShowing trick keeps the dialog open, so the random name can be
						// edited or confirmed.
						Class<?> clazz = dialog.getClass();
						Field field = null;
						try {
							field = clazz.getSuperclass().getDeclaredField(
									"mShowing");
							field.setAccessible(true);
							field.set(dialog, false);
						} catch (Exception e) {
							e.printStackTrace();
						}
						String randomName = GetName.getName();
						editText.setText(randomName);
					}
				});

		builder.create();
		builder.show();
	}

	@Override
	public void loaginGUI() {

	}

	/**
	 * 弹出对话框 供用户输入数据
	 */
	public void showAlertDialog() {
		// Without a connection only a toast is shown and no dialog opens.
		if (!MainActivity.isHaveInternet(MainActivity.me)) {
			Toast.makeText(MainActivity.me, "未连接互联网", Toast.LENGTH_LONG).show();
		} else {

			InputBuilder builder = new InputBuilder(MainActivity.me);
			builder.setTitle("请输入信息");

			builder.setPositiveButton("提交",
					new InputBuilder.PositiveListener() {

						@Override
						public void positive(String name, String tell) {
							// The name is checked before the phone, so only the first error is
							// shown.
							if (!isName(name)) {
								Toast.makeText(MainActivity.me, "姓名格式错误",
										Toast.LENGTH_LONG).show();
							} else if (!isMobile(tell)) {
								Toast.makeText(MainActivity.me, "手机号码格式错误",
										Toast.LENGTH_LONG).show();
							} else {
								try {
									// The body carries the game and channel configs, the phone and
									// the URL-encoded name; the phone needs no encoding because
									// isMobile allows only digits.
									HttpClient.sendRequest(
											new HttpClient.Request("gameName="
													+ MainActivity.unity
															.getConfig("game")
													+ "&channelId="
													+ MainActivity.unity
															.getConfig("channel")
													+ "&phone="
													+ tell
													+ "&name="
													+ URLEncoder.encode(name,
															"utf-8")) {
												@Override
												public void success(
														String response)
														throws Exception {
													nameHandler
															.post(new Runnable() {

																@Override
																public void run() {
																	MyHit
																			.hint("提交成功",
																					new Color(
																							1,
																							1,
																							1,
																							1),
																					25);
																	MyData.gameData
																			.setUpdataJCHD(true);
																	GRecord.writeRecord(
																			0,
																			MyData.gameData);
																}
															});
												}

												@Override
												public void fail(
														int response) {
													nameHandler
															.post(new Runnable() {

																@Override
																public void run() {
																	MyHit
																			.hint("提交失败",
																					new Color(
																							1,
																							1,
																							1,
																							1),
																					25);
																}
															});

												}

											},
											"http://switch.example:8080/WebTest/AddUserInfo",
											10000);
								} catch (Exception e) {
									// Exceptions from building or sending the request are only
									// printed; the user sees no hint.
									e.printStackTrace();
								}
							}

						}

					});
			builder.setNegativeButton("取消",
					new InputBuilder.NegativelListener() {

						@Override
						public void negative() {
							Toast.makeText(MainActivity.me, "取消", Toast.LENGTH_LONG)
									.show();
						}

					});
			builder.create().show();

		}

	}

	@Override
	public void updataPlayer() {
		updataHandler.post(new Runnable() {

			@Override
			public void run() {
				showAlertDialog();

			}
		});

	}

	public static boolean isMobile(String _phone) {
		// Eleven digits starting with 13x, 15x other than 154, or 18x. "13000000000" matches and
		// "15400000000" does not.
		String check = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
		return Pattern.compile(check).matcher(_phone).matches();
	}

	public static boolean isName(String _name) {
		// Either 2 to 7 characters in the U+4E00 to U+9FA5 range or 3 to 10 ASCII letters, never
		// mixed; matches() requires the whole string to fit.
		String check = "(([\u4e00-\u9fa5]{2,7})|([a-zA-Z]{3,10}))";
		return Pattern.compile(check).matcher(_name).matches();
	}
}
