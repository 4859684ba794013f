/*
 * Runs one farm-animal screen. On create it loads a layout, builds a speech box and two caption
 * labels, and fills a bottom scroll bar with eleven animal icons from a hard-coded table. It also
 * starts looping background music and a pair of timers that show and hide a banner. Tapping an
 * icon plays that animal's sound, slides its large image in from the right and shows Portuguese
 * and/or English captions as basemod's flags allow; when the slide ends, input is re-enabled, the
 * image bobs in a loop and the captions are spoken. The Android lifecycle methods forward into the
 * BA runtime, which raises the underscore-prefixed static subs by name. Process-wide state (music
 * player, bitmap cache, timers) lives in static fields, while views live on the instance reached
 * through mostCurrent, so every static sub needs mostCurrent to be set.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity bridged to the BA runtime: lifecycle callbacks raise named events on processBA, and the
 * static subs further down handle them.
 */
public class frmfazenda extends Activity implements B4AActivity{
	/**
	 * Instance that receives events. It is set in onCreate and onResume and cleared in onPause.
	 * Every static sub dereferences it, so they must only run while an instance is current.
	 */
	public static frmfazenda mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout, and is reset by each onCreate. It
	 * keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process. While true, onCreate builds processBA
	 * and afterFirstLayout raises SHELL in shell mode.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;	
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so a newer instance replaces it and at most one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared by every instance in the process. It is only initialised and loaded when _firstcreate
     * is true, in _setupviews.
     */
    public static MediaPlayerWrapper _musicplayer =null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Keys are icon indices 0 to _qtditems-1 and values are the scaled icon bitmaps. _loadanimals
 * fills it and _releaseimages recycles and clears it.
 */
public static Map _bitmapcache = null;
public static Map _soundmap = null;
public static boolean _firstcreate = false;
public static Timer _temporizadorexibirbanneradmob = null;
public static Timer _temporizadorocultarbanneradmob = null;
public static String _currenttextportuguese = "";
public static String _currenttextenglish = "";
/**
 * False while the entrance slide plays, so _imgpers_click and _imggrd_click ignore taps until
 * AnimacaoEntrada_AnimationEnd sets it back.
 */
public static boolean _inputenabled = false;
/**
 * Pixel x offset kept as a string. Readers parse it with Double.parseDouble.
 */
public static String _iniciox = "";
public static String _nomearquivo = "";
/**
 * Width and height for the large image, as strings. _layoutbackground sets them and _showcaption
 * parses them, so _layoutbackground must run before the image is sampled.
 */
public static String _txtlarguraimg = "";
public static String _txtalturaimg = "";
/**
 * Number of table entries, as a string. _loadanimals sizes its array and its loop from it, so it
 * must match the number of filled indices.
 */
public static String _qtditems = "";
ActivityWrapper _activity;
public Common __c = null;
public AnimationPlusWrapper _animacaolooppersonagem = null;
public AnimationPlusWrapper _animacaoentrada = null;
public AnimationPlusWrapper _animacaocaixatexto = null;
public AnimationPlusWrapper _animacaocliquebotao = null;
public PanelWrapper _caixafundotexto = null;
public HorizontalScrollViewWrapper _scrwbarracima = null;
public LabelWrapper _lbltextoportugues = null;
public LabelWrapper _lbltextoingles = null;
public AnimationSet _loopanimationset = null;
public TypefaceWrapper _typeface = null;
public menumod _menucontroller = null;
public ImageViewWrapper _imgbtnesquerda = null;
public ImageViewWrapper _imgbtndireita = null;
public MediaPlayerWrapper _charactersoundplayer = null;
public ImageViewWrapper _imgvoltar = null;
public banneradmobmod _banneradmob = null;
public ImageViewWrapper _imggrd = null;
public Map _characterimages = null;
public ImageViewWrapper _imgmenu = null;
public CanvasWrapper.BitmapWrapper _characterbitmap = null;
public CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
public CanvasWrapper.BitmapWrapper _scenebitmap = null;
public com.melterex.descobrindomeumundo.main _main = null;
public com.melterex.descobrindomeumundo.frmprincipal _frmprincipal = null;
public com.melterex.descobrindomeumundo.frmfundomar _frmfundomar = null;
public com.melterex.descobrindomeumundo.frmquizzanimais _frmquizzanimais = null;
public com.melterex.descobrindomeumundo.frmfrutas _frmfrutas = null;
public com.melterex.descobrindomeumundo.frmvegetais _frmvegetais = null;
public com.melterex.descobrindomeumundo.frmpraia _frmpraia = null;
public com.melterex.descobrindomeumundo.frmtransportes _frmtransportes = null;
public com.melterex.descobrindomeumundo.frmzoologico _frmzoologico = null;
public com.melterex.descobrindomeumundo.frminsetos _frminsetos = null;
public com.melterex.descobrindomeumundo.frmquebracabecas _frmquebracabecas = null;
public com.melterex.descobrindomeumundo.frmconfiguracoes _frmconfiguracoes = null;
public com.melterex.descobrindomeumundo.vwsobre _vwsobre = null;
public com.melterex.descobrindomeumundo.basemod _basemod = null;
public com.melterex.descobrindomeumundo.scale _scale = null;
public com.melterex.descobrindomeumundo.inappbilling _inappbilling = null;

/**
 * Process setup happens only on the first creation. Later creations finish any earlier instance,
 * then wait for the first layout before raising create and resume.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
if (isFirst) {
// processBA is static and outlives this instance. Every later onCreate reuses it together with the
// device scale set just below.
processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmfazenda");
processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
}
else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmfazenda).");
				p.finish();
			}
		}
processBA.runHook("oncreate", this, null);
if (!includeTitle) {
        // The no-title feature is requested before setContentView, because the platform rejects
        // window features after content is set.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
if (fullScreen) {
    	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
mostCurrent = this;
// Clears the shared activity BA until afterFirstLayout builds a new one for this instance.
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
// WaitForLayout polls every 5 ms until the layout has a width. Only when startFromActivity returns
// true is the poll posted here.
WaitForLayout wl = new WaitForLayout();
if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
    BA.handler.postDelayed(wl, 5);

}
/**
 * Builds the activity-level BA once views can be measured. It then raises globals, activity_create
 * and activity_resume in that order, so _globals has reset the view wrappers before _setupviews
 * uses them.
 */
private void afterFirstLayout() {
    // A stale instance whose layout arrived after a newer onCreate does nothing.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmfazenda");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from zero for every new activity BA.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmfazenda", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are initialised by reflectively calling main's initializeProcessGlobals
    // before the instance globals. A failure there becomes a RuntimeException.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (frmfazenda) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// isFirst is cleared only after activity_create, so _activity_create sees true exactly once
	// per process.
	isFirst = false;
	// mostCurrent is checked again because it may have changed during activity_create. Resume runs
	// only for the current instance.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (frmfazenda) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection on API 11 and above. Any failure is printed
    // and the rest of setup continues.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
        /**
         * Creates the list on first use. Items are appended in call order and duplicates are kept;
         * onCreateOptionsMenu turns them into menu entries.
         */
        public void addMenuItem(B4AMenuItem item) {
            if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
            menuItems.add(item);
		}
	/**
	 * Enables the action-bar home button when an activity_actionbarhomeclick sub exists. A hook
	 * returning true takes over menu building. With no items it returns false, which shows no
	 * menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and above, items flagged addToBar are placed in the action bar
                    // through reflection. Any failure is printed and the item stays in the menu.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lower-cased, so the click raises eventname_click whatever case the
            // item was given.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This id raises the action-bar home-click event. Every other id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
/**
 * The focus event is raised only when a handler sub exists, to avoid a lookup on every focus
 * change.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Turns a menu click into a named event, with the item title as sender. It always reports the
 * click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEvent(item.getTitle(), eventName + "_click");
        return true;
    }
}
    public static Class<?> getObject() {
		return frmfazenda.class;
	}
	/**
	 * Caches whether the key subs exist. Null means not yet looked up, and the first key event
	 * fills it in.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * On API 18 and above, Back is posted to the handler and consumed at once, so the keypress sub
	 * runs after the key callback returns. Other keys run synchronously, and they reach super only
	 * when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the activity. _activity_keypress always returns false, so Back ends in finish()
		 * here after that sub has paused the players.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same rule as keypress: a null or true result from activity_keyup consumes the key, and false
     * lets super handle it.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
		@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during first creation raises
        // no event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmfazenda) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed. _activity_pause uses it to choose between releasing
        // resources and only pausing playback.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent is cleared after the pause event, so the sub can still reach the views.
        mostCurrent = null;
		// Only an instance that is not finishing is remembered in previousOne, so the next
		// onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared on destroy so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation activity_resume comes from afterFirstLayout instead. On later
        // resumes it is posted, so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly. The resume is dropped if that activity is no longer mostCurrent
     * when the message runs, for example if it paused again.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmfazenda) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results go to the runtime first, then to any onactivityresult hook, which receives only
        // the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and resets every instance field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		
        try {
                    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
    }
    /**
     * Reposts itself every 5 ms while the layout width is 0. Then it pins the layout params to the
     * measured size and hands off to afterFirstLayout. The flag check stops a second run if two
     * polls are queued.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured height and width are written into the layout params, so the BALayout
            // keeps this size from then on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

/**
 * Music is set up only on the first creation in the process. The screen size is stored before
 * _setupviews runs.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _setupviews reads _firstcreate to gate the one-time music and phone-state setup.
_firstcreate = _firsttime;
// The screen size is cached in statics. _showcaption passes these values to basemod to scale its
// caption text.
_screenheight = mostCurrent._basemod._getscreenheight(mostCurrent.activityBA);
_screenwidth = mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA);
_setupviews();
return "";
}
/**
 * Back or Home pauses both players and finishes the screen with a left-to-right transition.
 * Returning false means runDirectly also calls finish() on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
_musicplayer.Pause();
mostCurrent._charactersoundplayer.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
/**
 * When the user closed the screen, the character player is released and every bitmap is recycled.
 * Otherwise both players are only paused. Music is only paused in both cases because its player is
 * process-wide.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._charactersoundplayer.Release();
_musicplayer.Pause();
_releaseimages();
 }else {
mostCurrent._charactersoundplayer.Pause();
_musicplayer.Pause();
 };
return "";
}
/**
 * Re-centres the large image, restarts its bob loop and plays or pauses music according to
 * basemod's music flag.
 */
public static String  _activity_resume() throws Exception{
_layoutbackground();
_startcharacterloop(mostCurrent._imggrd);
_updatemusic();
return "";
}
/**
 * When AnimacaoCliqueBotao ends, the screen finishes with the same transition that the Back key
 * uses.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
/**
 * Input stays disabled until the slide-in finishes. Only then does the bob loop start and the
 * captions get spoken.
 */
public static String  _animacaoentrada_animationend() throws Exception{
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
_startcharacterloop(mostCurrent._imggrd);
_speakcaption();
return "";
}
/**
 * Shows a tapped animal: it sizes the large image, samples the bitmap into it, slides it in, fades
 * in the text box and fills only the enabled caption labels.
 */
public static String  _showcaption(String _image,String _portuguesetext,String _englishtext) throws Exception{
// Both labels get a text size that basemod scales from a base of 18 for the cached screen size.
// This overrides the 16-dip size set in _setupviews.
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
_layoutbackground();
// Example with a 1280-pixel screen: after _layoutbackground the image is 486 wide, so (1280-486)/2
// = 397, and 397 - 320 (25%) gives 77 as the slide's end offset.
_iniciox = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._imggrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The bitmap is sampled at the size _layoutbackground just stored, so the decoded image matches
// the view.
mostCurrent._characterbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image,(int) (Double.parseDouble(_txtlarguraimg)),(int) (Double.parseDouble(_txtalturaimg)));
mostCurrent._imggrd.SetBackgroundImage((Bitmap)(mostCurrent._characterbitmap.getObject()));
_inputenabled = anywheresoftware.b4a.keywords.Common.False;
// slides the character in from the right edge of the screen
mostCurrent._animacaoentrada.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(float) (Double.parseDouble(_iniciox)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._animacaoentrada.setDuration((long) (2500));
mostCurrent._animacaoentrada.SetInterpolator((int) (6));
mostCurrent._animacaoentrada.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
// Stopping, invalidating and then starting restarts the slide from the right edge, even if a
// previous slide was still running.
if (mostCurrent._animacaoentrada.IsInitialized()) { 
mostCurrent._animacaoentrada.Stop((android.view.View)(mostCurrent._imggrd.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._animacaoentrada.Start((android.view.View)(mostCurrent._imggrd.getObject()));
 };
// The text box is shown and faded in over 6 s when either language is on. A label for a disabled
// language is neither shown nor updated here.
if (mostCurrent._basemod._instrucoes==anywheresoftware.b4a.keywords.Common.True || mostCurrent._basemod._ingles==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._caixafundotexto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._animacaocaixatexto.InitializeAlpha(mostCurrent.activityBA,"AnimacaoCaixaTexto",(float) (0),(float) (1));
mostCurrent._animacaocaixatexto.setDuration((long) (6000));
mostCurrent._animacaocaixatexto.SetInterpolator((int) (3));
if (mostCurrent._animacaocaixatexto.IsInitialized()) { 
mostCurrent._animacaocaixatexto.Stop((android.view.View)(mostCurrent._caixafundotexto.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._animacaocaixatexto.Start((android.view.View)(mostCurrent._caixafundotexto.getObject()));
 };
 };
if (mostCurrent._basemod._instrucoes==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbltextoportugues.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoportugues.setText(_portuguesetext);
// The stored text is what _speakcaption reads later, so tapping a label or the large image repeats
// the last caption.
_currenttextportuguese = _portuguesetext;
 };
if (mostCurrent._basemod._ingles==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbltextoingles.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoingles.setText(_englishtext);
_currenttextenglish = _englishtext;
 };
return "";
}
/**
 * Builds one icon per table entry and lays them out left to right inside the scroll bar's panel.
 * Each icon's tag holds its whole entry for the click handlers.
 */
public static String  _loadanimals() throws Exception{
String _left = "";
String[] _imgs = null;
int _j = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpers = null;
String[] _arqs = null;
// x of the first icon, in pixels, kept as a string like the other positions.
_left = BA.NumberToString(5);
// The array length comes from _qtditems. Indices 0 to 10 are filled below, so a count above 11
// leaves blank entries.
_imgs = new String[(int) (Double.parseDouble(_qtditems))];
java.util.Arrays.fill(_imgs,"");
// each entry: small image#large image#Portuguese name#English name#sound file
_imgs[(int) (0)] = "galo_pq.png#galo_grd.png#Galo#Cock#galo.mp3";
_imgs[(int) (1)] = "bode_pq.png#bode_grd.png#Bode#Billy-Goat#cabra.mp3";
_imgs[(int) (2)] = "cavalo_pq.png#cavalo_grd.png#Cavalo#Horse#cavalo.mp3";
_imgs[(int) (3)] = "ganso_pq.png#ganso_grd.png#Ganso#Goose#ganso.mp3";
_imgs[(int) (4)] = "porco_pq.png#porco_grd.png#Porco#Pig#porco.mp3";
_imgs[(int) (5)] = "vaca_pq.png#vaca_grd.png#Vaca#Cow#vaca.mp3";
_imgs[(int) (6)] = "galinha_pq.png#galinha_grd.png#Galinha#Chicken#galinha.mp3";
_imgs[(int) (7)] = "peru_pq.png#peru_grd.png#Peru#Turkey#peru.mp3";
_imgs[(int) (8)] = "touro_pq.png#touro_grd.png#Touro#Taurus#touro.mp3";
_imgs[(int) (9)] = "pato_pq.png#pato_grd.png#Pato#Duck#pato.mp3";
_imgs[(int) (10)] = "ovelha_pq.png#ovelha_grd.png#Ovelha#Sheep#ovelha.mp3";
{
final int _limit = (int) (Double.parseDouble(_qtditems)-1);
for (_j = (int) (0) ; _j <= _limit; _j = ((int)(0 + _j + 1))) {
_imgpers = new anywheresoftware.b4a.objects.ImageViewWrapper();
_arqs = new String[(int) (2)];
// Splitting on # yields five parts: small image, large image, Portuguese name, English name and
// sound file.
_arqs = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_imgs[_j]);
_imgpers.Initialize(mostCurrent.activityBA,"imgPers");
// The unsplit entry is stored as the tag. _imgpers_click splits it again and copies it to the
// large image.
_imgpers.setTag((Object)(_imgs[_j]));
_imgpers.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Each icon bitmap is sampled as a square of _iconwidth and cached by index, so _releaseimages can
// recycle it later.
_bitmapcache.Put((Object)(_j),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_arqs[(int) (0)],(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth))).getObject()));
_imgpers.setBitmap((android.graphics.Bitmap)(_bitmapcache.Get((Object)(_j))));
mostCurrent._characterimages.Put((Object)(_j),(Object)(_imgpers.getObject()));
mostCurrent._scrwbarracima.getPanel().AddView((android.view.View)(_imgpers.getObject()),(int) (Double.parseDouble(_left)),(int) (5),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)));
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
// The next x is the current x plus one icon width plus 10 dip. With _iconwidth 100 at density 2,
// icons start at 5, 125, 245, and so on.
_left = BA.NumberToString(Double.parseDouble(_left)+Double.parseDouble(mostCurrent._basemod._iconwidth)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
// After the loop the panel gets two more icon widths. Together with the per-icon growth above, 11
// icons of width 100 add 1300 pixels.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)*2));
return "";
}
/**
 * Any sound that is playing is paused before the new file loads. The clip then plays once, at full
 * volume.
 */
public static String  _playsound(String _sound) throws Exception{
if (mostCurrent._charactersoundplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._charactersoundplayer.Pause();
 };
mostCurrent._charactersoundplayer.SetVolume((float) (1),(float) (1));
mostCurrent._charactersoundplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound);
mostCurrent._charactersoundplayer.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._charactersoundplayer.Play();
return "";
}
public static String  _speakcaption() throws Exception{
// only lowered when something is spoken, as only speech raises it again
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
_musicplayer.SetVolume((float) (0.10),(float) (0.10));
 };
// Portuguese is passed to _speakimmediately and English to _speak, in that order, with each one
// only if its flag is on.
if (mostCurrent._basemod._instrucoes==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,_currenttextportuguese);
 };
if (mostCurrent._basemod._ingles==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._speak(mostCurrent.activityBA,_currenttextenglish);
 };
return "";
}
/**
 * Raised for every new instance. It replaces all view and animation wrappers, empties the caption
 * texts, enables input and sets the item count to 11.
 */
