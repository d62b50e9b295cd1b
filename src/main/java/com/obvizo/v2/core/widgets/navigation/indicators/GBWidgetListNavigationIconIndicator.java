/*
 * Builds and fills one icon-style navigation cell for a list widget, laid out as GRID or VISUAL.
 * The constructor reads the layout type once from the widget's settings, and getViewCell gives
 * each new cell that same type. initCell applies the widget's UI parameters, and getUIParameters
 * builds those parameters for a section. refreshCell then binds the link's title, description and
 * icon, and sizes the cell and sets its dividers for the chosen layout.
 */
package com.obvizo.v2.core.widgets.navigation.indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.desarrollapps.zooapp.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.utils.Utils;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.settings.GBSettingsImage;
import com.obvizo.v2.core.widgets.WidgetBaseIndicator;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.navigation.data.GBWidgetListNavigation;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationIconCell;

public class GBWidgetListNavigationIconIndicator extends WidgetBaseIndicator
{
	public enum TypeView
	{
		GRID, VISUAL
	};

	private TypeView typeView;

	@Override
	public WListNavigationIconCell getViewCell(Context context, ViewGroup parent)
	{
		// The type is fixed when the cell is created, so all cells made by this indicator share
		// one layout.
		WListNavigationIconCell cell = new WListNavigationIconCell(context);
		cell.setTypeView(typeView);
		return cell;
	}

	@Override
	public void initCell(GBRecyclerViewHolder gbRecyclerViewHolder, CommonListCellBaseUIParameters uIParameters)
	{
		WListNavigationIconCell cell = (WListNavigationIconCell) gbRecyclerViewHolder.itemView;

		cell.initUI((WidgetCommonBaseUIParameters) uIParameters);
	}

