package com.welbetor.usedcars.decoration;

/**
 * Gaps of the given size between the cells of a grid, none on the outer edges.
 */
public class GridSpaceDecoration extends GridSpaceItemDecoration {
    public GridSpaceDecoration(int space) {
        super(space, false);
    }
}
