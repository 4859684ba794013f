/*
 * Sets LayoutBuilder's scale rate to 0.30 and scales the mapped views, then stretches
 * lbltextoencerrando to the full width and height passed in, so 480 by 800 gives a 480 by 800
 * label.
 */
package com.melterex.descobrindomeumundo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_vwbannerinter {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
double PERC_HEIGHT = 1.0;
double PERC_WIDTH = 1.0;
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(views);
views.get("lbltextoencerrando").vw.setWidth((int)((PERC_WIDTH * width*1)));
views.get("lbltextoencerrando").vw.setHeight((int)((PERC_HEIGHT * height*1)));
}
}
