// Stand-in for the QuickAction library's ActionItem (one popup menu entry), written from this app's callers.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
    int id;
    String title = "";
    Drawable icon;
    boolean selected, sticky;

    public void Initialize(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Kept only: this stand-in closes the menu after every choice. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
