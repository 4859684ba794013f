// Stand-in for the B4A runtime's ListViewWrapper, written from this app's callers (only getObject is used).
package anywheresoftware.b4a.objects;

import android.widget.ListView;

/**
 * Empty here, so only the view access inherited from ViewWrapper exists, unlike B4A's ListView,
 * which also has Initialize and methods for adding and reading items.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
}
