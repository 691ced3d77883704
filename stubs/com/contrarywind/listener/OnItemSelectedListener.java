// Stand-in for Android-PickerView's wheel (com.contrarywind): told the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
