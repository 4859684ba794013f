/*
 * Runs one Android screen that lists twelve vegetables as a scrolling strip of thumbnails; tapping
 * one slides its large picture in, shows and speaks its Portuguese and English names, then keeps
 * the picture bobbing. onCreate builds the process-wide BA and a BALayout, and WaitForLayout polls
 * until that layout has a width. afterFirstLayout then raises the globals, activity_create and
 * activity_resume events through processBA, and these reach the underscore-prefixed static methods
 * lower down. Those handlers keep their state in static fields and reach views through
 * mostCurrent, so they only work while mostCurrent points at the live, unpaused instance. A
 * looping music player, a laugh sound and two alternating banner timers are shared statics that
 * outlive a single instance.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmvegetais extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler and posted
	 * Runnable reads views through it, so code that runs while the screen is paused finds null
	 * here.
	 */
	public static frmvegetais mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout does nothing once it is true, so the create
	 * sequence runs at most once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; onCreate uses it to
	 * decide whether to build processBA, and it is handed to activity_create as the firsttime
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate and reused by every later instance; all hooks and event
	 * raising in this class go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared across instances; _setupviews releases and reloads it on every creation, and pause,
     * resume and the exit paths pause or stop it.
     */
    public static MediaPlayerWrapper _backgroundmusic = null;
public static MediaPlayerWrapper _mprisada = null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Copy of the firsttime flag from activity_create; _setupviews registers the speech-finished
 * listener only when it is true.
 */
public static boolean _carregado = false;
/**
 * Show timer and hide timer; only one is enabled at a time, and each tick enables the other, so
 * the banner alternates between shown and hidden.
 */
public static Timer _temporizadorexibirbanneradmob = null;
public static Timer _temporizadorocultarbanneradmob = null;
public static String _fraseportugues = "";
public static String _nomenavela = "";
/**
 * Item count kept as text; it is parsed as a double to size the entry array and to bound the
 * thumbnail loop.
 */
public static String _itemcount = "";
/**
 * False while the entry slide runs; _imgpers_click ignores taps until the slide's end event sets
 * it back to true.
 */
public static boolean _fim_animacao = false;
/**
 * Horizontal end position of the large image as text, recomputed as 5 percent of the screen width
 * before each animation.
 */
public static String _xatual = "";
public static String _frase_portugues = "";
public static String _fraseingles = "";
public static boolean _clicou = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggrd = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scrwbarracima = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnesquerda = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtndireita = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnvoltar = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _currentbmp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextoportugues = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextoingles = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _letra = null;
/**
 * Index to thumbnail Bitmap; the map below holds index to thumbnail ImageView. Both are filled by
 * _buildthumbnailstrip and emptied by _releaseimages.
 */
public anywheresoftware.b4a.objects.collections.Map _imgspers = null;
public anywheresoftware.b4a.objects.collections.Map _imgspers_itens = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animacaoentrada = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animacaoloop = null;
public flm.b4a.animationplus.AnimationPlusWrapper _anim3 = null;
public flm.b4a.animationplus.AnimationSet _animset = null;
public com.melterex.descobrindomeumundo.banneradmobmod _bannermod = null;
public com.melterex.descobrindomeumundo.main _main = null;
public com.melterex.descobrindomeumundo.frmprincipal _frmprincipal = null;
public com.melterex.descobrindomeumundo.frmfundomar _frmfundomar = null;
public com.melterex.descobrindomeumundo.frmquizzanimais _frmquizzanimais = null;
public com.melterex.descobrindomeumundo.frmfazenda _frmfazenda = null;
public com.melterex.descobrindomeumundo.frmfrutas _frmfrutas = null;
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
 * Polls every 5 ms on BA.handler until the root layout has been measured, then pins its size and
 * starts the create sequence. It stops silently if the sequence has already run or no instance is
 * current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means the layout has not been measured yet, so the same Runnable is posted
		// again instead of blocking the thread.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Copies the measured height and width into the layout params before afterFirstLayout
			// adds any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * Builds the per-activity BA and wrapper, raises globals, then activity_create with isFirst, then
 * resume. The order matters: the globals event fills the view wrappers that activity_create and
 * _setupviews use.
 */
