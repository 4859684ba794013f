/*
 * Runs a fruit-learning screen: a scrolling strip of fruit thumbnails, and a large picture that
 * slides in when a thumbnail is tapped, with Portuguese and/or English names shown and spoken over
 * looping background music. onCreate sets up a BALayout and starts WaitForLayout, which polls
 * until the layout has a width and then calls afterFirstLayout. afterFirstLayout builds the
 * activity BA, runs the process and activity globals, then raises activity_create and
 * activity_resume. _activity_create loads the layout and calls _setupviews, which prepares the
 * sound players, labels, picture view, thumbnail strip, banner and timers. Process-wide state
 * (processBA, mostCurrent, the players and timers) is static, and the static event handlers reach
 * the instance's views through mostCurrent.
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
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

public class frmfrutas extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static underscore handler below
	 * reaches its views through this field, so they act on whichever instance is current.
	 */
	public static frmfrutas mostCurrent;
	/**
	 * Reset to false in each onCreate and set true by WaitForLayout once the layout has been
	 * measured, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process; onCreate uses it to choose between
	 * building processBA and finishing the previous instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, on the first creation in the process, and reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Points at an instance that was paused without finishing; the next onCreate finishes it so
     * that only one stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created in _process_globals, then released and reloaded on each _setupviews; it loops and
     * its volume moves between 1.0, 0.5 and 0.1.
     */
    public static MediaPlayerWrapper _backgroundmusic = null;
public static MediaPlayerWrapper _mprisada = null;
/**
 * Both dimensions are set to 0 by _process_globals and are passed to _calculatescalefactor in
 * _showfruit.
 */
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Copy of activity_create's firsttime flag; _setupviews registers the phone-state listener only
 * when it is true.
 */
public static boolean _firstcreate = false;
/**
 * The two timers alternate: each tick disables its own timer and enables the other, so the banner
 * is shown and hidden in turn.
 */
public static Timer _tmrshowbanner = null;
public static Timer _tmrhidebanner = null;
public static String _counter = "";
public static String _mpausoatual = "";
/**
 * Item count kept as a string ("14" from _globals); it sizes the items array and sets the strip
 * loop limit, so it must be at least 14 for the fixed assignments in _buildthumbnailstrip to fit.
 */
public static String _itemcounttext = "";
// True when no entry animation is running; thumbnail clicks are ignored otherwise.
public static boolean _inputenabled = false;
/**
 * Left offset of the picture (5% of screen width) as a string; used as the end x of the entry
 * slide and as both x values of the bounce loop.
 */
public static String _xatual = "";
/**
 * Last names shown; _speaklabels speaks these, so a tap on a label repeats the current fruit.
 */
public static String _textoportuguesstr = "";
public static String _textoinglesstr = "";
public static boolean _blocked = false;
public Common __c = null;
public ImageViewWrapper _imggrd = null;
public HorizontalScrollViewWrapper _scrwbarracima = null;
public ImageViewWrapper _imgbtnesquerda = null;
public ImageViewWrapper _imgbtndireita = null;
public ImageViewWrapper _imgbtnvoltar = null;
public CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
public LabelWrapper _lbltextoportugues = null;
public LabelWrapper _lbltextoingles = null;
public TypefaceWrapper _typeface = null;
/**
 * Keyed by thumbnail index; holds the sampled thumbnail bitmaps so _releaseimages can recycle
 * them.
 */
public Map _bitmapcache = null;
/**
 * Keyed by thumbnail index; holds the thumbnail ImageViews so _releaseimages can detach their
 * bitmaps.
 */
public Map _imageviews = null;
/**
 * The large picture; it is resampled on each _showfruit to the current size of _imggrd.
 */