public static String  _globals() throws Exception{
mostCurrent._animacaolooppersonagem = new AnimationPlusWrapper();
mostCurrent._animacaoentrada = new AnimationPlusWrapper();
mostCurrent._animacaocaixatexto = new AnimationPlusWrapper();
mostCurrent._animacaocliquebotao = new AnimationPlusWrapper();
mostCurrent._caixafundotexto = new PanelWrapper();
mostCurrent._scrwbarracima = new HorizontalScrollViewWrapper();
mostCurrent._lbltextoportugues = new LabelWrapper();
mostCurrent._lbltextoingles = new LabelWrapper();
mostCurrent._loopanimationset = new AnimationSet();
mostCurrent._typeface = new TypefaceWrapper();
mostCurrent._menucontroller = new menumod();
_currenttextportuguese = "";
_currenttextenglish = "";
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgbtnesquerda = new ImageViewWrapper();
mostCurrent._imgbtndireita = new ImageViewWrapper();
mostCurrent._charactersoundplayer = new MediaPlayerWrapper();
_iniciox = "";
mostCurrent._imgvoltar = new ImageViewWrapper();
_nomearquivo = "";
mostCurrent._banneradmob = new banneradmobmod();
_txtlarguraimg = "";
_txtalturaimg = "";
mostCurrent._imggrd = new ImageViewWrapper();
_qtditems = BA.NumberToString(11);
mostCurrent._characterimages = new Map();
mostCurrent._imgmenu = new ImageViewWrapper();
mostCurrent._characterbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._backgroundbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._scenebitmap = new CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Creates the process-wide objects. The Maps and Timers are only constructed here; _setupviews
 * initialises them.
 */
public static String  _process_globals() throws Exception{
_musicplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_bitmapcache = new anywheresoftware.b4a.objects.collections.Map();
_soundmap = new anywheresoftware.b4a.objects.collections.Map();
_firstcreate = false;
_temporizadorexibirbanneradmob = new anywheresoftware.b4a.objects.Timer();
_temporizadorocultarbanneradmob = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Detaches every bitmap from its view before recycling it, so no view is left drawing a recycled
 * bitmap. It then clears both maps and removes every view.
 */
public static String  _releaseimages() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// The large image and text box may never have been initialised, so they are checked before their
// backgrounds are cleared.
if (mostCurrent._imggrd.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
mostCurrent._imgvoltar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtndireita.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgmenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._caixafundotexto.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._caixafundotexto.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
// Only initialised bitmaps are passed to _recyclebitmap.
if (mostCurrent._characterbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._characterbitmap);
 };
if (mostCurrent._backgroundbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._backgroundbitmap);
 };
if (mostCurrent._scenebitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._scenebitmap);
 };
