package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilenameFilter;

/** 资源 文件路径 URL */
public abstract class GRes
{
    /** 数据 路径 */
    private static final String FILE_PATH_DATA = "data/";
    /** 地图数据 路径 */
    private static final String FILE_PATH_DATA_MAP = "data/map/";
    /** Spine 路径 */
    private static final String FILE_PATH_SPINE = "spine/";

    /** 单个纹理大图 路径 */
    private static final String FILE_PATH_IMAGEALL = "imageAll/";
    /** TextureAtlas路径 */
    private static final String FILE_PATH_TEXTURE_ATLAS = "textureAtlas/";
    /** 图片 路径 */
    private static final String FILE_PATH_TEXTURE = "imageOther/";

    /** 字体 路径 */
    private static final String FILE_PATH_FONT = "font/";
    /** 音效 路径 */
    private static final String FILE_PATH_SOUND = "sound/";
    /** 角色图片 动画 路径 */
    private static final String FILE_PATH_ANIMATION = "animation/";
    /** 角色动作 Action 路径 */
    private static final String FILE_PATH_ACTION = "action/";
    /** 特效 粒子 路径 */
    private static final String FILE_PATH_GAMEPARTICLE = "gameParticle/";
    /** UI 粒子 路径 */
    private static final String FILE_PATH_UIPARTICLE = "UIparticle/";
    /** 脚本 路径 */
    private static final String FILE_PATH_SCRIPT = "script/";

    /** 图片 缩小时的滤波方式 */
    public static Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
    /** 图片 放大时的滤波方式 */
    public static Texture.TextureFilter magFilter = Texture.TextureFilter.Linear;
    /** 字体 */
    private static BitmapFont defaultFont = null;


    /**
     * 获取地图存放路径
     * @param fileName
     * @return
     */
    public static String getDataMapPath(String fileName){
        return FILE_PATH_DATA_MAP + fileName;
    }

    /**
     * 获取Spine存放路径
     * @param fileName
     * @return
     */
    public static String getSpinePath(String fileName){
        return FILE_PATH_SPINE + fileName;
    }

    /**
     * 获取资源文件
     * 获取全部图片打包存放在单张图片路径
     * @param fileName
     * @return 图片路径
     */
    public static String getImageAllPath(String fileName){
        // The extension is added here, so fileName must not include ".atlas".
        return FILE_PATH_IMAGEALL + fileName + ".atlas";
    }

    /**
     * 获取Spine图集资源
     * @param packName
     * @return 获取纹理图集 TextureAtlas
     */
    public static TextureAtlas loadSpineTextureAtlas(String packName) {
        // Unlike the other atlas loaders, the Spine atlas is loaded without flipping.
        TextureAtlas atlas = new TextureAtlas(GRes.openFileHandle(GRes.getSpinePath(packName+".atlas")));
        initTextureAtlas(atlas);
        return atlas;
    }

    public static FileHandle loadSpineJsonData(String jsonName) {
        return GRes.openFileHandle(GRes.getSpinePath(jsonName+".json"));
    }

    /**
     * 设置 滤波器
     * @param texture texture
     */
    public static void setTextureFilter(Texture texture){
        // Uses the current static filters, so changing minFilter or magFilter only affects
        // textures loaded or filtered afterwards.
        texture.setFilter(minFilter, magFilter);
    }

    /**
     * 获取资源文件
     * 获取图片路径
     * @param fileName
     * @return 图片路径
     */
    public static String getTexturePath(String fileName){
        return FILE_PATH_TEXTURE + fileName;
    }

    /**
     * 获取 图集 纹理集合 路径
     * pack
     * @param packName
     * @return String 图集路径
     */
    public static String getTextureAtlasPath(String packName) {
        // The ".pack" extension is added here, so packName is the bare name.
        return FILE_PATH_TEXTURE_ATLAS + packName+".pack";
    }

    /**
     * 获取 字体路径
     * @param fontName
     * @return String 字体位置
     */
    public static String getFontPath(String fontName) {
        return FILE_PATH_FONT + fontName;
    }

    /**
     * 获取 音效存放路径
     * @param soundName
     * @return String音效路径
     */
    public static String getSoundPath(String soundName) {
        return FILE_PATH_SOUND + soundName;
    }

    /**
     * 获取 粒子特效 存放路径
     * @param particleName 特效名称
     * @return 总特效路径
     */
    public static String getParticlePath(String particleName){
        for (int i = 0; i < PAK_ASSETS.GAMEPARTICLE_NAME.length; i++) {
            if(particleName.equals(PAK_ASSETS.GAMEPARTICLE_NAME[i])){
                return FILE_PATH_GAMEPARTICLE + particleName;
            }
        }
        // Any name not in the game particle list, including an unknown one, resolves to the UI
        // particle folder. A null name throws on equals.
        return FILE_PATH_UIPARTICLE + particleName;

    }