public CanvasWrapper.BitmapWrapper _currentbmp = null;
public AnimationPlusWrapper _animacaoloop = null;
public AnimationPlusWrapper _animacaoentrada = null;
public AnimationPlusWrapper _animacaocliquebotao = null;
public AnimationSet _animacaoloopset = null;
public banneradmobmod _ads = null;
public main _main = null;
public frmprincipal _frmprincipal = null;
public frmfundomar _frmfundomar = null;
public frmquizzanimais _frmquizzanimais = null;
public frmfazenda _frmfazenda = null;
public frmvegetais _frmvegetais = null;
public frmpraia _frmpraia = null;
public frmtransportes _frmtransportes = null;
public frmzoologico _frmzoologico = null;
public frminsetos _frminsetos = null;
public frmquebracabecas _frmquebracabecas = null;
public frmconfiguracoes _frmconfiguracoes = null;
public vwsobre _vwsobre = null;
public basemod _basemod = null;
public scale _scale = null;
public inappbilling _inappbilling = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first instance creates processBA and registers the display density; a later one
        // instead finishes a paused earlier instance that previousOne still refers to.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmfrutas");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmfrutas).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, which is why these steps
		// come before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Dropped here so that nothing uses the old activity BA before afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here, 5 ms later, only when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance after the layout has a size, and is ignored if another instance has
	 * become current. It runs the process globals through main before this activity's globals,
	 * then raises activity_create with isFirst as firsttime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmfrutas");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmfrutas", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmfrutas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is true only for the first instance in the process, so activity_create gets
		// firsttime true once, and _firstcreate mirrors it.
		isFirst = false;
		// activity_create can finish or replace this instance, so the resume steps run only if it
		// is still current.
		if (this != mostCurrent)
			return;
        // onResume skips its own resume message while activityBA is still null, so the first
        // activity_resume is raised here instead.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmfrutas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection on API 11+ so that menu items added during create get
				// shown; a failure only prints a stack trace.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items pile up in order of addition and are turned into real menu entries in
	 * onCreateOptionsMenu; the list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists; reflection
            // avoids a compile-time ActionBar reference.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false keeps the menu from showing.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are asked to show as actions; this runs only on API
                    // 11+, and failures only print a stack trace.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // Only this id is routed to activity_actionbarhomeclick; every other item gets the default
        // handling.
        if (item.getItemId() == 0x0102002c) {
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
       // The focus event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return frmfrutas.class;
	}
    /**
     * Looked up on the first key event and cached, so subExists is not asked again.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18+ a back press is consumed at once and the handler's decision is applied
            // when the posted task runs; other keys run synchronously and fall through to the
            // default when not consumed.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
            		Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	BA.handler.post(hk);
            	return true;
            }
            else {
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
		/**
		 * A null or true result consumes the key; false on the back key finishes the activity.
		 * _activity_keypress always returns false, so back ends in finish() and returns true,
		 * while other keys return false and get the default handling.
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
            // As with key down, a null or true result consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls see the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Still null if create has not finished, and then no pause event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmfrutas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed flag that _activity_pause reads.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is paused but not finishing is remembered, so the next onCreate
        // can finish it.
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
        	// Resume is posted so it runs after onResume returns; ResumeMessage drops it if the
        	// instance is paused or replaced in the meantime.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmfrutas) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // The result goes to processBA first, and the hook only gets the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
    	try {
    	// main is found by package name; any failure is rethrown as a RuntimeException, which
    	// stops creation.
    	Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
        cls.getMethod("initializeProcessGlobals").invoke(null, null);
    	}
        catch (Exception e) {
        	throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Sets the layout params to the measured size, so the layout keeps that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Loads the vwFrutas layout, tags the activity, stores firsttime for _setupviews and then builds
 * the whole screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("vwFrutas",mostCurrent.activityBA);
mostCurrent._activity.setTag((Object)("frmFrutas"));
_firstcreate = _firsttime;
_setupviews();
return "";
}
/**
 * Back or home pauses the music and finishes with the left_right transition. Returning false means
 * runDirectly also calls finish() for back, and for other keys the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK || _keycode==KeyCodes.KEYCODE_HOME) { 
_backgroundmusic.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
/**
 * Music is paused on every pause, but images are released only when the user is leaving; a paused
 * instance that stays alive keeps its bitmaps for when it returns.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_backgroundmusic.Pause();
_releaseimages();
 }else {
_backgroundmusic.Pause();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Leaves the screen the same way the back key does: music paused, activity finished, left_right
 * transition.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
_backgroundmusic.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
/**
 * Order matters: _applymusicstate can raise the volume to 1.0, and _speaklabels then lowers it to
 * 0.1 for speech; the other way round would leave loud music over the speech.
 */
