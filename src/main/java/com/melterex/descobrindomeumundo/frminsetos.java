/*
 * Runs one Android screen with a scrollable bar of insect icons. Tapping an icon slides in a large
 * picture of that insect, plays its sound if it has one, and shows and speaks its Portuguese and
 * English names as the flags in _basemod allow. The Activity part hosts the BA runtime: onCreate
 * installs the layout, WaitForLayout polls until the layout has a size, and afterFirstLayout
 * raises globals, activity_create and activity_resume, which reach the static methods of matching
 * names further down. Screen state sits in static fields and in fields of mostCurrent, so every
 * handler assumes mostCurrent is the live instance. onPause clears it and onResume sets it again.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.lang.ref.WeakReference;

public class frminsetos extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers read their views and players from. It is set in
	 * onCreate and onResume and set to null in onPause, so a handler that runs while the screen is
	 * paused would see null.
	 */
	public static frminsetos mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero layout width, so later polls stop at once.
	 * onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes. It decides whether onCreate builds
	 * processBA and whether activity_create receives FirstTime = true.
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
    /**
     * Holds a paused instance that did not finish, so that the next onCreate can finish it and
     * only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists for the keypress handler, so the event table is searched
     * only once per instance. null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    	
public static MediaPlayerWrapper _backgroundmusic = null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
public static Map _bitmapcache = null;
public static Map _soundcache = null;
/**
 * Copy of the FirstTime flag passed to _activity_create. _setupviews reads it to create the music
 * player, sound map and phone events only once per process.
 */
public static boolean _firstcreate = false;
/**
 * The last Portuguese text shown by _showcharacter. _speaktext reads it when the label or the
 * large picture is tapped.
 */
public static String _currenttextportuguese = "";
public static String _currenttextenglish = "";
/**
 * Gates the icon and large picture click handlers. _showcharacter sets it false while the entrance
 * slide runs, and _animacaoentrada_animationend sets it true again.
 */
public static boolean _inputenabled = false;
/**
 * Horizontal offset of the large picture, stored as a number string and parsed where it is used.
 * _showcharacter and _startcharacterloop both recompute it from the current width of _imggrd.
 */
public static String _grdlefttext = "";
public static String _selectedsound = "";
/**
 * Target width and height of the large picture as number strings. _positioncharacter writes them,
 * and _showcharacter reads them to sample the bitmap at that size.
 */
public static String _grdwidthtext = "";
public static String _grdheighttext = "";
/**
 * Number of insects as a number string. _globals sets it to 11, and _loadcharacters sizes its
 * resource array from it and loops over that many entries.
 */
public static String _itemcount = "";
public AnimationPlusWrapper _characterloopanim = null;
public AnimationPlusWrapper _entranceanim = null;
public AnimationPlusWrapper _textfadeanim = null;
public PanelWrapper _textboxpanel = null;
public HorizontalScrollViewWrapper _scrwbarracima = null;
public LabelWrapper _lbltextoportugues = null;
public LabelWrapper _lbltextoingles = null;
public AnimationSet _characterloopset = null;
public TypefaceWrapper _typeface = null;
public menumod _menumodule = null;
public ImageViewWrapper _imgbtnesquerda = null;
public ImageViewWrapper _imgbtndireita = null;
public MediaPlayerWrapper _charactersoundplayer = null;
public ImageViewWrapper _imgvoltar = null;
public ImageViewWrapper _imggrd = null;
/**
 * Maps each icon index to the ImageView added to the scroll bar, so _releaseimages can detach
 * their bitmaps.
 */
