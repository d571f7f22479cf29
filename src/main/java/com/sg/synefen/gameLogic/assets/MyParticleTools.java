/*
 * Registers and fetches particle systems from two fixed tables, one for UI effects and one for
 * gameplay effects. For each table a load method queues every listed effect file with
 * GAssetsManager under the matching MyAssets pack name. A matching init method parses each row's
 * capacity and blending flag, builds a GParticleSystem and records the name in particleMap.
 * Lookups by name, or by index into the PAK_ASSETS particle name arrays, return null unless that
 * name was registered by initParticles. particleMap is static and shared by both tables, so a name
 * present in both would share one entry.
 */
package com.sg.synefen.gameLogic.assets;

import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;

import java.util.HashMap;

public class MyParticleTools {
	// 粒子数据》》》添加粒子之名字，粒子最大容量,是否神飞器粒子
	// 阵列数据，0为粒子名，1为最大容量 2为是否是屌丝发光粒子
	private static HashMap<String, String> particleMap = new HashMap<>();

	/**
	 * Every UI row uses capacity 1. The third column is compared to yes exactly, so any other
	 * text, including a different case, yields non-additive blending. This table is separate from
	 * PAK_ASSETS.UIPARTICLE_NAME, which getUIp indexes, and from the MyAssets.UIPARTICLE pack
	 * name.
	 */
	private static String[][] UIPARTICLE = { { "blackhole.px", "1", "no" },//
			{ "bluepointappear.px", "1", "yes" },//
			{ "bombstar.px", "1", "yes" },//
			{ "bossappears.px", "1", "yes" },//
			{ "boxopen_s.px", "1", "yes" },//
			{ "cg.px", "1", "yes" },//
			{ "chaozhilibao2.px", "1", "yes" },//
			{ "ChengJiu_JieSsuo.px", "1", "yes" },//
			{ "dianjikaishi.px", "1", "yes" },//
			{ "jiaoxuequan.px", "1", "no" },//
			{ "LiBao_DiKuang.px", "1", "yes" },//
			{ "LiBao_sale.px", "1", "yes" },//
			{ "LiBao_ShangCheng.px", "1", "yes" },//
			{ "LiBao_TiYan.px", "1", "yes" },//
			{ "LiBao_XianShiZheKou.px", "1", "no" },//
			{ "loading.px", "1", "yes" },//
			{ "logoNS.px", "1", "yes" },//
			{ "mapsuo1.px", "1", "yes" },//
			{ "mapsuo2.px", "1", "yes" },//
			{ "Orangepointappear.px", "1", "no" },//
			{ "PK_FaGuang.px", "1", "yes" },//
			{ "PK_FengMian.px", "1", "yes" },//
			{ "PK_JieSuan.px", "1", "no" },//
			{ "PK_JieSuanVS.px", "1", "yes" },//
			{ "PK_JinRuPK.px", "1", "yes" },//
			{ "PK_PKXinXi.px", "1", "yes" },//
			{ "PK_PPChengGong.px", "1", "yes" },//
			{ "PK_quanL.px", "1", "yes" },//
			{ "PK_quanS.px", "1", "yes" },//
			{ "PK_ShengLi.px", "1", "no" },//
			{ "PK_ShengLi2.px", "1", "yes" },//
			{ "PK_SouSuo.px", "1", "no" },//
			{ "PK_TuHaoChang.px", "1", "yes" },//
			{ "pointhelo.px", "1", "yes" },//
			{ "rankup.px", "1", "yes" },//
			{ "redpointappear.px", "1", "no" },//
			{ "topA.px", "1", "yes" },//
			{ "topB.px", "1", "yes" },//
			{ "topC.px", "1", "yes" },//
			{ "UI40_JinJie_DCBAS.px", "1", "yes" },//
			{ "UI40_JinJie_JiNeng.px", "1", "yes" },//
			{ "UI40_JinJie_ShuZi.px", "1", "yes" },//
			{ "ui_anniu_goumai.px", "1", "yes" },//
			{ "ui_anniu_jinjie.px", "1", "no" },//
			{ "ui_anniu_jinjie2.px", "1", "no" },//
			{ "ui_anniu_lingqu.px", "1", "yes" },//
			{ "ui_anniu_shengji.px", "1", "yes" },//
			{ "ui_anniu_zuoqishengji.px", "1", "yes" },//
			{ "UI_begin.px", "1", "yes" },//
			{ "ui_boxopen.px", "1", "yes" },//
			{ "ui_boxopen2.px", "1", "yes" },//
			{ "UI_buyLuck.px", "1", "yes" },//
			{ "UI_buyProp.px", "1", "yes" },//
			{ "UI_chongwubj.px", "1", "yes" },//
			{ "UI_chongwudan.px", "1", "yes" },//
			{ "UI_dazhuanpan_daiji.px", "1", "yes" },//
			{ "UI_dazhuanpan_huode.px", "1", "yes" },//
			{ "UI_dazhuanpan_run.px", "1", "yes" },//
			{ "UI_dexing.px", "1", "yes" },//
			{ "UI_fanhui.px", "1", "yes" },//
			{ "UI_goumai.px", "1", "yes" },//
			{ "ui_haohualibao.px", "1", "yes" },//
			{ "ui_haohualibao1.px", "1", "yes" },//
			{ "UI_jiahao.px", "1", "yes" },//
			{ "UI_jinbi.px", "1", "yes" },//
			{ "UI_JinJie_DengJiDCBA.px", "1", "yes" },//
			{ "UI_Jinjie_DianJi1.px", "1", "yes" },//
			{ "UI_JinJie_JianTou_L.px", "1", "yes" },//
			{ "UI_JinJie_JianTou_R.px", "1", "yes" },//
			{ "UI_JinJie_RenWu_book.px", "1", "yes" },//
			{ "UI_juese_AKS.px", "1", "yes" },//
			{ "UI_juese_AKS01.px", "1", "yes" },//
			{ "UI_juese_B.px", "1", "yes" },//
			{ "ui_juese_chuji.px", "1", "no" },//
			{ "UI_juese_YH.px", "1", "yes" },//
			{ "UI_juese_Z.px", "1", "yes" },//
			{ "UI_jusebj.px", "1", "yes" },//
			{ "UI_kaishiyx.px", "1", "yes" },//
			{ "ui_libao1.px", "1", "yes" },//
			{ "ui_libao2.px", "1", "yes" },//
			{ "UI_lijigoumai.px", "1", "yes" },//
			{ "ui_main_juqing.px", "1", "yes" },//
			{ "ui_main_tiaozhan.px", "1", "yes" },//
			{ "UI_Map_Lianyumoshi.px", "1", "yes" },//
			{ "UI_MeiRi_DuiHuaKuang.px", "1", "yes" },//
			{ "UI_MeiRi_LinQuJiangLi.px", "1", "yes" },//
			{ "UI_mount_ball.px", "1", "yes" },//
			{ "UI_mount_leopard.px", "1", "yes" },//
			{ "UI_mount_lion.px", "1", "yes" },//
			{ "UI_renwushuaxin.px", "1", "yes" },//
			{ "ui_score.px", "1", "yes" },//
			{ "UI_shandian.px", "1", "yes" },//
			{ "UI_shangcheng.px", "1", "yes" },//
			{ "UI_shengji.px", "1", "yes" },//
			{ "UI_shengjiLV.px", "1", "yes" },//
			{ "UI_shengjiy.px", "1", "no" },//
			{ "UI_shuijing.px", "1", "yes" },//
			{ "ui_suo1O.px", "1", "yes" },//
			{ "ui_suo2O.px", "1", "yes" },//
			{ "UI_xinweiba.px", "1", "yes" },//
			{ "ui_xuanzhemoshi_anniu01.px", "1", "yes" },//
			{ "ui_xuanzhemoshi_anniu02.px", "1", "yes" },//
			{ "ui_xunbao.px", "1", "yes" },//
			{ "ui_xunbao1.px", "1", "yes" },//
			{ "ui_xunbao10.px", "1", "yes" },//
			{ "ui_xunbao10_standby.px", "1", "no" },//
			{ "ui_xunbao1_standby.px", "1", "no" },//
			{ "ui_xunbao2.px", "1", "yes" },//
			{ "yun_daiji.px", "1", "yes" },//
			{ "yun_sankai.px", "1", "yes" },//
			{ "ui_xuanzhemoshi_anniu03.px", "1", "yes" },//
			{ "UI_anniu_xunbao.px", "1", "yes" }//
	};

