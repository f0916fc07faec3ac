/*
 * A list-backed TimedItems that ignores time: it reports one entry at offset 0, returns the whole
 * list for any time, and indexOf always returns -1. It also offers a synchronized lookup over
 * class mappings held in the list.
 */
package app.request.pipeline;

import items.TimedItems;

import java.util.ArrayList;
import java.util.List;

public final class ItemList implements TimedItems {
    public final List items;

    // Every kind of list starts out empty
    public ItemList(int kind) {
        if (kind != 1) {
            if (kind != 3) {
                items = new ArrayList<>();
                return;
            }
            items = new ArrayList<>();
            return;
        }
        items = new ArrayList<>();
    }

    /**
     * Returns a list holding requestedType when type is directly assignable to it. Otherwise
     * requestedType is added once per mapping whose source accepts type and whose target fits
     * requestedType, so duplicates are possible and no match gives an empty list; the items must
     * be ClassMapping instances.
     */
    public final synchronized ArrayList findAssignable(Class type, Class requestedType) {
        ArrayList arrayList = new ArrayList();
        if (requestedType.isAssignableFrom(type)) {
            arrayList.add(requestedType);
            return arrayList;
        }
        for (ClassMapping mapping : (List<ClassMapping>) items) {
            if (mapping.sourceType.isAssignableFrom(type) && requestedType.isAssignableFrom(mapping.targetType)) {
                arrayList.add(requestedType);
            }
        }
        return arrayList;
    }

    @Override
    public final int indexOf(long time) {
        return -1;
    }

    @Override
    public final List getItems(long time) {
        return items;
    }

    @Override
    public final long getOffset(int index) {
        return 0L;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getItems.
     */
    public ItemList(List items) {
        this.items = items;
    }
}
