package host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's renderer (GL20 and the GL10 handed to the surface callbacks): shaders
 * compile, programs link, glGen and glCreate hand out ids, uniform locations are 0 or more, and
 * everything else draws nothing.
 */
public class HostGL implements InvocationHandler {
	private int nextId = 1;

	public static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, new HostGL());
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new HostGL());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (method.getDeclaringClass() == Object.class)
			return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "HostGL";
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) args[1];
			boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
			((IntBuffer) args[2]).put(0, ok ? 1 : 0);
			return null;
		}
		if (name.startsWith("glGen") || name.startsWith("glCreate")) {
			if (type == int.class)
				return nextId++;
			if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
				IntBuffer ids = (IntBuffer) args[1];
				for (int i = ids.position(); i < ids.limit(); i++)
					ids.put(i, nextId++);
			}
			return null;
		}
		// Any other int query answers 0. So glGetUniformLocation and glGetAttribLocation give 0
		// for any name, where OpenGL ES gives -1 for a name the program lacks.
		if (type == int.class)
			return 0;
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		if (type == String.class)
			return "";
		return null;
	}
}