public static String  _animacaoentrada_animationend() throws Exception{
_inputenabled = true;
_startsceneloop(mostCurrent._imggrd);
_applymusicstate();
_speaklabels();
return "";
}
/**
 * Example: on a 1080 px wide screen _xatual is 54, so the picture slides from -600 dip to x 54
 * over 1500 ms. Thumbnail taps are ignored until it arrives, and then the picture is shown with
 * its labels.
 */
public static String  _showfruit(String _image,String _portugues,String _ingles) throws Exception{
_xatual = BA.NumberToString(Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,18.0F,true,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,18.0F,true,_screenwidth,_screenheight))));
mostCurrent._imggrd.setVisible(true);
// The asset is sampled down toward the view's current size, not loaded at full resolution.
mostCurrent._currentbmp.InitializeSample(File.getDirAssets(),_image,mostCurrent._imggrd.getWidth(),mostCurrent._imggrd.getHeight());
mostCurrent._imggrd.SetBackgroundImage((Bitmap)(mostCurrent._currentbmp.getObject()));
_inputenabled = false;
// slide the picture in from the left
mostCurrent._animacaoentrada.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (-Common.DipToCurrent(600)),Common.DipToCurrent(0),(float) (Double.parseDouble(_xatual)),Common.DipToCurrent(0));
mostCurrent._animacaoentrada.setDuration(1500L);
mostCurrent._animacaoentrada.SetInterpolator(5);
// Keeps the picture at its end position once the slide finishes.
mostCurrent._animacaoentrada.setPersistAfter(true);
if (mostCurrent._animacaoentrada.IsInitialized()) { 
// Stops whatever animation is running on the picture, such as the bounce or an earlier slide, so
// the new slide replaces it.
AnimationPlusWrapper.Stop(mostCurrent._imggrd.getObject());
mostCurrent._activity.Invalidate();
mostCurrent._animacaoentrada.Start(mostCurrent._imggrd.getObject());
 };
// When a flag is off its label and stored text are left as they were; _speaklabels skips that
// language too.
if (basemod._instrucoes) { 
mostCurrent._lbltextoportugues.setVisible(true);
mostCurrent._lbltextoportugues.setText(_portugues);
_textoportuguesstr = _portugues;
 };
if (basemod._ingles) { 
mostCurrent._lbltextoingles.setVisible(true);
mostCurrent._lbltextoingles.setText(_ingles);
_textoinglesstr = _ingles;
 };
return "";
}
/**
 * Each item string is split on '#'; its first part is the thumbnail asset, and the whole string
 * goes into the view's tag for _imgpers_click to split again. Thumbnails start at x 5 and step by
 * iconwidth plus 10 dip: with iconwidth 100 and 10 dip = 20 px, x is 5, 125, 245 and so on.
 */
