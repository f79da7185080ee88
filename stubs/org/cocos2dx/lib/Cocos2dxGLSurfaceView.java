/* Stand-in for cocos2d-x's Cocos2dxGLSurfaceView, the view that the engine renders into: a plain GLSurfaceView. */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
