/*
 * Checks that findConfig logs one line per config slot the driver filled, tagged with its array
 * index, and logs zeros for a config whose attribute queries fail.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.util.List;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidConfigChooserTest {
	@Test
	public void logsEachConfigTheDriverFills() {
		EGL10 egl = mock(EGL10.class);
		EGLDisplay display = mock(EGLDisplay.class);
		EGLConfig good = mock(EGLConfig.class), failing = mock(EGLConfig.class);
		// Covers both the count-only call with a null array and the filling call; it reports 3
		// configs but leaves slot 1 null, so no line is expected for it.
		when(egl.eglGetConfigs(same(display), any(), anyInt(), any())).thenAnswer(i -> {
			EGLConfig[] configs = i.getArgument(1);
			if (configs != null) {
				configs[0] = good;
				configs[2] = failing;
			}
			((int[]) i.getArgument(3))[0] = 3;
			return true;
		});
		// Each attribute of the good config answers a different value; every query on the other fails.
		when(egl.eglGetConfigAttrib(same(display), any(), anyInt(), any())).thenAnswer(i -> {
			((int[]) i.getArgument(3))[0] = (int) i.getArgument(2) - 12320;
			return i.getArgument(1) == good;
		});

		new AndroidConfigChooser().findConfig(egl, display);

		// Slot 2 keeps its own index after null slot 1 is skipped.
		assertEquals(List.of(" 0 : (4,3,2,1, 5,6) ST:013 RT:020", " 2 : (0,0,0,0, 0,0) ST:000 RT:000"),
				ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView").stream().map(l -> l.msg).toList());
	}
}
