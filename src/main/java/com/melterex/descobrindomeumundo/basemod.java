/*
 * Shared static helpers and process-wide state for the app's screens. It holds settings flags,
 * purchase records, layout sizes, cached bitmaps, the speech engine and the sound-effect player
 * that other modules read. _process_globals creates every wrapper object and must run first,
 * because the other methods call into _bd, _pu, _speech, _mpefeito and the bitmap fields without
 * null checks. Settings and purchases flow from the database helper _bd into static flags and the
 * _pu map through _loadsettings and _loadpurchases. _setdimensions stores phone or tablet pixel
 * sizes as strings, which layout code such as _bilmform parses back into ints.
 */
package com.melterex.descobrindomeumundo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.util.Arrays;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

/**
 * Used only through its static members; none of the shown methods reads the instance fields such
 * as the form references.
 */
public class basemod {

     private static basemod mostCurrent = new basemod();
     public static String  _iconwidth = "";//ignore
     public static String  _iconheight = "";//ignore
     public static String  _iconspacing = "";//ignore
     public static String  _iconinset = "";//ignore
     public static String  _sparedimension = "";//ignore
     public static String  _musicbackground = "";//ignore
     public static String  _lang = "";//ignore
     public static String  _panelwidth = "";//ignore
     public static String  _panelheight = "";//ignore
     public static String  _iosdeviceheight = "";//ignore
     public static String  _bannerheight = "";//ignore
     public static int _maxretry = 0;//ignore
     public static int _asyncco = 0;//ignore
     /**
      * Overwritten by every _getscreenwidth and _getscreenheight call, so it holds the most recent
      * device layout values.
      */
     public static LayoutValues _lv = null;
     public static String  _espanhol = "";//ignore
     /**
      * Every shown query and update runs through this helper; _sql is a separate connection opened
      * only by _setdatabase.
      */
     public static bancodados _bd = null;
	public Common __c = null;
public static SQL _sql = null;
public static String  _ideusuario = "";//ignore
public static boolean _musica = false;//ignore
public static boolean _instrucoes = false;//ignore
public static boolean _ingles = false;//ignore
public static boolean _efeitos = false;//ignore
public static boolean _gameactive = false;
public static TTS _speech = null;
public static AndroidResources _ars = null;
public static boolean _pagamentos = false;//ignore
public static boolean _extraoption = false;//ignore
public static String  _ss = "";//ignore
public static String  _s2 = "";//ignore
public static String  _s3 = "";//ignore
/**
 * A single player serves all click sounds; _playbuttonanimation releases and reinitializes it on
 * each click, so only one effect plays at a time.
 */
public static MediaPlayerWrapper _mpefeito = null;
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
public scale _scale = null;
public inappbilling _inappbilling = null;
public static String  _aspratio = "";//ignore
public static String  _scalefactor = "";//ignore
public static String  _adheight = "";//ignore
public static String  _adwidth = "";//ignore
public static String  _strtimeidlesearching = "";//ignore
public static String  _strtimeidleonscreen = "";//ignore
public static CanvasWrapper.BitmapWrapper _parabensbitmap = null;
public static CanvasWrapper.BitmapWrapper _selectoronbitmap = null;
public static CanvasWrapper.BitmapWrapper _selectoroffbitmap = null;
public static boolean _postcards = false;//ignore
public static String  _strbuttonbitmapsize = "";//ignore
/**
 * _process_globals fills all four entries with empty strings, so no slot is null.
 */
public static String[] _stringslots = null;
/**
 * Maps a product id to the purchase state text read from the compra table; _ifpaid returns true
 * for any stored product, whatever its state value.
 */
public static Map _pu = null;
public static String  _panewidth = "";//ignore
public static String  _paneheight = "";//ignore

/**
 * A code module has no wrapped object, so this always throws.
 */
public static Object  getObject() {
throw new RuntimeException("Code module does not support this method.");}
/**
 * Returns the device height in pixels; when the layout values report 0 it falls back to 100%y of
 * the current activity.
 */
public static int  _getscreenheight(BA _ba) throws Exception{
_lv = Common.GetDeviceLayoutValues(_ba);
// the layout values are zero until the activity has been laid out
if (_lv.Height==0) { 
return Common.PerYToCurrent((float) (100),_ba);
 };
return _lv.Height;
}
/**
 * Pulses the view with a centred scale from 90% to 100%: repeat count 1 with reverse mode 2
 * shrinks it and brings it back inside a 200 ms set. It then plays a sound if effects are on.
 * Action "1" selects the click sound, "2" the exit sound, and any other value an empty file name.
 * It always returns an empty string.
 */
public static String  _playbuttonanimation(BA _ba,ImageViewWrapper _iv,String _action) throws Exception{
AnimationPlusWrapper _clickanimation = null;
AnimationSet _animationset = null;
_clickanimation = new AnimationPlusWrapper();
_animationset = new AnimationSet();
String _file = "";
// switchObjectToInt returns the index of the matching option: "1" gives 0, "2" gives 1, and no
// match gives -1, which falls to default.
switch (BA.switchObjectToInt(_action,BA.NumberToString(1),BA.NumberToString(2))) {
case 0: {
_file = "cliqueBotao.mp3";
 break; }
case 1: {
_file = "saida_tela.mp3";
 break; }
default: {
_file = "";
 break; }
}
;
// Stopping both the single animation and the set first keeps a quick second tap from starting a
// pulse on top of one still running.
AnimationPlusWrapper.Stop(_iv.getObject());
_animationset.Stop(_iv.getObject());
_clickanimation.InitializeScaleCenter(_ba,"AnimacaoCliqueBotao",(float) (0.9),(float) (0.9),(float) (1),(float) (1),_iv.getObject());
_clickanimation.setRepeatCount((int) (1));
_clickanimation.setRepeatMode((int) (2));
_clickanimation.setPersistAfter(true);
_animationset.Initialize(false);
_animationset.setDuration((long) (200));
_animationset.setPersistAfter(false);
_animationset.AddAnimation(_clickanimation);
_animationset.Start(_iv.getObject());
// play the click sound only when sound effects are enabled
if (_efeitos) { 
// Release frees the previously loaded file so the same wrapper can be initialized and loaded again
// on each click.
_mpefeito.Release();
_mpefeito.Initialize2(_ba.processBA != null ? _ba.processBA : _ba,"MPEfeito");
_mpefeito.SetVolume((float) (0.7),(float) (0.7));
_mpefeito.Load(File.getDirAssets(),_file);
_mpefeito.setLooping(false);
_mpefeito.Play();
 };
return "";
}
/**
 * When _purchased is true, replaces the whole compra table with one row per map entry: product id,
 * numeric state and today's date. An empty map clears the table. When false the table is left
 * untouched. In both cases _loadpurchases then merges the table into _pu.
 */
public static String  _savepurchases(BA _ba,boolean _purchased,Map _purchases) throws Exception{
BillingManager3.Prchase _p = null;
BA.IterableList _values;
int _index;
int _count;
if (_purchased) { 
// Deleting first makes the table mirror the given map instead of keeping rows from earlier saves.
_bd._execnonquery("delete from compra");
if (_purchases.getSize()>0) { 
_values = _purchases.Values();
_count = _values.getSize();
for (_index = 0; _index < _count; _index++) {
// Each map value must be a BillingManager3 purchase; any other type fails this cast and the
// exception reaches the caller.
_p = (BillingManager3.Prchase) _values.Get(_index);
// The state is stored as text, so state 0 becomes '0'; the date uses DateTime's current date
// format.
_bd._execnonquery("INSERT INTO compra(sku_google,estado_compra,data_atualizacao) values ('"+_p.getProductId()+"','"+BA.NumberToString(_p.getPurchaseState())+"','"+DateTime.Date(DateTime.getNow())+"')");
 }
;
 };
 };
_loadpurchases(_ba);
return "";
}
/**
 * Reads the user id from configuracoes. When the result is null, it takes the Android id, writes
 * it back and uses it. The id ends up in _ideusuario either way.
 */
public static String  _loaduid(BA _ba) throws Exception{
String _uid = "";
_uid = _bd._querysingleresult("SELECT idUsuario FROM configuracoes");
// first run: store the device id as the user id
if (_uid== null) { 
_uid = _getandroidid(_ba);
_bd._execnonquery("UPDATE configuracoes SET idUsuario='"+_uid+"'");
 };
_ideusuario = _uid;
return "";
}
/**
 * Looks up an application drawable by its lowercased name, so "Parabens" finds "parabens", and
 * returns its Bitmap. If no drawable exists it logs and returns Common.Null. The cast requires a
 * bitmap drawable; any other drawable type throws.
 */
public static Object  _loadimage(BA _ba,String _name) throws Exception{
Object _image = null;
BitmapDrawable _bmd = null;
Drawable _drawable = null;
_image = new Object();
_bmd = new BitmapDrawable();
_drawable = AndroidResources.GetApplicationDrawable(_name.toLowerCase());
if (_drawable== null) { 
Common.Log("Imagem N\u00e3o Encontrada: "+_name.toLowerCase());
return Common.Null;
 }else {
_bmd.setObject((android.graphics.drawable.BitmapDrawable)(_drawable));
_image = _bmd.getBitmap();
return _image;
 }
}
public static String  _getappstring(BA _ba,String _name) throws Exception{
return AndroidResources.GetApplicationString(_name);
}
/**
 * Initializes _pu on first use, then puts each compra row as product id to state. Existing keys
 * are overwritten, and keys missing from the table stay, because the map is not cleared here.
 */
public static String  _loadpurchases(BA _ba) throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
if (!_pu.IsInitialized()) { 
_pu.Initialize();
 };
_cursor1 = new SQL.CursorWrapper();
_cursor1 = _bd._executequery("SELECT * FROM compra");
if (_cursor1.getRowCount()==0) { 
return "";
 }else {
{
// The bound is inclusive, so 3 rows visit positions 0, 1 and 2.
final int limit5 = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + 1 ) {
_cursor1.setPosition(_i);
_pu.Put((Object)(_cursor1.GetString("sku_google")),(Object)(_cursor1.GetString("estado_compra")));
 }
};
 };
