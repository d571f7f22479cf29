/*
 * Maps small integer indices to asset file names for one game, one block per asset kind: texture
 * atlases, game particle effects, animations, sounds, spine data, UI particle effects and single
 * images. In each block a run of int constants numbers the slots of a parallel String array, and a
 * folder constant ends in a slash so it can be joined straight to a name. For example,
 * SOUND_GAMEBG is 19 and SOUND_NAME[19] is "gamebg.mp3". Images add a second level: a PACK_
 * constant picks a row of packNameStr, and that row's start and end strings bound a run of IMG_
 * indices into imageNameStr. Nothing links a constant to its array slot except its value, so the
 * two must be kept in step by hand.
 */
package com.sg.synefen.gameLogic.assets;

/**
 * Holds only constants, so a class can implement it to use these names without the PAK_ASSETS
 * prefix. Every field of an interface is implicitly public, static and final, so the modifiers
 * written on each line change nothing. Because each int and String here is a compile-time
 * constant, Java copies its value into the classes that use it. After renumbering anything,
 * recompile every class that refers to these constants, not just this file, or old numbers stay in
 * place.
 */
public interface PAK_ASSETS {
	/**
	 * Even without the word final, this is a constant fixed at true, because interface fields are
	 * always final. Code cannot switch it at run time. Any class that tests it has the value true
	 * compiled in, so changing it here takes effect only after those classes are recompiled too.
	 */
	public boolean isDebugMode = true;

	/**
	 * Folder prefix for the texture atlas names in TEXTUREATLAS_NAME. The trailing slash means
	 * plain concatenation works: TEXTUREATLAS_PATH + TEXTUREATLAS_NAME[TEXTUREATLAS_BADUN] gives
	 * "textureAtlas/badun". Those names carry no extension, so whatever reads the files has to add
	 * or infer one.
	 */
	public final static String TEXTUREATLAS_PATH = "textureAtlas/";
	/**
	 * Folder prefix for GAMEPARTICLE_NAME entries. Joined to entry 0 it gives
	 * "gameParticle/anniu_baodai.px". It is separate from UIPARTICLE_PATH even though both folders
	 * hold .px files, so each particle index has to go with its own prefix.
	 */
	public final static String GAMEPARTICLE_PATH = "gameParticle/";
	/**
	 * Folder prefix for ANIMATION_NAME entries, for example "animation/aileiwang.json" for index
	 * 0. The case of the folder and of each file name has to match the files exactly wherever
	 * lookups are case-sensitive.
	 */
	public final static String ANIMATION_PATH = "animation/";
	/**
	 * Folder prefix for SPINE_NAME entries. Like the atlas names, spine names have no extension,
	 * so "spine/winlose" is the full result of joining this prefix to SPINE_NAME[SPINE_WINLOSE].
	 */
	public final static String SPINE_PATH = "spine/";
	/**
	 * Folder prefix for SOUND_NAME entries. That folder holds both .ogg and .mp3 files, and the
	 * extension comes only from the array entry, never from the constant name.
	 */
	public final static String SOUND_PATH = "sound/";
	/**
	 * Folder prefix for UIPARTICLE_NAME entries. The capital "UI" is part of the folder name and
	 * must match the files where case matters, for example "UIparticle/blackhole.px" for index 0.
	 */
	public final static String UIPARTICLE_PATH = "UIparticle/";

	/**
	 * Indices into TEXTUREATLAS_NAME, 0 to 54 with no gaps, so that array must have exactly 55
	 * entries. The order follows the names sorted alphabetically without regard to case. Adding an
	 * atlas in the middle shifts every later index by one, and both the constants and the array
	 * have to move together. These numbers are only valid for this array. The same name has a
	 * different number in other blocks: TEXTUREATLAS_BG5 is 10 but ANIMATION_BG5 is 11.
	 */
	public final static int TEXTUREATLAS_AILEIWANG = 0;
	public final static int TEXTUREATLAS_BADUN = 1;
	public final static int TEXTUREATLAS_BAOXIANG = 2;
	public final static int TEXTUREATLAS_BAOZI = 3;
	public final static int TEXTUREATLAS_BEIMUSITA = 4;
	public final static int TEXTUREATLAS_BELIAL = 5;
	/**
	 * The eight background atlases bg1 to bg8 take the consecutive slots 6 to 13. So
	 * TEXTUREATLAS_BG1 + k reaches "bg" + (k + 1) for k from 0 to 7. That only holds while nothing
	 * is inserted between them.
	 */
	public final static int TEXTUREATLAS_BG1 = 6;
	public final static int TEXTUREATLAS_BG2 = 7;
	public final static int TEXTUREATLAS_BG3 = 8;
	public final static int TEXTUREATLAS_BG4 = 9;
	public final static int TEXTUREATLAS_BG5 = 10;
	public final static int TEXTUREATLAS_BG6 = 11;
	public final static int TEXTUREATLAS_BG7 = 12;
	public final static int TEXTUREATLAS_BG8 = 13;
	/**
	 * bgsky sorts after bg8 because the letter s comes after the digits, so it ends the background
	 * run at 14. The cutscene atlases cg1 to cg4 follow at 15 to 18.
	 */
	public final static int TEXTUREATLAS_BGSKY = 14;
	public final static int TEXTUREATLAS_CG1 = 15;
	public final static int TEXTUREATLAS_CG2 = 16;
	public final static int TEXTUREATLAS_CG3 = 17;
	public final static int TEXTUREATLAS_CG4 = 18;
	public final static int TEXTUREATLAS_DIJIARUGU = 19;
	public final static int TEXTUREATLAS_DISIMENG = 20;
	/**
	 * Index of the atlas named "gameparticle" in TEXTUREATLAS_NAME. It is an ordinary atlas slot.
	 * Do not confuse it with the separate GAMEPARTICLE_ constants, which index GAMEPARTICLE_NAME
	 * under GAMEPARTICLE_PATH.
	 */
	public final static int TEXTUREATLAS_GAMEPARTICLE = 21;
	public final static int TEXTUREATLAS_GEERZAN = 22;
	public final static int TEXTUREATLAS_GELAERFAN = 23;
	/**
	 * The entry is "Ginga" with a capital G, yet it sits between "gelaerfan" and "hanaicilang".
	 * That shows the order ignores case. A plain case-sensitive sort would move it ahead of every
	 * lowercase name.
	 */
	public final static int TEXTUREATLAS_GINGA = 24;
	public final static int TEXTUREATLAS_HANAICILANG = 25;
	public final static int TEXTUREATLAS_HUNDUNBINGDU = 26;
	public final static int TEXTUREATLAS_HUNDUNJINGHUA = 27;
	public final static int TEXTUREATLAS_HUOBU = 28;
	/**
	 * The "jiaenQ" entry keeps its capital Q. That exact spelling and case is what gets joined to
	 * the folder, so a file named otherwise would not match on a case-sensitive store.
	 */
	public final static int TEXTUREATLAS_JIAENQ = 29;
	public final static int TEXTUREATLAS_JIAZUOTE = 30;
	public final static int TEXTUREATLAS_JIEDUN = 31;
	public final static int TEXTUREATLAS_JIELUONI = 32;
	public final static int TEXTUREATLAS_KANIGONG = 33;
	public final static int TEXTUREATLAS_KULUONUOMU = 34;
	public final static int TEXTUREATLAS_LION = 35;
	public final static int TEXTUREATLAS_LUOBEILAGE = 36;
	/**
	 * The "mapObjects" entry is camel-cased, unlike most atlas names. ANIMATION_MAPOBJECTS (36)
	 * points to a "mapObjects.json" with the same spelling, at a different index.
	 */
	public final static int TEXTUREATLAS_MAPOBJECTS = 37;
	public final static int TEXTUREATLAS_MIKELASI = 38;
	public final static int TEXTUREATLAS_NORMALX = 39;
	public final static int TEXTUREATLAS_TAMA = 40;
	public final static int TEXTUREATLAS_TUOTASIWANG = 41;
	/**
	 * Index of the "uiParticle" atlas. As with TEXTUREATLAS_GAMEPARTICLE, this is a slot in
	 * TEXTUREATLAS_NAME and has nothing to do with the UIPARTICLE_ indices below.
	 */
	public final static int TEXTUREATLAS_UIPARTICLE = 42;
	/**
	 * The three vehicle atlases take 43 to 45. The matching animations take ANIMATION_VEHICLE1 to
	 * 3, at 46 to 48. The gap in numbers comes from the different entries that come before them in
	 * each block.
	 */
	public final static int TEXTUREATLAS_VEHICLE1 = 43;
	public final static int TEXTUREATLAS_VEHICLE2 = 44;
	public final static int TEXTUREATLAS_VEHICLE3 = 45;
	/**
	 * The winlose atlas is at 46 here, while SPINE_WINLOSE is 10. The name appears in both blocks,
	 * but neither index can stand in for the other.
	 */
	public final static int TEXTUREATLAS_WINLOSE = 46;
	public final static int TEXTUREATLAS_XATM = 47;
	public final static int TEXTUREATLAS_XIAOTUOTASI = 48;
	public final static int TEXTUREATLAS_XIULANUOSI = 49;
	public final static int TEXTUREATLAS_YALIGAILA = 50;
	public final static int TEXTUREATLAS_YINSAIKETASI = 51;
	public final static int TEXTUREATLAS_YOUNIJIN = 52;
	public final static int TEXTUREATLAS_ZERO = 53;
	/**
	 * Last atlas index, 54. The name array has to end with "zuoge" at that position, or every
	 * lookup past the first mismatch returns the wrong file.
	 */
	public final static int TEXTUREATLAS_ZUOGE = 54;

	/**
	 * Atlas base names indexed by the TEXTUREATLAS_ constants, in the same order. The entries have
	 * no folder and no extension. final fixes only which array the field refers to; the order of
	 * its elements is what the constants depend on.
	 */
	public final static String[] TEXTUREATLAS_NAME = { "aileiwang", "badun",
			"baoxiang", "baozi", "beimusita", "belial", "bg1", "bg2", "bg3",
			"bg4", "bg5", "bg6", "bg7", "bg8", "bgsky", "cg1", "cg2", "cg3",
			"cg4", "dijiarugu", "disimeng", "gameparticle", "geerzan",
			"gelaerfan", "Ginga", "hanaicilang", "hundunbingdu", "hundunjinghua",
			"huobu", "jiaenQ", "jiazuote", "jiedun", "jieluoni", "kanigong",
			"kuluonuomu", "lion", "luobeilage", "mapObjects", "mikelasi",
			"normalx", "tama", "tuotasiwang", "uiParticle", "vehicle1",
			"vehicle2", "vehicle3", "winlose", "xatm", "xiaotuotasi",
			"xiulanuosi", "yaligaila", "yinsaiketasi", "younijin", "zero",
			"zuoge" };

	/**
	 * Indices into GAMEPARTICLE_NAME, 0 to 76 with no gaps, so that array has 77 entries. The
	 * order is alphabetical by file name without regard to case, and digits compare one character
	 * at a time. That is why a name ending in 10 can come before one ending in 2. Inserting a new
	 * effect shifts every index after it.
	 */
	public final static int GAMEPARTICLE_ANNIU_BAODAI = 0;
	public final static int GAMEPARTICLE_ANNIU_CHONGCI = 1;
	public final static int GAMEPARTICLE_ANNIU_DUNPAI = 2;
	public final static int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;
	public final static int GAMEPARTICLE_ANNIU_RUYI = 4;
	/**
	 * beidongjineng sits at 5, right after the five anniu_ effects at 0 to 4, because "anniu_"
	 * sorts before "b". Grouping by prefix like this comes only from the sort, not from any
	 * separate table.
	 */
	public final static int GAMEPARTICLE_BEIDONGJINENG = 5;
	public final static int GAMEPARTICLE_BGPOINT = 6;
	/**
	 * Four size variants, each with a _Red twin, take 7 to 12 in the pairs big2S / big2S_Red,
	 * big2x15 / big2x15_RED and big2x2 / big2x2_RED. The suffix is spelled in different cases in
	 * different entries. The constant name does not show this, so the array entry is the only
	 * source of the exact file name.
	 */
	public final static int GAMEPARTICLE_BIG2S = 7;
	public final static int GAMEPARTICLE_BIG2S_RED = 8;
	public final static int GAMEPARTICLE_BIG2X15 = 9;
	public final static int GAMEPARTICLE_BIG2X15_RED = 10;
	public final static int GAMEPARTICLE_BIG2X2 = 11;
	public final static int GAMEPARTICLE_BIG2X2_RED = 12;
	public final static int GAMEPARTICLE_BOSSBEIJIZHONG = 13;
	public final static int GAMEPARTICLE_BOSSDEATH = 14;
	public final static int GAMEPARTICLE_BOSSFANGJINENG = 15;
	/**
	 * bossjisha1 and bossjisha2 are consecutive at 16 and 17, so GAMEPARTICLE_BOSSJISHA1 + 1
	 * equals GAMEPARTICLE_BOSSJISHA2. Any other sibling pair in this block is consecutive only
	 * while nothing sorts between them.
	 */
	public final static int GAMEPARTICLE_BOSSJISHA1= 16;
	public final static int GAMEPARTICLE_BOSSJISHA2= 17;
	public final static int GAMEPARTICLE_BOSSSKILL033 = 18;
	public final static int GAMEPARTICLE_COINDISAPPEAR = 19;
	public final static int GAMEPARTICLE_COUNTDOWN = 20;
	public final static int GAMEPARTICLE_DANDELION = 21;
	public final static int GAMEPARTICLE_DAOJU1 = 22;
	public final static int GAMEPARTICLE_DIANSHICJ = 23;
	public final static int GAMEPARTICLE_EATITEM = 24;
	/**
	 * The fly effects run fly, flyS, flyx15, flyx2 at 25 to 28. The order compares character by
	 * character without regard to case, so "flyS" comes before "flyx15", and "flyx15" before
	 * "flyx2" because '1' is less than '2'.
	 */
	public final static int GAMEPARTICLE_FLY = 25;
	public final static int GAMEPARTICLE_FLYS = 26;
	public final static int GAMEPARTICLE_FLYX15 = 27;
	public final static int GAMEPARTICLE_FLYX2 = 28;
	public final static int GAMEPARTICLE_GET1K = 29;
	public final static int GAMEPARTICLE_GUANKASHENGLI1= 30;
	public final static int GAMEPARTICLE_GUANKASHENGLI2 = 31;
	public final static int GAMEPARTICLE_JINGJI_BEIJI = 32;
	public final static int GAMEPARTICLE_JINGJI_GONGJI = 33;
	public final static int GAMEPARTICLE_JUMP2= 34;
	/**
	 * "LiBao_GouMaiFuHuo.px" starts with a capital L but falls after "jump2.px" at 34, consistent
	 * with an order that ignores case. With a case-sensitive sort it would land ahead of every
	 * lowercase name and shift all these numbers.
	 */
	public final static int GAMEPARTICLE_LIBAO_GOUMAIFUHUO= 35;
	public final static int GAMEPARTICLE_LUZHANG_HUOQUAN= 36;
	public final static int GAMEPARTICLE_MAGNET = 37;
	/**
	 * magnet and magnetS sit side by side at 37 and 38. The same shape repeats for the shield set
	 * at 45 to 49 (shield, shieldClear, shieldS, shieldx15, shieldx2), where only the array entry
	 * shows each file's exact case.
	 */
	public final static int GAMEPARTICLE_MAGNETS = 38;
	public final static int GAMEPARTICLE_MISSILEFIRE = 39;
	public final static int GAMEPARTICLE_MISSLIELINE= 40;
	public final static int GAMEPARTICLE_MOVEFOG = 41;
	public final static int GAMEPARTICLE_NEON = 42;
	public final static int GAMEPARTICLE_PAOPAO = 43;
	public final static int GAMEPARTICLE_SAKURA = 44;
	public final static int GAMEPARTICLE_SHIELD = 45;
	public final static int GAMEPARTICLE_SHIELDCLEAR = 46;
	public final static int GAMEPARTICLE_SHIELDS= 47;
	public final static int GAMEPARTICLE_SHIELDX15= 48;
	public final static int GAMEPARTICLE_SHIELDX2 = 49;
	public final static int GAMEPARTICLE_SPACE = 50;
	public final static int GAMEPARTICLE_SPACE1 = 51;
	public final static int GAMEPARTICLE_SPACE_BLUE = 52;
	public final static int GAMEPARTICLE_SPEED = 53;
	public final static int GAMEPARTICLE_SPEEDLINE = 54;
	public final static int GAMEPARTICLE_SPEEDLINEM = 55;
	public final static int GAMEPARTICLE_TREAD = 56;
	public final static int GAMEPARTICLE_TREADBIG = 57;
	/**
	 * The UI_ effects start at 58 and run to 69, mixing "UI_" and "ui_" prefixes in the file
	 * names. Because the order ignores case, mixed prefixes still sort together. Each entry's own
	 * case must match its file.
	 */
	public final static int GAMEPARTICLE_UI_FUHUOANNIU = 58;
	public final static int GAMEPARTICLE_UI_HUAFEI_JIA1= 59;
	/**
	 * GAMEPARTICLE_UI_HUAFEI_JIA10 is 60 and JIA2 is 61, even though 10 is larger than 2. The
	 * names compare character by character, and "jia1" followed by '0' sorts before "jia2". JIA5
	 * follows at 62 and the light effect at 63.
	 */
	public final static int GAMEPARTICLE_UI_HUAFEI_JIA10= 60;
	public final static int GAMEPARTICLE_UI_HUAFEI_JIA2 = 61;
	public final static int GAMEPARTICLE_UI_HUAFEI_JIA5= 62;
	public final static int GAMEPARTICLE_UI_HUAFEI_LIGHT= 63;
	public final static int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 64;
	public final static int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 65;
	public final static int GAMEPARTICLE_UI_MISSIONTEXT = 66;
	public final static int GAMEPARTICLE_UI_MUBIAOFENSHU = 67;
	public final static int GAMEPARTICLE_UI_XINSHOU1= 68;
	public final static int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG= 69;
	/**
	 * Three Ultraman effects at 70 to 72 follow the UI_ block, because the letter l after "U"
	 * sorts after "UI_" when case is ignored. Their file names begin with a capital U.
	 */
	public final static int GAMEPARTICLE_ULTRAMANCHIDAOJV = 70;
	public final static int GAMEPARTICLE_ULTRAMANDIANQIU = 71;
	public final static int GAMEPARTICLE_ULTRAMANGUANGXIAN = 72;
	public final static int GAMEPARTICLE_VEHICLE2AIR = 73;
	public final static int GAMEPARTICLE_VEHICLEAIR1 = 74;
	public final static int GAMEPARTICLE_YXZ_3XING= 75;
	/**
	 * Last index, 76. GAMEPARTICLE_NAME must end with "zhuahuobaoxiang.px" in that slot. Note that
	 * UI_ZHUAHUOBAOXIANG at 69 is a different file, "UI_zhuahuobaoxiang.px", with a different name
	 * and case.
	 */
	public final static int GAMEPARTICLE_ZHUAHUOBAOXIANG= 76;

