/*
 * Runs one screen of an Android app built on the BA runtime: a scrolling bar of small transport
 * icons, and a large image that slides in when an icon is tapped, with optional Portuguese and
 * English captions, a sound clip and spoken text. onCreate installs a BALayout and polls it
 * through WaitForLayout until it has a width; afterFirstLayout then builds activityBA, runs the
 * globals and raises activity_create and activity_resume. The runtime dispatches UI events by name
 * to the static underscore methods, which reach per-screen views through mostCurrent, so they need
 * a live, created instance. Each icon's tag holds the entry string
 * "small#large#Portuguese#English#sound", which the click handlers split on "#".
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
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmtransportes extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static event handler dereferences
	 * it, so those handlers must only run while an instance is in front.
	 */
	public static frmtransportes mostCurrent;
	/**
	 * Stops WaitForLayout from calling afterFirstLayout a second time for the same create;
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; onCreate uses it to
	 * decide whether the process-level BA still has to be built.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by later instances; it looks up and raises
	 * the named subs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so that a newly created instance can finish
     * it in onCreate.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Looked up lazily on the first key press and then cached, so subExists runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   
/**
 * Static, so the player outlives activity recreation; it is loaded only when _firstcreate is true
 * and is shared by every later instance.
 */
public static MediaPlayerWrapper _backgroundmusic = null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Maps item index 0..12 to the small icon bitmap decoded in _loadtransports; _releaseimages
 * recycles the values and empties it.
 */
public static Map _bitmapcache = null;
public static Map _soundmap = null;
public static boolean _firstcreate = false;
/**
 * Hold the captions last shown by _showcaption; _speakcaption reads them, so a tap on a label
 * repeats the previous item's text.
 */
public static String _currenttextpt = "";
public static String _currenttexten = "";
/**
 * Gates both click handlers: _showcaption sets it false when the slide-in starts and the
 * AnimacaoEntrada end event sets it back to true.
 */
public static boolean _entryanimationdone = false;
/**
 * Like the other String fields here, this holds a number as text and is parsed with
 * Double.parseDouble where it is used.
 */
public static String _imgpersleft = "";
public static String _selectedsound = "";
public static String _imgpersw = "";
public static String _imgpersh = "";
public static String _arrlength = "";
public Common __c = null;
public AnimationPlusWrapper _animacaoloop = null;
public AnimationPlusWrapper _animacaoentrada = null;
public AnimationPlusWrapper _animacaocaixatexto = null;
public PanelWrapper _caixafundotexto = null;
public HorizontalScrollViewWrapper _scrwbarracima = null;
public LabelWrapper _lbltextoportugues = null;
public LabelWrapper _lbltextoingles = null;
public AnimationSet _animacaoloopset = null;
public TypefaceWrapper _typeface = null;
public menumod _menu = null;
public ImageViewWrapper _imgbtnesquerda = null;
public ImageViewWrapper _imgbtndireita = null;
public MediaPlayerWrapper _mpsompersonagem = null;
public ImageViewWrapper _imgvoltar = null;
public ImageViewWrapper _imggrd = null;
/**
 * Maps item index to the icon ImageView added to the scroll panel, so _releaseimages can detach
 * their bitmaps.
 */
public Map _imgpersmap = null;
public ImageViewWrapper _imgmenu = null;
public CanvasWrapper.BitmapWrapper _bmppersonagem = null;
public CanvasWrapper.BitmapWrapper _bmpfundotextofala = null;
public CanvasWrapper.BitmapWrapper _bmpfundo = null;
public main _main = null;
public frmprincipal _frmprincipal = null;
public frmfundomar _frmfundomar = null;
public frmquizzanimais _frmquizzanimais = null;
public frmfazenda _frmfazenda = null;
public frmfrutas _frmfrutas = null;
public frmvegetais _frmvegetais = null;
public frmpraia _frmpraia = null;
public frmzoologico _frmzoologico = null;
public frminsetos _frminsetos = null;
public frmquebracabecas _frmquebracabecas = null;
public frmconfiguracoes _frmconfiguracoes = null;
public vwsobre _vwsobre = null;
public basemod _basemod = null;
public scale _scale = null;
public inappbilling _inappbilling = null;

/**
 * The list is created on the first call, so onCreateOptionsMenu treats a null list as "no menu
 * items".
 */