return "";
}
/**
 * Loads the image once; later calls keep the cached bitmap.
 */
public static String  _loadparabensbitmap(BA _ba) throws Exception{
if (!_parabensbitmap.IsInitialized()) { 
_parabensbitmap.Initialize3((Bitmap)(_loadimage(_ba,"parabens")));
 };
return "";
}
/**
 * Stretches the given panel over the full screen and adds a dialog panel at 25%x, 20%y, sized by
 * _panewidth and _paneheight. Three 40 dip buttons share the event prefix botaoHabilitaCompra and
 * differ only by their colour tag, so one handler must tell them apart by tag. _setdimensions must
 * have run first, or parsing the empty size strings throws NumberFormatException.
 */
public static String  _bilmform(BA _ba,PanelWrapper _form) throws Exception{
PanelWrapper _paneldlg = null;
ImageViewWrapper _ivok = null;
ImageViewWrapper _ivcancel = null;
ImageViewWrapper _ivstop = null;
_paneldlg = new PanelWrapper();
_paneldlg.Initialize(_ba,"painelJanela");
_paneldlg.SetBackgroundImage((Bitmap)(_loadimage(_ba,"validacaocompra")));
_form.setWidth(_getscreenwidth(_ba));
_form.setHeight(_getscreenheight(_ba));
_form.setLeft(Common.DipToCurrent((int) (0)));
_form.setTop(Common.DipToCurrent((int) (0)));
// The sizes are stored as pixel strings; for example, on a density-1.5 phone 314 dip becomes
// "471", which parses to 471 px.
_form.AddView((View)(_paneldlg.getObject()),Common.PerXToCurrent((float) (25),_ba),Common.PerYToCurrent((float) (20),_ba),(int)(Double.parseDouble(_panewidth)),(int)(Double.parseDouble(_paneheight)));
_ivok = new ImageViewWrapper();
_ivcancel = new ImageViewWrapper();
_ivstop = new ImageViewWrapper();
_ivok.Initialize(_ba,"botaoHabilitaCompra");
_ivok.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"btnLaranja.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (60))).getObject());
_ivok.setTag((Object)("LARANJA"));
_ivok.setGravity(Gravity.FILL);
_ivcancel.Initialize(_ba,"botaoHabilitaCompra");
_ivcancel.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"btnVerde.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (60))).getObject());
_ivcancel.setTag((Object)("VERDE"));
_ivcancel.setGravity(Gravity.FILL);
_ivstop.Initialize(_ba,"botaoHabilitaCompra");
_ivstop.setTag((Object)("AMARELO"));
_ivstop.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"btnAmarelo.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (60))).getObject());
_ivstop.setGravity(Gravity.FILL);
_paneldlg.AddView((View)(_ivcancel.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_paneldlg.AddView((View)(_ivstop.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_paneldlg.AddView((View)(_ivok.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
// Scaling happens before positioning, so the getHeight and getWidth calls below return the scaled
// sizes.
scale._scaleview(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ivcancel.getObject())));
scale._scaleview(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ivstop.getObject())));
scale._scaleview(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ivok.getObject())));
// buttons sit in a row near the bottom of the dialog panel
String _yval = BA.NumberToString(_paneldlg.getHeight()-_ivstop.getHeight()-Common.PerYToCurrent((float) (6),_ba));
// Example: pane 363 px high, scaled button 60 px, 6%y of an 800 px screen = 48, so all three tops
// are 363 - 60 - 48 = 255.
_ivcancel.setTop((int)(Double.parseDouble(_yval)));
_ivstop.setTop((int)(Double.parseDouble(_yval)));
_ivok.setTop((int)(Double.parseDouble(_yval)));
_ivcancel.setLeft(Common.PerXToCurrent((float) (5),_ba));
// Each left is the previous left plus this button's width plus a 5%x gap; with 60 px buttons and
// 5%x = 64 the lefts are 64, 188 and 312.
_ivstop.setLeft(_ivcancel.getLeft()+_ivstop.getWidth()+Common.PerXToCurrent((float) (5),_ba));
_ivok.setLeft(_ivstop.getLeft()+_ivok.getWidth()+Common.PerXToCurrent((float) (5),_ba));
return "";
}
/**
 * Returns only what _pu currently holds, so purchases count only after _loadpurchases has filled
 * the map.
 */