	@Override
	public void refreshCell(GBRecyclerViewHolder viewHolder, GBBaseRecyclerAdapter adapter, CommonListCellBaseUIParameters uIParameters, int position, int columnPosition)
	{
		super.refreshCell(viewHolder, adapter, uIParameters, position, columnPosition);

		final WListNavigationIconCell cell = (WListNavigationIconCell) viewHolder.itemView;
		// The cast needs the parameters produced by getUIParameters, which are of this type.
		WListNavigationIconCell.WNavigationIconUIParameters cellUiparameters = (WListNavigationIconCell.WNavigationIconUIParameters) uIParameters;

		if (Utils.isStringNonNull(getObjectData().getGbLinkNavigation().getTitle())) {
			cell.getViewTextTitle().setVisibility(View.VISIBLE);
			cell.getViewTextTitle().setText(getObjectData().getGbLinkNavigation().getTitle());
		} else {
			cell.getViewTextTitle().setVisibility(View.GONE);
		}

		if (Utils.isStringNonNull(getObjectData().getGbLinkNavigation().getDescription())) {
			cell.getViewTextSubtitle().setVisibility(View.VISIBLE);
			cell.getViewTextSubtitle().setText(getObjectData().getGbLinkNavigation().getDescription());
		} else {
			cell.getViewTextSubtitle().setVisibility(View.GONE);
		}

		// Only the image is null-checked here, so the link's icon object itself must be non-null.
		GBSettingsImage icon = getObjectData().getGbLinkNavigation().getIcon().getImage();
		if (icon != null && Utils.isStringNonNull(icon.getImageUrl())) {
			cell.getViewImageIcon().setVisibility(View.VISIBLE);
			cell.getViewImageIcon().setImageBitmap(DataManager.instance().getSettingsBitmap(icon.getImageUrl()));
			// A transparent filter in the default mode leaves a colored icon's own pixels
			// unchanged. SRC_IN paints every opaque pixel of a monochrome icon with mIconColor and
			// keeps its alpha shape.
			if (icon.isColored()) {
				cell.getViewImageIcon().setColorFilter(Color.TRANSPARENT);
			} else {
				cell.getViewImageIcon().setColorFilter(cellUiparameters.mIconColor, PorterDuff.Mode.SRC_IN);
			}
		} else {
			cell.getViewImageIcon().setVisibility(View.GONE);
		}

		boolean buttonEnabled = false;//TODO: Add button availability through parameters if needed
		if (buttonEnabled) {
			cell.getViewTextButton().setVisibility(View.VISIBLE);
			cell.getViewTextButton().setText(getObjectData().getGbLinkNavigation().getButtonTitle());
		} else {
			cell.getViewTextButton().setVisibility(View.GONE);
		}

		switch (typeView)
		{
			case GRID:
			{
				// A lone item gets a square content box half the screen wide. For example, a 1080
				// px screen gives 540 x 540, and integer division makes a 1081 px screen give 540
				// too.
				if (getObjectData().isUnique())
				{
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cell.getContent().getLayoutParams();

					int screenWidthHalf = UiUtils.getScreenWidth(cell.getContext()) / 2;

					lp.height = screenWidthHalf;
					lp.width = screenWidthHalf;

					cell.getContent().setLayoutParams(lp);
				}
				else
				{
					RelativeLayout.LayoutParams lpFrame = (RelativeLayout.LayoutParams) cell.getViewSquareLayoutContainer().getLayoutParams();
					// With square sizing on and the height set to wrap content, the cell's height
					// is left to the square container.
					cell.getViewSquareLayoutContainer().setSquareSizeEnabled(true);
					lpFrame.height = FrameLayout.LayoutParams.WRAP_CONTENT;
					cell.getViewSquareLayoutContainer().setLayoutParams(lpFrame);

					// Only the left column, column 0, draws a right divider, which separates it
					// from its neighbour.
					cell.showRightDivider(columnPosition == 0);
				}
				cell.invalidate();

				cell.showBorders(false, false, false, false);

				// The bottom divider is the opposite of the item's bottom-border flag, so exactly
				// one of the two is shown.
				cell.showBottomDivider(!getObjectData().showBorderBottom());
			}
				break;
			case VISUAL:
			default:
			{
				// VISUAL cells turn square sizing off and take a fixed height from resources, so
				// they form uniform rows.
				cell.getViewSquareLayoutContainer().setSquareSizeEnabled(false);
				RelativeLayout.LayoutParams lpFrame = (RelativeLayout.LayoutParams) cell.getViewSquareLayoutContainer().getLayoutParams();
				lpFrame.height = cell.getResources().getDimensionPixelSize(R.dimen.widget_list_navigation_visual_cell_height);
				cell.getViewSquareLayoutContainer().setLayoutParams(lpFrame);
				cell.invalidate();
				
				// Borders are switched off after the shared margin handling has run, and a single
				// column never needs a right divider.
				manageBordersAndViewMargins(cell, uIParameters);
				cell.showBorders(false, false, false, false);
				cell.showRightDivider(false);
				cell.showBottomDivider(!getObjectData().showBorderBottom());
				break;
			}
		}
	}

	@Override
	public WListNavigationIconCell.WNavigationIconUIParameters getUIParameters(String sectionId)
	{
		// Parameters are generated per section and widget id, so the same widget can look
		// different in different sections.
		return new WListNavigationIconCell.WNavigationIconUIParameters().generateWidgetParameters(sectionId, getObjectData().getWidgetId());
	}

	@Override
	public GBWidgetListNavigation getObjectData()
	{
		// This narrowed return is valid because the public constructor accepts only a
		// GBWidgetListNavigation.
		return (GBWidgetListNavigation) super.getObjectData();
	}

	protected GBWidgetListNavigationIconIndicator()
	{
		super(null);
	}

	/**
	 * Indicator of the item, shown as its widget's settings say (GRID or VISUAL).
	 */
	public GBWidgetListNavigationIconIndicator(GBWidgetListNavigation item)
	{
		super(item);
		// valueOf needs the setting to be exactly "GRID" or "VISUAL". Any other string throws
		// IllegalArgumentException, and null throws NullPointerException.
		typeView = TypeView.valueOf(WidgetsSettings.getGbsettingsWidgetsTypeview(item.getWidgetId()));
	}

}
