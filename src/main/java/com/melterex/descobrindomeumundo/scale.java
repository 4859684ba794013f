/*
 * Changes the position and size of one view at run time, using the shared _rate and the screen's
 * diagonal in dip. For example, 800 x 1280 px at density 2 gives 400 x 640 dip and a diagonal of
 * about 754.7. That is d = 754.7 / 576.9 = 1.308. With rate 0.3, f = 1 + 0.3 * 0.308 = 1.092, so a
 * width of 100 becomes 109. A rate of 0, or a 480 x 320 dip screen, gives f = 1 and leaves the
 * view unchanged.
 */
package com.melterex.descobrindomeumundo;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Scales single views by the rule of the designer scripts: left, top, width, height (and a label's
 * text size) are multiplied by 1 + rate * (d - 1), d = screen diagonal in dip / diagonal of a
 * 480 x 320 dip screen.
 */
public class scale {
private static scale mostCurrent = new scale();
// Process-wide: a screen that sets no rate scales with the last rate set.
public static double _rate = 0;
public Common __c = null;

public static Object  getObject() {
throw new RuntimeException("Code module does not support this method.");}
public static String  _setrate(BA _ba,double _newrate) throws Exception{
_rate = _newrate;
return "";
}
public static String  _scaleview(BA _ba,ConcreteViewWrapper _v) throws Exception{
// The screen metrics come from the caller's context, or from the application context when there is
// none.
DisplayMetrics _dm = (_ba != null && _ba.context != null ? _ba.context : BA.applicationContext).getResources().getDisplayMetrics();
double _w = _dm.widthPixels / (double) _dm.density;
double _h = _dm.heightPixels / (double) _dm.density;
// Swapping width and height leaves the diagonal the same, so the result does not depend on
// orientation.
double _d = Math.sqrt(_w * _w + _h * _h) / Math.sqrt(480.0 * 480.0 + 320.0 * 320.0);
double _f = 1 + _rate * (_d - 1);
_v.setLeft((int) Math.round(_v.getLeft() * _f));
_v.setTop((int) Math.round(_v.getTop() * _f));
// sizes below 0 are match/wrap markers, not lengths
if (_v.getWidth() > 0) _v.setWidth((int) Math.round(_v.getWidth() * _f));
if (_v.getHeight() > 0) _v.setHeight((int) Math.round(_v.getHeight() * _f));
View _view = _v.getObject();
if (_view instanceof TextView) {
TextView _tv = (TextView) _view;
// getTextSize returns pixels, so the new size is set in pixels to keep the units matched.
_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (_tv.getTextSize() * _f));
 };
return "";
}
public static String  _process_globals() throws Exception{
// The designer scripts' rate (0.3) until a screen sets its own.
_rate = 0.3;
return "";
}
}
