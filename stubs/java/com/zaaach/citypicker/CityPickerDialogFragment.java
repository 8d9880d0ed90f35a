// Stand-in for the CityPicker library (com.zaaach.citypicker), which no registry serves:
// the picker dialog. Row 0 is the located city, then the cities of res/raw/citypicker_cities.txt
// (one "name,province,code" a line). A tap on a city picks it and closes; 取消 or Back cancels.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    // locateComplete 的 state：132 定位成功，其他为失败
    static final int LOCATE_SUCCESS = 132;

    private static final int STATE_LOCATING = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAILURE = 2;

    private LocatedCity locatedCity;
    private OnPickListener onPickListener;
    private int locateState;
    // onLocate 只在第一次打开时调用一次
    private boolean locateAsked;
    private final List<City> cities = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    void setLocatedCity(LocatedCity city) {
        locatedCity = city;
        locateState = city == null ? STATE_LOCATING : STATE_SUCCESS;
    }

    void setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        readCities();
        rows.clear();
        rows.add(locatedRow());
        for (City city : cities) {
            rows.add(city.getName() + "（" + city.getProvince() + "）");
        }
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows);
        ListView listView = new ListView(requireContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择城市")
                .setView(listView)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onPickListener != null) {
                            onPickListener.onCancel();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locateState == STATE_LOCATING && !locateAsked) {
            locateAsked = true;
            if (onPickListener != null) {
                onPickListener.onLocate();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onPickListener != null) {
            onPickListener.onCancel();
        }
    }

    /** Called by CityPicker.locateComplete: updates the located row. */
    void locationChanged(LocatedCity city, int state) {
        if (state == LOCATE_SUCCESS) {
            locatedCity = city;
            locateState = STATE_SUCCESS;
        } else {
            locateState = STATE_FAILURE;
        }
        if (adapter != null) {
            rows.set(0, locatedRow());
            adapter.notifyDataSetChanged();
        }
    }

    private void onRowClick(int position) {
        if (position == 0) {
            if (locateState == STATE_SUCCESS) {
                pick(0, locatedCity);
            } else if (locateState == STATE_FAILURE) {
                // 定位失败，点击重新定位
                locateState = STATE_LOCATING;
                rows.set(0, locatedRow());
                adapter.notifyDataSetChanged();
                if (onPickListener != null) {
                    onPickListener.onLocate();
                }
            }
            return;
        }
        pick(position, cities.get(position - 1));
    }

    private void pick(int position, City city) {
        if (onPickListener != null) {
            onPickListener.onPick(position, city);
        }
        dismiss();
    }

    private String locatedRow() {
        if (locateState == STATE_SUCCESS) {
            return "定位城市：" + locatedCity.getName();
        } else if (locateState == STATE_FAILURE) {
            return "定位失败，点击重试";
        }
        return "正在定位…";
    }

    /**
     * The CityPicker library loads its cities from a database it ships and shows them full screen
     * with search, hot cities and a letter index; this stub only reads the raw text list into a
     * plain dialog list, in file order.
     */
    private void readCities() {
        cities.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.citypicker_cities), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // '#' 开头为注释行
                if (line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.trim().split(",");
                if (parts.length == 3) {
                    cities.add(new City(parts[0], parts[1], parts[2]));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
