// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework), which no registry serves: province, city, county in three single-choice dialogs.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice runs as three dialogs in turn, and each confirmed step writes into selected at once.
 * Cancelling the city or county dialog therefore keeps the newer province, and the next show
 * preselects it. AndroidPicker instead shows all three columns at once and applies them only on
 * confirm.
 */
public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private final String[] selected = {"", "", ""};
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.provinces = data;
    }

    public void setSelectedItem(String province, String city, String county) {
        selected[0] = province;
        selected[1] = city;
        selected[2] = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    public void show() {
        pickProvince();
    }

    private void pickProvince() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        choose(names, selected[0], new OnChosen() {
            @Override
            public void onChosen(int index) {
                selected[0] = index < 0 ? "" : provinces.get(index).getAreaName();
                pickCity(index < 0 ? null : provinces.get(index).getCities());
            }
        });
    }

    private void pickCity(final List<City> cities) {
        String[] names = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        choose(names, selected[1], new OnChosen() {
            @Override
            public void onChosen(int index) {
                selected[1] = index < 0 ? "" : cities.get(index).getAreaName();
                pickCounty(index < 0 ? null : cities.get(index).getCounties());
            }
        });
    }

    private void pickCounty(final List<County> counties) {
        String[] names = new String[counties == null ? 0 : counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        choose(names, selected[2], new OnChosen() {
            @Override
            public void onChosen(int index) {
                selected[2] = index < 0 ? "" : counties.get(index).getAreaName();
                if (onAddressPickListener != null) {
                    onAddressPickListener.onAddressPicked(selected[0], selected[1], selected[2]);
                }
            }
        });
    }

    /** Single-choice dialog preselected at current; an empty list skips the step with index -1. */
    private void choose(final String[] names, String current, final OnChosen next) {
        if (names.length == 0) {
            next.onChosen(-1);
            return;
        }
        final int[] checked = {0};
        for (int i = 0; i < names.length; i++) {
            if (TextUtils.equals(names[i], current)) {
                checked[0] = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        next.onChosen(checked[0]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private interface OnChosen {
        void onChosen(int index);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    public static class Province {
        private String areaId;
        private String areaName;
        private ArrayList<City> cities = new ArrayList<City>();

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public ArrayList<City> getCities() {
            return cities;
        }

        public void setCities(ArrayList<City> cities) {
            this.cities = cities;
        }
    }

    public static class City {
        private String areaId;
        private String areaName;
        private ArrayList<County> counties = new ArrayList<County>();

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public ArrayList<County> getCounties() {
            return counties;
        }

        public void setCounties(ArrayList<County> counties) {
            this.counties = counties;
        }
    }

    public static class County {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
