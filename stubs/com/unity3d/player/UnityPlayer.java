// Stand-in for the Unity engine's player view (outside engine, not available here): a placeholder game view.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
	/** Every message sent to the game, as {object, method, message}. */
	public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

	public String state = "created";

	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
		messages.add(new String[]{object, method, message});
	}

	public void start() { state = "started"; }

	public void resume() { state = "resumed"; }

	public void pause() { state = "paused"; }

	public void stop() { state = "stopped"; }

	public void quit() { state = "quit"; }

	public void lowMemory() { }

	public void configurationChanged(Configuration newConfig) { }

	public void windowFocusChanged(boolean hasFocus) { }

	/** The game view takes every input event handed to it. */
	public boolean injectEvent(InputEvent event) {
		return true;
	}
}
