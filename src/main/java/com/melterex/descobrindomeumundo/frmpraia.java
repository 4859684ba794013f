/*
 * Runs a full-screen beach-themed picture screen: a horizontal bar of 17 item icons along the
 * bottom, a large image that slides in when an icon is tapped, a caption box with Portuguese and
 * English text, looping background music, and speech of the caption texts. The activity lifecycle
 * methods feed events to the BA runtime, which calls the static underscore-prefixed subs by name
 * (for example "activity_create" reaches _activity_create). Those subs reach per-instance views
 * through the static mostCurrent. Creation runs in the order _globals, _activity_create,
 * _setupviews, _loaditems, then _activity_resume. Tapping an icon runs _imgpers_click, then
 * _showitem, and the end of the entrance animation re-enables input and speaks the texts.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmpraia extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events. It is set in onCreate and onResume and cleared in
	 * onPause, and every static sub below reads instance views through it, so those subs assume it
	 * is non-null while they run.
	 */
	public static frmpraia mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width. This keeps afterFirstLayout from
	 * running twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It decides whether
	 * onCreate builds processBA or instead finishes a lingering earlier instance.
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
     * Weakly held instance that was paused without finishing. The next onCreate finishes it, so at
     * most one live copy of this screen remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of processBA.subExists("activity_keypress"). It stays null until the
     * first key press, so the lookup happens only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Process-wide player that outlives each activity instance. _setupviews initializes and loads
     * it only on the first creation, and every later instance reuses it.
     */
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _backgroundmusic = null;
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Icon bitmaps keyed by item index 0..16. _loaditems fills it and _releaseimages recycles and
 * clears it.
 */
public static anywheresoftware.b4a.objects.collections.Map _picturebitmaps = null;
public static anywheresoftware.b4a.objects.collections.Map _soundmap = null;
/**
 * Copy of the firstTime flag from _activity_create. It gates one-time setup of the music player,
 * the sound map and the phone events.
 */
public static boolean _iscreated = false;
public static String _currentportuguesetext = "";
public static String _currentenglishtext = "";
/**
 * Blocks icon and large-image taps while the entrance animation runs. _showitem clears it and
 * _animacaoentrada_animationend sets it again.
 */
public static boolean _inputenabled = false;
/**
 * Horizontal translate offset of the large image, stored as text. _showitem and
 * _startcharacterloop recompute it as (screenWidth - imageWidth) / 2 - 25%x.
 */
public static String _characterx = "";
public static String _soundfilename = "";
/**
 * Target pixel size of the large image, kept as text. _centercharacterimage writes it, and
 * _showitem parses it back to sample the bitmap.
 */
public static String _imagewidth = "";
public static String _imageheight = "";
/**
 * Number of entries in the item table, stored as text ("17" after _globals). _loaditems parses it
 * for both the array size and the loop limit.
 */
public static String _itemcount = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.animationplus.AnimationPlusWrapper _entranceanimation = null;
public flm.b4a.animationplus.AnimationPlusWrapper _loopanimation = null;
public flm.b4a.animationplus.AnimationPlusWrapper _captionanimation = null;
public anywheresoftware.b4a.objects.PanelWrapper _captionpanel = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scrwbarracima = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextoportugues = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextoingles = null;
public flm.b4a.animationplus.AnimationSet _loopanimationset = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonttypeface = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnesquerda = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtndireita = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _charactersoundplayer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvoltar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggrd = null;
/**
 * Maps each item index to its icon ImageView, so _releaseimages can detach every icon bitmap
 * before recycling.
 */
