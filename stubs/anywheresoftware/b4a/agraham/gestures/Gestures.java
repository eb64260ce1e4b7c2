// Stand-in for the agraham Gestures library for Basic4Android: a view's touches raise
// sub(tag, pointerId, action, x, y), and the sub's answer says whether the touch is consumed.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	public final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	public void SetOnTouchListener(final BA ba, View view, final String sub) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				int index = e.getActionIndex();
				Object consumed = ba.raiseEvent(v, sub.toLowerCase(BA.cul), v.getTag(), e.getPointerId(index), e.getActionMasked(), e.getX(index), e.getY(index));
				return Boolean.TRUE.equals(consumed);
			}
		});
	}
}
