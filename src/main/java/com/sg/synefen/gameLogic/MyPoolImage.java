/*
 * A pooled scene2d actor that draws one texture region at an anchor-adjusted position, with
 * optional additive blending, an optional texture clip rectangle and a check area whose offset
 * shifts the drawing. The getInstance overloads obtain an instance, set its region and then call
 * init. free detaches the image and returns it to the pool once, and the pool calls reset, which
 * restores defaults and frees any attached particle sprite. A static block fills the pool with 400
 * instances up front. An image with flag 14 makes its attached particle sprite follow the image's
 * centre each frame while the game is in ST_RUN or ST_USEITEM.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;

/**
 * 从对象池中获取的Image。
 * <p>
 * <b>注意的是：</b>当要废弃该对象时，最好调用 free()而不是remove(),
 * remove():只是把对象从场景中移除；free():把对象从场景移除同时归还给对象池
 * </p>
 * <p>
 * 可通过【setIsSuperposition()】,来设定当前的Image图片是否进行图片叠加绘制（利用GL_SRC_ALPHA,
 * GL_ONE）
 * </p>
 * 可通过设置setFlag(type) 来设置对象标记，以供得到对象是可进行碰撞判断。
 */
public class MyPoolImage extends Actor implements Pool.Poolable {
    /**
     * 对象池的初始容量
     */
    final static int POOLMIN = 100;
    /**
     * 对象池的初始容量为{@value #POOLMIN}，最大为{@code [POOLMIN*4]}
     */
    static Pool<MyPoolImage> pool = new Pool<MyPoolImage>(POOLMIN, POOLMIN * 4) {
        // Used only when the pool's free list is empty.
        protected MyPoolImage newObject() {
            return new MyPoolImage();
        }
    };
    static {
        // Prefills POOLMIN*4 = 400, the pool's maximum, so the pool starts full.
        for (int i = 0; i < MyPoolImage.POOLMIN * 4; i++) {
            pool.free(new MyPoolImage());
        }
    }

    /**
     * Offers 400 more new instances; any beyond the pool's maximum of 400 free objects are dropped
     * by Pool.free.
     */
    public static void freePool() {
        for (int i = 0; i < MyPoolImage.POOLMIN * 4; i++) {
            pool.free(new MyPoolImage());
        }
    }

    private float score;

