/*
 * Maps a list of beans to their names and sets a spinner's selection by name. The four public
 * methods differ only in bean type. Each builds the names in list order and hands them to select.
 */
package com.rentatix.sandtaxi.Owner.custom;

import android.content.Context;
import android.widget.Spinner;

import com.rentatix.sandtaxi.Owner.Model.banklist;
import com.rentatix.sandtaxi.customer.models.DistrictBean;
import com.rentatix.sandtaxi.customer.models.MandalBean;
import com.rentatix.sandtaxi.customer.models.response.SandreachBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects in a spinner the row whose name matches a stored name, or the first row when none does;
 * the selection fires the spinner's listener, which loads the next list of the cascade.
 */
public class utils_Owner {

    public static void loadSpinnerSetSelectedItem(Context context, ArrayList<DistrictBean> list, Spinner spinner, String name) {
        List<String> names = new ArrayList<>();
        for (DistrictBean bean : list) {
            names.add(bean.getName());
        }
        // The position found is applied to the spinner, so the spinner's adapter must hold the
        // same list in the same order; otherwise the index points at a different row.
        select(spinner, names, name);
    }

    public static void loadSpinnerSetSelectedItem_Mandal(Context context, ArrayList<MandalBean> list, Spinner spinner, String name) {
        List<String> names = new ArrayList<>();
        for (MandalBean bean : list) {
            names.add(bean.getName());
        }
        select(spinner, names, name);
    }

    public static void loadSpinnerSetSelectedItem_sandreach(Context context, ArrayList<SandreachBean> list, Spinner spinner, String name) {
        List<String> names = new ArrayList<>();
        for (SandreachBean bean : list) {
            names.add(bean.getName());
        }
        select(spinner, names, name);
    }

    public static void loadSpinnerSetSelectedItem_bank(Context context, ArrayList<banklist> list, Spinner spinner, String name) {
        List<String> names = new ArrayList<>();
        for (banklist bean : list) {
            names.add(bean.getName());
        }
        select(spinner, names, name);
    }

    private static void select(Spinner spinner, List<String> names, String name) {
        // indexOf compares with equals and returns the first match. For the names Select, East,
        // West and the name West it gives 2. The name west gives -1, and so does a null name
        // unless some bean's name is null, and -1 selects row 0.
        int position = names.indexOf(name);
        spinner.setSelection(position < 0 ? 0 : position);
    }
}
