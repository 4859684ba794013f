/*
 * Holds one draggable picture window. _initialize builds a panel with a stretched ImageView inside
 * the caller's parent, and the setters then adjust the frame, picture offset, image, size, home
 * rectangle and the names of the subs to call. A touch listener moves the panel by the finger's
 * raw screen movement when basemod._gameactive was true at touch-down. On release it snaps the
 * panel into _home when the panel's centre lies inside it. Dock and undock changes flip _docked
 * and reach the owning module through raise, which picks that module's BA. Call _initialize before
 * any setter, and set the tags after it, because every _initialize resets all fields through
 * class_globals.
 */
package com.melterex.descobrindomeumundo;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * One jigsaw piece of frmquebracabecas: a panel in the parent showing the piece's picture, dragged
 * with a finger while a round is in play. Released with its centre over its home rectangle (setBounds) it snaps into it at
 * its start size, counts as docked and calls the module's dock sub with (itself, rectangle); dragged
 * out of it, it counts as undocked and calls the undock sub with itself.
 */
public class clsfloatingwindow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance: the first instance's BA loads it by reflection, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this object's BA only on the first call, but raises class_globals on every call, so
     * each _initialize starts from fresh wrappers and cleared tags, flags and positions.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.melterex.descobrindomeumundo.clsfloatingwindow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.melterex.descobrindomeumundo.clsfloatingwindow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
// Set by the caller for each piece; the window itself reads none of them.
public int scaleFactor = 0;
public int iconMargin = 0;
public int rowWidth = 0;
public int effectsPlayer = 0;
public int effectsOn = 0;
public int musicOn = 0;
public int dockIndex = 0;
public BA _moduleba = null;
public Object _module = null;
public PanelWrapper _panel = null;
public ImageViewWrapper _picture = null;
public int _startw = 0;
public int _starth = 0;
public Rect _home = null;
/**
 * Starts false even though _initialize places the window at its home, so the first release there
 * still raises the dock sub.
 */
public boolean _docked = false;
/**
 * Kept boxed as an Object: setOffsetY boxes an int, and getOffsetY hands back that same object.
 */
public Object _offsety = null;
public String _docktag = "";
public String _undocktag = "";
/**
 * Four slots, so setStartPosition accepts indexes 0 to 3; any other index throws
 * ArrayIndexOutOfBoundsException.
 */
public int[] _startpositions = null;
public boolean _frame = false;
public int _picturex = 0;
public int _picturey = 0;
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_picture = new ImageViewWrapper();
_home = new Rect();
_docked = false;
_offsety = (Object)(0);
_docktag = "";
_undocktag = "";
_startpositions = new int[4];
_frame = false;
_picturex = 0;
_picturey = 0;
return "";
}
/**
 * Places the window in _parent at (left, top, width, height), its home and start size. Called
 * again on the same object for each round: the previous view leaves the parent first.
 */
public String  _initialize(BA _ba,PanelWrapper _parent,int _left,int _top,int _width,int _height,Object _modulecls) throws Exception{
// The old view must leave the parent before innerInitialize runs class_globals, which replaces
// _panel with a new wrapper and would lose the handle to it.
if (_panel != null && _panel.IsInitialized()) {
_panel.RemoveView();
 };
innerInitialize(_ba);
_moduleba = _ba;
_module = _modulecls;
_startw = _width;
_starth = _height;
// Home starts as the initial placement. For example, left 10, top 20, 100 by 80 gives the
// rectangle (10, 20, 110, 100) until setBounds replaces it.
_home.set(_left, _top, _left + _width, _top + _height);
_panel.Initialize(ba, "panel");
// A plain ImageView takes no touches, so the panel's listener gets them all.
ImageView _iv = new ImageView(ba.context);
_iv.setScaleType(ImageView.ScaleType.FIT_XY);
_picture.setObject(_iv);
_panel.AddView((View) _iv, 0, 0, _width, _height);
_parent.AddView((View) _panel.getObject(), _left, _top, _width, _height);
// The listener is on the panel, so the whole window, frame included, is the drag target.
_panel.getObject().setOnTouchListener(new DragListener());
return "";
}
/** Whether the window shows its frame: a 2 dip dark border around the picture. */
public void setFrameVisible(boolean _visible) {
_frame = _visible;
_panel.setColor(_frame ? Colors.Black : Colors.Transparent);
layoutPicture();
}
/** Where the picture sits inside the window (0, 0: filling it). */
public void setLocation(int _x, int _y) {
_picturex = _x;
_picturey = _y;
layoutPicture();
}
private void layoutPicture() {
// Example: with the frame on at a density of 2 the border is 4 px, so a 100 by 80 panel at
// location (0, 0) puts its picture at (4, 4), 92 by 72. Because the size is read from the panel,
// setSize calls this again.
int _border = _frame ? Common.DipToCurrent(2) : 0;
_picture.setLeft(_picturex + _border);
_picture.setTop(_picturey + _border);
_picture.setWidth(_panel.getWidth() - 2 * _border);
_picture.setHeight(_panel.getHeight() - 2 * _border);
}
/** The picture (a Drawable), or null to clear it. */
public void setImage(Object _image) {
// Before _initialize has set the ImageView, the call is ignored rather than failing.
if (_picture == null || !_picture.IsInitialized())
return;
_picture.getObject().setImageDrawable((Drawable) _image);
}
/** Stored start positions by index (the puzzle stores the centred x under 0 and 2 and reads none). */
public void setStartPosition(int _index, int _value) {
_startpositions[_index] = _value;
}
/** The home rectangle the window docks into (copied: the caller reuses its RectWrapper). */
public void setBounds(CanvasWrapper.RectWrapper _rect) {
_home.set(_rect.getObject());
}
public void setDockTag(String _tag) {
_docktag = _tag;
}
public void setUndockTag(String _tag) {
_undocktag = _tag;
}
public void setSize(int _width, int _height) {
_panel.setWidth(_width);
_panel.setHeight(_height);
layoutPicture();
}
/** The start (home) width. */
public String getStartWidth() {
// Returned as text through BA.NumberToString, so 120 comes back as "120".
return BA.NumberToString(_startw);
}
/** The start (home) height. */
public String getStartHeight() {
return BA.NumberToString(_starth);
}
/** The window's current left. */
public String getLeft() {
return BA.NumberToString(_panel.getLeft());
}
/** The window's current top: the base that the stored offsetY is counted from. */
public String getTop() {
return BA.NumberToString(_panel.getTop());
}
/** The stored vertical offset (the puzzle keeps slot top minus getTop here). */
public Object getOffsetY() {
return _offsety;
}
public void setOffsetY(int _offset) {
_offsety = (Object)(_offset);
}
/** The view that the scatter animation moves. */
public PanelWrapper getAnimationObject() {
return _panel;
}
/**
 * Puts the window at (x, y) once its animation has ended (the animation's transform is dropped).
 * With _leavedock true the window counts as undocked afterwards.
 */