	/**
	 * Some gameplay rows carry capacities above 1, such as coinDisappear.px with 60 and tread.px
	 * with 20. Through initGAMEparticle the row { coinDisappear.px, 60, yes } becomes max 60,
	 * additive and non-UI. Like the UI table, this private array is distinct from
	 * PAK_ASSETS.GAMEPARTICLE_NAME, which getGAp uses.
	 */
	private final static String[][] GAMEPARTICLE_NAME = {
			{ "anniu_baodai.px", "1", "no" },//
			{ "anniu_chongci.px", "1", "yes" },//
			{ "anniu_dunpai.px", "1", "no" },//
			{ "anniu_molichongci.px", "1", "no" },//
			{ "anniu_ruyi.px", "1", "no" },//
			{ "beidongjineng.px", "2", "yes" },//
			{ "bgpoint.px", "1", "yes" },//
			{ "big2S.px", "1", "yes" },//
			{ "big2S_Red.px", "1", "yes" },//
			{ "big2x15.px", "1", "yes" },//
			{ "big2x15_RED.px", "1", "yes" },//
			{ "big2x2.px", "1", "yes" },//
			{ "big2x2_RED.px", "1", "yes" },//
			{ "bossbeijizhong.px", "1", "yes" },//
			{ "bossdeath.px", "1", "yes" },//
			{ "bossfangjineng.px", "1", "yes" },//
			{ "bossjisha1.px", "1", "yes" },//
			{ "bossjisha2.px", "1", "no" },//
			{ "bossskill033.px", "1", "yes" },//
			{ "coinDisappear.px", "60", "yes" },//
			{ "countdown.px", "1", "no" },//
			{ "dandelion.px", "1", "yes" },//
			{ "daoju1.px", "10", "yes" },//
			{ "dianshiCJ.px", "1", "yes" },//
			{ "eatItem.px", "10", "yes" },//
			{ "fly.px", "1", "yes" },//
			{ "flyS.px", "1", "yes" },//
			{ "flyx15.px", "1", "yes" },//
			{ "flyx2.px", "1", "yes" },//
			{ "get1k.px", "5", "yes" },//
			{ "guankashengli1.px", "1", "yes" },//
			{ "guankashengli2.px", "1", "no" },//
			{ "jingji_beiji.px", "1", "yes" },//
			{ "jingji_gongji.px", "1", "yes" },//
			{ "jump2.px", "2", "yes" },//
			{ "LiBao_GouMaiFuHuo.px", "1", "yes" },//
			{ "Luzhang_huoquan.px", "1", "yes" },//
			{ "magnet.px", "1", "yes" },//
			{ "magnetS.px", "1", "yes" },//
			{ "missileFire.px", "10", "yes" },//
			{ "misslieLine.px", "10", "yes" },//
			{ "moveFog.px", "2", "yes" },//
			{ "neon.px", "1", "yes" },//
			{ "paopao.px", "10", "yes" },//
			{ "sakura.px", "1", "yes" },//
			{ "shield.px", "1", "yes" },//
			{ "shieldClear.px", "1", "yes" },//
			{ "shieldS.px", "1", "yes" },//
			{ "shieldx15.px", "1", "yes" },//
			{ "shieldx2.px", "1", "yes" },//
			{ "space.px", "1", "yes" },//
			{ "space1.px", "1", "no" },//
			{ "space_BLUE.px", "1", "yes" },//
			{ "speed.px", "1", "yes" },//
			{ "speedLine.px", "1", "yes" },//
			{ "speedLineM.px", "1", "yes" },//
			{ "tread.px", "20", "yes" },//
			{ "treadBig.px", "20", "yes" },//
			{ "UI_FuHuoAnNiu.px", "1", "yes" },//
			{ "UI_huafei_jia1.px", "1", "yes" },//
			{ "UI_huafei_jia10.px", "1", "yes" },//
			{ "UI_huafei_jia2.px", "1", "yes" },//
			{ "UI_huafei_jia5.px", "1", "yes" },//
			{ "UI_huafei_light.px", "1", "yes" },//
			{ "UI_JieMianXiuGai_BaoXiang.px", "1", "yes" },//
			{ "UI_JieMianXiuGai_JianTou.px", "3", "yes" },//
			{ "ui_missiontext.px", "3", "yes" },//
			{ "UI_mubiaofenshu.px", "1", "yes" },//
			{ "ui_xinshou1.px", "2", "yes" },//
			{ "UI_zhuahuobaoxiang.px", "1", "yes" },//
			{ "Ultramanchidaojv.px", "10", "yes" },//
			{ "Ultramandianqiu.px", "1", "yes" },//
			{ "Ultramanguangxian.px", "1", "yes" },//
			{ "vehicle2air.px", "1", "yes" },//
			{ "vehicleair1.px", "1", "yes" },//
			{ "yxz_3xing.px", "1", "no" },//
			{ "zhuahuobaoxiang.px", "1", "yes" }//
	};

