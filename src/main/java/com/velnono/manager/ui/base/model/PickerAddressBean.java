/*
 * Holds one province and its city list; getPickerViewText returns the province name so the picker
 * can label the entry, and each nested CityBean carries only a city name.
 */
package com.velnono.manager.ui.base.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省份及其城市，从 province.json 读出。The picker shows the province by its name.
 */
public class PickerAddressBean implements IPickerViewData {
    private String name;//省份
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;//城市

        public String getName() {
            return name;
        }
    }
}
