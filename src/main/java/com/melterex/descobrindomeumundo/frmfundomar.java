/*
 * Runs a screen that shows a scrolling strip of twelve sea-creature thumbnails, a large animated
 * picture of the chosen creature, Portuguese and English captions that are spoken, looping
 * background music and a timed banner. The Activity methods follow the runtime's lifecycle
 * pattern: onCreate sets up the layout, WaitForLayout polls until the layout has a size, and
 * afterFirstLayout builds the per-activity BA, runs the globals subs and raises activity_create
 * and then activity_resume. The static fields set in _process_globals (player, screen size,
 * timers) outlive each instance, while _globals recreates the view fields on mostCurrent for every
 * new instance. Event subs are found by name, so a method such as _imgpers_click runs when the
 * view, animation or timer initialized with that event name fires.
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

public class frmfundomar extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static sub reaches its views
	 * through it, and posted runnables compare against it to drop work meant for an instance that
	 * is no longer current.
	 */
	public static frmfundomar mostCurrent;
	/**
	 * Reset to false in each onCreate; once WaitForLayout sets it, later polls return at once, so
	 * the create sequence runs only once per instance.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create in the process has run; onCreate uses it to decide
     * whether to build processBA, and it is passed to activity_create as firsttime.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a later onCreate
     * can finish that stale instance.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached subExists results; null until the first key event, after which the lookup is not
     * repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public static MediaPlayerWrapper _player = null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Copy of firsttime; it gates the player setup and the phone-state events so that each happens
 * once per process.
 */
public static boolean _playmusic = false;
public static Timer _bannershowtimer = null;
public static Timer _bannerhidetimer = null;
/**
 * Captions last shown by _showcharacter, replayed by _playcharactersound when the picture or a
 * label is clicked.
 */
public static String _currenttextportuguese = "";
public static String _currenttextenglish = "";
/**
 * False while the entrance animation runs; _imgpers_click ignores thumbnail clicks until the
 * animation end sets it back to true.
 */
public static boolean _clickenabled = false;
/**
 * Numeric values are kept as text and parsed with Double.parseDouble wherever they are used; the
 * image size pair is filled by _layoutcharacter, which must run before _showcharacter reads them.
 */
public static String _centerxtext = "";
public static String _imagewidthtext = "";
public static String _imageheighttext = "";
/**
 * Set to "12" in _globals; it sizes both the entry array and the loop in _buildthumbnailstrip.
 */
public static String _itemcount = "";
public ImageViewWrapper _imggrd = null;
public AnimationPlusWrapper _creatureanim = null;
public AnimationPlusWrapper _entranceanim = null;
public AnimationPlusWrapper _textfadeanim = null;
public AnimationPlusWrapper _slideanim = null;
public PanelWrapper _textboxpanel = null;
public HorizontalScrollViewWrapper _scrwbarracima = null;
public LabelWrapper _lbltextoportugues = null;
public LabelWrapper _lbltextoingles = null;
public AnimationSet _characterloopset = null;
public TypefaceWrapper _typeface = null;
public menumod _menu = null;
public ImageViewWrapper _imgbtnesquerda = null;
public ImageViewWrapper _imgbtndireita = null;
public ImageViewWrapper _imgbtnvoltar = null;
public banneradmobmod _banner = null;
/**
 * Both maps are keyed by strip index: _bitmaps holds the thumbnail bitmaps and _thumbnails holds
 * their ImageViews; _buildthumbnailstrip fills them and _releaseimages recycles the bitmaps and
 * empties both maps.
 */