public anywheresoftware.b4a.objects.collections.Map _imagesmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mainbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _captionbackground = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
public main _main = null;
public frmprincipal _frmprincipal = null;
public frmfundomar _frmfundomar = null;
public frmquizzanimais _frmquizzanimais = null;
public frmfazenda _frmfazenda = null;
public frmfrutas _frmfrutas = null;
public frmvegetais _frmvegetais = null;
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
        // Builds processBA only for the first instance in the process and sets the device scale
        // that BALayout uses for dip conversions. Later instances reuse both.
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmpraia");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmpraia).");
				p.finish();
			}
		}
        // Opts out of the title bar and goes full screen. The requestFeature call must run before
        // setContentView, or Android rejects it.
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Drops the link to any old activity BA until afterFirstLayout creates a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are unknown until the first layout pass, so afterFirstLayout is deferred. The
        // poll is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Gives up if the activity was paused (mostCurrent cleared) before layout finished.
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
	/**
	 * Creates the activity-level BA and the activity wrapper, then raises globals, activity_create
	 * and activity_resume in that order. activity_create therefore sees freshly built view
	 * wrappers and the correct isFirst flag.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmpraia");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering so each creation assigns ids from zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmpraia", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, because _activity_create and _setupviews read process-wide
        // maps and players that _process_globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmpraia) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so later creations in the same process pass false and skip
		// the one-time setup.
		isFirst = false;
		// activity_create may have replaced or closed this instance. In that case the resume below
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmpraia) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on SDK 11 or later, so the menu
        // is rebuilt after create without linking the method directly.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Process globals are owned by the "main" class of the package. This reaches its
 * initializeProcessGlobals by reflection, and any failure aborts creation as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			// A hook that returns true takes over menu creation entirely.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Each entry raises "<eventname>_click", with the event name lower-cased in the
			// runtime's locale.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This is the one item id that is routed to activity_actionbarhomeclick. All other ids go
        // to the default handling.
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
	 * Raises the item's click event, passing the item title as the sender, and always consumes the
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
		return frmpraia.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK 18 and later the back key is handled on a later message loop turn and consumed at
        // once. Every other key is handled inline and falls through to the default handling only
        // when the sub returns false.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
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
		 * A null or true result from activity_keypress consumes the key. A false result consumes
		 * it only for back, which finishes the activity. For any other key, false is returned so
		 * the system handles it.
		 */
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
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			// Same null-or-true rule as activity_keypress: only an explicit false lets the default
			// key-up handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity raises no pause event.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmpraia) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing flag becomes the UserClosed argument, which _activity_pause uses to decide
        // between releasing resources and just pausing playback.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused-but-alive instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is never finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume after onCreate, because afterFirstLayout raises
        // that resume itself. Later resumes are posted through ResumeMessage.
        if (activityBA != null) {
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
			// Skipped if another instance became current or this one was paused again before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmpraia) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
          // Lets the runtime deliver the result to whatever started the request, then runs the
          // hook with only the two codes.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub (_globals), which builds fresh view and animation wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Keeps the first-time flag in a process field so _setupviews can skip the one-time setup on later
// creations.
_iscreated = _firsttime;
_screenheight = mostCurrent._basemod._getscreenheight(mostCurrent.activityBA);
_screenwidth = mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA);
_setupviews();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back and Home both stop playback and leave with the left_right transition. Returning false then
// makes HandleKeyDelayed also finish the activity for the back key.
if (_keycode==Common.KeyCodes.KEYCODE_BACK || _keycode==Common.KeyCodes.KEYCODE_HOME) { 
_backgroundmusic.Pause();
mostCurrent._charactersoundplayer.Pause();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the user closes the screen, the sound player is released and all bitmaps are recycled. When
// the screen is only paused, both players are paused and kept for resume.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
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
// Resizes the large image, restarts its looping sway and re-applies the music on/off setting after
// every resume.
_centercharacterimage();
_startcharacterloop(mostCurrent._imggrd);
_applymusicsetting();
return "";
}
/**
 * Runs when the back-button animation started in _imgvoltar_click finishes. Only then does the
 * activity close.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
public static String  _animacaoentrada_animationend() throws Exception{
// Input is re-enabled only after the slide-in ends, and the loop and speech start from the image's
// final position.
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
_startcharacterloop(mostCurrent._imggrd);
_speakcurrenttexts();
return "";
}
public static String  _showitem(String _newimage,String _labelportuguestext,String _labelenglishtext) throws Exception{
// Both labels get the same size, derived from a base of 18 and the screen dimensions.
// _calculatescalefactor returns text, so the result is parsed to a double first.
mostCurrent._lbltextoportugues.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
mostCurrent._lbltextoingles.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
// Must run before _characterx is computed, because the offset uses the image width that
// _centercharacterimage sets.
_centercharacterimage();
_characterx = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._imggrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Decodes the large asset sampled toward the width and height strings that _centercharacterimage
// stored.
mostCurrent._mainbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_newimage,(int) (Double.parseDouble(_imagewidth)),(int) (Double.parseDouble(_imageheight)));
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._mainbitmap.getObject()));
// Taps are ignored until _animacaoentrada_animationend sets this back to true.
_inputenabled = anywheresoftware.b4a.keywords.Common.False;
// slides the image in from the right edge of the screen
mostCurrent._entranceanimation.InitializeTranslate(mostCurrent.activityBA,"AnimacaoEntrada",(float) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(float) (Double.parseDouble(_characterx)),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
// Translate values are offsets from the view's layout position. For example, with a 1000 px wide
// screen and a 380 px image, the image starts 1000 px to the right and ends 60 px right of its
// layout left.
mostCurrent._entranceanimation.setDuration((long) (2500));
mostCurrent._entranceanimation.SetInterpolator(6);
mostCurrent._entranceanimation.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
// Stop and invalidate clear any running slide before restarting, so a quick second tap begins a
// fresh animation from the right edge.
if (mostCurrent._entranceanimation.IsInitialized()) { 
mostCurrent._entranceanimation.Stop((android.view.View)(mostCurrent._imggrd.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._entranceanimation.Start((android.view.View)(mostCurrent._imggrd.getObject()));
 };
// The caption box is shown and faded in from alpha 0 to 1 over 6 s only when at least one language
// caption is switched on.
if (mostCurrent._basemod._instrucoes ==anywheresoftware.b4a.keywords.Common.True || mostCurrent._basemod._ingles ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._captionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._captionanimation.InitializeAlpha(mostCurrent.activityBA,"AnimacaoCaixaTexto",(float) (0),(float) (1));
mostCurrent._captionanimation.setDuration((long) (6000));
mostCurrent._captionanimation.SetInterpolator(3);
if (mostCurrent._captionanimation.IsInitialized()) { 
mostCurrent._captionanimation.Stop((android.view.View)(mostCurrent._captionpanel.getObject()));
mostCurrent._activity.Invalidate();
mostCurrent._captionanimation.Start((android.view.View)(mostCurrent._captionpanel.getObject()));
 };
 };
// A label's text and the spoken text are updated only for enabled languages. A disabled language
// keeps its previous text.
if (mostCurrent._basemod._instrucoes) { 
mostCurrent._lbltextoportugues.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoportugues.setText(_labelportuguestext);
_currentportuguesetext = _labelportuguestext;
 };
if (mostCurrent._basemod._ingles) { 
mostCurrent._lbltextoingles.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltextoingles.setText(_labelenglishtext);
_currentenglishtext = _labelenglishtext;
 };
return "";
}
/**
 * Builds one icon per entry in the scroll bar along the bottom. The list length must equal
 * _itemcount (17); a longer list throws an array index error.
 */
