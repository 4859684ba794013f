// Stand-in for the B4A runtime's Map collection (keeps insertion order), written from this app's callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<>());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    /** The value of key, or null. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Clear() {
        getObject().clear();
    }

    /** The values in insertion order (a snapshot). */
    public BA.IterableList Values() {
        List<Object> values = new ArrayList<>(getObject().values());
        return new BA.IterableList() {
            public int getSize() {
                return values.size();
            }

            public Object Get(int index) {
                return values.get(index);
            }
        };
    }
}
