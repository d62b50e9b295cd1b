package com.obvizo.v2.core.common.indicators;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a cell made by an indicator.
 */
public class GBRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView is the cell from the indicator's getViewCell; the holder keeps no other state.
     */
    public GBRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