public void addMenuItem(B4AMenuItem item) {
if (menuItems == null)
menuItems = new ArrayList<B4AMenuItem>();
menuItems.add(item);
}
 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // ActionBar is reached through reflection so the class still loads on platforms
            // without it; the home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely and the items below are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is also called through reflection, only on API 11 and above, and
            // only for items flagged addToBar.
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, because sub lookups by name
			// are made in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button has this id; other items fall through to the default handling.
    if (item.getItemId() == android.R.id.home) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the named "<event>_click" sub, passing the item title as the sender.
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
		return frmtransportes.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and handled later on the main
			// handler. Other keys are handled inline and go to the default handling only when the
			// sub returned false.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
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
		 * A null result (no value returned) or true consumes the key. A false result on back
		 * finishes the activity. _activity_keypress returns false for every key, so back always
		 * reaches finish() and other keys go on to the system.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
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
    		// Same rule as key down: a null or true result consumes the key release.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity is paused before its first layout completed;
        // there is nothing to raise yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // isFinishing is passed on as UserClosed, which _activity_pause uses to choose between
        // releasing resources and only pausing playback.
        BA.LogInfo("** Activity (frmtransportes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so onCreate can finish it if a new
        // instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline; ResumeMessage drops it if
        	// another instance has become current by the time it runs.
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
			// Skips the event when the activity was paused again or replaced before the posted
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		    BA.LogInfo("** Activity (frmtransportes) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded before the hook runs, so handlers waiting for it get it first.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process-level BA and the device scale are set up once; later creates reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmtransportes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmtransportes).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView is called below, otherwise
		// Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Cleared until afterFirstLayout creates the new activityBA, so nothing uses the previous
        // instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when this call returns true; the first check runs 5
        // ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet; the check is repeated every
			// 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later view placement works against a
			// stable parent size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A create that has been overtaken by a newer instance stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmtransportes");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmtransportes", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through the main class by reflection; any failure is
        // rethrown as a RuntimeException and stops the create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmtransportes) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after activity_create has seen it, so the first create of the
        // process receives true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or let another become current; in that
		// case no resume event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmtransportes) Resume **");
        // Resume is raised directly here because onResume skipped posting it while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume", (Object[])null);
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection on API 11 and above, now that
				// activity_create may have added items.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

/**
 * Stores the screen size before _setupviews runs; _showcaption later reads these stored values
 * when it scales the caption text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
	_firstcreate = _firsttime;
	_screenheight = mostCurrent._basemod._getscreenheight(mostCurrent.activityBA);
	_screenwidth = mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA);
	_setupviews();
	return "";
}
/**
 * Back or home pauses both players, finishes with the left_right transition and returns false.
 * Every key returns false, so runDirectly also calls finish() for back, and other keys reach the
 * system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
	if (_keycode==KeyCodes.KEYCODE_BACK || _keycode==KeyCodes.KEYCODE_HOME) { 
		_backgroundmusic.Pause();
		mostCurrent._mpsompersonagem.Pause();
		mostCurrent._activity.Finish();
		mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
		return false;
	};
	return false;
}
/**
 * When the user closes the screen, the character player is released and every bitmap is freed.
 * Otherwise both players are only paused, so _activity_resume can carry on.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
	if (_userclosed) { 
		mostCurrent._mpsompersonagem.Release();
		_backgroundmusic.Pause();
		_releaseimages();
	}else {
		mostCurrent._mpsompersonagem.Pause();
		_backgroundmusic.Pause();
	};
	return "";
}
/**
 * Repositions the large image, restarts its idle loop and plays or pauses the music according to
 * the current setting.
 */
public static String  _activity_resume() throws Exception{
	_positionimggrd();
	_startcharacterloop(mostCurrent._imggrd);
	_applymusicsetting();
	return "";
}
/**
 * Ends the screen when the animation named AnimacaoCliqueBotao finishes, using the same transition
 * as the back key.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
	mostCurrent._activity.Finish();
	mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
	return "";
}
/**
 * Clicks are allowed again only once the slide-in is over; then the idle loop starts and the
 * captions are spoken.
 */
public static String  _animacaoentrada_animationend() throws Exception{
	_entryanimationdone = true;
	_startcharacterloop(mostCurrent._imggrd);
	_speakcaption();
	return "";
}
/**
 * The large image carries the tag of the icon last tapped (copied in _imgpers_click), so tapping
 * it replays that entry's sound or, for entries without one, speaks the captions.
 */
public static String  _imggrd_click() throws Exception{
	ImageViewWrapper _sender = null;
	String[] _parts = null;
	if (_entryanimationdone) { 
		_sender = new ImageViewWrapper();
		_sender.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
		_parts = new String[(int) (4)];
		_parts = Regex.Split("#",BA.ObjectToString(_sender.getTag()));
		// the fifth field is the sound file, "-" when there is none
		if ((_parts[(int) (4)]).equals("-") == false) { 
			_playsound(_parts[(int) (4)]);
		}else {
			_speakcaption();
		};
	};
	return "";
}
/**
 * Example: tapping the airplane icon splits its tag into five fields. It plays "aviao.mp3", calls
 * _showcaption("aviaoGrd.png", "Avião", "Airplane") and copies the tag to the large image.
 */
public static String  _imgpers_click() throws Exception{
	ImageViewWrapper _sender = null;
	String[] _parts = null;
	if (_entryanimationdone) { 
		_sender = new ImageViewWrapper();
		_sender.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
		_parts = new String[(int) (4)];
		_parts = Regex.Split("#",BA.ObjectToString(_sender.getTag()));
		// For entries without a sound ("-"), _selectedsound keeps its previous value and nothing
		// plays.
		if ((_parts[(int) (4)]).equals("-") == false) { 
			_selectedsound = _parts[(int) (4)];
			_playsound(_selectedsound);
		};
		_showcaption(_parts[(int) (1)],_parts[(int) (2)],_parts[(int) (3)]);
		mostCurrent._imggrd.setTag(_sender.getTag());
	};
	return "";
}
/**
 * Rebuilds the per-screen wrappers for each new instance; _entryanimationdone starts true so icons
 * respond before any slide-in has run.
 */
public static String  _globals() throws Exception{
	mostCurrent._animacaoloop = new AnimationPlusWrapper();
	mostCurrent._animacaoentrada = new AnimationPlusWrapper();
	mostCurrent._animacaocaixatexto = new AnimationPlusWrapper();
	mostCurrent._caixafundotexto = new PanelWrapper();
	mostCurrent._scrwbarracima = new HorizontalScrollViewWrapper();
	mostCurrent._lbltextoportugues = new LabelWrapper();
	mostCurrent._lbltextoingles = new LabelWrapper();
	mostCurrent._animacaoloopset = new AnimationSet();
	mostCurrent._typeface = new TypefaceWrapper();
	mostCurrent._menu = new menumod();
	_currenttextpt = "";
	_currenttexten = "";
	_entryanimationdone = true;
	mostCurrent._imgbtnesquerda = new ImageViewWrapper();
	mostCurrent._imgbtndireita = new ImageViewWrapper();
	mostCurrent._mpsompersonagem = new MediaPlayerWrapper();
	_imgpersleft = "";
	mostCurrent._imgvoltar = new ImageViewWrapper();
	_selectedsound = "";
	_imgpersw = "";
	_imgpersh = "";
	mostCurrent._imggrd = new ImageViewWrapper();
	// The entry count is kept as a numeric string and parsed where it is used. It must equal the
	// number of entries filled in _loadtransports (13). A larger value leaves empty slots that the
	// loop would split and load; a smaller one makes the assignments there throw
	// ArrayIndexOutOfBoundsException.
	_arrlength = BA.NumberToString(13);
	mostCurrent._imgpersmap = new Map();
	mostCurrent._imgmenu = new ImageViewWrapper();
	mostCurrent._bmppersonagem = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpfundotextofala = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpfundo = new CanvasWrapper.BitmapWrapper();
	return "";
}
/**
 * Scrolls by one icon width, while icons are spaced one icon width plus 10dip apart, so a tap
 * moves slightly less than one item.
 */
public static String  _imgbtndireita_click() throws Exception{
	mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
	return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
	mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(mostCurrent._basemod._iconwidth)));
	return "";
}
public static String  _imgmenu_click() throws Exception{
	mostCurrent._menu._showmenu();
	return "";
}
public static String  _imgvoltar_click() throws Exception{
	mostCurrent._mpsompersonagem.Pause();
	_backgroundmusic.Pause();
	mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgvoltar,BA.NumberToString(2));
	return "";
}
public static String  _lbltextoingles_click() throws Exception{
	_speakcaption();
	return "";
}
public static String  _lbltextoportugues_click() throws Exception{
	_speakcaption();
	return "";
}
/**
 * Builds one icon per entry. Each gets the event prefix imgPers, so its clicks go to
 * _imgpers_click, and its whole entry string as its tag. Each small image is decoded at the icon
 * size, cached by index and laid out left to right in the scroll panel.
 */
