/*
 * Checks what GNumSprite draws by passing it a Batch proxy that records every region drawn.
 * drawn() turns each region's u offset in the digit strip back into a digit and keeps the x of the
 * first draw. The menu bar's diamond and power sprites are then compared against known values and
 * anchors.
 */
package com.sg.synefen.core.exSprite;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import host.Game;
import host.HostTest;

/** A number sprite draws the digits of its number, placed by its anchor. */
public class GNumSpriteTest extends HostTest {

	/** The digits the sprite draws, read from the strip cells it hands to the batch, and where the first one starts. */
	static String drawn(GNumSprite sprite, final TextureRegion strip, final int cells) {
		// Collects digits in draw order, so the text reads left to right.
		final StringBuilder out = new StringBuilder();
		// An array so the anonymous handler can write to it; NaN means no digit has been drawn
		// yet.
		final float[] left = { Float.NaN };
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				// Only draws of a TextureRegion count; any other Batch call is ignored.
				if (method.getName().equals("draw") && args[0] instanceof TextureRegion) {
					TextureRegion cell = (TextureRegion) args[0];
					// The digit is the cell's u offset as a fraction of the strip, times the cell
					// count; an offset of 0.3 with 10 cells gives 3.
					out.append(Math.round((cell.getU() - strip.getU()) / (strip.getU2() - strip.getU()) * cells));
					if (Float.isNaN(left[0]))
						left[0] = (Float) args[1];
				}
				// Methods that return a primitive boolean or float need a real value, because null
				// cannot be unboxed; all others get null.
				return method.getReturnType() == boolean.class ? false : method.getReturnType() == float.class ? 0f : null;
			}
		});
		sprite.draw(batch, 1);
		return out + "@" + Math.round(left[0]);
	}

	@Test
	public void theMenuBarShowsTheDiamondsAndPowerItHas() {
		Game.ready();
		MyData.gameData.setDiamond(4021);
		MyData.gameData.setPower(7);
		Game.show(new MyMainMenu());
		TextureRegion strip = MyAssetsTools.getRegion(576);
		// anchor 0: the text starts at the sprite's x; 4: it is centred on it
		assertEquals("4021@624", drawn(MyMenuBar.diamond, strip, 10));
		float cell = strip.getRegionWidth() / 10f;
		// One digit, centred, starts half a cell left of x; with 20 px cells that is 146.
		assertEquals("7@" + Math.round(156 - cell / 2), drawn(MyMenuBar.power, strip, 10));
		MyMenuBar.power.setNum(10);
		// Two digits span 2·cell − 3, so digits overlap by 3 px; with 20 px cells the text starts
		// at round(156 − 18.5), which is 138.
		assertEquals("10@" + Math.round(156 - (2 * cell - 3) / 2), drawn(MyMenuBar.power, strip, 10));
	}
}
