/*
 * Runs an animal naming quiz screen on Android. Each round shows three different animals picked at
 * random from a table of entries, then writes and speaks one of their names and checks the image
 * the player taps against that name. The lifecycle code builds a process-wide BA once and waits
 * for the first layout pass. It then raises the globals, create and resume events by name, which
 * run the static handlers below. Those handlers share static state with the lifecycle code, above
 * all mostCurrent, which holds the live instance and gives every handler its views, timers and
 * players. Background music, effect sounds, a looping bird animation, a success overlay and an
 * alternating ad banner are all driven from the same handlers.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live: a newer create finishes the instance kept in previousOne,
 * and the static handlers act on whichever instance mostCurrent holds.
 */
public class frmquizzanimais extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause; every static handler reaches its views
	 * through it, so those handlers expect an instance to be current when they run.
	 */
	public static frmquizzanimais mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout, so the post-layout setup runs once
	 * per create even if the wait was posted more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process completes; it selects the one-time
	 * processBA setup in onCreate and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built on the first create and reused by later instances;
	 * activityBA is the per-instance one tied to the layout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate to hide the title bar and make the window full screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused, unfinished instance remembered by onPause so a later onCreate can finish it;
     * cleared in onDestroy, and held weakly so it can still be collected.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return frmquizzanimais.class;
	}
    /**
     * Cached on the first key event: null means not checked yet, afterwards whether the keypress
     * or keyup handler exists, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first create of the process builds processBA, loads its handler table from this
        // class and sets the scale used by BALayout; later creates reuse all three.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmquizzanimais");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance that was paused but not finished is finished here so two copies of
			// the screen do not stay alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmquizzanimais).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, which is why this comes
		// first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Published before the layout exists so WaitForLayout and afterFirstLayout can check that
        // this instance is still the current one.
        mostCurrent = this;
        // Drops the previous instance's activity BA reference until afterFirstLayout sets a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size yet, so WaitForLayout polls until it does; the poll is posted
        // here with a 5 ms delay only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a nonzero width, then pins
	 * its layout params to the measured size and runs afterFirstLayout once. It stops early if
	 * that setup already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the first layout pass has not happened yet; repost and try again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout to its measured pixel size so later views are placed against stable
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA, then raises globals, activity_create and activity_resume in that
	 * order; the view wrappers made by the globals handler must exist before activity_create uses
	 * them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait ran; then this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmquizzanimais");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode an extra SHELL event is raised on the first create and a CREATE event
        // carries this instance's objects, then the activity wrapper is set up again for that
        // mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmquizzanimais", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are reached through the main class by reflection, then this activity's
        // own globals handler creates its view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmquizzanimais) Create, isFirst = " + isFirst + " **");
        // isFirst turns false only after the create handler returns, so the handler sees true on
        // the first create of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again in case another instance became current while the create handler ran; then
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmquizzanimais) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and later, so the menu
        // is rebuilt from menuItems after create; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items queued here become real menu entries in onCreateOptionsMenu; the list is created on
	 * the first add.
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
            // The home button is enabled by reflection, and only when an action bar home click
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the queued items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no queued items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items marked addToBar ask to be shown in the action bar.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each entry raises its lowercased event name plus _click; an item whose event name is
			// Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the id the code routes to the action bar home click event; every other item goes to
    // the default handling.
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
    // Returns true so the menu is shown after the hook has had a chance to change it.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as the sender.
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and its handler runs later from
            // a posted message. Other keys run the handler straight away and fall through to the
            // default when it does not consume them.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		 * A handler result of null or true consumes the key. A false result finishes the activity
		 * for back and lets the default handling run for other keys. _activity_keypress below
		 * returns false for every key, so back also ends in finish() here, after the handler's own
		 * Finish.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same lazy lookup for the key-up handler; a null or true result consumes the key.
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
		// Stores the new intent so later getIntent calls return it rather than the one the
		// activity started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when pause comes before afterFirstLayout ran; then no pause
        // event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as the UserClosed flag of activity_pause, so the handler frees
        // bitmaps only when the activity is going away.
        BA.LogInfo("** Activity (frmquizzanimais) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so ResumeMessage and later code can tell that no instance is current while
        // paused.
        mostCurrent = null;
        // Only an unfinished instance is remembered, so that a new create can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance so a destroyed activity is neither kept nor finished
		// again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and the posted message checks
        	// again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds a weak reference to the instance that resumed. run() raises activity_resume only if
     * that instance is still mostCurrent, so a resume queued for an instance already paused or
     * replaced is dropped.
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
            BA.LogInfo("** Activity (frmquizzanimais) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook then gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and builds this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		
    try {
                // Looks up the main class in the app package by reflection and calls its
                // initializeProcessGlobals; any failure is rethrown unchecked, which aborts the
                // create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Screen size cached by activity_create and fed to the text-size scaling in _telainicial.
 */
