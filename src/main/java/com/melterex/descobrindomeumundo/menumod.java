/*
 * Builds a five-item popup action menu and acts on taps. _initialize first runs innerInitialize,
 * which sets up the BA and runs class_globals to create the menu, activity wrapper and resources;
 * it then stores the caller's activity and adds items with localized titles and asset icons.
 * _showmenu opens the menu at the view that raised the current event, and taps come back through
 * the "AC" prefix to _ac_click, which matches the item title to open settings, a browser page or
 * the about screen, or to close the current screen. _getitemview is a separate helper that finds a
 * ListView row's view.
 */
package com.melterex.descobrindomeumundo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class menumod extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance fills it from its class through
     * loadHtSubs and later instances reuse it.
     */
    private static HashMap<String, java.lang.reflect.Method>  htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, but class_globals below runs on every call and
        // recreates the fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.melterex.descobrindomeumundo.menumod");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.melterex.descobrindomeumundo.menumod.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.quickaction.ICSMenu _actionmenu = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public uk.co.martinpearman.b4a.androidresources.AndroidResources _resources = null;
public com.melterex.descobrindomeumundo.banneradmobintermodule _banneradmobintermodule = null;
public com.melterex.descobrindomeumundo.main _main = null;
public com.melterex.descobrindomeumundo.frmprincipal _frmprincipal = null;
public com.melterex.descobrindomeumundo.frmfundomar _frmfundomar = null;
public com.melterex.descobrindomeumundo.frmquizzanimais _frmquizzanimais = null;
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
public com.melterex.descobrindomeumundo.inappbilling _inappbilling = null;
/**
 * Gets the item at _pos and compares its title with the same five resource strings used in
 * _initialize, so both lists must stay in step; a title that matches none of them runs no case.
 */
public String  _ac_click(int _pos,int _id) throws Exception{
de.amberhome.quickaction.ActionItem _clicked = null;
_clicked = new de.amberhome.quickaction.ActionItem();
_clicked = _actionmenu.GetActionItem(_pos);
// Menu items are matched by their localized titles
switch (BA.switchObjectToInt(_clicked.getTitle(),(Object)(_resources.GetApplicationString("menu_principal")),(Object)(_resources.GetApplicationString("menu_configuracoes")),(Object)(_resources.GetApplicationString("menu_facebook")),(Object)(_resources.GetApplicationString("classificar")),(Object)(_resources.GetApplicationString("menu_sobre")))) {
// On any screen except the one tagged "frmPrincipal", the current activity is finished with a zoom
// transition; on that screen nothing happens.
case 0: {
if (anywheresoftware.b4a.keywords.Common.Not(_activity.getTag().equals((Object)("frmPrincipal"))==true)) { 
_activity.Finish();
com.melterex.descobrindomeumundo.basemod._overridetransition(ba,"zoom_enter","zoom_exit");
}
break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_frmconfiguracoes.getObject()));
com.melterex.descobrindomeumundo.basemod._overridetransition(ba,"left_right","left_right1");
 break; }
// Cases 2 and 3 open the browser at URLs held in basemod's _s3 and _ss fields.
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_basemod._s3)));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_basemod._ss)));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_vwsobre.getObject()));
com.melterex.descobrindomeumundo.basemod._overridetransition(ba,"left_right","left_right1");
 break; }
}
;
return "";
}
/**
 * Dismiss event for the "AC" menu; it takes no action.
 */
public String  _ac_dismiss() throws Exception{
return "";
}
/**
 * Runs from innerInitialize before the body of _initialize, so the menu exists when _initialize
 * sets it up; the new _activity is replaced right afterwards.
 */
public String  _class_globals() throws Exception{
_actionmenu = new de.amberhome.quickaction.ICSMenu();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_resources = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_banneradmobintermodule = new com.melterex.descobrindomeumundo.banneradmobintermodule();
return "";
}
public String  _showmenu() throws Exception{
// Sender reads the view of the current event, so this has to be called from a view's event
// handler.
_actionmenu.Show((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
return "";
}
/**
 * Row views exist only for the visible rows, so the index is shifted: with first visible position
 * 10, _pos 13 reads child 3.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getitemview(anywheresoftware.b4a.objects.ListViewWrapper _lv,int _pos) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_r.Target = _lv.getObject();
// ListView children only cover the visible rows, so offset by the first visible position
_v.setObject((android.view.View)(_r.RunMethod2("getChildAt",BA.NumberToString(_pos-(int)BA.ObjectToNumber(_r.RunMethod("getFirstVisiblePosition"))),"java.lang.int")));
return _v;
}
/**
 * Must run before _showmenu, because the menu is initialized and filled here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
de.amberhome.quickaction.ActionItem _ai = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_draw = null;
String _title = "";
String _file = "";
int _n = 0;
// The "AC" prefix links the menu's events to _ac_click and _ac_dismiss.
_actionmenu.Initialize(ba,"AC");
this._activity = _activity;
_title = "";
_file = "";
{
final int step16 = 1;
final int limit16 = (int) (5);
_n = (int) (1) ;
// Items are added in order from 1 to 5, and _n becomes each item's id.
for (;_n <= limit16 ;_n = _n + step16 ) {
_ai = new de.amberhome.quickaction.ActionItem();
_ic_draw = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
switch (_n) {
case 1: {
_title = _resources.GetApplicationString("menu_principal");
_file = "icoBoneco.png";
 break; }
case 2: {
_title = _resources.GetApplicationString("menu_configuracoes");
_file = "icoConfiguracoes.png";
 break; }
case 3: {
_title = _resources.GetApplicationString("menu_facebook");
_file = "icoFacebook.png";
 break; }
case 4: {
_title = _resources.GetApplicationString("classificar");
_file = "icoClassificar.png";
 break; }
case 5: {
_title = _resources.GetApplicationString("menu_sobre");
_file = "icoInformacoes.png";
 break; }
}
;
_ic_draw.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file).getObject()));
_ai.Initialize(_n,_title,(android.graphics.drawable.Drawable)(_ic_draw.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
// Only the first two items, main and settings, are marked sticky.
if (_n==1 || _n==2) { 
_ai.setSticky(anywheresoftware.b4a.keywords.Common.True);
 };
_actionmenu.AddActionItem(_ai);
 }
};
return "";
}
/**
 * Stores the sender for later Sender lookups, then returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
