/*
 * Lists every EGL config a display offers and writes each one's color, depth, stencil, surface and
 * renderable attributes to the debug log, without choosing or returning any config. findConfig
 * queries the configs in two passes, and getConfigAttrib reads each attribute, falling back to a
 * default.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 帮助找出EGL设备上可用的配置
 */
public class AndroidConfigChooser {
	public void findConfig(EGL10 egl, EGLDisplay display) {
		int[] num = new int[1];
		// With a null array and size 0 this call only writes the config count into num[0], so the
		// second call can fill an array of exactly that size.
		egl.eglGetConfigs(display, null, 0, num);
		int numConfig = num[0];
		
		EGLConfig[] configs = new EGLConfig[numConfig];
		egl.eglGetConfigs(display,  configs,  numConfig, num);
		
		for (int i = 0;i < numConfig; i++) {
			// Slots the second call left unfilled stay null and are skipped.
			if (configs[i] != null) {
				int []value = new int[] {
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_RED_SIZE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_GREEN_SIZE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_BLUE_SIZE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_ALPHA_SIZE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_DEPTH_SIZE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_STENCIL_SIZE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_SURFACE_TYPE, 0),
						getConfigAttrib(egl, display, configs[i], EGL10.EGL_RENDERABLE_TYPE, 0),
				};
				// Logs one line per config in a fixed order: red, green, blue, alpha, depth,
				// stencil, then surface type and renderable type both as three-digit hex. A
				// query that fails shows as 0.
				Log.d("Cocos2dxGLSurfaceView", String.format("%2d : (%d,%d,%d,%d,%2d,%d) ST:%03x RT:%03x",
						i, value[0],value[1],value[2],value[3],value[4],value[5],value[6],value[7]));
			}
		}
	}
	
	private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config,int attribute, int defaultValue) {
		int[] value = new int[1];
		// A false return means the query failed, so defaultValue is used; findConfig always passes
		// 0.
		if (egl.eglGetConfigAttrib(display, config,  attribute,value)) {
			return value[0];
		}
		return defaultValue;
	}
	
}