public static boolean  _ifpaid(BA _ba,String _pid) throws Exception{
return _pu.ContainsKey((Object)(_pid));
}
/**
 * Sets US English and rate 0.8 on every call and queues the text behind any speech in progress. If
 * SetLanguage returns false, nothing is spoken and no error is raised.
 */
public static String  _speak(BA _ba,String _text) throws Exception{
if (_speech.SetLanguage("en","US")) { 
_speech.setSpeechRate((float) (0.8));
_speech.Speak(_text,false);
 };
return "";
}
/**
 * Uses Brazilian Portuguese; like _speak, it returns silently when SetLanguage fails.
 */
public static String  _speakimmediately(BA _ba,String _text) throws Exception{
// clears the speech queue before speaking
if (_speech.SetLanguage("pt","BR")) { 
_speech.setSpeechRate((float) (0.8));
_speech.Speak(_text,true);
 };
return "";
}
/**
 * Calls System.gc through reflection, which only asks the runtime to collect garbage.
 */
public static String  _invokesystem(BA _ba) throws Exception{
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
return "";
}
/**
 * Reads the android_id value from the system settings.
 */
public static String  _getandroidid(BA _ba) throws Exception{
return Phone.GetSettings("android_id");
}
/**
 * Gets Locale.getDefault() by reflection and returns its country code, such as "BR"; it can be
 * empty when the locale has no country.
 */