public static String  _loaditems() throws Exception{
String[] _itemdata = null;
int _x = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _parts = null;
String _iniciax = "";
_iniciax = BA.NumberToString(5);
// The array is sized from _itemcount and pre-filled with empty strings before the entries are
// assigned.
_itemdata = new String[(int) (Double.parseDouble(_itemcount))];
java.util.Arrays.fill(_itemdata,"");
// each entry: small image#large image#Portuguese text#English text#sound file ("-" for none)
_itemdata[(int) (0)] = "aguaCocoPq.png#aguaCocoGrd.png#Água de Côco#Coconut Water#-";
_itemdata[(int) (1)] = "baldinhoPq.png#baldinhoGrd.png#Baldinho#Bucket#-";
_itemdata[(int) (2)] = "barcoPq.png#barcoGrd.png#Barco#Boat#-";
_itemdata[(int) (3)] = "biquinePq.png#biquineGrd.png#Biquini#Bikini#-";
_itemdata[(int) (4)] = "boiaPq.png#boiaGrd.png#Bóia#Float#-";
_itemdata[(int) (5)] = "bolaPq.png#bolaGrd.png#Bola#Ball#-";
_itemdata[(int) (6)] = "casteloAreiaPq.png#casteloAreiaGrd.png#Castelo de Areia#Sand Castle#-";
_itemdata[(int) (7)] = "chapeuPq.png#chapeuGrd.png#Chapéu#Hat#-";
_itemdata[(int) (8)] = "conchaPq.png#conchaGrd.png#Concha#Seashell#-";
_itemdata[(int) (9)] = "guardaSolPq.png#guardaSolGrd.png#Guarda Sol#Umbrella#-";
_itemdata[(int) (10)] = "oculusPq.png#oculusGrd.png#Óculos#Sunglasses#-";
_itemdata[(int) (11)] = "picolePq.png#picoleGrd.png#Picolé#Ice Cream#-";
_itemdata[(int) (12)] = "pranchaPq.png#pranchaGrd.png#Prancha de Surf#Surfboard#-";
_itemdata[(int) (13)] = "protetorPq.png#protetorGrd.png#Protetor Solar#Sun Block#-";
_itemdata[(int) (14)] = "sandaliaPq.png#sandaliaGrd.png#Chinelo#Slipper#-";
_itemdata[(int) (15)] = "solPq.png#solGrd.png#Sol#Sun#-";
_itemdata[(int) (16)] = "toalhaPq.png#toalhaGrd.png#Toalha#Towel#-";
{
final int step34 = 1;
// Runs x from 0 to _itemcount - 1, that is 0..16.
final int limit34 = (int) (Double.parseDouble(_itemcount)-1);
_x = (int) (0) ;
for (;_x <= limit34 ;_x = _x + step34 ) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_parts = new String[(int) (2)];
// Splitting on "#" gives five parts: small image, large image, Portuguese text, English text and
// sound file. Only part 0 is used here, and the full record goes into the tag for the click
// handlers.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_itemdata[_x]);
// Every icon shares the event prefix "imgPers", so all taps reach _imgpers_click, which reads the
// record back from Sender's tag.
_iv.Initialize(mostCurrent.activityBA,"imgPers");
_iv.setTag((Object)(_itemdata[_x]));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Each icon is decoded as a square of _iconwidth pixels and kept by index, so _releaseimages can
// recycle it later.
_picturebitmaps.Put((Object)(_x),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_parts[(int) (0)],(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth))).getObject()));
_iv.setBitmap((android.graphics.Bitmap)(_picturebitmaps.Get((Object)(_x))));
mostCurrent._imagesmap.Put((Object)(_x),_iv.getObject());
// Icons sit 5 px from the top of the scroll panel, side by side. With a 100 px icon and 10 dip =
// 10 px, lefts run 5, 115, 225 and so on up to 1765 for the seventeenth icon.
mostCurrent._scrwbarracima.getPanel().AddView((android.view.View)(_iv.getObject()),(int) (Double.parseDouble(_iniciax)),(int) (5),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)),(int) (Double.parseDouble(mostCurrent._basemod._iconwidth)));
// The panel grows by one icon width per item. It does not grow by the 10 dip gap.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
_iniciax = BA.NumberToString(Double.parseDouble(_iniciax)+Double.parseDouble(mostCurrent._basemod._iconwidth)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
// Adds two more icon widths after the loop. With a 100 px icon, the panel ends 1700 + 200 = 1900
// px wider than it started.
mostCurrent._scrwbarracima.getPanel().setWidth((int) (mostCurrent._scrwbarracima.getPanel().getWidth()+Double.parseDouble(mostCurrent._basemod._iconwidth)*2));
return "";
}
public static String  _playsound(String _soundfilename) throws Exception{
// Any sound already playing is paused before the new file is loaded into the same player.
if (mostCurrent._charactersoundplayer.IsPlaying()) { 
mostCurrent._charactersoundplayer.Pause();
 };
mostCurrent._charactersoundplayer.SetVolume((float) (1),(float) (1));
mostCurrent._charactersoundplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_soundfilename);
mostCurrent._charactersoundplayer.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._charactersoundplayer.Play();
return "";
}
public static String  _speakcurrenttexts() throws Exception{
// only lowered when something is spoken, as only speech raises it again
if (mostCurrent._basemod._instrucoes || mostCurrent._basemod._ingles) { 
// Music drops to 0.1 while speaking. The TextToSpeechFinish event from the phone events set up in
// _setupviews raises it back to 0.5.
_backgroundmusic.SetVolume((float) (0.1),(float) (0.1));
 };
if (mostCurrent._basemod._instrucoes) { 
// Portuguese uses _speakimmediately and English uses _speak, with each sent only when its language
// setting is on.
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,_currentportuguesetext);
 };