	/**
	 * Particle effect file names, each with a .px extension and no folder, in the exact order of
	 * the GAMEPARTICLE_ constants. Joined to GAMEPARTICLE_PATH, they give the full relative path.
	 */
	public final static String[] GAMEPARTICLE_NAME = { "anniu_baodai.px",
			"anniu_chongci.px", "anniu_dunpai.px", "anniu_molichongci.px", "anniu_ruyi.px",
			"beidongjineng.px", "bgpoint.px", "big2S.px", "big2S_Red.px", "big2x15.px",
			"big2x15_RED.px", "big2x2.px", "big2x2_RED.px", "bossbeijizhong.px", "bossdeath.px",
			"bossfangjineng.px", "bossjisha1.px", "bossjisha2.px", "bossskill033.px", "coinDisappear.px",
			"countdown.px", "dandelion.px", "daoju1.px", "dianshiCJ.px", "eatItem.px",
			"fly.px", "flyS.px", "flyx15.px", "flyx2.px", "get1k.px", "guankashengli1.px", "guankashengli2.px",
			"jingji_beiji.px", "jingji_gongji.px", "jump2.px", "LiBao_GouMaiFuHuo.px", "Luzhang_huoquan.px",
			"magnet.px", "magnetS.px", "missileFire.px", "misslieLine.px", "moveFog.px",
			"neon.px", "paopao.px", "sakura.px", "shield.px", "shieldClear.px", "shieldS.px","shieldx15.px","shieldx2.px",
			"space.px","space1.px","space_BLUE.px","speed.px","speedLine.px","speedLineM.px","tread.px","treadBig.px",
			"UI_FuHuoAnNiu.px","UI_huafei_jia1.px","UI_huafei_jia10.px","UI_huafei_jia2.px","UI_huafei_jia5.px",
			"UI_huafei_light.px","UI_JieMianXiuGai_BaoXiang.px","UI_JieMianXiuGai_JianTou.px","ui_missiontext.px",
			"UI_mubiaofenshu.px","ui_xinshou1.px","UI_zhuahuobaoxiang.px","Ultramanchidaojv.px","Ultramandianqiu.px",
			"Ultramanguangxian.px", "vehicle2air.px", "vehicleair1.px","yxz_3xing.px","zhuahuobaoxiang.px" };

	/**
	 * Indices into ANIMATION_NAME, 0 to 62 with no gaps, so that array has 63 entries. The order
	 * ignores case. This block has a different set of names from the atlas block, so shared names
	 * get different numbers: ANIMATION_LION is 34 while TEXTUREATLAS_LION is 35, and ANIMATION_BG5
	 * is 11 while TEXTUREATLAS_BG5 is 10. Never mix indices across blocks.
	 */
	public final static int ANIMATION_AILEIWANG = 0;
	public final static int ANIMATION_BADUN = 1;
	public final static int ANIMATION_BAOXIANG = 2;
	public final static int ANIMATION_BEIMUSITA = 3;
	public final static int ANIMATION_BELIAL = 4;
	/**
	 * Each of belial, Ginga, normalx and xatm is followed by five variant animations: baozi, lion,
	 * vehicle1, vehicle2 and vehicle3. For belial the variants take 5 to 9. Because the variants
	 * sort right after their base name, base + 1 through base + 5 reach them, as long as nothing
	 * new sorts between them.
	 */
	public final static int ANIMATION_BELIALBAOZI = 5;
	public final static int ANIMATION_BELIALLION = 6;
	public final static int ANIMATION_BELIALVEHICLE1 = 7;
	public final static int ANIMATION_BELIALVEHICLE2 = 8;
	public final static int ANIMATION_BELIALVEHICLE3 = 9;
	/**
	 * Only bg1, bg5, bg6 and bg7 have animations here, so BG5 is 11 rather than the 14 a full bg1
	 * to bg8 run would give. Counting positions from the atlas block gives wrong answers.
	 */
	public final static int ANIMATION_BG1 = 10;
	public final static int ANIMATION_BG5 = 11;
	public final static int ANIMATION_BG6 = 12;
	public final static int ANIMATION_BG7 = 13;
	public final static int ANIMATION_DIJIARUGU = 14;
	public final static int ANIMATION_DISIMENG = 15;
	public final static int ANIMATION_GEERZAN = 16;
	public final static int ANIMATION_GELAERFAN = 17;
	/**
	 * The Ginga set at 18 to 23 mixes "Ginga", "gingabaozi" and "Gingalion" in its file names.
	 * Because the order ignores case they stay together, but each entry's case has to match its
	 * file.
	 */
	public final static int ANIMATION_GINGA = 18;
	public final static int ANIMATION_GINGABAOZI = 19;
	public final static int ANIMATION_GINGALION = 20;
	public final static int ANIMATION_GINGAVEHICLE1 = 21;
	public final static int ANIMATION_GINGAVEHICLE2 = 22;
	public final static int ANIMATION_GINGAVEHICLE3 = 23;
	public final static int ANIMATION_HANAICILANG = 24;
	public final static int ANIMATION_HUNDUNBINGDU = 25;
	public final static int ANIMATION_HUNDUNJINGHUA = 26;
	public final static int ANIMATION_HUOBU = 27;
	public final static int ANIMATION_JIAENQ = 28;
	public final static int ANIMATION_JIAZUOTE = 29;
	public final static int ANIMATION_JIEDUN = 30;
	public final static int ANIMATION_JIELUONI = 31;
	public final static int ANIMATION_KANIGONG = 32;
	public final static int ANIMATION_KULUONUOMU = 33;
	public final static int ANIMATION_LION = 34;
	public final static int ANIMATION_LUOBEILAGE = 35;
	/**
	 * mapObjects at 36 sits between luobeilage and mikelasi. The atlas with the same name is
	 * TEXTUREATLAS_MAPOBJECTS, 37.
	 */
	public final static int ANIMATION_MAPOBJECTS = 36;
	public final static int ANIMATION_MIKELASI = 37;
	public final static int ANIMATION_NORMALX = 38;
	public final static int ANIMATION_NORMALXBAOZI = 39;
	public final static int ANIMATION_NORMALXLION = 40;
	public final static int ANIMATION_NORMALXVEHICLE1 = 41;
	public final static int ANIMATION_NORMALXVEHICLE2 = 42;
	public final static int ANIMATION_NORMALXVEHICLE3 = 43;
	/**
	 * tama at 44 is followed directly by tuotasiwang and the three vehicle animations at 46 to 48.
	 * The vehicle animations without a character prefix are separate files from the belialvehicle,
	 * Gingavehicle, normalxvehicle and xatmvehicle variants.
	 */
	public final static int ANIMATION_TAMA = 44;
	public final static int ANIMATION_TUOTASIWANG = 45;
	public final static int ANIMATION_VEHICLE1 = 46;
	public final static int ANIMATION_VEHICLE2 = 47;
	public final static int ANIMATION_VEHICLE3 = 48;
	public final static int ANIMATION_XATM = 49;
	public final static int ANIMATION_XATMBAOZI = 50;
	public final static int ANIMATION_XATMLION = 51;
	public final static int ANIMATION_XATMVEHICLE1 = 52;
	public final static int ANIMATION_XATMVEHICLE2 = 53;
	public final static int ANIMATION_XATMVEHICLE3 = 54;
	public final static int ANIMATION_XIAOTUOTASI = 55;
	public final static int ANIMATION_XIULANUOSI = 56;
	public final static int ANIMATION_YALIGAILA = 57;
	public final static int ANIMATION_YINSAIKETASI = 58;
	public final static int ANIMATION_YOUNIJIN = 59;
	/**
	 * zero has only one variant here, zerobaozi at 61. Unlike the five-variant sets above it,
	 * ANIMATION_ZERO + 2 is already zuoge, not another zero variant.
	 */
	public final static int ANIMATION_ZERO = 60;
	public final static int ANIMATION_ZEROBAOZI = 61;
	/**
	 * Last index, 62. ANIMATION_NAME has to end with "zuoge.json" at that position.
	 */
	public final static int ANIMATION_ZUOGE = 62;

	/**
	 * Animation file names with a .json extension, in the order of the ANIMATION_ constants.
	 * Joined to ANIMATION_PATH they give the relative path. Mixed case, as in "Ginga.json" and
	 * "Gingavehicle1.json", is kept exactly as the files are named.
	 */
	public final static String[] ANIMATION_NAME = { "aileiwang.json", "badun.json",
			"baoxiang.json", "beimusita.json", "belial.json", "belialbaozi.json",
			"beliallion.json", "belialvehicle1.json", "belialvehicle2.json",
			"belialvehicle3.json", "bg1.json", "bg5.json", "bg6.json",
			"bg7.json", "dijiarugu.json", "disimeng.json",
			"geerzan.json", "gelaerfan.json", "Ginga.json", "gingabaozi.json",
			"Gingalion.json","Gingavehicle1.json","Gingavehicle2.json", 
			"Gingavehicle3.json", "hanaicilang.json", "hundunbingdu.json", "hundunjinghua.json", "huobu.json",
			"jiaenQ.json", "jiazuote.json", "jiedun.json", "jieluoni.json", "kanigong.json","kuluonuomu.json",
			"lion.json", "luobeilage.json", "mapObjects.json", "mikelasi.json",
			"normalx.json", "normalxbaozi.json", "normalxlion.json", "normalxvehicle1.json", "normalxvehicle2.json", "normalxvehicle3.json",
			"tama.json", "tuotasiwang.json", "vehicle1.json", "vehicle2.json", "vehicle3.json",
			"xatm.json", "xatmbaozi.json", "xatmlion.json", "xatmvehicle1.json", "xatmvehicle2.json", "xatmvehicle3.json","xiaotuotasi.json",
			"xiulanuosi.json", "yaligaila.json", "yinsaiketasi.json", "younijin.json", "zero.json","zerobaozi.json","zuoge.json" };

	/**
	 * Indices into SOUND_NAME, 0 to 76 with no gaps, so that array has 77 entries. The constant
	 * names never show the file format. The array mixes .mp3 for some tracks with .ogg for the
	 * rest, so format-dependent handling has to read the entry, not the name.
	 */
	public final static int SOUND_BAI_BOUNS_1 = 0;
	public final static int SOUND_BAI_GAMESTART_1 = 1;
	public final static int SOUND_BAI_GAMESTART_2 = 2;
	public final static int SOUND_BAI_TEACH_1 = 3;
	public final static int SOUND_BAI_TEACH_2 = 4;
	public final static int SOUND_BAI_TEACH_3 = 5;
	/**
	 * bg3 and bg4 at 6 and 7 are .mp3 files, as are bossbg at 8, bossitem at 10 and gamebg at 19.
	 * Every other sound entry is .ogg, so exactly these five mp3 slots break the pattern.
	 */
	public final static int SOUND_BG3 = 6;
	public final static int SOUND_BG4 = 7;
	public final static int SOUND_BOSSBG = 8;
	public final static int SOUND_BOSSHURT = 9;
	public final static int SOUND_BOSSITEM = 10;
	/**
	 * SOUND_BOSSKILL points to "bossKill.ogg" with a capital K. The constant is all capitals
	 * either way, so only the array keeps the case the file really has.
	 */
	public final static int SOUND_BOSSKILL = 11;
	public final static int SOUND_BUNENGDAOXIA = 12;
	/**
	 * SOUND_CG, at 13, points to "CG.ogg", in capitals. UIPARTICLE_CG, at 5, points to "cg.px", in
	 * lower case. The shared name refers to unrelated files in different folders.
	 */
	public final static int SOUND_CG = 13;
	public final static int SOUND_CHAOZAN = 14;
	public final static int SOUND_COOL = 15;
	public final static int SOUND_DIE_BOUNS_1 = 16;
	public final static int SOUND_DIE_BOUNS_2 = 17;
	public final static int SOUND_DIE_GAMESTART_1 = 18;
	/**
	 * Worked lookup: SOUND_GAMEBG is 19, SOUND_NAME[19] is "gamebg.mp3", and with SOUND_PATH
	 * prepended the result is "sound/gamebg.mp3".
	 */
	public final static int SOUND_GAMEBG = 19;
	public final static int SOUND_GONGXININ = 20;
	public final static int SOUND_GUANKAKAISHI = 21;
	public final static int SOUND_HAOBANG = 22;
	public final static int SOUND_HONG_BOUNS_1 = 23;
	public final static int SOUND_HONG_GAMESTART_1= 24;
	public final static int SOUND_I_COSUME_HEART = 25;
	public final static int SOUND_I_MAGNET = 26;
	public final static int SOUND_I_RUSH = 27;
	public final static int SOUND_I_SHELL_BREAK = 28;
	public final static int SOUND_JELLY = 29;
	public final static int SOUND_JINJIE = 30;
	public final static int SOUND_MISSTION = 31;
	public final static int SOUND_NICE= 32;
	public final static int SOUND_OPENSYSTEM= 33;
	public final static int SOUND_RENWUWANCHENG = 34;
	/**
	 * The r_ sounds run from 35 to 59. In this block they come after "renwuwancheng" at 34,
	 * whereas a byte-wise sort would place '_' before 'e'. So the positions here cannot be worked
	 * out by sorting the names mechanically. Read them from the array.
	 */
	public final static int SOUND_R_ALERT = 35;
	public final static int SOUND_R_BONUS = 36;
	public final static int SOUND_R_CH_DIE = 37;
	public final static int SOUND_R_END_TUTORIAL= 38;
	public final static int SOUND_R_GAME_OVER = 39;
	public final static int SOUND_R_GET_FLYSTAR = 40;
	public final static int SOUND_R_GET_ITEM = 41;
	/**
	 * The six star sounds r_get_star_01 to r_get_star_06 take the consecutive slots 42 to 47, so
	 * SOUND_R_GET_STAR_01 + k, for k from 0 to 5, picks the (k + 1)th star sound. r_get_star_pet
	 * follows at 48, so an offset of 6 reaches the pet sound, not a seventh star.
	 */
	public final static int SOUND_R_GET_STAR_01 = 42;
	public final static int SOUND_R_GET_STAR_02 = 43;
	public final static int SOUND_R_GET_STAR_03= 44;
	public final static int SOUND_R_GET_STAR_04= 45;
	public final static int SOUND_R_GET_STAR_05= 46;
	public final static int SOUND_R_GET_STAR_06 = 47;
	public final static int SOUND_R_GET_STAR_PET = 48;
	public final static int SOUND_R_JUMP = 49;
	public final static int SOUND_R_JUMP_BIG= 50;
	public final static int SOUND_R_LANDING = 51;
	public final static int SOUND_R_LANDING_BIG = 52;
	public final static int SOUND_R_METEOR= 53;
	public final static int SOUND_R_MONSTER_BREAK = 54;
	public final static int SOUND_R_SCREEN_CLEAR = 55;
	/**
	 * The second-jump pair is split by voice: boy at 56, girl at 57. The two differ by exactly
	 * one, so a choice between them can be written as SOUND_R_SECOND_JUMP_BOY plus 0 or 1.
	 */
	public final static int SOUND_R_SECOND_JUMP_BOY= 56;
	public final static int SOUND_R_SECOND_JUMP_GIRL = 57;
	public final static int SOUND_R_SPEEDUP = 58;
	public final static int SOUND_R_SPRING = 59;
	public final static int SOUND_SHE_BOUNS_1 = 60;
	public final static int SOUND_SHE_BOUNS_2 = 61;
	public final static int SOUND_SHE_GAMESTART_1 = 62;
	/**
	 * The she_teacht names use suffixes 1 and 3 with no 2. The indices 63 and 64 still run
	 * consecutively, so the digit in a name is not an offset from the first index.
	 */
	public final static int SOUND_SHE_TEACHT_1 = 63;
	public final static int SOUND_SHE_TEACHT_3 = 64;
	public final static int SOUND_SHUAIDAILE = 65;
	public final static int SOUND_STAR1 = 66;
	public final static int SOUND_STAR2 = 67;
	public final static int SOUND_STAR3 = 68;
	public final static int SOUND_U_BUTTOM = 69;
	public final static int SOUND_U_CANCEL = 70;
	public final static int SOUND_U_GETPET = 71;
	public final static int SOUND_U_LEVEL_UP = 72;
	public final static int SOUND_XIE_BOUNS_1 = 73;
	public final static int SOUND_XIE_BOUNS_2 = 74;
	public final static int SOUND_XIE_GAMESTART_1 = 75;
	/**
	 * Last index, 76. SOUND_NAME must end with "zan.ogg" at that position.
	 */
	public final static int SOUND_ZAN = 76;