public static long _screenheight = 0L;
public static long _screenwidth = 0L;
/**
 * Static, so the same music player carries over between instances; it is created in
 * _process_globals and loaded only on the first create.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _backgroundmusicplayer = null;
/**
 * Plays animal sounds; it is initialized again on every create in _telainicial and released by the
 * back paths.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _soundeffectplayer = null;
public static anywheresoftware.b4a.objects.collections.Map _datamap = null;
/**
 * Copy of isFirst taken in activity_create; it decides whether the music and the map are set up.
 */
public static boolean _firsttime = false;
/**
 * Each filled entry is a # separated record: field 1 is the picture asset, field 2 the name for
 * Brazilian Portuguese users, field 3 the name for others, and an optional field 4 the sound
 * asset.
 */
public static String[] _animaldatalist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpersonagem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpers1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpers2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpers3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pers1bitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pers2bitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pers3bitmap = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontbold = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpers1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpers2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpers3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenu = null;
public flm.b4a.animationplus.AnimationPlusWrapper _sucessoanimation = null;
public anywheresoftware.b4a.objects.PanelWrapper _painelmodal = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsucesso = null;
/**
 * Plays the success or error sound; _playresultsound releases and initializes it again before each
 * sound.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _resultsoundplayer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvoltar = null;
/**
 * Replays the current animal's sound every 5 seconds once _setupquestion starts it.
 */
public anywheresoftware.b4a.objects.Timer _personagemsoundtimer = null;
public static String _unusedtext = "";
/**
 * Sound asset of the current answer, or empty when its entry has no sound field; the replay timer
 * reads it.
 */
public static String _animalsoundfile = "";
/**
 * How many leading entries of _animaldatalist the random picks draw from: 11 or 23, set in
 * _telainicial.
 */
public static int _animalcount = 0;
/**
 * Result of the last tap, set by _checkanswer before the result sound is chosen.
 */
public static boolean _resultadocorreto = false;
/**
 * Two timers that take turns: the first shows the banner after an idle interval, the second hides
 * it again.
 */
public anywheresoftware.b4a.objects.Timer _timerexibirbanneradmob = null;
public anywheresoftware.b4a.objects.Timer _timerocultarbanneradmob = null;
/**
 * Quarter of the screen width and the image height, kept as number strings and parsed back by
 * _setupquestion.
 */
public static String _quarterwidth = "";
public static String _imgheight = "";
public flm.b4a.animationplus.AnimationPlusWrapper _passarinhoanimation = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpassarinho = null;
public flm.b4a.animationplus.AnimationSet _passarinhoset = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _telaquizbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _panelbackgroundbitmap = null;
public com.melterex.descobrindomeumundo.menumod _menucontroller = null;
public com.melterex.descobrindomeumundo.main _main = null;
public com.melterex.descobrindomeumundo.frmprincipal _frmprincipal = null;
public com.melterex.descobrindomeumundo.frmfundomar _frmfundomar = null;
public com.melterex.descobrindomeumundo.frmfazenda _frmfazenda = null;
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
public com.melterex.descobrindomeumundo.banneradmobmod _banneradmobmod = null;
public com.melterex.descobrindomeumundo.banneradmobintermodule _banneradmobintermod = null;
public com.melterex.descobrindomeumundo.inappbilling _inappbilling = null;
/**
 * Stores the first-time flag and the screen size, then builds the whole screen through
 * _telainicial, which reads both.
 */
public static String  _activity_create(boolean _isfirsttime) throws Exception{
_firsttime = _isfirsttime;
_screenheight = mostCurrent._basemod._getscreenheight(mostCurrent.activityBA);
_screenwidth = mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA);
_telainicial();
return "";
}
/**
 * Back and home pause the music, release the effect player and finish with a left to right
 * transition. The result is false for every key, these two included.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
_backgroundmusicplayer.Pause();
_soundeffectplayer.Release();
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
/**
 * When the user closes the screen the result player is released and the bitmaps freed. On a plain
 * pause only the music stops, since the static music player is reused on return.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_backgroundmusicplayer.Pause();
mostCurrent._resultsoundplayer.Release();
_limparvariaveismemoria();
 }else {
_backgroundmusicplayer.Pause();
 };
return "";
}
/**
 * On resume the music follows the current music setting.
 */
public static String  _activity_resume() throws Exception{
_resumebackgroundmusic();
return "";
}
/**
 * Finishes the screen with the same transition as the back key.
 */
public static String  _animacaocliquebotao_animationend() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
/**
 * Starts the bird's flight with a 200 ms start delay, endless repeats and a 6000 ms duration set
 * on the animation set. Its last offset is 40 dip plus a random 10 to 19 dip, since Rnd excludes
 * its upper bound; the draw is fixed when the animation is built.
 */
