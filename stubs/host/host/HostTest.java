package host;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The one Robolectric set-up that every test of the program shares (one sandbox). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, HostGLSurfaceView.class }, instrumentedPackages = "com.badlogic.gdx.backends.android")
public abstract class HostTest {
}