public static String  _loadtransports() throws Exception{
	ImageViewWrapper _imgpers = null;
	String[] _parts = null;
	int _i = 0;
	// The first icon starts 5 pixels from the panel's left edge.
	String _imgleft = BA.NumberToString(5);
	String[] _itemdata = new String[(int) (Double.parseDouble(_arrlength))];
	Arrays.fill(_itemdata,"");
	// each entry: small image#large image#Portuguese caption#English caption#sound file ("-" for none)
	_itemdata[0] = "aviaoPq.png#aviaoGrd.png#Avi\u00e3o#Airplane#aviao.mp3";
	_itemdata[1] = "balaoPq.png#balaoGrd.png#Bal\u00e3o#Balloon#-";
	_itemdata[2] = "barcoPq.png#barcoGrd.png#Barco#Boat#barco.mp3";
	_itemdata[3] = "bicicletaPq.png#bicicletaGrd.png#Bicicleta#Bicycle#-";
	_itemdata[4] = "bondePq.png#bondeGrd.png#Bonde#Cable Car#cable_car.mp3";
	_itemdata[5] = "caminhaoPq.png#caminhaoGrd.png#Caminh\u00e3o#Truck#caminhao.mp3";
	_itemdata[6] = "carroPq.png#carroGrd.png#Carro#Car#carro.mp3";
	_itemdata[7] = "foguetePq.png#fogueteGrd.png#Foguete#Rocket#foguete.mp3";
	_itemdata[8] = "helicopteroPq.png#helicopteroGrd.png#Helic\u00f3ptero#Helicopter#helicoptero.mp3";
	_itemdata[9] = "motoPq.png#motoGrd.png#Motocicleta#Motorcycle#moto.mp3";
	_itemdata[10] = "onibusPq.png#onibusGrd.png#\u00d4nibus#Bus#-";
	_itemdata[11] = "taxiPq.png#taxiGrd.png#T\u00e1xi#Taxi#carro.mp3";
	_itemdata[12] = "tremPq.png#tremGrd.png#Trem#Train#trem.mp3";
	{
		final int step21 = 1;
		final int limit21 = (int) (Double.parseDouble(_arrlength)-1);
		_i = (int) (0) ;
		// Index runs from 0 to _arrlength - 1 inclusive in steps of 1, so with "13" it visits
		// 0..12, one pass per entry of _itemdata.
		for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
			_imgpers = new ImageViewWrapper();
			_parts = new String[(int) (2)];
			_parts = Regex.Split("#",_itemdata[_i]);
			_imgpers.Initialize(mostCurrent.activityBA,"imgPers");
			_imgpers.setTag((Object)(_itemdata[_i]));
			_imgpers.setGravity(Gravity.FILL);
			// The bitmap is sampled to an iconwidth-square size on load, which keeps memory per
			// icon bounded, and is kept in _bitmapcache so _releaseimages can recycle it.
			_bitmapcache.Put((Object)(_i),(Object)(Common.LoadBitmapSample(File.getDirAssets(),_parts[(int) (0)],(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth))).getObject()));
			_imgpers.setBitmap((Bitmap)(_bitmapcache.Get((Object)(_i))));
			mostCurrent._imgpersmap.Put((Object)(_i),(Object)(_imgpers.getObject()));
			mostCurrent._scrwbarracima.getPanel().AddView((View)(_imgpers.getObject()),(int) (Double.parseDouble(_imgleft)),(int) (5),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)));
			// The panel widens by one icon width per item, without the 10dip gap. After the loop
			// two more icon widths are added.
			mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
			// Next left = left + icon width + 10dip. Example with iconwidth "100" and 10dip = 10:
			// the icons start at 5, 115, 225 and so on.
			_imgleft = BA.NumberToString((Double.parseDouble(_imgleft))+(Double.parseDouble(mostCurrent._basemod._iconwidth))+Common.DipToCurrent((int) (10)));
		}
	};
	// After the loop the panel gets two more icon widths, so the last icons can scroll past the
	// arrow buttons.
	mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+(Double.parseDouble(mostCurrent._basemod._iconwidth))*2));
	return "";
}
/**
 * A clip that is still playing is paused before the new file is loaded into the same player. Each
 * clip plays once at full volume.
 */