public void animateTo(int _x, int _y, boolean _leavedock) {
_panel.getObject().clearAnimation();
_panel.setLeft(_x);
_panel.setTop(_y);
// With _leavedock false, _docked is left as it was, so a docked window moved this way still counts
// as docked and raises no undock sub.
if (_leavedock) {
_docked = false;
 };
}
public boolean isDocked() {
return _docked;
}
private boolean overHome() {
// Uses the panel's centre with integer division. A window at (150, 40), 100 by 100, has its centre
// at (200, 90), which is outside a home of (100, 100, 200, 200). Rect.contains excludes the right
// and bottom edges and is false for an empty rectangle.
return _home.contains(_panel.getLeft() + _panel.getWidth() / 2, _panel.getTop() + _panel.getHeight() / 2);
}
private void dock() {
// Position and size are reset on every call, but the dock sub is raised only on the change from
// undocked to docked, so a second release over home raises nothing.
_panel.setLeft(_home.left);
_panel.setTop(_home.top);
setSize(_startw, _starth);
if (!_docked) {
_docked = true;
// A new RectWrapper is built for each event, so the receiver gets its own copy of the home bounds.
CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
_r.Initialize(_home.left, _home.top, _home.right, _home.bottom);
raise(_docktag, this, _r);
 };
}
/** Calls sub on the module through its BA (so Sender is this window). */
private void raise(String _sub, Object... _args) {
BA _target = _moduleba;
// When the module is a class, its static processBA field is used so the event reaches that class's
// subs. A reflection failure leaves the BA from _initialize in place.
if (_module instanceof Class) {
try {
_target = (BA) ((Class<?>) _module).getField("processBA").get(null);
} catch (NoSuchFieldException | IllegalAccessException e) {
// not an activity: its BA is the one given to _initialize
}
 };
// An empty tag, or no BA, means no sub is raised.
if (_target != null && _sub.length() > 0) {
_target.raiseEvent(this, _sub, _args);
 };
}
/** Drags the window with a finger; only while a round is in play (basemod._gameactive). */
private class DragListener implements View.OnTouchListener {
private boolean dragging;
private float downX, downY;
private int downLeft, downTop;
@Override
public boolean onTouch(View v, MotionEvent e) {
int _action = e.getActionMasked();
if (_action == MotionEvent.ACTION_DOWN) {
// The game flag is read once per gesture. A touch that starts while no round is active is
// swallowed until the next ACTION_DOWN, even if a round starts mid-gesture.
dragging = basemod._gameactive;
if (!dragging)
return true;
// Raw screen coordinates are used because view-relative ones shift as the panel moves under the
// finger. For example, a touch-down at raw (300, 500) with the panel at (50, 60), then a move to
// (330, 480), puts the panel at (80, 40).
downX = e.getRawX();
downY = e.getRawY();
downLeft = _panel.getLeft();
downTop = _panel.getTop();
// Brought to the front so the dragged window draws over its siblings.
_panel.BringToFront();
} else if (dragging && _action == MotionEvent.ACTION_MOVE) {
_panel.setLeft(downLeft + Math.round(e.getRawX() - downX));
_panel.setTop(downTop + Math.round(e.getRawY() - downY));
// _docked is cleared before raising, so the undock sub fires once per drag out of home, not on
// every later move.
if (_docked && !overHome()) {
_docked = false;
raise(_undocktag, clsfloatingwindow.this);
 };
} else if (dragging && (_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_CANCEL)) {
dragging = false;
// A release outside home leaves the window where it was dropped, still undocked.
if (overHome()) {
dock();
 };
}
// Consuming every event keeps the rest of the gesture, its moves and release, coming to this
// listener.
return true;
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No subs are delegated from here: the sender is recorded and SubNotFound is returned.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
