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
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device: a display of 848x480 that calls the GL surface callbacks about 60
 * times a second of real time, the touchscreen, the back key, and the hand that answers dialogs.
 */
public class Host {
	public static MainActivity activity;
	static AndroidGraphics graphics;
	static final GL10 gl10 = HostGL.gl10();
	static long lastFrame;

	/** Starts MainActivity once; later calls keep the running program. */
	public static MainActivity start() {
		if (activity == null)
			launch();
		else
			media();
		return activity;
	}

	/**
	 * Any file plays for an hour: Robolectric's player ends a looped track at its end. Robolectric
	 * forgets this after each test.
	 */
	static void media() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(3600000, 0);
			}
		});
	}

	/** Starts MainActivity as Android does, and shows its first frame. */
	public static MainActivity launch() {
		media();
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
		long start = System.currentTimeMillis();
		graphics.onDrawFrame(gl10);
		long rest = start + 16 - System.currentTimeMillis();
		try {
			if (rest > 0)
				Thread.sleep(rest);
		} catch (InterruptedException e) {
		}
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastFrame));
		lastFrame = now;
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

	/** Types into the first text field of the dialog on screen. */
	public static void type(String text) {
		editText(dialog().getWindow().getDecorView()).setText(text);
	}

	static EditText editText(View view) {
		if (view instanceof EditText)
			return (EditText) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = editText(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	public static void button(boolean positive) {
		((AlertDialog) dialog()).getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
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
			type(words[1]);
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