    /**
     * 獲取貼圖動態圖路徑
     * @param animationeName
     * @return 动态图路徑
     */
    public static String getAnimationPath(String animationeName){
        return FILE_PATH_ANIMATION + animationeName;
    }

    /**
     * 获取动画
     * @param actionScriptName 动画脚本名称
     * @return 动画脚本路径
     */
    public static String getActionPath(String actionScriptName) {
        return FILE_PATH_ACTION + actionScriptName;
    }

    /**
     * 獲取存放路徑
     * @param dataName
     * @return 数据存放路徑
     */
    public static String getDataPath(String dataName){
        return FILE_PATH_DATA + dataName;
    }

    /**
     * 获取 脚本 存放路径
     * @param fileName
     * @return 脚本路径
     */
    public static String getScriptPath(String fileName){
        return FILE_PATH_SCRIPT + fileName;
    }

    /**
     * 开启文件句柄
     * @param path 路径
     * @return FileHandle 文件句柄
     */
    public static FileHandle openFileHandle(String path) {
        // Every loader in this class goes through here, so all assets resolve against local
        // storage rather than internal or classpath files.
        return Gdx.files.local(path);
    }

    public static DataInputStream openInputStream(String path) {
        FileHandle file = openFileHandle(path);
        // The caller owns the returned stream and must close it.
        return new DataInputStream(file.read());
    }