private void afterFirstLayout() {
    // A WaitForLayout left over from an older instance can still fire after a new instance has
    // become current; this check drops it.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmvegetais");
	// Weak reference, so the shared process BA never keeps a finished activity alive.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the SHELL event is raised only on the first creation, while CREATE is raised
    // on every one, before the wrapper is reinitialized.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmvegetais", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Runs main's process globals through reflection first; initializeGlobals then raises the
    // globals event for this screen.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (frmvegetais) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after activity_create has seen the true value, so later onCreate calls reuse
	// processBA and finish the previous instance instead.
	isFirst = false;
	// activity_create runs screen code that can change mostCurrent, so resume is raised only if
	// this instance is still current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (frmvegetais) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and above the menu is rebuilt by calling invalidateOptionsMenu through reflection,
    // so items added during create appear; a failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
/**
 * On the first creation in the process it builds processBA, loads the event subs and records the
 * display density. On later creations it finishes a still-living previous instance. The window
 * title feature is requested before setContentView, as Android requires, and the layout poll is
 * then started.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmvegetais");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips a collected reference and the case where the saved instance is this one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmvegetais).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the shared weak reference until afterFirstLayout installs the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Creates the list on first use; items keep the order they were added in, and the same item
	 * can be added twice.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection only if an activity_actionbarhomeclick
	 * handler exists. A hook returning true takes over the menu. With no items the method returns
	 * false and no menu is shown; otherwise each item gets a listener that raises its lowercased
	 * event name plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items asked for the bar are shown as actions through reflection, which only
                    // runs on API 11 and above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This one item id raises activity_actionbarhomeclick and consumes the selection; any
        // other id goes to the default handling.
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
    // The hook's result is not used, and the method always returns true so the menu stays shown.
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
       // The focus event is raised only when the screen defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the menu item's title as the sender and always consumes the
	 * click.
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
    public static Class<?> getObject() {
		return frmvegetais.class;
	}
	/**
	 * Cached results of subExists, looked up on the first key event; null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With no activity_keypress handler every key goes to the default handling. On API 18 and
	 * above the back key is posted to the handler and consumed at once, so the event runs after
	 * onKeyDown returns. Other keys run straight away and are consumed only when runDirectly
	 * returns true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity and consumes it; for example _activity_keypress returns
		 * false for back, so finish runs here after that handler. Any other false result returns
		 * false.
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
     * Same rule as key down: a null or true result from activity_keypress's counterpart,
     * activity_keyup, consumes the key, anything else falls through to the default handling.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it from now on, then passes it to the hook.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if the activity was paused before afterFirstLayout had built _activity.
     * Otherwise it dismisses any open message box, raises activity_pause with whether the activity
     * is finishing, marks the process paused and clears mostCurrent. Only an instance that is not
     * finishing is remembered in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmvegetais) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak reference so a later onCreate has no instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Set before the resume message is posted, because ResumeMessage checks that the instance
		// it holds is still current.
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the instance it was built for is
     * still the current one; if the activity was paused again or replaced before the post ran,
     * nothing happens.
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
            BA.LogInfo("** Activity (frmvegetais) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result, including the data intent, goes to processBA; the hook is given only the two
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up main by the application's package name and calls its initializeProcessGlobals
     * through reflection; any failure is rethrown unchecked, so a failed lookup stops the screen
     * from being created.
     */
    public static void initializeProcessGlobals() {
		
    	try {
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Loads the layout, tags the activity, records firsttime in _carregado and builds every view in
 * _setupviews.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("vwFrutas",mostCurrent.activityBA);
mostCurrent._activity.setTag((Object)("frmVegetais"));
_carregado = _firsttime;
_setupviews();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Both keys pause the music and leave with the left_right transition. Returning false lets
// HandleKeyDelayed call finish as well on the back key.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
_backgroundmusic.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
/**
 * When the user closes the screen the music stops and every bitmap and view is released; on any
 * other pause the music is only paused and the images are kept for the resume.
 */
public static String  _activity_pause(boolean _usercloses) throws Exception{
if (_usercloses==anywheresoftware.b4a.keywords.Common.True) { 
_backgroundmusic.Stop();
_releaseimages();
 }else {
_backgroundmusic.Pause();
 };
return "";
}
/**
 * Each resume applies the music setting again, so a change made on another screen takes effect
 * here.
 */
public static String  _activity_resume() throws Exception{
_playorpausemusic();
return "";
}
/**
 * Performs the same exit steps as the back and home keys: pause music, finish, then the left_right
 * transition.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
_backgroundmusic.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
/**
 * Taps are accepted again from here on; the picture then starts its bobbing loop and its names are
 * spoken.
 */
public static String  _animacaoentrada_animationend() throws Exception{
_fim_animacao = anywheresoftware.b4a.keywords.Common.True;
_startcharacterloop(mostCurrent._imggrd);
_speakcurrent();
return "";
}
/**
 * Shows one vegetable: sizes both labels, loads the image sampled to imgGrd's current size, and
 * slides imgGrd in from 600 dip left of its place to _xatual over 1500 ms. For a 720-pixel-wide
 * screen _xatual is 36. The text labels are filled only when the matching basemod flag is set, and
 * the phrases are saved for _speakcurrent.
 */
public static String  _showvegetable(String _image,String _fraseportugues,String _frase_ingles) throws Exception{
_xatual = BA.NumberToString(mostCurrent.__c.PerXToCurrent((float) (5),mostCurrent.activityBA));
// The text size comes back from basemod as text and is parsed as a double before use.
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
mostCurrent._imggrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._currentbmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image,(int) (mostCurrent._imggrd.getWidth()),(int) (mostCurrent._imggrd.getHeight()));
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._currentbmp.getObject()));
// Blocks thumbnail taps until AnimacaoEntrada_AnimationEnd sets the flag again.
_fim_animacao = anywheresoftware.b4a.keywords.Common.False;
// slide the large image in from the left
mostCurrent._animacaoentrada.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(float) (Double.parseDouble(_xatual)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._animacaoentrada.setDuration((long) (1500));
mostCurrent._animacaoentrada.SetInterpolator(5);
mostCurrent._animacaoentrada.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
// A running entry slide is stopped and the view redrawn before it starts again, so a new choice
// restarts the slide from the left.
if (mostCurrent._animacaoentrada.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._animacaoentrada.Stop((android.view.View)(mostCurrent._imggrd.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._animacaoentrada.Start((android.view.View)(mostCurrent._imggrd.getObject()));
 };
if (mostCurrent._basemod._instrucoes) { 
mostCurrent._lbltextoportugues.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoportugues.setText((Object)(_fraseportugues));
mostCurrent._frase_portugues = _fraseportugues;
 };
if (mostCurrent._basemod._ingles) { 
mostCurrent._lbltextoingles.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoingles.setText((Object)(_frase_ingles));
mostCurrent._fraseingles = _frase_ingles;
 };
return "";
}
/**
 * Builds one ImageView per entry in the scroll panel, left to right from x = 5, each iconwidth
 * square at y = 5. The next left edge moves by iconwidth plus 10 dip: with iconwidth 100 and a
 * density of 1 the edges are 5, 115, 225, and the twelfth is at 1215. The panel width grows by
 * iconwidth per item, plus two icon widths at the end.
 */
public static String  _buildthumbnailstrip() throws Exception{
String _leftpos = "";
String[] _items = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpersonagem = null;
String[] _parts = null;
int _index = 0;
_leftpos = BA.NumberToString(5);
// each entry: thumbnail#large image#Portuguese text#English text
_items = new String[(int) (Double.parseDouble(_itemcount))];
java.util.Arrays.fill(_items,"");
_items[(int) (0)] = "abobora.png#abobora.png#Abóbora#Pumpkin";
_items[(int) (1)] = "alface.png#alface.png#Alface#Lettuce";
_items[(int) (2)] = "batata.png#batata.png#Batata#Potato";
_items[(int) (3)] = "berinjela.png#berinjela.png#Berinjela#Eggplant";
_items[(int) (4)] = "cebola.png#cebola.png#Cebola#Onion";
_items[(int) (5)] = "cenoura.png#cenoura.png#Cenoura#Carrot";
_items[(int) (6)] = "champignon.png#champignon.png#Cogumelos#Mushrooms";
_items[(int) (7)] = "pepino.png#pepino.png#Pepino#Cucumber";
_items[(int) (8)] = "pimenta.png#pimenta.png#Pimenta#Pepper";
_items[(int) (9)] = "pimentao.png#pimentao.png#Pimentão#Red Pepper";
_items[(int) (10)] = "tomate.png#tomate.png#Tomate#Tomato";
_items[(int) (11)] = "azeitona.png#azeitona.png#Azeitona#Olive";
{
final int step = 1;
final int limit = (int) (Double.parseDouble(_itemcount)-1);
for (_index = 0 ; (step > 0 && _index <= limit) || (step < 0 && _index >= limit); _index = ((int)(0 + _index + step)) ) {
_imgpersonagem = new anywheresoftware.b4a.objects.ImageViewWrapper();
_parts = new String[(int) (2)];
_imgpersonagem.Initialize(mostCurrent.activityBA,"imgPers");
// The whole entry string is kept as the tag; _imgpers_click splits it again to find the large
// image and the two texts.
_imgpersonagem.setTag((Object)(_items[(int) (_index)]));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_items[(int) (_index)]);
_imgpersonagem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The thumbnail is sampled to an iconwidth square and stored in _imgspers before it is set on the
// view, so _releaseimages can recycle it later.
mostCurrent._imgspers.Put((Object)(_index),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_parts[(int) (0)],(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth))).getObject()));
_imgpersonagem.setBitmap((android.graphics.Bitmap)(mostCurrent._imgspers.Get((Object)(_index))));
// The view is kept as well, so _releaseimages can detach its bitmap before that bitmap is
// recycled.
mostCurrent._imgspers_itens.Put((Object)(_index),(Object)(_imgpersonagem.getObject()));
mostCurrent._scrwbarracima.getPanel().AddView((android.view.View)(_imgpersonagem.getObject()),(int) (Double.parseDouble(_leftpos)),(int) (5),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)));
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
_leftpos = BA.NumberToString(Double.parseDouble(_leftpos)+Double.parseDouble(mostCurrent._basemod._iconwidth)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)*2));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgbtnvoltar.getObject()))));
// Puts the back button's bottom 5 dip below the screen's bottom edge: with screen height 1280 and
// button height 100 the top is 1185.
mostCurrent._imgbtnvoltar.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgbtnvoltar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
/**
 * The Portuguese phrase goes through _speakimmediately and then the English one through _speak,
 * each only when its basemod flag is set.
 */