if (mostCurrent._basemod._ingles) { 
mostCurrent._basemod._speak(mostCurrent.activityBA,_currentenglishtext);
 };
return "";
}
public static String  _globals() throws Exception{
// Runs once per activity instance, before _activity_create. It replaces every per-instance
// wrapper, so a recreated screen never reuses the previous instance's views or animations.
mostCurrent._entranceanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._loopanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._captionanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._captionpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrwbarracima = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._lbltextoportugues = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltextoingles = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loopanimationset = new flm.b4a.animationplus.AnimationSet();
mostCurrent._fonttypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_currentportuguesetext = "";
_currentenglishtext = "";
// Input starts enabled, so icons can be tapped before any item has been shown.
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgbtnesquerda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbtndireita = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._charactersoundplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_characterx = "";
mostCurrent._imgvoltar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_soundfilename = "";
_imagewidth = "";
_imageheight = "";
mostCurrent._imggrd = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Must match the number of entries written in _loaditems.
_itemcount = BA.NumberToString(17);
mostCurrent._imagesmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mainbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._captionbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._backgroundbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _imgbtndireita_click() throws Exception{
// The arrow buttons step the scroll position by one icon width in pixels, without the gap between
// icons. The left button subtracts the same amount.
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()+Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
public static String  _imgbtnesquerda_click() throws Exception{
mostCurrent._scrwbarracima.setScrollPosition((int) (mostCurrent._scrwbarracima.getScrollPosition()-Double.parseDouble(mostCurrent._basemod._iconwidth)));
return "";
}
/**
 * Replays the shown item: its sound if the record names one, otherwise the current caption texts.
 * The tag comes from _imgpers_click, which copies the tapped icon's record onto the large image.
 */
public static String  _imggrd_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _parts = null;
if (_inputenabled==anywheresoftware.b4a.keywords.Common.True) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parts = new String[(int) (4)];
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_iv.getTag()));
// Index 4 is the sound field of the five-part record, and "-" means no sound.
if ((_parts[(int) (4)]).equals("-") == false) { 
_playsound(_parts[(int) (4)]);
 }else {
_speakcurrenttexts();
 };
 };