public Map _characterimages = null;
public ImageViewWrapper _imgmenu = null;
public CanvasWrapper.BitmapWrapper _characterbitmap = null;
public CanvasWrapper.BitmapWrapper _captionbackgroundbitmap = null;
public CanvasWrapper.BitmapWrapper _scenebitmap = null;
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
public frmquebracabecas _frmquebracabecas = null;
public frmconfiguracoes _frmconfiguracoes = null;
public vwsobre _vwsobre = null;
public basemod _basemod = null;
public scale _scale = null;
public inappbilling _inappbilling = null;
	 public static Class<?> getObject() {
		return frminsetos.class;
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);		
        this.setIntent(intent);
        // Lets registered hooks see the new intent. The intent is stored first so getIntent
        // returns it from then on.
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {	
	 	// The first key event decides whether an activity_keypress handler exists. Without one,
	 	// every key goes straight to the platform default.
	 	if (onKeySubExist == null)
	 		onKeySubExist = processBA.subExists("activity_keypress");
	 	if (onKeySubExist) {
	 		// On API 18 and later, Back is not handled inline. It is posted to the main handler
	 		// and reported as consumed right away, and the handler result is applied later in
	 		// HandleKeyDelayed.run.
	 		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
	 			HandleKeyDelayed hkd = new HandleKeyDelayed();hkd.kc = keyCode;
	 			BA.handler.post(hkd);
	 			return true;
	 		}
	 		else {
				// Other keys call the handler synchronously, and the platform default runs only
				// when runDirectly reports the key as not handled.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
	 		}
	 	}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Calls activity_keypress and turns its Boolean result into the Android convention. When the
	 * handler returns true, or when raiseEvent2 returns null, the key is consumed. When it returns
	 * false and the key is Back, the activity finishes itself. For any other key, false is
	 * returned so the platform default can run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
	            return true;
	        }
	        else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Same lazy lookup as onKeyDown, but for activity_keyup. Here a false result from the
    	// handler falls through to the platform default for every key, Back included.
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
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds the process-wide BA, loads the handler
        // table for this class and records the display density. Later creations reuse processBA
        // and instead finish any instance still held in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frminsetos");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frminsetos).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView below, or the platform
        	// throws.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Both title removal and full screen come from the compile-time constants above, and both
        // are applied before setContentView.
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
		// Clears the process-wide reference to the activity context until afterFirstLayout
		// installs the new activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Setting this false makes the WaitForLayout created next do its work for this instance,
		// even after an earlier instance had completed its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here only when startFromActivity returns true, which
        // is after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width. It then pins the layout params
	 * to the measured size so later view math uses fixed pixel dimensions, and it hands over to
	 * afterFirstLayout once. It stops quietly if the activity was paused, which sets mostCurrent
	 * to null, or if the layout was already handled.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frminsetos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so views created for this screen get ids starting again from
        // the same base.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the runtime is told about SHELL (first time only) and CREATE with the new
        // contexts before the globals are initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frminsetos", processBA, activityBA, _activity, 
                anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then instance globals, then activity_create. _activity_create and
        // _setupviews depend on the players, maps and wrappers that _process_globals and _globals
        // create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frminsetos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume step, so any later create of this screen in the process passes
		// FirstTime = false.
		isFirst = false;
		// activity_create can start another activity or finish this one. Resume is raised only if
		// this instance is still current afterwards.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frminsetos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection, so the method is looked up
				// only on API 11 and later. Any failure is printed and ignored.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} 
            catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added from the handlers. onCreateOptionsMenu turns them into platform menu
	 * items when the menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, through reflection, only when a home-click
            // handler exists. A device without an action bar throws here, and the exception is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } 
        catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu building completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were added means the platform shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
                menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        // On API 11 and later, items flagged addToBar are shown as action bar
				        // buttons through reflection.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} 
                catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event prefix is lower-cased with the runtime culture, so a click raises
			// <name>_click in lower case, which matches how handler names are looked up.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick. Every other item goes to the
    // platform, because items built in onCreateOptionsMenu use their own click listeners.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Fires <eventName>_click with the item title as sender, and always reports the click as
	 * handled.
	 */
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
	
    @Override
	public void onPause() {
		super.onPause();
		// _activity is still null when the pause comes before the first layout completes. In that
		// case no pause event is raised and mostCurrent is left alone.
		if (_activity == null)
			return;
        // Open message boxes are dismissed before the pause handler runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frminsetos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives UserClosed = isFinishing(). _activity_pause uses it to choose
        // between releasing and only pausing the media.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        // During the first creation, activityBA is still null. That resume is raised from
        // afterFirstLayout instead, so posting one here as well would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next main loop pass, but only if the instance that posted it
     * is still current. A pause or a newer instance in between cancels it.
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
            BA.LogInfo("** Activity (frminsetos) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, and hooks get only the codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Reflectively runs initializeProcessGlobals on the package's main class, so process globals are
 * set up no matter which screen the process starts from. Any failure, including a missing class,
 * is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
		try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reads the screen size from _basemod before _setupviews runs, because _setupviews and later
 * _showcharacter size views from _screenwidth and _screenheight.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_firstcreate = _firsttime;
_screenheight = mostCurrent._basemod._getscreenheight(mostCurrent.activityBA);
_screenwidth = mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA);
_setupviews();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back and Home both stop the character sound and the music, then finish with the left-right
// transition. False is returned for every key, so runDirectly still finishes on Back, and other
// keys fall through to the platform default.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
_backgroundmusic.Pause();
mostCurrent._charactersoundplayer.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the user closes the screen, the character player is released and every bitmap is recycled
// through _releaseimages. On a pause that is not a close, both players are only paused so they can
// continue on resume.
if (_userclosed) { 
mostCurrent._charactersoundplayer.Release();
_backgroundmusic.Pause();
_releaseimages();
 }else {
mostCurrent._charactersoundplayer.Pause();
_backgroundmusic.Pause();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// On every resume, including the first, the picture is placed again, the idle loop restarts on
// _imggrd, and the music is made to match the music flag.
_positioncharacter();
_startcharacterloop(mostCurrent._imggrd);
_syncbackgroundmusic();
return "";
}
/**
 * Closes the screen with the same transition as the Back key.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
/**
 * Runs when the entrance slide from _showcharacter ends. Taps are accepted again, the idle sway
 * starts, and the names are spoken.
 */
public static String  _animacaoentrada_animationend() throws Exception{
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
_startcharacterloop(mostCurrent._imggrd);
_speaktext();
return "";
}
public static String  _showcharacter(String _imagename,String _portuguesetext,String _englishtext) throws Exception{
// Label sizes come back from _calculatescalefactor as number strings that are parsed here. Both
// labels use the same base size of 18.
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
// _positioncharacter must run before the sample load below, because it writes _grdwidthtext and
// _grdheighttext. For example, on an 800 px wide screen the bitmap is sampled at 800/2 - 12% (96)
// = 304 by 800/2 - 17% (136) = 264.
_positioncharacter();
// With the picture 304 px wide on that 800 px screen, the offset is (800 - 304)/2 - 25% (200) =
// 48. The slide uses it as its end point.
_grdlefttext = BA.NumberToString((((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._imggrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._characterbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagename,(int)(Double.parseDouble(_grdwidthtext)),(int)(Double.parseDouble(_grdheighttext)));
mostCurrent._imggrd.SetBackgroundImage(mostCurrent._characterbitmap.getObject());
// Taps on icons and on the picture are ignored until the slide ends.
_inputenabled = anywheresoftware.b4a.keywords.Common.False;
// slides in from the right screen edge; input is enabled again in AnimacaoEntrada_AnimationEnd
mostCurrent._entranceanim.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(float)(Double.parseDouble(_grdlefttext)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._entranceanim.setDuration((long) (2500));
mostCurrent._entranceanim.SetInterpolator(6);
mostCurrent._entranceanim.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
// The animation is stopped and the activity redrawn before starting, so a tap during a running
// slide restarts it from the right edge.
if (mostCurrent._entranceanim.IsInitialized()) { 
mostCurrent._entranceanim.Stop((android.view.View)(mostCurrent._imggrd.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._entranceanim.Start((android.view.View)(mostCurrent._imggrd.getObject()));
 };
// The caption box fades in over 6 s only when at least one language is enabled. Otherwise it keeps
// the hidden state set in _setupviews.
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
mostCurrent._textboxpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._textfadeanim.InitializeAlpha(mostCurrent.activityBA,"AnimacaoCaixaTexto",(float) (0),(float) (1));
mostCurrent._textfadeanim.setDuration((long) (6000));
mostCurrent._textfadeanim.SetInterpolator(3);
if (mostCurrent._textfadeanim.IsInitialized()) { 
mostCurrent._textfadeanim.Stop((android.view.View)(mostCurrent._textboxpanel.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._textfadeanim.Start((android.view.View)(mostCurrent._textboxpanel.getObject()));
 };
 };
// Each label is filled, and its text kept for _speaktext, only when its language flag is set. With
// a flag off, the text left over from before is kept.
if (mostCurrent._basemod._instrucoes) { 
mostCurrent._lbltextoportugues.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoportugues.setText(_portuguesetext);
_currenttextportuguese = _portuguesetext;
 };
if (mostCurrent._basemod._ingles) { 
mostCurrent._lbltextoingles.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoingles.setText(_englishtext);
_currenttextenglish = _englishtext;
 };
return "";
}
/**
 * Builds the icon bar. For each of the _itemcount entries it makes an ImageView tagged with the
 * whole resource string, samples the small icon into a square of _basemod._iconwidth, caches the
 * bitmap and the view by index, and places the view along the scroll panel. The click handlers
 * later split the tag on '#' and read fields 1 to 4.
 */
public static String  _loadcharacters() throws Exception{
String _imgleft = "";
ImageViewWrapper _imgpers = null;
int _i = 0;
String[] _resources;
String[] _parts;
// Left edge of the next icon, kept as a number string. It starts at 5 px.
_imgleft = BA.NumberToString(5);
// The array is sized from _itemcount while indices 0 to 10 are written below, so the two must
// agree.
_resources = new String[(int) (Double.parseDouble(_itemcount))];
java.util.Arrays.fill(_resources,"");
// each entry: bar icon#large image#Portuguese name#English name#sound file ("-" when there is none)
_resources[0] = "abelhaPq.png#abelhaGrd.png#Abelha#Bee#abelha.mp3";
_resources[1] = "borboletaPq.png#borboletaGrd.png#Borboleta#Butterfly#-";
_resources[2] = "caramujoPq.png#caramujoGrd.png#Caramujo#Conch#-";
_resources[3] = "formigaPq.png#formigaGrd.png#Formiga#Ant#-";
_resources[4] = "gafanhotoPq.png#gafanhotoGrd.png#Gafanhoto#Grasshopper#-";
_resources[5] = "joaninhaPq.png#joaninhaGrd.png#Joaninha#Ladybug#-";
_resources[6] = "lagartaPq.png#lagartaGrd.png#Lagarta#Worm#-";
_resources[7] = "libelulaPq.png#libelulaGrd.png#Lib\u00e9lula#Dragon-Fly#-";
_resources[8] = "moscaPq.png#moscaGrd.png#Mosca#Fly#-";
_resources[9] = "mosquitoPq.png#mosquitoGrd.png#Mosquito#Gnat#mosquito.mp3";
_resources[10] = "aranhaPq.png#aranhaGrd.png#Aranha#Spider#-";
{
final int step51 = 1;
final int limit51 = (int) (Double.parseDouble(_itemcount)-1);
_i = (int) (0) ;
for (;_i <= limit51 ;_i = _i + step51 ) {
_imgpers = new ImageViewWrapper();
_parts = new String[2];
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_resources[_i]);
// Every icon uses the event prefix imgPers, so all taps reach _imgpers_click, and Sender tells
// them apart.
_imgpers.Initialize(mostCurrent.activityBA,"imgPers");
_imgpers.setTag((Object)(_resources[_i]));
_imgpers.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Bitmaps are cached under the Integer index so _releaseimages can recycle them all later.
_bitmapcache.Put((Object)(_i),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_parts[(int) (0)],(int)(Double.parseDouble(mostCurrent._basemod._iconwidth)),(int)(Double.parseDouble(mostCurrent._basemod._iconwidth))).getObject()));
_imgpers.setBitmap((android.graphics.Bitmap)(_bitmapcache.Get((Object)(_i))));
mostCurrent._characterimages.Put((Object)(_i),(Object)(_imgpers.getObject()));
// Each icon sits 5 px from the top, square at the icon width.
mostCurrent._scrwbarracima.getPanel().AddView((android.view.View)(_imgpers.getObject()),(int)(Double.parseDouble(_imgleft)),(int) (5),(int)(Double.parseDouble(mostCurrent._basemod._iconwidth)),(int)(Double.parseDouble(mostCurrent._basemod._iconwidth)));
// The scroll panel grows by one icon width per item, and two more are added after the loop. The
// panel width does not include the 10 dip gaps.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
// Advance = icon width + 10 dip. With a width of 100 px and 10 dip = 10 px, icons start at 5, 115,
// 225 and so on, while the panel grows by only 100 per icon plus 200 at the end.
_imgleft = BA.NumberToString(Double.parseDouble(_imgleft)+Double.parseDouble(mostCurrent._basemod._iconwidth)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)*2));
return "";
}
public static String  _playsound(String _mp3_file) throws Exception{
// A sound still playing is paused before the new file is loaded into the same player.
if (mostCurrent._charactersoundplayer.IsPlaying()) { 
mostCurrent._charactersoundplayer.Pause();
 };
mostCurrent._charactersoundplayer.SetVolume((float) (1),(float) (1));
mostCurrent._charactersoundplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_mp3_file);
mostCurrent._charactersoundplayer.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._charactersoundplayer.Play();
return "";
}
public static String  _speaktext() throws Exception{
// background music is turned down while speaking and restored in ttsMusicaFundo_TextToSpeechFinish
// only lowered when something is spoken, as only speech raises it again
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
// 0.1 is a fifth of the 0.5 volume set in _setupviews and restored when speech finishes.
_backgroundmusic.SetVolume((float) (0.1),(float) (0.1));
 };
// When both flags are set, the Portuguese text goes through _speakimmediately first and the
// English text then goes through _speak.
if (mostCurrent._basemod._instrucoes) { 
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,_currenttextportuguese);
 };
if (mostCurrent._basemod._ingles) { 
mostCurrent._basemod._speak(mostCurrent.activityBA,_currenttextenglish);
 };
return "";
}
/**
 * Runs through the globals event from afterFirstLayout before activity_create. It gives each new
 * instance fresh wrappers, clears the texts, enables input and sets the item count to 11.
 */
public static String  _globals() throws Exception{
mostCurrent._entranceanim = new AnimationPlusWrapper();
mostCurrent._characterloopanim = new AnimationPlusWrapper();
mostCurrent._textfadeanim = new AnimationPlusWrapper();
mostCurrent._textboxpanel = new PanelWrapper();
mostCurrent._scrwbarracima = new HorizontalScrollViewWrapper();
mostCurrent._lbltextoportugues = new LabelWrapper();
mostCurrent._lbltextoingles = new LabelWrapper();
mostCurrent._characterloopset = new AnimationSet();
mostCurrent._typeface = new TypefaceWrapper();
mostCurrent._menumodule = new menumod();
_currenttextportuguese = "";
_currenttextenglish = "";
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgbtnesquerda = new ImageViewWrapper();
mostCurrent._imgbtndireita = new ImageViewWrapper();
mostCurrent._charactersoundplayer = new MediaPlayerWrapper();
_grdlefttext = "";
_grdheighttext = "";
_grdwidthtext = "";
mostCurrent._imgvoltar = new ImageViewWrapper();
_selectedsound = "";
mostCurrent._imggrd = new ImageViewWrapper();
_itemcount = BA.NumberToString(11);
mostCurrent._characterimages = new Map();
mostCurrent._imgmenu = new ImageViewWrapper();
mostCurrent._characterbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._captionbackgroundbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._scenebitmap = new CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _imgbtndireita_click() throws Exception{
// Each arrow tap scrolls the bar by one icon width. The gap between icons is not included, so
// repeated taps drift against the icon edges.
mostCurrent._scrwbarracima.setScrollPosition((int) ((mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(mostCurrent._basemod._iconwidth))));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) ((mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(mostCurrent._basemod._iconwidth))));
return "";
}
public static String  _imggrd_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _currentimageinfo;
// The large picture carries the tag copied from the last tapped icon. Field 4 is the sound file:
// "-" speaks the names again, anything else replays that sound.
if (_inputenabled) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_currentimageinfo = new String[4];
_currentimageinfo = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_iv.getTag()));
if (_currentimageinfo[(int) (4)].equals("-")) { 
_speaktext();
 }else {
_playsound(_currentimageinfo[(int) (4)]);
 };
 };
