// Stand-in for the CityPicker widget, which no registry serves: a province/city/district picker dialog over the small place list in cities.json beside it.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Shows a bottom dialog with three NumberPicker wheels read from cities.json, a JSON array of
 * provinces, each with a "city" array whose entries hold an "area" array. The Builder's province,
 * city and district names preselect entries by exact match, and the first entry is used when a
 * name does not match. Changing the province refills the city and district wheels, and changing
 * the city refills the district wheel. Confirm reads the objects at the wheels' current indices
 * and passes the province, city, district names and district zipcode to the listener, or empty
 * district and zipcode when only province and city are shown.
 */
public class CityPicker {

    private final Builder b;
    private final JSONArray provinces;
    private OnCityItemClickListener listener;
    private NumberPicker provincePicker, cityPicker, districtPicker;

    private CityPicker(Builder builder) {
        b = builder;
        provinces = loadPlaces();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens the dialog on the builder's province, city and district (or the first ones). */
    public void show() {
        Context context = b.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        TextView cancel = barText(context, "取消", Color.parseColor(b.cancelTextColor));
        TextView title = barText(context, b.title, b.textColor);
        TextView confirm = barText(context, "确定", Color.parseColor(b.confirmTextColor));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        provincePicker = picker(context, wheels);
        cityPicker = picker(context, wheels);
        districtPicker = picker(context, wheels);
        if (b.onlyShowProvinceAndCity) {
            districtPicker.setVisibility(View.GONE);
        }
        root.addView(wheels);

        setValues(provincePicker, names(provinces), b.province, b.provinceCyclic);
        fillCities(b.city, b.district);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    JSONObject province = provinces.optJSONObject(provincePicker.getValue());
                    JSONObject city = province.optJSONArray("city").optJSONObject(cityPicker.getValue());
                    JSONObject district = city.optJSONArray("area").optJSONObject(districtPicker.getValue());
                    if (b.onlyShowProvinceAndCity) {
                        listener.onSelected(province.optString("name"), city.optString("name"), "", "");
                    } else {
                        listener.onSelected(province.optString("name"), city.optString("name"),
                                district.optString("name"), district.optString("zipcode"));
                    }
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillCities(String city, String district) {
        JSONArray cities = provinces.optJSONObject(provincePicker.getValue()).optJSONArray("city");
        setValues(cityPicker, names(cities), city, b.cityCyclic);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        JSONArray cities = provinces.optJSONObject(provincePicker.getValue()).optJSONArray("city");
        setValues(districtPicker, names(cities.optJSONObject(cityPicker.getValue()).optJSONArray("area")), district, b.districtCyclic);
    }

    private static String[] names(JSONArray array) {
        String[] names = new String[array.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = array.optJSONObject(i).optString("name");
        }
        return names;
    }

    /** Shows the names and selects the wanted one, else the first. */
    private static void setValues(NumberPicker picker, String[] names, String wanted, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(wanted)) {
                index = i;
            }
        }
        picker.setValue(index);
        picker.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker picker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setPadding(b.itemPadding, 0, b.itemPadding, 0);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(b.textColor);
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView barText(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(b.textSize);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static JSONArray loadPlaces() {
        try {
            InputStream in = CityPicker.class.getResourceAsStream("cities.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("cities.json missing beside CityPicker", e);
        }
    }

    public interface OnCityItemClickListener {
        /** Province, city, district and postal code. */
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private float textSize = 16;
        private String title = "";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province, city, district;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;
        private int itemPadding;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** NumberPicker always shows three rows, so the count is accepted and not used. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