// One wrapper is reused for every icon view; setObject points it at each view in turn.
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList _images = mostCurrent._characterimages.Values();
final int _imagecount = _images.getSize();
for (_i = 0; _i < _imagecount; _i++){
_iv.setObject((android.widget.ImageView)(_images.Get(_i)));
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
};
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
{
// Each cached icon bitmap is recycled. The wrapper is then set to Null so it keeps no reference to
// the recycled bitmap.
final anywheresoftware.b4a.BA.IterableList _bitmaps = _bitmapcache.Values();
final int _bitmapcount = _bitmaps.getSize();
for (_i = 0; _i < _bitmapcount; _i++){
_bmp.setObject((android.graphics.Bitmap)(_bitmaps.Get(_i)));
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bmp);
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
};
// Both maps are emptied after recycling, so a later _loadanimals starts from index 0 with empty
// maps.
_bitmapcache.Clear();
mostCurrent._characterimages.Clear();
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("limpouMemoria");
return "";
}
public static String  _scrwbarracima_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * Order matters here. The layout must be loaded and _setdimensions called before _iconwidth,
 * _iconspacing, _iconheight and the banner sizes are parsed.
 */
public static String  _setupviews() throws Exception{
PhoneEvents _phoneevents = null;
Phone.PhoneId _phoneid = null;
String _caixawidth = "";
String _caixaheight = "";
String _caixatop = "";
String _caixaleft = "";
String _textleft = "";
String _textheight = "";
String _texttop = "";
String _englishtop = "";
String _scrollleft = "";
String _posleft = "";
String _postop = "";
mostCurrent._activity.setTag((Object)("frmFazenda"));
// The layout must be loaded before _setdimensions and before the views it declares are positioned
// below.
mostCurrent._activity.LoadLayout("vwFazenda",mostCurrent.activityBA);
mostCurrent._basemod._setdimensions(mostCurrent.activityBA);
// Both maps are re-initialised on every create, because _releaseimages clears them when the user
// leaves.
_bitmapcache.Initialize();
mostCurrent._characterimages.Initialize();
// Music is set up only on the first create. A failure to load is recorded on processBA and
// not thrown, so the screen still opens.
if (_firstcreate==anywheresoftware.b4a.keywords.Common.True) { 
try {
_musicplayer.Initialize2(processBA,"MP2");
_musicplayer.SetVolume((float) (0.5),(float) (0.5));
_musicplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicafundofazenda.mid");
_musicplayer.setLooping(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
 };
// The sound map is initialised only with the music, on the first create.
_soundmap.Initialize();
 };
// The farm background is sampled at the full screen size and set as the activity background.
mostCurrent._scenebitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundo-fazenda.png",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._scenebitmap.getObject()));
_updatemusic();
mostCurrent._typeface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("HVD_Bodedo.ttf")));
_phoneevents = new PhoneEvents();
_phoneid = new Phone.PhoneId();
// Phone-state events with the ttsMusicaFundo prefix are registered only on the first create. This
// raises _ttsmusicafundo_texttospeechfinish, which restores the music volume.
if (_firstcreate) { 
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._caixafundotexto.Initialize(mostCurrent.activityBA,"caixaFundoTexto");
// The speech-box bitmap is sampled at the screen size minus 30% in each direction.
mostCurrent._backgroundbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoTextosFala.png",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._caixafundotexto.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._backgroundbitmap.getObject()));
// Example for a 1280x720 screen at density 2: the box is 640 wide and 360 - 14.4 = 345 high, with
// top 57 (8%) and left 128 + 40 = 168.
_caixawidth = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2);
_caixaheight = BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_caixatop = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_caixaleft = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._caixafundotexto.getObject()),(int) (Double.parseDouble(_caixaleft)),(int) (Double.parseDouble(_caixatop)),(int) (Double.parseDouble(_caixawidth)),(int) (Double.parseDouble(_caixaheight)));
// The box stays hidden until _showcaption fades it in.
mostCurrent._caixafundotexto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lbltextoingles.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// Initial size only. _showcaption overrides it with basemod's scaled size.
mostCurrent._lbltextoingles.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltextoportugues.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Both arrow buttons are squares of _iconspacing. The right one is pinned to the bottom-right
// corner, and the left one only gets its top set.
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft((int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)));
// Using the box above (left 168, top 57, height 345): text left is 168 + 25.6 = 193, label height
// is 172.5 - 36 = 136.5, and Portuguese top is 57 + 36 = 93.
_textleft = BA.NumberToString(mostCurrent._caixafundotexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_textheight = BA.NumberToString((mostCurrent._caixafundotexto.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_texttop = BA.NumberToString(mostCurrent._caixafundotexto.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The English label's top is the Portuguese label's top plus its height, which places English
// directly below.
_englishtop = BA.NumberToString(Double.parseDouble(_texttop)+Double.parseDouble(_textheight));
// Both labels are as wide as the box minus 10% of the screen width. On 1280 that is 640 - 128 =
// 512.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoportugues.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_texttop)),(int) (mostCurrent._caixafundotexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_textheight)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoingles.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_englishtop)),(int) (mostCurrent._caixafundotexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_textheight)));
// The scroll bar starts where the left button ends, because that button's width was just set to
// _iconspacing.
_scrollleft = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// The bar starts at the left button's width and spans the screen minus two button spacings. It
// sits _iconheight high at the bottom, between the arrow buttons.
mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_scrollleft)),(int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconheight)),(int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)*2),(int) (Double.parseDouble(mostCurrent._basemod._iconheight)));
// Icons are added after the scroll bar is laid out, so they go into a bar that already has its
// size.
_loadanimals();
mostCurrent._menucontroller._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgvoltar.getObject())));
// The character player is initialised on every create because _activity_pause releases it when the
// user closes the screen.
mostCurrent._charactersoundplayer.Initialize2(processBA,"MPSomPersonagem");
// The banner is centred horizontally at the top. For example, a 1280 screen with _adwidth 640
// gives a left of 320.
if (mostCurrent._banneradmob.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_posleft = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adwidth))/(double)2);
_postop = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._banneradmob._initialize(mostCurrent.activityBA,mostCurrent._activity,_posleft,_postop,mostCurrent._basemod._adwidth,mostCurrent._basemod._bannerheight);
 };