return "";
}
public static String  _imgpers_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String[] _parts = null;
// Plays the item's sound when the record has one, then shows the large image and captions from
// parts 1 to 3.
if (_inputenabled) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parts = new String[(int) (4)];
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_iv.getTag()));
if ((_parts[(int) (4)]).equals("-") == false) { 
_soundfilename = _parts[(int) (4)];
_playsound(_soundfilename);
 };
_showitem(_parts[(int) (1)],_parts[(int) (2)],_parts[(int) (3)]);
// Hands the record to the large image so a later tap on it can replay this item.
mostCurrent._imggrd.setTag(_iv.getTag());
 };
return "";
}
public static String  _imgvoltar_click() throws Exception{
mostCurrent._charactersoundplayer.Pause();
_backgroundmusic.Pause();
// Music stops at once. The activity closes only when the button animation ends
// (_animacaobotao_animationend).
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgvoltar,BA.NumberToString(2));
return "";
}
public static String  _lbltextoingles_click() throws Exception{
_speakcurrenttexts();
return "";
}
public static String  _lbltextoportugues_click() throws Exception{
_speakcurrenttexts();
return "";
}
/**
 * Detaches every bitmap from its view before recycling, so no view is left drawing a recycled
 * bitmap. It then empties both maps and removes all views.
 */
public static String  _releaseimages() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;
// The large image and caption panel may not be initialized when the screen closes before setup
// reaches them, so each is checked first.
if (mostCurrent._imggrd.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imggrd.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
mostCurrent._imgvoltar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtndireita.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbtnesquerda.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._captionpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._captionpanel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (mostCurrent._mainbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._mainbitmap);
 };
if (mostCurrent._captionbackground.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._captionbackground);
 };