public Map _bitmaps = null;
public Map _thumbnails = null;
public ImageViewWrapper _imgmenu = null;
public CanvasWrapper.BitmapWrapper _characterbitmap = null;
public CanvasWrapper.BitmapWrapper _textboxbitmap = null;
public CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
public main _main = null;
public frmprincipal _frmprincipal = null;
public frmquizzanimais _frmquizzanimais = null;
public frmfazenda _frmfazenda = null;
public frmfrutas _frmfrutas = null;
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

	public static Class<?> getObject() {
		return frmfundomar.class;
	}
	/**
	 * Raises activity_keypress and applies its result, either inline or later from the handler
	 * queue through run().
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the sub handled the key. For back with a false result the
		 * activity is finished here instead; for example, back with false gives finish() and
		 * returns true, while another key with false returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later, back is posted to the handler and reported as consumed at once,
			// so the sub runs after onKeyDown returns; other keys use the sub's result directly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		// Reached when no keypress sub exists or the sub did not consume the key.
		return super.onKeyDown(keyCode, event);
	}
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
		// Replacing the stored intent makes later getIntent calls return this newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout has run; in that case
        // no pause event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmfundomar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runnables return
        // without acting.
        mostCurrent = null;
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
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns; ResumeMessage drops it if a pause or a newer instance came in between.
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
			// Skips the event when the activity has paused again (mostCurrent null) or another
			// instance has become current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmfundomar) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The "globals" event reaches _globals, which creates this instance's wrappers on
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items added during activity_create are stored here and turned into real menu entries in
        // onCreateOptionsMenu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The ActionBar home button is enabled through reflection only when a home-click sub
            // exists; any failure is printed and ignored.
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
        // With no items, false is returned and no menu is shown.
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is Android's SHOW_AS_ACTION_IF_ROOM value, so the item goes on the bar
				        // only when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased, so a click raises "<name>_click" in the lowercase form
            // the subs are looked up under.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick and consumed; every other item
    // falls through to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations reuse them and finish any remembered instance other than this one.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmfundomar");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmfundomar).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which is called further down.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The old activity BA is cleared so nothing uses it until afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted from here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is retried
			// every 5 ms. Once it has a size, the measured size is pinned into the layout params.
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
        // An instance that stopped being current while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmfundomar");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids are assigned afresh for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmfundomar", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both run before activity_create,
        // because _setupviews uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmfundomar) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, onCreate takes the branch that reuses processBA.
		isFirst = false;
		// Checked again because activity_create may have led to another instance becoming current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmfundomar) Resume **");
        // Resume is raised directly here because onResume skipped posting it while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu so that items added during activity_create show up.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public static void initializeProcessGlobals() {
		 {
			try {
				// Calls the main class's initializeProcessGlobals by reflection; any failure is
				// rethrown as an unchecked RuntimeException.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public static String  _activity_click() throws Exception{
return "";
}
/**
 * firsttime is saved as _playmusic and the screen size is cached for the caption text scaling in
 * _showcharacter, before _setupviews builds the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_playmusic = _firsttime;
_screenheight = basemod._getscreenheight(mostCurrent.activityBA);
_screenwidth = basemod._getscreenwidth(mostCurrent.activityBA);
_setupviews();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back or home pauses the music and finishes with a slide transition. Because false is returned, a
// back key coming through HandleKeyDelayed also takes its finish branch.
if (_keycode==KeyCodes.KEYCODE_BACK || _keycode==KeyCodes.KEYCODE_HOME) { 
_player.Pause();
mostCurrent._activity.Finish();
basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
/**
 * When the user closed the screen, the bitmaps are freed as well; on a plain pause only the music
 * stops, so the images stay for the resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_player.Pause();
_releaseimages();
 }else {
_player.Pause();
 };
return "";
}
/**
 * Each resume repositions the picture, restarts its loop animation and applies the current music
 * setting.
 */
public static String  _activity_resume() throws Exception{
_layoutcharacter();
_startcharacterloop(mostCurrent._imggrd);
_playbackgroundmusic();
return "";
}
/**
 * Finishes the screen the same way the back key does: pause the music, finish, slide transition.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
_player.Pause();
mostCurrent._activity.Finish();
basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
/**
 * When the entrance animation ends, clicks are enabled again, the idle loop starts and the current
 * captions are spoken.
 */