public static String  _getcountry(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null));
return BA.ObjectToString(_r.RunMethod("getCountry"));
}
/**
 * Returns the default Locale's string form, such as "pt_BR".
 */
public static String  _getdefaultlocale(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
return BA.ObjectToString(_r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null)));
}
/**
 * Picks the phone layout below an approximate 6-inch screen and the tablet layout otherwise. Every
 * size is a pixel count converted from dip and stored as a string. _aspratio is fixed at "1" on
 * phones but computed on tablets, and _scalefactor is 1.5 on phones and 1 on tablets.
 */
public static String  _setdimensions(BA _ba) throws Exception{
// phones get the small layout, tablets the large one
if (Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()<6.0) { 
_espanhol = "";
_iconwidth = BA.NumberToString(Common.DipToCurrent((int) (80)));
_iconheight = BA.NumberToString(Common.DipToCurrent((int) (80)));
_iconspacing = BA.NumberToString(Common.DipToCurrent((int) (80)));
_iconinset = BA.NumberToString(Common.DipToCurrent((int) (60)));
_panelwidth = BA.NumberToString(Common.DipToCurrent((int) (390)));
_panelheight = BA.NumberToString(Common.DipToCurrent((int) (101)));
_iosdeviceheight = BA.NumberToString(Common.DipToCurrent((int) (498)));
_bannerheight = BA.NumberToString(Common.DipToCurrent((int) (190)));
_aspratio = BA.NumberToString(1);
_scalefactor = BA.NumberToString(1.5);
_adheight = BA.NumberToString(Common.DipToCurrent((int) (50)));
_adwidth = BA.NumberToString(Common.DipToCurrent((int) (320)));
_strbuttonbitmapsize = BA.NumberToString(Common.DipToCurrent((int) (66)));
_panewidth = BA.NumberToString(Common.DipToCurrent((int) (314)));
_paneheight = BA.NumberToString(Common.DipToCurrent((int) (242)));
 }else {
_espanhol = "";
_iconwidth = BA.NumberToString(Common.DipToCurrent((int) (120)));
_iconheight = BA.NumberToString(Common.DipToCurrent((int) (150)));
_iconspacing = BA.NumberToString(Common.DipToCurrent((int) (150)));
_iconinset = BA.NumberToString(Common.DipToCurrent((int) (130)));
_panelwidth = BA.NumberToString(Common.DipToCurrent((int) (662)));
_panelheight = BA.NumberToString(Common.DipToCurrent((int) (188)));
_iosdeviceheight = BA.NumberToString(Common.DipToCurrent((int) (896)));
_bannerheight = BA.NumberToString(Common.DipToCurrent((int) (380)));
// The cast to double avoids integer division: 1280/800 gives "1.6" instead of 1.
_aspratio = BA.NumberToString((double) _getscreenwidth(_ba)/_getscreenheight(_ba));
_scalefactor = BA.NumberToString(1);
_adheight = BA.NumberToString(Common.DipToCurrent((int) (50)));
_adwidth = BA.NumberToString(Common.DipToCurrent((int) (320)));
_strbuttonbitmapsize = BA.NumberToString(Common.DipToCurrent((int) (132)));
_panewidth = BA.NumberToString(Common.DipToCurrent((int) (543)));
_paneheight = BA.NumberToString(Common.DipToCurrent((int) (418)));
 };
return "";
}
/**
 * Binds the engine to processBA when present, with an empty event name; _speak, _speakimmediately
 * and _isspeechready all call _speech after this.
 */
