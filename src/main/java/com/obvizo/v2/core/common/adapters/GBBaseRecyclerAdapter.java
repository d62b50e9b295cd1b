/*
 * Feeds a section's widget indicators to a RecyclerView, each indicator building, styling and
 * filling its own cell. Every position is its own view type, so onCreateViewHolder can use
 * viewType to find the indicator. It asks that indicator for the section's UI parameters and keeps
 * them in a map. onBindViewHolder passes the same parameters back to refreshCell, together with
 * the item's grid column. The column is read from the RecyclerView captured in
 * onAttachedToRecyclerView, so binding needs the adapter to be attached first.
 */
package com.obvizo.v2.core.common.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.widgets.WidgetBaseIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of a section's list: each item is a widget indicator, which makes and fills its cell.
 */
public class GBBaseRecyclerAdapter extends RecyclerView.Adapter<GBRecyclerViewHolder> {

    private final String mSectionId;
    private final List<WidgetBaseIndicator> mIndicators;
    /**
     * Filled only when a cell is created, one entry per indicator; a new holder for the same
     * indicator replaces the entry with fresh parameters.
     */
    private final Map<WidgetBaseIndicator, CommonListCellBaseUIParameters> mUIParameters = new HashMap<>();
    private RecyclerView mRecyclerView;

    public GBBaseRecyclerAdapter(String sectionId, List<WidgetBaseIndicator> indicators) {
        mSectionId = sectionId;
        mIndicators = indicators;
    }

    public String getSectionId() {
        return mSectionId;
    }

    @Override
    public int getItemCount() {
        return mIndicators.size();
    }

    /**
     * Each item makes its own kind of cell, so a cell is reused only for its own item.
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder reads viewType as an index into mIndicators, so item 3 gets type 3
        // and its holder is built by mIndicators.get(3).
        return position;
    }

    @Override
    public GBRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        WidgetBaseIndicator indicator = mIndicators.get(viewType);
        CommonListCellBaseUIParameters uIParameters = indicator.getUIParameters(mSectionId);
        mUIParameters.put(indicator, uIParameters);

        GBRecyclerViewHolder holder = new GBRecyclerViewHolder(indicator.getViewCell(parent.getContext(), parent));
        // Styling happens once per cell here; the item's content is filled later, on every bind,
        // by refreshCell.
        indicator.initCell(holder, uIParameters);
        return holder;
    }

    @Override
    public void onBindViewHolder(GBRecyclerViewHolder holder, int position) {

        WidgetBaseIndicator indicator = mIndicators.get(position);
        indicator.refreshCell(holder, this, mUIParameters.get(indicator), position, getColumnPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // getColumnPosition reads the layout manager through this field, so it is null until the
        // adapter is attached.
        mRecyclerView = recyclerView;
    }

    /**
     * @return the column of the item in a grid, 0 in any other list.
     */
    private int getColumnPosition(int position) {

        // With the two-column grid of SectionActivity and spans 1, 1, 2, positions 0, 1 and 2 get
        // columns 0, 1 and 0.
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) mRecyclerView.getLayoutManager();
            return grid.getSpanSizeLookup().getSpanIndex(position, grid.getSpanCount());
        }
        return 0;
    }
}
