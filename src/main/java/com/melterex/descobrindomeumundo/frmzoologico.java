/*
 * Runs the zoo screen: a scrolling strip of seventeen animal thumbnails, a large picture of the
 * chosen animal, and a caption box with Portuguese and English names that can be spoken, over
 * looping background music. The Activity lifecycle methods wait for the first layout pass, then
 * raise the globals, activity_create and activity_resume events, which reach the static underscore
 * methods by name. _activity_create calls _setupviews, which builds the caption views and fills
 * the strip through _loadanimals; each thumbnail carries its '#'-separated entry as its tag. A
 * thumbnail click calls _showanimal and copies that tag to the large image, so _imggrd_click can
 * replay that animal. State is shared through static fields and the mostCurrent instance, so every
 * underscore method assumes mostCurrent is the live activity.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmzoologico extends Activity implements B4AActivity{
	/**
	 * Set to this instance in onCreate and onResume and cleared in onPause; the static underscore
	 * methods reach every view and helper through it, so they must run only while an instance is
	 * current.
	 */
	public static frmzoologico mostCurrent;
	/**
	 * Cleared in onCreate and set by WaitForLayout once the layout has a nonzero width; it stops
	 * the poll from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; it is passed to
	 * activity_create as its firsttime argument, which decides whether the background music is set
	 * up.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    public static WeakReference<Activity> previousOne;
    /**
     * Holds the result of looking up activity_keypress, filled on the first key press so the
     * lookup runs once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Process-wide player, so it outlives one instance of this screen; it is initialized and
	 * loaded in _setupviews only when _startmusic is true.
	 */
	public static MediaPlayerWrapper _backgroundmusic = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Thumbnail bitmaps keyed by item index, filled by _loadanimals and recycled and emptied by
 * _releaseimages.
 */
public static anywheresoftware.b4a.objects.collections.Map _bitmaps = null;
public static anywheresoftware.b4a.objects.collections.Map _soundmap = null;
public static boolean _startmusic = false;
public flm.b4a.animationplus.AnimationPlusWrapper _animidle = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animmove = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animfade = null;
public anywheresoftware.b4a.objects.PanelWrapper _captionpaneltop = null;
/**
 * Last caption texts shown by _showanimal, kept so _playcaptionaudio can speak them again when a
 * label or the large image is tapped.
 */
public static String _currenttextportuguese = "";
public static String _currenttextenglish = "";
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scrwbarracima = null;
/**
 * False while the entry slide of the large image runs; _showanimal clears it and
 * _animacaoentrada_animationend sets it again, so thumbnail and large-image clicks in between are
 * ignored.
 */
public static boolean _clickenabled = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextoportugues = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextoingles = null;
public flm.b4a.animationplus.AnimationSet _animset = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public com.melterex.descobrindomeumundo.menumod _menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnesquerda = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtndireita = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer = null;
public static String _selectedsoundfile = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvoltar = null;
/**
 * Geometry kept as number strings and parsed with Double.parseDouble at each use; _gridwidth and
 * _gridheight are written by _layoutgrid, _gridoffsetx by _showanimal and _startloopanimation.
 */
public static String _gridoffsetx = "";
public static String _gridwidth = "";
public static String _gridheight = "";
/**
 * Number of entries _loadanimals builds and loops over; every slot up to this count is split and
 * its first part loaded as a thumbnail, so it must equal the number of filled entries.
 */
public static String _itemcount = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imggrd = null;
/**
 * Item index to thumbnail ImageView, so _releaseimages can detach each thumbnail's bitmap before
 * the bitmaps are recycled.
 */