	/**
	 * Sound file names with extension and no folder, listed in the order of the SOUND_ constants.
	 * Joined to SOUND_PATH, they give the relative path.
	 */
	public final static String[] SOUND_NAME = { "bai_bouns_1.ogg", "bai_gamestart_1.ogg",
		"bai_gamestart_2.ogg", "bai_teach_1.ogg","bai_teach_2.ogg","bai_teach_3.ogg",
		"bg3.mp3","bg4.mp3",
		"bossbg.mp3","bosshurt.ogg","bossitem.mp3",
		"bossKill.ogg","bunengdaoxia.ogg","CG.ogg",
		"chaozan.ogg","cool.ogg","die_bouns_1.ogg",
		"die_bouns_2.ogg","die_gamestart_1.ogg","gamebg.mp3",
		"gongxinin.ogg","guankakaishi.ogg","haobang.ogg",
		"hong_bouns_1.ogg","hong_gamestart_1.ogg","i_cosume_heart.ogg",
		"i_magnet.ogg","i_rush.ogg","i_shell_break.ogg",
		"jelly.ogg","jinjie.ogg","misstion.ogg",
		"nice.ogg","opensystem.ogg","renwuwancheng.ogg",
		"r_alert.ogg","r_bonus.ogg","r_ch_die.ogg",
		"r_end_tutorial.ogg","r_game_over.ogg","r_get_flystar.ogg",
		"r_get_item.ogg","r_get_star_01.ogg","r_get_star_02.ogg",
		"r_get_star_03.ogg","r_get_star_04.ogg","r_get_star_05.ogg",
		"r_get_star_06.ogg","r_get_star_pet.ogg","r_jump.ogg",
		"r_jump_big.ogg","r_landing.ogg","r_landing_big.ogg",
		"r_meteor.ogg","r_monster_break.ogg","r_screen_clear.ogg",
		"r_second_jump_boy.ogg","r_second_jump_girl.ogg","r_speedup.ogg",
		"r_spring.ogg","she_bouns_1.ogg","she_bouns_2.ogg",
		"she_gamestart_1.ogg","she_teacht_1.ogg","she_teacht_3.ogg",
		"shuaidaile.ogg","star1.ogg","star2.ogg",
		"star3.ogg","u_buttom.ogg","u_cancel.ogg",
		"u_getpet.ogg","u_level_up.ogg","xie_bouns_1.ogg",
		"xie_bouns_2.ogg","xie_gamestart_1.ogg","zan.ogg"};

	/**
	 * Indices into SPINE_NAME, 0 to 10, so that array has 11 entries. The order ignores case,
	 * which is why "RWbelial" and "RWGinga" sit between "locustImg" and "tricycleImg".
	 */
	public final static int SPINE_BAOZIIMG = 0;
	public final static int SPINE_FEIXINGQIIMG = 1;
	public final static int SPINE_LIONIMG = 2;
	public final static int SPINE_LOCUSTIMG = 3;
	/**
	 * The five RW entries at 4 to 8 are belial, Ginga, normalx, xatm and zero, the same five
	 * character names that carry animation variants in the ANIMATION_ block. Their indices are
	 * still independent of that block.
	 */
	public final static int SPINE_RWBELIAL  = 4;
	public final static int SPINE_RWGINGA  = 5;
	public final static int SPINE_RWNORMALX  = 6;
	public final static int SPINE_RWXATM  = 7;
	public final static int SPINE_RWZERO  = 8;
	public final static int SPINE_TRICYCLEIMG  = 9;
	/**
	 * SPINE_WINLOSE is 10, the last slot. TEXTUREATLAS_WINLOSE is 46. The same base name "winlose"
	 * appears in both blocks, and only the index that belongs to each array works with it.
	 */
	public final static int SPINE_WINLOSE = 10;

	/**
	 * Spine base names with no extension, indexed by the SPINE_ constants. Joined to SPINE_PATH,
	 * "winlose" becomes "spine/winlose", and any extension has to be added by whatever reads it.
	 */
	public final static String[] SPINE_NAME = { "baoziImg", "feixingqiImg",
			"lionImg", "locustImg", "RWbelial", "RWGinga","RWnormalx", "RWxatm",
			"RWzero", "tricycleImg", "winlose" };

	/**
	 * Indices into UIPARTICLE_NAME, 0 to 111 with no gaps, so that array has 112 entries. The
	 * order ignores case, so entries starting "UI_", "ui_", "PK_" and "LiBao_" sort together with
	 * lowercase ones. This block uses a different folder and different numbers from the
	 * GAMEPARTICLE_ block, even where names look alike.
	 */
	public final static int UIPARTICLE_BLACKHOLE = 0;
	public final static int UIPARTICLE_BLUEPOINTAPPEAR = 1;
	public final static int UIPARTICLE_BOMBSTAR = 2;
	public final static int UIPARTICLE_BOSSAPPEARS = 3;
	/**
	 * boxopen_s at 4 and the UI_BOXOPEN and UI_BOXOPEN2 effects at 50 and 51 are separate files:
	 * "boxopen_s.px", "ui_boxopen.px" and "ui_boxopen2.px". Only the array entries tell them
	 * apart.
	 */
	public final static int UIPARTICLE_BOXOPEN_S = 4;
	public final static int UIPARTICLE_CG = 5;
	public final static int UIPARTICLE_CHAOZHILIBAO2= 6;
	/**
	 * "ChengJiu_JieSsuo.px" sorts after "chaozhilibao2.px" because the case of the C is ignored
	 * and "chao" comes before "chen". The constant name copies the entry's spelling exactly.
	 */
	public final static int UIPARTICLE_CHENGJIU_JIESSUO= 7;
	public final static int UIPARTICLE_DIANJIKAISHI = 8;
	public final static int UIPARTICLE_JIAOXUEQUAN = 9;
	/**
	 * Five LiBao_ effects take 10 to 14, just before loading at 15, because "libao_" sorts before
	 * "loading" once case is ignored.
	 */
	public final static int UIPARTICLE_LIBAO_DIKUANG = 10;
	public final static int UIPARTICLE_LIBAO_SALE = 11;
	public final static int UIPARTICLE_LIBAO_SHANGCHENG = 12;
	public final static int UIPARTICLE_LIBAO_TIYAN = 13;
	public final static int UIPARTICLE_LIBAO_XIANSHIZHEKOU = 14;
	public final static int UIPARTICLE_LOADING = 15;
	public final static int UIPARTICLE_LOGONS = 16;
	public final static int UIPARTICLE_MAPSUO1= 17;
	public final static int UIPARTICLE_MAPSUO2= 18;
	public final static int UIPARTICLE_ORANGEPOINTAPPEAR= 19;
	/**
	 * The thirteen PK_ effects take the consecutive slots 20 to 32, from PK_FaGuang to
	 * PK_TuHaoChang. PK_ShengLi and PK_ShengLi2 are adjacent at 29 and 30, so adding 1 to the
	 * first gives the second.
	 */
	public final static int UIPARTICLE_PK_FAGUANG = 20;
	public final static int UIPARTICLE_PK_FENGMIAN = 21;
	public final static int UIPARTICLE_PK_JIESUAN= 22;
	public final static int UIPARTICLE_PK_JIESUANVS= 23;
	public final static int UIPARTICLE_PK_JINRUPK= 24;
	public final static int UIPARTICLE_PK_PKXINXI = 25;
	public final static int UIPARTICLE_PK_PPCHENGGONG = 26;
	public final static int UIPARTICLE_PK_QUANL = 27;
	public final static int UIPARTICLE_PK_QUANS = 28;
	public final static int UIPARTICLE_PK_SHENGLI= 29;
	public final static int UIPARTICLE_PK_SHENGLI2= 30;
	public final static int UIPARTICLE_PK_SOUSUO = 31;
	public final static int UIPARTICLE_PK_TUHAOCHANG = 32;
	public final static int UIPARTICLE_POINTHELO= 33;
	public final static int UIPARTICLE_RANKUP = 34;
	public final static int UIPARTICLE_REDPOINTAPPEAR = 35;
	/**
	 * topA, topB and topC take 36 to 38 in letter order, so UIPARTICLE_TOPA + k, for k from 0 to
	 * 2, gives A, B or C.
	 */
	public final static int UIPARTICLE_TOPA = 36;
	public final static int UIPARTICLE_TOPB = 37;
	public final static int UIPARTICLE_TOPC = 38;
	/**
	 * The three UI40_JinJie effects at 39 to 41 come before every "ui_" entry, because the digit
	 * '4' after "UI" sorts before '_'.
	 */
	public final static int UIPARTICLE_UI40_JINJIE_DCBAS = 39;
	public final static int UIPARTICLE_UI40_JINJIE_JINENG = 40;
	public final static int UIPARTICLE_UI40_JINJIE_SHUZI = 41;
	/**
	 * The seven ui_anniu effects take 42 to 48. UI_ANNIU_JINJIE and JINJIE2 are adjacent at 43 and
	 * 44. The file of UI_ANNIU_XUNBAO is "UI_anniu_xunbao.px" in capitals, while its neighbours
	 * use lower case.
	 */
	public final static int UIPARTICLE_UI_ANNIU_GOUMAI= 42;
	public final static int UIPARTICLE_UI_ANNIU_JINJIE = 43;
	public final static int UIPARTICLE_UI_ANNIU_JINJIE2= 44;
	public final static int UIPARTICLE_UI_ANNIU_LINGQU= 45;
	public final static int UIPARTICLE_UI_ANNIU_SHENGJI= 46;
	public final static int UIPARTICLE_UI_ANNIU_XUNBAO = 47;
	public final static int UIPARTICLE_UI_ANNIU_ZUOQISHENGJI= 48;
	public final static int UIPARTICLE_UI_BEGIN = 49;
	public final static int UIPARTICLE_UI_BOXOPEN = 50;
	public final static int UIPARTICLE_UI_BOXOPEN2 = 51;
	public final static int UIPARTICLE_UI_BUYLUCK= 52;
	public final static int UIPARTICLE_UI_BUYPROP = 53;
	public final static int UIPARTICLE_UI_CHONGWUBJ= 54;
	public final static int UIPARTICLE_UI_CHONGWUDAN= 55;
	/**
	 * The three dazhuanpan effects, daiji, huode and run, take 56 to 58. That block of three is
	 * contiguous, so UI_DAZHUANPAN_DAIJI + 2 is the run effect.
	 */
	public final static int UIPARTICLE_UI_DAZHUANPAN_DAIJI= 56;
	public final static int UIPARTICLE_UI_DAZHUANPAN_HUODE= 57;
	public final static int UIPARTICLE_UI_DAZHUANPAN_RUN= 58;
	public final static int UIPARTICLE_UI_DEXING= 59;
	public final static int UIPARTICLE_UI_FANHUI = 60;
	public final static int UIPARTICLE_UI_GOUMAI= 61;
	public final static int UIPARTICLE_UI_HAOHUALIBAO= 62;
	public final static int UIPARTICLE_UI_HAOHUALIBAO1= 63;
	public final static int UIPARTICLE_UI_JIAHAO = 64;
	public final static int UIPARTICLE_UI_JINBI = 65;
	public final static int UIPARTICLE_UI_JINJIE_DENGJIDCBA = 66;
	public final static int UIPARTICLE_UI_JINJIE_DIANJI1= 67;
	public final static int UIPARTICLE_UI_JINJIE_JIANTOU_L = 68;
	public final static int UIPARTICLE_UI_JINJIE_JIANTOU_R= 69;
	public final static int UIPARTICLE_UI_JINJIE_RENWU_BOOK= 70;
	/**
	 * The UI_juese effects take 71 to 76. AKS and AKS01 are adjacent at 71 and 72, and the entry
	 * at 74 alone uses a lowercase "ui_" prefix in its file name.
	 */
	public final static int UIPARTICLE_UI_JUESE_AKS = 71;
	public final static int UIPARTICLE_UI_JUESE_AKS01= 72;
	public final static int UIPARTICLE_UI_JUESE_B = 73;
	public final static int UIPARTICLE_UI_JUESE_CHUJI = 74;
	public final static int UIPARTICLE_UI_JUESE_YH = 75;
	public final static int UIPARTICLE_UI_JUESE_Z = 76;
	public final static int UIPARTICLE_UI_JUSEBJ = 77;
	public final static int UIPARTICLE_UI_KAISHIYX = 78;
	public final static int UIPARTICLE_UI_LIBAO1= 79;
	public final static int UIPARTICLE_UI_LIBAO2 = 80;
	public final static int UIPARTICLE_UI_LIJIGOUMAI= 81;
	public final static int UIPARTICLE_UI_MAIN_JUQING= 82;
	public final static int UIPARTICLE_UI_MAIN_TIAOZHAN= 83;
	public final static int UIPARTICLE_UI_MAP_LIANYUMOSHI= 84;
	public final static int UIPARTICLE_UI_MEIRI_DUIHUAKUANG = 85;
	public final static int UIPARTICLE_UI_MEIRI_LINQUJIANGLI = 86;
	/**
	 * The three mount effects, ball, leopard and lion, take 87 to 89 in alphabetical order.
	 */
	public final static int UIPARTICLE_UI_MOUNT_BALL = 87;
	public final static int UIPARTICLE_UI_MOUNT_LEOPARD= 88;
	public final static int UIPARTICLE_UI_MOUNT_LION= 89;
	public final static int UIPARTICLE_UI_RENWUSHUAXIN = 90;
	public final static int UIPARTICLE_UI_SCORE = 91;
	public final static int UIPARTICLE_UI_SHANDIAN = 92;
	public final static int UIPARTICLE_UI_SHANGCHENG= 93;
	public final static int UIPARTICLE_UI_SHENGJI = 94;
	public final static int UIPARTICLE_UI_SHENGJILV = 95;
	public final static int UIPARTICLE_UI_SHENGJIY = 96;
	public final static int UIPARTICLE_UI_SHUIJING = 97;
	public final static int UIPARTICLE_UI_SUO1O = 98;
	public final static int UIPARTICLE_UI_SUO2O= 99;
	public final static int UIPARTICLE_UI_XINWEIBA = 100;
	/**
	 * The three xuanzhemoshi buttons anniu01 to anniu03 take 101 to 103, so the button number
	 * minus one is the offset from UIPARTICLE_UI_XUANZHEMOSHI_ANNIU01.
	 */
	public final static int UIPARTICLE_UI_XUANZHEMOSHI_ANNIU01 = 101;
	public final static int UIPARTICLE_UI_XUANZHEMOSHI_ANNIU02 = 102;
	public final static int UIPARTICLE_UI_XUANZHEMOSHI_ANNIU03 = 103;
	public final static int UIPARTICLE_UI_XUNBAO = 104;
	public final static int UIPARTICLE_UI_XUNBAO1 = 105;
	/**
	 * The six xunbao effects run xunbao, xunbao1, xunbao10, xunbao10_standby, xunbao1_standby and
	 * xunbao2 (104 to 109). Names compare one character at a time, so after "ui_xunbao1" the '0'
	 * of xunbao10 sorts before '_', which puts both "10" entries ahead of "1_standby".
	 */
	public final static int UIPARTICLE_UI_XUNBAO10= 106;
	public final static int UIPARTICLE_UI_XUNBAO10_STANDBY = 107;
	public final static int UIPARTICLE_UI_XUNBAO1_STANDBY = 108;
	public final static int UIPARTICLE_UI_XUNBAO2 = 109;
	public final static int UIPARTICLE_YUN_DAIJI = 110;
	/**
	 * Last index, 111. UIPARTICLE_NAME must end with "yun_sankai.px" in that slot, right after
	 * "yun_daiji.px" at 110.
	 */
	public final static int UIPARTICLE_YUN_SANKAI = 111;