	// =========================================================================================
	/**
	 * 根据名字找出对应的粒子专家
	 * 
	 * @param name
	 * @return
	 */
	public static GParticleSystem getParticleSystem(String name) {
		// particleMap stores each name as its own value, so a hit only confirms that initParticles
		// ran for it; a miss returns null without calling GParticleSystem.
		String key = particleMap.get(name);
		// The instance itself is fetched by name from GParticleSystem.getGParticleSystem, because
		// initParticles keeps no reference to what it constructs.
		return key == null ? null : GParticleSystem.getGParticleSystem(key);
	}

	/**
	 * 取出UI类粒子
	 * 
	 * @param id
	 * @return
	 */
	public static GParticleSystem getUIp(int id) {
		// id is a position in PAK_ASSETS.UIPARTICLE_NAME; an out-of-range id throws, and an
		// in-range name still gives null unless it was registered here.
		String name = PAK_ASSETS.UIPARTICLE_NAME[id];
		return getParticleSystem(name);
	}

	/**
	 * 取出游戏类粒子
	 * 
	 * @param id
	 * @return
	 */
	public static GParticleSystem getGAp(int id) {
		// Same as getUIp but indexing PAK_ASSETS.GAMEPARTICLE_NAME, so ids of the two kinds are
		// not interchangeable.
		String name = PAK_ASSETS.GAMEPARTICLE_NAME[id];
		return getParticleSystem(name);
	}