    public void setScore(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    private int anchor;
    /**
     * 图片显示裁剪的区域,格式为[x, y, w, h]
     */
    private float[] clipArea;

    /**
     * 实现图片显示的区域,格式为[x, y, w, h]
     */
    private float[] checkArea;

    /**
     * 设置对象的标识
     */
    private int flag;
    /**
     * TextureRegion：为要被渲染的图片
     */
    private TextureRegion region;
    /**
     * 该字段true，进行图片叠
     */
    private boolean isSuperposition;

    public static MyPoolImage getInstance(TextureRegion textureRegion, float x, float y, int anchor, float[] checkArea,
                                          int flag) {
        // The region must be set before init, because init reads the region's width and height,
        // and the default check area uses that size.
        MyPoolImage image = pool.obtain();
        image.setTextureRegion(textureRegion);
        image.init(x, y, anchor, checkArea, flag);
        return image;
    }

    static MyPoolImage getInstance(TextureAtlas.AtlasRegion textureRegion, float x, float y, int anchor, float[] checkArea,
                                   int flag) {
        MyPoolImage image = pool.obtain();
        image.setTextureRegion(textureRegion);
        image.init(x, y, anchor, checkArea, flag);
        return image;
    }

    static MyPoolImage getInstance(TextureAtlas.AtlasRegion textureRegion, float x, float y, int anchor, float[] checkArea,
                                   int flag, GParticleSprite actor) {
        MyPoolImage image = pool.obtain();
        image.setTextureRegion(textureRegion);
        image.init(x, y, anchor, checkArea, flag);
        image.spriteParticle = actor;
        return image;
    }

    /**
     * 通过图片的region name创建MyPoolImage实例。
     *
     * @param imgName    region name
     * @param x          显示位置的x坐标
     * @param y          显示位置的y坐标
     * @param anchor     锚点
     * @param checkArea  实现检测的区域 [x,y,w,h]
     * @param imageType  对象标记
     */
    static MyPoolImage getInstance(String imgName, float x, float y, int anchor, float[] checkArea, int imageType) {
        MyPoolImage image = pool.obtain();
        image.setTextureRegion(GAssetsManager.getTextureRegion(imgName));
        image.init(x, y, anchor, checkArea, imageType);
        return image;
    }

    /**
     * Guards free so an instance is returned to the pool at most once until init clears the flag
     * again.
     */
    boolean isFree = false;

    private void init(float x, float y, int anchor, float[] checkArea, int imageType) {
        setPosition(x, y);
        setAnchor(anchor);
        // Size comes from the region, replacing the 0 size left by reset.
        setWidth(region.getRegionWidth());
        setHeight(region.getRegionHeight());

        // Must follow setWidth and setHeight, since a null area becomes [0, 0, width, height].
        setCheckArea(checkArea);
        setTouchable(Touchable.disabled);
        setFlag(imageType);
        // reset does not touch isSuperposition or isFree, so they are cleared here on each reuse.
        isSuperposition = false;
        this.isFree = false;
    }

    private GParticleSprite spriteParticle;

    /**
     * 设置是否进行图片叠加绘制.
     *
     * @param isSuperposition
     */
    public void setIsSuperposition(boolean isSuperposition) {
        this.isSuperposition = isSuperposition;
    }

    /**
     * 获取是否进行图片叠加绘制
     *
     * @return {@code true}则在绘制进行叠加计算
     */
    public boolean getIsSuperposition() {
        return isSuperposition;
    }

    /**
     * 获取Image的图片region
     */
    public TextureRegion getTextureRegion() {
        return region;
    }

    /**
     * 设置Image的图片region
     */
    public void setTextureRegion(TextureRegion region) {
        this.region = region;
    }

    public void setTextureRegion(TextureAtlas.AtlasRegion region) {
        this.region = region;
    }

    public void setClipArea(float x, float y, float w, float h) {
        clipArea = new float[]{x, y, w, h};
    }

    /**
     * 设置图片实际可显示的区域 区域格式[x, y, w, h].默认为[0, 0, getWidth(), getHeight()]
     *
     * @param area 数组形式：[x, y, w, h]
     * @see #getWidth()
     * @see #getHeight()
     */
    public void setCheckArea(float[] area) {
        if (area == null)// 如果没有设置实现检测的区域值,默认区域为图片自身相同
            setCheckArea(0, 0, getWidth(), getHeight());
        else
            checkArea = area;
    }

    /**
     * 设置图片实际可显示的区域
     *
     * @param offsetX 区域的x坐标
     * @param offsetY 区域的y坐标
     * @param width   区域的宽度
     * @param height  区域的高度
     */
    public void setCheckArea(float offsetX, float offsetY, float width, float height) {
        checkArea = new float[]{offsetX, offsetY, width, height};
    }

    /**
     * 设置图片的标记
     */
    public void setFlag(int type) {
        this.flag = type;
    }

    /**
     * 获取图片的标记
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 获取实现显示的区域
     *
     * @return float[4]数组：[x, y, w, h]
     */
    public float[] getArea() {
        return checkArea;
    }

    /**
     * 获取实现显示的某个属性<br>
     * <p>
     * <font color=red>*注*：</font> 如需要获取整个数组的内容，不建议使用本方法，直接调用 {@link #getArea()}更高效
     * </p>
     *
     * @param index 数组的下表
     * @return 特定的值
     */
    public float getArea(int index) {
        // No bounds check: index must be 0 to 3.
        return checkArea[index];
    }

    /**
     * 设置图片显示的锚点，锚点指在图片中的位置，类似于左上，右下等含义 <br>
     * 如：LT(左上角),LB(左下角),RT(右上角),RB(右下角),MID(中点)
     *
     * @param anchor : 显示的锚点
     */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    /**
     * 获取图片显示的锚点
     */
    public int getAnchor() {
        return anchor;
    }

    /**
     * 根据锚点设置转动中心点，锚点和元中心点是同一个点
     */
    protected void setOriginType(int anchor) {
        // init does not call this, so after reset the origin stays (0,0) unless a caller sets it.
        // Anchors outside 0 to 4 leave the origin unchanged.
        switch (anchor) {
            case 0:
                setOrigin(0, 0);
                break;
            case 1:
                setOrigin(0, getHeight());
                break;
            case 2:
                setOrigin(getWidth(), 0);
                break;
            case 3:
                setOrigin(getWidth(), getHeight());
                break;
            case 4:
                setOrigin(getWidth() / 2, getHeight() / 2);
                break;
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        float w = getWidth();
        float h = getHeight();
        float x, y;
        float ox = getOriginX();
        float oy = getOriginY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        float rotation = getRotation();
        // The drawn corner is derived from the actor position, its size and the anchor through
        // GTools.
        x = GTools.getX(getX(), w, anchor);
        y = GTools.getY(getY(), h, anchor);

        Color color = getColor();
        // Additive blending is switched on only around this image's draw and is restored to
        // SRC_ALPHA, ONE_MINUS_SRC_ALPHA at the end.
        if (isSuperposition) {
            // 叠加绘制
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }

        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // The check area offset moves the drawn image. The debug rectangle below uses the raw getX
        // and getY with the check area's width and height.
        x += getArea(0);
        y += getArea(1);

        // The clip path draws a whole-pixel sub-rectangle of the texture at its source size, so
        // origin, scale, rotation and the actor size are not applied.
        if (clipArea != null) {
            batch.draw(region.getTexture(), x, y, (int) clipArea[0],
                    (int) clipArea[1], (int) clipArea[2], (int) clipArea[3]);
        } else {
            batch.draw(region, x, y, ox, oy, w, h, scaleX,
                    scaleY, rotation);
        }

        if (GMain.isDebug) {
            GShapeTools.drawRectangle(batch, Color.RED, getX(), getY(), getArea(2), getArea(3), false);
        }

        if (isSuperposition) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }

    }


    /**
     * 土豪卡的时候 需要 重写setPostion 实时移动坐标
     *
     * @param delta
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        run_huaFeiKaSetPostionAction();
    }

    private boolean isAddAction = false;

    /**
     * Adds the follow action once per use; reset clears isAddAction. With flag 14, spriteParticle
     * must already be set when act first runs, since the action is added to it.
     */
    private void run_huaFeiKaSetPostionAction() {//土豪卡的时候 需要 重写 置顶坐标 实时移动坐标......
        if (this.getFlag() == 14 && !isAddAction) {//=====14号土豪卡子弹类型
            Action setPostionAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Runs every frame through the endless repeat and places the particle at the
                    // image centre, with the map's x offset added to x.
                    if (spriteParticle != null && (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN || MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_USEITEM)) {
                        spriteParticle.setPosition(MyPoolImage.this.getX() + MyPoolImage.this.getWidth() / 2 + MyRank.playMap.getMap().getX(),
                                MyPoolImage.this.getY() + MyPoolImage.this.getHeight() / 2);
                    }
                }
            });
            spriteParticle.addAction(Actions.repeat(RepeatAction.FOREVER, setPostionAction));
            isAddAction = true;
        }
    }

    /**
     * 用对象池回收该对象
     */
    public void free() {
        // Removed from the stage before pool.free, which calls reset and clears the actor's state.
        if (!this.isFree) {
            this.remove();
            MyPoolImage.pool.free(this);
            isFree = true;
        }

    }

    @Override
    public void reset() {
        if (spriteParticle != null) {
            // An attached particle sprite is freed together with the image.
            spriteParticle.free();
            spriteParticle = null;
        }

        checkArea = null;
        clipArea = null;
        anchor = 0;
        flag = 0;
        region = null;
        score = 0;
        isAddAction = false;


        setSize(0, 0);
        setPosition(0, 0);
        setRotation(0);
        setScale(1, 1);
        setOrigin(0, 0);
        setColor(1, 1, 1, 1);
        setVisible(true);
        // Actor.clear drops any remaining actions and listeners, so a reused image starts with
        // none.
        clear();
    }


}
