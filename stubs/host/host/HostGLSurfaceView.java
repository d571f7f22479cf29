package host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Stand-in for the device's GL thread: the host drives the frames on its own thread, so an event
 * queued for the GL thread runs there at once.
 */
@Implements(GLSurfaceView.class)
public class HostGLSurfaceView extends ShadowGLSurfaceView {

	@Implementation
	public void queueEvent(Runnable r) {
		// Android's GLSurfaceView runs r later on its render thread. Here it runs on the caller's
		// thread before queueEvent returns.
		r.run();
	}
}
