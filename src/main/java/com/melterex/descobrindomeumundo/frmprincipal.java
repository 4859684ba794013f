/*
 * Runs the main hub screen. _activity_create loads vwPrincipal, sets up the menumod menu and the
 * banneradmobintermodule module, and asks inappbilling for the owned products;
 * _manager_ownedproducts saves the reply through basemod. Each topic picture's click goes through
 * _abrirtela, which starts that topic's activity with the left_right transition. Back loads
 * vwBannerInter and asks the ad module to show its interstitial. The rest is the same activity
 * lifecycle as the other screens: one shared processBA, a wait for the first layout, then create,
 * resume, key, menu and pause events routed to subs.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmprincipal extends Activity implements B4AActivity{
	/**
	 * The instance allowed to raise events. It is set in onCreate and onResume and cleared in
	 * onPause, and the static subs below use it to reach views and activityBA.
	 */
	public static frmprincipal mostCurrent;
	/**
	 * Shared across instances and reset by onCreate, so WaitForLayout handles each new instance's
	 * first layout once.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first instance in the process and reused by every later one; all subs of this
	 * screen are raised on it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem adds an item; onCreateOptionsMenu reads it.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Held weakly, so a paused instance remembered here can still be collected.
     */
    public static WeakReference<Activity> previousOne;