public static String  _speakcurrent() throws Exception{
// Music is lowered to 0.1 while speaking. ttsMusicaFundo_TextToSpeechFinish brings it back to 0.5,
// not to the 1.0 set by _playorpausemusic.
// only lowered when something is spoken, as only speech raises it again
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
_backgroundmusic.SetVolume((float) (0.1),(float) (0.1));
 };
if (mostCurrent._basemod._instrucoes==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,mostCurrent._frase_portugues);
 };
if (mostCurrent._basemod._ingles==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._speak(mostCurrent.activityBA,mostCurrent._fraseingles);
 };
return "";
}
/**
 * Runs on every creation through the globals event and creates fresh view wrappers, maps,
 * animations and banner module. _itemcount is set to 12 here, and _fim_animacao starts true so
 * thumbnail taps work before any slide has run.
 */
public static String  _globals() throws Exception{
mostCurrent._imggrd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrwbarracima = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._imgbtnesquerda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbtndireita = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbtnvoltar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._currentbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._fraseportugues = "";
mostCurrent._nomenavela = "";
mostCurrent._lbltextoportugues = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltextoingles = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._letra = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._itemcount = BA.NumberToString(12);
mostCurrent._imgspers = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._imgspers_itens = new anywheresoftware.b4a.objects.collections.Map();
_fim_animacao = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._backgroundbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._animacaoentrada = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animacaoloop = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._anim3 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._xatual = "";
mostCurrent._fraseingles = "";
mostCurrent._frase_portugues = "";
mostCurrent._animset = new flm.b4a.animationplus.AnimationSet();
_clicou = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bannermod = new com.melterex.descobrindomeumundo.banneradmobmod();
return "";
}
/**
 * Scrolls the strip one icon width to the right: with iconwidth 100 a position of 250 becomes 350.
 * The left arrow below moves it back by the same amount.
 */