public static String  _initializespeech(BA _ba) throws Exception{
_speech.Initialize(_ba.processBA != null ? _ba.processBA : _ba,"");
return "";
}
/**
 * Opens a server socket on port 0 only to read the device's addresses. The result is true when
 * GetMyIP is non-empty and either the data state is CONNECTED or the wifi IP is non-empty. Any
 * exception is stored as the last exception and leaves the result false.
 */
public static boolean  _isnetworkavailable(BA _ba) throws Exception{
boolean _b = false;
SocketWrapper.ServerSocketWrapper _socket = null;
_socket = new SocketWrapper.ServerSocketWrapper();
try { 
_socket.Initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (0),"");
Common.Log("mobile data state: "+Phone.GetDataState()+" wifi_on: "+Phone.GetSettings("wifi_on")+" server ip: "+_socket.GetMyIP()+""+_socket.GetMyWifiIP());
_b = (_socket.GetMyIP().equals("") == false) && ((Common.Not(Phone.GetDataState().equalsIgnoreCase("CONNECTED")) == false) || (_socket.GetMyWifiIP().equals("") == false));
 } 
       catch (Exception e13) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e13);};
// Close runs after the try, so the socket is released on both the success and failure paths.
_socket.Close();
return _b;
}
/**
 * Returns the result of SetLanguage with empty codes and starts no speech.
 */