public static String  _animacaoentrada_animationend() throws Exception{
_clickenabled = Common.True;
_startcharacterloop(mostCurrent._imggrd);
_playcharactersound();
return "";
}
public static String  _showcharacter(String _imagename,String _pt,String _eng) throws Exception{
// centerxtext = (screen width - picture width)/2 - 25% of width; for example, a 1000 px screen and
// a 400 px picture give 300 - 250 = 50.
_centerxtext = BA.NumberToString(((basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),Common.True,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),Common.True,_screenwidth,_screenheight))));
// _layoutcharacter must run first, since it fills the width and height text used to sample the
// bitmap below.
_layoutcharacter();
mostCurrent._imggrd.setVisible(Common.True);
mostCurrent._characterbitmap.InitializeSample(File.getDirAssets(),_imagename,(int)(Double.parseDouble(_imagewidthtext)),(int)(Double.parseDouble(_imageheighttext)));
mostCurrent._imggrd.SetBackgroundImage(mostCurrent._characterbitmap.getObject());
// Clicks stay off until the AnimacaoEntrada end event runs _animacaoentrada_animationend.
_clickenabled = Common.False;
// The entrance translation uses offsets of 600 dip, 0 and centerxtext, runs for 1500 ms and keeps
// its end position because persistAfter is true.
mostCurrent._entranceanim.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (Common.DipToCurrent((int) (600))),(float) (Common.DipToCurrent((int) (0))),(float) (Double.parseDouble(_centerxtext)),(float) (Common.DipToCurrent((int) (0))));
mostCurrent._entranceanim.setDuration((long) (1500));
mostCurrent._entranceanim.SetInterpolator(5);
mostCurrent._entranceanim.setPersistAfter(Common.True);
if (mostCurrent._entranceanim.IsInitialized()) { 
// Any animation still running on the picture is stopped before the new one starts.
AnimationPlusWrapper.Stop(mostCurrent._imggrd.getObject());
mostCurrent._activity.Invalidate();
mostCurrent._entranceanim.Start(mostCurrent._imggrd.getObject());
 };
// The text box is shown and faded in over 6000 ms only when at least one caption language is on.
if ((basemod._instrucoes || basemod._ingles)) { 
mostCurrent._textboxpanel.setVisible(Common.True);
mostCurrent._textfadeanim.InitializeAlpha(mostCurrent.activityBA,"AnimacaoCaixaTexto",(float) (0),(float) (1));
mostCurrent._textfadeanim.setDuration((long) (6000));
mostCurrent._textfadeanim.SetInterpolator(3);
if (mostCurrent._textfadeanim.IsInitialized()) { 
AnimationPlusWrapper.Stop(mostCurrent._textboxpanel.getObject());
mostCurrent._activity.Invalidate();
mostCurrent._textfadeanim.Start(mostCurrent._textboxpanel.getObject());
 };
 };
// Each caption is shown and stored only when its language flag is on; otherwise the stored text
// keeps its earlier value.
if (basemod._instrucoes) { 
mostCurrent._lbltextoportugues.setVisible(Common.True);
mostCurrent._lbltextoportugues.setText(_pt);
_currenttextportuguese = _pt;
 };
if (basemod._ingles) { 
mostCurrent._lbltextoingles.setVisible(Common.True);
mostCurrent._lbltextoingles.setText(_eng);
_currenttextenglish = _eng;
 };
