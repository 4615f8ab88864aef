/*
 * Uses reflection to clear the private shifting flag on a bottom navigation bar's menu view, then
 * turns shifting off on each item and re-applies its checked state from its menu data. Lookup and
 * access failures are caught and logged.
 */
package com.rentatix.sandtaxi.customer.utils;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    /**
     * Turns off the shifting mode, so that every item keeps its label.
     */
    @SuppressLint("RestrictedApi")
    public static void removeShiftMode(BottomNavigationView view) {
        // The menu view is taken to be the bar's first child; any other child type makes this cast
        // throw, and that exception is not caught below.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Found by its private name; if the library has no such field, NoSuchFieldException
            // goes to the catch and nothing changes.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the field's access flag once the value is written.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // Sets each item's checked state again from its menu data after its mode changed.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Failures are only logged; the method returns normally.
            Log.e("BNVHelper", "Unable to change the shift mode", e);
        }
    }
}