public anywheresoftware.b4a.objects.collections.Map _thumbnails = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenu = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpgrid = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpfundotexto = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpimagemfundo = null;
public com.melterex.descobrindomeumundo.main _main = null;
public com.melterex.descobrindomeumundo.frmprincipal _frmprincipal = null;
public com.melterex.descobrindomeumundo.frmfundomar _frmfundomar = null;
public com.melterex.descobrindomeumundo.frmquizzanimais _frmquizzanimais = null;
public com.melterex.descobrindomeumundo.frmfazenda _frmfazenda = null;
public com.melterex.descobrindomeumundo.frmfrutas _frmfrutas = null;
public com.melterex.descobrindomeumundo.frmvegetais _frmvegetais = null;
public com.melterex.descobrindomeumundo.frmpraia _frmpraia = null;
public com.melterex.descobrindomeumundo.frmtransportes _frmtransportes = null;
public com.melterex.descobrindomeumundo.frminsetos _frminsetos = null;
public com.melterex.descobrindomeumundo.frmquebracabecas _frmquebracabecas = null;
public com.melterex.descobrindomeumundo.frmconfiguracoes _frmconfiguracoes = null;
public com.melterex.descobrindomeumundo.vwsobre _vwsobre = null;
public com.melterex.descobrindomeumundo.basemod _basemod = null;
public com.melterex.descobrindomeumundo.scale _scale = null;
public com.melterex.descobrindomeumundo.inappbilling _inappbilling = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the event subs; later
        // creations reuse them and instead finish an older instance that onPause left behind, if
        // it is still alive.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmzoologico");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoologico).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView adds content, which is why the
		// title and fullscreen settings come before the layout below.
		if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {  
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this; 
        // Drops the previous activity context until afterFirstLayout builds one for this instance.
        processBA.sharedProcessBA.activityBA = null; 
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Events wait until the layout has a real size; WaitForLayout polls every 5 ms and then
        // calls afterFirstLayout. The poll is posted here only when startFromActivity returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
	}
	 private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; only the current one
        // builds its context and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmzoologico");
        // Shared as a weak reference so the process-wide BA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmzoologico", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before this screen's own globals, and both
        // before activity_create, whose handler uses _backgroundmusic, _bitmaps and the wrappers
        // made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoologico) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create so later creations pass false to activity_create.
		isFirst = false;
		// Checked again because activity_create runs the screen's setup, during which this
		// instance can stop being mostCurrent; then no resume is raised.
		if (this != mostCurrent)
			return;
        // The first resume is raised here directly, because onResume skipped it while activityBA
        // was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoologico) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the options menu is rebuilt on API 11 and above; any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before the options menu exists; onCreateOptionsMenu turns each into a
	 * real item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the screen handles
            // activity_actionbarhomeclick.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over the menu entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items collected, returning false keeps the menu from being shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
			// Each item raises eventName_click with the item title as sender, the event name
			// lowercased with BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id raises activity_actionbarhomeclick and is consumed; any other
    // selection goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmzoologico.class;
	}
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // Without an activity_keypress handler every key goes straight to the default handling.
        if (onKeySubExist) {
            // On API 18 and above Back is handled on a later message and reported as consumed at
            // once, so the decision, including finishing the activity, happens outside this
            // callback.
            if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are raised synchronously, so the handler's result decides whether the
                // key is consumed.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result on Back finishes the activity
            // here; false on any other key returns false so the caller falls back to the default
            // handling. _activity_keypress always returns False, so Back is also finished here and
            // Home falls through to the default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                frmzoologico.this.finish();
                return true;
            }
            return false;
        }
    }
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			// As with key presses, null or true consumes the key-up; without a handler it goes to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
        super.onPause();
        // Paused before afterFirstLayout ran, so no create was raised and no pause is raised
        // either.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmzoologico) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the handler whether the user is leaving for good; _activity_pause uses
        // it to choose between releasing resources and only pausing sound.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so ResumeMessage and the underscore methods stop addressing this instance.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so the next onCreate can finish this
        // instance if a new one is created.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted, not raised, so it runs after the current lifecycle call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when another instance became current or this one paused before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoologico) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first, then to any registered hook with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Runs main's process globals through reflection; any failure, including a missing
            // class or method, is rethrown unchecked and aborts the first layout step.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass yet; the check is retried every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the screen's views are built
			// against it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The firsttime flag lands in _startmusic, which _setupviews reads to set up background music only