public static String  _animacaopassarinho() throws Exception{
mostCurrent._passarinhoanimation.InitializeTranslate(mostCurrent.activityBA,"animacaoPassarinho",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+anywheresoftware.b4a.keywords.Common.Rnd((int) (10),(int) (20)));
mostCurrent._passarinhoanimation.setStartOffset((long) (200));
mostCurrent._passarinhoanimation.SetInterpolator((int) (6));
mostCurrent._passarinhoanimation.setRepeatCount((int) (-1));
mostCurrent._passarinhoanimation.setRepeatMode((int) (1));
mostCurrent._passarinhoanimation.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._passarinhoset.Initialize(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._passarinhoset.AddAnimation(mostCurrent._passarinhoanimation);
mostCurrent._passarinhoset.setDuration((long) (6000));
mostCurrent._passarinhoset.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._passarinhoset.Start((android.view.View)(mostCurrent._imgpassarinho.getObject()));
return "";
}
/**
 * An empty name plays nothing. A sound that is still playing is stopped before the new asset
 * loads, and any error such as a missing asset is stored with setLastException instead of thrown,
 * so the caller carries on.
 */
public static String  _playsound(String _filename) throws Exception{
try {if (!(_filename).equals("")) { 
if (_soundeffectplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_soundeffectplayer.Stop();
 };
_soundeffectplayer.SetVolume((float) (1.0),(float) (1.0));
_soundeffectplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
_soundeffectplayer.setLooping(anywheresoftware.b4a.keywords.Common.False);
_soundeffectplayer.Play();
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
return "";
}
public static String  _emptysub() throws Exception{
return "";
}
public static String  _playresultsound(boolean _correto) throws Exception{
String _somarquivo = "";
// When the answer is right but sound effects are off, _somarquivo stays empty and no result sound
// plays.
if (_correto) { 
// the success sound only plays while sound effects are on
if (mostCurrent._basemod._efeitos) { 
_somarquivo = "sucessoquiz.mp3";
// Music pauses so the success sound is heard alone; it is not resumed here.
_backgroundmusicplayer.Pause();
 };
 }else {
// A wrong answer plays the error sound whatever the effects setting, and the music keeps running.
_somarquivo = "erroquiz.mp3";
 };
if (!(_somarquivo).equals("")) { 
// The result player is released and initialized again on every call, before each load.
mostCurrent._resultsoundplayer.Release();
mostCurrent._resultsoundplayer.Initialize2(processBA,"MpSomResultadoQuiz");
mostCurrent._resultsoundplayer.SetVolume((float) (0.9),(float) (0.9));
mostCurrent._resultsoundplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_somarquivo);
mostCurrent._resultsoundplayer.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._resultsoundplayer.Play();
 };
return "";
}
/**
 * Sends the back button behind the modal, shows the modal and centers the success image. On a 1080
 * by 1920 screen a 400 by 300 image gets left (1080 - 400) / 2 = 340 and top (1920 - 300) / 2 =
 * 810. It then grows from 10% to full size around its center in 600 ms, once.
 */
public static String  _showsuccessfeedback() throws Exception{
mostCurrent._imgvoltar.SendToBack();
mostCurrent._painelmodal.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgsucesso.setLeft((int) ((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._imgsucesso.getWidth())/(double)2));
mostCurrent._imgsucesso.setTop((int) ((mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgsucesso.getHeight())/(double)2));
mostCurrent._sucessoanimation.InitializeScaleCenter(mostCurrent.activityBA,"aimacaoSucessoResposta",(float) (0.1),(float) (0.1),(float) (1),(float) (1),(android.view.View)(mostCurrent._imgsucesso.getObject()));
mostCurrent._sucessoanimation.setDuration((long) (600));
mostCurrent._sucessoanimation.setRepeatCount((int) (0));
mostCurrent._sucessoanimation.Start((android.view.View)(mostCurrent._imgsucesso.getObject()));
return "";
}
/**
 * Reads the name from the label, so it must run after the label text is set; Brazilian Portuguese
 * users get speakimmediately and everyone else gets speak.
 */
public static String  _speakcharactername() throws Exception{
if (mostCurrent._basemod._getcountry(mostCurrent.activityBA).equals("BR") || mostCurrent._basemod._getdefaultlocale(mostCurrent.activityBA).equals("pt_BR")) { 
mostCurrent._basemod._speakimmediately(mostCurrent.activityBA,mostCurrent._lblpersonagem.getText());
 }else {
mostCurrent._basemod._speak(mostCurrent.activityBA,mostCurrent._lblpersonagem.getText());
 };
return "";
}
/**
 * Draws a new round. It picks three distinct random entries and sizes and places the three panels
 * and images from the screen width, sampling each picture to the image box. It then picks one of
 * the three as the answer, writes and speaks its name, and starts the replay timer when that entry
 * has a sound. It runs on create, after a success tap and after a modal tap.
 */
public static String  _setupquestion() throws Exception{
String _rand1 = "";
String _rand2 = "";
String _rand3 = "";
String _basepanelwidth = "";
String _panelheight = "";
String _row1top = "";
String _imgtop = "";
String _imgleft = "";
String[] _indexarray = null;
String[] _pers1dataitems = null;
String[] _pers2dataitems = null;
String[] _pers3dataitems = null;
String[] _dataitems = null;
// Four slots are made but only 0 to 2 are filled, and _randompersonindexstring returns 0 to 2, so
// slot 3 is never read.
_indexarray = new String[(int) (4)];
java.util.Arrays.fill(_indexarray,"");
_rand1 = _randomanimalindexstring();
_rand2 = _randomanimalindexstring();
_rand3 = _randomanimalindexstring();
// Sizes are kept as strings and parsed back each time they are used, and every (int) cast
// truncates. Example on a 1080 wide screen: quarter is 270, _imgheight is 270 - 32.4 = 237.6,
// and _basepanelwidth is 270 + 54 = 324.
_quarterwidth = BA.NumberToString(mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)4);
// Image height is the quarter width less 3% of the screen width.
_imgheight = BA.NumberToString(Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_basepanelwidth = BA.NumberToString(Double.parseDouble(_quarterwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// Panel height adds 8% of the screen height to the image height; on a 1920 tall screen that is
// 237.6 + 153.6 = 391.2.
_panelheight = BA.NumberToString(Double.parseDouble(_imgheight)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The row starts 14% of the height above the vertical middle: 960 - 268.8 = 691.2 on a 1920 tall
// screen.
_row1top = BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_imgtop = BA.NumberToString((Double.parseDouble(_basepanelwidth)-Double.parseDouble(_imgheight))/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Image left centers the quarter width inside the base panel width and adds 4% of the width: (324
// - 270) / 2 + 43.2 = 70.2, so 70 after the cast.
_imgleft = BA.NumberToString((Double.parseDouble(_basepanelwidth)-Double.parseDouble(_quarterwidth))/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// All three images get the same box: width quarter - 4% (270 - 43.2 gives 226) and height
// _imgheight (237). The same sizes are used to sample their bitmaps below.
mostCurrent._imgpers1.SetLayout((int) (Double.parseDouble(_imgleft)),(int) (Double.parseDouble(_imgtop)),(int) (Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (Double.parseDouble(_imgheight)));
mostCurrent._imgpers2.SetLayout((int) (Double.parseDouble(_imgleft)),(int) (Double.parseDouble(_imgtop)),(int) (Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (Double.parseDouble(_imgheight)));
mostCurrent._imgpers3.SetLayout((int) (Double.parseDouble(_imgleft)),(int) (Double.parseDouble(_imgtop)),(int) (Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (Double.parseDouble(_imgheight)));
// The panels sit side by side, each one _basepanelwidth + 2% wide. On a 1080 wide screen: lefts
// 10, 355 and 700, width 345, so the last right edge is 1045.
mostCurrent._pnlpers1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (Double.parseDouble(_row1top)),(int) (Double.parseDouble(_basepanelwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Double.parseDouble(_panelheight)));
mostCurrent._pnlpers2.SetLayout((int) (mostCurrent._pnlpers1.getLeft()+Double.parseDouble(_basepanelwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Double.parseDouble(_row1top)),(int) (Double.parseDouble(_basepanelwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Double.parseDouble(_panelheight)));
mostCurrent._pnlpers3.SetLayout((int) (mostCurrent._pnlpers2.getLeft()+Double.parseDouble(_basepanelwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Double.parseDouble(_row1top)),(int) (Double.parseDouble(_basepanelwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Double.parseDouble(_panelheight)));
// pick three different animals
while ((_rand1).equals(_rand2)) {
_rand2 = (_randomanimalindexstring());
 }
;
// This loop ends only if _animalcount is at least 3. With fewer entries, three distinct indices
// cannot exist and it spins forever.
while ((((_rand1).equals(_rand3)) || ((_rand3).equals(_rand2)))==anywheresoftware.b4a.keywords.Common.True) {
_rand3 = (_randomanimalindexstring());
 }
;
// One background bitmap, sampled to the panel size, is shared by all three panels.
mostCurrent._panelbackgroundbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fundoPersonagensQuiz.png",(int) (Double.parseDouble(_basepanelwidth)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Double.parseDouble(_panelheight)));
mostCurrent._pnlpers1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._panelbackgroundbitmap.getObject()));
mostCurrent._pnlpers2.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._panelbackgroundbitmap.getObject()));
mostCurrent._pnlpers3.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._panelbackgroundbitmap.getObject()));
_pers1dataitems = new String[(int) (2)];
// Field 1 of the record names the picture asset; the array made on the line before is replaced by
// the split result.
_pers1dataitems = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_animaldatalist[(int)(Double.parseDouble(_rand1))]);
mostCurrent._pers1bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pers1dataitems[(int) (1)],(int) (Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (Double.parseDouble(_imgheight)));
mostCurrent._imgpers1.setBitmap((android.graphics.Bitmap)(mostCurrent._pers1bitmap.getObject()));
_pers2dataitems = new String[]{"",""};
_pers2dataitems = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_animaldatalist[(int)(Double.parseDouble(_rand2))]);
mostCurrent._pers2bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pers2dataitems[(int) (1)],(int) (Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (Double.parseDouble(_imgheight)));
mostCurrent._imgpers2.setBitmap((android.graphics.Bitmap)(mostCurrent._pers2bitmap.getObject()));
_pers3dataitems = new String[]{"",""};
_pers3dataitems = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_animaldatalist[(int)(Double.parseDouble(_rand3))]);
mostCurrent._pers3bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pers3dataitems[(int) (1)],(int) (Double.parseDouble(_quarterwidth)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (Double.parseDouble(_imgheight)));
mostCurrent._imgpers3.setBitmap((android.graphics.Bitmap)(mostCurrent._pers3bitmap.getObject()));
_indexarray[(int) (0)] = _rand1;
_indexarray[(int) (1)] = _rand2;
_indexarray[(int) (2)] = _rand3;
_dataitems = new String[]{"",""};
// one of the three shown animals is the answer
_dataitems = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_animaldatalist[(int)(Double.parseDouble(_indexarray[(int)(Double.parseDouble(_randompersonindexstring()))]))]);
// The locale decides whether field 2 or field 3 is shown. The tags take the same field in upper
// case, so the upper-cased label text in _checkanswer matches the tag of the answer's image.
if (mostCurrent._basemod._getcountry(mostCurrent.activityBA).equals("BR") || mostCurrent._basemod._getdefaultlocale(mostCurrent.activityBA).equals("pt_BR")) { 
mostCurrent._lblpersonagem.setText((Object)(_dataitems[(int) (2)].toUpperCase()));
// Spoken after setText because _speakcharactername reads the label.
_speakcharactername();
mostCurrent._imgpers1.setTag((Object)(_pers1dataitems[(int) (2)].toUpperCase()));
mostCurrent._imgpers2.setTag((Object)(_pers2dataitems[(int) (2)].toUpperCase()));
mostCurrent._imgpers3.setTag((Object)(_pers3dataitems[(int) (2)].toUpperCase()));
 }else {
mostCurrent._lblpersonagem.setText((Object)(_dataitems[(int) (3)].toUpperCase()));
_speakcharactername();
mostCurrent._imgpers1.setTag((Object)(_pers1dataitems[(int) (3)].toUpperCase()));
mostCurrent._imgpers2.setTag((Object)(_pers2dataitems[(int) (3)].toUpperCase()));
mostCurrent._imgpers3.setTag((Object)(_pers3dataitems[(int) (3)].toUpperCase()));
 };
// only entries with a fifth field have an animal sound
if (_dataitems.length>4) { 
_animalsoundfile = _dataitems[(int) (4)];
_playsound(_animalsoundfile);
// The replay timer is set up again each round with a 5000 ms interval and enabled, and each tick
// plays _animalsoundfile. In a round without a sound that name is empty, so ticks play nothing.
mostCurrent._personagemsoundtimer.Initialize(processBA,"timerSomPersonagem",(long) (5000));
mostCurrent._personagemsoundtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_animalsoundfile = "";
 };
return "";
}
/**
 * Creates fresh wrappers for this instance's views, bitmaps, animations, timers and helper modules
 * and resets the per-screen values; afterFirstLayout raises it before activity_create, which uses
 * these objects.
 */
public static String  _globals() throws Exception{
// All 23 slots start empty; with _animalcount at 11, slots 11 to 22 stay empty and are never
// drawn.
_animaldatalist = new String[(int) (23)];
java.util.Arrays.fill(_animaldatalist,"");
mostCurrent._lblpersonagem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgpers1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpers2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpers3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pers1bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pers2bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pers3bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_unusedtext = "";
mostCurrent._fontbold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._pnlpers1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpers2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpers3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menucontroller = new com.melterex.descobrindomeumundo.menumod();
mostCurrent._sucessoanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._passarinhoanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._painelmodal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgsucesso = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._resultsoundplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._imgpassarinho = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._passarinhoset = new flm.b4a.animationplus.AnimationSet();
mostCurrent._imgvoltar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._personagemsoundtimer = new anywheresoftware.b4a.objects.Timer();
_animalsoundfile = "";
_animalcount = 0;
_resultadocorreto = false;
mostCurrent._banneradmobmod = new com.melterex.descobrindomeumundo.banneradmobmod();
mostCurrent._timerexibirbanneradmob = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timerocultarbanneradmob = new anywheresoftware.b4a.objects.Timer();
_quarterwidth = "";
_imgheight = "";
mostCurrent._banneradmobintermod = new com.melterex.descobrindomeumundo.banneradmobintermodule();
mostCurrent._telaquizbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._panelbackgroundbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._passarinhoset = new flm.b4a.animationplus.AnimationSet();
return "";
}
public static String  _imgmenu_click() throws Exception{
// The menu controller, set up in _telainicial, shows the menu.
mostCurrent._menucontroller._showmenu();
return "";
}
public static String  _imgpers1_click() throws Exception{
// All three images share _checkanswer, which finds the tapped one through Sender.
_checkanswer();
return "";
}
public static String  _imgpers2_click() throws Exception{
_checkanswer();
return "";
}
public static String  _imgpers3_click() throws Exception{
_checkanswer();
return "";
}
public static String  _imgsucesso_click() throws Exception{
// With sound effects off, the music and the result sound are paused before the next question.
// Either way, the modal closes and a new question is drawn.
if (mostCurrent._basemod._efeitos==anywheresoftware.b4a.keywords.Common.False) { 
_backgroundmusicplayer.Pause();
mostCurrent._resultsoundplayer.Pause();
mostCurrent._painelmodal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setupquestion();
 }else {
mostCurrent._painelmodal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setupquestion();
 };
return "";
}
public static String  _imgvoltar_click() throws Exception{
// Pauses the music, releases the effect player and starts the button animation; this handler does
// not finish the screen itself.
_backgroundmusicplayer.Pause();
_soundeffectplayer.Release();
mostCurrent._basemod._playbuttonanimation(mostCurrent.activityBA,mostCurrent._imgvoltar,BA.NumberToString(2));
return "";
}
public static String  _lblpersonagem_click() throws Exception{
// Tapping the name speaks it again.
_speakcharactername();
return "";
}
/**
 * The views drop their bitmaps first, so none still refers to a bitmap passed to
 * _recyclebitmap below.
 */
public static String  _limparvariaveismemoria() throws Exception{
if (mostCurrent._imgpers1.IsInitialized()) { 
mostCurrent._imgpers1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (mostCurrent._imgpers2.IsInitialized()) { 
mostCurrent._imgpers2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (mostCurrent._imgpers3.IsInitialized()) { 
mostCurrent._imgpers3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (mostCurrent._imgpassarinho.IsInitialized()) { 
mostCurrent._imgpassarinho.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
// These two views and the background are cleared without an IsInitialized check, relying on the
// layout having set them up.
mostCurrent._imgvoltar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgmenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._pers1bitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._pers1bitmap);
 };
if (mostCurrent._pers2bitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._pers2bitmap);
 };
if (mostCurrent._pers3bitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._pers3bitmap);
 };
if (mostCurrent._telaquizbitmap.IsInitialized()) { 
mostCurrent._basemod._recyclebitmap(mostCurrent.activityBA,mostCurrent._telaquizbitmap);
 };
// All views are removed once their bitmaps are detached and recycled.
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._invokesystem(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("limpouMemoria");
return "";
}
/**
 * Builds the screen in order: layout, background sampled to the screen size, first-time music,
 * label style, the animal table, the sound players, the first round, the menu, the success image,
 * the bird animation, the back button and the banner timers.
 */
public static String  _telainicial() throws Exception{
mostCurrent._activity.setTag((Object)("frmQuizzAnimais"));
mostCurrent._activity.LoadLayout("vwQuizzAnimais",mostCurrent.activityBA);
mostCurrent._basemod._setdimensions(mostCurrent.activityBA);
mostCurrent._telaquizbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"telaQuiz.png",mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA),mostCurrent._basemod._getscreenheight(mostCurrent.activityBA));
// Background music and the map are set up only on the first create of the process. Later creates
// rely on the static player already being loaded; it plays only while music is on.
if (_firsttime) { 
_backgroundmusicplayer.Initialize2(processBA,"MP");
_backgroundmusicplayer.SetVolume((float) (0.4),(float) (0.4));
_backgroundmusicplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MusicaFundoPrincipal.mp3");
_backgroundmusicplayer.setLooping(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._basemod._musica) { 
_backgroundmusicplayer.Play();
 };
_datamap.Initialize();
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._telaquizbitmap.getObject()));
// The label font comes from an asset, and its size from basemod's scale calculation with base 18
// and the cached screen size.
mostCurrent._fontbold.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("hvd_bodedo.ttf"));
mostCurrent._lblpersonagem.setTypeface((android.graphics.Typeface)(mostCurrent._fontbold.getObject()));
mostCurrent._lblpersonagem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (90),(int) (63),(int) (9)));
mostCurrent._lblpersonagem.setTextSize((float)(Double.parseDouble(mostCurrent._basemod._calculatescalefactor(mostCurrent.activityBA,(float) (18),anywheresoftware.b4a.keywords.Common.True,_screenwidth,_screenheight))));
// The label box is half the width and a fifth of the height; left = (W - W/2) / 1.2, so on a 1080
// wide screen it is (1080 - 540) / 1.2 = 450 and the right edge is at 990.
mostCurrent._lblpersonagem.setWidth((int) (mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)/(double)2));
mostCurrent._lblpersonagem.setHeight((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)/(double)5));
mostCurrent._lblpersonagem.setLeft((int) ((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-mostCurrent._lblpersonagem.getWidth())/(double)1.2));
mostCurrent._lblpersonagem.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
// Entries 0 to 10 have five fields, sound included, and are filled and drawable on every create.
_animaldatalist[(int) (0)] = "galo_pq.png#galo_grd.png#Galo#Cock#galo.mp3";
_animaldatalist[(int) (1)] = "bode_pq.png#bode_grd.png#Bode#Billy-Goat#cabra.mp3";
_animaldatalist[(int) (2)] = "cavalo_pq.png#cavalo_grd.png#Cavalo#Horse#cavalo.mp3";
_animaldatalist[(int) (3)] = "ganso_pq.png#ganso_grd.png#Ganso#Goose#ganso.mp3";
_animaldatalist[(int) (4)] = "porco_pq.png#porco_grd.png#Porco#Pig#porco.mp3";
_animaldatalist[(int) (5)] = "vaca_pq.png#vaca_grd.png#Vaca#Cow#vaca.mp3";
_animaldatalist[(int) (6)] = "galinha_pq.png#galinha_grd.png#Galinha#Chicken#galinha.mp3";
_animaldatalist[(int) (7)] = "peru_pq.png#peru_grd.png#Peru#Turkey#peru.mp3";
_animaldatalist[(int) (8)] = "touro_pq.png#touro_grd.png#Touro#Taurus#touro.mp3";
_animaldatalist[(int) (9)] = "pato_pq.png#pato_grd.png#Pato#Duck#pato.mp3";
_animaldatalist[(int) (10)] = "ovelha_pq.png#ovelha_grd.png#Ovelha#Sheep#ovelha.mp3";
// Brazilian users get the sea animals only in the paid version
if (!(mostCurrent._basemod._getcountry(mostCurrent.activityBA).equals("BR") || mostCurrent._basemod._getdefaultlocale(mostCurrent.activityBA).equals("pt_BR")) || mostCurrent._basemod._ifpaid(mostCurrent.activityBA, mostCurrent._basemod._s2)) { 
// With 23 entries the sea animals 11 to 22 join the draw; they have only four fields, so rounds
// that ask for them play no animal sound.
_animalcount = (int) (23);
_animaldatalist[(int) (11)] = "peixe_pq.png#peixe_grd.png#Peixe#Fish";
_animaldatalist[(int) (12)] = "polvo_pq.png#polvo_grd.png#Polvo#Octopus";
_animaldatalist[(int) (13)] = "arraia_pq.png#arraia_grd.png#Arraia#Ray Fish";
_animaldatalist[(int) (14)] = "siri_pq.png#siri_grd.png#Siri#Crab";
_animaldatalist[(int) (15)] = "tartaruga_pq.png#tartaruga_grd.png#Tartaruga Marinha#Sea Turtle";
_animaldatalist[(int) (16)] = "tubarao_pq.png#tubarao_grd.png#Tubar\u00e3o#Shark";
_animaldatalist[(int) (17)] = "estreladomar_pq.png#estreladomar_grd.png#Estrela do Mar#Starfish";
_animaldatalist[(int) (18)] = "baleia_pq.png#baleia_grd.png#Baleia#Whale";
_animaldatalist[(int) (19)] = "golfinho_pq.png#golfinho_grd.png#Golfinho#Dolphin";
_animaldatalist[(int) (20)] = "camarao_pq.png#camarao_grd.png#Camar\u00e3o#Shrimp";
_animaldatalist[(int) (21)] = "cavalo-marinho_pq.png#cavalo-marinho_grd.png#Cavalo Marinho#Seahorse";
_animaldatalist[(int) (22)] = "lula_pq.png#lula_grd.png#Lula#Squid";
 }else {
// With 11 the draw stays within entries 0 to 10.
_animalcount = (int) (11);
 };