// The show timer starts first. Each tick disables its own timer and enables the other, so the
// banner alternates between shown and hidden.
_temporizadorexibirbanneradmob.Initialize(processBA,"temporizadorExibirBannerAdmob",(long) (Double.parseDouble(mostCurrent._basemod._strtimeidlesearching)));
_temporizadorocultarbanneradmob.Initialize(processBA,"temporizadorOcultarBannerAdmob",(long) (Double.parseDouble(mostCurrent._basemod._strtimeidleonscreen)));
_temporizadorexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts an endless bob from _iniciox to 40 dip. _iniciox is computed from _imggrd whatever view
 * is passed; every caller passes _imggrd.
 */
public static String  _startcharacterloop(anywheresoftware.b4a.objects.ImageViewWrapper _imagem) throws Exception{
_iniciox = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._animacaolooppersonagem.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_iniciox)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._animacaolooppersonagem.setStartOffset((long) (50));
mostCurrent._animacaolooppersonagem.SetInterpolator((int) (8));
// repeat forever, reversing direction each time
mostCurrent._animacaolooppersonagem.setRepeatCount((int) (-1));
mostCurrent._animacaolooppersonagem.setRepeatMode((int) (2));
// The set is re-initialised on each call, so only the animation added just below is in it and the
// loop does not stack.
mostCurrent._loopanimationset.Initialize(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loopanimationset.AddAnimation(mostCurrent._animacaolooppersonagem);
// The 2000 ms duration is set on the set, which gives its one animation that duration.
mostCurrent._loopanimationset.setDuration((long) (2000));
mostCurrent._loopanimationset.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loopanimationset.Start((android.view.View)(_imagem.getObject()));
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
// After a banner click, the banner is moved from _bannerheight to 0 through _hidebanner.
mostCurrent._banneradmob._hidebanner(mostCurrent._basemod._bannerheight,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
return "";
}
public static String  _temporizadorexibirbanneradmob_tick() throws Exception{
// Swaps the timers, so the next tick comes from the hide timer after _strtimeidleonscreen.
_temporizadorexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_temporizadorocultarbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Slides the banner from -150 dip to 0, bringing it down into view.
mostCurrent._banneradmob._showbanner(BA.NumberToString(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
return "";
}
public static String  _temporizadorocultarbanneradmob_tick() throws Exception{
// Reverses the show tick: the show timer runs again and the banner goes from 0 back to -150 dip.
_temporizadorexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_temporizadorocultarbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._banneradmob._hidebanner(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),BA.NumberToString(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
return "";
}
public static String  _ttsmusicafundo_texttospeechfinish(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
// Brings the music back to 0.5 after speech, undoing the 0.10 set in _speakcaption.
_musicplayer.SetVolume((float) (0.5),(float) (0.5));
return "";
}
/**
 * Follows _basemod._musica. Player errors are recorded on processBA and not thrown.
 */
public static String  _updatemusic() throws Exception{
try {
// Called from _setupviews and _activity_resume, so music follows the flag each time the screen
// comes back.
if (mostCurrent._basemod._musica==anywheresoftware.b4a.keywords.Common.True) { 
_musicplayer.Play();
 }else {
_musicplayer.Pause();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
return "";
}
public static String  _imgbtndireita_click() throws Exception{
// Scrolls by one icon width. With _iconwidth 100, a position of 250 becomes 350 here and 150 in
// the left-arrow handler.
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
/**
 * The large image's tag is the entry copied by _imgpers_click. With more than three parts the
 * animal's sound plays again; otherwise the caption is spoken.
 */
public static String  _imggrd_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
String[] _parts = null;
if (_inputenabled==anywheresoftware.b4a.keywords.Common.True) { 
_v = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parts = new String[(int) (4)];
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_v.getTag()));
if (_parts.length>3) { 
_playsound(_parts[(int) (4)]);
 }else {
_speakcaption();
 };
 };
return "";
}
public static String  _imgmenu_click() throws Exception{
mostCurrent._menucontroller._showmenu();
return "";
}
/**
 * Handles an icon tap. It plays the sound, shows the large image with its captions and copies the
 * entry to the large image. For "galo_pq.png#galo_grd.png#Galo#Cock#galo.mp3", it plays galo.mp3
 * and shows galo_grd.png with Galo and Cock.
 */
public static String  _imgpers_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
String[] _parts = null;
int _length = 0;
if (_inputenabled==anywheresoftware.b4a.keywords.Common.True) { 
_v = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parts = new String[(int) (4)];
java.util.Arrays.fill(_parts,"");
// length of the pre-sized array, taken before the split result replaces it
_length = _parts.length;
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_v.getTag()));
if (_length>3) { 
_nomearquivo = _parts[(int) (4)];
_playsound(_nomearquivo);
 };
_showcaption(_parts[(int) (1)],_parts[(int) (2)],_parts[(int) (3)]);
// The tag is copied after _showcaption, so a later tap on the large image replays this animal's
// sound.
mostCurrent._imggrd.setTag(_v.getTag());
 };
return "";
}
public static String  _imgvoltar_click() throws Exception{
// Both players are paused before the button animation, so no sound runs while it plays. The screen
// does not finish in this handler.
mostCurrent._charactersoundplayer.Pause();
_musicplayer.Pause();
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgvoltar,BA.NumberToString(2));
return "";
}
/**
 * Tapping either caption label repeats both enabled captions through _speakcaption.
 */
public static String  _lbltextoingles_click() throws Exception{
_speakcaption();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_speakcaption();
return "";
}
/**
 * Puts the large image in the centre and shifts it right by 25% of the screen width. Its size is
 * derived from the screen width only. Left and top use the view's size from before this call's
 * resize. On 1280 the width becomes 640 - 153.6 = 486 and the height 640 - 217.6 = 422.
 */
public static String  _layoutbackground() throws Exception{
mostCurrent._imggrd.setLeft((int) (((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._imggrd.setTop((int) (((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imggrd.getHeight())/(double)2)));
_txtlarguraimg = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_txtalturaimg = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._imggrd.setWidth((int) (Double.parseDouble(_txtlarguraimg)));
mostCurrent._imggrd.setHeight((int) (Double.parseDouble(_txtalturaimg)));
return "";
}
}
