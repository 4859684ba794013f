/*
 * Starts the app as an Android activity that hands its lifecycle to a BA event runtime. onCreate
 * builds the static processBA once per process, sets up a full-screen window without a title and
 * posts WaitForLayout. WaitForLayout polls until the BALayout has a size, then calls
 * afterFirstLayout. afterFirstLayout builds the per-instance activityBA, runs the process and
 * activity globals, and raises activity_create and activity_resume. The key, pause, resume and
 * result callbacks then raise their matching events. All instances share the static mostCurrent,
 * isFirst and previousOne, and these decide which instance may raise events.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Launcher activity: runs every module's process globals once per process, prepares on the first
 * start what all screens read (database, dimensions, settings, purchases, speech, billing), then
 * opens frmprincipal and finishes.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that now owns events. onCreate and onResume set it and onPause clears it.
	 * WaitForLayout, ResumeMessage and _activity_create all reach the activity through it.
	 */
	public static main mostCurrent;
	/**
	 * onCreate resets it for every new instance. It stops WaitForLayout from calling
	 * afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. So processBA is built once, and
	 * activity_create gets firsttime true only once per process.
	 */
	static boolean isFirst = true;
    /**
     * Set before any module runs. So a module that throws is not run again on a later call.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives each activity instance. activityBA is rebuilt for every instance that
	 * reaches its first layout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that paused without finishing. The next onCreate finishes
     * that instance.
     */
    public static WeakReference<Activity> previousOne;
public Common __c = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first instance in the process builds processBA and stores the display density for
        // BALayout. A later instance instead finishes the instance remembered in previousOne,
        // unless that instance is itself.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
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
        // Cleared so that nothing reaches the previous instance's activity BA until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The polling starts here only when startFromActivity returns true. Otherwise wl is handed
        // to startFromActivity.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // An instance that was replaced while it waited for layout leaves without building
        // anything.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.melterex.descobrindomeumundo", "com.melterex.descobrindomeumundo.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids count from 0 again for each new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals run before activity globals, and both run before activity_create, which
        // reads basemod and inappbilling state.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create finishes this activity, so no resume follows in the normal start.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	/**
	 * The list is created on the first item added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The sub lookup is done once per instance, then the cached Boolean is used.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, Back is consumed here and activity_keypress runs on a later
            // handler pass. For other keys the event's answer decides at once.
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	BA.handler.post(hk);
            	return true;
            }
            else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, where the sub returns nothing, counts the same as true and consumes
			// the key. A false result on Back finishes the activity. Any other key with false goes
			// to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true)
                return true;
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
            // Same rule as key down: null or true consumes the key, and false passes it to
            // super.onKeyUp.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns it instead of the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // Before the first layout _activity is still null, so no pause event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed. It is true when the activity is closing, not just
        // moving to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, a pending ResumeMessage or WaitForLayout for this instance
        // does nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance whichever one is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null during the first create. In that case afterFirstLayout raises the
        // resume, not a ResumeMessage.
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
			// The post and the run can be separated by a pause or by a new instance. The event is
			// then dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA handles the result first, then the hook is told only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which creates this module's per-activity fields. Here that sub
		// is empty.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Every activity calls this by reflection before its globals. The process globals of all
     * modules are built once per process, so static players, timers and maps exist for every screen.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            main._process_globals();
            frmprincipal._process_globals();
            frmfundomar._process_globals();
            frmquizzanimais._process_globals();
            frmfazenda._process_globals();
            frmfrutas._process_globals();
            frmvegetais._process_globals();
            frmpraia._process_globals();
            frmtransportes._process_globals();
            frmzoologico._process_globals();
            frminsetos._process_globals();
            frmquebracabecas._process_globals();
            frmconfiguracoes._process_globals();
            vwsobre._process_globals();
            basemod._process_globals();
            scale._process_globals();
            inappbilling._process_globals();
        } catch (Exception e) {
            // Checked exceptions from the modules are rethrown unchecked, so the activity start
            // fails.
            throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet. The check is repeated every 5 ms
			// until there is one.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written back into the layout params, so later views are placed
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Only the first start of the process prepares the shared state; the database must be open
// before the settings, the user id and the purchases are read from it.
if (_firsttime) {
basemod._bd._initialize(mostCurrent.activityBA);
basemod._setdimensions(mostCurrent.activityBA);
basemod._loadsettings(mostCurrent.activityBA);
basemod._loaduid(mostCurrent.activityBA);
basemod._loadpurchases(mostCurrent.activityBA);
basemod._initializespeech(mostCurrent.activityBA);
basemod._loadparabensbitmap(mostCurrent.activityBA);
inappbilling._initialize(mostCurrent.activityBA);
 };
// Finishing right after the start keeps this screen off the back stack, so Back from frmprincipal
// does not return here.
Common.StartActivity(mostCurrent.activityBA,(Object)(frmprincipal.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