if (mostCurrent._backgroundbitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._backgroundbitmap);
 };
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
group3 = mostCurrent._imagesmap.Values();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
// One wrapper is reused for each icon view. Only the bitmap link is cleared, and the bitmaps
// themselves are recycled in the next loop.
_iv.setObject((android.widget.ImageView)(group3.Get(index3)));
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
group8 = _picturebitmaps.Values();
index8 = 0;
groupLen8 = group8.getSize();
for (; index8 < groupLen8;index8++){
// Each icon bitmap is recycled through basemod, then unlinked from the reused wrapper.
_bmp.setObject((android.graphics.Bitmap)(group8.Get(index8)));
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,_bmp);
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
_picturebitmaps.Clear();
mostCurrent._imagesmap.Clear();
mostCurrent._activity.RemoveAllViews();
// Runs only after every bitmap has been recycled and every map cleared.
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("limpouMemoria");
return "";
}
public static String  _setupviews() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
anywheresoftware.b4a.phone.PhoneEvents _phoneevents = null;
String _panewidth = "";
String _paneheight = "";
String _paney = "";
String _panex = "";
String _labelx = "";
String _labelheight = "";
String _labelportuguesey = "";
String _labelenglishy = "";
String _scrollleft = "";
mostCurrent._activity.setTag((Object)("frmPraia"));
// The layout must load before any sizing below, because it supplies the arrow, back and scroll
// views that are then resized.
mostCurrent._activity.LoadLayout("vwPraia",mostCurrent.activityBA);
mostCurrent._basemod._setdimensions(mostCurrent.activityBA);
_picturebitmaps.Initialize();
mostCurrent._imagesmap.Initialize();
// Background music and the sound map are process-wide, so they are set up only on the first
// creation. A failure here is stored as the last exception and does not stop the screen.
if (_iscreated) { 
try { _backgroundmusic.Initialize2(processBA,"MP2");
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
_backgroundmusic.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"som_fundo_praia.mp3");
_backgroundmusic.setLooping(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11); };
_soundmap.Initialize();
 };
// The background image is sampled to the full screen size before it is set on the activity.
mostCurrent._backgroundbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoPraia.jpg",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._backgroundbitmap.getObject()));
// Starts or pauses music at once; the sound player is initialized only at the end of this sub.
_applymusicsetting();
mostCurrent._fonttypeface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("HVD_Bodedo.ttf")));
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
// Phone events with the "ttsMusicaFundo" prefix are registered only once per process. Their
// TextToSpeechFinish event restores the music volume.
if (_iscreated) { 
_phoneevents.InitializeWithPhoneState(processBA,"ttsMusicaFundo",_phoneid);
 };