public static String  _buildthumbnailstrip() throws Exception{
String _currentxthumb = "";
String[] _items = null;
String[] _parts = null;
int _i = 0;
int _limit = 0;
_currentxthumb = BA.NumberToString(5);
_items = new String[(int) (Double.parseDouble(_itemcounttext))];
Arrays.fill(_items,"");
// each item: thumbnail image#picture image#Portuguese name#English name
_items[0] = "maca.png#maca.png#Ma\u00e7\u00e3#Apple";
_items[1] = "melancia.png#melancia.png#Melancia#Watermelon";
_items[2] = "laranja.png#laranja.png#Laranja#Orange";
_items[3] = "morango.png#morango.png#Morango#Strawberry";
_items[4] = "manga.png#manga.png#Manga#Mango";
_items[5] = "limao.png#limao.png#Lim\u00e3o#Lemon";
_items[6] = "uva.png#uva.png#Uva#Grape";
_items[7] = "pessego.png#pessego.png#P\u00eassego#Peach";
_items[8] = "abacaxi.png#abacaxi.png#Abacaxi#Pineapple";
_items[9] = "cereja.png#cereja.png#Cereja#Cherry";
_items[10] = "jabuticaba.png#jabuticaba.png#Jabuticaba#Brazilian Grape";
_items[11] = "kiwi.png#kiwi.png#Kiwi#Kiwi Fruit";
_items[12] = "pera.png#pera.png#P\u00eara#Pear";
_items[13] = "banana.png#banana.png#Banana#Banana";
_limit = (int) (Double.parseDouble(_itemcounttext)-1.0);
for (_i = 0; _i <= _limit; _i++) {
ImageViewWrapper _thumbnailimg = new ImageViewWrapper();
_parts = new String[2];
_parts = Regex.Split("#",_items[_i]);
_thumbnailimg.Initialize(mostCurrent.activityBA,"imgPers");
_thumbnailimg.setTag((Object)(_items[_i]));
_thumbnailimg.setGravity(Gravity.FILL);
// Each thumbnail is sampled to an iconwidth square and cached under its index, and the view shows
// the cached bitmap.
mostCurrent._bitmapcache.Put((Object)(_i),(Object)(Common.LoadBitmapSample(File.getDirAssets(),_parts[0],(int) (Double.parseDouble(basemod._iconwidth)),(int) (Double.parseDouble(basemod._iconwidth))).getObject()));
_thumbnailimg.setBitmap((Bitmap)(mostCurrent._bitmapcache.Get((Object)(_i))));
mostCurrent._imageviews.Put((Object)(_i),_thumbnailimg.getObject());
mostCurrent._scrwbarracima.getPanel().AddView((View)(_thumbnailimg.getObject()),(int) (Double.parseDouble(_currentxthumb)),5,(int) (Double.parseDouble(basemod._iconwidth)),(int) (Double.parseDouble(basemod._iconwidth)));
// The panel grows by one icon width per thumbnail: with iconwidth 100 that is 1400 over 14 items,
// plus 200 after the loop.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(basemod._iconwidth)));
_currentxthumb = BA.NumberToString(Double.parseDouble(_currentxthumb)+Double.parseDouble(basemod._iconwidth)+Common.DipToCurrent(10));
 }
;
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(basemod._iconwidth)*2.0));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgbtnvoltar.getObject())));
// Scaled first, so the height used here is the scaled one; the button then sits at the screen
// bottom, 5 dip lower than its own height would put it.
mostCurrent._imgbtnvoltar.setTop(basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgbtnvoltar.getHeight()+Common.DipToCurrent(5));
return "";
}
/**
 * Called when the entry slide ends and when either label is tapped, so the current names can be
 * heard again.
 */
public static String  _speaklabels() throws Exception{
// The music is turned down to 0.1 so the spoken names can be heard over it.
// only lowered when something is spoken, as only speech raises it again
if (basemod._instrucoes || basemod._ingles) { 
_backgroundmusic.SetVolume(0.1F,0.1F);
 };
if (basemod._instrucoes) { 
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,_textoportuguesstr);
 };
if (basemod._ingles) { 
mostCurrent._basemod._speak(mostCurrent.activityBA,_textoinglesstr);
 };
return "";
}
/**
 * Recreates the per-instance fields for each new activity. _inputenabled starts true, so
 * thumbnails respond before any picture has been shown.
 */
public static String  _globals() throws Exception{
mostCurrent._imggrd = new ImageViewWrapper();
mostCurrent._scrwbarracima = new HorizontalScrollViewWrapper();
mostCurrent._imgbtnesquerda = new ImageViewWrapper();
mostCurrent._imgbtndireita = new ImageViewWrapper();
mostCurrent._imgbtnvoltar = new ImageViewWrapper();
mostCurrent._backgroundbitmap = new CanvasWrapper.BitmapWrapper();
_counter = "";
_mpausoatual = "";
mostCurrent._lbltextoportugues = new LabelWrapper();
mostCurrent._lbltextoingles = new LabelWrapper();
mostCurrent._typeface = new TypefaceWrapper();
_itemcounttext = BA.NumberToString(14);
mostCurrent._bitmapcache = new Map();
mostCurrent._imageviews = new Map();
_inputenabled = true;
mostCurrent._currentbmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._animacaoloop = new AnimationPlusWrapper();
mostCurrent._animacaoentrada = new AnimationPlusWrapper();
mostCurrent._animacaocliquebotao = new AnimationPlusWrapper();
_xatual = "";
_textoportuguesstr = "";
_textoinglesstr = "";
mostCurrent._animacaoloopset = new AnimationSet();
_blocked = false;
mostCurrent._ads = new banneradmobmod();
return "";
}
/**
 * Scrolls the strip one icon width to the right; the left button below scrolls by the same amount
 * the other way.
 */