return "";
}
public static String  _imgmenu_click() throws Exception{
mostCurrent._menumodule._showmenu();
return "";
}
public static String  _imgpers_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _currentimageinfo;
if (_inputenabled) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_currentimageinfo = new String[4];
// The tag has five '#'-separated fields: bar icon, large image, Portuguese name, English name and
// sound file.
_currentimageinfo = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_iv.getTag()));
if (_currentimageinfo[(int) (4)].equals("-")) { 
 }else {
// Only insects that have a sound file play it. Every tap then shows the character, whether or not
// there is a sound.
_selectedsound = _currentimageinfo[(int) (4)];
_playsound(_selectedsound);
 };
_showcharacter(_currentimageinfo[(int) (1)],_currentimageinfo[(int) (2)],_currentimageinfo[(int) (3)]);
// The tag is copied so _imggrd_click knows the sound of the character now shown.
mostCurrent._imggrd.setTag(_iv.getTag());
 };
return "";
}
public static String  _imgvoltar_click() throws Exception{
mostCurrent._charactersoundplayer.Pause();
_backgroundmusic.Pause();
// The back button stops both sounds and plays the button animation. It does not finish the screen
// here.
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgvoltar,BA.NumberToString(2));
return "";
}
/**
 * Tapping either label repeats the spoken names.
 */