public static String  _playsound(String _filename) throws Exception{
	if (mostCurrent._mpsompersonagem.IsPlaying()) { 
		mostCurrent._mpsompersonagem.Pause();
	};
	mostCurrent._mpsompersonagem.SetVolume((float) (1),(float) (1));
	mostCurrent._mpsompersonagem.Load(File.getDirAssets(),_filename);
	mostCurrent._mpsompersonagem.setLooping(false);
	mostCurrent._mpsompersonagem.Play();
	return "";
}
/**
 * Runs once per process; these objects outlive individual instances of the screen.
 */
public static String  _process_globals() throws Exception{
	_backgroundmusic = new MediaPlayerWrapper();
	_screenheight = 0L;
	_screenwidth = 0L;
	_bitmapcache = new Map();
	_soundmap = new Map();
	_firstcreate = false;
	return "";
}
/**
 * Bitmaps are first detached from every view and then recycled, because a view that still draws a
 * recycled bitmap fails when drawing. Both maps are then cleared so a later _loadtransports starts
 * empty, and all views are removed.
 */
public static String  _releaseimages() throws Exception{
	CanvasWrapper.BitmapWrapper _bw = null;
	ImageViewWrapper _iw = null;
	BA.IterableList group48;
	int index48;
	int groupLen48;
	// The large image is only touched when its wrapper was initialized.
	if (mostCurrent._imggrd.IsInitialized()) { 
		mostCurrent._imggrd.SetBackgroundImage((Bitmap)(Common.Null));};
	mostCurrent._imgvoltar.setBitmap((Bitmap)(Common.Null));
	mostCurrent._imgbtndireita.setBitmap((Bitmap)(Common.Null));
	mostCurrent._imgbtnesquerda.setBitmap((Bitmap)(Common.Null));
	mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.Null));
	if (mostCurrent._caixafundotexto.IsInitialized()) { 
		mostCurrent._caixafundotexto.SetBackgroundImage((Bitmap)(Common.Null));
	};
	if (mostCurrent._bmppersonagem.IsInitialized()) { 
		mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._bmppersonagem);
	};
	if (mostCurrent._bmpfundotextofala.IsInitialized()) { 
		mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._bmpfundotextofala);
	};
	if (mostCurrent._bmpfundo.IsInitialized()) { 
		mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._bmpfundo);
	};
	_iw = new ImageViewWrapper();
	group48 = mostCurrent._imgpersmap.Values();
	index48 = 0;
	groupLen48 = group48.getSize();
	// The icon views hold the same bitmap objects as _bitmapcache, so they are detached here
	// before the next loop recycles them.
	while (index48 < groupLen48) {
		_iw.setObject((ImageView)(group48.Get(index48)));
		_iw.setBitmap((Bitmap)(Common.Null));
		index48++;
	}
