/*
 * Holds one shared BillingManager3 for in-app purchases. _process_globals must run first to create
 * the manager and set its key, and then _initialize binds it to the process with the event prefix
 * "manager". The other methods pass straight through to the manager. Each one uses the
 * process-level BA when there is one and the given BA otherwise, and each returns an empty string
 * rather than any purchase outcome.
 */
package com.melterex.descobrindomeumundo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;

public class inappbilling extends Object{
private static inappbilling mostCurrent = new inappbilling();
public static String billingKey = "";
public static anywheresoftware.b4a.inappbilling3.BillingManager3 billingManager = null;
public Common __c = null;
public main mainModule = null;
public frmprincipal frmprincipalModule = null;
public frmfundomar frmfundomarModule = null;
public frmquizzanimais frmquizzanimaisModule = null;
public frmfazenda frmfazendaModule = null;
public frmfrutas frmfrutasModule = null;
public frmvegetais frmvegetaisModule = null;
public frmpraia frmpraiaModule = null;
public frmtransportes frmtransportesModule = null;
public frmzoologico frmzoologicoModule = null;
public frminsetos frminsetosModule = null;
public frmquebracabecas frmquebracabecasModule = null;
public frmconfiguracoes frmconfiguracoesModule = null;
public vwsobre vwsobreModule = null;
public basemod basemodModule = null;
public scale scaleModule = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    
    public static String _initialize(anywheresoftware.b4a.BA ba) throws Exception {
        // billingManager stays null until _process_globals runs, so calling this method first
        // throws a NullPointerException.
        billingManager.Initialize(ba.processBA== null ? ba : ba.processBA, "manager", billingKey);
billingManager.setDebugLogging(true);
return "";
    }

    public static String _process_globals() throws Exception {
        billingKey = BA.__b(new byte[]{}, 538745);
billingManager = new BillingManager3();
return "";
    }

    public static String _consumepurchase(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase) throws Exception {
        billingManager.ConsumeProduct(ba.processBA== null ? ba : ba.processBA,_purchase);
return "";
    }

    public static String _requestpayment(anywheresoftware.b4a.BA ba,String _productid) throws Exception {
        // The product id is passed both as the product and as the last argument, and the type
        // "inapp" marks a one-time product rather than a subscription.
        billingManager.RequestPayment(ba.processBA== null ? ba : ba.processBA,_productid,"inapp",_productid);
return "";
    }

    public static String _queryownedproducts(anywheresoftware.b4a.BA ba) throws Exception {
        // Only starts the query; no result comes back through this return value.
        billingManager.GetOwnedProducts(ba.processBA== null ? ba : ba.processBA);
return "";
    }
}