public static String  _lbltextoingles_click() throws Exception{
_speaktext();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_speaktext();
return "";
}
/**
 * Frees the memory of this screen when the user closes it. Backgrounds and view bitmaps are set to
 * null first, then the scene, caption and character bitmaps are recycled. After that, the icon
 * views are detached before their cached bitmaps are recycled, so no view still draws a recycled
 * bitmap. Finally both maps are emptied and all views removed.
 */
public static String  _releaseimages() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.BA.IterableList group10;
int index10;
int groupLen10;
anywheresoftware.b4a.BA.IterableList group15;
int index15;
int groupLen15;
// IsInitialized checks guard the wrappers that may never have been loaded when the screen closes
// early.
if (mostCurrent._imggrd.IsInitialized()) { 
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
mostCurrent._imgvoltar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtndireita.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._textboxpanel.IsInitialized()) { 
mostCurrent._textboxpanel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (mostCurrent._characterbitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._characterbitmap);
 };
if (mostCurrent._captionbackgroundbitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._captionbackgroundbitmap);
 };
if (mostCurrent._scenebitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._scenebitmap);
 };
_iv = new ImageViewWrapper();
group10 = mostCurrent._characterimages.Values();
index10 = 0;
groupLen10 = group10.getSize();
// The one wrapper is pointed at each stored ImageView in turn, so only the view bitmaps change and
// the map keeps its entries until the Clear below.
while (index10 < groupLen10) {
_iv.setObject((android.widget.ImageView)(group10.Get(index10)));
index10++;
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
_bmp = new CanvasWrapper.BitmapWrapper();
group15 = _bitmapcache.Values();
index15 = 0;
groupLen15 = group15.getSize();
while (index15 < groupLen15) {
_bmp.setObject((android.graphics.Bitmap)(group15.Get(index15)));
index15++;
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bmp);
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
_bitmapcache.Clear();
mostCurrent._characterimages.Clear();
// After this, the screen has no views left. It can be used again only after activity_create runs
// _setupviews once more.
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("limpouMemoria");
return "";
}
/**
 * Builds the whole screen in a fixed order. It loads the layout, sets the scale, prepares the
 * maps, sets up music once per process, draws the scene background, then adds the caption box and
 * its two labels, sizes the arrow buttons and the scroll bar, fills the bar, sets up the menu and
 * the back button, and finally creates the character player.
 */