	// =====================================================================================
	/**
	 * 初始化粒子数据，并初始化粒子
	 * 
	 * @param particleName
	 *            粒子的名字
	 * @param max
	 *            最大量
	 * @param isAdditive
	 *            是否神飞器
	 * @param isUIparticle
	 *            是否UI粒子
	 */
	public static void initParticles(String particleName, int max, boolean isAdditive, boolean isUIparticle) {

		// 添加粒子入散列表
		particleMap.put(particleName, particleName);
		// 初始化粒子并设置混合模式
		GParticleSystem ps = new GParticleSystem(particleName, max, isUIparticle);
		// The additive flag is applied right after construction; the object is then dropped
		// locally and reached only through GParticleSystem.getGParticleSystem. Calling this twice
		// for one name overwrites the map entry with the same value and constructs a second
		// GParticleSystem.
		ps.setToAdditiveGroup(isAdditive);

	}

	/**
	 * Registers every UI table row as a UI particle system, with isUIparticle true, in table
	 * order, and logs each name to standard output.
	 */
	public static void initUIparticle() {

		for (int i = 0; i < UIPARTICLE.length; i++) {
			// Column 1 must parse as an int, otherwise Integer.parseInt throws
			// NumberFormatException and the remaining rows are not registered.
			int max = Integer.parseInt(UIPARTICLE[i][1]);
			// equals is called on the table value, so a match needs exactly lowercase yes; every
			// current row holds yes or no.
			boolean isAdditive = UIPARTICLE[i][2].equals("yes");
			System.out.println("粒子！！！" + UIPARTICLE[i][0]);
			// The last argument, true, is isUIparticle; the blending flag is the isAdditive value
			// before it.
			initParticles(UIPARTICLE[i][0],// 名字
					max, // 数量
					isAdditive, true);// 是否神飞器
		}

	}

	/**
	 * Queues the file of every UI table row under the MyAssets.UIPARTICLE pack; it walks the same
	 * table as initUIparticle, so both cover the same names.
	 */
	public static void loadUIParticle() {

		for (int i = 0; i < UIPARTICLE.length; i++) {

			GAssetsManager.loadParticleEffectAsTextureAtlas(//
					UIPARTICLE[i][0],// 名字
					MyAssets.UIPARTICLE);// 包名

		}

	}

	/**
	 * Gameplay counterpart of initUIparticle: the same parsing, no logging, and isUIparticle false
	 * for every row.
	 */
	public static void initGAMEparticle() {

		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {
			int max = Integer.parseInt(GAMEPARTICLE_NAME[i][1]);
			boolean isAdditive = GAMEPARTICLE_NAME[i][2].equals("yes");

			// As in the UI loop, the trailing false is isUIparticle, not the blending flag.
			initParticles(GAMEPARTICLE_NAME[i][0],// 名字
					max, // 数量
					isAdditive, false);// 是否神飞器

		}

	}

	/**
	 * Queues every gameplay table file under the MyAssets.GAMEPARTICLE pack, matching the rows
	 * that initGAMEparticle registers.
	 */
	public static void loadGAParticle() {

		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {

			GAssetsManager.loadParticleEffectAsTextureAtlas(//
					GAMEPARTICLE_NAME[i][0],// 名字
					MyAssets.GAMEPARTICLE);// 包名

		}

	}

}