// on the first creation in the process; the screen size is kept for _showanimal's text scaling.
_startmusic = _firsttime;
_screenheight = mostCurrent._basemod._getscreenheight(mostCurrent.activityBA);
_screenwidth = mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA);
_setupviews();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back and Home pause both players, close the screen and apply the left_right transition pair.
// Returning False leaves the key to the activity's fallback: Back then finishes and any other key
// goes to the default handling.
if (_keycode==Common.KeyCodes.KEYCODE_BACK || _keycode==Common.KeyCodes.KEYCODE_HOME) { 
_backgroundmusic.Pause();
mostCurrent._mediaplayer.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the user closes the screen the sound player is released and all bitmaps are dropped; on a
// system pause both players are only paused so _activity_resume can continue.
if (_userclosed) { 
mostCurrent._mediaplayer.Release();
_backgroundmusic.Pause();
_releaseimages();
 }else {
mostCurrent._mediaplayer.Pause();
_backgroundmusic.Pause();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// On each resume the large image is resized and placed again, its idle loop restarted, and the
// music set to the current setting.
_layoutgrid();
_startloopanimation(mostCurrent._imggrd);
_updatemusicstate();
return "";
}
public static String  _animacaocliquebotao_animationend() throws Exception{
// Runs when the AnimacaoCliqueBotao animation ends and closes the screen with the same transition
// as the Back key.
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
public static String  _animacaoentrada_animationend() throws Exception{
// Runs when the entry slide of the large image ends: clicks are accepted again, the idle loop
// starts and the caption is spoken.
_clickenabled = Common.True;
_startloopanimation(mostCurrent._imggrd);
_playcaptionaudio();
return "";
}
public static String  _showanimal(String _img,String _portuguesetext,String _englishtext) throws Exception{
// Both labels get the same size, a base of 18 scaled to _screenwidth and _screenheight;
// _calculatescalefactor returns text that is parsed here.
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),Common.True,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),Common.True,_screenwidth,_screenheight))));
// Runs first so _imggrd's width and the _gridwidth and _gridheight strings are current for the
// offset and bitmap size below.
_layoutgrid();
// Horizontal end point of the slide: half the free width minus 25% of the activity width. For a
// 1000-pixel-wide screen and a 380-pixel image this is (1000 - 380) / 2 - 250 = 60.
_gridoffsetx = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2-Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._imggrd.setVisible(Common.True);
// The large image is decoded at the grid size into the single _bmpgrid wrapper that _releaseimages
// recycles.
mostCurrent._bmpgrid.InitializeSample(Common.File.getDirAssets(),_img,(int) (Double.parseDouble(_gridwidth)),(int) (Double.parseDouble(_gridheight)));
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpgrid.getObject()));
_clickenabled = Common.False;
// Slides the image from a horizontal delta equal to the screen width, off the right edge, to
// _gridoffsetx over 2.5 s; the AnimacaoEntrada end event then re-enables clicks.
mostCurrent._animmove.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)),Common.DipToCurrent((int) (0)),(float) (Double.parseDouble(_gridoffsetx)),Common.DipToCurrent((int) (0)));
mostCurrent._animmove.setDuration((long) (2500));
mostCurrent._animmove.SetInterpolator(6);
mostCurrent._animmove.setPersistAfter(Common.True);
// True here after InitializeTranslate; stopping first restarts the slide from its start when a new
// thumbnail is tapped mid-animation.
if (mostCurrent._animmove.IsInitialized()) { 
mostCurrent._animmove.Stop((android.view.View)(mostCurrent._imggrd.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._animmove.Start((android.view.View)(mostCurrent._imggrd.getObject()));
 };
// The caption box appears only when at least one language option is on, and fades in from
// transparent over 6 s.
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
mostCurrent._captionpaneltop.setVisible(Common.True);
mostCurrent._animfade.InitializeAlpha(mostCurrent.activityBA,"AnimacaoCaixaTexto",(float) (0),(float) (1));
mostCurrent._animfade.setDuration((long) (6000));
mostCurrent._animfade.SetInterpolator(3);
if (mostCurrent._animfade.IsInitialized()) { 
mostCurrent._animfade.Stop((android.view.View)(mostCurrent._captionpaneltop.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._animfade.Start((android.view.View)(mostCurrent._captionpaneltop.getObject()));
 };
 };
// Each label is shown and its text stored only for an enabled language; a disabled language keeps
// whatever text it had before.
if (mostCurrent._basemod._instrucoes) { 
mostCurrent._lbltextoportugues.setVisible(Common.True);
mostCurrent._lbltextoportugues.setText(_portuguesetext);
mostCurrent._currenttextportuguese = _portuguesetext;
 };
if (mostCurrent._basemod._ingles) { 
mostCurrent._lbltextoingles.setVisible(Common.True);
mostCurrent._lbltextoingles.setText(_englishtext);
mostCurrent._currenttextenglish = _englishtext;
 };
return "";
}
public static String  _loadanimals() throws Exception{
String _distbarra = "";
String[] _itemdata = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _parts = null;
// x position of the next thumbnail in the strip, starting 5 pixels in.
_distbarra = BA.NumberToString(5);
// each entry: thumbnail#large image#Portuguese name#English name#sound file ("-" when there is none)
_itemdata = new String[(int) (Double.parseDouble(_itemcount))];
// Slots are filled with empty strings first; the entries below cover indices 0 to 16, matching
// _itemcount.
java.util.Arrays.fill(_itemdata,"");
_itemdata[(int) (0)] = "araraPq.png#araraGrd.png#Arara#Macaw#arara.mp3";
_itemdata[(int) (1)] = "avestruzPq.png#avestruzGrd.png#Avestruz#Ostrich#-";
_itemdata[(int) (2)] = "cobraPq.png#cobraGrd.png#Cobra#Snake#cobra_cascavel.mp3";
_itemdata[(int) (3)] = "elefantePq.png#elefanteGrd.png#Elefante#Elephant#elefante.mp3";
_itemdata[(int) (4)] = "girafaPq.png#girafaGrd.png#Girafa#Giraffe#-";
_itemdata[(int) (5)] = "hipopotamoPq.png#hipopotamoGrd.png#Hipopótamo#Hippo#-";
_itemdata[(int) (6)] = "jacarePq.png#jacareGrd.png#Jacaré#Alligator#-";
_itemdata[(int) (7)] = "leaoPq.png#leaoGrd.png#Leão#Lion#leao.mp3";
_itemdata[(int) (8)] = "macacoPq.png#macacoGrd.png#Macaco#Monkey#chimpanzee_excited_call.mp3";
_itemdata[(int) (9)] = "peruPq.png#peruGrd.png#Peru#Turkey#peru.mp3";
_itemdata[(int) (10)] = "pinguimPq.png#pinguimGrd.png#Pinguim#Penguin#-";
_itemdata[(int) (11)] = "porcoEspinhoPq.png#porcoEspinhoGrd.png#Porco Espinho#Hedgehog#-";
_itemdata[(int) (12)] = "tartarugaPq.png#tartarugaGrd.png#Tartaruga#Turtle#-";
_itemdata[(int) (13)] = "tigrePq.png#tigreGrd.png#Tigre#Tiger#tigre.mp3";
_itemdata[(int) (14)] = "tucanoPq.png#tucanoGrd.png#Tucano#Toucan#-";
_itemdata[(int) (15)] = "ursoPandaPq.png#ursoPandaGrd.png#Urso Panda#Panda Bear#urso.mp3";
_itemdata[(int) (16)] = "zebraPq.png#zebraGrd.png#Zebra#Zebra#-";
{
final int step = 1;
final int limit = (int) (Double.parseDouble(_itemcount)-1);
// Counts from 0 to _itemcount - 1; the step is fixed at 1, so only the first half of the condition
// matters.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_parts = new String[(int) (2)];
// The two-slot array is replaced by Split's result; only part 0, the thumbnail file, is used here.
_parts = Common.Regex.Split("#",_itemdata[_i]);
// Every thumbnail uses the imgPers event prefix, so all clicks reach _imgpers_click, which tells
// them apart by the whole entry stored as tag.
_iv.Initialize(mostCurrent.activityBA,"imgPers");
_iv.setTag((Object)(_itemdata[_i]));
_iv.setGravity(Common.Gravity.FILL);
// Thumbnails are decoded as squares of _iconwidth.
_bitmaps.Put((Object)(_i),(Object)(Common.LoadBitmapSample(Common.File.getDirAssets(),_parts[(int) (0)],(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth))).getObject()));
_iv.setBitmap((android.graphics.Bitmap)(_bitmaps.Get((Object)(_i))));
mostCurrent._thumbnails.Put((Object)(_i),(Object)(_iv.getObject()));
// Placed at the running x, 5 pixels down, as a square of _iconwidth. With _iconwidth 100 and 10
// dip at 20 pixels, items sit at x 5, 125, 245 and so on.
mostCurrent._scrwbarracima.getPanel().AddView((android.view.View)(_iv.getObject()),(int) (Double.parseDouble(_distbarra)),(int) (5),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)));
// The panel grows by one icon width per item, without the gap; after the loop two more icon widths
// are added.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
_distbarra = BA.NumberToString(Double.parseDouble(_distbarra)+Double.parseDouble(mostCurrent._basemod._iconwidth)+Common.DipToCurrent((int) (10)));
 }
};
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)*2));
return "";
}
public static String  _playsound(String _file) throws Exception{
// Plays one asset clip on the per-screen player at full volume without looping, pausing any clip
// still playing first.
if (mostCurrent._mediaplayer.IsPlaying()) { 
mostCurrent._mediaplayer.Pause();
 };
mostCurrent._mediaplayer.SetVolume(1,1);
mostCurrent._mediaplayer.Load(Common.File.getDirAssets(),_file);
mostCurrent._mediaplayer.setLooping(Common.False);
mostCurrent._mediaplayer.Play();
return "";
}
public static String  _playcaptionaudio() throws Exception{
// Background music is lowered to 0.1 while captions are spoken. _ttsmusicafundo_texttospeechfinish
// puts it back to 0.5.
// only lowered when something is spoken, as only speech raises it again
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
_backgroundmusic.SetVolume((float) (0.1),(float) (0.1));
 };
