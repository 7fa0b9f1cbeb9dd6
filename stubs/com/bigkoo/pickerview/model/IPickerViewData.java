// Small working replacement for Android-PickerView 3.x's IPickerViewData (Bigkoo), written from
// this app's callers; not the library's code. Items implementing it show getPickerViewText().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
