// Stand-in for the AHQuickAction library for Basic4Android: a popup of icon-and-title items
// shown at a view. A tap closes it and raises <event>_click(position, actionId).
package de.amberhome.quickaction;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class QuickAction3D {
	public static final int VERTICAL = 1;
	private BA ba;
	private String eventName;
	private int orientation;
	private final List<ActionItem> items = new ArrayList<ActionItem>();

	public void Initialize(BA ba, String eventName, int orientation) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.orientation = orientation;
		items.clear();
	}

	public void AddActionItem(ActionItem item) {
		items.add(item);
	}

	public void Show(View anchor) {
		LinearLayout list = new LinearLayout(anchor.getContext());
		list.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		list.setBackgroundColor(Color.rgb(40, 40, 40));
		final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.rgb(40, 40, 40)));
		int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
		for (int i = 0; i < items.size(); i++) {
			final int position = i;
			final ActionItem item = items.get(i);
			TextView row = new TextView(anchor.getContext());
			row.setText(item.title);
			row.setTextColor(item.selected ? Color.WHITE : Color.LTGRAY);
			row.setTextSize(16);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad * 2, pad);
			row.setCompoundDrawablePadding(pad);
			if (item.icon != null) {
				item.icon.setBounds(0, 0, pad * 4, pad * 4);
				row.setCompoundDrawables(item.icon, null, null, null);
			}
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					popup.dismiss();
					ba.raiseEvent(item, eventName + "_click", position, item.actionId);
				}
			});
			list.addView(row);
		}
		popup.showAsDropDown(anchor);
	}
}
