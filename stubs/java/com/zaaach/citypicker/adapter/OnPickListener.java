// Stand-in for the CityPicker library (com.zaaach.citypicker), which no registry serves:
// the picker's callbacks.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was tapped; position is its row in the list (0 is the located city). */
    void onPick(int position, City data);

    /** The picker needs a location; answer with CityPicker.locateComplete. */
    void onLocate();

    /** The picker was closed without a pick. */
    void onCancel();
}
