/*
 * Copies a bundled SQLite file from the assets into internal storage on first run and opens it
 * through basemod's shared SQL connection. If the stored version matches the old version string,
 * it overwrites the file with the bundled copy and reopens it. _initialize runs innerInitialize
 * first, so the file name and version strings exist before _preparedatabase uses them. All query
 * helpers use basemod._sql, but only _executequery opens the connection when it is not yet
 * initialized.
 */
package com.melterex.descobrindomeumundo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class bancodados extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is built once per instance, while htSubs is static, so the reflective sub
            // table is loaded by the first instance and reused by later ones.
            ba = new BA(_ba, this, htSubs, "com.melterex.descobrindomeumundo.bancodados");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which sets the file name and version strings; shell
        // mode calls it through reflection instead of raising an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Class.forName("com.melterex.descobrindomeumundo.bancodados")).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _dbfilename = "";
public String _dbversion = "";
public String _dbversionnew = "";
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
_dbfilename = "bdDMM.db";
// Stored as text because _upgradedatabase compares it with the string returned by the query, e.g.
// "1" equals "1".
_dbversion = BA.NumberToString(1);
_dbversionnew = BA.NumberToString(2);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_preparedatabase();
return "";
}
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _executequery(String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_basemod._sql.IsInitialized()==__c.False) { 
_basemod._setdatabase(getActivityBA(),_dbfilename);};
// The returned wrapper holds the raw cursor from ExecQuery, which the caller reads.
_cursor.setObject(_basemod._sql.ExecQuery(_query));
return _cursor;
}
public String  _execnonquery(String _query) throws Exception{
// Unlike _executequery, this does not open the connection: it must already be open.
_basemod._sql.ExecNonQuery(_query);
return "";
}
public String  _preparedatabase() throws Exception{
// The copy happens only when the file is missing, so an existing database keeps its data across
// launches.
if (__c.Not(__c.File.Exists(__c.File.getDirInternal(),_dbfilename))) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfilename,__c.File.getDirInternal(),_dbfilename);
 };
_basemod._setdatabase(getActivityBA(),_dbfilename);
// This must come after _setdatabase, because the version check queries the open connection.
_upgradedatabase();
return "";
}
public String  _querysingleresult(String _query) throws Exception{
// Like _execnonquery, this assumes the connection is already open.
return _basemod._sql.ExecQuerySingleResult(_query);
}
public String  _upgradedatabase() throws Exception{
// a database still at the old version is replaced by the bundled copy and reopened
if ((_querysingleresult("SELECT versaoBD from configuracoes")).equals(_dbversion)) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfilename,__c.File.getDirInternal(),_dbfilename);
// The connection is reopened so that later queries read the replaced file.
_basemod._setdatabase(getActivityBA(),_dbfilename);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but every sub name returns SubNotFound, so no sub is dispatched through
// this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
