package cb56.dataeasy.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_widget4 {

	/**
	 * Entry point for the general variant; width, height and scale are accepted but unused here.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//The Layout Designer scales property values according to the current device dimensions.
		//Modify LayoutBuilder.setScaleRate to modify this logic.
		LayoutBuilder.setScaleRate(0.3d);
		// Runs after the scale rate is set, so every view is scaled using the 0.3 rate rather than
		// the previous one.
		LayoutBuilder.scaleAll(views);
	}

}
