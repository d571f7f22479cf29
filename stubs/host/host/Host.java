package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.ixnenia.MainActivity;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import server.GameServer;

/**
 * Stand-in for the device: a display of 848x480 that calls the GL surface callbacks about 60
 * times a second of real time, the touchscreen, the back key, and the hand that answers dialogs.
 */
public class Host {
	public static MainActivity activity;
	static AndroidGraphics graphics;
	static final GL10 gl10 = HostGL.gl10();
	static long lastFrame;
	/** Android's clock at the end of the last frame. */
	static long clock;

	/** Starts MainActivity once; later calls keep the running program. */
	public static MainActivity start() {
		if (activity == null)
			launch();
		else
			media();
		return activity;
	}

	/**
	 * Any file plays for a day, so looping music never ends within a run: each lap of a looping
	 * player doubles the events Robolectric's player posts. Robolectric forgets this after each test.
	 */
	static void media() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(86400000, 0);
			}
		});
	}

	/** Starts MainActivity as Android does, and shows its first frame. */
	public static MainActivity launch() {
		media();
		try {
			GameServer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(HostGL.gl20());
		lastFrame = System.currentTimeMillis();
		graphics.onSurfaceChanged(gl10, 848, 480);
		frame();
		return activity;
	}

	/** One frame: draws, then lets the main thread's handlers run, Android's clock kept in step. */
	public static void frame() {
		// Robolectric sets Android's clock back at each test; libGDX's frame time (System.nanoTime,
		// which Robolectric maps to that clock) must not run backwards.
		long behind = clock - SystemClock.uptimeMillis();
		if (behind > 0)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
		long start = System.currentTimeMillis();
		// Android's GLSurfaceView calls its renderer on a separate GL thread, but here onDrawFrame
		// runs on the caller's thread. It runs only when frame() is called.
		graphics.onDrawFrame(gl10);
		long rest = start + 16 - System.currentTimeMillis();
		try {
			if (rest > 0)
				Thread.sleep(rest);
		} catch (InterruptedException e) {
		}
		long now = System.currentTimeMillis();
		// On a device, uptimeMillis advances by itself. Under Robolectric's paused looper it
		// stands still until idleFor moves it, so this advances the main looper's clock by the
		// real time since the last frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastFrame));
		lastFrame = now;
		clock = SystemClock.uptimeMillis();
	}

	public static void frames(float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		do {
			frame();
		} while (System.currentTimeMillis() < end);
	}

	static void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(0.1f);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(0.2f);
	}

	public static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.2f);
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Types into the first empty text field of the dialog on screen (the first field if none is empty). */
	public static void type(String text) {
		List<View> fields = views(dialog().getWindow().getDecorView(), EditText.class, new ArrayList<View>());
		EditText field = (EditText) fields.get(0);
		for (View view : fields)
			if (((EditText) view).getText().length() == 0) {
				field = (EditText) view;
				break;
			}
		field.setText(text);
	}

	static List<View> views(View view, Class<?> type, List<View> found) {
		if (type.isInstance(view))
			found.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				views(((ViewGroup) view).getChildAt(i), type, found);
		return found;
	}

	/** The dialog's positive or negative button; on a dialog of the app's own layout, its first or second button. */
	public static void button(boolean positive) {
		Dialog dialog = dialog();
		if (dialog instanceof AlertDialog)
			((AlertDialog) dialog).getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		else
			views(dialog.getWindow().getDecorView(), Button.class, new ArrayList<View>()).get(positive ? 0 : 1).performClick();
		frames(0.2f);
	}

	/** The current screen, each visible actor layer by layer, the latest toast and dialog title. */
	public static String dump() {
		StringBuilder out = new StringBuilder();
		out.append("screen ").append(screenName()).append('\n');
		for (GLayer layer : GLayer.values()) {
			out.append("layer ").append(layer).append('\n');
			dump(GStage.getLayer(layer), "  ", out);
		}
		out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		Dialog dialog = dialog();
		out.append("dialog ").append(dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle() : null).append('\n');
		return out.toString();
	}

	static String screenName() {
		Object screen = ReflectionHelpers.getField(activity.getApplicationListener(), "screen");
		return screen == null ? null : screen.getClass().getName();
	}

	static void dump(Group group, String indent, StringBuilder out) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible())
				continue;
			out.append(indent).append(actor.getClass().getSimpleName()).append(' ').append(actor.getName()).append(' ')
					.append((int) actor.getX()).append(' ').append((int) actor.getY()).append(' ')
					.append((int) actor.getWidth()).append(' ').append((int) actor.getHeight());
			String what = what(actor);
			if (what != null)
				out.append(' ').append(what);
			out.append('\n');
			if (actor instanceof Group)
				dump((Group) actor, indent + "  ", out);
		}
	}

	static String what(Actor actor) {
		if (actor instanceof MyImage)
			return name(((MyImage) actor).getTextureRegion());
		if (actor instanceof Label)
			return "\"" + ((Label) actor).getText() + "\"";
		if (actor instanceof GNumSprite) {
			String shown = "#", sign = ReflectionHelpers.getField(actor, "sign");
			for (int c : (int[]) ReflectionHelpers.getField(actor, "chars"))
				shown += c < 10 ? (char) ('0' + c) : sign.charAt(c - 10);
			return shown;
		}
		if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
			return name(((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion());
		}
		return null;
	}

	static String name(TextureRegion region) {
		return region instanceof AtlasRegion ? ((AtlasRegion) region).name : region == null ? null : "image";
	}

	public static void command(String line) {
		String[] words = line.split(" ", 2);
		switch (words[0]) {
		case "wait":
			frames(Float.parseFloat(words[1]));
			break;
		case "tap":
			String[] xy = words[1].split(" ");
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			break;
		case "back":
			back();
			break;
		case "type":
			type(words.length > 1 ? words[1] : "");
			break;
		case "button":
			button(words[1].equals("positive"));
			break;
		case "dump":
			System.out.print(dump());
			break;
		default:
		}
	}
}
