/*
 * Builds and fills text-and-background navigation cells for a list widget, laid out as GRID or
 * VISUAL. The constructor reads the layout type once from the widget's settings. refreshCell
 * applies that type to the cell and binds the title, description, background image and optional
 * button. It then sets padding and margins from the layout, the column, whether spacing is enabled
 * and the bottom-border flag. The border overrides let a grid draw outer borders only on its
 * outermost columns, so neighbouring grid cells share no side border.
 */
package com.obvizo.v2.core.widgets.navigation.indicators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.utils.Utils;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.widgets.WidgetBaseIndicator;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.navigation.data.GBWidgetListNavigation;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationCell;

public class GBWidgetListNavigationIndicator extends WidgetBaseIndicator
{
	public enum TypeView
	{
		GRID, VISUAL
	};

	private TypeView typeView;

	@Override
	public View getViewCell(Context context, ViewGroup parent)
	{
		return new WListNavigationCell(context);
	}

	@Override
	public void initCell(GBRecyclerViewHolder gbRecyclerViewHolder, CommonListCellBaseUIParameters uIParameters)
	{
		WListNavigationCell cell = (WListNavigationCell) gbRecyclerViewHolder.itemView;
		cell.initUI((WidgetCommonBaseUIParameters) uIParameters);
	}

	@Override
	public void refreshCell(GBRecyclerViewHolder viewHolder, GBBaseRecyclerAdapter adapter, CommonListCellBaseUIParameters uIParameters, int position, int columnPosition)
	{
		WListNavigationCell cell = (WListNavigationCell) viewHolder.itemView;
		// The type is applied on each refresh, before the base refresh and before any binding.
		cell.setupViewType(typeView);

		super.refreshCell(viewHolder, adapter, uIParameters, position, columnPosition);

		String title = getObjectData().getGbLinkNavigation().getTitle();
		cell.getViewTextTitle().setText(title);
		// The text is set even when it is empty, and GONE then removes the view from the layout,
		// so no blank line is left.
		cell.getViewTextTitle().setVisibility(Utils.isStringNonNull(title) ? View.VISIBLE : View.GONE);

		String subtitle = getObjectData().getGbLinkNavigation().getDescription();
		cell.getViewTextDescription().setText(subtitle);
		cell.getViewTextDescription().setVisibility(Utils.isStringNonNull(subtitle) ? View.VISIBLE : View.GONE);

		final int paddingBottom;
		// Spacing below a cell is dropped when the item draws a bottom border. This value is used
		// only when spacing is enabled.
		if (getObjectData().showBorderBottom()) {
			paddingBottom = 0;
		}
		else {
			paddingBottom = cell.getResources().getDimensionPixelSize(R.dimen.widget_common_highlight_cell_margin_bottom);
		}

		// The cast needs the parameters produced by getUIParameters.
		boolean spacingEnabled = ((WListNavigationCell.WListNavigationUIParameters)uIParameters).mSpacingEnabled;

		switch (typeView)
		{
			case GRID:
			{
				// A lone grid item is a square half the screen wide, for example 540 x 540 on a
				// 1080 px screen, with no inner padding.
				if (getObjectData().isUnique())
				{
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cell.getContent().getLayoutParams();

					int screenWidthHalf = UiUtils.getScreenWidth(cell.getContext()) / 2;

					lp.height = screenWidthHalf;
					lp.width = screenWidthHalf;

					cell.getContent().setLayoutParams(lp);
					cell.getWidgetContent().setPadding(0, 0, 0, 0);
				}
				else
				{
					if (spacingEnabled)
					{
						final int paddingSides = cell.getResources().getDimensionPixelSize(R.dimen.widget_common_highlight_cell_margin_sides);
						// In the two-column grid, the left column pads its right side and the
						// right column pads its left side. With a side margin of 8 px, that leaves
						// a 16 px gap between the columns and none at the outer edges.
						if (columnPosition == 0) {
							cell.getWidgetContent().setPadding(0, 0, paddingSides, paddingBottom);
						}
						else {
							cell.getWidgetContent().setPadding(paddingSides, 0, 0, paddingBottom);
						}
					}
					else
					{
						cell.getWidgetContent().setPadding(0, 0, 0, 0);
					}
				}

				// Margins are computed for two columns, the layout this grid assumes.
				manageMargins(cell, uIParameters, columnPosition, 2, false);
				// Grid titles may wrap to two lines, while VISUAL rows keep them to one line.
				cell.getViewTextTitle().setMaxLines(2);
				break;
			}
			case VISUAL:
			default:
			{
				manageBordersAndViewMargins(cell, uIParameters);
				cell.getViewTextTitle().setMaxLines(1);

				if (spacingEnabled) {
					cell.getWidgetContent().setPadding(0, 0, 0, paddingBottom);
				}
				else {
					cell.getWidgetContent().setPadding(0, 0, 0, 0);
				}

				break;
			}
		}

		if (getObjectData().getGbLinkNavigation().getCellBackgroundImage() != null && Utils.isStringNonNull(getObjectData().getGbLinkNavigation().getCellBackgroundImage().getImageUrl())) {
			cell.getViewImageBackground().setVisibility(View.VISIBLE);
			cell.getViewImageBackground().setImageBitmap(DataManager.instance().getSettingsBitmap(getObjectData().getGbLinkNavigation().getCellBackgroundImage().getImageUrl()));
		} 
		else {
			// INVISIBLE hides the background but keeps its space, so the cell's size stays the
			// same with or without an image.
			cell.getViewImageBackground().setVisibility(View.INVISIBLE);
		}

		// The button appears only when the link enables it, and it takes its label from the link's
		// button title.
		if (getObjectData().getGbLinkNavigation().isButtonEnabled()) {
			cell.getViewTextButton().setVisibility(View.VISIBLE);
			cell.getViewTextButton().setText(getObjectData().getGbLinkNavigation().getButtonTitle());
		} else {
			cell.getViewTextButton().setVisibility(View.GONE);
		}
	}