;
	_bw = new CanvasWrapper.BitmapWrapper();
	group48 = _bitmapcache.Values();
	index48 = 0;
	groupLen48 = group48.getSize();
	while (index48 < groupLen48) {
		_bw.setObject((Bitmap)(group48.Get(index48)));
		mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bw);
		_bw.setObject((Bitmap)(Common.Null));
		index48++;
	}
;
	_bitmapcache.Clear();
	mostCurrent._imgpersmap.Clear();
	mostCurrent._activity.RemoveAllViews();
	mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
	Common.Log("limpouMemoria");
	return "";
}
public static String  _scrwbarracima_scrollchanged(int _position) throws Exception{
	return "";
}
/**
 * Loads the vwTransportes layout and sets the scale rate and basemod dimensions before any size is
 * read from basemod, then builds the text box, labels, arrows and icon bar in that order.
 */
public static String  _setupviews() throws Exception{
	PhoneEvents _phoneevents = null;
	Phone.PhoneId _phoneid = null;
	String _panelwidth = "";
	String _panelheight = "";
	String _paneltop = "";
	String _panelleft = "";
	String _textleft = "";
	String _textheight = "";
	String _texttop = "";
	String _englishtop = "";
	String _scrollleft = "";
	mostCurrent._activity.setTag((Object)("frmTransportes"));
	mostCurrent._activity.LoadLayout("vwTransportes",mostCurrent.activityBA);
	mostCurrent._scale._setrate(mostCurrent.activityBA,(double) (0.5));
	mostCurrent._basemod._setdimensions(mostCurrent.activityBA);
	// Both maps are initialized on every create, so the icon loader starts from empty maps.
	_bitmapcache.Initialize();
	mostCurrent._imgpersmap.Initialize();
	// The background music is loaded only on the first create of the process; a load failure is
	// stored in processBA rather than stopping the setup.
	if (_firstcreate) { 
		try {
			_backgroundmusic.Initialize2(processBA,"MP2");
			_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
			_backgroundmusic.Load(File.getDirAssets(),"musicafundoprincipal.mp3");
			_backgroundmusic.setLooping(true);
		} catch (Exception e11) {
			processBA.setLastException(e11);
		};
		_soundmap.Initialize();
	};
	// The background is decoded sampled to the screen size, and _releaseimages recycles it later.
	mostCurrent._bmpfundo.InitializeSample(File.getDirAssets(),"fundoTransportes.jpg",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA));
	mostCurrent._activity.SetBackgroundImage((Bitmap)(mostCurrent._bmpfundo.getObject()));
	_applymusicsetting();
	mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets("HVD_Bodedo.ttf"));
	// phone state events raise ttsMusicaFundo_TextToSpeechFinish
	_phoneevents = new PhoneEvents();
	_phoneid = new Phone.PhoneId();
	if (_firstcreate) { 
		_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
	};
	mostCurrent._caixafundotexto.Initialize(mostCurrent.activityBA,"caixaFundoTexto");
	// The text-box image is sampled to the screen size minus 30%x wide and 30%y high, which can
	// differ from the panel size computed below.
	mostCurrent._bmpfundotextofala.InitializeSample(File.getDirAssets(),"fundoTextosFalaCima.png",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
	mostCurrent._caixafundotexto.SetBackgroundImage((Bitmap)(mostCurrent._bmpfundotextofala.getObject()));
	// With a 1000×600 screen: width = 500 - 100 = 400, height = 300 - 12 = 288, top = 210,
	// left = 150 + 20dip.
	_panelwidth = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
	_panelheight = BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)2-Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
	_paneltop = BA.NumberToString(Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
	_panelleft = BA.NumberToString(Common.PerXToCurrent((float) (15),mostCurrent.activityBA)+Common.DipToCurrent((int) (20)));
	mostCurrent._activity.AddView((View)(mostCurrent._caixafundotexto.getObject()),(int) (Double.parseDouble(_panelleft)),(int) (Double.parseDouble(_paneltop)),(int) (Double.parseDouble(_panelwidth)),(int) (Double.parseDouble(_panelheight)));
	// The text box stays hidden until _showcaption shows it for the first selected item.
	mostCurrent._caixafundotexto.setVisible(false);
	mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
	mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
	mostCurrent._lbltextoportugues.setTypeface(mostCurrent._typeface.getObject());
	mostCurrent._lbltextoingles.setTypeface(mostCurrent._typeface.getObject());
	mostCurrent._lbltextoingles.setTextSize((float) (Common.DipToCurrent((int) (16))));
	mostCurrent._lbltextoportugues.setTextSize((float) (Common.DipToCurrent((int) (16))));
	mostCurrent._lbltextoportugues.setTextColor(Colors.RGB((int) (107),(int) (87),(int) (57)));
	mostCurrent._lbltextoingles.setTextColor(Colors.RGB((int) (107),(int) (87),(int) (57)));
	mostCurrent._lbltextoingles.setGravity(Gravity.CENTER);
	mostCurrent._lbltextoportugues.setGravity(Gravity.CENTER);
	// Both arrows are iconspacing-sized squares; the right one is placed flush with the right
	// screen edge.
	mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
	mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
	mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
	mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
	mostCurrent._imgbtndireita.setLeft(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgbtndireita.getWidth());
	// Both labels start 2%x inside the text box and are 10%x narrower than it.
	_textleft = BA.NumberToString(mostCurrent._caixafundotexto.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
	// Each label gets half the box height minus 5%y; English sits directly below Portuguese. With a
	// box height of 288 and a screen height of 600: label height 114, Portuguese top = box top + 30,
	// English top = Portuguese top + 114.
	_textheight = BA.NumberToString(mostCurrent._caixafundotexto.getHeight()/(double)2-Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
	_texttop = BA.NumberToString(mostCurrent._caixafundotexto.getTop()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
	_englishtop = BA.NumberToString(Double.parseDouble(_texttop)+Double.parseDouble(_textheight));
	mostCurrent._activity.AddView((View)(mostCurrent._lbltextoportugues.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_texttop)),mostCurrent._caixafundotexto.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Double.parseDouble(_textheight)));
	mostCurrent._activity.AddView((View)(mostCurrent._lbltextoingles.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_englishtop)),mostCurrent._caixafundotexto.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Double.parseDouble(_textheight)));
	// The bar starts right after the left arrow and is the screen width minus two iconspacing
	// wide. Example: screen 1000 and iconspacing 80 give left 80 and width 840.
	_scrollleft = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
	mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_scrollleft)),(int) (0),(int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)*2),(int) (Double.parseDouble(mostCurrent._basemod._iconheight)));
	// Must run after the scroll view is sized and _bitmapcache is initialized, since the loader
	// adds views to its panel and fills the cache.
	_loadtransports();
	mostCurrent._menu._initialize(mostCurrent.activityBA,mostCurrent._activity);
	mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._imgvoltar.getObject())));
	// The back button sits at the bottom, 5dip lower than flush with the screen edge.
	mostCurrent._imgvoltar.setTop(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgvoltar.getHeight()+Common.DipToCurrent((int) (5)));
	// The character player is initialized last; _playsound, _activity_pause and the exit handlers
	// all use it.
	mostCurrent._mpsompersonagem.Initialize2(processBA,"MPSomPersonagem");
	return "";
}
/**
 * Calls _positionimggrd first, because it computes the _imgpersw and _imgpersh sizes used to
 * decode the large image. Clicks are blocked until the slide-in ends. Example: screen 1000 and
 * image width 380 give _imgpersleft = (1000-380)/2 - 250 = 60.
 */