public static String  _imgbtndireita_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(basemod._iconwidth)));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(basemod._iconwidth)));
return "";
}
/**
 * Only plays the button animation through basemod; the screen is not finished here.
 */
public static String  _imgbtnvoltar_click() throws Exception{
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgbtnvoltar,BA.NumberToString(2));
return "";
}
/**
 * A tap on the picture plays the laugh only when it isn't already playing, so repeated taps don't
 * restart it; errors are stored in processBA, not thrown.
 */
public static String  _imggrd_click() throws Exception{
try {
if (!_mprisada.IsPlaying()) { 
_mprisada.Play();
 };
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
 };
return "";
}
/**
 * The tapped thumbnail's tag is split on '#', and parts 1 to 3 become picture, Portuguese and
 * English. For example "banana.png#banana.png#Banana#Banana" leads to _showfruit("banana.png",
 * "Banana", "Banana").
 */
public static String  _imgpers_click() throws Exception{
ImageViewWrapper _iv = null;
String[] _parts = null;
// _inputenabled is false from the start of _showfruit until the entry animation ends, so taps on
// thumbnails during the 1.5 s slide-in are dropped.
if (_inputenabled) { 
_blocked = false;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
// The array made here is replaced by the split result.
_parts = new String[3];
_parts = Regex.Split("#",BA.ObjectToString(_iv.getTag()));
_showfruit(_parts[1],_parts[2],_parts[3]);
// The picture view takes the same tag, so it carries the current item's string.
mostCurrent._imggrd.setTag(_iv.getTag());
 };
return "";
}
public static String  _lbltextoingles_click() throws Exception{
_speaklabels();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_speaklabels();
return "";
}
/**
 * Bitmaps are detached from every view before they are recycled, so no view is left drawing a
 * recycled bitmap. Afterwards the maps are cleared, all views are removed and basemod's
 * _invokesystem is called.
 */
public static String  _releaseimages() throws Exception{
ImageViewWrapper _iw = null;
BA.IterableList group2;
int index2;
int groupLen2;
CanvasWrapper.BitmapWrapper _bmp = null;
BA.IterableList group10;
int index10;
int groupLen10;
// _imggrd and the two bitmaps are checked with IsInitialized before use.
if (mostCurrent._imggrd.IsInitialized()) { 
mostCurrent._imggrd.SetBackgroundImage((Bitmap)(Common.Null));
 };
mostCurrent._imgbtnvoltar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgbtndireita.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((Bitmap)(Common.Null));
mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.Null));
if (mostCurrent._currentbmp.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._currentbmp);
 };
if (mostCurrent._backgroundbitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._backgroundbitmap);
 };
_iw = new ImageViewWrapper();
group2 = mostCurrent._imageviews.Values();
index2 = 0;
groupLen2 = group2.getSize();
// Walks the stored thumbnail views and clears each one's bitmap.
while (index2 < groupLen2) {
_iw.setObject((ImageView)(group2.Get(index2)));
index2++;
_iw.setBitmap((Bitmap)(Common.Null));
 }
;
_bmp = new CanvasWrapper.BitmapWrapper();
// recycle every cached thumbnail bitmap
group10 = mostCurrent._bitmapcache.Values();
index10 = 0;
groupLen10 = group10.getSize();
while (index10 < groupLen10) {
_bmp.setObject((Bitmap)(group10.Get(index10)));
index10++;
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bmp);
// The wrapper is pointed at null after each recycle so it doesn't keep the last bitmap.
_bmp.setObject((Bitmap)(Common.Null));
 }
;
mostCurrent._bitmapcache.Clear();
mostCurrent._imageviews.Clear();
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
Common.Log("limpouMemoria");
return "";
}
/**
 * Builds the screen in order: sound players, background and music state, labels, buttons and
 * strip, picture view, thumbnails, banner and timers.
 */