    /**
     * 加载pix文件
     * @param textureName 纹理文件
     * @return 图片
     */
    public static Pixmap loadPixmap(String textureName) {
        Pixmap pixmap = new Pixmap(openFileHandle(getTexturePath(textureName)));
        return pixmap;
    }
    /**
     * 打印目录下的文件列表
     * @param path
     * @return 始终为 null
     */
    public static TextureRegion[] loadTextureRegions(String path,String[] filter) {
        File file = new File(path);
        FilenameFilter filenameFilter = null;
        if(filter!=null){
            filenameFilter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return false;
                }
            };

        }

        System.out.println(file.list(filenameFilter));
        return null;
    }

    /**
     * 获取纹理texture 只是一张图 并没有分割描述
     * @param textureName(图片)
     *            图片名称+后缀
     * @return 纹理texture
     */
    public static Texture loadTexture(String textureName) {
        Texture texture = new Texture(openFileHandle(getTexturePath(textureName)));
        setTextureFilter(texture);
        return texture;
    }

    /**
     * 获得 纹理范围TextureRegion
     * @param textureName
     * @return 纹理范围TextureRegion
     */
    public static TextureRegion loadTextureRegion(String textureName) {
        TextureRegion textureRegion = new TextureRegion(loadTexture(textureName));
        // Flip vertically so the region draws upright under a y-down camera.
        textureRegion.flip(false, true);
        setTextureFilter(textureRegion.getTexture());
        return textureRegion;
    }

    /**
     * 获得 纹理范围TextureRegion
     * @param textureName 图片名称
     * @return 纹理范围TextureRegion
     */
    public static TextureRegion loadTextureRegion(String textureName, int x, int y, int w, int h) {
        TextureRegion textureRegion = new TextureRegion(loadTexture(textureName),x,y,w, h);
        // The x, y, w and h values are pixel coordinates in the texture before the flip is
        // applied.
        textureRegion.flip(false, true);
        setTextureFilter(textureRegion.getTexture());
        return textureRegion;
    }

    /**
     * 分割 纹理
     * @param texture
     * @param tileWidth
     * @param tileHeight
     * @return 纹理范围数组
     */
    public static TextureRegion[][] textureSplit(Texture texture, int tileWidth, int tileHeight) {
        setTextureFilter(texture);
        //得到分割后的 纹理范围TextureRegion
        TextureRegion[][] tmp = TextureRegion.split(texture, tileWidth, tileHeight);
        //上下翻转 里面的所有 纹理范围
        for (int i = 0; i < tmp.length; i++) {
            for (int j = 0; j < tmp[i].length; j++) {
                // split returns unflipped cells, so each one is flipped on its own to match the
                // other y-down regions.
                tmp[i][j].flip(false, true);
            }
        }
        return tmp;
    }

    /**
     * 获取 纹理集 TextureAtlas
     * @param packName 纹理集名称(pack)
     * @return 纹理集 TextureAtlas
     */
    public static TextureAtlas loadTextureAtlas(String packName) {
        // Loaded with flip set to true, so regions come out y-down like the single textures and
        // fonts here.
        TextureAtlas atlas = new TextureAtlas(openFileHandle(getTextureAtlasPath(packName)), true);
        initTextureAtlas(atlas);
        return atlas;
    }

    /**
     * 获取 纹理集 TextureAtlas
     * @param packName 纹理集名称(atlas)
     * @return 纹理集 TextureAtlas
     */
    public static TextureAtlas loadImageAllAtlas(String packName) {
        // Same as the pack loader but for the ".atlas" files under imageAll, also flipped.
        TextureAtlas atlas = new TextureAtlas(openFileHandle(getImageAllPath(packName)), true);
        initTextureAtlas(atlas);
        return atlas;
    }

    /**
     * 获取 png 字体
     * @param fontName 字体名称
     * @return 字体
     */
    public static BitmapFont loadFont(String fontName) {
        // The font is loaded flipped to match the y-down regions.
        BitmapFont font = new BitmapFont(openFileHandle(getFontPath(fontName)),true);
        setTextureFilter(font.getRegion().getTexture());
        return font;
    }

    /**
     * 获取系统字体
     * @return BitmapFont系统字体
     */
    public static BitmapFont loadDefaultFont() {
        // The default font is created once and shared by every caller. Disposing it leaves later
        // callers with a released font.
        if (null == defaultFont) {
            defaultFont = new BitmapFont(true);
            setTextureFilter(defaultFont.getRegion().getTexture());
        }
        return defaultFont;
    }

    /**
     * 获取 音效
     * @param soundName 音效译名
     * @return 音效
     */
    public static Sound loadSoundEffect(String soundName) {
        // Sound is meant for short effects; Music streams and is used for longer tracks.
        return Gdx.audio.newSound(openFileHandle(getSoundPath(soundName)));
    }

    public static Music loadSBGMusic(String soundName) {
        return Gdx.audio.newMusic(openFileHandle(getSoundPath(soundName)));
    }

    /**
     * 为纹理集的所有texture设置滤波器
     * @param atlas 纹理集
     */
    public static void initTextureAtlas(TextureAtlas atlas){
        ObjectSet<Texture> set = atlas.getTextures();
        // Every page texture of the atlas gets the shared min and mag filters.
        for (Texture texture : set) {
            setTextureFilter(texture);
        }
    }

    /**
     * 复制 TextureRegion
     * 和原对象使用同一个纹理集
     * @param region
     * @param x
     * @param y
     * @param w
     * @param h
     * @return 复制后新的 TextureRegion
     */
    public static TextureRegion createRegionFromTextureRegion(TextureRegion region, int x, int y, int w, int h) {
        int ox = region.getRegionX();
        // Regions built here are flipped, so getRegionY reports the bottom edge; subtracting the
        // height gives the top edge. For example, a region at y 100 with height 50 reports 150,
        // and oy becomes 100.
        int oy = region.getRegionY()-region.getRegionHeight();
        // x and y are offsets inside the source region, not texture coordinates. The new region
        // shares the source texture, so disposing either one frees that texture for both.
        TextureRegion newRegion = new TextureRegion(region.getTexture(),ox+x,oy+y,w,h);
        // Flip the result so it matches the other y-down regions returned by this class.
        newRegion.flip(false, true);
        return newRegion;
    }

    /**
     * 复制 AtlasRegion
     * 和原对象使用同一个纹理集
     * @param region
     * @param x
     * @param y
     * @param w
     * @param h
     * @return 复制后新的 AtlasRegion
     */
    public static TextureAtlas.AtlasRegion createRegionFromAtlasRegion(TextureAtlas.AtlasRegion region, int x, int y, int w, int h) {
        int originalHeight = 0;
        if(region.rotate){
            // A rotated atlas region is stored sideways in the texture, so its height in texture
            // space is the region width.
            originalHeight = region.getRegionWidth();
        }else{
            originalHeight = region.getRegionHeight();
        }

        int ox = region.getRegionX();
        // Same bottom-to-top correction as for a plain TextureRegion, using the texture-space
        // height found above.
        int oy = region.getRegionY()-originalHeight;
        // For a rotated region, width and height are swapped so the new rectangle is laid out
        // sideways in the texture, like its source.
        TextureAtlas.AtlasRegion newRegion = new TextureAtlas.AtlasRegion(region.getTexture(),ox+x,oy+y,region.rotate?h:w,region.rotate?w:h);
        // Carry the rotate flag over so drawing code turns the new region back upright.
        newRegion.rotate = region.rotate;
        newRegion.flip(false, true);
        return newRegion;
    }

    /**
     * 获得数据文件
     * @param fullName 文件路径 带扩展名
     * @return 数据文件 String
     */
    public static String readTextFile(String fullName) {
        StringBuffer buff = new StringBuffer();
        BufferedReader br = null;
        try {
            FileHandle file = openFileHandle(fullName);
            br = new BufferedReader(file.reader("UTF-8"));
            String line = null;
            while (null != (line = br.readLine())) {
                // readLine drops line terminators, so lines are joined with no separator. For
                // example, "a\nb" becomes "ab".
                buff.append(line);
            }
            return buff.toString();
        } catch (Exception e) {
            System.out.println("readTextFile Error : " + fullName);
            e.printStackTrace();
        } finally {
            // The reader is closed on both the success and failure paths.
            StreamUtils.closeQuietly(br);
        }
        // On any read or decoding failure the error is printed and null is returned, so callers
        // must check for null.
        return null;

    }

}
