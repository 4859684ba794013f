/*
 * Manages one AdMob interstitial ad: the ad object is created with the class globals and is
 * initialized and loaded in _initialize only when the network is up. _showinterstitialad shows a
 * ready ad; otherwise it calls frmprincipal's fecharActivity. _exitifadnotloaded closes that
 * activity and exits the app when the network is up but no ad is loaded. Ad events reach the
 * mwadi_ subs through the "mwadi" event prefix.
 */
package com.melterex.descobrindomeumundo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class banneradmobintermodule extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.melterex.descobrindomeumundo.banneradmobintermodule");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Class.forName("com.melterex.descobrindomeumundo.banneradmobintermodule")).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _interstitialads = null;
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
public String  _class_globals() throws Exception{
_interstitialads = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_basemod._isnetworkavailable(ba)) { 
// The "mwadi" prefix routes the ad's load events to _mwadi_adfailedtoload and _mwadi_adloaded.
_interstitialads.Initialize(ba,"mwadi","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
_interstitialads.LoadAd(ba);
 };
return "";
}
public String  _showinterstitialad() throws Exception{
// When offline, no ad is attempted and the activity is closed straight away.
if (_basemod._isnetworkavailable(ba)==__c.True) { 
// status 5: no ad loaded yet, request one
if (_interstitialads.Status==5) { 
// Status is checked again right after this request; if it is not 2 by then, the activity is closed
// rather than waiting for the ad.
_interstitialads.LoadAd(ba);
 };
// status 2: ad ready to be shown
if (_interstitialads.Status==2) { 
_interstitialads.Show(ba);
 }else {
__c.CallSubNew(ba,_frmprincipal.getObject(),"fecharActivity");
 };
 }else {
__c.CallSubNew(ba,_frmprincipal.getObject(),"fecharActivity");
 };
return "";
}
public String  _exitifadnotloaded() throws Exception{
// When offline, nothing happens and the app keeps running.
if (_basemod._isnetworkavailable(ba)) { 
if (_interstitialads.Status==5) { 
__c.CallSubNew(ba,_frmprincipal.getObject(),"fecharActivity");
// The app exits only after frmprincipal has been asked to close its activity.
__c.ExitApplication();
 };
 };
return "";
}
public String  _mwadi_adfailedtoload(String _reason) throws Exception{
// A failure is only logged; the other subs learn of it by reading Status.
__c.Log("failed to load ad: "+_reason);
return "";
}
public String  _mwadi_adloaded() throws Exception{
// Nothing is done here; readiness is read from Status in _showinterstitialad.
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