mostCurrent._captionpanel.Initialize(mostCurrent.activityBA,"caixaFundoTexto");
mostCurrent._captionbackground.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoTextosFala.png",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._captionpanel.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._captionbackground.getObject()));
// Caption box geometry: width = screenW/2 - 10%x, height = screenH/2 - 2%y, top = 10%y, left =
// 15%x + 20 dip. A 1000 x 600 screen gives a box about 400 x 288 at top 60.
_panewidth = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_paneheight = BA.NumberToString(((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_paney = BA.NumberToString((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_panex = BA.NumberToString((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._captionpanel.getObject()),(int) (Double.parseDouble(_panex)),(int) (Double.parseDouble(_paney)),(int) (Double.parseDouble(_panewidth)),(int) (Double.parseDouble(_paneheight)));
// Kept hidden until _showitem has text to show.
mostCurrent._captionpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Both labels are added to the activity over the caption panel, not inside it, so they are placed
// in screen coordinates taken from the panel.
mostCurrent._lbltextoportugues.Initialize(mostCurrent.activityBA,"lblTextoPortugues");
mostCurrent._lbltextoingles.Initialize(mostCurrent.activityBA,"lblTextoIngles");
mostCurrent._lbltextoportugues.setTypeface((android.graphics.Typeface)(mostCurrent._fonttypeface.getObject()));
mostCurrent._lbltextoingles.setTypeface((android.graphics.Typeface)(mostCurrent._fonttypeface.getObject()));
mostCurrent._lbltextoingles.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
mostCurrent._lbltextoportugues.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (87),(int) (57)));
mostCurrent._lbltextoingles.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltextoportugues.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Both arrows are squares of _iconspacing pixels in the bottom corners. The left one keeps its
// layout left, and the right one is pushed to screenW - spacing.
mostCurrent._imgbtnesquerda.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setWidth((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setHeight((int) (Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setLeft((int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtndireita.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)));
mostCurrent._imgbtnesquerda.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)));
_labelx = BA.NumberToString(mostCurrent._captionpanel.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// Each label takes half the panel height minus 5%y, and the English label sits directly below the
// Portuguese one. With a 288 px panel, 5%y = 30 and top 60, the labels are 114 px tall at tops 90
// and 204.
_labelheight = BA.NumberToString(((mostCurrent._captionpanel.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_labelportuguesey = BA.NumberToString((mostCurrent._captionpanel.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_labelenglishy = BA.NumberToString((Double.parseDouble(_labelportuguesey)+Double.parseDouble(_labelheight)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoportugues.getObject()),(int) (Double.parseDouble(_labelx)),(int) (Double.parseDouble(_labelportuguesey)),(int) (mostCurrent._captionpanel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_labelheight)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltextoingles.getObject()),(int) (Double.parseDouble(_labelx)),(int) (Double.parseDouble(_labelenglishy)),(int) (mostCurrent._captionpanel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (Double.parseDouble(_labelheight)));
_scrollleft = BA.NumberToString(mostCurrent._imgbtnesquerda.getWidth());
// The scroll bar fills the bottom strip between the two arrows: it starts after the left arrow, is
// screenW - 2 × spacing wide and is _iconheight tall.
mostCurrent._scrwbarracima.SetLayout((int) (Double.parseDouble(_scrollleft)),(int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconheight)),(int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._iconspacing)*2),(int) (Double.parseDouble(mostCurrent._basemod._iconheight)));
// Runs after the scroll view has its size, since each icon is placed on its inner panel.
_loaditems();
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgvoltar.getObject()))));
mostCurrent._charactersoundplayer.Initialize2(processBA,"MPSomPersonagem");
return "";
}
public static String  _startcharacterloop(anywheresoftware.b4a.objects.ImageViewWrapper _panimagem) throws Exception{
// Same offset as in _showitem: (screenW - imageW) / 2 - 25%x. The loop moves the image between
// this offset and 40 dip.
_characterx = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._loopanimation.InitializeTranslate(mostCurrent.activityBA,"AnimacaoLoopPersonagem",(float) (Double.parseDouble(_characterx)),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._loopanimation.setStartOffset((long) (50));
mostCurrent._loopanimation.SetInterpolator(8);
// repeat forever, reversing direction each cycle
mostCurrent._loopanimation.setRepeatCount(-1);
mostCurrent._loopanimation.setRepeatMode(2);
// The set is re-initialized on each call, which replaces the previous loop rather than adding a
// second one.
mostCurrent._loopanimationset.Initialize(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loopanimationset.AddAnimation(mostCurrent._loopanimation);
mostCurrent._loopanimationset.setDuration((long) (2000));
mostCurrent._loopanimationset.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loopanimationset.Start(_panimagem.getObject());
return "";
}
/**
 * The left and top are computed from the size the image has before this call resizes it. On a 1000
 * px wide screen the new size is 500 - 10%x (12% is 120) = 380 wide by 500 - 170 = 330 high, both
 * based on screen width.
 */
public static String  _centercharacterimage() throws Exception{
// The horizontal centre is shifted right by 25%x, and _characterx subtracts the same 25%x. The two
// shifts together set where the slide-in and the sway settle.
mostCurrent._imggrd.setLeft((int) (((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imggrd.getWidth())/(double)2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._imggrd.setTop((int) (((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imggrd.getHeight())/(double)2)));
_imagewidth = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_imageheight = BA.NumberToString(((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)));
mostCurrent._imggrd.setWidth((int) (Double.parseDouble(_imagewidth)));
mostCurrent._imggrd.setHeight((int) (Double.parseDouble(_imageheight)));
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The players and maps it creates outlive
 * every activity instance.
 */
public static String  _process_globals() throws Exception{
_backgroundmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_screenheight = 0L;
_screenwidth = 0L;
_picturebitmaps = new anywheresoftware.b4a.objects.collections.Map();
_soundmap = new anywheresoftware.b4a.objects.collections.Map();
_iscreated = false;
return "";
}
public static String  _applymusicsetting() throws Exception{
// Plays or pauses according to the global music setting. Errors, such as a player that was never
// loaded, are stored as the last exception rather than thrown.
try { if (mostCurrent._basemod._musica) { 
_backgroundmusic.Play();
 }else {
_backgroundmusic.Pause();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
/**
 * Speech has finished, so the music returns from the 0.1 set in _speakcurrenttexts to its normal
 * 0.5.
 */
public static String  _ttsmusicafundo_texttospeechfinish(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_backgroundmusic.SetVolume((float) (0.5),(float) (0.5));
return "";
}
}