// The Portuguese text is requested first with _speakimmediately, then the English text with
// _speak.
if (mostCurrent._basemod._instrucoes) { 
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,_currenttextportuguese);};
if (mostCurrent._basemod._ingles) { 
mostCurrent._basemod._speak(mostCurrent.activityBA,_currenttextenglish);};
return "";
}
public static String  _globals() throws Exception{
// Fresh per-instance wrappers and state for each new activity instance; _clickenabled starts true
// here.
mostCurrent._animidle = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animmove = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animfade = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._captionpaneltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrwbarracima = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._lbltextoportugues = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltextoingles = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._animset = new flm.b4a.animationplus.AnimationSet();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._menu = new com.melterex.descobrindomeumundo.menumod();
mostCurrent._currenttextportuguese = "";
mostCurrent._currenttextenglish = "";
_clickenabled = Common.True;
mostCurrent._imgbtnesquerda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbtndireita = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._gridoffsetx = "";
mostCurrent._imgvoltar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._selectedsoundfile = "";
mostCurrent._gridwidth = "";
mostCurrent._gridheight = "";
mostCurrent._imggrd = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Must equal the number of entries written in _loadanimals.
mostCurrent._itemcount = BA.NumberToString(17);
mostCurrent._thumbnails = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._imgmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpgrid = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpfundotexto = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpimagemfundo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _imgbtndireita_click() throws Exception{
// Scrolls one icon width right; a thumbnail slot is the icon width plus a 10 dip gap, so each
// press moves slightly less than one slot.
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
public static String  _imggrd_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _whatanimal = null;
// Replays the chosen animal: its sound when the entry names one, otherwise the spoken caption. The
// tag is the entry copied by _imgpers_click.
if (_clickenabled) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_whatanimal = new String[(int) (4)];
_whatanimal = Common.Regex.Split("#",BA.ObjectToString(_iv.getTag()));
// Part 4 is the sound file, or "-" when the animal has none.
if ((_whatanimal[(int) (4)]).equals("-") == false) { 
_playsound(_whatanimal[(int) (4)]);}
else {
_playcaptionaudio();};
 };
return "";
}
public static String  _imgmenu_click() throws Exception{
mostCurrent._menu._showmenu();
return "";
}
public static String  _imgpers_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _whatanimal = null;
if (_clickenabled) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_whatanimal = new String[(int) (4)];
_whatanimal = Common.Regex.Split("#",BA.ObjectToString(_iv.getTag()));
// Plays the entry's sound if it has one, then shows the large image and captions, and hands the
// entry to the large image as its tag.
if ((_whatanimal[(int) (4)]).equals("-") == false) { 
mostCurrent._selectedsoundfile = _whatanimal[(int) (4)];
_playsound(mostCurrent._selectedsoundfile);}
_showanimal(_whatanimal[(int) (1)],_whatanimal[(int) (2)],_whatanimal[(int) (3)]);
mostCurrent._imggrd.setTag(_iv.getTag());
 };