// The effect player is initialized on every create, since the back paths release it.
_soundeffectplayer.Initialize2(processBA,"MPSomPersonagem");
// Ready before the first answer, as a right answer with effects off plays nothing and the success tap pauses it.
mostCurrent._resultsoundplayer.Initialize2(processBA,"MpSomResultadoQuiz");
// The first round needs the table, _animalcount and the effect player ready, so it comes after
// them.
_setupquestion();
mostCurrent._menucontroller._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._imgsucesso.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._basemod._parabensbitmap.getObject()));
// The success image and back button are scaled; the back button is then pinned to the bottom edge
// using its scaled height.
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgsucesso.getObject()))));
_animacaopassarinho();
mostCurrent._scale._scaleview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgvoltar.getObject()))));
mostCurrent._imgvoltar.setTop((int) (mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-mostCurrent._imgvoltar.getHeight()));
if (mostCurrent._banneradmobmod.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The banner is centered at the bottom: x = (W - adwidth) / 2, which is 176 for 1080 and 728, and
// y = H - adheight.
mostCurrent._banneradmobmod._initialize(mostCurrent.activityBA,mostCurrent._activity,BA.NumberToString((mostCurrent._basemod._getscreenwidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adwidth))/(double)2),BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)),mostCurrent._basemod._adwidth,mostCurrent._basemod._adheight);
 };