return "";
}
public static String  _buildthumbnailstrip() throws Exception{
String[] _images = null;
int _i = 0;
String[] _nomes = null;
anywheresoftware.b4a.objects.ImageViewWrapper _persimg = null;
String _x = "";
// The first thumbnail is placed 5 px from the left of the scroll panel.
_x = BA.NumberToString(5);
// The array length comes from _itemcount, and the loop reads every index up to _itemcount - 1, so
// the count and the number of entries written below must agree.
_images = new String[(int) (Double.parseDouble(_itemcount))];
java.util.Arrays.fill(_images,"");
// each entry: thumbnail image#large image#Portuguese name#English name
_images[(int) (0)] = "peixe_pq.png#peixe_grd.png#Peixe#Fish";
_images[(int) (1)] = "polvo_pq.png#polvo_grd.png#Polvo#Octopus";
_images[(int) (2)] = "arraia_pq.png#arraia_grd.png#Arraia#Ray Fish";
_images[(int) (3)] = "siri_pq.png#siri_grd.png#Siri#Crab";
_images[(int) (4)] = "tartaruga_pq.png#tartaruga_grd.png#Tartaruga Marinha#Sea Turtle";
_images[(int) (5)] = "tubarao_pq.png#tubarao_grd.png#Tubar\u00e3o#Shark";
_images[(int) (6)] = "estreladomar_pq.png#estreladomar_grd.png#Estrela do Mar#Starfish";
_images[(int) (7)] = "baleia_pq.png#baleia_grd.png#Baleia#Whale";
_images[(int) (8)] = "golfinho_pq.png#golfinho_grd.png#Golfinho#Dolphin";
_images[(int) (9)] = "camarao_pq.png#camarao_grd.png#Camar\u00e3o#Shrimp";
_images[(int) (10)] = "cavalo-marinho_pq.png#cavalo-marinho_grd.png#Cavalo Marinho#Seahorse";
_images[(int) (11)] = "lula_pq.png#lula_grd.png#Lula#Squid";
{
final int limit25 = (int) (Double.parseDouble(_itemcount)-1);
// Each entry gets an ImageView with event name imgPers (clicks go to _imgpers_click) and a
// thumbnail sampled to a square of iconwidth, recorded in both maps. The next x advances by
// iconwidth + 10 dip; for example, with iconwidth 100 and density 1 the views sit at 5, 115, 225
// and so on.
for (_i = 0; _i <= limit25; _i++) {
_persimg = new ImageViewWrapper();
_nomes = new String[(int) (2)];
_nomes = Regex.Split("#",_images[_i]);
_persimg.Initialize(mostCurrent.activityBA,"imgPers");
// The tag holds the whole "#" entry, so a click can recover the large image and both names.
_persimg.setTag((Object)(_images[_i]));
_persimg.setGravity(Gravity.FILL);
mostCurrent._bitmaps.Put((Object)(_i),(Object)(Common.LoadBitmapSample(File.getDirAssets(),_nomes[(int) (0)],(int) (Double.parseDouble(basemod._iconwidth)),(int) (Double.parseDouble(basemod._iconwidth))).getObject()));
_persimg.setBitmap((Bitmap)(mostCurrent._bitmaps.Get((Object)(_i))));
mostCurrent._thumbnails.Put((Object)(_i),(Object)(_persimg.getObject()));
mostCurrent._scrwbarracima.getPanel().AddView((View)(_persimg.getObject()),(int) (Double.parseDouble(_x)),(int) (5),(int) (Double.parseDouble(basemod._iconwidth)),(int) (Double.parseDouble(basemod._iconwidth)));
// The panel grows by one iconwidth per item, not by the full step to the next view. With 12 items
// of 100 px it grows by 1200 here, then by 200 more after the loop, while the last view ends at 5
// + 11*110 + 100 = 1315.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(basemod._iconwidth)));
_x = BA.NumberToString(Double.parseDouble(_x)+Double.parseDouble(basemod._iconwidth)+Common.DipToCurrent((int) (10)));
 }
};
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(basemod._iconwidth)*2));
return "";
}
public static String  _playcharactersound() throws Exception{
// Background music drops to 0.1 while speaking. The TextToSpeechFinish event of "ttsMusicaFundo"
// raises it back to 0.5.
// only lowered when something is spoken, as only speech raises it again
if (basemod._instrucoes || basemod._ingles) { 
_player.SetVolume((float) (0.1),(float) (0.1));
 };
if (basemod._instrucoes) { 
basemod._speakimmediately(mostCurrent.activityBA,_currenttextportuguese);
 };
if (basemod._ingles) { 
basemod._speak(mostCurrent.activityBA,_currenttextenglish);
 };
return "";
}
/**
 * Runs once per instance through initializeGlobals: it puts fresh wrappers on mostCurrent, clears
 * the captions, enables clicks and sets the item count to 12. The maps are created here but only
 * initialized in _setupviews.
 */
