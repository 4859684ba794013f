/*
 * Runs a picture puzzle game as a full-screen Activity on the BA event runtime. Android lifecycle
 * callbacks are forwarded to BA subs named by convention (activity_create, activity_pause, _click
 * and _tick handlers), and the game state sits in static fields reached through mostCurrent.
 * Startup goes onCreate, then WaitForLayout, then afterFirstLayout, then _globals and
 * _activity_create, and _initgame shows the level selection. A level click calls _startlevel,
 * which sizes the grid, rebuilds the per-piece arrays and starts the timers. _loadrandompuzzle and
 * _loadpuzzle then cut a picture into floating windows, and _timercortarimagens_tick scatters
 * those windows to the screen sides. Docking every piece leads through _win_dock to the success
 * screen, and from there to _resetgame for the next picture.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;
import flm.b4a.betterimageview.BetterImageViewWrapper;
import flm.b4a.bitmapplus.BitmapPlus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

public class frmquebracabecas extends Activity implements B4AActivity {
    /**
     * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a
     * nonzero width, so afterFirstLayout runs once per created instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause.
     * Every static game sub reaches its views through it, so those subs must only run while an
     * instance is current.
     */
    public static frmquebracabecas mostCurrent;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once per process by the first onCreate. It dispatches events, hooks and timers for
     * every later instance.
     */
    public static BA processBA;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Drives the delayed scatter of pieces. _timercortarimagens_tick disables it on its first
     * tick, so it acts as a one-shot that _loadpuzzle and _resetgame re-arm.
     */
    public static Timer _cuttimer = null;
    public static Timer _countdowntimer = null;
    /**
     * Filled in _activity_create and passed to basemod._calculatescalefactor when sizing label
     * text.
     */
    public static long _screenheight = 0L;
    public static long _screenwidth = 0L;
    public static MediaPlayerWrapper _backgroundmusic = null;
    public static MediaPlayerWrapper _piecesoundplayer = null;
    /**
     * Always _columns * _rows once a level is chosen: 6 for "F", 12 otherwise. It is the length of
     * the three per-piece arrays.
     */
    public static int _tilecount = 0;
    public static int _columns = 0;
    public static int _rows = 0;
    /**
     * Set to 4000 in _globals. It is the delay between loading a picture and scattering its
     * pieces, one second longer than the 3-second countdown.
     */
    public static int _cutintervalms = 0;
    /**
     * Set to 1.1 in _globals. Scattered and undocked pieces are drawn at their start size times
     * this factor.
     */
    public static float _piecescale = 0.0F;
    /**
     * Counts down 3, 2, 1, 0 on the label, one step per second of _countdowntimer.
     */
    public static int _countdownvalue = 0;
    /**
     * Twelve "#"-separated entries, left blank by _globals and filled in _initgame. _randomindex
     * draws indexes for this array.
     */
    public static String[] _puzzleentries = null;
    /**
     * The entry drawn last, compared by _loadrandompuzzle to avoid an immediate repeat.
     */
    public static String _lastpuzzleentry = "";
    /**
     * "F" selects the 3 by 2 grid. Any other value, in practice "M", selects 4 by 3.
     */
    public static String _difficulty = "";
    public static boolean _firstcreate = false;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached on the first key event, so subExists is looked up only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * One window per tile, indexed row-major. It is parallel to _piecedrawables and
     * _pieceanimations: index n in all three is the same piece, and all three are rebuilt together
     * in _startlevel.
     */
    public clsfloatingwindow[] _floatingwindows = null;
    public clsfloatingwindow _floatingwindow = null;
    public BitmapDrawable[] _piecedrawables = null;
    public AnimationPlusWrapper[] _pieceanimations = null;
    /**
     * Added by _initgame at 26%x, 6%y with a size of 60%x by 90%y. Its bounds decide where the
     * fitted picture and the piece grid are placed.
     */
    public ImageViewWrapper _boardimage = null;
    public CanvasWrapper _canvas = null;
    public BitmapPlus _bitmapplus = null;
    public AnimationPlusWrapper _buttonanimation = null;
    public menumod _menumodule = null;
    public AnimationPlusWrapper _successanimation = null;
    public PanelWrapper _painelmodal = null;
    public ImageViewWrapper _imgsucesso = null;
    public MediaPlayerWrapper _successsound = null;
    public LabelWrapper _lblcontador = null;
    public TypefaceWrapper _typeface = null;
    public ImageViewWrapper _imgmenu = null;
    public ImageViewWrapper _imgnivelfacil = null;
    public ImageViewWrapper _imgnivelmedio = null;
    public AnimationSet _animationset = null;
    public AnimationPlusWrapper _overlayanimation = null;
    public MediaPlayerWrapper _sfxplayer = null;
    public LabelWrapper _lblselnivel = null;
    public AndroidResources _androidresources = null;
    public LabelWrapper _lbltitulopersonagem = null;
    public BetterImageViewWrapper _outlineimage = null;
    public ImageViewWrapper _imgvoltar = null;
    public PanelWrapper _painelfundoselnivel = null;
    public banneradmobintermodule _bannerinterstitial = null;
    /**
     * The six bitmaps below are loaded in _initgame, _showlevelselection and _loadpuzzle.
     * _releaseimages hands each initialized one to basemod._recyclebitmap.
     */
    public CanvasWrapper.BitmapWrapper _easyiconbitmap = null;
    public CanvasWrapper.BitmapWrapper _mediumiconbitmap = null;
    public CanvasWrapper.BitmapWrapper _screenbitmap = null;
    public CanvasWrapper.BitmapWrapper _levelbgbitmap = null;
    public CanvasWrapper.BitmapWrapper _piecesourcebitmap = null;
    public CanvasWrapper.BitmapWrapper _outlinebitmap = null;
    public banneradmobmod _banneradmodule = null;
    public main _main = null;
    public frmprincipal _frmprincipal = null;
    public frmfundomar _frmfundomar = null;
    public frmquizzanimais _frmquizzanimais = null;
    public frmfazenda _frmfazenda = null;
    public frmfrutas _frmfrutas = null;
    public frmvegetais _frmvegetais = null;
    public frmpraia _frmpraia = null;
    public frmtransportes _frmtransportes = null;
    public frmzoologico _frmzoologico = null;
    public frminsetos _frminsetos = null;
    public frmconfiguracoes _frmconfiguracoes = null;
    public vwsobre _vwsobre = null;
    public basemod _basemod = null;
    public scale _scale = null;
    public inappbilling _inappbilling = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the first creation in a process builds processBA and loads the sub table. Later
        // creations instead finish any older instance still held in previousOne.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.melterex.descobrindomeumundo",
                    "com.melterex.descobrindomeumundo.frmquebracabecas");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (frmquebracabecas).");
                activity.finish();
            }
        }
        // Hooks run before the window features are requested, because requestFeature only works
        // before setContentView.
        processBA.runHook("oncreate", this, null);
        // Both must be set before setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the shared reference to the old activity BA until afterFirstLayout creates a new
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The runnable is handed to the starter helper, and it is posted here with a 5 ms delay
        // only when that call returns true.
        WaitForLayout layout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, layout, true)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Guards against a layout finishing on an instance that is no longer current. A stale
        // instance then builds nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo",
                    "com.melterex.descobrindomeumundo.frmquebracabecas");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart from zero for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell mode only: raises SHELL on the first creation and CREATE with this instance's
            // context, then rebinds the activity wrapper.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true,
                        "com.melterex.descobrindomeumundo.frmquebracabecas", processBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals come first, then the "globals" event that runs _globals, and only
            // then activity_create. _activity_create and _initgame depend on the objects those two
            // steps create.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (frmquebracabecas) Create, isFirst = " + isFirst + " **");
            // The current isFirst is passed to activity_create and cleared right after, so only
            // the first instance in the process sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // The first resume event is raised here rather than from onResume. onResume posts
            // ResumeMessage only once activityBA exists, which is not yet the case on the first
            // pass.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frmquebracabecas) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11 and is called by reflection. It makes
                // the menu be rebuilt from the items registered during activity_create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first item added, so it stays null for an activity with no
        // menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection failure is printed and the menu setup goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation. Otherwise the registered items are
        // added, and with neither the method returns false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // On API 11 and up, addToBar items get show-as-action flag 1, which is
                            // MenuItem.SHOW_AS_ACTION_IF_ROOM.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each listener carries the item's event name in lower case, and a click raises
                // that name plus "_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the action bar home item is turned into an event. Other items fall through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return frmquebracabecas.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Stays true on the early returns, so the system does not also act on a key the event
        // consumed or deferred.
        boolean handled = true;
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled on the next loop iteration on newer devices
            if (kc == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return handled;
            }
            // For other keys the event runs synchronously, and only a key it leaves unhandled
            // reaches super.onKeyDown.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return handled;
            }
        }
        handled = super.onKeyDown(kc, event);
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result from activity_keyup counts as handled, the same as true.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped until afterFirstLayout has created _activity, so a pause before the first layout
        // raises no event.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (frmquebracabecas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // The pause event gets isFinishing as its UserClosed flag, and _activity_pause uses
            // that flag to choose between a plain music pause and a full release.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // Only an instance that is not finishing is kept in previousOne, for a later onCreate
            // to finish.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises the resume
        // event. Later resumes post ResumeMessage, which checks again that this instance is still
        // current.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to processBA first, and the hook then receives the request and result codes
        // but not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up initializeProcessGlobals on the package's main class by reflection. Any
            // failure is rethrown unchecked, which stops the activity's creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Screen size is read once per creation, the scale rate is set before _initgame scales views,
     * and firsttime is kept so _initgame sets up the media players only once per process.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        _firstcreate = _firsttime;
        _screenheight = basemod._getscreenheight(mostCurrent.activityBA);
        _screenwidth = basemod._getscreenwidth(mostCurrent.activityBA);
        scale._setrate(mostCurrent.activityBA, 0.5);
        _initgame();
        return "";
    }

    /**
     * Back or home pauses the music, finishes, and applies the slide transition. Returning false
     * makes HandleKeyDelayed treat the key as unhandled, so for back it also calls finish(), and
     * other keys go on to super.onKeyDown.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK || _keycode == KeyCodes.KEYCODE_HOME) {
            try {
                _backgroundmusic.Pause();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
            mostCurrent._activity.Finish();
            basemod._overridetransition(mostCurrent.activityBA, "left_right", "left_right1");
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // A user close also releases the success sound and every bitmap. Exceptions along the way
        // are only recorded, so the pause itself still completes.
        if (_userclosed) {
            try {
                _backgroundmusic.Pause();
                mostCurrent._successsound.Release();
                _releaseimages();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        } else {
            // A pause that does not close the activity keeps all resources and only silences the
            // looping music.
            _backgroundmusic.Pause();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    // Scales the bitmap to fit inside the target size while keeping its aspect ratio
    public static CanvasWrapper.BitmapWrapper _fitbitmap(CanvasWrapper.BitmapWrapper _b, int _targetw, int _targeth)
            throws Exception {
        CanvasWrapper.BitmapWrapper _out;
        float _sc;
        // Compares aspect ratios as width over height. When the target is relatively wider than
        // the bitmap, height is the binding side, and equal ratios take the width branch.
        if ((float) ((double) _targetw / _targeth) > (float) ((double) _b.getWidth() / _b.getHeight())) {
            // Example: a 400x800 bitmap into a 600x900 target gives 0.667 > 0.5, so sc = 800 / 900
            // = 0.889 and the size is 450 by 900, each divided by Density.
            _sc = (float) ((double) _b.getHeight() / _targeth);
            _out = _resizebitmap(_b, (int) Common.Round((double) _b.getWidth() / _sc / Common.Density),
                    (int) Common.Round((double) _targeth / Common.Density));
        } else {
            // Example: a 1000x1000 bitmap into a 600x900 target gives 0.667, not more than 1.0, so
            // sc = 1000 / 600 = 1.667 and the size is 600 by 600. With Density 2 the bitmap
            // becomes 300x300 pixels, and _loadpuzzle multiplies piece sizes by Density again.
            _sc = (float) ((double) _b.getWidth() / _targetw);
            _out = _resizebitmap(_b, (int) Common.Round((double) _targetw / Common.Density),
                    (int) Common.Round((double) _b.getHeight() / _sc / Common.Density));
        }
        return _out;
    }

    public static String _anim_animationend() throws Exception {
        // Finds which piece's animation ended by comparing the event sender with each piece
        // animation object.
        final int limit = _tilecount - 1;
        for (int _i = 0; _i <= limit; _i++) {
            if (Common.Sender(mostCurrent.activityBA).equals(mostCurrent._pieceanimations[_i].getObject())) {
                // Even pieces are moved to x 0 and odd pieces to the right edge minus their start
                // width, at y equal to top plus offsetY. These are the places their translate
                // animations end, so each window's real position matches where it was drawn.
                if (_i % 2 == 0) {
                    mostCurrent._floatingwindows[_i].animateTo(0,
                            (int) (Double.parseDouble(mostCurrent._floatingwindows[_i].getTop())
                                    + BA.ObjectToNumber(mostCurrent._floatingwindows[_i].getOffsetY())), true);
                } else {
                    mostCurrent._floatingwindows[_i].animateTo(
                            (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                                    - Double.parseDouble(mostCurrent._floatingwindows[_i].getStartWidth())),
                            (int) (Double.parseDouble(mostCurrent._floatingwindows[_i].getTop())
                                    + BA.ObjectToNumber(mostCurrent._floatingwindows[_i].getOffsetY())), true);
                }
                // Only one animation can be the sender, so the search stops at the first match.
                break;
            }
        }
        return "";
    }

    public static String _animacaocliquebotao_animationend() throws Exception {
        // Runs when the back button's animation ends: finishes the activity with the same slide
        // transition the back key uses.
        mostCurrent._activity.Finish();
        basemod._overridetransition(mostCurrent.activityBA, "left_right", "left_right1");
        return "";
    }

    public static String _animbutton_animationend() throws Exception {
        // Setting the animation to null lets the wrapper be initialized again for the next button
        // press.
        mostCurrent._buttonanimation.setObject((Animation) Common.Null);
        return "";
    }

    public static String _loadrandompuzzle() throws Exception {
        String[] _currentdata;
        String _chosen;
        // Play stays disabled until _timercortarimagens_tick has scattered the new pieces.
        basemod._gameactive = false;
        _chosen = _puzzleentries[(int) Double.parseDouble(_randomindex())];
        // Draw once more to avoid repeating the previous picture
        if (_lastpuzzleentry.equals(_chosen)) {
            // Only one redraw is made, so the same picture can still come up twice in a row when
            // both draws hit it.
            _chosen = _puzzleentries[(int) Double.parseDouble(_randomindex())];
        }
        _lastpuzzleentry = _chosen;
        // Example: "puzzlePato.png#Pato#Duck#pato.mp3" splits into the asset name, "Pato" at index
        // 1 and "Duck" at index 2. Every entry has at least three fields.
        _currentdata = Regex.Split("#", _chosen);
        // Country BR or locale pt_BR selects field 1 for the title label. Every other locale gets
        // field 2.
        if (basemod._getcountry(mostCurrent.activityBA).equals("BR")
                || basemod._getdefaultlocale(mostCurrent.activityBA).equals("pt_BR")) {
            mostCurrent._lbltitulopersonagem.setText(_currentdata[1]);
        } else {
            mostCurrent._lbltitulopersonagem.setText(_currentdata[2]);
        }
        _loadpuzzle(File.getDirAssets(), _currentdata[0]);
        return "";
    }

    public static CanvasWrapper.BitmapWrapper _resizebitmap(CanvasWrapper.BitmapWrapper _b, int _targetwidth,
            int _targetheight) throws Exception {
        Reflection _r = new Reflection();
        CanvasWrapper.BitmapWrapper _out = new CanvasWrapper.BitmapWrapper();
        // Calls Bitmap.createScaledBitmap by reflection with filtering on. The width and height
        // are the exact pixel sizes of the result.
        _out.setObject((Bitmap) _r.RunStaticMethod("android.graphics.Bitmap", "createScaledBitmap",
                new Object[]{_b.getObject(), _targetwidth, _targetheight, true},
                new String[]{"android.graphics.Bitmap", "java.lang.int", "java.lang.int", "java.lang.boolean"}));
        return _out;
    }

    public static String _releaseresources() throws Exception {
        return "";
    }

    public static String _showlevelselection() throws Exception {
        // Centers the label horizontally on the full screen width, before its text and size
        // change.
        mostCurrent._lblselnivel.setLeft((int) ((basemod._getscreenwidth(mostCurrent.activityBA)
                - mostCurrent._lblselnivel.getWidth()) / 2.0));
        mostCurrent._lblselnivel.setText(AndroidResources.GetApplicationString("selecionar_nivel"));
        mostCurrent._lblselnivel.setTextSize((float) Double.parseDouble(basemod._calculatescalefactor(mostCurrent.activityBA,
                30.0F, true, _screenwidth, _screenheight)));
        mostCurrent._imgnivelfacil.setVisible(true);
        mostCurrent._imgnivelmedio.setVisible(true);
        mostCurrent._lblselnivel.setVisible(true);
        mostCurrent._painelfundoselnivel.setVisible(true);
        // The "Nivel" tag makes _painelmodal_click ignore taps while the level choice is on
        // screen.
        mostCurrent._painelmodal.setTag("Nivel");
        mostCurrent._painelmodal.setVisible(true);
        // Both icons are decoded from assets sampled near 200 dip square, to limit memory, and are
        // later released by _releaseimages.
        mostCurrent._easyiconbitmap.InitializeSample(File.getDirAssets(), "iconequebracabecafacil.png",
                Common.DipToCurrent(200), Common.DipToCurrent(200));
        mostCurrent._mediumiconbitmap.InitializeSample(File.getDirAssets(), "iconequebracabecamedio.png",
                Common.DipToCurrent(200), Common.DipToCurrent(200));
        mostCurrent._imgnivelfacil.setBitmap(mostCurrent._easyiconbitmap.getObject());
        mostCurrent._imgnivelmedio.setBitmap(mostCurrent._mediumiconbitmap.getObject());
        // The easy icon sits at 5%x and the medium icon 5%x to the right of it. Both tops are
        // centered on the level panel's height.
        mostCurrent._imgnivelfacil.setLeft(Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        mostCurrent._imgnivelfacil.setTop((int) ((mostCurrent._painelfundoselnivel.getHeight()
                - mostCurrent._imgnivelfacil.getHeight()) / 2.0));
        mostCurrent._imgnivelmedio.setLeft(mostCurrent._imgnivelfacil.getLeft() + mostCurrent._imgnivelfacil.getWidth()
                + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        mostCurrent._imgnivelmedio.setTop((int) ((mostCurrent._painelfundoselnivel.getHeight()
                - mostCurrent._imgnivelmedio.getHeight()) / 2.0));
        // The panel's top overlaps the bottom of the label by 25 dip, and the panel is then
        // centered on the screen width.
        mostCurrent._painelfundoselnivel.setTop(mostCurrent._lblselnivel.getTop() + mostCurrent._lblselnivel.getHeight()
                - Common.DipToCurrent(25));
        mostCurrent._painelfundoselnivel.setLeft((int) ((basemod._getscreenwidth(mostCurrent.activityBA)
                - mostCurrent._painelfundoselnivel.getWidth()) / 2.0));
        return "";
    }

    public static String _playsuccesssound() throws Exception {
        // With effects off no sound plays and no completion event fires. A tap on the success
        // image or panel then calls _resetgame instead, through _imgsucesso_click or
        // _painelmodal_click.
        if (basemod._efeitos) {
            // Background music is paused here and started again by _updatemusic in the completion
            // handler.
            _backgroundmusic.Pause();
            // The player is released and initialized again before every play. Its event name ties
            // completion to _mpsomconclusaomontagem_complete.
            mostCurrent._successsound.Release();
            mostCurrent._successsound.Initialize2(processBA, "MpSomConclusaoMontagem");
            mostCurrent._successsound.SetVolume(0.9F, 0.9F);
            mostCurrent._successsound.Load(File.getDirAssets(), "sucessoquiz.mp3");
            mostCurrent._successsound.setLooping(false);
            mostCurrent._successsound.Play();
        }
        return "";
    }

    public static String _showsuccess() throws Exception {
        // Disables play while the success overlay is up, until _timercortarimagens_tick enables it
        // again for the next picture.
        basemod._gameactive = false;
        mostCurrent._imgsucesso.setVisible(true);
        // The "Sucesso" tag lets _painelmodal_click tell this overlay apart from the level
        // selection.
        mostCurrent._painelmodal.setTag("Sucesso");
        mostCurrent._painelmodal.setVisible(true);
        mostCurrent._imgsucesso.setLeft((int) ((basemod._getscreenwidth(mostCurrent.activityBA)
                - mostCurrent._imgsucesso.getWidth()) / 2.0));
        mostCurrent._imgsucesso.setTop((int) ((basemod._getscreenheight(mostCurrent.activityBA)
                - mostCurrent._imgsucesso.getHeight()) / 2.0));
        // Grows the image from 10% to full size around its center over 600 ms, once.
        mostCurrent._successanimation.InitializeScaleCenter(mostCurrent.activityBA, "aimacaoSucessoResposta",
                0.1F, 0.1F, 1.0F, 1.0F, mostCurrent._imgsucesso.getObject());
        mostCurrent._successanimation.setDuration(600L);
        mostCurrent._successanimation.setRepeatCount(0);
        mostCurrent._successanimation.Start(mostCurrent._imgsucesso.getObject());
        return "";
    }

    /**
     * Raised as the "globals" event before activity_create. _tilecount is 0 here, so the three
     * per-piece arrays start empty until _startlevel rebuilds them for the chosen grid.
     */
    public static String _globals() throws Exception {
        _tilecount = 0;
        _columns = 0;
        _rows = 0;
        _tilecount = _columns * _rows;
        mostCurrent._floatingwindows = new clsfloatingwindow[_tilecount];
        for (int i = 0; i < mostCurrent._floatingwindows.length; i++) {
            mostCurrent._floatingwindows[i] = new clsfloatingwindow();
        }
        mostCurrent._floatingwindow = new clsfloatingwindow();
        mostCurrent._piecedrawables = new BitmapDrawable[_tilecount];
        for (int i = 0; i < mostCurrent._piecedrawables.length; i++) {
            mostCurrent._piecedrawables[i] = new BitmapDrawable();
        }
        mostCurrent._pieceanimations = new AnimationPlusWrapper[_tilecount];
        for (int i = 0; i < mostCurrent._pieceanimations.length; i++) {
            mostCurrent._pieceanimations[i] = new AnimationPlusWrapper();
        }
        mostCurrent._boardimage = new ImageViewWrapper();
        mostCurrent._canvas = new CanvasWrapper();
        mostCurrent._bitmapplus = new BitmapPlus();
        _cutintervalms = 0;
        _cutintervalms = 4000;
        _piecescale = 0.0F;
        _piecescale = 1.1F;
        mostCurrent._buttonanimation = new AnimationPlusWrapper();
        mostCurrent._menumodule = new menumod();
        mostCurrent._successanimation = new AnimationPlusWrapper();
        mostCurrent._painelmodal = new PanelWrapper();
        mostCurrent._imgsucesso = new ImageViewWrapper();
        mostCurrent._successsound = new MediaPlayerWrapper();
        _countdownvalue = 3;
        mostCurrent._lblcontador = new LabelWrapper();
        mostCurrent._typeface = new TypefaceWrapper();
        // Creates twelve blank slots that _initgame fills. The size matches the bound in
        // _randomindex.
        _puzzleentries = new String[12];
        Arrays.fill(_puzzleentries, "");
        _lastpuzzleentry = "";
        mostCurrent._imgmenu = new ImageViewWrapper();
        mostCurrent._imgnivelfacil = new ImageViewWrapper();
        mostCurrent._imgnivelmedio = new ImageViewWrapper();
        mostCurrent._animationset = new AnimationSet();
        mostCurrent._overlayanimation = new AnimationPlusWrapper();
        mostCurrent._sfxplayer = new MediaPlayerWrapper();
        _difficulty = "";
        mostCurrent._lblselnivel = new LabelWrapper();
        mostCurrent._androidresources = new AndroidResources();
        mostCurrent._lbltitulopersonagem = new LabelWrapper();
        mostCurrent._outlineimage = new BetterImageViewWrapper();
        mostCurrent._imgvoltar = new ImageViewWrapper();
        mostCurrent._painelfundoselnivel = new PanelWrapper();
        _firstcreate = false;
        mostCurrent._bannerinterstitial = new banneradmobintermodule();
        mostCurrent._easyiconbitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._mediumiconbitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._screenbitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._levelbgbitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._piecesourcebitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._outlinebitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._banneradmodule = new banneradmobmod();
        return "";
    }

    public static String _imgmenu_click() throws Exception {
        mostCurrent._menumodule._showmenu();
        return "";
    }

    public static String _imgnivelfacil_click() throws Exception {
        // Choosing the easy icon starts the 3 by 2 grid.
        _difficulty = "F";
        _startlevel(_difficulty);
        return "";
    }

    public static String _imgnivelmedio_click() throws Exception {
        // Choosing the medium icon starts the 4 by 3 grid.
        _difficulty = "M";
        _startlevel(_difficulty);
        return "";
    }

    public static String _imgsucesso_click() throws Exception {
        // Used only when effects are off, since then no completion sound arrives to start the next
        // picture.
        if (!basemod._efeitos) {
            _updatemusic();
            _resetgame();
        }
        return "";
    }

    public static String _imgvoltar_click() throws Exception {
        try {
            // Music is paused before the button animation. The activity is finished later, when
            // that animation's end event arrives.
            _backgroundmusic.Pause();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        basemod._playbuttonanimation(mostCurrent.activityBA, mostCurrent._imgvoltar, BA.NumberToString(2));
        return "";
    }

    public static String _releaseimages() throws Exception {
        // Views are cleared of their bitmaps before the bitmap fields are handed to
        // basemod._recyclebitmap, so no view still holds one of them at that point.
        mostCurrent._painelfundoselnivel.SetBackgroundImage((Bitmap) Common.Null);
        mostCurrent._imgvoltar.setBitmap((Bitmap) Common.Null);
        mostCurrent._imgmenu.setBitmap((Bitmap) Common.Null);
        mostCurrent._imgnivelmedio.setBitmap((Bitmap) Common.Null);
        mostCurrent._imgnivelfacil.setBitmap((Bitmap) Common.Null);
        mostCurrent._activity.SetBackgroundImage((Bitmap) Common.Null);
        mostCurrent._painelfundoselnivel.SetBackgroundImage((Bitmap) Common.Null);
        mostCurrent._outlineimage.setBitmap((Bitmap) Common.Null);
        mostCurrent._outlineimage.setBackgroundBitmap((Bitmap) Common.Null);
        // Each bitmap is passed on only if it was initialized, so a pause before a level was
        // chosen skips those never loaded.
        if (mostCurrent._easyiconbitmap.IsInitialized()) {
            basemod._recyclebitmap(mostCurrent.activityBA, mostCurrent._easyiconbitmap);
        }
        if (mostCurrent._mediumiconbitmap.IsInitialized()) {
            basemod._recyclebitmap(mostCurrent.activityBA, mostCurrent._mediumiconbitmap);
        }
        if (mostCurrent._screenbitmap.IsInitialized()) {
            basemod._recyclebitmap(mostCurrent.activityBA, mostCurrent._screenbitmap);
        }
        if (mostCurrent._levelbgbitmap.IsInitialized()) {
            basemod._recyclebitmap(mostCurrent.activityBA, mostCurrent._levelbgbitmap);
        }
        if (mostCurrent._piecesourcebitmap.IsInitialized()) {
            basemod._recyclebitmap(mostCurrent.activityBA, mostCurrent._piecesourcebitmap);
        }
        if (mostCurrent._outlinebitmap.IsInitialized()) {
            basemod._recyclebitmap(mostCurrent.activityBA, mostCurrent._outlinebitmap);
        }
        // Removes every view after the bitmaps, and then calls basemod._invokesystem and logs.
        mostCurrent._activity.RemoveAllViews();
        basemod._invokesystem(mostCurrent.activityBA);
        Common.Log("limpouMemoria");
        return "";
    }

    public static String _loadpuzzle(String _dir, String _filepath) throws Exception {
        int _piecerow;
        int _piececolumn;
        int _chopwidth;
        int _chopheight;
        int _desiredw;
        int _desiredh;
        int _boardleft;
        int _boardtop;
        CanvasWrapper.RectWrapper _rect;
        int _n;
        int _pieceleft;
        int _piecetop;
        String _sepcolor;
        mostCurrent._boardimage.setGravity(Gravity.FILL);
        // Fits the picture into the board's 60%x by 90%y area. The result's pixel size is the
        // screen size divided by Density.
        mostCurrent._piecesourcebitmap = _fitbitmap(Common.LoadBitmap(File.getDirAssets(), _filepath),
                Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(90.0F, mostCurrent.activityBA));
        mostCurrent._boardimage.SetBackgroundImage(mostCurrent._piecesourcebitmap.getObject());
        // Example: a 600x900 px board with Density 2 and a square image gives a 300x300 bitmap. On
        // the 4 by 3 grid, chop is 75 by 100 bitmap pixels and the desired piece size is 150 by
        // 200 screen pixels.
        _chopwidth = (int) ((double) mostCurrent._piecesourcebitmap.getWidth() / _columns);
        _chopheight = (int) ((double) mostCurrent._piecesourcebitmap.getHeight() / _rows);
        _desiredw = (int) (_chopwidth * Common.Density);
        _desiredh = (int) (_chopheight * Common.Density);
        // Centers the picture in the board. For the example above, left is unchanged since (600 -
        // 300 * 2) / 2 = 0, and top moves down (900 - 300 * 2) / 2 = 150 px.
        _boardleft = (int) (mostCurrent._boardimage.getLeft() + (mostCurrent._boardimage.getWidth()
                - mostCurrent._piecesourcebitmap.getWidth() * Common.Density) / 2.0);
        _boardtop = (int) (mostCurrent._boardimage.getTop() + (mostCurrent._boardimage.getHeight()
                - mostCurrent._piecesourcebitmap.getHeight() * Common.Density) / 2.0);
        _rect = new CanvasWrapper.RectWrapper();
        final int limitRows = _rows - 1;
        for (_piecerow = 0; _piecerow <= limitRows; _piecerow++) {
            final int limitColumns = _columns - 1;
            for (_piececolumn = 0; _piececolumn <= limitColumns; _piececolumn++) {
                // The index is row-major: on medium (4 columns) row 2, column 3 gives 4 * 2 + 3 =
                // 11, the last of 12 slots.
                _n = _columns * _piecerow + _piececolumn;
                _pieceleft = _boardleft + _desiredw * _piececolumn;
                _piecetop = _boardtop + _desiredh * _piecerow;
                // Each window is built on the activity's root view group, at its own grid cell,
                // with the piece's desired size.
                mostCurrent._floatingwindows[_n]._initialize(mostCurrent.activityBA,
                        (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) mostCurrent._activity.getObject()),
                        _pieceleft, _piecetop, _desiredw, _desiredh, getObject());
                mostCurrent._floatingwindows[_n].setFrameVisible(false);
                mostCurrent._floatingwindows[_n].setLocation(0, 0);
                // Crops the piece from the fitted bitmap in bitmap pixels, and the window shows it
                // at the Density-scaled desired size.
                mostCurrent._piecedrawables[_n].Initialize(mostCurrent._bitmapplus.Crop(
                        mostCurrent._piecesourcebitmap.getObject(), _chopwidth * _piececolumn, _chopheight * _piecerow,
                        _chopwidth, _chopheight));
                mostCurrent._floatingwindows[_n].setImage(mostCurrent._piecedrawables[_n].getObject());
                // Example: with a 150x200 piece and scale 1.1 this is min(165, 220) + 2 dip, so
                // 165 px plus 2 dip.
                mostCurrent._floatingwindows[_n].scaleFactor = (int) (Common.Min(_desiredw * _piecescale,
                        _desiredh * _piecescale) + Common.DipToCurrent(2));
                mostCurrent._floatingwindows[_n].iconMargin = Common.DipToCurrent(20);
                mostCurrent._floatingwindows[_n].rowWidth = Common.DipToCurrent(20);
                mostCurrent._floatingwindows[_n].effectsPlayer = 0;
                mostCurrent._floatingwindows[_n].setStartPosition(0,
                        (int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - Common.Round(_desiredw / 2.0)));
                mostCurrent._floatingwindows[_n].setStartPosition(2,
                        (int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - Common.Round(_desiredw / 2.0)));
                mostCurrent._floatingwindows[_n].effectsOn = 0;
                mostCurrent._floatingwindows[_n].musicOn = 0;
                mostCurrent._floatingwindows[_n].dockIndex = 60;
                // The piece's home cell is its dock rectangle. Dropping it there raises the
                // "Win_Dock" event handled by _win_dock.
                _rect.Initialize(_pieceleft, _piecetop, _pieceleft + _desiredw, _piecetop + _desiredh);
                mostCurrent._floatingwindows[_n].setBounds(_rect);
                mostCurrent._floatingwindows[_n].setDockTag("Win_Dock");
                mostCurrent._floatingwindows[_n].setUndockTag("Win_Undock");
            }
        }
        // Arms the scatter for _cutintervalms later. _startlevel enables the countdown before
        // this, so the two timers run together.
        _cuttimer.setEnabled(true);
        if (!mostCurrent._outlineimage.IsInitialized()) {
            mostCurrent._outlineimage.Initialize(mostCurrent.activityBA, "imgVwEsbocoQuebraCabeca");
        }
        // The outline bitmap is loaded again from the asset, at the fitted size times
        // basemod._scalefactor. The view below uses the same size.
        mostCurrent._outlinebitmap.setObject(BetterImageViewWrapper.LoadScaledBitmap(File.getDirAssets(), _filepath,
                (int) (mostCurrent._piecesourcebitmap.getWidth() * Double.parseDouble(basemod._scalefactor)),
                (int) (mostCurrent._piecesourcebitmap.getHeight() * Double.parseDouble(basemod._scalefactor)), true));
        // The outline bitmap is passed through BetterImageViewWrapper.AlterColors before being set
        // as the outline view's background.
        mostCurrent._outlineimage.setBackgroundBitmap(BetterImageViewWrapper.AlterColors(mostCurrent._outlinebitmap,
                0, 0.0F));
        // Removing the view first lets a reload add it again at the new picture's position and
        // size.
        mostCurrent._outlineimage.RemoveView();
        mostCurrent._activity.AddView(mostCurrent._outlineimage.getObject(), _boardleft, _boardtop,
                (int) (mostCurrent._piecesourcebitmap.getWidth() * Double.parseDouble(basemod._scalefactor)),
                (int) (mostCurrent._piecesourcebitmap.getHeight() * Double.parseDouble(basemod._scalefactor)));
        // The outline and its background are both set to alpha 40 of 255, so only a faint guide of
        // the picture shows.
        mostCurrent._outlineimage.ChangeBackgroundAlpha(40);
        mostCurrent._outlineimage.ChangeAlpha(40);
        // Clears the board background so that only the faded outline marks where pieces belong.
        mostCurrent._boardimage.SetBackgroundImage((Bitmap) Common.Null);
        try {
            // Grid lines drawn over the faded outline
            _sepcolor = BA.NumberToString(Colors.ARGB(40, 0, 0, 0));
            CanvasWrapper _cvs1 = new CanvasWrapper();
            _cvs1.Initialize(mostCurrent._outlineimage.getObject());
            // Line positions are fixed: horizontal lines at 1 and 2 piece heights and vertical
            // lines at 1, 2 and 3 piece widths, which is the layout of the 4 by 3 grid.
            _cvs1.DrawLine(Common.DipToCurrent(0), _desiredh, mostCurrent._outlineimage.getWidth(), _desiredh,
                    (int) Double.parseDouble(_sepcolor), Common.DipToCurrent(1));
            CanvasWrapper _cvs2 = new CanvasWrapper();
            _cvs2.Initialize(mostCurrent._outlineimage.getObject());
            _cvs2.DrawLine(_desiredw, Common.DipToCurrent(0), _desiredw, mostCurrent._outlineimage.getHeight(),
                    (int) Double.parseDouble(_sepcolor), Common.DipToCurrent(1));
            CanvasWrapper _cvs3 = new CanvasWrapper();
            _cvs3.Initialize(mostCurrent._outlineimage.getObject());
            _cvs3.DrawLine(_desiredw * 2, Common.DipToCurrent(0), _desiredw * 2, mostCurrent._outlineimage.getHeight(),
                    (int) Double.parseDouble(_sepcolor), Common.DipToCurrent(1));
            CanvasWrapper _cvs4 = new CanvasWrapper();
            _cvs4.Initialize(mostCurrent._outlineimage.getObject());
            _cvs4.DrawLine(_desiredw * 3, Common.DipToCurrent(0), _desiredw * 3, mostCurrent._outlineimage.getHeight(),
                    (int) Double.parseDouble(_sepcolor), Common.DipToCurrent(1));
            CanvasWrapper _cvs5 = new CanvasWrapper();
            _cvs5.Initialize(mostCurrent._outlineimage.getObject());
            _cvs5.DrawLine(Common.DipToCurrent(0), _desiredh * 2, mostCurrent._outlineimage.getWidth(), _desiredh * 2,
                    (int) Double.parseDouble(_sepcolor), Common.DipToCurrent(1));
        } catch (Exception e) {
            // If drawing fails, the error is recorded and the method returns "true" early, so the
            // countdown label is not set up for this picture.
            processBA.setLastException(e);
            return BA.ObjectToString(true);
        }
        mostCurrent._lblcontador.setVisible(true);
        mostCurrent._lblcontador.setTextSize((float) Double.parseDouble(basemod._calculatescalefactor(mostCurrent.activityBA,
                100.0F, true, _screenwidth, _screenheight)));
        // The counter's left edge is at mid-screen, and its top is half the height minus 20%x.
        mostCurrent._lblcontador.setLeft((int) (basemod._getscreenwidth(mostCurrent.activityBA) / 2.0));
        mostCurrent._lblcontador.setTop((int) (basemod._getscreenheight(mostCurrent.activityBA) / 2.0
                - Common.PerXToCurrent(20.0F, mostCurrent.activityBA)));
        mostCurrent._lblcontador.setTextColor(Colors.ARGB(210, 255, 255, 255));
        // Shows 3 on the counter. _timercontagemregressivaq_tick then lowers it once per second.
        _countdownvalue = 3;
        mostCurrent._lblcontador.setText(_countdownvalue);
        mostCurrent._lblcontador.BringToFront();
        return "";
    }

    public static String _initgame() throws Exception {
        mostCurrent._activity.setTag("frmquebraCabeca");
        // The layout is loaded first, because it binds the view fields this method and
        // _showlevelselection use next.
        mostCurrent._activity.LoadLayout("vwQuebraCabecas", mostCurrent.activityBA);
        basemod._setdimensions(mostCurrent.activityBA);
        mostCurrent._boardimage.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.setColor(Colors.RGB(255, 155, 12));
        mostCurrent._activity.AddView(mostCurrent._boardimage.getObject(),
                Common.PerXToCurrent(26.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(90.0F, mostCurrent.activityBA));
        // Sets the scatter delay. The timer is initialized with its event name later, in
        // _startlevel.
        _cuttimer.setInterval(_cutintervalms);
        _updatemusic();
        // Entry format: image#Portuguese name#English name[#sound]
        _puzzleentries[0] = "puzzleCavalo.png#Cavalo#Horse#cavalo.mp3";
        _puzzleentries[1] = "puzzlePeru.png#Peru#Turkey#peru.mp3";
        _puzzleentries[2] = "puzzleGolfinho.png#Golfinho#Dolphin";
        _puzzleentries[3] = "puzzleTartaruga.png#Tartaruga#Sea Turtle";
        _puzzleentries[4] = "puzzlePato.png#Pato#Duck#pato.mp3";
        _puzzleentries[5] = "puzzleBaleia.png#Baleia#Whale";
        _puzzleentries[6] = "puzzleBode.png#Bode#Billy-Goat#cabra.mp3";
        _puzzleentries[7] = "puzzleGaloGalinha.png#Galo e Galinha#Cock and Chicken#galo.mp3";
        _puzzleentries[8] = "puzzleVaca.png#Vaca#Cow#vaca.mp3";
        _puzzleentries[9] = "puzzleArraia.png#Arraia#Ray Fish";
        _puzzleentries[10] = "puzzlePeixe.png#Peixe#Fish";
        _puzzleentries[11] = "puzzlePorco.png#Porco#Pig#porco.mp3";
        mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets("HVD_Bodedo.ttf"));
        // The players are process globals from _process_globals and outlive the activity, so they
        // are loaded only on the first creation in a process.
        if (_firstcreate) {
            try {
                _backgroundmusic.Initialize2(processBA, "MPFundoQuebraCabeca");
                _backgroundmusic.SetVolume(1.0F, 1.0F);
                _backgroundmusic.Load(File.getDirAssets(), "musicaFundoQuebraCabeca.mp3");
                _backgroundmusic.setLooping(true);
                // Background music is loaded every first creation but only started when the music
                // setting is on.
                if (basemod._musica) {
                    _backgroundmusic.Play();
                }
                _piecesoundplayer.Initialize2(processBA, "MPEncaixe");
                _piecesoundplayer.SetVolume(1.0F, 1.0F);
                _piecesoundplayer.Load(File.getDirAssets(), "encaixePeca.mp3");
                _piecesoundplayer.setLooping(false);
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        // Both backgrounds are decoded sampled near the screen size, to limit memory.
        mostCurrent._screenbitmap.InitializeSample(File.getDirAssets(), "telaQuebraCabeca.png",
                basemod._getscreenwidth(mostCurrent.activityBA), basemod._getscreenheight(mostCurrent.activityBA));
        mostCurrent._levelbgbitmap.InitializeSample(File.getDirAssets(), "bgSelecionaNivel.png",
                basemod._getscreenwidth(mostCurrent.activityBA), basemod._getscreenheight(mostCurrent.activityBA));
        mostCurrent._activity.SetBackgroundImage(mostCurrent._screenbitmap.getObject());
        mostCurrent._painelfundoselnivel.SetBackgroundImage(mostCurrent._levelbgbitmap.getObject());
        mostCurrent._lblcontador.setTypeface(mostCurrent._typeface.getObject());
        mostCurrent._lblselnivel.setTypeface(mostCurrent._typeface.getObject());
        mostCurrent._lbltitulopersonagem.setTypeface(mostCurrent._typeface.getObject());
        mostCurrent._lblselnivel.setTextColor(Colors.White);
        mostCurrent._lblcontador.BringToFront();
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._lbltitulopersonagem.getObject()));
        mostCurrent._lbltitulopersonagem.setTextSize((float) Double.parseDouble(basemod._calculatescalefactor(
                mostCurrent.activityBA, 28.0F, true, _screenwidth, _screenheight)));
        // Centers the title on the screen width and then shifts it 10%x right.
        mostCurrent._lbltitulopersonagem.setLeft((int) ((basemod._getscreenwidth(mostCurrent.activityBA)
                - mostCurrent._lbltitulopersonagem.getWidth()) / 2.0
                + Common.PerXToCurrent(10.0F, mostCurrent.activityBA)));
        mostCurrent._menumodule._initialize(mostCurrent.activityBA, mostCurrent._activity);
        mostCurrent._imgsucesso.SetBackgroundImage(basemod._parabensbitmap.getObject());
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._imgsucesso.getObject()));
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._painelfundoselnivel.getObject()));
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._lblselnivel.getObject()));
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._imgnivelfacil.getObject()));
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._imgnivelmedio.getObject()));
        // Each new instance opens on the level selection. No puzzle starts until an icon is
        // clicked.
        _showlevelselection();
        mostCurrent._imgvoltar.SendToBack();
        scale._scaleview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._imgvoltar.getObject()));
        // Places the back image just under the menu image, overlapping it by 2%y.
        mostCurrent._imgvoltar.setTop(mostCurrent._imgmenu.getTop() + mostCurrent._imgmenu.getHeight()
                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        // The banner is set up only once, at 26%x, with its bottom on the screen's bottom edge.
        if (!mostCurrent._banneradmodule.IsInitialized()) {
            mostCurrent._banneradmodule._initialize(mostCurrent.activityBA, mostCurrent._activity,
                    BA.NumberToString(Common.PerXToCurrent(26.0F, mostCurrent.activityBA)),
                    BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)
                            - Double.parseDouble(basemod._bannerheight)),
                    basemod._adwidth, basemod._bannerheight);
        }
        return "";
    }

    /**
     * Fires when the success sound ends, since _playsuccesssound ties this name to the player. It
     * resumes the music if allowed and starts the next picture.
     */
    public static String _mpsomconclusaomontagem_complete() throws Exception {
        _updatemusic();
        _resetgame();
        return "";
    }

    public static String _painelmodal_click() throws Exception {
        // Acts only on the success overlay with effects off. With effects on, the sound's
        // completion resets the game instead.
        if (!basemod._efeitos && mostCurrent._painelmodal.getTag().equals("Sucesso")) {
            _updatemusic();
            _resetgame();
        }
        return "";
    }

    /**
     * Runs once per process. The timers and the two media players made here are shared by every
     * instance of the activity.
     */
    public static String _process_globals() throws Exception {
        _cuttimer = new Timer();
        _countdowntimer = new Timer();
        _screenheight = 0L;
        _screenwidth = 0L;
        _backgroundmusic = new MediaPlayerWrapper();
        _piecesoundplayer = new MediaPlayerWrapper();
        return "";
    }

    public static String _resetgame() throws Exception {
        basemod._gameactive = false;
        mostCurrent._painelmodal.setVisible(false);
        mostCurrent._imgsucesso.setVisible(false);
        // Re-arms the scatter and the countdown for the next picture. The counter text goes back
        // to 3 at the end of _loadpuzzle.
        _cuttimer.setInterval(_cutintervalms);
        _cuttimer.setEnabled(true);
        mostCurrent._lblcontador.setVisible(true);
        _countdownvalue = 3;
        _countdowntimer.setEnabled(true);
        mostCurrent._boardimage.SetBackgroundImage((Bitmap) Common.Null);
        final int limit = mostCurrent._floatingwindows.length - 1;
        for (int _idx = 0; _idx <= limit; _idx++) {
            // Old piece images are cleared before _loadrandompuzzle cuts the next picture into the
            // same windows.
            mostCurrent._floatingwindows[_idx].setImage(Common.Null);
        }
        // Keeps the current grid and arrays and loads another random picture into them.
        _loadrandompuzzle();
        return "";
    }

    public static String _startlevel(String _difficulty) throws Exception {
        // "F" gives 3 columns by 2 rows. Any other code gives 4 by 3.
        if (_difficulty.equals("F")) {
            _columns = 3;
            _rows = 2;
        } else {
            _columns = 4;
            _rows = 3;
        }
        // The per-piece arrays are rebuilt on every level start. Indexes 0 to tilecount-1 must
        // match the grid just chosen before _loadpuzzle fills them.
        _tilecount = _columns * _rows;
        mostCurrent._floatingwindows = new clsfloatingwindow[_tilecount];
        for (int i = 0; i < mostCurrent._floatingwindows.length; i++) {
            mostCurrent._floatingwindows[i] = new clsfloatingwindow();
        }
        mostCurrent._piecedrawables = new BitmapDrawable[_tilecount];
        for (int i = 0; i < mostCurrent._piecedrawables.length; i++) {
            mostCurrent._piecedrawables[i] = new BitmapDrawable();
        }
        mostCurrent._pieceanimations = new AnimationPlusWrapper[_tilecount];
        for (int i = 0; i < mostCurrent._pieceanimations.length; i++) {
            mostCurrent._pieceanimations[i] = new AnimationPlusWrapper();
        }
        mostCurrent._imgnivelfacil.setVisible(false);
        mostCurrent._imgnivelmedio.setVisible(false);
        mostCurrent._painelmodal.setVisible(false);
        mostCurrent._lblselnivel.setVisible(false);
        mostCurrent._painelfundoselnivel.setVisible(false);
        // The event names tie these timers to _timercortarimagens_tick and
        // _timercontagemregressivaq_tick. The scatter timer is enabled inside _loadpuzzle.
        _cuttimer.Initialize(processBA, "TimerCortarImagens", _cutintervalms);
        _countdowntimer.Initialize(processBA, "TimerContagemRegressivaQ", 1000L);
        _countdowntimer.setEnabled(true);
        _loadrandompuzzle();
        return "";
    }

    public static String _updatemusic() throws Exception {
        try {
            // Plays or pauses the looping background music to match the music setting, recording
            // any failure instead of throwing.
            if (basemod._musica) {
                _backgroundmusic.Play();
            } else {
                _backgroundmusic.Pause();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _randomindex() throws Exception {
        // The upper bound 12 matches the size of _puzzleentries. Adding entries requires raising
        // both.
        return BA.NumberToString(Common.Rnd(0, 12));
    }

    public static String _timercontagemregressivaq_tick() throws Exception {
        // Stops at 0, so extra ticks before the scatter timer disables this timer leave 0 on the
        // label.
        if (_countdownvalue != 0) {
            _countdownvalue--;
            mostCurrent._lblcontador.setText(_countdownvalue);
        }
        return "";
    }

    public static String _timercortarimagens_tick() throws Exception {
        // Both timers stop here, and _resetgame or _startlevel must enable them again for the next
        // picture.
        _cuttimer.setEnabled(false);
        _countdowntimer.setEnabled(false);
        mostCurrent._lblcontador.setVisible(false);
        int _top = 0;
        // Even pieces go to the left side and odd pieces to the right. Each side gets as many
        // pieces as there are slots: 6 tiles give 3 slots, 12 tiles give 6.
        int _slots = (int) Common.Ceil(_tilecount / 2.0);
        final int limit = _tilecount - 1;
        for (int _j = 0; _j <= limit; _j++) {
            // Pieces grow to _piecescale times their start size while loose. Docking sizes are
            // handled by the window itself.
            mostCurrent._floatingwindows[_j].setSize(
                    (int) (Double.parseDouble(mostCurrent._floatingwindows[_j].getStartWidth()) * _piecescale),
                    (int) (Double.parseDouble(mostCurrent._floatingwindows[_j].getStartHeight()) * _piecescale));
            // Pick a vertical slot not yet used by a piece on the same side
            boolean _free = false;
            // Draws random slots until one is unused on this piece's side. Slots equal pieces per
            // side, so the last piece on a side may need many draws to hit its single free slot.
            while (!_free) {
                // This spreads _slots slots evenly from 5% of the height down to 95% minus the
                // piece height. Rnd(0, _slots) picks one of them. The division by (_slots - 1)
                // needs _slots of at least 2; both difficulty levels give 3 or 6. Example: with
                // _slots = 3, a 90%Y span of 1800 px and a piece height of 300 px, the slots are
                // 1500 / 2 = 750 px apart, at 5%Y, 5%Y + 750 and 5%Y + 1500.
                _top = (int) (Common.Rnd(0, _slots) * (Common.PerYToCurrent(90.0F, mostCurrent.activityBA)
                        - Double.parseDouble(mostCurrent._floatingwindows[_j].getStartHeight())) / (_slots - 1)
                        + Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
                _free = true;
                final int limitPrevious = _j - 1;
                for (int _n = 0; _n <= limitPrevious; _n++) {
                    // Compares with top plus offsetY, which is the slot an earlier piece stored
                    // below. The comparison is exact, so equal draws always collide.
                    if (_n % 2 == _j % 2 && _top == BA.ObjectToNumber(mostCurrent._floatingwindows[_n].getOffsetY())
                            + Double.parseDouble(mostCurrent._floatingwindows[_n].getTop())) {
                        _free = false;
                        break;
                    }
                }
            }
            // The offset is stored so that the animation end handler and later slot checks can
            // rebuild the target y.
            int _offset = (int) (_top - Double.parseDouble(mostCurrent._floatingwindows[_j].getTop()));
            mostCurrent._floatingwindows[_j].setOffsetY(_offset);
            // Even pieces translate left by their own left edge, ending at x 0. Odd pieces
            // translate so their right edge meets 100%x.
            if (_j % 2 == 0) {
                mostCurrent._pieceanimations[_j].InitializeTranslate(mostCurrent.activityBA, "Anim", 0.0F, 0.0F,
                        (float) -Double.parseDouble(mostCurrent._floatingwindows[_j].getLeft()), _offset);
            } else {
                mostCurrent._pieceanimations[_j].InitializeTranslate(mostCurrent.activityBA, "Anim", 0.0F, 0.0F,
                        (float) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                                - Double.parseDouble(mostCurrent._floatingwindows[_j].getStartWidth())
                                - Double.parseDouble(mostCurrent._floatingwindows[_j].getLeft())), _offset);
            }
            mostCurrent._pieceanimations[_j].SetInterpolator(2);
        }
        // All animations are set up first and then started together with a 700 ms duration. Each
        // end event goes to _anim_animationend.
        for (int _j = 0; _j <= limit; _j++) {
            mostCurrent._pieceanimations[_j].setDuration(700L);
            mostCurrent._pieceanimations[_j].Start(mostCurrent._floatingwindows[_j].getAnimationObject().getObject());
        }
        // Pieces can now be dragged. The flag is cleared again on reset, on a new load and on
        // success.
        basemod._gameactive = true;
        return "";
    }

    public static String _tratarretornocliquebanner() throws Exception {
        // Hides the banner at x 0 and y equal to the screen height minus the banner height.
        mostCurrent._banneradmodule._hidebanner(BA.NumberToString(Common.DipToCurrent(0)),
                BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)
                        - Double.parseDouble(basemod._bannerheight)));
        return "";
    }

    public static String _win_dock(clsfloatingwindow _iconwin, CanvasWrapper.RectWrapper _dockrect)
            throws Exception {
        final int limit = _tilecount - 1;
        // The fit sound is started inside the loop, before each piece's docked check, and the
        // method returns at the first piece found undocked.
        for (int _i = 0; _i <= limit; _i++) {
            try {
                _piecesoundplayer.Play();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
            if (Common.Not(mostCurrent._floatingwindows[_i].isDocked())) {
                return "";
            }
        }
        // Every piece is docked. The overlay is raised above the pieces, with the board behind
        // them, before the success image and sound start.
        mostCurrent._painelmodal.BringToFront();
        mostCurrent._imgsucesso.BringToFront();
        mostCurrent._boardimage.SendToBack();
        _showsuccess();
        _playsuccesssound();
        return "";
    }

    public static String _win_undock(clsfloatingwindow _iconwin) throws Exception {
        // A piece pulled out of its cell gets back its enlarged loose size.
        _iconwin.setSize((int) (Double.parseDouble(_iconwin.getStartWidth()) * _piecescale),
                (int) (Double.parseDouble(_iconwin.getStartHeight()) * _piecescale));
        return "";
    }

    /**
     * Raises activity_resume from the handler queue. The weak reference keeps a queued message
     * from holding a finished instance.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Raises the event only if the posting instance is still current when the message
            // runs.
            if (frmquebracabecas.mostCurrent != null && frmquebracabecas.mostCurrent == activity.get()) {
                frmquebracabecas.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frmquebracabecas) Resume **");
                frmquebracabecas.processBA.raiseEvent(frmquebracabecas.mostCurrent._activity, "activity_resume",
                        (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for a key code, either at once or from the handler queue.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) frmquebracabecas.processBA.raiseEvent2(frmquebracabecas.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false result counts as unhandled, and for back that finishes the
            // activity. A null or true result counts as handled.
            if (result != null && !result) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    frmquebracabecas.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the sender of the click event.
            frmquebracabecas.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once. Polling
     * stops if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!frmquebracabecas.afterFirstLayout && frmquebracabecas.mostCurrent != null) {
                if (frmquebracabecas.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured size before the game builds its
                    // views.
                    frmquebracabecas.mostCurrent.layout.getLayoutParams().height = frmquebracabecas.mostCurrent.layout.getHeight();
                    frmquebracabecas.mostCurrent.layout.getLayoutParams().width = frmquebracabecas.mostCurrent.layout.getWidth();
                    // Set before the call, so any poll still queued does nothing.
                    frmquebracabecas.afterFirstLayout = true;
                    frmquebracabecas.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