return "";
}
public static String  _imgvoltar_click() throws Exception{
// Both players are paused before the button animation starts.
mostCurrent._mediaplayer.Pause();
_backgroundmusic.Pause();
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgvoltar,BA.NumberToString(2));
return "";
}
public static String  _lbltextoingles_click() throws Exception{
_playcaptionaudio();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_playcaptionaudio();
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process, so the music player and bitmap maps outlive new instances of this
// screen.
_backgroundmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_bitmaps = new anywheresoftware.b4a.objects.collections.Map();
_soundmap = new anywheresoftware.b4a.objects.collections.Map();
_startmusic = Common.False;
return "";
}
public static String  _releaseimages() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpw = null;
// Views let go of their bitmaps before any bitmap is recycled, so no view still holds a recycled
// bitmap.
if (mostCurrent._imggrd.IsInitialized()) { 
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(Common.Null));};
mostCurrent._imgvoltar.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgbtndireita.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.Null));
if (mostCurrent._captionpaneltop.IsInitialized()) { 
mostCurrent._captionpaneltop.SetBackgroundImage((android.graphics.Bitmap)(Common.Null));};
if (mostCurrent._bmpgrid.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._bmpgrid);};
if (mostCurrent._bmpfundotexto.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._bmpfundotexto);};
if (mostCurrent._bmpimagemfundo.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._bmpimagemfundo);};
// One wrapper is reused for every thumbnail view, pointed at each in turn.
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = mostCurrent._thumbnails.Values();
final int viewCount = views.getSize();
for (int index = 0; index < viewCount; index++){
_iv.setObject((android.widget.ImageView)(views.Get(index)));
_iv.setBitmap((android.graphics.Bitmap)(Common.Null));
 }
};
_bmpw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
{
final anywheresoftware.b4a.BA.IterableList bitmapValues = _bitmaps.Values();
final int bitmapCount = bitmapValues.getSize();
for (int index = 0; index < bitmapCount; index++){
_bmpw.setObject((android.graphics.Bitmap)(bitmapValues.Get(index)));
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bmpw);
_bmpw.setObject((android.graphics.Bitmap)(Common.Null));
 }
};
// Both maps are emptied so recycled bitmaps and detached views are not used again; _setupviews
// initializes them anew.
_bitmaps.Clear();
mostCurrent._thumbnails.Clear();
// Removes every view, then calls _invokesystem before logging.
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
Common.Log("limpouMemoria");
return "";
}
public static String  _scrwbarracima_scrollchanged(int _position) throws Exception{
return "";
}
public static String  _setupviews() throws Exception{
anywheresoftware.b4a.phone.PhoneEvents _phoneevents = null;
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
String _panelwidth = "";
String _panelheight = "";
String _paneltop = "";
String _panelleft = "";
String _textleft = "";
String _textheight = "";
String _texttop = "";
String _englishtop = "";
String _scrwmargem = "";
mostCurrent._activity.setTag((Object)("frmZoologico"));
// The layout loads before any sizing, and _setdimensions runs before _iconspacing, _iconwidth and
// _iconheight are read below.
mostCurrent._activity.LoadLayout("vwZoologico",mostCurrent.activityBA);
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._basemod._setdimensions(mostCurrent.activityBA);
_bitmaps.Initialize();
mostCurrent._thumbnails.Initialize();
// Only the first creation in the process sets up the music player and the sound map; later
// instances reuse the process-wide player. Load errors are stored as the last exception instead of
// thrown.
if (_startmusic) { 
try { 
_backgroundmusic.Initialize2(processBA,"MP2");
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
_backgroundmusic.Load(Common.File.getDirAssets(),"fundoZoologico.mp3");
_backgroundmusic.setLooping(Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
_soundmap.Initialize();
 };
// The background image is decoded at screen size.
mostCurrent._bmpimagemfundo.InitializeSample(Common.File.getDirAssets(),"fundoZoologico.jpg",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpimagemfundo.getObject()));
// Music starts or stays paused according to the _musica setting right after loading.
_updatemusicstate();
mostCurrent._typeface.setObject(Common.Typeface.LoadFromAssets("HVD_Bodedo.ttf"));
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
if (_startmusic) { 
// Registers the ttsMusicaFundo prefix, so the speech-finished event reaches
// _ttsmusicafundo_texttospeechfinish; registered only on the first creation, like the player.
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._captionpaneltop.Initialize(mostCurrent.activityBA,"caixaFundoTexto");
mostCurrent._bmpfundotexto.InitializeSample(Common.File.getDirAssets(),"fundoTextosFala.png",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._captionpaneltop.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpfundotexto.getObject()));
// Caption box size and place. For 1000 x 600 pixels: width 500 - 100 = 400, height 300 - 12 = 288,
// top 120, left 220 plus 20 dip.
_panelwidth = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_panelheight = BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)2-Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_paneltop = BA.NumberToString(Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_panelleft = BA.NumberToString(Common.PerXToCurrent((float) (22),mostCurrent.activityBA)+Common.DipToCurrent((int) (20)));
// Added to the activity and kept hidden until _showanimal fades it in.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._captionpaneltop.getObject()),(int) (Double.parseDouble(_panelleft)),(int) (Double.parseDouble(_paneltop)),(int) (Double.parseDouble(_panelwidth)),(int) (Double.parseDouble(_panelheight)));
mostCurrent._captionpaneltop.setVisible(Common.False);
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lbltextoingles.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lbltextoingles.setTextSize(Common.DipToCurrent((int) (16)));
mostCurrent._lbltextoportugues.setTextSize(Common.DipToCurrent((int) (16)));
mostCurrent._lbltextoportugues.setTextColor(Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setTextColor(Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setGravity((int) (Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltextoportugues.setGravity((int) (Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL));
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft((int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgbtndireita.getWidth()));
// The labels are added to the activity, not to the box, so the box's own left and top are added
// in. With the 600-pixel example: text height 144 - 30 = 114, Portuguese top 120 + 30 = 150,
// English top 150 + 114 = 264, directly below.
_textleft = BA.NumberToString(mostCurrent._captionpaneltop.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_textheight = BA.NumberToString(mostCurrent._captionpaneltop.getHeight()/(double)2-Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_texttop = BA.NumberToString(mostCurrent._captionpaneltop.getTop()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_englishtop = BA.NumberToString(Double.parseDouble(_texttop)+Double.parseDouble(_textheight));
// Added after the box so they draw on top of it; each is 10% of the activity width narrower than
// the box.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoportugues.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_texttop)),(int) (mostCurrent._captionpaneltop.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_textheight)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoingles.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_englishtop)),(int) (mostCurrent._captionpaneltop.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_textheight)));
_scrwmargem = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// The strip starts right of the left arrow and is two icon spacings narrower than the screen,
// leaving room for both arrows: 1000 wide with spacing 80 gives x 80 and width 840.
mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_scrwmargem)),(int) (0),(int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)*2),(int) (Double.parseDouble(mostCurrent._basemod._iconheight)));
// Thumbnails are built after the strip has its size.
_loadanimals();
mostCurrent._menu._initialize(mostCurrent.activityBA,mostCurrent._activity);
// Scaled first so the bottom placement uses the scaled height; the top then puts the button 5 dip
// past the bottom edge.
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgvoltar.getObject())));
mostCurrent._imgvoltar.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgvoltar.getHeight()+Common.DipToCurrent((int) (5))));
// Uses the MPSomPersonagem event prefix for this per-instance sound player.
mostCurrent._mediaplayer.Initialize2(processBA,"MPSomPersonagem");
return "";
}
public static String  _startloopanimation(anywheresoftware.b4a.objects.ImageViewWrapper _imgv) throws Exception{
// Same offset as in _showanimal, recomputed from the current image width.
_gridoffsetx = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2-Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
// Moves between horizontal deltas _gridoffsetx and 40 dip after a 50 ms start offset, run through
// a 2 s AnimationSet that persists after it stops.
mostCurrent._animidle.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_gridoffsetx)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (0)));
mostCurrent._animidle.setStartOffset((long) (50));
mostCurrent._animidle.SetInterpolator(8);
mostCurrent._animidle.setRepeatCount((int) (-1));
mostCurrent._animidle.setRepeatMode((int) (2));
mostCurrent._animset.Initialize(Common.False);
mostCurrent._animset.AddAnimation(mostCurrent._animidle);
mostCurrent._animset.setDuration((long) (2000));
mostCurrent._animset.setPersistAfter(Common.True);
mostCurrent._animset.Start((android.view.View)(_imgv.getObject()));
return "";
}
public static String  _layoutgrid() throws Exception{
// Left uses the width the view has before the new size is set below, centring from the previous
// size and then shifting right by 25% of the width; the top keeps the bottom 10% of the height
// clear.
mostCurrent._imggrd.setLeft((int) ((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2+Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._imggrd.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imggrd.getHeight()-Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
// Both sizes come from the screen width. For a 1000-pixel-wide screen: width 500 - 120 = 380,
// height 500 - 170 = 330.
_gridwidth = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_gridheight = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._imggrd.setWidth((int) (Double.parseDouble(_gridwidth)));
mostCurrent._imggrd.setHeight((int) (Double.parseDouble(_gridheight)));
return "";
}
public static String  _ttsmusicafundo_texttospeechfinish(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _updatemusicstate() throws Exception{
try { 
// Play or pause follows _musica on each call; any error is stored as the last exception instead of
// thrown.
if (mostCurrent._basemod._musica) { 
_backgroundmusic.Play();}
else {
_backgroundmusic.Pause();};
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
}