public static String  _imgbtndireita_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
public static String  _imgbtnvoltar_click() throws Exception{
// Starts the button animation on the back button with the argument 2; leaving the screen is not
// done here.
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgbtnvoltar,BA.NumberToString(2));
return "";
}
/**
 * Starts the laugh only if it is not already playing, so repeated taps do not restart it; any
 * error is stored with setLastException instead of being thrown.
 */
public static String  _imggrd_click() throws Exception{
try {
if (_mprisada.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mprisada.Play();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
};
return "";
}
/**
 * Ignores taps while the entry slide runs. The tapped thumbnail is found with Sender, and its tag
 * splits on #: for alface.png#alface.png#Alface#Lettuce, parts 1 to 3 are alface.png, Alface and
 * Lettuce. The tag is then copied to the large image.
 */
public static String  _imgpers_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgpersonagem = null;
String[] _parts = null;
if (_fim_animacao==anywheresoftware.b4a.keywords.Common.True) { 
_clicou = anywheresoftware.b4a.keywords.Common.False;
_imgpersonagem = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpersonagem.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parts = new String[(int) (3)];
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_imgpersonagem.getTag()));
_showvegetable(_parts[(int) (1)],_parts[(int) (2)],_parts[(int) (3)]);
mostCurrent._imggrd.setTag(_imgpersonagem.getTag());
 };
