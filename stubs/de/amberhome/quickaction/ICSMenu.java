// Stand-in for the QuickAction library's ICSMenu (popup menu), written from this app's callers.
package de.amberhome.quickaction;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;

/** A popup list under an anchor view; a choice raises <name>_click(position, id), closing raises <name>_dismiss. */
public class ICSMenu {
    private BA ba;
    private String eventName;
    private final List<ActionItem> items = new ArrayList<>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        items.clear();
    }

    public void AddActionItem(ActionItem item) {
        items.add(item);
    }

    public ActionItem GetActionItem(int position) {
        return items.get(position);
    }

    public void Show(View anchor) {
        final ListPopupWindow popup = new ListPopupWindow(anchor.getContext());
        List<String> titles = new ArrayList<>();
        for (ActionItem i : items)
            titles.add(i.getTitle());
        popup.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, titles));
        popup.setAnchorView(anchor);
        popup.setWidth((int) (260 * anchor.getResources().getDisplayMetrics().density));
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            ba.raiseEvent(popup, eventName + "_click", position, items.get(position).id);
            popup.dismiss();
        });
        popup.setOnDismissListener(() -> ba.raiseEvent(popup, eventName + "_dismiss"));
        popup.show();
    }
}
