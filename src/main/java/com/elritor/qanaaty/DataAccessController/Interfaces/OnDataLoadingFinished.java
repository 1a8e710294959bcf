/*
 * Callback through which the loaders return either a loaded list or a single loaded object.
 */
package com.elritor.qanaaty.DataAccessController.Interfaces;

import java.util.ArrayList;

public interface OnDataLoadingFinished {
    void onListLoaded(ArrayList list);

    void onObjectLoaded(Object object);
}