return "";
}
/**
 * Tapping either text label speaks the current phrases again.
 */
public static String  _lbltextoingles_click() throws Exception{
_speakcurrent();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_speakcurrent();
return "";
}
/**
 * Creates the shared players and timers and zeroes the screen size and _carregado; these fields
 * live as long as the process, not the activity.
 */
public static String  _process_globals() throws Exception{
_backgroundmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mprisada = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_carregado = false;
_temporizadorexibirbanneradmob = new anywheresoftware.b4a.objects.Timer();
_temporizadorocultarbanneradmob = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _playorpausemusic() throws Exception{
try {
// basemod._musica decides between full-volume playback and pause. Errors are kept with
// setLastException so a resume does not fail on the player.
if (mostCurrent._basemod._musica==anywheresoftware.b4a.keywords.Common.True) { 
_backgroundmusic.SetVolume((float) (1),(float) (1));
_backgroundmusic.Play();
 }else {
_backgroundmusic.Pause();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
};
return "";
}
/**
 * Detaches every bitmap from its view before recycling it, then empties both maps so a later call
 * finds nothing left to recycle. The main image, the large bitmap and the background are recycled
 * only if initialized. All views are finally removed from the activity before basemod's
 * _invokesystem and a log line.
 */
public static String  _releaseimages() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgpersonagem = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
BA.IterableList itemViews;
int viewIndex;
int viewCount;
BA.IterableList bitmaps;
int bitmapIndex;
int bitmapCount;
// frees the bitmaps and views of this screen
if (mostCurrent._imggrd.IsInitialized()) { 
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
mostCurrent._imgbtnvoltar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtndireita.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._currentbmp.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._currentbmp);
 };
if (mostCurrent._backgroundbitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._backgroundbitmap);
 };
