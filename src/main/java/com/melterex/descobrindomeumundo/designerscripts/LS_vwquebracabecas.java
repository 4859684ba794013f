/*
 * Scales the views at rate 0.30, then gives lblselnivel the full width and lbltitulopersonagem the
 * width left beside imgmenu.
 */
package com.melterex.descobrindomeumundo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_vwquebracabecas {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
double PERC_HEIGHT = 1.0;
double PERC_WIDTH = 1.0;
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(views);
views.get("lblselnivel").vw.setWidth((int)((PERC_WIDTH * width*1)));
// imgmenu's width is read after scaleAll, so a width of 720 with a scaled imgmenu of 96 leaves
// 624.
views.get("lbltitulopersonagem").vw.setWidth((int)((PERC_WIDTH * width*1) - (views.get("imgmenu").vw.getWidth())));
}
}