public static String  _globals() throws Exception{
mostCurrent._imggrd = new ImageViewWrapper();
mostCurrent._creatureanim = new AnimationPlusWrapper();
mostCurrent._entranceanim = new AnimationPlusWrapper();
mostCurrent._textfadeanim = new AnimationPlusWrapper();
mostCurrent._slideanim = new AnimationPlusWrapper();
mostCurrent._textboxpanel = new PanelWrapper();
mostCurrent._scrwbarracima = new HorizontalScrollViewWrapper();
mostCurrent._lbltextoportugues = new LabelWrapper();
mostCurrent._lbltextoingles = new LabelWrapper();
mostCurrent._characterloopset = new AnimationSet();
mostCurrent._typeface = new TypefaceWrapper();
mostCurrent._menu = new menumod();
_currenttextportuguese = "";
_currenttextenglish = "";
_clickenabled = Common.True;
mostCurrent._imgbtnesquerda = new ImageViewWrapper();
mostCurrent._imgbtndireita = new ImageViewWrapper();
_centerxtext = "";
mostCurrent._imgbtnvoltar = new ImageViewWrapper();
mostCurrent._banner = new banneradmobmod();
_imagewidthtext = "";
_imageheighttext = "";
_itemcount = BA.NumberToString(12);
mostCurrent._bitmaps = new Map();
mostCurrent._thumbnails = new Map();
mostCurrent._imgmenu = new ImageViewWrapper();
mostCurrent._characterbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._textboxbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._backgroundbitmap = new CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Runs once per process, so the player and both banner timers are shared by every later instance
 * of this screen.
 */
public static String  _process_globals() throws Exception{
_player = new MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_playmusic = false;
_bannershowtimer = new Timer();
_bannerhidetimer = new Timer();
return "";
}
public static String  _releaseimages() throws Exception{
ImageViewWrapper _iv = null;
BA.IterableList _values = null;
CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
int _i2 = 0;
// Views are detached from their bitmaps before anything is recycled, so no view keeps drawing a
// recycled bitmap.
if (mostCurrent._imggrd.IsInitialized()) { 
mostCurrent._imggrd.SetBackgroundImage((Bitmap)(Common.Null));};
mostCurrent._imgbtnvoltar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgbtndireita.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgmenu.setBitmap((Bitmap)(Common.Null));
mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.Null));
if (mostCurrent._textboxpanel.IsInitialized()) { 
mostCurrent._textboxpanel.SetBackgroundImage((Bitmap)(Common.Null));};
if (mostCurrent._characterbitmap.IsInitialized()) { 
basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._characterbitmap);};
if (mostCurrent._textboxbitmap.IsInitialized()) { 
basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._textboxbitmap);};
if (mostCurrent._backgroundbitmap.IsInitialized()) { 
basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._backgroundbitmap);};
// One wrapper is reused to clear each thumbnail view in turn.
_iv = new ImageViewWrapper();
_values = mostCurrent._thumbnails.Values();
{
final int size21 = _values.getSize();
for (_i = 0; _i < size21; _i++) {
_iv.setObject((ImageView)(_values.Get(_i)));
_iv.setBitmap((Bitmap)(Common.Null));
 }
};
_bmp = new CanvasWrapper.BitmapWrapper();
// Each stored thumbnail bitmap is recycled, and the wrapper is then set to null before it is
// reused.
_values = mostCurrent._bitmaps.Values();
{
final int size25 = _values.getSize();
for (_i2 = 0; _i2 < size25; _i2++) {
_bmp.setObject((Bitmap)(_values.Get(_i2)));
basemod._recyclebitmap(mostCurrent.activityBA,_bmp);
_bmp.setObject((Bitmap)(Common.Null));
 }
};
// Emptying both maps and removing all views leaves nothing that points at the recycled bitmaps.
mostCurrent._bitmaps.Clear();
mostCurrent._thumbnails.Clear();
mostCurrent._activity.RemoveAllViews();
basemod._invokesystem(mostCurrent.activityBA);
Common.Log("limpouMemoria");
return "";
}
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
String _bannerleft = "";
String _bannertop = "";
mostCurrent._activity.setTag((Object)("frmFundoMar"));
// The layout is loaded first; everything below sizes and positions views on top of it.
mostCurrent._activity.LoadLayout("vwFundoMar",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.RGB((int) (255),(int) (155),(int) (12)));
basemod._setdimensions(mostCurrent.activityBA);
// The maps must be initialized here before _buildthumbnailstrip fills them.
mostCurrent._bitmaps.Initialize();
mostCurrent._thumbnails.Initialize();
// The player is set up only on the first creation, looping at volume 0.5; a load failure is stored
// as the last exception and the setup continues.
if (_playmusic) { 
try {
_player.Initialize2(processBA,"MP");
_player.SetVolume((float) (0.5),(float) (0.5));
_player.Load(File.getDirAssets(),"bolhasFundo.mp3");
_player.setLooping(Common.True);
 } 
       catch (Exception e263) {
			processBA.setLastException(e263); };
 };
