/*
 * Checks, for the first eleven positions, which row type the playlist adapter gives and how many
 * of the grid's two columns each row spans, as the list ad settings change. The settings are
 * changed in place on the shared configuration, and the test base resets that singleton after the
 * test.
 */
package com.elritor.qanaaty.Adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.elritor.qanaaty.AppTestCase;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Models.ConfigurationItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class BaseListadAdapterTest extends AppTestCase {

    @Test
    public void rowTypesAndSpansFollowTheAdSettings() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationItem configuration = DataAccessController.getInstance(context).configuration;
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        BaseListadAdapter adapter = new AdapterPlayList(context, new ArrayList(), grid);

        // With list ads off, only positions 0 and 9 span both columns.
        assertEquals("S2 D1 D1 D1 D1 D1 D1 D1 D1 S2 D1", rows(adapter, grid));

        configuration.enableListAd = true;
        configuration.listAdEvery = 4;
        configuration.nativeAdAndroid = "11_33";
        // listAdEvery 4 with a usable id puts full-width ad rows at positions 4 and 8.
        assertEquals("S2 D1 D1 D1 A2 D1 D1 D1 A2 D1 D1", rows(adapter, grid));

        configuration.nativeAdAndroid = "ab";
        // An id of only two characters gives no ad rows, and those same slots stay full width as
        // single rows.
        assertEquals("S2 D1 D1 D1 S2 D1 D1 D1 S2 D1 D1", rows(adapter, grid));
    }

    private static String rows(BaseListadAdapter adapter, GridLayoutManager grid) {
        StringBuilder rows = new StringBuilder();
        for (int position = 0; position <= 10; position++) {
            int type = adapter.getItemViewType(position);
            // Any type other than ad or single is written as D.
            rows.append(type == adapter.RowType_AD ? " A" : type == adapter.RowType_SINGLE ? " S" : " D")
                    .append(grid.getSpanSizeLookup().getSpanSize(position));
        }
        return rows.toString().trim();
    }
}