public static String  _showcaption(String _imagename,String _caption1,String _caption2) throws Exception{
	mostCurrent._lbltextoportugues.setTextSize((float) (Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),true,_screenwidth,_screenheight))));
	mostCurrent._lbltextoingles.setTextSize((float) (Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),true,_screenwidth,_screenheight))));
	_positionimggrd();
	_imgpersleft = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2-Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
	mostCurrent._imggrd.setVisible(true);
	mostCurrent._bmppersonagem.InitializeSample(File.getDirAssets(),_imagename,(int) (Double.parseDouble(_imgpersw)),(int) (Double.parseDouble(_imgpersh)));
	mostCurrent._imggrd.SetBackgroundImage((Bitmap)(mostCurrent._bmppersonagem.getObject()));
	_entryanimationdone = false;
	// slides the large image in from the right edge
	mostCurrent._animacaoentrada.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)),(float) (Common.DipToCurrent((int) (0))),(float) (Double.parseDouble(_imgpersleft)),(float) (Common.DipToCurrent((int) (0))));
	mostCurrent._animacaoentrada.setDuration((long) (2500));
	mostCurrent._animacaoentrada.SetInterpolator(6);
	mostCurrent._animacaoentrada.setPersistAfter(true);
	// Any animation still running on the image is stopped before the new slide-in starts.
	if (mostCurrent._animacaoentrada.IsInitialized()) { 
		AnimationPlusWrapper.Stop((View)(mostCurrent._imggrd.getObject()));
		mostCurrent._activity.Invalidate();
		mostCurrent._animacaoentrada.Start((View)(mostCurrent._imggrd.getObject()));
	};
	// The text box fades in when either language setting is on. Each label is updated only when
	// its own setting is on; otherwise the previous text stays.
	if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
		mostCurrent._caixafundotexto.setVisible(true);
		mostCurrent._animacaocaixatexto.InitializeAlpha(mostCurrent.activityBA,"AnimacaoCaixaTexto",(float) (0),(float) (1));
		mostCurrent._animacaocaixatexto.setDuration((long) (6000));
		mostCurrent._animacaocaixatexto.SetInterpolator(3);
		if (mostCurrent._animacaocaixatexto.IsInitialized()) { 
			AnimationPlusWrapper.Stop((View)(mostCurrent._caixafundotexto.getObject()));
			mostCurrent._activity.Invalidate();
			mostCurrent._animacaocaixatexto.Start((View)(mostCurrent._caixafundotexto.getObject()));
		};
	};
	if (mostCurrent._basemod._instrucoes) { 
		mostCurrent._lbltextoportugues.setVisible(true);
		mostCurrent._lbltextoportugues.setText(BA.ObjectToCharSequence(_caption1));
		_currenttextpt = _caption1;
	};
	if (mostCurrent._basemod._ingles) { 
		mostCurrent._lbltextoingles.setVisible(true);
		mostCurrent._lbltextoingles.setText(BA.ObjectToCharSequence(_caption2));
		_currenttexten = _caption2;
	};
	return "";
}
/**
 * Portuguese text goes through _speakimmediately and English through _speak.
 * _ttsmusicafundo_texttospeechfinish sets the music back to volume 0.5.
 */