	/**
	 * UI particle file names with a .px extension, in the order of the UIPARTICLE_ constants.
	 * Joined to UIPARTICLE_PATH, they give the relative path.
	 */
	public final static String[] UIPARTICLE_NAME = { "blackhole.px","bluepointappear.px",
		"bombstar.px","bossappears.px","boxopen_s.px",
		"cg.px","chaozhilibao2.px","ChengJiu_JieSsuo.px",
		"dianjikaishi.px","jiaoxuequan.px", "LiBao_DiKuang.px",
        "LiBao_sale.px","LiBao_ShangCheng.px","LiBao_TiYan.px", 
        "LiBao_XianShiZheKou.px","loading.px","logoNS.px",
        "mapsuo1.px","mapsuo2.px", "Orangepointappear.px",
        "PK_FaGuang.px","PK_FengMian.px","PK_JieSuan.px",
        "PK_JieSuanVS.px","PK_JinRuPK.px", "PK_PKXinXi.px",
        "PK_PPChengGong.px","PK_quanL.px","PK_quanS.px","PK_ShengLi.px",
        "PK_ShengLi2.px", "PK_SouSuo.px", "PK_TuHaoChang.px",
        "pointhelo.px", "rankup.px", "redpointappear.px",
        "topA.px","topB.px","topC.px", "UI40_JinJie_DCBAS.px",
        "UI40_JinJie_JiNeng.px", "UI40_JinJie_ShuZi.px", "ui_anniu_goumai.px",
        "ui_anniu_jinjie.px", "ui_anniu_jinjie2.px", "ui_anniu_lingqu.px",
        "ui_anniu_shengji.px","UI_anniu_xunbao.px", "ui_anniu_zuoqishengji.px",
        "UI_begin.px", "ui_boxopen.px", "ui_boxopen2.px",
        "UI_buyLuck.px","UI_buyProp.px","UI_chongwubj.px",
        "UI_chongwudan.px","UI_dazhuanpan_daiji.px","UI_dazhuanpan_huode.px","UI_dazhuanpan_run.px",
        "UI_dexing.px","UI_fanhui.px","UI_goumai.px",
        "ui_haohualibao.px","ui_haohualibao1.px","UI_jiahao.px",
        "UI_jinbi.px", "UI_JinJie_DengJiDCBA.px","UI_Jinjie_DianJi1.px",
        "UI_JinJie_JianTou_L.px", "UI_JinJie_JianTou_R.px", "UI_JinJie_RenWu_book.px",
        "UI_juese_AKS.px","UI_juese_AKS01.px","UI_juese_B.px",
        "ui_juese_chuji.px", "UI_juese_YH.px", "UI_juese_Z.px",
        "UI_jusebj.px", "UI_kaishiyx.px", "ui_libao1.px",
        "ui_libao2.px", "UI_lijigoumai.px", "ui_main_juqing.px",
        "ui_main_tiaozhan.px","UI_Map_Lianyumoshi.px","UI_MeiRi_DuiHuaKuang.px",
        "UI_MeiRi_LinQuJiangLi.px","UI_mount_ball.px","UI_mount_leopard.px",
        "UI_mount_lion.px","UI_renwushuaxin.px","ui_score.px",
        "UI_shandian.px", "UI_shangcheng.px", "UI_shengji.px",
        "UI_shengjiLV.px", "UI_shengjiy.px", "UI_shuijing.px",
        "ui_suo1O.px","ui_suo2O.px","UI_xinweiba.px",
        "ui_xuanzhemoshi_anniu01.px","ui_xuanzhemoshi_anniu02.px","ui_xuanzhemoshi_anniu03.px",
        "ui_xunbao.px","ui_xunbao1.px", "ui_xunbao10.px",
        "ui_xunbao10_standby.px", "ui_xunbao1_standby.px","ui_xunbao2.px",
        "yun_daiji.px", "yun_sankai.px" };

	/**
	 * Indices 0 to 33 into the rows of packNameStr, so that array has 34 rows. Worked lookup:
	 * PACK_MAININTERFACE is 11, packNameStr[11] is {"384","401","mainInterface"}, and the images
	 * from IMG_MAININTERFACE0 (384) to IMG_MAININTERFACE9 (400) make up that group of 17.
	 */
	public final static int PACK_ACTIVEVALUE = 0;
	public final static int PACK_BIGMAP = 1;
	public final static int PACK_BUTTON = 2;
	public final static int PACK_CHARACTER = 3;
	public final static int PACK_COVER = 4;
	public final static int PACK_EQUIPMENT = 5;
	public final static int PACK_GIFT = 6;
	public final static int PACK_HEAD = 7;
	public final static int PACK_HELPANDABOUT = 8;
	/**
	 * The jchd row covers 364 to 367: four images, jchd0 to jchd3.
	 */
	public final static int PACK_JCHD = 9;
	public final static int PACK_LUCKDRAW = 10;
	public final static int PACK_MAININTERFACE = 11;
	public final static int PACK_MAPDECORATE = 12;
	public final static int PACK_MAPSECTION = 13;
	public final static int PACK_MEDAL = 14;
	public final static int PACK_MOONTURNTABLE = 15;
	public final static int PACK_NOTICE = 16;
	public final static int PACK_NUMBER = 17;
	public final static int PACK_PET = 18;
	/**
	 * pk and pk_ckxx are separate rows. pk covers 652 to 658, seven images, and pk_ckxx covers 659
	 * to 662, four images, so images from one do not belong to the other.
	 */
	public final static int PACK_PK = 19;
	public final static int PACK_PK_CKXX = 20;
	/**
	 * The public row is {"663","708","public"}. Besides public0 to public9 it covers index 707,
	 * which is IMG_SUO and "suo.png". Anything that works with the whole public group therefore
	 * includes suo.png.
	 */
	public final static int PACK_PUBLIC = 21;
	public final static int PACK_RANKINGLIST = 22;
	public final static int PACK_RESURRECTION = 23;
	public final static int PACK_SETTLEMENT = 24;
	public final static int PACK_SHOP = 25;
	public final static int PACK_SIGNIN = 26;
	public final static int PACK_STATUSBAR = 27;
	public final static int PACK_SUMMERREBATE = 28;
	public final static int PACK_SUMMERSETFONT = 29;
	public final static int PACK_TASK = 30;
	public final static int PACK_TEACH = 31;
	public final static int PACK_TREASUREHUNT = 32;
	/**
	 * Last pack row. turntable covers 961 to 965, turntable0 to turntable4. Indices from 966 on
	 * belong to no row.
	 */
	public final static int PACK_TURNTABLE = 33;

	/**
	 * Each row is {start, end, name}, with the numbers stored as strings, so they have to be
	 * parsed before they can be used as indices. Each row's end equals the next row's start, so
	 * read as start-inclusive and end-exclusive the rows cover 0 to 965 once each, with no
	 * overlap. For example, {"4","21","bigMap"} is 17 images, 4 to 20. The name column does not
	 * always match the file prefix: "bigMap" here, but "bigmap0.png" in imageNameStr.
	 */
	public final static String[][] packNameStr = {
			{ "0", "4", "activeValue" }, { "4", "21", "bigMap" },
			{ "21", "81", "button" }, { "81", "203", "character" },
			{ "203", "205", "cover" }, { "205", "266", "equipment" },
			{ "266", "332", "gift" }, { "332", "346", "head" },
			{ "346", "364", "helpAndAbout" }, { "364", "368", "jchd" },
			{ "368", "384", "lucKDraw" },
			{ "384", "401", "mainInterface" },
			{ "401", "426", "mapDecorate" },
			{ "426", "544", "mapSection" }, { "544", "554", "medal" },
			{ "554", "564", "moonTurntable" }, { "564", "566", "notice" },
			{ "566", "589", "number" }, { "589", "652", "pet" },
			{ "652", "659", "pk" }, { "659", "663", "pk_ckxx" },
			{ "663", "708", "public" }, { "708", "726", "rankingList" },
			{ "726", "737", "resurrection" },
			{ "737", "811", "settlement" }, { "811", "849", "shop" },
			{ "849", "862", "signIn" }, { "862", "878", "statusBar" },
			{ "878", "894", "summerRebate" },
			{ "894", "907", "summerSetFont" }, { "907", "931", "task" },
			{ "931", "940", "teach" },
			{ "940", "961", "treasureHunt" },
			{ "961", "966", "turntable" } };

	/**
	 * Declared apart from the rest but numbered in sequence: 707 falls between IMG_PUBLIC9 (706)
	 * and IMG_RANKINGLIST0 (708), and imageNameStr[707] is "suo.png". That slot lies inside the
	 * public pack row, so renumbering the public images means moving this value as well.
	 */
	public final static int IMG_SUO = 707;