public static boolean  _isspeechready(BA _ba) throws Exception{
return _speech.SetLanguage("","");
}
/**
 * Returns the device width in pixels, falling back to 100%x of the current activity while the
 * layout values report 0.
 */
public static int  _getscreenwidth(BA _ba) throws Exception{
_lv = Common.GetDeviceLayoutValues(_ba);
// the layout values are zero until the activity has been laid out
if (_lv.Width==0) { 
return Common.PerXToCurrent((float) (100),_ba);
 };
return _lv.Width;
}
/**
 * Resets every field to its default and creates fresh wrappers. Calling it again discards loaded
 * settings, purchases and cached bitmaps.
 */
public static String  _process_globals() throws Exception{
_iconwidth = "";
_iconheight = "";
_iconspacing = "";
_iconinset = "";
_sparedimension = "";
_musicbackground = "";
_lang = "";
_panelwidth = "";
_panelheight = "";
_iosdeviceheight = "";
_bannerheight = "";
_maxretry = 0;
_asyncco = 0;
_lv = new LayoutValues();
_espanhol = "";
_bd = new bancodados();
_sql = new SQL();
_ideusuario = "";
_musica = false;
_instrucoes = false;
_ingles = false;
_efeitos = false;
_speech = new TTS();
_ars = new AndroidResources();
_pagamentos = false;
_extraoption = false;
_ss = BA.__b(new byte[]{}, 209493);
_s2 = BA.__b(new byte[]{}, 348776);
_s3 = BA.__b(new byte[]{}, 331687);
_mpefeito = new MediaPlayerWrapper();
_aspratio = "";
_scalefactor = "";
_adheight = "";
_adwidth = "";
_strtimeidlesearching = "";
_strtimeidleonscreen = "";
_parabensbitmap = new CanvasWrapper.BitmapWrapper();
_selectoronbitmap = new CanvasWrapper.BitmapWrapper();
_selectoroffbitmap = new CanvasWrapper.BitmapWrapper();
_postcards = false;
_strbuttonbitmapsize = "";
_stringslots = new String[4];
Arrays.fill(_stringslots, "");
_pu = new Map();
_panewidth = "";
_paneheight = "";
return "";
}
/**
 * Calls recycle on the wrapped Bitmap through reflection to free its pixels; after that Android
 * cannot draw that bitmap.
 */
public static String  _recyclebitmap(BA _ba,CanvasWrapper.BitmapWrapper _bitmapbuffer) throws Exception{
Reflection _reflector1 = null;
_reflector1 = new Reflection();
_reflector1.Target = _bitmapbuffer.getObject();
_reflector1.RunMethod("recycle");
return "";
}
/**
 * Scales a font size by the ratio of the current screen diagonal to a reference diagonal. The
 * reference is about 550.7 in landscape and about 556.3 in portrait. Landscape is chosen from the
 * width and height arguments, while the true diagonal comes from the current activity size.
 */
public static String  _calculatescalefactor(BA _ba,float _fontsize,boolean _todip,long _width,long _height) throws Exception{
float _truediagonal = 0f;
float _desireddiagonal = 0f;
float _factor = 0f;
float _dip = 0f;
if (_width>_height) { 
_desireddiagonal = (float) (Common.Sqrt(Common.Power(270,2)+Common.Power(480,2)));
 }else {
_desireddiagonal = (float) (Common.Sqrt(Common.Power(455,2)+Common.Power(320,2)));
 };
_truediagonal = (float) (Common.Sqrt(Common.Power(Common.PerYToCurrent((float) (100),_ba),2)+Common.Power(Common.PerXToCurrent((float) (100),_ba),2)));
_factor = (float) (_truediagonal-_desireddiagonal);
// Division binds before the addition, so the result is fontsize * true / desired. Example: font
// 20, portrait, true diagonal 1112.5: (1112.5 - 556.3) / (556.3 / 20) + 20 = 40.
_factor = (float) (_factor/(double)((float)(_desireddiagonal/(double)_fontsize))+_fontsize);
// With _todip true the factor is divided by the density, so 40 at density 2 gives "20".
_dip = (float) (1.0/(double)Common.Density);
if (_todip) { 
return BA.NumberToString(_factor*_dip);
 }else {
return BA.NumberToString(_factor);
 }
}
/**
 * Resolves both animation resource ids by name through reflection on the app's R$anim class, then
 * calls overridePendingTransition on the current activity. Android applies this only right after
 * starting or finishing an activity.
 */