public static String  _setupviews() throws Exception{
PhoneEvents _phoneevents = null;
Phone.PhoneId _phoneid = null;
String _xtext = "";
String _textheight = "";
String _yportugues = "";
String _yingles = "";
String _xthumbscroll = "";
String _xpos = "";
String _ypos = "";
// The players are static and outlive each instance, so they are released before being
// reinitialized and reloaded on every create.
_backgroundmusic.Release();
_backgroundmusic.Initialize2(processBA,"MPFundo");
// The scale rate is set before any _scaleview call in this setup.
mostCurrent._scale._setrate(mostCurrent.activityBA,0.9);
_backgroundmusic.SetVolume(0.5F,0.5F);
_backgroundmusic.Load(File.getDirAssets(),"MusicaFundoPrincipal.mp3");
_backgroundmusic.setLooping(true);
_mprisada.Release();
_mprisada.Initialize2(processBA,"MpRisada");
_mprisada.SetVolume(0.9F,0.9F);
_mprisada.Load(File.getDirAssets(),"risada.mp3");
_mprisada.setLooping(false);
mostCurrent._bitmapcache.Initialize();
mostCurrent._imageviews.Initialize();
mostCurrent._imggrd.Initialize(mostCurrent.activityBA,"imgGrd");
mostCurrent._imggrd.setGravity(Gravity.FILL);
mostCurrent._backgroundbitmap.InitializeSample(File.getDirAssets(),"fundoFrutas.png",basemod._getscreenwidth(mostCurrent.activityBA),basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((Bitmap)(mostCurrent._backgroundbitmap.getObject()));
// Applied right after loading, so with the music flag on the music starts during setup.
_applymusicstate();
mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets("HVD_Bodedo.ttf"));
_phoneevents = new PhoneEvents();
_phoneid = new Phone.PhoneId();
// Registered only on first create, so the ttsMusicaFundo listener, which restores the volume after
// speech, is set up once per process.
if (_firstcreate) { 
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltextoingles.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltextoingles.setTextSize((float) (Common.DipToCurrent(16)));
mostCurrent._lbltextoportugues.setTextSize((float) (Common.DipToCurrent(16)));
mostCurrent._lbltextoportugues.setTextColor(Colors.RGB(107,87,57));
mostCurrent._lbltextoingles.setTextColor(Colors.RGB(107,87,57));
mostCurrent._lbltextoingles.setGravity(Gravity.LEFT);
mostCurrent._lbltextoportugues.setGravity(Gravity.LEFT);
// This second colour call overrides the first, so the labels end up in (160,17,39).
mostCurrent._lbltextoportugues.setTextColor(Colors.RGB(160,17,39));
mostCurrent._lbltextoingles.setTextColor(Colors.RGB(160,17,39));
// Both scroll buttons are iconspacing squares, and the right one is moved flush with the right
// edge.
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft(basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgbtndireita.getWidth());
// Labels start at half the screen width, with Portuguese at 37% and English at 47% of the height:
// on a 1920 px tall screen that is 710 and 902.
_xtext = BA.NumberToString(basemod._getscreenwidth(mostCurrent.activityBA)/2.0);
_textheight = BA.NumberToString(Common.DipToCurrent(35));
_yportugues = BA.NumberToString(Common.PerYToCurrent(37.0F,mostCurrent.activityBA));
_yingles = BA.NumberToString(Common.PerYToCurrent(47.0F,mostCurrent.activityBA));
mostCurrent._activity.AddView((View)(mostCurrent._lbltextoportugues.getObject()),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(150),(int) (Double.parseDouble(_textheight)));
mostCurrent._activity.AddView((View)(mostCurrent._lbltextoingles.getObject()),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(150),(int) (Double.parseDouble(_textheight)));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbltextoportugues.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbltextoingles.getObject())));
// Position is set after _scaleview, so these left and top values are the final ones.
mostCurrent._lbltextoportugues.setLeft((int) (Double.parseDouble(_xtext)));
mostCurrent._lbltextoingles.setLeft((int) (Double.parseDouble(_xtext)));
mostCurrent._lbltextoportugues.setTop((int) (Double.parseDouble(_yportugues)));
mostCurrent._lbltextoingles.setTop((int) (Double.parseDouble(_yingles)));
// the thumbnail strip sits between the left and right scroll buttons
_xthumbscroll = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// Example: on a 1080 px wide screen with iconspacing 120, the strip starts at x 120 and is 840 px
// wide.
mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_xthumbscroll)),0,(int) (basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(basemod._iconspacing)*2.0),(int) (Double.parseDouble(basemod._iconheight)));
// The picture is a 160 dip square, scaled and then placed at 5% x and 24% y; the 5% matches
// _xatual used by both animations.
mostCurrent._activity.AddView((View)(mostCurrent._imggrd.getObject()),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(160),Common.DipToCurrent(160));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imggrd.getObject())));
mostCurrent._imggrd.setLeft(Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._imggrd.setTop(Common.PerYToCurrent(24.0F,mostCurrent.activityBA));
_buildthumbnailstrip();
if (!mostCurrent._ads.IsInitialized()) { 
// The banner is centred across the screen and placed adheight above the bottom. For example,
// 1080 px wide with adwidth 728 gives x 176.
_xpos = BA.NumberToString((basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(basemod._adwidth))/2.0);
_ypos = BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight));
mostCurrent._ads._initialize(mostCurrent.activityBA,mostCurrent._activity,_xpos,_ypos,basemod._adwidth,basemod._adheight);
 };