	/**
	 * Indices into imageNameStr, grouped in the order of the pack rows and, within a group, mostly
	 * sorted by file name. Because digits compare as characters, the number in a name is not its
	 * position: IMG_ACTIVEVALUE4 is 2 because the names skip activeValue3. Every value has to stay
	 * equal to the position of its file in imageNameStr.
	 */
	public final static int IMG_ACTIVEVALUE1 = 0;
	public final static int IMG_ACTIVEVALUE2 = 1;
	public final static int IMG_ACTIVEVALUE4 = 2;
	public final static int IMG_ACTIVEVALUE5 = 3;
	/**
	 * BIGMAP shows the sort order: bigmap0, bigmap1 and bigmap10 to bigmap16 take 4 to 12, and
	 * only then come bigmap2 to bigmap9, at 13 to 20. So IMG_BIGMAP2 is 13, while IMG_BIGMAP10 is
	 * 6.
	 */
	public final static int IMG_BIGMAP0 = 4;
	public final static int IMG_BIGMAP1 = 5;
	public final static int IMG_BIGMAP10 = 6;
	public final static int IMG_BIGMAP11 = 7;
	public final static int IMG_BIGMAP12 = 8;
	public final static int IMG_BIGMAP13 = 9;
	public final static int IMG_BIGMAP14 = 10;
	public final static int IMG_BIGMAP15 = 11;
	public final static int IMG_BIGMAP16 = 12;
	public final static int IMG_BIGMAP2 = 13;
	public final static int IMG_BIGMAP3 = 14;
	public final static int IMG_BIGMAP4 = 15;
	public final static int IMG_BIGMAP5 = 16;
	public final static int IMG_BIGMAP6 = 17;
	public final static int IMG_BIGMAP7 = 18;
	public final static int IMG_BIGMAP8 = 19;
	public final static int IMG_BIGMAP9 = 20;
	public final static int IMG_BUTTON0 = 21;
	public final static int IMG_BUTTON1 = 22;
	public final static int IMG_BUTTON10 = 23;
	public final static int IMG_BUTTON11 = 24;
	public final static int IMG_BUTTON12 = 25;
	public final static int IMG_BUTTON13 = 26;
	public final static int IMG_BUTTON14 = 27;
	public final static int IMG_BUTTON15 = 28;
	public final static int IMG_BUTTON16 = 29;
	public final static int IMG_BUTTON17 = 30;
	public final static int IMG_BUTTON18 = 31;
	public final static int IMG_BUTTON19 = 32;
	public final static int IMG_BUTTON2 = 33;
	public final static int IMG_BUTTON20 = 34;
	public final static int IMG_BUTTON21 = 35;
	public final static int IMG_BUTTON22 = 36;
	public final static int IMG_BUTTON23 = 37;
	public final static int IMG_BUTTON24 = 38;
	public final static int IMG_BUTTON25 = 39;
	public final static int IMG_BUTTON26 = 40;
	public final static int IMG_BUTTON27 = 41;
	/**
	 * The names go from BUTTON27 straight to BUTTON29 (and later from 50 to 52), but the indices
	 * stay consecutive at 41 and 42. A button image cannot be found by adding its number to
	 * IMG_BUTTON0.
	 */
	public final static int IMG_BUTTON29 = 42;
	public final static int IMG_BUTTON3 = 43;
	public final static int IMG_BUTTON30 = 44;
	public final static int IMG_BUTTON31 = 45;
	public final static int IMG_BUTTON32 = 46;
	public final static int IMG_BUTTON33 = 47;
	public final static int IMG_BUTTON34 = 48;
	public final static int IMG_BUTTON35 = 49;
	public final static int IMG_BUTTON36 = 50;
	public final static int IMG_BUTTON37 = 51;
	public final static int IMG_BUTTON38 = 52;
	public final static int IMG_BUTTON39 = 53;
	public final static int IMG_BUTTON4 = 54;
	public final static int IMG_BUTTON40 = 55;
	public final static int IMG_BUTTON41 = 56;
	public final static int IMG_BUTTON42 = 57;
	public final static int IMG_BUTTON43 = 58;
	public final static int IMG_BUTTON44 = 59;
	public final static int IMG_BUTTON45 = 60;
	public final static int IMG_BUTTON46 = 61;
	public final static int IMG_BUTTON47 = 62;
	public final static int IMG_BUTTON48 = 63;
	public final static int IMG_BUTTON49 = 64;
	public final static int IMG_BUTTON5 = 65;
	public final static int IMG_BUTTON50 = 66;
	public final static int IMG_BUTTON52 = 67;
	public final static int IMG_BUTTON53 = 68;
	public final static int IMG_BUTTON54 = 69;
	public final static int IMG_BUTTON55 = 70;
	public final static int IMG_BUTTON56 = 71;
	public final static int IMG_BUTTON57 = 72;
	public final static int IMG_BUTTON58 = 73;
	public final static int IMG_BUTTON59 = 74;
	public final static int IMG_BUTTON6 = 75;
	public final static int IMG_BUTTON60 = 76;
	public final static int IMG_BUTTON61 = 77;
	public final static int IMG_BUTTON7 = 78;
	public final static int IMG_BUTTON8 = 79;
	public final static int IMG_BUTTON9 = 80;
	/**
	 * The character group starts at 81 with character100, not character1a, because "10" sorts
	 * before "1a" character by character. Its row in packNameStr covers 81 to 202, 122 images,
	 * mixing numeric names with a/b-suffixed ones such as character10a and character10b.
	 */
	public final static int IMG_CHARACTER100 = 81;
	public final static int IMG_CHARACTER101 = 82;
	public final static int IMG_CHARACTER102 = 83;
	public final static int IMG_CHARACTER103 = 84;
	public final static int IMG_CHARACTER10A = 85;
	public final static int IMG_CHARACTER10B = 86;
	public final static int IMG_CHARACTER111 = 87;
	public final static int IMG_CHARACTER112 = 88;
	public final static int IMG_CHARACTER113 = 89;
	public final static int IMG_CHARACTER114 = 90;
	public final static int IMG_CHARACTER115 = 91;
	public final static int IMG_CHARACTER116 = 92;
	public final static int IMG_CHARACTER117 = 93;
	public final static int IMG_CHARACTER118 = 94;
	public final static int IMG_CHARACTER119 = 95;
	public final static int IMG_CHARACTER11A = 96;
	public final static int IMG_CHARACTER11B = 97;
	public final static int IMG_CHARACTER120 = 98;
	public final static int IMG_CHARACTER121 = 99;
	public final static int IMG_CHARACTER122 = 100;
	public final static int IMG_CHARACTER123 = 101;
	public final static int IMG_CHARACTER124 = 102;
	public final static int IMG_CHARACTER125 = 103;
	public final static int IMG_CHARACTER126 = 104;
	public final static int IMG_CHARACTER127 = 105;
	public final static int IMG_CHARACTER128 = 106;
	public final static int IMG_CHARACTER129 = 107;
	public final static int IMG_CHARACTER12A = 108;
	public final static int IMG_CHARACTER12B = 109;
	public final static int IMG_CHARACTER130 = 110;
	public final static int IMG_CHARACTER131 = 111;
	public final static int IMG_CHARACTER132 = 112;
	public final static int IMG_CHARACTER133 = 113;
	public final static int IMG_CHARACTER134 = 114;
	public final static int IMG_CHARACTER135 = 115;
	public final static int IMG_CHARACTER136 = 116;
	public final static int IMG_CHARACTER137 = 117;
	public final static int IMG_CHARACTER138 = 118;
	public final static int IMG_CHARACTER139 = 119;
	public final static int IMG_CHARACTER13A = 120;
	public final static int IMG_CHARACTER13B = 121;
	public final static int IMG_CHARACTER140 = 122;
	public final static int IMG_CHARACTER141 = 123;
	public final static int IMG_CHARACTER142 = 124;
	public final static int IMG_CHARACTER143 = 125;
	public final static int IMG_CHARACTER144 = 126;
	public final static int IMG_CHARACTER145 = 127;
	public final static int IMG_CHARACTER146 = 128;
	public final static int IMG_CHARACTER147 = 129;
	public final static int IMG_CHARACTER148 = 130;
	public final static int IMG_CHARACTER14A = 131;
	public final static int IMG_CHARACTER14B = 132;
	/**
	 * The names go from 14B to 153. The indices do not skip: IMG_CHARACTER14B is 132 and
	 * IMG_CHARACTER153 is 133.
	 */
	public final static int IMG_CHARACTER153 = 133;
	public final static int IMG_CHARACTER154 = 134;
	public final static int IMG_CHARACTER155 = 135;
	public final static int IMG_CHARACTER156 = 136;
	public final static int IMG_CHARACTER157 = 137;
	public final static int IMG_CHARACTER158 = 138;
	public final static int IMG_CHARACTER159 = 139;
	public final static int IMG_CHARACTER15A = 140;
	public final static int IMG_CHARACTER15B = 141;
	public final static int IMG_CHARACTER160 = 142;
	public final static int IMG_CHARACTER161 = 143;
	public final static int IMG_CHARACTER162 = 144;
	public final static int IMG_CHARACTER163 = 145;
	public final static int IMG_CHARACTER164 = 146;
	public final static int IMG_CHARACTER165 = 147;
	public final static int IMG_CHARACTER166 = 148;
	public final static int IMG_CHARACTER167 = 149;
	public final static int IMG_CHARACTER168 = 150;
	public final static int IMG_CHARACTER169 = 151;
	public final static int IMG_CHARACTER16A = 152;
	public final static int IMG_CHARACTER16B = 153;
	public final static int IMG_CHARACTER170 = 154;
	public final static int IMG_CHARACTER171 = 155;
	public final static int IMG_CHARACTER172 = 156;
	public final static int IMG_CHARACTER173 = 157;
	/**
	 * The names skip from 173 to 176, yet the indices stay consecutive at 157 and 158. The a/b
	 * pairs that follow (17a to 22b, then 1a to 9b) keep the same character-by-character order.
	 */
	public final static int IMG_CHARACTER176 = 158;
	public final static int IMG_CHARACTER177 = 159;
	public final static int IMG_CHARACTER178 = 160;
	public final static int IMG_CHARACTER17A = 161;
	public final static int IMG_CHARACTER17B = 162;
	public final static int IMG_CHARACTER18A = 163;
	public final static int IMG_CHARACTER18B = 164;
	public final static int IMG_CHARACTER19A = 165;
	public final static int IMG_CHARACTER19B = 166;
	public final static int IMG_CHARACTER1A = 167;
	public final static int IMG_CHARACTER1B = 168;
	public final static int IMG_CHARACTER20A = 169;
	public final static int IMG_CHARACTER20B = 170;
	public final static int IMG_CHARACTER21A = 171;
	public final static int IMG_CHARACTER21B = 172;
	public final static int IMG_CHARACTER22A = 173;
	public final static int IMG_CHARACTER22B = 174;
	public final static int IMG_CHARACTER2A = 175;
	public final static int IMG_CHARACTER2B = 176;
	public final static int IMG_CHARACTER3A = 177;
	public final static int IMG_CHARACTER3B = 178;
	public final static int IMG_CHARACTER4A = 179;
	public final static int IMG_CHARACTER4B = 180;
	public final static int IMG_CHARACTER5A = 181;
	public final static int IMG_CHARACTER5B = 182;
	public final static int IMG_CHARACTER6A = 183;
	public final static int IMG_CHARACTER6B = 184;
	public final static int IMG_CHARACTER7A = 185;
	public final static int IMG_CHARACTER7B = 186;
	public final static int IMG_CHARACTER88 = 187;
	public final static int IMG_CHARACTER89 = 188;
	public final static int IMG_CHARACTER8A = 189;
	public final static int IMG_CHARACTER8B = 190;
	public final static int IMG_CHARACTER90 = 191;
	public final static int IMG_CHARACTER91 = 192;
	public final static int IMG_CHARACTER92 = 193;
	public final static int IMG_CHARACTER93 = 194;
	public final static int IMG_CHARACTER94 = 195;
	public final static int IMG_CHARACTER95 = 196;
	public final static int IMG_CHARACTER96 = 197;
	public final static int IMG_CHARACTER97 = 198;
	public final static int IMG_CHARACTER98 = 199;
	public final static int IMG_CHARACTER99 = 200;
	public final static int IMG_CHARACTER9A = 201;
	public final static int IMG_CHARACTER9B = 202;
	/**
	 * The cover row holds only 203 and 204, the files cover0.png and cover1.png.
	 */
	public final static int IMG_COVER0 = 203;
	public final static int IMG_COVER1 = 204;
	/**
	 * The equipment row covers 205 to 265, 61 images named equipment0 to equipment60, in the same
	 * digit-by-digit order as the other groups, so IMG_EQUIPMENT2 is 217.
	 */
	public final static int IMG_EQUIPMENT0 = 205;
	public final static int IMG_EQUIPMENT1 = 206;
	public final static int IMG_EQUIPMENT10 = 207;
	public final static int IMG_EQUIPMENT11 = 208;
	public final static int IMG_EQUIPMENT12 = 209;
	public final static int IMG_EQUIPMENT13 = 210;
	public final static int IMG_EQUIPMENT14 = 211;
	public final static int IMG_EQUIPMENT15 = 212;
	public final static int IMG_EQUIPMENT16 = 213;
	public final static int IMG_EQUIPMENT17 = 214;
	public final static int IMG_EQUIPMENT18 = 215;
	public final static int IMG_EQUIPMENT19 = 216;
	public final static int IMG_EQUIPMENT2 = 217;
	public final static int IMG_EQUIPMENT20 = 218;
	public final static int IMG_EQUIPMENT21 = 219;
	public final static int IMG_EQUIPMENT22 = 220;
	public final static int IMG_EQUIPMENT23 = 221;
	public final static int IMG_EQUIPMENT24 = 222;
	public final static int IMG_EQUIPMENT25 = 223;
	public final static int IMG_EQUIPMENT26 = 224;
	public final static int IMG_EQUIPMENT27 = 225;
	public final static int IMG_EQUIPMENT28 = 226;
	public final static int IMG_EQUIPMENT29 = 227;
	public final static int IMG_EQUIPMENT3 = 228;
	public final static int IMG_EQUIPMENT30 = 229;
	public final static int IMG_EQUIPMENT31 = 230;
	public final static int IMG_EQUIPMENT32 = 231;
	public final static int IMG_EQUIPMENT33 = 232;
	public final static int IMG_EQUIPMENT34 = 233;
	public final static int IMG_EQUIPMENT35 = 234;
	public final static int IMG_EQUIPMENT36 = 235;
	public final static int IMG_EQUIPMENT37 = 236;
	public final static int IMG_EQUIPMENT38 = 237;
	public final static int IMG_EQUIPMENT39 = 238;
	public final static int IMG_EQUIPMENT4 = 239;
	public final static int IMG_EQUIPMENT40 = 240;
	public final static int IMG_EQUIPMENT41 = 241;
	public final static int IMG_EQUIPMENT42 = 242;
	public final static int IMG_EQUIPMENT43 = 243;
	public final static int IMG_EQUIPMENT44 = 244;
	public final static int IMG_EQUIPMENT45 = 245;
	public final static int IMG_EQUIPMENT46 = 246;
	public final static int IMG_EQUIPMENT47 = 247;
	public final static int IMG_EQUIPMENT48 = 248;
	public final static int IMG_EQUIPMENT49 = 249;
	public final static int IMG_EQUIPMENT5 = 250;
	public final static int IMG_EQUIPMENT50 = 251;
	public final static int IMG_EQUIPMENT51 = 252;
	public final static int IMG_EQUIPMENT52 = 253;
	public final static int IMG_EQUIPMENT53 = 254;
	public final static int IMG_EQUIPMENT54 = 255;
	public final static int IMG_EQUIPMENT55 = 256;
	public final static int IMG_EQUIPMENT56 = 257;
	public final static int IMG_EQUIPMENT57 = 258;
	public final static int IMG_EQUIPMENT58 = 259;
	public final static int IMG_EQUIPMENT59 = 260;
	public final static int IMG_EQUIPMENT6 = 261;
	public final static int IMG_EQUIPMENT60 = 262;
	public final static int IMG_EQUIPMENT7 = 263;
	public final static int IMG_EQUIPMENT8 = 264;
	public final static int IMG_EQUIPMENT9 = 265;
	/**
	 * The gift row covers 266 to 331, 66 images. The names skip 42, 43, 45, 50 and 61 to 69, so
	 * the offset from IMG_GIFT0 does not equal the gift number past gift41.
	 */
	public final static int IMG_GIFT0 = 266;
	public final static int IMG_GIFT1 = 267;
	public final static int IMG_GIFT10 = 268;
	public final static int IMG_GIFT11 = 269;
	public final static int IMG_GIFT12 = 270;
	public final static int IMG_GIFT13 = 271;
	public final static int IMG_GIFT14 = 272;
	public final static int IMG_GIFT15 = 273;
	public final static int IMG_GIFT16 = 274;
	public final static int IMG_GIFT17 = 275;
	public final static int IMG_GIFT18 = 276;
	public final static int IMG_GIFT19 = 277;
	public final static int IMG_GIFT2 = 278;
	public final static int IMG_GIFT20 = 279;
	public final static int IMG_GIFT21 = 280;
	public final static int IMG_GIFT22 = 281;
	public final static int IMG_GIFT23 = 282;
	public final static int IMG_GIFT24 = 283;
	public final static int IMG_GIFT25 = 284;
	public final static int IMG_GIFT26 = 285;
	public final static int IMG_GIFT27 = 286;
	public final static int IMG_GIFT28 = 287;
	public final static int IMG_GIFT29 = 288;
	public final static int IMG_GIFT3 = 289;
	public final static int IMG_GIFT30 = 290;
	public final static int IMG_GIFT31 = 291;
	public final static int IMG_GIFT32 = 292;
	public final static int IMG_GIFT33 = 293;
	public final static int IMG_GIFT34 = 294;
	public final static int IMG_GIFT35 = 295;
	public final static int IMG_GIFT36 = 296;
	public final static int IMG_GIFT37 = 297;
	public final static int IMG_GIFT38 = 298;
	public final static int IMG_GIFT39 = 299;
	public final static int IMG_GIFT4 = 300;
	public final static int IMG_GIFT40 = 301;
	public final static int IMG_GIFT41 = 302;
	/**
	 * Here the names jump from GIFT41 to GIFT44 and then GIFT46, while the indices run 302, 303,
	 * 304 without a break.
	 */
	public final static int IMG_GIFT44 = 303;
	public final static int IMG_GIFT46 = 304;
	public final static int IMG_GIFT47 = 305;
	public final static int IMG_GIFT48 = 306;
	public final static int IMG_GIFT49 = 307;
	public final static int IMG_GIFT5 = 308;
	public final static int IMG_GIFT51 = 309;
	public final static int IMG_GIFT52 = 310;
	public final static int IMG_GIFT53 = 311;
	public final static int IMG_GIFT54 = 312;
	public final static int IMG_GIFT55 = 313;
	public final static int IMG_GIFT56 = 314;
	public final static int IMG_GIFT57 = 315;
	public final static int IMG_GIFT58 = 316;
	public final static int IMG_GIFT59 = 317;
	public final static int IMG_GIFT6 = 318;
	public final static int IMG_GIFT60 = 319;
	public final static int IMG_GIFT7 = 320;
	/**
	 * GIFT70 to GIFT78 take 321 to 329 and are followed by gift8 and gift9, because "7" sorts
	 * before "8" once the names are compared one character at a time.
	 */
	public final static int IMG_GIFT70 = 321;
	public final static int IMG_GIFT71 = 322;
	public final static int IMG_GIFT72 = 323;
	public final static int IMG_GIFT73 = 324;
	public final static int IMG_GIFT74 = 325;
	public final static int IMG_GIFT75 = 326;
	public final static int IMG_GIFT76 = 327;
	public final static int IMG_GIFT77 = 328;
	public final static int IMG_GIFT78 = 329;
	public final static int IMG_GIFT8 = 330;
	public final static int IMG_GIFT9 = 331;
	/**
	 * The head row covers 332 to 345: head0, head1, head10 to head13, then head2 to head9,
	 * fourteen images in all.
	 */
	public final static int IMG_HEAD0 = 332;
	public final static int IMG_HEAD1 = 333;
	public final static int IMG_HEAD10 = 334;
	public final static int IMG_HEAD11 = 335;
	public final static int IMG_HEAD12 = 336;
	public final static int IMG_HEAD13 = 337;
	public final static int IMG_HEAD2 = 338;
	public final static int IMG_HEAD3 = 339;
	public final static int IMG_HEAD4 = 340;
	public final static int IMG_HEAD5 = 341;
	public final static int IMG_HEAD6 = 342;
	public final static int IMG_HEAD7 = 343;
	public final static int IMG_HEAD8 = 344;
	public final static int IMG_HEAD9 = 345;
	/**
	 * The helpAndAbout row covers 346 to 363, eighteen images numbered 0 to 17 in character order.
	 */
	public final static int IMG_HELPANDABOUT0 = 346;
	public final static int IMG_HELPANDABOUT1 = 347;
	public final static int IMG_HELPANDABOUT10 = 348;
	public final static int IMG_HELPANDABOUT11 = 349;
	public final static int IMG_HELPANDABOUT12 = 350;
	public final static int IMG_HELPANDABOUT13 = 351;
	public final static int IMG_HELPANDABOUT14 = 352;
	public final static int IMG_HELPANDABOUT15 = 353;
	public final static int IMG_HELPANDABOUT16 = 354;
	public final static int IMG_HELPANDABOUT17 = 355;
	public final static int IMG_HELPANDABOUT2 = 356;
	public final static int IMG_HELPANDABOUT3 = 357;
	public final static int IMG_HELPANDABOUT4 = 358;
	public final static int IMG_HELPANDABOUT5 = 359;
	public final static int IMG_HELPANDABOUT6 = 360;
	public final static int IMG_HELPANDABOUT7 = 361;
	public final static int IMG_HELPANDABOUT8 = 362;
	public final static int IMG_HELPANDABOUT9 = 363;
	public final static int IMG_JCHD0 = 364;
	public final static int IMG_JCHD1 = 365;
	public final static int IMG_JCHD2 = 366;
	public final static int IMG_JCHD3 = 367;
	/**
	 * The lucKDraw row covers 368 to 383. The names go from lucKDraw2 back to 20, and skip 3 to
	 * 13. The file names keep the capital K, as in "lucKDraw0.png".
	 */
	public final static int IMG_LUCKDRAW0 = 368;
	public final static int IMG_LUCKDRAW1 = 369;
	public final static int IMG_LUCKDRAW14 = 370;
	public final static int IMG_LUCKDRAW15 = 371;
	public final static int IMG_LUCKDRAW16 = 372;
	public final static int IMG_LUCKDRAW17 = 373;
	public final static int IMG_LUCKDRAW18 = 374;
	public final static int IMG_LUCKDRAW19 = 375;
	public final static int IMG_LUCKDRAW2 = 376;
	public final static int IMG_LUCKDRAW20 = 377;
	public final static int IMG_LUCKDRAW21 = 378;
	public final static int IMG_LUCKDRAW22 = 379;
	public final static int IMG_LUCKDRAW23 = 380;
	public final static int IMG_LUCKDRAW24 = 381;
	public final static int IMG_LUCKDRAW25 = 382;
	public final static int IMG_LUCKDRAW26 = 383;
	/**
	 * The mainInterface row covers 384 to 400. The worked example under PACK_MAININTERFACE ends at
	 * IMG_MAININTERFACE9, the last of this group.
	 */
	public final static int IMG_MAININTERFACE0 = 384;
	public final static int IMG_MAININTERFACE1 = 385;
	public final static int IMG_MAININTERFACE10 = 386;
	public final static int IMG_MAININTERFACE11 = 387;
	public final static int IMG_MAININTERFACE12 = 388;
	public final static int IMG_MAININTERFACE13 = 389;
	public final static int IMG_MAININTERFACE14 = 390;
	public final static int IMG_MAININTERFACE15 = 391;
	public final static int IMG_MAININTERFACE16 = 392;
	public final static int IMG_MAININTERFACE2 = 393;
	public final static int IMG_MAININTERFACE3 = 394;
	public final static int IMG_MAININTERFACE4 = 395;
	public final static int IMG_MAININTERFACE5 = 396;
	public final static int IMG_MAININTERFACE6 = 397;
	public final static int IMG_MAININTERFACE7 = 398;
	public final static int IMG_MAININTERFACE8 = 399;
	public final static int IMG_MAININTERFACE9 = 400;
	/**
	 * The mapDecorate row covers 401 to 425, 25 images numbered 0 to 24.
	 */
	public final static int IMG_MAPDECORATE0 = 401;
	public final static int IMG_MAPDECORATE1 = 402;
	public final static int IMG_MAPDECORATE10 = 403;
	public final static int IMG_MAPDECORATE11 = 404;
	public final static int IMG_MAPDECORATE12 = 405;
	public final static int IMG_MAPDECORATE13 = 406;
	public final static int IMG_MAPDECORATE14 = 407;
	public final static int IMG_MAPDECORATE15 = 408;
	public final static int IMG_MAPDECORATE16 = 409;
	public final static int IMG_MAPDECORATE17 = 410;
	public final static int IMG_MAPDECORATE18 = 411;
	public final static int IMG_MAPDECORATE19 = 412;
	public final static int IMG_MAPDECORATE2 = 413;
	public final static int IMG_MAPDECORATE20 = 414;
	public final static int IMG_MAPDECORATE21 = 415;
	public final static int IMG_MAPDECORATE22 = 416;
	public final static int IMG_MAPDECORATE23 = 417;
	public final static int IMG_MAPDECORATE24 = 418;
	public final static int IMG_MAPDECORATE3 = 419;
	public final static int IMG_MAPDECORATE4 = 420;
	public final static int IMG_MAPDECORATE5 = 421;
	public final static int IMG_MAPDECORATE6 = 422;
	public final static int IMG_MAPDECORATE7 = 423;
	public final static int IMG_MAPDECORATE8 = 424;
	public final static int IMG_MAPDECORATE9 = 425;
	/**
	 * Map sections come in pairs, mapSectionNNN and mapSectionNNN1, for each NNN from 011 to 069.
	 * That is 59 numbers times 2, giving 118 images, 426 to 543. In each pair the base name is at
	 * an even offset from 426 and its "1" twin follows it: for section 011 + k, the base is at 426
	 * + 2k and the twin at 427 + 2k.
	 */
	public final static int IMG_MAPSECTION011 = 426;
	public final static int IMG_MAPSECTION0111 = 427;
	public final static int IMG_MAPSECTION012 = 428;
	public final static int IMG_MAPSECTION0121 = 429;
	public final static int IMG_MAPSECTION013 = 430;
	public final static int IMG_MAPSECTION0131 = 431;
	public final static int IMG_MAPSECTION014 = 432;
	public final static int IMG_MAPSECTION0141 = 433;
	public final static int IMG_MAPSECTION015 = 434;
	public final static int IMG_MAPSECTION0151 = 435;
	public final static int IMG_MAPSECTION016 = 436;
	public final static int IMG_MAPSECTION0161 = 437;
	public final static int IMG_MAPSECTION017 = 438;
	public final static int IMG_MAPSECTION0171 = 439;
	public final static int IMG_MAPSECTION018 = 440;
	public final static int IMG_MAPSECTION0181 = 441;
	public final static int IMG_MAPSECTION019 = 442;
	public final static int IMG_MAPSECTION0191 = 443;
	public final static int IMG_MAPSECTION020 = 444;
	public final static int IMG_MAPSECTION0201 = 445;
	public final static int IMG_MAPSECTION021 = 446;
	public final static int IMG_MAPSECTION0211 = 447;
	public final static int IMG_MAPSECTION022 = 448;
	public final static int IMG_MAPSECTION0221 = 449;
	public final static int IMG_MAPSECTION023 = 450;
	public final static int IMG_MAPSECTION0231 = 451;
	public final static int IMG_MAPSECTION024 = 452;
	public final static int IMG_MAPSECTION0241 = 453;
	public final static int IMG_MAPSECTION025 = 454;
	public final static int IMG_MAPSECTION0251 = 455;
	public final static int IMG_MAPSECTION026 = 456;
	public final static int IMG_MAPSECTION0261 = 457;
	public final static int IMG_MAPSECTION027 = 458;
	public final static int IMG_MAPSECTION0271 = 459;
	public final static int IMG_MAPSECTION028 = 460;
	public final static int IMG_MAPSECTION0281 = 461;
	public final static int IMG_MAPSECTION029 = 462;
	public final static int IMG_MAPSECTION0291 = 463;
	public final static int IMG_MAPSECTION030 = 464;
	public final static int IMG_MAPSECTION0301 = 465;
	public final static int IMG_MAPSECTION031 = 466;
	public final static int IMG_MAPSECTION0311 = 467;
	public final static int IMG_MAPSECTION032 = 468;
	public final static int IMG_MAPSECTION0321 = 469;
	public final static int IMG_MAPSECTION033 = 470;
	public final static int IMG_MAPSECTION0331 = 471;
	public final static int IMG_MAPSECTION034 = 472;
	public final static int IMG_MAPSECTION0341 = 473;
	public final static int IMG_MAPSECTION035 = 474;
	public final static int IMG_MAPSECTION0351 = 475;
	public final static int IMG_MAPSECTION036 = 476;
	public final static int IMG_MAPSECTION0361 = 477;
	public final static int IMG_MAPSECTION037 = 478;
	public final static int IMG_MAPSECTION0371 = 479;
	public final static int IMG_MAPSECTION038 = 480;
	public final static int IMG_MAPSECTION0381 = 481;
	public final static int IMG_MAPSECTION039 = 482;
	public final static int IMG_MAPSECTION0391 = 483;
	public final static int IMG_MAPSECTION040 = 484;
	public final static int IMG_MAPSECTION0401 = 485;
	public final static int IMG_MAPSECTION041 = 486;
	public final static int IMG_MAPSECTION0411 = 487;
	public final static int IMG_MAPSECTION042 = 488;
	public final static int IMG_MAPSECTION0421 = 489;
	public final static int IMG_MAPSECTION043 = 490;
	public final static int IMG_MAPSECTION0431 = 491;
	public final static int IMG_MAPSECTION044 = 492;
	public final static int IMG_MAPSECTION0441 = 493;
	public final static int IMG_MAPSECTION045 = 494;
	public final static int IMG_MAPSECTION0451 = 495;
	public final static int IMG_MAPSECTION046 = 496;
	public final static int IMG_MAPSECTION0461 = 497;
	public final static int IMG_MAPSECTION047 = 498;
	public final static int IMG_MAPSECTION0471 = 499;
	public final static int IMG_MAPSECTION048 = 500;
	public final static int IMG_MAPSECTION0481 = 501;
	public final static int IMG_MAPSECTION049 = 502;
	public final static int IMG_MAPSECTION0491 = 503;
	public final static int IMG_MAPSECTION050 = 504;
	public final static int IMG_MAPSECTION0501 = 505;
	public final static int IMG_MAPSECTION051 = 506;
	public final static int IMG_MAPSECTION0511 = 507;
	public final static int IMG_MAPSECTION052 = 508;
	public final static int IMG_MAPSECTION0521 = 509;
	public final static int IMG_MAPSECTION053 = 510;
	public final static int IMG_MAPSECTION0531 = 511;
	public final static int IMG_MAPSECTION054 = 512;
	public final static int IMG_MAPSECTION0541 = 513;
	public final static int IMG_MAPSECTION055 = 514;
	public final static int IMG_MAPSECTION0551 = 515;
	public final static int IMG_MAPSECTION056 = 516;
	public final static int IMG_MAPSECTION0561 = 517;
	public final static int IMG_MAPSECTION057 = 518;
	public final static int IMG_MAPSECTION0571 = 519;
	public final static int IMG_MAPSECTION058 = 520;
	public final static int IMG_MAPSECTION0581 = 521;
	public final static int IMG_MAPSECTION059 = 522;
	public final static int IMG_MAPSECTION0591 = 523;
	public final static int IMG_MAPSECTION060 = 524;
	public final static int IMG_MAPSECTION0601 = 525;
	public final static int IMG_MAPSECTION061 = 526;
	public final static int IMG_MAPSECTION0611 = 527;
	public final static int IMG_MAPSECTION062 = 528;
	public final static int IMG_MAPSECTION0621 = 529;
	public final static int IMG_MAPSECTION063 = 530;
	public final static int IMG_MAPSECTION0631 = 531;
	public final static int IMG_MAPSECTION064 = 532;
	public final static int IMG_MAPSECTION0641 = 533;
	public final static int IMG_MAPSECTION065 = 534;
	public final static int IMG_MAPSECTION0651 = 535;
	public final static int IMG_MAPSECTION066 = 536;
	public final static int IMG_MAPSECTION0661 = 537;
	public final static int IMG_MAPSECTION067 = 538;
	public final static int IMG_MAPSECTION0671 = 539;
	public final static int IMG_MAPSECTION068 = 540;
	public final static int IMG_MAPSECTION0681 = 541;
	public final static int IMG_MAPSECTION069 = 542;
	public final static int IMG_MAPSECTION0691 = 543;
	/**
	 * The medal row covers 544 to 553. The names start at medal1 with no medal0, and medal10 sorts
	 * second, at 545.
	 */
	public final static int IMG_MEDAL1 = 544;
	public final static int IMG_MEDAL10 = 545;
	public final static int IMG_MEDAL2 = 546;
	public final static int IMG_MEDAL3 = 547;
	public final static int IMG_MEDAL4 = 548;
	public final static int IMG_MEDAL5 = 549;
	public final static int IMG_MEDAL6 = 550;
	public final static int IMG_MEDAL7 = 551;
	public final static int IMG_MEDAL8 = 552;
	public final static int IMG_MEDAL9 = 553;
	/**
	 * The moonTurntable row covers 554 to 563, ten images named 1, 10, 11 and 3 to 9. There is no
	 * moonTurntable2.
	 */
	public final static int IMG_MOONTURNTABLE1 = 554;
	public final static int IMG_MOONTURNTABLE10 = 555;
	public final static int IMG_MOONTURNTABLE11 = 556;
	public final static int IMG_MOONTURNTABLE3 = 557;
	public final static int IMG_MOONTURNTABLE4 = 558;
	public final static int IMG_MOONTURNTABLE5 = 559;
	public final static int IMG_MOONTURNTABLE6 = 560;
	public final static int IMG_MOONTURNTABLE7 = 561;
	public final static int IMG_MOONTURNTABLE8 = 562;
	public final static int IMG_MOONTURNTABLE9 = 563;
	/**
	 * The notice row has two images, 564 and 565.
	 */
	public final static int IMG_NOTICE0 = 564;
	public final static int IMG_NOTICE1 = 565;
	/**
	 * The number row covers 566 to 588, 23 images numbered 0 to 22 in character order, so
	 * IMG_NUMBER2 is 578, not 568.
	 */
	public final static int IMG_NUMBER0 = 566;
	public final static int IMG_NUMBER1 = 567;
	public final static int IMG_NUMBER10 = 568;
	public final static int IMG_NUMBER11 = 569;
	public final static int IMG_NUMBER12 = 570;
	public final static int IMG_NUMBER13 = 571;
	public final static int IMG_NUMBER14 = 572;
	public final static int IMG_NUMBER15 = 573;
	public final static int IMG_NUMBER16 = 574;
	public final static int IMG_NUMBER17 = 575;
	public final static int IMG_NUMBER18 = 576;
	public final static int IMG_NUMBER19 = 577;
	public final static int IMG_NUMBER2 = 578;
	public final static int IMG_NUMBER20 = 579;
	public final static int IMG_NUMBER21 = 580;
	public final static int IMG_NUMBER22 = 581;
	public final static int IMG_NUMBER3 = 582;
	public final static int IMG_NUMBER4 = 583;
	public final static int IMG_NUMBER5 = 584;
	public final static int IMG_NUMBER6 = 585;
	public final static int IMG_NUMBER7 = 586;
	public final static int IMG_NUMBER8 = 587;
	public final static int IMG_NUMBER9 = 588;
	/**
	 * The pet row, {"589","652","pet"}, begins with eleven images whose files are named after
	 * characters, such as aileiwang.png, and it ends with four more such files at 648 to 651. They
	 * sit in this row because the whole row is sorted alphabetically: "a" to "m" come before
	 * "pet", and "t" to "y" after it.
	 */
	public final static int IMG_AILEIWANG = 589;
	public final static int IMG_BEIMUSITA = 590;
	public final static int IMG_DISIMENG = 591;
	public final static int IMG_GELAERFAN = 592;
	public final static int IMG_HANAICILANG = 593;
	public final static int IMG_HUNDUNBINGDU = 594;
	public final static int IMG_HUNDUNJINGHUA = 595;
	public final static int IMG_JIAENQ = 596;
	public final static int IMG_JIEDUN = 597;
	public final static int IMG_KANIGONG = 598;
	public final static int IMG_MIKELASI = 599;
	/**
	 * The pet images start at pet0 with no pet1. The names skip 47 and 1, so IMG_PET0 + n does not
	 * reach petN.
	 */
	public final static int IMG_PET0 = 600;
	public final static int IMG_PET10 = 601;
	public final static int IMG_PET11 = 602;
	public final static int IMG_PET12 = 603;
	public final static int IMG_PET13 = 604;
	public final static int IMG_PET14 = 605;
	public final static int IMG_PET15 = 606;
	public final static int IMG_PET16 = 607;
	public final static int IMG_PET17 = 608;
	public final static int IMG_PET18 = 609;
	public final static int IMG_PET19 = 610;
	public final static int IMG_PET2 = 611;
	public final static int IMG_PET20 = 612;
	public final static int IMG_PET21 = 613;
	public final static int IMG_PET22 = 614;
	public final static int IMG_PET23 = 615;
	public final static int IMG_PET24 = 616;
	public final static int IMG_PET25 = 617;
	public final static int IMG_PET26 = 618;
	public final static int IMG_PET27 = 619;
	public final static int IMG_PET28 = 620;
	public final static int IMG_PET29 = 621;
	public final static int IMG_PET3 = 622;
	public final static int IMG_PET30 = 623;
	public final static int IMG_PET31 = 624;
	public final static int IMG_PET32 = 625;
	public final static int IMG_PET33 = 626;
	public final static int IMG_PET34 = 627;
	public final static int IMG_PET35 = 628;
	public final static int IMG_PET36 = 629;
	public final static int IMG_PET37 = 630;
	public final static int IMG_PET38 = 631;
	public final static int IMG_PET39 = 632;
	public final static int IMG_PET4 = 633;
	public final static int IMG_PET40 = 634;
	public final static int IMG_PET41 = 635;
	public final static int IMG_PET42 = 636;
	public final static int IMG_PET43 = 637;
	public final static int IMG_PET44 = 638;
	public final static int IMG_PET45 = 639;
	public final static int IMG_PET46 = 640;
	public final static int IMG_PET48 = 641;
	public final static int IMG_PET49 = 642;
	public final static int IMG_PET5 = 643;
	public final static int IMG_PET6 = 644;
	public final static int IMG_PET7 = 645;
	public final static int IMG_PET8 = 646;
	public final static int IMG_PET9 = 647;
	/**
	 * Four more character-named images close the pet row at 648 to 651. These are files in
	 * imageNameStr, not the TEXTUREATLAS_ or ANIMATION_ entries that share their names.
	 */
	public final static int IMG_TUOTASIWANG = 648;
	public final static int IMG_XIAOTUOTASI = 649;
	public final static int IMG_XIULANUOSI = 650;
	public final static int IMG_YOUNIJIN = 651;
	/**
	 * The pk row covers 652 to 658, pk0 to pk6. Their order is the same as their numbers, because
	 * every number has a single digit.
	 */
	public final static int IMG_PK0 = 652;
	public final static int IMG_PK1 = 653;
	public final static int IMG_PK2 = 654;
	public final static int IMG_PK3 = 655;
	public final static int IMG_PK4 = 656;
	public final static int IMG_PK5 = 657;
	public final static int IMG_PK6 = 658;
	/**
	 * The pk_ckxx row covers 659 to 662. "pk_" sorts after "pk6" because '_' comes after the
	 * digits.
	 */
	public final static int IMG_PK_CKXX0 = 659;
	public final static int IMG_PK_CKXX1 = 660;
	public final static int IMG_PK_CKXX2 = 661;
	public final static int IMG_PK_CKXX3 = 662;
	/**
	 * The public row starts here at 663. Its files run public0 to public45, skipping 25 and 26,
	 * and end at 706. Then comes suo.png at 707, before the row closes at 708.
	 */
	public final static int IMG_PUBLIC0 = 663;
	public final static int IMG_PUBLIC1 = 664;
	public final static int IMG_PUBLIC10 = 665;
	public final static int IMG_PUBLIC11 = 666;
	public final static int IMG_PUBLIC12 = 667;
	public final static int IMG_PUBLIC13 = 668;
	public final static int IMG_PUBLIC14 = 669;
	public final static int IMG_PUBLIC15 = 670;
	public final static int IMG_PUBLIC16 = 671;
	public final static int IMG_PUBLIC17 = 672;
	public final static int IMG_PUBLIC18 = 673;
	public final static int IMG_PUBLIC19 = 674;
	public final static int IMG_PUBLIC2 = 675;
	public final static int IMG_PUBLIC20 = 676;
	public final static int IMG_PUBLIC21 = 677;
	public final static int IMG_PUBLIC22 = 678;
	public final static int IMG_PUBLIC23 = 679;
	public final static int IMG_PUBLIC24 = 680;
	/**
	 * The names go from 24 to 27, while the indices stay consecutive at 680 and 681.
	 */
	public final static int IMG_PUBLIC27 = 681;
	public final static int IMG_PUBLIC28 = 682;
	public final static int IMG_PUBLIC29 = 683;
	public final static int IMG_PUBLIC3 = 684;
	public final static int IMG_PUBLIC30 = 685;
	public final static int IMG_PUBLIC31 = 686;
	public final static int IMG_PUBLIC32 = 687;
	public final static int IMG_PUBLIC33 = 688;
	public final static int IMG_PUBLIC34 = 689;
	public final static int IMG_PUBLIC35 = 690;
	public final static int IMG_PUBLIC36 = 691;
	public final static int IMG_PUBLIC37 = 692;
	public final static int IMG_PUBLIC38 = 693;
	public final static int IMG_PUBLIC39 = 694;
	public final static int IMG_PUBLIC4 = 695;
	public final static int IMG_PUBLIC40 = 696;
	public final static int IMG_PUBLIC41 = 697;
	public final static int IMG_PUBLIC42 = 698;
	public final static int IMG_PUBLIC43 = 699;
	public final static int IMG_PUBLIC44 = 700;
	public final static int IMG_PUBLIC45 = 701;
	public final static int IMG_PUBLIC5 = 702;
	public final static int IMG_PUBLIC6 = 703;
	public final static int IMG_PUBLIC7 = 704;
	public final static int IMG_PUBLIC8 = 705;
	/**
	 * Last public image, at 706. The next index, 707, is declared earlier as IMG_SUO, so
	 * IMG_RANKINGLIST0 starts at 708 rather than 707.
	 */
	public final static int IMG_PUBLIC9 = 706;
	/**
	 * The rankingList row covers 708 to 725. The names start at 0 and then jump to 10, skipping
	 * rankingList1.
	 */
	public final static int IMG_RANKINGLIST0 = 708;
	public final static int IMG_RANKINGLIST10 = 709;
	public final static int IMG_RANKINGLIST11 = 710;
	public final static int IMG_RANKINGLIST12 = 711;
	public final static int IMG_RANKINGLIST13 = 712;
	public final static int IMG_RANKINGLIST14 = 713;
	public final static int IMG_RANKINGLIST15 = 714;
	public final static int IMG_RANKINGLIST16 = 715;
	public final static int IMG_RANKINGLIST17 = 716;
	public final static int IMG_RANKINGLIST18 = 717;
	public final static int IMG_RANKINGLIST2 = 718;
	public final static int IMG_RANKINGLIST3 = 719;
	public final static int IMG_RANKINGLIST4 = 720;
	public final static int IMG_RANKINGLIST5 = 721;
	public final static int IMG_RANKINGLIST6 = 722;
	public final static int IMG_RANKINGLIST7 = 723;
	public final static int IMG_RANKINGLIST8 = 724;
	public final static int IMG_RANKINGLIST9 = 725;
	/**
	 * The resurrection row covers 726 to 736, eleven images named 0 to 10 in character order.
	 */
	public final static int IMG_RESURRECTION0 = 726;
	public final static int IMG_RESURRECTION1 = 727;
	public final static int IMG_RESURRECTION10 = 728;
	public final static int IMG_RESURRECTION2 = 729;
	public final static int IMG_RESURRECTION3 = 730;
	public final static int IMG_RESURRECTION4 = 731;
	public final static int IMG_RESURRECTION5 = 732;
	public final static int IMG_RESURRECTION6 = 733;
	public final static int IMG_RESURRECTION7 = 734;
	public final static int IMG_RESURRECTION8 = 735;
	public final static int IMG_RESURRECTION9 = 736;
	/**
	 * The settlement row covers 737 to 810, 74 images. The numbers run from 1 to 77 but skip 6, 73
	 * and 74, and there is no settlement0, so 77 minus 3 gives the count.
	 */
	public final static int IMG_SETTLEMENT1 = 737;
	public final static int IMG_SETTLEMENT10 = 738;
	public final static int IMG_SETTLEMENT11 = 739;
	public final static int IMG_SETTLEMENT12 = 740;
	public final static int IMG_SETTLEMENT13 = 741;
	public final static int IMG_SETTLEMENT14 = 742;
	public final static int IMG_SETTLEMENT15 = 743;
	public final static int IMG_SETTLEMENT16 = 744;
	public final static int IMG_SETTLEMENT17 = 745;
	public final static int IMG_SETTLEMENT18 = 746;
	public final static int IMG_SETTLEMENT19 = 747;
	public final static int IMG_SETTLEMENT2 = 748;
	public final static int IMG_SETTLEMENT20 = 749;
	public final static int IMG_SETTLEMENT21 = 750;
	public final static int IMG_SETTLEMENT22 = 751;
	public final static int IMG_SETTLEMENT23 = 752;
	public final static int IMG_SETTLEMENT24 = 753;
	public final static int IMG_SETTLEMENT25 = 754;
	public final static int IMG_SETTLEMENT26 = 755;
	public final static int IMG_SETTLEMENT27 = 756;
	public final static int IMG_SETTLEMENT28 = 757;
	public final static int IMG_SETTLEMENT29 = 758;
	public final static int IMG_SETTLEMENT3 = 759;
	public final static int IMG_SETTLEMENT30 = 760;
	public final static int IMG_SETTLEMENT31 = 761;
	public final static int IMG_SETTLEMENT32 = 762;
	public final static int IMG_SETTLEMENT33 = 763;
	public final static int IMG_SETTLEMENT34 = 764;
	public final static int IMG_SETTLEMENT35 = 765;
	public final static int IMG_SETTLEMENT36 = 766;
	public final static int IMG_SETTLEMENT37 = 767;
	public final static int IMG_SETTLEMENT38 = 768;
	public final static int IMG_SETTLEMENT39 = 769;
	public final static int IMG_SETTLEMENT4 = 770;
	public final static int IMG_SETTLEMENT40 = 771;
	public final static int IMG_SETTLEMENT41 = 772;
	public final static int IMG_SETTLEMENT42 = 773;
	public final static int IMG_SETTLEMENT43 = 774;
	public final static int IMG_SETTLEMENT44 = 775;
	public final static int IMG_SETTLEMENT45 = 776;
	public final static int IMG_SETTLEMENT46 = 777;
	public final static int IMG_SETTLEMENT47 = 778;
	public final static int IMG_SETTLEMENT48 = 779;
	public final static int IMG_SETTLEMENT49 = 780;
	public final static int IMG_SETTLEMENT5 = 781;
	public final static int IMG_SETTLEMENT50 = 782;
	public final static int IMG_SETTLEMENT51 = 783;
	public final static int IMG_SETTLEMENT52 = 784;
	public final static int IMG_SETTLEMENT53 = 785;
	public final static int IMG_SETTLEMENT54 = 786;
	public final static int IMG_SETTLEMENT55 = 787;
	public final static int IMG_SETTLEMENT56 = 788;
	public final static int IMG_SETTLEMENT57 = 789;
	public final static int IMG_SETTLEMENT58 = 790;
	public final static int IMG_SETTLEMENT59 = 791;
	public final static int IMG_SETTLEMENT60 = 792;
	public final static int IMG_SETTLEMENT61 = 793;
	public final static int IMG_SETTLEMENT62 = 794;
	public final static int IMG_SETTLEMENT63 = 795;
	public final static int IMG_SETTLEMENT64 = 796;
	public final static int IMG_SETTLEMENT65 = 797;
	public final static int IMG_SETTLEMENT66 = 798;
	public final static int IMG_SETTLEMENT67 = 799;
	public final static int IMG_SETTLEMENT68 = 800;
	public final static int IMG_SETTLEMENT69 = 801;
	public final static int IMG_SETTLEMENT7 = 802;
	public final static int IMG_SETTLEMENT70 = 803;
	public final static int IMG_SETTLEMENT71 = 804;
	public final static int IMG_SETTLEMENT72 = 805;
	/**
	 * The names jump from SETTLEMENT72 to SETTLEMENT75, while the indices run 805, 806 without a
	 * break.
	 */
	public final static int IMG_SETTLEMENT75 = 806;
	public final static int IMG_SETTLEMENT76 = 807;
	public final static int IMG_SETTLEMENT77 = 808;
	public final static int IMG_SETTLEMENT8 = 809;
	public final static int IMG_SETTLEMENT9 = 810;
	/**
	 * The shop row covers 811 to 848, 38 images, shop0 to shop37.
	 */
	public final static int IMG_SHOP0 = 811;
	public final static int IMG_SHOP1 = 812;
	public final static int IMG_SHOP10 = 813;
	public final static int IMG_SHOP11 = 814;
	public final static int IMG_SHOP12 = 815;
	public final static int IMG_SHOP13 = 816;
	public final static int IMG_SHOP14 = 817;
	public final static int IMG_SHOP15 = 818;
	public final static int IMG_SHOP16 = 819;
	public final static int IMG_SHOP17 = 820;
	public final static int IMG_SHOP18 = 821;
	public final static int IMG_SHOP19 = 822;
	public final static int IMG_SHOP2 = 823;
	public final static int IMG_SHOP20 = 824;
	public final static int IMG_SHOP21 = 825;
	public final static int IMG_SHOP22 = 826;
	public final static int IMG_SHOP23 = 827;
	public final static int IMG_SHOP24 = 828;
	public final static int IMG_SHOP25 = 829;
	public final static int IMG_SHOP26 = 830;
	public final static int IMG_SHOP27 = 831;
	public final static int IMG_SHOP28 = 832;
	public final static int IMG_SHOP29 = 833;
	public final static int IMG_SHOP3 = 834;
	public final static int IMG_SHOP30 = 835;
	public final static int IMG_SHOP31 = 836;
	public final static int IMG_SHOP32 = 837;
	public final static int IMG_SHOP33 = 838;
	public final static int IMG_SHOP34 = 839;
	public final static int IMG_SHOP35 = 840;
	public final static int IMG_SHOP36 = 841;
	public final static int IMG_SHOP37 = 842;
	public final static int IMG_SHOP4 = 843;
	public final static int IMG_SHOP5 = 844;
	public final static int IMG_SHOP6 = 845;
	public final static int IMG_SHOP7 = 846;
	public final static int IMG_SHOP8 = 847;
	public final static int IMG_SHOP9 = 848;
	/**
	 * The signIn row covers 849 to 861, thirteen images numbered 0 to 12.
	 */
	public final static int IMG_SIGNIN0 = 849;
	public final static int IMG_SIGNIN1 = 850;
	public final static int IMG_SIGNIN10 = 851;
	public final static int IMG_SIGNIN11 = 852;
	public final static int IMG_SIGNIN12 = 853;
	public final static int IMG_SIGNIN2 = 854;
	public final static int IMG_SIGNIN3 = 855;
	public final static int IMG_SIGNIN4 = 856;
	public final static int IMG_SIGNIN5 = 857;
	public final static int IMG_SIGNIN6 = 858;
	public final static int IMG_SIGNIN7 = 859;
	public final static int IMG_SIGNIN8 = 860;
	public final static int IMG_SIGNIN9 = 861;
	/**
	 * The statusBar row covers 862 to 877, sixteen images numbered 0 to 15.
	 */
	public final static int IMG_STATUSBAR0 = 862;
	public final static int IMG_STATUSBAR1 = 863;
	public final static int IMG_STATUSBAR10 = 864;
	public final static int IMG_STATUSBAR11 = 865;
	public final static int IMG_STATUSBAR12 = 866;
	public final static int IMG_STATUSBAR13 = 867;
	public final static int IMG_STATUSBAR14 = 868;
	public final static int IMG_STATUSBAR15 = 869;
	public final static int IMG_STATUSBAR2 = 870;
	public final static int IMG_STATUSBAR3 = 871;
	public final static int IMG_STATUSBAR4 = 872;
	public final static int IMG_STATUSBAR5 = 873;
	public final static int IMG_STATUSBAR6 = 874;
	public final static int IMG_STATUSBAR7 = 875;
	public final static int IMG_STATUSBAR8 = 876;
	public final static int IMG_STATUSBAR9 = 877;
	/**
	 * The summerRebate row covers 878 to 893, sixteen images numbered 0 to 15.
	 */
	public final static int IMG_SUMMERREBATE0 = 878;
	public final static int IMG_SUMMERREBATE1 = 879;
	public final static int IMG_SUMMERREBATE10 = 880;
	public final static int IMG_SUMMERREBATE11 = 881;
	public final static int IMG_SUMMERREBATE12 = 882;
	public final static int IMG_SUMMERREBATE13 = 883;
	public final static int IMG_SUMMERREBATE14 = 884;
	public final static int IMG_SUMMERREBATE15 = 885;
	public final static int IMG_SUMMERREBATE2 = 886;
	public final static int IMG_SUMMERREBATE3 = 887;
	public final static int IMG_SUMMERREBATE4 = 888;
	public final static int IMG_SUMMERREBATE5 = 889;
	public final static int IMG_SUMMERREBATE6 = 890;
	public final static int IMG_SUMMERREBATE7 = 891;
	public final static int IMG_SUMMERREBATE8 = 892;
	public final static int IMG_SUMMERREBATE9 = 893;
	/**
	 * The summerSetFont row covers 894 to 906, thirteen images whose numbers are scattered between
	 * 1 and 23. Only the listed ones exist as constants.
	 */
	public final static int IMG_SUMMERSETFONT1 = 894;
	public final static int IMG_SUMMERSETFONT10 = 895;
	public final static int IMG_SUMMERSETFONT11 = 896;
	public final static int IMG_SUMMERSETFONT13 = 897;
	public final static int IMG_SUMMERSETFONT14 = 898;
	public final static int IMG_SUMMERSETFONT2 = 899;
	public final static int IMG_SUMMERSETFONT22 = 900;
	public final static int IMG_SUMMERSETFONT23 = 901;
	public final static int IMG_SUMMERSETFONT3 = 902;
	public final static int IMG_SUMMERSETFONT4 = 903;
	public final static int IMG_SUMMERSETFONT5 = 904;
	public final static int IMG_SUMMERSETFONT6 = 905;
	public final static int IMG_SUMMERSETFONT9 = 906;
	/**
	 * The task row covers 907 to 930, 24 images, task0 to task23.
	 */
	public final static int IMG_TASK0 = 907;
	public final static int IMG_TASK1 = 908;
	public final static int IMG_TASK10 = 909;
	public final static int IMG_TASK11 = 910;
	public final static int IMG_TASK12 = 911;
	public final static int IMG_TASK13 = 912;
	public final static int IMG_TASK14 = 913;
	public final static int IMG_TASK15 = 914;
	public final static int IMG_TASK16 = 915;
	public final static int IMG_TASK17 = 916;
	public final static int IMG_TASK18 = 917;
	public final static int IMG_TASK19 = 918;
	public final static int IMG_TASK2 = 919;
	public final static int IMG_TASK20 = 920;
	public final static int IMG_TASK21 = 921;
	public final static int IMG_TASK22 = 922;
	public final static int IMG_TASK23 = 923;
	public final static int IMG_TASK3 = 924;
	public final static int IMG_TASK4 = 925;
	public final static int IMG_TASK5 = 926;
	public final static int IMG_TASK6 = 927;
	public final static int IMG_TASK7 = 928;
	public final static int IMG_TASK8 = 929;
	public final static int IMG_TASK9 = 930;
	/**
	 * The teach row covers 931 to 939, teach0 to teach8. Every number is a single digit, so here
	 * the index equals IMG_TEACH0 plus the number.
	 */
	public final static int IMG_TEACH0 = 931;
	public final static int IMG_TEACH1 = 932;
	public final static int IMG_TEACH2 = 933;
	public final static int IMG_TEACH3 = 934;
	public final static int IMG_TEACH4 = 935;
	public final static int IMG_TEACH5 = 936;
	public final static int IMG_TEACH6 = 937;
	public final static int IMG_TEACH7 = 938;
	public final static int IMG_TEACH8 = 939;
	/**
	 * The treasureHunt row covers 940 to 960. The names skip 1 and 2, so treasureHunt10 follows
	 * treasureHunt0 directly at 941.
	 */
	public final static int IMG_TREASUREHUNT0 = 940;
	public final static int IMG_TREASUREHUNT10 = 941;
	public final static int IMG_TREASUREHUNT11 = 942;
	public final static int IMG_TREASUREHUNT12 = 943;
	public final static int IMG_TREASUREHUNT13 = 944;
	public final static int IMG_TREASUREHUNT14 = 945;
	public final static int IMG_TREASUREHUNT15 = 946;
	public final static int IMG_TREASUREHUNT16 = 947;
	public final static int IMG_TREASUREHUNT17 = 948;
	public final static int IMG_TREASUREHUNT18 = 949;
	public final static int IMG_TREASUREHUNT19 = 950;
	public final static int IMG_TREASUREHUNT20 = 951;
	public final static int IMG_TREASUREHUNT21 = 952;
	public final static int IMG_TREASUREHUNT22 = 953;
	public final static int IMG_TREASUREHUNT3 = 954;
	public final static int IMG_TREASUREHUNT4 = 955;
	public final static int IMG_TREASUREHUNT5 = 956;
	public final static int IMG_TREASUREHUNT6 = 957;
	public final static int IMG_TREASUREHUNT7 = 958;
	public final static int IMG_TREASUREHUNT8 = 959;
	public final static int IMG_TREASUREHUNT9 = 960;
	/**
	 * The turntable row covers 961 to 965, and it is the last range in packNameStr.
	 */
	public final static int IMG_TURNTABLE0 = 961;
	public final static int IMG_TURNTABLE1 = 962;
	public final static int IMG_TURNTABLE2 = 963;
	public final static int IMG_TURNTABLE3 = 964;
	public final static int IMG_TURNTABLE4 = 965;
	/**
	 * From 966 on, the images belong to no pack row: 0.jpg, 1.png, mapBG.jpg, mapBGLY.jpg and
	 * zhonggao.jpg. They can only be reached through these constants, and four of the five are
	 * .jpg files rather than .png.
	 */
	public final static int IMG_0 = 966;
	public final static int IMG_1 = 967;
	/**
	 * mapBG and mapBGLY are adjacent at 968 and 969. The names end in .jpg, so nothing derived
	 * from the .png groups applies to them.
	 */
	public final static int IMG_MAPBG = 968;
	public final static int IMG_MAPBGLY = 969;
	public final static int IMG_ZHONGGAO = 970;
	/**
	 * One past the highest image index, 970. It equals the length imageNameStr has when every IMG_
	 * constant matches its entry. Adding an image means raising this by one and moving every index
	 * after the insertion point.
	 */
	public final static int IMG_LEN = 971;