public static String  _overridetransition(BA _ba,String _enter,String _exit) throws Exception{
String _packagename = "";
int _anim1 = 0;
int _anim2 = 0;
Reflection _rf = null;
_rf = new Reflection();
_packagename = BA.ObjectToString(_rf.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_anim1 = (int)(BA.ObjectToNumber(_rf.GetStaticField(_packagename+".R$anim",_enter)));
_anim2 = (int)(BA.ObjectToNumber(_rf.GetStaticField(_packagename+".R$anim",_exit)));
_rf.Target = _rf.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_rf.RunMethod4("overridePendingTransition",new Object[]{(Object)(_anim1),(Object)(_anim2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Sets both idle times before checking for rows, so they are set even when the table is empty.
 * Each row overwrites the flags, so the last row wins. Music is on when its column is non-empty,
 * while the other three flags are on when their column is empty.
 */
public static String  _loadsettings(BA _ba) throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
String _indportugues = "";
String _indingles = "";
String _indefeitos = "";
_cursor1 = new SQL.CursorWrapper();
_cursor1 = _bd._executequery("SELECT * FROM configuracoes");
_strtimeidlesearching = BA.NumberToString(10000);
_strtimeidleonscreen = BA.NumberToString(30000);
if (_cursor1.getRowCount()==0) { 
_cursor1.Close();
return "";
 }else {
{
final int limit5 = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + 1 ) {
_cursor1.setPosition(_i);
_musicbackground = _cursor1.GetString("indMusicaFundo");
_lang = _cursor1.GetString("linguaPadrao");
_indportugues = _cursor1.GetString("indPortugues");
_indingles = _cursor1.GetString("indIngles");
_indefeitos = _cursor1.GetString("indEfeitosSonoros");
if ((_musicbackground).equals("")) { 
_musica = false;
 }else {
_musica = true;
 };
// an empty flag column means the option is enabled
if ((_indportugues).equals("")) { 
_instrucoes = true;
 }else {
_instrucoes = false;
 };
if ((_indingles).equals("")) { 
_ingles = true;
 }else {
_ingles = false;
 };
if ((_indefeitos).equals("")) { 
_efeitos = true;
 }else {
_efeitos = false;
 };
}
};
_cursor1.Close();
}
;
return "";
}
/**
 * Closes any open connection before opening the named file in the internal directory, creating it
 * if needed. Errors are stored as the last exception rather than thrown.
 */
public static String  _setdatabase(BA _ba,String _name) throws Exception{
try { 
if (_sql.IsInitialized()) { 
_sql.Close();
 };
_sql.Initialize(File.getDirInternal(),_name,true);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);};
return "";
}
/**
 * Puts the app string compapptexto directly in front of the message, with no separator, and shows
 * a share chooser titled _title.
 */
public static String  _shareplain(BA _ba,String _msg,String _title) throws Exception{
IntentWrapper _intent = null;
String _appname = "";
_intent = new IntentWrapper();
_appname = _getappstring(_ba,"compapptexto");
_msg = _appname+_msg;
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_msg));
_intent.WrapAsIntentChooser(_title);
Common.StartActivity(_ba,_intent.getObject());
return "";
}
/**
 * Loads each selector bitmap from the assets only once and then shares it across all image views.
 */
public static String  _setselector(BA _ba,ImageViewWrapper _iv,boolean _on) throws Exception{
if (_on) { 
if (!_selectoronbitmap.IsInitialized()) { 
_selectoronbitmap.Initialize(File.getDirAssets(),"seletorOn.png");
 };
_iv.setBitmap(_selectoronbitmap.getObject());
 }else {
if (!_selectoroffbitmap.IsInitialized()) { 
_selectoroffbitmap.Initialize(File.getDirAssets(),"seletorOff.png");
 };
_iv.setBitmap(_selectoroffbitmap.getObject());
 };
return "";
}
}