// The background is sampled to the screen size so the bitmap is no larger than the screen needs.
mostCurrent._backgroundbitmap.InitializeSample(File.getDirAssets(),"fundoDoMar.png",basemod._getscreenwidth(mostCurrent.activityBA),basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage(mostCurrent._backgroundbitmap.getObject());
// If music is on, this raises the volume to 1, replacing the 0.5 set just above.
_playbackgroundmusic();
mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets("HVD_Bodedo.ttf"));
_phoneevents = new PhoneEvents();
_phoneid = new Phone.PhoneId();
// The ttsMusicaFundo prefix routes the speech-finished event to
// _ttsmusicafundo_texttospeechfinish; it is registered only on the first creation.
if (_playmusic) { 
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._textboxpanel.Initialize(mostCurrent.activityBA,"caixaFundoTexto");
// The text box bitmap is sampled to the screen size less 30% of width and 30% of height.
mostCurrent._textboxbitmap.InitializeSample(File.getDirAssets(),"fundoTextosFala.png",basemod._getscreenwidth(mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),basemod._getscreenheight(mostCurrent.activityBA)-Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._textboxpanel.SetBackgroundImage(mostCurrent._textboxbitmap.getObject());
// For a 1000x600 screen with percents measured on it and 20 dip = 20 px: width 500+20=520, height
// 300-12=288, top (600-288)/2=156, left 10+20=30.
_panelwidth = BA.NumberToString(basemod._getscreenwidth(mostCurrent.activityBA)/(double)2+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_panelheight = BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)/(double)2-Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_paneltop = BA.NumberToString((basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(_panelheight))/(double)2);
_panelleft = BA.NumberToString(Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((View)(mostCurrent._textboxpanel.getObject()),(int) (Double.parseDouble(_panelleft)),(int) (Double.parseDouble(_paneltop)),(int) (Double.parseDouble(_panelwidth)),(int) (Double.parseDouble(_panelheight)));
// Hidden until _showcharacter shows it for an enabled caption language.
mostCurrent._textboxpanel.setVisible(Common.False);
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltextoingles.setTypeface(mostCurrent._typeface.getObject());
// A fixed 16 dip size to start with; _showcharacter replaces it with a size scaled to the screen.
mostCurrent._lbltextoingles.setTextSize((float)(Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextSize((float)(Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextColor(Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setTextColor(Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setGravity(Gravity.CENTER);
mostCurrent._lbltextoportugues.setGravity(Gravity.CENTER);
// The arrow buttons are squares of iconspacing, and the right one is set flush with the right edge
// of the screen.
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft((int) (basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgbtndireita.getWidth()));
// The labels stack inside the panel. With panel top 156, height 288 and 5%y = 30: the Portuguese
// label starts at 186 with height 144-30=114, and the English label starts at 300; both are the
// panel width less 10%x.
_textleft = BA.NumberToString(mostCurrent._textboxpanel.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_textheight = BA.NumberToString((mostCurrent._textboxpanel.getHeight()/(double)2)-Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_texttop = BA.NumberToString(mostCurrent._textboxpanel.getTop()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_englishtop = BA.NumberToString(Double.parseDouble(_texttop)+Double.parseDouble(_textheight));
mostCurrent._activity.AddView((View)(mostCurrent._lbltextoportugues.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_texttop)),(int) (mostCurrent._textboxpanel.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_textheight)));
mostCurrent._activity.AddView((View)(mostCurrent._lbltextoingles.getObject()),(int) (Double.parseDouble(_textleft)),(int) (Double.parseDouble(_englishtop)),(int) (mostCurrent._textboxpanel.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_textheight)));
_scrollleft = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// The strip fills the space between the arrows; for a 1000 px screen with iconspacing 80 it starts
// at the left button's width and is 840 px wide.
mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_scrollleft)),(int) (0),(int) (basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(basemod._iconspacing)*2),(int) (Double.parseDouble(basemod._iconheight)));
// Built after the scroll view has its size, since the thumbnails go onto its panel.
_buildthumbnailstrip();
mostCurrent._menu._initialize(mostCurrent.activityBA,mostCurrent._activity);
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgbtnvoltar.getObject()))));
// The back button is placed so that its lower edge sits 5 dip below the bottom of the screen.
mostCurrent._imgbtnvoltar.setTop((int) (basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgbtnvoltar.getHeight()+Common.DipToCurrent((int) (5))));
if (!mostCurrent._banner.IsInitialized()) { 
// The banner is centred horizontally and sits flush with the bottom of the screen.
_bannerleft = BA.NumberToString((basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(basemod._adwidth))/(double)2);
_bannertop = BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight));
mostCurrent._banner._initialize(mostCurrent.activityBA,mostCurrent._activity,_bannerleft,_bannertop,basemod._adwidth,basemod._adheight);
 };
