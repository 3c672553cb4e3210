// Stand-in for the potato library's grid span lookup for header/footer lists (the app maker's own, unpublished library).
package com.potato.library.view.hfrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/** Headers and footers span the whole row of a grid; other rows take one span. */
public class HFGridlayoutSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public HFRecyclerViewAdapter adapter;
    public int mSpanSize;

    public HFGridlayoutSpanSizeLookup(HFRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? mSpanSize : 1;
    }
}
