/*
 * Sets LayoutBuilder's scale rate to 0.30, then scales the views in the map; no view gets a custom
 * size.
 */
package com.melterex.descobrindomeumundo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_vwtransportes {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(views);
}
}