_imgpersonagem = new anywheresoftware.b4a.objects.ImageViewWrapper();
itemViews = mostCurrent._imgspers_itens.Values();
viewIndex = 0;
viewCount = itemViews.getSize();
for (; viewIndex < viewCount;viewIndex++){
_imgpersonagem.setObject((android.widget.ImageView)(itemViews.Get(viewIndex)));
_imgpersonagem.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
bitmaps = mostCurrent._imgspers.Values();
bitmapIndex = 0;
bitmapCount = bitmaps.getSize();
for (; bitmapIndex < bitmapCount;bitmapIndex++){
_bmp.setObject((android.graphics.Bitmap)(bitmaps.Get(bitmapIndex)));
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bmp);
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
mostCurrent._imgspers.Clear();
mostCurrent._imgspers_itens.Clear();
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("limpouMemoria");
return "";
}
/**
 * Builds the screen in a fixed order: players, background, fonts, text labels, arrow buttons,
 * scroll strip, main image, thumbnail strip, banner and timers. _buildthumbnailstrip runs only
 * after the scroll view has its layout, because it sizes the panel and the back button.
 */
public static String  _setupviews() throws Exception{
PhoneEvents _phoneevents = null;
Phone.PhoneId _phoneid = null;
String _leftlabelstr = "";
String _textheight = "";
String _toplabel = "";
String _toplabelen = "";
String _scrollleft = "";
mostCurrent._scale._setrate(mostCurrent.activityBA,0.9);
// The player is released and initialized again on every creation, so the player left by an earlier
// instance is freed before the file is reloaded.
_backgroundmusic.Release();
_backgroundmusic.Initialize2(processBA,"MP");
// Background music loops at 0.5, and _playorpausemusic, called below, raises it to 1 when
// basemod._musica is set.
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
_backgroundmusic.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MusicaFundoPrincipal.mp3");
_backgroundmusic.setLooping(anywheresoftware.b4a.keywords.Common.True);
_mprisada.Release();
_mprisada.Initialize2(processBA,"MpRisada");
_mprisada.SetVolume((float) (0.9),(float) (0.9));
_mprisada.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"risada.mp3");
// The laugh plays once per tap and does not loop.
_mprisada.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgspers.Initialize();
mostCurrent._imgspers_itens.Initialize();
mostCurrent._imggrd.Initialize(mostCurrent.activityBA,"imgGrd");
mostCurrent._imggrd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._backgroundbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoVegetais.png",basemod._getscreenwidth(mostCurrent.activityBA),basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._backgroundbitmap.getObject()));
_playorpausemusic();
mostCurrent._letra.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("HVD_Bodedo.ttf"));
// restores the music volume after speech ends
_phoneevents = new PhoneEvents();
_phoneid = new Phone.PhoneId();
// The phone state events are only registered on the first creation in the process, through
// _carregado.
if (_carregado) { 
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface(mostCurrent._letra.getObject());
mostCurrent._lbltextoingles.setTypeface(mostCurrent._letra.getObject());
mostCurrent._lbltextoingles.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lbltextoportugues.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// These calls replace the RGB(107, 87, 57) color set just above, so both labels show RGB(160, 17,
// 39).
mostCurrent._lbltextoportugues.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (17),(int) (39)));
mostCurrent._lbltextoingles.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (17),(int) (39)));
// Both arrow buttons are squares of basemod's icon spacing, and the right one is placed flush with
// the screen's right edge.
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft((int) (basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgbtndireita.getWidth()));
// Both labels start at half the screen width, the Portuguese one at 40 percent and the English one
// at 50 percent of the height: on a 720 by 1280 screen that is x 360 with tops 512 and 640.
_leftlabelstr = BA.NumberToString(basemod._getscreenwidth(mostCurrent.activityBA)/(double)2);
_textheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_toplabel = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
_toplabelen = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoportugues.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (Double.parseDouble(_textheight)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoingles.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (Double.parseDouble(_textheight)));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltextoportugues.getObject()))));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltextoingles.getObject()))));
mostCurrent._lbltextoportugues.setLeft((int) (Double.parseDouble(_leftlabelstr)));
mostCurrent._lbltextoingles.setLeft((int) (Double.parseDouble(_leftlabelstr)));
mostCurrent._lbltextoportugues.setTop((int) (Double.parseDouble(_toplabel)));
mostCurrent._lbltextoingles.setTop((int) (Double.parseDouble(_toplabelen)));
_scrollleft = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// The strip begins where the left arrow ends and spans the width left between the two arrows: with
// a 720 screen and icon spacing 80 its width is 560.
mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_scrollleft)),(int) (0),(int) (basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)*2),(int) (Double.parseDouble(mostCurrent._basemod._iconheight)));
// The main image is added as a 160 dip square, scaled, then placed at 5 percent of the width and
// 24 percent of the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imggrd.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imggrd.getObject()))));
mostCurrent._imggrd.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._imggrd.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA));
_buildthumbnailstrip();
// The banner module is initialized only if it is not yet initialized.
if (mostCurrent._bannermod.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Centers the banner horizontally and puts its top adheight above the bottom; with a 720 screen
// and adwidth 640 its left is 40.
mostCurrent._bannermod._initialize(mostCurrent.activityBA,mostCurrent._activity,BA.NumberToString((basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adwidth))/(double)2),BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)),mostCurrent._basemod._adwidth,mostCurrent._basemod._adheight);
 };
