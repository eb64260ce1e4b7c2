package cb56.dataeasy;

import anywheresoftware.b4a.BA;

/**
 * A vertical list of item panels in a scroll view, each kept with a value. A tap on an item raises
 * EventName_ItemClick(Index, Value) in the callback module.
 */
public class customlistview {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public java.util.ArrayList<Object> _items = null;
public Object _callback = null;
public String _eventname = "";
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new java.util.ArrayList<Object>();
_callback = new Object();
_eventname = "";
return "";
}
public boolean IsInitialized() {
return ba != null;
}
/**
 * Calling this again rebuilds the scroll view, panel and item list through _class_globals. Earlier
 * items are dropped, and a view got earlier from _asview is no longer the one being filled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = new BA(_ba, this);
_class_globals();
// The scroll view holds a single panel that starts at height 0. Each _add grows it and _clear
// resets it, so its height stays the sum of the item heights.
_sv.setObject(new android.widget.ScrollView(ba.context));
_panel.Initialize(ba,"");
((android.widget.ScrollView)(_sv.getObject())).addView((android.view.View)(_panel.getObject()),new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,(int) (0)));
_callback = _vcallback;
_eventname = _veventname;
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return _sv;
}
public String  _clear() throws Exception{
// Values and item views are cleared together and the height goes back to 0, so the next _add
// places its panel at top 0.
_items.clear();
_panel.getObject().removeAllViews();
_panel.setHeight((int) (0));
return "";
}
/**
 * Adds the panel under the last item, as wide as the list, and grows the scrolled panel by its
 * height.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
int _top = 0;
_top = _panel.getHeight();
_panel.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_sv.getWidth(),_itemheight);
// The item panel's events are raised under the prefix panel in this class, which is how a tap
// reaches _panel_click.
_pnl.innerInitialize(ba,"panel",_pnl.getObject());
// The value list and the panel's children are kept in the same order, so a child index is also a
// value index. Only _add and _clear change either of them.
_items.add(_value);
_panel.setHeight((int) (_top+_itemheight));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((anywheresoftware.b4a.BALayout)(_panel.getObject().getChildAt(_index)));
return _p;
}
public Object  _getvalue(int _index) throws Exception{
// An index outside 0 to size-1 throws IndexOutOfBoundsException.
return _items.get(_index);
}
/**
 * Returns the index of the item that holds the view, going up its parents to the item panel.
 */
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
android.view.View _item = null;
_item = _v.getObject();
// The view must be inside one of the item panels, or this loop never meets the list panel.
while (_item.getParent()!=_panel.getObject()) {
_item = (android.view.View)(_item.getParent());
 }
;
return _panel.getObject().indexOfChild(_item);
}
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _index = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_index = _getitemfromview(_v);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_index),_items.get(_index));
return "";
}
}
