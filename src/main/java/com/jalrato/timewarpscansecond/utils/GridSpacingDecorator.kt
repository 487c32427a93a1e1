/*
 * Adds spacing around RecyclerView grid cells, converting gridSpacing from dp to pixels on each
 * offset call.
 */
package com.jalrato.timewarpscansecond.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalrato.timewarpscansecond.extensions.convertDpToPixel

class GridSpacingDecorator(var spanCount: Int, var gridSpacing: Int, var includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val spacing = gridSpacing.toFloat().convertDpToPixel(parent.context)

        val position = parent.getChildAdapterPosition(view) // item position
        // Column comes from position modulo spanCount, which holds only when every item takes one
        // column.
        val column = position % spanCount // item column

        if (includeEdge) {
            // Integer math: spanCount 3, spacing 30 gives left/right 30/10, 20/20, 10/30, so every
            // gap and outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing /*top edge*/
            outRect.bottom = spacing /*bottom edge*/
        } else {
            outRect.left = column * spacing / spanCount
            // Without edges the same example gives 0/20, 10/10, 20/0, so inner gaps are 30 and
            // outer edges 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing /*top edge*/
        }
    }

}
