/*
 * Orders ProvinceModel items by initial and AutomobileBrandModel items by brand pinyin, putting
 * empty keys first and otherwise comparing case-insensitively.
 */
package com.welbetor.usedcars.uitl;

import com.welbetor.usedcars.model.AutomobileBrandModel;
import com.welbetor.usedcars.model.ProvinceModel;

import java.util.Comparator;

/**
 * 支持对两种实体进行排序
 */

public class PinyinComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        String py1 ="";
        String py2 ="";

        // The type is chosen from o1 alone; for any other type both keys stay empty and compare
        // equal.
        if (o1 instanceof ProvinceModel){
            py1=((ProvinceModel) o1).getInitial();
            py2=((ProvinceModel) o2).getInitial();
        }else if (o1 instanceof AutomobileBrandModel){
            py1=((AutomobileBrandModel) o1).getBrandNamePinyin();
            py2=((AutomobileBrandModel) o2).getBrandNamePinyin();
        }



        //py为空字符串比较
        if (py1.isEmpty() && py2.isEmpty()) {
            return 0;
        }
        // An empty key sorts before any non-empty one, e.g. "" against "B" gives -1, while "a"
        // against "B" falls through to the case-insensitive compare and also sorts first.
        if (py1.isEmpty()) {
            return -1;
        }
        if (py2.isEmpty()) {
            return 1;
        }

        //忽略大小写比较
        return py1.compareToIgnoreCase(py2);
    }
}