// Both intervals are parsed as milliseconds. Only the show timer is enabled at the start; each
// tick sub turns its own timer off and the other on, so showing and hiding alternate.
_bannershowtimer.Initialize(processBA,"temporizadorExibirBannerAdmob",(long) (Double.parseDouble(basemod._strtimeidlesearching)));
_bannerhidetimer.Initialize(processBA,"temporizadorOcultarBannerAdmob",(long) (Double.parseDouble(basemod._strtimeidleonscreen)));
_bannershowtimer.setEnabled(Common.True);
return "";
}
public static String  _startcharacterloop(ImageViewWrapper _target) throws Exception{
// centerxtext is recomputed from the current picture width so the loop starts from where the
// entrance ended. The loop repeats with a 50 ms start offset, and the set runs for 2000 ms on the
// given target.
_centerxtext = BA.NumberToString(((basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._creatureanim.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_centerxtext)),(float) (Common.DipToCurrent((int) (0))),(float) (Common.DipToCurrent((int) (0))),(float) (Common.DipToCurrent((int) (40))));
mostCurrent._creatureanim.setStartOffset((long) (50));
mostCurrent._creatureanim.SetInterpolator(8);
mostCurrent._creatureanim.setRepeatCount(-1);
mostCurrent._creatureanim.setRepeatMode(2);
mostCurrent._characterloopset.Initialize(Common.False);
mostCurrent._characterloopset.AddAnimation(mostCurrent._creatureanim);
mostCurrent._characterloopset.setDuration((long) (2000));
mostCurrent._characterloopset.setPersistAfter(Common.True);
mostCurrent._characterloopset.Start(_target.getObject());
return "";
}
public static String  _layoutcharacter() throws Exception{
// Left and top use the picture's size from before this call, since the new width and height are
// set afterwards. For a 1000x600 screen and a 400x350 picture: left 300+250=550, top 125. The new
// width is 500-100=400 and the height 500-150=350, both taken from the screen width.
mostCurrent._imggrd.setLeft((int) ((basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2+Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._imggrd.setTop((int) ((basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imggrd.getHeight())/(double)2));
_imagewidthtext = BA.NumberToString(basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_imageheighttext = BA.NumberToString(basemod._getscreenwidth(mostCurrent.activityBA)/(double)2-Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._imggrd.setWidth((int) (Double.parseDouble(_imagewidthtext)));
mostCurrent._imggrd.setHeight((int) (Double.parseDouble(_imageheighttext)));
return "";
}
public static String  _imgbtndireita_click() throws Exception{
// The arrows scroll the strip by one icon width per click.
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(basemod._iconwidth)));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(basemod._iconwidth)));
return "";
}
public static String  _imgbtnvoltar_click() throws Exception{
// The back button only plays its button animation here; the screen is closed by
// _animacaocliquebotao_animationend.
basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgbtnvoltar,BA.NumberToString(2));
return "";
}
public static String  _imggrd_click() throws Exception{
_playcharactersound();
return "";
}
public static String  _imgmenu_click() throws Exception{
mostCurrent._menu._showmenu();
return "";
}
public static String  _imgpers_click() throws Exception{
ImageViewWrapper _sender = null;
String[] _nomes = null;
// Clicks are ignored until the entrance animation of the previous selection has ended.
if (_clickenabled) { 
_sender = new ImageViewWrapper();
_sender.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_nomes = new String[(int) (3)];
// The tag splits into thumbnail, large image, Portuguese name and English name; for example,
// "polvo_pq.png#polvo_grd.png#Polvo#Octopus" shows polvo_grd.png with the captions Polvo and
// Octopus.
_nomes = Regex.Split("#",BA.ObjectToString(_sender.getTag()));
_showcharacter(_nomes[(int) (1)],_nomes[(int) (2)],_nomes[(int) (3)]);
// The picture keeps the same entry tag as the thumbnail that was clicked.
mostCurrent._imggrd.setTag((Object)(_sender.getTag()));
 };
return "";
}
public static String  _lbltextoingles_click() throws Exception{
_playcharactersound();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_playcharactersound();
return "";
}
/**
 * With music on, the player plays at full volume; with it off, the player is paused. Player errors
 * are stored as the last exception rather than thrown.
 */