	/**
	 * Image file names with extension, in the order of the IMG_ constants from 0 to 970. Slot 707
	 * is "suo.png", and the last five entries are the files outside any pack row. Insert only in
	 * step with the constants and packNameStr, since one extra or lost entry shifts every later
	 * lookup.
	 */
	public final static String[] imageNameStr = { "activeValue1.png",
			"activeValue2.png", "activeValue4.png", "activeValue5.png", "bigmap0.png", "bigmap1.png",
			"bigmap10.png", "bigmap11.png", "bigmap12.png", "bigmap13.png", "bigmap14.png",
			"bigmap15.png", "bigmap16.png", "bigmap2.png", "bigmap3.png", "bigmap4.png", "bigmap5.png",
			"bigmap6.png", "bigmap7.png", "bigmap8.png", "bigmap9.png", "button0.png", "button1.png",
			"button10.png", "button11.png", "button12.png", "button13.png", "button14.png",
			"button15.png", "button16.png", "button17.png", "button18.png", "button19.png",
			"button2.png", "button20.png", "button21.png", "button22.png", "button23.png", "button24.png",
			"button25.png", "button26.png", "button27.png", "button29.png", "button3.png", "button30.png",
			"button31.png", "button32.png", "button33.png", "button34.png", "button35.png",
			"button36.png", "button37.png", "button38.png", "button39.png", "button4.png", "button40.png",
			"button41.png", "button42.png", "button43.png", "button44.png", "button45.png",
			"button46.png", "button47.png", "button48.png", "button49.png", "button5.png", "button50.png",
			"button52.png", "button53.png", "button54.png", "button55.png", "button56.png",
			"button57.png", "button58.png", "button59.png", "button6.png", "button60.png", "button61.png",
			"button7.png", "button8.png", "button9.png", "character100.png", "character101.png",
			"character102.png", "character103.png", "character10a.png", "character10b.png",
			"character111.png", "character112.png", "character113.png", "character114.png",
			"character115.png", "character116.png", "character117.png", "character118.png",
			"character119.png", "character11a.png", "character11b.png", "character120.png",
			"character121.png", "character122.png", "character123.png", "character124.png",
			"character125.png", "character126.png", "character127.png", "character128.png",
			"character129.png", "character12a.png", "character12b.png", "character130.png",
			"character131.png", "character132.png", "character133.png", "character134.png",
			"character135.png", "character136.png", "character137.png", "character138.png",
			"character139.png", "character13a.png", "character13b.png", "character140.png",
			"character141.png", "character142.png", "character143.png", "character144.png",
			"character145.png", "character146.png", "character147.png", "character148.png",
			"character14a.png", "character14b.png", "character153.png", "character154.png",
			"character155.png", "character156.png", "character157.png", "character158.png",
			"character159.png", "character15a.png", "character15b.png", "character160.png",
			"character161.png", "character162.png", "character163.png", "character164.png",
			"character165.png", "character166.png", "character167.png", "character168.png",
			"character169.png", "character16a.png", "character16b.png", "character170.png",
			"character171.png", "character172.png", "character173.png", "character176.png",
			"character177.png", "character178.png", "character17a.png", "character17b.png",
			"character18a.png", "character18b.png", "character19a.png", "character19b.png",
			"character1a.png", "character1b.png", "character20a.png", "character20b.png",
			"character21a.png", "character21b.png", "character22a.png", "character22b.png",
			"character2a.png", "character2b.png", "character3a.png", "character3b.png",
			"character4a.png", "character4b.png", "character5a.png", "character5b.png",
			"character6a.png", "character6b.png", "character7a.png", "character7b.png",
			"character88.png", "character89.png", "character8a.png", "character8b.png",
			"character90.png", "character91.png", "character92.png", "character93.png",
			"character94.png", "character95.png", "character96.png", "character97.png",
			"character98.png", "character99.png", "character9a.png", "character9b.png", "cover0.png",
			"cover1.png", "equipment0.png", "equipment1.png", "equipment10.png", "equipment11.png",
			"equipment12.png", "equipment13.png", "equipment14.png", "equipment15.png",
			"equipment16.png", "equipment17.png", "equipment18.png", "equipment19.png",
			"equipment2.png", "equipment20.png", "equipment21.png", "equipment22.png",
			"equipment23.png", "equipment24.png", "equipment25.png", "equipment26.png",
			"equipment27.png", "equipment28.png", "equipment29.png", "equipment3.png",
			"equipment30.png", "equipment31.png", "equipment32.png", "equipment33.png",
			"equipment34.png", "equipment35.png", "equipment36.png", "equipment37.png",
			"equipment38.png", "equipment39.png", "equipment4.png", "equipment40.png",
			"equipment41.png", "equipment42.png", "equipment43.png", "equipment44.png",
			"equipment45.png", "equipment46.png", "equipment47.png", "equipment48.png",
			"equipment49.png", "equipment5.png", "equipment50.png", "equipment51.png",
			"equipment52.png", "equipment53.png", "equipment54.png", "equipment55.png",
			"equipment56.png", "equipment57.png", "equipment58.png", "equipment59.png",
			"equipment6.png", "equipment60.png", "equipment7.png", "equipment8.png", "equipment9.png",
			"gift0.png", "gift1.png", "gift10.png", "gift11.png", "gift12.png", "gift13.png", "gift14.png",
			"gift15.png", "gift16.png", "gift17.png", "gift18.png", "gift19.png", "gift2.png", "gift20.png",
			"gift21.png", "gift22.png", "gift23.png", "gift24.png", "gift25.png", "gift26.png", "gift27.png",
			"gift28.png", "gift29.png", "gift3.png", "gift30.png", "gift31.png", "gift32.png", "gift33.png",
			"gift34.png", "gift35.png", "gift36.png", "gift37.png", "gift38.png", "gift39.png", "gift4.png",
			"gift40.png", "gift41.png", "gift44.png", "gift46.png", "gift47.png", "gift48.png", "gift49.png",
			"gift5.png", "gift51.png", "gift52.png", "gift53.png", "gift54.png", "gift55.png", "gift56.png",
			"gift57.png", "gift58.png", "gift59.png", "gift6.png", "gift60.png", "gift7.png", "gift70.png",
			"gift71.png", "gift72.png", "gift73.png", "gift74.png", "gift75.png", "gift76.png", "gift77.png",
			"gift78.png", "gift8.png", "gift9.png", "head0.png", "head1.png", "head10.png", "head11.png",
			"head12.png", "head13.png", "head2.png", "head3.png", "head4.png", "head5.png", "head6.png",
			"head7.png", "head8.png", "head9.png", "helpAndAbout0.png", "helpAndAbout1.png",
			"helpAndAbout10.png", "helpAndAbout11.png", "helpAndAbout12.png",
			"helpAndAbout13.png", "helpAndAbout14.png", "helpAndAbout15.png", "helpAndAbout16.png",
			"helpAndAbout17.png", "helpAndAbout2.png", "helpAndAbout3.png", "helpAndAbout4.png",
			"helpAndAbout5.png", "helpAndAbout6.png", "helpAndAbout7.png", "helpAndAbout8.png",
			"helpAndAbout9.png", "jchd0.png", "jchd1.png", "jchd2.png", "jchd3.png", "lucKDraw0.png",
			"lucKDraw1.png", "lucKDraw14.png", "lucKDraw15.png", "lucKDraw16.png", "lucKDraw17.png",
			"lucKDraw18.png", "lucKDraw19.png", "lucKDraw2.png", "lucKDraw20.png", "lucKDraw21.png",
			"lucKDraw22.png", "lucKDraw23.png", "lucKDraw24.png", "lucKDraw25.png", "lucKDraw26.png",
			"mainInterface0.png", "mainInterface1.png", "mainInterface10.png",
			"mainInterface11.png", "mainInterface12.png", "mainInterface13.png",
			"mainInterface14.png", "mainInterface15.png", "mainInterface16.png",
			"mainInterface2.png", "mainInterface3.png", "mainInterface4.png", "mainInterface5.png",
			"mainInterface6.png", "mainInterface7.png", "mainInterface8.png",
			"mainInterface9.png", "mapDecorate0.png", "mapDecorate1.png", "mapDecorate10.png",
			"mapDecorate11.png", "mapDecorate12.png", "mapDecorate13.png", "mapDecorate14.png",
			"mapDecorate15.png", "mapDecorate16.png", "mapDecorate17.png", "mapDecorate18.png",
			"mapDecorate19.png", "mapDecorate2.png", "mapDecorate20.png", "mapDecorate21.png",
			"mapDecorate22.png", "mapDecorate23.png", "mapDecorate24.png", "mapDecorate3.png",
			"mapDecorate4.png", "mapDecorate5.png", "mapDecorate6.png", "mapDecorate7.png",
			"mapDecorate8.png", "mapDecorate9.png", "mapSection011.png", "mapSection0111.png",
			"mapSection012.png", "mapSection0121.png", "mapSection013.png", "mapSection0131.png",
			"mapSection014.png", "mapSection0141.png", "mapSection015.png", "mapSection0151.png",
			"mapSection016.png", "mapSection0161.png", "mapSection017.png", "mapSection0171.png",
			"mapSection018.png", "mapSection0181.png", "mapSection019.png", "mapSection0191.png",
			"mapSection020.png", "mapSection0201.png", "mapSection021.png", "mapSection0211.png",
			"mapSection022.png", "mapSection0221.png", "mapSection023.png", "mapSection0231.png",
			"mapSection024.png", "mapSection0241.png", "mapSection025.png", "mapSection0251.png",
			"mapSection026.png", "mapSection0261.png", "mapSection027.png", "mapSection0271.png",
			"mapSection028.png", "mapSection0281.png", "mapSection029.png", "mapSection0291.png",
			"mapSection030.png", "mapSection0301.png", "mapSection031.png", "mapSection0311.png",
			"mapSection032.png", "mapSection0321.png", "mapSection033.png", "mapSection0331.png",
			"mapSection034.png", "mapSection0341.png", "mapSection035.png", "mapSection0351.png",
			"mapSection036.png", "mapSection0361.png", "mapSection037.png", "mapSection0371.png",
			"mapSection038.png", "mapSection0381.png", "mapSection039.png", "mapSection0391.png",
			"mapSection040.png", "mapSection0401.png", "mapSection041.png", "mapSection0411.png",
			"mapSection042.png", "mapSection0421.png", "mapSection043.png", "mapSection0431.png",
			"mapSection044.png", "mapSection0441.png", "mapSection045.png", "mapSection0451.png",
			"mapSection046.png", "mapSection0461.png", "mapSection047.png", "mapSection0471.png",
			"mapSection048.png", "mapSection0481.png", "mapSection049.png", "mapSection0491.png",
			"mapSection050.png", "mapSection0501.png", "mapSection051.png", "mapSection0511.png",
			"mapSection052.png", "mapSection0521.png", "mapSection053.png", "mapSection0531.png",
			"mapSection054.png", "mapSection0541.png", "mapSection055.png", "mapSection0551.png",
			"mapSection056.png", "mapSection0561.png", "mapSection057.png", "mapSection0571.png",
			"mapSection058.png", "mapSection0581.png", "mapSection059.png", "mapSection0591.png",
			"mapSection060.png", "mapSection0601.png", "mapSection061.png", "mapSection0611.png",
			"mapSection062.png", "mapSection0621.png", "mapSection063.png", "mapSection0631.png",
			"mapSection064.png", "mapSection0641.png", "mapSection065.png", "mapSection0651.png",
			"mapSection066.png", "mapSection0661.png", "mapSection067.png", "mapSection0671.png",
			"mapSection068.png", "mapSection0681.png", "mapSection069.png", "mapSection0691.png",
			"medal1.png", "medal10.png", "medal2.png", "medal3.png", "medal4.png", "medal5.png", "medal6.png",
			"medal7.png", "medal8.png", "medal9.png", "moonTurntable1.png", "moonTurntable10.png",
			"moonTurntable11.png", "moonTurntable3.png", "moonTurntable4.png",
			"moonTurntable5.png", "moonTurntable6.png", "moonTurntable7.png", "moonTurntable8.png",
			"moonTurntable9.png", "notice0.png", "notice1.png", "number0.png", "number1.png",
			"number10.png", "number11.png", "number12.png", "number13.png", "number14.png", "number15.png",
			"number16.png", "number17.png", "number18.png", "number19.png", "number2.png", "number20.png",
			"number21.png", "number22.png", "number3.png", "number4.png", "number5.png", "number6.png",
			"number7.png", "number8.png", "number9.png", "aileiwang.png", "beimusita.png", "disimeng.png",
			"gelaerfan.png", "hanaicilang.png", "hundunbingdu.png", "hundunjinghua.png",
			"jiaenQ.png", "jiedun.png", "kanigong.png", "mikelasi.png", "pet0.png", "pet10.png", "pet11.png",
			"pet12.png", "pet13.png", "pet14.png", "pet15.png", "pet16.png", "pet17.png", "pet18.png", "pet19.png",
			"pet2.png", "pet20.png", "pet21.png", "pet22.png", "pet23.png", "pet24.png", "pet25.png", "pet26.png",
			"pet27.png", "pet28.png", "pet29.png", "pet3.png", "pet30.png", "pet31.png", "pet32.png", "pet33.png",
			"pet34.png", "pet35.png", "pet36.png", "pet37.png", "pet38.png", "pet39.png", "pet4.png", "pet40.png",
			"pet41.png", "pet42.png", "pet43.png", "pet44.png", "pet45.png", "pet46.png", "pet48.png",
			"pet49.png", "pet5.png", "pet6.png", "pet7.png", "pet8.png", "pet9.png", "tuotasiwang.png",
			"xiaotuotasi.png", "xiulanuosi.png", "younijin.png", "pk0.png", "pk1.png", "pk2.png", "pk3.png",
			"pk4.png", "pk5.png", "pk6.png", "pk_ckxx0.png", "pk_ckxx1.png", "pk_ckxx2.png", "pk_ckxx3.png",
			"public0.png", "public1.png", "public10.png", "public11.png", "public12.png", "public13.png",
			"public14.png", "public15.png", "public16.png", "public17.png", "public18.png",
			"public19.png", "public2.png", "public20.png", "public21.png", "public22.png",
			"public23.png", "public24.png", "public27.png", "public28.png", "public29.png",
			"public3.png", "public30.png", "public31.png", "public32.png", "public33.png", "public34.png",
			"public35.png", "public36.png", "public37.png", "public38.png", "public39.png", "public4.png",
			"public40.png", "public41.png", "public42.png", "public43.png", "public44.png",
			"public45.png", "public5.png", "public6.png", "public7.png", "public8.png", "public9.png",
			"suo.png", "rankingList0.png", "rankingList10.png", "rankingList11.png",
			"rankingList12.png", "rankingList13.png", "rankingList14.png", "rankingList15.png",
			"rankingList16.png", "rankingList17.png", "rankingList18.png", "rankingList2.png",
			"rankingList3.png", "rankingList4.png", "rankingList5.png", "rankingList6.png",
			"rankingList7.png", "rankingList8.png", "rankingList9.png", "resurrection0.png",
			"resurrection1.png", "resurrection10.png", "resurrection2.png", "resurrection3.png",
			"resurrection4.png", "resurrection5.png", "resurrection6.png", "resurrection7.png",
			"resurrection8.png", "resurrection9.png", "settlement1.png", "settlement10.png",
			"settlement11.png", "settlement12.png", "settlement13.png", "settlement14.png",
			"settlement15.png", "settlement16.png", "settlement17.png", "settlement18.png",
			"settlement19.png", "settlement2.png", "settlement20.png", "settlement21.png",
			"settlement22.png", "settlement23.png", "settlement24.png", "settlement25.png",
			"settlement26.png", "settlement27.png", "settlement28.png", "settlement29.png",
			"settlement3.png", "settlement30.png", "settlement31.png", "settlement32.png",
			"settlement33.png", "settlement34.png", "settlement35.png", "settlement36.png",
			"settlement37.png", "settlement38.png", "settlement39.png", "settlement4.png",
			"settlement40.png", "settlement41.png", "settlement42.png", "settlement43.png",
			"settlement44.png", "settlement45.png", "settlement46.png", "settlement47.png",
			"settlement48.png", "settlement49.png", "settlement5.png", "settlement50.png",
			"settlement51.png", "settlement52.png", "settlement53.png", "settlement54.png",
			"settlement55.png", "settlement56.png", "settlement57.png", "settlement58.png",
			"settlement59.png", "settlement60.png", "settlement61.png", "settlement62.png",
			"settlement63.png", "settlement64.png", "settlement65.png", "settlement66.png",
			"settlement67.png", "settlement68.png", "settlement69.png", "settlement7.png",
			"settlement70.png", "settlement71.png", "settlement72.png", "settlement75.png",
			"settlement76.png", "settlement77.png", "settlement8.png", "settlement9.png", "shop0.png",
			"shop1.png", "shop10.png", "shop11.png", "shop12.png", "shop13.png", "shop14.png", "shop15.png",
			"shop16.png", "shop17.png", "shop18.png", "shop19.png", "shop2.png", "shop20.png", "shop21.png",
			"shop22.png", "shop23.png", "shop24.png", "shop25.png", "shop26.png", "shop27.png", "shop28.png",
			"shop29.png", "shop3.png", "shop30.png", "shop31.png", "shop32.png", "shop33.png", "shop34.png",
			"shop35.png", "shop36.png", "shop37.png", "shop4.png", "shop5.png", "shop6.png", "shop7.png",
			"shop8.png", "shop9.png", "signIn0.png", "signIn1.png", "signIn10.png", "signIn11.png",
			"signIn12.png", "signIn2.png", "signIn3.png", "signIn4.png", "signIn5.png", "signIn6.png",
			"signIn7.png", "signIn8.png", "signIn9.png", "statusBar0.png", "statusBar1.png",
			"statusBar10.png", "statusBar11.png", "statusBar12.png", "statusBar13.png",
			"statusBar14.png", "statusBar15.png", "statusBar2.png", "statusBar3.png", "statusBar4.png",
			"statusBar5.png", "statusBar6.png", "statusBar7.png", "statusBar8.png", "statusBar9.png",
			"summerRebate0.png", "summerRebate1.png", "summerRebate10.png", "summerRebate11.png",
			"summerRebate12.png", "summerRebate13.png", "summerRebate14.png",
			"summerRebate15.png", "summerRebate2.png", "summerRebate3.png", "summerRebate4.png",
			"summerRebate5.png", "summerRebate6.png", "summerRebate7.png", "summerRebate8.png",
			"summerRebate9.png", "summerSetFont1.png", "summerSetFont10.png",
			"summerSetFont11.png", "summerSetFont13.png", "summerSetFont14.png",
			"summerSetFont2.png", "summerSetFont22.png", "summerSetFont23.png",
			"summerSetFont3.png", "summerSetFont4.png", "summerSetFont5.png", "summerSetFont6.png",
			"summerSetFont9.png", "task0.png", "task1.png", "task10.png", "task11.png", "task12.png",
			"task13.png", "task14.png", "task15.png", "task16.png", "task17.png", "task18.png", "task19.png",
			"task2.png", "task20.png", "task21.png", "task22.png", "task23.png", "task3.png", "task4.png",
			"task5.png", "task6.png", "task7.png", "task8.png", "task9.png", "teach0.png", "teach1.png",
			"teach2.png", "teach3.png", "teach4.png", "teach5.png", "teach6.png", "teach7.png", "teach8.png",
			"treasureHunt0.png", "treasureHunt10.png", "treasureHunt11.png", "treasureHunt12.png",
			"treasureHunt13.png", "treasureHunt14.png", "treasureHunt15.png", "treasureHunt16.png",
			"treasureHunt17.png", "treasureHunt18.png", "treasureHunt19.png",
			"treasureHunt20.png", "treasureHunt21.png", "treasureHunt22.png", "treasureHunt3.png",
			"treasureHunt4.png", "treasureHunt5.png", "treasureHunt6.png", "treasureHunt7.png",
			"treasureHunt8.png", "treasureHunt9.png", "turntable0.png", "turntable1.png",
			"turntable2.png", "turntable3.png", "turntable4.png", "0.jpg", "1.png", "mapBG.jpg", "mapBGLY.jpg",
			"zhonggao.jpg" };

}