// Both intervals are parsed from basemod strings, and only the show timer starts enabled.
_tmrshowbanner.Initialize(processBA,"temporizadorExibirBannerAdmob",(long)(Double.parseDouble(basemod._strtimeidlesearching)));
_tmrhidebanner.Initialize(processBA,"temporizadorOcultarBannerAdmob",(long)(Double.parseDouble(basemod._strtimeidleonscreen)));
_tmrshowbanner.setEnabled(true);
return "";
}
/**
 * Start and end x are the same, so the picture moves only vertically, by 20 dip; the set's 800 ms
 * duration and persistAfter apply to the loop it contains.
 */
public static String  _startsceneloop(ImageViewWrapper _ivscene) throws Exception{
// endless up-and-down bounce of the picture
_xatual = BA.NumberToString(Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._animacaoloop.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_xatual)),Common.DipToCurrent(0),(float) (Double.parseDouble(_xatual)),Common.DipToCurrent(20));
mostCurrent._animacaoloop.setStartOffset(50L);
mostCurrent._animacaoloop.SetInterpolator(8);
mostCurrent._animacaoloop.setRepeatCount(-1);
mostCurrent._animacaoloop.setRepeatMode(2);
mostCurrent._animacaoloopset.Initialize(false);
mostCurrent._animacaoloopset.AddAnimation(mostCurrent._animacaoloop);
mostCurrent._animacaoloopset.setDuration(800L);
mostCurrent._animacaoloopset.setPersistAfter(true);
mostCurrent._animacaoloopset.Start(_ivscene.getObject());
return "";
}
/**
 * Runs once per process; these players and timers are reinitialized later in _setupviews.
 */
public static String  _process_globals() throws Exception{
_backgroundmusic = new MediaPlayerWrapper();
_mprisada = new MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_firstcreate = false;
_tmrshowbanner = new Timer();
_tmrhidebanner = new Timer();
return "";
}
/**
 * With music on the volume goes to 1.0 and playback resumes; otherwise it is paused. Errors are
 * stored in processBA, not thrown.
 */
public static String  _applymusicstate() throws Exception{
try {
if (basemod._musica) { 
_backgroundmusic.SetVolume(1.0F,1.0F);
_backgroundmusic.Play();
 }else {
_backgroundmusic.Pause();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
return "";
}
/**
 * Swaps timers, then shows the banner with (screen height minus adheight, 0); for example 1920 -
 * 90 gives 1830.
 */
public static String  _temporizadorexibirbanneradmob_tick() throws Exception{
_tmrshowbanner.setEnabled(false);
_tmrhidebanner.setEnabled(true);
mostCurrent._ads._showbanner(BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight)),BA.NumberToString(Common.DipToCurrent(0)));
return "";
}
/**
 * Swaps timers back and hides the banner, with the two position arguments in the reverse order
 * from the show call.
 */
public static String  _temporizadorocultarbanneradmob_tick() throws Exception{
_tmrshowbanner.setEnabled(true);
_tmrhidebanner.setEnabled(false);
mostCurrent._ads._hidebanner(BA.NumberToString(Common.DipToCurrent(0)),BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight)));
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
return "";
}
/**
 * Restores the volume to 0.5 after speech ends, undoing the 0.1 set by _speaklabels; this is not
 * the 1.0 set by _applymusicstate.
 */
public static String  _ttsmusicafundo_texttospeechfinish(IntentWrapper _intent) throws Exception{
_backgroundmusic.SetVolume(0.5F,0.5F);
return "";
}
}