// Show and hide intervals come from basemod as number strings; only the show timer starts here.
mostCurrent._timerexibirbanneradmob.Initialize(processBA,"temporizadorExibirBannerAdmob",(long) (Double.parseDouble(mostCurrent._basemod._strtimeidlesearching)));
mostCurrent._timerocultarbanneradmob.Initialize(processBA,"temporizadorOcultarBannerAdmob",(long) (Double.parseDouble(mostCurrent._basemod._strtimeidleonscreen)));
mostCurrent._timerexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _painelmodal_click() throws Exception{
// With sound effects on, tapping the panel does nothing. Only the success image moves on.
if (mostCurrent._basemod._efeitos==anywheresoftware.b4a.keywords.Common.False) { 
_backgroundmusicplayer.Pause();
mostCurrent._resultsoundplayer.Pause();
mostCurrent._painelmodal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setupquestion();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the static players and the map shared by all instances and clears the first-time flag.
_screenheight = 0L;
_screenwidth = 0L;
_backgroundmusicplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_soundeffectplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_firsttime = false;
return "";
}
public static String  _resumebackgroundmusic() throws Exception{
// Plays or pauses the music according to the current setting; errors are stored, not thrown.
try {if (mostCurrent._basemod._musica) { 
_backgroundmusicplayer.Play();
 }else {
_backgroundmusicplayer.Pause();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
return "";
}
public static String  _randompersonindexstring() throws Exception{
// Rnd excludes its upper bound, so the result is 0, 1 or 2, one of the three shown animals.
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3)));
}
public static String  _randomanimalindexstring() throws Exception{
// Returns a number from 0 to _animalcount - 1 as a string; callers compare these strings for
// equality and parse them back to index the table.
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_animalcount));
}
public static String  _temporizadorexibirbanneradmob_tick() throws Exception{
// The show tick stops itself, arms the hide timer and shows the banner, so the two ticks keep
// taking turns.
mostCurrent._timerexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerocultarbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._banneradmobmod._showbanner(BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
return "";
}
public static String  _temporizadorocultarbanneradmob_tick() throws Exception{
// The hide tick rearms the show timer, stops itself and hides the banner, passing the positions
// the show tick used in reverse order.
mostCurrent._timerexibirbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerocultarbanneradmob.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._banneradmobmod._hidebanner(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)));
return "";
}
public static String  _timersompersonagem_tick() throws Exception{
_playsound(_animalsoundfile);
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
// Hides the banner with the same positions as the hide tick, but leaves both timers as they are.
mostCurrent._banneradmobmod._hidebanner(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),BA.NumberToString(mostCurrent._basemod._getscreenheight(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._adheight)));
return "";
}
public static String  _checkanswer() throws Exception{
// Wraps the tapped view taken from Sender and compares the upper-cased label text with its tag. A
// match shows the success overlay and plays the success sound; a miss plays only the error sound
// and leaves the round on screen for another try.
anywheresoftware.b4a.objects.ImageViewWrapper _imagemclicada = null;
_imagemclicada = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imagemclicada.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the clicked image's tag holds its animal name
if ((mostCurrent._lblpersonagem.getText().toUpperCase()).equals(BA.ObjectToString(_imagemclicada.getTag()))) { 
_showsuccessfeedback();
_resultadocorreto = anywheresoftware.b4a.keywords.Common.True;
_playresultsound(_resultadocorreto);
 }else {
_resultadocorreto = anywheresoftware.b4a.keywords.Common.False;
_playresultsound(_resultadocorreto);
 };
return "";
}
}