public Common __c = null;
public ImageViewWrapper _imgfundomar = null;
public ImageViewWrapper _imgquizzanimais = null;
public ImageViewWrapper _imgfazenda = null;
public ImageViewWrapper _imgfrutas = null;
public ImageViewWrapper _imgvegetais = null;
public ImageViewWrapper _imgpraia = null;
public ImageViewWrapper _imgtransportes = null;
public ImageViewWrapper _imgzoologico = null;
public ImageViewWrapper _imginsetos = null;
public ImageViewWrapper _imgquebracabecas = null;
public ImageViewWrapper _imgmenu = null;
public LabelWrapper _lbltextoencerrando = null;
public menumod _menu = null;
public banneradmobintermodule _banneradmobintermodule = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA is built once per process. Later instances reuse it and finish any earlier
        // instance that was paused without finishing.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmprincipal");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmprincipal).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // activityBA is cleared until afterFirstLayout stores a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true. It polls every 5
        // ms until the layout has a width, then runs afterFirstLayout once.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Another instance may have become mostCurrent while this one waited for layout, and this
        // stale one must not create events.
        if (this != mostCurrent)
			return;
        // Each instance gets its own activityBA bound to its layout, while processBA is shared.
        activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.frmprincipal");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.descobrindomeumundo.frmprincipal", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then activity globals, must exist before activity_create, because
        // _activity_create uses the fields that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmprincipal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is true only for the first instance in the process, so activity_create gets
		// firsttime true once.
		isFirst = false;
		// activity_create may start or finish activities, so the check is repeated before raising
		// resume.
		if (this != mostCurrent)
			return;
        // Marked active before activity_resume, so the resume sub runs with the screen not paused.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmprincipal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection because the method exists only from API 11.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when activity_actionbarhomeclick exists. A
            // reflection failure is printed and does not stop the menu.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the hook returns true, the hook owns the menu, and the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// No items added means false, and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event sub names are matched in lower case, using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // This item id stands for the action bar home button and is routed to
        // activity_actionbarhomeclick.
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
        // The menu is shown whatever the hook does.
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
       // Raised only if the sub exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The sender is the item's title, and the sub is the lower-cased event name plus
			// _click.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmprincipal.class;
	}
    /**
     * Whether the key subs exist is looked up once per instance and then cached.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and handled on a later handler pass,
            // so the activity_keypress result never reaches super.onKeyDown.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
            		Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	BA.handler.post(hk);
            	return true;
            }
            else {
            	// Keys other than a delayed Back are decided now: false from the sub lets
            	// super.onKeyDown handle them.
            	if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			// Handles the posted Back; its result is unused because onKeyDown has already returned
			// true.
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null or true result consumes the key; false on Back finishes the activity, and on
    		// any other key falls through to the default handling.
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
            // Null or true consumes the key; false lets super.onKeyUp run, with no special case
            // for Back.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return this intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before its first layout, and then no
        // pause event is raised.
        if (_activity == null)
            return;
		// Message boxes are closed before the pause sub runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmprincipal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The sub learns from isFinishing whether the screen is closing (true) or only going to
        // the background (false).
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate finds no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event until after onResume returns; ResumeMessage drops it
        	// if mostCurrent has changed by then.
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
			// The resume event is dropped if this instance was paused, or replaced by another,
			// between the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmprincipal) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // processBA gets the result with its intent; the hook then receives just the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises this screen's globals sub, which creates the wrappers and the menu and ad module
		// objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up main by the package name at run time. Any failure is rethrown unchecked, which
     * aborts the activity start.
     */
    public static void initializeProcessGlobals() {
    	try {
    	Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
        cls.getMethod("initializeProcessGlobals").invoke(null, null);
    	}
        catch (Exception e) {
        	throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			// Once the layout has been handled, a further run does nothing.
			if (afterFirstLayout)
				return;
			// Polling ends without posting itself again when no instance is current.
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet. The layout params are
			// then fixed to the measured size so later views are placed against real dimensions.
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

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("vwPrincipal",mostCurrent.activityBA);
// menumod tells the hub apart from the other screens by this exact tag.
mostCurrent._activity.setTag((Object)("frmPrincipal"));
// menumod and the ad module are created fresh in _globals, so they are initialised here before any
// click or Back can use them.
mostCurrent._menu._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._banneradmobintermodule._initialize(mostCurrent.activityBA);
// The answer arrives in _manager_ownedproducts.
inappbilling._queryownedproducts(mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back shows the closing screen; when no interstitial is shown, the module calls _fecharactivity.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// vwBannerInter is loaded on top of the hub's existing views, not in place of them.
mostCurrent._activity.LoadLayout("vwBannerInter",mostCurrent.activityBA);
mostCurrent._banneradmobintermodule._showinterstitialad();
// True consumes Back, so the default handling does not finish the activity.
return true;
 };
// Other keys return false and go on to the default key handling.
return false;
}
public static String  _fecharactivity() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _manager_ownedproducts(boolean _success,Map _purchases) throws Exception{
// Only saved here; nothing on the hub is redrawn from the purchase.
basemod._savepurchases(mostCurrent.activityBA,_success,_purchases);
return "";
}
public static String  _abrirtela(Class<?> _tela) throws Exception{
// The transition call follows StartActivity, so it applies to the switch just requested.
Common.StartActivity(mostCurrent.activityBA,(Object)(_tela));
basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
public static String  _imgfundomar_click() throws Exception{
// Each click passes the target screen's class, as its getObject returns it, to _abrirtela.
return _abrirtela(frmfundomar.getObject());
}
public static String  _imgquizzanimais_click() throws Exception{
return _abrirtela(frmquizzanimais.getObject());
}
public static String  _imgfazenda_click() throws Exception{
return _abrirtela(frmfazenda.getObject());
}
public static String  _imgfrutas_click() throws Exception{
return _abrirtela(frmfrutas.getObject());
}
public static String  _imgvegetais_click() throws Exception{
return _abrirtela(frmvegetais.getObject());
}
public static String  _imgpraia_click() throws Exception{
return _abrirtela(frmpraia.getObject());
}
public static String  _imgtransportes_click() throws Exception{
return _abrirtela(frmtransportes.getObject());
}
public static String  _imgzoologico_click() throws Exception{
return _abrirtela(frmzoologico.getObject());
}
public static String  _imginsetos_click() throws Exception{
return _abrirtela(frminsetos.getObject());
}
public static String  _imgquebracabecas_click() throws Exception{
return _abrirtela(frmquebracabecas.getObject());
}
public static String  _imgmenu_click() throws Exception{
// Relies on _menu having been initialised in _activity_create.
mostCurrent._menu._showmenu();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imgfundomar = new ImageViewWrapper();
mostCurrent._imgquizzanimais = new ImageViewWrapper();
mostCurrent._imgfazenda = new ImageViewWrapper();
mostCurrent._imgfrutas = new ImageViewWrapper();
mostCurrent._imgvegetais = new ImageViewWrapper();
mostCurrent._imgpraia = new ImageViewWrapper();
mostCurrent._imgtransportes = new ImageViewWrapper();
mostCurrent._imgzoologico = new ImageViewWrapper();
mostCurrent._imginsetos = new ImageViewWrapper();
mostCurrent._imgquebracabecas = new ImageViewWrapper();
mostCurrent._imgmenu = new ImageViewWrapper();
mostCurrent._lbltextoencerrando = new LabelWrapper();
// Created anew for every hub instance; _activity_create then initialises both.
mostCurrent._menu = new menumod();
mostCurrent._banneradmobintermodule = new banneradmobintermodule();
return "";
}
public static String  _process_globals() throws Exception{
// The hub keeps no process-wide state.
return "";
}
}