public static String  _speakcaption() throws Exception{
	// lowers the background music while the caption is spoken
	// only lowered when something is spoken, as only speech raises it again
	if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
		_backgroundmusic.SetVolume((float) (0.1),(float) (0.1));
	};
	if (mostCurrent._basemod._instrucoes) { 
		mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,_currenttextpt);
	};
	if (mostCurrent._basemod._ingles) { 
		mostCurrent._basemod._speak(mostCurrent.activityBA,_currenttexten);
	};
	return "";
}
/**
 * The loop position is computed from _imggrd even when another view is passed in. A repeat count
 * of -1 keeps the animation running until it is stopped, and the set runs each cycle over 2000 ms
 * after a 50 ms offset.
 */
public static String  _startcharacterloop(ImageViewWrapper _img) throws Exception{
	_imgpersleft = BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2-Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
	mostCurrent._animacaoloop.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_imgpersleft)),(float) (Common.DipToCurrent((int) (0))),(float) (Common.DipToCurrent((int) (40))),(float) (Common.DipToCurrent((int) (0))));
	mostCurrent._animacaoloop.setStartOffset((long) (50));
	mostCurrent._animacaoloop.SetInterpolator(8);
	mostCurrent._animacaoloop.setRepeatCount((int) (-1));
	mostCurrent._animacaoloop.setRepeatMode((int) (2));
	mostCurrent._animacaoloopset.Initialize(false);
	mostCurrent._animacaoloopset.AddAnimation(mostCurrent._animacaoloop);
	mostCurrent._animacaoloopset.setDuration((long) (2000));
	mostCurrent._animacaoloopset.setPersistAfter(true);
	mostCurrent._animacaoloopset.Start((View)(_img.getObject()));
	return "";
}
/**
 * Left and top use the size the view has before this call; the new size set at the end only
 * affects positioning on the next call. Example, screen 1000 wide: width = 500 - 120 = 380 and
 * height = 500 - 170 = 330, both taken from the screen width.
 */
public static String  _positionimggrd() throws Exception{
	mostCurrent._imggrd.setLeft((int) ((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2+Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
	mostCurrent._imggrd.setTop(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imggrd.getHeight()-Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
	_imgpersw = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
	_imgpersh = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
	mostCurrent._imggrd.setWidth((int) (Double.parseDouble(_imgpersw)));
	mostCurrent._imggrd.setHeight((int) (Double.parseDouble(_imgpersh)));
	return "";
}
/**
 * Reapplies the music setting on each resume; any exception is stored in processBA instead of
 * being thrown.
 */
public static String  _applymusicsetting() throws Exception{
	try {
		if (mostCurrent._basemod._musica) { 
			_backgroundmusic.Play();
		}else {
			_backgroundmusic.Pause();
		};
	} catch (Exception e) {
		processBA.setLastException(e);
	};
	return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
	return "";
}
/**
 * Restores the background music to 0.5, the volume set when it was loaded in _setupviews.
 */
public static String  _ttsmusicafundo_texttospeechfinish(IntentWrapper _data) throws Exception{
	_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
	return "";
}
}
