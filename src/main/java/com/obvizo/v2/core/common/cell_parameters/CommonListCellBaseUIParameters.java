package com.obvizo.v2.core.common.cell_parameters;

/**
 * Base of the UI parameters that style the cells of a list.
 */
public class CommonListCellBaseUIParameters {
}