// Both intervals come from basemod as text in milliseconds; only the show timer is enabled here,
// so the banner is first hidden and appears after the first tick.
_temporizadorexibirbanneradmob.Initialize(processBA,"temporizadorExibirBannerAdmob",(long) (Double.parseDouble(mostCurrent._basemod._strtimeidlesearching)));
_temporizadorocultarbanneradmob.Initialize(processBA,"temporizadorOcultarBannerAdmob",(long) (Double.parseDouble(mostCurrent._basemod._strtimeidleonscreen)));
_temporizadorexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Moves the view from y 0 to y 20 dip at the fixed x _xatual, starting 50 ms after the call,
 * repeating with no end.
 */
public static String  _startcharacterloop(anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
_xatual = BA.NumberToString(mostCurrent.__c.PerXToCurrent((float) (5),mostCurrent.activityBA));
// endless up and down movement of the large image
mostCurrent._animacaoloop.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_xatual)),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(float) (Double.parseDouble(_xatual)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._animacaoloop.setStartOffset((long) (50));
mostCurrent._animacaoloop.SetInterpolator(8);
mostCurrent._animacaoloop.setRepeatCount(-1);
mostCurrent._animacaoloop.setRepeatMode(2);
// A new set is initialized on each call with the loop as its only animation, and the result is
// kept after it stops.
mostCurrent._animset.Initialize(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._animset.AddAnimation(mostCurrent._animacaoloop);
// The 800 ms duration is set on the set, which governs _animacaoloop.
mostCurrent._animset.setDuration((long) (800));
mostCurrent._animset.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._animset.Start((android.view.View)(_iv.getObject()));
return "";
}
public static String  _temporizadorexibirbanneradmob_tick() throws Exception{
// Shows the banner after strtimeidlesearching ms and arms the hide timer.
_temporizadorexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_temporizadorocultarbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bannermod._showbanner(BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
return "";
}
public static String  _temporizadorocultarbanneradmob_tick() throws Exception{
// Hides the banner after strtimeidleonscreen ms and arms the show timer again.
_temporizadorexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_temporizadorocultarbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bannermod._hidebanner(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)));
return "";
}
/**
 * Has no steps; raising this event changes nothing on this screen, and the same holds for the next
 * handler.
 */
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
return "";
}
/**
 * Reached only when the listener registered in _setupviews is in place, so only after the first
 * creation in the process.
 */
public static String  _ttsmusicafundo_texttospeechfinish(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
return "";
}
}
