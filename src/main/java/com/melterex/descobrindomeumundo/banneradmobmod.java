/*
 * Wraps one ad banner view for an activity. Initialize stores the banner's position and size as
 * numeric strings and calls createAd, which loads an ad only when the network is up. The ad's
 * receive event sets the loaded flag. While that flag is false, showBanner and hideBanner retry
 * createAd instead of animating. When it is true, they slide the view vertically, and after a hide
 * the animation-end handler removes the view.
 */
package com.melterex.descobrindomeumundo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class banneradmobmod extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table is filled by the first instance and shared by every later one.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    //global variable declarations
    public AdViewWrapper _adview1 = null;
    public String _alignment = "";
    public ActivityWrapper _activity1 = null;
    public Object _adsizeparam = null;
    /**
     * Set only by the receive event. It gates whether show and hide animate the view or retry
     * loading.
     */
    public boolean _adloaded = false;
    public AnimationPlusWrapper _animacaobanneradmob = null;
    public boolean _saiubanner = false;
    /**
     * The four geometry fields hold numbers as strings. Each use parses them with
     * Double.parseDouble and truncates to int, so "10.7" gives 10. An empty or non-numeric value
     * throws NumberFormatException.
     */
    public String _esquerda = "";
    public String _topo = "";
    public String _largura = "";
    public String _altura = "";
    //module references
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
    public frminsetos _frminsetos = null;
    public frmquebracabecas _frmquebracabecas = null;
    public frmconfiguracoes _frmconfiguracoes = null;
    public vwsobre _vwsobre = null;
    public basemod _basemod = null;
    public scale _scale = null;
    public inappbilling _inappbilling = null;

    /**
     * Must run before any field is used. It builds this instance's BA once and then resets every
     * global through class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.melterex.descobrindomeumundo.banneradmobmod");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals method is called by reflection; otherwise it is raised as a
        // sub event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", banneradmobmod.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public String  _ad_adscreendismissed() throws Exception{
__c.Log("screen dismissed");
// notify the holding activity (its tag) that the ad screen was closed
__c.CallSubDelayed(ba,_activity1.getTag(),"tratarRetornoCliqueBanner");
return "";
}
public String  _ad_failedtoreceivead(String _error) throws Exception{
__c.Log(("Falha ao Carregar An\u00fancio: "+_error));
// A failure leaves the loaded flag as it was; while it is false, the next show or hide tries
// createAd again.
__c.CallSubDelayed(ba,_activity1.getTag(),"tratarFalhaRecebimentoBanner");
return "";
}
public String  _ad_receivead() throws Exception{
__c.Log("Novo An\u00fancio Recebido");
// Only this event sets the flag, so a banner counts as loaded only after an ad actually arrives.
_adloaded = __c.True;
return "";
}
public String  _animacaobanneradmob_animationend() throws Exception{
// the banner is removed once the hide animation has finished
if (_saiubanner) { 
_adview1.RemoveView();
 }
return "";
}
public String  _createad() throws Exception{
boolean _networkisup = false;
_networkisup = basemod._isnetworkavailable(ba);
// With no network nothing is created or added, so the loaded flag stays false.
if (_networkisup) { 
if ((basemod._lang).equals("C")) { 
_adsizeparam = AdViewWrapper.SIZE_BANNER;
 }else {
_adsizeparam = AdViewWrapper.SIZE_BANNER;
 };
// The view is initialized once. The event prefix "Ad" routes its events to the ad_ subs here.
if (_adview1.IsInitialized()==__c.False) { 
_adview1.Initialize(ba,"Ad","ca-app-pub-0000000000000000/0000000000");
 };
_adview1.LoadAd();
_alignment = basemod._adheight;
// Removing the view first avoids adding it to the activity twice when createAd runs again.
_adview1.RemoveView();
_activity1.AddView((android.view.View)(_adview1.getObject()),(int)(Double.parseDouble(_esquerda)),(int)(Double.parseDouble(_topo)),(int)(Double.parseDouble(_largura)),(int)(Double.parseDouble(_altura)));
 };
return "";
}
public String  _class_globals() throws Exception{
_adview1 = new AdViewWrapper();
_alignment = "";
_activity1 = new ActivityWrapper();
_adsizeparam = new Object();
_adloaded = __c.False;
_animacaobanneradmob = new AnimationPlusWrapper();
_saiubanner = __c.False;
_esquerda = "";
_topo = "";
_largura = "";
_altura = "";
return "";
}
public String  _showbanner(String _starty,String _endy) throws Exception{
if (_adloaded) { 
// The view is detached and re-added at the stored rectangle, since a finished hide may have
// removed it.
_adview1.RemoveView();
_activity1.AddView((android.view.View)(_adview1.getObject()),(int)(Double.parseDouble(_esquerda)),(int)(Double.parseDouble(_topo)),(int)(Double.parseDouble(_largura)),(int)(Double.parseDouble(_altura)));
_saiubanner = __c.False;
// Only y moves, from starty to endy; x starts and ends at 0 dip.
_animacaobanneradmob.InitializeTranslate(ba,"AnimacaoBannerAdmob",__c.DipToCurrent((int) (0)),(float)(Double.parseDouble(_starty)),__c.DipToCurrent((int) (0)),(float)(Double.parseDouble(_endy)));
_animacaobanneradmob.setDuration((long) (900));
_animacaobanneradmob.SetInterpolator(6);
// Keeps the view at the end position after the 900 ms animation.
_animacaobanneradmob.setPersistAfter(__c.True);
// Stopping, invalidating and then starting restarts the slide even if an earlier animation is
// still running.
if (_animacaobanneradmob.IsInitialized()) { 
_animacaobanneradmob.Stop((android.view.View)(_adview1.getObject()));
_activity1.Invalidate();
_animacaobanneradmob.Start((android.view.View)(_adview1.getObject()));
 };
 }else {
_createad();
 };
return "";
}
public AdViewWrapper  _getadview() throws Exception{
return _adview1;
}
public String  _getalignment() throws Exception{
return _alignment;
}
public boolean  _isadreceived() throws Exception{
return _adloaded;
}
/**
 * Geometry and activity must be stored before createAd, because createAd parses them and adds the
 * view to that activity.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _holdingactivity,String _esquerd,String _topo1,String _larg,String _alt) throws Exception{
innerInitialize(_ba);
_esquerda = _esquerd;
_topo = _topo1;
_largura = _larg;
_altura = _alt;
_activity1 = _holdingactivity;
_createad();
return "";
}
/**
 * Unlike showBanner, this does not re-add the view. It only animates the attached view and sets
 * the flag the end handler reads.
 */
public String  _hidebanner(String _starty,String _endy) throws Exception{
if (_adloaded) { 
// marks the banner for removal when the animation ends
_saiubanner = __c.True;
_animacaobanneradmob.InitializeTranslate(ba,"AnimacaoBannerAdmob",__c.DipToCurrent((int) (0)),(float)(Double.parseDouble(_starty)),__c.DipToCurrent((int) (0)),(float)(Double.parseDouble(_endy)));
_animacaobanneradmob.setDuration((long) (900));
_animacaobanneradmob.SetInterpolator(6);
_animacaobanneradmob.setPersistAfter(__c.True);
if (_animacaobanneradmob.IsInitialized()) { 
_animacaobanneradmob.Stop((android.view.View)(_adview1.getObject()));
_activity1.Invalidate();
_animacaobanneradmob.Start((android.view.View)(_adview1.getObject()));
 };
 }else {
_createad();
 };
return "";
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and always returns SubNotFound, so calls fall back to the subs found
	// through the shared table.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
    }
}
