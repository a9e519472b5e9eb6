package app.widget;

import java.util.List;

public interface ItemListView {

    /**
     * Gives the items the list shows.
     */
    interface ItemSource {
        List<?> getItems();
    }
}