public static String  _setupviews() throws Exception{
anywheresoftware.b4a.phone.PhoneEvents _phoneevents;
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid;
String _strcaptionwidth = "";
String _strcaptionheight = "";
String _strcaptionleft = "";
String _strcaptiontop = "";
String _strlblleft = "";
String _strrowheight = "";
String _strlbltop = "";
String _strcaptionmiddle = "";
String _strscrwbarracimaleft = "";
mostCurrent._activity.setTag((Object)("frmInsetos"));
mostCurrent._activity.LoadLayout("vwInsetos",mostCurrent.activityBA);
// The scale rate is set before _setdimensions, which supplies the icon sizes used below.
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._basemod._setdimensions(mostCurrent.activityBA);
// The maps must be initialized before _loadcharacters puts entries in them.
_bitmapcache.Initialize();
mostCurrent._characterimages.Initialize();
// The music player, its settings and the sound map are created only on the first create in the
// process. Later creates reuse the static player. A load failure is recorded through
// setLastException, not thrown.
if (_firstcreate==anywheresoftware.b4a.keywords.Common.True) { 
try { _backgroundmusic.Initialize2(processBA,"MP2");
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
// The music plays at 0.5 and loops. _speaktext lowers it and the speech-finished event raises it
// back to this level.
_backgroundmusic.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicafundofazenda.mid");
_backgroundmusic.setLooping(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
_soundcache.Initialize();
 };
// The scene image is sampled to the full screen size before it is set as the activity background.
mostCurrent._scenebitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoInsetos.jpg",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._scenebitmap.getObject()));
// Starts or pauses the music now, according to the music flag.
_syncbackgroundmusic();
mostCurrent._typeface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("HVD_Bodedo.ttf")));
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
if (_firstcreate) { 
// Phone events are registered once per process under the prefix ttsMusicaFundo, which is what
// routes the speech-finished event to _ttsmusicafundo_texttospeechfinish.
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._textboxpanel.Initialize(mostCurrent.activityBA,"caixaFundoTexto");
mostCurrent._captionbackgroundbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoTextosFala.png",(int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)));
mostCurrent._textboxpanel.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._captionbackgroundbitmap.getObject()));
// On an 800 by 480 screen the caption box is 400 - 80 = 320 wide and 240 - 9.6 = 230 high, 96 from
// the top, and 176 px + 20 dip from the left.
_strcaptionwidth = BA.NumberToString((((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA))));
_strcaptionheight = BA.NumberToString((((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))));
_strcaptiontop = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_strcaptionleft = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._textboxpanel.getObject()),(int)(Double.parseDouble(_strcaptionleft)),(int)(Double.parseDouble(_strcaptiontop)),(int)(Double.parseDouble(_strcaptionwidth)),(int)(Double.parseDouble(_strcaptionheight)));
// It starts hidden. _showcharacter shows it and fades it in when a language flag is set.
mostCurrent._textboxpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltextoingles.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltextoingles.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltextoportugues.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft((int) ((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgbtndireita.getWidth())));
_strlblleft = BA.NumberToString((mostCurrent._textboxpanel.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// The two labels split the box: each row is half the box height minus 5%H. In the example, the
// rows are 115 - 24 = 91 high, the Portuguese label starts 120 from the top, and the English label
// starts at 120 + 91 = 211.
_strrowheight = BA.NumberToString((((mostCurrent._textboxpanel.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA))));
_strlbltop = BA.NumberToString(mostCurrent._textboxpanel.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_strcaptionmiddle = BA.NumberToString((Double.parseDouble(_strlbltop)+Double.parseDouble(_strrowheight)));
// The labels are added to the activity, not to the panel, and are placed from the panel's
// coordinates. Both are 10%W narrower than the box.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoportugues.getObject()),(int)(Double.parseDouble(_strlblleft)),(int)(Double.parseDouble(_strlbltop)),(int) (mostCurrent._textboxpanel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(Double.parseDouble(_strrowheight)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoingles.getObject()),(int)(Double.parseDouble(_strlblleft)),(int)(Double.parseDouble(_strcaptionmiddle)),(int) (mostCurrent._textboxpanel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(Double.parseDouble(_strrowheight)));
_strscrwbarracimaleft = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// The scroll bar fills the space between the two arrow buttons: it starts after the left arrow and
// is the screen width minus two button widths.
mostCurrent._scrwbarracima.SetLayout((int)(Double.parseDouble(_strscrwbarracimaleft)),(int) (0),(int) ((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)*2)),(int) (Double.parseDouble(mostCurrent._basemod._iconheight)));
_loadcharacters();
mostCurrent._menumodule._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgvoltar.getObject())));
// The back button is moved to the bottom edge and shifted 5 dip further down, so part of it lies
// below the screen.
mostCurrent._imgvoltar.setTop((int) ((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgvoltar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
// This player is created on every setup because _activity_pause releases it when the user closes
// the screen.
mostCurrent._charactersoundplayer.Initialize2(processBA,"MPSomPersonagem");
return "";
}
/**
 * Starts the idle sway of the large picture. The translate runs from the offset in _grdlefttext to
 * 40 dip and back, over 2 s per pass after a 50 ms delay, and it is applied to the view passed in.
 * The offset is always computed from the width of _imggrd, whatever view is passed.
 */
public static String  _startcharacterloop(anywheresoftware.b4a.objects.ImageViewWrapper _img) throws Exception{
_grdlefttext = BA.NumberToString((((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._characterloopanim.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float)(Double.parseDouble(_grdlefttext)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._characterloopanim.setStartOffset((long) (50));
mostCurrent._characterloopanim.SetInterpolator(8);
// repeats forever, reversing direction each time
mostCurrent._characterloopanim.setRepeatCount(-1);
mostCurrent._characterloopanim.setRepeatMode(2);
// The set is initialized again on each call. Because of this, each resume or entrance end starts a
// new loop instead of adding to an old one.
mostCurrent._characterloopset.Initialize(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._characterloopset.AddAnimation(mostCurrent._characterloopanim);
mostCurrent._characterloopset.setDuration((long) (2000));
mostCurrent._characterloopset.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._characterloopset.Start((android.view.View)(_img.getObject()));
return "";
}
public static String  _positioncharacter() throws Exception{
// Left and top use the view size from before this call, and the new size is set after them. For a
// 304 px wide picture on an 800 px screen, left = (800 - 304)/2 + 200 = 448, and the entrance and
// loop offsets measure from there.
mostCurrent._imggrd.setLeft((int) ((((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA))));
mostCurrent._imggrd.setTop((int) (((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imggrd.getHeight())/1.5)));
_grdwidthtext = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
// Height is also derived from the screen width, not the height, so the picture keeps the same
// shape in portrait and landscape.
_grdheighttext = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)));
mostCurrent._imggrd.setWidth((int) (Double.parseDouble(_grdwidthtext)));
mostCurrent._imggrd.setHeight((int) (Double.parseDouble(_grdheighttext)));
return "";
}
/**
 * Runs once per process from initializeProcessGlobals. It creates the shared music player and the
 * two maps, and clears FirstTime, which _activity_create later overwrites.
 */
public static String  _process_globals() throws Exception{
_backgroundmusic = new MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_bitmapcache = new Map();
_soundcache = new Map();
_firstcreate = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _scrwbarracima_scrollchanged(int _position) throws Exception{
return "";
}
public static String  _syncbackgroundmusic() throws Exception{
// Failures from a player that was never loaded are recorded through setLastException instead of
// being thrown.
try { if (mostCurrent._basemod._musica) { 
_backgroundmusic.Play();
 }else {
_backgroundmusic.Pause();
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
/**
 * Raised through the ttsMusicaFundo phone events when speech finishes. It restores the music to
 * the 0.5 volume that _speaktext lowered.
 */
public static String  _ttsmusicafundo_texttospeechfinish(anywheresoftware.b4a.objects.IntentWrapper _extradata) throws Exception{
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
return "";
}
}
