/*
 * Receives either the chosen province, city, county and town, or notice that the choice was
 * cancelled.
 */
package lorbedex.shoes.widget.area;

import lorbedex.shoes.bean.AddressBeaseBean;

/**
 * 地区选择结果; 没有的级别为null
 */
public interface AreaSelectListener {

    void onAreaSelected(AddressBeaseBean province, AddressBeaseBean city, AddressBeaseBean county, AddressBeaseBean town);

    void onSelectCancelled();
}
