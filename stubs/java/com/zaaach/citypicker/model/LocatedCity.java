// Stand-in for the CityPicker library (com.zaaach.citypicker), which no registry serves:
// the city found by locating, shown as the picker's first entry.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
