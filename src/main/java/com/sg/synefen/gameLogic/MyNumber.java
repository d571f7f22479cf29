/*
 * An actor that draws a non-negative integer from a horizontal strip of equal-width digit glyphs.
 * The constructors cut the source into total slices, where slice i shows digit i, and flip each
 * one vertically; draw then picks one slice per decimal digit. Placement follows the anchor
 * inherited from MyImage, with spacing added between digits.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 *
 * 用于显示数字的Actor类
 */
public class MyNumber extends MyImage {

	private int num,sizeX,sizeY,
				sizeW,sizeH;
	/**
	 * Indexed by digit value, so showing digit d needs total greater than d.
	 */
	TextureRegion[] numbers;
	private float spacing;

	/**创建一个Number
	 * @param imageName tegionName
	 * @param x 坐标x
	 * @param y 坐标y
	 * @param anchor 锚点
	 * @param spacing 数字之间的间隔
	 * @param num 默认显示的数字
	 * @param total 总共支持的数字个数
	 */
	public MyNumber(String imageName,float x,float y,int anchor,float spacing ,int num,int total) {
		super(imageName, x, y, anchor);
		TextureRegion[] numbers=new TextureRegion[total];
		Texture number=getTextureRegion().getTexture();
		// This constructor slices the whole texture width from its left and top edge, while init
		// slices only inside the region.
		sizeW=number.getWidth()/numbers.length;
		sizeH=number.getHeight();
		for (int i = 0; i < numbers.length; i++) {
			numbers[i]=new TextureRegion(number, sizeW*i, 0, sizeW, sizeH);
			numbers[i].flip(false, true);
		}
		this.numbers=numbers;
		setNum(num);
		this.spacing=spacing;
	}

	public MyNumber(TextureRegion region,float x,float y,int anchor,float spacing ,int num,int total) {
		super(region, x, y, anchor);
		init(region,spacing, num,total);
	}
	public MyNumber(TextureRegion region,float x,float y,int anchor,float spacing ,int num,int total,boolean f) {
		super(region, x, y, anchor,f);
		init(region,spacing, num,total);
	}

	private void init(TextureRegion region,float spacing ,int num,int total) {

		Texture number=region.getTexture();
		numbers=new TextureRegion[total];

		sizeX=region.getRegionX();
		// Worked example: a region at (200, 50) with width 300, height 40 and total 10 gives
		// slices 30 wide at x 200, 230, and so on, with y 10.
		sizeY=region.getRegionY()-region.getRegionHeight();
		sizeW=region.getRegionWidth()/numbers.length;
		sizeH=region.getRegionHeight();
		for (int i = 0; i < numbers.length; i++) {
			numbers[i]=new TextureRegion(number, sizeX+sizeW*i, sizeY, sizeW, sizeH);
			numbers[i].flip(false, true);
		}
		setNum(num);
		this.spacing=spacing;
	}

	/**设置Number显示的内容
	 * @param num
	 */
	public void setNum(int num) {
		// Negative values clamp to 0, so draw always has at least one digit.
		this.num=Math.max(0, num);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int tempNum=num;
		//获取该数字的位数
		int digitCounter=0;
		// The do-while counts 0 as one digit; 305 gives 3.
		do {
			tempNum/=10;
			digitCounter++;
		} while (tempNum>0);

		//获取该位数上数字
		int[] digits=new int[digitCounter];
		int t=0;
		tempNum=num;
		// Digits are stored least significant first: 305 gives [5,0,3].
		do {
			digits[t]=tempNum%10;
			tempNum/=10;
			t++;
		} while (tempNum>0);


		Color color=getColor();
		batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);

		// Anchors 0 and 1 start the leftmost digit at getX(), 2 and 3 end with the last digit at
		// getX(), and 4 centres on getX(); 1, 3 and 4 also shift up by all or half of sizeH. Any
		// other anchor draws nothing. Example for anchor 4 with 3 digits and sizeW 30: offx is 30,
		// so the first digit starts at getX()-45.
		switch (getAnchor()) {
		case 0:
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i-1]], getX()+(digits.length-1)*sizeW-sizeW*(i-1)+spacing*(digits.length-i), getY());
			}
			break;
		case 1:
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i-1]], getX()+(digits.length-1)*sizeW-sizeW*(i-1)+spacing*(digits.length-i), getY()-sizeH);
			}
			break;
		case 2:
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i-1]], getX()-sizeW*(i-1)+spacing*(digits.length-i), getY());
			}
			break;
		case 3:
			for (int i = digits.length; i > 0; i--) {
				batch.draw(numbers[digits[i-1]], getX()-sizeW*(i-1)+spacing*(digits.length-i), getY()-sizeH);
			}
			break;
		case 4:
			for (int i = digits.length; i > 0; i--) {
				float offx=(digits.length-1)*sizeW/2;
				float offy=sizeH/2;
				batch.draw(numbers[digits[i-1]], getX()+offx-sizeW/2-sizeW*(i-1)+spacing*(digits.length-i), getY()-offy);
			}
			break;
		default:
			break;
		}
	}

	/**返回当前显示的数字
	 * @return
	 */
	public int getNum() {
		return num;
	}

	public float getNumImageWidth() {
		//获取该数字的位数
		int digitCounter=0;
		int tempNum=getNum();
		do {
			tempNum/=10;
			digitCounter++;
		} while (tempNum>0);

		// Adds spacing once for every digit, including the last. Example: 305 with sizeW 30 and
		// spacing 2 gives 3*30+2*3 = 96.
		return digitCounter*sizeW+spacing*digitCounter;
	}


}