public static String  _playbackgroundmusic() throws Exception{
try {
if (basemod._musica) { 
_player.SetVolume((float) (1),(float) (1));
_player.Play();
 }else {
_player.Pause();
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20); };
return "";
}
public static String  _scrwbarracima_scrollchanged(int _position) throws Exception{
return "";
}
public static String  _temporizadorexibirbanneradmob_tick() throws Exception{
// Swaps the timers so that the hide timer runs next, then shows the banner, passing the bottom
// position and 0 dip as text.
_bannershowtimer.setEnabled(Common.False);
_bannerhidetimer.setEnabled(Common.True);
mostCurrent._banner._showbanner(BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight)),BA.NumberToString(Common.DipToCurrent((int) (0))));
return "";
}
public static String  _temporizadorocultarbanneradmob_tick() throws Exception{
// The reverse swap of the show tick: it hides the banner with the same two positions in the
// opposite order.
_bannershowtimer.setEnabled(Common.True);
_bannerhidetimer.setEnabled(Common.False);
mostCurrent._banner._hidebanner(BA.NumberToString(Common.DipToCurrent((int) (0))),BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight)));
return "";
}
public static String  _ttsmusicafundo_texttospeechfinish(IntentWrapper _intent) throws Exception{
// Brings the music back to 0.5 after _playcharactersound lowered it for speech.
_player.SetVolume((float) (0.5),(float) (0.5));
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
// Hides the banner with the same arguments as the hide tick but leaves both timers as they are.
mostCurrent._banner._hidebanner(BA.NumberToString(Common.DipToCurrent((int) (0))),BA.NumberToString(basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(basemod._adheight)));
return "";
}
}