	@Override
	public WListNavigationCell.WListNavigationUIParameters getUIParameters(String sectionId)
	{
		return new WListNavigationCell.WListNavigationUIParameters().generateWidgetParameters(sectionId, getObjectData().getWidgetId());
	}

	@Override
	public GBWidgetListNavigation getObjectData()
	{
		return (GBWidgetListNavigation) super.getObjectData();
	}

	@Override
	protected boolean showLeftBorder(WidgetCommonBaseUIParameters uIParameters, int columnPosition, int numberOfColumns)
	{
		if (typeView == TypeView.GRID) {
			// In a grid, the left border is drawn only on column 0, and only when the base rule
			// also allows it.
			return super.showLeftBorder(uIParameters, columnPosition, numberOfColumns) && columnPosition == 0;
		} else {
			return super.showLeftBorder(uIParameters, columnPosition, numberOfColumns);
		}
	}

	@Override
	protected boolean showRightBorder(WidgetCommonBaseUIParameters uIParameters, int columnPosition, int numberOfColumns)
	{
		if (typeView == TypeView.GRID) {
			// In a grid, the right border is drawn only on the last column, for example column 1
			// of two.
			return super.showRightBorder(uIParameters, columnPosition, numberOfColumns) && columnPosition == numberOfColumns - 1;
		} else {
			return super.showRightBorder(uIParameters, columnPosition, numberOfColumns);
		}
	}

	protected GBWidgetListNavigationIndicator()
	{
		super(null);
	}

	/**
	 * Indicator of the item, shown as its widget's settings say (GRID or VISUAL).
	 */
	public GBWidgetListNavigationIndicator(GBWidgetListNavigation item)
	{
		super(item);
		// valueOf needs the setting to be exactly "GRID" or "VISUAL". Any other string throws
		// IllegalArgumentException, and null throws NullPointerException.
		typeView = TypeView.valueOf(WidgetsSettings.getGbsettingsWidgetsTypeview(item.getWidgetId()));
	}

}
